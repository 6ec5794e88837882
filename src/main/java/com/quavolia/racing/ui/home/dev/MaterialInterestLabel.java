package com.quavolia.racing.ui.home.dev;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.DriverNegoitation;
import com.quavolia.racing.objects.NegotiateProcess;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.util.NegotiationUtils;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Bar showing a driver's interest in the team during negotiations. The bar is full at interest 1,
 * when the driver can be hired, and coloured by NegotiationUtils.getColor. A tiny-height label has
 * no caption, the column header names it.
 */
public class MaterialInterestLabel extends MaterialLabel {

	/**
	 * Inset of the bar back on each side, e.g. a 400 wide label gets a 360 wide back.
	 */
	private static final int BAR_MARGIN = 20;

	private float mInterest;

	/**
	 * The scene is not needed: the label takes no touches.
	 */
	public MaterialInterestLabel(HomeScene s, int width, int height, VertexBufferObjectManager v) {
		super(width, height, height == TINY_HEIGHT ? "" : "Interest", 1, v);
		setTouchable(Touchable.disabled);

		// The bar back spans the width; a tiny label centres it, a taller one keeps it under the
		// caption.
		getBarBack().setWidth(getWidth() - BAR_MARGIN * 2);
		// 15 places a taller label's bar low, under the caption text.
		getBarBack().setPosition(BAR_MARGIN,
				isTinyHeight() ? (getHeight() - getBarBack().getHeight()) / 2f : 15);
		// The bar grows rightwards from the back's left edge; refreshBar sets its width.
		getBar().setPosition(getBarBack().getX(), getBarBack().getY());
		// The value text stays empty unless the driver is hired: the bar carries the value.
		getValueText().setText("");
	}

	public void refresh(DriverNegoitation neo, Team team, boolean isJoining, NegotiateProcess process) {
		// No salary or contract change, so this shows interest in the current offer.
		refresh(neo, team, isJoining, process, 0, 0);
	}

	/**
	 * Same arguments as NegotiationUtils.getInterest: salaryChange counts salary units and
	 * contractChange contract units.
	 */
	public void refresh(DriverNegoitation neo, Team team, boolean isJoining, NegotiateProcess process,
			int salaryChange, int contractChange) {
		mInterest = NegotiationUtils.getInterest(neo, team, isJoining, process, salaryChange,
				contractChange);
		refreshBar();
	}

	/**
	 * Interest above 1 shows as a full bar; interest of 0 or less as an empty one.
	 */
	private void refreshBar() {
		// Clamped to 0..1 for the width only, e.g. 1.4 fills the bar, -0.2 empties it and 0.5
		// fills half. The colour gets the unclamped value.
		float fill = Math.max(Math.min(mInterest, 1f), 0f);
		getBar().setWidth(getBarBack().getWidth() * fill);
		setBarColor(NegotiationUtils.getColor(mInterest));
	}

	public float getInterest() {
		return mInterest;
	}

	/**
	 * A hired driver shows "Hired" in place of the bar.
	 */
	public void setHired(boolean hired) {
		getValueText().setText(hired ? "Hired" : "");
		getBar().setVisible(!hired);
		getBarBack().setVisible(!hired);
	}

}
