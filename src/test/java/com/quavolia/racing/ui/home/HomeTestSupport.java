package com.quavolia.racing.ui.home;

import com.quavolia.core.ui.Selector;
import com.quavolia.racing.GameTestSupport;
import com.quavolia.racing.gamemodel.DriverSeasonRace;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.ui.home.menu.HomeMenu;
import com.quavolia.racing.ui.menu.GameSlotButton;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.CommonPlatformUtils;
import com.quavolia.racing.util.SceneEnum;

import java.util.ArrayList;
import java.util.List;

/** Starts a 5-race career in slot 1 and records the home screen's popup titles. */
public abstract class HomeTestSupport extends GameTestSupport {

	/**
	 * Records popup titles in order and counts upgrade and no-sponsor calls, for tests to check.
	 */
	protected static class Platform extends CommonPlatformUtils {
		final List<String> popups = new ArrayList<>();
		final boolean pro;
		int upgrades, noSponsorAsks;

		@Override
		public void upgradeToPro() {
			upgrades++;
		}

		@Override
		public void showSeasonOverNoSponsorButton(com.quavolia.racing.ui.race.GameActivity ga, HomeMenu menu) {
			noSponsorAsks++;
			// Still runs the normal behaviour after counting.
			super.showSeasonOverNoSponsorButton(ga, menu);
		}

		Platform(boolean pro) {
			this.pro = pro;
		}

		@Override
		public void showHomeScenePopup(HomeScene homeScene, String title, String msg, int soundEnum) {
			// Recorded instead of shown; the latest title is last.
			popups.add(title);
		}

		@Override
		public boolean isPro() {
			return pro;
		}
	}

	protected Platform platform;

	protected GameModel career(boolean pro) {
		return career(pro, 0);
	}

	/** Starts with the team that many "Next Team" taps from the first. */
	protected GameModel career(boolean pro, int nextTeam) {
		// The field is set before start, so tests can read platform right away.
		start(platform = new Platform(pro));
		run(() -> {
			tap(find(GameSlotButton.class, b -> b.getSlot() == 1));
			for (int i = 0; i < nextTeam; i++) {
				tapButton("Next Team");
			}
			// The length selector starts on the longest season; its right arrow wraps to 5 races.
			Selector<?> length = find(Selector.class, s -> s.getValue() instanceof Integer);
			// The arrow with x > 0 is the right one.
			tap(find(Arrow.class, a -> a.getParent() == length && a.getX() > 0).getTouchSprite());
			// Tapped in the same frame as the setup above; the model is read in a later frame.
			tapText("Start Game");
		});
		return call(() -> ga.getGameModel());
	}

	/** Only on the game thread (inside run or call). */
	protected HomeScene home() {
		// Throws ClassCastException when the current scene is not the home scene.
		return (HomeScene) ga.getScene();
	}

	protected HomeMenu menu() {
		return home().getHomeMenu();
	}

	/** Setup only: runs the next race through the race model as the game does, user cars last. */
	protected void playRace() {
		// In its own run, so the race scene exists before the next runnable reads it.
		run(() -> ga.setScene(SceneEnum.QUALIFYING));
		run(() -> {
			RaceModel rm = ((RaceScene) ga.getScene()).getRaceModel();
			rm.leaveQualifying();
			// The user's cars win, so the team meets its target (and may get a job offer).
			RaceDriver[] rds = rm.getRaceDrivers().clone();
			// false sorts before true, so the user team's drivers get the top places.
			java.util.Arrays.sort(rds, java.util.Comparator.comparing(rd -> rd.getDriver().getTeam() != ga.getGameModel().getUserTeam()));
			for (int i = 0; i < rds.length; i++) {
				rds[i].setPosition(i + 1);
				rds[i].getDriver().addDriverSeasonRace(rm.getRace(), new DriverSeasonRace(i + 1, i + 1, 0, false));
			}
			// Only after every position is set, so leaving the race sees the final order.
			rm.leaveRace(ga);
		});
	}

	protected void playSeason() {
		while (!call(() -> ga.getGameModel().isSeasonOver())) {
			playRace();
		}
	}

	protected void tapButton(String text) {
		tap(find(com.quavolia.racing.ui.home.overview.MaterialButton.class, b -> b.getLabelText().getText().toString().equals(text)));
	}

	protected boolean shows(String text) {
		return find(com.badlogic.gdx.scenes.scene2d.ui.Label.class, l -> l.getText().toString().equals(text)) != null;
	}

	/** Drags a finger up from the actor's left edge by dy, as a player scrolls a list. */
	protected static void dragUp(com.badlogic.gdx.scenes.scene2d.Actor actor, float dy) {
		com.badlogic.gdx.math.Vector2 p = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(5, actor.getHeight() / 2));
		// The target is fixed at the start, so every event of the drag goes to it.
		com.badlogic.gdx.scenes.scene2d.Actor target = actor.getStage().hit(p.x, p.y, true);
		// With dy = 100: down at 0, drags at 40 and 80, then up at exactly 100.
		for (float d = 0; d <= dy; d += 40) {
			com.badlogic.gdx.scenes.scene2d.InputEvent e = new com.badlogic.gdx.scenes.scene2d.InputEvent();
			e.setType(d == 0 ? com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown : com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDragged);
			e.setStage(actor.getStage());
			e.setStageX(p.x);
			e.setStageY(p.y + d);
			target.fire(e);
		}
		com.badlogic.gdx.scenes.scene2d.InputEvent e = new com.badlogic.gdx.scenes.scene2d.InputEvent();
		e.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp);
		e.setStage(actor.getStage());
		e.setStageX(p.x);
		e.setStageY(p.y + dy);
		target.fire(e);
	}

	/** Taps the home menu's next race / next season button. */
	protected void tapNext() {
		// The next button is the menu child that is not one of the tab buttons.
		com.quavolia.racing.ui.menu.GameButton next = call(() -> find(com.quavolia.racing.ui.menu.GameButton.class,
				b -> b.getParent() == menu() && !java.util.Arrays.asList(menu().getButtons()).contains(b)));
		// The garage's coin events fly over the bar after a race: tap once nothing covers the button.
		for (int i = 0; i < 100 && !call(() -> uncovered(next)); i++) {
			frames(5);
		}
		run(() -> tap(next));
	}

	private static boolean uncovered(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		com.badlogic.gdx.math.Vector2 p = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// Counts the actor itself or any of its children as uncovered.
		return actor.getStage().hit(p.x, p.y, true).isDescendantOf(actor);
	}

	/** Taps one of the home menu's tab buttons: 0 Finance, 1 Overview, 2 Garage, 3 Team, 4 Email, 5 Standings. */
	protected void tab(int index) {
		// Index into getButtons, in the order listed above.
		run(() -> tap(((HomeScene) ga.getScene()).getHomeMenu().getButtons()[index]));
	}
}
