/*
 * Shows a Relationable as a coloured bar with "+ " or "- " before its name, tinted green for plus
 * and red for minus at 60% alpha. The constructor first sizes the group to the back's initial 300
 * by 34, then setTrait lays out the text and resizes the back and group to fit it.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.racing.gamemodel.Relationable;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.ui.race.GameAssets;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.text.Text;
import org.beelinelibgdx.actors.BeelineActor;
import org.beelinelibgdx.actors.BeelineGroup;

public class RelationshipLabel extends BeelineGroup {

    private BeelineActor mBack;
    private Text mTitle;

    public RelationshipLabel(final GameAssets assets, final GameActivity ctx, final boolean isPlus, final Relationable rel) {
        mBack =  new BeelineActor(assets.createSprite(() -> "square"),300,34+0);
        mTitle = new Text(0,0,GameManager.getFont(Fonts.TABLE_FONT),"X",ctx.getVertexBufferObjectManager());
        addActor(mBack);
        addActor(mTitle);
        // This size holds only until the setTrait call just below sets the width to fit the text.
        setSize(mBack.getWidth()+mBack.getX(), mBack.getHeight()+mBack.getY());
        setTrait(isPlus,rel);

    }

    public void setTrait(final boolean isPlus, Relationable rel)
    {
        mTitle.setText(((isPlus) ? "+ " : "- ") + rel.getName());
        mTitle.setPositionAndResize(10, mBack.getHeight() - 2, 10);
        // Pads the back by 10 on each side of the text: for example, text at x 10 that is 120 wide
        // gives a back 140 wide.
        mBack.setWidth(mTitle.getX() + mTitle.getWidth() + 10);
        // Keeps the group's width equal to the back so layout that uses the group's size follows
        // the text length.
        setWidth(mBack.getWidth());
        if (isPlus) {
            mBack.setColor(0f, 1f, 0f,1);
        } else {
            mBack.setColor(1f, 0f, 0f,1);
        }
        // Alpha is set after setColor because setColor is given an alpha of 1 here.
        mBack.getColor().a = 0.6f;
    }
}
