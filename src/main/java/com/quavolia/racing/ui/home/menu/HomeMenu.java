package com.quavolia.racing.ui.home.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.menu.GameButton;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.SceneEnum;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Bar along the bottom of the home screen: the six tab buttons, the coin count and the next
 * button, which starts the next race or, once the season is over, the next season.
 */
public class HomeMenu extends Entity {

	/**
	 * Icons of the tab buttons; button i opens tab i, so the order must match HomeScene's mTabs:
	 * Finance, Overview, Garage, Team, Email, Standings.
	 */
	private static final int[] ICONS = { GameManager.COIN, GameManager.HOME, GameManager.DEV_BUTTON,
			GameManager.DEALS, GameManager.EMAIL, GameManager.STANDINGS };
	/**
	 * Index of the email button and tab, fifth in ICONS counting from 0.
	 */
	private static final int EMAIL_TAB = 4;
	private static final int SIZE = 150;
	private static final int GAP = 15;

	private HomeScene mS;
	private GameActivity mGA;

	private GameButton[] mButtons;
	private Text mUnread;
	private Text mCoins;
	private GameButton mNext;
	private Sprite mLiteGameOver;

	/**
	 * Built before the home scene's tabs, so it must not reach for them here.
	 */
	public HomeMenu(HomeScene s, GameActivity ga) {
		mS = s;
		mGA = ga;
		VertexBufferObjectManager v = mGA.getVertexBufferObjectManager();

		mButtons = new GameButton[ICONS.length];
		ArrayList<GameButton> buttons = new ArrayList<GameButton>();
		for (int i = 0; i < mButtons.length; i++) {
			// Buttons sit SIZE + GAP apart from GAP: button i at x = 15 + 165i, e.g. button 5 at
			// 840.
			mButtons[i] = new GameButton(GAP + i * (SIZE + GAP), GAP, GameManager.getTexture(ICONS[i]), v, i) {
				@Override
				public void onUp() {
					// setCurrentTab selects this button again through getButtons.
					mS.setCurrentTab(getIndex());
				}
			};
			setButtonSize(mButtons[i]);
			mS.registerTouchArea(mButtons[i]);
			attachChild(mButtons[i]);
			buttons.add(mButtons[i]);
		}
		for (GameButton b : mButtons) {
			// Handed out only once every button is in the list, so each gets all six.
			b.setButtons(buttons);
		}

		// Unread count in the email button's top right corner.
		mUnread = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "", v);
		mUnread.setTouchable(Touchable.disabled);
		mButtons[EMAIL_TAB].attachChild(mUnread);

		// Right of the last tab button: 15 + 6 * 165 + 20 = 1025.
		Sprite coin = new Sprite(GAP + ICONS.length * (SIZE + GAP) + 20, 55, 70, 70, GameManager.getTexture(GameManager.COIN), v);
		coin.setTouchable(Touchable.disabled);
		attachChild(coin);

		mCoins = new Text(coin.getX() + coin.getWidth() + 15, 0, GameManager.getFont(Fonts.WHITE60_BOLD), "", v);
		mCoins.setTouchable(Touchable.disabled);
		attachChild(mCoins);
		// Set from the model at build; later changes arrive only through refreshCoins.
		refreshCoins(mGA.getGameModel().getUserTeam().getCoins());

		// A home scene is built anew after every race and season change, so the icon chosen here
		// stays right for its life.
		mNext = new GameButton(GameActivity.CAMERA_WIDTH - GAP - SIZE, GAP,
				GameManager.getTexture(mGA.getGameModel().isSeasonOver() ? GameManager.NEXT_SEASON : GameManager.NEXT_RACE), v) {
			@Override
			public void onUp() {
				// Checks the model on each press rather than relying on the icon chosen at build.
				if (HomeMenu.this.mGA.getGameModel().isSeasonOver()) {
					nextSeasonButtonPressed();
				} else {
					nextRaceButtonPressed();
				}
			}
		};
		setButtonSize(mNext);
		mS.registerTouchArea(mNext);
		attachChild(mNext);

		// Takes the next button's place once the Lite game has played its last season.
		mLiteGameOver = new Sprite(0, 0, 2 * SIZE, SIZE, GameManager.getTexture(GameManager.LITE_GAME_OVER), v) {
			@Override
			public void onUp() {
				super.onUp();
				HomeMenu.this.mGA.upgradeToPro();
			}
		};
		// The bottom-right corner matches the next button's. Twice as wide, it extends to the left
		// over the space the hidden next button leaves.
		mLiteGameOver.setPosition(GameActivity.CAMERA_WIDTH - GAP, GAP, Align.bottomRight);
		mLiteGameOver.setVisible(false);
		mS.registerTouchArea(mLiteGameOver);
		attachChild(mLiteGameOver);
	}

	private static void setButtonSize(GameButton b) {
		b.getIcon().setWidth(SIZE);
		b.getIcon().setHeight(SIZE);
		b.setWidth(SIZE);
		b.setHeight(SIZE);
	}

	/**
	 * Shows the user team's unread email count; the coin count is left to refreshCoins, which the
	 * garage drives while its coins animate.
	 */
	@Override
	public void refresh() {
		int unread = mGA.getGameModel().getUserTeam().getUnreadEmailsSize();
		// No number is shown when there are no unread emails.
		mUnread.setText(unread > 0 ? "" + unread : "");
		// Placed again after each text change so the right edge stays pinned whatever the digit
		// count.
		mUnread.setPositionAndResize(SIZE - 10, SIZE - 5, Align.topRight);
	}

	public void refreshCoins(int coins) {
		mCoins.setText("" + coins);
		// Keeps x and left alignment, so longer counts grow rightwards from the coin.
		mCoins.setPositionAndResize(mCoins.getX(), 90, Align.left);
	}

	public void nextRaceButtonPressed() {
		mS.showLoading();
		mS.startRace();
	}

	/**
	 * The Lite game ends after its last season. An unanswered decision email must be answered
	 * first, and a team without a sponsor for next season is asked first.
	 */
	private void nextSeasonButtonPressed() {
		GameModel gm = mGA.getGameModel();
		// Checked first, so a Lite game past its last season never reaches the email or sponsor
		// checks.
		if (!mGA.isPro() && gm.getSeason() >= GameModel.LITE_SEASONS) {
			mNext.setVisible(false);
			mLiteGameOver.setVisible(true);
			mGA.showSeasonOverUpgradeProDialog();
		} else if (mS.hasUnactionedDecisionEmail()) {
			mS.setCurrentTab(EMAIL_TAB);
			// Opens the email tab so the pending decision can be answered, then says why.
			mS.showPopup(PopUp.EMAIL_ACTION);
		} else if (gm.getUserTeam().getNextSponsor() == null) {
			// If the user goes on anyway, the dialog comes back through nextButtonProceed.
			mGA.getPlatformUtils().showSeasonOverNoSponsorButton(mGA, this);
		} else {
			startNextSeason();
		}
	}

	/**
	 * Goes on to the next season without a sponsor. The platform's dialog calls this off the game
	 * thread, so the work is posted to it.
	 */
	public void nextButtonProceed() {
		Gdx.app.postRunnable(() -> startNextSeason());
	}

	private void startNextSeason() {
		GameModel gm = mGA.getGameModel();
		// Saved straight after the reset, before the new home scene is built from the reset model.
		gm.resetSeason();
		mGA.saveGame(gm);
		mGA.setScene(SceneEnum.MANAGE_HOME);
	}

	public GameButton[] getButtons() {
		return mButtons;
	}

	public HomeScene getHomeScene() {
		return mS;
	}
}
