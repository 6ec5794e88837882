/*
 * Records one serializable customisation of a team for a given season year: the team's original
 * and replacement names, both drivers' original and replacement full and short names, plus new
 * speed, cornering and colour values. All fields are public and filled once by the constructor.
 */
package com.quavolia.racing.objects;

import java.io.Serializable;

import org.beelinelibgdx.util.BeelineColor;

public class CustomName implements Serializable {
	/**
	 * A fixed version id, so saved instances only load back while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 0L;
	public BeelineColor newTeamColor;
	public int mSeasonYear;
	public String mOriginalTeamName;
	public String mNewTeamName;
	public String mOriginalDriverName1;
	public String mOriginalDriverName2;
	public String mOriginalDriverShortName1;
	public String mOriginalDriverShortName2;
	public String mNewDriverName1;
	public String mNewDriverName2;

	public String mNewDriverShortName1;

	public String mNewDriverShortName2;
	/**
	 * The constructor takes primitive speed and cornering values, so these boxed fields are never
	 * null right after construction.
	 */
	public Integer newTeamSpeed;
	public Integer newTeamCornering;
	public CustomName(int seasonYear, String originalTeamName, String newTeamName, String originalDriverName1,
			String originalDriverName2, String originalDriverShortName1, String originalDriverShortName2,
			String newDriverName1, String newDriverName2, String newDriverShortName1, String newDriverShortName2,
				  int speed, int cornering, BeelineColor newTeamColor) {
		mSeasonYear = seasonYear;
		mOriginalTeamName = originalTeamName;
		mNewTeamName = newTeamName;
		this.mOriginalDriverName1 = originalDriverName1;
		this.mOriginalDriverName2 = originalDriverName2;
		this.mOriginalDriverShortName1 = originalDriverShortName1;
		this.mOriginalDriverShortName2 = originalDriverShortName2;
		this.mNewDriverName1 = newDriverName1;
		this.mNewDriverName2 = newDriverName2;
		this.mNewDriverShortName1 = newDriverShortName1;
		this.mNewDriverShortName2 = newDriverShortName2;
		this.newTeamSpeed = speed;
		this.newTeamCornering = cornering;
		this.newTeamColor = newTeamColor;
	}
}
