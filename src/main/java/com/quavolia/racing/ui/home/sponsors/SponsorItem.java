/*
 * Draws one row of a scrollable sponsor list. The row shows the sponsor's name, star level, who
 * has signed it or which teams qualify, up to two objectives with the user team's progress, its
 * payout, and a Sign button. setSponsor recomputes every displayed value from the game model, and
 * refresh reruns it, so the row can be redrawn after any team signs. Pressing Sign either makes
 * the sponsor the user team's next sponsor and refreshes the list and home scene, or explains in a
 * popup why it cannot. The row's alpha is set through setItemAlpha, and the button ignores presses
 * while the row is nearly transparent.
 */
package com.quavolia.racing.ui.home.sponsors;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Sponsor;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.SponsorUtils;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SponsorItem extends Entity implements ScrollRectangleItem {

    private HomeScene mS;
    private GameModel mGM;
    private VertexBufferObjectManager mV;

    private Sponsor mSponsor;

    private MaterialButton mSign;
    private Text mName;
    private Text mDetails;

    private Sprite[] mStars;

    private ObjectiveSprite mObj1;
    private ObjectiveSprite mObj2;

    private Rectangle mBack;
    private Rectangle mBackTeamSigned;

    private Text mCoinsText;
    private Sprite mCoins;

    private SponsorsItemList mList;

    /**
     * Set once the user signs from this row; this class never clears it.
     */
    private boolean mSignedThisTurn = false;

    public SponsorItem(SponsorsItemList list, HomeScene s, final GameModel gm, Sponsor sponsor,
            int id, VertexBufferObjectManager pSpriteGroupBufferObjectManager) {
        super();

        mList = list;
        mGM = gm;
        mS = s;
        mSponsor = sponsor;
        mV = pSpriteGroupBufferObjectManager;

        // getHeight is overridden to return 110, so this background is 1820 by 100, leaving 10
        // units between rows.
        mBack = new Rectangle(0, 0, 1820, getHeight() - 10, mV);
        mBack.setTouchable(Touchable.disabled);
        mBack.setColor(Constants.STANDINGS_FOREGROUND);

        mSign = new MaterialButton("Sign", 150, 75, mV) {
            @Override
            public void onTouch() {

                // A row whose background alpha is 0.2 or below ignores presses, matching the
                // canTouch check.
                if (mBack.getAlpha() > 0.2f) {
                    // When signing is blocked, the popup gives the first matching reason. A next
                    // sponsor already chosen comes first, then the sponsor being taken by another
                    // team, then unfinished objectives.
                    if (SponsorUtils.isSponsorAlreadySigned(mGM, mSponsor)
                            || !mSponsor.canSignSponsor(mGM.getUserTeam())) {
                        if (mGM.getUserTeam().getNextSponsor() != null) {
                            mS.showPopup("Cannot Sign " + mSponsor.getName(),
                                    "You have already signed " + mGM.getUserTeam().getNextSponsor().getName() + " as next years Sponsor.");
                        } else {
                            if (SponsorUtils.isSponsorAlreadySigned(mGM, mSponsor)) {
                                mS.showPopup("Cannot Sign " + mSponsor.getName(),
                                        "They have already signed for another team.");
                            }
                            else if (!mSponsor.canSignSponsor(mGM.getUserTeam())) {
                                mS.showPopup("Cannot Sign " + mSponsor.getName(),
                                        "You need to complete all Objectives for a Sponsor before being eligible to Sign.");
                            }
                        }
                    } else {
                        // Records the sponsor as the user team's next sponsor. It then refreshes
                        // the development tab's reset button, this list and the home scene, so
                        // every row re-evaluates its Sign state.
                        mGM.getUserTeam().setNextSponsor(mGM, mSponsor);
                        mSignedThisTurn = true;
                        mS.getDevelopmentTab().refreshResetButton();
                        mList.refresh();
                        mS.refresh();
                        gm.getGameActivity().logEvent("Sponsor: " + mSponsor.getName());
                    }
                }
            }

            @Override
            public boolean canTouch() {
                return (mBack.getAlpha() > 0.2f && isVisible());
            }

            @Override
            public void onUp() {
                // Disabled (not eligible or taken), Sign still runs onTouch to tell the user why.
                boolean enabled = isEnabled();
                super.onUp();
                if (!enabled) {
                    onTouch();
                }
            }
        };
        mSign.setPosition(mBack.getX() + mBack.getWidth() - 160, 12);

        attachChild(mBack);

        mName = new Text(210, 0, GameManager.getFont(Fonts.WHITE40_BOLD), "                              ", mV);
        mName.setTouchable(Touchable.disabled);

        // Five stars placed 32 apart from x 10 (10, 42, ..., 138); setSponsor shows as many as the
        // sponsor's level.
        mStars = new Sprite[5];
        for (int i = 0; i < mStars.length; i++) {
            mStars[i] = new Sprite(i * 32 + 10, 30,
                    GameManager.getTexture(GameManager.STAR), mV);
            mStars[i].setWidth(32);
            mStars[i].setHeight(32);
            mStars[i].setTouchable(Touchable.disabled);
            attachChild(mStars[i]);
        }

        // Highlight behind the name, starting 8 units left of it (x 202) and 92 tall. It is shown
        // in the signing team's colour only when some team has signed this sponsor.
        mBackTeamSigned = new Rectangle(mBack.getX() + mName.getX() - 8, 4,
                475,
                mBack.getHeight() - 8, mV);
        mBackTeamSigned.setTouchable(Touchable.disabled);
        mBack.attachChild(mBackTeamSigned);

        mDetails = new Text(210, 40, GameManager.getFont(Fonts.WHITE40_BOLD), "                                                    ", mV);
        mDetails.setTouchable(Touchable.disabled);
        mDetails.setColor(0.75f, 0.75f, 0.75f);

        mObj1 = new ObjectiveSprite(700, 5, mV);
        mObj1.setTouchable(Touchable.disabled);
        mObj2 = new ObjectiveSprite(700, 55, mV);
        mObj2.setTouchable(Touchable.disabled);

        mCoinsText = new Text(1560, 24, GameManager.getFont(Fonts.WHITE40_BOLD), "       ", mV);
        mCoinsText.setTouchable(Touchable.disabled);
        mCoinsText.setText("     ");

        mCoins = new Sprite(1500, 25, 50, 50, GameManager.getTexture(GameManager.COIN), mV);
        mCoins.setTouchable(Touchable.disabled);

        attachChild(mName);
        attachChild(mDetails);
        attachChild(mSign);
        attachChild(mObj1);
        attachChild(mObj2);
        attachChild(mCoinsText);
        attachChild(mCoins);

        setSponsor(sponsor);
    }

    @Override
    public void refresh() {
        setSponsor(mSponsor);
    }

    @Override
    public void setItemAlpha(float alpha) {
        super.setAlpha(alpha);

        for (int i = 0; i < mStars.length; i++)
            mStars[i].setAlpha(alpha);
        mBack.setAlpha(alpha);
        // The highlight stays at half the row's alpha, for example 0.4 when the row is at 0.8.
        mBackTeamSigned.setAlpha(0.5f * alpha);
        mName.setAlpha(alpha);
        mDetails.setAlpha(alpha);
        mSign.setAlpha(alpha);

        mObj1.setAlpha(alpha);
        mObj2.setAlpha(alpha);

        mCoinsText.setAlpha(alpha);
        mCoins.setAlpha(alpha);
    }

    private void setSponsor(Sponsor sponsor) {
        // The enabled state follows shouldShowHireButton, so it is recomputed on every refresh.
        mSign.setEnabled(shouldShowHireButton());
        // An asterisk marks the user team's current sponsor.
        mName.setText(sponsor.getName()
                + (sponsor.equals(mGM.getUserTeam().getCurrentSponsor()) ? "*" : ""));
        Team signedTeam = SponsorUtils.getTeamSponsorSigned(mGM, sponsor);
        if (signedTeam == null) {
            ArrayList<Team> eligibleTeams = SponsorUtils.getTeamsReadyToSign(mGM, sponsor);
            // Two or more eligible teams give a count such as "3 teams", and none gives "-".
            // Exactly one starts as an empty string and gets that team's name below.
            String teamsEligible = (eligibleTeams.size() >= 2) ?
                    eligibleTeams.size() + " teams" :
                    (eligibleTeams.size() >= 1) ?
                    "" :
                    "-";
            if (eligibleTeams.size() == 1) {
                // With one team the loop appends "Name, ", and the substring then drops the
                // trailing comma and space, leaving just the name.
                for (Team team : eligibleTeams)
                    teamsEligible += team.getName() + ", ";
                teamsEligible = teamsEligible.substring(0, teamsEligible.length() - 2);
            }
            mDetails.setText("Eligible: " + teamsEligible);
            mBackTeamSigned.setVisible(false);
        } else {
            mDetails.setText("Signed: " + signedTeam.getName());
            // Once a team has signed, the details turn white and the highlight takes the signing
            // team's colour.
            mDetails.setColor(1, 1, 1);
            mBackTeamSigned.setColor(signedTeam.getColor().toColor());
            mBackTeamSigned.setVisible(true);
        }

        for (int i = 0; i < mStars.length; i++) {
            // Star i is shown when the level is at least i + 1. So level 3 shows the first three
            // stars, level 0 shows none, and any level above 5 shows all five.
            mStars[i].setVisible(mSponsor.getLevel() >= i + 1);
        }

        // Both slots are cleared first so the second one stays empty when the sponsor has only one
        // objective.
        mObj1.setObjective(null);
        mObj2.setObjective(null);
        int count = sponsor.getSponsorObjectives().length;
        // At least one objective is required; an empty objectives array throws here.
        mObj1.setObjective(sponsor.getSponsorObjectives()[0]);
        if (count > 1)
            mObj2.setObjective(sponsor.getSponsorObjectives()[1]);

        mCoinsText.setText("+ " + sponsor.getNewPayout());
    }

    /**
     * Sign is enabled only when no team has signed this sponsor and the user team meets its
     * signing conditions.
     */
    private boolean shouldShowHireButton() {
        return !SponsorUtils.isSponsorAlreadySigned(mGM, mSponsor)
                && mSponsor.canSignSponsor(mGM.getUserTeam());
    }

    /**
     * Fixed row height of 110; the constructor reads it through this override to size the
     * background.
     */
    @Override
    public float getHeight() {
        return 110;
    }

    public boolean hasSignedThisTurn() {
        return mSignedThisTurn;
    }

    /**
     * Inner class, so it reads the enclosing row's sponsor, game model and buffer manager. It lays
     * out a tick or cross at x 0, the progress at 60 and the objective text at 160.
     */
    public class ObjectiveSprite extends Entity {
        private Text mText;
        private Text mProgress;
        private Sprite mTick;
        private Sprite mCross;

        public ObjectiveSprite(int x, int y, VertexBufferObjectManager pSpriteGroupBufferObjectManager) {
            super();

            setPosition(x, y);

            mText = new Text(160, 0,
                    GameManager.getFont(Fonts.WHITE30_BOLD),
                    "                                                                    ",
                    pSpriteGroupBufferObjectManager);
            mProgress = new Text(60, 0,
                    GameManager.getFont(Fonts.WHITE30_BOLD),
                    "                                                                    ",
                    pSpriteGroupBufferObjectManager);
            mProgress.setColor(0.75f, 0.75f, 0.75f);

            mTick = new Sprite(0, -4, GameManager.getTexture(GameManager.TICK), mV);
            mCross = new Sprite(0, -4, GameManager.getTexture(GameManager.CROSS), mV);

            attachChild(mText);
            attachChild(mProgress);
            attachChild(mTick);
            attachChild(mCross);
        }

        public void setObjective(Sponsor.SponsorObjective obj) {
            // For the user team's current sponsor the team-specific wording is shown, and for
            // other sponsors the general wording; a null objective blanks the slot.
            mText.setText(obj == null ? "" :
                    (mSponsor.equals(mGM.getUserTeam().getCurrentSponsor()) ?
                            obj.getTeamText() : obj.getText()));
            mProgress.setText((obj != null) ? obj.getProgress(mGM, mGM.getUserTeam()) + "%" : "");

            // Tick and cross are exclusive: a completed objective shows the tick, any other shows
            // the cross, and a null objective hides both.
            mTick.setVisible(obj == null ? false : obj.isComplete(mGM, mGM.getUserTeam()));
            mCross.setVisible(obj == null ? false : !obj.isComplete(mGM, mGM.getUserTeam()));
        }

        @Override
        public void setAlpha(float pAlpha) {
            // AndEngine entity alpha does not carry over to children, so each child is set
            // explicitly.
            super.setAlpha(pAlpha);
            mText.setAlpha(pAlpha);
            mProgress.setAlpha(pAlpha);
            mTick.setAlpha(pAlpha);
            mCross.setAlpha(pAlpha);
        }
    }
}
