/*
 * Full-screen 1920x1080 black overlay at 0.8 alpha, with a loading message centred at 960,540, the
 * middle of that area.
 */
package com.quavolia.core.ui;

import com.quavolia.common.CenteredText;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LoadingBox extends Rectangle {

	private CenteredText mLoadingText;

	public LoadingBox(VertexBufferObjectManager m) {
		super(0, 0, 1920, 1080, m);
		setColor(0, 0, 0);
		setAlpha(0.8f);

		mLoadingText = new CenteredText(960, 540, GameManager.getFont(Fonts.WHITE60_BOLD), "LOADING PLEASE WAIT...", m);
		attachChild(mLoadingText);
	}
}
