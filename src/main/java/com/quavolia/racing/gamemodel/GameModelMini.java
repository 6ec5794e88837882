/*
 * Snapshot of the user team's points and position, the season, a one-based race number (race index
 * 0 is stored as 1) and the calendar length; the numbers are copied at construction while the team
 * is kept by reference.
 */
package com.quavolia.racing.gamemodel;

import java.io.Serializable;

public class GameModelMini implements Serializable {

    private static final long serialVersionUID = 0;
    private Team mTeam;
    private int mPoints;
    private int mPos;
    private int mSeason;
    private int mRace;
    private int mTotalRaces;

    public GameModelMini(GameModel gm) {
        mTeam = gm.getUserTeam();
        mPoints = mTeam.getPoints();
        mPos = mTeam.getPosition();
        mSeason = gm.getSeason();
        mRace = gm.getRaceIndex() + 1;
        mTotalRaces = gm.getRaces().length;
    }

    public Team getTeam() {
        return mTeam;
    }

    public int getPoints() {
        return mPoints;
    }

    public int getPosition() {
        return mPos;
    }

    public int getSeason() {
        return mSeason;
    }

    public int getRace() {
        return mRace;
    }

    public int getTotalRaces() {
        return mTotalRaces;
    }
}
