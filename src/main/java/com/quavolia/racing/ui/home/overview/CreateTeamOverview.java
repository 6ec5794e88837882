/*
 * Opens the team overview in create mode (type 2) around a new team that this object owns. The
 * team gets a nation and two new drivers, each linked back to it and put in slots 0 and 1. Only
 * then is it made the current team and passed to setTeam.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverAgeModel;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.ui.race.GameActivity;

import org.andengine.entity.scene.Scene;

public class CreateTeamOverview extends TeamOverview {

	private Team mTeam = new Team();

	public CreateTeamOverview(GameActivity ga, SeasonSet cs, Scene s, Team[] ts) {
		// type 2: create mode
		super(2, ga, cs, s, ts);
		mTeam.setNation(Nation.BRITAIN);

		// Each driver gets its own DriverAgeModel, so the two drivers share no age state.
		Driver d1 = new Driver(ga.getGameModel(), new DriverAgeModel());
		d1.setTeam(mTeam);

		Driver d2 = new Driver(ga.getGameModel(), new DriverAgeModel());
		d2.setTeam(mTeam);

		mTeam.setDriverIndex(d1, 0);
		mTeam.setDriverIndex(d2, 1);

		// The current team is set first so that getCurrentTeam on the next line returns this new
		// team.
		super.setCurrentTeam(mTeam);

		this.setTeam(this.getCurrentTeam());

	}

	@Override
	public void setTeam(Team t) {
		super.setTeam(t);
	}

	/**
	 * This is always the team built in the constructor, even if setTeam is later called with a
	 * different one.
	 */
	public Team getTeam() {
		return mTeam;
	}

}
