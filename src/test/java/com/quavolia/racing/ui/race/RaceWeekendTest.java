/*
 * Runs a saved career through one race weekend and checks what the player sees and what the models
 * hold at each step. Each test calls toRace with a recording Platform, which fills the rs and rm
 * fields that later steps read. It then moves through qualifying, the race and its end, mixing
 * blocks of UI actions with the inherited frames helper to let the game advance between checks.
 * Taps go either through the inherited tap helper or through slide, which fires a touchDown,
 * touchDragged and touchUp sequence at whatever actor the stage hits. Platform keeps the title of
 * each race popup and answers isPro, so one test class covers both the Lite and the Pro rules.
 */
package com.quavolia.racing.ui.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.racing.GameTestSupport;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.CoinEvent;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.racemodel.Tyres;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.menu.HomeMenu;
import com.quavolia.racing.ui.home.overview.LabelButton;
import com.quavolia.racing.ui.menu.GameButton;
import com.quavolia.racing.ui.menu.GameSlotButton;
import com.quavolia.racing.ui.race.driverbox.DriverBox;
import com.quavolia.racing.ui.race.driverbox.MarqueeText;
import com.quavolia.racing.ui.race.driverbox.controls.DriverBoxControls;
import com.quavolia.racing.ui.race.driverbox.controls.DriverBoxMiniRace;
import com.quavolia.racing.ui.race.driverbox.controls.DriverCircleMini;
import com.quavolia.racing.ui.race.driverbox.controls.PitstopBox;
import com.quavolia.racing.ui.race.driverbox.controls.Slider;
import com.quavolia.racing.util.CoinUtils;
import com.quavolia.racing.util.CommonPlatformUtils;
import com.quavolia.racing.util.PopUp;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SceneEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/**
 * The race weekend as a player goes through it: next race, qualifying, the race with its views,
 * pit strategy, orders, accelerating, the finish and Back.
 */
public class RaceWeekendTest extends GameTestSupport {

	/** The no-platform utils, recording the race popups it is asked to show; Pro on request. */
	static class Platform extends CommonPlatformUtils {
		/**
		 * Titles are kept in call order, and the tests compare the whole list with a one-element
		 * list, so any extra popup fails them.
		 */
		final List<String> popups = new ArrayList<>();
		final boolean pro;

		Platform(boolean pro) {
			this.pro = pro;
		}

		@Override
		public void showRaceScenePopup(RaceScene raceScene, String title, String msg, int soundEnum) {
			// Only the title is recorded; message and sound are dropped and nothing is shown on
			// screen.
			popups.add(title);
		}

		@Override
		public boolean isPro() {
			return pro;
		}
	}

	/**
	 * Set by toRace at the start of each test, together with rs and rm.
	 */
	private Platform platform;
	private RaceScene rs;
	private RaceModel rm;

	/** Starts a career in slot 1 and taps the home screen's next button. */
	private void toRace(boolean pro) {
		// A fresh Platform for each career, so the popup list starts empty.
		platform = new Platform(pro);
		start(platform);
		run(() -> {
			// Slot 1 is the career whose save the other tests read back as "saves/1" and
			// loadObject("1").
			tap(find(GameSlotButton.class, b -> b.getSlot() == 1));
			tapText("Start Game");
		});
		run(() -> {
			HomeMenu menu = ((HomeScene) ga.getScene()).getHomeMenu();
			// The next-race button is the GameButton sitting directly in the home menu that is not
			// one of the menu's own buttons.
			tap(find(GameButton.class, b -> b.getParent() == menu && !Arrays.asList(menu.getButtons()).contains(b)));
		});
		// Read after the tap's block has finished, so the scene must already be a RaceScene, or
		// the cast fails.
		rs = call(() -> (RaceScene) ga.getScene());
		// The same model serves qualifying and then the race, so rm stays valid for the whole
		// test.
		rm = rs.getRaceModel();
	}

