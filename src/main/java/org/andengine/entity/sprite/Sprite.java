package org.andengine.entity.sprite;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;

/**
 * An image stretched to the entity's size and tinted with its colour. Touches on the image call
 * onDown and onUp, whatever the alpha.
 */
public class Sprite extends Entity {

	private final Back mBack;

	public Sprite(float x, float y, com.badlogic.gdx.graphics.g2d.Sprite image, VertexBufferObjectManager vbom) {
		// Sized as the image.
		this(x, y, image.getWidth(), image.getHeight(), image, vbom);
	}

	public Sprite(float x, float y, float w, float h, com.badlogic.gdx.graphics.g2d.Sprite image, VertexBufferObjectManager vbom) {
		mBack = new Back(image, w, h);
		// Without this the stage's hit-test skips the image and the sprite takes no touches.
		mBack.setTouchable(Touchable.enabled);
		addActor(mBack);
		addTouchHooks(mBack);
		// Last, so sizeChanged finds the back.
		setBounds(x, y, w, h);
	}

	/**
	 * The actor that draws the image and takes the touches for the sprite's area.
	 */
	public BeelineActor getBack() {
		return mBack;
	}

	public void setRotationCenter(float x, float y) {
		// The origin is the centre for both rotation and scale, in the entity's own coordinates.
		setOrigin(x, y);
	}

	public void setSpriteSize(float w, float h) {
		// Goes through sizeChanged, so the image is stretched to the new size.
		setSize(w, h);
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// Runs from setBounds in the constructor too, before the back exists; super's size is read
		// because subclasses may override getWidth and getHeight.
		if (mBack != null) {
			mBack.setSize(super.getWidth(), super.getHeight());
		}
	}
}
