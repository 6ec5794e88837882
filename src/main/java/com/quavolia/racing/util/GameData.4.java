package com.quavolia.racing.util;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.gamemodel.Sponsor;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.ui.race.GameActivity;
import java.util.Random;

public class GameData {
	
	public static class NationName {
		
		public Nation nation;
		public String shortName;
		public String longName;
		
		public NationName(Nation nation, String shortName, String longName) {
			this.nation = nation;
			this.shortName = shortName;
			this.longName = longName;
		}
		
	}

	/**
	 * Builds the fixed sponsor list and assigns each team its starting sponsor for the season's
	 * year. The returned array keeps the listed order, since the per-year assignments refer to
	 * sponsors by index. For any year other than 2019, 2016, 2015 or 1993, no team is given a
	 * sponsor here.
	 */
	public static Sponsor[] loadSponsors(GameActivity activity, Team[] allTeams, GameModel gameModel, SeasonSet seasonSet) {
		new Random(gameModel.hashCode());
		// Reordering, inserting or removing entries shifts the indices used below. Those
		// assignments would then silently point at different sponsors, or past the end of the
		// array.
		Sponsor[] sponsors = 
			{
				new Sponsor(gameModel, "Black Soda", 5),
				new Sponsor(gameModel, "Fast Nuggets", 5),
				new Sponsor(gameModel, "Bored Billionaire", 5),
				new Sponsor(gameModel, "Shiny Autos", 4),
				new Sponsor(gameModel, "Making Buildings", 4),
				new Sponsor(gameModel, "We Make Phones", 3),
				new Sponsor(gameModel, "Fracking Inc", 3),
				new Sponsor(gameModel, "Dinosaur Burners", 3),	
				new Sponsor(gameModel, "Heavy Metals", 3),
				new Sponsor(gameModel, "Easy Pay", 2),
				new Sponsor(gameModel, "Toy Autos", 2),
				new Sponsor(gameModel, "Awful Games", 2),
				new Sponsor(gameModel, "Sparkly Phones", 2),
				new Sponsor(gameModel, "Greasy Chips", 2),
				new Sponsor(gameModel, "Chicken & Ribs", 1),
				new Sponsor(gameModel, "Bob's Garage", 1),
				new Sponsor(gameModel, "Idiot Investors", 1),
				new Sponsor(gameModel, "Sandwiches Inc", 1)
			};
		
		// Starting sponsor of each team, by season
		if (seasonSet.getYear() == 2019) {
			// The 2019 season needs at least 10 teams, or this throws
			// ArrayIndexOutOfBoundsException. Teams beyond index 9 get no sponsor from this
			// method. No two teams in a year share a sponsor instance.
			allTeams[0].setCurrentSponsor(sponsors[3]);
			allTeams[1].setCurrentSponsor(sponsors[1]);
			allTeams[2].setCurrentSponsor(sponsors[4]);
			allTeams[3].setCurrentSponsor(sponsors[9]);
			allTeams[4].setCurrentSponsor(sponsors[15]);
			allTeams[5].setCurrentSponsor(sponsors[8]);
			allTeams[6].setCurrentSponsor(sponsors[7]);
			allTeams[7].setCurrentSponsor(sponsors[5]);
			allTeams[8].setCurrentSponsor(sponsors[14]);
			allTeams[9].setCurrentSponsor(sponsors[16]);
		} else if (seasonSet.getYear() == 2016) {
			// The 2016 season needs at least 11 teams. Index 8 takes sponsor 2 here, where 2019
			// and 2015 use sponsor 14.
			allTeams[0].setCurrentSponsor(sponsors[3]);
			allTeams[1].setCurrentSponsor(sponsors[1]);
			allTeams[2].setCurrentSponsor(sponsors[4]);
			allTeams[3].setCurrentSponsor(sponsors[9]);
			allTeams[4].setCurrentSponsor(sponsors[15]);
			allTeams[5].setCurrentSponsor(sponsors[8]);
			allTeams[6].setCurrentSponsor(sponsors[7]);
			allTeams[7].setCurrentSponsor(sponsors[5]);
			allTeams[8].setCurrentSponsor(sponsors[2]);
			allTeams[9].setCurrentSponsor(sponsors[16]);
			allTeams[10].setCurrentSponsor(sponsors[13]);
		} else if (seasonSet.getYear() == 2015) {
			// The 2015 season needs at least 10 teams.
			allTeams[0].setCurrentSponsor(sponsors[3]);
			allTeams[1].setCurrentSponsor(sponsors[1]);
			allTeams[2].setCurrentSponsor(sponsors[4]);
			allTeams[3].setCurrentSponsor(sponsors[9]);
			allTeams[4].setCurrentSponsor(sponsors[15]);
			allTeams[5].setCurrentSponsor(sponsors[8]);
			allTeams[6].setCurrentSponsor(sponsors[7]);
			allTeams[7].setCurrentSponsor(sponsors[5]);
			allTeams[8].setCurrentSponsor(sponsors[14]);
			allTeams[9].setCurrentSponsor(sponsors[16]);
		} else if (seasonSet.getYear() == 1993) {
			// The 1993 season needs at least 13 teams. Its assignment differs from the later years
			// almost everywhere.
			allTeams[0].setCurrentSponsor(sponsors[0]);
			allTeams[1].setCurrentSponsor(sponsors[14]);
			allTeams[2].setCurrentSponsor(sponsors[3]);
			allTeams[3].setCurrentSponsor(sponsors[9]);
			allTeams[4].setCurrentSponsor(sponsors[10]);
			allTeams[5].setCurrentSponsor(sponsors[4]);
			allTeams[6].setCurrentSponsor(sponsors[11]);
			allTeams[7].setCurrentSponsor(sponsors[12]);
			allTeams[8].setCurrentSponsor(sponsors[16]);
			allTeams[9].setCurrentSponsor(sponsors[15]);
			allTeams[10].setCurrentSponsor(sponsors[5]);
			allTeams[11].setCurrentSponsor(sponsors[6]);
			allTeams[12].setCurrentSponsor(sponsors[1]);
		}
	
		return sponsors;
	}

}
