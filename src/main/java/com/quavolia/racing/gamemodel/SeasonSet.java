package com.quavolia.racing.gamemodel;

import java.io.Serializable;

/**
 * The season a new game starts in. It selects the teams, drivers, calendar and starting sponsors
 * (GameData) and the points table (RacingUtils.getPoints). Declared in chronological order with
 * Season2021, the default season, last: the season selector starts on the last value.
 * The constant names are saved with the game, so they must not change.
 */
public enum SeasonSet implements Serializable {

	/**
	 * The second number is the full calendar's race count. It must be at least MIN_SEASON_LENGTH,
	 * or getSeasonLengths gets an empty or negative size.
	 */
	Season1993(1993, 16),
	Season2015(2015, 19),
	Season2016(2016, 21),
	Season2017(2017, 20),
	Season2018(2018, 21),
	Season2019(2019, 21),
	Season2020(2020, 22),
	Season2021(2021, 23);

	/**
	 * The shortest season offered. The rule change is planned at about a third of the season,
	 * which never happens in a season of 4 races or fewer.
	 */
	private static final int MIN_SEASON_LENGTH = 5;

	private static final long serialVersionUID = 0;

	private int mYear;
	private int mRaces;

	private SeasonSet(int year, int races) {
		mYear = year;
		mRaces = races;
	}

	/**
	 * The year of the game's first season.
	 */
	public int getYear() {
		return mYear;
	}

	/**
	 * The season lengths offered, ascending from 5 races to the full calendar, so the last
	 * (the selector's default) is the full calendar. The full calendar must equal the number of
	 * races GameData.loadRaces builds for this season.
	 */
	public Integer[] getSeasonLengths() {
		// One entry per length from 5 to the full calendar, e.g. 23 races gives 19 entries (5..23)
		// and 16 races gives 12 (5..16).
		Integer[] lengths = new Integer[mRaces - MIN_SEASON_LENGTH + 1];
		for (int i = 0; i < lengths.length; i++) {
			lengths[i] = MIN_SEASON_LENGTH + i;
		}
		return lengths;
	}

	/**
	 * Scales the retirement roll after a spin; larger means fewer retirements. 1 is neutral.
	 */
	public float getRetirementFactor() {
		// All seasons return the neutral value, so the chosen season does not change incident
		// rates.
		return 1f;
	}

	/**
	 * Scales the safety car roll after a retirement; larger means fewer safety cars. 1 is neutral.
	 */
	public float getSafetyCarFactor() {
		return 1f;
	}

	/**
	 * Scales the spin roll; larger means fewer spins. 1 is neutral.
	 */
	public float getSpinFactor() {
		return 1f;
	}

}
