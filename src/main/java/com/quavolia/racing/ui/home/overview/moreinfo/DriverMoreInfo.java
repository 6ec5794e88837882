/*
 * Builds a panel listing a driver's career season by season: a title, column headers, a totals
 * line, and one row per game season inside a scroll region. The rows are made once in the
 * constructor and handed to a ScrollRectangle, which is also the registered touch area. setDriver
 * refills the rows with the driver's seasons, newest first, blanks the rest and writes career
 * totals. Non-pro users get an upgrade prompt attached to the scroll region.
 */
package com.quavolia.racing.ui.home.overview.moreinfo;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverSeason;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.UpgradeEmpty;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverMoreInfo extends Entity {

	public static int DRIVER_HEIGHT = 48;

	public static int SCROLL_LOW = 96;
	/**
	 * Evaluates to 96 + 500 - 100 - 48 = 448.
	 */
	public static int SCROLL_HIGH = SCROLL_LOW + 500 - 100 - DRIVER_HEIGHT;

	private Scene mS;
	private GameModel mGM;
	private DriverMoreInfoDriver mItems[];

	private VertexBufferObjectManager mV;

	private Rectangle mBack;

	private Text mTotals;

	private ScrollRectangle mScrollBack;

	public DriverMoreInfo(Scene s, GameModel gm) {

		this.mS = s;
		this.mGM = gm;

		// The row count is fixed here from the game's season count at construction, and the array
		// is never resized later.
		mItems = new DriverMoreInfoDriver[mGM.getSeason()];

		this.mV = mGM.getGameActivity().getVertexBufferObjectManager();

		// The background is 1090 by 652, starting 96 below the origin, so the panel height set
		// below is 556.
		mBack = new Rectangle(-7, -DRIVER_HEIGHT * 2, 1090, 700 - DRIVER_HEIGHT, mV);
		mBack.setColor(Constants.STANDINGS_BACKGROUND);
		attachChild(mBack);

		setSize(mBack.getWidth(), mBack.getHeight() + mBack.getY());

		attachChild(new Text(10, getHeight() - 40, GameManager.getFont(Fonts.TABLE_FONT), "DRIVER HISTORY", mV));

		// Column headers sit two row heights plus 8 below the panel's top.
		float siy = getHeight() - (DRIVER_HEIGHT * 2) - 8;

		Text season = new Text(10, siy, GameManager.getFont(Fonts.TABLE_FONT), "SEASON", mV);
		season.setAlpha(.75f);
		attachChild(season);

		Text team = new Text(180, siy, GameManager.getFont(Fonts.TABLE_FONT), "TEAM", mV);
		team.setAlpha(.75f);
		attachChild(team);

		RightAlignedText poles = new RightAlignedText(620, siy, GameManager.getFont(Fonts.TABLE_FONT), "POLES", mV);
		poles.setAlpha(.75f);
		attachChild(poles);

		RightAlignedText wins = new RightAlignedText(760, siy, GameManager.getFont(Fonts.TABLE_FONT), "WINS", mV);
		wins.setAlpha(.75f);
		attachChild(wins);

		RightAlignedText pts = new RightAlignedText(860, siy, GameManager.getFont(Fonts.TABLE_FONT), "PTS", mV);
		pts.setAlpha(.75f);
		attachChild(pts);

		RightAlignedText pos = new RightAlignedText(990, siy, GameManager.getFont(Fonts.TABLE_FONT), "POS", mV);
		pos.setAlpha(.75f);
		attachChild(pos);

		// AndEngine sizes a Text's glyph buffer from its first string, so the blank string
		// reserves room for the totals set later.
		mTotals = new Text(10, -(DRIVER_HEIGHT * 2) + 8, GameManager.getFont(Fonts.TABLE_FONT), "                                                                            ", mV);
		mTotals.setAlpha(.75f);
		attachChild(mTotals);

		int i = 0;
		while (i < mItems.length) {

			mItems[i] = new DriverMoreInfoDriver(this, mGM, i + 1, mV);
			// Rows are not touchable, so touches go to the scroll rectangle registered below.
			mItems[i].setTouchable(Touchable.disabled);
			i++;
		}
		
		// TOUCH REGION	
		mScrollBack = new ScrollRectangle(mItems, 120, 0, -10, mBack.getWidth(), mBack.getHeight(), mV);
		mScrollBack.setColor(0, 0, 0);
		// Alpha 0 lets this rectangle take touches without covering the rows.
		mScrollBack.setAlpha(0f);
		
		attachChild(mScrollBack);
		
		mS.registerTouchArea(mScrollBack);
		
		if (!mGM.getGameActivity().isPro()) {
			Entity upgradeE = new Entity();
			mScrollBack.attachChild(upgradeE);

			UpgradeEmpty upgrade = new UpgradeEmpty(mGM.getGameActivity(), "See full career statistics for each and much more!", (mBack.getWidth() / 2), (mBack.getHeight() / 2) - 80, mV, true);
			mS.registerTouchArea(upgrade);

			upgradeE.attachChild(upgrade);
		}
	}

	@Override
	public float getWidth() {
		return mBack.getWidth();
	}

	public Text getTotalsText() {
		return mTotals;
	}

	public void setDriver(Driver d) {

		ArrayList<DriverSeason> list = d.getDriverSeasons();

		for (int i = 0; i < mItems.length; i++) {

			if (i < list.size()) {

				// Reads the season list from its end, so row 0 shows the most recent season.
				DriverSeason ds = list.get(list.size() - 1 - i);
				mItems[i].setDriverSeason(d, ds);
				// The totals are rewritten with the same text on each filled row. If the driver
				// has no seasons, the previous driver's totals stay.
				getTotalsText().setText("RACES: " + d.getTotalRaces() + "    WINS: " + d.getTotalWins() + "    CHAMPIONSHIPS: " + d.getTotalChampionships());
				mItems[i].setAlpha(1);

				// The row filled last, which holds the earliest season in the list, gets an
				// asterisk on its position, and only for pro users.
				if (i == list.size() - 1) {
					if (mGM.getGameActivity().isPro()) {
						mItems[i].setInProgress();
					}
				}

			} else {

				// Passing null hides the bar and empties every text on rows beyond the driver's
				// seasons.
				mItems[i].setDriverSeason(null, null);

			}
			
			// Only rows 0 to 8, nine in all, are shown and the rest are hidden.
			if (i <= 8) {
				mItems[i].setVisible(true);
			} else {
				mItems[i].setVisible(false);
			}

		}

	}

}
