package com.quavolia.racing.ui.menu;

import com.badlogic.gdx.utils.Align;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.GameModelMini;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import mozandroid.util.Log;

import org.andengine.entity.sprite.Sprite;

/**
 * One save slot of the slot tab. The save is the object named after the slot number. An empty
 * slot opens the create game tab for this slot; a saved one shows a summary of the save and loads
 * it. The delete control shows only on a saved slot.
 */
public class GameSlotButton extends MaterialButton {

	public static final int WIDTH = 500;
	public static final int HEIGHT = 600;

	private GameActivity mGA;
	private MenuScene mS;
	private int mSlot;
	private GameModelMini mMini;
	private Sprite mDelete;

	public GameSlotButton(GameActivity ga, MenuScene s, int slot) {
		super("", WIDTH, HEIGHT, ga.getVertexBufferObjectManager());
		mGA = ga;
		mS = s;
		mSlot = slot;
		getLabelText().setAlignment(Align.center);

		mDelete = new Sprite(0, 0, 100, 100, GameManager.getTexture(GameManager.DELETE), ga.getVertexBufferObjectManager()) {
			@Override
			public void onUp() {
				super.onUp();
				// The platform may ask first; it deletes the save and refreshes this button.
				GameSlotButton.this.mGA.getPlatformUtils().showDeleteGamePopup(GameSlotButton.this.mGA, GameSlotButton.this);
			}
		};
		// Top right corner, 10 in from both edges.
		mDelete.setPosition(getWidth() - 10, getHeight() - 10, Align.topRight);
		// Hidden until the tab's loadGames refreshes the slot.
		mDelete.setVisible(false);
		attachChild(mDelete);
	}

	/**
	 * Re-reads the slot's save: a save that loads shows its summary and the delete control, anything
	 * else (no file) shows the empty slot.
	 */
	public void refresh() {
		// Cleared first so a failed load shows the empty slot, not the previous summary.
		mMini = null;
		try {
			// Any exception here, whether a missing file or a failed read or cast, leaves the slot
			// shown as empty.
			mMini = new GameModelMini((GameModel) mGA.loadObject(String.valueOf(mSlot)));
		} catch (Exception e) {
			Log.i("Slot " + mSlot + " Empty", e.toString());
		}
		mDelete.setVisible(mMini != null);
		// E.g. "Slot 2\n\nNew Game", or the team, season, "Race x of y", position and points of
		// the save.
		setLabelText(mMini == null ? "Slot " + mSlot + "\n\nNew Game"
				: "Slot " + mSlot + "\n\n" + mMini.getTeam().getName()
						+ "\nSeason " + mMini.getSeason()
						+ "\nRace " + mMini.getRace() + " of " + mMini.getTotalRaces()
						+ "\n" + RacingUtils.getPosText(mMini.getPosition()) + ", " + mMini.getPoints() + " Points");
	}

	@Override
	public void onTouch() {
		// mMini reflects the last refresh; a saved slot is read from storage again to load it.
		if (mMini == null) {
			mS.showCreateGameTab(mSlot);
		} else {
			try {
				// A load failure is only logged and the menu stays as it is.
				mGA.loadGame((GameModel) mGA.loadObject(String.valueOf(mSlot)));
			} catch (Exception e) {
				Log.e("ERROR LOADING GAME", GameActivity.getRootCause(e).toString());
			}
		}
	}

	/**
	 * Registers or unregisters the slot and its delete control with the menu scene.
	 */
	public void register(boolean b) {
		if (b) {
			mS.registerTouchArea(this);
			mS.registerTouchArea(mDelete);
		} else {
			mS.unregisterTouchArea(this);
			mS.unregisterTouchArea(mDelete);
		}
	}

	public int getSlot() {
		return mSlot;
	}
}
