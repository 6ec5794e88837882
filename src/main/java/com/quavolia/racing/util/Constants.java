/*
 * Holds shared UI constants: a frame-logging switch, two icon sizes, popup and standings colours,
 * a tab offset and a popup background alpha.
 */
package com.quavolia.racing.util;

import com.badlogic.gdx.graphics.Color;

public class Constants {

	public static final boolean LOG_FRAME_RENDER_CALLS = false;

	public static final float PENCIL_SIZE = 40;
	public static final float MORE_INFO_SIZE = 32;


	/**
	 * Despite its name, this colour is opaque black.
	 */
	public static final Color POPUP_WHITE_BACKGROUND = new Color(0, 0, 0, 1f);
	public static final Color POPUP_BACKGROUND = new Color(0.19607843f, 0.19607843f, 0.19607843f, 1f);
	public static final Color POPUP_BACKGROUND_DARK = new Color(0.11764706f, 0.11764706f, 0.11764706f,
			1f);
	/**
	 * Black at 60% opacity.
	 */
	public static final Color STANDINGS_BACKGROUND = new Color(0, 0, 0, .6f);
	public static final Color STANDINGS_FOREGROUND = new Color(0.27450982f, 0.27450982f, 0.27450982f,
			1f);
	public static final int TAB_X = 4000;

	public static final float POPUP_BACKGROUND_ALPHA = .4f;
}