	/** Taps Start Qualifying, sets the game speed slider to its middle, and lets qualifying end. */
	private void qualify() {
		run(() -> tapText("Start Qualifying"));
		finishQualifying();
	}

	private void finishQualifying() {
		// Only the speed slider's parent is the RaceBox, which keeps it apart from the Orders
		// sliders inside the driver boxes.
		run(() -> tap(sliderBack(find(Slider.class, s -> s.getParent() instanceof RaceBox))));
		// Qualifying is over once the model's type turns to RACE; the test fails if that takes
		// 1500 frames or more.
		runUntil(() -> rm.getType() == SceneEnum.RACE, 1500);
	}

	private void runUntil(Callable<Boolean> done, int maxFrames) {
		// The condition is checked before each batch of five frames, and i counts the frames
		// already run. With maxFrames 1500, the assertion trips at i = 1500, after 300 batches
		// without the condition becoming true.
		for (int i = 0; !call(done); i += 5) {
			assertTrue("not reached in " + maxFrames + " frames", i < maxFrames);
			frames(5);
		}
	}

	/** The box of the user's first driver. */
	private DriverBox box() {
		// The box is matched by identity on the Driver object of the user team's first driver.
		Driver d = ga.getGameModel().getUserTeam().getDriver(0);
		return find(DriverBox.class, b -> b.getRaceDriver().getDriver() == d);
	}

	private <T extends Actor> T in(Group group, Class<T> type, Predicate<T> test) {
		// isDescendantOf also accepts the group itself, so the search covers the group and
		// everything below it. This keeps a tab like "Orders" in one driver's box from matching
		// the same tab in another box.
		return find(type, a -> a.isDescendantOf(group) && test.test(a));
	}

	private void tapIn(Group group, String text) {
		// Exact text match against the label's current text.
		tap(in(group, Label.class, l -> l.getText().toString().equals(text)));
	}

	private static Sprite sliderBack(Slider slider) {
		for (Actor a : slider.getChildren()) {
			// The track is the first Sprite child exactly Slider.WIDTH wide; any other sprite on
			// the slider has a different width.
			if (a instanceof Sprite && a.getWidth() == Slider.WIDTH) {
				return (Sprite) a;
			}
		}
		// Failing here gives a clear test failure instead of a later null tap.
		throw new AssertionError("no slider track");
	}

	/** Taps the actor at a point of its own, as a finger would. */
	private static void tapAt(Actor actor, float x, float y) {
		// With x equal to toX, the drag and the lift land on the same spot as the press.
		slide(actor, x, x, y);
	}

