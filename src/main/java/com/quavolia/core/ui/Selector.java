/*
 * Abstract value picker: a MaterialLabel shows the current choice, with wrap-around arrows on each
 * side. Subclasses supply getValues and may add getSuffix and an onTouch reaction. mIndex points
 * into that array.
 */
package com.quavolia.core.ui;

import com.quavolia.racing.ui.home.Arrow;
import com.quavolia.racing.ui.race.GameActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Selector<T> extends Entity implements ISelector<T> {

	private Arrow mLeftArrow, mRightArrow;
	private MaterialLabel mSelector;
	private GameActivity mGA;
	private int mIndex;
	private Scene mS;

	/**
	 * getValues is called from this constructor through reset, so a subclass must answer it before
	 * its own fields are set, and the array must not be empty.
	 */
	public Selector(final GameActivity g, Scene s, String selectorText) {
		mGA = g;
		mS = s;
		final VertexBufferObjectManager m = mGA.getVertexBufferObjectManager();

		mIndex = 0;

		mSelector = new MaterialLabel(MaterialLabel.ONE_AND_HALF_WIDTH, MaterialLabel.SINGLE_HEIGHT, selectorText, "           ", m);
		mSelector.setPosition(0, 0);
		attachChild(mSelector);

		mLeftArrow = new Arrow(Arrow.LEFT, 0, 0, m) {

			@Override
			public void onUp() {
				super.onUp();

				// Steps back, wrapping from index 0 to the last; with 3 values, 0 becomes 2, and
				// setValue updates mIndex on the wrap.
				if (Selector.this.mIndex > 0)
					Selector.this.setValue(--Selector.this.mIndex);

				else
					Selector.this.setValue(Selector.this.getValues().length - 1);

				Selector.this.onTouch();
			}
		};

		mLeftArrow.setPosition(-30, mSelector.getY() + mSelector.getHeight() / 2f, 1);
		mLeftArrow.setScale(1);
		mLeftArrow.setColor(0, 0, 0, 1);
		attachChild(mLeftArrow);
		mLeftArrow.setGrowingStarted(true);

		mRightArrow = new Arrow(Arrow.RIGHT, 0, 0, m) {

			@Override
			public void onUp() {
				super.onUp();

				// Steps forward, wrapping from the last index back to 0.
				if (Selector.this.mIndex < Selector.this.getValues().length - 1)
					Selector.this.setValue(++Selector.this.mIndex);

				else
					Selector.this.setValue(0);

				Selector.this.onTouch();
			}
		};

		mRightArrow.setPosition(mSelector.getWidth() + 30, mLeftArrow.getY(), 4);
		mRightArrow.setScale(1);
		mRightArrow.setColor(0, 0, 0, 1);
		attachChild(mRightArrow);
		mRightArrow.setGrowingStarted(true);

		setSize(mSelector.getWidth(), mSelector.getHeight());

		reset();
	}

	public void onTouch() {
	}

	/**
	 * Selects the last value, not the first.
	 */
	public void reset() {
		setValue(getValues().length - 1);
	}

	private void setValue(int i) {
		mIndex = i;
		// A non-null suffix is added after a space, so value 5 with suffix "x" shows "5 x".
		mSelector.setValue(getValues()[i] + (getSuffix() != null ? " " + getSuffix() : ""));
	}

	/**
	 * Arrow touch areas are registered with the scene only while the selector is visible, so
	 * hidden selectors don't respond.
	 */
	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);

		if (b) {
			mS.registerTouchArea(mRightArrow.getTouchSprite());
			mS.registerTouchArea(mLeftArrow.getTouchSprite());
		} else {
			mS.unregisterTouchArea(mRightArrow.getTouchSprite());
			mS.unregisterTouchArea(mLeftArrow.getTouchSprite());
		}
	}

	public T getValue() {
		return getValues()[mIndex];
	}

	public String getSuffix() {
		return null;
	}

	/**
	 * Width of the label alone; the arrows sit outside it.
	 */
	@Override
	public float getWidth() {
		return mSelector.getWidth();
	}
}
