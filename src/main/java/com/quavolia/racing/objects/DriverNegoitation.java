/*
 * Judges, for one driver, whether the driver and the driver's current team are each happy to
 * continue, and stores the result as two flags and a morale level. The constructor does all of
 * this at once from the driver's ability, loyalty and team relations, while NegotiateProcess later
 * marks the entry as kicked or swapped and attaches team-interest lists.
 */
package com.quavolia.racing.objects;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.util.TeamInterest;

import java.util.Vector;

public class DriverNegoitation {
    public Vector<TeamInterest> mAllTeams;
    public Vector<TeamInterest> mDriverWantsTeams;
    /**
     * Morale levels stored in mMorale: the constructor starts at HAPPY and lowers it to CONTENT or
     * UNHAPPY.
     */
    public static int HAPPY = 1;
    public static int CONTENT = 0;
    public static int UNHAPPY = -1;
    public boolean mIsDriverHappy;
    public boolean mIsTeamHappy;
    public Driver mD;
    private boolean mSwapped;
    private boolean mKicked = false;

    private int mMorale;

    public boolean isHappy() {
        return mIsDriverHappy && mIsTeamHappy;
    }

    public boolean isTeamHappy() {
        return mIsTeamHappy;
    }

    public boolean isDriverHappy() {
        return mIsDriverHappy;
    }

    /**
     * Converts loyalty to points at one point per 5 loyalty, rounded, e.g. loyalty 12 gives 2.4
     * and rounds to 2.
     */
    public int getLoyaltyPoints() {
        return Math.round(mD.getLoyalty() / 5f);
    }

    public int getMorale() {
        return mMorale;
    }

    public void setSwapped(boolean swapped) {
        mSwapped = swapped;
    }

    public boolean isSwapped() {
        return mSwapped;
    }

    @Override
    public String toString() {
        return mD.getName();
    }

    public boolean isKicked() {
        return mKicked;
    }

    public void setKicked(boolean kicked) {
        this.mKicked = kicked;
    }

    public DriverNegoitation(Driver d) {
        this.mD = d;
        mIsDriverHappy = true;
        mIsTeamHappy = true;
        mAllTeams = new Vector<TeamInterest>();
        mDriverWantsTeams = new Vector<TeamInterest>();
        mMorale = HAPPY;


        // The team is unhappy when its car's race speed factor beats the driver's peak ability for
        // the team by 1 or more.
        if (d.getTeam().getTeamRaceSpeedFactor(false) - d.getTeamPeakAbility(d.getTeam()) >= 1) {
            // Team is unhappy: driver is too slow for the car
            mIsTeamHappy = false;
        } else {
            // A driver who is faster than the car is at best CONTENT and becomes UNHAPPY when the
            // gap exceeds loyalty. For example, ability 8 against speed factor 5 is a gap of 3;
            // loyalty 10 gives 2 points plus 1 for a positive relation with the team, so 3 is not
            // above 3 and the driver stays CONTENT.
            if (d.getAbility() > d.getTeam().getTeamRaceSpeedFactor(false)) {
                mMorale = CONTENT;
                float abilityDiff = d.getAbility() - d.getTeam().getTeamRaceSpeedFactor(false);
                int loyalty;
                int positivesBonus = d.getTeamRelsPositive().contains(d.getTeam()) ? 1 : 0;
                loyalty = positivesBonus + getLoyaltyPoints();

                if (abilityDiff > loyalty) {
                    mIsDriverHappy = false;
                    mMorale = UNHAPPY;
                }
            }
        }

        // A negative relation with the current team overrides every result above and always ends
        // UNHAPPY.
        if (d.getTeamRelsNegative().contains(d.getTeam())) {
            // Driver is unhappy
            mIsDriverHappy = false;
            mMorale = UNHAPPY;
        }

    }

    /**
     * Scans every entry, so if several match the same team the last one wins; returns null when
     * none match.
     */
    public TeamInterest getTeamInterest(Team team) {
        TeamInterest ret = null;
        for (TeamInterest wantTeam : mDriverWantsTeams) {
            if (wantTeam.getTeam().equals(team)) {
                ret = wantTeam;
            }
        }
        return ret;
    }

    @Override
    public boolean equals(Object object) {
        // Two negotiations are equal when they concern the same driver, which lets Vector contains
        // and removeAll in NegotiateProcess match entries by driver.
        return ((DriverNegoitation) object).mD.equals(mD);
    }

}
