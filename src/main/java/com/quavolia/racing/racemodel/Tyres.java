/*
 * Models one tyre set. Condition starts at 90 to 100 and wear rate at 3 to 5, both drawn from the
 * driver's random source; the TYRES trait caps the wear rate at 4.5. getType forces hard in
 * qualifying or outside pro. Soft tyres wear one unit faster but keep full speed, while hard tyres
 * run at 0.997.
 */
package com.quavolia.racing.racemodel;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.racing.gamemodel.DriverTrait;
import com.quavolia.racing.util.SceneEnum;

public class Tyres {
	
	public static final int MIN_CONDITION = 90;
	public static Color SOFT_COLOUR = new Color(0.8f,0.45098039215686274509803921568627f,0,1);
	public static Color HARD_COLOUR = new Color(0,0,0,1);
	public static int HARD = 0;
	public static int SOFT = 1;
	
	private int mType;
	
	private float mCondition; 
	private float mWearRate;
	
	private RaceDriver mRD;
	
	private Race mRace;
	
	private boolean mIsPro;
	
	public Tyres(RaceDriver rd, int type, Race race) {
		
		mRace = race;
		mRD = rd;
		mType = type;
		mCondition = 90 + mRD.getRandom().nextFloat()*10;
		mWearRate = 3 + mRD.getRandom().nextFloat()*2;
		if(mRD.traitsContain(DriverTrait.TYRES) && mWearRate > 4.5f) {
			mWearRate = 4.5f;
		}
		mIsPro = mRD.getRaceModel().getGameModel().getGameActivity().isPro();
	}
	
	public float getWearRate() {
		// Scales per-lap wear to race length: in a 29-lap race, a raw rate of 4 becomes 4 × 58/29
		// = 8.
		return getRawWearRate() * (58f/mRace.getLaps());
	}
	public float getRawWearRate() {
		return Math.min(mWearRate + (getType()==SOFT ? 1 : 0), 5);
	}
	
	public void eachLap(RaceDriver rd) {
		
		if(!rd.isRaceOver()) {
			// x is (aggression/20)² minus 0.5. Aggression 20 gives 0.5, so wear × 1.5; aggression
			// 10 gives -0.25, so wear × 0.75.
			float x = (float) (getType()==HARD ? Math.pow(rd.getAverageAggression()/20f, 2) : Math.pow(rd.getAverageAggression()/20f, 2));
			x -= 0.5f;
			
			mCondition -= getWearRate() + (getWearRate() * x);
			if(mCondition < 0) {
				mCondition = 0;
			}
		}
		
	}
	
	public float getCondition() {
		return mCondition;
	}
	
	public float getSpeedMultiplier() {
		return getType() == SOFT ? 1 : 0.997f;
	}
	
	public int getType() {
		return mRD.getRaceModel().getType() == SceneEnum.QUALIFYING || !mIsPro ? HARD : mType;
	}
	
	public void setType(int type) {
		mType = type;
	}

}
