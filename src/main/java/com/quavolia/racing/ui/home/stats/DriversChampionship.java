/*
 * Shows the drivers' championship table. The constructor builds the background and column headers,
 * creates one DriverChampionshipDriver row per driver in the model, and hands the rows to an
 * invisible ScrollRectangle that is registered with the scene for touches. setSeason fills the
 * same rows from any season's standings. The constructor calls it for the most recent season.
 */
package com.quavolia.racing.ui.home.stats;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.gamemodel.DriverSeason;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriversChampionship extends Entity {
	
	private Rectangle mBack;
	public static int DRIVER_HEIGHT = 48;
	public static int SCROLL_LOW = 96;
	/**
	 * Works out as 96+500-100-48 = 448.
	 */
	public static int SCROLL_HIGH = SCROLL_LOW+500-100-DRIVER_HEIGHT;
	private Scene mS;
	
	private ScrollRectangle mScrollBack;
	private GameModel mGM;
	
	public DriversChampionship(Scene s, GameModel gm) {
		super();
		mS = s;
		mGM = gm;
		// The row count comes from the driver count. setSeason reads one standing per row, so each
		// season's history needs at least that many entries.
		mItems = new DriverChampionshipDriver[mGM.getDrivers().length];
		VertexBufferObjectManager vBOM = mGM.getGameActivity().getVertexBufferObjectManager();
		// The background starts two row heights below the origin, at y -96, and is 700-48 = 652
		// tall.
		mBack = new Rectangle(-7,-DRIVER_HEIGHT*2,870,700-DRIVER_HEIGHT,vBOM);
		mBack.setColor(Constants.STANDINGS_BACKGROUND);
		attachChild(mBack);
		
		// y is -7+652-20 = 625. The title sits at 625-48-60 = 517, and the column headers sit 68
		// lower, at 449.
		float y = mBack.getX()+mBack.getHeight()-20;
		Text championshipHeader = new Text(10,y-DRIVER_HEIGHT-60,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"DRIVERS CHAMPIONSHIP",vBOM);
		attachChild(championshipHeader);
		
		Text posHeader = new Text(10,y-DRIVER_HEIGHT-60-68,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"P",vBOM);
		posHeader.setAlpha(0.75f);
		attachChild(posHeader);
		
		Text numHeader = new Text(180,y-DRIVER_HEIGHT-60-68,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"DRIVER",vBOM);
		numHeader.setAlpha(0.75f);
		attachChild(numHeader);

		Text teamHeader = new Text(460,y-DRIVER_HEIGHT-60-68,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"TEAM",vBOM);
		teamHeader.setAlpha(0.75f);
		attachChild(teamHeader);
		
		RightAlignedText pointsHeader = new RightAlignedText(0,0,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"POINTS",vBOM);
		pointsHeader.setAlpha(0.75f);
		pointsHeader.setPositionAndResize(840,y-DRIVER_HEIGHT-60-68,20);
		attachChild(pointsHeader);
		
		
		for (int i=0;i<mItems.length;i++) {
			// i+1 becomes the row's fixed position label.
			mItems[i] = new DriverChampionshipDriver(mGM,i+1,vBOM);
			mItems[i].setTouchable(Touchable.disabled);
		}
		
		
		mScrollBack = new ScrollRectangle(mItems, 120, 0, -20, mBack.getWidth(), mBack.getHeight(), vBOM);
		mScrollBack.setColor(0,0,0);
		// With alpha 0 the rectangle is invisible, but it is still registered below as a touch
		// area.
		mScrollBack.setAlpha(0);
		attachChild(mScrollBack);
		s.registerTouchArea(mScrollBack);
		
		// Season indices here start at 0, so the current season is getSeason()-1.
		setSeason(mGM.getSeason()-1);
	}
	
	public void setSeason(int season) {
		
	    ArrayList<DriverSeason> driverStandings = mGM.getSeasonHistories(season);
	    // The sort uses DriverSeason's natural order, and that order decides which driver lands on
	    // which numbered row. A list shorter than mItems makes get throw
	    // IndexOutOfBoundsException.
	    Collections.sort(driverStandings);
	    
	    for (int i=0;i<mItems.length;i++) {
	    	DriverSeason driverSeason = driverStandings.get(i);
	    	mItems[i].setDriverSeason(driverSeason);
	    }
		
	}

	private DriverChampionshipDriver[] mItems;
}
