/*
 * Tracks a team's coin investment in one development level. Coins put in come out of the team's
 * balance, and each full limit's worth becomes one level up, or one level down for negative coins.
 * raceReset and backUp keep separate snapshots of level and coins, and restoreBackUp rolls back to
 * the latter through setCoins.
 */
package com.quavolia.racing.gamemodel;

import java.io.Serializable;

public abstract class Development implements Serializable, IDevelopment{

	private static final long serialVersionUID = 0L;
	private String mName;
	private int mOldValue;
	private int mOldCoins;
	private int mCoins;//progress toward next level
	private Team mTeam;
	private float mFactor;
	private int mBackUpValue;
	private int mBackUpCoins;
	
	public Development(Team team, String name, float f){
		mName = name;
		mCoins = 0;
		mFactor = f;
		mTeam = team;
		
		for (int i = 0; i < 21; i++){
		}
	}
	
	public Development(Team team, String name){
		this(team, name, 1);
	}
	
	/**
	 * The team is charged or refunded the difference first, so moving from 10 to 40 coins takes
	 * 30. With factor 1 and level 0 the limit is 25, so 40 coins leaves 15 at level 1; that
	 * level's limit rounds to 25 and the loop stops. At the max or min level, coins are pinned to
	 * plus or minus the limit instead.
	 */
	public void setCoins(Team team, int coins){
		int diff = mCoins - coins;
		team.setCoins(team.getCoins() + diff);//put the extra coins back into teams account
		mCoins = coins;
		boolean checkMax = false;
		while((mCoins >= getLimit() || mCoins <= -getLimit()) && !checkMax){
			if (mCoins >= getLimit()){
				if (getValue() != getMaxValue()){
					mCoins -= getLimit();
					setValue(getValue() + 1);
				}else{
					mCoins = getLimit();
					checkMax = true;
				}
			}else if (mCoins <= -getLimit()){
				if (getValue() != getMinValue()){
					mCoins += getLimit();
					setValue(getValue() - 1);
				}else{
					mCoins = -getLimit();
					checkMax = true;
				}
			}
		}
	}
	
	public int getCoins(){
		return mCoins;
	}
	
	public String getName(){
		return mName;
	}
	
	/**
	 * The level cost grows with its square. With factor 1, level 10 gives (10/4.4)^2 + 25 ≈ 30.17,
	 * which rounds to 30, and level 0 costs 25.
	 */
	public int getLimit(float value){
		final float DEV_FACTOR = 4.4f;
		return Math.round(((float)(Math.pow(value/DEV_FACTOR, 2) + 25)) * getFactor());
	}

	protected float getFactor() {
		return mFactor;
	}
	
	@Override
	public int getMaxValue(){
		return Integer.MAX_VALUE;
	}
	
	@Override
	public int getMinValue(){
		return 0;
	}
	
	public int getLimit() {
		return getLimit(getValue());
	}

	public void raceReset() {
		mOldValue = getValue();
		mOldCoins = getCoins();
	}

	public void backUp() {
		mBackUpValue = getValue();
		mBackUpCoins = getCoins();
	}
	
	public void restoreBackUp() {
		// The level is restored first so that setCoins measures overflow against the backed-up
		// level; setCoins also returns the coin difference to the team.
		setValue(mBackUpValue);
		setCoins(mTeam, mBackUpCoins);
	}
	
	public boolean isChanged(){
		return mBackUpValue != getValue() || mBackUpCoins != mCoins;
	}

	public int getOldCoins(){
		return mOldCoins;
	}
	
	public int getOldValue(){
		return mOldValue;
	}
	
	/**
	 * Override this if there are demands required for this development to be accessed
	 */
	public boolean isAvailable(GameModel gm) {
		return !gm.isSeasonOver();
	}
	
	public void seasonReset() {
		// Coins are zeroed without the team refund that setCoins would make.
		mCoins = 0;
		raceReset();
	}
}
