/*
 * A tab that builds a SponsorsItemList from the activity's game model and vertex buffer manager,
 * places it at (40, 220), and exposes the list and its signed-this-turn check.
 */
package com.quavolia.racing.ui.home.sponsors;

import com.quavolia.core.ui.Tab;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.GameActivity;

public class SponsorsTab extends Tab {
	private SponsorsItemList mSponsors;
	private HomeScene mS;
	private GameActivity mGA;

	public SponsorsTab(HomeScene s, GameActivity ga) {
		super("Sponsors Tab");

		mS = s;
		mGA = ga;

		mSponsors = new SponsorsItemList(mS, mGA.getGameModel(), mGA.getVertexBufferObjectManager());
		mSponsors.setPosition(40, 220);
		attachChild(mSponsors);
	}

	public SponsorsItemList getSponsorsItemList() {
		return mSponsors;
	}

	public boolean hasSignedThisTurn() {
		return mSponsors.hasSignedThisTurn();
	}
}
