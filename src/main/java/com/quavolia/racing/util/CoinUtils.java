/*
 * Turns one race's outcome for a team into a list of coin events and, when the team is the user's,
 * submits matching achievements through the platform utilities. getTeamCoinEvents first adds the
 * income and salary events. It then adds the race target and race result events, using
 * getDriverCoinEvents when there is no one-two, and adds season-end awards once the season is
 * over. processAchievementsForDriver runs for both drivers on every call. Race results are read
 * from each driver's season-race list at the race's index, so that entry must exist for both
 * drivers.
 */
package com.quavolia.racing.util;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverSeasonRace;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.CoinEvent;
import com.quavolia.racing.racemodel.Race;

import java.util.ArrayList;

public class CoinUtils {

	public static ArrayList<CoinEvent> getTeamCoinEvents(GameModel game, Team team, Race race) {
		ArrayList<CoinEvent> coinEvents = new ArrayList<>();

		// A sponsor event is added only when the team has a sponsor; its coin amount is set on the
		// event before it goes into the list.
		if (team.getCurrentSponsor() != null) {
			CoinEvent sponsorCoin = CoinEvent.SPONSOR;
			sponsorCoin.setCoins(team.getCurrentSponsor().getOldPayout());
			coinEvents.add(sponsorCoin);
		}
		CoinEvent fundingCoins = CoinEvent.PRIZE_FUNDING;
		fundingCoins.setCoins(team.getFundingCoins(game, game.getSeason()));
		coinEvents.add(fundingCoins);

		// Both drivers' salaries are summed and stored as a negative amount, so salaries of 3 and
		// 4 give an event of -7.
		int salary = team.getDriver(0).getSalary() + team.getDriver(1).getSalary();

		CoinEvent salaryCoins = CoinEvent.DRIVER_SALARIES;
		salaryCoins.setCoins(-salary);
		coinEvents.add(salaryCoins);

		// raceTargetMet is evaluated twice; 1 adds the exceeded event, -1 the missed one, and any
		// other value adds neither.
		if (TeamUtils.raceTargetMet(game, team, race) == 1) {
			coinEvents.add(CoinEvent.RACE_TARGET_EXCEEDED);
		} else if (TeamUtils.raceTargetMet(game, team, race) == -1) {
			coinEvents.add(CoinEvent.RACE_TARGET_MISSED);
		}

		// A one-two is positions 1 and 2 in either order; it adds a single RACE_ONE_TWO event in
		// place of the per-driver win and podium events of the else branch.
		if (team.getDriver(0).getCDS().getDriverSeasonRaces().get(race.getIndex()).racePosition == 1 &&
				team.getDriver(1).getCDS().getDriverSeasonRaces().get(race.getIndex()).racePosition == 2 ||
				team.getDriver(0).getCDS().getDriverSeasonRaces().get(race.getIndex()).racePosition == 2 &&
						team.getDriver(1).getCDS().getDriverSeasonRaces().get(race.getIndex()).racePosition == 1) {
			coinEvents.add(CoinEvent.RACE_ONE_TWO);
			if (team.equals(game.getUserTeam())) {
				game.getGameActivity().getPlatformUtils().submitAchievementWinner();
				game.getGameActivity().getPlatformUtils().submitAchievementOneTwo();
			}
		} else {
			coinEvents = getDriverCoinEvents(game, coinEvents, team.getDriver(0), race);
			coinEvents = getDriverCoinEvents(game, coinEvents, team.getDriver(1), race);
		}

		// Runs whether or not there was a one-two, so a user-team win can submit the winner
		// achievement again here.
		processAchievementsForDriver(game, team.getDriver(0), race);
		processAchievementsForDriver(game, team.getDriver(1), race);

		// Only the first matching branch fires, so at most one drivers' championship event is
		// added; if one driver is champion and the other runner-up, only SEASON_DRIVERS is added.
		if (game.isSeasonOver() && team.getDriver(0).getPosition() == 1) {
			coinEvents.add(CoinEvent.SEASON_DRIVERS);
			if (team.equals(game.getUserTeam())) {
				game.getGameActivity().getPlatformUtils().submitAchievementDriversChamp();
			}
		} else if (game.isSeasonOver() && team.getDriver(1).getPosition() == 1) {
			coinEvents.add(CoinEvent.SEASON_DRIVERS);
			if (team.equals(game.getUserTeam())) {
				game.getGameActivity().getPlatformUtils().submitAchievementDriversChamp();
			}
		} else if (game.isSeasonOver() && team.getDriver(0).getPosition() == 2) {
			coinEvents.add(CoinEvent.SEASON_DRIVERS_RUNNER);
		} else if (game.isSeasonOver() && team.getDriver(1).getPosition() == 2) {
			coinEvents.add(CoinEvent.SEASON_DRIVERS_RUNNER);
		}

		if (game.isSeasonOver()) {
			if (team.getPosition() == 1) {
				coinEvents.add(CoinEvent.SEASON_CONSTRUCTORS);
				if (team.equals(game.getUserTeam())) {
					game.getGameActivity().getPlatformUtils().submitAchievementConstructChamp();
				}
			} else if (team.getPosition() == 2) {
				coinEvents.add(CoinEvent.SEASON_CONSTRUCTORS_RUNNER);
			}

			// Lower position numbers are better, so a target of 5 with a final position of 3
			// counts as exceeded, and 5 with 7 as missed.
			if (team.getSeasonTarget() > team.getPosition()) {
				coinEvents.add(CoinEvent.SEASON_TARGET_EXCEEDED);
				if (team.equals(game.getUserTeam())) {
					game.getGameActivity().getPlatformUtils().submitAchievementOverachiever();
				}
			} else if (team.getSeasonTarget() < team.getPosition()) {
				coinEvents.add(CoinEvent.SEASON_TARGET_MISSED);
			} else {
				coinEvents.add(CoinEvent.SEASON_TARGET_MET);
			}
		}

		return coinEvents;
	}

