/*
 * Extends StatButton into a wider panel listing up to four driver traits, one row each, with a
 * tinted bar, a "+ " or "- " name and an icon tile. The constructor resets the inherited sprite to
 * 380 wide and 200 times scale high and recentres the title, then builds the four rows. setDriver
 * fills rows from the driver's trait list in order and hides any rows left over; traits beyond the
 * fourth are not shown. setAlpha fades every row along with the inherited parts.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverTrait;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.NinePatchStyleBuilder;

public class TraitsButton extends StatButton {
	
	/**
	 * Kept here for the inner TraitButton constructor; it must be assigned before the rows are
	 * built.
	 */
	private VertexBufferObjectManager mV;
	
	private TraitButton[] mTraits;
	
	public TraitsButton(String title, String stat, int x, int y,
			VertexBufferObjectManager v, float scale) {
		super(title, stat, x, y, v, scale);
		
		mV = v;
		
		// Undoes StatButton's half scale so the sizes set next are the sizes shown.
		getSprite().setScale(1);
		this.getSprite().setWidth(190*2);
		this.getSprite().setHeight((int) (200*scale));
		// 190 is half the 380 width, which centres the title horizontally.
		this.getTitleText().setPosition(190, this.getSprite().getHeightScaled()/5);
		
		mTraits = new TraitButton[4];
		
		for (int i = 0; i < mTraits.length; i++)
		{
			mTraits[i] = new TraitButton();
			// Each row is a 34-high bar plus a 4 gap, so rows start at y 60, 98, 136 and 174.
			mTraits[i].setPosition(20, 60 + (i*(34+4)));
			attachChild(mTraits[i]);
		}
		

		
		
	}
	
	public void setDriver(Driver driver)
	{
		for (int i = 0; i < mTraits.length; i++)
		{
			// With two traits, rows 0 and 1 are filled and shown while rows 2 and 3 are hidden.
			if (i < driver.getTraits().size())
			{
				DriverTrait tr = driver.getTraits().get(i);
				mTraits[i].setTrait(tr);
				mTraits[i].setVisible(true);
			}
			else
			{
				mTraits[i].setVisible(false);
			}
		}
	}
	
	class TraitButton extends Entity
	{
		private Rectangle mBack;
		private Text mTitle;
		private AnimatedSprite mTraitSprite;

		public TraitButton()
		{
			// The bar starts at x 40, leaving room on the left for the trait icon.
			mBack = new Rectangle(40,0,300,34,mV);
			mTitle = new Text(50,-6,GameManager.getFont(Fonts.TRAIT_FONT),"                              ",mV);
			mTraitSprite = new AnimatedSprite(0-40,0-35,new NinePatchStyleBuilder().withTexture(() -> GameManager.getTextureRegions().get(GameManager.TRAITS)).build(),GameManager.getTiledTexture(GameManager.TRAITS),mV);
			mTraitSprite.setScale(0.5f);
			
			attachChild(mBack);
			attachChild(mTitle);
			attachChild(mTraitSprite);
			
		}
		
		public void setTrait(DriverTrait trait)
		{
			mTitle.setText((trait.isPositive() ? "+ " : "- ") + trait.getName());
			
			if (trait.isPositive())
			{
				mBack.setColor(0,1,0);
			}
			else
			{
				mBack.setColor(1,0,0);
			}
			// The tint is made translucent so the panel behind shows through.
			mBack.setAlpha(0.6f);
			
			// Trait numbers start at 1 and tile indices start at 0, so trait 1 shows tile 0.
			mTraitSprite.setCurrentTileIndex(trait.getNumber() - 1);
		}

		@Override
		public void setAlpha(float pAlpha) {
			super.setAlpha(pAlpha);
			mTitle.setAlpha(pAlpha);
			mTraitSprite.setAlpha(pAlpha);
		}
		
		
		
		
	}
	
	

	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
		
		for (TraitButton b : mTraits)
		{
			b.setAlpha(pAlpha);
		}
	}

	
	
	

	
}
