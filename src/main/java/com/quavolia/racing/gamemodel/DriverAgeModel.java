/*
 * Holds a driver's career curve: ability rises from a start value to a peak by the peak window,
 * then falls toward a retirement ability by the retirement age. The progression lists hold one
 * random offset in years for each ability point to be gained or lost. refreshAbility asks
 * RacingUtils for the current ability, emails the driver's team about any change, and stores the
 * new value. setDriver must be called before refreshAbility, as Driver.setDriverAgeModel does.
 */
package com.quavolia.racing.gamemodel;

import com.google.common.collect.Lists;
import com.quavolia.racing.util.RacingUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

public class DriverAgeModel implements Serializable {
	private static final long serialVersionUID = 0L;
	private int mAge;
	private int mStartAge;
	private int mStartAbility;
	private int mPeakAbility;
	private int mRetireAge;
	private int mRetireAbility;
	private int mPeakAgeStart;
	private int mPeakAgeEnd;
	private int mCurrentAbility;
	private boolean mRetired;
	private List<Float> abilityUpProgressions = Lists.newArrayList();
	private List<Float> abilityDownProgressions = Lists.newArrayList();
	private Driver mDriver;
	/**
	 * Package-visible generator: the parameter constructor seeds it, and otherwise createRandom
	 * creates it unseeded.
	 */
	Random mRandom;
	
	public DriverAgeModel(){
		createRandom();
		int startAbility = mRandom.nextInt(8) + 10;//10 - 17
		int peakAbility = RacingUtils.cleanStat(startAbility + mRandom.nextInt(5));
		int retireAbility = peakAbility - mRandom.nextInt(3);
		int peakAgeStart = mRandom.nextInt(6) + 21;//21 to 26
		int peakAgeEnd = peakAgeStart + mRandom.nextInt(10) + 1;//22 to 36
		// For example, a peak ending at 30 gives retirement at 33 to 37, and one ending at 35
		// gives 36 to 40.
		int retireAge = Math.max(peakAgeEnd, 32) + mRandom.nextInt(5) + 1;//at least 33
		// drivers with potential ability less then 15 should retire right after their peak
		if (peakAbility < 15) {
			retireAge = peakAgeEnd;
		}
		init(18, peakAgeStart, peakAgeEnd, retireAge, startAbility, peakAbility, retireAbility);
	}
	
	// Params used to seed the Random used to make funcitons using it a bit more predictable
	public DriverAgeModel(int startAge, int startPeak, int endPeak, int retireAge, int startAbility, int peakAbility, int retireAbility){
		// The same parameters give the same seed and so the same draws; because the seed is a
		// signed sum, different parameter sets can share it.
		mRandom = new Random(startAge + startPeak - endPeak - retireAge + startAbility + peakAbility + retireAbility);
		init(startAge, startPeak, endPeak, retireAge, startAbility, peakAbility, retireAbility);
	}

	private void init(int startAge, int startPeak, int endPeak, int retireAge, int startAbility, int peakAbility, int retireAbility) {
		mAge = startAge;
		mStartAge = mAge;
		mStartAbility = startAbility;
		mPeakAbility = peakAbility;
		mRetireAge = retireAge;
		mRetireAbility = retireAbility;
		mPeakAgeStart = startPeak;
		mPeakAgeEnd = endPeak;
		mCurrentAbility = mStartAbility;
		mRetired = false;
		refreshAbilityProgression();
	}
	
	private void createRandom() {
		if (mRandom == null)
			mRandom = new Random();
	}

	private void refreshAbilityProgression(){
		createRandom();
		// Clearing first means a recomputation replaces the entries instead of appending to them.
		abilityUpProgressions.clear();
		abilityDownProgressions.clear();
		// There is one up entry per point gained, each a random float in [0, years until peak).
		// Start age 18, peak start 23 and abilities 12 to 15 give three values in [0, 5). A peak
		// below the start ability leaves the list empty.
		int upProgressionRange = mPeakAgeStart - mStartAge;
		int upAbilityRange = mPeakAbility - mStartAbility;
		for (int w = 0; w < upAbilityRange; w++){
			abilityUpProgressions.add(mRandom.nextFloat() * upProgressionRange);
		}	
		int downProgressionRange = mRetireAge - mPeakAgeEnd;
		int downAbilityRange = mPeakAbility - mRetireAbility;
		for (int w = 0; w < downAbilityRange; w++){
			abilityDownProgressions.add(mRandom.nextFloat() * downProgressionRange);
		}	
	}
	
