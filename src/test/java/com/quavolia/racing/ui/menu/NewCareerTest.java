/*
 * Walks the main menu's new-career flow in a headless game and checks the model and save that come
 * out. It covers a slot, a team and a shortened race count, then starting the career. It also
 * checks two refusals. Lite offers Start Game only for the default season. A Pro created team with
 * unfilled fields stays on the menu with a popup and writes no save.
 */
package com.quavolia.racing.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.core.ui.Selector;
import com.quavolia.racing.GameTestSupport;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.ui.home.Arrow;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.UpgradeEmpty;
import com.quavolia.racing.ui.home.overview.TeamOverview;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.CommonPlatformUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Starting a career from the menu: slot, season, length and team, and the rules of the Lite game
 * and of a created team.
 */
public class NewCareerTest extends GameTestSupport {

	@Test
	public void anEmptySlotStartsTheChosenTeamForTheChosenLengthAndSavesIt() {
		start();
		String team = call(() -> {
			assertTrue(ga.getScene() instanceof MenuScene);
			// Slot 2 is used, so the save file checked at the end is saves/2.
			tap(find(GameSlotButton.class, b -> b.getSlot() == 2));
			tapText("Next Team");
			// The left arrow of the length selector steps down from the full calendar.
			Selector length = find(Selector.class, s -> s.getValue() instanceof Integer);
			tap(find(Arrow.class, a -> a.getParent() == length));
			return find(TeamOverview.class).getCurrentTeam().getName();
		});
		run(() -> tapText("Start Game"));
		GameModel gm = call(() -> {
			assertTrue(ga.getScene() instanceof HomeScene);
			return ga.getGameModel();
		});
		assertEquals(2, gm.getSlot());
		assertEquals(SeasonSet.Season2021, gm.getSeasonSet());
		assertEquals(22, gm.getRaces().length);
		assertEquals(team, gm.getUserTeam().getName());
		// The Lite game gives every driver a one-year contract.
		for (Driver driver : gm.getDrivers()) {
			assertEquals(1, driver.getContractLength());
		}
		assertTrue(Gdx.files.local("saves/2").exists());
	}

	@Test
	public void theLiteGameStartsOnlyInTheDefaultSeason() {
		start();
		run(() -> {
			tap(find(GameSlotButton.class, b -> b.getSlot() == 1));
			// Season2021 is last, so the right arrow wraps to the first season, 1993.
			Selector season = find(Selector.class, s -> s.getValue() instanceof SeasonSet);
			List<Arrow> arrows = new ArrayList<>();
			for (Actor a : season.getChildren()) {
				if (a instanceof Arrow) {
					arrows.add((Arrow) a);
				}
			}
			tap(arrows.get(1));
			assertEquals(SeasonSet.Season1993, season.getValue());
			// Picking a non-default season in Lite swaps Start Game for the upgrade placeholder.
			assertNotNull(find(UpgradeEmpty.class));
			assertNull(find(Label.class, l -> l.getText().toString().equals("Start Game")));
		});
	}

	@Test
	public void anUnfinishedCreatedTeamDoesNotStart() {
		List<String> popups = new ArrayList<>();
		// An anonymous platform that reports Pro, so Create Team is offered, and records each menu
		// popup's title instead of showing it.
		start(new CommonPlatformUtils() {
			@Override
			public boolean isPro() {
				return true;
			}

			@Override
			public void showMenuScenePopup(GameActivity activity, String title, String body) {
				popups.add(title);
			}
		});
		run(() -> {
			tap(find(GameSlotButton.class, b -> b.getSlot() == 1));
			tapText("Create Team");
			tapText("Start Game");
			assertTrue(ga.getScene() instanceof MenuScene);
		});
		// Exactly one popup and no saves/1: the scene stayed on the menu and nothing was written.
		assertEquals(List.of("Fill in all highlighted fields"), popups);
		assertFalse(Gdx.files.local("saves/1").exists());
	}
}
