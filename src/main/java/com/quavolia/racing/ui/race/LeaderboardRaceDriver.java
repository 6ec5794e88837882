/*
 * Draws one leaderboard row: a fixed position number, a driver circle, the short name, either laps
 * with pit count or the laps of three pit stops, a time or gap value and a finish flag.
 * setRaceDriver fills the row from a driver and a reference driver, comparing against the cached
 * lap count and car number so unchanged rows skip the redraw. mType, set through setType, chooses
 * the visible columns and the time format. Through the ScrollRectangleItem methods the scroll
 * container fades rows with setItemAlpha, spaces them with getHeight and animates the driver
 * circle with refresh.
 */
package com.quavolia.racing.ui.race;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import org.andengine.color.Color;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LeaderboardRaceDriver extends Entity implements ScrollRectangleItem {
    private DriverCircle mRaceDriverEntities;
    private RaceScene mS;
    private Rectangle mBack;
    private Text mPosText;
    private Text mNameText;
    private RightAlignedText mTimeText;
    private Text mLapsText;
    private RaceDriver mRD;
    private int mType;
    private int mPos;
    /**
     * Starts at Integer.MIN_VALUE so the first setRaceDriver call redraws for any real car number.
     */
    private int mNum = Integer.MIN_VALUE;
    private int mLaps;
    private Sprite mFlag;
    private Text mP1Text;
    private Text mP2Text;
    private Text mP3Text;
    private GameModel mGM;

    public LeaderboardRaceDriver(RaceScene rs, GameModel gm, int pos, final VertexBufferObjectManager vbo) {
        mS = rs;
        mGM = gm;

        mBack = new Rectangle(0, 0, 719, Leaderboard.DRIVER_HEIGHT - 4, vbo);
        mBack.setPosition(-4, 8, 12);
        mBack.setTouchable(Touchable.disabled);
        mBack.setColor(Constants.STANDINGS_BACKGROUND);
        attachChild(mBack);

        mFlag = new Sprite(210, 0, GameManager.getTexture(GameManager.FLAG), vbo);
        mFlag.setTouchable(Touchable.disabled);
        mFlag.setScale(0.6f);
        mFlag.setVisible(false);
        attachChild(mFlag);

        // The position is fixed for the row's life; setRaceDriver writes it back to whichever
        // driver lands here.
        mPos = pos;
        mPosText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), String.valueOf(pos), vbo);
        float y = mBack.getY() + mBack.getHeight() / 2;
        mPosText.setPosition(0, y, 8);
        mPosText.setTouchable(Touchable.disabled);

        attachChild(mPosText);

        mNameText = new Text(120, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
        mNameText.setPosition(120, y, 8);

        mNameText.setTouchable(Touchable.disabled);
        attachChild(mNameText);

        mLapsText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
        mLapsText.setPosition(260, y, 8);
        mLapsText.setTouchable(Touchable.disabled);
        attachChild(mLapsText);

        mP1Text = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
        mP1Text.setPosition(260, y, 8);
        mP1Text.setTouchable(Touchable.disabled);
        attachChild(mP1Text);

        mP2Text = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
        mP2Text.setPosition(360, y, 8);
        mP2Text.setTouchable(Touchable.disabled);
        attachChild(mP2Text);

        mP3Text = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
        mP3Text.setPosition(460, y, 8);
        mP3Text.setTouchable(Touchable.disabled);
        attachChild(mP3Text);

        mTimeText = new RightAlignedText(640, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
        mTimeText.setTouchable(Touchable.disabled);
        attachChild(mTimeText);

        mRaceDriverEntities = new DriverCircle(mGM, DriverCircle.LEADERBOARD, vbo);
        mRaceDriverEntities.setTouchable(Touchable.disabled);
        mRaceDriverEntities.setPosition(70, 30);
        mRaceDriverEntities.setScale(0.7f);
        attachChild(mRaceDriverEntities);

    }


    /**
     * Redraws when the lap count or car number differs from the cached one, when the driver is
     * retired, or when forced. The reference driver is the one the gaps are measured against;
     * Leaderboard passes the leader.
     */
    public void setRaceDriver(boolean force, RaceDriver player, RaceDriver driver) {
        // only redraw when something visible has changed, unless forced
        if (mLaps != driver.getLaps() || driver.getDriver().getNumber() != mNum || driver.isRetired() || force) {
            mRD = driver;

            mRaceDriverEntities.setDriver(driver.getDriver(), driver.getDriver().getTeam(), driver.isRetired(), mRD.getTyres().getType());
            driver.setPosition(mPos);

            mNum = driver.getDriver().getNumber();

            mLapsText.setText(driver.getLaps() + "(" + driver.getPitstopCount() + ")");

            mLaps = driver.getLaps();
            mNameText.setText(driver.getDriver().getShortName());
            boolean first = player.equals(driver);

            // Gaps use total race frames once the scene has started, and qualifying frames before
            // then.
            float lapTime = driver.getTotalLapFrames();
            float lapTime2 = player.getTotalLapFrames();
            if (!mS.isStarted()) {
                lapTime = driver.getQualyFrames();
                lapTime2 = player.getQualyFrames();
            }

            // In the pit stop view the first row shows the lap count instead of a time, such as
            // "38 lps".
            if (mPos == 1 && mType == Leaderboard.PITSTOPS) {
                mTimeText.setText((driver.getLaps()) + " lps");
            } else if (first) {
                mTimeText.setText(RacingUtils.renderLapTime(first, lapTime, driver.getRace().getMultipler()) + "");
            } else if (player.getLaps() - driver.getLaps() == 0) {
                if (mType == Leaderboard.NORMAL) {
                    mTimeText.setText(RacingUtils.renderLapTime(first, lapTime - lapTime2, driver.getRace().getMultipler()) + "");
                } else {
                    mTimeText.setText(RacingUtils.renderShortLapTime(first, lapTime - lapTime2, driver.getRace().getMultipler()) + "");
                }
            } else {
                mTimeText.setText((player.getLaps() - driver.getLaps()) + " laps");
            }
            mTimeText.setPositionAndResize(719, mBack.getY() + mBack.getHeight() / 2, 16);

            // A driver who has completed all race laps in the normal view shows only the pit count
            // and the finish flag.
            if (driver.getLaps() == driver.getRace().getLaps() && mType == Leaderboard.NORMAL) {
                mLapsText.setText("  ("+driver.getPitstopCount()+")");
                mFlag.setVisible(true);
            } else if (mFlag.isVisible()) {
                mFlag.setVisible(false);
            }

            // Rows of the user's team get a yellow background, all others grey.
            if (driver.getDriver().getTeam().equals(mGM.getUserTeam())) {
                mBack.setColor(150f / 255f, 150f / 255f, 0);
            } else {
                mBack.setColor(100f / 255f, 100f / 255f, 100f / 255f);
            }

            // Each pit column shows the stop's lap once the driver has passed it, and "-"
            // otherwise: a stop at lap 20 shows "20" for a driver on lap 25 and "-" for one on lap
            // 15. P3 writes the same test the other way round.
            mP1Text.setText(driver.getPitsop(0).getLap() >= driver.getLaps()?"-":driver.getPitsop(0).getLap() + "");
            mP2Text.setText(driver.getPitsop(1).getLap() >= driver.getLaps()?"-":driver.getPitsop(1).getLap() + "");
            mP3Text.setText(driver.getPitsop(2).getLap() < driver.getLaps()?driver.getPitsop(2).getLap() + "":"-");

            // The position number turns orange once the driver has used soft tyres.
            if (mRD.hasUsedSoftTyres()) {
                mPosText.setColor(new Color(1, 168f/255f, 68f/255f).toColor());
            } else {
                mPosText.setColor(new Color(1, 1, 1).toColor());
            }
        }
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        mPosText.setAlpha(alpha);
        mBack.setAlpha(alpha);
        mLapsText.setAlpha(alpha);
        mNameText.setAlpha(alpha);
        mTimeText.setAlpha(alpha);
        // The driver circle is left at its own alpha for retired drivers and before any driver is
        // assigned.
        if (getRaceDriver()!=null && !getRaceDriver().isRetired())
            mRaceDriverEntities.setAlpha(alpha);

        mP1Text.setAlpha(alpha);
        mP2Text.setAlpha(alpha);
        mP3Text.setAlpha(alpha);
    }

    public RaceDriver getRaceDriver() {
        return mRD;
    }

    @Override
    public void refresh() {
        mRaceDriverEntities.eachFrame(mRD);
    }

    public void setType(int type) {
        mType = type;
        boolean laps = mType == Leaderboard.NORMAL;
        mBack.setWidth(729);
        mLapsText.setVisible(laps);
        mP1Text.setVisible(!laps);
        mP2Text.setVisible(!laps);
        mP3Text.setVisible(!laps);
    }

    public int getType() {
        return mType;
    }

    @Override
    public void setItemAlpha(float alpha) {
        setAlpha(alpha);
    }

    @Override
    public float getHeight() {
        // Rows are spaced by the background height plus 5, so 44 + 5 = 49.
        return (int) (mBack.getHeight()+5);
    }
}
