/*
 * Holds the static rules and message builders that run a racing season. They format lap times,
 * award points, rank teams and drivers, set season and race targets, roll weather, and age, retire
 * and replace drivers. Many methods read and change the shared GameModel: they sort its team and
 * driver arrays in place and write positions, targets, relationships and emails back onto Team and
 * Driver objects. Emails are queued per team through addEmail, so the same text often goes out to
 * every team or only to the user team. Some methods depend on state set by others, such as the
 * planned rule change that sendRuleChangeEmails stores and sendCarDevDataEmail reads back.
 */
package com.quavolia.racing.util;

import com.quavolia.common.Utils;
import com.quavolia.racing.gamemodel.CarDevEmail;
import com.quavolia.racing.gamemodel.DecisionEmail;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverAgeModel;
import com.quavolia.racing.gamemodel.DriverSeason;
import com.quavolia.racing.gamemodel.DriverSeasonRace;
import com.quavolia.racing.gamemodel.Email;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.PreRaceTargetsEmail;
import com.quavolia.racing.gamemodel.RuleChange;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.gamemodel.TeamSeasonCarData;
import com.quavolia.racing.gamemodel.UpgradeEmail;
import com.quavolia.racing.objects.CoinEvent;
import com.quavolia.racing.objects.DriverNegoitation;
import com.quavolia.racing.objects.DriverSwap;
import com.quavolia.racing.objects.NewTeamDrivers;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.racemodel.WeatherEnum;
import com.quavolia.racing.services.DriverService;
import com.quavolia.racing.ui.home.stats.TeamSeason;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import mozandroid.util.Log;

/**
 * The class holds no instance state; every member is static, and the three static fields are
 * shared by all callers.
 */
public class RacingUtils extends Utils {
	
	/**
	 * Looked up once when the class loads; refreshDriverRelationships uses it to record positive
	 * driver–team relationships, while processRelationshipForDriver fetches its own reference.
	 */
	private static DriverService driverService = SingletonService.getInstance(DriverService.class);
	/**
	 * Pads minutes to two digits, so 5 renders as "05".
	 */
	private static DecimalFormat mMinutesFormat = new DecimalFormat("00");
	/**
	 * Renders seconds with at least two integer digits and exactly three decimals, so 7.5 becomes
	 * "07.500".
	 */
	private static DecimalFormat mSecondsFormat = new DecimalFormat("00.000");
		
	/**
	 * Delegates with blank set to true, so negative times never get the leading dash.
	 */
	public static String renderLapTime(float fLapTime, float nLaps) {
		return renderLapTime(true, fLapTime, nLaps);
	}
	
	/**
	 * Multiplies fLapTime by nLaps and divides by 60 to get the total that is shown as seconds,
	 * then splits it into hours, minutes and seconds. For fLapTime 5400 and nLaps 1 the total is
	 * 90, giving hours 0, mins 1 and secs 30, rendered "01:30.000". Hours and minutes are dropped
	 * when zero, and the dash prefix appears only for negative times with blank false.
	 */
	public static String renderLapTime(boolean blank, float fLapTime, float nLaps) {
		String dash = "-";
	
		// Zero is treated as no time recorded and renders as a lone dash whatever blank is.
		if (fLapTime == 0)
			return dash;
	
		float fLapTimeMin = fLapTime / 60;
		fLapTimeMin = fLapTimeMin * nLaps;
		// Divided by 60 again, so the floor of this value is the whole minutes and one more
		// division by 60 gives hours; mins subtracts the hours already counted so it stays within
		// 0 to 59.
		float fLapTimeMinHours = fLapTimeMin / 60;
		int hours = (int) Math.floor(fLapTimeMinHours / 60);
		int mins = (int) Math.floor(fLapTimeMinHours) - (hours * 60);
		// The remainder of the total over 60 is the seconds part, with its fraction kept for the
		// three-decimal format.
		float secs = fLapTimeMin % 60;
		String sMins = mins == 0 && hours == 0 ? "" : mMinutesFormat.format(mins) + ":";
		String sHours = hours == 0 ? "" : hours + ":";
		// Reuses dash as the prefix: it stays "-" only for negative times.
		dash = fLapTime > 0 ? "" : dash;
		return (blank?"":dash) + sHours + sMins + mSecondsFormat.format(secs);
	}
	
	/**
	 * Uses the same arithmetic as renderLapTime, but any total of at least one minute collapses to
	 * whole minutes, so a total of 150 gives "2 mins" while 45 gives "45.000".
	 */
	public static String renderShortLapTime(boolean blank, float fLapTime, float nLaps) {
		String dash = "-";
		
		if (fLapTime == 0)
			return dash;
		
		float fLapTimeMin = fLapTime / 60;
		fLapTimeMin = fLapTimeMin * nLaps;
		float fLapTimeMinHours = fLapTimeMin / 60;
		int hours = (int) Math.floor(fLapTimeMinHours / 60);
		int mins = (int) Math.floor(fLapTimeMinHours) - (hours * 60);
		float secs = fLapTimeMin % 60;
		String sMins = mins == 0 && hours == 0 ? "" : mMinutesFormat.format(mins) + ":";
		String sHours = hours == 0 ? "" : hours + ":";
		dash = fLapTime > 0 ? "" : dash;
		// When hours is non-zero but the minute part is zero this test fails and the full text is
		// returned, so a total of 3630 gives "1:00:30.000".
		if (mins > 0) {
			return mins + " mins";
		}
		return (blank?"":dash) + sHours + sMins + mSecondsFormat.format(secs);
	}
	
	/**
	 * Counts finished races as the current race index, plus one once the season is over, because
	 * the index then still points at the final race. With 20 races and index 5 mid-season the
	 * result is 0.25; after the last race, at index 19, it is 1.0.
	 */
	public static float getSeasonFraction(GameModel gameModel) {
		int completedRaces = gameModel.isSeasonOver() ? gameModel.getRaceIndex()+1 : gameModel.getRaceIndex();
		// The float denominator keeps the division below fractional; integer division would
		// truncate every mid-season value to 0.
		float totalRaces = Float.valueOf(gameModel.getRaces().length);
		float fraction =  completedRaces / totalRaces;
		return fraction;
	}
	
	/**
	 * Sorts the given array in place, fastest combined team-and-driver speed factor first, and
	 * gives each team a target equal to its 1-based rank, so the quickest team is asked to finish
	 * 1st. Arrays.sort on objects is stable, so tied teams keep their previous relative order and
	 * still receive distinct targets.
	 */
	public static void setPreSeasonTargets(int forSeasonIndex, Team[] teams) {
		Arrays.sort(teams, (lhs,rhs) -> {
			if (rhs.getTeamAndDriverRaceSpeedFactor() < lhs.getTeamAndDriverRaceSpeedFactor()) {
				return -1;
			} else if (rhs.getTeamAndDriverRaceSpeedFactor() > lhs.getTeamAndDriverRaceSpeedFactor()) {
				return 1;
			} else {
				return 0;
			}
		});
		for (int index = 0; index < teams.length; index++) {
			Team team = teams[index];
			int pos = index + 1;
			team.setSeasonTarget(forSeasonIndex, pos);
		}
	}

	/**
	 * Queues two emails per team: the pre-season target explanation and the per-race funding
	 * amount. The target email adds a paragraph about car attributes and pre-race targets only
	 * when the season number is 1.
	 */
	public static void sendPreSeasonTargetsEmails(GameModel gameModel) {
		for (int index = 0; index < gameModel.getTeams().length; index++) {
			Team team = gameModel.getTeams()[index];
			team.addEmail(new Email("Pre-Season Target: " + getPosText(team.getSeasonTarget()), "Your Pre-Season Target indicates where we hope you will finish in the upcoming Seasons Constructors Championship.  The result will heavily influence the following Season in the form of a large Coin bonus for meeting or exceeding your target.\n\n" + CoinEvent.SEASON_TARGET_MET.getCoinsExtendedString() + "\n" + CoinEvent.SEASON_TARGET_EXCEEDED.getCoinsExtendedString() + "\n\n" + (gameModel.getSeason() == 1 ? "You may have noticed that your car has attributes, these will suit circuits differently and we'll be adjusting your Pre-Race Targets to reflect this.  Perform well and earn Coins to spend on your car. " : "") + "Good luck in the first race of the season!"));
			
			// Both the coin amount and the position quoted are read for the current season number,
			// and the amount is formatted through CoinUtils before it goes into the title and
			// body.
			int coins = team.getFundingCoins(gameModel, gameModel.getSeason());
			String coinsText = CoinUtils.getCoinsString(coins) + " Coins";
			team.addEmail(new Email(1, "Season Funding " + coinsText, "Last Season " + team.getName() + " finished " + getPosText(team.getTeamPosition(gameModel, gameModel.getSeason())) + " and therefore you will be receiving " + coinsText + " per race for the following Season in funding.\n\nBe careful not to spend too many Coins on Driver Salaries at the end of the Season, which are also calculated per Race.\n\nCheck the Constructors Championship thoroughout the Season to see what level of funding next Season you are likely to be receiving."));
		}
	}

