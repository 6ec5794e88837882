/*
 * Radio button built on MaterialButton, with three stacked circles as the indicator; the inner dot
 * shows only while the button is selected. Buttons in a group share one list through setButtons. A
 * touch selects this button and clears every other member of that list, so the buttons stay
 * exclusive only if each member holds the same list.
 */
package com.quavolia.core.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.CenteredSprite;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MaterialRadioButton extends MaterialButton {

	private CenteredSprite mSelectedCircleInner;
	private CenteredSprite mSelectedCircleBack;
	private CenteredSprite mSelectedCircle;
	private ArrayList<MaterialRadioButton> mB;
	private boolean mSelected;

	public MaterialRadioButton(String label, int width, int height, int btnRadius, VertexBufferObjectManager m) {
		super(label, width, height, m);
		getLabelText().setPosition(getWidth() / 2f + 25, getHeight() / 2f, 8);

		// Integer arithmetic, so the back circle's diameter is btnRadius itself.
		float w = btnRadius * 3 / 3;

		mSelectedCircleBack = new CenteredSprite(0, 0, w, w, GameManager.getTexture(GameManager.CIRCLE), m);
		mSelectedCircleBack.setPosition(height / 3, height / 2, 1);
		mSelectedCircleBack.setColor(0, 0, 0);
		mSelectedCircleBack.setTouchable(Touchable.disabled);
		attachChild(mSelectedCircleBack);

		// Each circle is 10 smaller than the one behind it: a diameter of 40 gives 40, 30 and 20,
		// leaving rings 5 wide in the back and middle colours.
		float circleWidth = mSelectedCircleBack.getWidth() - 10;
		float circleHeight = mSelectedCircleBack.getHeight() - 10;

		mSelectedCircle = new CenteredSprite(0, 0, circleWidth, circleHeight, GameManager
				.getTexture(GameManager.CIRCLE), m);
		mSelectedCircle.setPosition(mSelectedCircleBack.getX(), mSelectedCircleBack.getY(), 1);
		mSelectedCircle.setColor(MaterialButton.BACK_ENABLED);
		mSelectedCircle.setTouchable(Touchable.disabled);
		attachChild(mSelectedCircle);

		float circleWidthInner = mSelectedCircle.getWidth() - 10;
		float circleHeightInner = mSelectedCircle.getHeight() - 10;
		mSelectedCircleInner = new CenteredSprite(0, 0, circleWidthInner, circleHeightInner, GameManager
				.getTexture(GameManager.CIRCLE), m);
		mSelectedCircleInner.setPosition(mSelectedCircle.getX(), mSelectedCircle.getY(), 1);
		mSelectedCircleInner.setColor(0, 0, 0);
		mSelectedCircleInner.setTouchable(Touchable.disabled);
		attachChild(mSelectedCircleInner);

		// Starts unselected, which also dims the label to half alpha.
		setSelected(false);
	}

	@Override
	public void onTouch() {
		setSelected(true);
		refreshButtons();
	}

	@Override
	public boolean canTouch() {
		// Disabled buttons ignore touches even while visible and opaque.
		return super.canTouch() && isEnabled();
	}

	public void setSelected(boolean b) {
		mSelected = b;
		mSelectedCircleInner.setVisible(b);
		getLabelText().setAlpha(b ? 1 : 0.5f);
	}

	public boolean getSelected() {
		return mSelected;
	}

	public void setButtons(ArrayList<MaterialRadioButton> bs) {
		mB = bs;
	}

	/**
	 * Skips this button through equals, and does nothing if no group list was set.
	 */
	public void refreshButtons() {
		if (mB != null) {
			for (MaterialRadioButton b : mB) {
				if (!equals(b))
					b.setSelected(false);
			}
		}
	}

	public void setLeftAlignedText() {
		float toX = mSelectedCircleBack.getX() + mSelectedCircleBack.getWidth();
		getLabelText().setPositionAndResize(toX - 105 + getWidth() / 2f, getHeight() / 2f - 2, 8);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		// mSelectedCircle is null until the constructor creates it, so any call before that
		// reaches only the superclass.
		if (mSelectedCircle != null)
			mSelectedCircle.setColor(isEnabled() ? BACK_ENABLED : BACK_NOT_ENABLED);
	}
}
