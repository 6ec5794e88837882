/*
 * Runs a qualifying session and then a race for the GameModel's current race, with one RaceDriver
 * per game driver plus a safety car. eachFrame moves every car by the speed multiplier, brings out
 * a waiting safety car when the leader completes a lap, and steps weather between WeatherUtils
 * keyframes. When every driver is over in qualifying, it sets qualifying positions, switches to
 * RACE, reloads weather and re-initialises every car. When every driver is over in the race, it
 * records results once and shows the podium. leaveRace then records results, submits the user
 * team's points, saves and returns to the manage home scene.
 */
package com.quavolia.racing.racemodel;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverSeasonRace;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SceneEnum;
import com.quavolia.racing.util.WeatherUtils;

public class RaceModel {
	
	/**
	 * Feature switches. ACCELERATE_RACE, AI_PITSTOPS and START_SPEED are the only non-final ones,
	 * so only they can change while running.
	 */
	public static final boolean DESKTOP_PRO = true;

	public static final int GAME_MODEL_VERSION = 1;
	
	public static final boolean CLEAR_GAMES = false;
	public static final boolean SPLASH_SCREEN = false;
	public static final boolean AI_NEGOTIATIONS = false;
	public static final boolean REAL_ADVERTS = true;
	public static final boolean WEATHER_RANDOM = true;
	public static final boolean TYRES_RANDOM = true;
	public static final boolean TYRES_WEAR = true;
	public static final boolean WEATHER_EFFECTS = true;
	public static final boolean FAKE_LOW_RAM = false;
	
	public static final boolean FORCE_DECISION_EMAIL = false;
	public static final boolean DRIVER_SPEED = true;
	public static final boolean TEAM_SPEED = true;
	public static final boolean GRID_START = true;
	public static final boolean FAKE_RELATIONSHIPS = false;
	public static final boolean SHOW_INTEREST_AMOUNT = false;

	public static final boolean QUICK_LOAD_GAME = false;
	public static final boolean OVERTAKE_TEST = false;
	public static final boolean LENGTH_FACTOR_OFF = false;
	public static final boolean QUICK_START_NEW_GAME = false;
	public static final boolean HIDE_BUTTONS = false;
	public static final boolean LAP_RANDOMNESS = true;
	public static final boolean ONE_LAP_RACE = false;
	public static final boolean CHEAT = false;
	public static final boolean NON_RANDOM_NEW_DRIVER = false;
	public static final boolean SHORT_SEASON = false;
	public static final boolean RANDOM_PITSTOPS = true;
	
	public static final boolean SAFETY_CAR_TEST = false;
	/**
	 * When true, the constructor starts at speed 16 instead of START_SPEED, eachFrame runs 200
	 * logic steps per call, and the end of qualifying leaves the started flag untouched.
	 */
	public static boolean ACCELERATE_RACE = false;
	public static final boolean BLOCKING = true;
	public static final boolean SPINNING = true;
	public static final boolean START_RANDOMNESS = true;
	public static final boolean QUICK_START_RACE = false;
	public static final boolean SHUFFLE = false;
	public static final boolean FAST_ACCELERATE_RACE = false;
	public static final boolean AI_COINS = false;
	public static final boolean SAVE_AFTER_SEASON = true;
	
	public static final boolean AI_SPONSORS = false;
	public static final boolean SKIP_HOME = false;
	public static final boolean SKIP_PODIUM = false;
	public static boolean AI_PITSTOPS = false;
	public static int START_SPEED = 2;

	public static final boolean SKIP_VALIDATION = false;
	public static final boolean SKIP_SEASON_END = false;
	public static final boolean SAVE_GAME = true;
	
	public static final SeasonSet DEFAULT_SEASON = SeasonSet.Season2021;
	
	public static final String IMPROVEMENTS = "\n* New features";
	
	/**
	 * Current weather level: the rounded interpolation between keyframes. mCurrentWeather is
	 * always derived from it.
	 */
	private int mCurrentWeatherFloat;
	private WeatherEnum mCurrentWeather;
	private RaceWeather[] mRaceWeathers;
	private RaceDriver mSafetyCar;
	/**
	 * Index of the keyframe last reached; the next entry, if any, is the interpolation target.
	 */
	private int mRaceWeathersCurrentIndex;
	
	/**
	 * Logic steps per eachFrame call. The end of the race resets a value of 10 to 1 and keeps any
	 * other value.
	 */
	private int mLogicPerFrame = 1;
	
	
		/**
		 * Starts at Float.MAX_VALUE so any real lap time is lower. setFastestLap replaces it
		 * without comparing.
		 */
		private float mFastestLap = Float.MAX_VALUE;
		private Driver mFastestLapDriver = null;
		
