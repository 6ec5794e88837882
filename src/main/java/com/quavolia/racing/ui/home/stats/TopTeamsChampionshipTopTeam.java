/*
 * Renders one row of the all-time teams table; each row is built empty and then filled by setTeam.
 * The constructor lays out the background bar and the left-aligned position and name texts. It
 * also creates five right-aligned stat texts holding blank placeholders. setTeam computes the
 * team's totals through RacingUtils, writes every text, tints the bar and swaps in the nation
 * flag. Only after that does it position the right-aligned texts, so their layout fits the new
 * strings.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.Leaderboard;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import java.text.DecimalFormat;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TopTeamsChampionshipTopTeam extends Entity implements ScrollRectangleItem {

    /**
     * Shared by all rows, this format always prints two decimals, so 0.3 shows as 0.30.
     */
    private static DecimalFormat mWinsPerRaceFormat = new DecimalFormat("0.00");

    private VertexBufferObjectManager mV;
    private GameModel mGM;

    private Rectangle mBack;

    private Text mPosText;
    private Text mNameText;
    private final Text mNameTextBack;

    private RightAlignedText mRacesText;
    private RightAlignedText mWinsText;
    private RightAlignedText mWinsPerRaceText;
    private RightAlignedText mDriverChampionshipsText;

    private final RightAlignedText mTeamChampionshipsText;

    private Sprite mFlag;

    private final float textY;


    public TopTeamsChampionshipTopTeam(GameModel gm, int pos, VertexBufferObjectManager v) {
        super();
        mV = v;
        mGM = gm;

        // The bar is 4 units shorter than a leaderboard row and offset 8, which leaves a gap
        // between stacked rows.
        mBack = new Rectangle(6, 8, 1740, Leaderboard.DRIVER_HEIGHT - 4, v);
        mBack.setColor(Constants.STANDINGS_FOREGROUND);
        attachChild(mBack);

        // This is the bar's vertical center, used as the y anchor for every text in the row.
        textY = mBack.getY() + (mBack.getHeight() / 2);

        // 8 = left alignment
        mPosText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "       ", v);
        mPosText.setPosition(10,  textY, 8);
        attachChild(mPosText);

        // The strings of spaces reserve character capacity, since an AndEngine Text holds only as
        // many characters as its initial string. Team names of up to 25 characters fit here.
        mNameTextBack = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                         ", v);
        // A team-colored copy of the name, shifted 4 in x and 4 in y. It is attached before
        // mNameText, so it draws beneath it as an offset shadow.
        mNameTextBack.setPosition(284,  textY - 4, 8);
        attachChild(mNameTextBack);

        mNameText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                         ", v);
        mNameText.setPosition(280,  textY, 8);
        attachChild(mNameText);

        // The right-aligned stat texts start at the origin and are only positioned at the end of
        // setTeam, once their strings are known.
        mRacesText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                         ", v);
        attachChild(mRacesText);

        mWinsText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                           ", v);
        attachChild(mWinsText);

        mWinsPerRaceText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                           ", v);
        attachChild(mWinsPerRaceText);

        mDriverChampionshipsText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                           ", v);
        attachChild(mDriverChampionshipsText);

        mTeamChampionshipsText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "                           ", v);
        attachChild(mTeamChampionshipsText);
    }


    /**
     * _pos is the zero-based index in the sorted list and is displayed as _pos + 1.
     */
    public void setTeam(Team t, int _pos) {
        int races = RacingUtils.getTotalRaces(mGM, t);
        int wins = RacingUtils.getTotalRaceWins(mGM, t);
        int driverChampionships = RacingUtils.getAllTimeDriverChampionships(mGM, t);
        int teamChampionships = RacingUtils.getAllTimeTeamChampionships(mGM, t);

        mPosText.setText(RacingUtils.getPosText(_pos + 1));
        mNameText.setText(t.getName());
        mNameTextBack.setText(t.getName());
        mNameTextBack.setColor(t.getColor().toColor());

        mRacesText.setText(races + "");
        mWinsText.setText(wins + "");

        // Rounds to two places through an integer percentage. For example, 7 wins in 23 races
        // gives 700 / 23 = 30.43, which rounds to 30, is divided to 0.3 and prints as 0.30. With 0
        // wins and 0 races the float division is NaN, which Math.round turns into 0, printing
        // 0.00.
        float roundedWinsPerRace = (float) Math.round((float) wins * 100 / races) / 100;
        mWinsPerRaceText.setText(mWinsPerRaceFormat.format(roundedWinsPerRace) + "");

        mDriverChampionshipsText.setText(driverChampionships + "");
        mTeamChampionshipsText.setText(teamChampionships + "");

        // The user's own team gets a darker yellow bar. Every other row is reset to the standard
        // color, so a reused row does not keep the highlight.
        if (mGM.getUserTeam().equals(t)) {
            // Darker yellow
            mBack.setColor(0.5882353f, 0.5882353f, 0);
        } else {
            mBack.setColor(Constants.STANDINGS_FOREGROUND);
        }

        // The previous flag is removed before a new one is attached, so calling setTeam again does
        // not stack flags.
        if (mFlag != null) {
            this.detachChild(mFlag);
        }

        // The flag's height is the row height minus 20, and its width is twice that. Its y term, 5
        // + (h/2 - (h-20)/2), reduces to 15 for any h, and it sits 80 left of the name text's x.
        float spriteY = getHeight() - 20;
        mFlag = new Sprite(mNameText.getX() - 80, 5 + ((getHeight() / 2) - (spriteY / 2)), spriteY * 2, spriteY, GameManager.getTexture(t.getNation().getTexture()), mV);
        attachChild(mFlag);

        // 16 = right alignment
        mRacesText.setPositionAndResize(720, textY, 16);
        mWinsText.setPositionAndResize(860, textY, 16);
        mWinsPerRaceText.setPositionAndResize(1090, textY, 16);
        mDriverChampionshipsText.setPositionAndResize(1430, textY, 16);
        mTeamChampionshipsText.setPositionAndResize(1730, textY, 16);
    }

    @Override
    public float getAlpha() {
        return mBack.getAlpha();
    }

    @Override
    public float getHeight() {
        // Returns the bar height plus 5, truncated to a whole number. With a DRIVER_HEIGHT of 100,
        // the bar is 96 tall and this returns 101.
        return (int) (this.mBack.getHeight() + 5);
    }

    @Override
    public void setItemAlpha(float alpha) {
        // mFlag is null until setTeam runs, so this must only be called after the row has been
        // filled.
        mBack.setAlpha(alpha);
        mPosText.setAlpha(alpha);
        mRacesText.setAlpha(alpha);
        mNameText.setAlpha(alpha);
        mNameText.setAlpha(alpha);
        mWinsText.setAlpha(alpha);
        mFlag.setAlpha(alpha);
        mDriverChampionshipsText.setAlpha(alpha);
    }
}
