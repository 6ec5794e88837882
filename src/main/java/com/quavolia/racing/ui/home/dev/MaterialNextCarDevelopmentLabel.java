package com.quavolia.racing.ui.home.dev;

import com.quavolia.racing.gamemodel.NextCarDevelopment;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.GameActivity;

/**
 * Development row for next season's car. It shows the level's description (None, Low, Normal,
 * High, Exceptional) instead of the number.
 */
public class MaterialNextCarDevelopmentLabel extends MaterialDevelopmentLabel {

	public MaterialNextCarDevelopmentLabel(String pTitle, NextCarDevelopment pDev,
			DevelopmentTab pTab, HomeScene pHS, GameActivity pGA) {
		super(pTitle, pDev, pTab, pHS, pGA);
	}

	/**
	 * Runs from the superclass constructor too, so it may only use the superclass's members. The
	 * superclass compares the shown description with the model's to decide whether to animate.
	 */
	@Override
	public void refresh(boolean pRefreshLabels) {
		// Runs first, so the description set below replaces whatever the superclass writes into
		// the value text.
		super.refresh(pRefreshLabels);

		// Shows the animated value, not the model value, as the superclass does.
		getValueText().setText(NextCarDevelopment.getDescription(mCurrentValue));
	}
}
