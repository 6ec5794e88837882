/*
 * Simulates one car, either a competitor or the safety car, through a race or qualifying session,
 * advancing it along a lap measured in track units. The constructors call init, which seeds
 * mRandom, derives a base speed from team, driver ability, traits and weather, and plans up to
 * three pitstops through setStrategy. eachFrame picks new speeds and handles spins, pitstops, lap
 * completion and disqualification. overtaking applies blocking between nearby cars and steers the
 * sideways box position. overtaking and multi read the multiplier that eachFrame stores, so
 * eachFrame has to run first; cars affect each other through speeds, blocking maps and the
 * RaceModel's safety car and fastest lap.
 */
package com.quavolia.racing.racemodel;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverTrait;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SceneEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Natural order puts more completed laps first, then the lower accumulated lap time.
 */
public class RaceDriver implements Comparable<RaceDriver> {

	/**
	 * Values of mType: the safety car constructor sets SAFETY, the driver constructor keeps the
	 * DRIVER default.
	 */
	public final static int DRIVER = 0;
	public final static int SAFETY = 1;
	private int mType = DRIVER;

	private boolean mRetired = false; // for the safety car, retired means it is not on track

	/**
	 * Fixed safety car speed in track units per frame at multiplier 1; eachFrame sets it again on
	 * every call.
	 */
	private final static float SAFETY_CAR_SPEED = 0.6f;
	/**
	 * Gap window in track units used by overtaking: a car ahead by more than 0 and less than
	 * BLOCK_END can block the car behind it, and a car behind by BLOCK_START to BLOCK_END is a
	 * candidate to defend against.
	 */
	private final static float BLOCK_START = 5f;
	private final static float BLOCK_END = 7f;
	/**
	 * Two cars block only when their box positions differ by less than this, unless the safety car
	 * is out.
	 */
	public final static int BLOCKING_BOX_HEIGHT = 30;

	/**
	 * Completed laps; set to 0 on disqualification so compareTo sorts the car last.
	 */
	private int mLaps;
	/**
	 * Distance into the current lap; negative on the grid after setStartPosition, and reduced by
	 * the race length each time it passes it.
	 */
	private float mLapPos;
	private float mV;
	/**
	 * Frames spent in the current lap; fractional because lap ends carry the overshoot from one
	 * lap into the next.
	 */
	private float mLapFrames;
	/**
	 * Sum of completed lap frames, the tie-breaker in compareTo.
	 */
	private float mTotalLapFrames;
	private float mQualyFrames;
	/**
	 * Drivers start at Integer.MAX_VALUE so their first timed lap is always a personal best.
	 */
	private float mFastestLap;
	private Race mRace;
	/**
	 * Remaining and starting spin frames; their ratio drives the spin animation.
	 */
	private int mSpinningFrames;
	private int mStartSpinningFrames;
	private Driver mDriver;
	private RaceModel mRM;
	private int mPosition;
	private int mQualyPosition;
	/**
	 * Blocking and aggression run from 0 to 20 through their setters; setStrategy assigns
	 * aggression 7 or 10 directly.
	 */
	private int mBlocking;
	private int mAggression;
	/**
	 * Number of planned pitstops; isPitstopReady and willbeDQed look only at stops below this
	 * count.
	 */
	private int mStrategy;
	private Tyres mTyres;
	/**
	 * Tyres fitted in init; mTyres is replaced by a pitstop's set when the stop ends, while this
	 * keeps the start set.
	 */
	private Tyres mStartTyres;
	/**
	 * Race position at each lap end, preceded in races by one entry added in init, so index n
	 * holds the position after lap n.
	 */
	private ArrayList<Integer> mLapPositions;
	/**
	 * Newest lap first, see addLap.
	 */
	private ArrayList<LapTime> mLapTimes;
	private boolean mFirstLap;
	/**
	 * Cube of a uniform draw, so it clusters near 0 and mRandomDriverFactor stays close to current
	 * ability.
	 */
	private float mPeakFraction;
	private float mRandomDriverFactor;
	private float mWeatherPeakAbility;
	private MozRandom mRandom;
	private float mBaseSpeed;
	private RaceDriver[] mAllRaceDrivers;
	/**
	 * Per other car, how many frames in the current lap it blocked this car; cleared at each lap
	 * end.
	 */
	private HashMap<RaceDriver, Integer> mBlockedMap;
	/**
	 * Per other car, how many frames in the current lap this car blocked it; cleared at each lap
	 * end.
	 */
	private HashMap<RaceDriver, Integer> mBlockingMap;
	private boolean mNeedsBlockAnimation;
	private boolean mRaceOver;
	/**
	 * Always three stops; mPitstopsCount is both the number done and the index of the next one.
	 */
	private Pitstop[] mPitstops;
	private int mPitstopsCount;
	/**
	 * Sideways position, the target overtaking eases it toward, and a flag that stops movement
	 * once the target is reached.
	 */
	private float mBoxY;
	private float mTargetBoxY;
	private boolean mTargetHitBoxYHit;
	private int mMultiplier;
	private Float mMultiplierFloat;
	/**
	 * Aggression multiplied by frames over the current lap, reset at lap end and averaged by
	 * getAverageAggression.
	 */
	private float mTotalLapAggression;
	private DriverTrait mActiveDriverTrait;
	/**
	 * Cars within 30 lap units plus the safety car; rebuilt after 60 frames of counter, on speed
	 * changes, spins and pitstops.
	 */
	private List<RaceDriver> mClosestDrivers;
	private float mClosestDriversCounter;
	private String mMessage;
	/**
	 * While positive, eachFrame advances the car 0.1 slower per frame; overtaking counts it down
	 * by the multiplier.
	 */
	private int mBigBlockCounter;
	private int mRaceOvertakingStat;
	private RaceScene mRS;
	private boolean mUserTeam;
	private int mRotation;
	private float mRaceLengthFactor;
	private boolean mIsMovingToPitstop;
	/**
	 * On a driver, false after the safety car is sent out; the first lap end after it has gone
	 * sets it back and forces a new speed.
	 */
	private boolean mSafetyCarIn;
	private boolean mSafetyCarWaiting;
	/**
	 * Safety car laps left, counted down at each of its lap ends.
	 */
	private int mSafetyCarLaps;
	/**
	 * Makes the next eachFrame recompute speed even without a random trigger, unless the safety
	 * car is out.
	 */
	private boolean mForceSpeedChange;
	private final static int MIN_Y_GAP = 80;
	private final static int MAX_Y_GAP = 100;
	private final static int MOVE_Y_START = 12;
	/**
	 * Distance before the end of the pitstop lap at which the car starts heading for the pit lane.
	 */
	private final static int PITSTOP_START_END = 50;
	/**
	 * Box position of the pit lane; overtaking also tests the target against it to know the car is
	 * returning.
	 */
	public final static int PITSTOP_Y = 200;
	/**
	 * Window, in track units, used by isXCloseBehind and isXCloseInfront.
	 */
	private final static float OVERTAKE_MOVE_START = 7f;
	private final static float OVERTAKE_MOVE_END = 8f;
	/**
	 * Set on the first frame the car actually advances; user-team tyre choices before that do not
	 * count as used.
	 */
	private boolean mStarted;
	private boolean mHasUsedSoftTyres;
	private boolean mDQed;

