/*
 * Defines the eight driver traits, each with a display order, a positive or negative flag, an
 * ability bonus, a display name and a texture path, and can pick one at random.
 */
package com.quavolia.racing.gamemodel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum DriverTrait implements Serializable {
	
	WET_WEATHER(1, true, 0.20f, "Rain Master", "car/traits_wet"),
	HOT_LAP(2, true, 0.20f, "Hot Lap Pro", "car/traits_hot_lap"), 
	OVERTAKING(3, true, 0.10f, "Overtake King", "car/traits_overtaking"),
	TYRES(4, true, 0.20f, "Tyre Saver", "car/traits_tyres"),
	CONSISTENT(5, true, 0.00f, "Consistent", "car/traits_consistent"),
	STARTER(6, true, 0.10f, "Great Starter", "car/traits_starter"),
	INCONSISTENT(7, false, 0.00f, "Inconsistent", "car/traits_inconsistent"),
	CRASH(8, false, -0.20f, "Dangerous", "car/traits_crash");
	
	/**
	 * values() returns a new array on each call, so the list is built once and wrapped as
	 * unmodifiable for reuse by getRandomTrait.
	 */
	private final static List<DriverTrait> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
	private final static int SIZE = VALUES.size();
	private final static Random RANDOM = new Random();

	private int mOrder;
	private boolean mPositive;
	private float abilityBonus;
    private String mName;
    private String traitsTexture;
	
	private static final long serialVersionUID = 0;
    
    private DriverTrait(int order, boolean positive, float abilityBonus, String name, String traitsTexture) {
    	this.mOrder = order;
    	this.mPositive = positive;
    	this.abilityBonus = abilityBonus;
    	this.mName = name;
    	this.traitsTexture = traitsTexture;
    }
    
    public int getNumber() {
    	return mOrder;
    }
    
    public String getName() {
    	return mName;
    }
    
    public boolean isPositive() {
    	return mPositive;
    }
    
    public static DriverTrait getRandomTrait()  {
        // Each of the eight traits is equally likely, negative ones included.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
    
    @Override
    public String toString() {
    	return mName;
    }
    
    public String getTraitsTexture() {
    	return this.traitsTexture;
    }
    
    public float getAbilityBonus() {
    	return this.abilityBonus;
    }
}
