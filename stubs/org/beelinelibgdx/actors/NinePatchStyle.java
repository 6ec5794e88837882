// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.actors;

import java.util.function.Supplier;

/**
 * Up and (optional) pressed image names of a nine-patch, and the border kept unscaled on all four
 * sides; a border of 0 stretches the whole image.
 */
public class NinePatchStyle {
	private final Supplier<String> texture;
	private final Supplier<String> pressedDownTexture;
	private final int border;

	NinePatchStyle(Supplier<String> texture, Supplier<String> pressedDownTexture, int border) {
		this.texture = texture;
		this.pressedDownTexture = pressedDownTexture;
		this.border = border;
	}

	public Supplier<String> getTexture() {
		return texture;
	}

	/**
	 * Null when the style has no pressed image.
	 */
	public Supplier<String> getPressedDownTexture() {
		return pressedDownTexture;
	}

	public int getBorder() {
		return border;
	}
}
