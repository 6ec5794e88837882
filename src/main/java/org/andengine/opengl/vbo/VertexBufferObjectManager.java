package org.andengine.opengl.vbo;

import com.quavolia.racing.ui.race.GameAssets;

/**
 * Hands the game's assets to the entities built with it.
 */
public class VertexBufferObjectManager {
	private final GameAssets mAssets;

	public VertexBufferObjectManager(GameAssets assets) {
		mAssets = assets;
	}

	/**
	 * Entities call this in their constructors to create their sprites.
	 */
	public GameAssets getAssets() {
		return mAssets;
	}
}
