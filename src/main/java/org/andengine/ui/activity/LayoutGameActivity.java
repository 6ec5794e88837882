package org.andengine.ui.activity;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import org.beelinelibgdx.actors.BeelineAssetManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The libGDX game with a fixed-size world shown through a FitViewport, and Java-serialized saves
 * under the asset manager's save directory. The constructor runs before libGDX starts.
 */
public abstract class LayoutGameActivity extends Game {

	private static float sWidth;
	private static float sHeight;

	private final int mCameraWidth;
	private final int mCameraHeight;
	private final BeelineAssetManager mAssetManager;
	private Viewport mViewport;

	public LayoutGameActivity(int cameraWidth, int cameraHeight, BeelineAssetManager assetManager) {
		mCameraWidth = cameraWidth;
		mCameraHeight = cameraHeight;
		mAssetManager = assetManager;
		// Static so entities can read the world size without an instance. The last instance
		// constructed sets it for all.
		sWidth = cameraWidth;
		sHeight = cameraHeight;
	}

	@Override
	public void create() {
		// getViewport returns null until create has run.
		mViewport = new FitViewport(mCameraWidth, mCameraHeight, new OrthographicCamera());
	}

	public BeelineAssetManager getAssetManager() {
		return mAssetManager;
	}

	public Viewport getViewport() {
		return mViewport;
	}

	/**
	 * World width.
	 */
	public static float getWidth() {
		return sWidth;
	}

	/**
	 * World height.
	 */
	public static float getHeight() {
		return sHeight;
	}

	private FileHandle saveFile(String name) {
		// Uses Gdx.files, so saves work only once libGDX has started.
		return Gdx.files.local(mAssetManager.getPreGameLaunchConfig().saveGameDirectoryPath + "/" + name);
	}

	public void saveObject(Object o, String name) throws IOException {
		// write(false) overwrites any earlier save of that name. The stream is closed even when
		// writing fails.
		try (ObjectOutputStream out = new ObjectOutputStream(saveFile(name).write(false))) {
			out.writeObject(o);
		}
	}

	/**
	 * Throws when the file is missing or unreadable.
	 */
	public Object loadObject(String name) throws IOException, ClassNotFoundException {
		// The stored classes must still match the running code, or reading throws.
		try (ObjectInputStream in = new ObjectInputStream(saveFile(name).read())) {
			return in.readObject();
		}
	}

	/**
	 * False when there is no such file.
	 */
	public boolean deleteObject(String name) {
		FileHandle file = saveFile(name);
		// Only tries to delete an existing file. A failed delete also gives false.
		return file.exists() && file.delete();
	}
}
