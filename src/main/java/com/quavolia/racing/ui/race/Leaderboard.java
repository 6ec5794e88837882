/*
 * Shows the race standings as a scrollable list with one LeaderboardRaceDriver row per race driver
 * under a header of column titles. eachFrame, when forced or when the model flags a change, sorts
 * the model's driver array, hands each sorted driver to the row at the same index, clears the flag
 * and passes the leader's lap count to the scene's info box. Tapping the header flips between the
 * NORMAL view, with a laps and pit count column, and the PITSTOPS view, with pit stop columns P1
 * to P3; setType pushes the view to every row and forces a redraw.
 */
package com.quavolia.racing.ui.race;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.CenteredAnimatedSprite;
import com.quavolia.common.CenteredSprite;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Leaderboard extends Entity {
    public final static int LEADERBOARD_HEADER_Y = 510 + 120;
    public final static int ITEM_HEIGHT = 120;
    public final static int WIDE_WIDTH = 1000;
    public final static int NORMAL_WIDTH = 729;
    public static int NORMAL = 0;
    public static int PITSTOPS = 1;

    private Rectangle mHeader;
    private RaceScene mS;
    private RaceModel mRM;
    private LeaderboardRaceDriver[] mItems;
    private int mType;

    private Sprite mTouchSprite;
    private ScrollRectangle mScrollBack;
    private CenteredSprite mScroll;
    private CenteredAnimatedSprite mScrollSprite;
    private Text mLapsText;
    private Text mP1Text;
    private Text mP2Text;
    private Text mP3Text;
    private Text mTimeText;
    private RaceDriver mSelectedDriver;
    private int mScrollHeight;
    public static int SCROLL_LOW = 52;
    public static int DRIVER_HEIGHT = 48;
    public static int SCROLL_HIGH = 368;

    public Leaderboard(RaceScene rs, RaceModel raceModel) {

        mS = rs;
        mRM = raceModel;

        VertexBufferObjectManager vbom = mRM.getGameModel().getGameActivity().getVertexBufferObjectManager();

        mHeader = new Rectangle(0, 0, NORMAL_WIDTH, DRIVER_HEIGHT - 4, vbom) {
            @Override
            public void onUp() {
                super.onUp();
                // tapping the header toggles between the normal and pit stop views
                if (!mScrollBack.isMoving()) {
                    // Taps are ignored while the list is scrolling, so a drag that ends over the
                    // header does not switch views.
                    setType(mType == NORMAL ? PITSTOPS : NORMAL);
                }
            }
        };
        // The header's y is 633 - 120 - 3 = 510.
        mHeader.setPosition(6, 633 - 120 - 3, 10);
        mHeader.setColor(Constants.STANDINGS_BACKGROUND);


        // Each row keeps the fixed position i + 1; drivers move between rows as the array is
        // re-sorted. Drivers also get starting positions 1 to n here.
        mItems = new LeaderboardRaceDriver[mRM.getRaceDrivers().length];
        for (int i = 0; i < mItems.length; i++) {
            mItems[i] = new LeaderboardRaceDriver(mS, mRM.getGameModel(), i+1, vbom);
            mItems[i].setTouchable(Touchable.disabled);

            mRM.getRaceDrivers()[i].setPosition(i + 1);
        }


        // The scroll container is given the rows and the item height, drawn fully transparent, and
        // registered as a touch area so drags scroll the list.
        mScrollBack = new ScrollRectangle(mItems, ITEM_HEIGHT, 0, -30, mHeader.getWidth(), 682, vbom);
        mScrollBack.setColor(0, 0, 0);
        mScrollBack.setAlpha(0f);
        attachChild(mScrollBack);

        mS.registerTouchArea(mScrollBack);
        attachChild(mHeader);

        // The header is DRIVER_HEIGHT - 4 = 44 high, so the titles sit at 510 + 44 - 48 + 9 = 515.
        float y = mHeader.getY() + mHeader.getHeight() - DRIVER_HEIGHT + 9f;
        Text n = new Text(10, y, GameManager.getFont(Fonts.TABLE_FONT), "P", vbom);
        n.setTouchable(Touchable.disabled);
        attachChild(n);

        n = new Text(70, y, GameManager.getFont(Fonts.TABLE_FONT), "#", vbom);
        n.setTouchable(Touchable.disabled);
        attachChild(n);

        n = new Text(130, y, GameManager.getFont(Fonts.TABLE_FONT), "NAME", vbom);
        n.setTouchable(Touchable.disabled);
        attachChild(n);

        // "LAPS(PIT)" and "P1" share x = 270; setType makes only one of them visible.
        mLapsText = new Text(270, y, GameManager.getFont(Fonts.TABLE_FONT), "LAPS(PIT)", vbom);
        mLapsText.setTouchable(Touchable.disabled);
        attachChild(mLapsText);

        mP1Text = new Text(270, y, GameManager.getFont(Fonts.TABLE_FONT), "P1", vbom);
        mP1Text.setTouchable(Touchable.disabled);
        attachChild(mP1Text);

        mP2Text = new Text(370, y, GameManager.getFont(Fonts.TABLE_FONT), "P2", vbom);
        mP2Text.setTouchable(Touchable.disabled);
        attachChild(mP2Text);

        mP3Text = new Text(470, y, GameManager.getFont(Fonts.TABLE_FONT), "P3", vbom);
        mP3Text.setTouchable(Touchable.disabled);
        attachChild(mP3Text);

        mTimeText = new Text(0, y, GameManager.getFont(Fonts.TABLE_FONT), "TIME", vbom);
        mTimeText.setTouchable(Touchable.disabled);
        attachChild(mTimeText);

        resetSelectedDriver();

        setType(NORMAL);

        eachFrame(true);
    }


    /**
     * Chooses the reference driver for the rows' gaps; after a sort, index 0 is the leader.
     */
    public void resetSelectedDriver() {
        mSelectedDriver = mRM.getRaceDrivers()[0];
    }

    public void eachFrame(boolean force) {
        if (force || mRM.getLeaderboardNeedsUpdate()) {
            // Sorts the model's own array in place with RaceDriver's natural ordering, so every
            // other user of getRaceDrivers sees the new order.
            Arrays.sort(mRM.getRaceDrivers());

            resetSelectedDriver();
            for (int i = 0; i < mItems.length; i++) {
                mItems[i].setRaceDriver(force, mSelectedDriver, mRM.getRaceDrivers()[i]);
            }

            mRM.setLeaderboardNeedsUpdate(false);
            // Passes the leader's lap count, taken from the first row after the update.
            mS.updateInfoBox(mItems[0].getRaceDriver().getLaps());
        }

    }

    /**
     * Every view change ends in a forced eachFrame, so all rows redraw with the new column layout
     * even when no driver data has changed.
     */
    public void setType(int type) {
        mType = type;
        for (LeaderboardRaceDriver l : mItems) {
            l.setType(mType);
        }
        boolean laps = mType == NORMAL;
        mLapsText.setVisible(laps);
        mP1Text.setVisible(!laps);
        mP2Text.setVisible(!laps);
        mP3Text.setVisible(!laps);
        mTimeText.setPosition(629, mTimeText.getY());
        eachFrame(true);
    }

    public int getType() {
        return mType;
    }

    public void refreshDriver(RaceDriver driver) {
    }
}
