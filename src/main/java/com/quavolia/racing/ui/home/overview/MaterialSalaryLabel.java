/*
 * Shows a salary as a coin-formatted string with a coin icon that trails the end of the value
 * text. Both setValue overrides move the icon again after the text changes. setAlpha fades the
 * icon together with the label.
 */
package com.quavolia.racing.ui.home.overview;

import com.badlogic.gdx.utils.Align;
import com.quavolia.common.CenteredText;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.util.CoinUtils;
import com.quavolia.racing.util.TeamUtils;

import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;

public class MaterialSalaryLabel extends MaterialLabel {

    private BeelineActor mCoin;
    private CenteredText mNameCoinLabel;

    public MaterialSalaryLabel(int width, String value, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(width, value, pVertexBufferObjectManager);
        mCoin = new BeelineActor(pVertexBufferObjectManager.getAssets().createSprite(() -> "menu/coin"),40,40);
        attachChild(mCoin);
        refreshCoinIcon();
    }

    /**
     * Mode 2 shows a salary computed by TeamUtils.getSalary from the driver's team and ability,
     * with a final argument of 0. Any other mode shows the driver's stored salary. Both values are
     * negated before CoinUtils formats them.
     */
    public void setDriver(int mode, Driver d) {
        if (mode == 2) {
            setValue(CoinUtils.getSalaryCoinsString((-TeamUtils.getSalary(d, d.getTeam(), d.getAbility(), 0))));
        } else {
            setValue(CoinUtils.getSalaryCoinsString((-d.getSalary())));
        }
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        refreshCoinIcon();
    }

    @Override
    public void setValue(int value) {
        super.setValue(value);
        refreshCoinIcon();
    }

    public void refreshCoinIcon() {
        // x is the value text's right edge plus 35, and y is fixed at 40, centred, so the icon
        // moves with longer or shorter values.
        mCoin.setPosition(getValueText().getX() + getValueText().getWidth() + 35, 40, Align.center);
    }

    @Override
    public void setAlpha(float a) {
        super.setAlpha(a);
        // The label's own setAlpha does not reach the coin, so its colour alpha is set here
        // directly.
        mCoin.getColor().a = a;
    }

}
