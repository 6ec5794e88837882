package com.quavolia.racing.racemodel;

/**
 * One weather schedule point: a frame offset and a weather level.
 */
public class RaceWeather implements Comparable<RaceWeather> {
	public int mFrames;
	public int mWeather;
	
	public RaceWeather(int frames, int weather) {
		mFrames = frames;
		mWeather = weather;
	}
	
	/**
	 * Never returns 0, so equal frame offsets still receive an order.
	 */
	@Override
	public int compareTo(RaceWeather other) {
        // Natural order is with respect to frames
        return mFrames > other.mFrames ? 1 : -1;
    }
}
