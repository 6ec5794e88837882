/*
 * Makes an entity pulse once started: each act moves its scale by 0.02 between 0.8 and 1.2 and
 * reverses at each limit, so one full cycle takes about 40 calls. Stopping freezes the current
 * scale.
 */
package com.quavolia.racing.ui.home;

import org.andengine.entity.Entity;

public class GrowingEntity extends Entity
{
	private static final float LOWER_LIMIT = 0.8f;
	private static final float UPPER_LIMIT = 1.2f;
	private static final float SPEED = 0.02f;
	boolean mStarted = false;
	boolean mUp = true;
	float mCurrent = LOWER_LIMIT;
	@Override
	public void act(float delta)
	{
		super.act(delta);
		if (mStarted)
		{
			mCurrent += (mUp ? 1 : -1) * SPEED;
			if (mCurrent > UPPER_LIMIT)
			{
				mCurrent = UPPER_LIMIT;
				mUp = !mUp;
			}
			if (mCurrent < LOWER_LIMIT)
			{
				mCurrent = LOWER_LIMIT;
				mUp = !mUp;
			}
			setScale(mCurrent);
		}
	}
	
	public void setGrowingStarted(boolean value)
	{
		mStarted = value;
	}
}
