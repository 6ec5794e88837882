/*
 * Contract for a scene that registers and unregisters actors for touch and shows popups, from text
 * or a PopUp, optionally with a width.
 */
package com.quavolia.core.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quavolia.racing.util.PopUp;

public interface IScene {
	void registerTouchArea(Actor sprite);

	void showPopup(String string, String eque);

	void showPopup(String string, String eque, int w);

	void showPopup(PopUp popUp, int w);

	void unregisterTouchArea(Actor sprite);

	void showPopup(PopUp popUp);
}
