/*
 * Draws a dark nine-patch panel holding a faded caption and a larger value text, plus pencil and
 * more-info sprites that start hidden and are switched on by callers. Every constructor chains
 * into the five-argument one, which builds the panel and both texts. The variants taking a max
 * also add a white track with a black bar over it, so the label works as a meter. setValue(int)
 * updates the text and the bar fill together, and setAlpha fades every child at once. A release on
 * a touchable label reaches the empty onTouch hook, which subclasses override.
 */
package com.quavolia.core.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineGroup;

public class MaterialLabel extends AnimatedSprite {

	public static final int TINY_HEIGHT = 75;
	public static final int GAP = 25;
	public static final int TINY = 170;
	public static final int SINGLE_WIDTH = 250;
	public static final int DOUBLE_WIDTH = 525;
	public static final int DOUBLE_WIDTH_DRIVER = 560;
	public static final int DEV_WIDTH = 1000;
	/**
	 * 175: two tiny rows plus the gap between them.
	 */
	public static final int TRAIT_HEIGHT = TINY_HEIGHT * 2 + GAP;
	public static final int SINGLE_HEIGHT = 125;
	public static final int TABLE_HEIGHT = 65;
	public static final int ONE_AND_HALF_WIDTH = 365;
	public static final int DRIVER = 3;

	private Sprite mPencil;
	private Text mLabelText, mValueText;
	private Sprite mMoreInfo;
	private Rectangle mBarBack;
	private final BeelineGroup groupInFrontOfBackSprite;
	private int mMax;
	private Rectangle mBar;
	private int mIntValue;

	public MaterialLabel(String label, String value, VertexBufferObjectManager m) {
		this(SINGLE_WIDTH, SINGLE_HEIGHT, label, value, m);
	}

	public MaterialLabel(int w, int h, VertexBufferObjectManager m) {
		this(w, h, "", m);
	}

	public MaterialLabel(int width, String label, int max, VertexBufferObjectManager m) {
		this(width, SINGLE_HEIGHT, label, max, m);
	}

	/**
	 * Only this constructor creates mBar and mBarBack; with any other constructor both stay null
	 * and setValue(int) changes only the text.
	 */
	public MaterialLabel(int w, int h, String name, int max, VertexBufferObjectManager m) {
		this(w, h, name, "                ", m);
		mMax = max;

		// Track width is half the label plus 5, with integer division, so a 250-wide label gets a
		// 130-wide track.
		mBarBack = new Rectangle(0, 0, w / 2 + 5, 50, m);
		mBarBack.setTouchable(Touchable.disabled);
		mBarBack.setPosition(105, getHeight() - 60, 10);
		mBarBack.setColor(1, 1, 1);
		attachChild(mBarBack);

		mBar = new Rectangle(0, 0, 0, 50, m);
		mBar.setTouchable(Touchable.disabled);
		mBar.setPosition(105, getHeight() - 60, 10);
		mBar.setColor(0, 0, 0);
		attachChild(mBar);
	}

	public MaterialLabel(int width, int height, String label, VertexBufferObjectManager m) {
		this(width, height, label, "                ", m);
	}

	public MaterialLabel(int width, String label, VertexBufferObjectManager m) {
		this(width, SINGLE_HEIGHT, label, "                    ", m);
	}

