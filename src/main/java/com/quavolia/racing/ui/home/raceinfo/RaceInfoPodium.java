/*
 * Draws a three-step race podium. Each step is a grey block that carries a car sprite tinted in
 * the team's colour, the position number, and the driver and team names. The constructor lays the
 * steps out left to right as second, first, third. setDrivers fills them, and clear resets the
 * names and tint while keeping the layout.
 */
package com.quavolia.racing.ui.home.raceinfo;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.core.ui.IScene;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RaceInfoPodium extends Entity {
	private static final int GAP = 32;
	
	private GameModel mGM;
	private IScene mS;
	private VertexBufferObjectManager mV;
	
	private PodiumPosition mPodium1, mPodium2, mPodium3;
	
	public RaceInfoPodium(GameModel gm, IScene s, VertexBufferObjectManager v){
		mGM = gm;
		mS = s;
		mV = v;
		
		// Second place is 448 by 224 at x 32. First sits 64 to its right and is 32 taller, and
		// third is another 64 along and 32 shorter. Traced through: x 32, 544 and 1056, with
		// heights 224, 256 and 192.
		mPodium2 = new PodiumPosition(2,GAP,-516,224 * 2, 224,v);
		attachChild(mPodium2);
		
		mPodium1 = new PodiumPosition(1,mPodium2.getX() + mPodium2.getWidth() + GAP * 2,mPodium2.getY(),mPodium2.getWidth(),mPodium2.getHeight()+GAP,v);
		attachChild(mPodium1);
		
		mPodium3 = new PodiumPosition(3,mPodium1.getX() + mPodium1.getWidth() + GAP * 2,mPodium2.getY(),mPodium2.getWidth(),mPodium2.getHeight() -GAP,v);
		attachChild(mPodium3); 
	}
	
	public class PodiumPosition extends Rectangle {
		private Sprite mCar, mCarHighlights;
		private Text mPosText;
		private Text mDriverText;
		private Text mTeamText;
		
		public PodiumPosition(int pos, float x, float y, float width, float height,VertexBufferObjectManager v) {
			super(x,y,width,height,v);
			
			this.setColor(0.5882353f, 0.5882353f, 0.5882353f);
			
			com.badlogic.gdx.graphics.g2d.Sprite carTop = GameManager.getTexture(GameManager.DEV_CAR);
			float ratio = carTop.getHeight() / carTop.getWidth();
			
			// The car is 384 wide, centred on the step, with its height scaled to keep the
			// texture's aspect ratio. The highlights sprite copies its bounds, but setDriver tints
			// only the car.
			mCar = new Sprite(getWidth()/2 - 192, getHeight(),384,384 * ratio,carTop,v);
			this.attachChild(mCar);
			
			mCarHighlights = new Sprite(mCar.getX(),mCar.getY(),mCar.getWidth(),mCar.getHeight(),GameManager.getTexture(GameManager.DEV_CAR_HIGHLIGHTS),v);
			this.attachChild(mCarHighlights);
			
			mPosText = new Text(0,0,GameManager.getFont(Fonts.WHITE100_BOLD), pos + "", v);
			mPosText.setPositionAndResize(getWidth()/2, getHeight() - GAP + 50, 2);
			mPosText.setColor(Constants.POPUP_BACKGROUND);
			this.attachChild(mPosText);
			
			mDriverText = new Text(0,0,GameManager.getFont(Fonts.WHITE60_BOLD), "x", v);
			mDriverText.setColor(Constants.POPUP_BACKGROUND);
			this.attachChild(mDriverText);
			
			mTeamText = new Text(0,0,GameManager.getFont(Fonts.WHITE40_BOLD), "x", v);
			mTeamText.setColor(Constants.POPUP_BACKGROUND);
			this.attachChild(mTeamText);
			
		}
		
		/**
		 * Names are placed relative to the position number: the driver 30 beyond it in y, and the
		 * team 15 beyond the driver. They are placed again each time the text changes.
		 */
		public void setDriver(Driver d) {
			mDriverText.setText(d.getName());
			mTeamText.setText(d.getTeam().getName());
			mCar.setColor(d.getTeam().getColor().toColor());
			
			mDriverText.setPositionAndResize(getWidth()/2, mPosText.getY() + 30, 2);
			mTeamText.setPositionAndResize(getWidth()/2, mDriverText.getY() + 15, 2);
		}
		
		/**
		 * Empties both names and sets the car tint back to white; positions are left as they are.
		 */
		@Override
		public void clear() {
			mDriverText.setText("");
			mTeamText.setText("");
			mCar.setColor(Color.WHITE);
		}
	}
	
	/**
	 * The arguments go to first, second and third place, which are the middle, left and right
	 * steps.
	 */
	public void setDrivers(Driver driver1, Driver driver2, Driver driver3) {
		mPodium1.setDriver(driver1);
		mPodium2.setDriver(driver2);
		mPodium3.setDriver(driver3);
	}
	
	@Override
	public void clear() {
		mPodium1.clear();
		mPodium2.clear();
		mPodium3.clear();
	}
}
