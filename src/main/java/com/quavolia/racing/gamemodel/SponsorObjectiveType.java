/*
 * Defines the kinds of sponsor objective, each able to generate a goal and measure a team against
 * it. setText picks a target number and text from the sponsor level and stores them on the
 * objective's plain or team fields. With forTeam it uses one level lower, floored at 1.
 * getProgress reads the team fields when the sponsor is the team's current sponsor and the plain
 * fields otherwise. It then turns team results into a percentage clamped to 0..100.
 */
package com.quavolia.racing.gamemodel;

import com.quavolia.racing.objects.DriverNegoitation;
import com.quavolia.racing.util.NegotiationUtils;
import com.quavolia.racing.util.RacingUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public enum SponsorObjectiveType implements Serializable{
	
	RACES, QUALIFYING, TARGETS, CAR, DRIVERS, DEV, TEAM;
	
	private static final long serialVersionUID = 0L;
	
	public void setText(Sponsor s, Sponsor.SponsorObjective so, GameModel gm, boolean forTeam) {
		
		// A new Random on each call, so the plain and team versions roll their variances
		// independently.
		Random r = new Random();
		
		String text = "";
		int number = 0;
		
		int variance = forTeam ? 1 : 0;
		
		int sponsorLevel = Math.max(s.getLevel() - variance, 1);
		
		switch(this) {
		case RACES:
			// Random offset from -2 to 2.
			int randomRaceVariance = r.nextInt(5) - 2;
			
			// A level above 5 matches no case, which leaves number at 0 and the text empty.
			switch (sponsorLevel) {
			case 1:
				number = 1;
				text = "Score " + number + " point";
				break;
			case 2:
				// Twice the points for position 1 in race index 0.
				number = RacingUtils.getPoints(gm.getSeasonSet(), 1, 0) * 2;
				text = "Score " + number + " points";
				break;
			case 3:
				number = 1;
				text = "Win " + number + " race";
				break;
			case 4:
				// For example, 20 races give 20 / 10 = 2 plus the offset, floored at 1, so between
				// 1 and 4 wins.
				number = Math.max((gm.getRaces().length / 10) + randomRaceVariance, 1);
				text = "Win " + number + " races";
				break;
			case 5:
				number = Math.max((gm.getRaces().length / 5) + randomRaceVariance, 1);
				text = "Win " + number + " races";
				break;
			}
			
			break;
		case QUALIFYING:
			int randomQualVariance = r.nextInt(5) - 2;
			
			switch (sponsorLevel) {
			case 1:
				number = 15;
				text = "Qualify once in the top " + number;
				break;
			case 2:
				number = 10;
				text = "Qualify once in the top " + number;
				break;
			case 3:
				number = 5;
				text = "Qualify once in the top " + number;
				break;
			case 4:
				number = 1;
				text = "Get " + number + " pole position";
				break;
			case 5:
				number = Math.max((gm.getRaces().length / 5) + randomQualVariance, 1);
				text = "Get " + number + " pole positions";
				break;
			}
				
			break;
		case TARGETS:
			text = "Achieve your Constructors Target";
			number = 0;
			break;
		case CAR:
			int randomCarVariance = r.nextInt(5) - 2;
			
			switch (sponsorLevel) {
			case 1:
				// Each level's base plus the offset from -2 to 2; level 3, for example, gives 11
				// to 15.
				number = 7 + randomCarVariance;
				break;
			case 2:
				number = 10 + randomCarVariance;
				break;
			case 3:
				number = 13 + randomCarVariance;
				break;
			case 4:
				number = 15 + randomCarVariance;
				break;
			case 5:
				number = 18 + randomCarVariance;
				break;
			}
				
			text = "Speed and Cornerning above " + number;
			break;
		case DRIVERS:
			text = "Both drivers Happy or Content";
			number = 0;
			break;
		case DEV:
			switch (sponsorLevel) {
			case 1:
				number = 1;
				break;
			case 2:
				number = 1;
				break;
			case 3:
				number = 2;
				break;
			case 4:
				number = 2;
				break;
			case 5:
				number = 3;
				break;
			}
			
			// Levels 1, 2 and 3 map to "Low", "Normal" and "High".
			text = "Research next years car to '" + NextCarDevelopment.getDescription(number) + "'";
			break;
		case TEAM:
			switch (sponsorLevel) {
			case 1:
				// With 12 teams, levels 1 to 4 give positions 10, 8, 6 and 4. For level 4, 12 / 3
				// is integer division, done before Math.round.
				number = gm.getTeams().length - 2;
				break;
			case 2:
				number = (int) (gm.getTeams().length / 1.5f);
				break;
			case 3:
				number = gm.getTeams().length / 2;
				break;
			case 4:
				number = (int) Math.round(gm.getTeams().length / 3);
				break;
			case 5:
				number = 2;
				break;
			}
			
			text = "Team placed " + RacingUtils.getPosText(number) + " or better";
			break;
		}
		
		if (forTeam) {
			so.setTeamText(text);
			so.setTeamNumber(number);
		}
		else {
			so.setText(text);
			so.setNumber(number);
		}
	}
	
	public int getProgress(Sponsor s, Sponsor.SponsorObjective so, GameModel gm, Team t) {
		
		int progress = 0;
		int number;
		int sponsorLevel;
		
		// Must mirror setText: for the current sponsor the team number is checked at level minus
		// one, floored at 1 as in setText.
		if (s.equals(t.getCurrentSponsor())) {
			number = so.getTeamNumber();
			sponsorLevel = Math.max(s.getLevel() - 1, 1);
		}
		else {
			number = so.getNumber();
			sponsorLevel =  s.getLevel();
		}
		
		switch(this) {
		case RACES:
			switch (sponsorLevel) {
			case 1:
			case 2:
				// Points or wins over the target as a percentage, e.g. 9 points against a target
				// of 25 gives 36.
				progress = Math.round((Float.valueOf(t.getPoints()).floatValue() / number) * 100f);
				break;
			case 3:
			case 4:
			case 5:
				progress = Math.round((Float.valueOf(t.getWins()).floatValue() / number) * 100f);
				break;
			}
			break;
		case QUALIFYING:
			switch (sponsorLevel) {
			case 1:
			case 2:
			case 3:
				// A single qualifying result at or inside the target position by either driver, in
				// any race, gives full progress.
				boolean isQuali = false;
				for (Object r : t.getDriver(0).getCDS().getDriverSeasonRaces().keySet()) {
					if (t.getDriver(0).getCDS().getDriverSeasonRaces().get(r).qualifyingPosition <= number)
						isQuali = true;
				}
				for (Object r : t.getDriver(1).getCDS().getDriverSeasonRaces().keySet()) {
					if (t.getDriver(1).getCDS().getDriverSeasonRaces().get(r).qualifyingPosition <= number)
						isQuali = true;
				}
				progress = isQuali ? 100 : 0;
				break;
			case 4:
			case 5:
				// Poles of both drivers are pooled against the target.
				progress = Math.round(((t.getDriver(0).getCDS().getPoles() + t.getDriver(1).getCDS().getPoles()) / Float.valueOf(number).floatValue()) * 100f);
				break;
			}
			break;
		case TARGETS:
			progress = t.getPosition() <= t.getSeasonTarget() ? 100 : 0;
			break;
		case CAR:
			// Averages the two ratios, so one strong stat can offset a weak one. For example,
			// speed 12, cornering 9 and target 12 give (1 + 0.75) / 2 = 87.5, which rounds to 88.
			progress = Math.round(((((Float.valueOf(t.getSpeed()).floatValue() / number) + (Float.valueOf(t.getCornering()).floatValue() / number)) / 2f) * 100f));
			break;
		case DRIVERS:
			Vector<DriverNegoitation> nDrivs = NegotiationUtils.getDriverNeos(gm, true);
			DriverNegoitation dn0 = NegotiationUtils.getDriverNeo(nDrivs, t.getDriver(0));
			DriverNegoitation dn1 = NegotiationUtils.getDriverNeo(nDrivs, t.getDriver(1));
			
			// Each driver whose morale is HAPPY or CONTENT adds 50.
			progress = dn0.getMorale() == DriverNegoitation.HAPPY || dn0.getMorale() == DriverNegoitation.CONTENT ? 50 : 0; 
			progress = dn1.getMorale() == DriverNegoitation.HAPPY || dn1.getMorale() == DriverNegoitation.CONTENT ? progress + 50 : progress;
			break;
		case DEV:
			progress = Math.round((Float.valueOf(t.getNextCarDevelopment().getValue()).floatValue() / number) * 100f);
			break;
		case TEAM:
			// Lower position numbers are better, so a team in 3rd meets a target of 4.
			progress = t.getPosition() <= number ? 100 : 0;
			break;
		}
		
		// Clamps so that overshooting a target, such as 3 wins against 2, still reads as 100.
		return Math.max(Math.min(progress, 100), 0);
		
	}
}
