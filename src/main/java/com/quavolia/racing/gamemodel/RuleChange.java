package com.quavolia.racing.gamemodel;

import java.io.Serializable;

/**
 * Size of next season's rule change, planned during the season (RacingUtils.sendRuleChangeEmails)
 * and applied to every team's speed and cornering at the season reset (TeamUtils.developCars).
 */
public enum RuleChange implements Serializable {

	/**
	 * Strength rises by 2 a step, so a sweeping change can move a 0-20 stat by up to 6 either way.
	 */
	SMALL("Minor", 2),
	MEDIUM("Moderate", 4),
	LARGE("Sweeping", 6);

	/**
	 * Enum constants serialise by name, so this value plays no part; renaming a constant breaks
	 * saves that hold it.
	 */
	private static final long serialVersionUID = 0;

	private String mName;
	private int mStrength;

	private RuleChange(String name, int strength) {
		mName = name;
		mStrength = strength;
	}

	/**
	 * Capitalised, used in email titles, e.g. "2022 Minor rule changes".
	 */
	public String getName() {
		return mName;
	}

	/**
	 * The largest swing, up or down, the rule change gives a team's speed or cornering (0-20 stats).
	 */
	public int getStrength() {
		return mStrength;
	}

}
