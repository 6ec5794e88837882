/*
 * Represents one driver over a career: identity and names, contract and salary terms, random
 * personality stats, traits, relationship lists, and one DriverSeason per season, the last being
 * the current one. A DriverAgeModel is linked both ways and supplies age and ability; reset opens
 * a new season and ages the model by a year. Points, wins, targets and race results read the
 * current season, so addDriverSeason must have run before them. Equality uses a random long id
 * fixed at creation, not field values.
 */
package com.quavolia.racing.gamemodel;

import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.racemodel.MozRandom;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.util.RacingUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang.math.RandomUtils;

public class Driver implements Serializable, Comparable<Driver>, Cloneable, Relationable {
	/**
	 * Random loyalty and greed in the constructor are drawn from the same 0 to 20 range.
	 */
	public final static int MAX_STAT = 20;
	
	public int intA;
	public int intB;
	public int intC;
	
	private static final long serialVersionUID = 0L;
	private String mName;
	private DriverAgeModel mAM;
	private ArrayList<Team> mTeamRelsPositive = new ArrayList<Team>();
	private ArrayList<Driver> mDriverRelsPositive = new ArrayList<Driver>();
	private ArrayList<Team> mTeamRelsNegative = new ArrayList<Team>();
	private ArrayList<Driver> mDriverRelsNegative = new ArrayList<Driver>();
	private int mNumber;
	private Nation mNation;
	private Team mTeam;
	private String mShortName;
	private String mOriginalName;
	private String mOriginalShortName;
	private boolean mGenerated;
	private int mPosition;
	private int mContractLength;
	private ArrayList<DriverTrait> mTraits;
	private int mLoyalty;
	private int mGreed;
	private int mSalary;
	private int mStartWins;
	private int mStartRaces;
	private ArrayList<DriverSeason> mDriverSeasons;
	private int mTotalChampionships;
	/**
	 * Identity used by equals; clone copies it, so a clone equals its original.
	 */
	private long mHashCode = RandomUtils.nextLong();
	// seeded from the hash code, so it must be declared after it
	private Random mRandom = new Random(mHashCode);
	private int mStartSeason;
	private GameModel mGM;
	private int mNewSalary;
	private int mNewContract;
	private int mRetiredYear = 0;
	
	public Driver(GameModel gm, DriverAgeModel am){
		// Generated driver with empty names, number -1, a one-year contract, random greed and
		// loyalty, and no traits.
		this(true, gm, Nation.BRITAIN, "", "", -1, am, 1, -1, -1, 0, 0, 0, new ArrayList<DriverTrait>());
	}
	
	public Driver(boolean generated, GameModel gm, Nation nation, String shortName, String name, int number, DriverAgeModel am, int contractLength, int greed, int loyalty, int startRaces, int startWins, int totalChampionships, int numTraits){
		this(generated, gm, nation, shortName, name, number, am, contractLength, greed, loyalty, startRaces, startWins, totalChampionships, new ArrayList<DriverTrait>());
		// numTraits must not exceed the number of traits that can coexist, because each draw
		// retries until it finds one that is unused and compatible.
		while (mTraits.size() < numTraits){
			DriverTrait trait = null;
			// CONSISTENT and INCONSISTENT exclude each other
			while (trait == null || mTraits.contains(trait)
					|| trait == DriverTrait.CONSISTENT && mTraits.contains(DriverTrait.INCONSISTENT)
					|| trait == DriverTrait.INCONSISTENT && mTraits.contains(DriverTrait.CONSISTENT)){
				trait = DriverTrait.getRandomTrait();
			}
			mTraits.add(trait);
		}
		// Sorting again is needed because these traits were added after the delegated constructor
		// sorted the empty list.
		orderTraits();
	}

	public Driver(boolean generated, GameModel gm, Nation nation, String shortName, String name, int number, DriverAgeModel am, int contractLength, int greed, int loyalty, int startRaces, int startWins, int totalChampionships){
		this(generated, gm, nation, shortName, name, number, am, contractLength, greed, loyalty, startRaces, startWins, totalChampionships, new ArrayList<DriverTrait>());
	}
	
