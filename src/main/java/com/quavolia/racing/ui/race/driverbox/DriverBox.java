/*
 * Builds one driver's race panel and keeps it in step with that driver's RaceDriver state. The
 * constructor lays out a grey backing rectangle, buttons, a mini race view with its controls, and
 * texts for position, name and tyre condition. It also adds soft and hard tyre sprites, a warning
 * ticker and a disqualification overlay, then calls eachFrame once so the panel is filled before
 * the first frame. eachFrame reads tyre condition, position, tyre type and disqualification
 * status. It rewrites the texts only when their values change, while the tyre sprite spins and the
 * low-condition colour is set on every call.
 */
package com.quavolia.racing.ui.race.driverbox;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.racemodel.Tyres;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.ui.race.driverbox.controls.DriverBoxControls;
import com.quavolia.racing.ui.race.driverbox.controls.DriverBoxMiniRace;
import com.quavolia.racing.ui.race.driverbox.controls.DriverBoxPitStopView;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;

public class DriverBox extends Entity {
    /**
     * WIDTH and HEIGHT are the inner content size; the backing rectangle adds BORDER on every
     * side, which gives 710 by 510 with the default values.
     */
    public static int WIDTH = 690;
    public static int HEIGHT = 490;
    public static final int TEXT_Y = -14;
    public static final int BORDER = 10;

    private DriverBoxButtons mDriverBoxButtons;
    private final DriverBoxMiniRace mDriverBoxMiniRace;
    private DriverBoxControls mDriverBoxControls;

    private Rectangle mBack;
    private Text mDriverNameText;
    private Text mPosText;
    private Text mTyreConditionText;
    private int mTyreCondition;
    private MarqueeText mBottomTicker;
    private Rectangle mBottomRedBox;
    private RaceModel mRM;
    private RaceDriver mRD;
    private RaceScene mScene;

    private Sprite mTyreSoft;
    private Sprite mTyreHard;
    private Sprite mTyreCurrent;
    private Rectangle mTyreBack;
    private Text mTyreText;
    private RaceScene mRS;
    private int mPos;
    private DQOverlay mDQOverlay;
    private boolean mDQ;
    private int mCurrentTyresType;
    private Text mNumText;

    public DriverBox(RaceScene rs, RaceModel rm, Driver driver) {

        mRM = rm;
        mRS = rs;
        mScene = mRS;
        mRD = mRM.getRaceDriver(driver);

        final VertexBufferObjectManager vbom = mRM.getGameModel().getGameActivity().getVertexBufferObjectManager();

        // The backing rectangle starts at -BORDER so the content area begins at the panel origin.
        // The panel takes the backing size, so getHeight() below is 510.
        mBack = new Rectangle(-BORDER, -BORDER, WIDTH + BORDER * 2, HEIGHT + BORDER * 2, vbom);
        mBack.setColor(100 / 255f, 100 / 255f, 100 / 255f);
        setSize(mBack.getWidth(), mBack.getHeight());
        attachChild(mBack);

        BeelineActor r = new BeelineActor(vbom.getAssets().createSprite(() -> "square"), getWidth() - BORDER * 2, BORDER);
        // A strip BORDER tall spanning the inner width, placed at y = 510 - 95 = 415.
        r.setPosition(mBack.getX() + BORDER, getHeight() - 95);
        r.setColor(Constants.STANDINGS_FOREGROUND);
        addActor(r);

        mDriverBoxButtons = new DriverBoxButtons(getRaceScene(), this);
        // The buttons start 185 below the top edge of the backing rectangle: -10 + 510 - 185 =
        // 315.
        mDriverBoxButtons.setPosition(mBack.getX(), mBack.getY() + mBack.getHeight() - 185);

        mDriverBoxControls = new DriverBoxControls(getRaceScene(), this);
        // The controls are built first because the mini race view takes them as an argument.
        mDriverBoxMiniRace = new DriverBoxMiniRace(mRD, mRS, mDriverBoxControls, vbom);
        mDriverBoxMiniRace.setPosition(-125, 292);
        attachChild(mDriverBoxMiniRace);

        //POSITION
        mPosText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "X", vbom);
        // Header texts sit at height + TEXT_Y, that is 510 - 14 = 496.
        mPosText.setPositionAndResize(0, getHeight() + TEXT_Y, 10);
        mPosText.setText("P" + mRD.getRacePosition());

