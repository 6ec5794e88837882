/*
 * Random whose nextFloat draws an integer below ten million and divides it by ten million, giving
 * [0, 1) in steps of 1e-7.
 */
package com.quavolia.racing.racemodel;

import java.util.Random;

public class MozRandom extends Random {

	private static final long serialVersionUID = -8136638981144661783L;

	public MozRandom() {
		super();
	}
	public MozRandom(long seed) {
		super(seed);
	}
	
	public float nextFloat() {
		float gen = nextInt(10000000);
		return gen / 10000000f;
	}
	
	
}
