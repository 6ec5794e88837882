/*
 * Team detail panel used in three modes: browsing teams from the menu (MENU), viewing during a
 * season (GAME) and building a new team (CREATE). The mode is fixed at construction and decides
 * which labels, buttons and overlays exist and what each touch does. The constructor lays out the
 * labels, then selects a team through setTeam, which fills every label and both DriverOverview
 * panels from that Team. The arrow buttons move through the sorted team array and wrap at both
 * ends. isValid chains this panel's field checks through both driver panels. onBack, onSelect and
 * postUpgradeOrDowngrade are empty hooks that the anonymous subclasses or callers override.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.common.FlashingSprite;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.gamemodel.NextCarDevelopment;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.MaterialTeamLabel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.UpgradeEmpty;
import com.quavolia.racing.ui.menu.MenuScene;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.TeamUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineGroup;

public class TeamOverview extends Entity
{
	private final BeelineGroup teamGroup = new BeelineGroup();
	private final BeelineGroup upgradeGroup = new BeelineGroup();

	/**
	 * Values for mType; each touch handler and layout branch compares against these.
	 */
	public static final int MENU = 0;
	public static final int GAME = 1;
	public static final int CREATE = 2;

	/**
	 * Labels from "20" down to "1", so index 0 holds "20" and index 19 holds "1".
	 */
	public static final String[] TWENTY = new String[]{"20", "19", "18", "17", "16", "15", "14", "13", "12", "11", "10", "9", "8", "7", "6", "5", "4", "3", "2", "1"};

	private Scene mS;
	private Team[] mTeams;
	private Team mCurrentTeam;
	private GameActivity mGA;
	private SeasonSet mSS;

	MaterialTeamLabel mName;
	MaterialLabel mPosition;
	MaterialLabel mPoints;
	MaterialLabel mColour;
	private SelectColour[] mColours;


	MaterialLabel mSpeed;

	private FlashingSprite mSpeedBack;
	MaterialLabel mCornering;
	private FlashingSprite mCorneringBack;
	private MaterialLabel mDev;

	private DriverOverview mDriver1;
	private FlashingSprite mNameFlashingSprite;
	private DriverOverview mDriver2;
	private MaterialButton mLeftArrow, mRightArrow, mBackButton, mStartButton, mClearNamesButton;
	private Line mUnderline;

	/**
	 * Filled only in CREATE mode; in the other modes it stays empty, so the loop in isValid does
	 * nothing.
	 */
	ArrayList<Validation> mValidations = new ArrayList<Validation>();
	private UpgradeEmpty mUE;
	private int mType;

	public TeamOverview(int type, GameActivity ga, SeasonSet ss, Scene s, Team[] teams)
	{
		this.addActor(teamGroup);
		this.addActor(upgradeGroup);

		mColours = new SelectColour[] {
			new SelectColour("Black", "#000000"),
			new SelectColour("Red", "#FF0000"),
			new SelectColour("Dark Red", "#FF6347"),
			new SelectColour("Orange", "#FF8C00"),
			new SelectColour("Tomato", "#8B0000"),
			new SelectColour("Blue", "#0000FF"),
			new SelectColour("Navy", "#000080"),
			new SelectColour("Maroon", "#800000"),
			new SelectColour("Green", "#008000"),
			new SelectColour("Teal", "#008080"),
			new SelectColour("Gray", "#AAAAAA"),
			new SelectColour("Cyan", "#70DEB9"),
			new SelectColour("Magenta", "#FF00FF"),
			new SelectColour("Yellow", "#d1d100"),
			new SelectColour("Olive", "#808000"),
			new SelectColour("Purple", "#800080"),
			new SelectColour("Gold", "#DAA520"),
			new SelectColour("Dark Gray", "#555555")
		};
		Arrays.sort(mColours);

		final VertexBufferObjectManager vb = ga.getVertexBufferObjectManager();

		mType = type;
		mGA = ga;
		mS = s;
		mSS = ss;
		mName = new MaterialTeamLabel("X", vb)
		{
			@Override
			public void onTouch()
			{
				if (mType == CREATE)
				{
					mGA.getPlatformUtils().showCreateTeamNamePopup(mGA, TeamOverview.this, Nation.values());
				}
				else if (mType == MENU)
				{
					if (!mGA.isPro())
					{
						mGA.showEditTeamsUpgradeProDialog();
						return;
					}
					mGA.getPlatformUtils().showEditTeamNamePopup(mGA, TeamOverview.this);
				}
			}
		};

		mName.setPosition(35f, 1015f, 10);
		// Only MENU and CREATE are editable; in GAME the onTouch above matches no branch, so
		// touching the name does nothing.
		mName.setEditable(mType == MENU || mType == CREATE);
		mS.registerTouchArea(mName.getRec());
		teamGroup.addActor(mName);
		
		// The value is blank padding until setTeam fills it; GAME shows the actual position, the
		// other modes a target.
		mPosition = new MaterialLabel(mType == GAME?"Pos.":"Target", "          ", vb);
		mPosition.setPosition(mName.getX(), mName.getY()-173f, 12);
		teamGroup.addActor(mPosition);

		mPoints = new MaterialLabel("Points", "          ", vb);
		// mPoints and mColour share this spot; mPoints shows only in GAME and mColour only in
		// CREATE, so in MENU neither is visible.
		mPoints.setPosition(mPosition.getX() + mPosition.getWidth() + 25, mPosition.getY(), 12);
		teamGroup.addActor(mPoints);
		mPoints.setVisible(mType == GAME);
		
		mColour = new MaterialLabel(250, "Colour", vb)
		{
			@Override
			public void onTouch()
			{
				if (mType == CREATE)
				{
					mGA.getPlatformUtils().showChooseTeamColourPopup(mGA, TeamOverview.this, this, mColours);
				}
			}

		};
		mColour.setPosition(mPosition.getX() + mPosition.getWidth() + 25, mPosition.getY(), 12);
		mColour.setEditable(true);
		mColour.setValue(mColours[0].toString());
		teamGroup.addActor(mColour);
		mS.registerTouchArea(mColour);
		mColour.setVisible(mType == CREATE);

		int mLabelHeight = 20;
		mSpeed = new MaterialLabel(250, "Speed", mLabelHeight, vb)
		{
			@Override
			public void onTouch()
			{
				if (mType == GAME)
				{
					// home scene modes: 0 upgrade, 1 downgrade, 2 neither
					if (getHomeSceneMode() == 2)
					{
						getHomeScene().showPopup(PopUp.SPEED);
					}
					else
					{
						if (getHomeSceneMode() == 0)
						{
							// Mode 0 adds one point and mode 1 removes one; the subclass hook
							// below then reacts to the change.
							mCurrentTeam.addSpeed(1);
						}
						else if (getHomeSceneMode() == 1)
						{
							mCurrentTeam.addSpeed(-1);
						}
						postUpgradeOrDowngrade();
					}
				}
				else if (mType == CREATE)
				{
					mGA.getPlatformUtils().showCreateSpeedPopup(mGA, TeamOverview.this);
				}
				else if (mType == MENU)
				{
					mGA.getPlatformUtils().showEditSpeedPopup(mGA, TeamOverview.this);
				}
			}

		};
		mSpeed.setPosition(mPosition.getX(), mPosition.getY()-mPosition.getHeight()-25);
		mSpeed.setEditable(mType == CREATE || mType == MENU);
		if (mType == GAME)
		{
			mSpeed.setHasMoreInfo(true);
		}
		mS.registerTouchArea(mSpeed);
		teamGroup.addActor(mSpeed);
		if (mType == GAME)
		{
			// The flashing backdrops exist only in GAME, so setMode must only be called on a
			// GAME-mode panel.
			mSpeedBack = new FlashingSprite(mSpeed.getX(), mSpeed.getY(), mSpeed.getWidthScaled(), mSpeed.getHeightScaled(), GameManager.getTexture(GameManager.SQUARE), vb);
			teamGroup.addActor(mSpeedBack);
		}

		mCornering = new MaterialLabel(250, "Cornering", mLabelHeight, vb)
		{
			@Override
			public void onTouch()
			{
				if (mType == GAME)
				{
					if (getHomeSceneMode() == 2)
					{
						getHomeScene().showPopup(PopUp.CORNERING);
					}
					else
					{
						if (getHomeSceneMode() == 0)
						{
							mCurrentTeam.addCornering(1);
						}
						else if (getHomeSceneMode() == 1)
						{
							mCurrentTeam.addCornering(-1);
						}
						postUpgradeOrDowngrade();
					}
				}
				else if (mType == CREATE)
				{
					mGA.getPlatformUtils().showCreateCorneringPopup(mGA, TeamOverview.this);
				}
				else if (mType == MENU)
				{
					mGA.getPlatformUtils().showEditCorneringPopup(mGA, TeamOverview.this);
				}
			}
		};
		mCornering.setPosition(mSpeed.getX() + mSpeed.getWidth() + 25, mSpeed.getY());
		mCornering.setEditable(mType == CREATE || mType == MENU);
		if (mType == GAME)
		{
			mCornering.setHasMoreInfo(true);
		}
		mS.registerTouchArea(mCornering);
		teamGroup.addActor(mCornering);

		String mStringForDev = "Last Season Position";
		if (mType == GAME)
		{
			// Titles the label with the season after the current one, e.g. season year n gives
			// "n+1 Car Development".
			mStringForDev = (ga.getGameModel().getSeasonYear()+1)+" Car Development";
		}

		mDev = new MaterialLabel(525, mStringForDev , vb);
		mDev.setPosition(mSpeed.getX(), mSpeed.getY()-mSpeed.getHeight()-25);
		teamGroup.addActor(mDev);

		if (mType == GAME)
		{
			mCorneringBack = new FlashingSprite(mCornering.getX(), mCornering.getY(), mCornering.getWidthScaled(), mCornering.getHeightScaled(), GameManager.getTexture(GameManager.SQUARE), vb);
			teamGroup.addActor(mCorneringBack);
		}

		// Must run before refreshAllTeamsCustomData and the DriverOverview constructors. Both read
		// the team array, and setTeams sorts the caller's array in place, so the drivers see the
		// same order.
		setTeams(teams);
		if (mType == MENU)
		{
			refreshAllTeamsCustomData();
		}

		mDriver1 = new DriverOverview(0, teams, this, mType, mGA, s);
		
		mDriver1.setPosition(mPoints.getX() + mPoints.getWidth() + 75, mPoints.getY());
		teamGroup.addActor(mDriver1);

		mDriver2 = new DriverOverview(1, teams, this, mType, mGA, s);
		mDriver2.setPosition(mDriver1.getX() + mDriver1.getWidth() + 75, mPoints.getY());
		teamGroup.addActor(mDriver2);

		mLeftArrow = new MaterialButton("Prev Team", 250, 60, vb)
		{
			@Override
			public void onTouch()
			{
				// && binds tighter than ||, so this runs always in MENU, and in GAME only when the
				// home scene is in mode 2 (neither upgrading nor downgrading).
				if (mType == MENU || mType == GAME && getHomeScene().getMode() == 2)
				{
					// indexOf uses equals; if the current team is not in the array it returns -1,
					// which falls to the else branch and selects the last team.
					int mIndex = Arrays.asList(mTeams).indexOf(mCurrentTeam);

					if (mIndex > 0)
					{
						// On a HomeScene the change goes through the scene's overview tab instead
						// of calling this panel's setTeam directly.
						if (mS instanceof HomeScene)
						{
							getHomeScene().getOverviewTab().setTeam(mTeams[mIndex-1]);
						}
						else
						{
							setTeam(mTeams[mIndex-1]);
						}
					}
					else
					{
						// Wraps backwards: from index 0 with 10 teams, selection moves to
						// mTeams[9].
						if (mS instanceof HomeScene)
						{
							getHomeScene().getOverviewTab().setTeam(mTeams[mTeams.length-1]);

						}
						else
						{
							setTeam(mTeams[mTeams.length-1]);
						}
					}
					// The scene background follows the newly selected team's colour.
					refreshTeamColourOnSceneBackground();
				}
			}
		};
		mLeftArrow.setPosition(mName.getX(), mName.getY()+130f);
		mLeftArrow.setScale(1.f);
		mLeftArrow.setColor(MaterialButton.BACK_ENABLED);
		// The arrows are still created in CREATE so the fields stay non-null, but they are not
		// added; setVisible still registers their touch areas.
		if (mType != CREATE)
		{
			teamGroup.addActor(mLeftArrow);
		}
		mLeftArrow.setVisible(true);

		mRightArrow = new MaterialButton("Next Team", (int) mLeftArrow.getWidth(), (int) mLeftArrow.getHeight(), vb)
		{
			@Override
			public void onTouch()
			{
				if (mType == MENU || mType == GAME && getHomeScene().getMode() == 2)
				{
					int mIndex = Arrays.asList(mTeams).indexOf(mCurrentTeam);
					
					// Forward wrap: with 10 teams, index 9 goes to resetSelection, which picks
					// mTeams[0].
					if (mIndex < mTeams.length-1)
					{
						if (mS instanceof HomeScene)
						{
							getHomeScene().getOverviewTab().setTeam(mTeams[mIndex+1]);

						}
						else
						{
							setTeam(mTeams[mIndex+1]);
						}
					}
					else
					{
						resetSelection();
					}
					refreshTeamColourOnSceneBackground();
				}
			}
		};
		mRightArrow.setPosition(mLeftArrow.getX() + mLeftArrow.getWidth() + 20, mLeftArrow.getY());
		mRightArrow.setScale(1.f);
		mRightArrow.setColor(MaterialButton.BACK_ENABLED);
		if (mType != CREATE)
		{
			teamGroup.addActor(mRightArrow);
		}
		mRightArrow.setVisible(true);
		
		// The back, start and clear buttons exist only in MENU and CREATE; in GAME these fields
		// stay null, which is why setVisible and setTeam check the mode or null first.
		if (mType == MENU || mType == CREATE)
		{
			mBackButton = new MaterialButton("Back", 365, 125, vb)
			{
				@Override
				public void onTouch()
				{
					onBack();
				}
			};
			mBackButton.setPosition(mName.getX() + 1048, mName.getY());
			mBackButton.setTextScale(1.5f);
			teamGroup.addActor(mBackButton);
			
			mStartButton = new MaterialButton("Start Game", 365, 125, vb)
			{
				@Override
				public void onTouch()
				{
					if (mType == CREATE)
					{
						// In CREATE, starting is blocked until every highlighted field is filled.
						// The cast assumes the CREATE panel sits on a MenuScene.
						if (!isValid())
						{
							((MenuScene)mS).showPopup("Fill in all highlighted fields", "You have not finished, fill in all fields still highlighted red to continue");
							return;
						}
						onSelect();
					}
					else
					{
						onSelect();
					}
				}
			};
			mStartButton.setPosition(mBackButton.getX() + mBackButton.getWidth() + 25, mBackButton.getY());
			mStartButton.setTextScale(1.5f);
			teamGroup.addActor(mStartButton);
			// Non-pro users get no start button when creating a team or when the chosen season is
			// not the default one.
			if (!mGA.isPro() && (mType == CREATE || mSS.getYear() != RaceModel.DEFAULT_SEASON.getYear()))
			{
				mStartButton.setVisible(false);
			}
			
			mClearNamesButton = new MaterialButton("Clear Edited Fields", (int) mDev.getWidth(), 125, vb)
			{
				@Override
				public void onTouch()
				{
					// Does nothing when no custom names are stored.
					if (mGA.getCustomNames().mCustomNames.size()>0)
					{
						mGA.getPlatformUtils().showClearCustomNamesPopup(mGA, TeamOverview.this);
					}
				}
			};
			mClearNamesButton.setPosition(32f, 262f);
			mS.registerTouchArea(mClearNamesButton);
			teamGroup.addActor(mClearNamesButton);
		}
		
		// The underline runs from x 35 to the right edge of the second driver panel, 32 units
		// below the name.
		mUnderline = new Line(35f, mName.getY()-32f, getX()+mDriver2.getX()+mDriver2.getWidth(), mName.getY()-32f, vb);
		mUnderline.setLineHeight(16);
		teamGroup.addActor(mUnderline);

		// Horizontally centred on x 960 by subtracting half the texture width. It stays hidden
		// until setTeam reveals it for non-pro MENU users on a non-default season.
		mUE = new UpgradeEmpty(ga, "Manage in 7 different classic seasons and much more!", (960-(GameManager.getTexture(GameManager.UPGRADE_EMPTY).getWidth()/2)), 540, vb);
		mS.registerTouchArea(mUE);
		upgradeGroup.addActor(mUE);
		mUE.setVisible(false);
		
		// GAME opens on the user's own team; the other modes open on the first team in sorted
		// order.
		if (mType == GAME)
		{
			setTeam(mGA.getGameModel().getUserTeam());
		}
		else
		{
			resetSelection();
		}

		// Registers the arrows and, in MENU or CREATE, the back and start buttons. It must come
		// after those buttons are created.
		setVisible(true);

		if (!mGA.isPro() && mType == CREATE)
		{
			// This local shadows the mUE field, so setTeam never hides this CREATE-mode overlay;
			// it and the 0.3 group alpha stay for non-pro users.
			UpgradeEmpty mUE = new UpgradeEmpty(ga, "Create and customise your own team, drivers and much more!", (960-(GameManager.getTexture(GameManager.UPGRADE_EMPTY).getWidth()/2)), 540, vb);
			mS.registerTouchArea(mUE);
			upgradeGroup.addActor(mUE);
			teamGroup.getColor().a = 0.3f;
		}
		
		if (mType == CREATE)
		{
			// The validations are added after the initial setTeam, whose isValid call saw an empty
			// list. The isValid call below runs the checks again with them in place.
			mValidations.add(new Validation(mSpeed, "?", vb));
			mValidations.add(new Validation(mCornering, "?", vb));
			mValidations.add(new Validation(mName, "<Enter>", vb));
			for (Validation v: mValidations)
			{
				teamGroup.addActor(v);
			}
		}
		isValid();
	}
	
	/**
	 * Hook for the back button; empty here and overridden where the panel is created.
	 */
	public void onBack()
	{

	}

	/**
	 * Hook for the start button; reached in CREATE only after isValid passes.
	 */
	public void onSelect()
	{

	}

	/**
	 * Applies the stored custom name to every team for the current season year, then recomputes
	 * targets and standings from the renamed teams.
	 */
	public void refreshAllTeamsCustomData()
	{
		for (int i = 0; i < mTeams.length; i++)
		{
			TeamUtils.setTeamCustomName(mGA, mTeams, mTeams[i], getSeasonSet().getYear());
		}
		refreshAllTeamPositionsForCurrentTeams();
	}

	@Override
	public void setAlpha(float pAlpha)
	{
		super.setAlpha(pAlpha);
		mName.setAlpha(pAlpha);
		mDev.setAlpha(pAlpha);
		mPosition.setAlpha(pAlpha);
		mPoints.setAlpha(pAlpha);
		mSpeed.setAlpha(pAlpha);
		mCornering.setAlpha(pAlpha);
		mColour.setAlpha(pAlpha);
		mDriver1.setAlpha(pAlpha);
		mDriver2.setAlpha(pAlpha);
	}

	/**
	 * Builds a copy one slot longer, with the created team appended, e.g. 10 teams become 11.
	 * Targets are then computed with the new team in the field while mTeams itself stays
	 * unchanged. The final setTeam redraws the labels and, in CREATE, copies the new target into
	 * the first season position.
	 */
	public void refreshAllTeamPositionsForCreatedTeam()
	{
		Team[] mTs = Arrays.copyOf(mTeams, mTeams.length+1);
		mTs[mTeams.length] = getCurrentTeam();
		RacingUtils.setPreSeasonTargets(0, mTs);
		setTeam(getCurrentTeam());
	}

	public void refreshAllTeamPositionsForCurrentTeams()
	{
		// Targets are set before positions are refreshed from the same array.
		RacingUtils.setPreSeasonTargets(0, mTeams);
		RacingUtils.refreshTeamPositions(mTeams);
	}

	/**
	 * Sorts by Team's natural ordering; the array is stored by reference, so the caller's array is
	 * reordered too.
	 */
	public void setTeams(Team[] teams)
	{
		mTeams = teams;
		Arrays.sort(mTeams);
	}

	/**
	 * Needs a non-empty team array, since mTeams[0] throws on an empty one.
	 */
	public void resetSelection()
	{
		if (mS instanceof HomeScene)
		{
			getHomeScene().getOverviewTab().setTeam(mTeams[0]);
		}
		else
		{
			setTeam(mTeams[0]);
		}
		
	}
	
	/**
	 * Returns -1 when the current team is not in the array.
	 */
	public int getCurrentTeamIndex()
	{
		return Arrays.asList(mTeams).indexOf(mCurrentTeam);
	}
	
	protected void setCurrentTeam(Team team)
	{
		mCurrentTeam = team;
	}
	
	/**
	 * Records the team first so that later calls such as getCurrentTeam and
	 * refreshTeamColourOnSceneBackground see it, then fills every label from it. Each label
	 * backing takes the team colour.
	 */
	public void setTeam(Team team)
	{
		setCurrentTeam(team);
		if (mType == MENU)
		{
			TeamUtils.setTeamCustomName(mGA, mTeams, team, getSeasonSet().getYear());
		}
		mName.setName(team);
		// In CREATE a speed or cornering of 0 means unset, so "?" is shown instead of the number.
		if (mType == CREATE && team.getSpeed() == 0)
		{
			mSpeed.setValue("?");
		}
		else
		{
			mSpeed.setValue(team.getSpeed());
		}
		
		mSpeed.setBarColor(team.getColor().toColor());
		mSpeed.getBack().setColor(team.getColor().toColor());
		
		if (mType == CREATE && team.getCornering() == 0)
		{
			mCornering.setValue("?");
		}
		else
		{
			mCornering.setValue(team.getCornering());
		}
		
		mCornering.setBarColor(team.getColor().toColor());
		mCornering.getBack().setColor(team.getColor().toColor());
		
		if (mType == GAME)
		{
			mDev.setValue(NextCarDevelopment.getDescription(team.getNextCarDevelopment().getValue()));
		}
		else
		{
			mDev.setValue(RacingUtils.getPosText(team.getFirstSeasonPosition()));
		}
		mDev.getBack().setColor(team.getColor().toColor());

		// Sums the two drivers' points, e.g. 12 and 6 give "18".
		mPoints.setValue(team.getDriver(0).getPoints() + team.getDriver(1).getPoints()+"");
		mPoints.getBack().setColor(team.getColor().toColor());
		
		// CREATE shows the season target, or "-" when it is 0; the other modes show the team's
		// current position.
		mPosition.setValue(mType == CREATE?(team.getSeasonTarget() == 0?"-":RacingUtils.getPosText(team.getSeasonTarget())):RacingUtils.getPosText(team.getPosition()));
		mPosition.getBack().setColor(team.getColor().toColor());
		if (mType == CREATE)
		{
			// In CREATE the first season position is kept equal to the target, after the labels
			// have been drawn.
			getCurrentTeam().setFirstSeasonPosition(getCurrentTeam().getSeasonTarget());
		}
		
		mDriver1.setDriver(team.getDriver(0));
		mDriver2.setDriver(team.getDriver(1));
		
		mUnderline.setColor(team.getColor().toColor());
		mUnderline.setAlpha(0.6f);
		
		// For non-pro MENU users, a season other than the default dims the panel, shows the upsell
		// and hides start. A null season set takes the restoring branch.
		if (!mGA.isPro() && mType == MENU)
		{
			if (mSS != null && mSS.getYear() != RaceModel.DEFAULT_SEASON.getYear())
			{
				teamGroup.getColor().a = 0.3f;
				mUE.setVisible(true);
				mStartButton.setVisible(false);
			}
			else
			{
				teamGroup.getColor().a = 1;
				mUE.setVisible(false);
				mStartButton.setVisible(true);
			}
		}
		
		// Rerun on every selection so the red highlights follow the newly shown values.
		isValid();
		
		// Null in GAME, where the button is never created.
		if (mClearNamesButton!= null)
		{
			mClearNamesButton.setVisible(mType == MENU && mGA.getCustomNames().mCustomNames.size()>0);
		}
		
		
	}
	
	public void refreshTeamColourOnSceneBackground()
	{
		mS.setTeamColor(mCurrentTeam);
	}
	
	/**
	 * In CREATE, each failing Validation is shown (started, full alpha) and clears the result.
	 * Outside CREATE all are hidden and the loop result stays true. That result is passed into the
	 * first driver check, whose result feeds the second, and the second driver's result is
	 * returned.
	 */
	public boolean isValid()
	{
		boolean mOverallResult = true;
		for (Validation v : mValidations)
		{
			if (mType == CREATE && !v.isValid())
			{
				v.setStarted(true);
				v.getColor().a = 1;	
				mOverallResult = false;
			}
			else
			{
				v.setStarted(false);
				v.getColor().a = 0;	
			}
		}
		
		boolean mDriver1V = mDriver1.isValid(mOverallResult);
		boolean mDriver2V = mDriver2.isValid(mDriver1V);
		
		return mDriver2V;
	}

	

	public Team[] getTeams() 
	{
		return mTeams;
	}

	public DriverOverview getDriver1() 
	{
		return mDriver1;
	}

	public DriverOverview getDriver2() 
	{
		return mDriver2;
	}

	/**
	 * Showing registers the arrow touch areas, plus back and start in MENU or CREATE; hiding
	 * unregisters only the arrows.
	 */
	@Override
	public void setVisible(boolean pVisible)
	{
		super.setVisible(pVisible);
		if (pVisible)
		{
			mS.registerTouchArea(mRightArrow);
			mS.registerTouchArea(mLeftArrow);
			if (mType == MENU || mType == CREATE)
			{
				mS.registerTouchArea(mBackButton);
				mS.registerTouchArea(mStartButton);
			}

		}
		else
		{
			mS.unregisterTouchArea(mRightArrow);
			mS.unregisterTouchArea(mLeftArrow);
		}
	}
	
	// mode 0 flashes green (upgrade), 1 flashes red (downgrade), 2 stops flashing
	public void setMode(int mode)
	{
		// Full alpha for the flashing backdrop; any mode other than 0, 1 or 2 changes nothing.
		float mA = 1f;
		if (mode == 0)
		{
			mCorneringBack.setColor(0, 1, 0);
			mSpeedBack.setColor(0, 1, 0);
			mCorneringBack.getColor().a = mA;
			mSpeedBack.getColor().a = mA;
			mCorneringBack.setStarted(true);
			mSpeedBack.setStarted(true);
		}
		if (mode == 1)
		{
			mCorneringBack.setColor(1, 0, 0);
			mSpeedBack.setColor(1, 0, 0);
			mCorneringBack.getColor().a = mA;
			mSpeedBack.getColor().a = mA;
			mCorneringBack.setStarted(true);
			mSpeedBack.setStarted(true);
		}
		if (mode == 2)
		{
			mCorneringBack.getColor().a = 0;
			mSpeedBack.getColor().a = 0;
			mCorneringBack.setStarted(false);
			mSpeedBack.setStarted(false);
		}	
	}

	/**
	 * Cast only; throws ClassCastException when the panel sits on a different scene type, so it is
	 * reached only in GAME or under an instanceof check.
	 */
	public HomeScene getHomeScene()
	{
		return (HomeScene) mS;
	}

	public MenuScene getMenuScene()
	{
		return (MenuScene) mS;
	}

	/**
	 * Returns the home scene's mode: 0 upgrade, 1 downgrade, 2 neither, per the speed handler's
	 * note.
	 */
	public int getHomeSceneMode()
	{
		return getHomeScene().getMode();
	}

	public Team getCurrentTeam() 
	{
		return mCurrentTeam;
	}

	public void setSeasonSet(SeasonSet ss) {
		mSS = ss;
	}

	public SeasonSet getSeasonSet() {
		return mSS;
	}

	/**
	 * Derived from the dev label's y plus its height rather than from the children's bounds.
	 */
	@Override
	public float getHeight() {
		return mDev.getY()+mDev.getHeight();
	}

	public MaterialLabel getDevLabel() {
		return mDev;
	}
	
	/**
	 * A display name paired with a hex colour string. toString gives the name, so the colour label
	 * and the chooser popup show names, and ordering is case-sensitive String order on the name.
	 */
	public static class SelectColour implements Comparable<SelectColour>
	{
		public String mName, mColor;
		public SelectColour(String name, String color)
		{
			mName = name;
			mColor = color;
		}
		
		@Override
		public String toString()
		{
			return mName;
		}
		
		@Override
		public int compareTo(SelectColour o)
		{
			return toString().compareTo(o.toString());
		}
	}
	
	/**
	 * Hook called after each speed or cornering change in GAME; empty here.
	 */
	protected void postUpgradeOrDowngrade()
	{
		
	}


}
