/*
 * Gives display wording for weather types and builds a race's weather list. The list comes from
 * two chained random generators: the first, seeded from the model's random seed and the scene,
 * picks a value from 0 to 2 that feeds the second generator's seed.
 */
package com.quavolia.racing.util;

import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.racemodel.MozRandom;
import com.quavolia.racing.racemodel.RaceWeather;
import com.quavolia.racing.racemodel.WeatherEnum;

import java.util.Arrays;

public class WeatherUtils {
	public static String getWeatherName(WeatherEnum weather) {
		String weatherName = "";
		// Any constant not listed here returns the initial value unchanged.
		switch (weather) {
		case CLEAR:
			weatherName = "clear";
			break;
		case CLOUDY:
			weatherName = "cloudy";
			break;
		case CYCLONE:
			weatherName = "like a cyclone";
			break;
		case DRIZZLE:
			weatherName = "drizzly";
			break;
		case RAIN:
			weatherName = "rainy";
			break;
		case STORM:
			weatherName = "stormy";
			break;
		default:
			break;
		}
		return weatherName;
	}
	
	public static RaceWeather[] getWeather(GameModel model, SceneEnum scene) {
		// The scene changes the seed: RACE adds 1 and any other scene adds 2.
		MozRandom materialRandom = new MozRandom(
				RacingUtils.getRandomSeed(model)
						+ (scene.equals(SceneEnum.RACE) ? 1 : 2));
		materialRandom.nextInt();
		materialRandom.nextInt();
		int weatherSeed = materialRandom.nextInt(3);
		// Example: season 2, race index 3 and weatherSeed 1 add 2000 + 3 + 100 = 2103 to the
		// model's hash code.
		MozRandom seededRandomForWeatherCalculation = new MozRandom(model
				.hashCode() + model.getSeason() * 1000 + model.getRaceIndex()
				+ weatherSeed * 100);
		// Discard the first two values
		seededRandomForWeatherCalculation.nextInt();
		seededRandomForWeatherCalculation.nextInt();
		// The list holds between 1 and 4 entries.
		RaceWeather[] weathers = new RaceWeather[seededRandomForWeatherCalculation.nextInt(4) + 1];
		for (int ii = 0; ii < weathers.length; ii++) {
			// The first entry's first argument is always 0, while later entries draw it from 0 to
			// 1999999. Every entry's second argument is drawn from 0 to 99.
			weathers[ii] = new RaceWeather(
					(ii == 0 ? 0 : seededRandomForWeatherCalculation
							.nextInt(2000000)), seededRandomForWeatherCalculation.nextInt(100));
		}
		// Sorted by RaceWeather's natural ordering.
		Arrays.sort(weathers);
		for (int ii = 0; ii < weathers.length; ii++) {

		}
		return weathers;
	}
}