	/**
	 * Safety car: mType must be set before init, which branches on it and then skips tyres,
	 * pitstops and ability, leaving a fixed speed; it starts retired, that is off track.
	 */
	public RaceDriver(RaceScene rs, RaceModel rm, Race race) {
		mType = SAFETY;
		mRandom = new MozRandom();
		mRS = rs;
		mSafetyCarWaiting = false;
		mRetired = true;
		init(rm, race, null, 0);
	}

	/**
	 * Driver: mUserTeam is computed before init because init uses it to skip pitstop randomness
	 * and to fix a three-stop plan.
	 */
	public RaceDriver(RaceScene rs, RaceModel rm, Race race, Driver driver,
			int startPosition) {
		mFastestLap = Integer.MAX_VALUE;
		mUserTeam = rm.getGameModel().getUserTeam() == driver.getTeam();
		init(rm, race, driver, startPosition);
		mRS = rs;
	}

	/**
	 * Resets all per-session state and, for a driver, derives speed and plans pitstops; every
	 * mRandom draw here shifts all later draws, so reordering steps changes results.
	 */
	public void init(RaceModel rm, Race race, Driver driver, int startPosition) {
		mLapPositions = new ArrayList<Integer>();
		// The first entry is the grid slot, so later entries line up with lap numbers.
		if(rm.getType() == SceneEnum.RACE)
				mLapPositions.add(mPosition); // start position
		mBlockedMap = new HashMap<RaceDriver, Integer>();
		mBlockingMap = new HashMap<RaceDriver, Integer>();
		mLapTimes = new ArrayList<LapTime>();

		mBigBlockCounter = 0;
		mRaceOvertakingStat = RacingUtils.getRaceOvertakingStat(
				rm.getGameModel(), race);
		mDQed = false;
		mStarted = false;
		mHasUsedSoftTyres = false;
		// Seed mixes game, driver, season, race index and session type, giving each driver a
		// distinct sequence per session.
		mRandom = new MozRandom(rm.getGameModel().hashCode()
				+ (driver == null ? 0 : driver.longHashCode())
				+ rm.getGameModel().getSeason() * 10000
				+ rm.getGameModel().getRaceIndex() * 100
				+ (rm.getType().equals(SceneEnum.RACE) ? 1 : 2));
		mRandom.nextFloat(); // warm up the generator
		mRandom.nextFloat();

		mClosestDrivers = new ArrayList<RaceDriver>();
		mClosestDriversCounter = 0;
		mSafetyCarIn = true;
		mForceSpeedChange = false;
		mRaceLengthFactor = race.getLengthFactor();

		// box y pos
		mTargetBoxY = 0;
		mTargetHitBoxYHit = true;
		mBoxY = 0;
		mTotalLapAggression = 0f;
		mMessage = null;
		mNeedsBlockAnimation = false;
		mRaceOver = false;
		mPitstopsCount = 0;
		mRM = rm;
		mAllRaceDrivers = mRM.getAllRaceDrivers();
		mFirstLap = true;
		mDriver = driver;
		mRace = race;
		mLaps = 0;
		mLapFrames = 0f;
		mSpinningFrames = 0;
		mBlocking = 0;
		mLapPos = 0f;
		if (mType == DRIVER) {
			// Every driver starts on hard tyres; setStrategy may switch the start set to soft.
			mTyres = new Tyres(this, Tyres.HARD, mRace);
			mStartTyres = mTyres;
			if (rm.getType() == SceneEnum.RACE) {
				if (mType == DRIVER) {
					setStartPosition(startPosition);
				}
			}
			mPeakFraction = (float) Math.pow(mRandom.nextFloat(), 3);
			int currentAbility = mDriver.getDriverAgeModel()
					.getCurrentAbility();
			// Lies between current and peak ability, e.g. current 12, peak 16, fraction 0.125
			// gives 12.5.
			mRandomDriverFactor = currentAbility
					+ mPeakFraction
					* (mDriver.getDriverAgeModel().getPeakAbility() - currentAbility);

			float teamAndDriverRaceSpeedFactor = mDriver
					.getTeamAndDriverRaceSpeedFactor(mRace);
			// HOT_LAP adds 0.5 to the speed factor in qualifying only.
			if (mRM.getType() == SceneEnum.QUALIFYING) {
				if (traitsContain(DriverTrait.HOT_LAP)) {
					teamAndDriverRaceSpeedFactor += 0.5f;
				}
			}
			// Width of the random spread around the speed factor: 3 by default and in qualifying,
			// 1.5 for CONSISTENT and 6 for INCONSISTENT in races.
			float randomFactor = 3;
			if (rm.getType() == SceneEnum.RACE) {
				if (traitsContain(DriverTrait.CONSISTENT)) {
					randomFactor = 1.5f;
				} else {
					randomFactor = 3;
				}
				if (traitsContain(DriverTrait.INCONSISTENT)) {
					randomFactor = 6;
				}
			}
			// Example: factor 16 and a zero random offset give speedDiff 4 and base speed 1 - 4 /
			// 1000 * 4 = 0.984.
			float speedDiff = teamAndDriverRaceSpeedFactor
					+ (mRandom.nextFloat() * randomFactor - randomFactor / 2);
			speedDiff = 20 - speedDiff;
			mBaseSpeed = 1;
			mBaseSpeed -= speedDiff / 1000 * 4;
			// Example: peak 16 without WET_WEATHER and nextInt 1 gives 1 - (20 - 16 - 1) / 1000 =
			// 0.997; WET_WEATHER counts the peak as 4 higher.
			mWeatherPeakAbility = 1f
					- (20
							- (mDriver.getDriverAgeModel().getPeakAbility() + (traitsContain(DriverTrait.WET_WEATHER) ? 4
									: 0)) - mRandom.nextInt(2)) / 1000f;
		} else {
			mBaseSpeed = SAFETY_CAR_SPEED;
			mWeatherPeakAbility = 1;
		}
		mV = mBaseSpeed;

		// The race's strategy value moved by up to half a stop either way, later rounded into an
		// AI stop count.
		float randomStrategy = RacingUtils.getRaceStrategy(rm.getGameModel(),
				race) + (mRandom.nextFloat() - 0.5f);

		// Stops at a quarter, half and three quarters of the laps with up to two laps of random
		// offset for AI; setStrategy below sets every stop lap again, but these draws still
		// advance mRandom.
		mPitstops = new Pitstop[3];
		if (mType == DRIVER) {
			mPitstops[0] = new Pitstop(this, Tyres.HARD, (int) (Math
					.round(mRace.getLaps() / 4f * 1)
					+ (mUserTeam && !RaceModel.AI_PITSTOPS ? 0 : mRandom
							.nextFloat() * 4 - 2)));
			mPitstops[1] = new Pitstop(this, Tyres.HARD, (int) (Math
					.round(mRace.getLaps() / 4f * 2)
					+ (mUserTeam && !RaceModel.AI_PITSTOPS ? 0 : mRandom
							.nextFloat() * 4 - 2)));
			mPitstops[2] = new Pitstop(this, Tyres.HARD, (int) (Math
					.round(mRace.getLaps() / 4f * 3)
					+ (mUserTeam && !RaceModel.AI_PITSTOPS ? 0 : mRandom
							.nextFloat() * 4 - 2)));
			// User cars without AI pitstops get three stops; AI cars get the rounded random count,
			// then each stop is shifted by the tyres of the stint before it.
			if(mUserTeam && !RaceModel.AI_PITSTOPS){
				setStrategy(3);
			}else{
				setStrategy(Math.round(randomStrategy));
				aiRefreshPitstopTyreStrategy(
						mTyres, mPitstops[0]);
				aiRefreshPitstopTyreStrategy(
						mPitstops[0].getTyres(), mPitstops[1]);
				aiRefreshPitstopTyreStrategy(
						mPitstops[1].getTyres(), mPitstops[2]);
			}
			refreshHasUsedSoftTyres();
		}
	}

