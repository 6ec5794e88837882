/*
 * Holds one team's state for the racing game: nation, drivers, car statistics, colours, emails,
 * coins, sponsors and per-season targets. The constructor builds anonymous subclasses of
 * Development and NextCarDevelopment that read and write the speed, cornering, reliability and
 * next-car fields directly. The first three setters also refresh race target emails through driver
 * 0's game model, so a driver must be seated before any of them runs. setBackupDevelopmentValues
 * snapshots development values and coins and restoreBackup writes them back, while reset promotes
 * the next sponsor and clears coins and emails.
 */
package com.quavolia.racing.gamemodel;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.ui.home.stats.TeamSeason;
import com.quavolia.racing.util.CoinUtils;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SponsorUtils;
import com.quavolia.racing.util.TeamUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

import org.beelinelibgdx.util.BeelineColor;

public class Team implements Serializable, Comparable<Team>, Cloneable, Relationable {
	private static final long serialVersionUID = 0L;

	/**
	 * Value the next season car development progress starts from.
	 */
	private static final int NEXT_CAR_START = 0;

	private Nation mNation;
	private int mTeamSize;
	private Driver[] mDrivers;
	/**
	 * Second driver array with the same length as mDrivers, filled only through setDriverNewIndex;
	 * resetDevelopment clears its slots 0 and 1.
	 */
	private Driver[] mDriversNew;
	private Manager mManager = new Manager();

	public int intA;
	public int intB;
	public int intC;

	/**
	 * Each team has speed, cornering and reliability statistics.
	 */
	private int mSpeed;
	/**
	 * Construction values kept final, so getOriginalSpeed and getOriginalCornering still report
	 * them after development or setSpeed has changed mSpeed.
	 */
	private final int originalSpeed;
	/**
	 * Used by getTeamRaceSpeedFactor instead of the current values when totalQualifying is true;
	 * they change only through setOldSpeed and setOldCornering.
	 */
	private int mOldSpeed;
	private int mCornering;
	private final int originalCornering;
	private int mOldCornering;
	private int mReliability;

	/**
	 * The primary colour is stored as three floats, and getPrimaryColor builds a new opaque Color
	 * from them on each call, so any alpha passed in is not kept.
	 */
	private float mRed;
	private float mGreen;
	private float mBlue;
	/**
	 * Copy of the primary colour taken at construction; setColor does not change it.
	 */
	private final BeelineColor originalColor;
	private BeelineColor secondColor;
	/**
	 * Counter moved by addDevelopment and removeDevelopment; an upgrade is offered at exactly 2
	 * and a downgrade at exactly -2.
	 */
	private int mDevelopment;

	private Vector<Email> mEmails;

	private String mName;
	private String mOriginalName;

	private int mPosition;

	/**
	 * The positions a team must achieve each season. mTeamSeasonTargets(0) is
	 * the target for the first season.
	 */
	private HashMap<Integer, Integer> mTeamSeasonTargets;

	private Sponsor mCurrentSponsor;
	private Sponsor mNextSponsor;

	/**
	 * Development objects for the teams car.
	 */
	private Development mSpeedDevelopment;
	private Development mCorneringDevelopment;
	private Development mReliabilityDevelopment;
	private NextCarDevelopment mNextCarDevelopment;

	private int mNextCar = NEXT_CAR_START;

	private int mCoins;
	/**
	 * Coin count saved by setBackupDevelopmentValues and written back by restoreBackup.
	 */
	private int mBackUpCoins;

	/**
	 * Position used for the team before any season results exist.
	 */
	private int mFirstSeasonPosition;

	private Random mRandom = new Random();

	public Team() {
		// Default team: null nation, empty name, two seats, zero statistics and all colour
		// channels 0, which gives opaque black with a white second colour.
		this(null, "", 0, 2, 0, 0, 0, 0, 0, 0);
	}

	@Deprecated
	public Team(Nation nation, String name, int firstSeasonPosition, int teamSize, int speed, int cornering,
			int reliability, int red, int green, int blue) {
		// Scales 0–255 channel values to the 0–1 floats Color expects; for example, red 255
		// becomes 1.0 and 51 becomes 0.2.
		this(nation, name, firstSeasonPosition, teamSize, speed, cornering, reliability, new Color(red / 255f,
				green / 255f, blue / 255f, 1), Color.WHITE);
	}

