/*
 * Works out next season's driver line-up for every team. The constructor takes the pool of driver
 * negotiations from NegotiationUtils and orders teams fastest first. It drops drivers already
 * signed for a new seat, then fills each team's two seats through getTeamSeat, recording the
 * result in a NewTeamDrivers per team. Each chosen driver leaves the pool and any displaced
 * incumbent is marked kicked, so teams handled later see the changed pool. copyDrivers must be
 * called afterwards to write the chosen drivers, salaries and contracts back onto the teams.
 */
package com.quavolia.racing.objects;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.util.NegotiationUtils;
import com.quavolia.racing.util.TeamUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import mozandroid.util.Log;

public class NegotiateProcess {
	private GameModel mGM;
	private Vector<DriverNegoitation> mNeos;
	private ArrayList<NewTeamDrivers> mNewTeamDrivers;
	private boolean includeRecursiveCallForRivalries;
	/**
	 * EMAIL mode picks drivers for every team, the user's included. NEO_TAB mode leaves the user's
	 * seats for the player and stops after the user's team.
	 */
	public static final int EMAIL = 0;
	public static final int NEO_TAB = 1;
	private int mType;

	public NegotiateProcess(GameModel gm, int type, boolean includeRecursiveCallForRivalries) {
		this.mGM = gm;
		this.mType = type;
		this.includeRecursiveCallForRivalries = includeRecursiveCallForRivalries;
		mNewTeamDrivers = new ArrayList<NewTeamDrivers>();
		mNeos = NegotiationUtils.getDriverNeos(gm, includeRecursiveCallForRivalries);
		
		Team[] teams = gm.getTeams();
		// Sorts the teams array in place by race speed factor, highest first.
		Arrays.sort(teams, new Comparator<Team>() {
			@Override
			public int compare(Team t1, Team t2) {
				int ret = 0;
				if (t2.getTeamRaceSpeedFactor(false) < t1.getTeamRaceSpeedFactor(false)) {
					ret = -1;
				} else if (t2.getTeamRaceSpeedFactor(false) > t1.getTeamRaceSpeedFactor(false)) {
					ret = 1;
				}
				return ret;
			}
		});

		// Drivers who already hold a new seat are taken out of the pool before any selection, so
		// no other team can pick them.
		for (Team t : gm.getTeams()) {
			removeDriverFromNeos(t.getDriversNew()[0]);
			removeDriverFromNeos(t.getDriversNew()[1]);
		}

		boolean userTeamMode = false;
		for (Team t : gm.getTeams()) {

			// In NEO_TAB mode userTeamMode turns on after the user's team, so every team after it
			// gets no NewTeamDrivers record at all.
			if (mType == EMAIL || !userTeamMode) {

				NewTeamDrivers ntd = new NewTeamDrivers();
				ntd.mTeam = t;
				ntd.mOD1 = t.getDrivers()[0];
				ntd.mOD2 = t.getDrivers()[1];
				mNewTeamDrivers.add(ntd);

				// The user's team in NEO_TAB mode keeps mND1 and mND2 null, which the log lines
				// below print as NULL.
				if (!t.equals(mGM.getUserTeam()) || mType == EMAIL) {
					// Pick the drivers for both seats
					Driver nd1 = getTeamSeat(t, getDriverNeosForTeam(t), 0);
					Driver nd2 = getTeamSeat(t, getDriverNeosForTeam(t), 1);

					ntd.mND1 = nd1;
					ntd.mND2 = nd2;

					// Salary and contract come from the new values that getTeamSeat set on the
					// chosen driver.
					ntd.mD1salary = ntd.mND1.getNewSalary();
					ntd.mD2salary = ntd.mND2.getNewSalary();

					ntd.mD1contract = ntd.mND1.getNewContract();
					ntd.mD2contract = ntd.mND2.getNewContract();
				}

				Log.i(t.getName(), "Current Seat 1 " + ntd.mOD1.getName() + " New Seat 1: " + (ntd.mND1 == null ? "NULL" : ntd.mND1.getName() + ": " + ntd.mND1.longHashCode()));
				Log.i(t.getName(), "Current Seat 2 " + ntd.mOD2.getName() + " New Seat 2: " + (ntd.mND2 == null ? "NULL" : ntd.mND2.getName() + ": " + ntd.mND2.longHashCode()));

			}

			if (mGM.getUserTeam().equals(t)) {
				userTeamMode = true;
			}
			
		}

		// Re-sorts the same array into Team's natural ordering once selection is done.
		Arrays.sort(teams);
	}

	/**
	 * Although only the first match is collected, removeAll matches by driver through
	 * DriverNegoitation.equals, so every entry for that driver leaves the pool. A null driver
	 * matches nothing.
	 */
	private void removeDriverFromNeos(Driver d) {
		Vector<DriverNegoitation> removers = new Vector<DriverNegoitation>();
		for (DriverNegoitation n1 : mNeos) {
			if (n1.mD.equals(d)) {
				if (removers.size() == 0){
					removers.add(n1);
				}
			}
		}
		mNeos.removeAll(removers);
	}

