/*
 * Builds the race screen and drives it frame by frame. The constructor creates a RaceModel bound
 * to this scene. It then adds two DriverBox panels for the user team's first two drivers, an
 * InfoBox, a Leaderboard, a RaceBox, a hidden Podium and a RaceInfoPopup. Once setStarted(true)
 * has been called, each act call advances the model and then queues the panel updates onto the
 * render thread. The remaining public methods let other objects refresh single panels, report
 * weather changes, add news and show popups through the platform utilities.
 */
package com.quavolia.racing.ui.race;

import com.badlogic.gdx.Gdx;
import com.quavolia.core.ui.IScene;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.racemodel.WeatherEnum;
import com.quavolia.racing.ui.home.raceinfo.RaceInfoPopup;
import com.quavolia.racing.ui.race.driverbox.DriverBox;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.SceneEnum;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class RaceScene extends Scene implements IScene {

    private int mTopLaps;
    private SceneEnum mType;

    private InfoBox mIB;
    private Leaderboard mLD;
    private DriverBox mDriver1Box;
    private DriverBox mDriver2Box;
    private Podium mPodium;

    private RaceInfoPopup mRaceInfoPopup;

    private RaceModel mRM;
    private boolean mStarted;

    private RaceBox mRB;
    private WeatherEnum mCurrentWeather;
    private WeatherEnum mOldWeather;
    private GameActivity mGA;
    private GameActivity mGameActivity;

    public RaceScene(GameActivity gameActivity, SceneEnum type) {
        super(gameActivity);
        setBackground(new Background(gameActivity.getVertexBufferObjectManager().getAssets(), 0.1882353f, 0.1882353f, 0.1882353f));
        mStarted = false;
        mType = type;
        mGA = gameActivity;

        // The model is created first because every panel below reads its drivers or state from it.
        mRM = new RaceModel(this, mGA.getGameModel(), type);
        mGA.logEvent("Race");

        // Driver indexes 0 and 1 of the user's team each get their own panel, and each box looks
        // up its RaceDriver from the model.
        mDriver1Box = new DriverBox(this, mRM, mRM.getGameModel().getUserTeam().getDriver(0));
        mDriver2Box = new DriverBox(this, mRM, mRM.getGameModel().getUserTeam().getDriver(1));
        mDriver1Box.setPosition(1200, 1070, 10);
        mDriver2Box.setPosition(1200, 540, 10);

        mIB = new InfoBox(gameActivity, this, mRM);
        // Placed 10 units below the y reported by the second driver box, so this line must stay
        // after that box is positioned.
        mIB.setPosition(772, mDriver2Box.getY() - 10, 12);

        mLD = new Leaderboard(this, mRM);
        mLD.setPosition(20, 20, 12);

        mRB = new RaceBox(this, mRM);
        mRB.setPosition(10, 500);
        mRB.setWeather(mRM.getCurrentWeather());

        mPodium = new Podium(this, mRM);
        mPodium.setPosition(450, 500);
        mPodium.setVisible(false);

        // Children attached later are drawn over earlier ones, so the podium and then the popup
        // sit above the race panels.
        attachChild(mRB);
        attachChild(mIB);
        attachChild(mLD);

        attachChild(mDriver2Box);
        attachChild(mDriver1Box);

        attachChild(mPodium);

        mRaceInfoPopup = new RaceInfoPopup(mGA.getGameModel(), this, mGA.getVertexBufferObjectManager(), false);
        // The info popup is shown at start unless RaceModel.ACCELERATE_RACE is set.
        mRaceInfoPopup.setVisible(!RaceModel.ACCELERATE_RACE);
        attachChild(mRaceInfoPopup);

        refreshDriverBoxButtons();
    }

    @Override
    public void act(float nanos) {
        super.act(nanos);
        if (mStarted) {
            eachFrame();
        }
    }

    public RaceModel getRaceModel() {
        return mRM;
    }

    public void eachFrame() {
        mRM.eachFrame();
        // The model update runs at once inside act, while the panel refresh is queued with
        // postRunnable and runs on the render thread afterwards, so the panels read the already
        // advanced model.
        Gdx.app.postRunnable(() -> eachFrameUI());
    }

    public void eachFrameUI() {
        mRB.eachFrame();
        mLD.eachFrame(false);
        mDriver1Box.eachFrame();
        mDriver2Box.eachFrame();
    }

    public void refreshDriverBoxButtons() {
        mDriver1Box.getDriverBoxButtons().refresh();
        mDriver2Box.getDriverBoxButtons().refresh();
    }

    public void refreshDriverBoxPitstops() {
        // Guards against calls made before both driver boxes have been assigned.
        if (null != mDriver1Box && null != mDriver2Box) {
            mDriver1Box.getPitstopControls().refreshPitstops();
            mDriver2Box.getPitstopControls().refreshPitstops();
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void setStarted(boolean state) {
        // Every driver's frame counter is reset on any state change, whether the race is starting
        // or stopping.
        for (RaceDriver rd : mRM.getRaceDrivers()) {
            rd.resetTotalFrames();
        }

        mStarted = state;
    }

    public void resetButton() {
        mIB.resetButton();
    }

    public void updateInfoBox(int topLaps) {

        // Kept so that addNews can tag later news items with the most recent lap count.
        mTopLaps = topLaps;

        mIB.refresh(topLaps);
    }

    public void setPodiumVisible() {
        mPodium.setVisible(true);
    }

    public void addNews(RaceDriver rd, String text) {
        mIB.addNews(mTopLaps, rd, text);
    }

    public void refreshWeather() {
        if (mRM != null) {
            // The race box is only updated when the model's weather differs from the last value
            // seen. On the first call the stored value is null, so any non-null weather updates
            // it. The info box is refreshed on every call.
            mOldWeather = mCurrentWeather;
            mCurrentWeather = mRM.getCurrentWeather();
            if (mOldWeather != mCurrentWeather) {
                //set raceBox Weather
                mRB.setWeather(mCurrentWeather);
            }
            //refresh infobox weather
            mIB.refreshWeather();
        }
    }

    public void startRace() {
        mDriver1Box.getPitstopControls().refreshAlphas();
        mDriver2Box.getPitstopControls().refreshAlphas();
        refreshDriverBoxPitstops();
    }

    public Leaderboard getLeaderboard() {
        return mLD;
    }

    public void setSafetyCarSpriteMessage(String mess, String status, boolean setIn) {
        mRB.setSafetyCarMessage(mess, status, setIn);
    }

    public void turnOffSafetyCarSprite() {
        mRB.getSafetyCarSprite().off();
    }

    public RaceInfoPopup getPopup() {
        return mRaceInfoPopup;
    }


    @Override
    public void showPopup(PopUp popup) {
        // All overloads route to the four-argument form and pass -1 as the additional purchase
        // count when none is given.
        showPopup(popup.title, popup.body, -1);
    }

    @Override
    public void showPopup(PopUp popup, int additionalPurchaseCount) {
        showPopup(popup.title, popup.body, additionalPurchaseCount);
    }

    @Override
    public void showPopup(String title, String body) {
        showPopup(title, body, -1);
    }

    @Override
    public void showPopup(String title, String body, int additionalPurchaseCount) {
        mGA.getPlatformUtils().showRaceScenePopup(this, title, body, additionalPurchaseCount);
    }
}
