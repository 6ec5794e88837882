/*
 * Builds the negotiations tab from two seats prefilled with the user team's current drivers, a
 * list of interested drivers and a hidden negotiation popup. isFinished reports whether both seats
 * are settled once the season is over. A seat finds its partner through getOtherNegDriver.
 */
package com.quavolia.racing.ui.home.team.hire;

import com.quavolia.core.ui.Tab;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.ui.NegotiationPopup;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.GameActivity;

public class NegotiationsTab extends Tab{
    
	private InterestedDriversList mInterestedDrivers;
	private HomeScene mS;
	private GameActivity mGA;
	private NegotiationsSeat mD1, mD2;
	private NegotiationPopup mNegoPopup;

	public NegotiationsTab(final HomeScene hs, GameActivity ga){
        super("Negotiations Tab");
		
		mS = hs;
		mGA = ga;
		
		mD1 = new NegotiationsSeat(1, this, hs, ga.getGameModel());
		mD2 = new NegotiationsSeat(2, this, hs, ga.getGameModel());
		
		// Seats are filled before the interested-drivers list exists. setSeat passes hire as
		// false, so setDriver skips the refresh that would reach that list.
		setSeat(mD1, ga.getGameModel().getUserTeam().getDriver(0));
		setSeat(mD2, ga.getGameModel().getUserTeam().getDriver(1));

		mInterestedDrivers = new InterestedDriversList(this, hs, ga.getGameModel(), ga.getVertexBufferObjectManager());

		mNegoPopup = new NegotiationPopup(ga.getGameModel(), mS, ga.getVertexBufferObjectManager());
		mNegoPopup.setVisible(false);
		
		mInterestedDrivers.setPosition(30.0F, 30.0F);
		attachChild(mInterestedDrivers);
		
		attachChild(mNegoPopup);

	}
	
	public NegotiationPopup getNegoPopup(){
		return mNegoPopup;
	}
	
	private void setSeat(NegotiationsSeat d, Driver dr) {
		// A driver with a contract length of 1 leaves the seat open and unfinished. Any other
		// driver stays with one year less: a length of 3 becomes a new contract of 2.
		if(dr != null
				&& dr.getContractLength() != 1){
			d.setDriver(dr, mS, false, false, dr.getSalary(), dr.getContractLength() - 1);
		}	
	}

	public InterestedDriversList getInterestedDrivers(){
		return mInterestedDrivers;
	}
	
	public NegotiationsSeat getNegotiationSeat1(){
		return mD1;
	}
	
	public NegotiationsSeat getNegotiationSeat2(){
		return mD2;
	}
	
	public boolean isFinished(){
		// While the season is still running this is always true. Once the season ends, both seats
		// must be finished.
		if(!mGA.getGameModel().isSeasonOver() || 
				(mGA.getGameModel().isSeasonOver() && mD1.isFinished() && mD2.isFinished())){
			return true;
		}
		return false;
	}
	
	public NegotiationsSeat getOtherNegDriver(NegotiationsSeat d){
		// Any seat other than mD1, not just mD2, gets mD1 back.
		if(d.equals(mD1)){
			return mD2;
		}
		return mD1;
	}

	@Override
    public void refresh() {
		mInterestedDrivers.refresh();
    }
	

	
}
