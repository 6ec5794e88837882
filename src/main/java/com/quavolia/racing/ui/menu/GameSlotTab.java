package com.quavolia.racing.ui.menu;

import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * First page of the menu: the save slots, numbered from 1 like the create tab's default slot, and
 * the game services buttons (sign in or out, leaderboards, achievements).
 */
public class GameSlotTab extends Entity {

	public static final int SLOTS = 3;

	private GameActivity mGA;
	private MenuScene mS;
	private Sprite mBack;
	private GameSlotButton[] mSlots;
	private Sprite mSignin, mSignout, mLeaderboards, mAchievements;

	public GameSlotTab(final GameActivity ga, MenuScene menuScene) {
		mGA = ga;
		mS = menuScene;

		final VertexBufferObjectManager v = mGA.getVertexBufferObjectManager();

		// The background is drawn only in HQ mode.
		if (mGA.getHQ()) {
			mBack = new Sprite(0, 0, GameManager.getTexture(GameManager.MENU_BACKGROUND), v);
			attachChild(mBack);
		}

		// Three slots of 500 with 75 between them, centred across the 1920 wide screen.
		mSlots = new GameSlotButton[SLOTS];
		for (int i = 0; i < SLOTS; i++) {
			// Slot numbers start at 1 and name the saved objects.
			mSlots[i] = new GameSlotButton(mGA, mS, i + 1);
			// x = 135 + 575i gives 135, 710 and 1285. The last ends at 1785, leaving 135 on each
			// side of 1920.
			mSlots[i].setPosition(135 + i * (GameSlotButton.WIDTH + 75), 280);
			attachChild(mSlots[i]);
		}

		// Sign in and sign out share a place; refreshSigninButtons shows one of them.
		mSignin = new Sprite(135, 70, 150, 150, GameManager.getTexture(GameManager.SIGNIN), v) {
			@Override
			public void onUp() {
				super.onUp();
				GameSlotTab.this.mGA.getPlatformUtils().signin();
				refreshSigninButtons();
			}
		};
		attachChild(mSignin);

		mSignout = new Sprite(135, 70, 150, 150, GameManager.getTexture(GameManager.SIGNOUT), v) {
			@Override
			public void onUp() {
				super.onUp();
				GameSlotTab.this.mGA.getPlatformUtils().signout();
				refreshSigninButtons();
			}
		};
		attachChild(mSignout);

		mLeaderboards = new Sprite(305, 70, 150, 150, GameManager.getTexture(GameManager.LEADERBOARDS), v) {
			@Override
			public void onUp() {
				super.onUp();
				GameSlotTab.this.mGA.getPlatformUtils().showLeaderboards();
			}
		};
		attachChild(mLeaderboards);

		mAchievements = new Sprite(475, 70, 150, 150, GameManager.getTexture(GameManager.ACHIEVEMENTS), v) {
			@Override
			public void onUp() {
				super.onUp();
				GameSlotTab.this.mGA.getPlatformUtils().showAchievements();
			}
		};
		attachChild(mAchievements);

		// Shows the right sign button from the start, before register runs.
		refreshSigninButtons();
	}

	/**
	 * Shows the sign in button, or the sign out button while the platform reports a signed in
	 * player.
	 */
	public void refreshSigninButtons() {
		boolean signedIn = mGA.getPlatformUtils().isSignedIn();
		mSignin.setVisible(!signedIn);
		mSignout.setVisible(signedIn);
	}

	/**
	 * Re-reads every slot's save.
	 */
	public void loadGames() {
		for (GameSlotButton b : mSlots) {
			b.refresh();
		}
	}

	/**
	 * Shows or hides the tab and registers or unregisters its touch areas; MenuScene moves it on or
	 * off screen.
	 */
	public void register(boolean visible) {
		// Hides the tab and its children together; touch areas need registering separately below.
		super.setVisible(visible);
		for (GameSlotButton b : mSlots) {
			b.register(visible);
		}
		// Both sign buttons are registered whichever is shown; refreshSigninButtons decides
		// visibility.
		for (Sprite s : new Sprite[] { mSignin, mSignout, mLeaderboards, mAchievements }) {
			if (visible) {
				mS.registerTouchArea(s);
			} else {
				mS.unregisterTouchArea(s);
			}
		}
	}
}