	/** Puts a finger on the actor at x, slides it to toX and lifts it there. */
	private static void slide(Actor actor, float x, float toX, float y) {
		// Both local points become stage points; y stays fixed, so only the horizontal position
		// changes during the slide.
		Vector2 p = actor.localToStageCoordinates(new Vector2(x, y));
		Vector2 to = actor.localToStageCoordinates(new Vector2(toX, y));
		// The hit test picks the topmost touchable actor at the press point, which may be a child
		// of actor. All three events go to it and bubble up from there.
		Actor target = actor.getStage().hit(p.x, p.y, true);
		for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchDragged, InputEvent.Type.touchUp}) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(actor.getStage());
			// Only touchDown uses x. For example, slide(speed, WIDTH - 1, 0, 50) presses at the
			// right end of the track, then drags to the left edge and lifts there.
			event.setStageX(type == InputEvent.Type.touchDown ? p.x : to.x);
			event.setStageY(p.y);
			target.fire(event);
		}
	}

	/** The alpha the actor is drawn with, its groups' included. */
	private static float shownAlpha(Actor a) {
		// The alpha is multiplied by each ancestor's alpha up to the root. A row at alpha 1 inside
		// a group at 0.4 yields 0.4 and fails the 0.5 check.
		float alpha = 1;
		for (Actor x = a; x != null; x = x.getParent()) {
			alpha *= x.getColor().a;
		}
		return alpha;
	}

	@Test
	public void theNextRaceQualifiesAndItsOrderIsTheGrid() {
		toRace(false);
		run(() -> {
			assertEquals(SceneEnum.QUALIFYING, rm.getType());
			assertTrue(rs.getPopup().isVisible());
			assertEquals(ga.getGameModel().getRace(), rm.getRace());
			tapText("Start Qualifying");
			assertFalse(rs.getPopup().isVisible());
			assertTrue(rs.isStarted());
			// The race tabs are shut in qualifying, so no order can be given there.
			tapIn(box(), "Orders");
			// The view is unchanged after the tap: still the Track view that the box shows on
			// entry.
			assertEquals(box().getDriverBoxControls().getRace(), box().getDriverBoxControls().getCurrentView());
			assertEquals(2, rm.getSpeedMultipler());
		});
		finishQualifying();
		run(() -> {
			assertEquals(4, rm.getSpeedMultipler());
			assertFalse(rs.isStarted());
			assertNotNull(find(Label.class, l -> l.getText().toString().equals("Start Race")));
			// The copy is sorted so the model's own array keeps its order. The fewest qualifying
			// frames must hold qualifying position 1 and start the race first, and so on down the
			// grid.
			RaceDriver[] byTime = rm.getRaceDrivers().clone();
			Arrays.sort(byTime, Comparator.comparing(RaceDriver::getQualyFrames));
			for (int i = 0; i < byTime.length; i++) {
				assertEquals(byTime[i] + " qualified " + (i + 1), i + 1, byTime[i].getQualyPosition());
				assertEquals(i + 1, byTime[i].getRacePosition());
			}
		});
	}

	@Test
	public void theRaceRunsWithItsLeaderboardAndViews() {
		toRace(false);
		qualify();
		run(() -> tapText("Start Race"));
		// Taken once the race has started; lapPos is its starting position for the progress check.
		RaceDriver first = call(() -> rm.getRaceDrivers()[0]);
		float lapPos = call(() -> first.getLapPos());
		frames(40);
		run(() -> {
			assertTrue(rs.isStarted());
			// Either the driver has completed a lap or has moved along the current one.
			assertTrue(first.getLaps() > 0 || first.getLapPos() > lapPos);
			// The leaderboard shows the race order, top down, and its rows are drawn.
			float y = Float.MAX_VALUE;
			// Only the top four rows are checked. y starts at the largest float, so row 1 always
			// passes, and each later row must sit lower on the stage.
			for (int i = 0; i < 4; i++) {
				RaceDriver rd = rm.getRaceDrivers()[i];
				LeaderboardRaceDriver row = find(LeaderboardRaceDriver.class, r -> r.getRaceDriver() == rd);
				assertEquals(i + 1, rd.getRacePosition());
				assertTrue(row.getY() < y);
				y = row.getY();
				assertTrue("row " + (i + 1) + " is drawn", shownAlpha(row) > 0.5f);
				assertNotNull(in(row, Label.class, l -> l.getText().toString().equals(rd.getDriver().getShortName())));
			}
			// Each view tab shows its view in the box.
			DriverBoxControls c = box().getDriverBoxControls();
			String[] tabs = {"Laps", "Chart", "Radio", "Track"};
			// Matched by index to tabs, so the Track tab shows the view returned by getRace.
			Object[] views = {c.getLaps(), c.getChart(), c.getRadio(), c.getRace()};
			for (int i = 0; i < tabs.length; i++) {
				tapIn(box(), tabs[i]);
				assertEquals(tabs[i], views[i], c.getCurrentView());
				// The chosen view is moved into this box, not only marked as current.
				assertEquals(box(), c.getCurrentView().getParent());
			}
			// Off the track view the strip marks this driver at its middle, centred on its line.
			tapIn(box(), "Laps");
			DriverBoxMiniRace strip = box().getDriverBoxMiniRace();
			// The user's driver is the mini circle placed at half the strip's width. Its first
			// child's centre, converted into strip coordinates, must land at (width/2, 0) within
			// 0.01.
			Actor circle = in(strip, DriverCircleMini.class, m -> m.getX() == strip.getWidth() / 2).getChildren().first();
			Vector2 centre = circle.localToAscendantCoordinates(strip, new Vector2(circle.getWidth() / 2, circle.getHeight() / 2));
			assertEquals(strip.getWidth() / 2, centre.x, 0.01f);
			assertEquals(0, centre.y, 0.01f);
			// The header switches the leaderboard to the pit view and back.
			tapText("LAPS(PIT)");
			// In the pit view the leaderboard shows labels such as "P2".
			assertEquals(Leaderboard.PITSTOPS, rs.getLeaderboard().getType());
			assertNotNull(find(Label.class, l -> l.getText().toString().equals("P2")));
		});
		frames(12);
		run(() -> {
			// The TIME header is tapped in a separate block, twelve frames after the switch, and
			// restores the normal leaderboard.
			tapText("TIME");
			assertEquals(Leaderboard.NORMAL, rs.getLeaderboard().getType());
		});
	}

	@Test
	public void pitStrategyArrowsAndTyresInTheLiteGame() {
		toRace(false);
		qualify();
		RaceDriver rd = call(() -> box().getRaceDriver());
		run(() -> {
			tapIn(box(), "Pitstops");
			assertEquals(box().getPitstopControls(), box().getDriverBoxControls().getCurrentView());
			// The strategy sprite is picked out by its 75 by 90 size. Tapping it goes from 3 to 2
			// and back to 3. With 2, the box at x 400 is gone.
			assertEquals(3, rd.getStrategy());
			Sprite strategy = in(box(), Sprite.class, s -> s.getWidth() == 75 && s.getHeight() == 90);
			tap(strategy);
			assertEquals(2, rd.getStrategy());
			assertNull(in(box(), PitstopBox.class, b -> b.getX() == 400));
			tap(strategy);
			assertEquals(3, rd.getStrategy());

			// The first stop's box: its arrows move the lap.
			PitstopBox stop = in(box(), PitstopBox.class, b -> b.getX() == 160);
			int lap = rd.getPitsop(0).getLap();
			// Children 3 and 4 of a pitstop box are its up and down arrows. Two ups then one down
			// leave the lap one above where it started.
			Sprite up = (Sprite) stop.getChildren().get(3);
			Sprite down = (Sprite) stop.getChildren().get(4);
			tap(up);
			tap(up);
			assertEquals(lap + 2, rd.getPitsop(0).getLap());
			tap(down);
			assertEquals(lap + 1, rd.getPitsop(0).getLap());

			// Lite: the tyres stay hard and the ticker asks for the upgrade.
			tap(stop.getChildren().get(0));
			assertEquals(Tyres.HARD, rd.getPitsop(0).getTyres().getType());
			assertTrue(platform.popups.isEmpty());
			// The first LabelButton in the box opens the pitstop help, which in Lite is the
			// PITSTOPS_LITE popup.
			tap(in(box(), LabelButton.class, b -> true));
			assertEquals(Arrays.asList(PopUp.PITSTOPS_LITE.title), platform.popups);
			tapText("Start Race");
		});
		frames(30);
		// The upgrade message in the ticker is checked thirty frames after the start.
		run(() -> assertTrue(in(box(), MarqueeText.class, m -> true).getText().getText().toString().contains("UPGRADE TO PRO TO")));
	}

	@Test
	public void ordersChangeTheDriverUnlessTheSafetyCarIsOut() {
		toRace(false);
		qualify();
		RaceDriver rd = call(() -> box().getRaceDriver());
		run(() -> {
			tapText("Start Race");
			tapIn(box(), "Orders");
			// The two Orders sliders are told apart only by their y position.
			Slider aggression = in(box(), Slider.class, s -> s.getY() == 180);
			Slider blocking = in(box(), Slider.class, s -> s.getY() == 75);
			// A tap just inside the right end sets aggression to 20, and a tap at the middle sets
			// blocking to 10.
			tapAt(sliderBack(aggression), Slider.WIDTH - 1, 50);
			tapAt(sliderBack(blocking), Slider.WIDTH / 2f, 50);
			assertEquals(20, rd.getAggression(), 0);
			assertEquals(10, rd.getBlocking(), 0);
			assertTrue(platform.popups.isEmpty());
			// With the safety car waiting, a tap at the left end changes nothing and raises the
			// blocked-orders popup instead.
			rm.getSafetyCar().setSafetyCarWaiting();
			tapAt(sliderBack(aggression), 0, 50);
			assertEquals(20, rd.getAggression(), 0);
			assertEquals(Arrays.asList(PopUp.BLOCK_DRIVER_ORDERS_RACE.title), platform.popups);
		});
	}

	@Test
	public void anAcceleratedRaceFinishesAndLeavingSavesAndGoesHome() {
		toRace(false);
		qualify();
		Team team = call(() -> ga.getGameModel().getUserTeam());
		// Coins and email count are taken before the race, to compare after leaving.
		int[] before = call(() -> new int[]{team.getCoins(), team.getEmails().size()});
		run(() -> {
			tapText("Start Race");
			tap(find(RaceBox.class).getAccelerateButton());
			// Accelerating fixes the multiplier at 8, and neither a tap nor a right-to-left drag
			// on the slider lowers it.
			assertEquals(8, rm.getSpeedMultipler());
			// The slider is locked at the top speed, for taps and drags alike.
			Sprite speed = sliderBack(find(Slider.class, s -> s.getParent() instanceof RaceBox));
			tap(speed);
			assertEquals(8, rm.getSpeedMultipler());
			slide(speed, Slider.WIDTH - 1, 0, 50);
			assertEquals(8, rm.getSpeedMultipler());
		});
		runUntil(() -> rm.isRaceOver(), 1500);
		frames(2);
		int points = call(() -> {
			assertTrue(find(Podium.class).isVisible());
			RaceDriver[] order = rm.getRaceDrivers().clone();
			// Sorted by finishing position, so order[0] is the winner, whose full name must be on
			// screen.
			Arrays.sort(order, Comparator.comparing(RaceDriver::getRacePosition));
			assertNotNull(find(Label.class, l -> l.getText().toString().equals(order[0].getDriver().getName())));
			int sum = 0;
			for (RaceDriver rd : order) {
				// Lite: no soft tyres and no disqualification.
				assertFalse(rd.hasUsedSoftTyres() || rd.isDQed());
				if (rd.getDriver().getTeam() == team) {
					// The expected points add up the user team's finishing positions as
					// RacingUtils scores them for the season set.
					sum += RacingUtils.getPoints(ga.getGameModel().getSeasonSet(), rd.getRacePosition(), 0);
				}
			}
			tapText("Leave Race");
			return sum;
		});
		call(() -> {
			HomeScene home = (HomeScene) ga.getScene();
			// Leaving the race lands on the home scene's development tab.
			assertEquals(home.getDevelopmentTab(), home.getCurrentTab());
			assertEquals(points, team.getPoints());
			// The race's coin events are paid in (a team in debt goes on to spend as the AI does).
			int award = CoinUtils.getTeamCoinEvents(ga.getGameModel(), team, rm.getRace()).stream().mapToInt(CoinEvent::getCoins).sum();
			if (before[0] + award >= 0) {
				assertEquals(before[0] + award, team.getCoins());
			}
			assertTrue(team.getEmails().size() > before[1]);
			assertTrue(team.getEmails().stream().noneMatch(e -> e.getSubject().equals("Driver Relationships Formed")));
			// The save in slot 1 already points at the next race and holds the new points.
			GameModel saved = (GameModel) ga.loadObject("1");
			assertEquals(1, saved.getRaceIndex());
			assertEquals(points, saved.getUserTeam().getPoints());
			return null;
		});
	}

	@Test
	public void backDuringTheRaceGoesHomeWithoutSaving() {
		toRace(false);
		// The save bytes are read before qualifying starts, so they can be compared after Back.
		byte[] save = call(() -> Gdx.files.local("saves/1").readBytes());
		run(() -> tapText("Start Qualifying"));
		frames(20);
		// Back is pressed twenty frames into qualifying.
		run(() -> ga.getGameScreen().onBack());
		run(() -> {
			assertTrue(ga.getScene() instanceof HomeScene);
			assertEquals(0, ga.getGameModel().getRaceIndex());
			// The save file must be byte for byte unchanged.
			assertTrue(Arrays.equals(save, Gdx.files.local("saves/1").readBytes()));
		});
	}

	@Test
	public void proRulesSoftTyresDisqualificationAiStopsAndRelationships() {
		toRace(true);
		qualify();
		RaceDriver rd = call(() -> box().getRaceDriver());
		run(() -> {
			tapIn(box(), "Pitstops");
			// Pro: a tap on a box switches its tyres.
			PitstopBox stop = in(box(), PitstopBox.class, b -> b.getX() == 160);
			// In Pro, a tap switches the compound, and the box's label shows the new one.
			int type = rd.getPitsop(0).getTyres().getType();
			tap(stop.getChildren().get(0));
			assertNotEquals(type, rd.getPitsop(0).getTyres().getType());
			assertNotNull(in(stop, Label.class, l -> l.getText().toString().equals(type == Tyres.SOFT ? "HARD" : "SOFT")));
			// Hard tyres everywhere, so the driver breaks the two-compound rule.
			for (int x = 40; x <= 400; x += 120) {
				final int bx = x;
				PitstopBox b = in(box(), PitstopBox.class, p -> p.getX() == bx);
				Tyres tyres = x == 40 ? rd.getStartTyres() : rd.getPitsop(x / 120 - 1).getTyres();
				if (tyres.getType() == Tyres.SOFT) {
					tap(b.getChildren().get(0));
				}
			}
			// With no soft set, the model already marks the driver for disqualification before the
			// race.
			assertTrue(rd.willbeDQed());
			tap(in(box(), LabelButton.class, b -> true));
			assertEquals(Arrays.asList(PopUp.PITSTOPS_PRO.title), platform.popups);
			tapText("Start Race");
			tap(find(RaceBox.class).getAccelerateButton());
		});
		frames(10);
		// The ticker warns about the two-compound rule ten frames into the race.
		run(() -> assertTrue(in(box(), MarqueeText.class, m -> true).getText().getText().toString().contains("BOTH SOFT AND HARD TYRES")));
		runUntil(() -> rm.isRaceOver(), 1500);
		frames(2);
		Driver winner = call(() -> {
			assertTrue(rd.isDQed());
			// A disqualified driver is placed last.
			assertEquals(rm.getRaceDrivers().length, rd.getRacePosition());
			assertNotNull(in(box(), Label.class, l -> l.getText().toString().startsWith("DRIVER DISQUALIFIED")));
			Team user = ga.getGameModel().getUserTeam();
			// At least one driver from another team must have run soft tyres.
			assertTrue(Arrays.stream(rm.getRaceDrivers()).anyMatch(d -> d.getDriver().getTeam() != user && d.hasUsedSoftTyres()));
			Driver first = Arrays.stream(rm.getRaceDrivers()).filter(d -> d.getRacePosition() == 1).findFirst().get().getDriver();
			tapText("Leave Race");
			return first;
		});
		run(() -> {
			// A driver's first win forms a relationship with his team.
			if (winner.getStartWins() == 0 && winner.getDriverSeasons().size() == 1) {
				assertTrue(winner.getTeamRelsPositive().contains(winner.getTeam()));
			}
		});
	}
}
