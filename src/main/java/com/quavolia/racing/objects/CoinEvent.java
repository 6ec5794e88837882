/*
 * Defines the fixed catalogue of coin-earning and coin-costing events, each with a display name,
 * an explanatory description and a coin amount. Callers read the amount through getCoins or one of
 * the two string helpers, which format it through CoinUtils. The amount is mutable through
 * setCoins while the name and description are set once at construction.
 */
package com.quavolia.racing.objects;

import com.quavolia.racing.util.CoinUtils;

public enum CoinEvent {
	/**
	 * Amounts are signed, so a missed target such as the one below carries -20 and counts as a
	 * cost, not a reward.
	 */
	RACE_TARGET_EXCEEDED("Race Target Exceeded", "The targets set in your pre-race email were exceeded", 20),
	RACE_TARGET_MISSED("Race Target Missed", "The targets set in your pre-race email were not met", -20),
	RACE_PODIUM("Race Podium", "One of your drivers appeared on the podium", 3),
	RACE_WIN("Race Win", "One of your drivers won the race!", 5),
	RACE_ONE_TWO("One-Two Finish", "Your drivers placed 1st and 2nd in the race!", 10),
	/**
	 * Entries built with the two-argument constructor, such as this one, start with 0 coins until
	 * setCoins assigns an amount.
	 */
	PRIZE_FUNDING("Last Season Prize Money", "You receive funding each race depending on your final position in the Constructors Championship the previous season.  See the Standings tab for details."),
	DRIVER_SALARIES("Driver Salaries", "Each race you pay your drivers salaries, see the Overview tab for more details."),
	SEASON_TARGET_MISSED("Season Target Missed", "You finished below your team Constructors Championship target position set in your pre-season emails.", 0),
	SEASON_TARGET_MET("Season Target Met", "You matched your team Constructors Championship target position set in your pre-season emails.", 100),
	SEASON_TARGET_EXCEEDED("Season Target Exceeded", "You finished above your team Constructors Championship target position set in your pre-season emails.", 200),
	SEASON_CONSTRUCTORS("1st Constructors Championship", "Your team won the Constructors Championship!", 30),
	SEASON_CONSTRUCTORS_RUNNER("2nd Constructors Championship", "Your team was runner up in the Constructors Championship!", 15),
	SEASON_DRIVERS("1st Drivers Championship", "One of your drivers won the Drivers Championship!", 30),
	SEASON_DRIVERS_RUNNER("2nd Drivers Championship", "One of your drivers was runner up in the Drivers Championship!", 15),
	SPONSOR("Sponsor Deal", "Your current sponsors pay you each race as part of your deal, sign another sponsor to be ready for next season!");
	
	private int mCoins;
	private String mName;
	private String mDescription;

	/**
	 * Delegates with a coin amount of 0, which makes PRIZE_FUNDING, DRIVER_SALARIES and SPONSOR
	 * start at zero.
	 */
	private CoinEvent(String name, String description) {
		this(name, description, 0);
	}
	
	private CoinEvent(String name, String description, int coins) {
		setName(name);
		this.mDescription = description;
		setCoins(coins);
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public int getCoins() {
		return mCoins;
	}

	/**
	 * Enum constants are single shared instances, so a value set here is seen by every later
	 * reader of that constant for the rest of the run.
	 */
	public void setCoins(int coins) {
		this.mCoins = coins;
	}
	
	public String getCoinsString() {
		return CoinUtils.getCoinsString(getCoins());
	}
	
	/**
	 * Appends the event name to the formatted amount, e.g. RACE_WIN gives the CoinUtils text for 5
	 * followed by " Coins - Race Win".
	 */
	public String getCoinsExtendedString() {
		return getCoinsString() + " Coins - " + getName();
	}

	public String getDescription() {
		return mDescription;
	}

}