	/**
	 * Returns early for pro games, so only non-pro players get the upgrade pitch.
	 */
	public static void sendUpgradeEmail(GameModel gameModel, Team team) {
		if (gameModel.getGameActivity().isPro()) {
			return;
		}
		// Non-pro save games allow three seasons: season 1 leaves 3, and season 3 leaves 1 and
		// switches to the final-season wording. getLiteSeasonsLeft uses the same formula.
		int seasonsLeft = 3 - ((gameModel.getSeason() - 1));
		String leftText = seasonsLeft == 1 ? "(This is your " + getPosText(gameModel.getSeason()) + " and FINAL SEASON in this Save Game, go Pro)" : "(You currently have " + seasonsLeft + " Seasons remaining in this save game)";
		team.addEmail(new UpgradeEmail("Upgrade to Pro?", "Did you know there is a Pro version of Fastest Lap Racing Manager?  Upgrade today!\n\n" + "* Multi-year driver contracts!" + "* Unlimited Seasons! " + leftText + "\n" + "* Classic Seasons! (start the game in 2020, 2019, 2018, 2017, 2016, 2015 or 1993)\n" + "* Driver relationships (form relationships, get 20% off on driver salaries and extra loyalty)\n" + "* No Adverts!\n" + "* Detailed driver and ability history\n" + "* Soft Tyres available (AI and user teams) for race strategy\n" + "* Much more!  Click the Google Play button to upgrade today!\n"));
	}

	/**
	 * Returns championship points for a finishing position. The modern table pays the top ten from
	 * 25 down to 1, and the Season1993 set pays only the top six from 10 down to 1. Any other
	 * position, including 0 or a negative value, falls through to 0.
	 */
	public static int getPoints(SeasonSet mSeasonSet, int racePos, int raceIndex) {
		switch (mSeasonSet) {
		// The default label comes first but still catches only values other than Season1993; its
		// break keeps positions outside the top ten from falling into the 1993 table.
		default:
			switch (racePos) {
				case 1: return 25;
				case 2: return 18;
				case 3: return 15;
				case 4: return 12;
				case 5: return 10;
				case 6: return 8;
				case 7: return 6;
				case 8: return 4;
				case 9: return 2;
				case 10: return 1;
			}
			break;
		case Season1993:
			switch (racePos) {
				case 1: return 10;
				case 2: return 6;
				case 3: return 4;
				case 4: return 3;
				case 5: return 2;
				case 6: return 1;
			}
		}
		return 0;
	}
	
	/**
	 * Only 1, 2, 3, 21, 22 and 23 get st, nd or rd; every other number gets th, so 4 gives "4th"
	 * and 12 gives "12th".
	 */
	public static String getPosText(int pos) {
		String sNum = "";
		switch (pos) {
		case 1: sNum = "st";
			break;
		case 2: sNum = "nd";
			break;
		case 3: sNum = "rd";
			break;
		case 21: sNum = "st";
			break;
		case 22: sNum = "nd";
			break;
		case 23: sNum = "rd";
			break;
		default: sNum = "th";
			break;
		}
		return pos + sNum;
	}
	
	/**
	 * Sorts sponsors, teams and drivers by their natural ordering, then stores each team's and
	 * driver's 1-based index in the sorted array as its position. The arrays are reordered in
	 * place, so callers holding gameModel.getDrivers() or getTeams() see the new order afterwards.
	 */
	public static void refreshPositions(GameModel gameModel) {
		Arrays.sort(gameModel.getSponsors());
		refreshTeamPositions(gameModel.getTeams());
		Driver[] drivers =  gameModel.getDrivers();
		Arrays.sort(drivers);
		for (int index = 0; index < drivers.length; index++) {
			Driver driver = drivers[index];
			driver.setPosition(index+1);
		}
	}
	
	/**
	 * Position equals the rank after sorting, so the first team in natural order becomes position
	 * 1; no two teams share a position, even when the ordering ties.
	 */
	public static void refreshTeamPositions(Team[] teams) {
		Arrays.sort(teams);
		for (int index = 0; index < teams.length; index++) {
			Team team = teams[index];
			team.setPosition(index+1);
		}
	}

	/**
	 * The parameters are named in reverse of their compare order: the first argument is rhs.
	 * Returning -1 when the second argument's target is larger puts the smaller target first, so
	 * targets 3, 1, 2 end up in the order 1, 2, 3.
	 */
	public static void sortTeams(GameModel gameModel) {
		Comparator<Team> comperator = new Comparator<Team>() {
			@Override
			public int compare(Team rhs, Team lhs) {
				if (lhs.getSeasonTarget() > rhs.getSeasonTarget()) {
					return -1;
				} else if (lhs.getSeasonTarget() < rhs.getSeasonTarget()) {
					return 1;
				}
				return 0;
			}
		};
		Arrays.sort(gameModel.getTeams(), comperator);
	}

	/**
	 * Awards a championship to the first driver after a natural-order sort, then gives every team
	 * a post-season review that compares its stored position with its season target, plus the
	 * title announcement. Lower numbers are better, so position 2 with target 4 counts as
	 * exceeding the target. The team array is sorted here but positions are not set, so the method
	 * relies on positions already stored, for instance by refreshTeamPositions.
	 */
	public static void sendEndSeasonEmails(GameModel gameModel) {
		Driver[] drivers = gameModel.getDrivers();
		Arrays.sort(drivers);
		Driver topDriver = drivers[0];
		topDriver.addChampionship();
		Arrays.sort(gameModel.getTeams());
		Team topTeam = gameModel.getTeams()[0];
		for (Team team : gameModel.getTeams()) {
			String message1;
			boolean extraCoins = false;
			// A position number below the target means the team finished higher than expected;
			// only this branch sets extraCoins, which gates the job offer below.
			if (team.getPosition() < team.getSeasonTarget()) {
				message1 = "Fantastic! We've finished " + getPosText(team.getPosition()) + " in the Constructors Championship exceeding our expectation of " + getPosText(team.getSeasonTarget()) + ".\n\n" + "You won " + CoinEvent.SEASON_TARGET_EXCEEDED.getCoinsExtendedString();
				extraCoins = true;
			} else if (team.getPosition() > team.getSeasonTarget()) {
				message1 = "Disaster, we've finished " + getPosText(team.getPosition()) + " in the Constructors Championship, below our expectation of " + getPosText(team.getSeasonTarget()) + ".\n\n" + "You were not awarded any Coins.";
			} else {
				message1 = "Well done, we've finished exactly where we were hoping in the Constructors Championship, " + getPosText(team.getPosition()) + ".\n\n" + "You won " + CoinEvent.SEASON_TARGET_MET.getCoinsExtendedString() + "\n" + "\n";	
			}
			team.addEmail(new Email("Post-Season Review: " + getPosText(team.getPosition()), message1), gameModel);
			// topDriver's count already includes the title just added, so a first title reads "1st
			// Championship".
			String message2 = topDriver.getName() + " wins " + getPosText(topDriver.getTotalChampionships()) + " Championship";
			team.addEmail(new Email(message2, topTeam.getName() + " won the Constructors Championship with a total of " + topTeam.getPoints() + " points."), gameModel);

			// Job offers go only to the user team, and only after it exceeded its target.
			if (extraCoins) {
				if (team.equals(gameModel.getUserTeam())) {
					Team teamOffer = null;
					for (Team teamOption : gameModel.getTeams()) {
						// Each candidate uses up its own 1-in-10 draw, then must sit within two
						// places of the user team, be at or below its own target and not be
						// champion. The user's own team can never qualify, because it finished
						// above its target. Among the teams that pass, the best placed is kept, so
						// if teams at 3rd and 5th both pass, 3rd is offered.
						if (gameModel.getRandom().nextInt(10) == 0
								&& 	Math.abs(team.getPosition() - teamOption.getPosition()) <= 2
								&& 	team.getPosition() <= team.getSeasonTarget()
								&& 	teamOption.getPosition() >= teamOption.getSeasonTarget()
								&& 	teamOption.getPosition() != 1
								&& (teamOffer == null || teamOption.getPosition() < teamOffer.getPosition())) {
							teamOffer = teamOption;
						}
					}
					if (teamOffer != null) {
						// Accepting this DecisionEmail runs onPositive, which makes the offering
						// team the user team.
						team.addEmail(new DecisionEmail(teamOffer, "Job Offer - " + teamOffer.getName(), "We have been watching your success this season and are happy to be in a position to offer you a move to " + teamOffer.getName() + ".\n\n" + "An offer has been made to " + team.getName() + " to buy out your contract.  It's no secret " + teamOffer.getName() + " have underperformed this season but we are very confident of future success under your leadership if you choose to accept our offer.") {
							private static final long serialVersionUID = 0L;
							@Override
							public void onPositive() { gameModel.setUserTeam(getTeam()); }
						});
					}
				}
			}
		}
	}
	
