/*
 * Draws one row of a driver standings table: a background bar, a position label, a driver circle,
 * the driver's name, the team and right-aligned points, all centred on the bar's vertical middle.
 * The constructor fixes each element's x position and the position label. setDriverSeason then
 * fills in the rest from one DriverSeason and colours the bar. setItemAlpha and getAlpha let a
 * scroll container fade the row as one unit.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.racing.gamemodel.DriverSeason;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.race.DriverCircle;
import com.quavolia.racing.ui.race.Leaderboard;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverChampionshipDriver extends Entity implements ScrollRectangleItem {
	
	private Rectangle mBack;
	
	private DriverCircle mRaceDriverCircle;
	
	private Text mPosText;
	private Text mNumText;
	private Text mTeamText;
	private Text mNameText;
	private RightAlignedText mPointsText;
	
	private final float textY;
	private GameModel mGM;
	
	public DriverChampionshipDriver(GameModel gm, int num, VertexBufferObjectManager vBOM) {
		super();
		mGM = gm;
		// The bar is 4 less than Leaderboard.DRIVER_HEIGHT tall and starts at y 8, so the rows
		// leave a gap between each other.
		mBack = new Rectangle(-4,8,840,Leaderboard.DRIVER_HEIGHT-4,vBOM);
		attachChild(mBack);
		
		// textY is 8 + (Leaderboard.DRIVER_HEIGHT-4)/2, the bar's middle. Every text in the row
		// uses it as its anchor line.
		textY = mBack.getY()+mBack.getHeight()/2;
		
		// Third argument of setPosition is the anchor: 8 = centre left
		mPosText = new Text(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),RacingUtils.getPosText(num),vBOM);
		// The position label comes from the row number and never changes. The caller must pass
		// standings in sorted order so that row i shows the i-th driver.
		mPosText.setPosition(0,textY,8);
		attachChild(mPosText);

		// The number text is kept updated but not attached
		mNumText = new Text(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"X",vBOM);
		mNumText.setPosition(60,textY,8);

		mNameText = new Text(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"X",vBOM);
		mNameText.setPosition(170,textY,8);
		attachChild(mNameText);
		
		mTeamText = new Text(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"X",vBOM);
		mTeamText.setPosition(450,textY,8);
		attachChild(mTeamText);
		
		mPointsText = new RightAlignedText(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"X",vBOM);
		attachChild(mPointsText);
		
		mRaceDriverCircle = new DriverCircle(mGM,DriverCircle.STATIC,vBOM);
		mRaceDriverCircle.setPosition(120,30);
		mRaceDriverCircle.setScale(0.7f);
		attachChild(mRaceDriverCircle);
	}
	
	public void setDriverSeason(DriverSeason driverSeason) {
		mRaceDriverCircle.setDriver(driverSeason.getDriver(),driverSeason.getTeam());
		mNumText.setText(String.valueOf(driverSeason.getDriver().getNumber()));
		mTeamText.setText(driverSeason.getTeam().getName());
		mNameText.setText(driverSeason.getDriver().getName());
		mPointsText.setText(String.valueOf(driverSeason.getPoints()));
		// This runs after setText so the new string is placed against x 830, whatever its digit
		// count.
		mPointsText.setPositionAndResize(830,textY,16);
		// Highlight the user's team
		if (driverSeason.isUserTeam())
			mBack.setColor(0.5882353f,0.5882353f,0);
		else
			mBack.setColor(Constants.STANDINGS_FOREGROUND);
	}
	
	public float getHeight() {
		// The int cast drops any fraction before the value goes back as a float. The 5 px is the
		// spacing the scroll container sees between rows.
		return (int)(mBack.getHeight()+5);
	}

	@Override
	public void setItemAlpha(float a) {
		// The number text is faded too, although it is not attached.
		mBack.setAlpha(a);
		mPosText.setAlpha(a);
		mRaceDriverCircle.setAlpha(a);
		mNumText.setAlpha(a);
		mTeamText.setAlpha(a);
		mNameText.setAlpha(a);
		mPointsText.setAlpha(a);
	}

	@Override
	public float getAlpha() {
		// The bar's alpha stands for the whole row's alpha.
		return mBack.getAlpha();
	}
	
}
