/*
 * Holds static helpers for the team side of a season: per-race driver target positions and the
 * pre-race target emails built on them, driver salaries, whether a race target was met, and
 * per-race coin handling. Coin handling adds each team's coin events to its balance and may hand
 * the team to processAI, which puts the coins into current-car development or next-car
 * development. developCars then turns next-car development and a random rule change into
 * next-season car stats. setTeamCustomName applies or clears custom names and spreads the team's
 * current name into every driver's relationship lists.
 */
package com.quavolia.racing.util;

import com.google.common.collect.Lists;
import com.quavolia.racing.gamemodel.Development;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.Email;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.PreRaceTargetsEmail;
import com.quavolia.racing.gamemodel.Relationable;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.gamemodel.TeamSeasonCarData;
import com.quavolia.racing.objects.CoinEvent;
import com.quavolia.racing.objects.CustomName;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.race.GameActivity;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import mozandroid.util.Log;

public class TeamUtils {
	/**
	 * Does nothing once the season is over.
	 */
	public static void refreshRaceTargetEmails (GameModel model) {
		if (model.isSeasonOver()) {
			return;
		}
		final Race race = model.getRaces()[model.getRaceIndex()];
		// Targets are recomputed before any email is refreshed, so the refresh runs against the
		// new targets.
		refreshDriverTargetPositions (model);
		for (int ii = 0; ii < model.getTeams().length; ii++) {
			Team team = model.getTeams()[ii];
			for (Email email : team.getEmails()) {
				// Only the target email for the current race index is refreshed; emails for
				// earlier races are left as they are.
				if (email instanceof PreRaceTargetsEmail
						&& ((PreRaceTargetsEmail)email).getIndex() == model
								.getRaceIndex()) {
					((PreRaceTargetsEmail) email).refreshText(model);
				}
			}
		}
	}

	/**
	 * For every race from the current index onward (none once the season is over), ranks all
	 * drivers and stores each one's rank as that race's target position.
	 */
	public static void refreshDriverTargetPositions (GameModel model) {
		for (Race race : model.getRaces()) {
			if (race.getIndex() >= model.getRaceIndex() && !model.isSeasonOver()) {
				// Sorting a cloned array leaves the order of the model's own driver array
				// untouched.
				final Driver[] drivers = model.getDrivers().clone();
				// Sorts descending by combined team and driver speed factor for this race, with
				// more season points breaking ties.
				Arrays.sort(drivers, new Comparator<Driver>() {
					@Override
					public int compare(final Driver lhs, final Driver rhs) {
						if (rhs.getTeamAndDriverRaceSpeedFactor(race) < lhs
								.getTeamAndDriverRaceSpeedFactor(race)) {
							return -1;
						} else if (rhs.getTeamAndDriverRaceSpeedFactor(race) > lhs
								.getTeamAndDriverRaceSpeedFactor(race)) {
							return 1;
						}
						if (rhs.getPoints() < lhs.getPoints()) {
							return -1;
						} else if (rhs.getPoints() > lhs.getPoints()) {
							return 1;
						}
						return 0;
					}
				});
				for (int ii = 0; ii < drivers.length; ii++) {
					Driver driver = drivers[ii];
					// Ranks start at 1, so with 20 drivers the fastest gets target 1 and the
					// slowest gets target 20.
					driver.addTarget (race, ii + 1);
				}
			}
		}
	}

	/**
	 * Multiplier applied when the driver has a positive relationship with the team, taking 20% off
	 * the salary.
	 */
	public static final float RELATIONSHIP_SALARY_FRACTION = 0.8f;

