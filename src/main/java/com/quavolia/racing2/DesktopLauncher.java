package com.quavolia.racing2;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.CommonPlatformUtils;
import com.quavolia.racing.util.SingletonService;

/**
 * Desktop start: a 1280x720 window on the 1920x1080 world, with no platform services (the Lite
 * game).
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Racing Manager");
		// The 1920x1080 world is drawn scaled into a 1280x720 window, a factor of 2/3.
		config.setWindowedMode(1280, 720);
		// The shared common utils stand in for platform services.
		new Lwjgl3Application(new GameActivity(SingletonService.getInstance(CommonPlatformUtils.class)), config);
	}
}
