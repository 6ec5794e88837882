/*
 * Panel sprite with a title and a row of four social icons, each attached and registered with the
 * scene so a release runs its onUp. Facebook opens through the platform utilities with the page id
 * and name, Twitter and Reddit build a web link from the ids passed in, and YouTube runs only the
 * base handler. Each hundredth act call picks a random icon index different from the last one.
 */
package com.quavolia.common;

import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FacebookFeed2 extends Sprite
{
	protected static final float DOWN_ALPHA = .75f;
	protected static final float UP_ALPHA = 1;
	/**
	 * Margin from the panel edge and spacing between icons.
	 */
	private static final int GAP = 10;
	private boolean mFirstNewShown;

	public FacebookFeed2(String title, GameActivity bga, Scene scene, float x, float y, float w, float h,
			com.badlogic.gdx.graphics.g2d.Sprite tex, com.badlogic.gdx.graphics.g2d.Sprite facebook,
			com.badlogic.gdx.graphics.g2d.Sprite twitter, com.badlogic.gdx.graphics.g2d.Sprite youtube,
			com.badlogic.gdx.graphics.g2d.Sprite reddit, String pageName, String pageID, String twitterID,
			String youtubeID, String redditSub, GameActivity activity, float headerAlpha)
	{
		super(x, y, w, h, tex, activity.getVertexBufferObjectManager());

		mBGA = bga;
		mFirstNewShown = false;
		mFbPageId = pageID;
		mFbPageName = pageName;
		mFrameCount = 0;
		mDateAlpha = headerAlpha;
		mV = activity.getVertexBufferObjectManager();

		mFBText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), title,
				activity.getVertexBufferObjectManager());
		mFBText.setPositionAndResize(2 * GAP, getHeight() - 5, 10);		
		this.attachChild(mFBText);
		
		mFB = new Sprite(GAP, GAP, 150, 150, facebook, activity
				.getVertexBufferObjectManager())
		{
			@Override
			public void onUp()
			{
				super.onUp();
				mBGA.getPlatformUtils().openFacebookLink(mFbPageId, mFbPageName);
			};
		};
		scene.registerTouchArea(mFB);
		attachChild(mFB);

		// Icons chain left to right: Facebook at x 10 with width 150, Twitter at 170, YouTube at
		// 330, Reddit at 490, all on Facebook's y.
		mTwitter = new Sprite(mFB.getX() + mFB.getWidth() + GAP, mFB.getY(), 150, 150, twitter, activity
				.getVertexBufferObjectManager())
		{

			@Override
			public void onUp()
			{
				super.onUp();
				String link = "https://www.twitter.com/" + twitterID;
				mBGA.getPlatformUtils().openLink(link);
			};
		};
		scene.registerTouchArea(mTwitter);
		attachChild(mTwitter);

		mYouTube = new Sprite(mTwitter.getX() + mTwitter.getWidth() + GAP, mFB.getY(), 150, 150, youtube, activity
				.getVertexBufferObjectManager())
		{

			@Override
			public void onUp()
			{
				super.onUp();
			};
		};
		scene.registerTouchArea(mYouTube);
		attachChild(mYouTube);

		mReddit = new Sprite(mYouTube.getX() + mYouTube.getWidth() + GAP, mFB.getY(), 150, 150, reddit, activity
				.getVertexBufferObjectManager())
		{

			@Override
			public void onUp()
			{
				super.onUp();
				String link = "http://www.reddit.com/r/" + redditSub + "/";
				mBGA.getPlatformUtils().openLink(link);
			};
		};
		scene.registerTouchArea(mReddit);
		attachChild(mReddit);

		// List order fixes the indices act picks from: 0 Facebook, 1 Twitter, 2 YouTube, 3 Reddit.
		mSocialLinks = new ArrayList<Sprite>();
		mSocialLinks.add(mFB);
		mSocialLinks.add(mTwitter);
		mSocialLinks.add(mYouTube);
		mSocialLinks.add(mReddit);
	}

	@Override
	public void act(float paramFloat)
	{
		super.act(paramFloat);
		// mCount starts at 0, so the first call picks, then calls 100, 200 and so on; the loop
		// retries until the index differs from mLastIndex, which needs at least two links.
		if (mCount % 100 == 0)
		{
			// pick a random social link different from the previous one
			int newIndex;
			Random rand = new Random();
			do {
				newIndex = rand.nextInt(mSocialLinks.size());
			}while (newIndex == mLastIndex);
			mLastIndex = newIndex;
		}
		
		mCount++;		
	}

	private ArrayList<Sprite> mSocialLinks;
	private Text mFBText;
	private Sprite mReddit;
	private Sprite mYouTube;
	private Sprite mTwitter;
	private Sprite mFB;
	private String mFbPageId;
	private String mFbPageName;
	private GameActivity mBGA;
	private int mFrameCount;
	private float mDateAlpha;
	private int mIndex;
	private boolean mSuccess = false;

	private int mMaxIndex;
	private VertexBufferObjectManager mV;
	/**
	 * Number of act calls so far.
	 */
	int mCount = 0;
	/**
	 * -1 means no icon picked yet, so the first draw is always accepted.
	 */
	int mLastIndex = -1;
}
