/*
 * Shows the latest radio messages of one race driver as five fixed text lines, newest at the top.
 * Each frame it checks the driver for a pending message, stamps it with the driver's lap count and
 * pushes older lines down.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;

import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverBoxRadioView extends AbstractDriverBoxView {

    private RaceDriver mRD;
    private ArrayList<Text> mMessages;

    public DriverBoxRadioView(RaceScene rs, DriverBoxControls mC, VertexBufferObjectManager vbo) {

        super(rs, mC, vbo);

        mRD = getDriverBoxControls().getDriverBox().getRaceDriver();

        mMessages = new ArrayList<Text>();

        for (int i = 0; i < 5; i++) {
            // Line i sits at y = i * 40, so the five lines cover y = 0 to 160.
            mMessages.add(new Text(10, 0 + i * 40, GameManager.getFont(Fonts.TABLE_FONT), "                                                       ", vbo));
        }

    }

    @Override
    public void attach() {
        for (int i = 0; i < mMessages.size(); i++) {
            attachChild(mMessages.get(i));
        }
    }

    @Override
    public void detach() {
        for (int i = 0; i < mMessages.size(); i++) {
            detachChild(mMessages.get(i));
        }
    }

    public void addMessage(int laps, String message) {

        for (int i = mMessages.size() - 1; i >= 0; i--) {
            if (i < mMessages.size() - 1) {
                mMessages.get(i + 1).setText(mMessages.get(i).getText());
            }
        }

        mMessages.get(0).setText(laps + ": " + message);

    }

    @Override
    public void eachFrame() {

        if (mRD.getMessage() != null) {
            addMessage(mRD.getLaps(), mRD.getMessage());
            // Clearing the message on the driver stops the same text from being added again on the
            // next frame.
            mRD.setMessage(null);
        }

    }

}
