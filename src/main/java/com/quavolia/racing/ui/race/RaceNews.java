/*
 * Shows a rolling list of recent race events, each row holding a lap label, a small driver circle
 * and a message. Rows are built blank and stacked so that row 0 sits highest. addNews pushes every
 * entry one row along and writes the new event into row 0, so the oldest entry falls off the end.
 */
package com.quavolia.racing.ui.race;

import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RaceNews extends Entity {
	/**
	 * The array always has 4 slots, but rows are built only for the first size of them.
	 */
	private RaceNewsItem[] mItems;
	private int mSize;
	private RaceScene mRS;
	private RaceModel mRM;

	public RaceNews(RaceScene s, RaceModel rm, int size) {
		VertexBufferObjectManager v = rm.getGameModel().getGameActivity().getVertexBufferObjectManager();
		mSize = size;
		mRS = s;
		mRM = rm;
		mItems = new RaceNewsItem[4];
		for (int i = 0; i < mSize; ++i) {
			mItems[i] = new RaceNewsItem(mRM.getGameModel(), v);
			// With size 4 and row height H, row 0 sits at 3H+10 and row 3 at 10.
			mItems[i].setPosition(4, (mSize - 1 - i) * Leaderboard.DRIVER_HEIGHT + 10);
			mItems[i].setNews("", null, "");
			attachChild(mItems[i]);
		}
	}
	
	public void addNews(int laps, RaceDriver rd, String news) {
		// shift every item down one slot, then put the new entry on top
		for (int i = mItems.length-2; i>=0; --i) {
			// Runs backwards so each row copies its neighbour before that neighbour is
			// overwritten; only the displayed strings and the driver reference move.
			mItems[i+1].setNews(mItems[i].getLapsText(), mItems[i].getRaceDriver(), mItems[i].getNewsText());
		}
		// The lap label is "L" plus the lap number, so lap 12 shows L12.
		mItems[0].setNews("L" + laps, rd, news);
	}

	public class RaceNewsItem extends Entity {
		private Rectangle mBack;
		private Text mLapsText, mNewsText;
		private DriverCircle mRaceDriverEntities;
		private RaceDriver mRD;
		
		public RaceNewsItem(GameModel game, VertexBufferObjectManager v) {
			mBack = new Rectangle(-4, 8, 380, Leaderboard.DRIVER_HEIGHT-4, v);
			mBack.setColor(0.47058824f, 0.47058824f, 0.47058824f);
			attachChild(mBack);
			
			mLapsText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", v);
			mLapsText.setPositionAndResize(0, mBack.getY() + mBack.getHeight()/2, 8);
			mLapsText.setColor(0.8f, 0.8f, 0.8f);
			attachChild(mLapsText);
			
			mNewsText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", v);
			// The message starts at x 135, to the right of the driver circle at x 95 scaled to
			// 0.6.
			mNewsText.setPositionAndResize(135, mBack.getY() + mBack.getHeight()/2, 8);
			attachChild(mNewsText);
			
			mRaceDriverEntities = new DriverCircle(game, DriverCircle.RACE_BOX, v);
			mRaceDriverEntities.setPosition(95, 31);
			mRaceDriverEntities.setScale(0.6f);
			attachChild(mRaceDriverEntities);
		}
		
		public void setNews(String lapsText, RaceDriver rd, String newsText) {
			mRD = rd;
			mLapsText.setText(lapsText);
			mNewsText.setText(newsText);
			// A null driver hides the circle, as in the blank rows built by the constructor.
			if (rd != null) {
				mRaceDriverEntities.setVisible(true);
				mRaceDriverEntities.setDriver(rd.getDriver(), rd.isRetired());
			} else {
				mRaceDriverEntities.setVisible(false);
			}
		}

		public String getLapsText() {
			// Returns the displayed string, which addNews copies from row to row.
			return mLapsText.getText().toString();
		}

		public String getNewsText() {
			return mNewsText.getText().toString();
		}

		public RaceDriver getRaceDriver() {
			return mRD;
		}
	}
}
