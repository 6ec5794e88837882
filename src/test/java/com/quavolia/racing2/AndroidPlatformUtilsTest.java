/*
 * Drives the Android platform layer's dialogs, intents and activity results against the real game
 * under Robolectric, answering each AlertDialog as a player would. A fresh launcher and Lite
 * platform are built before every test, and Pro tests wrap the same launcher. Helpers find
 * controls by walking actor trees and touch them on the game thread. Then they settle: idle the
 * main looper, run the launcher's queued runnables on the game thread, and repeat. A dialog posted
 * by one thread and an answer queued for the other both land before the next check. Results are
 * read back from the model or names.dat.
 */
package com.quavolia.racing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.GameTestSupport;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.DriverTrait;
import com.quavolia.racing.gamemodel.RuleChange;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.CustomName;
import com.quavolia.racing.objects.CustomNames;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.MaterialTeamLabel;
import com.quavolia.racing.ui.MaterialTraitsLabel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.overview.CreateTeamOverview;
import com.quavolia.racing.ui.home.overview.DriverOverview;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.home.overview.TeamOverview;
import com.quavolia.racing.ui.menu.GameSlotButton;
import com.quavolia.racing.ui.menu.MenuScene;
import com.quavolia.racing.ui.race.RaceBox;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.SceneEnum;

