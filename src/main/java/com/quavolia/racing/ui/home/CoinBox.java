/*
 * Draws a bank panel with a centered "BANK" label and a signed coin amount below it, positioned
 * from the screen's bottom-right corner. The amount reads as blank spaces until setCoins is
 * called.
 */
package com.quavolia.racing.ui.home;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CoinBox extends Sprite
{
	private Text mCoins;
	private Text mBank;
	public CoinBox(float pX, float pY, float pWidth,
			float pHeight, com.badlogic.gdx.graphics.g2d.Sprite pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		mBank = new Text(0,0,GameManager.getFont(Fonts.WHITE40_BOLD),
				"BANK",pVertexBufferObjectManager);
		mBank.setTouchable(Touchable.disabled);
		mBank.setScale(0.8f);
		mBank.setPositionAndResize(pWidth/2, getHeight()/2,1);
		attachChild(mBank);
		mCoins = new Text(0,0,GameManager.getFont(Fonts.WHITE40_BOLD),
				"      ",pVertexBufferObjectManager);
		mCoins.setTouchable(Touchable.disabled);
		attachChild(mCoins);
	}
	
	// Override so as the position argument is relative to the right and bottom of the screen
	public void setPosition(float pX, float pY)
	{
		// For example, on a 1920-wide screen, setPosition(300, 200) places the box at x 1620 and
		// at the screen height minus 200.
		super.setPosition(GameActivity.getWidth() - pX,
				GameActivity.getHeight() - pY);
	}
	
	public void setCoins(int coins)
	{
		// Positive values get an explicit plus sign, zero prints as "0", and negative values keep
		// their own minus sign.
		mCoins.setText((coins > 0 ? "+" : "") + coins);
		// The scale follows the box width, so a 400-wide box gives 400 / 40 / 2 = 5.
		mCoins.setScale(getWidth() / 40f / 2f);
		mCoins.setPosition(getWidth()/2,getHeight() - 110,2);
		// Negative amounts are tinted light red (1, 100/255, 100/255), and anything else is white.
		if (coins < 0)
		{
			mCoins.setColor(1.0f, 0.39215687f, 0.39215687f);
		}else 
		{
			mCoins.setColor(1.0f, 1.0f, 1.0f);					
		}
	}
}
