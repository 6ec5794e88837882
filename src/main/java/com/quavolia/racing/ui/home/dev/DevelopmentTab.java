/*
 * Builds the garage tab where the user team spends coins on car development and reviews the coins
 * earned in the last race. The constructor lays out a helper message, one CoinEventBox per coin
 * event, a Reset button, three development labels and a layered car image; eachFrame then forwards
 * the frame tick to the boxes and labels. The labels call refresh on each animation step, which
 * recomputes the shown balance so that coins still sliding in or still being spent are left out,
 * and re-evaluates whether Reset is allowed. mBoxAnimationFinished is shared with the labels,
 * which hold back decreasing animations until every box has finished.
 */
package com.quavolia.racing.ui.home.dev;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.core.ui.Tab;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.CoinEvent;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.ui.home.CoinEventBox;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.CoinUtils;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.util.Point;

public class DevelopmentTab extends Tab {

	/**
	 * Written by refresh and read by the labels through isBoxAnimationFinished.
	 */
	private boolean mBoxAnimationFinished = false;
	
	private boolean mResetEnabled;
	
	private GameActivity mGA;
	private HomeScene mS;
	

	private Team mTeam;

	private Text mCoins;
	
	private Text mHelperText;
	
	private ArrayList<CoinEventBox> mCoinEventBoxes;
	private MaterialButton mReset;
	
	private MaterialDevelopmentLabel mSpeed;
	private MaterialDevelopmentLabel mCornering;
	private MaterialNextCarDevelopmentLabel mNextCar;
	private Sprite devCar;
	private Sprite devCarHighlights;
	private Sprite devCarBack;
	
