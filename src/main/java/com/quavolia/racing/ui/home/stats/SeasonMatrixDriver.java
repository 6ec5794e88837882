/*
 * Builds one row of the season matrix: a position label, a driver badge, the name, one coloured
 * cell per race and the points total. It also holds a team-coloured bar with a second driver
 * circle, which SeasonMatrix moves and shows during its animation. setDriverSeason fills every
 * part from a DriverSeason and keeps that season for the animation. setItemAlpha lets the scroll
 * list fade the whole row.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.racing.gamemodel.DriverSeason;
import com.quavolia.racing.gamemodel.DriverSeasonRace;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.ui.race.DriverCircle;
import com.quavolia.racing.ui.race.DriverCircle2;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.Leaderboard;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import java.util.HashMap;

import mozandroid.util.Log;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SeasonMatrixDriver extends Entity implements ScrollRectangleItem {


    private GameModel mGM;
    private Rectangle mBack;
    private Text mPosText, mNameText, mPtsText;
    /**
     * Vertical centre of the row background, shared by the three text labels.
     */
    private final float textY;
    private PositionEntity[] mPositions;
    private DriverCircle mRaceDriverEntities;
    private VertexBufferObjectManager mV;
    private DriverCircle2 mDC;
    private Rectangle mDCBack;
    private DriverSeason mDS;

    public SeasonMatrixDriver(GameModel gm, int i, VertexBufferObjectManager v) {
        mGM = gm;
        mV = v;
        mBack = new Rectangle(6, 8, 440, Leaderboard.DRIVER_HEIGHT - 4, v);
        attachChild(mBack);
        textY = mBack.getY() + (mBack.getHeight() / 2);
        mPosText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), RacingUtils.getPosText(i), v);
        mPosText.setPosition(10, textY, 8);
        attachChild(mPosText);
        // The blank string sets this Text's character capacity, which later setText calls must
        // stay within.
        mNameText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                        ", v);
        mNameText.setPosition(180, textY, 8);
        attachChild(mNameText);
        mPtsText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                        ", v);
        mPtsText.setPosition(SeasonMatrix.RACE_START + 10 + (mGM.getRaces().length + 1) * (SeasonMatrix.RACE_GAP - 3), textY, 8);
        attachChild(mPtsText);
        mPositions = new PositionEntity[mGM.getRaces().length];
        for (int j = 0; j < mPositions.length; j++) {
            mPositions[j] = new PositionEntity();
            // These two int arguments resolve to Entity's float setPosition, not PositionEntity's
            // result overload. Cells step by RACE_GAP - 3, starting one column after RACE_START.
            mPositions[j].setPosition(SeasonMatrix.RACE_START + (j + 1) * (SeasonMatrix.RACE_GAP - 3), 2);
            attachChild(mPositions[j]);
        }

        mRaceDriverEntities = new DriverCircle(mGM, DriverCircle.STATIC, v);
        mRaceDriverEntities.setPosition(130, 30);
        mRaceDriverEntities.setScale(0.7f);
        attachChild(mRaceDriverEntities);


        // The animation bar starts zero pixels wide. SeasonMatrix sets its position and width on
        // each frame.
        mDCBack = new Rectangle(0, -4, 0, SeasonMatrix.ROW_HEIGHT, mV);
        attachChild(mDCBack);
        mDC = new DriverCircle2(mGM, DriverCircle2.STATIC, mV);
        // Same x as SeasonMatrix.CAR_START, where a zero-point season also parks this circle.
        mDC.setPosition(520, 36);
        mDC.setScale(0.7f);
        attachChild(mDC);
    }

    public Rectangle getDriverCirleBack() {
        return mDCBack;
    }

    public DriverCircle2 getDriverCirle() {
        return mDC;
    }

    /**
     * Every cell is reset before it is filled. Race i's result is looked up by that race's
     * getIndex() key, so cell order follows the race array rather than the map's order.
     */
    public void setDriverSeason(DriverSeason ds) {
        mRaceDriverEntities.setDriver(ds.getDriver(), ds.getTeam());
        mNameText.setText(ds.getDriver().getName());
        mPtsText.setText("" + ds.getPoints());
        HashMap<Integer, DriverSeasonRace> results = ds.getDriverSeasonRaces();
        for (int i = 0; i < mGM.getRaces().length; i++) {
            // Compressed seasons, or seasons without results, leave every cell blank. Only as many
            // cells as there are recorded results are filled.
            if (!ds.isCompressed() && results != null && i < results.size()) {
                Race r = mGM.getRaces()[i];
                mPositions[i].resetPos();
                mPositions[i].setPosition(results.get(r.getIndex()).racePosition, results.get(r.getIndex()).retired);
            } else {
                mPositions[i].resetPos();
            }
        }
        mDCBack.setColor(ds.getTeam().getColor().toColor());
        mDCBack.setAlpha(0.9f);
        mDC.setDriver(ds.getDriver(), ds.getTeam());

        mDS = ds;
        // Rows of the user's team get a yellow-olive background instead of the standard
        // foreground.
        if (ds.isUserTeam()) mBack.setColor(150 / 255f, 150 / 255f, 0f);
        else mBack.setColor(Constants.STANDINGS_FOREGROUND);
    }

    public DriverSeason getDriverSeason() {
        return mDS;
    }

    @Override
    public float getHeight() {
        // Truncated to whole pixels, plus 5 px of spacing below the background.
        return (int) (mBack.getHeight() + 5);
    }

    @Override
    public void setItemAlpha(float alpha) {
        // Logs each alpha change under the driver's name.
        if(mDS != null) Log.i(mDS.getDriver().getName(),String.valueOf(alpha));
        mRaceDriverEntities.setAlpha(alpha);
        mPosText.setAlpha(alpha);
        mNameText.setAlpha(alpha);
        mPtsText.setAlpha(alpha);
        mDCBack.setAlpha(alpha);
        // The bar keeps its 0.9 opacity ratio, so it ends at 0.9 * alpha.
        mDCBack.setAlpha(0.9f * alpha);
        mDC.setAlpha(alpha);
        mBack.setAlpha(alpha);
        for (PositionEntity pe : mPositions) {
            pe.setAlpha(alpha);
        }
    }

    public float getAlpha() {
        // Reports the background's alpha as the row's alpha.
        return mBack.getAlpha();
    }

    /**
     * One race cell: a result number drawn over a coloured background.
     */
    class PositionEntity extends Entity {
        public Text mPos;
        public Rectangle mBack;

        public PositionEntity() {
            mPos = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", mV);
            mBack = new Rectangle(2, 4, SeasonMatrix.RACE_GAP - 4, SeasonMatrix.ROW_HEIGHT - 2, mV);
            attachChild(mBack);
            attachChild(mPos);
        }


        /**
         * Clears the cell to blank text on the default foreground. It runs before every refill so
         * no earlier season's colours carry over.
         */
        public void resetPos() {
            mPos.setText("");
            mPos.setColor(1f, 1f, 1f);
            mBack.setColor(Constants.STANDINGS_FOREGROUND);
        }

        /**
         * Centres the number in the cell, then colours it. A retirement turns the cell red, but a
         * gold, silver or bronze podium colour for places 1 to 3 replaces that red. From fourth
         * place on, a position worth no points under the season's rules, checked as race 0, greys
         * the text.
         */
        public void setPosition(int pos, boolean retired) {
            mPos.setText("" + pos);
            mPos.setPositionAndResize(SeasonMatrix.RACE_GAP / 2, SeasonMatrix.ROW_HEIGHT / 2, 1);
            if (retired) mBack.setColor(200 / 255f, 0f, 0f);
            if (pos == 1) mBack.setColor(225 / 255f, 200 / 255f, 0f);
            else if (pos <= 2) mBack.setColor(140 / 255f, 140 / 255f, 140 / 255f);
            else if (pos <= 3) mBack.setColor(205 / 255f, 130 / 255f, 0f);
            else if (RacingUtils.getPoints(mGM.getSeasonSet(), pos, 0) <= 0)
                mPos.setColor(180 / 255f, 180 / 255f, 180 / 255f);
        }

        public void setAlpha(float alpha) {
            mPos.setAlpha(alpha);
            mBack.setAlpha(alpha);
        }
    }
}
