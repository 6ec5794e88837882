/*
 * Lists one driver's lap times in five fixed text rows, each showing the lap number and time, and,
 * when there is a car ahead, that driver's short name and time. eachFrame refreshes the rows only
 * when the driver's lap count changes; attach and detach add and remove the rows.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.quavolia.racing.racemodel.LapTime;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;

import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverBoxLapsView extends AbstractDriverBoxView {

    private RaceDriver mRD;

    private ArrayList<Text> mLapTimes;
    private int mLapsCache;

    public DriverBoxLapsView(RaceScene rs, final DriverBoxControls c, VertexBufferObjectManager v) {
        super(rs, c, v);

        mRD = getDriverBoxControls().getDriverBox().getRaceDriver();

        mLapTimes = new ArrayList<Text>();
        Text t;
        // Five rows spaced 40 px apart at x = 10, each starting as a long blank string.
        for (int i = 0; i<5; i++) {
            t = new Text(0 + 10, i * 40, GameManager.getFont(Fonts.TABLE_FONT), "                                                       ", v);
            mLapTimes.add(t);
        }

    }

    private void refreshLaps() {
        for (int i = 0; i < mLapTimes.size(); i++) {
            // Row i shows the i-th entry of the lap-time list, so the first five entries are
            // shown. Rows with no entry keep whatever text they already hold.
            if (mRD.getLapTimes().size() > i) {
                LapTime lapTime = mRD.getLapTimes().get(i);

                Text t = mLapTimes.get(i);
                // For example, "3: " followed by the lap time, then two spaces, the front driver's
                // short name and that driver's time, when a front driver is set.
                t.setText(lapTime.getLap() + ": " + lapTime.getLapTime() + (lapTime.getFrontRaceDriver() == null ? "" : "  " + lapTime.getFrontRaceDriver().getDriver().getShortName() + " " + lapTime.getFrontRaceDriverTime()));

            }
        }

    }

    @Override
    public void attach() {
        for (int i = 0; i<mLapTimes.size(); i++) {
            attachChild(mLapTimes.get(i));
        }
    }

    @Override
    public void detach() {
        for (int i = 0; i<mLapTimes.size(); i++) {
            detachChild(mLapTimes.get(i));
        }
    }

    @Override
    public void eachFrame() {
        int l = mRD.getLaps();
        // The cache starts at 0, so rows are filled once the driver's lap count first moves off 0.
        if (mLapsCache != l) {
            mLapsCache = l;
            refreshLaps();
        }
    }

}
