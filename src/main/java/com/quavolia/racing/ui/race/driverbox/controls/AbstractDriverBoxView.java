/*
 * Base panel for the driver box views: a 686 by 218 rectangle in the standings colour, placed
 * relative to the driver box's back. It keeps the scene and the DriverBoxControls. Subclasses
 * supply attach, detach and eachFrame, which DriverBoxControls calls when swapping and ticking
 * views.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.Constants;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class AbstractDriverBoxView extends Rectangle {

    private RaceScene mS;
    private DriverBoxControls mC;
    private VertexBufferObjectManager mV;

    public AbstractDriverBoxView(RaceScene rs, final DriverBoxControls c, VertexBufferObjectManager v) {
        // Offsets of 12 px across and 282 px down from the driver box's back give the panel's
        // initial position.
        super(c.getDriverBox().getBack().getX() + 12, c.getDriverBox().getBack().getY() + 282, 686, 218, v);

        setColor(Constants.STANDINGS_FOREGROUND);
        
        mS = rs;
        mC = c;
        mV = v;
    }

    abstract void attach();

    abstract void detach();

    abstract void eachFrame();

    public DriverBoxControls getDriverBoxControls(){
        return mC;
    }
}
