/*
 * Shows one car development as a panel with a level value, a coin progress bar and an upgrade
 * button, and animates changes one coin per frame. Values come in two pairs: current value and
 * coins, which drive the display, and target value and coins, read from the Development. eachFrame
 * walks the current pair towards the target and rolls to the next or previous level when the coins
 * reach plus or minus that level's limit. Each step calls the tab's refresh, so the shown balance
 * follows the animation. When the shown value changes, a short team-coloured flash starts with an
 * UPGRADE! or DOWNGRADE! caption.
 */
package com.quavolia.racing.ui.home.dev;

import com.quavolia.common.RightAlignedText;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.Development;
import com.quavolia.racing.gamemodel.NextCarDevelopment;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import mozandroid.util.Log;

import org.andengine.color.Color;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;

public class MaterialDevelopmentLabel extends MaterialLabel {

	/**
	 * Flash timing in frames: 10 to fade in, 20 held and 10 to fade out, so FADE_OUT_COUNTER is
	 * 40.
	 */
	private static final int FADE_COUNTER_WAIT = 20;

	private static final int FADE_IN_COUNTER = 10;
	private static final int FADE_OUT_COUNTER = FADE_IN_COUNTER + FADE_COUNTER_WAIT
			+ FADE_IN_COUNTER;

	private int mDelay = 0;
	/**
	 * Starts true, so a new label animates from the development's old values to its current ones.
	 */
	private boolean mAnimate = true;
	/**
	 * Coins within the current level; a negative count shows progress towards a downgrade.
	 */
	protected int mCurrentCoins;
	protected int mTargetCoins;
	protected int mCurrentValue;
	protected int mTargetValue;
	private DevelopmentTab mTab;
	private Development mDev;
	private HomeScene mHS;
	private GameActivity mGA;
	private VertexBufferObjectManager mV;
	private Team mTeam;
	/**
	 * Team-coloured backdrop for the flash, fully transparent until a flash starts.
	 */
	private final BeelineActor mBack;
	private MaterialUpgradeButton mUpgradeButton;
	private Text mDowngradeLabel;
	private RightAlignedText mUpgradeLabel;
	
	private Text mUpgradeDowngradeText;
	private boolean mUpgradeAnimation;
	private int mCounter;
	public MaterialDevelopmentLabel(String pTitle, final Development pDev,
			DevelopmentTab pTab, HomeScene pHS, GameActivity pGA) {
		super(1000, pTitle, 200, pGA.getVertexBufferObjectManager());
		mHS = pHS;
		mGA = pGA;
		mTab = pTab;
		mDev = pDev;
		final String label = pTitle;
		mV = mGA.getVertexBufferObjectManager();
		mTeam = mGA.getGameModel().getUserTeam();
		mBack = new BeelineActor(
				mGA.getVertexBufferObjectManager().getAssets().createSprite(() -> "square"),
				getWidth(), getHeight());
		mBack.getColor().a = 0f;
		getGroupInFrontOfBackSprite().addActor(mBack);
		getBarBack().setWidth(600f);
		getBarBack().setAlpha(0.6f);
		// The bar's left edge is placed at the middle of the 600-wide back; refresh sets its width
		// from the coins.
		getBar().setPosition(getBarBack().getX() + getBarBack().getWidth() / 2f,
				getBar().getY());
		mUpgradeButton = new MaterialUpgradeButton("X", 225,
				(int)(getHeight() - 20), mV) {
			@Override
			public void onTouch() {
				if (isEnabled()) {
					// isEnabled already requires the team to cover the rest of the level, so this
					// always buys exactly getLimit() minus the development's coins.
					int newCoins = Math.min(mTeam.getCoins(),
							mDev.getLimit() - mDev.getCoins());
					mDev.setCoins(mTeam, mDev.getCoins() + newCoins);
					afterClick();
					mGA.logEvent("Buttons", label + " Upgrade", label
							+ " Upgrade");
				} else if(mGA.getGameModel().isSeasonOver()) {
					mHS.showPopup("Cannot Upgrade Car After Last Race", "The season is over, you cannot Upgrade your car anymore, " +
							"spend all of your coins on next years car instead.");
					mGA.logEvent("Buttons", label + " Upgrade failed, season end", label
							+ " Upgrade failed, season end");
				} else {
					mHS.showPopup("More Coins Needed", "You need to earn more coins before you can upgrade");
					mGA.logEvent("Buttons", label + " Upgrade failed, no coins", label
							+ " Upgrade failed, no coins");
				}
			}

			@Override
			public boolean isEnabled() {
				// Enabled only when the development is available, the team can pay the rest of the
				// current level and the value is not at its maximum.
				return mDev.isAvailable(mGA.getGameModel())
						&& mTeam.getCoins() >= mDev.getLimit() - mDev.getCoins()
						&& mDev.getValue() != mDev.getMaxValue();
			}
		};
		mUpgradeButton.setPosition(getWidth() - mUpgradeButton.getWidth() - 10f, 10f);
		attachChild(mUpgradeButton);
		mHS.registerTouchArea(mUpgradeButton);

		mDowngradeLabel = new Text(this.getX() + 25, 104,
				GameManager.getFont(Fonts.TABLE_FONT), "X", mV);
		mUpgradeLabel = new RightAlignedText(this.getX() + getWidth() - 25, 104,
				GameManager.getFont(Fonts.TABLE_FONT), "X", mV);

		mUpgradeDowngradeText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", mV);
		getBarBack().attachChild(mUpgradeDowngradeText);
		mUpgradeDowngradeText.setAlpha(0);

		// Current values come from the old state and targets from the new one, and the refresh
		// skips the flash.
		refreshAllDevValues();
		refresh(false);
	}

