/*
 * Draws a thick horizontal line as a stretch of track centred on one driver, with a mini circle
 * for every driver in the race model. Each frame works out each driver's shortest signed distance
 * to the focus driver, allowing for wrap-around at the lap line. The focus driver is pinned to the
 * centre. Other drivers within DriverBoxRaceView.LAP_POS_GAP are placed in proportion to their
 * distance, and all the rest are hidden. The constructor calls eachFrame once so the circles are
 * set up before the first frame.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.race.DriverCircle;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.Constants;

import org.andengine.entity.primitive.Line;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverBoxMiniRace extends Line {

    private RaceModel mRM;
    private RaceScene mS;
    private DriverBoxControls mC;
    private VertexBufferObjectManager mV;

    private DriverCircleMini[] mRDEntities;
    private RaceDriver mRD;

    public DriverBoxMiniRace(RaceDriver rd, RaceScene rs, final DriverBoxControls c, VertexBufferObjectManager v) {
        // The line runs from the back's x plus 12 to x = 686 at y = 70 and is 10 px thick;
        // getWidth below measures this span.
        super(c.getDriverBox().getBack().getX() + 12, 70, 686, 70, v);
        setLineWidth(10);

        setColor(Constants.STANDINGS_FOREGROUND);
        mRD = rd;
        mRM = rs.getRaceModel();
        mS = rs;
        mC = c;
        mV = v;

        mRDEntities = new DriverCircleMini[mRM.getAllRaceDrivers().length];

        // Circles are made and attached from the last index down, and each starts hidden until
        // eachFrame decides to show it.
        for (int i = mRDEntities.length - 1; i >= 0; i--) {
            mRDEntities[i] = new DriverCircleMini(mRM.getGameModel(), DriverCircle.DRIVER_BOX, v);
            mRDEntities[i].setVisible(false);
        }

        eachFrame();
    }

    public void attach() {
        for (int i = mRDEntities.length - 1; i >= 0; i--) {
            attachChild(mRDEntities[i]);
        }
    }

    public void detach() {
        for (int i = mRDEntities.length - 1; i >= 0; i--) {
            detachChild(mRDEntities[i]);
        }
    }

    public void eachFrame() {
        for (int i = mRDEntities.length - 1; i >= 0; i--) {
            DriverCircleMini rdEntity = mRDEntities[i];
            RaceDriver rd = mRM.getAllRaceDrivers()[i];

            // Three candidates for the gap: the direct difference, and the difference with the
            // other car taken one lap ahead or one lap behind. For example, with a length of 1000,
            // focus at 990 and rd at 10, the candidates are 980, -20 and 1980, so g = -20.
            float myLapPos = mRD.getLapPos() - rd.getLapPos();
            float aheadLapPos = mRD.getLapPos() - (rd.getLapPos() + mRM.getRace().getLength());
            float behindLapPos = mRD.getLapPos() - (rd.getLapPos() - mRM.getRace().getLength());

            float g;

            // Work out closest difference
            if (Math.abs(myLapPos) < Math.abs(aheadLapPos)) {
                if (Math.abs(myLapPos) < Math.abs(behindLapPos)) {
                    g = myLapPos;
                } else {
                    g = behindLapPos;
                }
            } else {
                if (Math.abs(aheadLapPos) < Math.abs(behindLapPos)) {
                    g = aheadLapPos;
                } else {
                    g = behindLapPos;
                }
            }

            // The focus driver is always drawn at the centre of the line, whatever its gap.
            if (rd.equals(mRD) && rd.getType() == 0) {
                if (rd.getType() == 0) {
                    rdEntity.setDriver(rd.getDriver(), rd.getDriver().getTeam(), rd.isRetired(), rd.getTyres().getType());
                }
                rdEntity.setPosition(DriverBoxMiniRace.this.getWidth() / 2, 0);
                rdEntity.eachFrame(rd);
                if (!rdEntity.isVisible()) {
                    rdEntity.setVisible(true);
                }
            } else if (Math.abs(g) < DriverBoxRaceView.LAP_POS_GAP && rd.getType() == 0) {
                if (rd.getType() == 0) {
                    rdEntity.setDriver(rd.getDriver(), rd.getDriver().getTeam(), rd.isRetired(), rd.getTyres().getType());
                }
                // x = w/2 + (g / LAP_POS_GAP) * w/2, so g = 0 is the centre and a gap near
                // ±LAP_POS_GAP reaches an end. A driver ahead gives a negative g and lands left of
                // centre.
                rdEntity.setPosition((DriverBoxMiniRace.this.getWidth() / 2) + ((g / DriverBoxRaceView.LAP_POS_GAP) * (DriverBoxMiniRace.this.getWidth() / 2)), 0);
                rdEntity.eachFrame(rd);
                if (!rdEntity.isVisible()) {
                    rdEntity.setVisible(true);
                }
            } else {
                // Drivers too far away, and any whose type is not 0, are hidden; the visibility
                // check avoids setting a value that is already in place.
                if (rdEntity.isVisible()) {
                    rdEntity.setVisible(false);
                }
            }
        }
    }

    /**
     * Width is the distance between the line's two x endpoints, which the circle positions in
     * eachFrame depend on.
     */
    @Override
    public float getWidth() {
        return getX2() - getX1();
    }
}
