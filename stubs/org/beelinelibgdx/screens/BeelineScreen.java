// Stand-in for the maker's org.beelinelibgdx library (not served by any registry): a small working replacement on libGDX, written from this project's callers.
package org.beelinelibgdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.Viewport;

import org.beelinelibgdx.actors.BeelineRemovable;

/**
 * A screen owning a stage on the given viewport. The stage takes the input while shown, and
 * BACK (ESCAPE on desktop) calls onBack.
 */
public abstract class BeelineScreen extends ScreenAdapter {
	private final Viewport viewport;
	private final Stage stage;

	public BeelineScreen(Viewport viewport) {
		this.viewport = viewport;
		this.stage = new Stage(viewport) {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
					onBack();
					return true;
				}
				return super.keyDown(keyCode);
			}
		};
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0, 0, 0, 1);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height, true);
	}

	public void addActor(Actor actor) {
		stage.addActor(actor);
	}

	/**
	 * Does nothing here; called after the content changes.
	 */
	public void refresh() {
	}

	/**
	 * Does nothing here; called on the back key.
	 */
	public void onBack() {
	}

	public abstract BeelineRemovable getScreenContentAsRemoveable();
}