	public Team(Nation nation, String name, int firstSeasonPosition, int teamSize, int speed, int cornering,
			int reliability, Color primaryColor, Color secondColor) {
		mNation = nation;
		mDevelopment = 0;

		mEmails = new Vector<Email>();

		mName = name;
		mOriginalName = name;
		mTeamSize = teamSize;
		mDrivers = new Driver[teamSize];
		mDriversNew = new Driver[teamSize];

		mSpeed = speed;
		originalSpeed = speed;
		mOldSpeed = speed;
		mCornering = cornering;
		originalCornering = cornering;
		mOldCornering = cornering;
		mReliability = reliability;

		mRed = primaryColor.r;
		mGreen = primaryColor.g;
		mBlue = primaryColor.b;
		// This works only because mRed, mGreen and mBlue are already assigned above.
		this.originalColor = new BeelineColor(this.getPrimaryColor());

		this.secondColor = new BeelineColor(secondColor);

		mTeamSeasonTargets = new HashMap<Integer, Integer>();
		mFirstSeasonPosition = firstSeasonPosition;

		mSpeedDevelopment = new Development(this, "Speed") {
			private static final long serialVersionUID = 0L;

			@Override
			public void setValue(int value) {
				mSpeed = value;

				// Reaches the game model through driver 0, so that seat must be filled whenever
				// development sets a value.
				TeamUtils.refreshRaceTargetEmails(Team.this.mDrivers[0].getGameModel());
			}

			@Override
			public int getValue() {
				return mSpeed;
			}
		};
		mCorneringDevelopment = new Development(this, "Cornering") {
			private static final long serialVersionUID = 0L;

			@Override
			public void setValue(int value) {
				mCornering = value;

				TeamUtils.refreshRaceTargetEmails(Team.this.mDrivers[0].getGameModel());
			}

			@Override
			public int getValue() {
				return mCornering;
			}
		};
		// Reliability is the only development that passes the extra 0.25f argument to Development.
		mReliabilityDevelopment = new Development(this, "Reliability", 0.25f) {
			private static final long serialVersionUID = 0L;

			@Override
			public void setValue(int value) {
				mReliability = value;

				TeamUtils.refreshRaceTargetEmails(Team.this.mDrivers[0].getGameModel());
			}

			@Override
			public int getValue() {
				return mReliability;
			}
		};
		mNextCarDevelopment = new NextCarDevelopment(this, "Next Seasons Car Development Progress") {
			private static final long serialVersionUID = 0L;

			@Override
			public void setValue(int value) {
				// Reaching the maximum submits the exceptional achievement, but only for the
				// user's team (matched by name); the value is stored in every case.
				if (value == this.getMaxValue()) {
					if (Team.this.equals(Team.this.getDriver(0).getGameModel().getUserTeam())) {
						Team.this.getDriver(0).getGameModel().getGameActivity().getPlatformUtils().submitAchievementExceptional();
					}
				}
				mNextCar = value;
			}

			@Override
			public int getValue() {
				return mNextCar;
			}
		};

		// This must run after all four development objects above exist, because it calls raceReset
		// on each of them.
		raceResetDevelopmentValues();
	}

	/**
	 * Sets the driver's team first, then places the driver in the first null seat; if every seat
	 * is taken, the driver is not stored even though its team was set.
	 */
	public void addDriver(Driver driver) {
		driver.setTeam(this);

		boolean added = false;
		for (int i = 0; i < mDrivers.length && !added; i++) {
			if (mDrivers[i] == null) {
				mDrivers[i] = driver;
				added = true;
			}
		}
	}

	/**
	 * Returns the teams nation.
	 * 
	 * @return
	 */
	public Nation getNation() {
		return mNation;
	}

	/**
	 * Returns the amount of cars this team has in a season.
	 * 
	 * @return
	 */
	public int getTeamSize() {
		return mTeamSize;
	}

	/**
	 * Allows access to the teams drivers.
	 * 
	 * @param id
	 * @return
	 */
	public Driver getDriver(int id) {
		// id indexes mDrivers directly, so valid values run from 0 to teamSize - 1.
		return mDrivers[id];
	}

	public int getSpeed() {
		return mSpeed;
	}

