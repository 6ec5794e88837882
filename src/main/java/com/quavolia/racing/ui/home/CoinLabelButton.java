/*
 * Adds a coin icon to the label button, drawn at one eighth scale and centered horizontally on the
 * touch sprite 30 units up. The icon's transparency is kept matched to the button's.
 */
package com.quavolia.racing.ui.home;

import com.quavolia.common.CenteredSprite;
import com.quavolia.racing.ui.home.overview.LabelButton;
import com.quavolia.racing.util.GameManager;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CoinLabelButton extends LabelButton
{
	private CenteredSprite mS;

	public CoinLabelButton(String text, int initialFrame, int pressedFrame, int backFrame,
						   int leftPadding, VertexBufferObjectManager vboManager, float frameWidth,
						   int lines, int width)
	{
		super(text, initialFrame, pressedFrame, backFrame, leftPadding, vboManager, frameWidth,
			  lines, width);
		mS = new CenteredSprite(getTouchSprite().getWidth()/2f,30,GameManager.getTexture(GameManager.COIN),vboManager);
		mS.setScale(0.125f);
		getTouchSprite().attachChild(mS);
	}
	
	/**
	 * Always reports enabled, whatever the button's state.
	 */
	public boolean isEnabled(){return true;}
	
	@Override
	public void setAlpha(float pAlpha)
	{
		super.setAlpha(pAlpha);
		mS.setAlpha(pAlpha);
	}
}
