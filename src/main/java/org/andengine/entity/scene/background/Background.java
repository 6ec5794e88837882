package org.andengine.entity.scene.background;

import org.beelinelibgdx.actors.BeelineActor;
import org.beelinelibgdx.actors.BeelineAssetManager;

/**
 * A solid colour that a Scene draws full-screen behind everything.
 */
public class Background extends BeelineActor {

	public Background(BeelineAssetManager assets, float r, float g, float b) {
		super(assets.createSprite(() -> "square"));
		// Opaque. Scene.setBackground sets its size.
		setColor(r, g, b, 1);
	}
}
