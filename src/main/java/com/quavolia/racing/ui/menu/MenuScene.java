/*
 * Builds the main menu scene from two tabs and an autosave message. Both tabs stay attached for
 * the scene's whole lifetime. Switching tabs never detaches anything: it unregisters one tab and
 * parks it at (-4000, -4000), then registers the other and moves it to the origin. Popups go
 * through the activity's platform utilities.
 */
package com.quavolia.racing.ui.menu;

import com.quavolia.core.ui.ScrollMessage;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.PopUp;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MenuScene extends Scene {

    private GameActivity mGA;
    private GameSlotTab mGameSlotTab;
    private GameCreateTab mCreateGameTab;
    private ScrollMessage mAutosave;

    public MenuScene(GameActivity ga) {
        super(ga);
        this.mGA = ga;

        VertexBufferObjectManager vboManager = ga.getVertexBufferObjectManager();
        setBackground(new Background(vboManager.getAssets(), 0.15686275f, 0.15686275f, 0.15686275f));

        // Both tabs start registered here. The showGameSlotTab call below then unregisters the
        // create tab and moves it away, so the slot tab is shown first.
        mGameSlotTab = new GameSlotTab(ga, this);
        mGameSlotTab.register(true);
        attachChild(mGameSlotTab);
        mGameSlotTab.loadGames();

        mCreateGameTab = new GameCreateTab(ga, this);
        mCreateGameTab.register(true);
        attachChild(mCreateGameTab);

        mAutosave = new ScrollMessage(mGA, "Names Saved");
        mAutosave.setPosition(-400, 1030);
        attachChild(mAutosave);

        showGameSlotTab();

        hideTeamColor();

    }

    public GameSlotTab getGameSlotTab() {
        return mGameSlotTab;
    }

    public void showCreateGameTab(int slot) {
        mGameSlotTab.register(false);
        mGameSlotTab.setPosition(-4000, -4000);
        mCreateGameTab.register(slot, true);
        mCreateGameTab.setPosition(0, 0);
    }

    public void showGameSlotTab() {
        mGameSlotTab.register(true);
        mGameSlotTab.setPosition(0, 0);
        mCreateGameTab.register(false);
        mCreateGameTab.setPosition(-4000, -4000);
    }

    public void showPopup(PopUp popUp) {
        this.showPopup(popUp.title, popUp.body);
    }

    public void showPopup(String title, String body) {
        mGA.getPlatformUtils().showMenuScenePopup(mGA, title, body);
    }

    /**
     * Only sets the message's started flag; what the message then does is left to ScrollMessage.
     */
    public void startNamesSaved() {
        mAutosave.setStarted(true);
    }

}
