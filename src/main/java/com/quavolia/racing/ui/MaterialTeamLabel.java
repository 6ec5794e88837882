/*
 * Shows a team name over a team-coloured copy of itself, offset by (8, -8), with an optional
 * sponsor line, a coin and a pencil marker. A transparent rectangle behind the text catches taps
 * and forwards them to onTouch, which is empty here, so subclasses or anonymous instances supply
 * the behaviour. setName lays out every part relative to the name text, so positions only mean
 * something after it has run.
 */
package com.quavolia.racing.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MaterialTeamLabel extends Entity
{
    private Text mBack;
    private Text mName;
    private Rectangle mRec;
    private Sprite mPencil;
    private Text mSponsor;
    private Sprite mCoin;

    public MaterialTeamLabel(String pTitle, VertexBufferObjectManager pV)
    {
        // The 21-space placeholder gives the initial text size that setSize uses below.
        mBack = new Text(8, -8, GameManager.getFont(Fonts.WHITE100_BOLD), "                     ", pV);
        mBack.setTouchable(Touchable.disabled);
        mBack.setVisible(false);
        mName = new Text(0, 0, GameManager.getFont(Fonts.WHITE100_BOLD), "                     ", pV);
        mName.setTouchable(Touchable.disabled);
        mPencil = new Sprite(0, 0, 40, 40, GameManager.getTexture(GameManager.PENCIL), pV);
        mPencil.setTouchable(Touchable.disabled);
        mPencil.setVisible(false);
        attachChild(mPencil);
        mSponsor = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "X", pV);
        mSponsor.setTouchable(Touchable.disabled);
        attachChild(mSponsor);
        mCoin = new Sprite(0, 0, 40, 40, GameManager.getTexture(GameManager.COIN), pV);
        mCoin.setTouchable(Touchable.disabled);
        attachChild(mCoin);
        mRec = new Rectangle(0, 25, 500, 75, pV)
        {
            @Override
            public void onUp()
            {
                super.onUp();
                MaterialTeamLabel.this.onTouch();
            }
        };
        // With zero alpha the rectangle is invisible but still receives onUp.
        mRec.getColor().a = 0;
        setSize(mBack.getWidth(), mBack.getHeight());
        // Attach order places the hit rectangle below the coloured copy, and the name is attached
        // last so it sits on top.
        attachChild(mRec);
        attachChild(mBack);
        attachChild(mName);
    }
    
    @Override
    public void setAlpha(float pAlpha)
    {
    	super.setAlpha(pAlpha);
    	mBack.setAlpha(pAlpha);
    	mName.setAlpha(pAlpha);
        mPencil.setAlpha(pAlpha);
        mSponsor.setAlpha(pAlpha);
        mCoin.setAlpha(pAlpha);
    }

    public void setEditable(boolean isEditable)
    {
        mPencil.setVisible(isEditable);
    }
    
    public Rectangle getRec()
    {
    	return mRec;
    }

    public void setName(Team team)
    {
        // A null team leaves the label exactly as it was.
        if (team != null)
        {
            mBack.setVisible(true);
            mBack.setColor(team.getColor().toColor().r, team.getColor().toColor().g, team.getColor().toColor().b);
            // An empty name shows "<Enter>", and the sponsor line is then cleared.
            mBack.setText(team.getName().equals("") ? "<Enter>" : team.getName());
            mBack.setPositionAndResize(mBack.getX(), mBack.getY(), 12);
            mName.setText((team.getName().equals("") ? "<Enter>" : team.getName()));
            mName.setWidth(mName.getPrefWidth());
            // With a sponsor, the text reads "sponsored by", a newline, then the sponsor's name, "
            // +" and its old payout. The coin's visibility depends only on whether a sponsor
            // exists.
            String text = team.getCurrentSponsor() != null ? "sponsored by\n" + team.getCurrentSponsor().getName() + " +" + team.getCurrentSponsor().getOldPayout() : "";
            mSponsor.setText(team.getName().equals("") ? "" : text);
            // The sponsor text sits 30 pixels after the name's right edge, at a fixed 115 (68 +
            // 47) offset from the name's far edge. The coin follows 10 pixels after the sponsor
            // text.
            mSponsor.setPositionAndResize(mName.getX() + mName.getWidth() + 30, (mName.getY() + mName.getHeight()) - 68 - 47, 12);
            mCoin.setVisible(team.getCurrentSponsor() != null);
            mCoin.setPosition(mSponsor.getX() + mSponsor.getWidth() + 10, mSponsor.getY() + 8);
            // The hit rectangle is the coloured copy's width plus 70, which leaves room for the
            // pencil placed 10 pixels inside its right edge.
            mRec.setWidth(mBack.getWidth() + 70);
            mRec.setHeight(mBack.getHeight());
            mPencil.setPosition(mRec.getX() + mRec.getWidth() - mPencil.getWidth() - 10,  mRec.getY() + 30);
        }
    }
    
    public void onTouch()
    {

    }

    public Text getText()
    {
        return mName;
    }

    public Text getSponsorText()
    {
        return mSponsor;
    }
}
