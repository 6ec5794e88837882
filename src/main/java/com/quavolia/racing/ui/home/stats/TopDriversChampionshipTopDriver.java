/*
 * Renders one row of the all-time drivers table: a background bar with position, flag, name,
 * retirement year, races, wins, win rate and championships. The constructor creates the bar and
 * blank text fields. setDriver fills them, picks the bar colour, rebuilds the flag sprite and
 * positions the right-aligned columns. It must run before setItemAlpha, which sets the flag's
 * alpha.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.Leaderboard;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import java.text.DecimalFormat;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TopDriversChampionshipTopDriver extends Entity implements ScrollRectangleItem {

	private GameModel mGM;
	private VertexBufferObjectManager mV;
	
	private Rectangle mBack;
	private final float textY;
	private Text mPosText;
	private Sprite mFlag;
	private Text mNameText;
	private RightAlignedText mRacesText;
	private RightAlignedText mRetiredText;
	private RightAlignedText mWinsText;
	private RightAlignedText mWinsPerRaceText;
	private RightAlignedText mChampionshipsText;
	/**
	 * Shared by all rows; it always prints two decimals.
	 */
	private static DecimalFormat mWinsPerRaceFormat = new DecimalFormat("0.00");
	
	public TopDriversChampionshipTopDriver(GameModel gm, int pos, VertexBufferObjectManager v){
		this.mV = v;
		this.mGM = gm;
		this.mBack = new Rectangle(6, 8, 1740, Leaderboard.DRIVER_HEIGHT - 4, v);
		this.mBack.setColor(Constants.STANDINGS_FOREGROUND);
		this.attachChild(this.mBack);
		// Vertical middle of the bar: 8 plus half of DRIVER_HEIGHT - 4.
		this.textY = this.mBack.getY() + this.mBack.getHeight() / 2;
		//pos num text
		this.mPosText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "       ", v);
		this.mPosText.setPosition(10, this.textY, 8);
		this.attachChild(this.mPosText);
		//drivers name
		this.mNameText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                         ", v);
		this.mNameText.setPosition(280, this.textY, 8);
		this.attachChild(this.mNameText);
		//retired
		this.mRetiredText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                         ", v);
		this.attachChild(this.mRetiredText);
		
		this.mRacesText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                         ", v);
		this.attachChild(this.mRacesText);
		
		this.mWinsText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                           ", v);
		this.attachChild(this.mWinsText);
		
		this.mWinsPerRaceText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                           ", v);
		this.attachChild(this.mWinsPerRaceText);
		
		this.mChampionshipsText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                           ", v);
		this.attachChild(this.mChampionshipsText);
	}
	
	@Override
	public float getAlpha() {		
		return this.mBack.getAlpha();
	}

	/**
	 * Row height is the bar height plus 5, cut to a whole number.
	 */
	@Override
	public float getHeight() {		
		return (int)(this.mBack.getHeight() + 5);
	}

	@Override
	public void setItemAlpha(float alpha) {
		this.mBack.setAlpha(alpha);
		this.mPosText.setAlpha(alpha);		
		this.mRacesText.setAlpha(alpha);
		this.mNameText.setAlpha(alpha);
		this.mNameText.setAlpha(alpha);
		this.mWinsText.setAlpha(alpha);
		this.mFlag.setAlpha(alpha);
		this.mChampionshipsText.setAlpha(alpha);
	}
	
	public void setDriver(Driver driver, int pos){
		// pos arrives zero-based, so index 0 is shown as place 1.
		this.mPosText.setText(RacingUtils.getPosText(pos+1));
		this.mNameText.setText(driver.getName());
		// A retired year of 0 marks an active driver and shows a dash.
		this.mRetiredText.setText((driver.getRetiredYear() == 0 ? "-" : "" + driver.getRetiredYear()));		
		this.mRacesText.setText("" + driver.getTotalRaces());
		this.mWinsText.setText("" + driver.getTotalWins());
		// Rounds wins per race to two places: 7 wins in 20 races gives 700 / 20 = 35, so 0.35.
		// With no wins and no races, 0/0 is NaN, which rounds to 0 and shows 0.00.
		float winsPerRace = Math.round(Float.valueOf(driver.getTotalWins()) * 100 / driver.getTotalRaces()) / 100f;
		this.mWinsPerRaceText.setText("" + TopDriversChampionshipTopDriver.mWinsPerRaceFormat.format(winsPerRace));
		this.mChampionshipsText.setText("" + driver.getTotalChampionships());
		
		// Only active drivers on the user's team get the highlight colour; retired drivers always
		// keep the plain colour.
		if (driver.getRetiredYear() == 0){
			if (this.mGM.getUserTeam().equals(driver.getTeam())){
				this.mBack.setColor(0.58823529f, 0.58823529f, 0);
			}else{
				this.mBack.setColor(Constants.STANDINGS_FOREGROUND);
			}
		}else{
			this.mBack.setColor(Constants.STANDINGS_FOREGROUND);
		}			 
		
		// The old flag is removed so that reusing a row for another driver does not stack sprites.
		if (this.mFlag != null){
			this.detachChild(this.mFlag);
		}	
		// The flag is 20 shorter than the row and twice as wide as it is tall. It sits 80 left of
		// the name's x, centred on half the row height plus 5.
		float size = this.getHeight() - 20; 
		this.mFlag = new Sprite(this.mNameText.getX() - 80, 5 + (this.getHeight() / 2 - (size / 2)), size * 2, size, GameManager.getTexture(driver.getNation().getTexture()), this.mV);
		this.attachChild(this.mFlag);		

		// These columns sit 8 left of their headers in TopDriversChampionship, for example 680
		// against 688, just as the name sits at 280 against 288.
		this.mRetiredText.setPositionAndResize(680, this.textY, 16);
		this.mRacesText.setPositionAndResize(900, this.textY, 16);
		this.mWinsText.setPositionAndResize(1080, this.textY, 16);
		this.mWinsPerRaceText.setPositionAndResize(1350, this.textY, 16);
		this.mChampionshipsText.setPositionAndResize(1730, this.textY, 16);
	}
}
