/*
 * Text placed by its centre: setPosition shifts the corner back by half the current text size, and
 * the constructor keeps the requested centre in mBaseX and mBaseY.
 */
package com.quavolia.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CenteredText extends Text
{
	public float mBaseX;
	public float mBaseY;

	public CenteredText(float pX, float pY, Label.LabelStyle label, String pText, VertexBufferObjectManager vbo)
	{
		super(pX, pY, label, pText, vbo);
		mBaseX = pX;
		mBaseY = pY;
		setPosition(mBaseX, mBaseY);
		this.setRotationCenter(pX + getWidth() / 2f, pY + getHeight() / 2f);
		this.setScaleCenter(this.getWidth() / 2f, this.getHeight() / 2f);
	}

	@Override
	public void setPosition(float x, float y)
	{
		super.setPosition(x - getWidth() / 2f, y - getHeight() / 2f);
	}

	/**
	 * Both centre setters write the same origin, so the last call wins; in the constructor the
	 * scale centre replaces the rotation centre.
	 */
	public void setScaleCenter(float nX, float nY)
	{
		this.setOrigin(nX, nY);
	}

	public void setRotationCenter(float nX, float nY)
	{
		this.setOrigin(nX, nY);
	}

	public void setText (String text) {
		super.setText(text);
	}

	@Override
	public void setScale(float scale)
	{
		super.setScale(scale);
	}
}