	public int getCornering() {
		return mCornering;
	}

	public int getReliability() {
		return mReliability;
	}

	@Deprecated
	public org.andengine.color.Color getColor() {
		return new org.andengine.color.Color(mRed, mGreen, mBlue);
	}

	public Color getPrimaryColor() {
		return new Color(mRed, mGreen, mBlue, 1);
	}

	public Color getSecondColor() {
		return secondColor.toColor();
	}

	@Override
	public String getName() {
		return mName;
	}

	public void addEmail(Email email) {
		mEmails.add(email);
	}

	public void addEmail(Email email, GameModel gameModel) {
		// Stores the email only when this team is the user's team, which equals decides by name.
		if (this.equals(gameModel.getUserTeam())) {
			mEmails.add(email);
		}
	}

	public Vector<Email> getEmails() {
		return mEmails;
	}

	public void addDevelopment() {
		mDevelopment++;
	}

	public void removeDevelopment() {
		mDevelopment--;
	}

	public void setSpeed(int speed) {
		this.mSpeed = speed;
	}

	public void setCornering(int cornering) {
		this.mCornering = cornering;
	}

	public void setReliability(int reliability) {
		this.mReliability = reliability;
	}

	public void addSpeed(int speed) {
		mSpeed += speed;
	}

	public void addCornering(int cornering) {
		mCornering += cornering;
	}

	public int getDevelopment() {
		return mDevelopment;
	}

	/**
	 * Clears new-driver slots 0 and 1, which needs at least two seats. It then season-resets every
	 * development, snapshots them with the coins as the backup, and sets mNextCar straight to
	 * NEXT_CAR_START, bypassing the NextCarDevelopment setter and its achievement check.
	 */
	public void resetDevelopment() {
		mDriversNew[0] = null;
		mDriversNew[1] = null;
		mSpeedDevelopment.seasonReset();
		mCorneringDevelopment.seasonReset();
		mReliabilityDevelopment.seasonReset();
		mNextCarDevelopment.seasonReset();
		setBackupDevelopmentValues();
		mNextCar = NEXT_CAR_START;
	}

	/**
	 * Loops through the teams emails and returns the amount that have not been
	 * read.
	 * 
	 * @return
	 */
	public int getUnreadEmailsSize() {
		int total = 0;
		for (Email email : mEmails) {
			if (!email.getRead()) {
				total++;
			}
		}
		return total;
	}

	/**
	 * Returns a performance factor based on the average performance of the
	 * teams two cars.
	 * 
	 * @return
	 */
	public float getTeamAndDriverRaceSpeedFactor() {
		// Takes the plain mean of seats 0 and 1, so both seats must be filled.
		return (getDriver(0).getTeamAndDriverRaceSpeedFactor() + getDriver(1).getTeamAndDriverRaceSpeedFactor()) / 2;
	}

	/**
	 * Sets the target position for the given season.
	 * 
	 * @param season
	 * @param target
	 */
	public void setSeasonTarget(int season, int target) {
		mTeamSeasonTargets.put(season, target);
	}

	/**
	 * Returns the teams target set at the beginning of the latest season.
	 * 
	 * @return
	 */
	public int getSeasonTarget() {
		// Returns 0 with no targets. Otherwise it reads key size - 1, so targets must sit under
		// consecutive season keys from 0; for example, keys 0, 1 and 2 return the season 2 target.
		if (mTeamSeasonTargets.size() == 0) {
			return 0;
		}
		return mTeamSeasonTargets.get(mTeamSeasonTargets.size() - 1);
	}

	/**
	 * Returns a given years team target.
	 * 
	 * @param season
	 * @return
	 */
	public int getSeasonTarget(int season) {
		// The map value is unboxed, so a season with no stored target throws a
		// NullPointerException.
		return mTeamSeasonTargets.get(season);
	}

	/**
	 * Returns the total points scored by this team this season
	 * 
	 * @return
	 */
	public int getPoints() {
		return getDriver(0).getPoints() + getDriver(1).getPoints();
	}

	/**
	 * Returns the total wins scored by this team this season
	 * 
	 * @return
	 */
	public int getWins() {
		return getDriver(0).getWins() + getDriver(1).getWins();
	}

