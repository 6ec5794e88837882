/*
 * Draws a button as a touch sprite with a centred title on top. Each shorter constructor passes
 * defaults (size 420×100, text scale 1, offsets 0) to the full one. When the sprite is released it
 * calls this class's onUp, which subclasses override to act on the click. setScale keeps the
 * entity's size in step with its scale.
 */
package com.quavolia.racing.ui.home.overview;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.CenteredText;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameAssets;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LabelButton extends Entity {

	private AnimatedSprite mSprite;
	private CenteredText mTitleText;

	private int mXTextOffset;

	private int mYTextOffset;

	public LabelButton(String text, float x, float y,
			VertexBufferObjectManager vbo) {
		this(text, x, y, 420, 100, vbo, 1f, 0, 0);

	}

	public LabelButton(String text, float x, float y, int w, int h,
			VertexBufferObjectManager vbo) {
		this(text, x, y, w, h, vbo, 1f, 0, 0);
	}

	public LabelButton(String text, float x, float y, int w, int h,
			VertexBufferObjectManager vbo, int XTextOffset, int YTextOffset) {
		this(text, x, y, w, h, vbo, 1f, XTextOffset, YTextOffset);

	}

	public LabelButton(String title, float x, float y, int w, int h,
			VertexBufferObjectManager vbo, float scaleText) {
		this(title, x, y, w, h, vbo, scaleText, 0, 0);

	}

	public LabelButton(String title, float x, float y, int w, int h,
			VertexBufferObjectManager vbo, float scaleText, int XTextOffset,
			int YTextOffset) {

		mXTextOffset = XTextOffset;
		mYTextOffset = YTextOffset;

		// The anonymous sprite does its own release handling first, then passes the release on to
		// LabelButton.onUp.
		mSprite = new AnimatedSprite(0, 0, vbo.getAssets()
				.getGameButtonStyle(), GameManager
				.getTiledTexture(GameManager.GAME_BUTTON), vbo) {
			@Override
			public void onUp() {
				super.onUp();
				LabelButton.this.onUp();
			}
		};

		getTouchSprite().getBack().setColor(GameAssets.BUTTON_DEFAULT_COLOR);

		getTouchSprite().setWidth(w);
		getTouchSprite().setHeight(h);

		// The entity takes the sprite's size so layout code sees the button's full bounds.
		setSize(getTouchSprite().getWidth(), getTouchSprite().getHeight());

		setPosition(x, y);

		attachChild(getTouchSprite());

		// The title is centred on the sprite and then moved by the offsets: at sprite scale 1, a
		// 580×50 button with no offsets puts it at 290, 25.
		mTitleText = new CenteredText(getXTextOffset()
				+ (getTouchSprite().getWidthScaled() / 2), getTouchSprite()
				.getHeightScaled() / 2 + getYTextOffset(), GameManager
				.getFont(Fonts.WHITE60_BOLD), title, vbo);
		mTitleText.setScale(scaleText);
		// The title ignores touches so they reach the sprite underneath.
		mTitleText.setTouchable(Touchable.disabled);
		attachChild(mTitleText);

	}

	public int getXTextOffset() {
		return mXTextOffset;
	}

	public int getYTextOffset() {
		return mYTextOffset;
	}

	public AnimatedSprite getTouchSprite() {
		return mSprite;
	}

	/**
	 * This sets the text scale back to 1: a button built with scale 0.5 draws a new label at full
	 * size.
	 */
	public void setLabel(String title) {
		setLabel(title, 1);
	}

	public CenteredText getLabelText() {
		return mTitleText;
	}

	public void setLabel(String title, float scaleText) {
		mTitleText.setText(title);
		mTitleText.setScale(scaleText);

	}

	public void onUp() {

	}

	/**
	 * Only the sprite and title fade; the entity's own alpha is left as it is.
	 */
	public void setAlpha(float a) {
		getTouchSprite().setAlpha(a);
		mTitleText.setAlpha(a);
	}

	public void setScale(float s) {
		this.setTransform(true);
		super.setScale(s);
		// The size is the unscaled sprite size times s, so 420×100 at 0.5 becomes 210×50.
		setSize(getTouchSprite().getWidth() * s,
				getTouchSprite().getHeight() * s);

	}

}
