// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.actors;

import java.util.function.Supplier;

/**
 * Builds a NinePatchStyle; the border defaults to 0.
 */
public class NinePatchStyleBuilder {
	private Supplier<String> texture;
	private Supplier<String> pressedDownTexture;
	private int border;

	public NinePatchStyleBuilder withTexture(Supplier<String> texture) {
		this.texture = texture;
		return this;
	}

	public NinePatchStyleBuilder withPressedDownTexture(Supplier<String> pressedDownTexture) {
		this.pressedDownTexture = pressedDownTexture;
		return this;
	}

	public NinePatchStyleBuilder withBorder(int border) {
		this.border = border;
		return this;
	}

	public NinePatchStyle build() {
		return new NinePatchStyle(texture, pressedDownTexture, border);
	}
}
