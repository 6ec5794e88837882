/*
 * Shows a "Next Race" label holding the current race's name, with that race's nation flag placed
 * just right of the label text and a "More Info" button that opens the overview tab's race info
 * popup. The constructor calls setRace before it builds the button. setRace can be called again
 * later to swap in the name and flag of another race.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MaterialRaceOverviewButton extends MaterialLabel {

    private VertexBufferObjectManager mManager;
    private Scene mScene;

    private MaterialButton mButton;
    private OverviewTab mOverviewTab;

    private Sprite mFlag;

    public MaterialRaceOverviewButton(OverviewTab overviewTab, VertexBufferObjectManager pVertexBufferObjectManager, GameModel gameModel, Scene pScene) {
        super(525, 175, "Next Race", "                   ", pVertexBufferObjectManager);
        this.mManager = pVertexBufferObjectManager;
        mScene = pScene;
        mOverviewTab = overviewTab;

        // setRace uses both mScene and mManager, so the two fields must be assigned before this
        // call.
        setRace(gameModel.getRace());

        mButton = new MaterialButton("More Info", mManager) {
            @Override
            public void onTouch() {
                mOverviewTab.getRaceInfoPopup().setVisible(true);
            }
        };

        mScene.registerTouchArea(mButton);
        mButton.setPosition(20, getHeight() - 115, 10);
        attachChild(mButton);
    }

    public void setRace(Race race) {
        setValue(race.getName());
        // The old flag is unregistered from the scene's touch areas and detached before a new one
        // is made, so repeated setRace calls leave only one flag.
        if (mFlag != null) {
            mScene.unregisterTouchArea(mFlag);
            removeActor(mFlag);
        }
        // The flag is an 80x40 sprite sitting 20 units right of the label text's right edge and 5
        // units off the text's y, so it follows the width of the race name just set.
        mFlag = new Sprite(20 + getLabelText().getX() + getLabelText().getWidth(), 5 + getLabelText().getY(), 80, 40, GameManager.getTexture(race.getNation().getTexture()), mManager);
        mScene.registerTouchArea(mFlag);
        attachChild(mFlag);
    }

}
