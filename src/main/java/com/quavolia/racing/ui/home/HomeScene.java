/*
 * Builds and runs the between-races home screen: a menu, six tabs swapped in and out, a driver
 * detail panel, a scrolling message and a hidden loading box. Only the current tab is a child of
 * the scene; the others wait hidden at x 4000 until setCurrentTab detaches the old tab and
 * attaches the chosen one. The menu's button array and mTabs share indexes, so both must follow
 * the tab order set in the constructor. All four popup overloads end up in the platform utilities.
 */
package com.quavolia.racing.ui.home;

import com.quavolia.core.ui.IScene;
import com.quavolia.core.ui.LoadingBox;
import com.quavolia.core.ui.ScrollMessage;
import com.quavolia.core.ui.Tab;
import com.quavolia.racing.gamemodel.DecisionEmail;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.Email;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.bank.FinanceTab;
import com.quavolia.racing.ui.home.dev.DevelopmentTab;
import com.quavolia.racing.ui.home.email.EmailTab;
import com.quavolia.racing.ui.home.menu.HomeMenu;
import com.quavolia.racing.ui.home.overview.MoreInfo;
import com.quavolia.racing.ui.home.overview.OverviewTab;
import com.quavolia.racing.ui.home.sponsors.SponsorsTab;
import com.quavolia.racing.ui.home.stats.StandingsTab;
import com.quavolia.racing.ui.home.team.TeamTab;
import com.quavolia.racing.ui.home.team.hire.NegotiationsTab;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SceneEnum;
import com.quavolia.racing.util.SponsorUtils;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HomeScene extends Scene implements IScene
{
    // Modes
    public static final int UPGRADE = 0;
    public static final int DOWNGRADE = 1;
    public static final int NORMAL = 2;

    private GameActivity mGA;
    private GameModel mGM;

    private Sprite mBack;

    // Menu
    private HomeMenu mMenu;
    private Tab mCurrentTab;

    private TeamTab mTeamTab;
    private OverviewTab mOverviewTab;
    private DevelopmentTab mDevelopmentTab;
    private final StandingsTab mStandingsTab;

    private int mMode; // Upgrade / Downgrade / Normal

    private Tab[] mTabs;
    private MoreInfo mMoreInfo;
    private LoadingBox mLoading;
    private FinanceTab mFinanceTab;

    public HomeScene(final GameActivity pGA)
	{
		super(pGA);
		mGA = pGA;

        mGM = mGA.getGameModel();

        // Driver negotiation, pre-race emails and sponsor processing run only when the model needs
        // neither an upgrade nor a downgrade. They run before any tab is built, so the tabs are
        // created from the processed model.
        if (!mGM.needsUpgrade() && !mGM.needsDowngrade())
        {
            mGM.tryNegotiatingDrivers(false);
            RacingUtils.sendPreRaceEmails(mGM);
            SponsorUtils.processSponsors(mGM, 0);
        }

        // Background and other UI elements
		final VertexBufferObjectManager vboManager = mGA.getVertexBufferObjectManager();
		Background backdrop = new Background(vboManager.getAssets(),
											 40 / 255f,
											 40 / 255f,
											 40 / 255f);
		setBackground(backdrop);

        // The full background image is added only when HQ is on; otherwise only the flat grey
        // backdrop of 40/255 per channel shows.
        if (mGA.getHQ())
        {
            mBack = new Sprite(0, 0, GameManager.getTexture(GameManager.BACKGROUND), vboManager);
            getVeryBackGroup().addActor(mBack);
        }

		mMenu = new HomeMenu(this, mGA);
		mMenu.setPosition(0, 0);
		attachChild(mMenu);

		mTeamTab = new TeamTab(this, mGA);
		mOverviewTab = new OverviewTab(this, mGA);
        mFinanceTab = new FinanceTab(this, mGA);
		mDevelopmentTab = new DevelopmentTab(this, mGA);
		mStandingsTab = new StandingsTab(this, mGA);

        mMenu.refresh();

		// The slot order is finance, overview, development, team, email, standings. Each tab is
		// parked off-screen and hidden until it is selected.
		mTabs = new Tab[6];
		mTabs[0] = mFinanceTab;
		mTabs[0].setPosition(4000,0);
		mTabs[0].setVisible(false);

		mTabs[1] = mOverviewTab;
		mTabs[1].setPosition(4000,0);
		mTabs[1].setVisible(false);

		mTabs[2] = mDevelopmentTab;
		mTabs[2].setPosition(4000,0);
		mTabs[2].setVisible(false);

		mTabs[3] = mTeamTab;
		mTabs[3].setPosition(4000,0);
		mTabs[3].setVisible(false);

        mTabs[4] = new EmailTab(this, mGA);
        mTabs[4].setPosition(4000,0);
		mTabs[4].setVisible(false);

        mTabs[5] = mStandingsTab;
        mTabs[5].setPosition(4000,0);
		mTabs[5].setVisible(false);


        // MoreInfo must exist before the first setCurrentTab call, because that method checks its
        // visibility.
        mMoreInfo = new MoreInfo(this,mGA);
		this.attachChild(mMoreInfo);
		mMoreInfo.setPosition(4000,0);
		mMoreInfo.setVisible(false);


        mDevelopmentTab.refresh();

		// Overview tab before the first race, development tab afterwards
		setCurrentTab(mGM.getRaceIndex() == 0 ? 1 : 2);

		// Runs after the first tab is set, and also refreshes the menu for the chosen mode.
		setMode(NORMAL); // Controls how the overview tab is displayed

		final ScrollMessage message = new ScrollMessage(mGA);
		message.setPosition(0,1030);
		this.attachChild(message);
		message.setStarted(true);
		mLoading = new LoadingBox(vboManager);
		mLoading.setVisible(false);
		attachChild(mLoading);
	}

	private void onNextRace()
	{
		if (mGM.isSeasonOver())
		{ 
			mGM.isSeasonOver();
		}else	
		{
			mMenu.nextRaceButtonPressed();
		}
	}

	public void act(float delta)
	{
		super.act(delta);

		// The development tab is advanced every frame even while another tab is showing, so its
		// per-frame work keeps going.
		mDevelopmentTab.eachFrame();
		
	}

	public void showLoading()
	{
		mLoading.setVisible(true);
	}

	/**
	 * index selects both the menu button and the mTabs slot, so it must be between 0 and 5.
	 */
	public void setCurrentTab(int index)
	{
		setTeamColor(mGM.getUserTeam());
		// Any tab switch also closes the driver detail panel.
		if (mMoreInfo.isVisible())
		{
			mMoreInfo.setVisible(false);
			mMoreInfo.setPosition(4000, 0);
		}
		mMenu.getButtons()[index].setSelected(true);
		// mCurrentTab is null only before the first call.
		if (mCurrentTab != null)
		{
			mCurrentTab.unRegisterTab();
			mCurrentTab.setPosition(4000, 0);
			// The outgoing tab is unregistered and detached, so only the selected tab stays
			// attached.
			detachChild(mCurrentTab);
		}
		mCurrentTab = mTabs[index];
		mCurrentTab.setPosition(0, 0);
		mCurrentTab.registerTab();
		mCurrentTab.setVisible(true);
		mCurrentTab.afterTabSet();
		attachChild(mCurrentTab);

        // FinanceTab is re-initialised every time it is selected, after it has been attached.
        if (mCurrentTab instanceof FinanceTab)
        {
            ((FinanceTab) mCurrentTab).init();
        }

        this.mGA.logScreen(mCurrentTab.getName());

	}
	
	public void startRace()
	{
		mGA.setScene(SceneEnum.QUALIFYING);
	}

	public HomeMenu getHomeMenu(){return mMenu;}
	public OverviewTab getOverviewTab(){return mOverviewTab;}

	public int getMode()
	{
		return mMode;
	}

	public void setMode(int mode)
	{
		mMode = mode;
		getOverviewTab().setMode(mMode);

		mMenu.refresh();
	}

	public NegotiationsTab getNegotiationsTab()
	{
		return mTeamTab.getNegotiationsTab();
    }
	
	public SponsorsTab getSponsorsTab()
	{
		return mTeamTab.getSponsorsTab();
	}

	@Override
	public void refresh()
	{
		// Passing the overview tab its own team makes it rebuild for that same team.
		mOverviewTab.setTeam(mOverviewTab.getTeam());
		getNegotiationsTab().refresh();
		mTeamTab.getSponsorsTab().getSponsorsItemList().refresh();
	}

	public void showMoreInfo(Driver driver)
	{
		// The current tab is only moved off-screen and stays attached; the next setCurrentTab call
		// hides this panel again.
		mCurrentTab.setPosition(4000, 0);
		mMoreInfo.setDriver(driver);
		mMoreInfo.setPosition(0, 0);
		mMoreInfo.setVisible(true);
	}
	
	/**
	 * Returns true if at least one of the user team's decision emails is not actioned. With no
	 * decision emails, it returns false.
	 */
	public boolean hasUnactionedDecisionEmail()
	{
		ArrayList<DecisionEmail> decisionEmails = getDecisionEmails();
		boolean value = true;
		for(DecisionEmail e : decisionEmails)
		{
			if (!e.isActioned())
			{
				value = false;
			}
		}
		return !value;		
	}

    private ArrayList<DecisionEmail> getDecisionEmails()
	{
		// Builds a new list on each call by filtering the user team's emails by type.
		ArrayList<DecisionEmail> decisionEmails = new ArrayList<DecisionEmail>();
		for(Email e : mGM.getUserTeam().getEmails())
		{
			if (e instanceof DecisionEmail)
			{
				decisionEmails.add((DecisionEmail) e);
			}
		}
		return decisionEmails;
	}
	
	public DevelopmentTab getDevelopmentTab(){return mDevelopmentTab;}

	public TeamTab getTeamTab(){return mTeamTab;}

	@Override
	public void showPopup(PopUp popUp)
	{
		// The title-and-body forms pass -1 as the width.
		showPopup(popUp.title,popUp.body,-1);
	}

    @Override
    public void showPopup(final PopUp popUp, final int width)
    {
        showPopup(popUp.title, popUp.body, width);
    }

    @Override
	public void showPopup(final String title, final String body)
	{
		showPopup(title,body,-1);
	}

    @Override
    public void showPopup(final String title, final String body, final int width)
    {
        mGA.getPlatformUtils().showHomeScenePopup(this, title, body, width);
    }

    public StandingsTab getStandingsTab()
	{
		return mStandingsTab;
	}

    public Tab getCurrentTab()
    {
        return mCurrentTab;
    }
}
