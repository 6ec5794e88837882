/*
 * Submits end-of-season achievements, leaderboard scores and championship counts for the user's
 * team through the platform utilities.
 */
package com.quavolia.racing.util;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;

import mozandroid.util.Log;

public class GooglePlayUtils {

	public static void runEndOfGooglePlayServices(GameModel game) {

		// Only the highest threshold reached is submitted: season 12 gives Marathon alone, and
		// seasons below 1 give nothing.
		if (game.getSeason() >= 100) {
			game.getGameActivity().getPlatformUtils().submitAchievementUltraMarathon();
		} else if (game.getSeason() >= 10) {
			game.getGameActivity().getPlatformUtils().submitAchievementMarathon();
		} else if (game.getSeason() >= 1) {
			game.getGameActivity().getPlatformUtils().submitAchievementBabySteps();
		}

		// The speed factor is scaled by 10 and truncated by the cast below, so 8.37 becomes 83.
		float rawScore = game.getUserTeam().getTeamRaceSpeedFactor(false) * 10;

		// Best car
		Log.i("best car score", "" + rawScore);
		game.getGameActivity().getPlatformUtils().submitScoreBestCar((long) rawScore);

		// Drivers champs
		boolean driversChampion = false;

        // The flag only records whether any user-team driver finished first, so the drivers'
        // championship count rises by at most 1 per call.
        for (Driver d : game.getDrivers()) {
			if (d.getPosition() == 1 && d.getTeam().equals(game.getUserTeam())) {
				driversChampion = true;
			}
		}

		if (driversChampion) {
			game.getGameActivity().getPlatformUtils().submitIncrementalScoreMostDriversChamps(1);
		}

		// most points and champs
		for (Team t : game.getTeams()) {
			// Only the user's team is acted on; its points are submitted every time, and the
			// constructors' count rises by 1 only for first place.
			if (t.equals(game.getUserTeam())) {
				// points
				game.getGameActivity().getPlatformUtils().submitScoreMostPointsSeason(t.getPoints());

				// constructors champs
				if (t.getPosition() == 1) {
					game.getGameActivity().getPlatformUtils().submitIncrementalScoreConstructChamps(1);
				}
			}
		}
	}
}
