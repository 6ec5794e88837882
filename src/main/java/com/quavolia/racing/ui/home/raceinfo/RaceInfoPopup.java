/*
 * Shows a dimmed full-width overlay with a card describing one race of the season: its round
 * number and name, three stat labels, a nation flag, and either a podium or a news panel. The
 * constructor builds every child once. setRace then fills them for a given race, and the Prev and
 * Next buttons rerun it as they cycle through the game model's race array. The canChangeRace flag
 * picks between two modes. Browsing mode shows the race arrows and closes on release. Race-scene
 * mode stays open and shows a single stage button that starts qualifying, starts the race or
 * leaves it.
 */
package com.quavolia.racing.ui.home.raceinfo;

import com.quavolia.core.ui.IScene;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SceneEnum;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RaceInfoPopup extends Rectangle {
    public static final int BACK_WIDTH = 1536;
    public static final int BACK_HEIGHT = 704;
    private IScene mS;
    private GameModel mGM;
    private VertexBufferObjectManager mV;
    private Text mRaceText;
    private Rectangle mBack;
    private Rectangle mBackDark;
    private MaterialLabel mRaceStraights;
    private MaterialLabel mRaceCornering;
    private MaterialLabel mRaceOvertaking;
    private MaterialButton mLeftArrow;
    private MaterialButton mRightArrow;
    private MaterialButton mNextRaceStageButton;
    /**
     * True in browsing mode, where the arrows are attached and a release closes the popup. False
     * in race-scene mode, where the stage button is shown instead and the scene is cast to
     * RaceScene.
     */
    private boolean mCanChangeRace;
    private RaceInfoPodium mRaceInfoPodium;
    private RaceInfoNews mRaceInfoNews;
    /**
     * Panels that setVisible(Entity) treats as mutually exclusive, so at most one of podium and
     * news is shown.
     */
    private ArrayList<Entity> mEntities;
    private Sprite mFlag;

    /**
     * The arrow buttons locate this race in the race array to find its neighbour.
     */
    private Race mRace;

    public RaceInfoPopup(final GameModel gm, IScene scene, VertexBufferObjectManager pSpriteGroupBufferObjectManager, boolean canChangeRace) {
        // The backdrop is 880 tall in browsing mode and 1080 (full height) in race-scene mode.
        super(0, 0,
                1920.0F, canChangeRace ? 880.0F : 1080.0F,
                pSpriteGroupBufferObjectManager);

        setAlpha(0.4f);

        mCanChangeRace = canChangeRace;
        mGM = gm;
        mS = scene;
        mV = pSpriteGroupBufferObjectManager;

        mS.registerTouchArea(this);

        // Releasing on the card also closes it, under the same browsing-mode rule as the backdrop.
        mBack = new Rectangle(0, 0, BACK_WIDTH, BACK_HEIGHT, mV) {
            @Override
            public void onUp() {
                super.onUp();
                tryToRemovePopup();
            };
        };
        mBack.setPosition(getWidth() / 2, getHeight() / 2, 1);
        mBack.setColor(Constants.POPUP_BACKGROUND);
        attachChild(mBack);

        mBackDark = new Rectangle(0, 0, BACK_WIDTH, 160, mV);
        mBackDark.setPosition(mBack.getX(), mBack.getY() + mBack.getHeight(), 10);
        mBackDark.setColor(Constants.POPUP_BACKGROUND_DARK);
        attachChild(mBackDark);

        // AndEngine sizes a Text's character buffer from its initial string, so the run of spaces
        // reserves room for the round line and race name that setRace writes later.
        mRaceText = new Text(0, 0, GameManager.getFont(Fonts.WHITE60_BOLD), "                                             ", mV);
        mBackDark.attachChild(mRaceText);

        mRaceStraights = new MaterialLabel(250, "Straights", 20, mV) {
            @Override
            public void onTouch() {
                mS.showPopup(PopUp.RACE_STRAIGHTS);
            }

            // Touch is only accepted while the popup is shown, because the three stat labels stay
            // registered with the scene after it is hidden.
            @Override
            public boolean canTouch() {
                return RaceInfoPopup.this.isVisible();
            }
        };
        mS.registerTouchArea(mRaceStraights);
        mRaceStraights.setPosition(447, 18);
        mRaceStraights.setBarColor(gm.getUserTeam().getColor().toColor());
        mRaceStraights.setHasMoreInfo(true);
        mBackDark.attachChild(mRaceStraights);

        mRaceCornering = new MaterialLabel(250, "Cornering", 20, mV) {
            @Override
            public void onTouch() {
                mS.showPopup(PopUp.RACE_CORNERS);
            }

            @Override
            public boolean canTouch() {
                return RaceInfoPopup.this.isVisible();
            }
        };
        mS.registerTouchArea(mRaceCornering);
        mRaceCornering.setPosition(mRaceStraights.getX() + mRaceStraights.getWidth() + 20, mRaceStraights.getY());
        mRaceCornering.setBarColor(gm.getUserTeam().getColor().toColor());
        mRaceCornering.setHasMoreInfo(true);
        mBackDark.attachChild(mRaceCornering);

        mRaceOvertaking = new MaterialLabel(250, "Overtaking", 20, mV) {
            @Override
            public void onTouch() {
                mS.showPopup(PopUp.RACE_OVERTAKING);
            }

            @Override
            public boolean canTouch() {
                return RaceInfoPopup.this.isVisible();
            }
        };
        mS.registerTouchArea(mRaceOvertaking);
        mRaceOvertaking.setPosition(mRaceCornering.getX() + mRaceCornering.getWidth() + 20, mRaceStraights.getY());
        mRaceOvertaking.setBarColor(gm.getUserTeam().getColor().toColor());
        mRaceOvertaking.setHasMoreInfo(true);
        mBackDark.attachChild(mRaceOvertaking);

        mRaceInfoPodium = new RaceInfoPodium(gm, mS, mV);
        mBackDark.attachChild(mRaceInfoPodium);

        mRaceInfoNews = new RaceInfoNews(gm, mS, mV);
        mBackDark.attachChild(mRaceInfoNews);

        mLeftArrow = new MaterialButton("Prev Race", 250, 60, mV) {
            @Override
            public void onTouch() {
                if (isVisible()) {
                    // Steps back one race, wrapping around: with 5 races, index 0 goes to index 4.
                    // If the current race is not in the array, indexOf gives -1 and the last race
                    // is chosen.
                    int i = Arrays.asList(mGM.getRaces()).indexOf(mRace);
                    if (i > 0)
                        setRace(mGM.getRaces()[i - 1]);
                    else
                        setRace(mGM.getRaces()[mGM.getRaces().length - 1]);
                }
            }
        };

        mRightArrow = new MaterialButton("Next Race", (int)mLeftArrow.getWidth(), (int)mLeftArrow.getHeight(), mV) {
            @Override
            public void onTouch() {
                if (isVisible()) {
                    // Steps forward, wrapping around: with 5 races, index 4 goes to 0. An index of
                    // -1 (race not found) also goes to index 0.
                    int i = Arrays.asList(mGM.getRaces()).indexOf(mRace);
                    if (i < mGM.getRaces().length - 1)
                        setRace(mGM.getRaces()[i + 1]);
                    else
                        setRace(mGM.getRaces()[0]);
                }
            }
        };
        mLeftArrow.setPosition(mBackDark.getX() + 10, mBackDark.getY() - 10, 10);
        mRightArrow.setPosition(mLeftArrow.getX() + mLeftArrow.getWidth() + 20, mLeftArrow.getY());

        mLeftArrow.setColor(MaterialButton.BACK_ENABLED);
        mRightArrow.setColor(MaterialButton.BACK_ENABLED);

        // Both arrows are created in either mode but attached only when browsing is allowed.
        if (canChangeRace) {
            attachChild(mLeftArrow);
            mLeftArrow.setVisible(true);
            attachChild(mRightArrow);
            mRightArrow.setVisible(true);
        }

        // The captured constructor parameter makes this button act only in race-scene mode, and
        // there mS must be a RaceScene for the cast to succeed.
        mNextRaceStageButton = new MaterialButton("                  ", 400, 100, mV) {
            @Override
            public void onTouch() {
                if (isVisible() && !canChangeRace) {
                    RaceScene scene = (RaceScene) mS;
                    // Once the session has started, a press moves on. Qualifying is left at once,
                    // while a race can be left only after it is over; otherwise the press does
                    // nothing.
                    if (scene.isStarted()) {
                        if (scene.getRaceModel().getType() == SceneEnum.QUALIFYING) {
                            scene.getRaceModel().leaveQualifying();
                        } else {
                            if (scene.getRaceModel().isRaceOver()) {
                                scene.getRaceModel().leaveRace(gm.getGameActivity());
                            }
                        }
                    } else {
                        // On the first press the scene is marked started, and the button is hidden
                        // and unregistered. The whole popup is hidden, and the button is
                        // relabelled for its next appearance: Start Race after qualifying, Leave
                        // Race after a race.
                        scene.setStarted(true);
                        mNextRaceStageButton.setVisible(false);
                        scene.unregisterTouchArea(mNextRaceStageButton);
                        RaceInfoPopup.this.setVisible(false);
                        if (scene.getRaceModel().getType() == SceneEnum.QUALIFYING)
                            mNextRaceStageButton.setLabelText("Start Race");
                        else
                            mNextRaceStageButton.setLabelText("Leave Race");
                    }
                }
            };
        };
        mNextRaceStageButton.setPosition(mBackDark.getX() + 200, mBackDark.getY() - 20, 10);
        mNextRaceStageButton.setLabelText("Start Qualifying");

        if (!canChangeRace) {
            mS.registerTouchArea(mNextRaceStageButton);
            attachChild(mNextRaceStageButton);
            mNextRaceStageButton.setVisible(true);
        }

        // Filled before setRace is called, because setRace uses this list to pick the visible
        // panel.
        mEntities = new ArrayList<Entity>();
        mEntities.add(mRaceInfoPodium);
        mEntities.add(mRaceInfoNews);
        setRace(gm.getRace());
    }

    @Override
    public void onUp() {
        super.onUp();
        tryToRemovePopup();
    }

    /**
     * Only browsing mode can be dismissed; in race-scene mode the overlay stays until the stage
     * button hides it.
     */
    private void tryToRemovePopup() {
        if (isVisible() && mCanChangeRace) {
            setVisible(false);
        }
    }

    public void setRace(Race race) {
        mRace = race;

        // Race indices are zero-based, so index 2 in a 10-race season reads "Round 3 / 10".
        mRaceText.setText("Round " + (mRace.getIndex() + 1) + " / " + mGM.getRaces().length + "\n" + race.getName());
        mRaceText.setPositionAndResize(15, mBackDark.getHeight(), 10);

        mRaceStraights.setValue(race.getSpeed());
        mRaceCornering.setValue(race.getCornering());
        mRaceOvertaking.setValue(RacingUtils.getRaceOvertakingStat(mGM, race));

        // The flag is rebuilt for every race. The previous sprite is unregistered and detached
        // first, so old flags neither stay drawn nor keep receiving touches.
        if (mFlag != null) {
            mS.unregisterTouchArea(mFlag);
            mBackDark.detachChild(mFlag);
        }
        // Placed just right of the overtaking label, as tall as that label and twice as wide.
        mFlag = new Sprite(mRaceOvertaking.getX() + mRaceOvertaking.getWidth() + 20, mRaceOvertaking.getY(),
                mRaceOvertaking.getHeight() * 2, mRaceOvertaking.getHeight(),
                GameManager.getTexture(race.getNation().getTexture()), mV);
        mS.registerTouchArea(mFlag);
        mBackDark.attachChild(mFlag);

        // Races before the current race index show their top three finishers and the current race
        // shows news. Later races clear the podium and show neither panel.
        if (mRace.getIndex() < mGM.getRaceIndex()) {
            mRaceInfoPodium.setDrivers(
                    RacingUtils.getRacePosition(mGM, mRace, 1),
                    RacingUtils.getRacePosition(mGM, mRace, 2),
                    RacingUtils.getRacePosition(mGM, mRace, 3));
            setVisible(mRaceInfoPodium);
        } else if (mRace.getIndex() == mGM.getRaceIndex()) {
            mRaceInfoNews.setRace(mGM, mRace);
            setVisible(mRaceInfoNews);
        } else {
            mRaceInfoPodium.clear();
            setVisible(null);
        }
    }

    /**
     * Shows the entity in mEntities that equals the argument and hides the rest; passing null
     * hides all of them.
     */
    private void setVisible(Entity entity) {
        for (Entity e: mEntities) {
            if (e.equals(entity))
                e.setVisible(true);
            else
                e.setVisible(false);
        }
    }
}
