/*
 * Shows a titled stat with a wider background than its parent StatButton: the sprite is resized to
 * 380 wide and 200 times the scale high, the inherited title is centred near the top, and a
 * second, larger centred text holds the value that setText changes.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.common.CenteredText;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Overview class for the Ability of a Driver
 */
public class AbilityButton extends StatButton {

	private CenteredText mValue;
	private VertexBufferObjectManager mV;

	public AbilityButton(String title, String value, int width, int height,
			VertexBufferObjectManager vbo, float scale) {
		super(title, value, width, height, vbo, scale);

		mV = vbo;

		// The scale is reset to 1 first so the sizes set next are the drawn sizes; the scale
		// argument only affects the height, so 0.5 gives a 100-high sprite.
		this.getSprite().setScale(1);
		this.getSprite().setWidth(380);
		this.getSprite().setHeight((int) (200 * scale));

		// 190 is half the 380 width, so the title is centred horizontally at a fifth of the scaled
		// height.
		this.getTitleText().setPosition(190,
				this.getSprite().getHeightScaled() / 5);

		mValue = new CenteredText(190, 100,
				GameManager.getFont(Fonts.WHITE40_BOLD), "                 ",
				vbo);
		mValue.setScale(1.2f);

		this.attachChild(mValue);

	}

	/**
	 * Only the value text changes; the title set by the parent is left as it is.
	 */
	public void setText(String value) {
		mValue.setText(value);

	}

	public Text getValueText() {
		return mValue;
	}

}