	/**
	 * Gives zero while age plus yearsFuture is at most 18. Otherwise it returns (max(0, position -
	 * 15)^1.35 + 1) * (1 + greed / 40), so any position up to 15 gives a base of 1. Example:
	 * position 25 and greed 20 give (22.39 + 1) * 1.5 = 35.08, or 28.07 after the relationship
	 * cut. The outer max keeps the result from going below zero.
	 */
	public static float getFloatSalary (Driver driver, Team team, int position,
			int yearsFuture) {
		// Don't pay up to the age of 18
		float salaryComponent = Math
				.max(
						0f,
						(driver.getDriverAgeModel().getAge() + yearsFuture <= 18) ? 0
								: ((float) Math.pow ((float) Math.max (0, position - 15), 1.35f) + 1f)
								* (1f + driver.getGreed() / 40f));

		// Positive relationship driver to given team reduces given salary
		if (driver.getTeamRelsPositive ().contains (team))
			salaryComponent *= RELATIONSHIP_SALARY_FRACTION;

		return salaryComponent;
	}

	public static int getSalary (Driver driver, Team team, int position,
			int yearsFuture) {
		// Rounds to the nearest whole number, so 35.08 becomes 35.
		return Math.round (getFloatSalary (driver, team, position, yearsFuture));
	}

	/**
	 * Returns 0 for a team with no emails.
	 */
	public static int getUnactionedEmailCount (Team team) {
		int result = 0;
		for (Email email : team.getEmails()) {
			if (!email.isActioned()) {
				result++;
			}
		}
		return result;
	}

	/**
	 * Compares the points both drivers scored in this race with the points the season set awards
	 * for their two target positions at this race index. It returns 1 if the team scored more, -1
	 * if it scored fewer and 0 if the totals are equal. It reads driver slots 0 and 1 only.
	 */
	public static int raceTargetMet (GameModel model, Team team, Race race) {
		int points = team.getDriver (0).getPoints (race)
				+ team.getDriver (1).getPoints (race);
		int pointsForTarget = RacingUtils.getPoints(model.getSeasonSet(), team.getDriver (0).getTarget (race),
				race.getIndex ())
				+ RacingUtils.getPoints(model.getSeasonSet(),team.getDriver (1).getTarget (race),
						race.getIndex ());
		if (points > pointsForTarget) {
			return 1;
		} else if (points < pointsForTarget) {
			return -1;
		}
		return 0;
	}

	public static void processTeamCoins (GameModel model, RaceModel raceModel) {
		for (int ii = 0; ii < model.getTeams().length; ii++) {
			Team team = model.getTeams()[ii];
			team.raceResetDevelopmentValues ();

			// Passed to processAI, where 0 selects speed development and 1 selects cornering
			// development. It is used only when neither development holds coins.
			int focus = 0;
			if (team.getSpeed () == team.getCornering ()) {
				// When the two stats are equal, focus is a coin flip.
				focus = team.getRandom ().nextInt (2);
			} else if (team.getCoins () < 0) {
				// 60% of choosing lower stat
				focus = (team.getRandom ().nextFloat () > 0.4) ? ((team
						.getSpeed () < team.getCornering ()) ? 1 : 0)
						: ((team.getSpeed () >= team.getCornering ()) ? 1 : 0);
			} else {
				// 40% of choosing lower stat
				focus = (team.getRandom ().nextFloat () > 0.4) ? ((team
						.getSpeed () >= team.getCornering ()) ? 1 : 0)
						: ((team.getSpeed () < team.getCornering ()) ? 1 : 0);
			}

			List<CoinEvent> teamCoinEvents = CoinUtils
					.getTeamCoinEvents (model, team, raceModel.getRace ());
			// Every coin event for this race is added to the balance before any spending.
			for (CoinEvent coinEvent : teamCoinEvents) {
				team.setCoins (team.getCoins () + coinEvent.getCoins ());
				if (coinEvent.getName ().equals ("Driver Salaries")) {
				} else if (coinEvent.getName ().equals ("Last Season Prize Money")) {
				}
			}

			// The user's team goes to processAI only when it is in debt. Other teams go whenever
			// their balance is non-zero, and teams at exactly zero are skipped.
			if (team.getCoins () < 0
					|| (team.getCoins () > 0 && !team.equals (model.getUserTeam ()))) {
				processAI (model, team, focus);
			}

			// Runs for every team after any spending by processAI.
			team.setBackupDevelopmentValues ();
		}
	}

