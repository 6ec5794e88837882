/*
 * Renders two tilted grey cards that preview a race: a newspaper-style story naming the favourites
 * and a team to watch, and a weather report for qualifying and race day. RaceInfoNews only places
 * the cards. setRace passes the race to each card, which rebuilds its text from the shared
 * GameModel and then lays out its title and story again.
 */
package com.quavolia.racing.ui.home.raceinfo;

import com.quavolia.core.ui.IScene;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.racemodel.RaceWeather;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SceneEnum;
import com.quavolia.racing.util.WeatherUtils;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RaceInfoNews extends Entity {
	private GameModel mGM;
	private IScene mS;
	private VertexBufferObjectManager mV;
	
	private NewsBox mNewsBox;
	private WeatherBox mWeatherBox;
	
	public RaceInfoNews(GameModel gm, IScene s, VertexBufferObjectManager v) {
		mGM = gm;
		mS = s;
		mV = v;
		
		mNewsBox = new NewsBox(0,0);
		mNewsBox.setPosition(792, -50, 10);
		this.attachChild(mNewsBox);
		
		mWeatherBox = new WeatherBox(0,0);
		mWeatherBox.setPosition(64, -140, 10);
		this.attachChild(mWeatherBox);
	}
	
	/**
	 * Fixed 684 by 448 card, tilted 3 degrees the opposite way from the weather card.
	 */
	public class NewsBox extends Rectangle {
		private Text mTitle, mStory;
		private Line mUnderline;
		
		public NewsBox(int x, int y) {
			super(x,y,684,448, mV);
			
			this.setTransform(false);
			this.setColor(0.5882353f, 0.5882353f, 0.5882353f);
			
			mTitle = new Text(0,0,GameManager.getFont(Fonts.WHITE60_BOLD), "THE BURNOUT", mV);
			mTitle.setColor(Constants.POPUP_BACKGROUND);
			this.attachChild(mTitle);
			
			mUnderline = new Line(15,75,430,75,mV);
			mUnderline.setColor(Constants.POPUP_BACKGROUND);
			mUnderline.setLineWidth(12);
			this.attachChild(mUnderline);
			
			// Blank placeholder that setRace replaces with the generated story, which wraps at the
			// card width less 30.
			mStory = new Text(0,0,GameManager.getFont(Fonts.WHITE30_BOLD), "                                                                                                                                                                                                                                                               ", mV);
			mStory.setWidth(getWidth() - 30);
			mStory.setWrap(true);
			mStory.setColor(Constants.POPUP_BACKGROUND);
			this.attachChild(mStory);
			
			setRotation(-3);
		}
		
		public void setRace(Race r) {
			Driver[] drivers = mGM.getDrivers();
			
			// The favourite is the driver with the highest race speed factor for this race; on a
			// tie the earlier driver in the array is kept.
			Driver favourite = null;
			for (Driver d : drivers) {
				if (favourite == null || d.getTeamAndDriverRaceSpeedFactor(r) > favourite.getTeamAndDriverRaceSpeedFactor(r)) {
					favourite = d;
				}
			}
			
			// The practice leader is picked after adding a random -1, 0 or +1 to each driver's
			// factor. The generator is seeded from RacingUtils.getRandomSeed, so the same seed
			// gives the same pick. E.g. A at 8.0 and B at 7.5 with offsets -1 and +1 score 7.0 and
			// 8.5, so B leads and the story reads "However, B ... cause an upset on Sunday."
			Random r2 = new Random(RacingUtils.getRandomSeed(mGM));
			Driver topFavourite = null;
			float topFavouriteSpeed = Integer.MIN_VALUE;
			for (Driver d : mGM.getDrivers()) {
				float speed = d.getTeamAndDriverRaceSpeedFactor(r) + (r2.nextInt(3)-1);
				if (topFavourite == null || speed > topFavouriteSpeed) {
					topFavourite = d;
					topFavouriteSpeed = speed;
				}
			}
			
			// Among teams at position 5 or better, picks the one whose factor at this track's
			// speed and cornering gains most over its factor at speed 10 and cornering 10.
			Team upAndComer = null;
			for (Team t : mGM.getTeams()) {
				if (t.getTeamRaceSpeedFactor(false, r.getSpeed(), r.getCornering()) - t.getTeamRaceSpeedFactor(false, 10, 10) > (upAndComer == null ? Integer.MIN_VALUE : (upAndComer.getTeamRaceSpeedFactor(false, r.getSpeed(), r.getCornering()) - upAndComer.getTeamRaceSpeedFactor(false, 10, 10)))) {
					if (t.getPosition() <= 5)
						upAndComer = t;
				}
			}
			
			// A track with more speed than cornering reads as a fast track, and one with more
			// cornering reads as a cornering track.
			String speedType = r.getSpeed() > r.getCornering() ? "a fast track like" : r.getCornering() > r.getSpeed() ? "cornering at" : "is well balanced";
			String upAndComerType = upAndComer.getSpeed() > upAndComer.getCornering() ? "has a strong Speed focus" : upAndComer.getCornering() > upAndComer.getSpeed() ? "handles Corners well" : "is balanced";
			
			// When the favourite also led practice, the story quotes the points for first place,
			// from RacingUtils.getPoints for this race's index.
			boolean thesame = topFavourite.equals(favourite);
			String story = "The smart money is on " + favourite.getName() + " today.  " + (thesame ? "He " : ("However, " + topFavourite.getName())) + " was fastest in Fridays practice session and looks determined to " + (thesame ? "take all " + RacingUtils.getPoints(mGM.getSeasonSet(), 1, r.getIndex()) + " points available." : "cause an upset on Sunday.");
			// The team-to-watch paragraph is added only when the track's speed and cornering
			// differ.
			if (r.getSpeed() != r.getCornering()) {
				story += "\n\nLook out for " + upAndComer + " this weekend, this seasons car " + upAndComerType + " and is likely to exceed in " + speedType + " " + r.getName() + ".";
			}
					
			mStory.setText(story);
			
			// Height is set to the wrapped text's preferred height. Then the title goes to the
			// card's top edge and the story 85 below it.
			mStory.setHeight(mStory.getPrefHeight());
			
			mTitle.setPosition(15, getHeight(), 10);
			mStory.setPosition(15, getHeight() - 85, 10);
		}
		
	}
	
	/**
	 * Fixed 672 by 336 card, tilted by 1 degree.
	 */
	public class WeatherBox extends Rectangle {
		private Text mTitle, mStory;
		private Line mUnderline;
		
		public WeatherBox(int x, int y) {
			super(x,y,672,336, mV);
			
			this.setTransform(false);
			this.setColor(0.5882353f, 0.5882353f, 0.5882353f);
			
			mTitle = new Text(15,0,GameManager.getFont(Fonts.WHITE60_BOLD), "WEATHER REPORT", mV);
			mTitle.setColor(Constants.POPUP_BACKGROUND);
			this.attachChild(mTitle);
			
			mUnderline = new Line(15,75,540,75,mV);
			mUnderline.setColor(Constants.POPUP_BACKGROUND);
			mUnderline.setLineWidth(12);
			this.attachChild(mUnderline);
			
			mStory = new Text(15,85,GameManager.getFont(Fonts.WHITE30_BOLD), "                                                                                                                                                                                                                                                               ", mV);
			mStory.setWidth(getWidth() - 30);
			mStory.setWrap(true);
			mStory.setColor(Constants.POPUP_BACKGROUND);
			this.attachChild(mStory);
			
			setRotation(1);
		}
		
		public void setRace(Race r) {
			// Weather arrives as an array for each session, and only the first entry of each is
			// named, after passing through RacingUtils.getWeather with the race.
			RaceWeather[] weather = WeatherUtils.getWeather(mGM, SceneEnum.QUALIFYING);
			RaceWeather[] weatherRace = WeatherUtils.getWeather(mGM, SceneEnum.RACE);
			
			String story = "Conditions appear " + WeatherUtils.getWeatherName(RacingUtils.getWeather(r, weather[0].mWeather)) + " currently for qualifying.";
			story += "\n\nOn race day it looks like the day will start " + WeatherUtils.getWeatherName(RacingUtils.getWeather(r, weatherRace[0].mWeather)) + ".";
			
			// Two or fewer qualifying weather entries read as settled conditions; more give the
			// uncertain outlook.
			if (weather.length <= 2)
				story += " Conditions look unlikely to change at this stage.";
			else 
				story += " The rest of the day looks uncertain, make sure to bring your umbrella.";
					
			mStory.setText(story);
			
			mStory.setHeight(mStory.getPrefHeight());
			
			mTitle.setPosition(15, getHeight(), 10);
			mStory.setPosition(15, getHeight() - 85, 10);
		}
		
	}

	/**
	 * Passes the race to both cards, news first and then weather.
	 */
	public void setRace(GameModel gm2, Race r) {
		mNewsBox.setRace(r);
		mWeatherBox.setRace(r);
	}
	
}
