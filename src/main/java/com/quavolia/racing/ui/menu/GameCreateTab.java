/*
 * Builds the new-game screen for a save slot. The player picks a starting season set and a season
 * length, then either chooses an existing team or designs one, and the chosen overview's onSelect
 * starts the game through GameActivity.createNewGame. Two radio buttons swap which team overview
 * is on screen by shifting the overviews 4000 units sideways. Changing the season set reloads and
 * ranks the teams and pushes them into both overviews. register sets the target slot and
 * visibility before the tab is shown.
 */
package com.quavolia.racing.ui.menu;

import com.quavolia.core.ui.MaterialRadioButton;
import com.quavolia.core.ui.Selector;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.home.overview.CreateTeamOverview;
import com.quavolia.racing.ui.home.overview.TeamOverview;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameData;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.TeamUtils;

import java.util.Arrays;
import java.util.Comparator;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameCreateTab extends Entity {

	private GameActivity mGA;
	private Sprite mBack;
	private Team[] mTeams;

	/**
	 * Save slot passed to createNewGame; register sets it, and the one-argument overload uses 1.
	 */
	private int mCurrentSelectedSlot;
	private TeamOverview mSelectTeamOverview;
	private CreateTeamOverview mCreateTeamOverview;
	private MaterialRadioButton mSelectButton, mCreateButton, mCurrentSelected;
	private Selector mSeasonSelector, mSeasonLengthSelector;
	private SeasonSet mSeasonSet;
	private MenuScene mS;
	
	public GameCreateTab(final GameActivity mA, MenuScene menuScene){
		mGA = mA;
		mS = menuScene;

		final VertexBufferObjectManager manager = mGA.getVertexBufferObjectManager();
		
		// The background sprite is added only when getHQ returns true.
		if(mA.getHQ()){
			mBack = new Sprite(0, 0, GameManager.getTexture(GameManager.MENU_BACKGROUND), manager);
			attachChild(mBack);
		}

		// This runs before either overview exists, so setSeasonSet's null checks skip them. It
		// still fills mTeams, so the overviews built below receive the loaded teams.
		setSeasonSet(RaceModel.DEFAULT_SEASON);
		
		mSelectTeamOverview = new TeamOverview(0, mA, mSeasonSet, mS, mTeams){
			public void onSelect(){
				// The season length is read by turning the selector value into text and parsing it
				// as an Integer. The team argument is null because an existing team is picked by
				// index.
				GameCreateTab.this.mGA.createNewGame(0,
						GameCreateTab.this.mCurrentSelectedSlot, this.getCurrentTeamIndex(), (SeasonSet) GameCreateTab.this.mSeasonSelector.getValue(),
						new Integer(GameCreateTab.this.mSeasonLengthSelector.getValue().toString()), null,
						true, true);
			}

			@Override
			public void onBack() {
				GameCreateTab.this.mS.showGameSlotTab();
			}
		};
		// Starts 4000 units to the right, off screen; the setSelected(mSelectButton) call below
		// moves it back.
		mSelectTeamOverview.setPosition(4000.0F, -160.0F, 12);
		attachChild(mSelectTeamOverview);
		
		mCreateTeamOverview = new CreateTeamOverview(mA, mSeasonSet, mS, mTeams){
			
			public void onSelect(){
				// Same as the select path, but passes the team built in the create overview.
				GameCreateTab.this.mGA.createNewGame(0,
						GameCreateTab.this.mCurrentSelectedSlot, this.getCurrentTeamIndex(), (SeasonSet) GameCreateTab.this.mSeasonSelector.getValue(),
						new Integer(GameCreateTab.this.mSeasonLengthSelector.getValue().toString()), GameCreateTab.this.mCreateTeamOverview.getTeam(),
						true, true);
			}

			@Override
			public void onBack() {
				GameCreateTab.this.mS.showGameSlotTab();
			}
		};
		// Starts on screen; the setSelected call below shifts it 4000 units right.
		mCreateTeamOverview.setPosition(0.0F, -200.0F, 12);
		attachChild(mCreateTeamOverview);

		mSelectButton = new MaterialRadioButton("Select Team", 350, 125, 40, manager){

			@Override
			public void onTouch() {
				// Records this button as the tab's current choice. The unqualified setSelected is
				// the button's own, so it marks this button on and the create button off, keeping
				// one on at a time.
				GameCreateTab.this.setSelected(this);
				setSelected(GameCreateTab.this.getSelected().equals(this));
				GameCreateTab.this.mCreateButton.setSelected(GameCreateTab.this.getSelected().equals(GameCreateTab.this.mCreateButton));
			}
			
		};
		mSelectButton.setPosition(35.0F, 1050.0F, 10);
		mSelectButton.getLabelText().setPositionAndResize(80.0F, (mSelectButton.getHeight() / 2) - 2.0F, 8);
		// This sets only the button's look; the tab's current choice is set by
		// setSelected(mSelectButton) further down.
		mSelectButton.setSelected(true);
		mS.registerTouchArea(mSelectButton);
		attachChild(mSelectButton);
		
		mCreateButton = new MaterialRadioButton("Create Team", 350, 125, 40, manager){

			@Override
			public void onTouch() {
				GameCreateTab.this.setSelected(this);
				setSelected(GameCreateTab.this.getSelected().equals(this));
				GameCreateTab.this.mSelectButton.setSelected(GameCreateTab.this.getSelected().equals(GameCreateTab.this.mSelectButton));
			}
			
		};

		mCreateButton.setPosition(mSelectButton.getX() + mSelectButton.getWidth() + 10.0F, mSelectButton.getY());
		mCreateButton.getLabelText().setPositionAndResize(80.0F, (mCreateButton.getHeight() / 2) - 2.0F, 8);
		mS.registerTouchArea(mCreateButton);
		attachChild(mCreateButton);

		// mCurrentSelected is still null, so the select branch runs: the create overview moves
		// from x 0 to 4000, and the select overview moves from 4000 to 0.
		setSelected(mSelectButton);

		mSeasonSelector = new Selector(mA, mS, "Set Start Season"){
			
			public Object[] getValues(){
				return SeasonSet.values();
			}

			@Override
			public void onTouch() {
				// Reloads teams for the new season set, hands them to the select overview and
				// clears its selection. The length selector is reset because its choices come from
				// the chosen season set.
				GameCreateTab.this.setSeasonSet((SeasonSet) getValue());
				GameCreateTab.this.mSelectTeamOverview.setTeams(GameCreateTab.this.mTeams);
				GameCreateTab.this.mSelectTeamOverview.resetSelection();
				GameCreateTab.this.mSeasonLengthSelector.reset();
			}
		};
		mSeasonSelector.setPosition(mCreateButton.getX() + mCreateButton.getWidth() + 150.0F + 25.0F, 1050.0F, 10);
		attachChild(mSeasonSelector);

		mSeasonLengthSelector = new Selector(mA, mS, "Set Season Length"){

			@Override
			public Object[] getValues() {
				// The lengths offered depend on the season set currently shown by mSeasonSelector.
				return ((SeasonSet) GameCreateTab.this.mSeasonSelector.getValue()).getSeasonLengths();
			}
			
			public String getSuffix(){
				return "Races";
			}
			
		};
		mSeasonLengthSelector.setPosition(mSeasonSelector.getX() + mSeasonSelector.getWidth() + 150.0F, mSeasonSelector.getY());
		attachChild(mSeasonLengthSelector);

	}
	
	private void setSelected(MaterialRadioButton b){
		// Overviews move only when the choice changes, so pressing the current button again never
		// shifts an overview a second time.
		if(!b.equals(mCurrentSelected) && b.equals(mSelectButton)){
			mCreateTeamOverview.setPosition(mCreateTeamOverview.getX() + 4000.0F, mCreateTeamOverview.getY());
			mSelectTeamOverview.setPosition(mSelectTeamOverview.getX() - 4000.0F, mCreateTeamOverview.getY());
		}else if(!b.equals(mCurrentSelected) && b.equals(mCreateButton)){
			mSelectTeamOverview.setPosition(mSelectTeamOverview.getX() + 4000.0F, mSelectTeamOverview.getY());
			mCreateTeamOverview.setPosition(mCreateTeamOverview.getX() - 4000.0F, mCreateTeamOverview.getY());
		}
		mCurrentSelected = b;
	}
	
	private MaterialRadioButton getSelected(){
		return mCurrentSelected;
	}
	
	public void setSeasonSet(SeasonSet s){
		Team[] teams = GameData.loadTeams(mGA, null, s);
		for(Team t : teams){
			// Before ranking, each team's two drivers get a season entry and a salary from
			// TeamUtils based on their current ability.
			t.getDriver(0).addDriverSeason(null);
			t.getDriver(1).addDriverSeason(null);
			t.getDriver(0).setSalary(TeamUtils.getSalary(t.getDriver(0), t.getDriver(0).getTeam(), t.getDriver(0).getDriverAgeModel().getCurrentAbility(), 0));
			t.getDriver(1).setSalary(TeamUtils.getSalary(t.getDriver(1), t.getDriver(1).getTeam(), t.getDriver(1).getDriverAgeModel().getCurrentAbility(), 0));
		}	
		// Sorts teams from highest to lowest race speed factor. For example, factors 0.8 and 1.1
		// put the 1.1 team first, and equal factors compare as 0.
		Arrays.sort(teams, new Comparator<Team>() {
			public int compare(Team t1, Team t2)
			{
				return (t2.getTeamAndDriverRaceSpeedFactor() < t1.getTeamAndDriverRaceSpeedFactor() ? -1 : (t2.getTeamAndDriverRaceSpeedFactor() > t1.getTeamAndDriverRaceSpeedFactor() ? +1 : 0));
			}
		});
		// refreshTeamPositions receives the teams in this ranked order.
		RacingUtils.refreshTeamPositions(teams);
		mTeams = teams;
		mSeasonSet = s;
		// Both overviews are null during the first call from the constructor.
		if(mCreateTeamOverview != null){
			mCreateTeamOverview.setSeasonSet(s);
		}
		if(mSelectTeamOverview != null){
			mSelectTeamOverview.setSeasonSet(s);
		}
	}
	
	public void register(int p_I, boolean p_visible){
		super.setVisible(p_visible);
		mCurrentSelectedSlot = p_I;
		mSelectTeamOverview.setVisible(p_visible);
		mSeasonLengthSelector.setVisible(p_visible);
		mSeasonSelector.setVisible(p_visible);
	}
		
	public void register(boolean p_visible){
		// Defaults the save slot to 1.
		register(1, p_visible);
	}
	
	public SeasonSet getSelectedSeasonSet(){
		return mSeasonSet;
	}
		
}
