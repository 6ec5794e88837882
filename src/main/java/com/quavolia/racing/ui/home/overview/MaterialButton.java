/*
 * A sprite button with an on/off state. Pressing shows a darker background, releasing calls
 * onTouch only when the button is enabled, and then the colour is restored. setEnabled keeps the
 * back's disabled flag, the back colour, the sprite tint and the label colour in step. The label
 * is re-centred whenever its text or scale changes.
 */
package com.quavolia.racing.ui.home.overview;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameAssets;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MaterialButton extends AnimatedSprite {

	/**
	 * TEXT_ colours tint the label and BACK_ colours tint the sprite, each as enabled, not enabled
	 * or pressed.
	 */
	public static final Color TEXT_ENABLED = new Color(1, 1, 1, 1);
	public static final Color TEXT_NOT_ENABLED = new Color(.47843137f, .47843137f,
			.47843137f, 1);

	public static final Color BACK_ENABLED = new Color(.12941177f, .5882353f, .9529412f, 1);
	public static final Color BACK_NOT_ENABLED = new Color(.2509804f, .2509804f, .2509804f,
			1);

	public static final Color BACK_PRESSED = new Color(.09803922f, .4627451f, .8235294f, 1);

	private Text mLabel;

	private boolean mEnabled;

	public MaterialButton(String s, int width, int height,
			VertexBufferObjectManager vbo) {
		super(0, 0, width, height, vbo.getAssets().getGameButtonStyleNoShadow(), vbo);

		mLabel = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), s, vbo);
		mLabel.setTouchable(Touchable.disabled);
		mEnabled = true;
		// setEnabled colours mLabel, so the label must be created before this call.
		this.setEnabled(true);
		this.attachChild(mLabel);
		refreshText();

		this.setEnabled(true);

	}

	/**
	 * Centres the label on the button: the default 350×50 puts it at 175, 25.
	 */
	private void refreshText() {
		mLabel.setPositionAndResize(this.getWidth() / 2, this.getHeight() / 2,
				1);
	}

	public MaterialButton(String s, VertexBufferObjectManager vbo) {
		this(s, 350, 50, vbo);
	}

	/**
	 * Releasing always resets the tint, which undoes the pressed colour from onDown.
	 */
	public void onUp() {
		super.onUp();

		if (isEnabled()) {
			onTouch();
		}

		this.setColor(isEnabled() ? BACK_ENABLED : BACK_NOT_ENABLED);
	}

	public void onDown() {
		super.onDown();

		// A disabled button never shows the pressed colour.
		if (isEnabled()) {
			this.setColor(BACK_PRESSED);
		}

	}

	/**
	 * A fully transparent or hidden button reports that it cannot be touched.
	 */
	public boolean canTouch() {
		return this.getColor().a > 0 && this.isVisible();
	}

	public void onTouch() {

	}

	public void setEnabled(boolean b) {
		getBack().setDisabled(!b);
		getBack().setColor(
				b ? GameAssets.BUTTON_BLUE
						: GameAssets.BUTTON_DEFAULT_COLOR);

		mEnabled = b;

		this.setColor(isEnabled() ? BACK_ENABLED : BACK_NOT_ENABLED);
		mLabel.setColor(isEnabled() ? TEXT_ENABLED : TEXT_NOT_ENABLED);

	}

	public boolean isEnabled() {
		return mEnabled;
	}

	public void setLabelText(String s) {
		mLabel.setText(s);
		refreshText();
	}

	public Text getLabelText() {
		return mLabel;
	}

	public void setTextScale(float p) {
		this.getLabelText().setScale(p);
		refreshText();
	}

	/**
	 * The label fades with the button.
	 */
	public void setAlpha(float a) {
		super.setAlpha(a);
		this.mLabel.setAlpha(a);
	}

}