	@Override
	public int compareTo(Team team2) {
		if (getPoints() > team2.getPoints()) {
			return -1;
		}
		if (getPoints() < team2.getPoints()) {
			return 1;
		}
		if (getTotalPositions() < team2.getTotalPositions()) {
			return -1;
		}
		if (getTotalPositions() > team2.getTotalPositions()) {
			return 1;
		}
		if (getSeasonTarget() < team2.getSeasonTarget()) {
			return -1;
		}
		if (getSeasonTarget() > team2.getSeasonTarget()) {
			return 1;
		}
		if (getWins() > team2.getWins()) {
			return -1;
		}
		if (getWins() < team2.getWins()) {
			return 1;
		}
		return 1;
	}

	public int getTotalPositions() {
		return getDriver(0).getTotalPositions() + getDriver(1).getTotalPositions();
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	public int getPosition() {
		return mPosition;
	}

	public int getOldSpeed() {
		return mOldSpeed;
	}

	public int getOldCornering() {
		return mOldCornering;
	}

	public void reset() {
		// resetDevelopment runs first, so the backup it takes holds the coins from before they are
		// zeroed on the next line.
		resetDevelopment();
		mCoins = 0;
		// The next sponsor must be promoted before its slot is cleared; passing null sends no
		// email.
		setCurrentSponsor(getNextSponsor());
		setNextSponsor(null, null);
		mEmails = new Vector<Email>();
	}

	public boolean isUpgradeAvailable() {
		return mDevelopment == 2;
	}

	public boolean isDowngradeAvailable() {
		return mDevelopment == -2;
	}

	/**
	 * Weights speed and cornering and divides by 20. With the default weights of 10 and 10 this is
	 * their plain mean: speed 80 and cornering 60 give (800 + 600) / 20 = 70.
	 */
	public float getTeamRaceSpeedFactor(boolean totalQualifying, int speedWeighting, int corneringWeighting) {
		float speedValue = (totalQualifying ? getOldSpeed() : getSpeed()) * speedWeighting;
		float corneringValue = (totalQualifying ? getOldCornering() : getCornering()) * corneringWeighting;
		return (speedValue + corneringValue) / 20.0f;
	}

	public float getTeamRaceSpeedFactor(boolean total) {
		return getTeamRaceSpeedFactor(total, 10, 10);
	}

	public Driver[] getDrivers() {
		return mDrivers;
	}

	public int getDriverIndex(Driver driver) {
		// Any driver other than the one in seat 0, including one not in this team, yields 1.
		return mDrivers[0].equals(driver) ? 0 : 1;
	}

	public void setDriverIndex(Driver driver, int index) {
		mDrivers[index] = driver;
	}

	public Driver[] getDriversNew() {
		return mDriversNew;
	}

	public int getDriverNewIndex(Driver driver) {
		return mDriversNew[0].equals(driver) ? 0 : 1;
	}

	public void setDriverNewIndex(Driver driver, int index) {
		this.mDriversNew[index] = driver;
	}

	public void setOldSpeed(int oSpeed) {
		this.mOldSpeed = oSpeed;
	}

	public void setOldCornering(int oCornering) {
		this.mOldCornering = oCornering;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		// Teams are equal when their names match, so renaming with setName changes which teams
		// compare equal.
		if (obj instanceof Team) {
			Team team2 = ((Team) obj);
			return getName().equals(team2.getName());
		} else {
			return false;
		}
	}

	@Override
	public void clear() {
		mDrivers = null;
		mEmails = null;
		mSpeedDevelopment = null;
		mCorneringDevelopment = null;
		mReliabilityDevelopment = null;
		mNextCarDevelopment = null;
	}

	public void setManager(Manager manager) {
		mManager = manager;
	}

	public Manager getManager() {
		return mManager;
	}

	/**
	 * Returns the teams coin count.
	 * 
	 * @return
	 */
	public int getCoins() {
		return mCoins;
	}

	public void setCoins(int coins) {
		mCoins = coins;
	}

	public Development getSpeedDevelopment() {
		return mSpeedDevelopment;
	}

	public Development getCorneringDevelopment() {
		return mCorneringDevelopment;
	}

	public Development getReliabilityDevelopment() {
		return mReliabilityDevelopment;
	}

	public NextCarDevelopment getNextCarDevelopment() {
		return mNextCarDevelopment;
	}

	public int getFundingCoins(GameModel gameModel, int season) {
		// Funding depends on the position from two seasons before the given one. For season 1 that
		// index is -1, which yields mFirstSeasonPosition.
		return CoinUtils.getFunding(privateGetTeamPosition(gameModel, season - 2), gameModel
				.getTeams().length);
	}

	public int getTeamPosition(GameModel gameModel, int season) {
		return privateGetTeamPosition(gameModel, season - 2);
	}

	/**
	 * Returns the teams final position in the given season, or the first
	 * season position when the season is -1.
	 */
	private int privateGetTeamPosition(GameModel gameModel, int season) {
		if (season == -1) {
			return mFirstSeasonPosition;
		}
		// Sorts with TeamSeason's own ordering and returns this team's 1-based index in the sorted
		// list; if the team is absent, the result stays 1.
		ArrayList<TeamSeason> list = RacingUtils.getTeamSeasons(gameModel, season);
		Collections.sort(list);
		int value = 1;
		for (int i = 0; i < list.size(); i++) {
			TeamSeason teamSeason = list.get(i);
			if (teamSeason.getTeam().equals(this)) {
				value = i + 1;
			}
		}
		return value;
	}

	public int getFirstSeasonPosition() {
		return mFirstSeasonPosition;
	}

	public Random getRandom() {
		return mRandom;
	}

	public void raceResetDevelopmentValues() {
		mSpeedDevelopment.raceReset();
		mCorneringDevelopment.raceReset();
		mReliabilityDevelopment.raceReset();
		mNextCarDevelopment.raceReset();
	}

	/**
	 * restoreBackup returns to this snapshot; resetDevelopment takes one after its season reset.
	 */
	public void setBackupDevelopmentValues() {
		mSpeedDevelopment.backUp();
		mCorneringDevelopment.backUp();
		mReliabilityDevelopment.backUp();
		mNextCarDevelopment.backUp();
		mBackUpCoins = mCoins;
	}

	public void restoreBackup() {
		mSpeedDevelopment.restoreBackUp();
		mCorneringDevelopment.restoreBackUp();
		mReliabilityDevelopment.restoreBackUp();
		mNextCarDevelopment.restoreBackUp();
		mCoins = mBackUpCoins;
	}

	@Override
	public void setName(String name) {
		mName = name;
	}

	/**
	 * Sets the teams primary color.
	 */
	public void setColor(Color color) {
		// Copies only r, g and b, so alpha is dropped and originalColor keeps the construction
		// colour.
		mRed = color.r;
		mGreen = color.g;
		mBlue = color.b;
	}

	public void setSecondColor(Color color) {
		this.secondColor = new BeelineColor(color);
	}

	public void setNation(Nation nation) {
		this.mNation = nation;
	}

	/**
	 * Sets the position used for the team before any season results exist.
	 * 
	 * @param position
	 */
	public void setFirstSeasonPosition(int position) {
		this.mFirstSeasonPosition = position;
	}

	/**
	 * Returns the name the team was created with.
	 * 
	 * @return
	 */
	@Override
	public String getOriginalName() {
		return mOriginalName;
	}

	@Override
	public String toString() {
		return mName;
	}

	public void setCurrentSponsor(Sponsor currentSponsor) {
		this.mCurrentSponsor = currentSponsor;
	}

	public void setNextSponsor(GameModel gameModel, Sponsor nextSponsor) {
		this.mNextSponsor = nextSponsor;
		// A non-null sponsor sends the next-sponsor email using gameModel. Passing null, as reset
		// does, only clears the slot, so gameModel may be null in that case.
		if (this.mNextSponsor != null) {
			SponsorUtils.sendNextSponsorEmail(gameModel, this);
		}
	}

	/**
	 * This is the sponsor of the current season.
	 * 
	 * @return
	 */
	public Sponsor getCurrentSponsor() {
		return mCurrentSponsor;
	}

	/**
	 * This is the sponsor that becomes the current sponsor on reset.
	 * 
	 * @return
	 */
	public Sponsor getNextSponsor() {
		return mNextSponsor;
	}

	public int getOriginalCornering() {
		return originalCornering;
	}

	public int getOriginalSpeed() {
		return originalSpeed;
	}

	public BeelineColor getOriginalColor() {
		return originalColor;
	}
}
