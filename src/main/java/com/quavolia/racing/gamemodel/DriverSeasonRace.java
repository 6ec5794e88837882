/*
 * Serializable record of one driver's qualifying position, finishing position, fastest lap and
 * retirement for one race, with public fields read directly by DriverSeason.
 */
package com.quavolia.racing.gamemodel;

import java.io.Serializable;

public class DriverSeasonRace implements Serializable {

	private static final long serialVersionUID = 0;

	public int qualifyingPosition;

	public int racePosition;
	public float fastestLap;

	public boolean retired;

	public DriverSeasonRace(int qualifyingPosition, int racePosition, float fastestLap, boolean retired) {
		super();
		this.qualifyingPosition = qualifyingPosition;
		this.racePosition = racePosition;
		this.fastestLap = fastestLap;
		this.retired = retired;
	}
}