	/**
	 * Moves a stop one lap earlier for soft tyres and another lap earlier below condition 93, or
	 * one lap later above 97; soft at 90 gives -2, hard at 98 gives +1.
	 */
	private void aiRefreshPitstopTyreStrategy(Tyres tyres, Pitstop pitstop) {
		// soft tyres
		if(tyres.getType() == Tyres.SOFT){
			pitstop.setLap(pitstop.getLap() - 1);
		}
		// worn tyres pit earlier, fresh ones later
		if(tyres.getCondition() < 93){
			pitstop.setLap(pitstop.getLap() - 1);
		}else if(tyres.getCondition() > 97){
			pitstop.setLap(pitstop.getLap() + 1);
		}
	}

	public int getType() {
		return mType;
	}

	/**
	 * Refreshes the leaderboard only when the trait actually changes; eachFrame clears the trait
	 * directly without a refresh.
	 */
	private void setActiveDriverTrait(DriverTrait activeDriverTrait) {
		if (mActiveDriverTrait != activeDriverTrait) {
			this.mActiveDriverTrait = activeDriverTrait;
			mRS.getLeaderboard().refreshDriver(this);
		}
	}

	public boolean traitsContain(DriverTrait trait) {
		return mDriver.getTraits().contains(trait);
	}

	public float getTargetBoxY() {
		return mTargetBoxY;
	}

	public int getBoxYInt() {
		return Math.round(mBoxY);
	}

	public int getBoxY() {
		return Math.round(mBoxY);
	}

	public MozRandom getRandom() {
		return mRandom;
	}

	public void resetTotalFrames() {
		mTotalLapFrames = 0f;
	}

	public Driver getDriver() {
		return mDriver;
	}

	// scales a frame count by the current frame multiplier
	public float multi(float frameCount) {
		return frameCount / mMultiplierFloat;
	}

