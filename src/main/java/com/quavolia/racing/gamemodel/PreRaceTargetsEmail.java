/*
 * Builds the body of a pre-race email from the current race and the user's team. It lists each
 * driver's target position and the points those targets would score, how the car's Speed/Cornering
 * balance suits the track, and the expected pit strategy. The race index is stored once at
 * construction. refreshText always reads the game model's current race, so calling it again
 * rebuilds the text and marks the email unread.
 */
package com.quavolia.racing.gamemodel;

import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.util.RacingUtils;

public class PreRaceTargetsEmail extends Email {

	private int mIndex;
	
	public PreRaceTargetsEmail(int id, String subject, String sender, GameModel gm) {
		super(id, subject, sender);
		
		mIndex = gm.getRaceIndex();
		
		refreshText(gm);
	}
	
	public void refreshText(GameModel gm) {
		Race r = gm.getRaces()[gm.getRaceIndex()];
		Team ut = gm.getUserTeam();
		
		int targetPos0 = ut.getDriver(0).getTarget(r);
		int targetPos1 = ut.getDriver(1).getTarget(r);
		
		// The difference is signed, so any car whose speed exceeds its cornering counts as
		// "small": cornering 5 and speed 9 give -4.
		String ourCarOverprint = (ut.getCornering() - ut.getSpeed()) <= 2 ? "small" : "large";
		String ourCarStrongest = ut.getCornering() > ut.getSpeed() ? "Cornering" : "Speed";
		String trackPriority = r.getCornering() > r.getSpeed() ? "Cornering" : "Speed";
		
		String ourCarString = ut.getCornering() == ut.getSpeed() ? "Our car is currently balanced between Speed and Cornering and does favour any particular type of track." : 
			"Our car tends to have a " + ourCarOverprint + " advantage on " + ourCarStrongest + " focused tracks.";
		
		// Sums the championship points each driver would score by finishing exactly at their
		// target position.
		int teamTargetPoints = RacingUtils.getPoints(gm.getSeasonSet(), targetPos0, gm.getRace().getIndex()) + RacingUtils.getPoints(gm.getSeasonSet(), targetPos1, gm.getRace().getIndex());
		
		String trackTips = ourCarString + (r.getCornering() != r.getSpeed() ? " Teams with a " + trackPriority + " focus tend to do well in " + r.getName() + "." : " " + r.getName() + " is a well balanced track.");
		
		// A strategy value below 2.3 predicts 2-stops and above 2.7 predicts 3-stops; 2.3 to 2.7
		// inclusive predicts a mix.
		String strategyTips = RacingUtils.getRaceStrategy(gm, r) < 2.3 ? "We're likely to see most teams going with a 2-stop strategy in " + r.getName() + ", since overtaking is difficult making it hard to take advantage of 3-stops here." :	
			( RacingUtils.getRaceStrategy(gm, r) > 2.7 ? "We're likely to see most teams going with a 3-stop strategy in " + r.getName() + ", since the level of blocking required for a 2-stop strategy is hard here." :
					"We're likely to see a good mix of 2-stop and 3-stop strategies in " + r.getName() + " due to the medium difficulty of overtaking here."
					);
		
		String targetsString = ut.getDriver(0).getName() + " target: " + 
				RacingUtils.getPosText(targetPos0) + "\n" +
				ut.getDriver(1).getName() + " target: " + 
				RacingUtils.getPosText(targetPos1) + "\n\n" + 
				"Total target points: " + teamTargetPoints + "\n\n" +
				trackTips + "\n\n" +
				strategyTips;
		
		setBody(targetsString);
		
		// Rebuilding the text flags the email as new again.
		setRead(false);
	}
	
	public int getIndex() {
		return mIndex;
	}
}
