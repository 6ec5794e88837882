/*
 * A tappable stat tile made of a nine-patch game button sprite, a title near the top and a large
 * stat value below, with an optional icon at the stat's spot. A tap on the sprite calls onTouch,
 * which does nothing here, so subclasses override it to react. Every child is placed using the
 * sprite's scaled size, so the sprite has to be scaled before the texts and icon are made. The
 * convenience constructors default to scale 1 and zero offsets.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.common.CenteredSprite;
import com.quavolia.common.CenteredText;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.NinePatchStyleBuilder;

public class StatButton extends Entity {
	
	private VertexBufferObjectManager mV;
		
	protected AnimatedSprite mSprite;
	
	private CenteredSprite mStatSprite;
	
	private CenteredText mTitleText, mStatText;
	
	public StatButton(String title, String stat, float x, float y, VertexBufferObjectManager v)
	{
		this(title,stat,x,y,v,1);			
	}
	
	public StatButton(String title, String stat, float x, float y, VertexBufferObjectManager v, float scale)
	{
		this(title,stat,x,y,v,scale,0,0);	
	}
	
	public StatButton(String title, String stat, float x, float y, VertexBufferObjectManager v, float scale, int offX, int offY)
	{
		setPosition(x,y);
		
		mV = v;
				
		mSprite = new AnimatedSprite(0,0,new NinePatchStyleBuilder().withTexture(() -> GameManager.getTextureRegions().get(GameManager.GAME_BUTTON)).build(),GameManager.getTiledTexture(GameManager.GAME_BUTTON),v)
		{
			@Override
			public void onUp() {
				super.onUp();
			    StatButton.this.onTouch();
			}
		};
		
		// The button is drawn at half the requested scale, so with scale 1 the sprite shows at
		// half its texture size.
		mSprite.setScale(scale * 0.5f);
		// Scaling from the top-left corner keeps the sprite's visible area starting at the
		// entity's origin, which is where the getWidthScaled and getHeightScaled positions below
		// are measured from.
		mSprite.setScaleCenter(0, 0);
		
		attachChild(mSprite);
		
		mTitleText = new CenteredText(mSprite.getWidthScaled()/2,mSprite.getHeightScaled()/5,GameManager.getFont(Fonts.WHITE40_BOLD),title,v);
		mTitleText.setScale(scale * 0.75f);
		attachChild(mTitleText);
		
		// Made with a 16-space placeholder so the Text has room for that many characters before
		// the real stat is set; the stat is centred at 62.5% of the height, shifted by offX and
		// offY.
		mStatText = new CenteredText(mSprite.getWidthScaled()/2 + offX,mSprite.getHeightScaled()* 0.625f + offY,GameManager.getFont(Fonts.WHITE60_BOLD),"                ",v);
		mStatText.setScale(scale * 1.5f);
		mStatText.setText(stat);
		attachChild(mStatText);
		
	}
	
	/**
	 * Hook that runs on every tap of the sprite; subclasses override it.
	 */
	public void onTouch() { }
	
	public void setSprite(int spriteID, float scale)
	{
		// Removes any earlier icon so repeated calls leave only one icon.
		if (mStatSprite!=null)
		{
			detachChild(mStatSprite);
		}
		
		// Sits at the stat text's base point, without the offX and offY shift.
		mStatSprite = new CenteredSprite(mSprite.getWidthScaled()/2,mSprite.getHeightScaled()* 0.625f,GameManager.getTexture(spriteID),mV);
		mStatSprite.setScale(scale);
		attachChild(mStatSprite);
	
	}
	
	public void setStat(String stat)
	{
		mStatText.setText(stat);
	}

	public AnimatedSprite getSprite() {
		return mSprite;
	}

	public CenteredText getTitleText() {
		return mTitleText;
	}

	public CenteredText getStatText() {
		return mStatText;
	}

	/**
	 * Fades the sprite and both texts together with the entity.
	 */
	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
		mSprite.setAlpha(pAlpha);
		mTitleText.setAlpha(pAlpha);
		mStatText.setAlpha(pAlpha);
	}

	
	
	

	
}