	/**
	 * Chooses where the whole balance goes from the season fraction and whether the team is behind
	 * its target, where behind means position > seasonTarget. The defaults are 0.8 and 0.6, and
	 * the switch overrides them for seasons of 10, 8 or 6 races. Example with 8 races at fraction
	 * 0.45: a team in 5th with target 3 is behind, and 0.45 <= 0.5 sends coins to the current car.
	 * A team in 2nd with target 3 is ahead, and 0.45 > 0.4 sends them to the next car.
	 */
	public static void processAI (GameModel model, Team team, int focus) {
		
		final float fraction = RacingUtils.getSeasonFraction(model);
		float minimumSeasonFraction = 0.8f;
		float maximumSeasonFractionForTeamsOverTarget = 0.6f;
		
		int races = model.getRaces().length;
		
		// Any other race count keeps the defaults.
		switch (races) {
		case 10:
			minimumSeasonFraction = 0.6f;
			maximumSeasonFractionForTeamsOverTarget = 0.5f;
			break;
		case 8:
			minimumSeasonFraction = 0.5f;
			maximumSeasonFractionForTeamsOverTarget = 0.4f;
			break;
		case 6:
			minimumSeasonFraction = 0.5f;
			maximumSeasonFractionForTeamsOverTarget = 0.3f;
			break;
		}
		
			// Early enough in the season the coins go into the current car,
			// otherwise into next season's car
			if(fraction <= minimumSeasonFraction && team.getPosition() > team.getSeasonTarget()
				|| fraction <= maximumSeasonFractionForTeamsOverTarget && team.getPosition() <= team.getSeasonTarget()) {
				
				// Invest all coins
				int coins = team.getCoins();
				// Each pass moves as much as one development can take, then repeats with the
				// remainder until the balance reaches zero.
				while (coins != 0) {
					// Determine lowest focus
					Development lowest = team.getSpeedDevelopment() == null
							|| team.getCorneringDevelopment().getCoins() < team
									.getSpeedDevelopment().getCoins() ? team
							.getCorneringDevelopment() : team
							.getSpeedDevelopment();
					// Determine highest focus
					Development highest = team.getSpeedDevelopment() == null
							|| team.getCorneringDevelopment().getCoins() > team
									.getSpeedDevelopment().getCoins() ? team
							.getCorneringDevelopment() : team
							.getSpeedDevelopment();
					// Develop highest if it's active
					if (highest.getCoins() > 0) {
						// A development that already holds positive coins keeps receiving them,
						// the one with more coins first.
						lowest = highest;
					}
					// If neither is active (let's consider no investment active)
					else if (lowest.getCoins() >= 0) {
						// This is reached when both developments sit at zero coins, and focus then
						// picks one.
						lowest = null;
						switch (focus) {
						case 0:
							lowest = team.getSpeedDevelopment();
							break;
						case 1:
							lowest = team.getCorneringDevelopment();
							break;
						}
					}
	
					// Buying
					int changeAmount = 0;
	
					// Positive amounts are capped at the room left below the limit. Example: limit
					// 10, holding 4 and coins 9 gives a change of 6, with 3 carried to the next
					// pass. Negative amounts are capped at -limit in the same way: holding -7 and
					// coins -5 gives a change of -3, leaving -2.
					if (coins > 0
							&& coins > lowest.getLimit() - lowest.getCoins()) {
						changeAmount = lowest.getLimit() - lowest.getCoins();
					} else if (coins < 0
							&& coins < -lowest.getLimit() - lowest.getCoins()) {
						changeAmount = -lowest.getLimit() - lowest.getCoins();
					} else {
						changeAmount = coins;
					}
					// Nothing more can be taken back
					if (coins < 0
							&& -lowest.getLimit() - lowest.getCoins() == 0
							&& lowest.getValue() == 0) {
						changeAmount = 0;
						// Setting coins to 0 ends the loop, and whatever debt remains is not
						// placed anywhere here.
						coins = 0;
					}
	
					lowest.setCoins(team, lowest.getCoins() + changeAmount);
					// Subtracting the applied change moves coins toward zero, which is what ends
					// the loop.
					coins -= changeAmount;
				}
			} else {
				// Later in the season the whole balance is added to next-car development in one
				// step.
				Development nextCarDevelopment = team.getNextCarDevelopment();
				nextCarDevelopment.setCoins(team, nextCarDevelopment.getCoins()
						+ team.getCoins());
			}
	}

