/*
 * Shows one coin event as a panel that slides toward a target x and, once there, sprays coin
 * sprites out of its coin icon. eachFrame drives all of it: it counts down a frame delay, then
 * steps the panel toward the target, then fires the coin burst once. The development tab is
 * refreshed at the moment the slide ends.
 */
package com.quavolia.racing.ui.home;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.quavolia.racing.objects.CoinEvent;
import com.quavolia.racing.ui.home.dev.DevelopmentTab;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;
import org.beelinelibgdx.util.Point;

public class CoinEventBox extends Sprite
{
	private GameActivity mGA;
	private DevelopmentTab mDevTab;
	private boolean mAnimate;
	private Point mTarget;
	private CoinEvent mCoinEvent;
	private int mDelay;
	private Sprite mCoin;
	public CoinEventBox(DevelopmentTab devTab, GameActivity GA, CoinEvent event, float pX, float pY, float tX, float tY, int delay)
	{
		super(0, 0,
				GameManager.getTexture(GameManager.COINT_EVENT),
				GA.getVertexBufferObjectManager());
		setPosition(pX,pY);
		mDevTab = devTab;
		mAnimate = true;
		mDelay = delay;
		mTarget = new Point(tX,tY);
		mGA = GA;
		mCoinEvent = event;
		VertexBufferObjectManager vboManager = GA.getVertexBufferObjectManager();
		Text name = new Text(0,0,
				GameManager.getFont(Fonts.WHITE40_BOLD),
				event.getName(), vboManager)
		{
		    @Override
		    public void layout() {
		        // Forces a 35-unit line height only while this label lays out its wrapped lines,
		        // then restores the old value so other text using the same font object keeps its
		        // spacing.
		        float lineHeight = getStyle().font.getLineHeight();
		        getStyle().font.getData().setLineHeight(35);
		        super.layout();
		        getStyle().font.getData().setLineHeight(lineHeight);
		    }
		};
		name.setAlpha(0.8f);
		name.setWidth(getWidth() - 60);
		name.setWrap(true);
		name.setText(event.getName());
		name.setHeight(name.getPrefHeight());
		// Names that wrap taller than 60 are lifted by 10 so that multi-line titles fit the panel.
		name.setPosition(14,getHeight() - 6 + (name.getHeight() > 60 ? 10 : 0),10);
		attachChild(name);
		
		Text coins = new Text(0,0,
				GameManager.getFont(Fonts.WHITE60_BOLD),
				event.getCoinsString(),vboManager);
		coins.setScale(0.65f);
		coins.setPositionAndResize(getWidth() - 20,getHeight() - 44,18);
		// Only negative amounts get the light red tint; zero and positive amounts keep the font's
		// colour.
		if (event.getCoins() < 0)
		{
			coins.setColor(1.0f, 0.39215687f, 0.39215687f);
		}
		attachChild(coins);
		mCoin = new Sprite(0, 0, 40, 40,
							GameManager.getTexture(GameManager.COIN),
							vboManager);
		// Uses the static WIDTH rather than the texture width, so the icon sits at x 440 whatever
		// the real texture size is.
		mCoin.setPosition(CoinEventBox.WIDTH - 10 - 50, getHeight() - 10, 10);
		attachChild(mCoin);
	}
	
	public static int WIDTH = 500;
	
	public boolean isFinishedAnimating(){return !mAnimate;}
	public boolean isAnimatingFor2Seconds() {return false;}
	
	public CoinEvent getCoinEvent() 
	{
		return mCoinEvent;
	}


	public void eachFrame()
	{
		if (mAnimate)
		{
			int speed = 20;
			// Slide towards the target each tick once the delay has run out
			float x = Math.round(getX());
			float y = getY();
			if (mDelay > 0)
			{
				mDelay--;
			}else 
			{
				if (x < mTarget.x)
				{
					x += speed;
				}else 
				{
					x = mTarget.x;
					mAnimate = false;
					mDevTab.refresh();
				}
			}
			setPosition(x, y);
		}else 
		{
			// After the slide, x equals the target, so this test passes on the next frame, and
			// coinsAnimated keeps the burst to a single run. One coin is spawned per coin of the
			// event, so zero or negative amounts spawn none.
			if (getX() >= mTarget.x - 80 
					&& !coinsAnimated)
			{
				coinsAnimated = true;
				for (int i = 0; i < mCoinEvent.getCoins(); i++)
				{
					createFallingCoin();
				}
			}
		}
	}

	private boolean coinsAnimated;
	private void createFallingCoin()
	{
		BeelineActor b = new BeelineActor(mGA.getVertexBufferObjectManager().getAssets().createSprite(() -> "menu/coin"),
				40,40)
		{
			// Each coin drifts sideways by a random amount in [-2.5, 2.5) and starts rising at a
			// speed in [1.5, 4.5). dV drops by 0.3 per act, so the coin arcs up and falls, and it
			// is removed after 5 seconds.
			private float dX = new Random().nextFloat() * 5 - 2.5f;
			private float dV = new Random().nextFloat() * 3 + 1.5f;
			public void act(float delta) 
			{
				super.act(delta);
				dV -= 0.3f;
				setPosition(getX() + dX, getY() + dV);					
			}
		};
		b.setPosition(mCoin.getX(),mCoin.getY());
		b.addAction(Actions.sequence(Actions.delay(5),Actions.removeActor()));
		addActor(b);
	}
}
