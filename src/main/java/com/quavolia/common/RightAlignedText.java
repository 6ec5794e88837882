/*
 * Keeps text anchored at its right edge. The stored base x is the right edge, and setPosition
 * subtracts the current width. setText re-applies the base position, so the right edge stays put
 * as the text width changes.
 */
package com.quavolia.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RightAlignedText extends Text {

	public float mBaseX;
	public float mBaseY;

	public RightAlignedText(float pX, float pY, Label.LabelStyle pLabelStyle, String pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pLabelStyle, pText, pVertexBufferObjectManager);
		mBaseX = pX;
		mBaseY = pY;
		setPosition(mBaseX, mBaseY);
		// The origin is at the right edge, using the width at construction time.
		setScaleCenter(getWidth(), 0);
	}

	@Override
	public void setPosition(float pX, float pY) {
		//x-width rightaligned
		super.setPosition(pX - getWidth(), pY);		
	}

	public void setText(String pText) {
		super.setText(pText);
		setPosition(mBaseX, mBaseY);		
	}
	
	public void setScaleCenter(float x, float y) {
		setOrigin(x, y);
	}
}