	/**
	 * Base constructor that all others chain to; the value text starts as whatever string is
	 * passed, often a run of spaces.
	 */
	public MaterialLabel(int w, int h, String label, String value, VertexBufferObjectManager m) {
		super(0, 0, w, h, m.getAssets().getPanelNinePatch(), m);
		setColor(0, 0, 0, 1);

		groupInFrontOfBackSprite = new BeelineGroup();
		addActor(groupInFrontOfBackSprite);

		mLabelText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40), label, m);
		mLabelText.setTouchable(Touchable.disabled);
		mLabelText.setPositionAndResize(20, getHeight() - 5, 10);
		mLabelText.setAlpha(MaterialConstants.LABEL_ALPHA);
		attachChild(mLabelText);

		// A label exactly TINY_HEIGHT tall gets the smaller bold font and sits 10 below the top
		// instead of 45.
		mValueText = new Text(0, 0, GameManager.getFont(isTinyHeight() ? Fonts.WHITE40_BOLD : Fonts.WHITE60_BOLD), value,
				m);
		mValueText.setTouchable(Touchable.disabled);
		mValueText.setPositionAndResize(20, isTinyHeight() ? getHeight() - 10
				: getHeight() - 45, 10);
		attachChild(mValueText);

		mPencil = new Sprite(0, 0, 40, 40, GameManager.getTexture(GameManager.PENCIL), m);
		mPencil.setPosition(getWidth() - mPencil.getWidth() - 10, getHeight() - 10, 10);
		mPencil.setVisible(false);
		mPencil.setTouchable(Touchable.disabled);
		attachChild(mPencil);

		mMoreInfo = new Sprite(0, 0, 32, 32, GameManager.getTexture(GameManager.TRIANGLE), m);
		mMoreInfo.setPosition(getWidth() - mMoreInfo.getWidth(), getHeight(), 10);
		mMoreInfo.setColor(MaterialButton.BACK_ENABLED);
		mMoreInfo.setVisible(false);
		mMoreInfo.setTouchable(Touchable.disabled);
		attachChild(mMoreInfo);
	}

	public BeelineGroup getGroupInFrontOfBackSprite() {
		return groupInFrontOfBackSprite;
	}

	public void setEditable(boolean b) {
		mPencil.setVisible(b);
	}

	public void setHasMoreInfo(boolean b) {
		mMoreInfo.setVisible(b);
	}

	@Override
	public void onUp() {
		super.onUp();

		if (canTouch())
			onTouch();
	}

	/**
	 * Touch is accepted only while the label is visible and its alpha is above zero, so a fully
	 * faded label ignores releases.
	 */
	public boolean canTouch() {
		return getColor().a > 0 && isVisible();
	}

	/**
	 * Does nothing while hidden; the width is reset to the preferred width so the actor's size
	 * follows the new text.
	 */
	public void setValue(String value) {
		if (isVisible()) {
			mValueText.setText(value);
			mValueText.setWidth(mValueText.getPrefWidth());
		}
	}

	/**
	 * Text and bar change only while visible, but mIntValue is stored regardless. Fill is i capped
	 * at mMax, divided by mMax, then capped at 1: with max 200 and i 50 the fill is 0.25, so a
	 * 130-wide track shows a 32.5-wide bar, and i 300 fills the whole track.
	 */
	public void setValue(int i) {
		if (isVisible()) {
			mValueText.setText(i + "");

			if (mBar != null) {
				float fill = Math.min(Float.valueOf(Math.min(
						i, mMax)) / mMax, 1f);

				mBar.setWidth(mBarBack.getWidth() * fill);
			}
		}

		mIntValue = i;
	}

	public String getValue() {
		return mValueText.getText().toString();
	}

	public Text getValueText() {
		return mValueText;
	}

	public Text getLabelText() {
		return mLabelText;
	}

	public void setBarColor(Color c) {
		mBar.setColor(c.r, c.g, c.b);
	}

	public boolean isTinyHeight() {
		return getHeight() == TINY_HEIGHT;
	}

	public int getIntValue() {
		return mIntValue;
	}

	public Rectangle getBar() {
		return mBar;
	}

	public Rectangle getBarBack() {
		return mBarBack;
	}

	/**
	 * Bar parts exist only in meter labels, hence the null check; the caption keeps its 0.6 ratio,
	 * so alpha 0.5 gives it 0.3.
	 */
	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);

		if (mBar != null && mBarBack != null) {
			mBar.setAlpha(pAlpha);
			mBarBack.setAlpha(pAlpha);
		}

		mLabelText.setAlpha(pAlpha * MaterialConstants.LABEL_ALPHA);
		mValueText.setAlpha(pAlpha);
		mPencil.setAlpha(pAlpha);
		mMoreInfo.setAlpha(pAlpha);
	}

	/**
	 * Empty hook run by onUp whenever canTouch allows; subclasses override it.
	 */
	public void onTouch() {
	}
}
