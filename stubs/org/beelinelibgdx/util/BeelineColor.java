// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.util;

import com.badlogic.gdx.graphics.Color;

import java.io.Serializable;

/**
 * A colour that can be saved with Java serialization.
 */
public class BeelineColor implements Serializable {
	private static final long serialVersionUID = 1L;

	private final float r, g, b, a;

	public BeelineColor(Color c) {
		r = c.r;
		g = c.g;
		b = c.b;
		a = c.a;
	}

	public Color toColor() {
		return new Color(r, g, b, a);
	}
}
