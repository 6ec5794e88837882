/*
 * Shows a sprite that, once started, pulses its alpha back and forth between a lower and an upper
 * bound by a fixed step on each act call. A separate multiplier scales the pulsing value before it
 * is applied. Every constructor funnels into the full one, which takes the bounds and step
 * explicitly. The shorter ones supply defaults of 0.5, 0.2 and 0.01, or take their size from the
 * region or from another actor, rectangle or sprite.
 */
package com.quavolia.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FlashingSprite extends Sprite {

	/**
	 * Scales the pulsing alpha before it is set; it starts at 1, so the full pulse shows until
	 * changed.
	 */
	float mAlphaMultipler;
	
	private float UPPER_ALPHA;
	private float LOWER_ALPHA;
	private float SPEED;
	
	boolean mStarted;
	boolean mUp;
	float mCurrentAlpha;
	
	public FlashingSprite(float pX, float pY, float width, float height, com.badlogic.gdx.graphics.g2d.Sprite pSpriteRegion, VertexBufferObjectManager pVertexBufferObjectManager, float upperAlpha, float lowerAlpha, float speed) {
		super(pX, pY, pSpriteRegion, pVertexBufferObjectManager);
		setTouchable(Touchable.disabled);
		setSpriteSize(width, height);
		
		mAlphaMultipler = 1;
		UPPER_ALPHA = upperAlpha;
		LOWER_ALPHA = lowerAlpha;
		SPEED = speed;
		
		mStarted = false;
		mUp = true;
		// The pulse begins at the lower bound and rises first.
		mCurrentAlpha = LOWER_ALPHA;
	}
	
	public void setStarted(boolean started) {
		mStarted = started;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (mStarted) {
			// The step is per act call and ignores delta, so with defaults (0.2 to 0.5 at 0.01)
			// one half cycle takes 30 calls.
			mCurrentAlpha += SPEED * (mUp ? 1 : -1);
			// Overshooting either bound clamps to it and reverses direction, so alpha stays within
			// [LOWER_ALPHA, UPPER_ALPHA].
			if (mCurrentAlpha > UPPER_ALPHA) {
				mCurrentAlpha = UPPER_ALPHA;
				mUp = !mUp;
			}
			if (mCurrentAlpha < LOWER_ALPHA) {
				mCurrentAlpha = LOWER_ALPHA;
				mUp = !mUp;
			}
			
			// Alpha is only written while started, so stopping freezes the last value shown.
			setAlpha(mCurrentAlpha * mAlphaMultipler);
		}
	}
	
	/**
	 * Takes effect on the next act call, and only while started.
	 */
	public void setAlphaMultipler(float alpha) {
		mAlphaMultipler = alpha;
	}
	
	public FlashingSprite(float pX, float pY, float width, float height, com.badlogic.gdx.graphics.g2d.Sprite pSpriteRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, width, height, pSpriteRegion, pVertexBufferObjectManager, .5f, .2f, .01f);
	}
	
	public FlashingSprite(float pX, float pY, com.badlogic.gdx.graphics.g2d.Sprite pSpriteRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pSpriteRegion.getWidth(), pSpriteRegion.getHeight(), pSpriteRegion, pVertexBufferObjectManager);
	}
	
	public FlashingSprite(float pX, float pY, com.badlogic.gdx.graphics.g2d.Sprite pSpriteRegion, VertexBufferObjectManager pVertexBufferObjectManager, float upperAlpha, float lowerAlpha, float speed) {
		this(pX, pY, pSpriteRegion.getWidth(), pSpriteRegion.getHeight(), pSpriteRegion, pVertexBufferObjectManager, upperAlpha, lowerAlpha, speed);
	}
	
	/**
	 * Placed at the origin with the other actor's size, using the default pulse settings.
	 */
	public FlashingSprite(Actor resizeTo, com.badlogic.gdx.graphics.g2d.Sprite pSpriteRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(0, 0, resizeTo.getWidth(), resizeTo.getHeight(), pSpriteRegion, pVertexBufferObjectManager);
	}
	
	public FlashingSprite(Rectangle resizeTo, com.badlogic.gdx.graphics.g2d.Sprite pSpriteRegion, VertexBufferObjectManager pVertexBufferObjectManager, float upperAlpha, float lowerAlpha, float speed) {
		this(0, 0, resizeTo.getWidth(), resizeTo.getHeight(), pSpriteRegion, pVertexBufferObjectManager, upperAlpha, lowerAlpha, speed);
	}
	
	public FlashingSprite(Sprite resizeTo, com.badlogic.gdx.graphics.g2d.Sprite pSpriteRegion, VertexBufferObjectManager pVertexBufferObjectManager, float upperAlpha, float lowerAlpha, float speed) {
		this(0, 0, resizeTo.getWidth(), resizeTo.getHeight(), pSpriteRegion, pVertexBufferObjectManager, upperAlpha, lowerAlpha, speed);
	}
}
