package com.quavolia.racing.ui.home.dev;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Upgrade button with the coin cost shown under its label. Unlike MaterialButton it calls onTouch
 * on release while disabled too, so the owner can tell the user why it cannot upgrade.
 */
public class MaterialUpgradeButton extends MaterialButton {

	private static final int COIN_SIZE = 40;
	private static final int COIN_GAP = 10;

	private Sprite mCoin;
	private Text mCoinText;

	public MaterialUpgradeButton(String s, int width, int height,
			VertexBufferObjectManager vbo) {
		super(s, width, height, vbo);

		// Coin and text are children that take no touches, so presses reach the button itself.
		mCoin = new Sprite(0, 0, COIN_SIZE, COIN_SIZE, GameManager.getTexture(GameManager.COIN), vbo);
		mCoin.setTouchable(Touchable.disabled);
		attachChild(mCoin);

		mCoinText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40), "0", vbo);
		mCoinText.setTouchable(Touchable.disabled);
		// setEnabled skips the colour while mCoinText is still null in the superclass constructor,
		// so it is set here.
		mCoinText.setColor(isEnabled() ? TEXT_ENABLED : TEXT_NOT_ENABLED);
		attachChild(mCoinText);
		// Lays out the initial "0" so the coin is placed before any cost is set.
		refreshCoinText();
	}

	/**
	 * Centres the coin and its text together in the lower half, under the label; rerun after any
	 * text change.
	 */
	private void refreshCoinText() {
		// E.g. width 300 and text 50 wide: (300 - (40 + 10 + 50)) / 2 = 100. The coin goes at 100
		// and the text at 150.
		float left = (getWidth() - (COIN_SIZE + COIN_GAP + mCoinText.getPrefWidth())) / 2f;
		mCoin.setPosition(left, getHeight() / 4f, 8);
		mCoinText.setPositionAndResize(left + COIN_SIZE + COIN_GAP, getHeight() / 4f, 8);
	}

	/**
	 * Shows the coins needed, e.g. "25".
	 */
	public void setCoinTextValue(String s) {
		mCoinText.setText(s);
		refreshCoinText();
	}

	/**
	 * isEnabled is read before the press is handled: MaterialButton runs onTouch when enabled,
	 * this runs it otherwise, so onTouch runs exactly once even if it changes isEnabled.
	 */
	@Override
	public void onUp() {
		// Read before super.onUp, which may run onTouch and change the enabled state.
		boolean enabled = isEnabled();

		super.onUp();

		if (!enabled) {
			onTouch();
		}
	}

	/**
	 * Also runs from MaterialButton's constructor, before the coin text exists.
	 */
	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);

		// Null only while the superclass constructor runs.
		if (mCoinText != null) {
			mCoinText.setColor(isEnabled() ? TEXT_ENABLED : TEXT_NOT_ENABLED);
		}
	}

	@Override
	public void setAlpha(float a) {
		super.setAlpha(a);
		// Runs from the superclass constructor chain too, before the coin exists.
		if (mCoin != null) {
			mCoin.setAlpha(a);
			mCoinText.setAlpha(a);
		}
	}

}
