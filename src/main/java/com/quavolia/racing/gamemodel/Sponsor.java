/*
 * Represents a sponsor offer at a given level whose randomly drawn objectives a team must meet
 * before signing. reset rolls a new payout, keeps the previous one as the old payout, and draws
 * objectives of distinct types. SponsorObjectiveType generates each objective's targets and
 * measures progress against them. Sponsors sort by descending new payout.
 */
package com.quavolia.racing.gamemodel;

import java.io.Serializable;
import java.util.Random;

public class Sponsor implements Serializable, Comparable<Sponsor> {
    private static final long serialVersionUID = 0;
    private String mName = "";
    private GameModel mGM;
    private int mLevel;
    private int mOldPayout;
    private int mPayout;

    private SponsorObjective[] mSponsorObjectives;
    private Random mRandom;

    public Sponsor(GameModel gm, String name, int level) {
        mGM = gm;
        mPayout = 0;
        mOldPayout = 0;
        mName = name;
        mLevel = level;

        mRandom = new Random();


        reset();
    }

    public boolean equals(Object o) {

        Sponsor s = (Sponsor) o;
        if (o == null)
            return false;

        // Equality compares names only, which SponsorObjectiveType.getProgress relies on to
        // recognise a team's current sponsor.
        return (this.getName().equals(s.getName()));
    }

    public void reset() {

        // Levels below 3 get one objective and levels 3 and above get two.
        int objectives = 1;
        if (mLevel < 5) {
            if (mLevel < 3)
                objectives = 1;
            else
                objectives = 2;
        } else {
            objectives = 2;
        }

        // The variance lies in [-1, 2). For example, level 3 with a variance of 0.5 gives
        // round(3.5 * 1.75) + 1 = 6 + 1 = 7.
        float sponsorPayoutVariance = ((mRandom.nextFloat() * 3.0f) - 1.0f);
        mOldPayout = mPayout;
        mPayout = Math.round((mLevel + sponsorPayoutVariance) * 1.75f) + 1;

        // On the first reset there is no earlier payout, so the old payout is set equal to the new
        // one.
        if (mOldPayout == 0) {
            mOldPayout = mPayout;
        }

        // A fresh array starts with every slot null, so the duplicate check below only sees
        // objectives already drawn in this reset.
        mSponsorObjectives = new SponsorObjective[objectives];

        for (int i = 0; i < mSponsorObjectives.length; i++) {
            SponsorObjectiveType type = SponsorObjectiveType.values()[mRandom.nextInt(SponsorObjectiveType.values().length)];
            // Draws again until the type is unused, which ends because there are seven types and
            // at most two objectives.
            while (SponsorObjectivesContainsType(type)) {
                type = SponsorObjectiveType.values()[mRandom.nextInt(SponsorObjectiveType.values().length)];
            }
            // The objective's constructor calls setText, which reads this sponsor's level.
            mSponsorObjectives[i] = new SponsorObjective(this, mGM, type);
        }
    }

    public SponsorObjective[] getSponsorObjectives() {
        return mSponsorObjectives;
    }

    public int getNewPayout() {
        return mPayout;
    }

    public int getOldPayout() {
        return mOldPayout;
    }

    public int getLevel() {
        return mLevel;
    }

    /**
     * Null slots are skipped, so the check works on a partly filled array.
     */
    public boolean SponsorObjectivesContainsType(SponsorObjectiveType type) {

        boolean contains = false;

        for (SponsorObjective s : mSponsorObjectives) {
            if (s != null) {
                if (s.getType() == type)
                    contains = true;
            }
        }

        return contains;
    }

    /**
     * Non-static inner class, so each instance also keeps a hidden reference to its enclosing
     * Sponsor.
     */
    public class SponsorObjective implements Serializable {

        private static final long serialVersionUID = 0;

        private Sponsor mSponsor;
        private SponsorObjectiveType mType;
        private int mNumber;
        private String mText;
        private int mTeamNumber;
        private String mTeamText;

        public SponsorObjective(Sponsor sponsor, GameModel gm, SponsorObjectiveType type) {
            mSponsor = sponsor;
            mType = type;

            // The first call fills the plain text and number at the sponsor's level. The second
            // fills the team variants one level lower, floored at 1.
            mType.setText(sponsor, this, gm, false);
            mType.setText(sponsor, this, gm, true);
        }

        public SponsorObjectiveType getType() {
            return mType;
        }

        public String toString() {
            return mText;
        }

        public void setTeamText(String t) {
            mTeamText = t;
        }

        public void setTeamNumber(int t) {
            mTeamNumber = t;
        }

        public void setText(String t) {
            mText = t;
        }

        public void setNumber(int t) {
            mNumber = t;
        }

        public String getTeamText() {
            return mTeamText;
        }

        public int getTeamNumber() {
            return mTeamNumber;
        }

        public String getText() {
            return mText;
        }

        public int getNumber() {
            return mNumber;
        }

        public Sponsor getSponsor() {
            return mSponsor;
        }

        public int getProgress(GameModel gm, Team t) {
            return mType.getProgress(mSponsor, this, gm, t);
        }

        public boolean isComplete(GameModel gm, Team t) {
            // Progress is clamped to 0..100, so this fires only at exactly 100.
            return getProgress(gm, t) >= 100;
        }
    }

    /**
     * Orders higher payouts first, so sorting gives the best-paying sponsor at the front.
     */
    public int compareTo(Sponsor s) {
        if (this.getNewPayout() > s.getNewPayout())
            return -1;
        else if (this.getNewPayout() < s.getNewPayout())
            return 1;
        else
            return 0;
    }

    public String toString() {
        String st = mName + " [" + mLevel + "]";

        for (SponsorObjective so : mSponsorObjectives) {
            st += "\n \t" + so;
        }

        return st;

    }

    public int getProgress(Team t) {
        int progress = 0;
        int divs = 0;

        for (SponsorObjective mSO : mSponsorObjectives) {
            if (mSO != null) {
                divs++;
                progress += mSO.getProgress(mGM, t);

            }
        }
        // Integer average of the objective progress values: 99 and 50 give 149 / 2 = 74.
        return progress / divs;
    }

    public boolean canSignSponsor(Team t) {
        boolean allGood = true;
        // A team that already has a next sponsor lined up cannot sign another.
        if (t.getNextSponsor() != null)
            return false;

        // Every objective must be complete; one incomplete objective makes the result false.
        for (SponsorObjective mSO : mSponsorObjectives) {
            if (mSO != null) {
                if (mSO.isComplete(mGM, t) == false)
                    allGood = false;
            }
        }

        return allGood;
    }

    public String getName() {
        return mName;
    }

}