	public void eachFrame() {
		if (mAnimate) {
			// Increases run at once, while decreases wait until the tab's coin boxes have
			// finished.
			if (mTab.isBoxAnimationFinished() || getCurrentValue()<getTargetValue() || mCurrentCoins<mTargetCoins) {
				if (mDelay > 0) {
					mDelay--;
				} else {
					// While the levels differ, coins move one per frame in that direction and
					// refreshLimits rolls the level over; once the levels match, coins step to the
					// target count, then the animation stops. E.g. value 2 with 2 coins, limit 3,
					// target value 3 with 1 coin: frame 1 reaches 3/3 and rolls to value 3 with 0
					// coins, frame 2 gives 1 coin, and frame 3 stops.
					if (mCurrentValue != mTargetValue) {
						if (mCurrentValue < mTargetValue) {
							mCurrentCoins++;
							refreshLimits();
						} else if (mCurrentValue > mTargetValue) {
							mCurrentCoins--;
							refreshLimits();
						}
					}
					else if (mCurrentCoins != mTargetCoins) {
						if (mCurrentCoins < mTargetCoins) {
							mCurrentCoins++;
							refreshLimits();
						} else if (mCurrentCoins > mTargetCoins) {
							mCurrentCoins--;
							refreshLimits();
						}
					} else {
						mAnimate = false;
					}
					mDelay = 0;
				}
				// Also runs on the frame that stops the animation, so the balance is recomputed
				// from the final state.
				mTab.refresh();
			}
		}
		
		if(mUpgradeAnimation) {
			// Frames 0 to 10 fade in with alpha counter/10, frames 11 to 30 hold, frames 31 to 40
			// fade out to 0, and frame 41 ends the flash. The backdrop's colour channels are
			// scaled by alpha and its own alpha is capped at 0.75.
			if (mCounter <= FADE_IN_COUNTER) {
				float alpha = mCounter / Float.valueOf(FADE_IN_COUNTER);
				Color c = mGA.getGameModel().getUserTeam().getColor();
				mBack.setColor(c.toColor().r * alpha, c.toColor().g * alpha, c.toColor().b * alpha, c.toColor().a * alpha * 0.75f);
				mUpgradeDowngradeText.setAlpha(alpha);
			} else if(mCounter > (FADE_OUT_COUNTER - FADE_IN_COUNTER)) {
				if (mCounter <= FADE_OUT_COUNTER) {
					float alpha = 1 - (mCounter - (FADE_IN_COUNTER + FADE_COUNTER_WAIT)) / Float.valueOf(FADE_IN_COUNTER);
					Color c = mGA.getGameModel().getUserTeam().getColor();
					mBack.setColor(c.toColor().r * alpha, c.toColor().g * alpha, c.toColor().b * alpha, c.toColor().a * alpha * 0.75f);
					mUpgradeDowngradeText.setAlpha(alpha);
				} else {
					mUpgradeAnimation = false;
				}
			}
			mCounter++;
		}
	}

	/**
	 * The new animation starts from where the previous one was heading, so coins spent on earlier
	 * clicks are not animated again.
	 */
	private void afterClick() {
		mAnimate = true;
		changeCurrentDevValues();
		refreshTargetDevValues();
		mTab.refresh();
		mHS.refresh();
	}

	private void changeCurrentDevValues() {
		mCurrentValue = mTargetValue;
		mCurrentCoins = mTargetCoins;
	}

	/**
	 * Resets the animation start to the development's old state; used at construction and after a
	 * reset.
	 */
	public void refreshAllDevValues() {
		refreshCurrentDevValues();
		refreshTargetDevValues();
	}

	private void refreshCurrentDevValues() {
		mCurrentValue = mDev.getOldValue();
		mCurrentCoins = mDev.getOldCoins();
	}

