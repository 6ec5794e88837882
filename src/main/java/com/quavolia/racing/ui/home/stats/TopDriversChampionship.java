/*
 * Draws the all-time greatest drivers page: a background panel, a title, a header row of column
 * labels and a scrolling list with one row per driver from getAllTopDrivers, ranked in list order.
 * Rows are built once in the constructor, each filled via setDriver with its zero-based index.
 * They are then handed to a transparent ScrollRectangle that is registered with the scene for
 * touch.
 */
package com.quavolia.racing.ui.home.stats;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TopDriversChampionship extends Entity {

	private HomeScene mS;
	private GameModel mGM;
	private Rectangle mBack;
	private ScrollRectangle mScrollBack;
	private TopDriversChampionshipTopDriver[] mItems;
	
	public TopDriversChampionship(HomeScene s, GameModel gm){
		this.mS = s;
		this.mGM = gm;		
		VertexBufferObjectManager v = this.mGM.getGameActivity().getVertexBufferObjectManager();
		// The panel is 1800 wide, placed at y minus two driver-row heights, and its height is 700
		// less one row height.
		this.mBack = new Rectangle(-7, -DriversChampionship.DRIVER_HEIGHT * 2, 1800, 700 - DriversChampionship.DRIVER_HEIGHT, v);
		this.mBack.setColor(Constants.STANDINGS_BACKGROUND);
		this.attachChild(this.mBack);
		
		float startY = this.mBack.getX() + this.mBack.getHeight() - 20;
		
		// The title sits one row height plus 60 below startY, and the column labels a further 68
		// below it.
		Text text = new Text(10, startY - DriversChampionship.DRIVER_HEIGHT - 60, GameManager.getFont(Fonts.TABLE_FONT), "ALL-TIME GREATEST DRIVERS", v);	
		this.attachChild(text);
		
		text = new Text(18, startY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "POSITION", v);
		text.setAlpha(0.75f);
		this.attachChild(text);
		
		// The name column's x is 130 + 18 + 140 = 288. The right-aligned labels are offsets from
		// it; for example, RETIRED is at 688 and CHAMPIONSHIPS at 1738.
		float replacementX = 130 + 18 + 140;
		
		text = new Text(replacementX, startY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "NAME", v);	
		text.setAlpha(0.75f);
		this.attachChild(text);
		
		RightAlignedText rtext = new RightAlignedText(replacementX + 400, startY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "RETIRED", v);
		rtext.setAlpha(0.75f);
		this.attachChild(rtext);
		
		rtext = new RightAlignedText(replacementX + 620, startY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "RACES", v);
		rtext.setAlpha(0.75f);
		this.attachChild(rtext);
		
		rtext = new RightAlignedText(replacementX + 800, startY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "WINS", v);
		rtext.setAlpha(0.75f);
		this.attachChild(rtext);
		
		rtext = new RightAlignedText(replacementX + 1070, startY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "WIN RATE", v);
		rtext.setAlpha(0.75f);
		this.attachChild(rtext);
		
		rtext = new RightAlignedText(replacementX + 1450, startY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "CHAMPIONSHIPS", v);
		rtext.setAlpha(0.75f);
		this.attachChild(rtext);
		
		ArrayList<Driver> drivers = this.mGM.getAllTopDrivers();
		
		// Rank equals list position: row n shows place n+1, and an empty list gives no rows.
		this.mItems = new TopDriversChampionshipTopDriver[drivers.size()];
		for (int n = 0; n < this.mItems.length; ++n){
			this.mItems[n] = new TopDriversChampionshipTopDriver(this.mGM, n + 1, v);
			this.mItems[n].setDriver(drivers.get(n), n);
			// Rows are not touchable themselves; touch reaches the list through the scroll
			// rectangle registered below.
			this.mItems[n].setTouchable(Touchable.disabled);
		}
		
		//leaderboard
		this.mScrollBack = new ScrollRectangle(this.mItems, 120, 0, -20, this.mBack.getWidth(), this.mBack.getHeight(), v);
		// Alpha 0 leaves the scroll rectangle invisible while it still covers the panel area.
		this.mScrollBack.setColor(0, 0, 0);
		this.mScrollBack.setAlpha(0);
		this.attachChild(this.mScrollBack);		
		
		this.mS.registerTouchArea(this.mScrollBack);	
	}
}