	/**
	 * Advances the car by the given number of frames in one call: picks a speed, runs spins,
	 * pitstops, lap completion, spin chance and disqualification, in that order.
	 */
	public void eachFrame(int multiplier) {
		if (mType == DRIVER) {
			if (mRM.getType() == SceneEnum.RACE) {
				if (mLaps == 0) {
					if (traitsContain(DriverTrait.STARTER)) {
						setActiveDriverTrait(DriverTrait.STARTER);
					} else {
						mActiveDriverTrait = null;
					}
				}
			} else {
				if (traitsContain(DriverTrait.HOT_LAP)) {
					setActiveDriverTrait(DriverTrait.HOT_LAP);
				} else {
					mActiveDriverTrait = null;
				}
			}
		}
		mNeedsBlockAnimation = false;
		mMultiplier = multiplier;
		mMultiplierFloat = (float) multiplier;
		// Captured before the new speed is chosen, so this call moves at the previous speed and a
		// new speed applies from the next call.
		float v = mV;
		WeatherEnum weather = mRM.getCurrentWeather();
		boolean msc = mRM.getSafetyCar().isSafetyCarOut();

		// True only on a call before any frame of any lap has been counted.
		boolean firstLap = mLapFrames == 0 && mTotalLapFrames == 0;

		if (mType == DRIVER) {
			if (!mRaceOver) {
				boolean doesSomething = firstLap;
				// round(r * X) is 0 only when r * X < 0.5, so in a race at multiplier 1 (X = 200)
				// a new speed comes on about 1 call in 400.
				int doesSomethingCounter = Math.round(mRandom.nextFloat()
						* (mRM.getType() == SceneEnum.RACE ? multi(200)
								: multi(50)));
				doesSomething |= doesSomethingCounter == 0;
				if ((!mIsMovingToPitstop && doesSomething && !msc)
						|| firstLap || (mForceSpeedChange && !msc)) {
					if (mForceSpeedChange) {
						mForceSpeedChange = false;
					}
					mV = mBaseSpeed;
					// Blends base speed and wet-weather ability using the weather's two ratios,
					// divided by 100.
					mV = (mV * weather.getDriverAndCarRatio() + mWeatherPeakAbility
							* weather.getPeakAbilityRatio())
							/ 100f;
					mV -= weather.getWeatherSpeedOffset() / 1000f;

					// A smaller range gives a larger random boost: up to factor / 25 at the race
					// start, factor / 100 later and factor / 200 in qualifying; STARTER adds a
					// quarter of that on lap 0.
					float speedRange = mRM.getType() == SceneEnum.RACE ? (firstLap && weather != WeatherEnum.CYCLONE ? 25
							: 100)
							: 200f;
					mV += mRandom.nextFloat() / (speedRange / weather.getFactor())
							+ (traitsContain(DriverTrait.STARTER)
									&& mRM.getType() == SceneEnum.RACE && mLaps == 0 ? 0.25f / (speedRange / weather
									.getFactor()) : 0);

					// TYRES
					if (mRM.getType() == SceneEnum.RACE) {
						float speedMulti = mTyres.getSpeedMultiplier();
						mV *= speedMulti;
						// Example: condition 80 loses 20^1.5 * 0.00008, about 0.0072.
						float conditionFromAbsFull = 100 - mTyres.getCondition();
						double speedLoss = Math.pow(conditionFromAbsFull,
								1.5);
						speedLoss *= 0.00008;
						mV -= speedLoss;
					}

					if (mRM.getType() == SceneEnum.RACE) {
						if (!firstLap) {
							// aggression
							float aggressionFactor = mAggression / 20f;
							// Example: aggression 10 adds 0.5^0.8 / 50, about 0.0115; skipped on
							// the first lap.
							mV += Math.pow(aggressionFactor, 0.8) / 50;
						}
					}
					refreshClosestDrivers();
				}
			} else {
				// Cars whose race is over coast at 0.5.
				mV = 0.5f;
			}
		} else {
			mV = SAFETY_CAR_SPEED;
		}

		// SPIN
		if (isSpinning()) {
			// Halves only this call's movement; mV is unchanged.
			mSpinningFrames -= mMultiplier;

			v *= 0.5f;

			if (mSpinningFrames <= 0) {
				// With a retirement factor of 1 the rounded value is 0 when r < 0.25, so about a
				// quarter of spins end in retirement, and only in races.
				if (Math.round(mRandom.nextFloat() * 2
						* mRM.getGameModel().getSeasonSet().getRetirementFactor()) == 0 && (mRM.getType() == SceneEnum.RACE)) {
					mRetired = true;
					mRaceOver = true;
					setMessage("I've crashed out!");
					mRS.addNews(this, getDriver().getShortName() + " RET");
					// A crash may call the safety car, only if it is not already out.
					if (mRandom.nextFloat()
							* mRM.getGameModel().getSeasonSet()
									.getSafetyCarFactor() <= mRace
							.getSafetyCarChance()) {
						if (!msc) {
							mRM.getSafetyCar().setSafetyCarWaiting();
						}
					}
				}else{
					setMessage("I've spun and lost time!");
					mRS.addNews(this, getDriver().getShortName() + " SPUN");
					refreshClosestDrivers();
				}
			}
		}

		mLapFrames += mMultiplier;

		if (mLapPos >= 0 && mFirstLap) {
			mFirstLap = false;
		}

		// PITSTOP LOGIC
		if (mType == DRIVER && mPitstopsCount < mPitstops.length && isInPitstop()) {
			mPitstops[mPitstopsCount].tickCounter(mMultiplier);
			if (mPitstops[mPitstopsCount].getCounter() <= 0) {
				mTyres = mPitstops[mPitstopsCount].getTyres();
				int condition = Math.round(mTyres.getCondition());
				if (condition >= 98) {
					setMessage("New tyres feel great");
				}else if (condition <= 92) {
					setMessage("New tyres feel slow");
				}
				mPitstopsCount++;
				refreshClosestDrivers();
			}
		} else {
			if (!mRetired) {

				if (mBigBlockCounter > 0) {
					v -= 0.1;
				}
				// Example: multiplier 2, speed 0.98 and length factor 1 advance 1.96 units.
				mLapPos += mMultiplier * v / mRaceLengthFactor;
				mTotalLapAggression += mAggression * mMultiplier;
				if (!mStarted) {
					mStarted = true;
					if (mType == DRIVER
							&& mDriver.getTeam().equals(
									mRM.getGameModel().getUserTeam())) {
						mRS.refreshDriverBoxPitstops();
					}
				}
				if (mType == DRIVER) {
					refreshHasUsedSoftTyres();
				}
			}
		}

		// Cars whose race is over keep wrapping around but no longer count laps or lap times.
		if (mLapPos >= mRace.getLength()) {
			int oldPos = mPosition;
			if (!mRaceOver) {
				mLaps++;
				mLapPositions.add(oldPos);
				getBlockingMap().clear();
				getBlockedMap().clear();
			}
			mLapPos -= mRace.getLength();
			// Removes the overshoot's frames, e.g. 300 frames ending 0.4 past the line at speed 1
			// gives 299.6; that 0.4 starts the next lap.
			mLapFrames -= mLapPos / v;

			if (mRM.getType() == SceneEnum.RACE
					&& getFastestLapFrames() > mLapFrames) {
				setMessage("That's my fastest lap!");
				setFastestLap(mLapFrames);
			}
			if (mRM.getType() == SceneEnum.RACE
					&& mRM.getFastestLap() > mLapFrames) {
				setMessage("Fastest lap of race!");
				mRM.setFastestLap(getDriver(), mLapFrames);
			}

			// Qualifying keeps the lap just completed and, below, ends the session for this car
			// after it.
			if (mRM.getType() == SceneEnum.QUALIFYING) {
				mQualyFrames = mLapFrames;
			}
			if (!mRaceOver) {
				mTotalLapFrames += mLapFrames;
				// add lap times for race
				if (mRM.getType() == SceneEnum.RACE) {
					addLap(mLaps, mLapFrames);
				}
			}

			if (mType == DRIVER) {
				mTyres.eachLap(this);
				if (mTyres.getCondition() < 45) {
					setMessage("Need new tyres!");
				}
				// Drivers flagged by setSafetyCarOut get a forced new speed at the first lap end
				// once the safety car has gone.
				if (!mSafetyCarIn) {
					if (!msc) {
						mSafetyCarIn = true;
						mForceSpeedChange = true;
					}
				}
			}else{
				// Shows the in-this-lap message at 1 lap left and pulls in at 0.
				mSafetyCarLaps--;
				checkSafetyCarMessage();
				if (isSafetyCarInThisLap()) {
					setSafetyCarIn();
				}

			}

			mLapFrames = mLapPos / v;
			mRM.setLeaderboardNeedsUpdate(true);

			if (isPitstopReady()) {
				// mLaps was already incremented, so the stop starts right after its planned lap;
				// during a safety car period it moves one lap later instead.
				if (mPitstops[mPitstopsCount].getLap() == mLaps - 1) {
					if (mRM.isInSafetyCarPeriod()) {
						mPitstops[mPitstopsCount].setLap(mPitstops[mPitstopsCount].getLap() + 1);
						mRS.refreshDriverBoxPitstops();
					} else {
						mPitstops[mPitstopsCount]
								.setCounter((int) (mRandom.nextFloat() * 20 + 150));
						mRS.refreshDriverBoxPitstops();
					}
				}
			}
			// In a race every car finishes the lap it is on once the leader has finished.
			if (mRM.getType() == SceneEnum.RACE) {
				if (mRM.getLeaderFinished()) {
					mRaceOver = true;
				}
			} else {
				mRaceOver = true;
			}

			mTotalLapAggression = 0;

		}

		// SPIN CHANCE
		float spinChance = (float) (Math.pow(mAggression, 2) / 100)
				* mMultiplier * weather.getFactor();
		float fraction = mRandom.nextFloat();
		if (!msc && mType == DRIVER && !mRaceOver
				&& Math.round(fraction * 100000f
						/ spinChance
						* (traitsContain(DriverTrait.CRASH) ? 0.7f : 1f)* mRM.getGameModel().getSeasonSet().getSpinFactor()) == 0) {
			// Spin lasts 50 to 500 frames, weighted toward short spins by the cube.
			mSpinningFrames = Math.round((float) Math.pow(
					mRandom.nextFloat() * 1, 3) * 450) + 50;
			mStartSpinningFrames = mSpinningFrames;
		}
		
		// Pro races only: a finished car that breaks the tyre rule is retired and its laps set to
		// 0.
		if (mType == DRIVER && !mDQed && mRaceOver && willbeDQed() && mRM.getGameModel().getGameActivity().isPro()) {
			mDQed = true;
			mRetired = true;
			mRS.addNews(this, getDriver().getShortName() + " D");
			mLaps = 0;
		}
	}

