/*
 * Shows an empty upgrade slot as a panel with wrapped text starting 255 units from its left edge.
 * Tapping it while it is visible calls upgradeToPro on the activity.
 */
package com.quavolia.racing.ui.home;

import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class UpgradeEmpty extends Sprite
{
	private GameActivity mGA;
	
	public UpgradeEmpty(GameActivity GA, String text, float pX, float pY, VertexBufferObjectManager vboManager)
	{
		this(GA,text,pX,pY,vboManager,false);
	}

	public UpgradeEmpty(GameActivity GA, String text, float pX, float pY, 
			VertexBufferObjectManager vboManager, boolean center)
	{
		super(pX, pY, GameManager.getTexture(GameManager.UPGRADE_EMPTY),
				vboManager);
		mGA = GA;
		Text t = new Text(0, 0, GameManager.getFont(Fonts.WHITE30_BOLD), text,
				vboManager);
		float titleLeft = 255;
		t.setWidth(getWidth() - titleLeft);
		t.setWrap(true);
		// The height is taken from the wrapped preferred height, so the text box matches its line
		// count before it is positioned.
		t.setHeight(t.getPrefHeight());
		t.setPosition(titleLeft, this.getHeight() - 19,10);
		if (center)
		{
			// With center set, pX and pY become the panel's centre. For example, a 400 by 200
			// panel requested at (500, 300) is placed at (300, 200).
			setPosition(getX() - getWidth() / 2f,getY() - getHeight() / 2f);
		}
		this.attachChild(t);
	}
	
	public void onUp()
	{
		super.onUp();
		// Hidden instances ignore taps.
		if (isVisible())
		{
			mGA.upgradeToPro();
		}
	}
}
