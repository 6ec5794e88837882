// Stand-in for the maker's mozandroid library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package mozandroid.util;

import com.badlogic.gdx.Gdx;

/**
 * Android-style logging through the libGDX logger; nothing is logged before libGDX starts (e.g.
 * model code run in tests).
 */
public class Log {
	public static void i(String tag, String msg) {
		if (Gdx.app != null) {
			Gdx.app.log(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (Gdx.app != null) {
			Gdx.app.error(tag, msg);
		}
	}
}
