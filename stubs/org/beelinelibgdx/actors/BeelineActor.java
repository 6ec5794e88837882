// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Draws one image stretched to its bounds, honouring scale, origin and rotation, tinted by its
 * colour. Only a subclass that overrides onTouchUp takes touches; a plain one (a bar, an overlay)
 * lets them through to what lies under it.
 */
public class BeelineActor extends com.badlogic.gdx.scenes.scene2d.Actor {

	private final Sprite sprite;

	public BeelineActor(Sprite sprite) {
		this(sprite, sprite.getWidth(), sprite.getHeight());
	}

	public BeelineActor(Sprite sprite, float width, float height) {
		this.sprite = sprite;
		setSize(width, height);
		if (!handlesTouchUp()) {
			setTouchable(Touchable.disabled);
		}
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				onTouchUp();
			}
		});
	}

	private boolean handlesTouchUp() {
		try {
			return getClass().getMethod("onTouchUp").getDeclaringClass() != BeelineActor.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	/**
	 * Called when a touch on this actor is released.
	 */
	public void onTouchUp() {
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		drawSprite(batch);
	}

	/**
	 * Draws the image at the actor's bounds with the batch colour already set.
	 */
	protected void drawSprite(Batch batch) {
		batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
