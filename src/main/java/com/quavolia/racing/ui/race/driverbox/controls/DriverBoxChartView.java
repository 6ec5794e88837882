/*
 * Draws one driver's race position lap by lap as a line chart on a grey inset rectangle, with
 * faint horizontal guides and thin team-coloured sprites as segments. The constructor builds all
 * guides and segment sprites up front; attach and detach move the graph and those children in and
 * out. eachFrame calls refreshGraph only when the count of recorded lap positions changes.
 * refreshGraph then positions, stretches and rotates each segment so it joins two consecutive
 * laps.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.quavolia.common.Utils;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverBoxChartView extends AbstractDriverBoxView {

    private RaceDriver mRD;

    private Rectangle mGraph;
    private Line[] mLines;

    private Sprite[] mDriverLines;
    private int mLapsSizeCache;

    private static final float GAP = 10;

    public DriverBoxChartView(RaceScene rs, final DriverBoxControls c, VertexBufferObjectManager v) {
        super(rs, c, v);

        mRD = getDriverBoxControls().getDriverBox().getRaceDriver();

        // The graph is inset by GAP on every side, giving 666 by 198 inside a 686 by 218 panel.
        mGraph = new Rectangle(GAP, GAP, getWidth() - GAP * 2, getHeight() - GAP * 2, v);
        mGraph.setColor(0.666666667f, 0.666666667f, 0.666666667f);

        mLines = new Line[rs.getRaceModel().getRaceDrivers().length];

        for (int i = 0; i < mLines.length; i++) {
            // Guide i sits at height / drivers * i: with 20 drivers and a height of 198, the
            // spacing is 9.9, so guide 1 lands at y = 10.
            int lineY = Math.round((mGraph.getHeight() / mLines.length) * i);
            mLines[i] = new Line(0, lineY, mGraph.getWidth(), lineY, v);
            mLines[i].setAlpha(0.25f);
        }

        // One sprite per lap plus one; each starts 10 px wide and 0 high, so it draws nothing
        // until refreshGraph sizes it.
        mDriverLines = new Sprite[mRD.getRace().getLaps() + 1];

        for (int i = 0; i < mDriverLines.length; i++) {
            mDriverLines[i] = new Sprite(0, 0, 10, 0, GameManager.getTexture(GameManager.SQUARE), v);
            mDriverLines[i].setColor(mRD.getDriver().getTeam().getColor().toColor());
        }

    }

    @Override
    public void attach() {
        attachChild(mGraph);

        for (int i = 0; i < mLines.length; i++) {
            mGraph.attachChild(mLines[i]);
        }

        for (int i = 0; i < mDriverLines.length; i++) {
            mGraph.attachChild(mDriverLines[i]);
        }
    }

    @Override
    public void detach() {
        detachChild(mGraph);

        for (int i = 0; i < mLines.length; i++) {
            mGraph.detachChild(mLines[i]);
        }
        for (int i = 0; i < mDriverLines.length; i++) {
            mGraph.detachChild(mDriverLines[i]);
        }
    }

    private void refreshGraph() {
        int d = mRD.getRaceModel().getRaceDrivers().length;
        int l = mRD.getRace().getLaps();
        int sz = mRD.getLapsPositions().size();
        for (int i = 0; i < sz; i++) {
            // The last recorded position has no successor, so n positions produce n - 1 segments.
            if (i < sz - 1) {
                int start = mRD.getLapsPositions().get(i);
                int finish = mRD.getLapsPositions().get(i + 1);

                // x maps lap i across the width and subtracts 5, half the sprite width, to centre
                // it. y maps position 1..d to 15..height+15: with 20 drivers, position 1 gives 15
                // and position 20 gives 213.
                float x1 = (i / Float.valueOf(l)) * mGraph.getWidth() - 5;
                float y1 = ((start - 1) / Float.valueOf(d - 1)) * mGraph.getHeight() + 15;
                float x2 = ((i + 1) / Float.valueOf(l)) * mGraph.getWidth() - 5;
                float y2 = ((finish - 1) / Float.valueOf(d - 1)) * mGraph.getHeight() + 15;

                // The y value is flipped against the graph's height, so lower position numbers sit
                // higher on the chart.
                mDriverLines[i].setPosition(x1, mGraph.getY() + mGraph.getHeight() - y1);
                // The sprite's height becomes the segment length. It pivots at its bottom centre
                // and is turned by the negated angle from Utils.getAngle, in degrees, so it
                // reaches the next point.
                float height = (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
                mDriverLines[i].setHeight(height);
                float angle = (float) Math.toDegrees(Utils.getAngle(x1, x2, y1, y2));
                mDriverLines[i].setOrigin(mDriverLines[i].getWidth() / 2, 0);

                mDriverLines[i].setTransform(true);
                mDriverLines[i].setRotation(-angle);

            }

        }
    }

    @Override
    public void eachFrame() {
        int l = mRD.getLapsPositions().size();
        // The cache starts at 0, so the first redraw happens once any lap position is recorded,
        // and no work is done while the count stays the same.
        if (mLapsSizeCache != l) {
            mLapsSizeCache = l;
            refreshGraph();
        }
    }

}
