/*
 * Builds the pit stop control for one driver: a tyre button, a lap number and up and down arrows.
 * Touches act only while the pit stop view is the current view of the driver box controls. They
 * are refused with a popup in qualifying and ignored while the box is disabled. Tyre and lap edits
 * write straight into the current Pitstop, or into the driver's start tyres when no pit stop is
 * set. refresh sets the enabled state from the session type and race progress, and per-frame act
 * calls drive a short pulse on the lap number and a fading flash on a pressed arrow.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.racing.racemodel.Pitstop;
import com.quavolia.racing.racemodel.Tyres;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.SceneEnum;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PitstopBox extends Entity {

    private DriverBoxControls mC;
    private RaceScene mRS;
    private Sprite mBack;
    private Rectangle mTyreBack;
    private Text mTyreText, mLapText;
    private PitstopArrow mUpArrow, mDownArrow;
    /**
     * mSetLapCounter counts down the frames of the lap number pulse; setLap loads it from
     * mSetLapCounterReset.
     */
    private int mSetLapCounter, mSetLapCounterReset = 10;
    private boolean mEnabled;
    private Pitstop mPitstop;
    private static final float LAP_TEXT_SCALE = 1.5f;

    public PitstopBox(DriverBoxControls c, RaceScene rs, GameActivity ga, VertexBufferObjectManager vbo) {
        super();
        mC = c;
        mEnabled = true;
        mSetLapCounter = 0;
        mRS = rs;
        mLapText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "   ", vbo);
        mLapText.setTouchable(Touchable.disabled);
        mLapText.setScale(LAP_TEXT_SCALE);

        mBack = new Sprite(0, 70, 100, 90, GameManager.getTexture(GameManager.SQUARE), vbo) {

            @Override
            public void onUp() {
                super.onUp();

                if (mC.getPitStops().equals(mC.getCurrentView())) {

                    if (mC.getRaceModel().getType() == SceneEnum.QUALIFYING) {
                        mRS.showPopup(PopUp.BLOCK_PITSTOPS_QUALY);
                    } else {

                        if (mEnabled) {

                            // Pro players toggle the tyre between soft and hard; other players get
                            // the bottom ticker turned on and no change is made.
                            if (mC.getRaceModel().getGameModel().getGameActivity().isPro()) {

                                if (PitstopBox.this.getType() == Tyres.SOFT) {
                                    PitstopBox.this.setType(Tyres.HARD);
                                } else {
                                    PitstopBox.this.setType(Tyres.SOFT);
                                }

                                // refreshUI must follow setType, since the label and colour are
                                // read back from the tyres just changed.
                                PitstopBox.this.refreshUI();
                                mRS.eachFrameUI();

                            } else {
                                mC.getDriverBox().turnOnBottomTicker();
                            }
                        }
                    }
                }
            }
        };

        mBack.setColor(MaterialButton.BACK_ENABLED);
        attachChild(mBack);

        mTyreBack = new Rectangle(0, 0, 90, 20, vbo);
        mTyreBack.setTouchable(Touchable.disabled);
        mTyreBack.setPosition(5, mBack.getY() + 5);
        mTyreBack.setColor(0, 0, 0);
        attachChild(mTyreBack);

        mTyreText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "      ", vbo);
        mTyreText.setTouchable(Touchable.disabled);
        mTyreText.setScale(0.75f);
        attachChild(mTyreText);

        mUpArrow = new PitstopArrow(this, 0, 0, vbo) {
            @Override
            public void onUp() {
                super.onUp();

                if (mC.getPitStops().equals(mC.getCurrentView())) {
                    if (mC.getRaceModel().getType() == SceneEnum.QUALIFYING) {
                        mRS.showPopup(PopUp.BLOCK_PITSTOPS_QUALY);
                    } else {
                        if (mPitstop != null && mEnabled) {
                            mPitstop.addLap(1);
                            PitstopBox.this.setLap(mPitstop.getLap());
                            // Here arrowHit resolves to the arrow's own method, which flashes its
                            // overlay, while setLap pulses the lap number.
                            arrowHit();
                        }
                    }
                }
            }
        };

        // The up arrow is placed at y = 160 (back y 70 plus height 90). The down arrow sits at the
        // back's y and is turned 180 degrees about its centre, so the same texture points the
        // other way.
        mUpArrow.setPosition(0, mBack.getY() + mBack.getHeight(), 12);
        attachChild(mUpArrow);

        mDownArrow = new PitstopArrow(this, 0, 0, vbo) {
            @Override
            public void onUp() {
                super.onUp();

                if (mC.getPitStops().equals(mC.getCurrentView())) {
                    if (mC.getRaceModel().getType() == SceneEnum.QUALIFYING) {
                        mRS.showPopup(PopUp.BLOCK_PITSTOPS_QUALY);
                    } else {
                        if (mPitstop != null && mEnabled) {

                            // never move the stop to a lap that has already been driven
                            if (mPitstop.getLap() - 1 >= mC.getRaceDriver().getLaps()) {

                                mPitstop.addLap(-1);
                                PitstopBox.this.setLap(mPitstop.getLap());
                                arrowHit();
                            }
                        }
                    }
                }
            }
        };

        mDownArrow.setPosition(0, mBack.getY(), 10);
        mDownArrow.setOrigin(mDownArrow.getWidth() / 2.0f, mDownArrow.getHeight() / 2.0f);
        mDownArrow.setTransform(true);
        mDownArrow.setRotation(180);
        attachChild(mDownArrow);

        setVisible(true);

        attachChild(mLapText);

    }

    @Override
    public void act(float secondsElapsed) {
        super.act(secondsElapsed);
        eachFrame();
    }

    /**
     * Showing the box registers its three touch targets with the race scene and hiding it
     * unregisters them, so a hidden box takes no touches. The constructor's setVisible(true) is
     * what registers them first.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            mRS.registerTouchArea(mBack);
            mRS.registerTouchArea(mUpArrow);
            mRS.registerTouchArea(mDownArrow);
        } else {
            mRS.unregisterTouchArea(mBack);
            mRS.unregisterTouchArea(mUpArrow);
            mRS.unregisterTouchArea(mDownArrow);
        }
    }

    /**
     * A null pit stop hides both sprites of each arrow, leaving only the tyre button, which then
     * edits the start tyres. refreshUI then shows "-" as the lap.
     */
    public void setPitstop(Pitstop p) {

        mPitstop = p;

        boolean arrows = mPitstop != null;
        mUpArrow.getArrowSprite().setVisible(arrows);
        mDownArrow.getArrowSprite().setVisible(arrows);
        mUpArrow.getRedArrowSprite().setVisible(arrows);
        mDownArrow.getRedArrowSprite().setVisible(arrows);

        refreshUI();
    }

    public void refreshUI() {

        if (getType() == Tyres.SOFT) {
            mTyreText.setText("SOFT");
            mTyreBack.setColor(Tyres.SOFT_COLOUR);
        } else {
            mTyreText.setText("HARD");
            mTyreBack.setColor(0, 0, 0);
        }

        mTyreText.setPositionAndResize((float) mTyreBack.getX() + (float) mTyreBack.getWidth() / 2.0f, (float) mTyreBack.getY() + 12, 1);

        if (mPitstop == null) {
            mLapText.setText("-");
        } else {
            mLapText.setText(String.valueOf(mPitstop.getLap()));
        }

        refreshLapText();

    }

    private void refreshLapText() {
        mLapText.setPositionAndResize(50, 125, 1);
    }

    private void setLap(int lap) {

        mLapText.setText(String.valueOf(lap));

        refreshLapText();

        mSetLapCounter = mSetLapCounterReset;

    }

    /**
     * Worked example starting from 10: the first frame scales by 0. The next nine use scale 9 down
     * to 1, giving 1.5 + 9/40 = 1.725, falling by 0.025 per frame to 1.525. Once the counter
     * reaches 0 the scale is no longer touched.
     */
    private void eachFrame() {
        if (mSetLapCounter > 0) {

            float scale = 0;

            if (mSetLapCounter < 10) {
                scale = mSetLapCounter;
            } else {
                scale = mSetLapCounterReset - mSetLapCounter;
            }

            mLapText.setScale(LAP_TEXT_SCALE + scale / 40f);

            mSetLapCounter--;
        }
    }

    /**
     * The tyre type comes from the pit stop's tyres, or from the driver's start tyres when no pit
     * stop is set; setType writes to the same place.
     */
    private int getType() {

        if (mPitstop == null) {
            return mC.getRaceDriver().getStartTyres().getType();
        }

        return mPitstop.getTyres().getType();
    }

    private void setType(int val) {

        if (mPitstop == null) {
            mC.getRaceDriver().getStartTyres().setType(val);
        } else {
            mPitstop.getTyres().setType(val);
        }
    }

    /**
     * Disabled parts are dimmed to 0.25 alpha, the tyre strip to 0.4 and its label to 0.65.
     * Touches still reach the onUp handlers, which check mEnabled themselves.
     */
    public void setEnabled(boolean enabled) {

        mEnabled = enabled;

        mBack.setAlpha(mEnabled ? 1 : 0.25f);
        mUpArrow.getArrowSprite().setAlpha(mEnabled ? 1 : 0.25f);
        mDownArrow.getArrowSprite().setAlpha(mEnabled ? 1 : 0.25f);
        mLapText.setAlpha(mEnabled ? 1 : 0.25f);
        mTyreBack.setAlpha(mEnabled ? 1 : 0.4f);
        mTyreText.setAlpha(!mEnabled ? 0.65f : 1);

    }

    @Override
    public void refresh() {

        // The box is disabled in qualifying, once the pit stop's lap is behind the driver's lap
        // count, or when there is no pit stop and the driver has started, which fixes the start
        // tyres. It is enabled again only in a race.
        if (mC.getRaceModel().getType() == SceneEnum.QUALIFYING || (mPitstop != null && mPitstop.getLap() < mPitstop.getRaceDriver().getLaps()) || (mPitstop == null && mC.getRaceDriver().hasStarted()) || (mPitstop == null && mC.getRaceDriver().hasStarted())) {

            if (mEnabled) {
                setEnabled(false);
            }

        } else if (mC.getRaceModel().getType() == SceneEnum.RACE && !mEnabled) {
            setEnabled(true);
        }

        if (mPitstop != null) {
            String newLap = String.valueOf(mPitstop.getLap());

            // The lap label is resynced from the pit stop and only written when its text differs.
            if (mPitstop != null && !mLapText.getText().equals(newLap)) {
                mLapText.setText(newLap);
            }

        }

    }

    /**
     * Each arrow is a transparent 100 by 60 touch square carrying the arrow texture, with a black
     * copy laid over it that flashes on a press.
     */
    class PitstopArrow extends Sprite {

        private Sprite mSprite, mRedSprite;
        private int mCounter, mResetCount = 20;

        public PitstopArrow(Entity parent, float x, float y, VertexBufferObjectManager vbo) {

            super(x, y, 100, 60, GameManager.getTexture(GameManager.SQUARE), vbo);

            getBack().getColor().a = 0;

            mSprite = new Sprite(x, y, GameManager.getTexture(GameManager.PITSTOP_ARROW), vbo);
            mSprite.setTouchable(Touchable.disabled);
            mSprite.setRotationCenter(getWidth() / 2, getHeight() / 2);
            mSprite.setColor(MaterialButton.BACK_ENABLED);

            mRedSprite = new Sprite(x, y, GameManager.getTexture(GameManager.PITSTOP_ARROW), vbo);
            mRedSprite.setTouchable(Touchable.disabled);
            mRedSprite.setRotationCenter(getWidth() / 2, getHeight() / 2);

            attachChild(mSprite);
            attachChild(mRedSprite);

            mRedSprite.setColor(new Color(0, 0, 0, 1));
            mRedSprite.setAlpha(0);

            mCounter = 0;

        }

        @Override
        public void act(float secondsElapsed) {
            super.act(secondsElapsed);
            eachFrame();
        }

        public Sprite getArrowSprite() {
            return mSprite;
        }

        public Sprite getRedArrowSprite() {
            return mRedSprite;
        }

        public void arrowHit() {
            mCounter = mResetCount;
        }

        /**
         * After arrowHit the overlay alpha runs from 20/20 = 1 and drops by 0.05 per frame, for
         * example 0.5 at count 10. The last value set is 0.05.
         */
        public void eachFrame() {

            if (mCounter > 0) {
                mRedSprite.setAlpha(mCounter / (float) mResetCount);
                mCounter--;
            }

        }

    }

    /**
     * The box's width is the back square's width, truncated to a whole number.
     */
    @Override
    public float getWidth() {
        return (int) mBack.getWidth();
    }

}
