/*
 * Shows two sliders, one for a race driver's aggression and one for blocking, and a "?" help
 * button that opens a popup explaining driver orders. Each slider writes its value back to the
 * driver on release, but only during a race that is outside a safety-car period; otherwise it
 * writes nothing and explains why in a popup. refresh() reads the driver's current values back
 * into the sliders. Sliders move and help opens only while this orders view is the controls'
 * current view.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.home.overview.LabelButton;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.SceneEnum;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverBoxOrderView extends AbstractDriverBoxView {

	private RaceScene mS;
	private RaceModel mRM;
	private RaceDriver mRaceDriver;
	private Slider mAggressionSlider;
	private Slider mBlockingSlider;
	private LabelButton mHelp;
	private DriverBoxControls mC;

	/**
	 * Builds both sliders, places them and the help button, then calls refresh() so the sliders
	 * start at the driver's stored values.
	 */
	public DriverBoxOrderView(RaceScene s, DriverBoxControls c, VertexBufferObjectManager vbo) {
		super(s, c, vbo);
		mS = s;
		mRM = c.getRaceModel();
		mRaceDriver = c.getRaceDriver();
		mC = c;
		mAggressionSlider = new Slider("Aggression", "ease off", "push", mS, mRM.getGameModel().getGameActivity(), vbo) {
			@Override
			public boolean onRelease(final float x) {
				// Maps the slider fraction to an integer from 0 to 20; for example x = 0.47 gives
				// Math.round(9.4) = 9. Returning false signals that no order was applied.
				if (mC.getRaceModel().getType() == SceneEnum.RACE && !mRM.isInSafetyCarPeriod()) {
					mRaceDriver.setAggression(Math.round(x * 20));
					return true;
				} else
					return false;
			}

			@Override
			public void onUp() {
				if (mC.getRaceModel().getType() == SceneEnum.QUALIFYING)
					mS.showPopup(PopUp.BLOCK_DRIVER_ORDERS_QUALY);
				else if (mRM.isInSafetyCarPeriod())
					mS.showPopup(PopUp.BLOCK_DRIVER_ORDERS_RACE);
			}

			@Override
			public boolean canMove() {
				// Blocks dragging when another driver-box view is in front, even though this view
				// may still be attached.
				return super.canMove() && mC.getOrders().equals(mC.getCurrentView());
			}
		};

		mBlockingSlider = new Slider("Blocking", "normal", "extreme", mS, mRM.getGameModel().getGameActivity(), vbo) {
			@Override
			public boolean onRelease(final float x) {
				if (mC.getRaceModel().getType() == SceneEnum.RACE && !mRM.isInSafetyCarPeriod()) {
					mRaceDriver.setBlocking(Math.round(x * 20));
					return true;
				} else
					return false;
			}

			@Override
			public void onUp() {
				if (mC.getRaceModel().getType() == SceneEnum.QUALIFYING)
					mS.showPopup(PopUp.BLOCK_DRIVER_ORDERS_QUALY);
				else if (mRM.isInSafetyCarPeriod())
					mS.showPopup(PopUp.BLOCK_DRIVER_ORDERS_RACE);
			}

			@Override
			public boolean canMove() {
				return super.canMove() && mC.getOrders().equals(mC.getCurrentView());
			}
		};

		mAggressionSlider.setPosition(170, 180);
		mBlockingSlider.setPosition(170, 75);

		// Placed at a fixed offset from the blocking slider's x, so it moves with that slider.
		mHelp = new LabelButton("?", mBlockingSlider.getX() + 458, 158, 100, 100, vbo, 1.0f, 0, 0) {
			@Override
			public void onUp() {
				super.onUp();
				if (mC.getOrders().equals(mC.getCurrentView()))
					mS.showPopup(PopUp.DRIVER_ORDERS);
			}
		};
		mHelp.setScale(0.5f);
		refresh();
	}

	@Override
	public void eachFrame() {
	}

	@Override
	public void attach() {
		attachChild(mAggressionSlider);
		attachChild(mBlockingSlider);
		mS.registerTouchArea(mHelp.getTouchSprite());
		attachChild(mHelp);
		// Re-reads the driver's values each time the view is attached, so sliders reflect orders
		// changed elsewhere.
		refresh();
	}

	@Override
	public void detach() {
		detachChild(mAggressionSlider);
		detachChild(mBlockingSlider);
		mS.unregisterTouchArea(mHelp.getTouchSprite());
		detachChild(mHelp);
	}

	@Override
	public void refresh() {
		// Outside a race the aggression slider sits at the midpoint (0.5), not at the stored
		// value; blocking always shows stored/20, e.g. 9 shows as 0.45.
		if (mRM.getType() == SceneEnum.RACE)
			mAggressionSlider.setSlider(mC.getRaceDriver().getAggression() / 20f);
		else
			mAggressionSlider.setSlider(0.5f);
		mBlockingSlider.setSlider(mC.getRaceDriver().getBlocking() / 20f);
	}

	public RaceModel getRaceModel() {
		return mRM;
	}

	public RaceDriver getRaceDriver() {
		return mRaceDriver;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Moves the view 1000 units right when hidden and back to x = 160 when shown.
		setPosition(visible ? 160 : 1160, 0);
		mAggressionSlider.setVisible(visible);
		mBlockingSlider.setVisible(visible);
	}
}
