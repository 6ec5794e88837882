/*
 * A panel that builds a list of news headlines from the game model once, at construction, then
 * types each one out a character per tick with a blinking cursor, looping through the list.
 * refreshNews chooses the content. Before any race has run, it writes pre-season items about the
 * fastest teams and the drivers tipped for the title. After a race, it writes a winner story, an
 * optional driver-of-the-day item, and either a champion story at season end or a championship-gap
 * story plus a chance of an overachievers item. mCounter drives both how far the typing has got
 * and when the next item starts.
 */
package com.quavolia.racing.ui.home.overview;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverSeasonRace;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class NewsBox extends AnimatedSprite {

    private GameModel mGM;

    private ArrayList<NewsItem> mNews;

    private NewsItem mCurrentNewsItem;

    private Text mSourceText, mBodyText;

    private boolean mDone = false;
    /**
     * Ticks since the current item began. 0 means the next item is loaded on the coming tick.
     */
    private int mCounter = 0;

    public NewsBox(float x, float y, float w, float h, VertexBufferObjectManager pVertexBufferObjectManager, GameModel gameModel) {
        super(x, y, w, h, pVertexBufferObjectManager.getAssets().getPanelNinePatch(), pVertexBufferObjectManager);
        mGM = gameModel;
        // mGM must be assigned first because refreshNews reads it. The index passed is the race
        // just finished, so at race index 0 it is -1 and the pre-season branch runs.
        mNews = refreshNews(gameModel, gameModel.getRaceIndex() - 1);
        mSourceText = new Text(0, 0, GameManager.getFont(Fonts.WHITE30_BOLD), "                            ", pVertexBufferObjectManager);
        mSourceText.setAlpha(0.7f);
        attachChild(mSourceText);

        mBodyText = new Text(0, 0, GameManager.getFont(Fonts.WHITE30_BOLD), "                                                                                                                                                                                                                ", pVertexBufferObjectManager);
        // The wrap width leaves 15 units on each side, matching the x of 15 used in setNewsItem.
        mBodyText.setWidth(getWidth() - 30);
        mBodyText.setWrap(true);
        attachChild(mBodyText);
    }

    @Override
    public void act(float pSecondsElapsed) {
        super.act(pSecondsElapsed);

        // The update is posted with Gdx.app.postRunnable, so it runs on the application thread at
        // its next runnable pass instead of inside this act call.
        Gdx.app.postRunnable(() -> {
            // On the very first tick mCurrentNewsItem is null, so getNextNewsItem returns item 0.
            if (mCounter == 0) {
                setNewsItem(getNextNewsItem(mCurrentNewsItem), mCounter);
            } else {
                setNewsItem(mCurrentNewsItem, mCounter);
            }

            mCounter++;
            // An item stays up for max(100, 3 × body length) ticks. A 50-character body stays 150
            // ticks: about 52 of them to type it with the added quotes, then it holds. A
            // 20-character body stays the minimum of 100.
            if (mCounter == Math.max(100, mCurrentNewsItem.length * 3)) {
                mCounter = 0;

            }

        });

    }

    /**
     * Wraps to item 0 after the last item. indexOf compares with equals, which NewsItem does not
     * override, so the match is by identity. refreshNews adds at least one item in each of its
     * branches, so get(0) has an element.
     */
    private NewsItem getNextNewsItem(NewsItem currentNews) {
        NewsItem news;
        if (currentNews == null) {
            news = mNews.get(0);
        } else {
            int index = mNews.indexOf(currentNews);
            int newIndex = index + 1;
            if (newIndex == mNews.size()) {
                newIndex = 0;
            }
            news = mNews.get(newIndex);
        }
        return news;
    }

    private void setNewsItem(NewsItem itm, int counter) {
        this.mCurrentNewsItem = itm;

        // The source handle is set and anchored to the top-right corner only on an item's first
        // tick.
        if (counter == 0) {
            mSourceText.setText(itm.source);
            mSourceText.setPositionAndResize(getWidth() - 17, getHeight() - 2, Align.topRight);
        }

        // The body is wrapped in quotes, and the first counter characters are shown. For body Hi
        // at counter 2, the text is "H plus the cursor.
        String body = "\"" + itm.body + "\"";
        String substr = body.substring(0, Math.min(counter, body.length()));

        // The cursor shows for ticks 0–9, hides for 10–19, and so on, so it blinks every 10 ticks.
        int cycle = counter / 10;

        String cursor = (cycle % 2 == 0) ? "_" : "";

        substr = substr + cursor;

        // The shown text is capped at 200 characters, cursor included.
        if(substr.length() > 200){
            substr = substr.substring(0,200);
        }

        mBodyText.setText(substr);
        // The height is reset to the wrapped text's preferred height each time, so multi-line text
        // lays out correctly before it is positioned from the top.
        mBodyText.setHeight(mBodyText.getPrefHeight());
        mBodyText.setPosition(15, getHeight() - 37, 10);

    }

    private ArrayList<NewsItem> refreshNews(GameModel gameModel, int index) {

        Driver driver = null;
        ArrayList<NewsItem> itms = new ArrayList<>();
        String insert = "";
        if (index >= 0) {
            // When the season is over, 1 is added to the index before the race is looked up.
            Race race = gameModel.getRaces()[(gameModel.isSeasonOver() ? 1 : 0) + index];

            // The driver who finished in position 1 in that race.
            driver = RacingUtils.getRacePosition(gameModel, race, 1);

            int target = getRaceTarget(gameModel, race, driver);

            int speed = getQualy(gameModel, race, driver);
            String newsText;
            // A target of 1 gives the "predicted" headline. Any other target below 5 gives
            // "snatches". A target of 5 or more gives "SHOCK". A total of exactly one win marks
            // the win as the driver's first ever.
            if (target == 1) {
                int consecworns = getConsectiveWins(gameModel, race, driver);
                String numb = "";
                // The streak wording is added only when the count is above 1.
                if (consecworns > 1) {
                    numb = RacingUtils.getPosText(consecworns) + " consecutive ";
                }
                newsText = driver.getName() + " delivers predicted " + numb + "win in " + race.getName();

            } else if (target < 5) {
                newsText = driver.getName() + " snatches " + (driver.getTotalWins() == 1 ? "first ever " : insert) + "win in " + race.getName();
            } else {
                newsText = "SHOCK as " + driver.getName() + (driver.getTotalWins() == 1 ? " grabs first ever win" : " wins") + " in " +race.getName();
            }

            itms.add(new NewsItem(newsText, getRandomSource()));

            Driver drive = getDriverOfDay(gameModel, race);

            // The driver of the day gets an item only when they are not also the winner.
            if (drive != null) {
                if (!drive.equals(driver)) {
                    String body = "Fantastic drive from " + drive.getName() + " as he finishes " + RacingUtils.getPosText(((DriverSeasonRace) drive.getCDS().getDriverSeasonRaces().get(race.getIndex())).racePosition) + " in " + race.getName();
                    itms.add(new NewsItem(body, getRandomSource()));
                }
            }
            if (gameModel.isSeasonOver()) {
                Driver[] drivers = gameModel.getDrivers();
                // Arrays.sort orders the driver array in place by Driver's natural ordering, and
                // drivers[0] is taken as the champion.
                Arrays.sort(drivers);

                Driver d = drivers[0];

                Driver second = gameModel.getDrivers()[1];

                String significance;

                int diff = d.getPoints() - second.getPoints();
                int low = RacingUtils.getPoints(mGM.getSeasonSet(),1,0);
                // The margin is compared with half the points for a win, using integer division.
                // If that value is 25, low/2 is 12, so a gap of 11 is "narrowly" and 12 is
                // "comfortably".
                if(diff< low/2) {
                    significance = "narrowly";
                } else {
                    significance = "comfortably";
                }

                String champItem = d.getName() + " " + significance + " wins " + RacingUtils.getPosText(d.getTotalChampionships()) + " Championship at " + gameModel.getRace().getName() + "!";

                itms.add(new NewsItem(champItem, getRandomSource()));
            } else if (index >= 1) {
                // Championship standings before and after this race
                DriverPoints[] ds = new DriverPoints[gameModel.getDrivers().length];
                // ds holds each driver's total before this race (total minus this race's points),
                // and dsCurrent holds the total after it.
                DriverPoints[] dsCurrent = new DriverPoints[gameModel.getDrivers().length];

                for (int i = 0; i < ds.length; i++) {
                    Driver d = gameModel.getDrivers()[i];
                    ds[i] = new DriverPoints(d, d.getPoints() - d.getPoints(race));
                    dsCurrent[i] = new DriverPoints(d, d.getPoints());
                }

                // DriverPoints sorts by points descending, then by wins descending, so index 0 is
                // the leader and index 1 is second.
                Arrays.sort(ds);

                Arrays.sort(dsCurrent);

                int before = ds[0].points - ds[1].points;
                int current = dsCurrent[0].points - dsCurrent[1].points;

                String champItem;
                // When the leader is unchanged, the gap is called "narrow" if it is below one
                // win's points and "huge" otherwise. A smaller gap than before makes the chaser
                // the subject, a larger one says the lead extends, and an equal gap is reported
                // neutrally.
                if (dsCurrent[0].driver.equals(ds[0].driver)) {
                    String s;
                    if(current<RacingUtils.getPoints(mGM.getSeasonSet(),1,0)){
                        s = "narrow";
                    } else {
                        s = "huge";
                    }
                    if (before > current) {
                        champItem = dsCurrent[1].driver.getName() + " eats into " + dsCurrent[0].driver.getName() + "'s "+s+" championship lead as gap closes to " + current + " points";
                    } else if (before < current) {
                        champItem = dsCurrent[0].driver.getName() + " extends "+s+" lead of championship to " + current + " points";
                    } else {
                        champItem = dsCurrent[0].driver.getName() + " leads championship by " + current + " points from " + dsCurrent[1].driver.getName();
                    }
                } else {
                    // When the leader has changed, the previous leader's result is read from
                    // season race slot index, and the story says they crashed out or names their
                    // finishing position.
                    DriverSeasonRace drs = ((DriverSeasonRace) ds[0].driver.getCDS().getDriverSeasonRaces().get(index));
                    String t;
                    if (drs.retired) {
                        t = "crashes out";
                    } else {
                        t = "takes " + RacingUtils.getPosText(drs.racePosition);
                    }

                    champItem = dsCurrent[0].driver.getName() + " takes lead of championship as " + ds[0].driver.getName() + " " + t;
                }
                itms.add(new NewsItem(champItem, getRandomSource()));


                // The seed mixes the model's hashCode, the season times 1000 and the race index,
                // so the rolls repeat for the same values.
                Random r = new Random(mGM.hashCode() + ((mGM.getSeason() * 1000) + mGM.getRaceIndex()));

                if (r.nextInt(5) == 0 && mGM.getRaceIndex() > 1) {
                    Team t = null;

                    for (int i = 0; i < mGM.getTeams().length && t == null; i++) {
                        Team team = mGM.getTeams()[i];
                        if (team.getPoints() > 0 && team.getPosition() > team.getSeasonTarget()) {
                            t = team;
                        }
                    }
                    if (t != null) {
                        String s = "Trouble at " + t.getName() + "? Questions asked of underachievers";
                    }
                }
                // A 1-in-5 roll from the same seeded sequence, allowed only after race index 1. It
                // picks the first team in array order with points and a position number lower than
                // its season target.
                if (r.nextInt(5) == 0 && mGM.getRaceIndex() > 1) {
                    Team t = null;

                    for (int i = 0; i < mGM.getTeams().length && t == null; i++) {
                        Team team = mGM.getTeams()[i];
                        if (team.getPoints() > 0 && team.getPosition() < team.getSeasonTarget()) {
                            t = team;
                        }
                    }


                    if (t != null) {
                        // The team's higher scorer is named. On a tie, driver 1 is named.
                        Driver d = (t.getDriver(0).getPoints() > t.getDriver(1).getPoints() ? t.getDriver(0) : t.getDriver(1));
                        String s = d.getName() + " leads charge for overacheivers " + t.getName();
                        itms.add(new NewsItem(s, getRandomSource()));
                    }
                }
            }
        } else {
            // Takes the first two teams in array order and swaps them so first has the higher
            // speed factor. This needs at least two teams, or second stays null.
            Team[] leadingT = gameModel.getTeams();
            Team first = null;
            Team second = null;
            for(Team t : leadingT){
                if(first==null){
                    first = t;
                } else if(second==null){
                    second = t;
                }
            }
            if(second.getTeamAndDriverRaceSpeedFactor()>first.getTeamAndDriverRaceSpeedFactor()){
                Team faster = second;
                second = first;
                first = faster;
            }
            String s;
            // Equal factors mean "nothing to separate", a gap under 2 means a narrow lead, and
            // anything larger means the leader is expected to dominate.
            if(first.getTeamAndDriverRaceSpeedFactor()==second.getTeamAndDriverRaceSpeedFactor()){
                s = "Sources claim nothing to seperate "+first.getName()+" and "+second.getName();
            } else if(first.getTeamAndDriverRaceSpeedFactor()-second.getTeamAndDriverRaceSpeedFactor()<2) {
                s = "All eyes on "+first.getName()+" as they narrowly lead from "+second.getName()+" in practice for "+mGM.getRace().getName();
            } else {
                s = first.getName()+" likely to dominate coming season";
            }
            itms.add(new NewsItem(s,getRandomSource()));

            // The sort runs on a clone so the model's driver array keeps its order. Drivers are
            // sorted by speed factor, highest first.
            Driver[] drivers = gameModel.getDrivers().clone();
            Arrays.sort(drivers, new Comparator<Driver>() {
                @Override
                public int compare(Driver o1, Driver o2) {
                    if(o1.getTeamAndDriverRaceSpeedFactor()>o2.getTeamAndDriverRaceSpeedFactor()) {
                        return -1;
                    }else if(o1.getTeamAndDriverRaceSpeedFactor()<o2.getTeamAndDriverRaceSpeedFactor()) {
                        return 1;
                    } else {
                        return 0;
                    }

                }
            });

            ArrayList<Driver> tipped = new ArrayList<>();
            Driver currenttop = null;
            // The fastest driver is always tipped, along with every driver within 1 of its speed
            // factor.
            for(Driver d :drivers){
                if(currenttop==null){
                    tipped.add(d);
                    currenttop = d;
                } else if(currenttop.getTeamAndDriverRaceSpeedFactor() - d.getTeamAndDriverRaceSpeedFactor()<=1){
                    tipped.add(d);
                }
            }
            if(tipped.size()>0){
                // The shuffle is unseeded, so the tipped names appear in a different order each
                // time the box is built.
                Collections.shuffle(tipped);
                String last="";
                // Joins names as "A", "A and B" or "A, B and C".
                for(int i = 0;i<tipped.size();i++){
                    Driver d = tipped.get(i);
                    if(i==0){
                        last = d.getName();
                    } else if(i<tipped.size()-1){
                        last = last+", "+d.getName();
                    } else{
                        last = last+" and "+d.getName();
                    }
                }
                // " all" is added only when three or more drivers are tipped.
                String tipLine = last + (tipped.size() > 2 ? " all" : insert) + " tipped for " + mGM.getSeasonYear() + " title";
                itms.add(new NewsItem(tipLine,getRandomSource()));
            }
        }
        return itms;
    }

    /**
     * Walks back from the race before this one and counts each race read, stopping after the first
     * result that is not position 1 or when races run out. For race index 3 with earlier finishes
     * 1, 1, 4 (newest first), the count is 3. For race index 0 it is 0.
     */
    private int getConsectiveWins(GameModel gameModel, Race race, Driver d) {
        int index = race.getIndex() - 1;

        int count = 0;
        int lastPos = 1;
        while (index >= 0 && lastPos == 1) {
            DriverSeasonRace dsrIndex = ((DriverSeasonRace) d.getCDS().getDriverSeasonRaces().get(index));
            lastPos = dsrIndex.racePosition;
            count++;
            index--;
        }
        return count;
    }

    /**
     * Performance is target minus finishing position, so a positive value means the driver beat
     * their target. The first driver is accepted as-is. Later drivers replace the best only if
     * they did strictly better and finished 10th or higher, so ties keep the earlier driver.
     * Returns null only when there are no drivers.
     */
    private Driver getDriverOfDay(GameModel gameModel, Race race) {
        Driver[] drivers = gameModel.getDrivers();

        Driver best = null;
        for (Driver d : drivers) {
            int pos = ((DriverSeasonRace) d.getCDS().getDriverSeasonRaces().get(race.getIndex())).racePosition;
            int performance = d.getTarget(race) - pos;
            if (best == null) {
                best = d;
            } else {
                int best_diff = best.getTarget(race) - ((DriverSeasonRace) best.getCDS().getDriverSeasonRaces().get(race.getIndex())).racePosition;
                if (performance > best_diff && pos <= 10) {
                    best = d;
                }
            }

        }

        return best;
    }


    private int getRaceTarget(GameModel gameModel, Race race, Driver driver) {
        int target = driver.getCDS().getTarget(race);
        return target;
    }

    private int getQualy(GameModel gameModel, Race race, Driver d) {
        DriverSeasonRace driverSeasonRace = (DriverSeasonRace) d.getCDS().getDriverSeasonRaces().get(race.getIndex());
        return driverSeasonRace.qualifyingPosition;
    }

    private String getRandomSource() {
        String[] names = new String[]{"The Daily Race", "The Burnout", "MotoSports", "Open Wheeled Magazine"};


        // Picks one of four names with an unseeded Random, removes its whitespace and prefixes @.
        // For example, "The Burnout" becomes @TheBurnout.
        String name = names[new Random().nextInt(names.length)].replaceAll("\\s", "");

        return "@" + name;
    }

    /**
     * length is the body length without the quotes and sets how long the item stays on screen. A
     * null body fails when length is computed.
     */
    class NewsItem {

        String headline;
        String body;
        int length;
        String source;

        public NewsItem(String s, String b, String source) {
            if (s != null) {
                this.headline = s;
            }
            this.body = b;
            this.length = body.length();
            this.source = source;
        }

        public NewsItem(String s, String source) {
            // The two-argument form takes its first argument as the body and leaves headline
            // unset.
            this(null, s, source);
        }

        public NewsItem(String s) {
            // Uses a randomly chosen source.
            this(s, getRandomSource());
        }

    }

    /**
     * Orders by points descending, then by wins descending. Equal points and wins compare as 0.
     */
    class DriverPoints implements Comparable<DriverPoints> {
        Driver driver;
        int points;

        public DriverPoints(Driver d, int points) {
            driver = d;
            this.points = points;
        }


        @Override
        public int compareTo(DriverPoints other) {
            if (points > other.points) {
                return -1;
            } else if (points < other.points) {
                return 1;
            } else if (driver.getWins() > other.driver.getWins()) {
                return -1;
            } else if (driver.getWins() < other.driver.getWins()) {
                return 1;
            }
            return 0;
        }
    }
}
