/*
 * Sprite positioned by its centre, with scale and rotation pivots at half the source image's size;
 * init runs after the base constructor and caches the width and height, half of which getX and
 * getY add back.
 */
package com.quavolia.common;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CenteredSprite extends Sprite
{
	private float mH;
	private float mW;

	public CenteredSprite(float x, float y, com.badlogic.gdx.graphics.g2d.Sprite spr,			
			VertexBufferObjectManager manager)
	{
		super(x, y, spr, manager);
		init(x, y, spr);
	}	

	public CenteredSprite(float x, float y, float w, float h, com.badlogic.gdx.graphics.g2d.Sprite spr,
			VertexBufferObjectManager manager)		
	{
		super(x, y, w, h, spr, manager);
		init(x, y, spr);
	}	

	private void init(float x, float y, com.badlogic.gdx.graphics.g2d.Sprite spr)
	{
		setPosition(x, y);
		// Pivots use half the libgdx source sprite's size, not the w and h given to the second
		// constructor.
		this.setScaleCenter(spr.getWidth() / 2f, spr.getHeight() / 2f);
		this.setRotationCenter(spr.getWidth() / 2f, spr.getHeight() / 2f);
		mH = getHeight();
		mW = getWidth();
		this.setSize(mW, mH);
	}

	@Override
	public void setPosition(float x, float y)
	{
		// The corner goes half the size back from the given centre.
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
		// Transform is switched on before scaling, then the size is re-cached for the centre
		// offset.
		setTransform(true);
		super.setScale(scale);
		mH = getHeight();
		mW = getWidth();
	}

}
