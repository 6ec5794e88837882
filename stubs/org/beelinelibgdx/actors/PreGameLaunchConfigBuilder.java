// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.actors;

/**
 * Builds a PreGameLaunchConfig.
 */
public class PreGameLaunchConfigBuilder {
	private final PreGameLaunchConfig config = new PreGameLaunchConfig();

	public PreGameLaunchConfigBuilder withFontSourceLocalFilePath(String path) {
		config.fontSourceLocalFilePath = path;
		return this;
	}

	public PreGameLaunchConfig build() {
		return config;
	}
}
