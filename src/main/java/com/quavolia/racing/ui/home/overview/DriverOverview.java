/*
 * Shows one driver's details as stacked rows of labels (name; position, points and age; ability
 * and salary; traits), and what a tap does depends on the mode in mType. In create mode taps open
 * popups to enter a name, number, nation, age, ability and traits. In edit mode only the name can
 * be changed, and only in the pro version. In home mode taps open info popups. The constructor
 * builds and places the labels and registers the touchable ones with the scene. setDriver then
 * fills them from one driver and tints them with the team colour, and it must run before
 * getOtherDriver or any more-info tap. In create mode, validation markers on the ability and name
 * labels feed isValid.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.common.CenteredText;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.DriverNegoitation;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.ui.MaterialDriverLabel;
import com.quavolia.racing.ui.MaterialTraitsLabel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.menu.MenuScene;
import com.quavolia.racing.ui.race.DriverCircle;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.NegotiationUtils;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.RacingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverOverview extends Entity {

	/**
	 * One choice in the create-mode ability popup; toString returns only the name so the choice is
	 * listed by name.
	 */
	public class SelectAbility {
		public String mName;
		public int mValue;
		public int mRandom;

		public SelectAbility(String n, int v, int r) {
			mName = n;
			mValue = v;
			mRandom = r;
		}

		public String toString() {
			return mName;
		}
	}

	private TeamOverview mTO;

	// 0 = edit, 1 = home, 2 = create
	private int mType;
	private int mIndex;
	private Driver mCurrentDriver;
	private SelectAbility[] mAbilities;
	/**
	 * Driver numbers 0 to 50 that no team's first two drivers use, offered by the create-mode name
	 * popup.
	 */
	private ArrayList<Integer> mNumbers;
	private ArrayList<Validation> mValidations;
	/**
	 * Every Nation, sorted by its text so the popup lists them alphabetically.
	 */
	private Nation[] mNations;

	private VertexBufferObjectManager mV;

	private GameActivity mGA;

	private Scene mS;

	MaterialDriverLabel mName;
	MaterialLabel mPosition;
	MaterialLabel mPoints;
	MaterialLabel mAge;
	MaterialLabel mAbility;
	private MaterialSalaryLabel mSalary;
	MaterialTraitsLabel mTraitsButton;

	DriverCircle mDriverEntity;
	CenteredText mShortName;

	private LabelButton mMoreInfo;

	/**
	 * Age choices from 40 down to 18, offered by the create-mode age popup.
	 */
	public static final String[] AGES = { "40", "39", "38", "37", "36", "35", "34", 
		"33", "32", "31", "30", "29", "28", "27", "26", "25", "24", "23", "22",
		"21", "20", "19", "18", };
	
	public static final String[] TWENTY = { "20", "19", "18", "17", "16", "15", "14",
		"13", "12", "11", "10" };

	/**
	 * Loaded only in home mode; setDriver looks up the current driver in it.
	 */
	Vector<DriverNegoitation> mNeos;

	public DriverOverview(int index, Team[] teams, TeamOverview to, int type,
			GameActivity ga, Scene s) {

		mIndex = index;

		mValidations = new ArrayList<Validation>();

		mAbilities = new SelectAbility[] { new SelectAbility("World Class", 20,
				0), new SelectAbility("Excellent", 20, 2), new SelectAbility(
				"Mediocre", 17, 2), new SelectAbility("Weak", 15, 5),
				new SelectAbility("Random", 20, 10) };

		mNumbers = new ArrayList<Integer>();
		// A bound of 51 makes the list 0 to 50 inclusive.
		for (int i = 0; i < 51; i++) {
			mNumbers.add(i);
		}
		for (Team t : teams) {
			if (mNumbers.contains(t.getDriver(0).getNumber())) {
				// A boxed Integer selects remove(Object), which removes the number itself, not the
				// element at that index: with 3 already gone, removing 5 deletes the value 5, not
				// the item at index 5. The contains check skips numbers that an earlier team
				// already removed.
				mNumbers.remove(new Integer(t.getDriver(0).getNumber()));
			}
			if (mNumbers.contains(t.getDriver(1).getNumber())) {
				mNumbers.remove(new Integer(t.getDriver(1).getNumber()));
			}
		}

		mNations = Nation.values();

		Arrays.sort(mNations, new Comparator<Nation>() {
			public int compare(Nation arg0, Nation arg1) {
				return arg0.toString().compareTo(arg1.toString());
			}
		});

		mTO = to;

		mType = type;

		mV = ga.getVertexBufferObjectManager();
		mGA = ga;
		mS = s;

		// The negotiations are fetched once here; setDriver reads them for every driver shown in
		// home mode.
		if (mType == 1) {
			mNeos = NegotiationUtils.getDriverNeos(mGA.getGameModel(), true);
		}

		// On tap, create mode opens the name popup with the free numbers and sorted nations, and
		// edit mode does the same for an existing name if pro (otherwise it shows the upgrade
		// dialog). Home mode shows more info for mCurrentDriver, so setDriver must have run.
		mName = new MaterialDriverLabel(560, "Driver " + (index + 1), mV) {

			@Override
			public void onUp() {
				super.onUp();

				if (mType == 2) {
					mGA.getPlatformUtils().showCreateDriverNamePopup(mGA,
							DriverOverview.this, mNumbers, mNations);
				}

				else if (mType == 0) {
					if (!mGA.isPro()) {
						mGA.showEditTeamsUpgradeProDialog();
					}

					else {
						mGA.getPlatformUtils().showEditDriverNamePopup(mGA,
								DriverOverview.this, mIndex);
					}
				}

				else if (mType == 1) {
					getHomeScene().showMoreInfo(mCurrentDriver);

				}

			}

		};

		mS.registerTouchArea(mName);

		mName.setEditable(mType == 0 || mType == 2);

		if (mType == 2) {
			mName.setValue("<Enter>");
		}
		if (mType == 1) {
			mName.setHasMoreInfo(true);
		}

		this.attachChild(mName);

		mPosition = new MaterialLabel(170, "Pos.", mV);
		// Each row sits below the one before it: its y is the previous y minus the previous height
		// minus a 25 gap.
		mPosition.setPosition(mName.getX(), mName.getY() - mName.getHeight()
				- 25, 12);
		this.attachChild(mPosition);
		// Position and points only mean something for a driver in a running season, so they show
		// only in home mode.
		mPosition.setVisible(mType == 1);

		mPoints = new MaterialLabel(170, "Points", mV);
		// Labels in a row are chained left to right with a 25 gap after each width.
		mPoints.setPosition(mPosition.getX() + mPosition.getWidth() + 25,
				mPosition.getY());
		this.attachChild(mPoints);
		mPoints.setVisible(mType == 1);

		mAge = new MaterialLabel(170, "Age", mV) {
			@Override
			public void onTouch() {
				if (mType == 1) {
					getHomeScene().showPopup(PopUp.AGE);
				}

				else if (mType == 2) {
					mGA.getPlatformUtils().showCreateDriverAgePopup(mGA,
							DriverOverview.this, AGES);
				}
			}
		};

		mAge.setPosition(mPoints.getX() + mPoints.getWidth() + 25,
				mPoints.getY());

		// The age is editable only in create mode; in home mode a tap opens an age info popup
		// instead.
		mAge.setEditable(mType == 2);

		if (mType == 1) {
			mAge.setHasMoreInfo(true);
		}

		mS.registerTouchArea(mAge);
		this.attachChild(mAge);

		mAbility = new MaterialLabel(365, "Ability", 20, mV) {
			@Override
			public void onTouch() {

				if (mType == 1) {
					getHomeScene().showPopup(PopUp.ABILITY);

				}

				else if (mType == 2) {

					// The popup gets this label along with the choices, so it can write the picked
					// ability back into it.
					mGA.getPlatformUtils().showCreateDriverAbilityPopup(mGA,
							DriverOverview.this, this, mAbilities);
				}
			}
		};
		mAbility.setPosition(mPosition.getX(), mPosition.getY()
				- mPosition.getHeight() - 25, 12);

		mAbility.setEditable(mType == 2);

		if (mType == 2) {
			// "?" is also the placeholder that the ability Validation below is built with, and the
			// hidden bar means no value has been picked yet.
			mAbility.setValue("?");

			mAbility.getBar().setVisible(false);
			mAbility.getBarBack().setVisible(false);
		}

		if (mType == 1) {
			mAbility.setHasMoreInfo(true);
		}

		mS.registerTouchArea(mAbility);
		this.attachChild(mAbility);

		mSalary = new MaterialSalaryLabel(170, "Salary", mV);
		mSalary.setPosition(mAbility.getX() + mAbility.getWidth() + 25,
				mAbility.getY());

		mS.registerTouchArea(mSalary);
		this.attachChild(mSalary);

		mTraitsButton = new MaterialTraitsLabel(mV) {
			@Override
			public void onTouch() {
				if (mType == 2) {
					mGA.getPlatformUtils().showCreateDriverTraitsPopup(mGA,
							DriverOverview.this);
				}
			}
		};
		mTraitsButton.setPosition(mAbility.getX(),
				mAbility.getY() - mAbility.getHeight() - 25, 12);

		mS.registerTouchArea(mTraitsButton);
		this.attachChild(mTraitsButton);

		// Created with no driver until setDriver supplies one; shown only in edit mode.
		mDriverEntity = new DriverCircle(null, DriverCircle.STATIC, mV);
		mDriverEntity.setPosition(210, 260);
		mDriverEntity.setScale(1.75f);

		mDriverEntity.setVisible(mType == 0);

		mShortName = new CenteredText(210, 165, GameManager
				.getFont(Fonts.TABLE_FONT), "   ", mV);
		mShortName.setVisible(false);

		mMoreInfo = new LabelButton("MORE INFO", 0, 550, 580, 50, mV, .5f, 0, 0) {

			@Override
			public void onUp() {
				super.onUp();

				getHomeScene().showMoreInfo(mCurrentDriver);

			}

		};

		// Only create mode has validations; each pairs a label with the placeholder it starts
		// with.
		if (mType == 2) {
			mValidations.add(new Validation(mAbility, "?", mV));
			mValidations.add(new Validation(mName, "<Enter>", mV));

			for (Validation v : mValidations) {
				this.attachChild(v);
			}
		}

		// This first check sets each marker's started flag and alpha before anything is entered.
		isValid(true);
	}

	/**
	 * If the current driver is in slot 0 this returns slot 1; otherwise it returns slot 0. It
	 * needs setDriver to have run.
	 */
	public Driver getOtherDriver() {
		if (mCurrentDriver.equals(mCurrentDriver.getTeam().getDriver(0))) {
			return mCurrentDriver.getTeam().getDriver(1);
		}

		return mCurrentDriver.getTeam().getDriver(0);
	}

	public TeamOverview getTeamOverview() {
		return mTO;
	}

	public void setAlpha(float a) {
		super.setAlpha(a);
		mName.setAlpha(a);
		mPoints.setAlpha(a);
		mAbility.setAlpha(a);
		mSalary.setAlpha(a);
		mAge.setAlpha(a);
		mDriverEntity.setAlpha(a);
		mPosition.setAlpha(a);
		mTraitsButton.setAlpha(a);
		mMoreInfo.setAlpha(a);
	}

	/**
	 * The cast only succeeds if the scene given to the constructor is a HomeScene; otherwise it
	 * throws ClassCastException.
	 */
	public HomeScene getHomeScene() {
		return ((HomeScene) mS);
	}

	public MenuScene getMenuScene() {
		return (MenuScene) mS;
	}

	public int getHomeSceneMode() {
		return getHomeScene().getMode();
	}

	/**
	 * The labels are refilled on every call and each back is tinted with the driver's team colour,
	 * so the overview can be reused for another driver.
	 */
	public void setDriver(Driver d) {
		mCurrentDriver = d;

		mName.setDriver(mGA.getGameModel(), mType, mS, mCurrentDriver, mV,
				mCurrentDriver.getTeam(), false);
		mName.getBack().setColor(d.getTeam().getColor().toColor());

		mPosition.setValue((RacingUtils.getPosText(mCurrentDriver.getPosition())));
		mPosition.getBack().setColor(d.getTeam().getColor().toColor());

		mPoints.setValue(mCurrentDriver.getPoints() + "");
		mPoints.getBack().setColor(d.getTeam().getColor().toColor());

		// In create mode the ability keeps whatever was picked in the popup.
		if (mType != 2) {

			// Drivers aged 18 or younger show "?" instead of their ability.
			if (mCurrentDriver.getAge() <= 18) {
				mAbility.setValue("?");
			}

			else {
				mAbility.setValue(mCurrentDriver.getAbility());
			}
		}

		mAbility.setBarColor(d.getTeam().getColor().toColor());
		mAbility.getBack().setColor(d.getTeam().getColor().toColor());

		mSalary.setDriver(mType, d);
		mSalary.getBack().setColor(d.getTeam().getColor().toColor());

		mTraitsButton.setDriver(d);
		mTraitsButton.getBack().setColor(d.getTeam().getColor().toColor());

		mAge.setValue(d.getAge() + "");
		mAge.getBack().setColor(d.getTeam().getColor().toColor());

		// Both branches set the colour, so red for a retiring driver does not carry over to the
		// next driver shown.
		if (d.getDriverAgeModel().isRetiringNextSeason()) {
			mAge.getValueText().setColor(1, 0, 0);
		}

		else {
			mAge.getValueText().setColor(1, 1, 1);
		}

		mDriverEntity.setDriver(d, false);

		mShortName.setVisible(mType == 0);
		mShortName.setText(d.getShortName());

		if (mType == 1) {
			DriverNegoitation mDN = NegotiationUtils.getDriverNeo(mNeos,
					mCurrentDriver);

			mDN.getMorale();
		}
	}

	public Driver getCurrentDriver() {
		return mCurrentDriver;
	}

	/**
	 * In create mode each failing validation shows its marker (alpha 1) and forces the result to
	 * false, while passing markers are hidden. For example, isValid(true) with the name still at
	 * its placeholder returns false. In other modes the list is empty, so the argument comes back
	 * unchanged.
	 */
	public boolean isValid(boolean inValid) {

		for (Validation v : mValidations) {
			if (mType == 2 && !v.isValid()) {
				v.setStarted(true);
				v.getColor().a = 1;
				inValid = false;
			}

			else {
				v.setStarted(false);
				v.getColor().a = 0;
			}
		}

		return inValid;
	}

	public MaterialDriverLabel getDriverNameLabel() {
		return mName;
	}

	/**
	 * This is fixed at 560, the width the name label is built with.
	 */
	public float getWidth() {
		return 560;
	}

}
