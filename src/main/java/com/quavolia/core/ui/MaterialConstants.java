/*
 * Shared alpha and black RGB values for label text and panel backgrounds.
 */
package com.quavolia.core.ui;

public class MaterialConstants {

	public static final float LABEL_ALPHA = 0.6f;
	public static final float BACK_ALPHA = 0.6f;
	public static final float BACK_COLOR_R = 0;
	public static final float BACK_COLOR_G = 0;
	public static final float BACK_COLOR_B = 0;
}
