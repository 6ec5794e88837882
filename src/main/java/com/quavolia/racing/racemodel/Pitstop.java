/*
 * Describes a planned pit stop for one driver: the lap (adjustable by setLap or addLap), a new
 * Tyres set of the requested type for that driver's race, and a countdown that setCounter loads
 * and tickCounter lowers by elapsed frames.
 */
package com.quavolia.racing.racemodel;

public class Pitstop {

	
	private RaceDriver mRD;
	private Tyres mTyres;
	private int mLap;
	private int mCounter;
	
	public Pitstop(RaceDriver rd, int tyres, int lap) {

		mRD = rd;
		mTyres = new Tyres(rd, tyres, rd.getRace());
		mLap = lap;
		mCounter = 0;
		
	}
	public void setCounter(int val) {
		mCounter = val;
	}
	public void tickCounter(int frames) {
		mCounter -= frames;
	}
	
	public int getLap() {
		return mLap;
	}
	public int getCounter() {
		return mCounter;
	}
	public Tyres getTyres() {
		return mTyres;
	}
	public void setLap(int lap) {
		mLap = lap;
	}
	public void addLap(int lap) {
		mLap += lap;
	}
	public RaceDriver getRaceDriver() {
		return mRD;
	}
}
