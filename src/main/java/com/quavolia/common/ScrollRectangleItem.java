/*
 * Lists what the scroll list needs from each item: position, height, visibility and fading alpha.
 */
package com.quavolia.common;

public interface ScrollRectangleItem {

	
	void setVisible(boolean visible);
	boolean isVisible();
	float getY();
	float getHeight();
	float getAlpha();
	void setItemAlpha(float f);
	void setPosition(float x, float y);
}
