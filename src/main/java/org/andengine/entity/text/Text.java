package org.andengine.entity.text;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A label sized to its text, drawn in its own colour (the shared styles carry no font colour).
 */
public class Text extends Label {

	public Text(float x, float y, LabelStyle style, String text, VertexBufferObjectManager vbom) {
		super(text, style);
		// Sized to the text only here; setText does not resize it, but setPositionAndResize does.
		setBounds(x, y, getPrefWidth(), getPrefHeight());
	}

	/**
	 * Resizes to the text, then places the given align point (a com.badlogic.gdx.utils.Align mask)
	 * at (x, y).
	 */
	public void setPositionAndResize(float x, float y, int align) {
		// Resized first, because placing by an align point uses the size.
		setSize(getPrefWidth(), getPrefHeight());
		setPosition(x, y, align);
	}

	public void setAlpha(float a) {
		getColor().a = a;
	}

	/**
	 * Sets the RGB and keeps the alpha.
	 */
	public void setColor(float r, float g, float b) {
		setColor(r, g, b, getColor().a);
	}

	public float getGreen() {
		return getColor().g;
	}

	/**
	 * A label draws its glyphs unscaled, so the scale goes to the font. The label is then refitted
	 * to the scaled text, keeping its origin (the scale centre) where it was relative to its size.
	 */
	@Override
	public void setScale(float scale) {
		float w = getWidth();
		float h = getHeight();
		setFontScale(scale);
		// A wrapping label keeps its bounds and only the font scale changes.
		if (getWrap()) {
			return;
		}
		// Origin as a fraction of the size. A size of 0 gives 0, so no division by zero.
		float fx = w == 0 ? 0 : getOriginX() / w;
		float fy = h == 0 ? 0 : getOriginY() / h;
		float nw = getPrefWidth();
		float nh = getPrefHeight();
		// Width 100 with origin 50 gives fx 0.5. At new width 200, x moves by 50 - 100 = -50 and
		// the origin becomes 100, so the centre stays put.
		setBounds(getX() + getOriginX() - fx * nw, getY() + getOriginY() - fy * nh, nw, nh);
		setOrigin(fx * nw, fy * nh);
	}
}
