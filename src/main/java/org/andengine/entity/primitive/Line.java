package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A horizontal line from (x1, y1) to (x2, y1), drawn in the entity's colour, centred on y1 with the
 * given thickness (1 by default). The entity sits at (x1, y1) and is x2 - x1 wide; children are
 * placed relative to that point.
 */
public class Line extends Entity {

	/**
	 * mX1 and mX2 keep the x range as given; the entity's own x and width come from setBounds.
	 */
	private final float mX1, mX2;
	private final Back mBack;

	public Line(float x1, float y1, float x2, float y2, VertexBufferObjectManager vbom) {
		mX1 = x1;
		mX2 = x2;
		// The back starts one unit thick and as wide as the line.
		mBack = new Back(vbom.getAssets().createSprite(() -> "square"), x2 - x1, 1);
		// Half the default thickness, so the 1-unit back is centred on y1.
		mBack.setY(-0.5f);
		addActor(mBack);
		// Height 0: the entity is the line's centre line, and the back hangs half above and half
		// below it.
		setBounds(x1, y1, x2 - x1, 0);
	}

	public float getX1() {
		return mX1;
	}

	public float getX2() {
		return mX2;
	}

	/**
	 * Sets the thickness.
	 */
	public void setLineWidth(float w) {
		// Keeps the back's width and re-centres it on the line: a width of 4 spans -2 to 2.
		mBack.setBounds(0, -w / 2, mBack.getWidth(), w);
	}

	/**
	 * Same as setLineWidth.
	 */
	public void setLineHeight(float h) {
		setLineWidth(h);
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// Guards any size change made before mBack is assigned.
		if (mBack != null) {
			// Only the length follows the entity; the thickness stays as setLineWidth left it.
			mBack.setWidth(super.getWidth());
		}
	}
}