	private Race mRace;
	private RaceDriver[] mRaceDrivers;
	private RaceDriver[] mAllRaceDrivers;
	private Team[] mTeams;
	
	private GameModel mGM;
	private RaceScene mRS;
	
	/**
	 * Frames simulated per car per logic step. Below 1, cars neither move nor overtake; at 0 the
	 * end-of-session check is skipped too.
	 */
	private int mSpeedMultipler;

	private SceneEnum mType;
	private boolean mRaceOver;
	private boolean mLeaderFinished;
	private boolean mLeaderboardNeedsUpdate;
	/**
	 * Grows by the multiplier once per driver per step, so 20 drivers at speed 2 add 40 per step.
	 * refreshWeather measures keyframe progress against it.
	 */
	private int mFrames;
	/**
	 * Grows the same way. When it passes 10000 it returns to 0 and the weather is refreshed.
	 */
	private int mWeatherUpdateCounter;
	
	/**
	 * Keeps the race-end block to a single run, since eachFrame keeps being called after the race
	 * is over.
	 */
	private boolean mPointsAwarded = false;
	
	/**
	 * mAllRaceDrivers is one slot longer, so the safety car sits at its last index. setWeather
	 * runs last because it needs mGM, mType, mRace and mRS.
	 */
	public RaceModel(RaceScene rs, GameModel gm, SceneEnum type) {
		
		mRS = rs;
		mType = type;
		mRaceOver = false;
		mLeaderFinished = false;
		mLeaderboardNeedsUpdate = true;
		mGM = gm;
		mSpeedMultipler = ACCELERATE_RACE ? 16 : START_SPEED;
		
		mRace = mGM.getRace();
		mTeams = mGM.getTeams();
		
		Driver[] gmDrivers = mGM.getDrivers();
		
		mRaceDrivers = new RaceDriver[gmDrivers.length];
		mAllRaceDrivers = new RaceDriver[gmDrivers.length + 1];
		for(int i=0;i<mRaceDrivers.length;i++) {
			mRaceDrivers[i] = new RaceDriver(mRS, this, mRace, gmDrivers[i], i);
			mAllRaceDrivers[i] = mRaceDrivers[i];
		}
		
		mSafetyCar = new RaceDriver(mRS, this, mRace);
		mAllRaceDrivers[mAllRaceDrivers.length-1] = mSafetyCar;
		
		setWeather();
	}
	
	public boolean isRaceOver() {
		return mRaceOver;
	}

	/**
	 * Restarts the frame clock, loads keyframes for the current session type and applies the first
	 * keyframe with progress 0. It runs again when qualifying becomes the race.
	 */
	public void setWeather() {
		mFrames = 0;
		mRaceWeathers = WeatherUtils.getWeather(mGM, mType);
		mRaceWeathersCurrentIndex = 0;
		mCurrentWeatherFloat = 0;
		setWeather(Float.valueOf(0.0f));
	}
	/**
	 * Advances the index, recursing once per keyframe passed, then interpolates linearly toward
	 * the next keyframe. For example, keyframes at frame 0 (level 0) and frame 10000 (level 3),
	 * with mFrames at 5000, give progress 0.5 and level round(1.5) = 2. Once the last keyframe is
	 * the current one, this returns without changing the weather.
	 */
	private void refreshWeather() {
		if(mRaceWeathersCurrentIndex != mRaceWeathers.length-1) {
			int frameDiff = mRaceWeathers[mRaceWeathersCurrentIndex+1].mFrames - mRaceWeathers[mRaceWeathersCurrentIndex].mFrames;
			int currentFrameDiff = mFrames - mRaceWeathers[mRaceWeathersCurrentIndex].mFrames;
			if(currentFrameDiff >= frameDiff) {
				mRaceWeathersCurrentIndex++;
				refreshWeather();
			} else {
				setWeather(Float.valueOf(currentFrameDiff).floatValue() / Float.valueOf(frameDiff).floatValue());
			}
			
		}
	}
	/**
	 * progress from 0 up to 1 scales the step to the next keyframe's level. At the last keyframe,
	 * that keyframe's level is used as is. Both paths ask RaceScene to redraw the weather.
	 */
	private void setWeather(float progress) {
		if(mRaceWeathersCurrentIndex != mRaceWeathers.length-1) {
			float weatherDiff = mRaceWeathers[mRaceWeathersCurrentIndex+1].mWeather - mRaceWeathers[mRaceWeathersCurrentIndex].mWeather;
			float currentWeather = progress * weatherDiff;
			mCurrentWeatherFloat = Math.round(mRaceWeathers[mRaceWeathersCurrentIndex].mWeather + currentWeather);
			mCurrentWeather = RacingUtils.getWeather(mRace, mCurrentWeatherFloat);
		} else {
			mCurrentWeatherFloat = mRaceWeathers[mRaceWeathersCurrentIndex].mWeather;
			mCurrentWeather = RacingUtils.getWeather(mRace, mCurrentWeatherFloat);
		}
		
		mRS.refreshWeather();
	}
	public float getCurrentWeatherFloat() {
		return mCurrentWeatherFloat;
	}
	public WeatherEnum getCurrentWeather() {
		return mCurrentWeather;
	}
	/**
	 * Returns the enum constant's name, for example "RAIN".
	 */
	public String getCurrentWeatherText() {
		
		return mCurrentWeather.name();
	}
	
