/*
 * Shows a driver's pit-stop plan as a row of four PitstopBox panels, plus a button that switches
 * the strategy between two and three stops and a "?" help button. Box 0 gets no pitstop and boxes
 * 1–3 show the driver's pitstops 0–2. refresh() shows only as many boxes as the strategy uses. The
 * strategy button toggles the driver's strategy, then refreshPitstops() reloads the boxes and
 * calls refresh(). Touch areas are registered with the scene as the view is attached and shown,
 * and removed as it is detached and hidden.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.home.overview.LabelButton;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.SceneEnum;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverBoxPitStopView extends AbstractDriverBoxView {

	private RaceScene mRS;
	private RaceModel mRM;
	private RaceDriver mRaceDriver;
	private PitstopBox[] mPitstopBox;
	private StrategyButton mStrategyButton;
	private LabelButton mHelp;
	private DriverBoxControls mC;

	public DriverBoxPitStopView(RaceScene s, final DriverBoxControls c, VertexBufferObjectManager vbo) {
		super(s, c, vbo);
		mRS = s;
		mRM = c.getRaceModel();
		mRaceDriver = c.getRaceDriver();
		mC = c;

		// Boxes sit 120 units apart, at x = 40, 160, 280 and 400.
		mPitstopBox = new PitstopBox[4];
		for (int i = 0; i < mPitstopBox.length; i++) {
			mPitstopBox[i] = new PitstopBox(c, s, mRM.getGameModel().getGameActivity(), vbo);
			mPitstopBox[i].setPosition(i * 120 + 40, -5);
			mPitstopBox[i].setScale(1);
		}
		refreshPitstops();

		// The strategy button starts just right of the last box.
		PitstopBox last = mPitstopBox[mPitstopBox.length - 1];

		mStrategyButton = new StrategyButton((int) (last.getX() + last.getWidth()), 46, vbo) {
			@Override
			public void onTouch() {
				// Outside a race the button does nothing. DELETE drops to two stops and hides box
				// 3; ADD restores three stops, shows box 3, and moves the button to sit beside the
				// box it now follows.
				if (mRM.getType() == SceneEnum.RACE) {
					if (this.getType() == DELETE) {
						this.setType(ADD, mPitstopBox[2]);
						mPitstopBox[3].setVisible(false);
						mRaceDriver.setStrategy(2);
					} else {
						this.setType(DELETE, mPitstopBox[3]);
						mPitstopBox[3].setVisible(true);
						mRaceDriver.setStrategy(3);
					}
					refreshPitstops();
				}
			}
		};

		// Starts in DELETE mode next to box 3, which matches a three-stop layout.
		mStrategyButton.setType(StrategyButton.DELETE, mPitstopBox[3]);

		mHelp = new LabelButton("?", 0, 0, 100, 100, vbo, 1.0f, 0, 0) {
			@Override
			public void onUp() {
				// Opens a different popup depending on whether the game activity reports the pro
				// edition, and only while this view is the current one.
				if (mC.getPitStops().equals(mC.getCurrentView())) {
					if (mRM.getGameModel().getGameActivity().isPro())
						mRS.showPopup(PopUp.PITSTOPS_PRO);
					else
						mRS.showPopup(PopUp.PITSTOPS_LITE);
				}
			}
		};
		mHelp.setTransform(true);
		mHelp.setScale(0.5f);
		// Placed just right of the strategy button's touch sprite, halfway up this view.
		mHelp.setPosition(mStrategyButton.getX() + mStrategyButton.getTouchSprite().getWidth() + 28, getHeight() / 2f, 8);
		refresh();
		refreshAlphas();
	}

	@Override
	public void eachFrame() {
	}

	@Override
	public void attach() {
		for (int i = 0; i < mPitstopBox.length; i++) {
			attachChild(mPitstopBox[i]);
		}
		attachChild(mStrategyButton);
		mRS.registerTouchArea(mStrategyButton.getTouchSprite());
		attachChild(mHelp);
	}

	@Override
	public void detach() {
		for (int i = 0; i < mPitstopBox.length; i++) {
			detachChild(mPitstopBox[i]);
		}
		detachChild(mStrategyButton);
		mRS.unregisterTouchArea(mStrategyButton.getTouchSprite());
		detachChild(mHelp);
	}

	/**
	 * Box 0 always gets null; box i for i ≥ 1 shows the driver's pitstop i - 1.
	 */
	public void refreshPitstops() {
		for (int i = 0; i < mPitstopBox.length; i++) {
			if (i == 0)
				mPitstopBox[i].setPitstop(null);
			else
				mPitstopBox[i].setPitstop(mRaceDriver.getPitsop(i - 1));
		}
		refresh();
	}

	@Override
	public void refresh() {
		for (int i = 0; i < mPitstopBox.length; i++) {
			mPitstopBox[i].refresh();
			// The test is equivalent to strategy > i, so box i is shown while i ≤ strategy. With
			// strategy 2, boxes 0–2 show and box 3 hides. Visibility changes only when it differs
			// from the current state.
			if (mRaceDriver.getStrategy() + 1 > i + 1 && !mPitstopBox[i].isVisible()) {
				mPitstopBox[i].setVisible(true);
			} else if (mRaceDriver.getStrategy() + 1 <= i && mPitstopBox[i].isVisible()) {
				mPitstopBox[i].setVisible(false);
			}
			mPitstopBox[i].refreshUI();
		}
	}

	public void refreshAlphas() {
		// The strategy button is hidden in qualifying and shown in every other session type.
		if (mRM.getType() == SceneEnum.QUALIFYING) {
			mStrategyButton.setVisible(false);
		} else {
			mStrategyButton.setVisible(true);
		}
	}

	public RaceModel getRaceModel() {
		return mRM;
	}

	public RaceDriver getRaceDriver() {
		return mRaceDriver;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		setPosition(visible ? 160 : 1160, 0);
		for (PitstopBox p : mPitstopBox) {
			p.setVisible(visible);
		}
		// Registering on show and unregistering on hide keeps the help and strategy buttons from
		// taking touches while the view is off to the side. Showing also asks the scene to refresh
		// the pit-stop data.
		if (visible) {
			mRS.registerTouchArea(mHelp.getTouchSprite());
			mRS.registerTouchArea(mStrategyButton.getTouchSprite());
			mRS.refreshDriverBoxPitstops();
		} else {
			mRS.unregisterTouchArea(mHelp.getTouchSprite());
			mRS.unregisterTouchArea(mStrategyButton.getTouchSprite());
		}
	}

	/**
	 * Square touch target with a delete icon and a "+" label stacked on it; only one of the two is
	 * visible, chosen by the mode.
	 */
	class StrategyButton extends Entity {
		public static final int ADD = 0;
		public static final int DELETE = 1;
		private int mType;
		private Sprite mTouchSprite;
		private Sprite mDelete;
		private Text mAdd;

		public StrategyButton(int posX, int posY, VertexBufferObjectManager vbo) {
			setPosition(posX, posY);
			mType = DELETE;
			mTouchSprite = new Sprite(0, 0, 75, 90, GameManager.getTexture(GameManager.SQUARE), vbo) {
				@Override
				public void onUp() {
					// Forwards the release to onTouch(), which does nothing here and is overridden
					// by the enclosing view.
					super.onUp();
					StrategyButton.this.onTouch();
				}
			};
			mTouchSprite.setAlpha(0.25f);
			attachChild(mTouchSprite);

			mDelete = new Sprite(0, 0, GameManager.getTexture(GameManager.DELETE), vbo);
			mDelete.setScale(0.5f);
			mDelete.setPosition(mTouchSprite.getX() + mTouchSprite.getWidth() / 2, mTouchSprite.getY() + mTouchSprite.getHeight() / 2, 1);
			// The icon and label are made untouchable so touches reach the square underneath.
			mDelete.setTouchable(Touchable.disabled);
			attachChild(mDelete);

			mAdd = new Text(mTouchSprite.getWidth() / 2 - 3, mTouchSprite.getHeight() / 2 - 6, GameManager.getFont(Fonts.WHITE40_BOLD), "+", vbo);
			mAdd.setScale(3f);
			mAdd.setPositionAndResize(mTouchSprite.getX() + mTouchSprite.getWidth() / 2, mTouchSprite.getY() + mTouchSprite.getHeight() / 2, 1);
			mAdd.setTouchable(Touchable.disabled);
			attachChild(mAdd);
		}

		/**
		 * Swaps which symbol is visible and moves the button to the right edge of the given box,
		 * 70 units below its top.
		 */
		public void setType(int type, PitstopBox p) {
			mType = type;
			mAdd.setVisible(mType == ADD);
			mDelete.setVisible(mType != ADD);
			setPosition(p.getX() + p.getWidth(), p.getY() + 70);
		}

		public Sprite getTouchSprite() {
			return mTouchSprite;
		}

		public int getType() {
			return mType;
		}

		public void onTouch() {
		};
	}
}