	private static ArrayList<CoinEvent> getDriverCoinEvents(GameModel game, ArrayList<CoinEvent> coinEvents, Driver driver, Race race) {
		// Position 1 adds a win and 2 or 3 a podium; 0, negatives and anything above 3 add
		// nothing. The given list is extended in place and returned.
		if (driver.getCDS().getDriverSeasonRaces().get(race.getIndex()).racePosition == 1) {
			coinEvents.add(CoinEvent.RACE_WIN);
		} else if (driver.getCDS().getDriverSeasonRaces().get(race.getIndex()).racePosition > 0
				&& driver.getCDS().getDriverSeasonRaces().get(race.getIndex()).racePosition <= 3) {
			coinEvents.add(CoinEvent.RACE_PODIUM);
		}

		return coinEvents;
	}

	public static void processAchievementsForDriver(GameModel game, Driver driver, Race race) {
		// Achievements are submitted only for a race winner on the user's team; the age, win-count
		// and ability checks are independent, so one win can trigger several.
		if (driver.getCDS().getDriverSeasonRaces().get(race.getIndex()).racePosition == 1
				&& driver.getTeam().equals(game.getUserTeam())) {
			game.getGameActivity().getPlatformUtils().submitAchievementWinner();

			if (driver.getAge() <= 18) {
				game.getGameActivity().getPlatformUtils().submitAchievementProdigy();
			}

			if (driver.getTotalWins() == 1) {
				game.getGameActivity().getPlatformUtils().submitAchievementFirstTime();
			}

			if (driver.getAbility() <= 15) {
				game.getGameActivity().getPlatformUtils().submitAchievementTalentless();
			}
		}
	}

	/**
	 * Zero and positives get a plus sign: 0 gives "+0", 5 gives "+5", and -5 keeps its own minus
	 * as "-5".
	 */
	public static String getCoinsString(int coinTotal) {
		return (coinTotal >= 0 ? "+" : "") + coinTotal;
	}

	/**
	 * Unlike getCoinsString, zero gets no sign: 0 gives "0".
	 */
	public static String getSalaryCoinsString(int coinTotal) {
		return (coinTotal > 0 ? "+" : "") + coinTotal;
	}

	/**
	 * Positions 1 to 5 step down by 2 from 20 (1 gives 20, 5 gives 12), 6 and 7 give 10 and 9, and
	 * 8 or higher give 8; position 0 would give 22.
	 */
	public static int getFunding(int position, int season) {
		int funding = 8;

		if (position < 6) {
			funding = 20 - ((position - 1) * 2);
		} else if (position < 8) {
			funding = 10 - (position - 6);
		}

		return funding;
	}

}
