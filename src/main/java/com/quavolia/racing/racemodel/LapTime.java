/*
 * Stores one lap's number and its time in frames. It also stores the cars just ahead and just
 * behind, each with its own frame count. Every time is rendered as text through
 * RacingUtils.renderLapTime, using the multiplier given at construction.
 */
package com.quavolia.racing.racemodel;

import com.quavolia.racing.util.RacingUtils;

public class LapTime {

	public int mLap;
	public float mFrames;
	
	private float mMulti;
	
	private RaceDriver mFrontRaceDriver;
	private RaceDriver mBackRaceDriver;
	private float mFrontRaceDriverFrames;
	private float mBackRaceDriverFrames;
	
	@SuppressWarnings("unused")
	private RaceDriver mRD;
	
	
	public LapTime(float multi, int lap, float frames) {
		
		mMulti = multi;
		mLap = lap;
		mFrames = frames;
	}
	
	@SuppressWarnings("unused")
	private Race mRace;
	
	public void setFrontDriver(RaceDriver rd, float frames) {
		mFrontRaceDriver = rd;
		mFrontRaceDriverFrames = frames;
	}
	
	public void setBackDriver(RaceDriver rd, float frames) {
		mBackRaceDriver = rd;
		mBackRaceDriverFrames = frames;
	}
	public int getLap() {
		return mLap;
	}
	public String getLapTime() {

		return RacingUtils.renderLapTime(mFrames, mMulti);
	}
	public RaceDriver getFrontRaceDriver() {
		return mFrontRaceDriver;
	}
	public RaceDriver getBackRaceDriver() {
		return mBackRaceDriver;
	}
	/**
	 * Both neighbour times use the overload that takes false as an extra first argument, unlike
	 * getLapTime. If no setter was called, the driver is null and the frames are zero.
	 */
	public String getFrontRaceDriverTime() {
		return RacingUtils.renderLapTime(false, mFrontRaceDriverFrames, mMulti);
	}
	public String getBackRaceDriverTime() {
		return RacingUtils.renderLapTime(false, mBackRaceDriverFrames, mMulti);
	}
}