	/**
	 * Forms positive driver–team relationships for two events: the season's top driver winning a
	 * first championship, and a driver getting his first race win in his latest season. All new
	 * relationships go into one message sent to every team, and nothing is sent when none formed.
	 */
	public static void refreshDriverRelationships(GameModel gameModel) {
		Driver[] drivers = gameModel.getDrivers();
		Arrays.sort(drivers);
		Driver topDriver = drivers[0];
		boolean newRelationships = false;
		String message = "The following relationships have formed.\n\n";
		for (Driver driver : gameModel.getDrivers()) {
			// This branch needs the season to be over and a title count of exactly one, so this
			// season's title must already be counted, as sendEndSeasonEmails does.
			if (gameModel.isSeasonOver() && driver.equals(topDriver) && driver.getTotalChampionships() == 1) {
				if (driverService.addTeamRelsPositive(driver, driver.getTeam())) {
					message += driver.getName() + " forms relationship with " + driver.getTeam().getName() + " - Winning first Championship.\n";
					newRelationships = true;
				}
			} else if (driver.isGenerated() || driver.getStartWins() == 0) {
				boolean hasWon = false;
				boolean hasWonLast = false;
				// Walks the season list from first to last entry. hasWon records wins in any
				// earlier entry, and hasWonLast becomes true only when the last entry has a win
				// and no earlier one did. For seasons with 0, 0 and 2 wins the flag is set on the
				// last pass, and the relationship is formed with that season's team.
				for (int index = 0; index < driver.getDriverSeasons().size(); index++) {
					DriverSeason ds = driver.getDriverSeasons().get(index);
					if (ds.getWins() >= 1 && index != driver.getDriverSeasons().size()-1) {
						hasWon = true;
					}
					if (ds.getWins() >= 1 && index == driver.getDriverSeasons().size()-1 && !hasWon) {
						hasWonLast = true;
					}
					// hasWonLast can only turn true at the last index, so this call runs at most
					// once per driver.
					if (hasWonLast) {
						if (driverService.addTeamRelsPositive(driver, ds.getTeam())) {
							message += driver.getName() + " forms relationship with " + ds.getTeam().getName() + " - Driver scored first win.\n";
							newRelationships = true;
						}
					}
				}
			}
		}
		// The explanation is always appended, but the email goes out only when at least one
		// relationship was added.
		message += "\nWhen a relationship is formed between a Driver and a Team there are benefits.  A 20% pay cut to sign if Driver signs for the particular Team and they will also be less likely to be unhappy and attempt to leave that Team.";
		if (newRelationships) {
			for (Team team : gameModel.getTeams()) {
				team.addEmail(new Email("Driver Relationships Formed", message));
			}
		}
	}
	
	/**
	 * Builds the post-race report for every team. It processes coins, builds a shared list of car
	 * development changes, scores each team's points against its drivers' targets, and adds
	 * development advice. It then sends league-wide breakthrough news and, at mid-season,
	 * user-team warnings.
	 */
	public static void sendPostRaceEmails(GameModel gameModel, RaceModel raceModel) {
		// Mid-season the race just run is one behind the race index, while at season end the index
		// still points at it: index 5 mid-season uses race 4, and a finished season at index 19
		// uses race 19.
		int raceIndex = gameModel.isSeasonOver() ? gameModel.getRaceIndex() : gameModel.getRaceIndex() - 1;
		Race race = gameModel.getRaces()[raceIndex];
		TeamUtils.processTeamCoins(gameModel, raceModel);
		String sReportFinal = "\n\n";
		for (Team team : gameModel.getTeams()) {
			String sReport = "";
			boolean bDev = false;
			sReport += team.getName() + ": ";
			// Each development delta compares the current and old value of an attribute; only
			// non-zero changes are listed, so a team with no change is left out of the shared
			// report, which is appended to every team's email.
			int spdDev = team.getSpeedDevelopment().getValue() - team.getSpeedDevelopment().getOldValue();
			int cnrDev = team.getCorneringDevelopment().getValue() - team.getCorneringDevelopment().getOldValue();
			int relDev = team.getReliabilityDevelopment().getValue() - team.getReliabilityDevelopment().getOldValue();
			if (spdDev != 0) {
				bDev = true;
				sReport += " Speed: " + team.getSpeedDevelopment().getValue() + "(" + (spdDev > 0 ? "+" : "") + spdDev + ")";
			}
			if (cnrDev != 0) {
				bDev = true;
				sReport += " Cornering: " + team.getCorneringDevelopment().getValue() + "(" + (cnrDev > 0 ? "+" : "") + cnrDev + ")";
			}
			if (relDev != 0) {
				bDev = true;
				sReport += " Reliability: " + team.getReliabilityDevelopment().getValue() + "(" + (relDev > 0 ? "+" : "") + relDev + ")";
			}
			if (bDev) {
				sReport += "\n";
				sReportFinal += sReport;
			}
		}
		for (int index = 0; index < gameModel.getTeams().length; index++) {
			Team team = gameModel.getTeams()[index];
			// Compares points rather than positions. Finishing 3rd and 8th earns 15 + 4 = 19 in
			// the modern table, while targets of 5th and 6th are worth 10 + 8 = 18, so this counts
			// as over target. Results and targets outside the points places both score 0 and read
			// as satisfactory.
			int totalRacePoints = getPoints(raceModel.getGameModel().getSeasonSet(), raceModel.getRaceDriver(team.getDriver(0)).getRacePosition(), race.getIndex())
					+ getPoints(raceModel.getGameModel().getSeasonSet(), raceModel.getRaceDriver(team.getDriver(1)).getRacePosition(), race.getIndex());
			int totalRaceTargetPoints = getPoints(raceModel.getGameModel().getSeasonSet(), team.getDriver(0).getTarget(race), race.getIndex()) 
					+ getPoints(raceModel.getGameModel().getSeasonSet(), team.getDriver(1).getTarget(race), race.getIndex());
			Driver driver1 = team.getDriver(0);
			Driver driver2 = team.getDriver(1);
			String sMessage = driver1.getName() + " result: " + getPosText(raceModel.getRaceDriver(driver1).getRacePosition()) + ", target: " + getPosText(driver1.getTarget(race)) + "\n" + driver2.getName() + " result: " + getPosText(raceModel.getRaceDriver(driver2).getRacePosition()) + ", target: " + getPosText(driver2.getTarget(race)) + "\n";
			sMessage += "\n";
			if (totalRaceTargetPoints < totalRacePoints) {
				sMessage += "Congratulations on a successful race, we scored " + totalRacePoints + " points, over our target of " + totalRaceTargetPoints + ".";
			} else if (totalRaceTargetPoints > totalRacePoints) {
				sMessage += "The last race was a disappointment, we scored " + totalRacePoints + " points, under our target of " + totalRaceTargetPoints + ".";
			} else {
				sMessage += "The last race was satisfactory, we scored " + totalRacePoints + " points, the same as our target was.";
			}
			// Development values from -2 to 2 add advice text; any other value adds nothing.
			switch (team.getDevelopment()) {
				case 0: sMessage += "";
						break;
				case 1: sMessage += "\n\nLet's keep this form going, get another good result at the next race and we'll gain another sponsor and be able to Upgrade this years car.";
						break;
				case 2: sMessage += "\n\nWell done, fantastic!  We are now able to upgrade our car, choose wisely as it will affect the car for the rest of the season.";
						break;
				case -1: sMessage += "\n\nWe must start Performing better, get a bad result at the next race and we'll have our sponsorship cut forcing us to Downgrade the car.";
						break;
				case -2: sMessage += "\n\nDue to our recent bad form you must now downgrade one of your cars components before the next race as a result of reduced sponsorship.";
						break;
			}
			
			sMessage += sReportFinal;
			// The number in the title is the 1-based number of the race just run, the index chosen
			// above plus one.
			team.addEmail(new Email("Post-Race Report: " + (gameModel.getRaceIndex()+1 - (gameModel.isSeasonOver() ? 0 : 1)) + " " + race.getName(), sMessage), gameModel);
		}
		// A driver makes league-wide news when his random factor beat his current ability by at
		// least 2, he finished at least three places above his target, and he placed in the top
		// ten. A target of 9 and a result of 5 give a diff of 4. Every team receives the email,
		// worded for drivers past peak age or for younger ones.
		for (RaceDriver raceDriver : raceModel.getRaceDrivers()) {
			float abilityGain = raceDriver.getRandomDriverFactor() - raceDriver.getDriver().getDriverAgeModel().getCurrentAbility();
			// The finishing position is read from the driver's current-season record at this race
			// index, so that record must already hold this race's result.
			float diff = raceDriver.getDriver().getTarget(race) - ((DriverSeasonRace)raceDriver.getDriver().getCDS().getDriverSeasonRaces().get(race.getIndex())).racePosition;
			if ((abilityGain >= 2f && diff >= 3) && raceDriver.getRacePosition() <= 10 && raceDriver.getRacePosition() >= 1) {
				for (Team team : gameModel.getTeams()) {
					if (raceDriver.getDriver().getDriverAgeModel().getAge() > raceDriver.getDriver().getDriverAgeModel().getPeakAgeEnd()) {
						team.addEmail(new Email(raceDriver.getDriver().getName() + " Rolls Back the Years!", raceDriver.getDriver().getName() + " produced a result familar of years gone by in " + race.getNation().getName() + ".  He finished well above his teams expectations in " + getPosText(raceDriver.getRacePosition()) + " place.\n\n" + "There is clearly some desire still left in " + raceDriver.getDriver().getName()));
					} else {
						team.addEmail(new Email("Wonderkid " + raceDriver.getDriver().getName() + "!", raceDriver.getDriver().getName() + " is causing shockwaves around the racing community with a fantastic result in " + race.getNation().getName() + ".  He finished well above his teams expectations in " + getPosText(raceDriver.getRacePosition()) + " place.\n\n" + "Some are saying its too early to know if he will go on to be a true great but teams will be certainly be tracking his progress at " + raceDriver.getDriver().getTeam().getName() + "."));
					}
				}
			}
		}
		// Integer half of the race count: 21 races give 10, so the warnings fire when the race
		// index equals 10.
		int middleRace = gameModel.getRaces().length / 2;
		if (gameModel.getRaceIndex() == middleRace) {
			for (Team team : gameModel.getTeams()) {
				if (team.equals(gameModel.getUserTeam())) {
					// Warnings go only to the user team and only while next season's car
					// development is still zero; the sponsor note is added when the user team has
					// no next sponsor.
					if (team.getNextCarDevelopment().getValue() == 0) {
						String messageText = "";
						if (team.getPosition() < team.getSeasonTarget()) {
							messageText = "But as long as we can keep up this form we should be fine.  We are currently " + getPosText(team.getPosition()) + " and performing above our Pre-Season Target of " + getPosText(team.getSeasonTarget()) + ", finish the Season like this and we will get a +" + CoinEvent.SEASON_TARGET_EXCEEDED.getCoins() + " Coins bonus from our sponsors.  More than enough for a very good car for next Season.";
						} else if (team.getPosition() > team.getSeasonTarget()) {
							messageText = "We are having a terrible Season.  We are " + getPosText(team.getPosition()) + " and performing under our Pre-Season Target of " + getPosText(team.getSeasonTarget()) + " meaning we are due to receive no Post-Season bonus from our sponsors.\n\nUnless you feel confident of turning this around I suggest you begin investing in next Seasons Car as soon as possible.";
						} else if (team.getPosition() == team.getSeasonTarget()) {
							messageText = "We are having a good Season.  We are " + getPosText(team.getPosition()) + " and matching our Pre-Season Target of " + getPosText(team.getSeasonTarget()) + " meaning we are due to receive a +" + CoinEvent.SEASON_TARGET_MET.getCoins() + " Coins bonus from our sponsors.\n\nThis won't be enough by its self to build a top Car for next Season but it will help.  This bonus plus a little investment should be good enough.  Make sure we hit our target.";
						}
						team.addEmail(new Email((gameModel.getSeasonYear()+1) + " Car Development", "Development on our " + (gameModel.getSeasonYear()+1) + " Car is still non existant.  We are now half way through the Season and some of the team at " + team.getName() + " are getting a little worried.\n\n" + messageText));
						if (gameModel.getUserTeam().getNextSponsor() == null) {
							team.addEmail(new Email((gameModel.getSeasonYear()+1) + " Sponsor Concerns", "Staff here are starting to get worried.  We are half way through the Season and we still don't have a Sponsor for next year.  Sponsors are a very good way of funding a successful team and everyone at " + gameModel.getUserTeam().getName() + " thinks you should really consider signing one.\n\nRemember something is better than nothing.  Let's not wait too long."));
						}
					}
				}
			}
		}
	}

