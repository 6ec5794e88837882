/*
 * Builds a scrollable list with one row per sponsor in the game model and puts two caption texts
 * above it. It passes refresh and signed-this-turn queries on to every row. Rows are created in
 * model order and numbered from 1. They are handed to a ScrollRectangle, which is registered with
 * the scene as a touch area so the list can take touch input.
 */
package com.quavolia.racing.ui.home.sponsors;

import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SponsorsItemList extends Entity {
	private HomeScene mS;
	private GameModel mGM;
	private ScrollRectangle mScrollBack;

	private SponsorItem[] mItems;

	private Text mStarText;
	private Text mStarText2;

	public SponsorsItemList(HomeScene s, GameModel gm, VertexBufferObjectManager vbo) {

		mS = s;
		mGM = gm;

		mItems = new SponsorItem[mGM.getSponsors().length];
		int i = 0;
		for (i = 0; i < mItems.length; i++) {
			// Each row receives this list, the scene, the model and a 1-based index, so the first
			// sponsor is item 1.
			mItems[i] = new SponsorItem(this, mS, mGM, mGM.getSponsors()[i], i + 1, vbo);
		}

		// The scroll area starts at x 110 and is 1840 wide, and both values feed the second
		// caption's position below.
		mScrollBack = new ScrollRectangle(mItems, 110, 0, 160, 1840, 780, vbo);
		mScrollBack.setColor(0, 0, 0);
		attachChild(mScrollBack);

		mStarText = new Text(mScrollBack.getX(), 20, GameManager.getFont(Fonts.WHITE30_BOLD), "You may only pick one sponsor for next Season and you cannot\nchange your mind.  Wait too long to hit objectives and a Sponsor\nmay sign with another team.", vbo);
		attachChild(mStarText);

		mStarText2 = new Text(0, 0, GameManager.getFont(Fonts.WHITE30_BOLD), "* Your current sponsor will exclusively offer\nyou lower objectives for next season", vbo);
		// The caption ends 575 px before the scroll area's right edge: 110 + 1840 - 600 + 25 puts
		// its x at 1375, and it sits just below the first caption.
		mStarText2.setPositionAndResize(mScrollBack.getX() + mScrollBack.getWidth() - 600 + 25, mStarText.getY() + mStarText.getHeight(), 10);
		attachChild(mStarText2);

		// Without this registration the scene would not route touches to the scroll area.
		mS.registerTouchArea(mScrollBack);
	}

	@Override
	public void refresh() {
		for (SponsorItem i : mItems) {
			i.refresh();
		}
	}

	/**
	 * Checks every row without stopping early and returns true if any row signed this turn; an
	 * empty sponsor list yields false.
	 */
	public boolean hasSignedThisTurn() {
		boolean signedThisTurn = false;
		for (SponsorItem i : mItems) {
			if (i.hasSignedThisTurn()) {
				signedThisTurn = true;
			}
		}
		return signedThisTurn;

	}
}
