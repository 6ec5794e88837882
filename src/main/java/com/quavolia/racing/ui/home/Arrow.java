/*
 * Builds a pulsing directional arrow button from two stacked centered sprites: a transparent
 * circle that takes touches, and an arrow image on top that ignores them. Releasing a touch on the
 * circle is forwarded to onUp, which does nothing here, so only an instance that overrides it
 * reacts to taps.
 */
package com.quavolia.racing.ui.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.CenteredSprite;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.util.GameManager;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Arrow extends GrowingEntity
{
	/**
	 * These are direction codes for the constructor. Any value other than UP, DOWN or LEFT selects
	 * the right-pointing texture.
	 */
	public static int UP = 0;
	public static int DOWN = 1;
	public static int LEFT = 2;
	public static int RIGHT = 3;
	public CenteredSprite mBackSprite;
	public CenteredSprite mSprite;
	public Arrow(int direction, float x, float y, VertexBufferObjectManager vboManager)
	{
		setPosition(x,y);
		mBackSprite = new CenteredSprite(0,0,GameManager.getTexture(GameManager.CIRCLE),vboManager)
		{
			public void onUp()
			{
				super.onUp();
				Arrow.this.onUp();
			}
		};
		mBackSprite.setPosition(0,0,1);
		mBackSprite.setScale(0.5f);
		// With half scale and alpha 0, the circle is invisible but still defines the tappable area
		// around the arrow.
		mBackSprite.setAlpha(0);
		attachChild(mBackSprite);
		
		Sprite region = null;
		if (direction == UP)
		{
			region = GameManager.getTexture(GameManager.ARROW_UP);
		}else if (direction == DOWN)
		{
			region = GameManager.getTexture(GameManager.ARROW_DOWN);
		}else if (direction == LEFT)
		{
			region = GameManager.getTexture(GameManager.ARROW_LEFT);					
		}else 
		{
			region = GameManager.getTexture(GameManager.ARROW_RIGHT);					
		}
		mSprite = new CenteredSprite(0,0,region,vboManager);
		mSprite.setPosition(0,0,1);
		mSprite.setColor(MaterialButton.BACK_ENABLED);
		// Disabled so that touches pass through to mBackSprite beneath and reach onUp.
		mSprite.setTouchable(Touchable.disabled);
		attachChild(mSprite);
	}
	
	public void onUp()
	{
	}

	/**
	 * Tints only the arrow image; the invisible circle keeps its own colour.
	 */
	public void setColor(Color color)
	{
		mSprite.setColor(color);
	}
	
	public org.andengine.entity.sprite.Sprite getArrowSprite(){return mSprite;}
	public org.andengine.entity.sprite.Sprite getTouchSprite(){return mBackSprite;}
}