	public Driver(boolean generated, GameModel gm, Nation nation, String shortName, String name, int number, DriverAgeModel am, int contractLength, int greed, int loyalty, int startRaces, int startWins, int totalChampionships, ArrayList<DriverTrait> traits){
		
		mGenerated = generated;
		
		mGM = gm;
		// Without a game model, the driver counts as starting in season 0.
		mStartSeason = gm != null ? gm.getSeason() : 0;
		
		// The given list is kept rather than copied, and orderTraits sorts it in place.
		mTraits = traits;
		
		mNation = nation;
		mTotalChampionships = totalChampionships;
		mNumber = number;
		mShortName = shortName;
		mOriginalShortName = shortName;
		mName = name;
		mOriginalName= name;
		
		mTeam = null;
		mContractLength = contractLength;
		
		// A value of -1 means pick at random; mRandom is seeded from the id, so a given id always
		// yields the same loyalty and greed.
		if (loyalty == -1){
			mLoyalty = mRandom.nextInt(21);
		}else{
			mLoyalty = loyalty;
		}
		if (greed == -1){
			mGreed = mRandom.nextInt(21);
		}else{
			mGreed = greed;
		}
		mStartWins = startWins;
		mStartRaces = startRaces;
		
		// mTeam is already null here, so the ability refresh this triggers sends no team email.
		setDriverAgeModel(am);
		
		mDriverSeasons = new ArrayList<DriverSeason>();
		
		orderTraits();
	}
	
	public int getStartWins() {
		return mStartWins;
	}
	
	public ArrayList<DriverSeason> getDriverSeasons(){
		return mDriverSeasons;
	}
	
	public void orderTraits(){
		Collections.sort(mTraits);
	}
	
	public ArrayList<DriverTrait> getTraits() {
		return mTraits;
	}

	public int getLoyalty() {
		return mLoyalty;
	}
	
	public Nation getNation(){
		return mNation;
	}
	
	public void addTarget(Race race, int target){
		getCDS().addTarget(race, target);
	}
	
	public DriverSeason getCDS(){
		// The current season is the last one added; with no seasons this throws, which is why
		// getPoints, getWins and getTotalPositions check the size first.
		return mDriverSeasons.get(mDriverSeasons.size() - 1);
	}
	
	public int getTarget(Race race){
		return getCDS().getTarget(race); 
	}
	
	public void setTeam(Team team){
		mTeam = team;
	}
	
	public int getAbility(){
		return mAM.getCurrentAbility();
	}
	
	public String getName(){
		return mName;
	}
	
	public int getNumber(){
		return mNumber;
	}
	
	public Team getTeam(){
		return mTeam;
	}
	
	public String getShortName(){
		return mShortName;
	}
	
	public int getTotalPositions(){
		if (mDriverSeasons.size() == 0){
			return 0;
		}else{
			DriverSeason ds = getCDS();
			return ds.getTotalPositions();
		}
	}
	
	public int getPoints(Race race){
		// Results are stored by race index in the current season through addDriverSeasonRace, so
		// this race must already be recorded.
		DriverSeasonRace driverSeasonRace = getCDS().getDriverSeasonRaces().get(race.getIndex());
		int pos = driverSeasonRace.racePosition;
		return RacingUtils.getPoints(mGM.getSeasonSet(), pos, race.getIndex());
	}

	public GameModel getGameModel() {
		return mGM;
	}
	
	/**
	 * Drivers with more points sort first, and wins break ties: 25 points with 1 win ranks ahead
	 * of 25 points with 0 wins. Before this driver has any season, every comparison returns 0.
	 */
	@Override
	public int compareTo(Driver driver2) {
		if (mDriverSeasons.size() == 0)return 0;//first game handled
		if (getPoints() > driver2.getPoints() || getPoints() >= driver2.getPoints() && getWins() > driver2.getWins()){
			return -1;
		}else if (getPoints() < driver2.getPoints() || getWins() < driver2.getWins()){
			return 1;
		}
		return 0;
	}
	
	public void addChampionship() {
		mTotalChampionships++;
	}

	/**
	 * Averages the team's race speed factor with the driver's ability, so team 14 and ability 16
	 * give 15.
	 */
	public float getTeamAndDriverRaceSpeedFactor(int speed, int cornering){
		float value = 0;
		value += mTeam.getTeamRaceSpeedFactor(false, speed, cornering);
		value += mAM.getCurrentAbility();
		value /= 2;
		return value; 
	}
	
	public float getTeamAndDriverRaceSpeedFactor(Race race){
		return getTeamAndDriverRaceSpeedFactor(race.getSpeed(), race.getCornering()); 
	}
	
	public float getTeamAndDriverRaceSpeedFactor(){
		// Uses 10 for both speed and cornering.
		return getTeamAndDriverRaceSpeedFactor(10, 10); 
	}

	public void setPosition(int position) {
		mPosition = position;
	}
	
	public int getPosition(){
		return mPosition; 
	}

	public void addDriverSeasonRace(Race race, DriverSeasonRace driverSeasonRace){
		getCDS().getDriverSeasonRaces().put(race.getIndex(), driverSeasonRace);
	}

