/*
 * Implements the game's platform hooks on Android: native dialogs for menus, team and driver
 * editing, Google Play Games sign-in, achievements and leaderboards, Firebase analytics, and
 * outbound links. Dialogs are built inside runOnUiThread because Android views need the UI thread.
 * Their callbacks hand game-model changes to the libGDX render thread with Gdx.app.postRunnable,
 * in several places after first passing through the launcher's postRunnable. Confirmed quit and
 * delete actions are forwarded to the shared CommonPlatformUtils. Sign-in starts in the
 * constructor, edits to existing teams and drivers are stored as CustomName records saved through
 * the GameActivity, and the score and achievement helpers send nothing unless an account is signed
 * in.
 */
package com.quavolia.racing2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.flrm2.R;
import com.quavolia.racing.gamemodel.DriverTrait;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.CustomName;
import com.quavolia.racing.objects.Nation;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.menu.HomeMenu;
import com.quavolia.racing.ui.home.overview.DriverOverview;
import com.quavolia.racing.ui.home.overview.TeamOverview;
import com.quavolia.racing.ui.menu.GameSlotButton;
import com.quavolia.racing.ui.menu.MenuScene;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.ui.race.PlatformUtils;
import com.quavolia.racing.ui.race.RaceBox;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.CommonPlatformUtils;
import com.quavolia.racing.util.CustomNameUtils;
import com.quavolia.racing.util.SingletonService;

import java.util.ArrayList;

import mozandroid.util.Log;

import org.beelinelibgdx.util.BeelineColor;

public class AndroidPlatformUtils implements PlatformUtils{
  /**
   * Handler that performs the actual quit and delete work once a dialog is confirmed. It is
   * fetched from SingletonService rather than created here.
   */
  CommonPlatformUtils commonPlatformUtils = SingletonService.getInstance(CommonPlatformUtils.class);
  AndroidLauncher androidLauncher;
  /**
   * Assigned in signin(). signout() depends on it, and it is set because the constructor always
   * calls signin().
   */
  private GoogleSignInClient googleSignInClient;
  private final FirebaseAnalytics firebase;
  /**
   * Request codes passed to startActivityForResult. Only RC_SIGN_IN is matched in
   * onActivityResult; the other two only tag the launched leaderboard and achievement screens.
   */
  final static int RC_LEADERBOARD_UI = 23432;
  final static int RC_SIGN_IN = 547;
  final static int REQUEST_ACHIEVEMENTS = 23756;

  /**
   * The launcher serves as the Context and Activity for every dialog and intent. Because signin()
   * is called here, constructing this object immediately launches the interactive sign-in screen.
   */
  public AndroidPlatformUtils(AndroidLauncher androidLauncher) {
    this.androidLauncher = androidLauncher;
    this.firebase = FirebaseAnalytics.getInstance(this.androidLauncher);
    signin();
  }

