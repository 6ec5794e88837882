// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Images, preferences and launch settings. It is built before libGDX starts, so each texture is
 * loaded on its first use, from img/&lt;name&gt;.png, and kept for later sprites of that name.
 */
public class BeelineAssetManager {
	private static final String PREFERENCES_NAME = "com.quavolia.flrm2";

	private final PreGameLaunchConfig preGameLaunchConfig;
	private final Map<String, Texture> textures = new HashMap<>();

	public BeelineAssetManager(PreGameLaunchConfig preGameLaunchConfig) {
		this.preGameLaunchConfig = preGameLaunchConfig;
	}

	/**
	 * A new sprite on the image named by the supplier, e.g. "menu/coin" for img/menu/coin.png.
	 */
	public Sprite createSprite(Supplier<String> name) {
		String n = name.get();
		Texture texture = textures.get(n);
		if (texture == null) {
			texture = new Texture(Gdx.files.internal("img/" + n + ".png"));
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.put(n, texture);
		}
		return new Sprite(texture);
	}

	public Preferences getPreferences() {
		return Gdx.app.getPreferences(PREFERENCES_NAME);
	}

	public PreGameLaunchConfig getPreGameLaunchConfig() {
		return preGameLaunchConfig;
	}
}
