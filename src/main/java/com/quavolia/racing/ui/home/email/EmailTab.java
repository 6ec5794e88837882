/*
 * Lists the user team's emails as rows and shows the opened one in a side panel. The rows are
 * rebuilt in afterTabSet each time the tab is shown. A row's Open button calls show, which stores
 * the email in mEmail, fills the panel and picks which of the four action buttons to show. The
 * Accept and Decline buttons then act on the email held in mEmail. After each show, every row's
 * read icon and the home menu's unread count are refreshed.
 */
package com.quavolia.racing.ui.home.email;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.core.ui.Tab;
import com.quavolia.racing.gamemodel.CarDevEmail;
import com.quavolia.racing.gamemodel.DecisionEmail;
import com.quavolia.racing.gamemodel.Email;
import com.quavolia.racing.gamemodel.UpgradeEmail;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.SceneEnum;

import java.util.Vector;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The user team's emails, newest first, beside a panel showing the opened one. Opening marks it
 * read. An unanswered decision can be accepted or declined, the upgrade email upgrades and the
 * winter car development email opens the standings' car data.
 */
public class EmailTab extends Tab {

	private static final int ITEM_HEIGHT = 110;
	private static final int LIST_WIDTH = 760;
	/**
	 * Index of the standings tab in the home scene's tabs, matching the Standings position in
	 * HomeMenu's icon order.
	 */
	private static final int STANDINGS_TAB = 5;
	/**
	 * Index of the car data button among the standings tab's buttons.
	 */
	private static final int CAR_DATA_BUTTON = 5;

	private HomeScene mS;
	private GameActivity mGA;
	private VertexBufferObjectManager mV;

	private ScrollRectangle mList;
	private EmailItem[] mItems;

	private AnimatedSprite mPanel;
	private Text mSubject, mBody;
	private MaterialButton mAccept, mDecline, mUpgrade, mCarData;

	/**
	 * The opened email, which the Accept and Decline handlers cast to DecisionEmail; those buttons
	 * become visible only when show has stored an unanswered decision email here.
	 */
	private Email mEmail;

	public EmailTab(HomeScene s, GameActivity ga) {
		super("Email Tab");
		mS = s;
		mGA = ga;
		mV = mGA.getVertexBufferObjectManager();

		// The rows are built when the tab is shown, as emails arrive while the home screen is up.
		mItems = new EmailItem[0];
		mList = new ScrollRectangle(mItems, ITEM_HEIGHT, 30, 230, LIST_WIDTH, 900, mV);
		mList.setColor(0, 0, 0);
		attachChild(mList);
		mS.registerTouchArea(mList);

		mPanel = new AnimatedSprite(820, 230, 1070, 790, mV.getAssets().getPanelNinePatch(), mV);
		// The panel back is tinted with the user team's colour, fully opaque through toColor.
		mPanel.getBack().setColor(mGA.getGameModel().getUserTeam().getColor().toColor());
		attachChild(mPanel);

		mSubject = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "", mV);
		mSubject.setTouchable(Touchable.disabled);
		mSubject.setWidth(mPanel.getWidth() - 40);
		mSubject.setWrap(true);
		mPanel.attachChild(mSubject);

		mBody = new Text(0, 0, GameManager.getFont(Fonts.WHITE30_BOLD), "", mV);
		mBody.setTouchable(Touchable.disabled);
		mBody.setWidth(mPanel.getWidth() - 40);
		mBody.setWrap(true);
		mPanel.attachChild(mBody);

		mAccept = new MaterialButton("Accept", 300, 100, mV) {
			@Override
			public void onTouch() {
				((DecisionEmail) mEmail).onPositive();
				((DecisionEmail) mEmail).setActioned(true);
				// Accepting may move the user to another team, so the home screen is built again.
				mGA.setScene(SceneEnum.MANAGE_HOME);
			}
		};
		// The buttons are attached to the tab, not the panel, so the panel's x and y are added to
		// place them 20 inside its bottom left corner.
		mAccept.setPosition(mPanel.getX() + 20, mPanel.getY() + 20);

		mDecline = new MaterialButton("Decline", 300, 100, mV) {
			@Override
			public void onTouch() {
				((DecisionEmail) mEmail).onNegative();
				((DecisionEmail) mEmail).setActioned(true);
				// Showing the same email again hides Accept and Decline, since it is now actioned,
				// while keeping it open.
				show(mEmail);
			}
		};
		mDecline.setPosition(mAccept.getX() + mAccept.getWidth() + 20, mAccept.getY());

		mUpgrade = new MaterialButton("Upgrade", 300, 100, mV) {
			@Override
			public void onTouch() {
				mGA.upgradeToPro();
			}
		};
		// Upgrade and Car Data take Accept's place; show makes each visible only for its own kind
		// of email.
		mUpgrade.setPosition(mAccept.getX(), mAccept.getY());

