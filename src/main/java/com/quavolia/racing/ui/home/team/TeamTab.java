/*
 * Builds a panel with two pages, negotiations and sponsors, plus two buttons that switch between
 * them. Each page sits inside its own container entity. Both containers start parked off-screen,
 * and setCurrentTab attaches only the chosen one at the origin. The two buttons receive the same
 * two-button list through setButtons, and both onUp handlers go through setCurrentTab.
 * Construction ends by showing the negotiations page.
 */
package com.quavolia.racing.ui.home.team;

import com.quavolia.core.ui.Tab;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.sponsors.SponsorsTab;
import com.quavolia.racing.ui.home.team.hire.NegotiationsTab;
import com.quavolia.racing.ui.menu.GameButton;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TeamTab extends Tab {

	private Entity mNegTab, mSponsorTab;
	private NegotiationsTab mNT;
	private SponsorsTab mST;
	private Entity mCurrentTab;
	private GameButton mNegButton, mSponsorButton;
	private HomeScene mS;
	private GameActivity mGA;

	public TeamTab(HomeScene s, GameActivity ga) {
		super("Team Tab");
		mS = s;
		mGA = ga;

		// Create tabs
		mNegTab = new Entity();
		// Both containers begin far off-screen at x=4000. Neither page shows until setCurrentTab
		// moves one to the origin.
		mNegTab.setPosition(4000.0F, 0);
		mSponsorTab = new Entity();
		mSponsorTab.setPosition(4000.0F, 0);

		// Create NegotiationsTab
		mNT = new NegotiationsTab(s, ga);
		mNegTab.attachChild(mNT);

		// Create SponsorsTab
		mST = new SponsorsTab(s, ga);
		mSponsorTab.attachChild(mST);

		// Create the top buttons
		VertexBufferObjectManager vbom = ga.getGameModel().getGameActivity().getVertexBufferObjectManager();
		mNegButton = new GameButton(0, 0, GameManager.getTexture(GameManager.NEG_BUTTON), vbom) {
			@Override
			public void onUp() {
				setCurrentTab(mNegTab, this);
			}

		};
		mSponsorButton = new GameButton(0, 0, GameManager.getTexture(GameManager.SPONSORS), vbom) {
			@Override
			public void onUp() {
				setCurrentTab(mSponsorTab, this);
			}
		};

		// Positioning buttons within their containers

		mNegButton.getIcon().setWidth(140);
		mNegButton.getIcon().setHeight(140);
		mNegButton.setWidth(140);
		mNegButton.setHeight(140);
		mSponsorButton.getIcon().setWidth(140);
		mSponsorButton.getIcon().setHeight(140);
		mSponsorButton.setWidth(140);
		mSponsorButton.setHeight(140);

		// The 140-wide buttons sit side by side with a 10 px gap: the first ends at 980 + 140 =
		// 1120, and the second starts at 1130.
		mNegButton.setPosition(980, 210.0F);
		mSponsorButton.setPosition(1130, 210.0F);

		// Registering on the scene is what lets AndEngine route touches to these buttons.
		// Attaching them alone would only draw them.
		mS.registerTouchArea(mNegButton);
		mS.registerTouchArea(mSponsorButton);
		attachChild(mNegButton);
		attachChild(mSponsorButton);
		ArrayList<GameButton> buttons = new ArrayList<GameButton>();
		buttons.add(mNegButton);
		buttons.add(mSponsorButton);
		mNegButton.setButtons(buttons);
		mSponsorButton.setButtons(buttons);

		// Add tabs
		setCurrentTab(mNegTab, mNegButton);
	}

	public Entity getSponsorsEntity() {
		return mSponsorTab;
	}

	public GameButton getSponsorsButton() {
		return mSponsorButton;
	}

	public GameButton getNegotiationsButton() {
		return mNegButton;
	}

	/**
	 * On the first call mCurrentTab is null, so equals is false and nothing is detached. Pressing
	 * the button of the page already shown returns early, leaving the selection and the attachment
	 * unchanged.
	 */
	public void setCurrentTab(Entity t, GameButton gb) {
		if (t.equals(mCurrentTab))
			return;
		gb.setSelected(true);

		if (mCurrentTab != null) {
			mCurrentTab.setPosition(4000.0F, 0);
			detachChild(mCurrentTab);
		}
		attachChild(t);
		mCurrentTab = t;

		mCurrentTab.setPosition(0, 0);

	}

	public Entity getNegotiationsEntity() {
		return mNegTab;
	}

	public NegotiationsTab getNegotiationsTab() {
		return mNT;
	}

	public SponsorsTab getSponsorsTab() {
		return mST;
	}

}