	public void setDriverAgeModel(DriverAgeModel am) {
		mAM = am;
		// The back-link must be set before refreshAbility, which reads the driver's team.
		mAM.setDriver(this);
		am.refreshAbility(1, 0, 100);
	}

	public DriverAgeModel getDriverAgeModel(){
		return mAM;
	}
	
	@Override
	public String getOriginalName() {
		return mOriginalName;
	}

	public void reset(GameModel gm) {
		addDriverSeason(gm);
		// Position restarts at 0 for the season that addDriverSeason just opened.
		mPosition = 0;
		mAM.increaseAge();
	}

	public int getAge() {
		return mAM.getAge();
	}
	
	public int getTotalRaces(){
		int total = 0;
		for (DriverSeason ds : mDriverSeasons){
			total += ds.getTotalRaces();
		}
		// Races and wins from before the tracked seasons are added to the career totals.
		return total + mStartRaces;
	}

	public int getTotalWins() {
		int total = 0;
		for (DriverSeason ds : mDriverSeasons){
			total += ds.getWins();
		}
		return total + mStartWins;
	}
	
	public int getTotalChampionships(){
		return mTotalChampionships;
	}
	
	public int getPoints() {
		return mDriverSeasons.size() == 0 ? 0: getCDS().getPoints();
	}
	
	public int getWins() {
		return mDriverSeasons.size() == 0 ? 0: getCDS().getWins();
	}

	public void addDriverSeason(GameModel gm){
		mDriverSeasons.add(new DriverSeason(this, gm));
	}
	
	public int getStartSeason() {
		return mStartSeason;
	}
	
	public Object clone() throws CloneNotSupportedException { 
        // Shallow copy: the season, trait and relationship lists are shared with the original.
        return super.clone(); 
    }

	@Override
	public boolean equals(Object obj) {
		// Two drivers are equal when their random ids match, whatever their other fields hold.
		Driver driver = (Driver)obj;
		if (driver == null) return false;
		if (longHashCode() == driver.longHashCode()) return true;
		return false;
	}

	public void clear() {
		// After clear, the season-based getters fail and getTraits returns null.
		mTeam = null;
		mDriverSeasons = null;
		mTraits = null;
	}

	public int getGreed() {
		return mGreed;
	}

	public void setGreed(int greed) {
		mGreed = greed;
	}

	public int getContractLength() {
		return mContractLength;
	}
	
	public void setContractLength(int contractLength) {
		mContractLength = contractLength;
	}
	
	public int getSalary() {
		return mSalary;
	}

	public void setSalary(int salary) {
		mSalary = salary;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setNumber(int number) {
		mNumber = number;
	}

	public boolean isGenerated() {
		return mGenerated;
	}

	public List<Team> getTeamRelsPositive() {
		return mTeamRelsPositive;
	}

	public List<Driver> getDriverRelsPositive() {
		return mDriverRelsPositive;
	}

	public List<Team> getTeamRelsNegative() {
		return mTeamRelsNegative;
	}

	public List<Driver> getDriverRelsNegative() {
		return mDriverRelsNegative;
	}
	
	public long longHashCode() {
		return mHashCode;
	}

	public void setNation(Nation value) {
		mNation = value;
	}

	public void setTraits(ArrayList<DriverTrait> traits) {
		mTraits = traits;
	}

	public void setShortName(String n) {
		mShortName = n;
	}

	public void setGameModel(GameModel gm) {
		mGM = gm;
	}

	/**
	 * Up to the end of the peak age, returns a team-seeded value between the current and the peak ability;
	 * afterwards the current ability.
	 */
	public float getTeamPeakAbility(Team team) {
		if (mAM.getAge() <= mAM.getPeakAgeEnd()){
			// Seeding with the id plus the team's first-season position makes the estimate
			// repeatable per team. For example, ability 12, peak 16 and a draw of 0.5 give 14.
			MozRandom r = new MozRandom(longHashCode() + team.getFirstSeasonPosition());
			int dif = mAM.getPeakAbility() - getAbility();
			return getAbility() + (r.nextFloat() * dif);
		}
		return getAbility();
	}
	
	public String getOriginalShortName() {
		return mOriginalShortName;
	}
	
	public String toString(){
		return mName;
	}
	
	public void setNewSalary(int newSalary) {
		mNewSalary = newSalary;
	}
	
	public int getNewSalary() {
		return mNewSalary;
	}

	public void setNewContract(int value) {
		mNewContract = value;
	}
	
	public int getNewContract() {
		return mNewContract;
	}

	public void setRetiredYear(int year){
		mRetiredYear = year;
	}
	
	public int getRetiredYear() {
		return mRetiredYear;
	}

}
