/*
 * Animated sprite whose position means its centre: setPosition moves the corner back by half the
 * size, and getX and getY add half of the stored mW and mH back. For width 40 and height 20,
 * setPosition(100, 50) puts the corner at (80, 40) and getX returns 100.
 */
package com.quavolia.common;

import com.badlogic.gdx.graphics.g2d.Sprite;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.NinePatchStyle;

public class CenteredAnimatedSprite extends AnimatedSprite
{
	private float mH;
	private float mW;

	public CenteredAnimatedSprite(float pX, float pY, float pWidth, float pHeight, NinePatchStyle pPatch,
			VertexBufferObjectManager ptss)
	{
		super(pX, pY, pWidth, pHeight, pPatch, ptss);
		setPosition(pX, pY);
		// Height is stored from pHeight and width from pWidth, so getX and getY are offset
		// correctly for any size.
		mH = pHeight;
		mW = pWidth;
	}

	public CenteredAnimatedSprite(float pX, float pY, NinePatchStyle pPatch,
			Sprite pSprite,VertexBufferObjectManager ptss)
	{
		super(pX, pY, pPatch, pSprite,ptss);
		setPosition(pX, pY);		
		mH = getHeight();
		mW = getWidth();
	}
	

	@Override
	public void setPosition(float x, float y)
	{
		super.setPosition(x - getWidth() / 2f, y - getHeight() / 2f);
	}

	@Override
	public float getX()
	{
		float newX = super.getX() + mW / 2f;
		return newX;
	}

	@Override
	public float getY()
	{
		float newY = super.getY() + mH / 2f;
		return newY;
	}

	@Override
	public void setScale(float scale)
	{
		super.setScale(scale);
		// Re-reads the size after scaling so the centre offset in getX and getY follows the
		// current size.
		mH = getHeight();
		mW = getWidth();
	}
	
}
