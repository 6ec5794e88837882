/*
 * Draws a close-up race view around one driver: a scrolling road background plus a circle for each
 * driver near that driver on the lap. eachFrame() moves a camera offset toward the race or pit
 * position, scrolls the road by the driver's speed, and places each circle by track gap and lane.
 * It takes the shortest gap across the lap's start/finish line, so drivers just over the line
 * still appear beside this one. Attaching this view detaches the driver box's mini-race view, and
 * detaching it re-attaches the mini-race view.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.quavolia.common.CenteredText;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.race.DriverCircle;
import com.quavolia.racing.ui.race.DriverCircle2;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverBoxRaceView extends AbstractDriverBoxView {

	/**
	 * Camera offsets for normal racing and for the pit lane; eachFrame() slides mCameraOffset
	 * toward one of them.
	 */
	public final static int CAMERA_RACE_POSITION = 0;
	public final static int CAMERA_PITSTOP_POSITION = 130;

	private static int DETAIL_Y = 100;

	private static int WIDTH;
	private static int HEIGHT;
	/**
	 * Track distance that maps to half the view width; drivers farther away than this are hidden.
	 */
	public static int LAP_POS_GAP = 30;

	private float mCameraOffset;
	private float mCameraOffsetTarget;

	private RaceDriver mRaceDriver;
	private RaceModel mRM;
	private final Road mRoad;
	private RoadScroller mRoadScroller;
	private DriverCircle2[] mRaceDriverEntities;

	private static final float BLOCK_MARGIN = 50;

	public DriverBoxRaceView(RaceDriver d, RaceScene s, DriverBoxControls c, VertexBufferObjectManager vbo) {
		super(s, c, vbo);

		// These statics must be set before the Road is built, since the road sizes itself from
		// them. Every new instance overwrites them.
		WIDTH = (int) getWidth();
		HEIGHT = (int) getHeight();

		mCameraOffsetTarget = 0;
		mCameraOffset = 0;

		mRaceDriver = d;
		mRM = s.getRaceModel();
		mRoad = new Road(0, 0, GameManager.getTexture(GameManager.ROAD), vbo);
		mRoadScroller = new RoadScroller(mRoad);
		mRM.getGameModel().getGameActivity().getHQ();

		mRoadScroller.setWidth(WIDTH);
		mRoadScroller.setHeight(HEIGHT);

		// One circle per race driver, matched by index to getAllRaceDrivers(), all hidden until
		// eachFrame() places them.
		mRaceDriverEntities = new DriverCircle2[mRM.getAllRaceDrivers().length];
		for (int i = mRaceDriverEntities.length - 1; i >= 0; i--) {
			mRaceDriverEntities[i] = new DriverCircle2(mRM.getGameModel(), DriverCircle.DRIVER_BOX, vbo);
			mRaceDriverEntities[i].setVisible(false);
		}

		// Places everything once so the first drawn frame is already correct.
		eachFrame();
	}

	@Override
	public void eachFrame() {
		// A target box Y of exactly 200 selects the pit camera position; any other value selects
		// the race position.
		if (mRaceDriver.getTargetBoxY() != 200 && mCameraOffsetTarget != CAMERA_RACE_POSITION)
			mCameraOffsetTarget = CAMERA_RACE_POSITION;
		else if (mRaceDriver.getTargetBoxY() == 200 && mCameraOffsetTarget != CAMERA_PITSTOP_POSITION)
			mCameraOffsetTarget = CAMERA_PITSTOP_POSITION;

		// Moves the offset by 2 × the speed multiplier per frame and snaps it once within one
		// multiplier. With a multiplier of 3 it goes 0, 6, …, 126, 132, then snaps to 130.
		if (mCameraOffset != mCameraOffsetTarget && Math.abs(mCameraOffset - mCameraOffsetTarget) <= mRM.getSpeedMultipler())
			mCameraOffset = mCameraOffsetTarget;
		else if (mCameraOffsetTarget > mCameraOffset)
			mCameraOffset += 2 * mRM.getSpeedMultipler();
		else if (mCameraOffsetTarget < mCameraOffset)
			mCameraOffset -= 2 * mRM.getSpeedMultipler();

		mRoad.eachFrame();
		mRoadScroller.eachFrame();

		for (int i = mRaceDriverEntities.length - 1; i >= 0; i--) {

			DriverCircle2 rdE = mRaceDriverEntities[i];
			RaceDriver rd = mRM.getAllRaceDrivers()[i];

			// Screen height comes from the camera offset plus DETAIL_Y, minus the driver's box Y,
			// so a larger box Y draws lower.
			float screenY = mCameraOffset + DETAIL_Y + rd.getBoxYInt() * -1;

			// Three candidate gaps: the direct gap, and the gaps with the other driver shifted one
			// race length forward or back. With length 1000, own lapPos 10 and the other's 990,
			// these are -980, -1980 and 20, so 20 is chosen.
			float lapPosGain = (mRaceDriver.getLapPos() - rd.getLapPos());
			float lapPosGainA = mRaceDriver.getLapPos() - (rd.getLapPos() + mRM.getRace().getLength());
			float lapPosGainB = mRaceDriver.getLapPos() - (rd.getLapPos() - mRM.getRace().getLength());

			// Find the best possible lap position
			float bestFinalLapPos = lapPosGain;

			// The gap with the smallest absolute value wins; on a tie, the later candidate (A,
			// then B) is chosen.
			if (Math.abs(lapPosGain) < Math.abs(lapPosGainA))
				if (Math.abs(lapPosGain) < Math.abs(lapPosGainB))
					bestFinalLapPos = lapPosGain;
				else
					bestFinalLapPos = lapPosGainB;
			else if (Math.abs(lapPosGainA) < Math.abs(lapPosGainB))
				bestFinalLapPos = lapPosGainA;
			else
				bestFinalLapPos = lapPosGainB;

			float bestLapPos = Math.min(lapPosGain, lapPosGainA);

			// The followed driver is always centred horizontally while above the bottom edge.
			if (rd.equals(mRaceDriver) && screenY > 0) {
				if (rd.getType() == 0)
					rdE.setDriver(rd.getDriver(), rd.getDriver().getTeam(), rd.isRetired(), rd.getTyres().getType());
				rdE.setPosition(WIDTH / 2, screenY);
				rdE.eachFrame(rd);
				if (!rdE.isVisible())
					rdE.setVisible(true);
			} else if (Math.abs(bestFinalLapPos) < LAP_POS_GAP && screenY > 0) {
				if (rd.getType() == 0)
					rdE.setDriver(rd.getDriver(), rd.getDriver().getTeam(), rd.isRetired(), rd.getTyres().getType());
				// A gap of ±30 maps to the view's right or left edge; a gap of 15 draws at three
				// quarters of the width.
				rdE.setPosition(WIDTH / 2 + (bestFinalLapPos / LAP_POS_GAP) * (WIDTH / 2), screenY);
				rdE.eachFrame(rd);
				if (!rdE.isVisible())
					rdE.setVisible(true);

				// Drivers on a different lap count are drawn at 0.8 alpha, and return to full
				// alpha once on the same lap.
				if (mRaceDriver.getLaps() != rd.getLaps()) {
					if (rdE.getAlpha() == 1)
						rdE.setAlpha(0.8f);
				} else {
					if (rdE.getAlpha() == 0.8f)
						rdE.setAlpha(1f);
				}
			} else if (rdE.isVisible())
				rdE.setVisible(false);
		}
	}

	@Override
	public void attach() {
		attachChild(mRoadScroller);
		for (DriverCircle2 rdE : mRaceDriverEntities) {
			attachChild(rdE);
		}
		getDriverBoxControls().getDriverBox().getDriverBoxMiniRace().detach();
	}

	@Override
	public void detach() {
		detachChild(mRoadScroller);
		for (DriverCircle2 rdE : mRaceDriverEntities) {
			detachChild(rdE);
		}
		getDriverBoxControls().getDriverBox().getDriverBoxMiniRace().attach();
	}

	/**
	 * Background sprite at twice the view's width and height, so the scroller has room to move.
	 */
	class Road extends Sprite {

		float factor;

		public Road(float pX, float pY, com.badlogic.gdx.graphics.g2d.Sprite sprite, VertexBufferObjectManager pSpriteVertexBufferObject) {
			super(pX, pY, sprite.getWidth(), sprite.getHeight(), sprite, pSpriteVertexBufferObject);
			setWidth(WIDTH * 2);
			setHeight(HEIGHT * 2);
		}

		public void eachFrame() {

		}

	}

	class RoadScroller extends ScrollPane {

		public RoadScroller(Actor actor) {
			super(actor);
			this.setSmoothScrolling(false);
		}

		public void eachFrame() {

			// Adds 1024 to the scroll position once it reaches 0, so the road keeps scrolling.
			if (getScrollX() <= 0)
				setScrollX(getScrollX() + 1024);
			// The scroll follows the camera: an offset of 130 gives a vertical scroll of 128.
			setScrollY((mCameraOffset / 130) * 128);
			setScrollX(getScrollX() - mRaceDriver.getSpeed() * 8 * mRM.getSpeedMultipler());

		}

	}

	/**
	 * Rectangle labelled "BLOCKING" near its top and "ZONE" near its bottom, both centred
	 * horizontally.
	 */
	class BlockingRectangle extends Rectangle {

		public BlockingRectangle(float x, float y, float width, float height, VertexBufferObjectManager vbo) {
			super(x, y, width, height, vbo);

			CenteredText t = new CenteredText(width / 2, 5, GameManager.getFont(Fonts.TABLE_FONT), "BLOCKING", vbo);
			t.setScale(0.45f);
			attachChild(t);

			t = new CenteredText(width / 2, height - 10, GameManager.getFont(Fonts.TABLE_FONT), "ZONE", vbo);
			t.setScale(0.6f);
			attachChild(t);

		}

	}

}