	/**
	 * Each logic step moves the safety car, then each driver in array order. It then lets every
	 * car that is neither retired nor in the pits attempt overtaking, safety car included.
	 */
	public void eachFrame() {
		
		boolean userFirstDriverRetired = false;
		boolean userSecondDriverRetired = false;
		// Cleared if any driver is not over in any step of this call. So a session ends on the
		// first call in which every driver is already over from the first step.
		boolean allDriversRaceOver = true;
		
		for(int i=0;i<(ACCELERATE_RACE ? 200 : mLogicPerFrame);i++) {
		
			mSafetyCar.eachFrame(mSpeedMultipler);
			for(RaceDriver rd : mRaceDrivers) {
				
				if(mSpeedMultipler >= 1) {
					
					mFrames += mSpeedMultipler;
					int curLaps = rd.getLaps();
					rd.eachFrame(mSpeedMultipler);
					
					// Lap counts are compared before and after the move. When the leader has just
					// completed a lap while the safety car waits, every car is switched to
					// safety-car-out.
					if(rd.getLaps() != curLaps 
							&& rd.getRacePosition() == 1
							&& getSafetyCar().isSafetyCarWaiting()) {
						for(RaceDriver rdx : mAllRaceDrivers) {
							rdx.setSafetyCarOut();
						}
					}
					
					// Only in a race: a car at position 1 that has reached the race's lap count is
					// marked over, and mLeaderFinished is set.
					if(getType() == SceneEnum.RACE) {
						if(rd.getRacePosition() == 1 && rd.getLaps() >= rd.getRace().getLaps()) {
							mLeaderFinished = true;
							rd.setRaceOver(true);
						}
					}
					//weather update
					mWeatherUpdateCounter += mSpeedMultipler;
					if(mWeatherUpdateCounter>10000) {
						mWeatherUpdateCounter = 0;
						refreshWeather();
					}
				}
				
				// Matched against the user team's first and second drivers. The achievement is
				// submitted on every call in which both are retired.
				if((rd.getDriver().equals(mGM.getUserTeam().getDriver(0)) && rd.isRetired())) {
					userFirstDriverRetired = true;
				}
				if((rd.getDriver().equals(mGM.getUserTeam().getDriver(1)) && rd.isRetired())) {
					userSecondDriverRetired = true;
				}
				if(!rd.isRaceOver()) {
					allDriversRaceOver = false;
				}
				
			}

			for(RaceDriver rd : mAllRaceDrivers) {
				
				if (mSpeedMultipler >= 1
						&& !rd.isRetired() && !rd.isInPitstop()) {
					rd.overtaking();
				}
			}
		}
		if(userFirstDriverRetired && userSecondDriverRetired) {
			mGM.getGameActivity().getPlatformUtils().submitAchievementTaxi();
		}
		

		// Both session endings need a non-zero speed, so a paused session never ends.
		if(mSpeedMultipler != 0 && allDriversRaceOver) {
			
			if(mType == SceneEnum.RACE) {
				if(!mPointsAwarded) {
						mRaceOver = true;
						mPointsAwarded = true;
						// Each driver's qualifying position, race position, fastest lap in frames
						// and retirement state are added to its season results for this race.
						for(RaceDriver rd : mRaceDrivers) {
							
							
							rd.getDriver().addDriverSeasonRace(
									mRace,
									new DriverSeasonRace(
											rd.getQualyPosition(),
											rd.getRacePosition(),
											rd.getFastestLapFrames(),
											rd.isRetired()
											)
									);
							
						}
						mRS.resetButton();
						mRS.setPodiumVisible();
						if(mLogicPerFrame == 10) {
							mLogicPerFrame = 1;
						}
						
					
				}
			} else {
				
				// Qualifying positions come from the array order, before drivers are re-initialised
				// for the race, so the leaderboard sorts it first: the last laps may have ended
				// after its last sort.
				mRS.getLeaderboard().eachFrame(true);
				leaveQualifying();
				mRS.resetButton();
				if(!ACCELERATE_RACE) {
					mRS.setStarted(false);
				}
				// The type must become RACE before setWeather, so that WeatherUtils builds race
				// keyframes; mFrames also restarts at zero.
				mType = SceneEnum.RACE;
				mRS.refreshDriverBoxButtons();
				mRS.startRace();
				setWeather();
				// Every car, the safety car included, is re-initialised through init with its
				// current race position.
				for(int i=0;i<mAllRaceDrivers.length;i++) {
					mAllRaceDrivers[i].init(this, mRace, mAllRaceDrivers[i].getDriver(), mAllRaceDrivers[i].getRacePosition());
				}
				
				mRS.eachFrameUI();
				mRS.refreshDriverBoxPitstops();
				
				mRS.getLeaderboard().eachFrame(true);
			}
			
		}
		
		
	}
	
	
	public void setSpeedMultipler(int speedMulti) {
		mSpeedMultipler = speedMulti;
	}
	
