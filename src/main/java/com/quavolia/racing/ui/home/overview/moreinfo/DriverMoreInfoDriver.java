/*
 * Draws one row of the driver history table: a grey bar with season year, team name (over a
 * team-coloured copy), poles, wins, points and final position. setDriverSeason fills the row from
 * one season or clears it when given null, showing real figures only for pro users and "?"
 * otherwise. setInProgress marks the position, and setItemAlpha and getHeight serve the scroll
 * list that holds the rows.
 */
package com.quavolia.racing.ui.home.overview.moreinfo;

import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverSeason;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.race.DriverCircle;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.Leaderboard;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverMoreInfoDriver extends Entity implements ScrollRectangleItem {
	private Rectangle mBack;

	private Text mSeasonText;
	private Text mTeamText;
	private Text mTeamTextBack;

	private Text mWinsText;
	private Text mPolesText;

	private Text mPtsText;

	private Text mPosText;

	private DriverCircle mRaceDriverEntities;

	private DriverMoreInfo mDMI;

	private GameModel mGM;

	public DriverMoreInfoDriver(DriverMoreInfo dmi, GameModel gm, int lastSeason, VertexBufferObjectManager v) {

		this.mDMI = dmi;
		this.mGM = gm;

		// The bar height follows the race leaderboard's row height less 4.
		mBack = new Rectangle(6, -6, 1000, Leaderboard.DRIVER_HEIGHT - 4, v);
		mBack.setColor(0.39215687f, 0.39215687f, 0.39215687f);
		attachChild(mBack);

		// Blank initial strings reserve glyph capacity for the values set later.
		mSeasonText = new Text(10, 0, GameManager.getFont(Fonts.TABLE_FONT), "    ", v);
		attachChild(mSeasonText);

		// This copy is offset 4 right and 4 down and attached before the main team text, so it
		// shows as a team-coloured shadow behind it.
		mTeamTextBack = new Text(184, -4, GameManager.getFont(Fonts.TABLE_FONT), "                        ", v);
		attachChild(mTeamTextBack);

		mTeamText = new Text(180, 0, GameManager.getFont(Fonts.TABLE_FONT), "                        ", v);
		attachChild(mTeamText);

		mPolesText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                        ", v);
		attachChild(mPolesText);

		mWinsText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                        ", v);
		attachChild(mWinsText);

		mPtsText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                        ", v);
		attachChild(mPtsText);

		mPosText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                        ", v);
		attachChild(mPosText);

	}

	public void setDriverSeason(Driver d, DriverSeason s) {

		// A null driver hides the bar and blanks the texts. A non-null driver needs a non-null
		// season, because s is read directly.
		mBack.setVisible(d != null);

		// The year is the game's season year minus the seasons elapsed since s. Example: with year
		// Y at season 10, a season-7 row shows Y-3.
		int year = (d == null) ? 0 : mGM.getSeasonYear() - (mGM.getSeason() - s.getSeason());
		mSeasonText.setText((d == null) ? "" : year + "");

		if (mGM.getGameActivity().isPro()) {

			mTeamTextBack.setText((d == null) ? "" : s.getTeam().getName());
			if (d != null) {
				mTeamTextBack.setColor(s.getTeam().getColor().toColor());
			}
			mTeamText.setText((d == null) ? "" : s.getTeam().getName());

			mWinsText.setText((d == null) ? "" : s.getWins() + "");
			mPolesText.setText((d == null) ? "" : s.getPoles() + "");
			mPtsText.setText((d == null) ? "" : s.getPoints() + "");

			if (d != null) {

				// Position is the 1-based index of this driver in the sorted histories for index
				// season-1. If the driver is not found, the previous position text stays.
				ArrayList<DriverSeason> last = mGM.getSeasonHistories(s.getSeason() - 1);
				Collections.sort(last);
				for (int i = 0; i < last.size(); i++) {
					if (last.get(i).getDriver().equals(d)) {
						mPosText.setText(RacingUtils.getPosText(i + 1));
					}
				}
			} else {
				mPosText.setText("");
			}
		} else {
			// Non-pro users see "?" for each figure on a filled row and nothing on an empty one.
			mTeamTextBack.setText("");
			mTeamText.setText((d == null) ? "" : "?");
			mWinsText.setText((d == null) ? "" : "?");
			mPolesText.setText((d == null) ? "" : "?");
			mPtsText.setText((d == null) ? "" : "?");
			mPosText.setText((d == null) ? "" : "?");
		}

		// Positions are reapplied after the text changes, with x values just left of the header
		// columns at 620, 760, 860 and 990.
		mPolesText.setPositionAndResize(615, 0, 20);
		mWinsText.setPositionAndResize(755, 0, 20);
		mPtsText.setPositionAndResize(855, 0, 20);
		mPosText.setPositionAndResize(980, 0, 20);
	}

	public void setInProgress() {
		// Appends to the current text, so it must follow setDriverSeason. Calling it twice gives
		// two asterisks.
		mPosText.setText(mPosText.getText() + "*");
	}

	@Override
	public float getHeight() {
		// Rows are spaced by the bar height plus 5, truncated to a whole number.
		return (int)(mBack.getHeight() + 5);
	}

	@Override
	public void setItemAlpha(float alpha) {
		
		// Fades the bar and every text together, so a scrolled row fades as one unit.
		mBack.setAlpha(alpha);
		mSeasonText.setAlpha(alpha);
		mTeamTextBack.setAlpha(alpha);
		mTeamTextBack.setAlpha(alpha);
		mTeamText.setAlpha(alpha);
		mWinsText.setAlpha(alpha);
		mPolesText.setAlpha(alpha);
		mPtsText.setAlpha(alpha);
		mPosText.setAlpha(alpha);
		
	}
}
