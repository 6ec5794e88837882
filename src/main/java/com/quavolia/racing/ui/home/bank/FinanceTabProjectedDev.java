/*
 * Draws a panel chart of the car development reachable with the projected end-of-season coins.
 * init lays out cumulative coin thresholds from NextCarDevelopment.COINS as horizontal lines and
 * adds coins already spent on development to the projected balance. It then sizes a gold bar to
 * that total as a fraction of the top threshold. act grows the bar over 40 calls and afterwards
 * reveals the description of the last threshold the bar reaches.
 */
package com.quavolia.racing.ui.home.bank;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.racing.gamemodel.NextCarDevelopment;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;

public class FinanceTabProjectedDev extends Entity {
	
	private HomeScene mS;
	private GameActivity mGA;
	private VertexBufferObjectManager mV;
	private int mProCoins;
	private AnimatedSprite back;

	private Rectangle mBack2;
	private Rectangle mCoins;
	private float height;
	private Text mProjectedDev;
	private boolean mDone = false;
	/**
	 * Animation length is counted in act calls, not in seconds.
	 */
	private int mTotalFrames = 40;
	private int mFrames = 0;
	
	public FinanceTabProjectedDev(int coins, HomeScene scene, GameActivity ga) {
		mS = scene;
		mGA = ga;
		mV = mGA.getVertexBufferObjectManager();
		mProCoins = coins;
		init();
	}
	
	private void init( ) {
		detachChildren();
		
		back = new AnimatedSprite(0, 0, 500, 780, mV.getAssets().getPanelNinePatch(), mV) {
			@Override
			public void onUp() {
				super.onUp();
				mS.showPopup("Development Projections", "This chart shows development predicted by your end of season projected bank balance, at the end of the season you must spend all your remaining coins on development");
			}
		};
		back.getBack().setColor(mGA.getGameModel().getUserTeam().getColor().toColor());
		mS.registerTouchArea(back);
		attachChild(back);
		

		// The chart area is 400 by 500, with its top edge 50 units below the panel's top.
		mBack2 = new Rectangle(50, back.getHeight()- 550, 400, 500, mV);
		mBack2.setColor(1f, 1f, 1f);
		mBack2.setAlpha(0.25f);
		back.attachChild(mBack2);


		int[] coins = new int[5];
		int prevCoins;
		int dev = mGA.getGameModel().getUserTeam().getNextCarDevelopment().getValue();
		int nextDev = Math.max(mGA.getGameModel().getUserTeam().getNextCarDevelopment().getCoins(), 0);
		int totalSpent = 0;
		int max = 0;
		// coins[i] becomes the cumulative cost of the levels before i, and max the cost of all
		// levels but the last. If COINS were {10, 20, 30, 40, 50}, coins would be {0, 10, 30, 60,
		// 100} and max would be 100.
		for(int i =0; i < NextCarDevelopment.COINS.length; i++) {
			prevCoins = i == 0 ? 0 : NextCarDevelopment.COINS[i - 1];
			max += prevCoins;
			coins[i] = i == 0 ? 0 : prevCoins + coins[i - 1];
			// totalSpent adds the full cost of every level below the current level dev, plus the
			// coins already put into dev, which are floored at 0 above.
			if(dev > i) {
				totalSpent += NextCarDevelopment.COINS[i];
			} else if(dev == i) {
				totalSpent += nextDev; //Coins already put into the current development
			}
		}
		
		// Projected balance plus coins already spent gives the position on the cumulative scale,
		// clamped to 0..max so the bar stays inside the chart; for example, 40 projected plus 50
		// spent with max 100 gives 90, a bar of 450.
		mProCoins += totalSpent;
		mProCoins = Math.max(mProCoins, 0);
		mProCoins = Math.min(mProCoins, max);
		
		height = (Float.valueOf(mProCoins) / Float.valueOf(max)) * mBack2.getHeight();
		mCoins = new Rectangle(4, 0, mBack2.getWidth() - 8, height, mV);
		mCoins.setColor(230/255f, 182/255f, 74/255f, 0.8f);
		mBack2.attachChild(mCoins);

		String d = mGA.getGameModel().getUserTeam().getNextCarDevelopment().getDescription(0);
		for( int i = 0 ; i < coins.length; i++) {
			float h = (Float.valueOf(coins[i]) / Float.valueOf(max));
			// y is measured from the top, and the line is then placed at mBack2.getHeight() - y,
			// which is h of the way up the chart; a threshold of 30 out of 100 sits 150 up.
			int y = (int)(mBack2.getHeight() - (h * mBack2.getHeight()));

			BeelineActor b = new BeelineActor(mV.getAssets().createSprite(() -> "square"), mBack2.getWidth(), 4);
			b.setPosition(0, mBack2.getHeight() - y);
			b.setColor(Color.BLACK);
			mBack2.attachChild(b);

			String c = mGA.getGameModel().getUserTeam().getNextCarDevelopment().getDescription(i);
			Text t = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), c, mV);
			t.setPositionAndResize(mBack2.getWidth() / 2, mBack2.getHeight() - y + 4, 1);
			mBack2.attachChild(t);
			
			if(mProCoins < coins[i]) {
				//Fade the lines the projected coins don't reach
				b.getColor().a = 0.5f;
				t.setAlpha(0.5f);
			} else {
				// Each reached threshold overwrites d, so d ends as the description of the last
				// one reached in loop order; index 0 has threshold 0 and is always reached after
				// the clamp.
				d = c;
			}
			
		}

		Text l = new Text(0, 0, GameManager.getFont(Fonts.WHITE40),
				"Projected Car\nDevelopment", mV);
		l.setAlpha(0.6f);
		l.setPositionAndResize(mBack2.getX(), 200, 10);
		back.attachChild(l);
		
		mProjectedDev = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), d, mV);
		mProjectedDev.setPositionAndResize(mBack2.getX(), 40, 12);
		mProjectedDev.setVisible(false);
		back.attachChild(mProjectedDev);
		
	}
	
	/**
	 * Each call before frame 40 sets the bar to mFrames / 40 of its full height, for example 62 of
	 * 250 at frame 10. Once done, later calls set the exact height and show the projected
	 * development label.
	 */
	@Override
	public void act(float deltaTimeInSeconds) {
		super.act(deltaTimeInSeconds);
		if(!mDone) {
			if(mFrames != mTotalFrames) {
				int f = (int) ((Float.valueOf(mFrames) / mTotalFrames) * height);
				mCoins.setHeight(f);
				mFrames++;
			} else {
				mDone = true;
			}
		} else {
			mDone = true;
			mCoins.setHeight(height);
			mProjectedDev.setVisible(true);
		}
	}

}