	public void setDriver(Driver d){
		mDriver = d;
	}
	
	public void refreshAbility(int flavour, int seasonRegression, int seasonYearsWithAbility){
		int ability = RacingUtils.getDriverAbility(this, flavour, seasonRegression, seasonYearsWithAbility);
		// Emails go only to the team of a driver who is not retired. At age 18 a rise is reported
		// without the new rating.
		if (getDriver().getTeam() != null && !isRetired()){//only update if part of a team
			if (ability > getCurrentAbility()){
				String message = " We don't yet know his exact ability";
				if (getAge() > 18){
					message = " He is now rated " + ability + " (up from " + getCurrentAbility() + ")";
				}
					getDriver().getTeam().addEmail(
					new Email(getDriver().getName() + " improves!",
					"During testing it was noticed that " + getDriver().getName() + " has improved since the last race." + message + ".\n\n" +
					"  A driver will usually improve early in his career, let's hope he hasn't peaked yet and continues to improve further." ));
			}else if (ability < getCurrentAbility()){
				getDriver().getTeam().addEmail(
					new Email(getDriver().getName() + " worsens",
					"During testing it was noticed that " + getDriver().getName() + " has worsened since the last race. He is now rated " + ability + " (down from " + getCurrentAbility() + ").\n\n" +
					"  He's clearly now past his peak and will not improve again and it's only a matter of time until he considers retirement now. We'll keep an eye out for potential replacements should the situation worsen." ));
			}
		}
		// The new ability is stored whether or not an email went out; the messages above still
		// used the old value.
		setCurrentAbility(ability);
		isRetired();
	}
	
	public int getCurrentAbility(){
		return mCurrentAbility; 
	}

	public void increaseAge() {
		mAge++;
	}
	
	public boolean isRetiringNextSeason(){
		// True only in the single year before the retirement age.
		return mRetireAge == mAge + 1;
	}
	
	public boolean isRetired(){
		return mAge >= mRetireAge;
	}

	public int getStartAbility(){
		return mStartAbility;
	}
	
	public int getPeakAbility(){
		return mPeakAbility;
	}
	
	public int getRetireAge(){
		return mRetireAge;
	}
	
	public int getRetireAbility(){
		return mRetireAbility;
	}
	
	public int getPeakAgeStart(){
		return mPeakAgeStart;
	}
	
	public int getPeakAgeEnd(){
		return mPeakAgeEnd;
	}

	public int getAge() {
		return mAge;
	}

	public void setRetired(boolean retired) {
		mRetired = retired;
	}

	public int getStartAge() {
		return mStartAge;
	}
	
	public Driver getDriver() {
		return mDriver;
	}

	public void setCurrentAbility(int value) {
		mCurrentAbility = value;
	}

	public void setAge(int value) {
		mAge =  value;
		// The new age also becomes the start age, which the progression ranges count from.
		mStartAge = mAge;
		// random retirement age
		if (mPeakAbility < 15) {
			mRetireAge = mPeakAgeEnd;
		} else {
			mRetireAge = Math.max(mPeakAgeEnd, 32) + mRandom.nextInt(5) + 1; //at least 33
		}
		// Keeps retirement at least one season away: age 38 with retirement at 35 becomes 39.
		if (mAge >= mRetireAge) {
			mRetireAge = mAge + 1;
		}
		refreshAbility(1,0,0);
	}

	public void setCreateDriverAbility(int ability) {
		mPeakAbility = ability;
		// The peak is the given ability, the start 1 to 4 below it and retirement 0 or 1 below it.
		// Ability 16 gives a start of 12 to 15 and retirement of 15 or 16.
		mStartAbility = ability - mRandom.nextInt(4) - 1;
		mRetireAbility = ability - mRandom.nextInt(2) - 0;
		// random retirement age
		if (mPeakAbility < 15) {
			mRetireAge = mPeakAgeEnd;
		} else {
			mRetireAge = Math.max(mPeakAgeEnd, 32) + mRandom.nextInt(5) + 1; //at least 33
		}
		// setAge draws the retirement age again and refreshes ability. The progression lists are
		// rebuilt last so they match the new abilities and start age.
		setAge(getAge());
		refreshAbility(1,0,0);
		refreshAbilityProgression();
	}

	public List<Float> getAbilityUpProgressions() {
		return abilityUpProgressions;
	}

	public List<Float> getAbilityDownProgressions() {
		return abilityDownProgressions;
	}
	
}
