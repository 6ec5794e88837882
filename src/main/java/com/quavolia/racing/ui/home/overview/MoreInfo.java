/*
 * Builds a driver detail panel once, in the constructor: a driver label, a traits label and a
 * loyalty label in a row, plus three sub-panels for details, ability history and relationships.
 * Each element is positioned from ones placed earlier, so their construction order matters.
 * setDriver then pushes one driver into every child and tints the three labels with that driver's
 * team colour. The loyalty label is touchable and asks the home scene to show the loyalty popup.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.ui.MaterialDriverLabel;
import com.quavolia.racing.ui.MaterialTraitsLabel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.overview.moreinfo.DriverAbilityHistory;
import com.quavolia.racing.ui.home.overview.moreinfo.DriverMoreInfo;
import com.quavolia.racing.ui.home.overview.moreinfo.DriverRelationshipsMoreInfo;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.PopUp;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MoreInfo extends Entity {

    private HomeScene mHomeScene;
    private GameActivity mGameActivity;

    private Driver mCurrentDriver;

    private VertexBufferObjectManager mManager;

    private MaterialDriverLabel mDLB;
    private MaterialTraitsLabel mTraits;
    private MaterialLabel mLoyalty;
    private DriverMoreInfo mDMI;
    private DriverAbilityHistory mDAH;
    private DriverRelationshipsMoreInfo mDR;

    public MoreInfo(HomeScene homeScene, GameActivity gameActivity) {
        mManager = gameActivity.getVertexBufferObjectManager();
        mHomeScene = homeScene;
        mGameActivity = gameActivity;

        mDLB = new MaterialDriverLabel(560, "Driver", mManager);
        mDLB.setPosition(25, 1055, 10);
        attachChild(mDLB);

        mTraits = new MaterialTraitsLabel(mManager);
        // Sits 25 units right of the driver label's right edge, at the same y.
        mTraits.setPosition(mDLB.getX() + mDLB.getWidth() + 25, mDLB.getY());
        attachChild(mTraits);

        mLoyalty = new MaterialLabel(250, "Loyalty", 20, mManager) {
            @Override
            public void onTouch() {
                mHomeScene.showPopup(PopUp.LOYALTY);
            }
        };

        // setHasMoreInfo marks the loyalty label as one that opens extra information on touch.
        mLoyalty.setHasMoreInfo(true);
        mLoyalty.setPosition(mTraits.getX() + mTraits.getWidth() + 25, mTraits.getY());
        attachChild(mLoyalty);
        // The label is registered with the home scene so that touches reach its onTouch override.
        mHomeScene.registerTouchArea(mLoyalty);

        mDMI = new DriverMoreInfo(homeScene, gameActivity.getGameModel());

        // The details panel starts at x 32, 25 units below the driver label's y, and forms the
        // left column under the labels.
        mDMI.setPosition(32, mDLB.getY() - 25, 10);
        attachChild(mDMI);

        mDAH = new DriverAbilityHistory(homeScene, gameActivity.getGameModel());
        // The ability history panel goes to the right of the details panel, at the loyalty label's
        // y minus 25.
        mDAH.setPosition(mDMI.getX() + mDMI.getWidth() + 25, mLoyalty.getY() - 25, 10);
        attachChild(mDAH);

        mDR = new DriverRelationshipsMoreInfo(gameActivity,homeScene, gameActivity.getGameModel());
        // The relationships panel shares the ability history column and sits 110 units below it
        // (100 plus a 10 gap).
        mDR.setPosition(mDMI.getX() + mDMI.getWidth() + 25, mDAH.getY() - 100 - 10, 10);
        attachChild(mDR);


    }

    public void setDriver(Driver driver) {
        // An event is logged on every call, even when the same driver is set again.
        mGameActivity.logEvent("More Info Tab");
        mCurrentDriver = driver;

        mDLB.setDriver(mGameActivity.getGameModel(), mHomeScene, driver, mManager);
        // The same team colour is read again for each label, so a change to the team's colour
        // takes effect the next time setDriver runs.
        mDLB.setColor(driver.getTeam().getColor().toColor());

        mTraits.setDriver(driver);
        mTraits.setColor(driver.getTeam().getColor().toColor());


        mLoyalty.setValue(driver.getLoyalty());
        mLoyalty.setBarColor(driver.getTeam().getColor().toColor());
        mLoyalty.setColor(driver.getTeam().getColor().toColor());

        // The sub-panels get mCurrentDriver, which was just set to the driver passed in.
        mDMI.setDriver(mCurrentDriver);
        mDAH.setDriver(mCurrentDriver);
        mDR.setDriver(mCurrentDriver);
    }

    public void onBack() {
    }


}
