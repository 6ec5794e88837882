/*
 * Builds a three-step podium and fills the steps with the first three entries of the race model's
 * driver order each time it is made visible. The winner's stand is 300 tall at x 0, second is 250
 * tall at 320 to the left, and third is 200 tall at 320 to the right, the gap being PODIUM_WIDTH
 * plus 20. Each stand draws a team-coloured panel holding the driver's name over a black shadow,
 * the team name and the place label, and then its act calls lower a nation flag from high above
 * onto the stand.
 */
package com.quavolia.racing.ui.race;

import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Podium extends Entity {
	/**
	 * Not final, and used both for each stand's width and for the side stands' offset, so changing
	 * it moves the side stands as well.
	 */
	public static int PODIUM_WIDTH = 300;
	public static final int Y = 70;
	private PodiumStand mFirst, mSecond, mThird;
	private RaceModel mRM;
	
	public Podium(RaceScene s, RaceModel rm) {
		mRM = rm;
		VertexBufferObjectManager v = mRM.getGameModel().getGameActivity().getVertexBufferObjectManager();
		mFirst = new PodiumStand(1, 0, Y, 300, v);
		mSecond = new PodiumStand(2, -PODIUM_WIDTH-20, Y, 250, v);
		mThird = new PodiumStand(3, PODIUM_WIDTH+20, Y, 200, v);
		
		attachChild(mFirst);
		attachChild(mSecond);
		attachChild(mThird);
	}
	
	/**
	 * Drivers are bound only when turning visible, so the model must hold at least three race
	 * drivers by then; hiding keeps the last bound drivers.
	 */
	public void setVisible(boolean b) {
		if (b) {
			mFirst.setRaceDriver(mRM.getRaceDrivers()[0]);
			mSecond.setRaceDriver(mRM.getRaceDrivers()[1]);
			mThird.setRaceDriver(mRM.getRaceDrivers()[2]);
		}
		super.setVisible(b);
	}
	
	class PodiumStand extends Rectangle {
		/**
		 * Guards act, because mFlag stays null until setRaceDriver has run.
		 */
		protected boolean mStarted = false;
		private Text mName;
		private Text mNameShadow;
		private Text mTeamName;
		private RaceDriver mRaceDriver;
		private Sprite mFlag;
		private VertexBufferObjectManager mV;
		private Rectangle mBack;
		private Text mPos;
		public PodiumStand(int pos, int x, int y, int height, VertexBufferObjectManager v) {
			super(x, y, PODIUM_WIDTH, height, v);
			mV = v;
			setColor(0.39215687f, 0.39215687f, 0.39215687f);
			// Panel 280 wide and 120 tall, inset 10 from the sides and the top (y from height-130
			// to height-10), behind the name at height-40 and the team name at height-90.
			mBack = new Rectangle(10, getHeight()-130, PODIUM_WIDTH-20, 120, v);
			mName = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "                        ", v);
			mNameShadow = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "                        ", v);
			mNameShadow.setColor(0, 0, 0);
			mTeamName = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "                        ", v);
			mPos = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), RacingUtils.getPosText(pos), v);
			mPos.setScale(1.3f);
			
			attachChild(mBack);
			// The shadow is attached before the name so the white name draws over it.
			attachChild(mNameShadow);
			attachChild(mName);
			attachChild(mTeamName);
			attachChild(mPos);
		}
		
		public void setRaceDriver(RaceDriver rd) {
			mBack.setColor(rd.getDriver().getTeam().getColor().toColor());
			mRaceDriver = rd;
			mName.setText(rd.getDriver().getName());
			mName.setPositionAndResize(PODIUM_WIDTH/2, getHeight() - 40, 1);
			mNameShadow.setText(rd.getDriver().getName());
			// Shadow sits 4 right of the name and 4 lower.
			mNameShadow.setPositionAndResize(PODIUM_WIDTH/2 + 4, getHeight() - 40 - 4, 1);
			mTeamName.setText(mRaceDriver.getDriver().getTeam().getName());
			mTeamName.setPositionAndResize(PODIUM_WIDTH/2, getHeight() - 90, 1);
			mPos.setPositionAndResize(PODIUM_WIDTH/2, 30, 1);
			
			// Flag starts 400 above the stand's top with its left edge 100 left of centre, at x
			// 50.
			mFlag = new Sprite(PODIUM_WIDTH/2-100, getHeight() + 400, GameManager.getTexture(mRaceDriver.getDriver().getNation().getTexture()), mV);
			attachChild(mFlag);
			mStarted = true;
		}

		public void act(float dt) {
			super.act(dt);
			if (mStarted) {
				// slide the flag down until it sits just above the stand
				if (mFlag.getY() > getHeight() + 10) {
					// Moves 2 per act call: the winner's flag starts at 700 and stops at 310 after
					// 195 calls, and every stand takes the same 195 calls because each flag starts
					// 400 above its stand and stops 10 above it.
					mFlag.setPosition(mFlag.getX(), mFlag.getY() - 2);
				}
			}
		}
	}
}
