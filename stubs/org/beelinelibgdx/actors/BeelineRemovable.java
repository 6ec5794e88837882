// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.actors;

/**
 * Screen content that can be refreshed after it is swapped in.
 */
public interface BeelineRemovable {
	void refresh();
}