	/**
	 * Builds one car-data entry per team from its current speed and cornering. It then rescales
	 * every stat so the field averages about 12 and adds a random rule change to each. The
	 * returned list follows the order of model.getTeams().
	 */
	public static List<TeamSeasonCarData> developCars (GameModel model) {
		List<TeamSeasonCarData> list = Lists.newArrayList();
		Team[] teams = model.getTeams ();
		int totalStats = 0;
		for (Team team : teams) {
			TeamSeasonCarData carData = new TeamSeasonCarData (team.getName (),
					team.getSpeed (), team.getCornering ());
			list.add (carData);
			// The same development goes to both stats. A next-car value of 5 gives +6, 2 gives 0
			// and 1 gives -2.
			int development = (team.getNextCarDevelopment ().getValue () - 2) * 2;
			carData.setCarDevSpeed (development);
			carData.setCarDevCornering (development);
		}
		for (TeamSeasonCarData carData : list)
			totalStats += carData.getPreviousSpeed () + carData.getCarDevSpeed ()
					+ carData.getPreviousCornering ()
					+ carData.getCarDevCornering ();
		// Averages each single stat across all teams, since the sum holds two stats per team.
		totalStats = Math.round (totalStats
				/ (model.getTeams ().length * 2f));
		Log.i ("Average", "" + totalStats);
		// Scales stats toward an average of 12. Example: an average of 15 gives a ratio of 0.8, so
		// an initial 20 becomes 16 before cleanStat.
		float ratio = 12 / Float.valueOf (totalStats);
		for (TeamSeasonCarData carData : list) {
			// Each change is a random magnitude below the planned rule change's strength, given a
			// random sign on the next lines.
			float speedChange = model.getRandom ().nextFloat ()
					* model.getPlannedRuleChange ().getStrength ();
			float corneringChange = model.getRandom ().nextFloat ()
					* model.getPlannedRuleChange ().getStrength ();
			speedChange *= (model.getRandom ().nextInt (2) == 0 ? 1 : -1);
			corneringChange *= (model.getRandom ().nextInt (2) == 0 ? 1 : -1);
			int initalSpeed = carData.getPreviousSpeed () + carData.getCarDevSpeed ();
			int initalCornering = carData.getPreviousCornering ()
					+ carData.getCarDevCornering ();
			int newSpeed = RacingUtils.cleanStat (Math.round (initalSpeed * ratio));
			int newCornering = RacingUtils.cleanStat (Math.round (initalCornering
					* ratio));
			// The change that comes from rescaling alone, for example 16 - 20 = -4.
			int speedRatioChange = newSpeed - initalSpeed;
			int corneringRatioChange = newCornering - initalCornering;
			int rulesSpeed;
			int rulesCorneringChange;
			// The larger of the two random changes goes to whichever stat was higher last season,
			// and the smaller goes to the other stat. When the stats are equal, cornering gets the
			// larger change.
			if (carData.getPreviousSpeed () > carData.getPreviousCornering ()) {
				if (speedChange < corneringChange) {
					rulesSpeed = speedRatioChange + Math.round (corneringChange);
					rulesCorneringChange = Math.round (speedChange);
				} else {
					rulesSpeed = speedRatioChange + Math.round (speedChange);
					rulesCorneringChange = Math.round (corneringChange);
				}
			} else {
				if (speedChange < corneringChange) {
					rulesSpeed = speedRatioChange + Math.round (speedChange);
					rulesCorneringChange = Math.round (corneringChange);
				} else {
					rulesSpeed = speedRatioChange + Math.round (corneringChange);
					rulesCorneringChange = Math.round (speedChange);
				}
			}
			int rulesCornering = corneringRatioChange + rulesCorneringChange;
			// The stored rule values combine the rescaling change and the rule change. Example: -4
			// plus a rule change of +2 stores -2.
			carData.setRulesSpeed (rulesSpeed);
			carData.setRulesCornering (rulesCornering);
		}
		return list;
	}