        //DRIVER NAME
        mDriverNameText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "X", vbom);
        mDriverNameText.setPositionAndResize(100, getHeight() + TEXT_Y, 10);
        mDriverNameText.setText(driver.getName());

        //TYRE CONDITION
        mTyreConditionText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "X", vbom);
        // Placeholder only; eachFrame positions and fills this text once the rounded condition
        // differs from the stored value.
        mTyreConditionText.setText("X");

        //TYRES
        mTyreSoft = new Sprite(0, 0, GameManager.getTexture(GameManager.TYRESSOFT), vbom);
        mTyreSoft.setPosition(WIDTH - 155, getHeight() - 40, 8);
        mTyreSoft.setScale(0.8f);
        // Both tyre sprites rotate about a point offset 6 units from their centre on each axis.
        mTyreSoft.setOrigin(mTyreSoft.getWidth() / 2 + 6, mTyreSoft.getHeight() / 2 + 6);
        attachChild(mTyreSoft);

        // The hard sprite shares the soft sprite's position, and eachFrame keeps exactly one of
        // the two visible.
        mTyreHard = new Sprite(mTyreSoft.getX(), mTyreSoft.getY(), GameManager.getTexture(GameManager.TYRESHARD), vbom);
        mTyreHard.setScale(0.8f);
        mTyreHard.setOrigin(mTyreHard.getWidth() / 2 + 6, mTyreHard.getHeight() / 2 + 6);
        attachChild(mTyreHard);

        mTyreBack = new Rectangle(0, 0, 90, 20, vbom);
        mTyreBack.setPosition(WIDTH - 255, getHeight() - 30, 10);
        mTyreBack.setColor(0, 0, 0);
        attachChild(mTyreBack);


        mTyreText = new Text(mTyreBack.getX() + mTyreBack.getWidth() / 2, mTyreBack.getY() + 6, GameManager.getFont(Fonts.TABLE_FONT), "      ", vbom);
        mTyreText.setScale(0.75f);
        attachChild(mTyreText);

        //TICKER BACKGROUND
        mBottomRedBox = new Rectangle(0, 220, WIDTH, 40, vbom);
        // The red ticker background starts hidden and is only shown by the pro branch of
        // turnOnBottomTicker.
        mBottomRedBox.setTouchable(Touchable.disabled);
        mBottomRedBox.setColor(1f, 0f, 0f);
        mBottomRedBox.setAlpha(0.8f);
        mBottomRedBox.setVisible(false);

        mBottomTicker = new MarqueeText(0, 220, GameManager.getFont(Fonts.TABLE_FONT), vbom);
        mBottomTicker.setTouchable(Touchable.disabled);
        mBottomTicker.setLooping(true);

        attachChild(mPosText);
        attachChild(mDriverNameText);
        attachChild(mTyreConditionText);
        attachChild(mDriverBoxButtons);

        attachChild(mBottomRedBox);
        attachChild(mBottomTicker);

        mDQOverlay = new DQOverlay(mBack.getX(), mBack.getY(), mBack.getWidth(), mBack.getHeight(), vbom);
        mDQOverlay.setColor(0, 0, 0);
        mDQOverlay.setVisible(false);
        attachChild(mDQOverlay);

        // The value -1 forces the tyre branch in eachFrame to run on the first call.
        mCurrentTyresType = -1;

        mDriverBoxControls.setView(mDriverBoxControls.getRace());

        // Fills the panel before the first frame. mTyreCondition starts at 0, so a rounded
        // condition of 0 leaves the "X" placeholder in place.
        eachFrame();

    }

    public Rectangle getBack() {
        return mBack;
    }

    public void eachFrame() {

        float cond = mRD.getTyres().getCondition();

        //MINIRACE SPRITES
        mDriverBoxMiniRace.eachFrame();

        //CONTROLS
        mDriverBoxControls.eachFrame();

        //RACE SPRITES
        if (mRS.isStarted()) {
            // Spin per frame scales with tyre condition: 100% turns 10 degrees and 50% turns 5.
            // The amount is subtracted, so the spin direction never changes.
            float rotationSpeed = (cond / 100f) * 10f;
            if (mTyreCurrent != null) {
                mTyreCurrent.setRotation(mTyreCurrent.getRotation() - rotationSpeed);
            }
        }

        //TYRE CONDITION
        int newTyreCondition = Math.round(cond);
        // The text is only rebuilt when the rounded value changes; for example, 73.4 and 72.6 both
        // show 73%.
        if (mTyreCondition != newTyreCondition) {
            mTyreCondition = newTyreCondition;
            mTyreConditionText.setText("" + (mTyreCondition + "%"));
            mTyreConditionText.setPositionAndResize(WIDTH, getHeight() + TEXT_Y, 18);
        }

        // Below 50% the green and blue channels fall with condition, so 25% gives (1, 0.5, 0.5)
        // and 0% gives pure red. At 50% or more, white is restored only if green had been changed.
        if (cond < 50) {
            float c = cond / 50f;
            mTyreConditionText.setColor(1, c, c);
        } else if (mTyreConditionText.getGreen() != 1) {
            mTyreConditionText.setColor(1, 1, 1);
        }

        //POSITION
        if (mPos != mRD.getRacePosition()) {
            mPos = mRD.getRacePosition();
            mPosText.setText("P" + mPos);
        }

        //TYRES
        if (mCurrentTyresType == -1 || mRD.getTyres().getType() != mCurrentTyresType) {
            mCurrentTyresType = mRD.getTyres().getType();

            // Any tyre type other than Tyres.SOFT is shown as hard.
            if (mCurrentTyresType == Tyres.SOFT) {
                mTyreText.setText("SOFT");
                mTyreBack.setColor(Tyres.SOFT_COLOUR);
                mTyreSoft.setVisible(true);
                mTyreHard.setVisible(false);
                mTyreCurrent = mTyreSoft;
            } else {
                mTyreText.setText("HARD");
                mTyreBack.setColor(0, 0, 0);
                mTyreSoft.setVisible(false);
                mTyreHard.setVisible(true);
                mTyreCurrent = mTyreHard;
            }

            mTyreText.setPositionAndResize(mTyreBack.getX() + mTyreBack.getWidth() / 2, mTyreBack.getY() + mTyreBack.getHeight() / 2, 1);
        }

        //MESSAGES
        mRD.getMessage();

        // A disqualified driver gets the overlay once, with the ticker turned off. A driver who
        // will be disqualified gets the ticker once started, unless the pro warning is already
        // showing (mDQ). Otherwise the ticker is turned off.
        if (mRD.isDQed()) {
            if (!mDQOverlay.isVisible()) {
                turnOffBottomTicker();
                mDQOverlay.setVisible(true);
                mDQOverlay.setAlpha(0.5f);
            }
        } else if (mRD.willbeDQed() && !mDQ && mRD.hasStarted()) {
            turnOnBottomTicker();
        } else if (!mRD.willbeDQed()) {
            turnOffBottomTicker();
        }

        mBottomTicker.eachFrame();
    }

    public void turnOnBottomTicker() {

        // Pro players get the looping red warning and mDQ is set. Other players get a non-looping
        // upgrade message without the red box, and mDQ stays false.
        if (mRM.getGameModel().getGameActivity().isPro()) {
            mDQ = true;
            mBottomTicker.setText("BOTH SOFT AND HARD TYRES MUST BE USED AT LEAST ONCE, DRIVER WILL BE DISQUALIFIED (TAP ON PITSTOP TO CHANGE TYRES TO SOFT)");
            mBottomTicker.setLooping(true);
            mBottomRedBox.setVisible(true);
        } else {
            //UPGRADE FOR SOFTS
            mBottomTicker.setText("UPGRADE TO PRO TO UNLOCK SOFT TYRES");
            mBottomTicker.setLooping(false);

        }

    }

    public void turnOffBottomTicker() {
        // Only clears state set by the pro branch of turnOnBottomTicker, because only that branch
        // sets mDQ.
        if (mDQ) {
            mDQ = false;
            mBottomTicker.setText("");
            mBottomTicker.setLooping(false);
            mBottomRedBox.setVisible(false);
        }
    }

    public RaceModel getRaceModel() {
        return mRM;
    }

    public RaceScene getRaceScene() {
        return mScene;
    }

    public RaceDriver getRaceDriver() {
        return mRD;
    }

    public DriverBoxButtons getDriverBoxButtons() {
        return mDriverBoxButtons;
    }

    public DriverBoxControls getDriverBoxControls() {
        return mDriverBoxControls;
    }

    public DriverBoxPitStopView getPitstopControls() {
        // The pitstop view is owned by the controls object, not by this panel.
        return mDriverBoxControls.getPitStops();
    }

    public DriverBoxMiniRace getDriverBoxMiniRace() {
        return mDriverBoxMiniRace;
    }

    /**
     * A rectangle the size of the backing area holding a wrapped disqualification message, centred
     * and 80% of its width. It stays hidden until eachFrame sees that the driver is disqualified.
     */
    class DQOverlay extends Rectangle {

        private Text mText;

        public DQOverlay(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
            super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
            final Label.LabelStyle font = GameManager.getFont(Fonts.WHITE40_BOLD);
            mText = new Text(0, 0, font, "DRIVER DISQUALIFIED FOR NOT USING BOTH TYRES DURING RACE", pVertexBufferObjectManager);
            mText.setWrap(true);
            mText.setWidth(pWidth * 0.8f);
            mText.setPosition(pWidth / 2, pHeight / 2, Align.center);
            attachChild(mText);
        }
    }
}
