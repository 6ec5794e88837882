/*
 * Weather levels indexed 0 to 5. Each has a factor, a driver-and-car ratio (its remainder to 100
 * is the peak-ability ratio), a speed offset and a texture path. RaceModel turns its integer level
 * into one of these through RacingUtils.getWeather.
 */
package com.quavolia.racing.racemodel;

public enum WeatherEnum {

	CLEAR(0, 1.0f, 100, 0, "races/weather_clear"),
	CLOUDY(1, 1.0f, 100, 0, "races/weather_cloudy"),
	DRIZZLE(2, 1.5f, 90, 20, "races/weather_drizzle"),
	RAIN(3, 2.0f, 70, 40, "races/weather_rain"),
	STORM(4, 4.0f, 50, 80, "races/weather_storm"),
	CYCLONE(5, 8.0f, 30, 160, "races/weather_cyclone");
	
	private WeatherEnum(int index, float factor, int ratio, int weatherSpeedOffset, String texturePath) {
		mIndex = index;
		mFactor = factor;
		mRatio = ratio;
		mWeatherSpeedOffset = weatherSpeedOffset;
		this.texturePath = texturePath;
	}
	
	public float mFactor;
	private int mRatio;
	public int mIndex;
	private int mWeatherSpeedOffset;
	private String texturePath;
	
	public float getFactor() {
		return mFactor;
	}
	
	public int getDriverAndCarRatio() {
		return mRatio;
	}
	public int getPeakAbilityRatio() {
		// For example, RAIN's ratio of 70 gives 30.
		return 100-mRatio;
	}
	public int getWeatherSpeedOffset() {
		return mWeatherSpeedOffset;
	}
	public String getTexturePath() {
		return texturePath;
	}
	
}