	/**
	 * A stop is due only in races, while planned stops remain and the car is not on the race's
	 * final lap count.
	 */
	private boolean isPitstopReady() {
		return mType == DRIVER && mRM.getType() == SceneEnum.RACE
				&& mPitstopsCount < mPitstops.length
				&& mStrategy > mPitstopsCount
				&& mRM.getRace().getLaps() != mLaps;
	}

	/**
	 * User-team soft tyres count only once the car has started, while AI soft tyres count at once.
	 */
	public void refreshHasUsedSoftTyres() {
		if(!mHasUsedSoftTyres){
			if(mTyres.getType() == Tyres.SOFT){
				if(hasStarted() || !mRM.getGameModel().getUserTeam().equals(getDriver().getTeam())){
					mHasUsedSoftTyres = true;
				}
			}
		}
	}

	private void setFastestLap(float mLapFrames) {
		this.mFastestLap = mLapFrames;
	}

	public float getFastestLapFrames() {
		return mFastestLap;
	}

	/**
	 * Splits the race into stopCount + 1 even stints and stores each stop's cumulative fraction: 2
	 * stops give 1/3 and 2/3, 3 give 1/4, 1/2 and 3/4; AI adds up to 0.015 of noise.
	 */
	public void setStrategy(int stopCount) {
		float[] strategies = new float[stopCount];
		// stint run on soft tyres, -1 being the start tyres
		int index = -1;
		// Chooses which stint runs on softs, -1 being the start set, using Math.random rather than
		// mRandom; once started only future stops can be picked.
		if (!(mStartTyres.getCondition() > 97) || RaceModel.AI_PITSTOPS) {
			index = (int) Math.round(Math.random()
					* (strategies.length - 1 - getPitstopCount()
							+ (hasStarted()?0:1))) + (int) getPitstopCount();
			if (!hasStarted()) {
				index--;
			}
		}
		float sum = 1;
		for (int i = 0; i < strategies.length; i++) {
			strategies[i] = (float) (sum
					/ (stopCount - i + 1)
					+ (mUserTeam && !RaceModel.AI_PITSTOPS ? 0 : mRandom
							.nextFloat() * 0.03 - 0.015));
			// Pro AI pulls each stop after the soft stint 0.025 of the race earlier.
			if (i > index && (!mUserTeam || RaceModel.AI_PITSTOPS) && mRM.getGameModel().getGameActivity().isPro()) {
				strategies[i] -= 0.025;
			}
			float before = strategies[i];
			strategies[i] += 1 - sum;
			sum = 1 - strategies[i];
		}

		if (!hasStarted()) {
			getTyres().setType(Tyres.HARD);
		}
		// Only stops not yet made are rewritten; unused ones are set past the last lap so they are
		// never reached. Example: 40 laps at 1/3 and 2/3 give laps 13 and 27.
		for (int i = 0; i < mPitstops.length; i++) {
			if (getPitstopCount() <= i) {
				if (i < strategies.length) {
					mPitstops[i].setLap(Math.round(mRace.getLaps()
							* strategies[i]));
				} else {
					mPitstops[i].setLap(Math.round(mRace.getLaps() + 1));
				}
				mPitstops[i].getTyres().setType(Tyres.HARD);
			}
		}

		// A soft stint is assigned only if soft tyres have not been used, and only to a stop still
		// ahead.
		if(!mHasUsedSoftTyres){
			if (index < 3) {
				if (index >= 0) {
					if (mPitstops[index].getLap() > getLaps()) {
						mPitstops[index].getTyres().setType(Tyres.SOFT);
					}
				} else {
					mTyres.setType(Tyres.SOFT);
				}
			}
		}

		// AI two-stop plans get aggression 7 and the user keeps theirs; any other count sets 10
		// for every car.
		if (stopCount == 2) {
			if(!mUserTeam || RaceModel.AI_PITSTOPS)
				mAggression = 7;
		}else{
			mAggression = 10;
		}
		mStrategy = stopCount;
		if(mRM.getType() == SceneEnum.RACE){
			String s = "LAP: " + 0 + " "
					+ (mStartTyres.getType() == Tyres.HARD ? "HARD" : "SOFT")
					+ " WEAR:"
					+ Math.round(mStartTyres.getRawWearRate() * 10) / 10f
					+ "\t";
			for (int i = 0; i < mPitstops.length && i < mStrategy; i++) {
				Pitstop ps = mPitstops[i];
				s += " LAP: " + ps.getLap()
						+ " "
						+ (ps.getTyres().getType() == Tyres.HARD ? "HARD"
								: "SOFT") + " WEAR:"
						+ Math.round(ps.getTyres().getRawWearRate() * 10) / 10f
						+ "\t";
			}
		}
	}

