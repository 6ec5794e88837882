/*
 * Builds the race screen's information panel: a 400 by 510 grey background with the nation flag, a
 * tappable weather icon, the race name, a laps counter, the user team's target and current points,
 * a race news list and a start/leave button. The constructor builds every child and ends with the
 * button hidden; resetButton later shows it and registers it with the scene for touches. refresh
 * redraws the laps and points text for a given lap. refreshWeather rebuilds the weather icon only
 * when the model's weather has changed.
 */
package com.quavolia.racing.ui.race;

import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.racemodel.WeatherEnum;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SceneEnum;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;

public class InfoBox extends Entity {
    private final VertexBufferObjectManager mVertexBufferObjectManager;
    private RaceScene mRS;
    private RaceModel mRM;
    private Rectangle mBack;
    private Text mLaps;
    private Text mLapsLabel;
    private Text mTarget;
    private Text mTargetLabel;
    private Text mCurrent;
    private Text mCurrentLabel;
    private Text mCountry;
    private RaceNews mRaceNews;
    private MaterialButton mButton;
    private Sprite mFlag;
    private BeelineActor mWeatherActor;
    private WeatherEnum mCurrentWeather;

    /**
     * Compares the model's weather with the one last drawn and replaces the icon only on a change,
     * removing the old actor first so icons never stack. The icon takes the flag's size and the
     * flag's y, so mFlag must exist before the first call, as it does in the constructor. The
     * sprite's texture path comes from a lambda that reads the mCurrentWeather field, not the
     * local variable. Tapping the icon opens the weather popup.
     */
    public void refreshWeather() {
        WeatherEnum currentWeather = mRM.getCurrentWeather();
        if (mCurrentWeather == null || mCurrentWeather != currentWeather) {
            mCurrentWeather = currentWeather;
            if (mWeatherActor != null)
                mWeatherActor.remove();
            mWeatherActor = new BeelineActor(mVertexBufferObjectManager.getAssets().createSprite(() -> mCurrentWeather.getTexturePath()), mFlag.getWidth(), mFlag.getHeight()) {
                @Override
                public void onTouchUp() {
                    super.onTouchUp();
                    mRS.showPopup(PopUp.WEATHER);
                }
            };
            mWeatherActor.setPosition(getWidth() - 8, mFlag.getY(), 20);
            attachChild(mWeatherActor);
        }
    }

