package org.andengine.entity.primitive;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;

/**
 * A solid rectangle in the entity's colour (white by default). Touches on it call onDown and onUp,
 * whatever the alpha.
 */
public class Rectangle extends Entity {

	private final Back mBack;

	public Rectangle(float x, float y, float w, float h, VertexBufferObjectManager vbom) {
		mBack = new Back(vbom.getAssets().createSprite(() -> "square"), w, h);
		// Hit-testing only finds touchable actors, so without this the rectangle would get no
		// touches.
		mBack.setTouchable(Touchable.enabled);
		addActor(mBack);
		addTouchHooks(mBack);
		// Last, so sizeChanged finds the back and keeps it at the entity's size.
		setBounds(x, y, w, h);
	}

	/**
	 * The actor that draws the rectangle and takes its touches.
	 */
	public BeelineActor getBack() {
		return mBack;
	}

	/**
	 * As in AndEngine, the alpha is the rectangle's own fill: its children keep theirs, so a list
	 * on a see-through scroll rectangle still shows.
	 */
	@Override
	public void setAlpha(float a) {
		// Only the back's alpha changes, so the entity's colour, and with it the children's, stays
		// as it was.
		mBack.getColor().a = a;
	}

	@Override
	public float getAlpha() {
		// Reads the back's alpha, matching setAlpha, not the entity's colour.
		return mBack.getColor().a;
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// Runs from setBounds in the constructor too, before the back exists.
		if (mBack != null) {
			mBack.setSize(super.getWidth(), super.getHeight());
		}
	}
}