	private void refreshTargetDevValues() {
		mTargetValue = mDev.getValue();
		mTargetCoins = mDev.getCoins();
	}

	protected void refreshLimits() {
		// Rolls over only when the coins exactly reach plus or minus the level limit, and never
		// past the maximum or minimum value; at those ends the coins stay at the limit.
		if (mCurrentCoins == mDev.getLimit(getCurrentValue()) && mCurrentValue != mDev.getMaxValue()) {
			mCurrentCoins = 0;
			mCurrentValue++;
		} else if (mCurrentCoins == -mDev.getLimit(getCurrentValue()) && mCurrentValue != mDev.getMinValue()) {
			mCurrentCoins = 0;
			mCurrentValue--;
		}
	}
	
	@Override
	public void refresh() {
		refresh(true);
	}

	public void refresh(boolean pRefreshLabels) {
		// The downgrade text shows negative coins as a positive count and the upgrade text shows
		// positive coins; e.g. -2 with limit 5 gives "2/5" and "0/5".
		mDowngradeLabel.setText(Math.min(mCurrentCoins, 0)*-1 + "/" + mDev.getLimit(getCurrentValue()));
		mUpgradeLabel.setText(Math.max(mCurrentCoins, 0) + "/" + mDev.getLimit(getCurrentValue()));
		if (mCurrentCoins > 0) {
			getBar().setColor(com.badlogic.gdx.graphics.Color.YELLOW);
		} else {
			getBar().setColor(com.badlogic.gdx.graphics.Color.RED);
		}
		// Width is coins / limit times half the back's width, so 3 of 6 coins on the 600-wide back
		// gives 150; negative coins give a negative width.
		getBar().setWidth((mCurrentCoins / Float.valueOf(mDev.getLimit(getCurrentValue()))) *
				(getBarBack().getWidth() / 2f));
		
		if(pRefreshLabels) {
			String from;
			String to;
			// For next-season development the value is compared by its description; if getValue
			// throws NumberFormatException, no change is seen.
			if(getDev() instanceof NextCarDevelopment) {
				from = NextCarDevelopment.getDescription(getDev().getValue());
				
				try {
					to = getValue();
				} catch (NumberFormatException e) {
					to = from;
				}
			} else {
				from = String.valueOf(getDev().getValue());
				to = String.valueOf(getValue());
			}
		
			// The flash only starts when the label's value differs from the development's value.
			if(!to.equals(from)) {
				boolean upgrade = true;
				// Also used to check the direction of the change; if the value is not parseable,
				// it is the next car development, which is not animated as an upgrade or downgrade.
				try {
					// The caption is UPGRADE! unless the current value is at most the parsed
					// value; a value that cannot be parsed leaves it as UPGRADE!. This check runs
					// before the value text is set from mCurrentValue.
					int t = Integer.parseInt(getValue());
					if(mCurrentValue <= t)
						upgrade = false;
				} catch(NumberFormatException nfe) {
					Log.i("Don't animate", nfe.getMessage());
				}
				startAnimation(upgrade);
			}
		}

		getValueText().setText("" + mCurrentValue);

		// Re-applies isEnabled so the button's state follows the current coins and limits.
		mUpgradeButton.setEnabled(mUpgradeButton.isEnabled());
		mUpgradeButton.getLabelText().setText("UPGRADE");
		// The cost shown is what remains of the level limit after the target coins.
		mUpgradeButton.setCoinTextValue(String.valueOf((mDev.getLimit() - mTargetCoins)));
		mUpgradeButton.getLabelText().setPositionAndResize(mUpgradeButton.getWidth() / 2,
				mUpgradeButton.getHeight() / 2, 4);
	}
	
	private void startAnimation(boolean pUpgrade) {
		mUpgradeAnimation = true;
		mUpgradeDowngradeText.setText(pUpgrade ? "UPGRADE!" : "DOWNGRADE!");
		// Centres the caption on the bar back; resetting the counter restarts any flash already in
		// progress.
		mUpgradeDowngradeText.setPositionAndResize(getBarBack().getWidth() / 2f, getBarBack().getHeight() / 2f + 0, 1);
		mCounter = 0;
	}

	public MaterialUpgradeButton getUpgradeButton() {
		return mUpgradeButton;
	}

	public int getCurrentCoins() {
		return mCurrentCoins;
	}

	public int getTargetCoins() {
		return mTargetCoins;
	}

	public int getCurrentValue() {
		return mCurrentValue;
	}

	public int getTargetValue() {
		return mTargetValue;
	}

	public Development getDev() {
		return mDev;
	}
	
	@Override
	public void setHeight(float pHeight) {
		super.setHeight(pHeight);
		mBack.setHeight(pHeight);
	}
}
