/*
 * Holds an RGB colour and turns it into a libGDX colour whose alpha is always 1.
 */
package org.andengine.color;

/**
 * An opaque RGB colour value.
 */
public class Color {
	private final float mRed, mGreen, mBlue;

	public Color(float r, float g, float b) {
		mRed = r;
		mGreen = g;
		mBlue = b;
	}

	public com.badlogic.gdx.graphics.Color toColor() {
		return new com.badlogic.gdx.graphics.Color(mRed, mGreen, mBlue, 1);
	}
}
