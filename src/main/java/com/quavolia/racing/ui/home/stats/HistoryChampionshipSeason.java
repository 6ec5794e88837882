/*
 * Draws one row of the season history: the year, the winning constructor's name over a
 * team-coloured shadow copy with its points, and the winning driver's circle, name and points. The
 * constructor places every element on the bar's middle line. setSeason picks both winners by
 * sorting that season's team and driver standings and taking the first entry. For a season still
 * running it shows dashes instead. setItemAlpha and getAlpha let the scroll container fade the
 * row.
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

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HistoryChampionshipSeason extends Entity implements ScrollRectangleItem {
	
	private Rectangle mBack;
	
	private Text mWinningCText;
	private Text mWinningCTextBack;
	private Text mSeasonText;
	private Text mWinningDText;
	private DriverCircle mDriverEntity;
	private RightAlignedText mWinningDPointsText;
	private RightAlignedText mWinningCPointsText;
	
	private final float textY;
	private GameModel mGM;
	
	public HistoryChampionshipSeason(GameModel gm, int num, VertexBufferObjectManager vBOM) {
		super();
		mGM = gm;
		// Unlike the driver row, the colour is set once here and never changes.
		mBack = new Rectangle(6,8,1690,Leaderboard.DRIVER_HEIGHT-4,vBOM);
		mBack.setColor(Constants.STANDINGS_FOREGROUND);
		attachChild(mBack);
		
		// textY is the bar's vertical middle, 8 + (Leaderboard.DRIVER_HEIGHT-4)/2.
		textY = mBack.getY()+mBack.getHeight()/2;
		
		// Third argument of setPosition is the anchor: 8 = centre left
		mSeasonText = new Text(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"       ",vBOM);
		mSeasonText.setPosition(10,textY,8);
		attachChild(mSeasonText);
		
		// Offset copy of the constructor name drawn in the team colour as a shadow
		mWinningCTextBack = new Text(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"                         ",vBOM);
		// The shadow sits 4 px right and 4 px lower in y than the main name at (220, textY). It is
		// attached first, so it is drawn beneath.
		mWinningCTextBack.setPosition(224,textY-4,8);
		attachChild(mWinningCTextBack);
		
		mWinningCText = new Text(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"                         ",vBOM);
		mWinningCText.setPosition(220,textY,8);
		attachChild(mWinningCText);
		
		mWinningCPointsText = new RightAlignedText(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"                           ",vBOM);
		attachChild(mWinningCPointsText);
		
		mWinningDText = new Text(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"                           ",vBOM);
		mWinningDText.setPosition(970,textY,8);
		attachChild(mWinningDText);
		
		mWinningDPointsText = new RightAlignedText(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"                            ",vBOM);
		attachChild(mWinningDPointsText);
		
		mDriverEntity = new DriverCircle(mGM,DriverCircle.STATIC,vBOM);
		// The circle sits between the constructor points at x 810 and the driver name at x 970.
		mDriverEntity.setPosition(920,30);
		mDriverEntity.setScale(0.7f);
		attachChild(mDriverEntity);
		
	}
	
	/**
	 * i is a zero-based season index. The year shown is the set's base year plus i.
	 */
	public void setSeason(GameModel gm, int i) {
		
		// A season still in progress shows no winners
		boolean thisSeason = (gm.getSeason() == i+1 && !gm.isSeasonOver());
		
		mSeasonText.setText(""+(gm.getSeasonSet().getYear()+i));
				
		ArrayList<TeamSeason> teamHistories = RacingUtils.getTeamSeasons(gm, i);
		Collections.sort(teamHistories);
		// The first entry after the natural-order sort counts as the winner. An empty list would
		// make get(0) throw.
		TeamSeason winningTeamSeason = teamHistories.get(0);
		mWinningCText.setText(thisSeason?"-":winningTeamSeason.getTeam().getName());
		// The shadow is emptied so that only the dash shows, although its colour is still taken
		// from the leading team.
		mWinningCTextBack.setText(thisSeason?"":winningTeamSeason.getTeam().getName());
		mWinningCTextBack.setColor(winningTeamSeason.getTeam().getColor().toColor());
		mWinningCPointsText.setText(thisSeason?"-":""+winningTeamSeason.getPoints());
		
	    ArrayList<DriverSeason> driverStandings = mGM.getSeasonHistories(i);
	    Collections.sort(driverStandings);

    	DriverSeason winningDriverSeason = driverStandings.get(0);

		mDriverEntity.setDriver(winningDriverSeason.getDriver(), winningDriverSeason.getTeam());
		// The circle still gets the leading driver but stays hidden while the season runs.
		mDriverEntity.setVisible(!thisSeason);
		mWinningDText.setText(thisSeason?"-":winningDriverSeason.getDriver().getName());
		mWinningDPointsText.setText(thisSeason?"-":""+winningDriverSeason.getPoints());
		
		// This positioning follows the setText calls so that right-aligned placement uses the new
		// strings.
		mWinningCPointsText.setPositionAndResize(810,textY,16);
		mWinningDPointsText.setPositionAndResize(1450,textY,16);
		
	}

	@Override
	public float getAlpha() {
		return mBack.getAlpha();
	}
	
	public float getHeight() {
		// The height matches DriverChampionshipDriver.getHeight, so both lists use the same row
		// pitch.
		return (int)(mBack.getHeight()+5);
	}

	@Override
	public void setItemAlpha(float a) {
		mBack.setAlpha(a);
		mSeasonText.setAlpha(a);
		mWinningCText.setAlpha(a);
		mWinningCTextBack.setAlpha(a);
		mWinningCTextBack.setAlpha(a);
		mWinningCPointsText.setAlpha(a);
		mDriverEntity.setAlpha(a);
		mWinningDText.setAlpha(a);
		mWinningDPointsText.setAlpha(a);
		
	}
	
}
