/*
 * One row of the constructors' table. The position label and funding amount are fixed at
 * construction from the row's position. The team name with its coloured copy, points, average
 * position and target are filled by setTeamSeason. The row reports its height and alpha through
 * the background bar so the scroll area can space and fade it.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.Leaderboard;
import com.quavolia.racing.util.CoinUtils;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ConstructorsChampionshipTeam extends Entity implements ScrollRectangleItem {

	private Rectangle mBack;

	private Text mNameText;
	private Text mNameTextBack;
	private Text mPosText;
	private RightAlignedText mPointsText;
	private RightAlignedText mAvgPosText;
	private RightAlignedText mTargetText;
	private RightAlignedText mFundingText;

	private final float textY;

	public ConstructorsChampionshipTeam(GameModel gm, int position, VertexBufferObjectManager vbo) {
		mBack = new Rectangle(-4, 8, 867, Leaderboard.DRIVER_HEIGHT - 4, vbo);
		attachChild(mBack);

		this.textY = mBack.getY() + mBack.getHeight() / 2;
		mPosText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), RacingUtils.getPosText(position), vbo);
		mPosText.setPosition(0, this.textY, 8);
		attachChild(mPosText);

		mNameTextBack = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		attachChild(mNameTextBack);
		mNameTextBack.setPosition(124, this.textY - 4, 8);

		mNameText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		mNameText.setPosition(120, this.textY, 8);
		attachChild(mNameText);

		mPointsText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		attachChild(mPointsText);

		mAvgPosText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		attachChild(mAvgPosText);

		mTargetText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		attachChild(mTargetText);

		// Funding comes from CoinUtils using this row's position and the team count; it is set
		// only here, and it is drawn at half alpha.
		mFundingText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "" + CoinUtils.getFunding(position, gm.getTeams().length), vbo);
		mFundingText.setAlpha(0.5f);
		attachChild(mFundingText);
	}

	public void setTeamSeason(TeamSeason t, int numDrivers) {
		mNameText.setText(t.getTeam().getName());
		mNameTextBack.setText(t.getTeam().getName());
		mNameTextBack.setColor(t.getTeam().getColor().toColor());
		mPointsText.setText(String.valueOf(t.getPoints()));
		// The average is total positions / (numDrivers * 2), rounded to one decimal: 30 over 4
		// gives 3.75, which rounds to 3.8; a zero count gives 0 and avoids dividing by zero.
		float avgPosFloat = numDrivers == 0 ? 0 : Math.round((float) (t.getTotalPositions()) / (numDrivers * 2) * 10) / 10f;

		mAvgPosText.setText(avgPosFloat + "");
		mTargetText.setText(RacingUtils.getPosText(t.getSeasonTarget()));
		mPointsText.setPositionAndResize(500, this.textY, 16);
		mAvgPosText.setPositionAndResize(640, this.textY, 16);
		mTargetText.setPositionAndResize(770, this.textY, 16);
		mFundingText.setPositionAndResize(850, this.textY, 16);

		// The row is highlighted when the team's first driver season is flagged as the user's
		// team.
		if (t.getDriverSeason1().isUserTeam()) {
			mBack.setColor(0.5882353f, 0.5882353f, 0f);
		} else {
			mBack.setColor(Constants.STANDINGS_FOREGROUND);
		}
	}

	/**
	 * The height is the bar height plus 5, cut to a whole number, which sets the spacing between
	 * rows.
	 */
	@Override
	public float getHeight() {
		return (int) (mBack.getHeight() + 5);
	}

	/**
	 * Fades the background and text cells; mNameTextBack is set twice.
	 */
	@Override
	public void setItemAlpha(float alpha) {
		mNameText.setAlpha(alpha);
		mPosText.setAlpha(alpha);
		mNameTextBack.setAlpha(alpha);
		mNameTextBack.setAlpha(alpha);
		mPointsText.setAlpha(alpha);
		mAvgPosText.setAlpha(alpha);
		mTargetText.setAlpha(alpha);
		mBack.setAlpha(alpha);
	}

	/**
	 * The row's alpha is read back from the background bar.
	 */
	@Override
	public float getAlpha() {
		return mBack.getAlpha();
	}

}
