/*
 * Draws a 60% opaque black panel that types quoted conversation text out a little at a time, with
 * a blinking underscore cursor, and can swap the text for an upgrade prompt. setText stores the
 * line, resets the counter and draws the first frame. Each act call then reveals two more
 * characters until the counter passes the text length plus 2. After that, one complete render is
 * done and further calls change nothing until the next setText.
 */
package com.quavolia.racing.ui.home.team.hire;

import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.UpgradeEmpty;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MaterialConversationLabel extends Rectangle {

	private Text mBodyText;
	private UpgradeEmpty mUpgrade;
	private VertexBufferObjectManager mV;
	private String mConversation;
	private GameActivity mGA;
	private HomeScene mS;

	private int mCounter = 0;
	private boolean mDone = false;

	public MaterialConversationLabel(GameActivity ga, HomeScene s, float w, float h,
			VertexBufferObjectManager v) {
		super(0, 0, w, h, v);
		mGA = ga;
		mS = s;
		setColor(0.0F, 0.0F, 0.0F);
		setAlpha(0.6f);
		mV = v;
		mBodyText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40), "X", v);
		mBodyText.setWidth(getWidth() - 30);
		mBodyText.setWrap(true);
		attachChild(mBodyText);
		// The upgrade prompt is centred by subtracting half its texture size from half the panel
		// size.
		mUpgrade = new UpgradeEmpty(mGA,
				"Sign drivers on multi-year contracts and much more!", (getWidth() / 2f)
						- (GameManager.getTexture(GameManager.UPGRADE_EMPTY).getWidth() / 2f),
				(getHeight() / 2f)
						- (GameManager.getTexture(GameManager.UPGRADE_EMPTY).getHeight() / 2f),
				v);
		attachChild(mUpgrade);
	}

	@Override
	public void act(float dt) {
		super.act(dt);
		// increment the counter and work out what conv to show
		if (mConversation == null || mCounter > mConversation.length() + 2) {
			if (mConversation != null && !mDone) {
				refreshText(true);
				mDone = true;
			}
		} else {
			refreshText(false);
			mCounter += 2;
		}
	}

	public void setText(String conv) {
		mConversation = conv;
		mCounter = 0;
		mDone = false;
		refreshText(false);
	}

	private void refreshText(boolean complete) {
		String conv = "\"" + mConversation + "\"";
		if (!complete) {
			conv = conv.substring(0, Math.min(mCounter, conv.length()));
		}
		// The cursor toggles every 10 counter units, which is 5 act calls. After completion the
		// counter stops, so the cursor stays in whatever state it last had.
		int cursorCounter = mCounter / 10;
		conv += ((cursorCounter % 2 == 0) ? "_" : "");

		// The cap of 200 characters counts the quotes and the cursor too.
		if (conv.length() > 200) {
			conv = conv.substring(0, 200);
		}
		mBodyText.setText(conv);
		// The height is reset from the wrapped text each time, and the text is then re-anchored 15
		// px in from the panel's edges.
		mBodyText.setHeight(mBodyText.getPrefHeight());
		mBodyText.setPosition(15, getHeight() - 15, 10);
	}

	public String getText() {
		return mConversation;
	}

	/**
	 * The body text and the upgrade prompt are shown one at a time, never both.
	 */
	public void showUpgradeLabel(boolean b) {
		mBodyText.setVisible(!b);
		mUpgrade.setVisible(b);
	}

	public Sprite getUpgrade() {
		return mUpgrade;
	}

}
