/*
 * Shows every driver in the game model as a row in a scrollable list, under a header of column
 * labels. init creates one empty row per driver and then calls refresh. refresh builds a new
 * NegotiateProcess, works out each driver's team among the new-team pairings and whether the user
 * team interests him, fills the rows, sorts them and hands them to the scroll area. Each row's
 * hire button opens the negotiation popup owned by the NegotiationsTab. refreshHiredButtons swaps
 * that button for a seat label when the driver fills negotiation seat 1 or 2.
 */
package com.quavolia.racing.ui.home.team.hire;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.DriverNegoitation;
import com.quavolia.racing.objects.NegotiateProcess;
import com.quavolia.racing.objects.NewTeamDrivers;
import com.quavolia.racing.ui.MaterialDriverLabel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.dev.MaterialInterestLabel;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.util.NegotiationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class InterestedDriversList extends Entity {

	protected static final int DRIVER_HEIGHT = 80;

	public static int SCROLL_LOW = 106;
	/**
	 * SCROLL_HIGH works out to 106 + (500 - 130 - 80) = 396.
	 */
	public static int SCROLL_HIGH = SCROLL_LOW + (500 - 130 - DRIVER_HEIGHT);

	private NegotiationsTab mTab;
	private HomeScene mS;
	private GameModel mGM;

	public MaterialLabel mDriver, mTeam, mAge, mAbility;
	private MaterialLabel mContract, mInterest;

	private ScrollRectangle mScrollBack;
	private VertexBufferObjectManager mV;

	private ArrayList<InterestedDriver> mItems;
	private NegotiateProcess mNP;

	public InterestedDriversList(NegotiationsTab tab, HomeScene s, GameModel gm,
			VertexBufferObjectManager v) {
		mTab = tab;
		mS = s;
		mGM = gm;
		mV = v;
		init();
	}

	public NegotiateProcess getNegotiateProcess() {
		return mNP;
	}

	@Override
	public void refresh() {

		Driver[] d = mGM.getDrivers();
		// A fresh process is built on each refresh. Rows read mNP during setDriver and in the hire
		// handler, so it must be assigned before the fill loop below.
		mNP = new NegotiateProcess(mGM, 1, true);
		ArrayList<NewTeamDrivers> ntd = mNP.getNewTeamDrivers();

		for (int i = 0; i < d.length; i++) {
			Team t = null;
			boolean interested = false;
			// If a driver appears in more than one pairing, t ends up as the team of the last
			// match. Interest is only checked against the entry whose team is the user's.
			for (NewTeamDrivers n : ntd) {
				if ((n.mND1 != null && n.mND1.equals(d[i])) || (n.mND2 != null && n.mND2.equals(d[i]))) {
					t = n.mTeam;
				}
				if (n.mTeam.equals(mGM.getUserTeam())) {
					if (mNP.isDriverInterested(n.mTeam, d[i])) {
						interested = true;
					}
				}
			}

			// Rows are filled by position in the driver array, so that array must not be longer
			// than it was at init, or get(i) throws. Because every row is overwritten, the
			// reordering from an earlier sort does no harm.
			mItems.get(i).setDriver(d[i], t, interested,
					NegotiationUtils.getDriverNeo(mGM, d[i], true));
		}

		// Comparator to order the list: user team first, then interested, then non-retiring
		Comparator<InterestedDriver> INTERESTED = (driver1, driver2) -> {
			// The sort key uses each row's getTeam, which is the driver's current team and not the
			// team found in the loop above.
			boolean d1_userteam = mGM.getUserTeam().equals(driver1.getTeam());
			boolean d2_userteam = mGM.getUserTeam().equals(driver2.getTeam());
			if (d1_userteam && !d2_userteam) {
				return -1;
			} else if (!d1_userteam && d2_userteam) {
				return 1;
			}
			if (driver1.isInterested() && !driver2.isInterested()) {
				return -1;
			} else if (!driver1.isInterested() && driver2.isInterested()) {
				return 1;
			}
			if (!driver1.mD.getDriverAgeModel().isRetiringNextSeason()
					&& driver2.mD.getDriverAgeModel().isRetiringNextSeason()) {
				return -1;
			} else if (driver1.mD.getDriverAgeModel().isRetiringNextSeason()
					&& !driver2.mD.getDriverAgeModel().isRetiringNextSeason()) {
				return 1;
			}

			return 0;
		};
		// Collections.sort is stable, so rows the comparator rates equal keep their driver-array
		// order.
		Collections.sort(mItems, INTERESTED);

		// The sorted rows replace the scroll area's items, which are copied out of mItems into a
		// new array.
		mScrollBack.setItems(mItems.toArray(new ScrollRectangleItem[mItems.size()]));

	}

	public ArrayList<InterestedDriver> getItems() {
		return mItems;
	}

	public void init() {
		mDriver = new MaterialLabel(400, 65, "Driver", mV);
		mDriver.setPosition(10, 1015.0F, 10);
		attachChild(mDriver);

		mTeam = new MaterialLabel(350, 65, "Current Team", mV);
		// Each header label starts 10 px past the right edge of the previous one. For example,
		// Current Team begins at Driver's x + 400 + 10.
		mTeam.setPosition(mDriver.getX() + mDriver.getWidth() + 10, mDriver.getY());
		attachChild(mTeam);

		mAge = new MaterialLabel(100, 65, "Age", mV);
		mAge.setPosition(mTeam.getX() + mTeam.getWidth() + 10, mDriver.getY());
		attachChild(mAge);

		mAbility = new MaterialLabel(200, 65, "Ability", mV);
		mAbility.setPosition(mAge.getX() + mAge.getWidth() + 10, mDriver.getY());
		attachChild(mAbility);

		mContract = new MaterialLabel(200, 65, "Contract", mV);
		mContract.setPosition(mAbility.getX() + mAbility.getWidth() + 10, mDriver.getY());
		attachChild(mContract);

		mInterest = new MaterialLabel(200, 65, "Interest", mV);
		mInterest.setPosition(mContract.getX() + mContract.getWidth() + 10, mDriver.getY());
		attachChild(mInterest);

		// Rows must be built after the header labels, because the InterestedDriver constructor
		// reads their widths and x positions to line up its columns.
		mItems = new ArrayList<InterestedDriver>();
		// create as many empty driver items as there are drivers
		Driver[] d = mGM.getDrivers();
		for (int i = 0; i < d.length; i++) {
			InterestedDriver id = new InterestedDriver();
			mItems.add(id);
		}

		mScrollBack = new ScrollRectangle(mItems.toArray(new ScrollRectangleItem[mItems.size()]),
				110, 0,
				95.0F, 1840.0F,
				705.0F, mV);

		mScrollBack.setColor(0.0F, 0.0F, 0.0F);
		mScrollBack.setAlpha(0f);
		mScrollBack.setPosition(0, 360);

		attachChild(mScrollBack);
		mS.registerTouchArea(mScrollBack);
		// Rows are empty until this first refresh fills them.
		refresh();
	}

	public void refreshHiredButtons() {
		for (InterestedDriver id : mItems) {
			id.refreshHiredButton();
		}
	}

	/**
	 * One scroll-list row. Its column labels mirror the header, each shifted 10 px left of the
	 * matching header label.
	 */
	class InterestedDriver extends Entity implements ScrollRectangleItem {

		private static final float TEAM_OVERLAY_ALPHA = 0.15f;
		private Driver mD;
		private MaterialDriverLabel mDriverLabel;
		private MaterialLabel mTeamLabel;
		private Sprite mTeamColourOverlay, mIcon, mRelationships;
		private MaterialLabel mDriverAbility;
		private MaterialLabel mDriverAge;
		private MaterialLabel mDriverContract;
		private MaterialInterestLabel mInterestLabel;
		private MaterialButton mHireButton;
		private MaterialLabel mSeatLabel;
		private Team mT;
		private boolean mInterested, mShowHire;

		/**
		 * The hire button and the seat label are placed at the same spot. refreshHiredButton keeps
		 * only one of them visible.
		 */
		public InterestedDriver() {
			this.mDriverLabel = new MaterialDriverLabel((int) mDriver.getWidth(),
					DRIVER_HEIGHT - 5, mV);
			mS.registerTouchArea(mDriverLabel);

			mDriverLabel.setTouchable(Touchable.disabled);
			attachChild(mDriverLabel);

			this.mTeamLabel = new MaterialLabel((int) mTeam.getWidth(), DRIVER_HEIGHT - 5, mV);
			mTeamLabel.setPosition(mTeam.getX() - 10, 0);
			mTeamLabel.setTouchable(Touchable.disabled);
			attachChild(mTeamLabel);

			this.mDriverAbility = new MaterialLabel((int) mAbility.getWidth(), DRIVER_HEIGHT - 5, "",
					20, mV);
			mDriverAbility.setPosition(mAbility.getX() - 10, 0);
			mDriverAbility.getBarBack().setPosition(
					mDriverAbility.getWidth() - mDriverAbility.getBarBack().getWidth() - 15,
					mDriverAbility.getY() + 14);
			mDriverAbility.getBar().setPosition(mDriverAbility.getBarBack().getX(),
					mDriverAbility.getBarBack().getY());
			mDriverAbility.setTouchable(Touchable.disabled);
			attachChild(mDriverAbility);

			this.mDriverAge = new MaterialLabel((int) mAge.getWidth(), DRIVER_HEIGHT - 5, mV);
			mDriverAge.setPosition(mAge.getX() - 10, 0);
			mDriverAge.setTouchable(Touchable.disabled);
			attachChild(mDriverAge);

			this.mDriverContract = new MaterialLabel((int) mContract.getWidth(), DRIVER_HEIGHT - 5, mV);
			mDriverContract.setPosition(mContract.getX() - 10, 0);
			mDriverContract.setTouchable(Touchable.disabled);
			attachChild(mDriverContract);

			this.mInterestLabel = new MaterialInterestLabel(mS, 200, DRIVER_HEIGHT - 5, mV);
			mInterestLabel.setPosition(mInterest.getX() - 10, 0);
			attachChild(mInterestLabel);

			this.mHireButton = new MaterialButton("Hire", 260, DRIVER_HEIGHT - 5, mV) {
				@Override
				public void onTouch() {
					// The popup opens only if it is not already showing and the button is not
					// faded. setItemAlpha sets a hidden button's alpha to 0, so it fails the 0.2
					// check.
					if (!mTab.getNegoPopup().isVisible()
							&& mHireButton.getColor().a > 0.2) {
						mTab.getNegoPopup().setVisible(true);
						mTab.getNegoPopup().setDriver(mD,
								mNP.isDriverInterested(mGM.getUserTeam(), mD));
						mGM.getGameActivity().logEvent("Buttons", "Hire Popup Opened", "Hire Popup Opened");
					}
				}
			};
			mHireButton.setPosition(mInterestLabel.getX() + mInterestLabel.getWidth() + 10, 0);
			mS.registerTouchArea(mHireButton);
			attachChild(mHireButton);

			mSeatLabel = new MaterialLabel(260, DRIVER_HEIGHT - 5, "", mV);
			mSeatLabel.setPosition(mInterestLabel.getX() + mInterestLabel.getWidth() + 10, 0);
			mSeatLabel.setTouchable(Touchable.disabled);
			attachChild(mSeatLabel);

		}

		public void setDriver(Driver d, Team t, boolean interested, DriverNegoitation negotiation) {
			// drivers aged 18 or under have their ability hidden

			int age = d.getAge();
			boolean isChild = (age <= 18);
			// isOnTeams is false for a driver retiring next season. That row then shows "Youth
			// Driver", team "-", age 18, ability "?" with its bars hidden, and contract "-".
			boolean isOnTeams = !d.getDriverAgeModel().isRetiringNextSeason();

			int contractLength = d.getContractLength();
			String seperator = "-";
			mD = d;
			mT = t;
			mInterested = interested;
			// A driver with no team gets a black row. A null team on a non-retiring driver shows
			// "-" as the team name.
			Color c = (d.getTeam() == null) ? Color.BLACK : d.getTeam().getColor()
					.toColor();
			// driver name
			mDriverLabel.setDriver(mGM, mS, d, mV, mGM.getUserTeam(), true);
			mDriverLabel.getValueText().setText((isOnTeams) ? d.getName() : "Youth Driver");
			mDriverLabel.getBack().setColor(c);
			// team name
			String teamName = (isOnTeams && d.getTeam() != null) ? d.getTeam().getName() : "-";
			mTeamLabel.setValue(teamName);
			mTeamLabel.getBack().setColor(c);
			// ability
			if (isOnTeams && !isChild) {
				mDriverAbility.setValue(d.getAbility());
				mDriverAbility.getBar().setColor(c);
			} else {
				mDriverAbility.setValue("?");
			}
			mDriverAbility.getBar().setVisible(isOnTeams && !isChild);
			mDriverAbility.getBarBack().setVisible(isOnTeams && !isChild);
			mDriverAbility.getBack().setColor(c);
			// age
			mDriverAge.setValue((isOnTeams) ? "" + d.getAge() : "18");
			mDriverAge.getBack().setColor(c);
			// contract
			String cont = (d == null || d.getDriverAgeModel().isRetiringNextSeason()) ? seperator : contractLength
					+ ((contractLength == 1) ? " Year" : " Years");
			mDriverContract.setValue(cont);
			mDriverContract.getBack().setColor(c);
			// interest
			mInterestLabel.refresh(negotiation, mGM.getUserTeam(), mNP.isDriverInterested(mGM.getUserTeam(), mD),
					getNegotiateProcess());
			mInterestLabel.getBack().setColor(Color.BLACK);
			// hire
			refreshHiredButton();
		}

		public Driver getDriver() {
			return mD;
		}

		public void unregister() {
			mS.unregisterTouchArea(mHireButton);
		}

		@Override
		public float getHeight() {
			// Adds 10 px to the label height so rows are spaced apart in the scroll area.
			return (int) mDriverLabel.getHeight() + 10;
		}

		@Override
		public void setItemAlpha(float a) {
			super.setAlpha(a);
			mTeamLabel.setAlpha(a);
			mDriverLabel.setAlpha(a);
			if (mRelationships != null) {
				mRelationships.setAlpha(a);
			}
			mDriverAbility.setAlpha(a);
			mDriverAge.setAlpha(a);
			mDriverContract.setAlpha(a);

			// A hidden hire button stays fully transparent while the rest of the row fades.
			mHireButton.setAlpha((mShowHire) ? a : 0);
			mInterestLabel.setAlpha(a);
		}

		@Override
		public void setVisible(boolean v) {
			super.setVisible(v);
			mHireButton.setVisible(mShowHire && v);
		}

		/**
		 * The seat label reads the next season's year plus the seat. For example, season year 10
		 * gives "11 Seat 1". Seat 1 is checked first, so a driver in both seats is labelled seat
		 * 1.
		 */
		public void refreshHiredButton() {
			// if it matches one of the drivers negotiated, hide the hire
			// button and say what seat is hired
			String button = "";
			mShowHire = true;
			if (mD.equals(mTab.getNegotiationSeat1().getDriver())) {
				button = (mGM.getSeasonYear() + 1) + " Seat 1";
				mShowHire = false;
				mInterestLabel.setHired(true);
			} else if (mD.equals(mTab.getNegotiationSeat2().getDriver())) {
				button = (mGM.getSeasonYear() + 1) + " Seat 2";
				mShowHire = false;
				mInterestLabel.setHired(true);
			} else {
				mInterestLabel.setHired(false);
			}
			mSeatLabel.setVisible(!mShowHire);
			mSeatLabel.setValue(button);
			mHireButton.setVisible(mShowHire);
		}

		public Team getTeam() {
			return this.mD.getTeam();
		}

		@Override
		public String toString() {
			return mD.getName();
		}

		public boolean isInterested() {
			return mInterested;
		}

	}

}
