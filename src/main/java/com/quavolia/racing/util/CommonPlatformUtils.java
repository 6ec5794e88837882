/*
 * Supplies a PlatformUtils implementation in which nearly every platform feature does nothing:
 * popups, sign-in, links, analytics, leaderboards and achievements have empty bodies, so the
 * achievement and score calls made from CoinUtils and GooglePlayUtils have no effect here. The few
 * methods with bodies skip the choice a popup would offer and act at once. Back actions switch
 * scenes, the accelerate and season-over actions run the button handler directly, and deleting a
 * save removes it without asking. Status queries report not signed in, not pro and no version
 * code.
 */
package com.quavolia.racing.util;

import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.menu.HomeMenu;
import com.quavolia.racing.ui.home.overview.DriverOverview;
import com.quavolia.racing.ui.home.overview.TeamOverview;
import com.quavolia.racing.ui.menu.GameSlotButton;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.ui.race.PlatformUtils;
import com.quavolia.racing.ui.race.RaceBox;
import com.quavolia.racing.ui.race.RaceScene;

import java.util.ArrayList;

public class CommonPlatformUtils implements PlatformUtils {

    /**
     * No popup appears; the title, message and sound are dropped and the home scene is left as it
     * is.
     */
    @Override
    public void showHomeScenePopup(HomeScene homeScene, String title, String msg, int soundEnum) {

    }

    /**
     * Leaving the career home goes straight to the menu scene with no confirmation.
     */
    @Override
    public void showCareerHomeBackPopup(GameActivity gameAcivity) {
        gameAcivity.setScene(SceneEnum.MENU);
    }

    /**
     * Backing out of qualifying returns straight to the manage home scene.
     */
    @Override
    public void showQualifyingBackPopup(GameActivity gameAcivity) {
        gameAcivity.setScene(SceneEnum.MANAGE_HOME);
    }

    @Override
    public void showSeasonOverNoSponsorButton(GameActivity gameAcivity, HomeMenu homeMenu) {
        // Goes on into the new season without a sponsor, as if continuing had been chosen.
        homeMenu.nextButtonProceed();
    }

    @Override
    public void showRaceScenePopup(RaceScene raceScene, String title, String msg, int soundEnum) {
        
    }

    @Override
    public void showMenuScenePopup(GameActivity activity, String title, String body) {
         
    }

    /**
     * Acts as if the accelerate choice had been confirmed, calling the race box handler directly.
     */
    @Override
    public void showAccelerateRacePopup(RaceBox raceBox) {
        raceBox.onAccelerateButtonClick();
    }

    /**
     * The save is deleted under its slot number as a string, for example slot 2 as "2", and then
     * the slot button is refreshed.
     */
    @Override
    public void showDeleteGamePopup(GameActivity activity, GameSlotButton gameSlotButton) {
        activity.deleteObject(String.valueOf(gameSlotButton.getSlot()));
        gameSlotButton.refresh();
    }

    /**
     * The create and edit popups from here on do nothing, so the team and driver overviews passed
     * in receive no new values from them.
     */
    @Override
    public void showCreateTeamNamePopup(GameActivity gameActivity, TeamOverview teamOverview, Nation[] nations) {
        
    }

    @Override
    public void showCreateSpeedPopup(GameActivity gameActivity, TeamOverview teamOverview) {
        
    }

    @Override
    public void showCreateCorneringPopup(GameActivity gameActivity, TeamOverview teamOverview) {
        
    }

    @Override
    public void showCreateDriverNamePopup(GameActivity gameActivity, DriverOverview driverOverview, ArrayList<Integer> driverNationIds, Nation[] nations) {
        
    }

    @Override
    public void showCreateDriverTraitsPopup(GameActivity gameActivity, DriverOverview driverOverview) {
        
    }

    @Override
    public void showCreateDriverAgePopup(GameActivity gameActivity, DriverOverview driverOverview, String[] ages) {
        
    }

    @Override
    public void showCreateDriverAbilityPopup(GameActivity gameActivity, DriverOverview driverOverview, MaterialLabel driverAbilityLabel, DriverOverview.SelectAbility[] driverAbilityButtons) {
        
    }

    @Override
    public void showEditSpeedPopup(GameActivity gameActivity, TeamOverview teamOverview) {
        
    }

    @Override
    public void showEditCorneringPopup(GameActivity gameActivity, TeamOverview teamOverview) {
        
    }

    @Override
    public void showClearCustomNamesPopup(GameActivity gameActivity, TeamOverview teamOverview) {
        
    }

    @Override
    public void showEditTeamNamePopup(GameActivity gameActivity, TeamOverview teamOverview) {

    }

    @Override
    public void showChooseTeamColourPopup(GameActivity gameActivity, TeamOverview teamOverview, MaterialLabel teamOverviewNameLabel, TeamOverview.SelectColour[] teamOverviewColourButtons) {
        
    }

    @Override
    public void showEditDriverNamePopup(GameActivity gameActivity, DriverOverview driverOverview, int driverSlot) {
        
    }

    /**
     * Sign-in and sign-out do nothing, which matches isSignedIn always returning false.
     */
    @Override
    public void signin() {
    }

    @Override
    public void signout() {
    }

    @Override
    public void logEvent(String s, String gamePlay, String modern) {
    }

    @Override
    public void upgradeToPro() {
    }

    @Override
    public boolean isSignedIn() {
        return false;
    }

    @Override
    public boolean isPro() {
        return false;
    }

    /**
     * Returns null rather than a version string.
     */
    @Override
    public String getGameVersionCode() {
        return null;
    }

    /**
     * Neither link method opens anything.
     */
    @Override
    public void openFacebookLink(String deepLinkUri, String urlLink) {

    }

    @Override
    public void openLink(String url) {

    }

    /**
     * Showing achievements or leaderboards does nothing, and every score and achievement
     * submission below is discarded.
     */
    @Override
    public void showAchievements() {

    }

    @Override
    public void showLeaderboards() {

    }

    @Override
    public void submitIncrementalScoreConstructChamps(int score) {

    }

    @Override
    public void submitScoreBestCar(long score) {

    }

    @Override
    public void submitScoreMostPointsSeason(int score) {

    }

    @Override
    public void submitAchievementOverachiever() {
        
    }

    @Override
    public void submitAchievementFirstTime() {
        
    }

    @Override
    public void submitAchievementProdigy() {
        
    }

    @Override
    public void submitAchievementTaxi() {
        
    }

    @Override
    public void submitAchievementTalentless() {
        
    }

    @Override
    public void submitAchievementWinner() {
        
    }

    @Override
    public void submitAchievementConstructChamp() {
        
    }

    @Override
    public void submitAchievementDriversChamp() {
        
    }

    @Override
    public void submitAchievementOneTwo() {
        
    }

    @Override
    public void submitAchievementOneTeamMan() {
        
    }

    @Override
    public void submitAchievementExceptional() {
        
    }

    @Override
    public void submitAchievementBabySteps() {
        
    }

    @Override
    public void submitAchievementMarathon() {
        
    }

    @Override
    public void submitAchievementUltraMarathon() {
        
    }

    @Override
    public void submitIncrementalScoreMostDriversChamps(int score) {

    }

    @Override
    public void submitIncrementalScoreMostPoints(int score) {

    }

    /**
     * Screen logging, like logEvent, records nothing.
     */
    @Override
    public void logScreen(String screenName) {

    }
}
