/*
 * Draws one driver row with the driver's name, a nation flag, positive and negative
 * team-relationship icons, a morale face and up to twenty championship stars. The constructor
 * builds the fixed icons once. Each setDriver call rebuilds the flag and, for type 1, the morale
 * sprite, then sets each icon's visibility from the driver, the given team and the retiring flag.
 * When retiring is requested and the driver retires next season, the row reads "Youth Driver" and
 * every icon is hidden. Layout switches between a normal and a compact form through isTinyHeight.
 */
package com.quavolia.racing.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.GameAssets;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.NegotiationUtils;
import com.quavolia.racing.util.PopUp;

import java.util.Vector;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MaterialDriverLabel extends MaterialLabel
{
    private static final int ICON_SIZE = 65;
    private static final int ICON_GAP = 20;
    private Sprite mFlag;
    private Sprite mRelationshipsPositive;
    private Sprite mRelationshipsNegative;
    private Sprite mMorale;
    private Sprite[] mStars;

	public MaterialDriverLabel(int pWidth, String pTitle, VertexBufferObjectManager pV)
	{
		this(pWidth, 125, pTitle, pV);
	}
	
	public MaterialDriverLabel(int pWidth, int pHeight, String pTitle, VertexBufferObjectManager pV)
	{
		super(pWidth, pHeight, pTitle, pV);

		mRelationshipsPositive = new Sprite(0, 0, ICON_SIZE, ICON_SIZE, GameManager.getTexture(GameManager.RELATIONSHIPS), pV);
		// Both relationship icons share one texture and one position, and the negative one is
		// tinted red. For a width of 560, x is 560 - 130 - 40 = 390 in the normal layout and 560 -
		// 65 - 20 = 475 in the compact one. ICON_SIZE / 2 is integer division and gives 32.
		mRelationshipsPositive.setPosition(getWidth() - ICON_SIZE * (isTinyHeight() ? 1 : 2) - (isTinyHeight() ? 1 : 2) * ICON_GAP, getHeight() - (getHeight() / 2 - ICON_SIZE / 2 + (isTinyHeight() ? 0 : ICON_GAP)), 10);
		mRelationshipsPositive.setTouchable(Touchable.disabled);
		attachChild(mRelationshipsPositive);
		
		mRelationshipsNegative = new Sprite(0, 0, ICON_SIZE, ICON_SIZE, GameManager.getTexture(GameManager.RELATIONSHIPS), pV);
		mRelationshipsNegative.setPosition(getWidth() - ICON_SIZE * (isTinyHeight() ? 1 : 2) - (isTinyHeight() ? 1 : 2) * ICON_GAP, getHeight() - (getHeight() / 2 - ICON_SIZE / 2 + (isTinyHeight() ? 0 : ICON_GAP)), 10);
        mRelationshipsNegative.setTouchable(Touchable.disabled);
        mRelationshipsNegative.setColor(GameAssets.RED);
		attachChild(mRelationshipsNegative);
		
		// Twenty 32-pixel stars sit edge to edge, starting 90 past the gap after the title. The
		// array length caps how many championships can be shown.
		mStars = new Sprite[20];
		for (int i = 0; i < mStars.length; i++)
		{
			mStars[i] = new Sprite(0, 0, GameManager.getTexture(GameManager.STAR), pV);
			mStars[i].setWidth(32);
			mStars[i].setHeight(32);
			mStars[i].setPosition(getLabelText().getX() + getLabelText().getWidth() + ICON_GAP + 90 + i * 32, getHeight() - 15, 10);
            mStars[i].setTouchable(Touchable.disabled);
			attachChild(mStars[i]);
		}

		if (isTinyHeight())
        {
            // In the compact layout the flag sits at x = 11 and is 80 wide, so moving the value
            // text to 100 keeps it clear of the flag.
            getValueText().setPosition(100, getValueText().getY());
        }
	}

	public MaterialDriverLabel(int pWidth, int pHeight, VertexBufferObjectManager pV)
    {
        this(pWidth, pHeight, "", pV);
    }

    /**
     * Only type 1 builds a morale face. In that case scene must be a HomeScene, because the tap
     * handler casts it. The relationship icons are checked against pTeam, not against the driver's
     * own team.
     */
    public void setDriver(GameModel pGame, final int type, final Scene scene, final Driver pDriver, VertexBufferObjectManager pV, Team pTeam, boolean retiring)
	{
        if (pDriver.getName().equals(""))
        {
            setValue("<Enter>");
        }
        else
        {
            setValue(retiring && pDriver.getDriverAgeModel().isRetiringNextSeason() ? "Youth Driver" : pDriver.getName());
        }
		// The flag is recreated on every call, so the previous one is unregistered and detached
		// first. Without this, flags would pile up on the label and in the scene's touch areas.
		if (mFlag != null)
		{
			scene.unregisterTouchArea(mFlag);
			removeActor(mFlag);
		}
		
		mFlag = new Sprite(0, 0, 80, 40, GameManager.getTexture(pDriver.getNation().getTexture()), pV);
		mFlag.setPosition(isTinyHeight() ? 11 : getLabelText().getX() + getLabelText().getWidth() + ICON_GAP, getHeight() - (isTinyHeight() ? ((getHeight() / 2) - (ICON_GAP)) : 10), 10);
		scene.registerTouchArea(mFlag);
        mFlag.setTouchable(Touchable.disabled);
        // Each icon repeats the same test: it is hidden only when retiring is requested and the
        // driver really retires next season.
        mFlag.setVisible(!retiring || !pDriver.getDriverAgeModel().isRetiringNextSeason());
        attachChild(mFlag);

        mRelationshipsPositive.setVisible(pDriver.getTeamRelsPositive().contains(pTeam) && (!retiring || !pDriver.getDriverAgeModel().isRetiringNextSeason()));
        mRelationshipsNegative.setVisible(pDriver.getTeamRelsNegative().contains(pTeam) && (!retiring || !pDriver.getDriverAgeModel().isRetiringNextSeason()));

        if (mMorale != null)
        {
            scene.unregisterTouchArea(mMorale);
            removeActor(mMorale);
        }
        // Morale -1, 0 and 1 map to the sad, content and happy textures, and any other value
        // leaves texture id 0. The negotiation list is read once here and captured by the tap
        // handler.
        if (type == 1)
        {
            final Vector neos = NegotiationUtils.getDriverNeos(pGame, true);
            int morale = NegotiationUtils.getDriverNeo(neos, pDriver).getMorale();
            int moraleTexture = 0;
            switch (morale)
            {
                case -1:
                    moraleTexture = GameManager.SAD;
                    break;
                case 0:
                    moraleTexture = GameManager.CONTENT;
                    break;
                case 1:
                    moraleTexture = GameManager.HAPPY;
                    break;
            }

            mMorale = new Sprite(getWidth() - ICON_SIZE - ICON_GAP, getHeight() / 2 - ICON_SIZE / 2 - (isTinyHeight() ? 0 : ICON_GAP), ICON_SIZE, ICON_SIZE, GameManager.getTexture(moraleTexture), pV)
            {
                @Override
                public void onUp()
                {
                    super.onUp();
                    if (type == 1 && !MaterialDriverLabel.this.isTinyHeight())
                    {
                        HomeScene hs = (HomeScene) scene;
                        // Morale is looked up again at tap time from the captured list, so the
                        // popup follows that list rather than the texture chosen when the sprite
                        // was built.
                        int morale = NegotiationUtils.getDriverNeo(neos, pDriver).getMorale();
                        switch (morale)
                        {
                            case -1:
                                hs.showPopup(PopUp.SAD);
                                break;
                            case 0:
                                hs.showPopup(PopUp.CONTENT);
                                break;
                            case 1:
                                hs.showPopup(PopUp.HAPPY);
                                break;
                        }
                    }
                }
            };
            attachChild(mMorale);

            // Touch is enabled and the sprite registered with the scene so onUp fires on a tap.
            scene.registerTouchArea(mMorale);
            mMorale.setTouchable(Touchable.enabled);
            mMorale.setVisible((!retiring || !pDriver.getDriverAgeModel().isRetiringNextSeason()) && !isTinyHeight());
        }
		for (int i = 0; i < mStars.length; i++)
		{
			// Star i is shown when championships are at least i + 1, so 3 titles light stars 0 to
			// 2. Compact rows and hidden retirees show none.
			mStars[i].setVisible((!retiring || !pDriver.getDriverAgeModel().isRetiringNextSeason()) && !isTinyHeight() && pDriver.getTotalChampionships() >= (i + 1));
		}
	}

    public void setDriver(GameModel pGame, final HomeScene scene, final Driver pDriver, VertexBufferObjectManager pV)
    {
        // Uses the driver's own team for the relationship icons and never shows the retiree form.
        setDriver(pGame, 1, scene, pDriver, pV, pDriver.getTeam(), false);
    }

    public void setDriver(GameModel pGame, final HomeScene scene, final Driver pDriver, VertexBufferObjectManager pV, Team team, boolean retiring)
    {
        setDriver(pGame, 1, scene, pDriver, pV, team, retiring);
    }
	
	@Override
	public void setAlpha(float pAlpha)
	{
		super.setAlpha(pAlpha);
        // mFlag is null until the first setDriver call.
        if (mFlag != null)
        {
		    mFlag.setAlpha(pAlpha);
        }
        for (int i = 0; i < mStars.length; i++)
        {
            mStars[i].setAlpha(pAlpha);
        }
	}
}