	/**
	 * If a custom name matches the team's original name and teamLimit, this applies the team and
	 * driver names, and the speed and cornering too when a speed is given. Otherwise it restores
	 * the original names and stats. It then renames matching entries in every relationship list of
	 * both drivers of every team.
	 */
	public static void setTeamCustomName (GameActivity activity, Team[] teams,
			Team team, int teamLimit) {
		CustomName customNameObject = CustomNameUtils.get (team.getOriginalName (),
				teamLimit, activity.getCustomNames ().mCustomNames);
		if (customNameObject != null) {
			team.setName (customNameObject.mNewTeamName);
			// Cornering is replaced only together with speed, when newTeamSpeed is non-null.
			if (customNameObject.newTeamSpeed != null) {
				team.setSpeed (customNameObject.newTeamSpeed);
				team.setCornering (customNameObject.newTeamCornering);
			}
			team.getDriver (0).setName (customNameObject.mNewDriverName1);
			team.getDriver (1).setName (customNameObject.mNewDriverName2);
			team.getDriver (0).setShortName (customNameObject.mNewDriverShortName1);
			team.getDriver (1).setShortName (customNameObject.mNewDriverShortName2);
		} else {
			team.setName (team.getOriginalName ());
			team.setSpeed (team.getOriginalSpeed ());
			team.setCornering (team.getOriginalCornering ());
			team.setCornering (team.getOriginalCornering ());
			team.getDriver (0).setName (team.getDriver (0).getOriginalName ());
			team.getDriver (1).setName (team.getDriver (1).getOriginalName ());
			team.getDriver (0).setShortName (team.getDriver (0)
					.getOriginalShortName ());
			team.getDriver (1).setShortName (team.getDriver (1)
					.getOriginalShortName ());
		}
		for (Team teamCheck : teams) {
			resetOriginalNamesForRelationables (team,
					teamCheck.getDriver (0).getTeamRelsPositive ());
			resetOriginalNamesForRelationables (team,
					teamCheck.getDriver (0).getTeamRelsNegative ());
			resetOriginalNamesForRelationables (team,
					teamCheck.getDriver (0).getDriverRelsPositive ());
			resetOriginalNamesForRelationables (team,
					teamCheck.getDriver (0).getDriverRelsNegative ());
			resetOriginalNamesForRelationables (team,
					teamCheck.getDriver (1).getTeamRelsPositive ());
			resetOriginalNamesForRelationables (team,
					teamCheck.getDriver (1).getTeamRelsNegative ());
			resetOriginalNamesForRelationables (team,
					teamCheck.getDriver (1).getDriverRelsPositive ());
			resetOriginalNamesForRelationables (team,
					teamCheck.getDriver (1).getDriverRelsNegative ());
		}
	}

	/**
	 * Any entry whose original name equals the team's original name takes the team's current name,
	 * whether that name is custom or restored.
	 */
	private static void resetOriginalNamesForRelationables (Team originalTeam,
			List<? extends Relationable> relationables) {
		for (Relationable relationable : relationables) {
			if (relationable.getOriginalName ().equals (
					originalTeam.getOriginalName ()))
				relationable.setName (originalTeam.getName ());
		}
	}

}
