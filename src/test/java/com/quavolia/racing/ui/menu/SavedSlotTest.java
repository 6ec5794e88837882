/*
 * Checks what the main menu does with saved careers and the platform. It starts a career in a
 * slot, goes back to the menu, then reloads or deletes that slot. It also keeps custom team names
 * across restarts and passes the sign-in, leaderboard and achievement buttons to the platform.
 * Tests start and stop the headless game with the inherited helpers and read state back through
 * call.
 */
package com.quavolia.racing.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.quavolia.racing.GameTestSupport;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.CustomName;
import com.quavolia.racing.objects.CustomNames;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.overview.TeamOverview;
import com.quavolia.racing.util.CommonPlatformUtils;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/**
 * What the menu does with saves, custom names and the platform's sign-in: load, delete, back to the
 * menu, names.dat, and the sign-in, leaderboards and achievements buttons.
 */
public class SavedSlotTest extends GameTestSupport {

	/**
	 * Taps the slot, then Start Game, with whatever team and settings the menu shows by default,
	 * and returns the model that results.
	 */
	private GameModel startCareerInSlot(int slot) {
		run(() -> {
			tap(find(GameSlotButton.class, b -> b.getSlot() == slot));
			tapText("Start Game");
		});
		return call(() -> ga.getGameModel());
	}

	@Test
	public void backGoesToTheMenuWhereTheSavedSlotShowsItsSummaryAndLoadsIt() {
		start();
		GameModel started = startCareerInSlot(1);
		String team = started.getUserTeam().getName();
		run(() -> {
			// Under the default test platform, back returns to the menu within this same run, as
			// the next assertion requires.
			ga.getGameScreen().onBack();
			assertTrue(ga.getScene() instanceof MenuScene);
			GameSlotButton slot = find(GameSlotButton.class, b -> b.getSlot() == 1);
			String summary = slot.getLabelText().getText().toString();
			// The summary names the team and the race to come, 1 of 23 for a fresh default career.
			assertTrue(summary, summary.contains(team) && summary.contains("Race 1 of 23"));
			tap(slot);
		});
		GameModel loaded = call(() -> {
			assertTrue(ga.getScene() instanceof HomeScene);
			return ga.getGameModel();
		});
		// A different object with the same team and slot shows the career was read back from the
		// slot's save.
		assertNotSame(started, loaded);
		assertEquals(team, loaded.getUserTeam().getName());
		assertEquals(1, loaded.getSlot());
	}

	@Test
	public void theDeleteControlEmptiesTheSlot() {
		start();
		startCareerInSlot(3);
		run(() -> {
			ga.getGameScreen().onBack();
			GameSlotButton slot = find(GameSlotButton.class, b -> b.getSlot() == 3);
			// The delete control is the sprite whose parent is the slot button. The file is gone
			// and the label reset within the same run.
			tap(find(Sprite.class, s -> s.getParent() == slot));
			assertFalse(Gdx.files.local("saves/3").exists());
			assertEquals("Slot 3\n\nNew Game", slot.getLabelText().getText().toString());
		});
	}

	@Test
	public void savedCustomNamesNameTheTeamsOfANewCareerUntilReset() throws Exception {
		start();
		Team first = call(() -> {
			tap(find(GameSlotButton.class, b -> b.getSlot() == 1));
			return find(TeamOverview.class).getCurrentTeam();
		});
		run(() -> {
			// The entry keeps the team's original speed and cornering, so only names differ.
			// saveCustomNames writes it to names.dat.
			ga.getCustomNames().mCustomNames.add(new CustomName(2021, first.getOriginalName(), "Renamed Racing", "A", "B", "AAA", "BBB",
					"First Driver", "Second Driver", "FIR", "SEC", first.getOriginalSpeed(), first.getOriginalCornering(), null));
			ga.saveCustomNames();
		});
		// Stopping and starting again makes the next career take its names from the saved file.
		stop();

		start();
		GameModel gm = startCareerInSlot(1);
		assertEquals("Renamed Racing", gm.getUserTeam().getName());
		assertEquals("First Driver", gm.getUserTeam().getDriver(0).getName());

		// The reset must persist too: after another restart the loaded list is empty.
		run(() -> ga.resetCustomNames());
		stop();
		start();
		assertTrue(call(() -> ga.getCustomNames().mCustomNames.isEmpty()));
	}

	@Test
	public void anUnreadableNamesFileGivesNoNames() {
		// A names.dat holding arbitrary text must load as an empty list rather than keep the game
		// from starting.
		new FileHandle("saves/names.dat").writeString("not a names file", false);
		start();
		CustomNames names = call(() -> ga.getCustomNames());
		assertTrue(names.mCustomNames.isEmpty());
	}

	@Test
	public void theSignInLeaderboardsAndAchievementsButtonsCallThePlatform() {
		List<String> calls = new ArrayList<>();
		start(new CommonPlatformUtils() {
			// signedIn backs isSignedIn, so the menu's toggle sees the effect of each call.
			private boolean signedIn;

			@Override
			public void signin() {
				calls.add("signin");
				signedIn = true;
			}

			@Override
			public void signout() {
				calls.add("signout");
				signedIn = false;
			}

			@Override
			public boolean isSignedIn() {
				return signedIn;
			}

			@Override
			public void showLeaderboards() {
				calls.add("leaderboards");
			}

			@Override
			public void showAchievements() {
				calls.add("achievements");
			}
		});
		run(() -> {
			// Sign in and sign out share one place, so the same tap toggles between them.
			Sprite signin = find(Sprite.class, s -> s.getParent() instanceof GameSlotTab && s.getX() == 135);
			tap(signin);
			assertFalse(signin.isVisible());
			// With the sign-in sprite hidden, the sprite found at the same x is the sign-out one.
			// Tapping it brings the sign-in sprite back.
			tap(find(Sprite.class, s -> s.getParent() instanceof GameSlotTab && s.getX() == 135));
			assertTrue(signin.isVisible());
			tap(find(Sprite.class, s -> s.getParent() instanceof GameSlotTab && s.getX() == 305));
			tap(find(Sprite.class, s -> s.getParent() instanceof GameSlotTab && s.getX() == 475));
		});
		// The platform calls must arrive in tap order.
		assertEquals(List.of("signin", "signout", "leaderboards", "achievements"), calls);
	}
}
