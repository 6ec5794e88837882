// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.actors;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A scene2d group with a refresh hook.
 */
public class BeelineGroup extends Group implements BeelineRemovable {

	/**
	 * Does nothing here; subclasses redraw their state from the model.
	 */
	@Override
	public void refresh() {
	}
}