	/**
	 * Returns the first entry for the driver, or null once the driver has left the pool.
	 */
	public DriverNegoitation findDriverNeo(Driver d) {
		for (DriverNegoitation n : mNeos) {
			if (n.mD.equals(d)) {
				return n;
			}
		}
		return null;
	}

	/**
	 * Holds one candidate's negotiated terms. mCost is the penalty built up from salary raises,
	 * 0.3 per raise.
	 */
	class DriverCost {

		Driver mDriver;
		float mCost;
		int mSalary;
		int mContract;

		public DriverCost(Driver d, float cost, int salary, int contract) {
			mDriver = d;
			mCost = cost;
			mSalary = salary;
			mContract = contract;
		}
	}

	/**
	 * Chooses the driver for one seat. A driver already signed for the seat wins. Next, the
	 * incumbent stays if still in the pool with more than one contract year left. Otherwise the
	 * available list is scored and the best peak within budget is taken. The chosen driver is
	 * removed from the pool before returning.
	 */
	private Driver getTeamSeat(Team team, ArrayList<DriverNegoitation> available, int teamSeat) {

		Driver seat = team.getDrivers()[teamSeat];
		DriverNegoitation seatNeo = NegotiationUtils.getDriverNeo(mGM, team.getDrivers()[teamSeat], true);

		Driver ret = null;

		// Look for driver
		if (team.getDriversNew()[teamSeat] != null) {
			ret = team.getDriversNew()[teamSeat];
			// If current seat and willing - keep in place
		} else if (mNeos.contains(seatNeo) && team.getDrivers()[teamSeat].getContractLength() > 1) {
			ret = team.getDrivers()[teamSeat];
			ret.setNewSalary(ret.getSalary());
			ret.setNewContract(ret.getContractLength() - 1);
			// Otherwise pick the best available driver
		} else {
			if (mNeos.contains(seatNeo)) {
				// Make sure current driver is always included...
				available.add(0, seatNeo);
			}

			int lowestSalary = 1;
			int lowestContract = 1;
			ArrayList<DriverCost> costs = new ArrayList<DriverCost>();
			for (DriverNegoitation d : available) {
				float ability = 15;
				if (!d.mD.getDriverAgeModel().isRetiringNextSeason()) {
					ability = d.mD.getTeamPeakAbility(team);
				}
				// A driver retiring next season is rated at a flat 15, while others are rated at
				// their rounded peak ability for this team.
				int peak = Math.round(ability);
				float value = 0;
				// Resetting ability leaves retPeak at 0 while no driver is chosen yet, so the
				// first candidate within budget is always taken.
				ability = 0f;
				if (ret != null) {
					ability = 15;
					if (!ret.getDriverAgeModel().isRetiringNextSeason()) {
						ability = ret.getTeamPeakAbility(team);
					}
				}
				int retPeak = Math.round(ability);
				int salary = 0;
				// Drivers who are retiring or aged 18 or under start from a salary of 0.
				if (!d.mD.getDriverAgeModel().isRetiringNextSeason() && d.mD.getAge() > 18){
					salary = TeamUtils.getSalary(d.mD, team, d.mD.getAbility(), 0);
				}
				float interest = NegotiationUtils.getInterest(d, team, isDriverInterested(team, d.mD), NegotiateProcess.this);
				int contract = 1;
				// High interest in pro games extends the contract one year at a time, up to 3,
				// while the driver is more than contract + 1 years from retiring.
				if (canAddContract(interest) && mGM.getGameActivity().isPro()) {
					// Interest is high enough, so extend the contract

					while (d.mD.getDriverAgeModel().getRetireAge() - d.mD.getAge() > contract + 1 && canAddContract(interest) && contract < 3) {
						contract++;
						interest = NegotiationUtils.getInterest(d, team, isDriverInterested(team, d.mD), this, salary - salary, contract - 1);
					}
				} else if (interest < 1 && interest > 0) {

					int inc = salary;
					while (interest < 1) {
						inc++;
						value += 0.3f;
						interest = NegotiationUtils.getInterest(d, team, isDriverInterested(team, d.mD), this, inc - salary, 0);
					}
					salary = inc;
				}

				DriverCost cost = new DriverCost(d.mD, value, salary, contract);
				costs.add(cost);

				// A candidate replaces the current choice only with a strictly higher peak and a
				// cost of at most 0.6, so on equal peaks the earlier candidate, such as the
				// incumbent, stays.
				if (peak > retPeak && value <= 0.6f) {
					ret = d.mD;
					lowestSalary = salary;
					lowestContract = contract;


				}
			}

			// When no candidate qualified, the cheapest is taken; on equal cost the earliest
			// listed wins because the comparison is strict.
			if (ret == null) {
				DriverCost select = null;
				for (DriverCost cost : costs) {
					if (select == null || select.mCost > cost.mCost) {
						// Make ret the least cost one
						select = cost;
						lowestSalary = cost.mSalary;
						lowestContract = cost.mContract;
					}
				}
				ret = select.mDriver;
			}
			// Set the values!
			if (ret.getTeam().equals(team) && ret.getContractLength() > 1) {
				ret.setNewSalary(ret.getSalary());
				ret.setNewContract(ret.getContractLength() - 1);
			} else {
				ret.setNewSalary(lowestSalary);
				ret.setNewContract(lowestContract);
			}
			int retOld = 0;
			if (!ret.getDriverAgeModel().isRetiringNextSeason() && ret.getAge() > 18) {
				retOld = TeamUtils.getSalary(ret, team, ret.getAbility(), 0);
			}
			String salaryInfo = "Salary: " + ret.getNewSalary() + "(" + (ret.getNewSalary() - retOld) + ") Contract: " + ret.getNewContract();
		}

		// A displaced occupant is flagged as kicked, which makes getDriverNeosForTeam offer that
		// driver to the teams handled next.
		if (!seat.equals(ret)) {
			for (DriverNegoitation n : mNeos) {
				if (n.mD.equals(seat)) {
					n.setKicked(true);
				}
			}

		}

		removeDriverFromNeos(ret);
		return ret;
	}


