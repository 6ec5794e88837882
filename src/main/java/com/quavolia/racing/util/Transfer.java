/*
 * Records a driver move: the driver, the team joined and the team left, set by the constructor.
 */
package com.quavolia.racing.util;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.Team;

public class Transfer {
	public Driver mDriver;
	public Team mNewTeam, mOldTeam;
	public Transfer(Driver driver, Team newTeam, Team oldTeam) {
		mDriver = driver;
		mNewTeam = newTeam;
		mOldTeam = oldTeam;
	}
}
