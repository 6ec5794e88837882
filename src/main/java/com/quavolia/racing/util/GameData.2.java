package com.quavolia.racing.util;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.racemodel.Race;
import java.util.List;
import java.util.Random;

public class GameData {

	/**
	 * Pairs a Nation with a short and a long display name.
	 */
	public static class NationName {
		public Nation nation;
		public String shortName;
		public String longName;

		public NationName(Nation nation,
						   String shortName,
						   String longName) {
			this.nation = nation;
			this.shortName = shortName;
			this.longName = longName;
		}
	}

	/**
	 * Builds the calendar, in running order, for the game's season set. Some entries are reused
	 * across seasons, so one constant may appear in several lists.
	 */
	public static Race[] loadRaces(GameModel gameModel) {
		Race[] races = null;

		// Each case lists races in calendar order; the array length is the number of rounds, for
		// example 16 for Season1993 and 23 for Season2021.
		switch (gameModel.getSeasonSet()) {
			case Season1993:
				races = new Race[]{
						Race.SOU1993,
						Race.BRA2015,
						Race.EUR1993,
						Race.SAN1993,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.FRA1993,
						Race.BRI2015,
						Race.GER1993,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.POR1993,
						Race.JAP2015,
						Race.AUS1993
				};
				break;
			case Season2015:
				races = new Race[]{
						Race.AUS2015,
						Race.MAY2015,
						Race.CHI2015,
						Race.BAH2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.JAP2015,
						Race.RUS2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2016:
				races = new Race[]{
						Race.AUS2015,
						Race.BAH2015,
						Race.CHI2015,
						Race.RUS2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.EUR2015,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.GER2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.MAY2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2017:
				races = new Race[]{
						Race.AUS2015,
						Race.CHI2015,
						Race.BAH2015,
						Race.RUS2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.EUR2015,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.MAY2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2018:
				races = new Race[]{
						Race.AUS2015,
						Race.BAH2015,
						Race.CHI2015,
						Race.EUR2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.FRA1993,
						Race.AUST2015,
						Race.BRI2015,
						Race.GER2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.RUS2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2019:
				races = new Race[]{
						Race.AUS2015,
						Race.BAH2015,
						Race.CHI2015,
						Race.EUR2015,
						Race.SPA2015,
						Race.MON2015,
						Race.CAN2015,
						Race.FRA1993,
						Race.AUST2015,
						Race.BRI2015,
						Race.GER2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.RUS2015,
						Race.JAP2015,
						Race.MEX2015,
						Race.US2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2020:
				races = new Race[]{
						Race.AUS2015,
						Race.BAH2015,
						Race.VIE2020,
						Race.CHI2015,
						Race.HOL2020,
						Race.SPA2015,
						Race.MON2015,
						Race.AZE2020,
						Race.CAN2015,
						Race.FRA1993,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.ITA2015,
						Race.SIN2015,
						Race.RUS2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.ABU2015
				};
				break;
			case Season2021:
				races = new Race[]{
						Race.BAH2015,
						Race.SAN1993,
						Race.POR2021,
						Race.SPA2015,
						Race.MON2015,
						Race.AZE2020,
						Race.CAN2015,
						Race.FRA1993,
						Race.AUST2015,
						Race.BRI2015,
						Race.HUN2015,
						Race.BEL2015,
						Race.HOL2020,
						Race.ITA2015,
						Race.RUS2015,
						Race.SIN2015,
						Race.JAP2015,
						Race.US2015,
						Race.MEX2015,
						Race.BRA2015,
						Race.AUS2015,
						Race.SAUD2021,
						Race.ABU2015
				};
				break;
			default:
				break;
		}

		// Assign the index
		for (int i = 0; i < races.length; i++) {
			// The index is the race's position in this season's calendar, so reordering the array
			// renumbers every race. Race constants are shared, so loading another season
			// overwrites the indexes set here.
			races[i].setIndex(i);
		}

		return races;
	}

	/**
	 * Matches on the original name, not the current one, and returns the first match. Throws
	 * IllegalStateException when no team matches.
	 */
	public static Team getTeam(String name, Team[] teams) {
		for (Team team : teams) {
			if (team.getOriginalName().equals(name)) {
				return team;
			}
		}
		throw new IllegalStateException();
	}

	/**
	 * Matches on each driver's original short name and checks only seats 0 and 1, so every team
	 * must have at least two drivers. The first match in team order wins. Throws
	 * IllegalStateException when none matches.
	 */
	public static Driver getDriver(String shortName, Team[] teams) {
		for (Team team : teams) {
			if (team.getDriver(0).getOriginalShortName().equals(shortName)) {
				return team.getDriver(0);
			}
			if (team.getDriver(1).getOriginalShortName().equals(shortName)) {
				return team.getDriver(1);
			}
		}
		throw new IllegalStateException();
	}

	public static NationName getRandomNationName() {
		List<NationName> nationNames = getAllDriverNames();
		// A new Random is created on every call. The list must not be empty, because nextInt(0)
		// throws IllegalArgumentException.
		return nationNames.get(new Random().nextInt(nationNames.size()));
	}

}
