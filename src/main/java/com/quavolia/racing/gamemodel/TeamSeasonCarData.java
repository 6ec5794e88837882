/*
 * Records one team's car figures for a season under the team's name: speed and cornering before
 * the season, at its end, and the parts attributed to car development and to rules. The
 * constructor sets only the name and the previous values. The three other pairs stay 0 until their
 * setters run, so a reader must set them before using them.
 */
package com.quavolia.racing.gamemodel;

import java.io.Serializable;

public class TeamSeasonCarData implements Serializable {
	private static final long serialVersionUID = 1496648749929725691L;

	/**
	 * Held as a String, so serializing a record does not pull in a Team object.
	 */
	private String teamName;
	
	private int previousSpeed;
	private int previousCornering;
	
	private int endOfSeasonSpeed;
	private int endOfSeasonCornering;
	
	private int carDevSpeed;
	private int carDevCornering;
	
	private int rulesSpeed;
	private int rulesCornering;
	
	public TeamSeasonCarData(String teamName, int previousSpeed, int previousCornering) {
		this.teamName = teamName;
		this.previousSpeed = previousSpeed;
		this.previousCornering = previousCornering;
	}

	public String getTeamName() {
		return teamName;
	}

	public int getPreviousSpeed() {
		return previousSpeed;
	}

	public int getPreviousCornering() {
		return previousCornering;
	}

	public int getCarDevSpeed() {
		return carDevSpeed;
	}

	public int getCarDevCornering() {
		return carDevCornering;
	}

	public int getRulesSpeed() {
		return rulesSpeed;
	}

	public int getRulesCornering() {
		return rulesCornering;
	}

	public void setCarDevSpeed(int carDevSpeed) {
		this.carDevSpeed = carDevSpeed;
	}

	public void setCarDevCornering(int carDevCornering) {
		this.carDevCornering = carDevCornering;
	}

	public void setRulesSpeed(int rulesSpeed) {
		this.rulesSpeed = rulesSpeed;
	}

	public void setRulesCornering(int rulesCornering) {
		this.rulesCornering = rulesCornering;
	}

	public int getEndOfSeasonSpeed() {
		return endOfSeasonSpeed;
	}

	public void setEndOfSeasonSpeed(int endOfSeasonSpeed) {
		this.endOfSeasonSpeed = endOfSeasonSpeed;
	}

	public int getEndOfSeasonCornering() {
		return endOfSeasonCornering;
	}

	public void setEndOfSeasonCornering(int endOfSeasonCornering) {
		this.endOfSeasonCornering = endOfSeasonCornering;
	}
}
