package com.quavolia.racing.racemodel;

import java.io.Serializable;

/**
 * A track point with its cumulative distance along the track.
 */
public class RoadPoint implements Serializable {

	 float x;
	 float y;

	 float mCumDist2;
	
	/**
	 * Integer coordinates are stored as floats; the cumulative distance starts at 0 until set.
	 */
	public RoadPoint(int x, int y) {
		this.x = x;
		this.y = y; 
		mCumDist2 = 0;
	}
	public float getCumDist() {
		return mCumDist2;
	}
	public void setCumDist(float val) {
		mCumDist2 = val;
	}

}
