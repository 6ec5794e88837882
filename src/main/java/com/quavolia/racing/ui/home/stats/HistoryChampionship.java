/*
 * Shows the season history table. The layout matches the drivers' table but is 1800 wide, with
 * columns for the season, the winning constructor with its points, and the winning driver with
 * points. The constructor creates one HistoryChampionshipSeason row per season so far and fills
 * each row straight away. It then wraps the rows in an invisible ScrollRectangle that is
 * registered with the home scene for touches. No method here refills the rows later, so they show
 * the model as it was at construction.
 */
package com.quavolia.racing.ui.home.stats;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.CenteredAnimatedSprite;
import com.quavolia.common.CenteredSprite;
import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HistoryChampionship extends Entity {
	
	private HomeScene mS;
	private ScrollRectangle mScrollBack;
	private GameModel mGM;
	private int mScrollHeight;
	private Entity mLeaderboard;
	private CenteredSprite mScroll;
	private HistoryChampionshipSeason[] mItems;
	
	private Rectangle mBack;
	private CenteredAnimatedSprite mScrollSprite;
	
	public HistoryChampionship(HomeScene s, GameModel gm) {
		super();
		mS = s;
		mGM = gm;
		VertexBufferObjectManager vBOM = mGM.getGameActivity().getVertexBufferObjectManager();

		// DriversChampionship.DRIVER_HEIGHT gives the same vertical frame as the drivers' table: y
		// -96, height 652.
		mBack = new Rectangle(-7,-DriversChampionship.DRIVER_HEIGHT*2,1800,700-DriversChampionship.DRIVER_HEIGHT,vBOM);
		mBack.setColor(Constants.STANDINGS_BACKGROUND);
		attachChild(mBack);
		
		// As in the drivers' table, y is -7+652-20 = 625, so the headers fall at 517 and 449.
		float y = mBack.getX()+mBack.getHeight()-20;
		Text historyHeader = new Text(10,y-DriversChampionship.DRIVER_HEIGHT-60,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"SEASON HISTORY",vBOM);
		attachChild(historyHeader);
		
		Text seasonHeader = new Text(18,y-DriversChampionship.DRIVER_HEIGHT-60-68,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"SEASON",vBOM);
		seasonHeader.setAlpha(0.75f);
		attachChild(seasonHeader);
		
		Text constructorHeader = new Text(228,y-DriversChampionship.DRIVER_HEIGHT-60-68,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"WINNING CONSTRUCTOR",vBOM);
		constructorHeader.setAlpha(0.75f);
		attachChild(constructorHeader);
		
		// The row points texts are aligned at 810 and 1450, just left of this header and the
		// second PTS header.
		RightAlignedText pointsHeader2 = new RightAlignedText(818,y-DriversChampionship.DRIVER_HEIGHT-60-68,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"PTS",vBOM);
		pointsHeader2.setAlpha(0.75f);
		attachChild(pointsHeader2);

		Text driverHeader = new Text(898,y-DriversChampionship.DRIVER_HEIGHT-60-68,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"WINNING DRIVER",vBOM);
		driverHeader.setAlpha(0.75f);
		attachChild(driverHeader);

		RightAlignedText pointsHeader = new RightAlignedText(1458,y-DriversChampionship.DRIVER_HEIGHT-60-68,GameManager.getFont(com.quavolia.racing.ui.race.Fonts.TABLE_FONT),"PTS",vBOM);
		pointsHeader.setAlpha(0.75f);
		attachChild(pointsHeader);
		
		// One row per season, newest first
		mItems = new HistoryChampionshipSeason[mGM.getSeason()*1];
		for (int i=0;i<mItems.length;i++) {
			mItems[i] = new HistoryChampionshipSeason(mGM,i+1,vBOM);
			// Rows 0, 1 and 2 get season indices 2, 1 and 0 when getSeason() is 3.
			mItems[i].setSeason(mGM,mGM.getSeason()-1-i);
			mItems[i].setTouchable(Touchable.disabled);
		}

		mScrollBack = new ScrollRectangle(mItems, 120, 0, -20, mBack.getWidth(), mBack.getHeight(), vBOM);
		mScrollBack.setColor(0,0,0);
		mScrollBack.setAlpha(0);
		attachChild(mScrollBack);
		// Without this registration the scene would not pass touches to the scroll area.
		s.registerTouchArea(mScrollBack);
		
	}

}
