/*
 * Drops a sprite toward a stored resting height and bounces it there: setPosition only records
 * that base, setVelocity starts the motion, and each act call adds 0.5 to the speed until the
 * bounce dies out.
 */
package com.quavolia.common;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BouncingSprite extends Sprite
{
	private float mBaseX;
	private float mBaseY;
	private float mV;
	private boolean mStarted;

	public BouncingSprite(float pX, float pY, float pWidth, float pHeight, com.badlogic.gdx.graphics.g2d.Sprite pSprite,
			VertexBufferObjectManager vbo)
	{
		super(pX, pY, pWidth, pHeight, pSprite, vbo);
		setPosition(pX, pY);
		mV = 0;
		mStarted = false;
	}

	@Override
	public void act(float paramFloat)
	{
		super.act(paramFloat);
		if (mStarted)
		{
			mV += .5f;
			float newY = super.getY() + mV;
			// Passing the base reverses and damps the speed instead of moving, so 4 becomes -3;
			// once the damped speed is below 0.5 in size, as 0.6 giving -0.45, it stops.
			if (newY > mBaseY)
			{
				mV = -mV * .75f;
				if (Math.abs(mV) < Math.abs(.5f))
				{
					mV = 0;
					mStarted = false;
				}
			}
			else
			{
				super.setPosition(this.getX(), newY);
			}
		}
	}

	@Override
	public void setPosition(float x, float y)
	{
		mBaseX = x;
		mBaseY = y;
	}

	public void setVelocity(float v)
	{
		mV = v;
		mStarted = true;
	}

	public float getVelocity()
	{
		return mV;
	}
}
