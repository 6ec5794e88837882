/*
 * Shows a contract-negotiation overlay for one driver. A dimmed full-screen rectangle holds a
 * centred panel with salary and contract steppers, an interest bar, the driver's conversation text
 * and two hire buttons. setDriver must run first: it sets the starting salary and a one-year
 * contract, then calls refreshInterestAndButtons. Every stepper press calls that refresh again,
 * which recomputes interest, enables or locks controls and caches the offer in mSalary and
 * mContract. The salary label holds the salary as a negative number, so the real offer is its
 * negation. A hire button checks canHire against flags from the last refresh, then passes the
 * driver, salary and contract to the matching seat of the scene's negotiations tab and hides the
 * overlay.
 */
package com.quavolia.racing.ui;

import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.dev.MaterialInterestLabel;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.home.overview.MaterialSalaryLabel;
import com.quavolia.racing.ui.home.team.hire.MaterialConversationLabel;
import com.quavolia.racing.util.CoinUtils;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.NegotiationUtils;
import com.quavolia.racing.util.TeamUtils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class NegotiationPopup extends Rectangle {
	
	private GameModel mGM;
	private HomeScene mS;
	private VertexBufferObjectManager mV;
	private Rectangle mBack;
	
	/**
	 * Integer arithmetic gives a 1280 x 768 panel, a 5:3 shape.
	 */
	public static final int BACK_WIDTH = 1280, BACK_HEIGHT=BACK_WIDTH / 5 * 3;
	
	private MaterialDriverLabel mDriverLabel;
	private MaterialSalaryLabel mOldSalary, mNewSalary;
	private MaterialButton mNewSalaryUp, mNewSalaryDown;
	private MaterialLabel mNewContract;
	private MaterialButton mNewContractUp, mNewContractDown;
	private MaterialInterestLabel mInterest;
	private MaterialConversationLabel mDriverConversation;
	private MaterialButton mHire1Button, mHire2Button;
	
	/**
	 * mIsLiteAndOverContract is rewritten on every refresh and read by canHire, so it reflects the
	 * contract shown at the last refresh.
	 */
	private boolean mInterested, mIsLiteAndOverContract;
	private Driver mDriver;
	/**
	 * The starting values are the floor for the "-" steppers, and the salary and contract changes
	 * sent to the interest logic are measured from them.
	 */
	private int mStartSalary, mStartContract;
	/**
	 * mSalary keeps the label's negative value, so the hire buttons pass -mSalary as the real
	 * salary.
	 */
	private int mSalary, mContract;
	
	/**
	 * The contract is clamped to 1..3, but the suffix comes from the unclamped argument, so 0
	 * shows "1 Year" and 4 shows "3 Years".
	 */
	public void setContract(int setContract) {
		String years;
		if(setContract > 1) {
			years = " Years";
		}
		else {
			years = " Year";
		}
		
		int contract = Math.max(1, Math.min(3, setContract));
		
		// Both the number and the text are set, because the steppers and the refresh read the
		// contract back with getIntValue.
		mNewContract.setValue(contract);
		mNewContract.setValue(contract + years);
	}

	/**
	 * Checks run in a fixed order, and only the first failing one shows its popup. The interest
	 * check needs a full bar (a value of at least 1).
	 */
	public boolean canHire() {
		boolean canHire = false;
		
		if(mS.hasUnactionedDecisionEmail()) {
			mS.showPopup("Check Emails","You have a decision to change team to make in your emails before you can hire drivers.");
		}
		else if(mIsLiteAndOverContract) {
			mS.showPopup("Can't hire driver on multi-season deal on FL Racing Manager Lite","You must upgrade to FL Racing Manager Pro or choose a 1 year contract.");
		}
		else if(!mDriver.getGameModel().isSeasonOver()) {
			mS.showPopup("Can't Hire Drivers Mid-Season","You must wait until the end of the Season before hiring drivers.");
		}
		else if(mInterest.getInterest() < 1) {
			mS.showPopup("Driver Not Interested","You cannot hire a driver not interested in your team.  Fill the interest bar to full by finding a driver willing to negotiation a contract with you.");
		}
		else {
			canHire = true;
		}
		return canHire;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Hiding also moves the overlay to x 8000, well outside the 1920-wide layout, and showing
		// puts it back at x 0. The y stays at 200.
		setPosition(visible ? 0 : 8000, 200);
	}
	
	public NegotiationPopup(final GameModel gm, HomeScene s, VertexBufferObjectManager v) {
		// The height works out to 1200 - 320 = 880, so the overlay is 1920 x 880.
		super(0, 0, 1920, (int)(1920 / 1920f * 1200) - 320, v);
		setAlpha(0.4f);
		
		this.mGM = gm;
		this.mS = s;
		this.mV = v;
		
		mS.registerTouchArea(this);
		
		// This centres the panel: x = 960 - 640 = 320 and y = 440 - 384 = 56.
		mBack = new Rectangle(this.getWidth()/2 - BACK_WIDTH/2, this.getHeight()/2 - BACK_HEIGHT/2, BACK_WIDTH, BACK_HEIGHT, mV);
		mBack.setColor(Constants.POPUP_BACKGROUND);
		this.attachChild(mBack);
		
		mDriverLabel = new MaterialDriverLabel(435, "Driver", mV);
		// In panel coordinates this puts the driver label at y 56 + 768 - 80 = 744. The rows below
		// are placed from it, so moving it moves the whole column.
		mDriverLabel.setPosition(145, mBack.getY() + mBack.getHeight() - 80, 10);
		mBack.attachChild(mDriverLabel);
		
		mOldSalary = new MaterialSalaryLabel(300, "Existing Salary", mV);
		mOldSalary.setPosition(mDriverLabel.getX(), mDriverLabel.getY() - 20, 10);
		mBack.attachChild(mOldSalary);
		
		mNewSalary = new MaterialSalaryLabel(300, "Salary Offer", mV);
		mNewSalary.setPosition(mOldSalary.getX(), mOldSalary.getY() - 10, 10);
		mBack.attachChild(mNewSalary);
		
		mNewSalaryUp = new MaterialButton("+", 125, 125, mV) {
			
			@Override
			public void onTouch() {
				if(mNewSalaryUp.isEnabled()) {
					// Raising the salary makes the stored value more negative, capped at -20 (a
					// salary of 20). For example, -5 becomes -6, a salary of 6.
					mNewSalary.setValue(Math.max(mNewSalary.getIntValue() - 1, -20));
					refreshInterestAndButtons();
				}
			}
		};
		mNewSalaryUp.getLabelText().setScale(2);
		mNewSalaryUp.getLabelText().setPositionAndResize(mNewSalaryUp.getWidth() / 2, mNewSalaryUp.getHeight() / 2, 1);
		mNewSalaryUp.setPosition(mNewSalary.getX() + mNewSalary.getWidth() + 10, mNewSalary.getY());
		mBack.attachChild(mNewSalaryUp);
		
		mNewSalaryDown = new MaterialButton("-", 125, 125, mV) {
			
			@Override
			public void onTouch() {
				if(mNewSalaryDown.isEnabled()) {
					// Lowering moves back toward the start, and min(..., -mStartSalary) stops it
					// there. With a start of 5, -6 becomes -5 and then stays at -5.
					mNewSalary.setValue(Math.min(mNewSalary.getIntValue() + 1, -mStartSalary));
					refreshInterestAndButtons();
				}
			}
		};
		mNewSalaryDown.getLabelText().setScale(2);
		mNewSalaryDown.getLabelText().setPositionAndResize(mNewSalaryDown.getWidth() / 2, mNewSalaryDown.getHeight() / 2, 1);
		mNewSalaryDown.setPosition(mNewSalary.getX() - mNewSalaryDown.getWidth() - 10, mNewSalary.getY());
		mBack.attachChild(mNewSalaryDown);
		
		mNewContract = new MaterialLabel(300, "Contract Offer", mV);
		mNewContract.setPosition(mNewSalary.getX(), mNewSalary.getY() - 10, 10);
		mBack.attachChild(mNewContract);
		
		mNewContractUp = new MaterialButton("+", 125, 125, mV) {
			
			@Override
			public void onTouch() {
				if(mNewContractUp.isEnabled()) {
					// setContract clamps the value, so a press past 3 or below 1 has no effect on
					// the stored value.
					setContract(mNewContract.getIntValue() + 1);
					refreshInterestAndButtons();
				}
			}
		};
		mNewContractUp.getLabelText().setScale(2);
		mNewContractUp.getLabelText().setPositionAndResize(mNewContractUp.getWidth() / 2, mNewContractUp.getHeight() / 2, 1);
		mNewContractUp.setPosition(mNewContract.getX() + mNewContract.getWidth() + 10, mNewContract.getY());
		mBack.attachChild(mNewContractUp);
		
		mNewContractDown = new MaterialButton("-", 125, 125, mV) {
			
			@Override
			public void onTouch() {
				if(mNewContractDown.isEnabled()) {
					setContract(mNewContract.getIntValue() - 1);
					refreshInterestAndButtons();
				}
			}
		};
		mNewContractDown.getLabelText().setScale(2);
		mNewContractDown.getLabelText().setPositionAndResize(mNewContractDown.getWidth() / 2, mNewContractDown.getHeight() / 2, 1);
		mNewContractDown.setPosition(mNewContract.getX() - mNewContractDown.getWidth() - 10, mNewContract.getY());
		mBack.attachChild(mNewContractDown);
		
		mInterest = new MaterialInterestLabel(mS, (int)mNewContract.getWidth(), 125, mV);
		mInterest.setPosition(mNewContract.getX(), mNewContractDown.getY() - 10, 10);
		mBack.attachChild(mInterest);
		
		// The conversation fills the right half of the panel and is tall enough to span three
		// label rows plus the interest bar.
		mDriverConversation = new MaterialConversationLabel(mGM.getGameActivity(), mS, mBack.getWidth() / 2 - 145, mOldSalary.getHeight() * 3 + 30 + mInterest.getHeight(), mV);
		mDriverConversation.setPosition(mBack.getWidth() / 2, mOldSalary.getY() + mOldSalary.getHeight(), 10);
		mBack.attachChild(mDriverConversation);
		
		// The season year in the caption is fixed when the popup is built.
		mHire1Button = new MaterialButton("Hire for " + (gm.getSeasonYear() + 1) + " Seat 1",(int)mDriverConversation.getWidth(), 57, mV) {
			
			@Override
			public void onTouch() {
				if(canHire()) {
					// The driver is placed only in an empty seat. Otherwise the user is told to
					// use the other seat.
					if(mS.getNegotiationsTab().getNegotiationSeat1().getDriver() == null) {
						mS.getNegotiationsTab().getNegotiationSeat1().setDriver(mDriver, mS, false, true, -mSalary, mContract);
						NegotiationPopup.this.setVisible(false);
						mGM.getGameActivity().logEvent("Buttons", "Hired", "Driver Hired");
					}
					else {
						mS.showPopup("Seat 1 Already Hired","You have already hired a driver for Seat 1, you must hire this driver for Seat 2.");
					}
				}
				
			}
		};
		mHire1Button.setPosition(mDriverConversation.getX(), mDriverLabel.getY());
		mBack.attachChild(mHire1Button);
		
		mHire2Button = new MaterialButton("Hire for " + (gm.getSeasonYear() + 1) + " Seat 2",(int)mDriverConversation.getWidth(), 57, mV) {
			
			@Override
			public void onTouch() {
				if(canHire()) {
					if(mS.getNegotiationsTab().getNegotiationSeat2().getDriver() == null) {
						mS.getNegotiationsTab().getNegotiationSeat2().setDriver(mDriver, mS, false, true, -mSalary, mContract);
						NegotiationPopup.this.setVisible(false);
						mGM.getGameActivity().logEvent("Buttons", "Hired", "Driver Hired");
					}
					else {
						mS.showPopup("Seat 2 Already Hired","You have already hired a driver for Seat 2, you must hire this driver for Seat 1.");
					}
				}
				
			}
		};
		// Seat 1 sits at the driver label's y, and Seat 2 is bottom-aligned with that label.
		mHire2Button.setPosition(mDriverConversation.getX(), mDriverLabel.getY() + mDriverLabel.getHeight() - mHire2Button.getHeight());
		
		mBack.attachChild(mHire2Button);
		
		// Attaching a child to the panel does not route touches to it, so each control is also
		// registered with the scene, including the upgrade control inside the conversation.
		mS.registerTouchArea(mBack);
		mS.registerTouchArea(mNewSalaryDown);
		mS.registerTouchArea(mNewSalaryUp);
		mS.registerTouchArea(mNewContractDown);
		mS.registerTouchArea(mNewContractUp);
		mS.registerTouchArea(mHire1Button);
		mS.registerTouchArea(mHire2Button);
		mS.registerTouchArea(mDriverConversation.getUpgrade());
	}
	
	public void setDriver(Driver d, boolean interested) {
		this.mDriver = d;
		// Clearing the text first means the refresh below compares against an empty string, not
		// the previous driver's line.
		mDriverConversation.setText("");
		
		// A driver who retires next season starts at a salary of 0, so any offer counts as a
		// raise.
		if(d.getDriverAgeModel().isRetiringNextSeason()) {
			this.mStartSalary = 0;
		}
		else {
			this.mStartSalary = TeamUtils.getSalary(d, d.getGameModel().getUserTeam(), d.getDriverAgeModel().getCurrentAbility(), 0);
		}
		this.mStartContract = 1;
		this.mInterested = interested;
		
		setContract(1);
		mDriverLabel.setDriver(d.getGameModel(), mS, d, this.mV, mGM.getUserTeam(), true);
		mOldSalary.setDriver(1, d);
		
		mNewSalary.setDriver(1, d);
		// The salary is stored negated and then shown as a coin string, in the same
		// value-then-text order as setContract.
		mNewSalary.setValue(-mStartSalary);
		mNewSalary.setValue(CoinUtils.getSalaryCoinsString(-mStartSalary));
		
		refreshInterestAndButtons();
	}

	public void refreshInterestAndButtons() {
		// salaryChange is the raise over the starting salary. With a start of 5 and a label value
		// of -7, it is 7 - 5 = 2.
		int salaryChange = -mNewSalary.getIntValue() - mStartSalary;
		int contractChange = mNewContract.getIntValue() - mStartContract;
		
		// The interest bar gets the salary and contract changes, while the interest type below is
		// computed from the driver, team and negotiation process alone.
		mInterest.refresh(NegotiationUtils.getDriverNeo(mDriver.getGameModel(), mDriver, true), 
				mDriver.getGameModel().getUserTeam(), mInterested, 
				mS.getNegotiationsTab().getInterestedDrivers().getNegotiateProcess(), 
				salaryChange, contractChange);
		
		int driverInterest = NegotiationUtils.getDriverInterestType(NegotiationUtils.getDriverNeo(mGM, mDriver, true), 
				mDriver.getGameModel().getUserTeam(), mInterested, 
				mS.getNegotiationsTab().getInterestedDrivers().getNegotiateProcess());
		
		mSalary = mNewSalary.getIntValue();
		mContract = mNewContract.getIntValue();
		
		// Types 0 and 1 unlock the steppers, subject to the limits below. Types 2 to 4 lock all
		// four, and any other value leaves them as they were.
		switch(driverInterest) {
		case 0:
		case 1:
			mNewSalaryDown.setEnabled(true);
			mNewSalaryUp.setEnabled(true);
			mNewContractUp.setEnabled(true);
			mNewContractDown.setEnabled(true);
			
			if(-mSalary <= mStartSalary) {
				mNewSalaryDown.setEnabled(false);
			}
			
			if(-mSalary >= 20) {
				mNewSalaryUp.setEnabled(false);
			}
			
			// The contract can't be raised past 3 or close to retirement. With a retire age of 38
			// and an age of 35, a contract of 2 gives 3 <= 3, so "+" is disabled.
			if( mContract >= 3 || mDriver.getDriverAgeModel().getRetireAge() - mDriver.getAge() <= mNewContract.getIntValue() + 1) {
				mNewContractUp.setEnabled(false);
			}
			
			// mStartContract is always 1 after setDriver, so both tests stop "-" at one year.
			if(mContract <= mStartContract || mContract == 1) {
				mNewContractDown.setEnabled(false);
			}
			
			break;
		case 2:
		case 3:
		case 4:
			mNewSalaryDown.setEnabled(false);
			mNewSalaryUp.setEnabled(false);
			mNewContractUp.setEnabled(false);
			mNewContractDown.setEnabled(false);
			break;
			default:
				break;
		}
		
		String conversation = NegotiationUtils.getConversationString(mS.getNegotiationsTab().getInterestedDrivers().getNegotiateProcess(), 
				mDriver, driverInterest, 
				mInterested, 
				NegotiationUtils.getInterest(NegotiationUtils.getDriverNeo(mDriver.getGameModel(), mDriver, true), 
						mGM.getUserTeam(), 
						mInterested, 
						mS.getNegotiationsTab().getInterestedDrivers().getNegotiateProcess(), 
						salaryChange, contractChange), 
				salaryChange, contractChange);
		
		// The null check avoids calling equals on a missing text, and the text is reset only when
		// it changes.
		if(mDriverConversation.getText() == null || !mDriverConversation.getText().equals(conversation)) {
			mDriverConversation.setText(conversation);
		}
		
		// Without the pro version, any contract over one year blocks hiring and shows the upgrade
		// label.
		mIsLiteAndOverContract = !mGM.getGameActivity().isPro() && mContract > 1;
		
		// Both buttons follow the same rule, written in two forms: the seat must be empty and the
		// offer must not be multi-season without the pro version.
		mHire1Button.setEnabled(mS.getNegotiationsTab().getNegotiationSeat1().getDriver() == null && mIsLiteAndOverContract == false);
		mHire2Button.setEnabled(!(mS.getNegotiationsTab().getNegotiationSeat2().getDriver() != null || mIsLiteAndOverContract));
		
		mDriverConversation.showUpgradeLabel(mIsLiteAndOverContract);
	}
	
	@Override
	public void onUp() {
		// When onUp is invoked, the base handling runs first and the overlay then hides itself.
		super.onUp();
		setVisible(false);
	}
}