import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Android popups under Robolectric, answered as a player would, on the game's own objects: the
 * launcher is attached but not created (no EGL here), and the game runs headless with the
 * AndroidPlatformUtils built on it. The launcher's runnable queue is run on the game thread, as
 * its render loop would.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidPlatformUtilsTest extends GameTestSupport {

  /**
   * Rebuilt before each test, so started activities and queued runnables never carry over between
   * tests.
   */
  private AndroidLauncher launcher;
  /**
   * The platform as this build ships it; isPro is false.
   */
  private AndroidPlatformUtils lite;

  @Before public void attachLauncher() {
    launcher = Robolectric.buildActivity(AndroidLauncher.class).get();
    lite = new AndroidPlatformUtils(launcher);
  }

  /** The test's own Pro platform, for the paths the Lite game keeps behind the upgrade offer. */
  private AndroidPlatformUtils pro() {
    // Same launcher with only isPro overridden, so dialogs and intents behave as they do for lite.
    return new AndroidPlatformUtils(launcher) {
      @Override public boolean isPro() {
        return true;
      }
    };
  }

  /** Starts the game with the given platform (GameTestSupport clears the saves first). */
  private void startGame(AndroidPlatformUtils platform) {
    start(platform);
  }

  // ---- dialogs -------------------------------------------------------------------------------

  /** Lets both threads work off what the last answer queued: UI looper, launcher queue, game. */
  private void settle() {
    // Four rounds let an answer hop between the UI thread and the game thread a few times. Each
    // round idles the main looper so posted dialog work runs, then runs whatever the game queued
    // on the launcher.
    for (int i = 0; i < 4; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      run(() -> {
        for (Runnable r : drainLauncher()) {
          r.run();
        }
      });
      // An empty task waits for one more pass of the game thread before the next round starts.
      run(() -> {
      });
    }
    // A last idle lets any dialog posted during the final round show.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Runnable[] drainLauncher() {
    // Copying and clearing under the queue's own lock means a runnable added meanwhile is either
    // taken now or left for the next drain, never dropped. The copies then run outside the lock.
    synchronized (launcher.getRunnables()) {
      Runnable[] queued = launcher.getRunnables().toArray(Runnable.class);
      launcher.getRunnables().clear();
      return queued;
    }
  }

  /** The newest showing dialog with this title. */
  private AlertDialog dialog(String title) {
    // Settling first gives a dialog posted by the last action time to appear.
    settle();
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    // Searches backwards from the newest shown dialog and skips dismissed ones, so the top of a
    // stack wins. A title with no match fails with an AssertionError.
    for (int i = shown.size() - 1; i >= 0; i--) {
      if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()
          && title.equals(String.valueOf(((ShadowAlertDialog) shadowOf(shown.get(i))).getTitle()))) {
        return (AlertDialog) shown.get(i);
      }
    }
    throw new AssertionError("no dialog \"" + title + "\" is showing");
  }

  /**
   * Turns the lookup's AssertionError into false; it settles like any lookup.
   */
  private boolean showing(String title) {
    try {
      dialog(title);
      return true;
    } catch (AssertionError e) {
      return false;
    }
  }

  private void press(AlertDialog d, int button) {
    // performClick is true only when the button had a click listener, so pressing a button the
    // dialog never wired fails here.
    assertTrue(d.getButton(button).performClick());
    settle();
  }

  /**
   * clickOnItem acts as a tap on that list row; settling then lets the game react to the choice.
   */
  private void pick(AlertDialog d, int item) {
    ((ShadowAlertDialog) shadowOf(d)).clickOnItem(item);
    settle();
  }

  /**
   * Sets the field's text only: no button is pressed and nothing settles, so filters on the field
   * apply at once, as the length checks show.
   */
  private void type(AlertDialog d, String text) {
    ((EditText) ((ShadowAlertDialog) shadowOf(d)).getView()).setText(text);
  }

  private String typed(AlertDialog d) {
    return ((EditText) ((ShadowAlertDialog) shadowOf(d)).getView()).getText().toString();
  }

  /** The latest dialog shown, which is how the game's own popups (MenuScene.showPopup) appear. */
  private String latestTitle() {
    settle();
    // Unlike the title lookup, this takes the newest alert whatever its title, which is how
    // refusal messages are read after an answer.
    return String.valueOf(((ShadowAlertDialog) shadowOf(ShadowAlertDialog.getLatestAlertDialog())).getTitle());
  }

  // ---- the game's controls ---------------------------------------------------------------------

  /** Touches a control as its touch listener does when a finger lifts off it. */
  private void touch(Actor control) {
    assertNotNull(control);
    // The team name label takes its touches on its rectangle.
    Entity touched = control instanceof MaterialTeamLabel ? ((MaterialTeamLabel) control).getRec() : (Entity) control;
    // onUp runs on the game thread, as the game's own input would.
    run(touched::onUp);
  }

  /**
   * Depth-first in child order: a direct match wins before descending into a group, and the first
   * match anywhere is returned. Gives null when no MaterialLabel carries exactly that text.
   * contentEquals compares against the label's CharSequence.
   */
  private static MaterialLabel label(Group group, String title) {
    for (Actor child : group.getChildren()) {
      if (child instanceof MaterialLabel && title.contentEquals(((MaterialLabel) child).getLabelText().getText())) {
        return (MaterialLabel) child;
      }
      if (child instanceof Group) {
        MaterialLabel found = label((Group) child, title);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * The same depth-first search as label, for a MaterialButton with exactly this text.
   */
  private static MaterialButton button(Group group, String text) {
    for (Actor child : group.getChildren()) {
      if (child instanceof MaterialButton && text.contentEquals(((MaterialButton) child).getLabelText().getText())) {
        return (MaterialButton) child;
      }
      if (child instanceof Group) {
        MaterialButton found = button((Group) child, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The plain sprite of this size: the delete control of a slot, the hit area of ">>". */
  private static Sprite sprite(Group group, float size) {
    // Checks only direct children, and only those whose class directly extends Sprite, such as an
    // anonymous Sprite subclass. Width and height both equal to size pick the one wanted.
    for (Actor child : group.getChildren()) {
      if (child.getClass().getSuperclass() == Sprite.class && child.getWidth() == size && child.getHeight() == size) {
        return (Sprite) child;
      }
    }
    return null;
  }

  /** The first actor of this class under the group, in drawing order. */
  private static <T extends Actor> T inside(Group group, Class<T> type) {
    // The group itself is never tested. Each child is checked before its own children, so the
    // first match along the earliest branch wins.
    for (Actor child : group.getChildren()) {
      if (type.isInstance(child)) {
        return type.cast(child);
      }
      if (child instanceof Group) {
        T found = inside((Group) child, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private MenuScene menu() {
    // Throws ClassCastException when the current scene is not the menu.
    return call(() -> (MenuScene) ga.getScene());
  }

  /** The create-team overview, reached as a player does: an empty slot, then "Create Team". */
  private CreateTeamOverview createTeam() {
    MenuScene menu = menu();
    // The first slot button in drawing order, which is empty because the saves are cleared when
    // the game starts.
    touch(call(() -> inside(menu, GameSlotButton.class)));
    touch(call(() -> button(menu, "Create Team")));
    return call(() -> inside(menu, CreateTeamOverview.class));
  }

  /** The select-and-edit overview of the menu (the first TeamOverview the create tab built). */
  private TeamOverview editTeams() {
    MenuScene menu = menu();
    touch(call(() -> inside(menu, GameSlotButton.class)));
    return call(() -> inside(menu, TeamOverview.class));
  }

  private void newGame(int slot) {
    run(() -> {
      // Uses the last entry of the default season's length list. The other arguments are the same
      // fixed values for every test that needs a saved career.
      Integer[] lengths = RaceModel.DEFAULT_SEASON.getSeasonLengths();
      ga.createNewGame(0, slot, 0, RaceModel.DEFAULT_SEASON, lengths[lengths.length - 1], null, true, true);
    });
  }

  private CustomName savedName(String originalTeamName) throws Exception {
    // Reads names.dat back from storage rather than the in-memory list, so the assertions prove
    // the edit was written. Returns null when no entry has this original team name.
    CustomNames names = call(() -> (CustomNames) ga.loadObject("names.dat"));
    for (CustomName n : names.mCustomNames) {
      if (n.mOriginalTeamName.equals(originalTeamName)) {
        return n;
      }
    }
    return null;
  }

  // ---- launcher, intents, package ---------------------------------------------------------------

  @Test public void signinAsksForTheSignInActivityAndAFailedResultShowsItsMessage() {
    // A sign-in request is already on the launcher before the test acts, with the platform's
    // request code and the sign-in action. The player is not signed in yet.
    ShadowActivity.IntentForResult signin = shadowOf(launcher).getNextStartedActivityForResult();
    assertEquals(AndroidPlatformUtils.RC_SIGN_IN, signin.requestCode);
    assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signin.intent.getAction());
    assertFalse(lite.isSignedIn());

    // A cancelled sign-in result shows the failure text in a dialog.
    lite.onActivityResult(AndroidPlatformUtils.RC_SIGN_IN, Activity.RESULT_CANCELED, signin.intent);
    AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(failed.isShowing());
    assertEquals("Google Play sign-in is not available in this build",
        String.valueOf(((ShadowAlertDialog) shadowOf(failed)).getMessage()));

    // other request codes (leaderboards, achievements) show nothing
    ShadowAlertDialog.reset();
    lite.onActivityResult(AndroidPlatformUtils.RC_LEADERBOARD_UI, 0, null);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test public void liteBuildVersionAndLinks() {
    assertFalse(lite.isPro());
    assertEquals("1.0", lite.getGameVersionCode());

    // The upgrade opens the Pro listing as a view intent, and openLink opens any URL the same way.
    lite.upgradeToPro();
    Intent market = shadowOf(launcher).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals("market://details?id=com.quavolia.flrm2.pro", market.getDataString());

    lite.openLink("https://example.org/news");
    Intent link = shadowOf(launcher).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://example.org/news", link.getDataString());
  }

  // ---- creating a team ------------------------------------------------------------------------

  @Test public void createdTeamTakesNameNationColourSpeedAndCornering() {
    startGame(pro());
    CreateTeamOverview create = createTeam();
    Team team = create.getTeam();

    touch(call(() -> inside(create, MaterialTeamLabel.class)));
    // The nationality picker opens on top of the name dialog and is answered first.
    int nation = 3;
    // The picker's rows follow Nation.values(), so row 3 becomes Nation.values()[3].
    pick(dialog("Choose Team Nationality"), nation);
    press(dialog("Choose Team Nationality"), AlertDialog.BUTTON_POSITIVE);
    AlertDialog name = dialog("Choose Team Name");
    type(name, "  Rocket Racing Team ");
    // The field keeps only the first 12 characters, spaces included: two spaces, "Rocket" and "
    // Rac" make 12.
    assertEquals("max 12 characters", "  Rocket Rac", typed(name));
    type(name, " Rocket ");
    // " Rocket " is stored trimmed, as "Rocket".
    press(name, AlertDialog.BUTTON_POSITIVE);
    assertEquals("Rocket", call(team::getName));
    assertSame(Nation.values()[nation], call(team::getNation));

    touch(call(() -> label(create, "Colour")));
    pick(dialog("Choose Team Colour"), 2);
    // The adapter item at the picked row gives the colour's hex string and name, from which the
    // expected team colour and label text are worked out.
    TeamOverview.SelectColour colour = (TeamOverview.SelectColour) ((ShadowAlertDialog) shadowOf(dialog("Choose Team Colour"))).getAdapter().getItem(2);
    assertEquals(Color.valueOf(colour.mColor), call(team::getPrimaryColor));
    assertEquals(colour.mName, call(() -> label(create, "Colour").getValue()));

    touch(call(() -> label(create, "Speed")));
    // Rows count down from 20 one step at a time: row 0 gives speed 20, and row 5 gives cornering
    // 15.
    pick(dialog("Choose Speed"), 0);
    touch(call(() -> label(create, "Cornering")));
    pick(dialog("Choose Cornering"), 5);
    assertEquals(20, (int) call(team::getSpeed));
    assertEquals(15, (int) call(team::getCornering));
    assertEquals("20", call(() -> label(create, "Speed").getValue()));
  }

  @Test public void createdTeamNameAlreadyTakenIsRefused() {
    startGame(pro());
    CreateTeamOverview create = createTeam();
    // The first team in the season's list supplies a name that is already taken.
    String taken = call(() -> create.getTeams()[0].getName());

    touch(call(() -> inside(create, MaterialTeamLabel.class)));
    AlertDialog name = dialog("Choose Team Name");
    // The lower-cased name still clashes, so the check ignores case. The refusal is a Team Name
    // Error popup, and the team keeps its name.
    type(name, taken.toLowerCase());
    press(name, AlertDialog.BUTTON_POSITIVE);
    assertEquals("Team Name Error", latestTitle());
    assertFalse(taken.equalsIgnoreCase(call(() -> create.getTeam().getName())));
  }

  // ---- creating a driver ----------------------------------------------------------------------

  @Test public void createdDriverTakesNameNumberNationAgeAbilityAndTraits() {
    startGame(pro());
    CreateTeamOverview create = createTeam();
    DriverOverview first = create.getDriver1();
    Driver driver = call(first::getCurrentDriver);

    touch(call(first::getDriverNameLabel));
    // Three stacked dialogs: nationality on top, then number, then name.
    pick(dialog("Choose Nationality"), 5);
    press(dialog("Choose Nationality"), AlertDialog.BUTTON_POSITIVE);
    AlertDialog number = dialog("Choose Driver Number");
    // The chosen number is read from row 1 of the list itself, so the test does not depend on
    // which numbers are offered.
    Integer chosen = (Integer) ((ShadowAlertDialog) shadowOf(number)).getAdapter().getItem(1);
    pick(number, 1);
    press(number, AlertDialog.BUTTON_POSITIVE);
    AlertDialog name = dialog("Choose Driver Name");
    type(name, "Hamsterbergen");
    // Ten characters at most: "Hamsterbergen" keeps "Hamsterber".
    assertEquals("max 10 characters", "Hamsterber", typed(name));
    press(name, AlertDialog.BUTTON_POSITIVE);
    assertEquals("Hamsterber", call(driver::getName));
    // The short name comes from the new name: "Hamsterber" gives "HAM".
    assertEquals("HAM", call(driver::getShortName));
    assertEquals((int) chosen, (int) call(driver::getNumber));
    assertSame(Nation.values()[5], call(driver::getNation));

    touch(call(() -> label(first, "Age")));
    pick(dialog("Choose Driver Age"), 3);
    // Age rows follow DriverOverview.AGES, read as numbers.
    assertEquals(Integer.parseInt(DriverOverview.AGES[3]), (int) call(() -> driver.getDriverAgeModel().getAge()));

    touch(call(() -> label(first, "Ability")));
    AlertDialog ability = dialog("Choose Driver Ability");
    assertEquals("World Class", ability.getListView().getAdapter().getItem(0).toString());
    pick(ability, 0);
    // The top row, World Class, sets peak ability 20.
    assertEquals(20, (int) call(() -> driver.getDriverAgeModel().getPeakAbility()));
    assertEquals("World Class", call(() -> label(first, "Ability").getValue()));

    // Four ticked traits: the first three in list order are kept, and the player is told.
    touch(call(() -> inside(first, MaterialTraitsLabel.class)));
    AlertDialog traits = dialog("Choose Driver Traits (Max 3)");
    // Row 4 is ticked first, yet it is the one dropped, so the order of ticking does not count.
    for (int i : new int[]{4, 0, 2, 1}) {
      pick(traits, i);
    }
    press(traits, AlertDialog.BUTTON_POSITIVE);
    DriverTrait[] all = DriverTrait.values();
    assertEquals(Arrays.asList(all[0], all[1], all[2]), call(driver::getTraits));
    assertEquals("Maximum of 3 Traits Allowed", latestTitle());
  }

  @Test public void createdDriverNamesAndNumbersAreChecked() {
    startGame(pro());
    CreateTeamOverview create = createTeam();
    DriverOverview first = create.getDriver1();
    Driver driver = call(first::getCurrentDriver);
    Driver other = call(first::getOtherDriver);
    String before = call(driver::getName);

    touch(call(first::getDriverNameLabel));
    AlertDialog name = dialog("Choose Driver Name");
    // Two letters fall short of the three-letter minimum.
    type(name, "Al");
    press(name, AlertDialog.BUTTON_POSITIVE);
    assertEquals("Minimum 3 Characters", latestTitle());

    // A second touch opens the stack again. The number dialog is answered while the name dialog
    // below it stays open for the name check after it.
    touch(call(first::getDriverNameLabel));
    AlertDialog number = dialog("Choose Driver Number");
    int taken = (Integer) number.getListView().getAdapter().getItem(0);
    // The other driver takes the first listed number only after the list is shown. The clash is
    // therefore found when the row is picked, not when the list is built.
    run(() -> other.setNumber(taken));
    pick(number, 0);
    assertTrue(showing("Driver Numbers Error"));
    assertFalse(call(driver::getNumber) == taken);

    // The other driver is renamed the same way, and the still-open name dialog is answered with
    // that name.
    run(() -> other.setName("Samename"));
    name = dialog("Choose Driver Name");
    type(name, "Samename");
    press(name, AlertDialog.BUTTON_POSITIVE);
    assertEquals("Driver Name Error", latestTitle());
    // Neither refused name changed the driver.
    assertEquals(before, call(driver::getName));
  }

  // ---- editing names of the season's teams ----------------------------------------------------

  @Test public void editedTeamNameSpeedAndCorneringAreSavedInNamesDat() throws Exception {
    startGame(pro());
    TeamOverview edit = editTeams();
    Team team = call(edit::getCurrentTeam);
    String original = call(team::getOriginalName);

    touch(call(() -> inside(edit, MaterialTeamLabel.class)));
    AlertDialog name = dialog("Edit Team Name");
    // The edit dialog opens filled with the current name.
    assertEquals(call(team::getName), typed(name));
    type(name, "Blue Arrow");
    press(name, AlertDialog.BUTTON_POSITIVE);
    assertEquals("Blue Arrow", call(team::getName));
    // The edit is written to names.dat at once, under the team's original name.
    assertEquals("Blue Arrow", savedName(original).mNewTeamName);

    touch(call(() -> label(edit, "Speed")));
    pick(dialog("Choose Speed"), 1);
    touch(call(() -> label(edit, "Cornering")));
    pick(dialog("Choose Cornering"), 2);
    CustomName saved = savedName(original);
    // Rows 1 and 2 give 19 and 18 on the same 20-minus-row scale as the create overview. They join
    // the name in the same entry.
    assertEquals(19, (int) saved.newTeamSpeed);
    assertEquals(18, (int) saved.newTeamCornering);
    assertEquals("Blue Arrow", saved.mNewTeamName);
    assertEquals(19, (int) call(team::getSpeed));
    assertEquals(18, (int) call(team::getCornering));
  }

  @Test public void editedTeamNameMustBeNewAndNotEmpty() throws Exception {
    startGame(pro());
    TeamOverview edit = editTeams();
    String other = call(() -> edit.getTeams()[1].getName());

    touch(call(() -> inside(edit, MaterialTeamLabel.class)));
    AlertDialog name = dialog("Edit Team Name");
    // Another season team's exact name is refused.
    type(name, other);
    press(name, AlertDialog.BUTTON_POSITIVE);
    assertEquals("Team Name Error", latestTitle());

    touch(call(() -> inside(edit, MaterialTeamLabel.class)));
    name = dialog("Edit Team Name");
    // Spaces alone count as empty after trimming, so the one-character minimum applies. Neither
    // refusal saved anything.
    type(name, "   ");
    press(name, AlertDialog.BUTTON_POSITIVE);
    assertEquals("Minimum 1 Character", latestTitle());
    assertTrue(call(() -> ga.getCustomNames().mCustomNames.isEmpty()));
  }

  @Test public void editedDriverNameAndShortNameAreSavedInNamesDat() throws Exception {
    startGame(pro());
    TeamOverview edit = editTeams();
    Team team = call(edit::getCurrentTeam);
    String original = call(team::getOriginalName);
    DriverOverview second = edit.getDriver2();

    touch(call(second::getDriverNameLabel));
    AlertDialog name = dialog("Edit Driver Name");
    type(name, "Newcomer");
    press(name, AlertDialog.BUTTON_POSITIVE);
    // The second driver's name goes into the entry's second-driver field.
    assertEquals("Newcomer", savedName(original).mNewDriverName2);
    assertEquals("Newcomer", call(() -> team.getDriver(1).getName()));

    // Accepting a driver name opens the short-name dialog next.
    AlertDialog shortName = dialog("Edit Driver Short Name (3 Characters)");
    type(shortName, "ne");
    press(shortName, AlertDialog.BUTTON_POSITIVE);
    // Two letters are refused for a short name.
    assertEquals("3 Characters", latestTitle());

    touch(call(second::getDriverNameLabel));
    // OK on the pre-filled name keeps "Newcomer" and brings the short-name dialog back.
    press(dialog("Edit Driver Name"), AlertDialog.BUTTON_POSITIVE);
    shortName = dialog("Edit Driver Short Name (3 Characters)");
    type(shortName, "nwc");
    press(shortName, AlertDialog.BUTTON_POSITIVE);
    CustomName saved = savedName(original);
    // Short names are stored in capitals: "nwc" becomes "NWC".
    assertEquals("NWC", saved.mNewDriverShortName2);
    assertEquals("Newcomer", saved.mNewDriverName2);
    assertEquals("NWC", call(() -> team.getDriver(1).getShortName()));
  }

  @Test public void clearNamesAfterYesEmptiesNamesDat() throws Exception {
    startGame(pro());
    TeamOverview edit = editTeams();
    Team team = call(edit::getCurrentTeam);
    String original = call(team::getOriginalName);
    touch(call(() -> label(edit, "Speed")));
    pick(dialog("Choose Speed"), 3);
    // Any edit creates an entry for the team in names.dat.
    assertNotNull(savedName(original));

    touch(call(() -> button(edit, "Clear Edited Fields")));
    AlertDialog clear = dialog("Are you sure you want to clear all edited fields on all teams on all Seasons?");
    // No leaves the entry in place.
    press(clear, AlertDialog.BUTTON_NEGATIVE);
    assertNotNull(savedName(original));

    touch(call(() -> button(edit, "Clear Edited Fields")));
    press(dialog("Are you sure you want to clear all edited fields on all teams on all Seasons?"), AlertDialog.BUTTON_POSITIVE);
    assertNull(savedName(original));
    assertTrue(call(() -> ga.getCustomNames().mCustomNames.isEmpty()));
    // Yes removes every entry and puts the team's speed back to its original value.
    assertEquals(call(team::getOriginalSpeed), call(team::getSpeed));
  }

  // ---- saves, back, accelerate, season over -----------------------------------------------------

  @Test public void deleteSlotOnlyAfterYes() {
    startGame(lite);
    newGame(1);
    // Leaving to the menu makes the button for the new save the first slot button.
    run(() -> ga.setScene(SceneEnum.MENU));
    MenuScene menu = menu();
    GameSlotButton slot = call(() -> inside(menu, GameSlotButton.class));
    assertEquals(1, slot.getSlot());

    // The 100-size sprite on the slot is its delete control; answering No keeps the save loadable.
    touch(call(() -> sprite(slot, 100)));
    press(dialog("Are you sure you want to delete this game?"), AlertDialog.BUTTON_NEGATIVE);
    assertTrue(exists("1"));

    touch(call(() -> sprite(slot, 100)));
    press(dialog("Are you sure you want to delete this game?"), AlertDialog.BUTTON_POSITIVE);
    // Yes removes the save, and the button falls back to "New Game".
    assertFalse(exists("1"));
    assertTrue(call(() -> slot.getLabelText().getText().toString()).contains("New Game"));
  }

  private boolean exists(String save) {
    // A save counts as present when loadObject returns, and any exception counts as absent.
    return call(() -> {
      try {
        ga.loadObject(save);
        return true;
      } catch (Exception e) {
        return false;
      }
    });
  }

  @Test public void backPopupsLeaveOnlyAfterYes() {
    startGame(lite);
    newGame(1);
    run(() -> ga.getGameScreen().onBack());
    // Back from home asks first: No stays home, and Yes goes to the menu.
    press(dialog("Are you sure you want to quit this game?"), AlertDialog.BUTTON_NEGATIVE);
    assertTrue(call(() -> ga.getScene() instanceof HomeScene));
    run(() -> ga.getGameScreen().onBack());
    press(dialog("Are you sure you want to quit this game?"), AlertDialog.BUTTON_POSITIVE);
    assertTrue(call(() -> ga.getScene() instanceof MenuScene));

    run(() -> ga.setScene(SceneEnum.QUALIFYING));
    run(() -> ga.getGameScreen().onBack());
    // Back during qualifying asks about the race, and Yes returns home rather than to the menu.
    press(dialog("Are you sure you want to quit this race?"), AlertDialog.BUTTON_POSITIVE);
    assertTrue(call(() -> ga.getScene() instanceof HomeScene));
  }

  @Test public void accelerateInTheLiteGameOffersTheUpgrade() {
    startGame(lite);
    newGame(1);
    run(() -> ga.setScene(SceneEnum.RACE));
    frames(3);
    RaceBox box = call(() -> inside((RaceScene) ga.getScene(), RaceBox.class));
    assertTrue(call(() -> box.getAccelerateButton().isVisible()));
    // Clears the earlier started activities, such as the sign-in request, so the next one read is
    // the upgrade's.
    shadowOf(launcher).clearNextStartedActivities();

    // The 100-size sprite in the race box is the ">>" hit area.
    touch(call(() -> sprite(box, 100)));
    press(dialog("Upgrade to Pro to accelerate races"), AlertDialog.BUTTON_POSITIVE);
    assertEquals("market://details?id=com.quavolia.flrm2.pro", shadowOf(launcher).getNextStartedActivity().getDataString());
    // The accelerate button still shows, so Lite did not speed the race up.
    assertTrue("not accelerated", call(() -> box.getAccelerateButton().isVisible()));
  }

  @Test public void seasonOverWithoutSponsorChecksDealsOrGoesOn() {
    startGame(lite);
    newGame(1);
    HomeScene home = call(() -> (HomeScene) ga.getScene());
    // as at the end of a season, when next season's rule change is planned
    run(() -> ga.getGameModel().setPlannedRuleChange(RuleChange.values()[0]));

    run(() -> lite.showSeasonOverNoSponsorButton(ga, home.getHomeMenu()));
    // No takes the player to the Team tab with the sponsor list attached.
    press(dialog("No Sponsor Hired?"), AlertDialog.BUTTON_NEGATIVE);
    assertSame(home.getTeamTab(), call(home::getCurrentTab));
    assertTrue(call(() -> home.getTeamTab().getSponsorsEntity().hasParent()));

    int season = call(() -> ga.getGameModel().getSeason());
    run(() -> lite.showSeasonOverNoSponsorButton(ga, home.getHomeMenu()));
    press(dialog("No Sponsor Hired?"), AlertDialog.BUTTON_POSITIVE);
    // Yes goes on to the next season, raising the count by one.
    assertEquals(season + 1, (int) call(() -> ga.getGameModel().getSeason()));
  }
}
