/*
 * Draws a small driver marker: a black circle with a smaller circle on top tinted in a team's
 * colour. setDriver recolours the marker and shows or hides it only when the driver differs from
 * the last one set. eachFrame hides the marker for retired drivers unless they are waiting behind
 * the safety car.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.quavolia.common.CenteredSprite;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.Tyres;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverCircleMini extends Entity {

    private CenteredSprite mCircleBack, mCircleTeam;
    private Driver mD;
    private GameModel mGM;

    public DriverCircleMini(GameModel gm, int position, VertexBufferObjectManager vbo) {
        setTransform(true);
        mGM = gm;
        mCircleBack = new CenteredSprite(0, 0, GameManager.getTexture(GameManager.CIRCLE), vbo);
        // The black circle is drawn at 0.15 scale and the team circle at 0.1, so the black one
        // shows as a ring around the team colour.
        mCircleBack.setScale(0.15f);
        mCircleBack.setColor(0, 0, 0);

        mCircleTeam = new CenteredSprite(0, 0, GameManager.getTexture(GameManager.CIRCLE), vbo);
        mCircleTeam.setScale(0.1f);

        attachChild(mCircleBack);
        attachChild(mCircleTeam);
    }

    public void setDriver(Driver d, boolean hideIfSame) {
        setDriver(d, d.getTeam(), hideIfSame, Tyres.HARD);
    }

    public void setDriver(Driver d, Team t) {
        setDriver(d, t, false, Tyres.HARD);
    }

    public void setDriver(Driver d, Team team, boolean hideIfSame, int tyres) {

        // d must not be null, since equals is called on it. A repeat call with the same driver
        // leaves colour and visibility alone and only stores d again.
        if (!d.equals(mD)) {

            mCircleTeam.setColor(team.getColor().toColor());


            // With hideIfSame the marker is hidden whenever a new driver is set; otherwise it is
            // made visible again.
            if (hideIfSame && isVisible()) {
                setVisible(false);
            } else {
                if (!isVisible()) {
                    setVisible(true);
                }
            }

        }

        mD = d;
    }

    public void eachFrame(RaceDriver rd) {

        if (!rd.isRetired() || rd.isSafetyCarWaiting()) {
            if (!isVisible()) {
                setVisible(true);
            }
        } else if (isVisible()) {
            setVisible(false);
        }

    }

}