    public InfoBox(final GameActivity ga, final RaceScene mRS, RaceModel mRM) {
        this.mRM = mRM;
        this.mRS = mRS;
        // When races are accelerated the scene is marked started at once, so the button's first
        // press takes the started branch.
        if (RaceModel.ACCELERATE_RACE) {
            this.mRS.setStarted(true);
        }

        mVertexBufferObjectManager = this.mRM.getGameModel().getGameActivity().getVertexBufferObjectManager();

        mBack = new Rectangle(0, 0, 400, 510, mVertexBufferObjectManager);
        mBack.setColor(100f / 255, 100f / 255, 100f / 255);
        // The entity takes the background's size, so the later getWidth and getHeight calls (flag
        // at height minus 8, weather icon at width minus 8) place children inside the 400 by 510
        // box.
        setSize(mBack.getWidth(), mBack.getHeight());

        attachChild(mBack);


        mFlag = new Sprite(0, 0, GameManager.getTexture(mRM.getRace().getNation().getTexture()), mVertexBufferObjectManager);
        mFlag.setScale(0.93f);
        mFlag.setPosition(8, getHeight() - 8, 10);
        attachChild(mFlag);

        refreshWeather();


        mCountry = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD),
                String.valueOf(mRM.getRace().getName()), mVertexBufferObjectManager);
        mCountry.setPosition(10, getHeight() - 110, 10);
        attachChild(mCountry);


        mLaps = new Text(mBack.getWidth() / 7 * 6, 210, GameManager.getFont(Fonts.WHITE40_BOLD),
                String.valueOf(mRM.getRace().getLaps() + "    "), mVertexBufferObjectManager);
        mLapsLabel = new Text(mBack.getWidth() / 7 * 6, 260, GameManager.getFont(Fonts.WHITE40_BOLD),
                "              ", mVertexBufferObjectManager);
        mLapsLabel.setColor(0.7f, 0.7f, 0.7f);
        attachChild(mLaps);
        attachChild(mLapsLabel);

        mTarget = new Text(10, 260, GameManager.getFont(Fonts.WHITE40), "   pts", mVertexBufferObjectManager);
        mTargetLabel = new Text(140, 260, GameManager.getFont(Fonts.WHITE40), "target", mVertexBufferObjectManager);
        mTargetLabel.setColor(0.7f, 0.7f, 0.7f);
        attachChild(mTarget);
        attachChild(mTargetLabel);

        mCurrent = new Text(10, 210, GameManager.getFont(Fonts.WHITE40), "   pts", mVertexBufferObjectManager);
        mCurrentLabel = new Text(140, 210, GameManager.getFont(Fonts.WHITE40), "current", mVertexBufferObjectManager);
        mCurrentLabel.setColor(0.7f, 0.7f, 0.7f);
        attachChild(mCurrent);
        attachChild(mCurrentLabel);

        mRaceNews = new RaceNews(this.mRS, this.mRM, 4);
        mRaceNews.setPosition(10, -8);

        attachChild(mRaceNews);

        // Fills in the laps and points text at lap 0 before any race progress; for a race this
        // shows "0/N".
        refresh(0);

        // The button is created hidden and is not yet a touch area, so taps reach it only after
        // resetButton. Once started, a press leaves qualifying, or leaves the race only when the
        // model reports it over; in any other started state it does nothing.
        mButton = new MaterialButton("                       ", 380, 100, mVertexBufferObjectManager) {
            @Override
            public void onTouch() {
                if (mRS.isStarted()) {
                    if (mRM.getType() == SceneEnum.QUALIFYING) {
                        mRM.leaveQualifying();
                    } else if (mRM.isRaceOver()) {
                        ga.logEvent("Race finished");
                        mRM.leaveRace(ga);
                    }
                } else {
                    // The first press starts the session, hides the button and drops it as a touch
                    // area, then relabels it for its next showing: "Start Race" after qualifying,
                    // "Leave Race" after a race.
                    mRS.setStarted(true);
                    mButton.setVisible(false);
                    mRS.unregisterTouchArea(mButton);
                    if (mRM.getType() == SceneEnum.QUALIFYING) {
                        mButton.setLabelText("Start Race");
                        ga.logEvent("Qualifying started");
                    } else {
                        mButton.setLabelText("Leave Race");
                        ga.logEvent("Race started");
                    }
                }
            }
        };
        mButton.setPosition(10, 10);
        mButton.setTextScale(1.25f);
        mButton.setLabelText("Start Race");
        attachChild(mButton);
        mButton.setVisible(false);
    }

    public void addNews(int lap, RaceDriver d1, String string) {
        mRaceNews.addNews(lap, d1, string);
    }

    /**
     * For races the lap shown is clamped to the race length, so lap 53 of a 52 lap race reads
     * "52/52". This also moves the laps value and its label from their constructor positions.
     * Other session types clear the laps text.
     */
    public void refresh(final int lap) {
        Race r = mRM.getRace();
        if (mRM.getType() == SceneEnum.RACE) {
            mLaps.setText(((lap > r.getLaps()) ? r.getLaps() : lap) + "/" + r.getLaps());
            mLaps.setPositionAndResize(getWidth() - 10, 260, 20);
            mLapsLabel.setText("laps");
            mLapsLabel.setPositionAndResize(getWidth() - 10, 210, 20);
        } else {
            mLaps.setText("");
        }

        // Both points lines read user team drivers 0 and 1 and pass each value, with the season
        // set and the race index, through RacingUtils.getPoints. The first line uses each driver's
        // target for this race; the second uses their current race positions.
        GameModel gm = mRM.getGameModel();
        int t1 = gm.getUserTeam().getDriver(0).getTarget(r);
        int t2 = gm.getUserTeam().getDriver(1).getTarget(r);
        mTarget.setText(RacingUtils.getPoints(mRM.getGameModel().getSeasonSet(), t1, mRM.getGameModel().getRace().getIndex()) + RacingUtils.getPoints(mRM.getGameModel().getSeasonSet(), t2, mRM.getGameModel().getRace().getIndex()) + " pts");


        t1 = mRM.getRaceDriver(gm.getUserTeam().getDriver(0)).getRacePosition();
        t2 = mRM.getRaceDriver(gm.getUserTeam().getDriver(1)).getRacePosition();
        mCurrent.setText(RacingUtils.getPoints(mRM.getGameModel().getSeasonSet(), t1, mRM.getGameModel().getRace().getIndex()) + RacingUtils.getPoints(mRM.getGameModel().getSeasonSet(), t2, mRM.getGameModel().getRace().getIndex()) + " pts");
    }

    /**
     * Shows the button again and registers it so the scene routes touches to it; the button's own
     * handler undoes both.
     */
    public void resetButton() {
        mButton.setVisible(true);
        mRS.registerTouchArea(mButton);
    }

}
