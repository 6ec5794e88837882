package org.andengine.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import org.beelinelibgdx.actors.BeelineActor;
import org.beelinelibgdx.actors.BeelineGroup;

/**
 * A group with AndEngine-style child, alpha and touch-hook methods. Its alpha fades its children
 * through the group; its RGB tints only its own back image, if it has one.
 */
public class Entity extends BeelineGroup {

	public Entity() {
	}

	public void attachChild(Actor a) {
		addActor(a);
	}

	public boolean detachChild(Actor a) {
		return removeActor(a);
	}

	public void detachChildren() {
		clearChildren();
	}

	public void setAlpha(float a) {
		// Changes only alpha and leaves the RGB tint alone.
		getColor().a = a;
	}

	public float getAlpha() {
		return getColor().a;
	}

	/**
	 * Moves this entity to the other actor's position.
	 */
	public void setPosition(Actor other) {
		setPosition(other.getX(), other.getY());
	}

	/**
	 * Sets the RGB and keeps the alpha.
	 */
	public void setColor(float r, float g, float b) {
		setColor(r, g, b, getColor().a);
	}

	/**
	 * Called when a touch on the back is released; does nothing here.
	 */
	public void onUp() {
	}

	/**
	 * Called when the back is touched; does nothing here.
	 */
	public void onDown() {
	}

	public float getWidthScaled() {
		return getWidth() * getScaleX();
	}

	public float getHeightScaled() {
		return getHeight() * getScaleY();
	}

	public void setScaleCenter(float x, float y) {
		setOrigin(x, y);
	}

	/**
	 * Adds the listener that calls onDown and onUp from touches on the given back actor.
	 */
	protected void addTouchHooks(Actor back) {
		back.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				onDown();
				// Returning true claims the touch, so this listener also gets the matching
				// touchUp; without it onUp never runs.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Runs on release even when the pointer has left the back.
				onUp();
			}
		});
	}

	/**
	 * The image an entity draws under its children, tinted with the entity's colour (the entity's
	 * alpha reaches it through the group) and with its own.
	 */
	protected static class Back extends BeelineActor {

		public Back(Sprite sprite, float width, float height) {
			super(sprite, width, height);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			Color c = getColor();
			Color p = getParent().getColor();
			// RGB is the back's tint times the entity's. Alpha is the back's own times
			// parentAlpha, which already includes the entity's alpha.
			batch.setColor(c.r * p.r, c.g * p.g, c.b * p.b, c.a * parentAlpha);
			drawSprite(batch);
		}
	}
}