	/**
	 * Does nothing once the season is over. Refreshes every driver's target before the emails are
	 * built, so the targets shown belong to the race at the current index.
	 */
	public static void sendPreRaceEmails(GameModel gameModel) {
		if (!gameModel.isSeasonOver()) {
			Race race = gameModel.getRaces()[gameModel.getRaceIndex()];
			TeamUtils.refreshDriverTargetPositions(gameModel);
			for (int index = 0; index < gameModel.getTeams().length; index++) {
				gameModel.getTeams()[index].addEmail(new PreRaceTargetsEmail(2, "Pre-Race: " + (gameModel.getRaceIndex()+1) + " " + race.getName(), "", gameModel), gameModel);
			}
		}
	}

	/**
	 * Pairs unhappy drivers who each want the other's team and decides whether they trade places.
	 * A pair qualifies only if neither driver retires next season, neither negotiation is happy,
	 * and each lists the other's team as an interest. Teammates never pair, because driver1 must
	 * be interested in a team other than his own. Each negotiation is swapped at most once, so the
	 * first qualifying pair in list order wins and the mirrored visit of the same pair is
	 * rejected.
	 */
	public static ArrayList<DriverSwap> getDriverSwaps(GameModel gameModel, Vector<DriverNegoitation> driverNegoitationList) {
		ArrayList<DriverSwap> list = new ArrayList<DriverSwap>();
		for (DriverNegoitation driverNegoitation1 : driverNegoitationList) {
			for (TeamInterest teamInterest : driverNegoitation1.mAllTeams) {
				if (!teamInterest.getTeam().equals(driverNegoitation1.mD.getTeam())) {
					for (DriverNegoitation driverNegoitation2 : driverNegoitationList) {
						if (driverNegoitation2.mD.getTeam().equals(teamInterest.getTeam())) {
							if (!driverNegoitation1.mD.getDriverAgeModel().isRetiringNextSeason() && !driverNegoitation2.mD.getDriverAgeModel().isRetiringNextSeason()) {
								if (!driverNegoitation1.isHappy() && !driverNegoitation2.isHappy())
								{
									if (driverNegoitation2.mAllTeams.stream().anyMatch(ti -> ti.getTeam().equals(driverNegoitation1.mD.getTeam()))) 
									{
										boolean bWillSwap = false;
										// A swap goes ahead when driver1's team flag and driver2's
										// driver flag are both unhappy and driver2's peak ability
										// at his own team exceeds driver1's; the second test
										// checks the same thing with the roles mirrored.
										if (!driverNegoitation1.mIsTeamHappy && !driverNegoitation2.mIsDriverHappy) {
											if (driverNegoitation2.mD.getTeamPeakAbility(driverNegoitation2.mD.getTeam()) > driverNegoitation1.mD.getTeamPeakAbility(driverNegoitation1.mD.getTeam())) {
												bWillSwap = true;
											}
										}
										if (bWillSwap == false) {
											if (!driverNegoitation2.mIsTeamHappy && !driverNegoitation1.mIsDriverHappy) {
												if (driverNegoitation1.mD.getTeamPeakAbility(driverNegoitation1.mD.getTeam()) > driverNegoitation2.mD.getTeamPeakAbility(driverNegoitation2.mD.getTeam())) {
													bWillSwap = true;
												}
											}
										}
										if (bWillSwap == true) {
											// The swapped flags are set on the shared negotiation
											// objects, so they are still set after this method
											// returns.
											if (driverNegoitation1.isSwapped() || driverNegoitation2.isSwapped()) {
												bWillSwap = false;
											}
										}
										if (bWillSwap == true) {
											driverNegoitation1.setSwapped(true);
											driverNegoitation2.setSwapped(true);
											list.add(new DriverSwap(driverNegoitation1,  driverNegoitation2));
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Lists driver moves in one email, either as confirmed transfers (applied) or as media
	 * rumours. A move is listed for each incoming driver whose current team differs from the new
	 * team, who is not the driver already in that seat, and who is not retiring.
	 */
	public static Email getNegotiateDriversEmail(GameModel gameModel, boolean applied, ArrayList<NewTeamDrivers> newTeamDriversList) {
		ArrayList<Transfer> transferList = new ArrayList<Transfer>();
		for (NewTeamDrivers newTeamDrivers : newTeamDriversList) {
			if (!newTeamDrivers.mND1.getTeam().equals(newTeamDrivers.mTeam)) {
				if (!newTeamDrivers.mND1.equals(newTeamDrivers.mOD1)) {			
					if (!newTeamDrivers.mND1.getDriverAgeModel().isRetiringNextSeason() && !newTeamDrivers.mND1.getDriverAgeModel().isRetiringNextSeason()) {
						transferList.add(new Transfer(newTeamDrivers.mND1, newTeamDrivers.mTeam, newTeamDrivers.mND1.getTeam()));
					}
				}
			}
			if (!newTeamDrivers.mND2.getTeam().equals(newTeamDrivers.mTeam)) {
				if (!newTeamDrivers.mND2.equals(newTeamDrivers.mOD2)) {		
					if (!newTeamDrivers.mND2.getDriverAgeModel().isRetiringNextSeason() && !newTeamDrivers.mND2.getDriverAgeModel().isRetiringNextSeason()) {
						transferList.add(new Transfer(newTeamDrivers.mND2, newTeamDrivers.mTeam, newTeamDrivers.mND2.getTeam()));
					}
				}
			}
		}
		// Seeding with the model's hash code makes the wording choices repeat for the same model
		// and list, so sendNegotiateDriversEmail gives every team identical text.
		Random r = new Random(gameModel.hashCode());
		String text = "";
		boolean change = false;
		for (Transfer transfer : transferList) {
			// When the old team is faster than the new one the driver is framed as pushed out;
			// otherwise he is framed as unhappy and leaving.
			boolean win1 = transfer.mOldTeam.getTeamRaceSpeedFactor(false) > transfer.mNewTeam.getTeamRaceSpeedFactor(false);
			String text2 = "";
			String name1 = "";
			if (transfer.mDriver.getTotalChampionships() > 0) {
				name1 = transfer.mDriver.getTotalChampionships() + "-time World Champion " + transfer.mDriver.getName();
			} else {
				name1 = transfer.mDriver.getName();
			}
			if (win1) {
				if (!applied) {
					switch (r.nextInt(3)) {
						case 0: text2 = name1 + " is reportedly surplus to requirements at " + transfer.mOldTeam.getName() + ", " + transfer.mNewTeam.getName() + " are currently favourites to snap him up.\n";
							break;
						case 1: text2 = transfer.mNewTeam.getName() + " are leading the charge for " + name1 + " after he has reportedly fallen out of favour at " + transfer.mOldTeam.getName() + ".\n";
							break;
						default: text2 = transfer.mOldTeam.getName() + " are looking to bring in fresh talent as they look to offload " + name1 + " to " + transfer.mNewTeam.getName() + ".\n";
							break;
					}
				} else {
					text2 = name1 + " was forced out of " + transfer.mOldTeam.getName() + ", signed by " + transfer.mNewTeam.getName() + ".\n";
				}
			} else {
				if (!applied) {
					switch (r.nextInt(3)) {
						case 0: text2 = name1 + " is unhappy at " + transfer.mOldTeam.getName() + " and is rumoured to be interested in " + transfer.mNewTeam.getName() + ".\n";
							break;
						case 1: text2 = transfer.mNewTeam.getName() + " are the bookies favourites to sign ambitious " + name1 + " from " + transfer.mOldTeam.getName() + ".\n";
							break;
						default: text2 = transfer.mOldTeam.getName() + " admit they are struggling to hold on to " + name1 + ", he reportedly has his heart set on joining " + transfer.mNewTeam.getName() + ".\n";
							break;
					}
				} else {
					text2 = name1 + " was unhappy at " + transfer.mOldTeam.getName() + ", signed by " + transfer.mNewTeam.getName() + ".\n";
				}
			}
			// Counts the newlines the text would have with this entry. Each entry ends in one
			// newline, so after eight entries the ninth would reach 9 and is dropped. change is
			// still set, so the header reflects transfers even when some lines were left out.
			String test = text + text2;
			int index = 0;
			int newLineCount = 0;
			while (index != -1) {
				index = test.indexOf("\n", index);
				if (index != -1) {
					newLineCount++;
					index++;
				}
			}
			if (newLineCount < 9) {
				text += text2;
			}
			change = true;
		}
		if (change) {
			if (applied) {
				text = "The following transfers over the winter have occurred.\n\n" + text;
			} else {
				text = "The media is speculating on the following rumours.  Any driver transfers will take place at the end of the season.\n\n" + text;
			}
		} else {
			if (applied) {
				text = "All drivers and teams appear currently happy with their teams or have remaining years on their contract, and no driver transfers occurred during the winter.";
			} else {
				text = "All drivers and teams appear currently happy with their teams or have remaining years on their contract.";
			}
		}
		Email email = applied ? new Email("Driver Transfers", text) : new Email("Driver Transfer Rumours", text);
		return email;
	}
	
	/**
	 * Builds a separate Email per team from the same inputs; the fixed seed keeps their text
	 * identical.
	 */
	public static void sendNegotiateDriversEmail(GameModel gameModel, boolean applied, ArrayList<NewTeamDrivers> newTeamDriversList) {
		for (Team team : gameModel.getTeams()) {
			team.addEmail(getNegotiateDriversEmail(gameModel, applied, newTeamDriversList));
		}
	}
	
	/**
	 * The reason in brackets follows driver1's happiness flag: if it is unset the car is blamed,
	 * otherwise his team is said to be underwhelmed by his ability. driver1's team is the origin
	 * and driver2's team the destination.
	 */
	public static String getTransferEmailString(DriverNegoitation driverNegoitation1, DriverNegoitation driverNegoitation2) {
		String result = "";
		if (!driverNegoitation1.mIsDriverHappy) {
			result = driverNegoitation1.mD.getName() + " from " + driverNegoitation1.mD.getTeam().getName() + " -> " + driverNegoitation2.mD.getTeam().getName() + " (" + driverNegoitation1.mD.getName() + " underwhelmed with car).\n";
		} else {
			result = driverNegoitation1.mD.getName() + " from " + driverNegoitation1.mD.getTeam().getName() + " -> " + driverNegoitation2.mD.getTeam().getName() + " (" + driverNegoitation1.mD.getTeam().getName() + " underwhelmed with driver ability).\n";
		}
		return result;
	}

	/**
	 * Maps a roll to weather for the race's nation, starting from CLEAR and testing thresholds
	 * from the harshest outcome down, so higher rolls mean worse weather. With rnd 88, Britain
	 * gives DRIZZLE, Belgium RAIN and an unlisted nation CLOUDY; any roll at or below a nation's
	 * lowest threshold stays CLEAR.
	 */
	public static WeatherEnum getWeather(Race race, int rnd) {
		WeatherEnum weather = WeatherEnum.CLEAR;
		switch(race.getNation()) {
		case ABU_DHABI:
			if (rnd > 98) {
				weather = WeatherEnum.DRIZZLE;
			} else if (rnd > 95) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		case AUSTRALIA:
			if (rnd >= 98) {
				weather = WeatherEnum.CYCLONE;
			} else if (rnd > 97) {
				weather = WeatherEnum.STORM;
			} else if (rnd > 90) {
				weather = WeatherEnum.RAIN;
			} else if (rnd > 85) {
				weather = WeatherEnum.DRIZZLE;
			} else if (rnd > 60) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		case BAHRAIN:
			if (rnd > 98) {
				weather = WeatherEnum.DRIZZLE;
			} else if (rnd > 95) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		case BELGIUM:
			if (rnd >= 95) {
				weather = WeatherEnum.CYCLONE;
			} else if (rnd > 90) {
				weather = WeatherEnum.STORM;
			} else if (rnd > 80) {
				weather = WeatherEnum.RAIN;
			} else if (rnd > 75) {
				weather = WeatherEnum.DRIZZLE;
			} else if (rnd > 45) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		case BRAZIL:
			if (rnd >= 93) {
				weather = WeatherEnum.CYCLONE;
			} else if (rnd > 85) {
				weather = WeatherEnum.STORM;
			} else if (rnd > 80) {
				weather = WeatherEnum.RAIN;
			} else if (rnd > 75) {
				weather = WeatherEnum.DRIZZLE;
			} else if (rnd > 30) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		case BRITAIN:
			if (rnd > 95) {
				weather = WeatherEnum.STORM;
			} else if (rnd > 90) {
				weather = WeatherEnum.RAIN;
			} else if (rnd > 85) {
				weather = WeatherEnum.DRIZZLE;
			} else if (rnd > 55) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		case CHINA:
			if (rnd >= 95) {
				weather = WeatherEnum.CYCLONE;
			} else if (rnd > 93) {
				weather = WeatherEnum.STORM;
			} else if (rnd > 90) {
				weather = WeatherEnum.RAIN;
			} else if (rnd > 30) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		case MALAYSIA:
			if (rnd >= 95) {
				weather = WeatherEnum.CYCLONE;
			} else if (rnd > 90) {
				weather = WeatherEnum.STORM;
			} else if (rnd > 40) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		case SINGAPORE:
			if (rnd >= 95) {
				weather = WeatherEnum.CYCLONE;
			} else if (rnd > 90) {
				weather = WeatherEnum.STORM;
			} else if (rnd > 40) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		default:
			if (rnd >= 99) {
				weather = WeatherEnum.CYCLONE;
			} else if (rnd > 97) {
				weather = WeatherEnum.STORM;
			} else if (rnd > 93) {
				weather = WeatherEnum.RAIN;
			} else if (rnd > 88) {
				weather = WeatherEnum.DRIZZLE;
			} else if (rnd > 70) {
				weather = WeatherEnum.CLOUDY;
			}
			break;
		}
		return weather;
	}

	/**
	 * Linear scans that report whether any driver already uses the given long name, short name or
	 * number; every driver is checked even after a match, and createDriver uses them to avoid
	 * duplicates.
	 */
	public static boolean containsDriverLongName(String name, GameModel gameModel) {
			Driver[] drivers = gameModel.getDrivers();
			boolean bFound = false;
			for (Driver aDriver : drivers) {
				if (aDriver.getName().equals(name))
					bFound = true;
			}
			return bFound;
		}

		/**
		 * String.equals is used, so matching is exact and case-sensitive.
		 */
		public static boolean containsDriverShortName(String shortName, GameModel gameModel) {
			Driver[] drivers = gameModel.getDrivers();
			boolean bFound = false;
			for (Driver aDriver : drivers) {
				if (aDriver.getShortName().equals(shortName))
					bFound = true;
			}
			return bFound;
		}
	
		public static boolean containsDriverNumber(int number, GameModel gameModel) {
			Driver[] drivers = gameModel.getDrivers();
			boolean bFound = false;
			for (Driver aDriver : drivers) {
				if (aDriver.getNumber() == number)
					bFound = true;
			}
			return bFound;
		}
	
	/**
	 * Refreshes every driver's ability first. Retired drivers are then replaced in their team seat
	 * by a newly generated driver, and at the first race drivers retiring next season announce it.
	 * All replacements are summed up in one "New Drivers" email per team. Passing false for
	 * gameplayRetiredDrivers skips replacement, leaving only the announcements.
	 */
	public static void ageAndSwapDrivers(GameModel gameModel, boolean gameplayRetiredDrivers) {
		Vector<Driver> newDrivers = new Vector<Driver>();
		for (Driver driver : gameModel.getDrivers()) {
			driver.getDriverAgeModel().refreshAbility(gameModel.getSeason(), gameModel.getRaceIndex(), gameModel.getRaces().length);
			if (gameplayRetiredDrivers && driver.getDriverAgeModel().isRetired()) {
				// The retirement year is the previous season year, and champions are added to the
				// top-driver list.
				driver.setRetiredYear(gameModel.getSeasonYear()-1);
				if (driver.getTotalChampionships() > 0) {
					gameModel.getTopDrivers().add(driver);
				}
				// Only generated drivers can count as one-team men, and only when every recorded
				// season was with the user team.
				boolean oneTeamMan = true;
				if (driver.isGenerated()) {
					for (DriverSeason ds : driver.getDriverSeasons()) {
						if (!ds.isUserTeam()) {
							oneTeamMan = false;
						}
					}
				} else {
					oneTeamMan = false;
				}
				if (oneTeamMan) {
					gameModel.getGameActivity().getPlatformUtils().submitAchievementOneTeamMan();
				}
				DriverAgeModel ageModel = new DriverAgeModel();
				String message = driver.getName() + " has retired at the age of " + driver.getAge() + ".\n\n" 
						+ "Races: " + driver.getTotalRaces() + "\n"
						+ "Wins: " + driver.getTotalWins() + "\n"
						+ "Championships: " + driver.getTotalChampionships() + "\n" + "\n";
				for (Team team : gameModel.getTeams()) {
					team.addEmail(new Email(driver.getName() + " has retired", message), gameModel);
				}
			
				Driver newDriver = createDriver(gameModel, ageModel);
				// The team is set before the salary because getSalary is passed the new driver's
				// team.
				newDriver.setTeam(driver.getTeam());
				newDriver.setSalary(TeamUtils.getSalary(newDriver, newDriver.getTeam(), newDriver.getDriverAgeModel().getCurrentAbility(), 0));
				// The replacement takes the retiree's slot index in the team, so seat 0 stays seat
				// 0.
				int teamIndex = driver.getTeam().getDriverIndex(driver);
				driver.getTeam().setDriverIndex(newDriver, teamIndex);
				newDrivers.add(newDriver);
			} else if (gameModel.getRaceIndex() == 0 && driver.getDriverAgeModel().isRetiringNextSeason()) {
				String message = driver.getName() + ", " + driver.getAge() + ", has annouced his intentions to retire at the end of the season.\n\n" + driver.getTeam().getName() + " have began their search for a replacement driver.";
				driver.getTeam().addEmail(new Email(driver.getName() + " to retire", message), gameModel);
			}
		}
		Random r = new Random();
		String body = "";
		for (Driver newDriver : newDrivers) {
			// The teaser uses peak ability plus noise of -3 to +2, so a driver with peak 16 may be
			// described as a star (at 18) or as a journeyman (at 13 or 14).
			int newAbility = newDriver.getDriverAgeModel().getPeakAbility() + r.nextInt(6) - 3;
			body += newDriver.getName() + " (" + newDriver.getNation().getName() + ") " + newDriver.getAge() + ", joins " + newDriver.getTeam().getName() + " - ";
			if (newAbility >= 18)
				body += "There is a certain buzz around at what the future might hold for this star in the making.\n\n";
			else if (newAbility >= 15)
				body += "Only time will tell how the youngster will cope with the pressures of the sport, will he have the ability to go all the way?\n\n";
			else
				body += "Some have already dismissed the young driver as a journeyman.\n\n";
		}
		// Nothing is sent when no driver was replaced.
		if (newDrivers.size() > 0) {
			for (Team team : gameModel.getTeams()) {
				team.addEmail(new Email("New Drivers", body), gameModel);
			}
		}
	}

	/**
	 * Generates a driver whose nation name pair and racing number no current driver uses, with
	 * random skill, aggression and loyalty, and adds his first season. The given age model is
	 * linked back through setDriver, which getDriverAbility relies on to reach the game model.
	 */
	public static Driver createDriver(GameModel gameModel, DriverAgeModel ageModel) {
			Random r = new Random();
			GameData.NationName nation;
			// Redraws until neither the short nor the long name of the chosen nation entry is
			// taken.
			do {
				nation = GameData.getRandomNationName();
			} while (RacingUtils.containsDriverShortName(nation.shortName, gameModel)
					|| RacingUtils.containsDriverLongName(nation.longName, gameModel));
	
			int number = 0;
			do {
				// Squaring the uniform draw skews numbers toward the low end of 1 to 40: a draw of
				// 0.5 gives round(0.25 × 39 + 1) = 11. Numbers already in use are redrawn.
				number = (int) Math.round(Math.pow(r.nextFloat(), 2) * 39 + 1);
			} while (RacingUtils.containsDriverNumber(number, gameModel));

			// nextInt(20) gives 0 to 19 for both stats.
			int aggression = r.nextInt(20);
			int skill = r.nextInt(20);
			// The squared draw times 3 is rounded to 0 to 3, then half is added, the result is
			// capped at 3 and truncated, giving loyalty 0 to 3 skewed low; a draw of 0.8 gives
			// round(1.92) = 2, then 2.5, stored as 2.
			int loyalty = (int) Math.min(Math.round(Math.pow(r.nextFloat(), 2.0) * 3.0) + 0.5f, 3.0f);
			
			final Driver driver = new Driver(true, gameModel, nation.nation, nation.shortName, nation.longName, number, ageModel, 1, skill, aggression, 0, 0, 0, loyalty);
			driver.addDriverSeason(gameModel);
			ageModel.setDriver(driver);
			Log.i("New Driver", nation.nation.name() + " " + nation.longName);
			// Logging only; the 18 is printed as written and is not read from the age model.
			Log.i("Age", "start age: " + 18 + " peak age start: " + ageModel.getPeakAgeStart() + " peak age end: " + ageModel.getPeakAgeEnd() + " retire age: " + ageModel.getRetireAge());
			Log.i("Ability", "start abil: " + ageModel.getStartAbility() + " peak abil: " + ageModel.getPeakAbility() + " retire abil:" + ageModel.getRetireAbility());
			return driver;
		}

	/**
	 * Computes a driver's ability at a point in the season from his age model: start ability, plus
	 * one for each upward step already passed, minus one for each downward step passed. season
	 * counts seasons since gameStartSeason starting at 1, or is 1 when there is no game model, and
	 * the age is shifted back by that count. The driver is flagged retired when his age minus that
	 * count reaches the retirement age.
	 */
	public static int getDriverAbility(DriverAgeModel driverAgeModel, int gameStartSeason, int raceIndex, int nRaces) {
		GameModel gameModel = driverAgeModel.getDriver().getGameModel();
		int season = gameModel != null ? 
				gameModel.getSeason() - gameStartSeason + 1 : 1;
		if (driverAgeModel.getAge() - season >= driverAgeModel.getRetireAge()) {
			driverAgeModel.setRetired(true);
		}
		// rFactor adds the fraction of the season already run, so steps fall due during the year.
		// With start age 18, a computed age of 21 and half the races run, up is 3.5, and upward
		// steps at 0.7, 2.1 and 3.9 add 2 to the start ability.
		float rFactor = raceIndex / Float.valueOf(nRaces);
		int age = driverAgeModel.getAge() - season + 1;
		float up = age - driverAgeModel.getStartAge() + rFactor;
		float down = age - driverAgeModel.getPeakAgeEnd() + rFactor;
		float result = Float.valueOf(driverAgeModel.getStartAbility())
				+ Float.valueOf(driverAgeModel.getAbilityUpProgressions().stream().filter(g -> g < up).count())
				- Float.valueOf(driverAgeModel.getAbilityDownProgressions().stream().filter(g -> g < down).count());
		int resultRounded = Math.round(result);
		if (gameModel != null && raceIndex != 0) {
			int racesPerQuarter = gameModel.getRaces().length / 4;
			boolean isQuarter = false;
			int rq = raceIndex == 0 ? 0 : raceIndex / 4;
			isQuarter = rq == 0 || racesPerQuarter % rq == 0;
			if (isQuarter) {
				// the quarterly random draw does not change the result
				long seed = driverAgeModel.getDriver().longHashCode() + gameStartSeason * 1000 + rq;
				Random quarterRandom = new Random(seed);
				float nextFloat = quarterRandom.nextFloat();
				quarterRandom.nextInt(2);
				Math.pow(nextFloat, 3.0);
			}
		}
		return resultRounded;
	}

	/**
	 * Rates a race's overtaking by where its block length falls between the season's shortest and
	 * longest races: the longest scores 0 and the shortest 20. With lengths from 100 to 300 and
	 * this race at 200 the factor is 0.5, giving 10. The race is matched by name. If every race
	 * has the same length the division gives NaN, which Math.round turns into 0, so the result is
	 * 20.
	 */
	public static int getRaceOvertakingStat(GameModel gameModel, Race race) {
		Race[] races = gameModel.getRaces();
		int thisRaceSize = 0;
		int smallestRaceSize = Integer.MAX_VALUE;
		int largestRaceSize = 0;
		for (Race rc : races) {
			int raceSize = (int) (rc.getBlockEnd() - rc.getBlockStart());
			if (raceSize < smallestRaceSize) {
				smallestRaceSize = raceSize;
			}
			if (raceSize > largestRaceSize) {
				largestRaceSize = raceSize;
			}
			if (rc.getName().equals(race.getName())) {
				thisRaceSize = raceSize;
			}
		}
		int factor = thisRaceSize - smallestRaceSize;
		int multiplier = largestRaceSize - smallestRaceSize;
		Float overTakingFactor = factor / Float.valueOf(multiplier);
		int overTakingStint = 20 - Math.round(overTakingFactor * 20);
		return overTakingStint;
	}

	/**
	 * Maps the 0 to 20 overtaking stat onto 2.25 to 2.75: stat / 40 runs from 0 to 0.5, then half
	 * the range is subtracted and the base added. A stat of 10 gives 0.25 - 0.25 + 2.5 = 2.5.
	 */
	public static float getRaceStrategy(GameModel gameModel, Race race) {
		final float max = 2.5f;
		final float range = 0.5f;
		int strat = getRaceOvertakingStat(gameModel, race);
		return (strat / 40f) - (range / 2f) + max;
	}
	
	/**
	 * Groups a season's driver records by team. It makes one TeamSeason per team, in the order
	 * teams first appear in the history, and gives each all of that team's driver seasons. Teams
	 * with no driver season that year get no entry.
	 */
	public static ArrayList<TeamSeason> getTeamSeasons(GameModel gameModel, int season) {
		ArrayList<DriverSeason> driverSeasonList = gameModel.getSeasonHistories(season);
		ArrayList<TeamSeason> teamSeasonList = new ArrayList<TeamSeason>();
		ArrayList<Team> teamList = new ArrayList<Team>();
		for (DriverSeason driverSeason : driverSeasonList) {
			if (!teamList.contains(driverSeason.getTeam())) {
				teamList.add(driverSeason.getTeam());
			}
		}
		for (Team team : teamList) {
			teamSeasonList.add(new TeamSeason(team, gameModel, season));
		}
		for (DriverSeason driverSeason : driverSeasonList) {
			for (TeamSeason teamSeason : teamSeasonList) {
				if (driverSeason.getTeam().equals(teamSeason.getTeam())) {
					teamSeason.addDriverSeason(driverSeason);
				}
			}
		}
		return teamSeasonList;
	}

	/**
	 * Rebuilds the whole grouping and returns the matching team's entry, or null when the team has
	 * no record for that season.
	 */
	public static TeamSeason getTeamSeason(GameModel gameModel, int season, Team team) {
		ArrayList<TeamSeason> list = getTeamSeasons(gameModel, season);
		ArrayList<Driver> drivers = new ArrayList<Driver>();
		for (TeamSeason teamSeason : list) {
			if (teamSeason.getTeam().equals(team)) {
				return teamSeason;
			}
		}
		return null;
	}

	/**
	 * Three seasons minus those already begun: season 1 gives 3, season 4 gives 0.
	 */
	public static int getLiteSeasonsLeft(GameModel gameModel) {
		return 3 - (gameModel.getSeason() - 1);
	}

	/**
	 * Scans every driver's current-season record for this race and returns the one with the
	 * requested finishing position. If several match, the last in array order is returned; if none
	 * does, the result is null.
	 */
	public static Driver getRacePosition(GameModel gameModel, Race race, int position) {
		Driver driver = null;
		Driver[] drivers = gameModel.getDrivers();
		for (Driver aDriver : drivers) {
			DriverSeason cds = aDriver.getCDS();
			DriverSeasonRace thisRace = (DriverSeasonRace) cds.getDriverSeasonRaces().get(race.getIndex());
			if (thisRace.racePosition == position) {
				driver = aDriver;
			}
		}
		return driver;
	}
	
	/**
	 * Combines the model's hash code with season and race so each race gets its own seed: season 2
	 * at race index 5 adds 20000 + 500. int arithmetic wraps on overflow.
	 */
	public static int getRandomSeed(GameModel gameModel) {
		return gameModel.hashCode() + (gameModel.getSeason() * 10000) + (gameModel.getRaceIndex() * 100);
	}

	/**
	 * Reads races[getRaceIndex()], so it must be called while the race index lies inside the
	 * calendar. It then checks both seats of every team for a falling-out.
	 */
	public static void sendNearEndOfSeasonRelationshipEmails(GameModel gameModel) {
		Race race = gameModel.getRaces()[gameModel.getRaceIndex()];
		for (int index = 0; index < gameModel.getTeams().length; index++) {
			Team team = gameModel.getTeams()[index];
			processRelationshipForDriver(gameModel, team, team.getDriver(0));
			processRelationshipForDriver(gameModel, team, team.getDriver(1));
		}
	}

	/**
	 * Counts how many seasons in a row, from the latest back, the driver has spent at this team.
	 * After three or more, and unless a negative relationship with his current team is already
	 * recorded, he may fall out: a 1 in 2 chance when loyalty is below 10, otherwise 1 in 4. A
	 * falling-out emails only the user team and records the negative relationship that the first
	 * check tests.
	 */
	private static void processRelationshipForDriver(GameModel gameModel, Team team, Driver driver) {
		int nearEndOfRelationship = 0;
		boolean bWillFallOut = false;
		int nSeasons = driver.getDriverSeasons().size();
		// Stops at the first season with a different team, so a driver whose seasons are A, B, B,
		// B counts 3 at team B.
		for (int s = nSeasons - 1; s >= 0; s--) {
			DriverSeason ds = driver.getDriverSeasons().get(s);
			if (!ds.getTeam().equals(team)) {
				break;
			}
			nearEndOfRelationship++;
		}
		if (!driver.getTeamRelsNegative().contains(driver.getTeam())) {
			if (nearEndOfRelationship >= 3) {
				boolean notLoyal = driver.getLoyalty() < 10;
				// Random draws happen only for drivers past the three-season mark, so other
				// drivers do not advance the shared random sequence.
				if ((notLoyal && gameModel.getRandom().nextInt(2) == 0) || (!notLoyal && gameModel.getRandom().nextInt(4) == 0)) {
					bWillFallOut = true;
				}
				DriverService driverService = SingletonService.getInstance(DriverService.class);
				if (bWillFallOut) {
					String loyaltyText = notLoyal ? "Fans have always been skeptical of the loyalty of " + driver.getName() + " and their concerns appear to justified." : driver.getName() + " has always shown loyalty to their team, observers are indicating this is totally out of character.";
					String message = "After " + nearEndOfRelationship + " years of service to " + team.getName() + ", the media is reporting " + driver.getName() + " is ready to leave. There are allegedly irreconcilable differences over how the team should be run and yesterday evening tempers flared.\n\n" + driver.getName() + " will be looking for a new team at the end of their contract. " + loyaltyText;
					if (driver.getTeamRelsPositive().contains(team)) { 
						message += "\n\n It's a tragic end to what was previously such a happy team and driver relationship.";
					}
					Email email = new Email(driver.getName() + " wants to leave " + team.getName(), message);
					gameModel.getUserTeam().addEmail(email);
					driverService.addTeamRelsNegative(driver, driver.getTeam());
				}
			}
		}
	}

	/**
	 * Draws a roll from 0 to 9: 0 to 4 give small changes (50%), 5 to 7 medium (30%) and 8 or 9
	 * large (20%). The choice is stored as the planned rule change, which sendCarDevDataEmail
	 * later names, and only the user team is told.
	 */
	public static void sendRuleChangeEmails(GameModel gameModel) {
		RuleChange change;
		String message;
		switch(gameModel.getRandom().nextInt(10)) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			change = RuleChange.SMALL;
			message = "The governing body of the sport has announced only minor car development rule changes for next season.\n\nRule changes can level the playing field for struggling teams but it looks unlikely to happen this time around.";
			break;
		case 5:
		case 6:
		case 7:
			change = RuleChange.MEDIUM;
			message = "The governing body of the sport has announced moderate car development rule changes for next season.\n\nRule changes can level the playing field for struggling teams, this news could certainly throw a cat amongst the pigeons. We might see some different faces on the front row of the grid.";
			break;
		case 8:
		case 9:
			change = RuleChange.LARGE;
			message = "The governing body of the sport has announced sweeping rule changes for next season likely to upend the grid.\n\nRule changes tend to level the playing field, no one will quite know what to expect until the cars turn out for Round 1 of qualifying next season, but expect to see some shocks.";
			break;
		default:
			// nextInt(10) cannot return a value outside 0 to 9, so this branch is not reached.
			throw new IllegalStateException();
		}
		gameModel.setPlannedRuleChange(change);
		String title = (gameModel.getSeasonYear()+1) + " " + change.getName() + " rule changes";
		gameModel.getUserTeam().addEmail(new Email(title, message+"\n\nAt the end of the season, you will see how each teams car development has been affected by the rule changes."));
	}

	/**
	 * Finds the user team's car data by team name; get() throws NoSuchElementException if the list
	 * has no entry for it. The head-start text depends on the speed development value: -4, -2, 0,
	 * 2 and 4 each add a sentence, and any other value adds none. A planned rule change must be
	 * set, since its name is read.
	 */
	public static void sendCarDevDataEmail(GameModel gameModel, List<TeamSeasonCarData> theData) {
		Team userTeam = gameModel.getUserTeam();
		TeamSeasonCarData userTeamData = theData.stream().filter(c -> c.getTeamName().equals(userTeam.getName())).findFirst().get();
		String devInfo = "Since the end of last season ended our engineers have working hard building our new car. ";
		switch(userTeamData.getCarDevSpeed()) {
		case -4: devInfo += "Unfortunately we didn't get any head start on development for this seasons car during last season. Remember you can spend Coins to increase your development for next years car."; break;
		case -2: devInfo += "Getting only a small bit of development done on development for this seasons car during last season was not good. "; break;
		case 0: devInfo += "We only got a little bit of development done during last season for this seasons car. "; break;
		case 2: devInfo += "Fortunately we made a good head start during last season on development for this seasons car. "; break;
		case 4: devInfo += "We got a huge head start on this seasons car during last season. "; break;
		}
		String message = "There were " + gameModel.getPlannedRuleChange().getName().toLowerCase() + " rule changes for this season, after these rule changes had been applied we ended up with " + userTeam.getSpeed() + " speed and " + userTeam.getCornering() + " cornering abilities. Rule changes tend to affect the strongest teams more with an element of randomness.\n\nYou can explore how this compares to your rivals winter car development by pressing the button below.";
		userTeam.addEmail(new CarDevEmail("Winter car development", devInfo + "\n\n" + message));
	}

	/**
	 * Counts driver titles won by the team across finished seasons: each season's driver records
	 * are sorted and the team of the first entry is checked. The current season, index getSeason()
	 * - 1, is skipped, so season 3 checks indices 0 and 1. The index test comes first, so get(0)
	 * is never called on the current season's list.
	 */
	public static int getAllTimeDriverChampionships(GameModel gameModel, Team team) {
		int teamChampionships = 0;
		for (int i = 0; i < gameModel.getSeason(); i++) {
			ArrayList<DriverSeason> driverSeasons = gameModel.getSeasonHistories(i);
			Collections.sort(driverSeasons);
			if (i != gameModel.getSeason()-1 && driverSeasons.get(0).getTeam().equals(team)) {
				teamChampionships++;
			}
		}
		return teamChampionships;
	}
	
	/**
	 * Uses the same approach for constructors' titles, ranking each finished season's TeamSeason
	 * entries by their natural order.
	 */
	public static int getAllTimeTeamChampionships(GameModel gameModel, Team team) {
		int teamChampionships = 0;
		for (int i = 0; i < gameModel.getSeason(); i++) {
			ArrayList<TeamSeason> teamSeasons = getTeamSeasons(gameModel, i);
			Collections.sort(teamSeasons);
			if (i != gameModel.getSeason()-1 && teamSeasons.get(0).getTeam().equals(team)) {
				teamChampionships++;
			}
		}
		return teamChampionships;
	}

	/**
	 * Adds both drivers' race counts for every season up to and including the current one; get()
	 * throws if the team has no entry in any of those seasons. The division is integer, so counts
	 * of 10 and 9 give 9.
	 */
	public static int getTotalRaces(GameModel gameModel, Team team) {
		int seasonTotalRaces = 0;
		for (int i = 0; i < gameModel.getSeason(); i++) {
			ArrayList<TeamSeason> teamSeasons = RacingUtils.getTeamSeasons(gameModel, i);
			TeamSeason teamSeason = teamSeasons.stream().filter(c -> c.getTeam().equals(team)).findFirst().get();
			seasonTotalRaces += teamSeason.getDriverSeason1().getTotalRaces();
			seasonTotalRaces += teamSeason.getDriverSeason2().getTotalRaces();
		}
		return seasonTotalRaces / 2; // two drivers per team, so halve the total
	}
	
	/**
	 * Unlike the championship counts, this includes the current season, and the wins of both
	 * drivers are summed without halving.
	 */
	public static int getTotalRaceWins(GameModel gameModel, Team team) {
		int seasonTotalRaceWins = 0;
		for (int i = 0; i < gameModel.getSeason(); i++) {
			ArrayList<TeamSeason> teamSeasons = RacingUtils.getTeamSeasons(gameModel, i);
			TeamSeason teamSeason = teamSeasons.stream().filter(c -> c.getTeam().equals(team)).findFirst().get();
			seasonTotalRaceWins += teamSeason.getDriverSeason1().getWins();
			seasonTotalRaceWins += teamSeason.getDriverSeason2().getWins();
		}
		return seasonTotalRaceWins;
	}

	/**
	 * Clamps a stat to 0 to 20: 23 becomes 20 and -1 becomes 0.
	 */
	public static int cleanStat(int newStat) {
		if (newStat > 20) {
			newStat = 20;
		} else if (newStat < 0) {
			newStat = 0;
		}
		return newStat;
	}

}
