// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.actors;

/**
 * Settings fixed before the game starts. Saves go under saveGameDirectoryPath, relative to the
 * local storage root.
 */
public class PreGameLaunchConfig {
	public String saveGameDirectoryPath = "saves";
	public String fontSourceLocalFilePath;
}
