/*
 * Declares the services the game's UI asks of its host platform: opening links, reading the
 * version code and pro status, starting an upgrade, logging analytics, showing the modal popups
 * used by menu, home, career, race and team or driver creation screens, and using a game-services
 * backend for sign-in, leaderboards and achievements. Screens reach it through the activity, as
 * RaceBox does with getGameActivity().getPlatformUtils(). Each popup method is handed the screen
 * or widget it belongs to, so the popup holds a reference back to its caller.
 */
package com.quavolia.racing.ui.race;

import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.menu.HomeMenu;
import com.quavolia.racing.ui.home.overview.DriverOverview;
import com.quavolia.racing.ui.home.overview.TeamOverview;
import com.quavolia.racing.ui.menu.GameSlotButton;

import java.util.ArrayList;

/**
 * No behaviour is defined here; each method is a contract that a platform class implements.
 */
public interface PlatformUtils {
	
	public void openLink(String link);

	/**
	 * Unlike openLink's single string, this takes a page id and a page string separately.
	 */
	public void openFacebookLink(String pageId, String page);
	public String getGameVersionCode();
	public boolean isPro();
	public void upgradeToPro();

	/**
	 * An analytics event is a category, action and label triple; logScreen records just a screen
	 * name.
	 */
	public void logEvent(String category, String action, String label);
	public void logScreen(String screen);

	/**
	 * Popups take their title and message as plain strings; the home-scene variant adds an int id,
	 * and the race-scene variant takes two strings and an int in that same order.
	 */
	public void showMenuScenePopup(final GameActivity gameActivity, final String title, final String message);
	
	public void showHomeScenePopup(final HomeScene homeScene, final String title, final String message, final int id);
	public void showCareerHomeBackPopup(final GameActivity gameActivity);
	public void showSeasonOverNoSponsorButton(final GameActivity gameActivity, final HomeMenu hmenu);
	
	public void showRaceScenePopup(RaceScene scene, String string, String string1, int i);
	public void showQualifyingBackPopup(GameActivity gameActivity);

	/**
	 * RaceBox calls this from the release handler of its transparent accelerate square and passes
	 * itself, so the popup can reach RaceBox methods such as onAccelerateButtonClick and
	 * getRaceModel.
	 */
	public void showAccelerateRacePopup(final RaceBox raceBox);

	/**
	 * Receives the label that shows the team colour along with the colour choices on offer.
	 */
	public void showChooseTeamColourPopup(final GameActivity gameActivity, final TeamOverview teamOverview, final MaterialLabel teamColourSymbol, final TeamOverview.SelectColour[] colours);

	public void showCreateTeamNamePopup(final GameActivity gameActivity, final TeamOverview teamOverview, final Nation[] nations);
	public void showEditTeamNamePopup(final GameActivity gameActivity, final TeamOverview teamOverview);
	public void showCreateDriverAgePopup(final GameActivity gameActivity, final DriverOverview driverOverview, String[] ages);
	/**
	 * Name ids arrive as a boxed ArrayList<Integer>, while nations, ages and abilities come as
	 * plain arrays.
	 */
	public void showCreateDriverNamePopup(final GameActivity gameActivity, final DriverOverview driverOverview, final ArrayList<Integer> nameIds, final Nation[] nations);
	public void showEditDriverNamePopup(final GameActivity gameActivity, final DriverOverview driverOverview, final int driverId);
	public void showCreateDriverAbilityPopup(final GameActivity gameActivity, final DriverOverview driverOverview, MaterialLabel abilityLabel, DriverOverview.SelectAbility[] abilities);
	public void showCreateDriverTraitsPopup(final GameActivity gameActivity, final DriverOverview driverOverview);
	public void showClearCustomNamesPopup(final GameActivity gameActivity, final TeamOverview teamOverview);

	public void showCreateSpeedPopup(final GameActivity gameActivity, final TeamOverview teamOverview);
	public void showEditSpeedPopup(final GameActivity gameActivity, final TeamOverview teamOverview);
	public void showCreateCorneringPopup(final GameActivity gameActivity, final TeamOverview teamOverview);
	public void showEditCorneringPopup(final GameActivity gameActivity, final TeamOverview teamOverview);

	public void showDeleteGamePopup(final GameActivity gameActivity, final GameSlotButton gameSlotButton);
	


	//Game Services
	public void signin();
	public void signout();
	public boolean isSignedIn();
	/**
	 * Leaderboard submissions take int points, except submitScoreBestCar, which takes a long
	 * ability value.
	 */
	public void submitIncrementalScoreMostPoints(int points);
	public void submitIncrementalScoreMostDriversChamps(int points);
	public void submitIncrementalScoreConstructChamps(int points);
	public void submitScoreMostPointsSeason(int points);
	public void submitScoreBestCar(long ability);

	/**
	 * Each achievement has its own argument-free method, so the caller alone decides when it has
	 * been earned.
	 */
	public void submitAchievementWinner();

	public void submitAchievementTaxi();

	public void submitAchievementOneTwo();

	public void submitAchievementProdigy();

	public void submitAchievementOneTeamMan();

	public void submitAchievementBabySteps();

	public void submitAchievementFirstTime();

	public void submitAchievementUltraMarathon();

	public void submitAchievementMarathon();
	
	public void submitAchievementTalentless();
	
	public void submitAchievementOverachiever();

	public void submitAchievementExceptional();
	
	public void submitAchievementConstructChamp();

	public void submitAchievementDriversChamp();

	public void showAchievements();

	public void showLeaderboards();
	//Game Services
}
