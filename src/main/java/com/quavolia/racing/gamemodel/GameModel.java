/*
 * Holds the whole state of one career as a single Serializable object: teams, sponsors, the race
 * calendar, the current race index, the season number and one history per season. The constructor
 * loads and trims the calendar, loads teams and sponsors, appends an optional custom user team,
 * tries to give it a sponsor and opens the first season history. raceOver is called after each
 * race and either moves on to the next race or ends the season. resetSeason then develops cars,
 * moves drivers, resets teams and sponsors and opens the next history. Histories older than the
 * compress count are compressed whenever a new one is added.
 */
package com.quavolia.racing.gamemodel;

import com.google.common.collect.Lists;
import com.quavolia.racing.objects.NegotiateProcess;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameData;
import com.quavolia.racing.util.GooglePlayUtils;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.TeamUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class GameModel implements Serializable {

    private static final long serialVersionUID = 0;

    private boolean mSafetyCar;
    private boolean mTyreCompounds;

    public static final int LITE_SEASONS = 3;

    public static final int HARD = 1;
    public static final int NORMAL = 0;
    public static final int EASY = -1;

    private int mSlot;
    /**
     * Transient, so it is null after deserialization until setGameActivity supplies it again.
     */
    private transient GameActivity mGA;

    private boolean mSeasonOver;
    private int mRace;
    private Race[] mRaces;

    /**
     * Share of the loaded calendar that is actually raced; for example, 10 of 20 races gives 0.5.
     */
    private float mRacesFraction;
    private Random mRandom;

    private int mDifficulty;

    private Team[] mTeams;

    private Sponsor[] mSponsors;

    private Team mUserTeam;

    private int mSeason;
    public SeasonSet mSeasonSet;

    /**
     * Number of most recent season histories kept uncompressed; set to 15 in the constructor.
     */
    private int mCompressAfter;
    private ArrayList<SeasonHistory> mSeasonHistories;

    /**
     * Identity hash taken at construction and returned by hashCode, so it is stored with the
     * object and stays the same after it is loaded again.
     */
    private int mHashCode;

    private ArrayList<Driver> mTopDrivers;

    public boolean b1 = false;
    public boolean b2 = false;
    public boolean b3 = false;
    public boolean b4 = false;
    public boolean b5 = false;

    public int intA;
    public int intB;
    public int intC;

    private RuleChange plannedRuleChange;

    public GameModel(SeasonSet seasonSet, int difficulty, int slot, GameActivity ga, int userIndex, int raceTotal, Team userTeam, boolean safetyCar, boolean tyreCompounds) {

        mSafetyCar = safetyCar;
        mTyreCompounds = tyreCompounds;

        mHashCode = super.hashCode();

        mTopDrivers = new ArrayList<Driver>();

        mSeason = 1;
        mSeasonSet = seasonSet;

        mRandom = new Random();
        mDifficulty = difficulty;
        mSlot = slot;
        mGA = ga;

        mSeasonOver = false;

        mRace = 0;

        mRaces = GameData.loadRaces(this);

        mRacesFraction = raceTotal / Float.valueOf(mRaces.length);

        // Keeps only the first raceTotal races of the loaded calendar; a raceTotal larger than the
        // loaded length makes arraycopy throw IndexOutOfBoundsException.
        Race[] races = new Race[raceTotal];

        System.arraycopy(mRaces, 0, races, 0, raceTotal);

        mRaces = races;

        mTeams = GameData.loadTeams(mGA, this, getSeasonSet());

        for (Team team : this.mTeams) {
            TeamUtils.setTeamCustomName(mGA, mTeams, team, seasonSet.getYear());
        }

        mSponsors = GameData.loadSponsors(mGA, mTeams, this, getSeasonSet());

        if (userTeam != null) {

            Team[] tempTeams = mTeams;

            int length = tempTeams.length + 1;

            // The team array grows by one so the custom user team becomes the last entry; its two
            // drivers are then bound to this model.
            mTeams = Arrays.copyOf(tempTeams, length);

            mTeams[mTeams.length - 1] = userTeam;

            mUserTeam = userTeam;
            mUserTeam.getDriver(0).setGameModel(this);
            mUserTeam.getDriver(1).setGameModel(this);

            mUserTeam.resetDevelopment();
        }

        // Targets take a zero-based season index, so the first season passes 0 and resetSeason
        // passes mSeason - 1.
        RacingUtils.setPreSeasonTargets(0, getTeams());
        RacingUtils.sortTeams(this);

        if (userTeam != null) {

            // Gives the user team the first sponsor that no team holds and whose share, index /
            // sponsor count, reaches a threshold set by the user team's season target. Example
            // with 11 teams, target 5 and 10 sponsors: wants is -0.25 + 5/11, about 0.205, so
            // indices 0 to 2 (0, 0.1, 0.2) are passed over and index 3 (0.3) is the first that can
            // be taken. Once a sponsor is set, the null check stops any further assignment.
            for (int sponsorsIndex = 0; sponsorsIndex < mSponsors.length; sponsorsIndex++) {

                if (mUserTeam.getCurrentSponsor() == null) {

                    float sponsorUserWants = -0.25f + (1f / Float.valueOf(mTeams.length)) * mUserTeam.getSeasonTarget();

                    float sponsorUserGets = 1f / Float.valueOf(mSponsors.length) * sponsorsIndex;

                    boolean taken = false;

                    for (Team team2 : mTeams) {
                        if (team2.getCurrentSponsor() != null) {
                            if (team2.getCurrentSponsor().equals(mSponsors[sponsorsIndex])) {
                                taken = true;
                            }
                        }
                    }

                    if (!taken) {
                        if (sponsorUserGets >= sponsorUserWants) {
                            mUserTeam.setCurrentSponsor(mSponsors[sponsorsIndex]);
                        }
                    }
                }
            }
        }

        if (userTeam == null) {
            mUserTeam = mTeams[userIndex];
        }

        RacingUtils.ageAndSwapDrivers(this, false);
        RacingUtils.sendPreSeasonTargetsEmails(this);

        RacingUtils.sendUpgradeEmail(this, mUserTeam);

        RacingUtils.refreshPositions(this);

        // Create and set first driver season object
        for (Driver driver : this.getDrivers()) {
            driver.addDriverSeason(this);
            driver.setSalary(TeamUtils.getSalary(driver, driver.getTeam(), driver.getDriverAgeModel().getCurrentAbility(), 0));

            // When the activity reports no pro mode, every contract length is set to 1.
            if (!mGA.isPro()) {
                driver.setContractLength(1);
            }
        }

        mCompressAfter = 15;

        mSeasonHistories = new ArrayList<SeasonHistory>();

        // The first history gets car data taken straight from each team's current speed and
        // cornering, since no development has happened yet.
        List<TeamSeasonCarData> list = createEmptyCarDataList();

        refreshSeasonHistory(list);
    }

    private List<TeamSeasonCarData> createEmptyCarDataList() {
        List<TeamSeasonCarData> list = Lists.newArrayList();
        for (int i = 0; i < mTeams.length; i++) {

            Team team = mTeams[i];
            TeamSeasonCarData teamSeasonCarData = new TeamSeasonCarData(team.getName(), team.getSpeed(), team.getCornering());
            list.add(teamSeasonCarData);
        }

        return list;
    }

    public int hashCode() {
        return mHashCode;
    }

    public Driver[] getDrivers() {

        // The array is sized from each team's getTeamSize and filled with driver 0 then driver 1
        // of each team, in team order.
        int length = 0;
        for (Team team : mTeams) {
            length += team.getTeamSize();
        }

        Driver[] drivers = new Driver[length];

        int index = 0;

        for (Team team : mTeams) {
            drivers[index++] = team.getDriver(0);
            drivers[index++] = team.getDriver(1);
        }

        return drivers;
    }

    public GameActivity getGameActivity() {
        return mGA;
    }

    public Race[] getRaces() {
        return mRaces;
    }

    public Race getRace() {
        return mRaces[mRace];
    }

    public int getRaceIndex() {
        return mRace;
    }

    public Team[] getTeams() {
        return mTeams;
    }

    public void setUserTeam(Team userTeam) {
        mUserTeam = userTeam;
    }

    public Team getUserTeam() {
        return mUserTeam;
    }

    public void raceOver() {


        // Positions are refreshed first, before the race index is checked or moved.
        RacingUtils.refreshPositions(this);

        if (getRaceIndex() == getRaces().length - 1) {
            // Last race
            setSeasonOver(true);
            tryNegotiatingDrivers(false);
            RacingUtils.sendEndSeasonEmails(this);

            GooglePlayUtils.runEndOfGooglePlayServices(this);
        } else {
            // The index is advanced before the email checks, so they compare against the next race
            // to be run.
            mRace++;
            RacingUtils.ageAndSwapDrivers(this, false);

            trySendingRelationshipEmails();

            trySendingRuleChangeEmails();
        }
    }

    private void trySendingRuleChangeEmails() {

        // Example with 16 races: 16 / 8 * 2.5 = 5, rounded to 5, minus 1 gives index 4.
        int ruleChangeRace = Math.round((mRaces.length / 8f) * 2.5f) - 1;

        if (this.mRace == ruleChangeRace) {
            RacingUtils.sendRuleChangeEmails(this);
        }
    }

    private void trySendingRelationshipEmails() {
        // Example with 16 races: 16 / 4 * 3 = 12, minus 1 gives index 11.
        int relationshipRace = Math.round((mRaces.length / 4f) * 3) - 1;

        if (this.mRace == relationshipRace) {
            RacingUtils.sendNearEndOfSeasonRelationshipEmails(this);
        }
    }

    public void tryNegotiatingDrivers(boolean isEndOfSeason) {
        // Negotiation runs every fifth of the calendar, with a minimum step of 1, and also on the
        // last race. Example with 16 races: the step is 3, so it runs at indices 0, 3, 6, 9, 12
        // and 15.
        int every = mRaces.length / 5;

        if (every == 0) {
            every = 1;
        }

        if (mRace % every == 0 || getRaceIndex() == mRaces.length - 1) {

            NegotiateProcess process = new NegotiateProcess(this, 0, true);

            RacingUtils.sendNegotiateDriversEmail(this, isEndOfSeason, process.getNewTeamDrivers());
        }
    }

    public int getSlot() {
        return mSlot;
    }

    public void setGameActivity(GameActivity ga) {
        // Besides restoring the transient activity, this rewrites race indices as 0 to length - 1
        // so they match array positions.
        mGA = ga;
        for (int i = 0; i < mRaces.length; i++) {
            mRaces[i].setIndex(i);
        }
    }

    public void saveGame() {
        mGA.saveGame(this);
    }

    public void setSeasonOver(boolean seasonOver) {
        mSeasonOver = true;
    }

    /**
     * A development value of 2 or more means an upgrade; needsDowngrade uses -2 or less.
     */
    public boolean needsUpgrade() {
        if (mUserTeam.getDevelopment() >= 2) {
            return true;
        }

        return false;
    }

    public boolean needsDowngrade() {

        if (mUserTeam.getDevelopment() <= -2) {
            return true;
        }

        return false;
    }

    public int getSeason() {
        return mSeason;
    }

    public boolean isSeasonOver() {
        return mSeasonOver;
    }

    /**
     * Rolls the model into the next season. Car data is computed from the season just finished and
     * applied as previous value plus development plus rule change. findFirst().get() throws
     * NoSuchElementException if a data entry has no team with the same name.
     */
    public void resetSeason() {

        List<TeamSeasonCarData> carData = TeamUtils.developCars(this);
        final Team[] allTeamsInThisSession = mTeams;

        carData.stream().forEach(carDatum -> {
            Team gameModelTeam = Arrays.stream(allTeamsInThisSession).filter(team -> team.getName().equals(carDatum.getTeamName())).findFirst().get();
            gameModelTeam.setSpeed(carDatum.getPreviousSpeed() + carDatum.getCarDevSpeed() + carDatum.getRulesSpeed());
            gameModelTeam.setCornering(carDatum.getPreviousCornering() + carDatum.getCarDevCornering() + carDatum.getRulesCornering());
        });

        NegotiateProcess process = new NegotiateProcess(this, 0, true);

        // The email is built from the planned moves before copyDrivers applies them, and the same
        // Email instance is later added to every team, so its read flag is shared.
        Email negotiateDriversEmail = RacingUtils.getNegotiateDriversEmail(this, true, process.getNewTeamDrivers());

        process.copyDrivers();

        for (Team team : this.mTeams) {
            Driver driver1 = team.getDrivers()[0];
            Driver driver2 = team.getDrivers()[1];

            // Current car values become the old values before the teams are reset.
            team.setOldSpeed(team.getSpeed());
            team.setOldCornering(team.getCornering());
        }

        mSeason++;

        mSeasonOver = false;
        mRace = 0;

        for (Team team : this.mTeams) {
            team.reset();
            team.getDriver(0).reset(this);
            team.getDriver(1).reset(this);

            team.addEmail(negotiateDriversEmail);
        }

        for (Sponsor sponsor : this.mSponsors) {
            sponsor.reset();
        }

        RacingUtils.sendCarDevDataEmail(this, carData);
        RacingUtils.ageAndSwapDrivers(this, true);
        RacingUtils.setPreSeasonTargets(mSeason - 1, getTeams());
        RacingUtils.sortTeams(this);
        RacingUtils.sendPreSeasonTargetsEmails(this);

        RacingUtils.sendUpgradeEmail(this, mUserTeam);

        RacingUtils.refreshPositions(this);

        // For the new season
        refreshSeasonHistory(carData);
    }

    private void refreshSeasonHistory(List<TeamSeasonCarData> list) {

        SeasonHistory histories = new SeasonHistory(list);

        for (Driver driver : getDrivers()) {
            driver.getCDS().setTeam(driver.getTeam());

            histories.add(driver.getCDS());
        }

        mSeasonHistories.add(histories);

        // Every history whose index is below size minus the compress count is compressed; with a
        // count of 15 and 17 histories, indices 0 and 1 are, and seasons already compressed are
        // skipped.
        for (int i = 0; i < mSeasonHistories.size(); i++) {
            if (i < mSeasonHistories.size() - getCompressAfterSeasons()) {

                ArrayList<DriverSeason> drivers = mSeasonHistories.get(i);

                for (int j = 0; j < drivers.size(); j++) {

                    if (!drivers.get(j).isCompressed()) {
                        drivers.get(j).compress();
                    }
                }
            }
        }
    }

    public int getCompressAfterSeasons() {
        return mCompressAfter;
    }

    public void setCompressAfterSeasons(int compressAfter) {
        mCompressAfter = compressAfter;
    }

    public SeasonHistory getSeasonHistories(int index) {
        return mSeasonHistories.get(index);
    }

    public int getDifficulty() {
        return mDifficulty;
    }

    public Random getRandom() {
        return mRandom;
    }

    public SeasonSet getSeasonSet() {
        return mSeasonSet;
    }

    public float getRacesFraction() {
        return mRacesFraction;
    }

    /**
     * Season 1 is the season set's own year; season 3 is two years later.
     */
    public int getSeasonYear() {
        return mSeasonSet.getYear() + mSeason - 1;
    }

    public ArrayList<Driver> getTopDrivers() {
        return mTopDrivers;
    }

    /**
     * Combines the stored top drivers with current drivers holding at least one championship,
     * sorted by championships then wins, both descending; Collections.sort is stable, so ties keep
     * the stored drivers ahead.
     */
    public ArrayList<Driver> getAllTopDrivers() {

        ArrayList<Driver> topDrivers = new ArrayList<Driver>();

        for (Driver driver : mTopDrivers) {
            topDrivers.add(driver);
        }

        for (Driver driver : getDrivers()) {
            if (driver.getTotalChampionships() > 0) {
                topDrivers.add(driver);
            }
        }

        Collections.sort(topDrivers, new Comparator<Driver>() {

            @Override
            public int compare(Driver driver1, Driver driver2) {

                if (driver1.getTotalChampionships() > driver2.getTotalChampionships()) {
                    return -1;
                } else if (driver1.getTotalChampionships() < driver2.getTotalChampionships()) {
                    return 1;
                } else {
                    if (driver1.getTotalWins() > driver2.getTotalWins()) {
                        return -1;
                    } else if (driver1.getTotalWins() < driver2.getTotalWins()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            }
        });

        return topDrivers;
    }

    public boolean isSafetyCar() {
        return mSafetyCar;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSafetyCar(boolean safetyCar) {
        mSafetyCar = safetyCar;
    }

    public boolean isTyreCompounds() {
        return mTyreCompounds;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setTyreCompounds(boolean tyreCompounds) {
        mTyreCompounds = tyreCompounds;
    }

    public Sponsor[] getSponsors() {
        return mSponsors;
    }

    public RuleChange getPlannedRuleChange() {
        return plannedRuleChange;
    }

    public void setPlannedRuleChange(RuleChange plannedRuleChange) {
        this.plannedRuleChange = plannedRuleChange;
    }
}
