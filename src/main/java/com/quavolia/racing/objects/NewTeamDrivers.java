/*
 * Per-team record of the current drivers (mOD1, mOD2) and the chosen new drivers (mND1, mND2) with
 * each new seat's salary and contract length. NegotiateProcess fills it in and copyDrivers applies
 * it.
 */
package com.quavolia.racing.objects;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.Team;

import java.util.ArrayList;

public class NewTeamDrivers {
	public ArrayList<Driver> mDrivers;
	public Driver mOD1;
	public Driver mOD2;
	public Driver mND1;
	public Driver mND2;
	public Team mTeam;
	public int mD1salary;
	public int mD2salary;
	public int mD1contract;
	public int mD2contract;
}
