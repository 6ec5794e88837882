/*
 * Builds a two-row strip of six radio buttons in the driver box, each of which switches the
 * DriverBoxControls view to one panel when touched. The constructor creates each button, registers
 * it as a touch area on the race scene, attaches it to this entity, and then hands all six one
 * shared list so they act as a single group. Buttons are positioned relative to earlier ones, so
 * the track button must be placed first. refresh enables the five non-track buttons only while the
 * race model's type is RACE.
 */
package com.quavolia.racing.ui.race.driverbox;

import com.quavolia.core.ui.MaterialRadioButton;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.SceneEnum;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverBoxButtons extends Entity {

    /**
     * Size of every button in pixels; GAP separates buttons across a row, and half of it separates
     * the two rows.
     */
    private static final int WIDTH = 205;
    private static final int HEIGHT = 65;
    private static final int GAP = 32;

    private RaceScene mRS;
    private DriverBox mDB;
    
    private VertexBufferObjectManager mV;

    private MaterialRadioButton mDriverRaceViewButton;
    private MaterialRadioButton mOrdersButton;
    private MaterialRadioButton mPitstopsButton;

    private MaterialRadioButton mRadioButton;
    private MaterialRadioButton mLapTimesButton;
    private MaterialRadioButton mLapChartsButton;

    public DriverBoxButtons(RaceScene rs, final DriverBox db) {
        mRS = rs;
        mDB = db;

        // One vertex buffer manager is fetched through the model chain and shared by all six
        // buttons.
        mV = mRS.getRaceModel().getGameModel().getGameActivity().getVertexBufferObjectManager();

        mDriverRaceViewButton = new MaterialRadioButton("Track", WIDTH, HEIGHT, 30, mV) {

            @Override
            public void onTouch() {
                // The base button's touch handling runs first, and then the panel chosen by this
                // button replaces the current one through setView.
                super.onTouch();
                mDB.getDriverBoxControls().setView(mDB.getDriverBoxControls().getRace());

            }

        };

        // The track button is the anchor at (10, 10) and is the only one created selected, since
        // the track panel is the default view.
        mDriverRaceViewButton.setPosition(10, 10);
        mDriverRaceViewButton.setSelected(true);
        mDriverRaceViewButton.setLeftAlignedText();
        mRS.registerTouchArea(mDriverRaceViewButton);
        attachChild(mDriverRaceViewButton);

        mOrdersButton = new MaterialRadioButton("Orders", WIDTH, HEIGHT, 30, mV) {

            @Override
            public void onTouch() {
                super.onTouch();
                mDB.getDriverBoxControls().setView(mDB.getDriverBoxControls().getOrders());
            }

        };
        // Each top-row button starts one width plus GAP to the right of the one before it: with a
        // width of 205 the x values are 10, 247 and 484.
        mOrdersButton.setPosition(mDriverRaceViewButton.getX() + mDriverRaceViewButton.getWidth() + GAP, mDriverRaceViewButton.getY());
        mOrdersButton.setLeftAlignedText();
        mRS.registerTouchArea(mOrdersButton);
        attachChild(mOrdersButton);

        mPitstopsButton = new MaterialRadioButton("Pitstops", WIDTH, HEIGHT, 30, mV) {

            @Override
            public void onTouch() {
                super.onTouch();
                mDB.getDriverBoxControls().setView(mDB.getDriverBoxControls().getPitStops());
            }

        };
        mPitstopsButton.setPosition(mOrdersButton.getX() + mOrdersButton.getWidth() + GAP, mOrdersButton.getY());
        mPitstopsButton.setLeftAlignedText();
        mRS.registerTouchArea(mPitstopsButton);
        attachChild(mPitstopsButton);

        mRadioButton = new MaterialRadioButton("Radio", WIDTH, HEIGHT, 30, mV) {

            @Override
            public void onTouch() {
                super.onTouch();
                mDB.getDriverBoxControls().setView(mDB.getDriverBoxControls().getRadio());
            }

        };
        // The second row keeps the first row's x values but is offset by one button height plus
        // GAP / 2: with a height of 65 the y is 10 - 65 - 16 = -59.
        mRadioButton.setPosition(mDriverRaceViewButton.getX(), mDriverRaceViewButton.getY() - mDriverRaceViewButton.getHeight() - GAP / 2);
        mRadioButton.setLeftAlignedText();
        mRS.registerTouchArea(mRadioButton);
        attachChild(mRadioButton);

        mLapTimesButton = new MaterialRadioButton("Laps", WIDTH, HEIGHT, 30, mV) {

            @Override
            public void onTouch() {
                super.onTouch();
                mDB.getDriverBoxControls().setView(mDB.getDriverBoxControls().getLaps());
            }

        };
        mLapTimesButton.setPosition(mRadioButton.getX() + mRadioButton.getWidth() + GAP, mRadioButton.getY());
        mLapTimesButton.setLeftAlignedText();
        mRS.registerTouchArea(mLapTimesButton);
        attachChild(mLapTimesButton);

        mLapChartsButton = new MaterialRadioButton("Chart", WIDTH, HEIGHT, 30, mV) {

            @Override
            public void onTouch() {
                super.onTouch();
                mDB.getDriverBoxControls().setView(mDB.getDriverBoxControls().getChart());
            }

        };
        mLapChartsButton.setPosition(mLapTimesButton.getX() + mLapTimesButton.getWidth() + GAP, mLapTimesButton.getY());
        mLapChartsButton.setLeftAlignedText();
        mRS.registerTouchArea(mLapChartsButton);
        attachChild(mLapChartsButton);

        // The same list instance goes to every button, so each one knows all six members of its
        // group.
        ArrayList<MaterialRadioButton> b = new ArrayList<MaterialRadioButton>();
        b.add(mDriverRaceViewButton);
        b.add(mOrdersButton);
        b.add(mPitstopsButton);
        b.add(mRadioButton);
        b.add(mLapTimesButton);
        b.add(mLapChartsButton);
        mDriverRaceViewButton.setButtons(b);
        mOrdersButton.setButtons(b);
        mPitstopsButton.setButtons(b);
        mRadioButton.setButtons(b);
        mLapTimesButton.setButtons(b);
        mLapChartsButton.setButtons(b);
        
    }

    @Override
    public void refresh() {
        // Everything but the track view is only available during a race
        mOrdersButton.setEnabled(mRS.getRaceModel().getType() == SceneEnum.RACE);
        // The race model's type is read again for each button, so all five get the same enabled
        // state; the track button is never changed here.
        mPitstopsButton.setEnabled(mRS.getRaceModel().getType() == SceneEnum.RACE);
        mRadioButton.setEnabled(mRS.getRaceModel().getType() == SceneEnum.RACE);
        mLapTimesButton.setEnabled(mRS.getRaceModel().getType() == SceneEnum.RACE);
        mLapChartsButton.setEnabled(mRS.getRaceModel().getType() == SceneEnum.RACE);
    }

}
