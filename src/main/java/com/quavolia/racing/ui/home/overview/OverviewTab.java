/*
 * Builds the home screen's overview tab from the game model: a team summary at the origin, then a
 * news box for pro users or a tappable upgrade sprite for others, and, while the season is still
 * running, a race button plus a hidden race info popup. The other widgets take their x position
 * from the team overview's own children, so the team overview has to be created and placed first.
 * When the season is over, mRace and mRaceInfoPopup stay null, so setTeam checks for that and
 * getRaceInfoPopup can return null. Team, mode and background refreshes are passed on to the team
 * overview.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.core.ui.Tab;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.raceinfo.RaceInfoPopup;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class OverviewTab extends Tab {

	private HomeScene mS;
	private GameActivity mGA;

	/**
	 * Set once in the constructor; setTeam, setMode, getTeam and afterTabSet all delegate to it.
	 */
	private TeamOverview mTeamOverview;
	
	private NewsBox mNews;
	private MaterialRaceOverviewButton mRace;

	private RaceInfoPopup mRaceInfoPopup;
	
	public OverviewTab(HomeScene s, GameActivity ctx) {
		super("Overview Tab");
		
		mS = s;
		mGA = ctx;
		
		VertexBufferObjectManager v = mGA.getGameModel().getGameActivity().getVertexBufferObjectManager();

		mTeamOverview = new TeamOverview(1, mGA, mGA.getGameModel().getSeasonSet(), mS, mGA.getGameModel().getTeams());
		mTeamOverview.setPosition(0,0);
		attachChild(mTeamOverview);
		
		// isPro is read here and again below, and the two checks are opposites: pro users get the
		// news box and everyone else gets the upgrade sprite in roughly the same spot.
		if (mGA.isPro())
		{
			// Matches the width of the second driver panel so the news box lines up with the
			// column above it.
			mNews = new NewsBox(0,0, mTeamOverview.getDriver2().getWidth(), 155, v, mGA.getGameModel());
			mNews.setPosition(mTeamOverview.getX() + mTeamOverview.getDriver2().getX(), 1044,10);
			attachChild(mNews);


		}
		
		if (!mGA.isPro())
		{
			Sprite upgrade = new Sprite(0,0,GameManager.getTexture(GameManager.UPGRADE),v)
			{
				@Override
				public void onUp()
				{
					super.onUp();
					OverviewTab.this.mGA.upgradeToPro();
				}

				

			};
			upgrade.setPosition(mTeamOverview.getX() + mTeamOverview.getDriver2().getX(), 1070,10);
			// The sprite only gets onUp calls once it is registered as a touch area on the scene;
			// attaching it alone would draw it but ignore taps.
			s.registerTouchArea(upgrade);
			attachChild(upgrade);
		}
		
		// If the season is over, neither the race button nor the popup is built, and both fields
		// stay null.
		boolean hideRaceInfo = mGA.getGameModel().isSeasonOver();
		if (!hideRaceInfo)
		{
			mRace = new MaterialRaceOverviewButton(this,v, mGA.getGameModel(), s);
			mRace.setPosition(mTeamOverview.getX() + mTeamOverview.getDevLabel().getX(), mTeamOverview.getY() + 215);
			attachChild(mRace);	

			mRaceInfoPopup = new RaceInfoPopup(mGA.getGameModel(),mS,mGA.getVertexBufferObjectManager(),true);
			mRaceInfoPopup.setY(200);
			// Starts hidden; getRaceInfoPopup hands it to callers that need it.
			mRaceInfoPopup.setVisible(false);
			attachChild(mRaceInfoPopup);
		}
	}
	
	/**
	 * Returns null when the tab was built after the season ended.
	 */
	public RaceInfoPopup getRaceInfoPopup()
	{
		return mRaceInfoPopup;
	}
	
	public void setTeam(final Team team) {
		mTeamOverview.setTeam(team);
		if (mRace!=null)
		{
			mRace.getBack().setColor(team.getColor().toColor());
		}
	}
	
	public void setMode(int mode)
	{
		mTeamOverview.setMode(mode);
	}
	
	public Team getTeam()
	{
		return mTeamOverview.getCurrentTeam();
	}

	public TeamOverview getTeamOverview() {
		return mTeamOverview;
	}

	@Override
	public void afterTabSet() {
		super.afterTabSet();
		
		mTeamOverview.refreshTeamColourOnSceneBackground();
		
	}

	
	

	
}
