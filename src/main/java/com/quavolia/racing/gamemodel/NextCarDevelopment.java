/*
 * Maps a next-car development level to a coin limit and a label, and starts every season back at
 * level 0.
 */
package com.quavolia.racing.gamemodel;

public abstract class NextCarDevelopment extends Development {

	private static final long serialVersionUID = 0L;
	
	public NextCarDevelopment(Team t, String name) {
		super(t, name);
	}
	
	/**
	 * Coin limits per development level, the last entry being the limit once fully developed.
	 */
	public static final int[] COINS = {25, 50, 100, 200, 100000};
	
	public int getLimit(float value) {
		// The float level is rounded first, so 2.6 becomes 3 and gives a limit of 200, while any
		// value rounding to 4 or more gets the last entry.
		int iVal = Math.round(value);
		return iVal == 0 ? COINS[0] : (iVal == 1 ? COINS[1] : (iVal == 2 ? COINS[2] : (iVal == 3 ? COINS[3] : COINS[4])));
	}
	
	public int getLimit() {
		return getLimit(getValue());
	}
	
	public void seasonReset() {
		// The level is cleared before the parent's own season reset runs.
		setValue(0);
		super.seasonReset();
	}
	
	public static String getDescription(int value) {
		return value <= 0 ? "None" : (value >= 4 ? "Exceptional" : (value == 1 ? "Low" : (value == 2 ? "Normal" : (value == 3 ? "High" : ""))));
	}
	
	public boolean isAvailable(GameModel gm) {
		return true;
	}
	
	public int getMaxValue() {
		// Gives 4, the level that getDescription labels "Exceptional".
		return COINS.length - 1;
	}
}