	public DevelopmentTab (final HomeScene pScene, final GameActivity pGA) {

		super("Development Tab");
		mS = pScene;
		mGA = pGA;
		VertexBufferObjectManager v = pGA.getGameModel().getGameActivity().getVertexBufferObjectManager();

		mTeam = mGA.getGameModel().getUserTeam();
		mCoins = new Text(20, 50, GameManager.getFont(Fonts.WHITE40_BOLD), "                 ", v);
		mCoins.setScale(1);
		
		String helperText = "";
		// The help text only appears before the first race of a season that is not over; otherwise
		// the text is empty.
		if(!mGA.getGameModel().isSeasonOver() && mGA.getGameModel().getRaceIndex() == 0) {
			helperText = "You will be taken to the Garage after each race to spend the Coins you have earnt in your previous race.\n\n" +
					"Balance between upgrading this years car and investing in next years.  You can earn Coin bonuses by finishing above your Season Target.  " +
					"Check your emails for more details.";
		}
		mHelperText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), helperText, v);
		mHelperText.setWidth(500f);
		mHelperText.setWrap(true);
		mHelperText.setHeight(mHelperText.getPrefHeight());
		mHelperText.setPosition(100, 1030f, 10);
		attachChild(mHelperText);
		
		mCoinEventBoxes = new ArrayList<CoinEventBox>();

		// Coin events come from the previous race: index is raceIndex - 1, so nothing is shown
		// before the first race. Once the season is over the index goes back up to raceIndex, e.g.
		// raceIndex 5 shows race 5 rather than race 4.
		int index = mGA.getGameModel().getRaceIndex() - 1;
		if(index >= 0 || mGA.getGameModel().isSeasonOver()) {
			if(mGA.getGameModel().isSeasonOver())
				index++;
			Race race = mGA.getGameModel().getRaces()[index];
			
			for(final CoinEvent e : CoinUtils.getTeamCoinEvents(mGA.getGameModel(), mGA.getGameModel().getUserTeam(), race)) {
				// Boxes stack 110 apart: the first at y 930, the second at 820, and so on.
				Point p = new Point(100, 980-(((mCoinEventBoxes.size() * 110) + 50)));
				// Each box gets two positions 600 apart in x and a per-box value of 40 times its
				// index; tapping it opens a popup with the event's coin text and description.
				CoinEventBox b = new CoinEventBox(this, mGA, e, p.x - 600, p.y, p.x, p.y, mCoinEventBoxes.size() * 40) {
					
					@Override
					public void onUp() {
						super.onUp();
						mS.showPopup(e.getCoinsExtendedString(), e.getDescription());
					}
				};
				mS.registerTouchArea(b);
				attachChild(b);
				mCoinEventBoxes.add(b);
			}
		}

		// A touch only acts while mResetEnabled is true, which refreshResetButton keeps up to
		// date.
		mReset = new MaterialButton("Reset", 160, 100, v) {
			@Override
			public void onTouch() {
				if(mResetEnabled) {
					// After the backup is restored, each label reloads both its old and its target
					// values so its animation starts again from the restored state, and the menu
					// gets the restored coin total directly.
					mTeam.restoreBackup();
					
					mSpeed.refreshAllDevValues();
					mCornering.refreshAllDevValues();
					mNextCar.refreshAllDevValues();

					mSpeed.refresh();
					mCornering.refresh();
					mNextCar.refresh();

					mS.getHomeMenu().refreshCoins(mTeam.getCoins());
					
					refreshResetButton();
					mS.getHomeMenu().refresh();
				}
			}
		};
		mReset.setPosition(1740, 1030f, 10);
		attachChild(mReset);
		mS.registerTouchArea(mReset);
		
		mSpeed = new MaterialDevelopmentLabel("Car Speed", mTeam.getSpeedDevelopment(), this, pScene, pGA);
		mSpeed.setPosition(800, 780f, 10);
		mSpeed.getBack().setColor(mTeam.getColor().toColor());
		mCornering = new MaterialDevelopmentLabel("Car Cornering", mTeam.getCorneringDevelopment(), this, pScene, pGA);
		mCornering.setPosition(mSpeed.getX(), 630f, 10);
		mCornering.getBack().setColor(mTeam.getColor().toColor());
		mNextCar = new MaterialNextCarDevelopmentLabel("Next Season Car Development", mTeam.getNextCarDevelopment(), this, pScene, pGA);
		mNextCar.setPosition(mSpeed.getX(), 480f, 10);
		mNextCar.getBack().setColor(mTeam.getColor().toColor());
		
		// The car image is placed 300 units past the speed label's far edge, its y plus its
		// height.
		float carYOffset = mSpeed.getY() + mSpeed.getHeight() + 300;
		
		// The three sprites share one position and stack as back, team-tinted body and highlights;
		// none of them take touches.
		devCarBack = new Sprite(0, 0, GameManager.getTexture(GameManager.DEV_CAR_BACK), pGA.getVertexBufferObjectManager());
		devCarBack.setPosition(mSpeed.getX(), carYOffset, 10);
		devCarBack.setTouchable(Touchable.disabled);
		attachChild(devCarBack);
		
		devCar = new Sprite(0, 0, GameManager.getTexture(GameManager.DEV_CAR), pGA.getVertexBufferObjectManager());
		devCar.setPosition(mSpeed.getX(), carYOffset, 10);
		devCar.setColor(pGA.getGameModel().getUserTeam().getColor().toColor());
		devCar.setTouchable(Touchable.disabled);
		attachChild(devCar);
		
		devCarHighlights = new Sprite(0, 0, GameManager.getTexture(GameManager.DEV_CAR_HIGHLIGHTS), pGA.getVertexBufferObjectManager());
		devCarHighlights.setPosition(mSpeed.getX(), carYOffset, 10);
		devCarHighlights.setTouchable(Touchable.disabled);
		attachChild(devCarHighlights);

		// The labels are attached after the car sprites, so they come later in the child order.
		attachChild(mSpeed);
		attachChild(mCornering);
		attachChild(mNextCar);
	}

	/**
	 * Must be called once per frame; each label's coin animation moves one step per call.
	 */
	public void eachFrame() {
		for(CoinEventBox b : mCoinEventBoxes) {
			b.eachFrame();
		}
		mSpeed.eachFrame();
		mCornering.eachFrame();
		mNextCar.eachFrame();
	}
	
	/**
	 * Keeps the flag and the button's enabled state together.
	 */
	public void setResetEnabled(boolean pResetEnabled) {
		mResetEnabled = pResetEnabled;
		mReset.setEnabled(pResetEnabled);
	}
	
	@Override
	public void refresh() {
		// Shown balance is team coins, minus the coins of each box still animating, plus each
		// label's offset. E.g. 50 coins with one unfinished 10-coin box shows 40 until that box
		// finishes.
		int animatedCoinsLeft = mTeam.getCoins();
		boolean coinEventBoxesAnimating = false;
		for(CoinEventBox b : mCoinEventBoxes) {
			if(!b.isFinishedAnimating()) {
				animatedCoinsLeft -= b.getCoinEvent().getCoins();
				coinEventBoxesAnimating = true;
			}
		}
		// True when no box is still animating, including when there are no boxes.
		mBoxAnimationFinished = !coinEventBoxesAnimating;

		int coins = animatedCoinsLeft + calculateOffset(mSpeed) + calculateOffset(mCornering) + calculateOffset(mNextCar);
		refresh(coins);
		refreshResetButton();
	}
	
	public void refreshResetButton() {
		// Reset is allowed only when the sponsors tab has not signed this turn and at least one of
		// the three developments has changed.
		setResetEnabled(!mS.getSponsorsTab().hasSignedThisTurn() && 
				(mSpeed.getDev().isChanged() || mCornering.getDev().isChanged() ||
						mNextCar.getDev().isChanged()));
	}

	/**
	 * Returns the coins a label has still to animate between its current and target state: the
	 * limit of each level crossed, signed by direction, plus the coin difference. E.g. current
	 * value 2 with 4 coins, target value 3 with 0 coins and limit(2) of 10 gives 10 + (0 - 4) = 6,
	 * added back onto the shown balance. When the values are equal the loop is skipped and only
	 * the coin difference counts.
	 */
	private int calculateOffset(MaterialDevelopmentLabel pBox) {
		int direction = (pBox.getTargetValue() - pBox.getCurrentValue()) > 0 ? 1 : -1;
		int temp = 0;
		int i = 0;
		while(pBox.getCurrentValue() + i != pBox.getTargetValue()) {
			temp += pBox.getDev().getLimit(pBox.getCurrentValue() + i) * direction;
			i += direction;
		}
		temp += pBox.getTargetCoins() - pBox.getCurrentCoins();
		return temp;
	}

	/**
	 * Refreshes the labels first, then writes the given total to the coin text and the home menu.
	 */
	public void refresh(int pCoins) {
		mSpeed.refresh();
		mCornering.refresh();
		mNextCar.refresh();
		
		mCoins.setText(pCoins + " Coins");
		mS.getHomeMenu().refreshCoins(pCoins);
		mS.getHomeMenu().refresh();
	}
	
	public boolean isBoxAnimationFinished() {
		return mBoxAnimationFinished;
	}
	
	/**
	 * Returns the next-season development label.
	 */
	public MaterialNextCarDevelopmentLabel getNearCarDevelopmentBox() {
		return mNextCar;
	}
}
