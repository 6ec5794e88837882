/*
 * Records one driver's results for one season so standings and history can be built from it.
 * Per-race results and targets are kept in maps keyed by race index. Each statistic getter
 * recomputes its total from the race map on every call. compress() freezes those totals into
 * fields and drops both maps. After that the getters return the frozen values, the map getters
 * return null, addTarget does nothing and getTarget returns 0.
 */
package com.quavolia.racing.gamemodel;

import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.util.RacingUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class DriverSeason implements Serializable, Comparable<DriverSeason> {

	private static final long serialVersionUID = 0;

	private GameModel mGM;
	private int mSeason;
	private Team mT;

	private boolean mCompressed = false;
	private int mPoints;
	private int mWins;
	private int mTotalPositions;
	private int mPoles;
	private int mTotalRaces;

	private Driver mD;

	/**
	 * Target per race, keyed by the value of Race.getIndex().
	 */
	private HashMap<Integer, Integer> mTargets;

	/**
	 * Results keyed by race index; the map's size is the number of races recorded.
	 */
	private HashMap<Integer, DriverSeasonRace> mDriverSeasonRaces;

	private boolean mIsUserTeam;

	/**
	 * Stores a clone of the driver rather than the live object and takes the season number from
	 * the game model; the user-team flag is true when the driver's team equals the game model's
	 * user team.
	 */
	public DriverSeason(Driver driver, GameModel gm) {

		if (gm != null) {
			try {
				mD = (Driver) driver.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}

			mSeason = gm.getSeason();
		}

		mGM = gm;

		mTargets = new HashMap<>();
		mDriverSeasonRaces = new HashMap<>();

		if (gm == null) {
			mIsUserTeam = false;
		} else {
			mIsUserTeam = gm.getUserTeam().equals(driver.getTeam());
		}
	}

	/**
	 * Each total is read through its getter while mCompressed is still false, so it is computed
	 * from the maps before they are set to null; the flag is set last, and a second call does
	 * nothing.
	 */
	public void compress() {

		if (!mCompressed) {
			mPoints = getPoints();
			mWins = getWins();
			mTotalPositions = getTotalPositions();
			mPoles = getPoles();
			mTotalRaces = mDriverSeasonRaces.size();
			mDriverSeasonRaces = null;
			mTargets = null;
			mCompressed = true;
		}
	}

	public boolean isUserTeam() {
		return mIsUserTeam;
	}

	public int getPoints() {

		if (!mCompressed) {
			int points = 0;

			Iterator<Integer> it = mDriverSeasonRaces.keySet().iterator();
			while (it.hasNext()) {
				int index = it.next();
				int racePosition = mDriverSeasonRaces.get(index).racePosition;

				// The race index is passed along with the finishing position, so points for the
				// same position can depend on the race.
				points += RacingUtils.getPoints(mGM.getSeasonSet(), racePosition, index);
			}

			return points;
		} else {
			return mPoints;
		}
	}

	public int getWins() {

		if (!mCompressed) {
			int wins = 0;

			Iterator<Integer> it = mDriverSeasonRaces.keySet().iterator();
			while (it.hasNext()) {
				int index = it.next();
				int pos = mDriverSeasonRaces.get(index).racePosition;
				if (pos == 1) {
					wins++;
				}
			}

			return wins;
		} else {
			return mWins;
		}
	}

	public int getSeason() {
		return mSeason;
	}

	public HashMap<Integer, Integer> getTargets() {
		return mTargets;
	}

	public HashMap<Integer, DriverSeasonRace> getDriverSeasonRaces() {
		return mDriverSeasonRaces;
	}

	public void addTarget(Race race, int target) {
		if (!mCompressed) {
			mTargets.put(race.getIndex(), target);
		}
	}

	public int getTarget(Race race) {
		if (!mCompressed) {
			return mTargets.get(race.getIndex());
		} else {
			return 0;
		}
	}

	public Driver getDriver() {
		return mD;
	}

	/**
	 * Orders by points, then wins, then a lower sum of positions, and a negative result means a
	 * better standing, so an ascending sort lists the leader first. Example: both on 25 points and
	 * 1 win, with position totals of 5 against 7, gives -1 for the first.
	 */
	@Override
	public int compareTo(DriverSeason other) {

		if (getPoints() > other.getPoints()) {
			return -1;
		} else if (getPoints() < other.getPoints()) {
			return 1;
		} else {
			if (getWins() > other.getWins()) {
				return -1;
			} else if (getWins() < other.getWins()) {
				return 1;
			} else {
				if (getTotalPositions() < other.getTotalPositions()) {
					return -1;
				} else if (getTotalPositions() > other.getTotalPositions()) {
					return 1;
				} else {
					return 0;
				}
			}
		}
	}

	// TRANSFER SEASONS

	public Team getTeam() {
		return mT;
	}

	public void setTeam(Team team) {
		try {
			mT = (Team) team.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		mIsUserTeam = team.getDriver(0).getGameModel().getUserTeam().equals(team);

		mD.clear();
		mT.clear();
	}

	// END TRANSFER SEASONS

	public int getTotalPositions() {
		if (!mCompressed) {
			int totalPositions = 0;
			Iterator<Integer> it = getDriverSeasonRaces().keySet().iterator();
			while (it.hasNext()) {
				int index = it.next();
				// A race position of -1 is left out of the sum.
				if (getDriverSeasonRaces().get(index).racePosition != -1) {
					totalPositions += getDriverSeasonRaces().get(index).racePosition;
				}
			}

			return totalPositions;
		} else {
			return mTotalPositions;
		}
	}

	public int getPoles() {

		if (!mCompressed) {
			int poles = 0;
			Iterator<Integer> it = getDriverSeasonRaces().keySet().iterator();
			while (it.hasNext()) {
				int index = it.next();
				if (getDriverSeasonRaces().get(index).qualifyingPosition == 1) {
					poles++;
				}
			}

			return poles;
		} else {
			return mPoles;
		}
	}

	public boolean isCompressed() {
		return mCompressed;
	}

	public int getTotalRaces() {

		if (!mCompressed) {
			return getDriverSeasonRaces().size();
		} else {
			return mTotalRaces;
		}
	}
}
