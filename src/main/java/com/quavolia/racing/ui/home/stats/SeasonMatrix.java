/*
 * Draws a season results table: a header with race flags and column labels, one SeasonMatrixDriver
 * row per driver inside a ScrollRectangle, and a play button that runs a points animation.
 * setSeason loads one season's DriverSeason list, sorts it, fills the rows in that order and
 * records the top points total and the bar width it maps to. While the animation runs, act
 * advances a frame counter on each tick and grows each row's bar toward that driver's share of the
 * points. Loading a season stops and rewinds the animation through carAnimation.
 */
package com.quavolia.racing.ui.home.stats;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.CenteredAnimatedSprite;
import com.quavolia.common.CenteredSprite;
import com.quavolia.common.CenteredText;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.gamemodel.DriverSeason;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.DriverCircle2;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SeasonMatrix extends Entity {

    public static final int RACE_START = 420;
    public static final int CAR_START = 520;
    public static final int RACE_GAP = 60;
    public static final int ROW_HEIGHT = DriversChampionship.DRIVER_HEIGHT;
    public static final int CAR_FRAME_LENGTH = 200;
    /**
     * Animation frame counter, from 0 up to CAR_FRAME_LENGTH + 1. When playback is stopped, act
     * hides the bars only while this counter is 0.
     */
    protected int mFrameCount;
    private HomeScene mS;
    private Rectangle mBack;
    private GameModel mGM;
    private SeasonMatrixDriver[] mItems;
    private ScrollRectangle mScrollBack;
    /**
     * Bar width in pixels that matches mTopPoints. It is recomputed by setSeason.
     */
    private int mMaxWidth;
    /**
     * Largest points total in the loaded season. When it is zero, act does not scale the bars.
     */
    private int mTopPoints;
    private Entity mLeaderboard;
    private int mScrollHeight;
    private CenteredText mCompressedText;
    protected boolean mCarsStarted;
    private CenteredSprite mScroll;
    private CenteredAnimatedSprite mScrollSprite;
    private MaterialButton mPlayButton;
    public static int SCROLL_LOW = 96;
    public static int SCROLL_HIGH = SCROLL_LOW + 500 - 100 - ROW_HEIGHT;
    /**
     * True when every row of the loaded season is compressed. It blocks playback.
     */
    private boolean mAllDSCompressed = false;

    public SeasonMatrix(HomeScene s, GameModel gm) {
        mGM = gm;
        mS = s;
        mItems = new SeasonMatrixDriver[mGM.getDrivers().length];
        VertexBufferObjectManager v = mGM.getGameActivity().getVertexBufferObjectManager();
        mBack = new Rectangle(-7, -(ROW_HEIGHT) * 2, 1900, 700 - ROW_HEIGHT, v);
        mBack.setColor(Constants.STANDINGS_BACKGROUND);
        attachChild(mBack);

        float h = mBack.getX() + mBack.getHeight() - 20;
        Text t = new Text(10, h - ROW_HEIGHT - 60, GameManager.getFont(Fonts.TABLE_FONT), "SEASON MATRIX", v);
        attachChild(t);

        // Toggles playback. After a finished run, act leaves the counter at CAR_FRAME_LENGTH + 1,
        // so a restart rewinds it to 0 first. When every row is compressed, a popup is shown
        // instead.
        mPlayButton = new MaterialButton("                       ", RACE_START, 75, v) {
            public void onTouch() {
                if (!mAllDSCompressed){
                setCarsStarted(!mCarsStarted);
                if (mFrameCount >= CAR_FRAME_LENGTH) mFrameCount = 0;
            } else {
                    mS.showPopup("Cannot playback", "Cannot playback a season that has been compressed");
                }
            }

        };
        mPlayButton.setPosition(-7, h - 840);
        mS.registerTouchArea(mPlayButton);
        attachChild(mPlayButton);


        for (int i = 0; i < mGM.getRaces().length; i++) {
            // Flags step by RACE_GAP - 3 = 57 px, the same step SeasonMatrixDriver uses for its
            // position cells, so each flag sits over its race column.
            Sprite nation = new Sprite(RACE_START + 70 + i * (RACE_GAP - 3), h - ROW_HEIGHT * 2 - 80, GameManager.getTexture(mGM.getRaces()[i].getNation().getTexture()), v);
            nation.setScale(0.27f);
            attachChild(nation);
        }

        Text t2 = new Text(18, h - ROW_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "P", v);
        t2.setAlpha(0.75f);
        attachChild(t2);
        t2 = new Text(188, h - ROW_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "DRIVER", v);
        t2.setAlpha(0.75f);
        attachChild(t2);
        // The PTS header sits one column past the last race, in line with each row's points text.
        t2 = new Text(RACE_START + 20 + (mGM.getRaces().length + 1) * (RACE_GAP - 3), h - ROW_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "PTS", v);
        t2.setAlpha(0.75f);
        attachChild(t2);

        // Rows are 1-based by index. They take no touches themselves; the scroll rectangle
        // registered below handles touches for the list.
        for (int i = 0; i < mItems.length; i++) {
            mItems[i] = new SeasonMatrixDriver(mGM, i + 1, v);
            mItems[i].setTouchable(Touchable.disabled);
        }

        mScrollBack = new ScrollRectangle(mItems, 120, 0, -20, mBack.getWidth(), mBack.getHeight(), v);
        mScrollBack.setColor(0, 0, 0);
        mScrollBack.setAlpha(0f);
        attachChild(mScrollBack);
        mS.registerTouchArea(mScrollBack);

        // Centred over the middle race column. setSeason shows it only when all rows are
        // compressed.
        mCompressedText = new CenteredText(RACE_START + ((mGM.getRaces().length / 2) * (RACE_GAP)) - 6, h - 300, GameManager.getFont(Fonts.TABLE_FONT), "THIS SEASON HAS BEEN\nCOMPRESSED TO LOWER\nLOADING TIMES", v);
        attachChild(mCompressedText);

        // Starts on index getSeason() - 1, the same index SeasonSelector starts on.
        setSeason(mGM.getSeason() - 1);
    }

    @Override
    public void act(float v) {
        super.act(v);
        if (mCarsStarted) {
            for (int i = 0; i < mItems.length; i++) {
                Rectangle back = mItems[i].getDriverCirleBack();
                DriverCircle2 dc = mItems[i].getDriverCirle();
                DriverSeason ds = mItems[i].getDriverSeason();

                // Maps the frame onto a fractional race count. With 20 races, frame 55 gives 55 /
                // 200 * 20 = 5.5, which is five full races plus half of race six's points.
                float temp = (mFrameCount / Float.valueOf(CAR_FRAME_LENGTH)) * ds.getDriverSeasonRaces().size();
                float num = getPointsAt(mGM, ds, temp);
                // With no points in the season, scaling is skipped to avoid dividing by zero, and
                // the circle is parked at the start.
                if (mTopPoints == 0) dc.setPosition(CAR_START, 35);
                else {
                    back.setPosition(480, 5);
                    // The bar's width is this driver's share of the top total. With 20 races
                    // mMaxWidth is 19 * 60 + 10 = 1150, so half the top points gives a 575 px bar
                    // and puts the circle at 575 + 520 - 16 = 1079.
                    float w = ((float) num / Float.valueOf(mTopPoints)) * mMaxWidth;
                    back.setWidth(w);
                    dc.setPosition(w + CAR_START - 16, 28);
                }
                mItems[i].getDriverCirle().setVisible(true);
                mItems[i].getDriverCirleBack().setVisible(true);
            }
            // Playback stops after the frame equal to CAR_FRAME_LENGTH is drawn. The counter still
            // moves past that value, so the final bars stay visible rather than being hidden by
            // the branch below.
            if (mFrameCount == CAR_FRAME_LENGTH) setCarsStarted(false);
            mFrameCount++;
        } else if (mFrameCount == 0) {
            for (int i = 0; i < mItems.length; i++) {
                mItems[i].getDriverCirle().setVisible(false);
                mItems[i].getDriverCirleBack().setVisible(false);
            }
        }
    }

    protected void setCarsStarted(boolean b) {
        mCarsStarted = b;
        mPlayButton.setLabelText(mCarsStarted ? "Stop Animation" : "Start Animation");
    }

    /**
     * Adds the full points of each race before floor(raceNumber), then the next race's points
     * scaled by the fractional part; 2.25 gives races 0 and 1 plus a quarter of race 2. Results
     * are looked up by key p in the driver's race map.
     */
    public float getPointsAt(GameModel gm, DriverSeason ds, float raceNumber) {
        float num = 0;
        for (int p = 0; p < (int) Math.floor(raceNumber); p++) {
            num += RacingUtils.getPoints(gm.getSeasonSet(), ds.getDriverSeasonRaces().get(p).racePosition, p);
        }
        // The partial term is skipped once raceNumber reaches the number of recorded races, so the
        // final frame returns the exact total.
        if ((int) Math.floor(raceNumber) < ds.getDriverSeasonRaces().size()) {
            num += (RacingUtils.getPoints(gm.getSeasonSet(), ds.getDriverSeasonRaces().get((int) Math.floor(raceNumber)).racePosition, (int) Math.floor(raceNumber)) * (raceNumber % 1));
        }
        return num;
    }


    /**
     * Rewinds to frame 0 and sets playback. Passing false makes the next act hide all bars.
     */
    public void carAnimation(boolean b) {
        mFrameCount = 0;
        setCarsStarted(b);
    }

    public void setSeason(int index) {
        // The history list is cast to ArrayList and sorted in place by DriverSeason's natural
        // order. It must hold at least one entry per row, and rows are filled in the sorted order.
        ArrayList<DriverSeason> dss = (ArrayList<DriverSeason>) mGM.getSeasonHistories(index);
        Collections.sort(dss);
        mTopPoints = 0;
        // With 20 races this gives 19 * 60 + 10 = 1150 px for the top scorer's bar.
        mMaxWidth = ((mGM.getRaces().length - 1) * RACE_GAP) + 10;
        mAllDSCompressed = true;
        for (int i = 0; i < mItems.length; i++) {
            DriverSeason ds = dss.get(i);
            if (!ds.isCompressed()) {
                mAllDSCompressed = false;
            }
            mItems[i].setDriverSeason(ds);
            if (ds.getPoints() > mTopPoints) mTopPoints = ds.getPoints();
        }
        mCompressedText.setVisible(mAllDSCompressed);
        carAnimation(false);

    }


}
