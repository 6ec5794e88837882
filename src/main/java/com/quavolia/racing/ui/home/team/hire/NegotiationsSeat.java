/*
 * Holds one seat of the user team during contract negotiations: it records which driver fills the
 * seat and whether the seat is settled. setDriver writes the driver, salary and contract into the
 * game model and, for a hire, refreshes the home menu and the interested-drivers buttons.
 */
package com.quavolia.racing.ui.home.team.hire;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.HomeScene;

public class NegotiationsSeat {

	private int mSeat;
	private NegotiationsTab mNegTab;
	private HomeScene mS;
	private GameModel mGM;
	private Driver mDriver, mSelected;
	private boolean mFinished;
	
	public NegotiationsSeat(int seat, NegotiationsTab negTab, HomeScene hs, GameModel gm){
		mNegTab = negTab;
		mS = hs;
		mGM = gm;
		mSeat = seat;
	}
	
	protected void setFinished(boolean done, Driver key){
		mFinished = done;
	}
	
	public boolean isFinished(){
		return mFinished;
	}
	
	public Driver getDriver(){
		return mDriver;
	}
	
	public void setDriver(Driver d, HomeScene hs, boolean isUser, boolean hire, int salary, int contract) {
		setFinished(true, d);
		mDriver = d;
		// The seat number is 1-based, so seat 1 stores the driver at team index 0 and seat 2 at
		// index 1.
		mGM.getUserTeam().setDriverNewIndex(d, mSeat - 1);
		d.setNewSalary(salary);
		d.setNewContract(contract);
			// Only a hire triggers the UI refresh; prefilling a seat from the current team passes
			// false.
			if(hire){
				hs.getHomeMenu().refresh();		
				mS.getNegotiationsTab().getInterestedDrivers().refreshHiredButtons();
			}
	}
}
