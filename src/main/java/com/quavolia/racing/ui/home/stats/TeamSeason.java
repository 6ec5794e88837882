/*
 * Pairs a team with its two drivers' results for one season and orders teams for a standings table
 * by summing both drivers' points, finishing positions and wins.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.racing.gamemodel.DriverSeason;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;

public class TeamSeason implements Comparable<TeamSeason>{
	
	private GameModel mGM;
	private Team mT;
	private int mS;
	private DriverSeason mD1DS;
	private DriverSeason mD2DS;	
		
	public TeamSeason(Team team, GameModel with, int season){
		this.mGM = with;
		this.mT = team;
		this.mS = season;
	}
	
	public DriverSeason getDriverSeason1(){
		return this.mD1DS;
	}
	
	public DriverSeason getDriverSeason2(){
		return this.mD2DS;
	}	
	
	public Team getTeam(){
		return this.mT;
	}
	
	/**
	 * The race count is read from driver 1 alone.
	 */
	public int getPositionsLength() {
		return this.mD1DS.getTotalRaces();
	}
	
	/**
	 * The first call fills driver slot 1, and every later call replaces slot 2.
	 */
	public void addDriverSeason(DriverSeason driverSeason){
		if (this.mD1DS == null){
			this.mD1DS =driverSeason;
		}else{
			this.mD2DS =driverSeason;
		}
	}
	
	/**
	 * Sorts best first: more points, then a lower sum of positions, then a lower season target,
	 * then more wins; when none of these puts this team ahead, it returns 1.
	 */
	public int compareTo(TeamSeason other) {
		if (this.getPoints() > other.getPoints()){
			return -1;
		}else if (this.getPoints() < other.getPoints()){
			return 1;
		}else{
			if (this.getTotalPositions() < other.getTotalPositions()){
				return -1;
			}else if (this.getTotalPositions() > other.getTotalPositions()){
				return 1;
			}else{
				if (this.getSeasonTarget() < other.getSeasonTarget()){
					return -1;
				}else if (this.getSeasonTarget() > other.getSeasonTarget()){
					return 1;
				}else if (this.getWins() > other.getWins()){
					return -1;
				}else{
					return 1;
				}
			}
		}	
	}
	
	
	public int getSeasonTarget(){
		return this.mT.getSeasonTarget(this.mS);
	}
	
	public int getWins(){
		return this.mD1DS.getWins() + this.mD2DS.getWins();
	}
	
	public int getPoints(){
		return this.mD1DS.getPoints() + this.mD2DS.getPoints();
	}
	
	public int getTotalPositions(){
		return this.mD1DS.getTotalPositions() + this.mD2DS.getTotalPositions();
	}

}