	public int getSpeedMultipler() {
		return mSpeedMultipler;
	}
	
	public RaceDriver[] getRaceDrivers() {
		return mRaceDrivers;
	}
	public RaceDriver[] getAllRaceDrivers() {
		return mAllRaceDrivers;
	}
	
	public GameModel getGameModel() {
		return mGM;
	}
	
	public Race getRace() {
		return mRace;
	}
	

	public void setLeaderboardNeedsUpdate(boolean val) {
		mLeaderboardNeedsUpdate = val;
	}
	public boolean getLeaderboardNeedsUpdate() {
		return mLeaderboardNeedsUpdate;
	}
	
	public boolean getLeaderFinished() {
		return mLeaderFinished;
	}

	public SceneEnum getType() {
		return mType;
	}
	

	/**
	 * Scans drivers only, never the safety car. If several match, the last one is returned; null
	 * is returned when none matches.
	 */
	public RaceDriver getRaceDriver(Driver driver) {
		// TODO optimise this
		RaceDriver[] rds = getRaceDrivers();
		RaceDriver returnRd = null;
		for(RaceDriver rd : rds) {
			if(rd.getDriver().equals(driver)) {
				returnRd = rd;
			}
		}
		return returnRd;
	}
	
	/**
	 * Runs in order: the game model marks the race over, post-race emails are sent, relationships
	 * are refreshed in pro, and results are added. Each user-team driver's position is logged and
	 * its points are summed; for example, places 1 and 3 submit getPoints(1) plus getPoints(3).
	 * The game is saved before the scene changes.
	 */
	public void leaveRace(GameActivity activity) {
		getGameModel().raceOver();
		RacingUtils.sendPostRaceEmails(getGameModel(), this);
		
		if(getGameModel().getGameActivity().isPro()) {
			RacingUtils.refreshDriverRelationships(getGameModel());
		}
		
		int monkeyTest = 0;
		RaceDriver[] rds = getRaceDrivers();
		for(RaceDriver rd : rds) {
			rd.getDriver().addDriverSeasonRace(
					mRace,
					new DriverSeasonRace(
							rd.getQualyPosition(),
							rd.getRacePosition(),
							rd.getFastestLapFrames(),
							rd.isRetired()
							)
					);
			if(rd.getDriver().getTeam().equals(mGM.getUserTeam())) {
				activity.logEvent("Race Position: " + rd.getRacePosition());
				monkeyTest += RacingUtils.getPoints(mGM.getSeasonSet(), rd.getRacePosition(), mGM.getRaceIndex());
			}
		}
		mGM.getGameActivity().getPlatformUtils().submitIncrementalScoreMostPoints(monkeyTest);
		getGameModel().saveGame();
		getGameModel().getGameActivity().setScene(SceneEnum.MANAGE_HOME);
	}
	
	/**
	 * Positions follow array order: index 0 gets 1 (pole), index 1 gets 2, and so on.
	 */
	public void leaveQualifying() {
		RaceDriver[] rds = getRaceDrivers();
		int pos = 1;
		for(RaceDriver rd : rds) {
			rd.setQualyPosition(pos);
			pos++;
		}
	}
	
	

	public Driver getFastestLapDriver() {
		return mFastestLapDriver;
	}
	public float getFastestLap() {
		return mFastestLap;
	}
	public void setFastestLap(Driver driver, float time) {
		mFastestLap = time;
		mFastestLapDriver = driver;
	}

	public RaceDriver getSafetyCar() {
		
		return mSafetyCar;
	}
	
	/**
	 * True while the safety car is either out or waiting.
	 */
	public boolean isInSafetyCarPeriod() {
		return getSafetyCar().isSafetyCarOut() ||
				getSafetyCar().isSafetyCarWaiting();
	}

	public void setLogicPerFrame(int logic) {
		mLogicPerFrame = logic;
		
	}
}
