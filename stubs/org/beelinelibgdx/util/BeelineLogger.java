// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.util;

import com.badlogic.gdx.Gdx;

/**
 * Debug logging through the libGDX logger; nothing is logged before libGDX starts.
 */
public class BeelineLogger {
	public static void log(String tag, String msg) {
		if (Gdx.app != null) {
			Gdx.app.debug(tag, msg);
		}
	}
}
