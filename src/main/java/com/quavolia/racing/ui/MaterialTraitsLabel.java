/*
 * Lists up to four driver traits, each as a tinted bar with a sign, a name and a half-scale icon.
 * The four buttons are built once in the constructor, and setDriver fills or hides them in the
 * driver's trait order.
 */
package com.quavolia.racing.ui;

import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverTrait;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;

public class MaterialTraitsLabel extends MaterialLabel
{
    private VertexBufferObjectManager mV;
    private TraitButton[] mTraits;

    public MaterialTraitsLabel(VertexBufferObjectManager pV)
    {
        super(560, 125, "Traits", pV);
        // mV must be set before the buttons are created, because TraitButton's constructor reads
        // it from the outer instance.
        mV = pV;
        mTraits = new TraitButton[4];
        for (int i = 0; i < mTraits.length; i++)
        {
            mTraits[i] = new TraitButton();
            attachChild(mTraits[i]);
        }
        setTraitsPosition(212, 8);
    }
    
    public void setTraitsPosition(int pX, int pY)
    {
        for (int i = 0; i < mTraits.length; i++)
        {
            // Rows step 38 pixels, a 34-pixel bar plus 4. With height 125 and pY 8 the rows land
            // at 83, 45, 7 and -31.
            mTraits[i].setPosition(pX, getHeight() - 34 - (i * 38 + pY));
        }
    }

    @Override
    public void setAlpha(float pAlpha)
    {
        super.setAlpha(pAlpha);
        for (int i = 0; i < mTraits.length; i++)
        {
            mTraits[i].setAlpha(pAlpha);
        }
    }

    public void setDriver(Driver driver)
    {
        // Traits past the fourth are not shown. Slots with no trait are hidden but keep their
        // previous content.
        for (int i = 0; i < 4; i++)
        {
            if (i < driver.getTraits().size())
            {
                DriverTrait trait = driver.getTraits().get(i);
                mTraits[i].setTrait(trait);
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
        private BeelineActor mSprite;
        private Text mTitle;

        public TraitButton()
        {
            mBack = new Rectangle(40, 0, 300, 34, mV);

            mTitle = new Text(0, 0, GameManager.getFont(Fonts.TRAIT_FONT), "                              ", mV);
            mTitle.setPositionAndResize(50, mBack.getHeight() - 6, 10);
            attachChild(mBack);
            attachChild(mTitle);
        }
        
        public void setTrait(DriverTrait trait)
        {
            mTitle.setText((trait.isPositive() ? "+ " : "- ") + trait.getName());
            // Positive traits get a green bar and negative ones a red bar, both at 40% alpha.
            if (trait.isPositive())
            {
                mBack.setColor(0, 1, 0);
            }
            else
            {
                mBack.setColor(1, 0, 0);
            }
            mBack.setAlpha(0.4f);
            // The previous icon is removed before the new one is added, so repeated setTrait calls
            // leave exactly one icon.
            if (mSprite != null)
            {
                mSprite.remove();
            }
            mSprite = new BeelineActor(mV.getAssets().createSprite(() -> trait.getTraitsTexture()));
            mSprite.setScale(0.5f);
            mSprite.setPosition(-15, mBack.getHeight() - 45, 12);
            addActor(mSprite);
        }

        @Override
        public void setAlpha(float pAlpha)
        {
            super.setAlpha(pAlpha);
            mTitle.setAlpha(pAlpha);
            if (mSprite != null)
            {
                // Only the title and icon follow the given alpha; the bar keeps the 0.4 set in
                // setTrait.
                mSprite.getColor().a = pAlpha;
            }
        }
    }
}