		mCarData = new MaterialButton("Car Data", 300, 100, mV) {
			@Override
			public void onTouch() {
				mS.setCurrentTab(STANDINGS_TAB);
				// The standings button's onUp is called as if it had been pressed, so the car data
				// view opens in the usual way.
				mS.getStandingsTab().getButtons().get(CAR_DATA_BUTTON).onUp();
			}
		};
		mCarData.setPosition(mAccept.getX(), mAccept.getY());

		// All four buttons start hidden, because nothing is open until show runs.
		for (MaterialButton b : new MaterialButton[] { mAccept, mDecline, mUpgrade, mCarData }) {
			b.setVisible(false);
			mS.registerTouchArea(b);
			attachChild(b);
		}
	}

	@Override
	public void afterTabSet() {
		super.afterTabSet();

		for (EmailItem i : mItems) {
			// The old rows' Open buttons are unregistered first, otherwise their touch areas would
			// stay registered after the rows are replaced.
			mS.unregisterTouchArea(i.mOpen);
		}
		Vector<Email> emails = mGA.getGameModel().getUserTeam().getEmails();
		mItems = new EmailItem[emails.size()];
		for (int i = 0; i < mItems.length; i++) {
			// The index is reversed: with 3 emails, row 0 holds emails.get(2), the last one in the
			// vector.
			mItems[i] = new EmailItem(emails.get(emails.size() - 1 - i));
		}
		mList.setItems(mItems);
	}

	/**
	 * Opens the email in the panel and marks it read; the buttons follow its kind.
	 */
	private void show(Email e) {
		mEmail = e;
		e.setRead(true);

		mSubject.setText(e.getSubject());
		mSubject.setHeight(mSubject.getPrefHeight());
		mSubject.setPosition(20, mPanel.getHeight() - 20, Align.topLeft);
		mBody.setText(e.getBody());
		mBody.setHeight(mBody.getPrefHeight());
		// The subject's height is set to its wrapped text first, so its getY is its bottom edge
		// and the body starts 20 below it.
		mBody.setPosition(20, mSubject.getY() - 20, Align.topLeft);

		boolean decision = e instanceof DecisionEmail && !e.isActioned();
		mAccept.setVisible(decision);
		mDecline.setVisible(decision);
		mUpgrade.setVisible(e instanceof UpgradeEmail);
		mCarData.setVisible(e instanceof CarDevEmail);

		for (EmailItem i : mItems) {
			i.refresh();
		}
		// The home menu's refresh updates the unread count on the email button.
		mS.getHomeMenu().refresh();
	}

	/**
	 * One row: read or unread icon, subject and an Open button. Only the button takes touches, so
	 * a drag anywhere else scrolls the list.
	 */
	class EmailItem extends Entity implements ScrollRectangleItem {

		private Email mE;
		private Sprite mRead, mUnread;
		private MaterialButton mOpen;

		EmailItem(Email e) {
			mE = e;

			// With ITEM_HEIGHT at 110 the back is 740 by 100, which leaves a 10 gap between rows
			// and 20 at the list's side.
			Rectangle back = new Rectangle(0, 0, LIST_WIDTH - 20, getHeight() - 10, mV);
			back.setTouchable(Touchable.disabled);
			back.setColor(Constants.STANDINGS_FOREGROUND);
			attachChild(back);

			mRead = new Sprite(10, 30, 80, 40, GameManager.getTexture(GameManager.CHAT_GREEN), mV);
			mRead.setTouchable(Touchable.disabled);
			attachChild(mRead);
			mUnread = new Sprite(10, 30, 80, 40, GameManager.getTexture(GameManager.CHAT_RED), mV);
			mUnread.setTouchable(Touchable.disabled);
			attachChild(mUnread);

			Text subject = new Text(90, 30, GameManager.getFont(Fonts.WHITE30_BOLD), e.getSubject(), mV);
			subject.setTouchable(Touchable.disabled);
			subject.setEllipsis(true);
			subject.setWidth(470);
			attachChild(subject);

			mOpen = new MaterialButton("Open", 150, 80, mV) {
				@Override
				public void onTouch() {
					show(mE);
				}
			};
			// The button sits 10 inside the back's right edge: 740 - 160 = 580, and its width of
			// 150 ends at 730.
			mOpen.setPosition(back.getWidth() - 160, 10);
			mS.registerTouchArea(mOpen);
			attachChild(mOpen);

			refresh();
		}

		@Override
		public void refresh() {
			// The read and unread icons share a place, so only one of them is visible.
			mRead.setVisible(mE.getRead());
			mUnread.setVisible(!mE.getRead());
		}

		@Override
		public float getHeight() {
			return ITEM_HEIGHT;
		}

		@Override
		public void setItemAlpha(float a) {
			super.setAlpha(a);
		}
	}
}
