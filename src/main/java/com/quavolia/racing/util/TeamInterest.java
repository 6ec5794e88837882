/*
 * Pairs a team with an interest value and orders such pairs by the team's standings. Higher points
 * come first, then fewer total positions, then a lower season target, then more wins; the interest
 * value plays no part in the ordering.
 */
package com.quavolia.racing.util;

import com.quavolia.racing.gamemodel.Team;

public class TeamInterest implements Comparable<TeamInterest>{
	private Team mTeam;
	private float mInterest;
	
	public TeamInterest(Team team, float interest) {
		mInterest = interest;
		mTeam = team;
	}
	
	public Team getTeam() {
		return mTeam;
	}
	
	public float getInterest() {
		return mInterest;
	}

	@Override
	public int compareTo(TeamInterest another) {
		if(getTeam().getPoints() > another.getTeam().getPoints()) {
			return -1;
		} else if (getTeam().getPoints() < another.getTeam().getPoints()) {
			return 1;
		}
		if(getTeam().getTotalPositions() > another.getTeam().getTotalPositions()) {
			return 1;
		} else if (getTeam().getTotalPositions() < another.getTeam().getTotalPositions()) {
			return -1;
		}
		if(getTeam().getSeasonTarget() > another.getTeam().getSeasonTarget()) {
			return 1;
		} else if (getTeam().getSeasonTarget() < another.getTeam().getSeasonTarget()) {
			return -1;
		}
		if(getTeam().getWins() > another.getTeam().getWins()) {
			return -1;
		} else if (getTeam().getWins() < another.getTeam().getWins()) {
			return 1;
		}
		return 1;
	}
}
