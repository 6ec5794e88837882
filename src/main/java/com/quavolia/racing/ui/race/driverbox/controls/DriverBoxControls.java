/*
 * Owns the six driver-box panels and switches which one is shown inside the DriverBox. The
 * constructor creates every panel with this object as its parent and keeps them in a list.
 * eachFrame ticks every panel, including hidden ones, so each keeps its own caches current.
 * setView detaches the current panel and attaches the chosen one. The getters give the button
 * handlers the panels to pass to setView.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.ui.race.driverbox.DriverBox;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverBoxControls {

    public static int WIDTH = DriverBox.WIDTH;
    /**
     * 400 - 110 = 290.
     */
    public static int HEIGHT = 400 - 110;

    private DriverBox mDB;
    private RaceModel mRM;
    private RaceDriver mRaceDriver;

    private DriverBoxRaceView mRace;
    private DriverBoxOrderView mOrders;
    private DriverBoxPitStopView mPitStop;
    private DriverBoxRadioView mRadio;
    private DriverBoxLapsView mLaps;
    private DriverBoxChartView mChart;

    private ArrayList<AbstractDriverBoxView> mViews;

    private AbstractDriverBoxView mCurrentView;
    private Rectangle mBack;

    public DriverBoxControls(RaceScene rs, final DriverBox db) {
        // The fields must be set before the panels are built, because the panel constructors call
        // back into getDriverBox.
        mDB = db;
        mRM = db.getRaceModel();
        mRaceDriver = db.getRaceDriver();
        VertexBufferObjectManager v = mRM.getGameModel().getGameActivity().getVertexBufferObjectManager();

        mRace = new DriverBoxRaceView(db.getRaceDriver(), rs, this, v);
        mOrders = new DriverBoxOrderView(rs, this, v);
        mPitStop = new DriverBoxPitStopView(rs, this, v);
        mRadio = new DriverBoxRadioView(rs, this, v);
        mLaps = new DriverBoxLapsView(rs, this, v);
        mChart = new DriverBoxChartView(rs, this, v);

        mViews = new ArrayList<AbstractDriverBoxView>();
        mViews.add(mRace);
        mViews.add(mOrders);
        mViews.add(mPitStop);
        mViews.add(mRadio);
        mViews.add(mLaps);
        mViews.add(mChart);

    }

    public void eachFrame() {
        // Every panel is ticked, not just the visible one, so a panel is already current when it
        // is shown.
        for (AbstractDriverBoxView view : mViews) {
            view.eachFrame();
        }
    }

    public void setView(AbstractDriverBoxView view) {
        // On the first call there is no current view. After that, the old view removes its own
        // children and is then removed from the DriverBox before the new one goes in.
        if (mCurrentView != null) {
            mCurrentView.detach();
            mDB.detachChild(mCurrentView);
        }

        mCurrentView = view;
        mCurrentView.attach();
        // The y from the panel's constructor is replaced with 2 each time a view is shown.
        mCurrentView.setY(2);

        mDB.attachChild(mCurrentView);
    }

    public AbstractDriverBoxView getCurrentView() {
        return mCurrentView;
    }

    public DriverBox getDriverBox(){
        return mDB;
    }
    public RaceModel getRaceModel() {
        return mRM;
    }

    public RaceDriver getRaceDriver() {
        return mRaceDriver;
    }

    public DriverBoxRaceView getRace() {
        return mRace;
    }

    public DriverBoxPitStopView getPitStops() {
        return mPitStop;
    }

    public DriverBoxOrderView getOrders() {
        return mOrders;
    }

    public DriverBoxRadioView getRadio() {
        return mRadio;
    }

    public DriverBoxLapsView getLaps() {
        return mLaps;
    }

    public DriverBoxChartView getChart() {
        return mChart;
    }
}