	/**
	 * True while the current stop's counter is positive and the car is not retired.
	 */
	public boolean isInPitstop() {
		if (mType == DRIVER) {
			if (mPitstopsCount < mPitstops.length
					&& mPitstops[mPitstopsCount].getCounter() > 0 && !mRetired) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * Applies blocking against nearby cars, then picks a sideways target (pit lane, defending,
	 * passing gap or drifting) and eases the box toward it.
	 */
	public void overtaking() {
		mClosestDriversCounter += mMultiplierFloat * 1;
		if (mClosestDriversCounter >= 60) {
			refreshClosestDrivers();
		}
		ArrayList<RaceDriver> blockedFrom = new ArrayList<RaceDriver>();
		RaceDriver stuckBehind = null;

		// Example: blocking 10 in weather factor 1 slows this car by 0.0015 and the car behind by
		// 0.0045.
		float thusCarReduction = getThusCarBlockAmount();
		float otherCarReduction = getOtherCarBlockAmount();
		for (RaceDriver driver : getClosestDrivers()) {
			if (driver == null) {
				continue;
			}
			if (driver.isRetired() || driver.isInPitstop()) {
				continue;
			}
			boolean msc = mRM.getSafetyCar().isSafetyCarOut();
			// BLOCKING
			float lapPosGap = getLapPos() - driver.getLapPos();
			// The same gap when this car has crossed the line and the other has not, e.g. this at
			// 1 and the other at length - 3 gives 4.
			float wrappedLapPosGap = getLapPos()
					- (driver.getLapPos() - mRace.getLength());
			boolean blocked = (lapPosGap < BLOCK_END && lapPosGap > 0)
					|| (msc && ((wrappedLapPosGap < BLOCK_END && wrappedLapPosGap > 0)
							|| (lapPosGap < BLOCK_END && lapPosGap > 0)));
			// The faster car behind a car of another team in the same lap and lane is held to the
			// front car's speed minus the reduction; with the safety car out every car in range
			// queues regardless.
			if (mRM.getType() == SceneEnum.RACE
					&& (getType() == SAFETY || getLaps() == driver.getLaps() || msc)
					&& blocked
					&& (getV() < driver.getV() || msc)
					&& (getType() == SAFETY || msc || !getDriver().getTeam().equals(
							driver.getDriver().getTeam()))
					&& !isSpinning()
					&& ((!IsMovingToPitstop() && driver.getType() != SAFETY
							&& Math.abs(getBoxY() - driver.getBoxY()) < BLOCKING_BOX_HEIGHT) || msc)) {
				setV(getV() - (msc ? 0 : thusCarReduction));
				driver.setV(getV() - (msc ? 0 : otherCarReduction));
				driver.setNeedsBlockAnimation(!msc);
				getBlockingMap().put(
						driver,
						getBlockingMap().get(driver) == null ? 1
								: getBlockingMap().get(driver) + 1);
				driver.getBlockedMap().put(
						this,
						driver.getBlockedMap().get(this) == null ? 1
								: driver.getBlockedMap().get(this) + 1);
				if (driver.getType() != SAFETY && getType() != SAFETY) {
					// Messages appear on the second blocked frame of a lap, since the maps are
					// cleared at lap end.
					if (getBlockingMap().get(driver) == 2) {
						setMessage(driver.getDriver().getShortName() + " is all over me!");
					}
					if (driver.getBlockedMap().get(this) == 2) {
						driver.setMessage("Stuck behind " + getDriver().getShortName());
					}
				}
			}

			if (!msc) {
				// Cars just ahead are collected so this car can look for a gap between them.
				if (isXCloseBehind(driver)) {
					blockedFrom.add(driver);
					continue;
				}

				// driver just behind
				if (lapPosGap > BLOCK_START && lapPosGap < BLOCK_END
						&& (stuckBehind == null
								|| stuckBehind.getLapPos() - getLapPos() < lapPosGap)) {
					stuckBehind = driver;
				}
			}
		}
		mBigBlockCounter -= mMultiplierFloat;

		// YMOVEMENT
		if (isPitstopReady() && mPitstops[mPitstopsCount].getLap() == mLaps
				&& mLapPos > mRace.getLength() - PITSTOP_START_END) {
			if(!mRM.isInSafetyCarPeriod()){
				setTargetBoxY(PITSTOP_Y);
				mV = 0.5f;
				mIsMovingToPitstop  = true;
			}
		} else if (getTargetBoxY() == PITSTOP_Y) {
			// Once a new lap has begun the car returns to the racing line and takes a fresh speed.
			if (mLapPos > 0) {
				mIsMovingToPitstop  = false;
				mForceSpeedChange = true;
				setTargetBoxY(0);
			}
		} else {
			// Defends by moving into the line of the car behind; example: stat 2 and blocking 20
			// give chance 60, or 90 with OVERTAKING, so at multiplier 1 the move comes about 1
			// call in 90.
			if (mRM.getType().equals(SceneEnum.RACE)
					&& stuckBehind != null
					&& !getDriver().getTeam().equals(stuckBehind.getDriver().getTeam())
					&& stuckBehind.getLaps() == getLaps()) {

				float mult = 1f - getBlocking() / 40f;
				int chance = Math.round((mRaceOvertakingStat * 10 + 100) * mult);
				// the other driver's OVERTAKING trait makes the move half as likely again
				if (stuckBehind.getDriver().getTraits().contains(DriverTrait.OVERTAKING)) {
					chance *= 1.5;
				}
				if (mRandom.nextInt(Math.round(multi(chance))) == 0) {
					setTargetBoxY(stuckBehind.getBoxY());
				}
			} else if (blockedFrom.size() > 0) {
				Collections.sort(blockedFrom, new Comparator<RaceDriver>() {
					@Override
					public int compare(RaceDriver d1, RaceDriver d2) {
						int compare = 0;
						if (d1.getBoxY() < d2.getBoxY()) {
							compare = -1;
						} else if (d1.getBoxY() > d2.getBoxY()) {
							compare = 1;
						} else {
							compare = 0;
						}
						return compare;
					}
				});
				// widest gap between the cars ahead, bounded by the track edges
				float gapStart = 0;
				float gapEnd = 0;
				// Example: cars ahead at -20 and 30 leave gaps of 80, 50 and 70, so the gap -100
				// to -20 wins; on a tie the first gap stays.
				for (int i = 0; i <= blockedFrom.size(); i++) {
					float d1 = i == 0 ? -100 : blockedFrom.get(i - 1)
							.getBoxY();
					float d2 = i == blockedFrom.size() ? 100 : blockedFrom
							.get(i).getBoxY();
					float diff = d2 - d1;
					if (diff > gapEnd - gapStart) {
						gapStart = d1;
						gapEnd = d2;
					}
				}

				float amountAbove = getBoxY() - gapStart;
				float amountBelow = gapEnd - getBoxY();
				float requiredMove = amountBelow - amountAbove;
				// Equals the middle of the gap, here -60; the car moves only if that is more than
				// 10 away.
				float manGo = getBoxY() + requiredMove / 2;
				if (requiredMove != 0) {
					if (Math.abs(getBoxY() - manGo) > 10) {
						setTargetBoxY(manGo);
					}
				}

			}
			// Alone within 30 units, the car returns to the centre or, 1 call in 60, wanders up to
			// 9 either side.
			if (hasNoOtherCloseDrivers()) {
				if (Math.abs(mTargetBoxY) > 10) {
					setTargetBoxY(0);
				} else if (mRandom.nextInt(60) == 0) {
					int sign = 1;
					int signInt = mRandom.nextInt(2);
					if (signInt == 0) {
						sign = -1;
					} else {
						sign = 1;
					}
					setTargetBoxY(mRandom.nextInt(10) * sign);
				}
			}
		}

		int diff = Math.abs(Math.round(getTargetBoxY())
				- Math.round(mBoxY));

		// Steps of 2 per frame when far, easing as it closes, e.g. a distance of 10 gives 0.8;
		// within twice the multiplier it snaps to the target.
		float maxMove = diff > 15 ? 2 : diff / 5f * 0.4f;
		if (Math.round(diff) != 0 && !mTargetHitBoxYHit) {

			if (diff < mMultiplier * 2) {
				mBoxY = getTargetBoxY();
			} else if (Math.round(mBoxY) < getTargetBoxY()) {
				float nextBoxY = mBoxY + maxMove * mMultiplier;
				if(IsMovingToPitstop() || carMovingFurtherAwayIfOverlapping(nextBoxY)){
					mBoxY = nextBoxY;
					mRotation = -5;
				}
			} else if (Math.round(mBoxY) > getTargetBoxY()) {
				float nextBoxY = mBoxY - maxMove * mMultiplier;
				if(IsMovingToPitstop() || carMovingFurtherAwayIfOverlapping(nextBoxY)){
					mBoxY = nextBoxY;
					mRotation = 5;
				}
			}

		} else {
			// Once reached, the box stays put until setTargetBoxY sets a new target.
			mTargetHitBoxYHit = true;
			mRotation = 0;
		}
	}

	public HashMap<RaceDriver, Integer> getBlockedMap() {
		return mBlockedMap;
	}

	public HashMap<RaceDriver, Integer> getBlockingMap() {
		return mBlockingMap;
	}
	public boolean IsMovingToPitstop() {
		return mIsMovingToPitstop ;
	}

	/**
	 * Refuses a step that brings this car sideways closer to a car within 5 lap units that is
	 * already nearer than MIN_Y_GAP.
	 */
	private boolean carMovingFurtherAwayIfOverlapping(float nextBoxY) {
		boolean move = true;
		for(RaceDriver driver : mClosestDrivers){
			float newBoxYGap = Math.abs(driver.getBoxY() - getBoxY());
			float potentialBoxYGap = Math.abs(driver.getBoxY() - nextBoxY);
			if((Math.abs(driver.getLapPos() - getLapPos()) < 5 && newBoxYGap < MIN_Y_GAP)){
				if(potentialBoxYGap < newBoxYGap){
					move = false;
				}
			}
		}
		return move;
	}

	private void setBigBlockCounter(int bigBlockCounter) {
		mBigBlockCounter = bigBlockCounter;
	}

	private boolean isXClose(RaceDriver driver) {
		return isXCloseBehind(driver)
				&& isXCloseInfront(driver);
	}

	/**
	 * True when the other car is ahead by more than 0 and less than OVERTAKE_MOVE_END, e.g. 3
	 * units.
	 */
	private boolean isXCloseBehind(RaceDriver driver) {
		float notCrossedLeader = driver.getLapPos() - getLapPos();
		float wrappedAround = driver.getLapPos() + mRace.getLength()
				- getLapPos();
		return notCrossedLeader > 0
				&& (notCrossedLeader < OVERTAKE_MOVE_END || wrappedAround < OVERTAKE_MOVE_END);
	}

	/**
	 * Counterpart for a car behind by between OVERTAKE_MOVE_START and OVERTAKE_MOVE_END, or lying
	 * almost a full lap back within that window.
	 */
	private boolean isXCloseInfront(RaceDriver driver) {
		float notCrossedLeader = driver.getLapPos() - getLapPos();
		float wrappedAround = getLapPos()
				- (driver.getLapPos() + mRace.getLength());
		return notCrossedLeader < 0
				&& ((notCrossedLeader > -OVERTAKE_MOVE_END && notCrossedLeader < -OVERTAKE_MOVE_START)
						|| (wrappedAround > -OVERTAKE_MOVE_END && wrappedAround < -OVERTAKE_MOVE_START));
	}

	private boolean isXCloseBackBlock(RaceDriver driver) {
		float notCrossedLeader = driver.getLapPos() - getLapPos();
		float wrappedAround = driver.getLapPos() + mRace.getLength()
				- getLapPos();
		return notCrossedLeader < 0 && (notCrossedLeader > -6 || wrappedAround > -6)
				&& (notCrossedLeader < 0 || wrappedAround < 0);
	}

	private float getYGap(RaceDriver driver) {
		return Math.abs(driver.getTargetBoxY() - getTargetBoxY());
	}

	public int getBigBlockCounter() {
		return mBigBlockCounter;
	}

	private float getThusCarBlockAmount() {
		return (0 + mBlocking / 20f) * 0.003f / mRM.getCurrentWeather().getFactor();
	}

	private float getOtherCarBlockAmount() {
		return (1 + mBlocking / 20f) * 0.003f / mRM.getCurrentWeather().getFactor();
	}

	/**
	 * Includes this car itself and any car within 30 units on either side, measured without
	 * wrapping the line; the safety car is appended even when off track.
	 */
	private void refreshClosestDrivers() {
		mClosestDriversCounter = 0;
		List<RaceDriver> closestDrivers = new ArrayList<RaceDriver>();
		for (RaceDriver driver : mRM.getRaceDrivers()) {
			if (driver != null
					&& (Math.abs(driver.getLapPos() - getLapPos()) < 30)) {
				closestDrivers.add(driver);
			}
		}
		closestDrivers.add(mRM.getSafetyCar());
		mClosestDrivers = closestDrivers;
	}

	private List<RaceDriver> getClosestDrivers() {
		return mClosestDrivers;
	}

	/**
	 * Ignores this car, null entries and retired cars, so a safety car off track does not count.
	 */
	private boolean hasNoOtherCloseDrivers() {
		for (RaceDriver driver : getClosestDrivers()) {
			if (driver != null && driver != this && !driver.isRetired()
					&& Math.abs(driver.getLapPos() - getLapPos()) < 30) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Clearing the hit flag lets overtaking resume moving the box.
	 */
	private void setTargetBoxY(float targetBoxY) {
		mTargetBoxY = targetBoxY;
		mTargetHitBoxYHit = false;
	}

	public boolean isRetired() {
		return mRetired;
	}

	private void setV(float v) {
		this.mV = v;
	}

	public float getTotalLapFrames() {
		return mTotalLapFrames;
	}

	@Override
	public int compareTo(RaceDriver driver) {
		// more laps first, then the lower total time
		int compare;
		if (mLaps > driver.getLaps()) {
			compare = -1;
		} else if (mLaps < driver.getLaps()) {
			compare = 1;
		} else if (getTotalLapFrames() < driver.getTotalLapFrames()) {
			compare = -1;
		} else if (getTotalLapFrames() > driver.getTotalLapFrames()) {
			compare = 1;
		} else {
			compare = 0;
		}
		return compare;
	}

	public int getLaps() {
		return mLaps;
	}

	public float getLapPos() {
		return mLapPos;
	}

	public Race getRace() {
		return mRace;
	}

	public float getV() {
		return mV;
	}

	public float getQualyFrames() {
		return mQualyFrames;
	}

	/**
	 * Even positions sit at box 40 and 2 units further forward: position 0 at -3, 1 at -10 and box
	 * -40, 2 at -13.
	 */
	public void setStartPosition(int position) {
		boolean leftside = position % 2 == 0;

		mLapPos = -(position + 1) * 5 + (leftside ? 2 : 0);
		mBoxY = leftside ? 40 : -40;
	}

	public boolean isSpinning() {
		return mSpinningFrames > 0;
	}

	/**
	 * Runs from 1 when a spin starts down to 0; getSpinRotation turns that into four full turns,
	 * 1440 degrees down to 0.
	 */
	public float getFractionOfSpin() {
		return Float.valueOf(mSpinningFrames) / mStartSpinningFrames;
	}

	public float getRotation() {
		return mRotation;
	}

	public float getSpinRotation() {
		return mSpinningFrames <= 0 ? 0 : getFractionOfSpin() * 360 * 4;
	}

	public void setAggression(int aggression) {
		if (aggression > 20) {
			aggression = 20;
		} else if (aggression < 0) {
			aggression = 0;
		}
		mAggression = aggression;
	}

	public void setBlocking(int blocking) {
		if (blocking > 20) {
			blocking = 20;
		} else if (blocking < 0) {
			blocking = 0;
		}
		mBlocking = blocking;
	}

	public float getAggression() {
		return mAggression;
	}

	public float getBlocking() {
		return mBlocking;
	}

	public int getPitstopCount() {
		return mPitstopsCount;
	}

	public Pitstop getPitsop(int count) {
		return mPitstops[count];
	}

	public Tyres getTyres() {
		return mTyres;
	}

	public Tyres getStartTyres() {
		return mStartTyres;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	public int getRacePosition() {
		return mPosition;
	}

	public boolean needsBlockanimation() {
		if (mNeedsBlockAnimation) {
			return true;
		}
		return false;
	}

	private void setNeedsBlockAnimation(boolean needsBlockAnimation) {
		mNeedsBlockAnimation = needsBlockAnimation;
	}

	public RaceModel getRaceModel() {
		return mRM;
	}

	public void setRaceOver(boolean raceOver) {
		mRaceOver = raceOver;
	}

	public boolean isRaceOver() {
		return mRaceOver;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String mess) {
		mMessage = mess;
	}

	/**
	 * Reports 0 in the pits, before the start and once retired, whatever mV holds.
	 */
	public float getSpeed() {
		return isInPitstop() || !hasStarted() || isRetired() ? 0 : mV;
	}

	public float getAverageAggression() {
		getDriver().getNumber();
		float aggressionAverage = mTotalLapAggression / mLapFrames;
		return aggressionAverage;
	}

	public int getStrategy() {
		return mStrategy;
	}

	public DriverTrait getActiveDriverTrait() {
		return mActiveDriverTrait;
	}

	/**
	 * Places the safety car 40 units into the lap while it stays retired, that is off track, until
	 * setSafetyCarOut.
	 */
	public void setSafetyCarWaiting() {
		mSafetyCarWaiting = true;
		mRS.setSafetyCarSpriteMessage("SAFETY CAR", "", true);
		mLapPos = 40;
	}

	/**
	 * Deploys the safety car for 1 to 3 laps; on a driver it only marks that a forced speed change
	 * is due.
	 */
	public void setSafetyCarOut() {
		if (mType == SAFETY) {
			mSafetyCarWaiting = false;
			mRetired = false;
			mSafetyCarLaps = 1 + mRandom.nextInt(3); // 1,2,3
			checkSafetyCarMessage();
		} else {
			mSafetyCarIn = false;
		}
	}

	/**
	 * Has effect only on the safety car instance.
	 */
	public void setSafetyCarIn() {
		if (mType == SAFETY) {
			mSafetyCarIn = true;
			mRetired = true;
			mRS.turnOffSafetyCarSprite();
		}
	}

	public boolean isSafetyCarOut() {
		return mRetired == false;
	}

	public boolean isSafetyCarInThisLap() {
		return mSafetyCarLaps == 0;
	}

	public boolean isSafetyCarWaiting() {
		return mSafetyCarWaiting;
	}

	private void checkSafetyCarMessage() {
		if (mSafetyCarLaps == 1) {
			mRS.setSafetyCarSpriteMessage("SAFETY CAR", "IN THIS LAP", false);
		}
	}

	public float getRandomDriverFactor() {
		return mRandomDriverFactor;
	}

	public void setQualyPosition(int position) {
		mQualyPosition = position;
	}

	public int getQualyPosition() {
		return mQualyPosition;
	}

	public boolean hasStarted() {
		return mStarted;
	}
	
	/**
	 * Pro races require both soft and hard among the start set and the planned stops; e.g. hard
	 * start with one stop on hard fails.
	 */
	public boolean willbeDQed(){
		if (mRM.getType() == SceneEnum.QUALIFYING || !mRM.getGameModel().getGameActivity().isPro())
			return false;
		boolean hasSoft = mType == DRIVER && mStartTyres.getType() == Tyres.SOFT;
		for (int i = 0; i < mStrategy; i++){
			if (mPitstops[i].getTyres().getType() == Tyres.SOFT)
				hasSoft = true;	
		}
		
		boolean hasHard = mType == DRIVER && mStartTyres.getType() == Tyres.HARD;
		for (int i = 0; i < mStrategy; i++){
			if (mPitstops[i].getTyres().getType() == Tyres.HARD)
				hasHard = true;	
		}
		return !(hasSoft && hasHard);
	}

	public boolean isDQed() {
		return mDQed;
	}

	public boolean hasUsedSoftTyres() {
		return mHasUsedSoftTyres;
	}
	
	public String toString(){
		return getDriver().toString();
	}

	
	/**
	 * Inserts at the front so the latest lap is first.
	 */
	private void addLap(int lap, float lapTime) {
		LapTime time = new LapTime(mRace.getMultipler(), lap, lapTime);
		mLapTimes.add(0, time);
	}
	
	public ArrayList<LapTime> getLapTimes(){
		return mLapTimes;
	}

	public ArrayList<Integer> getLapsPositions() {
		return mLapPositions;
	}
}
