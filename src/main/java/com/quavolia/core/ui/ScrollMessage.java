/*
 * Banner that slides in from the left, pauses, then slides back out. It starts parked at x -400,
 * one banner width off-screen, and moves only after setStarted(true). With no message it names the
 * current save slot.
 */
package com.quavolia.core.ui;

import com.quavolia.common.CenteredText;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScrollMessage extends Entity {

	private Rectangle mBack;

	private CenteredText mText;

	private int mFrames;

	private boolean mReverse, mStarted;

	public ScrollMessage(GameActivity m) {
		this(m, null);
	}

	public ScrollMessage(GameActivity m, String message) {
		VertexBufferObjectManager vbom = m.getVertexBufferObjectManager();
		reset();

		mBack = new Rectangle(0, 0, 400, 50, vbom);
		mBack.setColor(0, 126 / 255f, 1);
		attachChild(mBack);

		if (message == null)
			message = "Autosaved in Slot " + m.getGameModel().getSlot();

		mText = new CenteredText(200, 24, GameManager.getFont(Fonts.WHITE40_BOLD), message, vbom);
		attachChild(mText);

		mBack.setAlpha(0.7f);
	}

	/**
	 * At 8 per act the banner reaches x 0 after 50 acts and holds there for 50 more. It then moves
	 * left until x -408 passes -400, and reset stops it.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);

		if (mStarted) {
			if (getX() < 0 && !mReverse)
				setPosition(getX() + 8, getY());

			else if (mReverse) {
				setPosition(getX() - 8, getY());

				if (getX() < -400)
					reset();
			}

			else {
				mFrames++;

				if (mFrames == 50)
					mReverse = true;
			}
		}
	}

	public void reset() {
		setPosition(-400, 0);
		mStarted = false;
		mFrames = 0;
		mReverse = false;
	}

	public void setStarted(boolean started) {
		mStarted = started;
	}
}