	/**
	 * Offers a driver to team t in four cases. One is a driver unhappy at a slower team with one
	 * contract year left, unless retiring. Another is a kicked driver. A third is a driver on t
	 * who isn't unhappy-and-staying. The last is any driver needed to bring the list to two once
	 * two or fewer entries remain after this one. With 5 entries that fallback starts at the
	 * third.
	 */
	public ArrayList<DriverNegoitation> getDriverNeosForTeam(Team t) {
		ArrayList<DriverNegoitation> ret = new ArrayList<DriverNegoitation>();
		int count = mNeos.size();
		int i = 0;
		for (DriverNegoitation n : mNeos) {
			i++;
			int remaining = count - i;
			boolean driverSpotAvailable = true;
			if (n.mIsDriverHappy == false && !n.mD.getDriverAgeModel().isRetiringNextSeason()) driverSpotAvailable = false;

			boolean teamBetter = false;
			if (n.mD.getTeam().getTeamRaceSpeedFactor(false) < t.getTeamRaceSpeedFactor(false)) teamBetter = true;
			boolean sameTeam = false;
			if (n.mD.getTeam().equals(t)) {
				sameTeam = true;
			}

			if (!driverSpotAvailable && teamBetter && n.mD.getContractLength() == 1) {
				ret.add(n);
			} else if (n.isKicked()) {
				ret.add(n);
			} else if (ret.size() < 2 && remaining <= 2) {
				// Make sure atleast 2 drivers available
				ret.add(n);
			} else if (sameTeam && driverSpotAvailable) {
				// If re-signing allow driver as choice
				ret.add(n);
			}

		}
		return ret;
	}

	/**
	 * Every record must have both new drivers set before this call, which the user's team in
	 * NEO_TAB mode lacks until they are filled in. Clearing getDriversNew stops these signings
	 * from being treated as pre-signed next time.
	 */
	public void copyDrivers() {
		for (NewTeamDrivers ntd : getNewTeamDrivers()) {
			Team t = ntd.mTeam;

			t.getDrivers()[0] = ntd.mND1;
			t.getDrivers()[1] = ntd.mND2;

			t.getDrivers()[0].setContractLength(ntd.mD1contract);
			t.getDrivers()[1].setContractLength(ntd.mD2contract);

			t.getDrivers()[0].setSalary(ntd.mD1salary);
			t.getDrivers()[1].setSalary(ntd.mD2salary);

			t.getDriversNew()[0] = null;
			t.getDriversNew()[1] = null;

			t.getDrivers()[0].setTeam(t);
			t.getDrivers()[1].setTeam(t);
		}

	}

	public ArrayList<NewTeamDrivers> getNewTeamDrivers() {
		return mNewTeamDrivers;
	}

	/**
	 * Rebuilds the team's pool on every call, so the answer reflects the latest removals and
	 * kicks.
	 */
	public boolean isDriverInterested(Team team, Driver d) {
		return getDriverNeosForTeam(team).contains(findDriverNeo(d));
	}

	public boolean hasDriverSignedForAnotherTeam(Driver d) {
		return getDriverSignedForAnotherTeam(d) != null;
	}

	/**
	 * Looks only at teams other than the driver's current one, returning the last team whose new
	 * seats include the driver, or null.
	 */
	public Team getDriverSignedForAnotherTeam(Driver d) {
		Team ret = null;
		for (NewTeamDrivers ntd : mNewTeamDrivers) {
			if (!ntd.mTeam.equals(d.getTeam())) {
				if ((ntd.mND1 != null && ntd.mND1.equals(d)) || (ntd.mND2 != null && ntd.mND2.equals(d))) {
					ret = ntd.mTeam;
				}
			}
		}
		return ret;
	}

	/**
	 * Interest of 1.75 or more is needed to add contract years.
	 */
	private boolean canAddContract(float interest) {
		return interest >= 1.75f;
	}

}