  @Override public void showCareerHomeBackPopup(GameActivity gameActivity) {
    // The dialog is built on the Android UI thread, and the Yes handler also runs there, so it
    // posts the actual quit to the libGDX thread before any game state is touched. A null No
    // listener just dismisses the dialog.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle("Are you sure you want to quit this game?")
        .setMessage(
            "Note progress is auto saved into your chosen game slot after every race")
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            Gdx.app.postRunnable(() ->
                commonPlatformUtils.showCareerHomeBackPopup(gameActivity));
          }
        })
        .setNegativeButton("No", null)
        .show());
  }

  @Override public void showQualifyingBackPopup(GameActivity gameActivity) {
    // Follows the same pattern as the career quit dialog, but for leaving a race in progress: Yes
    // is re-posted to the libGDX thread before delegating.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle("Are you sure you want to quit this race?")
        .setMessage(
            "Note progress is auto saved into your chosen game slot after every race, so you will lose all progress in this race")
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            Gdx.app.postRunnable(() ->
                commonPlatformUtils.showQualifyingBackPopup(gameActivity));
          }
        })
        .setNegativeButton("No", null)
        .show());
  }

  /**
   * Reads versionName from this app's own package info. Returns null if the package manager cannot
   * find the package.
   */
  @Override public String getGameVersionCode() {
    try {
      return androidLauncher.getPackageManager().getPackageInfo(androidLauncher.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override public void showSeasonOverNoSponsorButton(GameActivity gameActivity, HomeMenu homeMenu) {
    // Continue calls homeMenu.nextButtonProceed directly from the dialog callback on the UI
    // thread. The other button posts its work to the libGDX thread.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle("No Sponsor Hired?").setMessage("You have not yet hired a new Sponsor.  If you do not hire a Sponsor for next Season you will be at a disadvantage to your rivals.  A Sponsor will " +
            "earn you a fixed number of coins per Race for the whole of next Season.").setPositiveButton("Continue without a Sponsor", (dialog, which) -> homeMenu.nextButtonProceed())
        .setNegativeButton("Check potential Sponsor deals", (dialog, which) -> Gdx.app.postRunnable(() -> {
          // Switches the home scene to tab 3 first, then selects the sponsors entry and its button
          // inside the team tab. The team tab must be current before its inner tab is set.
          HomeScene homeScene = homeMenu.getHomeScene();
          homeScene.setCurrentTab(3);
          homeScene.getTeamTab().setCurrentTab(homeScene.getTeamTab().getSponsorsEntity(), homeScene.getTeamTab().getSponsorsButton());
        }))
        .show());
  }

  @Override public void showHomeScenePopup(HomeScene homeScene, String title, String message, int tab) {
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle(title).setMessage(message).setPositiveButton("Okay", (dialog, which) -> {
          // A negative tab means no navigation. With tab -1, Okay only closes the dialog; with tab
          // 2, it switches the home scene to tab 2 on the libGDX thread.
          if(tab >= 0) {
            Gdx.app.postRunnable(() -> homeScene.setCurrentTab(tab));
          }
        })
        .show());
  }

  @Override public void showRaceScenePopup(RaceScene raceScene, String title, String message, int state) {
    // This is an information dialog; its Okay button only closes it.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle(title).setMessage(message).setPositiveButton("Okay", (dialog, which) -> {
        }).show());
  }

  @Override public void showAccelerateRacePopup(RaceBox raceBox) {
    // Nothing is shown unless the race box's accelerate button is visible. Pro builds get a
    // confirmation that delegates to the shared handler; other builds get an upgrade dialog.
    if(raceBox.getAccelerateButton().isVisible()) {
      if(raceBox.getRaceModel().getGameModel().getGameActivity().isPro()) {
        androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
            .setTitle("Accelerate Race?")
            .setMessage("Are you sure you want to accelerate this race until it's conclusion?  You will not be able to change your strategy after this point.")
            .setPositiveButton("Yes", (dialog, which) -> {
              // Called straight from the dialog callback, so the shared handler runs on the
              // Android UI thread here, not on the libGDX thread.
              commonPlatformUtils.showAccelerateRacePopup(raceBox);
            })
            .setNegativeButton("No", null)
            .show());
      } else {
        androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
            .setTitle("Upgrade to Pro to accelerate races")
            .setMessage("You can only accelerate Races in Fastest Lap Racing Manager Pro.  Upgrade to Pro " +
                "for Unlimited Seasons, no adverts and many more features! Or carry on for free in Lite.")
            .setPositiveButton("Upgrade to Pro", (dialog, which) -> {
              raceBox.getRaceModel().getGameModel().getGameActivity().upgradeToPro();
            }).setNegativeButton("Stay with Lite", null).show());
      }
    }
  }

  @Override public void showChooseTeamColourPopup(GameActivity gameActivity, TeamOverview teamOverview, MaterialLabel teamColourLabel, TeamOverview.SelectColour[] colours) {
    // The adapter and the click handler share the colours array, so which indexes the entry the
    // player tapped. The initial selection of -1 means nothing starts checked.
    ArrayAdapter<TeamOverview.SelectColour> arrayAdapter = new ArrayAdapter<>(androidLauncher,
        R.layout.list_layout, colours);
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle("Choose Team Colour")
        .setSingleChoiceItems(arrayAdapter, -1,
            (dialog, which) -> androidLauncher.postRunnable(() -> Gdx.app.postRunnable(() -> {
              // mColor is parsed by libGDX Color.valueOf. setTeam is then called with the same
              // team so the overview redraws with the new colour and label.
              teamOverview.getCurrentTeam().setColor(Color.valueOf(colours[which].mColor));
              teamColourLabel.setValue(colours[which].mName);
              teamOverview.setTeam(teamOverview.getCurrentTeam());
            })))
        .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
          // Okay only dismisses the dialog; the colour was already applied when the item was
          // tapped.
          public void onClick(DialogInterface dialog, int whichButton) {
          }
        })
        .show());

  }

  @Override
  public void showCreateTeamNamePopup(GameActivity gameActivity, TeamOverview teamOverview, Nation[] mNations) {
    ArrayAdapter<Nation> arrayAdapter = new ArrayAdapter<>(androidLauncher,
        R.layout.list_layout, mNations);
    // Opens two dialogs. The nationality list is shown after the name entry, so it stacks on top:
    // the player answers nationality first and then sees the name dialog underneath.
    androidLauncher.runOnUiThread(() -> {
      EditText input = new EditText(androidLauncher);
      InputFilter[] filterArray = new InputFilter[1];
      // The length filter blocks typing past 12 characters, so the stated maximum is enforced at
      // input time rather than on submit.
      filterArray[0] = new InputFilter.LengthFilter(12);
      input.setFilters(filterArray);
      AlertDialog.Builder builder = new AlertDialog.Builder(androidLauncher);
      builder.setTitle("Choose Team Name");
      builder.setMessage("Max length 12 characters");

      // Set up the input
      builder.setView(input);

      // Set up the buttons
      builder.setPositiveButton("Okay", (dialog, which) -> androidLauncher.postRunnable(() -> Gdx.app.postRunnable(() -> {
        // The input is trimmed before checking and storing, so "  Red " is both compared and saved
        // as "Red".
        String string = input.getText().toString().trim();
        Team[] teams = teamOverview.getTeams();
        boolean nameExists = false;
        // Case-insensitive duplicate check against every team the overview returns: "red" collides
        // with an existing "Red".
        for (Team team : teams) {
          if (team.getName().toUpperCase().equals(string.toUpperCase())) {
            nameExists = true;
          }
        }
        if (nameExists) {
          // On a duplicate, the error popup is raised back on the UI thread and the current team's
          // name is left unchanged.
          androidLauncher.runOnUiThread(new Runnable() {
            public void run() {
              teamOverview.getMenuScene().showPopup("Team Name Error", "Team name already exists, choose another");
            }
          });
        } else {
          teamOverview.getCurrentTeam().setName(string);
          teamOverview.setTeam(teamOverview.getCurrentTeam());
        }
      })));
      builder.show();
      AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(androidLauncher);
      alertDialog2.setTitle("Choose Team Nationality")
          .setSingleChoiceItems(arrayAdapter, -1, (dialog, which) -> Gdx.app.postRunnable(() -> {
            // Nationality takes effect as soon as an entry is tapped. mNations backs the adapter,
            // so which selects the tapped nation.
            teamOverview.getCurrentTeam().setNation(mNations[which]);
            teamOverview.setTeam(teamOverview.getCurrentTeam());
          }))
          .setPositiveButton("Okay", (dialog, which) -> {
          }).show();
    });
  }

  @Override public void showEditTeamNamePopup(GameActivity gameActivity, TeamOverview teamOverview) {
    // Unlike the create flow, the new name is not set on the team object. It is recorded in a
    // CustomName and persisted. The input is pre-filled with the current name.
    androidLauncher.runOnUiThread(() -> {
      EditText input = new EditText(androidLauncher);
      Team currentTeam = teamOverview.getCurrentTeam();
      input.setText(currentTeam.getName());
      InputFilter[] filterArray = new InputFilter[1];
      filterArray[0] = new InputFilter.LengthFilter(12);
      input.setFilters(filterArray);
      AlertDialog.Builder builder = new AlertDialog.Builder(androidLauncher);
      builder.setTitle("Edit Team Name");
      builder.setMessage("Max length 12 characters");
      // Set up the input
      builder.setView(input);
      // Set up the buttons
      builder.setPositiveButton("Okay", (dialog, which) -> androidLauncher.postRunnable(() -> {
        String string = input.getText().toString().trim();
        // Team name exists
        Team[] teams = teamOverview.getTeams();
        boolean nameExists = false;
        for (Team team : teams) {
          // Every team is compared, including the one being edited. Submitting its current name
          // unchanged, or with only its case changed, is therefore reported as an existing name.
          if (team.getName().toUpperCase().equals(string.toUpperCase())) {
            nameExists = true;
          }
        }
        if (nameExists) {
          androidLauncher.runOnUiThread(() -> teamOverview.getMenuScene().showPopup("Team Name Error", "Team name already exists, choose another"));
        } else {
          boolean nonNull = string != null;
          // Trimming happens first, so input made only of spaces becomes empty and falls into the
          // minimum-length branch.
          boolean enoughCharacters = string.length() >= 1;
          if ((nonNull & enoughCharacters)) {
            // The record copies the whole current team — season year, original and current driver
            // names and short names, speed, cornering and primary colour — and replaces only the
            // team name with the new string.
            CustomNameUtils.add(new CustomName(teamOverview.getSeasonSet().getYear(), currentTeam.getOriginalName(), string,
                    currentTeam.getDriver(0).getOriginalName(), currentTeam.getDriver(1).getOriginalName(),
                    currentTeam.getDriver(0).getOriginalShortName(), currentTeam.getDriver(1).getOriginalShortName(),
                    currentTeam.getDriver(0).getName(), currentTeam.getDriver(1).getName(),
                    currentTeam.getDriver(0).getShortName(), currentTeam.getDriver(1).getShortName(),
                    currentTeam.getSpeed(), currentTeam.getCornering(), new BeelineColor(currentTeam.getPrimaryColor())),
                    gameActivity.getCustomNames().mCustomNames);
            // The record is added to the GameActivity's list before this save, so the save
            // includes it. The redraw and the saved notice follow.
            gameActivity.saveCustomNames();
            teamOverview.setTeam(currentTeam);
            teamOverview.getMenuScene().startNamesSaved();
          } else {
            teamOverview.getMenuScene().showPopup("Minimum 1 Character", "Length of Team names must be a minimum of 1");
          }
        }
      }));
      builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
      builder.show();
    });
  }

  @Override public void showCreateSpeedPopup(GameActivity gameActivity, TeamOverview teamOverview) {
    // In the creation flow the chosen value is set directly on the team, not stored as a
    // CustomName. TWENTY holds strings, so each entry must parse with Integer.valueOf.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle("Choose Speed")
        .setSingleChoiceItems(TeamOverview.TWENTY, -1,
            (dialog, which) -> androidLauncher.postRunnable(() -> Gdx.app.postRunnable(() -> {
              teamOverview.getCurrentTeam().setSpeed(Integer.valueOf(TeamOverview.TWENTY[which]));
              // Positions are recomputed before setTeam redraws, so the overview shows rankings
              // that reflect the new speed.
              teamOverview.refreshAllTeamPositionsForCreatedTeam();
              teamOverview.setTeam(teamOverview.getCurrentTeam());
            })))
        .setPositiveButton("Okay", (dialog, which) -> {
        }).show());
  }

  @Override public void showCreateCorneringPopup(GameActivity gameActivity, TeamOverview teamOverview) {
    // Mirrors the speed picker, but sets cornering on the created team.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle("Choose Cornering")
        .setSingleChoiceItems(TeamOverview.TWENTY, -1,
            (dialog, which) -> androidLauncher.postRunnable(() -> Gdx.app.postRunnable(() -> {
              teamOverview.getCurrentTeam().setCornering(Integer.valueOf(TeamOverview.TWENTY[which]));
              teamOverview.refreshAllTeamPositionsForCreatedTeam();
              teamOverview.setTeam(teamOverview.getCurrentTeam());
            })))
        .setPositiveButton("Okay", (dialog, which) -> {
        }).show());
  }

  @Override public void showEditSpeedPopup(GameActivity gameActivity, TeamOverview teamOverview) {
    // In the edit flow the tapped value goes into a new CustomName that copies the current team
    // with only speed replaced. The record is then saved and positions for the current teams are
    // refreshed. No setter on the team is called here.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle("Choose Speed")
        .setSingleChoiceItems(TeamOverview.TWENTY, -1, (dialog, which) -> androidLauncher.postRunnable(() -> {
          Team currentTeam = teamOverview.getCurrentTeam();
          CustomNameUtils.add(new CustomName(teamOverview.getSeasonSet().getYear(), currentTeam.getOriginalName(),
                  currentTeam.getName(),
                  currentTeam.getDriver(0).getOriginalName(), currentTeam.getDriver(1).getOriginalName(),
                  currentTeam.getDriver(0).getOriginalShortName(), currentTeam.getDriver(1).getOriginalShortName(),
                  currentTeam.getDriver(0).getName(), currentTeam.getDriver(1).getName(),
                  currentTeam.getDriver(0).getShortName(), currentTeam.getDriver(1).getShortName(),
                  Integer.valueOf(TeamOverview.TWENTY[which]), currentTeam.getCornering(), new BeelineColor(currentTeam.getPrimaryColor())),
                  gameActivity.getCustomNames().mCustomNames);
          gameActivity.saveCustomNames();
          teamOverview.setTeam(currentTeam);
          teamOverview.refreshAllTeamPositionsForCurrentTeams();
          teamOverview.setTeam(teamOverview.getCurrentTeam());
          teamOverview.getMenuScene().startNamesSaved();
        })).setPositiveButton("Okay", (dialog, which) -> {
        }).show());
  }

  @Override public void showEditCorneringPopup(GameActivity gameActivity, TeamOverview teamOverview) {
    // Mirror of the speed editor, with cornering as the replaced field and speed taken from the
    // current team.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle("Choose Cornering")
        .setSingleChoiceItems(TeamOverview.TWENTY, -1, (dialog, which) -> androidLauncher.postRunnable(() -> {
          Team currentTeam = teamOverview.getCurrentTeam();
          CustomNameUtils.add(new CustomName(teamOverview.getSeasonSet().getYear(), currentTeam.getOriginalName(),
                  currentTeam.getName(),
                  currentTeam.getDriver(0).getOriginalName(), currentTeam.getDriver(1).getOriginalName(),
                  currentTeam.getDriver(0).getOriginalShortName(), currentTeam.getDriver(1).getOriginalShortName(),
                  currentTeam.getDriver(0).getName(), currentTeam.getDriver(1).getName(),
                  currentTeam.getDriver(0).getShortName(), currentTeam.getDriver(1).getShortName(),
                  currentTeam.getSpeed(), Integer.valueOf(TeamOverview.TWENTY[which]), new BeelineColor(currentTeam.getPrimaryColor())),
                  gameActivity.getCustomNames().mCustomNames);
          gameActivity.saveCustomNames();
          teamOverview.setTeam(currentTeam);
          teamOverview.refreshAllTeamPositionsForCurrentTeams();
          teamOverview.setTeam(teamOverview.getCurrentTeam());
          teamOverview.getMenuScene().startNamesSaved();
        })).setPositiveButton("Okay", (dialog, which) -> {
        }).show());
  }

  @Override public void showClearCustomNamesPopup(GameActivity gameActivity, TeamOverview teamOverview) {
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle("Are you sure you want to clear all edited fields on all teams on all Seasons?")
        .setMessage(
            "This will clear all your edited fields from all seasons and reset them to default, but will not affect games currently in progress")
        .setPositiveButton("Yes", (dialog, which) -> Gdx.app.postRunnable(() -> {
          gameActivity.resetCustomNames();
          teamOverview.refreshAllTeamsCustomData();
          teamOverview.refreshAllTeamPositionsForCurrentTeams();
          teamOverview.setTeam(teamOverview.getCurrentTeam());
        }))
        .setNegativeButton("No", null)
        .show());
  }

  @Override public void showCreateDriverNamePopup(GameActivity gameActivity, DriverOverview driverOverview, ArrayList<Integer> driverNumbers, Nation[] mNations) {
    // Opens three dialogs in sequence: name, number, then nationality. Each later one stacks on
    // top, so the player meets nationality first. Names are capped at 10 characters by the filter.
    androidLauncher.runOnUiThread(() -> {
      ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<>(androidLauncher,
          R.layout.list_layout, driverNumbers);
      ArrayAdapter<Nation> arrayAdapter2 = new ArrayAdapter<>(androidLauncher,
          R.layout.list_layout, mNations);
      final EditText input = new EditText(androidLauncher);
      InputFilter[] filterArray = new InputFilter[1];
      filterArray[0] = new InputFilter.LengthFilter(10);
      input.setFilters(filterArray);
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(androidLauncher);
      alertDialog.setTitle("Choose Driver Name");
      // Set up the input
      alertDialog.setView(input);
      // Set up the buttons
      alertDialog.setPositiveButton("Okay", (dialog, which) -> androidLauncher.postRunnable(() -> {
        MenuScene menuScene = driverOverview.getMenuScene();
        String string = input.getText().toString();
        boolean nonNull = string != null;
        // The three-character minimum guarantees that substring(0, 3) below has enough characters.
        // For example, "Smith" gives the short name "SMI".
        boolean enoughCharacters = string.length() >= 3;
        if ((nonNull & enoughCharacters)) {
          // The comparison is exact, so "Smith" and "smith" count as different names for the two
          // drivers.
          if (!driverOverview.getOtherDriver().getName().equals(string)) {
            // Validation runs after the launcher hop, while the model change itself goes to the
            // libGDX thread. Rejections are shown through the menu scene.
            Gdx.app.postRunnable(() -> {
              driverOverview.getCurrentDriver().setName(string);
              driverOverview.getCurrentDriver().setShortName(string.substring(0, 3).toUpperCase());
              driverOverview.getTeamOverview().setTeam(driverOverview.getTeamOverview().getCurrentTeam());
            });
          } else {
            menuScene.showPopup("Driver Name Error", "Driver names must be different");
          }
        } else {
          menuScene.showPopup("Minimum 3 Characters", "Length of Driver names must be a minimum of 3");
        }
      }));
      alertDialog.show();
      AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(androidLauncher);
      alertDialog2.setTitle("Choose Driver Number")
          .setSingleChoiceItems(arrayAdapter, -1, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
              androidLauncher.postRunnable(() -> {
                // driverNumbers backs the adapter, so which indexes the tapped number. A number
                // the other driver already holds, such as picking 7 when the teammate is 7, is
                // rejected with a native dialog on the UI thread.
                int number = Integer.valueOf(driverNumbers.get(which));
                if (driverOverview.getOtherDriver().getNumber() != number) {
                  Gdx.app.postRunnable(() -> {
                    driverOverview.getCurrentDriver().setNumber(number);
                    driverOverview.getTeamOverview().setTeam(driverOverview.getTeamOverview().getCurrentTeam());
                  });
                } else {
                  androidLauncher.runOnUiThread(() -> new AlertDialog
                      .Builder(androidLauncher)
                      .setTitle("Driver Numbers Error")
                      .setMessage("Driver numbers must be different")
                      .setPositiveButton("Okay", (dialog1, which2) -> {
                      })
                      .show());
                }
              });
            }
          })
          .setPositiveButton("Okay", (dialog, which) -> {
          })
          .show();
      AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(androidLauncher);
      alertDialog3.setTitle("Choose Nationality")
          .setSingleChoiceItems(arrayAdapter2, -1, (dialog, which) -> Gdx.app.postRunnable(() -> {
            // Nationality applies on tap, and setDriver refreshes the driver view rather than the
            // whole team.
            driverOverview.getCurrentDriver().setNation(mNations[which]);
            driverOverview.setDriver(driverOverview.getCurrentDriver());
          }))
          .setPositiveButton("Okay", (dialog, which) -> {
          }).show();
    });
  }

  @Override public void showEditDriverNamePopup(GameActivity gameActivity, DriverOverview driverOverview, int index) {
    // index is 0 or 1 and selects which of the team's two drivers the new name replaces; the
    // ternaries below keep the other driver's current name. Once a valid name is saved, a second
    // dialog asks for the three-letter short name.
    androidLauncher.runOnUiThread(() -> {
      final EditText input = new EditText(androidLauncher);
      input.setText(driverOverview.getCurrentDriver().getName());
      InputFilter[] filterArray = new InputFilter[1];
      filterArray[0] = new InputFilter.LengthFilter(10);
      input.setFilters(filterArray);
      AlertDialog.Builder builder = new AlertDialog.Builder(androidLauncher);
      builder.setTitle("Edit Driver Name");
      // Set up the input
      builder.setView(input);
      // Set up the buttons
      builder.setPositiveButton("Okay", (dialog, which) -> androidLauncher.postRunnable(() -> {
        MenuScene menuScene = driverOverview.getMenuScene();
        String string = input.getText().toString();
        boolean nonNull = string != null;
        // The name must be at least 3 characters, with at most 10 from the filter. A name equal to
        // the other driver's is rejected before anything is saved.
        boolean enoughCharacters = string.length() >= 3;
        if ((nonNull & enoughCharacters)) {
          if (!driverOverview.getOtherDriver().getName().equals(string)) {
            Team currentTeam = driverOverview.getTeamOverview().getCurrentTeam();
            CustomNameUtils.add(new CustomName(driverOverview.getTeamOverview().getSeasonSet().getYear(), currentTeam.getOriginalName(),
                    currentTeam.getName(),
                    currentTeam.getDriver(0).getOriginalName(), currentTeam.getDriver(1).getOriginalName(),
                    currentTeam.getDriver(0).getOriginalShortName(), currentTeam.getDriver(1).getOriginalShortName(),
                    (index == 0 ? string : currentTeam.getDriver(0).getName()), (index == 1 ? string : currentTeam.getDriver(1).getName()),
                    currentTeam.getDriver(0).getShortName(), currentTeam.getDriver(1).getShortName(),
                    currentTeam.getSpeed(), currentTeam.getCornering(), new BeelineColor(currentTeam.getPrimaryColor())),
                    gameActivity.getCustomNames().mCustomNames);
            gameActivity.saveCustomNames();
            driverOverview.getTeamOverview().setTeam(currentTeam);
            menuScene.startNamesSaved();
            // The short-name dialog opens only after the long name has been saved. It captures
            // currentTeam from the outer step, so both records are built from the same team
            // object.
            androidLauncher.runOnUiThread(() -> {
              final EditText input2 = new EditText(androidLauncher);
              input2.setText(driverOverview.getCurrentDriver().getShortName());
              InputFilter[] filterArray222 = new InputFilter[1];
              // The filter caps input at 3 characters, and the check below requires exactly 3. So
              // "AB" is rejected, while "abc" is accepted as "ABC".
              filterArray222[0] = new InputFilter.LengthFilter(3);
              input2.setFilters(filterArray222);
              AlertDialog.Builder builder22 = new AlertDialog.Builder(androidLauncher);
              builder22.setTitle("Edit Driver Short Name (3 Characters)");
              // Set up the input
              builder22.setView(input2);
              // Set up the buttons
              builder22.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  androidLauncher.postRunnable(() -> {
                    MenuScene menuScene2 = driverOverview.getMenuScene();
                    String shortName = input2.getText().toString();
                    // Upper-casing happens before both checks, so "ham" and an existing "HAM"
                    // count as the same short name.
                    shortName = (shortName != null) ? shortName.toUpperCase() : null;
                    boolean nonNull = shortName != null;
                    boolean enoughCharacters = shortName.length() == 3;
                    if ((nonNull & enoughCharacters)) {
                      if (!driverOverview.getOtherDriver().getShortName().equals(shortName)) {
                        // This record takes the drivers' names as they currently read and
                        // substitutes only the short name at index.
                        CustomName name = new CustomName(driverOverview.getTeamOverview().getSeasonSet().getYear(), currentTeam.getOriginalName(),
                                currentTeam.getName(),
                                currentTeam.getDriver(0).getOriginalName(), currentTeam.getDriver(1).getOriginalName(),
                                currentTeam.getDriver(0).getOriginalShortName(), currentTeam.getDriver(1).getOriginalShortName(),
                                currentTeam.getDriver(0).getName(), currentTeam.getDriver(1).getName(),
                                (index == 0 ? shortName : currentTeam.getDriver(0).getShortName()), (index == 1 ? shortName : currentTeam.getDriver(1).getShortName()),
                                currentTeam.getSpeed(), currentTeam.getCornering(), new BeelineColor(currentTeam.getPrimaryColor()));
                        CustomNameUtils.add(name, gameActivity.getCustomNames().mCustomNames);
                        gameActivity.saveCustomNames();
                        driverOverview.getTeamOverview().setTeam(currentTeam);
                        menuScene2.startNamesSaved();
                      } else {
                        menuScene2.showPopup("Driver Name Error", "Driver short names must be different");
                      }
                    } else {
                      menuScene2.showPopup("3 Characters", "Length of Driver short names must be 3");
                    }
                  });
                }
              });
              builder22.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  dialog.cancel();
                }
              });
              builder22.show();
            });
          } else {
            menuScene.showPopup("Driver Name Error", "Driver names must be different");
          }
        } else {
          menuScene.showPopup("Minimum 3 Characters", "Length of Driver names must be a minimum of 3");
        }
      }));
      builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
      builder.show();
    });
  }

  @Override public void showCreateDriverAgePopup(GameActivity gameActivity, DriverOverview driverOverview, String[] abilityStars) {
    // In the creation flow, the tapped AGES string is parsed and set on the driver's age model.
    // Positions for the created team are then recomputed before the redraw.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle("Choose Driver Age")
        .setSingleChoiceItems(DriverOverview.AGES, -1,
            (dialog, which) -> androidLauncher.postRunnable(() -> Gdx.app.postRunnable(() -> {
              driverOverview.getCurrentDriver().getDriverAgeModel().setAge(Integer.valueOf(DriverOverview.AGES[which]));
              driverOverview.getTeamOverview().refreshAllTeamPositionsForCreatedTeam();
              driverOverview.getTeamOverview().setTeam(driverOverview.getTeamOverview().getCurrentTeam());
            })))
        .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
          // Okay only dismisses the dialog; the age was already applied on tap.
          public void onClick(DialogInterface dialog, int whichButton) {
          }
        })
        .show());
  }

  @Override public void showCreateDriverAbilityPopup(GameActivity gameActivity, DriverOverview driverOverview, MaterialLabel label, DriverOverview.SelectAbility[] mAbilitys) {
    androidLauncher.runOnUiThread(() -> {
      ArrayAdapter<DriverOverview.SelectAbility> arrayAdapter = new ArrayAdapter<>(androidLauncher,
          R.layout.list_layout, mAbilitys);
      AlertDialog.Builder builder = new AlertDialog.Builder(androidLauncher);
      builder.setTitle("Choose Driver Ability")
          .setSingleChoiceItems(arrayAdapter, -1,
              (dialog, which) -> androidLauncher.postRunnable(() -> Gdx.app.postRunnable(() -> {
                // pace subtracts a random amount from the base value. Math.random() lies in [0,
                // 1), so with mValue 80 and mRandom 5 the rounded deduction is 0 to 5 and pace
                // falls between 75 and 80. Each tap rolls again.
                int pace = Math.round(mAbilitys[which].mValue - Math.round(Math.random() * mAbilitys[which].mRandom));
                Log.i("Ability", mAbilitys[which].mName + " " + pace);
                // The label shows the ability's name, not the rolled pace; the rolled number
                // appears only in the log.
                label.setValue(mAbilitys[which].mName);
                driverOverview.getCurrentDriver().getDriverAgeModel().setCreateDriverAbility(pace);
                driverOverview.getTeamOverview().refreshAllTeamPositionsForCreatedTeam();
                driverOverview.getTeamOverview().setTeam(driverOverview.getTeamOverview().getCurrentTeam());
              })))
          .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
          })
          .show();
    });
  }

  @Override public void showCreateDriverTraitsPopup(GameActivity gameActivity, DriverOverview driverOverview) {
    // Item labels come from DriverTrait.toString() in enum order, so index i in checked always
    // corresponds to driverTraits[i].
    DriverTrait[] driverTraits = DriverTrait.values();
    CharSequence[] items = new CharSequence[driverTraits.length];
    boolean[] checked = new boolean[driverTraits.length];
    for (int i = 0; i < driverTraits.length; i++) {
      items[i] = driverTraits[i].toString();
    }
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle("Choose Driver Traits (Max 3)")
        .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int indexSelected,
                              boolean isChecked) {
          }
        })
        .setPositiveButton("Okay", (dialog, which) -> androidLauncher.postRunnable(() -> Gdx.app.postRunnable(() -> {
          ArrayList<DriverTrait> traits = new ArrayList<>();
          boolean infoPopup = false;
          // Walks the traits in list order and keeps the first three ticked. For example, ticks at
          // 0, 2, 4 and 5 keep 0, 2 and 4, untick 5 and raise the notice. With nothing ticked, the
          // driver gets an empty list.
          for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
              if (traits.size() < 3) {
                traits.add(driverTraits[i]);
              } else {
                checked[i] = false;
                infoPopup = true;
              }
            }
          }
          driverOverview.getCurrentDriver().setTraits(traits);
          driverOverview.setDriver(driverOverview.getCurrentDriver());
          // The notice is shown after the traits are applied, so the driver view already reflects
          // the trimmed set.
          if (infoPopup) {
            driverOverview.getMenuScene().showPopup("Maximum of 3 Traits Allowed", "The first 3 Traits selected have been applied");
          }
        })))
        .show());
  }

  @Override public void showMenuScenePopup(GameActivity gameActivity, String header, String body) {
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setTitle(header)
        .setMessage(body)
        .setPositiveButton("Okay", (dialog, which) -> {
        }).show());
  }

  @Override public void showDeleteGamePopup(GameActivity gameActivity, GameSlotButton gameSlotButton) {
    // Yes calls the shared delete handler directly from the dialog callback; No only dismisses.
    androidLauncher.runOnUiThread(() -> new AlertDialog.Builder(androidLauncher)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle("Are you sure you want to delete this game?")
        .setPositiveButton("Yes", (dialog, which) -> commonPlatformUtils.showDeleteGamePopup(gameActivity, gameSlotButton))
        .setNegativeButton("No", null)
        .show());
  }

  @Override public boolean isSignedIn() {
    // Signed-in here means a last signed-in account is cached for this app. The submit helpers
    // check this before contacting the service.
    return GoogleSignIn.getLastSignedInAccount(androidLauncher) != null;
  }

  @Override public void submitAchievementExceptional() {
    // Each achievement method passes a string resource holding the achievement id;
    // submitAchievement resolves it with getString.
    submitAchievement(R.string.achievement_exceptional);
  }

  @Override public void submitAchievementTaxi() {
    submitAchievement(R.string.achievement_taxi);
  }

  @Override public void submitIncrementalScoreMostPoints(int points) {
    // Incremental leaderboards add the points to the player's stored all-time total instead of
    // submitting them as a new score.
    submitIncrementScore(R.string.leaderboard_most_points_won__all_time, points);
  }

  @Override public void signin() {
    // Requests the lite Games scope on top of the default sign-in and stores the client for
    // signout(). It launches the interactive sign-in screen every time it is called, whether or
    // not an account is already signed in.
    GoogleSignInOptions signInOptions =
            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestScopes(Games.SCOPE_GAMES_LITE)
                    .build();
    googleSignInClient = GoogleSignIn.getClient(androidLauncher, signInOptions);
    Intent intent = googleSignInClient.getSignInIntent();
    androidLauncher.startActivityForResult(intent, RC_SIGN_IN);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Only sign-in results are handled. A successful result needs no action, because later calls
    // read the last signed-in account.
    if (requestCode == RC_SIGN_IN) {
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
      if (!result.isSuccess()) {
        String message = result.getStatus().getStatusMessage();
        // Falls back to a generic text when the status carries no message, so the dialog is never
        // blank.
        if (message == null || message.isEmpty()) {
          message = "Google Play signin error";
        }
        // Activity results are delivered on the UI thread, so this dialog can be shown directly
        // without runOnUiThread.
        new AlertDialog.Builder(androidLauncher).setMessage(message)
                .setNeutralButton(android.R.string.ok, null).show();
      }
    }
  }

  @Override public void signout() {
    googleSignInClient.signOut();
  }

  @Override
  public void showLeaderboards() {
    // Fetches the system leaderboard screen for the last signed-in account. The intent arrives
    // asynchronously and is launched only on success.
    Games.getLeaderboardsClient(androidLauncher,
                    GoogleSignIn.getLastSignedInAccount(androidLauncher))
            .getAllLeaderboardsIntent()
            .addOnSuccessListener(intent -> androidLauncher.startActivityForResult(intent,
                    RC_LEADERBOARD_UI));
  }
  
  @Override
  public void showAchievements() {
    // Same as showLeaderboards, but for the achievements screen and its own request code.
    Games.getAchievementsClient(androidLauncher,
                    GoogleSignIn.getLastSignedInAccount(androidLauncher))
            .getAchievementsIntent()
            .addOnSuccessListener(intent -> androidLauncher.startActivityForResult(intent,
                    REQUEST_ACHIEVEMENTS));
  }
  @Override public void submitAchievementWinner() {
    submitAchievement(R.string.achievement_winner);
  }

  @Override public void submitAchievementOneTwo() {
    submitAchievement(R.string.achievement_onetwo);
  }

  @Override public void submitAchievementDriversChamp() {
    submitAchievement(R.string.achievement_drivers_champion);
  }

  @Override public void submitAchievementConstructChamp() {
    submitAchievement(R.string.achievement_constructors_champion);
  }

  @Override public void submitAchievementOverachiever() {
    submitAchievement(R.string.achievement_overachiever);
  }

  @Override public void submitAchievementProdigy() {
    submitAchievement(R.string.achievement_prodigy);
  }

  @Override public void submitAchievementFirstTime() {
    submitAchievement(R.string.achievement_first_time_for_everything);
  }

  @Override public void submitAchievementTalentless() {
    submitAchievement(R.string.achievement_talentless_winner);
  }

  @Override public void submitAchievementUltraMarathon() {
    submitAchievement(R.string.achievement_ultra_marathon);
  }

  @Override public void submitAchievementMarathon() {
    submitAchievement(R.string.achievement_marathon);
  }

  @Override public void submitAchievementBabySteps() {
    submitAchievement(R.string.achievement_baby_steps);
  }

  @Override public void submitScoreBestCar(long score) {
    // Best-car and single-season scores are submitted as given, without reading the player's
    // previous score.
    submitScore(R.string.leaderboard_best_car, score);
  }

  @Override public void submitIncrementalScoreMostDriversChamps(int points) {
    submitIncrementScore(R.string.leaderboard_most_drivers_championships, points);
  }

  @Override public void submitScoreMostPointsSeason(int points) {
    submitScore(R.string.leaderboard_most_points_won__single_season, points);
  }

  @Override public void submitIncrementalScoreConstructChamps(int points) {
    submitIncrementScore(R.string.leaderboard_most_constructors_championships, points);
  }

  @Override
  public void submitAchievementOneTeamMan() {
    submitAchievement(R.string.achievement_one_team_man);
  }

  @Override public void openFacebookLink(String identifier, String page) {
    Intent facebookIntent;
    try {
      // getPackageInfo throws when the Facebook app is not installed, which selects the browser
      // URL built from page. Otherwise the app opens the page by identifier.
      androidLauncher.getPackageManager().getPackageInfo("com.facebook.katana", 0);
      facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + identifier));
    } catch (Exception e) {
      facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + page));
    }
    androidLauncher.startActivity(facebookIntent);
  }

  @Override public void openLink(String link) {
    Intent facebookIntent;
    // Opens any URI with ACTION_VIEW. startActivity throws if no installed app can handle the
    // link.
    facebookIntent = new Intent(Intent.ACTION_VIEW);
    facebookIntent.setData(Uri.parse(link));

    androidLauncher.startActivity(facebookIntent);
  }

  @Override
  public boolean isPro() {
    // Pro status is derived from the package name: any package name containing "lite" counts as
    // the free build, and every other name counts as Pro.
    return !androidLauncher.getPackageName().contains("lite");
  }

  @Override
  public void upgradeToPro() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // Opens the store listing for the Pro package through the market URI scheme.
    intent.setData(Uri.parse("market://details?id=" + "com.quavolia.flrm2.pro"));
    androidLauncher.startActivity(intent);
  }

  @Override public void logScreen(String name) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(androidLauncher);
    // The same name is passed as both the screen name and the screen class override.
    firebaseAnalytics.setCurrentScreen(androidLauncher, name, name);
  }
  @Override public void logEvent(String id, String name, String contentType) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(androidLauncher);
    Bundle bundle = new Bundle();
    // Logs an event called name with an empty parameter Bundle.
    firebaseAnalytics.logEvent(name, bundle);
  }

  private void submitScore(int resId, long score) {
    // Sends nothing when no account is signed in. Otherwise the score goes to the leaderboard
    // whose id is stored in the string resource.
    if (isSignedIn()) {
      Games.getLeaderboardsClient(androidLauncher,
                      GoogleSignIn.getLastSignedInAccount(androidLauncher))
              .submitScore(androidLauncher.getString(resId), score);
    }
  }

  private void submitAchievement(int resId) {
    // Unlocking requires a signed-in account; the achievement id is read from the string resource.
    if (isSignedIn()) {
      Games.getAchievementsClient(androidLauncher,
                      GoogleSignIn.getLastSignedInAccount(androidLauncher))
              .unlock(androidLauncher.getString(resId));
    }
  }

  private void submitIncrementScore(int resId, int points) {
    // Works as read-then-write: for example, a stored 120 plus 25 points submits 145. With no
    // stored score the total starts from 0, and if the load fails nothing is submitted. The
    // success listener is tied to the launcher activity.
    if (isSignedIn()) {
      LeaderboardsClient client = Games.getLeaderboardsClient(androidLauncher, GoogleSignIn.getLastSignedInAccount(androidLauncher));
      // load the player's current all-time score so the new points are added to it
      client.loadCurrentPlayerLeaderboardScore(androidLauncher.getString(resId),
              LeaderboardVariant.TIME_SPAN_ALL_TIME,
              LeaderboardVariant.COLLECTION_PUBLIC).addOnSuccessListener(androidLauncher, new OnSuccessListener<AnnotatedData<LeaderboardScore>>() {
        @Override
        public void onSuccess(AnnotatedData<LeaderboardScore> leaderboardScoreAnnotatedData) {
          long score = 0;
          if (null!= leaderboardScoreAnnotatedData&& leaderboardScoreAnnotatedData.get()!=null){
            score = leaderboardScoreAnnotatedData.get().getRawScore();
          }
          // the leaderboard api has no increment, so submit the summed score
          client.submitScore(androidLauncher.getString(resId), score + points);
        }
      }).addOnFailureListener(e -> {

      });
    }
  }
}
