/*
 * Builds the standings screen: six stat pages, each held in its own Entity, switched by a row of
 * six icon buttons, plus a season selector. Every page starts parked at x 4000. setCurrentTab
 * detaches and re-parks the page being shown, attaches the chosen one at the origin and shows or
 * hides the selector. The selector turns a chosen year into a zero-based season index and pushes
 * it to the season matrix, both championship tables and car data. The constructor ends by showing
 * the championships page.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.core.ui.Selector;
import com.quavolia.core.ui.Tab;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.menu.GameButton;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class StandingsTab extends Tab{
                                       
	private HomeScene mS;
	private GameActivity mGA;
	/**
	 * Page currently attached and shown; it is null only until the constructor's first
	 * setCurrentTab call.
	 */
	private Entity mCurrentTab;	
	
	private Entity mHistoryTab;
	private Entity mTopTeamsTab;
	private Entity mTopDriversTab;
	private Entity mChampsTab;
	private Entity mSeasonTab;
	private Entity mCarDataTab;
		
	private final TopTeamsChampionship mTT;
	private TopDriversChampionship mTD;
	private HistoryChampionship mHT;
	private DriversChampionship mDC;		
	private ConstructorsChampionship mCC;
	private SeasonMatrix mSS;
	private final CarDataGroup mCD;
	
	private final GameButton mTopTeamsButton;
	private GameButton mTopDriversButton;
	private GameButton mHistoryButton;
	private GameButton mChampsButton;
	private GameButton mSeasonButton;
	private final GameButton mCarDataButton;
	private final ArrayList<GameButton> buttons;
	
	//selectors
	private Selector<Integer> mSeasonSelector;
	
	public StandingsTab(HomeScene scene, GameActivity gameActivity) {
		super("Standings Tab");
		this.mS = scene;
		this.mGA = gameActivity;
		
		// Pages start at x 4000, outside the visible area, and are not attached to the tab until
		// they are selected.
		this.mHistoryTab = new Entity();
		this.mHistoryTab.setPosition(4000, 0);
		
		this.mTopTeamsTab = new Entity();
		this.mTopTeamsTab.setPosition(4000, 0);
		
		this.mTopDriversTab = new Entity();
		this.mTopDriversTab.setPosition(4000, 0);
			
		this.mChampsTab = new Entity();			
		this.mChampsTab.setPosition(4000, 0);
		
		this.mSeasonTab = new Entity();			
		this.mSeasonTab.setPosition(4000, 0);
		
		this.mCarDataTab = new Entity();			
		this.mCarDataTab.setPosition(4000, 0);		
		
		this.mTT = new TopTeamsChampionship(scene, gameActivity.getGameModel());	
		this.mTT.setPosition(40, 460);
		this.mTopTeamsTab.attachChild(this.mTT);
		
		this.mTD = new TopDriversChampionship(scene, gameActivity.getGameModel());	
		this.mTD.setPosition(40, 460);
		this.mTopDriversTab.attachChild(this.mTD);
		
		this.mHT = new HistoryChampionship(scene, gameActivity.getGameModel());			
		this.mHT.setPosition(40, 460);
		this.mHistoryTab.attachChild(this.mHT);		
		
		// The championships page holds two tables side by side: drivers at x 30 and constructors
		// at x 950.
		this.mDC = new DriversChampionship(scene, gameActivity.getGameModel());	
		this.mDC.setPosition(30, 460);
		this.mChampsTab.attachChild(this.mDC);
		
		this.mCC = new ConstructorsChampionship(scene, gameActivity.getGameModel());	
		this.mCC.setPosition(950, 460);
		this.mChampsTab.attachChild(this.mCC);	
		
		this.mSS = new SeasonMatrix(scene, gameActivity.getGameModel());	
		this.mSS.setPosition(20, 460);
		this.mSeasonTab.attachChild(this.mSS);
		
		this.mCD = new CarDataGroup(scene, gameActivity.getGameModel());	
		this.mCD.setPosition(33, 364);
		this.mCarDataTab.attachChild(this.mCD);
		
		final VertexBufferObjectManager v = gameActivity.getGameModel().getGameActivity().getVertexBufferObjectManager();
				
		// Buttons sit at y 210 from x 953 in steps of 150. With the 140-wide size set below, that
		// leaves a 10-unit gap between icons.
		this.mTopTeamsButton = new GameButton(953, 210, GameManager.getTexture(GameManager.ALL_TIME), v) {
			public void onUp() {
				// Switches to this button's page on release, passing the button itself so it is
				// marked selected.
				StandingsTab.this.setCurrentTab(StandingsTab.this.mTopTeamsTab, this);
			}
		};
		this.mTopDriversButton = new GameButton(1103, 210, GameManager.getTexture(GameManager.ALL_TIME), v) {
			public void onUp() {
				StandingsTab.this.setCurrentTab(StandingsTab.this.mTopDriversTab, this);
			}
		};
		this.mHistoryButton = new GameButton(1253, 210, GameManager.getTexture(GameManager.HISTORY_BUTTON), v) {
			public void onUp() {
				StandingsTab.this.setCurrentTab(StandingsTab.this.mHistoryTab, this);
			}
		};				
		this.mChampsButton = new GameButton(1403, 210, GameManager.getTexture(GameManager.CHAMPS_BUTTON), v) {
			public void onUp() {
				StandingsTab.this.setCurrentTab(StandingsTab.this.mChampsTab, this);
			}
		};
		this.mSeasonButton = new GameButton(1553, 210, GameManager.getTexture(GameManager.MATRIX_BUTTON), v) {
			public void onUp() {
				StandingsTab.this.setCurrentTab(StandingsTab.this.mSeasonTab, this);
			}
		};
		// Unlike the other five, this icon is loaded by asset path rather than by a GameManager
		// texture id.
		this.mCarDataButton = new GameButton(1703, 210, v.getAssets().createSprite(() -> {
			return "menu/cardata";
		}), v) {
			public void onUp() {
				StandingsTab.this.setCurrentTab(StandingsTab.this.mCarDataTab, this);
			}
		};
		
		// Icon and button are both forced to 140 by 140 so all six are the same size.
		this.mTopTeamsButton.getIcon().setWidth(140);
		this.mTopTeamsButton.getIcon().setHeight(140);
		this.mTopTeamsButton.setWidth(140);
		this.mTopTeamsButton.setHeight(140);
		
		this.mTopDriversButton.getIcon().setWidth(140);
		this.mTopDriversButton.getIcon().setHeight(140);
		this.mTopDriversButton.setWidth(140);
		this.mTopDriversButton.setHeight(140);
		
		this.mHistoryButton.getIcon().setWidth(140);
		this.mHistoryButton.getIcon().setHeight(140);
		this.mHistoryButton.setWidth(140);
		this.mHistoryButton.setHeight(140);
		
		this.mChampsButton.getIcon().setWidth(140);
		this.mChampsButton.getIcon().setHeight(140);
		this.mChampsButton.setWidth(140);
		this.mChampsButton.setHeight(140);
		
		this.mSeasonButton.getIcon().setWidth(140);
		this.mSeasonButton.getIcon().setHeight(140);
		this.mSeasonButton.setWidth(140);
		this.mSeasonButton.setHeight(140);
		
		this.mCarDataButton.getIcon().setWidth(140);
		this.mCarDataButton.getIcon().setHeight(140);
		this.mCarDataButton.setWidth(140);
		this.mCarDataButton.setHeight(140);
		
		// Registering with the scene is what lets the buttons receive touches; attaching them
		// below only draws them.
		this.mS.registerTouchArea(this.mTopTeamsButton);
		this.mS.registerTouchArea(this.mTopDriversButton);
		this.mS.registerTouchArea(this.mHistoryButton);
		this.mS.registerTouchArea(this.mChampsButton);
		this.mS.registerTouchArea(this.mSeasonButton);
		this.mS.registerTouchArea(this.mCarDataButton);
		
		this.attachChild(this.mTopTeamsButton);
		this.attachChild(this.mTopDriversButton);
		this.attachChild(this.mHistoryButton);
		this.attachChild(this.mChampsButton);
		this.attachChild(this.mSeasonButton);
		this.attachChild(this.mCarDataButton);
		
		// Every button is handed this same list of all six buttons.
		this.buttons = new ArrayList<GameButton>();
		this.buttons.add(this.mTopTeamsButton);
		this.buttons.add(this.mTopDriversButton);
		this.buttons.add(this.mHistoryButton);
		this.buttons.add(this.mChampsButton);
		this.buttons.add(this.mSeasonButton);
		this.buttons.add(this.mCarDataButton);
				
		this.mTopTeamsButton.setButtons(this.buttons);
		this.mTopDriversButton.setButtons(this.buttons);
		this.mHistoryButton.setButtons(this.buttons);
		this.mChampsButton.setButtons(this.buttons);
		this.mSeasonButton.setButtons(this.buttons);
		this.mCarDataButton.setButtons(this.buttons);
		
		// Offers one year per played season, counting up from the season set's start year.
		this.mSeasonSelector = new Selector<Integer>(this.mGA, this.mS, "Select Season") {
			public Integer[] getValues() {
				// The array length is getSeason(). For start year Y and getSeason() of 3 the
				// values are Y, Y+1 and Y+2, and a count of 0 gives an empty list.
				Integer[] integers = new Integer[mGA.getGameModel().getSeason()];
				for (int n = 0; n < integers.length; ++n) {
					integers[n] = mGA.getGameModel().getSeasonSet().getYear() + n;
				}
				return integers;
			}
			
			public void onTouch() {
				// Converts the chosen year back to a zero-based index, so picking Y+1 gives season
				// 1. Only the four season-based views are told; the all-time and history tables
				// are not.
				int season = getValue() - mGA.getGameModel().getSeasonSet().getYear();
				mSS.setSeason(season);
				mDC.setSeason(season);
				mCC.setSeason(season);
				mCD.setSeason(season);
			}
		};
		this.mSeasonSelector.setVisible(true); 
		this.mSeasonSelector.setPosition(500, 220); 
		this.attachChild(this.mSeasonSelector);
				
		// The selector must exist before this call because setCurrentTab sets its visibility. The
		// championships page is the initial view.
		this.setCurrentTab(this.mChampsTab, this.mChampsButton);
	}
	
	/**
	 * Shows one page: marks the button selected, parks and detaches the previous page, then
	 * attaches the new one at the origin. Choosing the page already shown detaches and re-attaches
	 * it, so it ends up shown.
	 */
	protected void setCurrentTab(Entity currentTab, GameButton forButton) {
		forButton.setSelected(true);
		// Skipped on the first call, when no page is shown yet.
		if (this.mCurrentTab != null) {
			this.mCurrentTab.setPosition(4000 , 0);
			this.detachChild(this.mCurrentTab);
		}
		
	
		// The season selector is hidden on the history page and both all-time pages, and shown on
		// the other three.
		this.mSeasonSelector.setVisible(currentTab.equals(this.mHistoryTab) || currentTab.equals(this.mTopDriversTab) || currentTab.equals(this.mTopTeamsTab) ? false : true);
		
		this.attachChild(currentTab);
		this.mCurrentTab = currentTab;
		this.mCurrentTab.setPosition(0, 0);
	}	
		
	/**
	 * Returns the list itself, not a copy.
	 */
	public ArrayList<GameButton> getButtons(){
		return this.buttons;
	}
}
