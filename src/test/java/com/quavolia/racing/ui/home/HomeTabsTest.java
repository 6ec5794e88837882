/*
 * Opens each home-menu tab of a Lite 5-race career by tapping it, then checks what the Overview
 * and Finance tabs show against the game model. Each check runs on the game thread after the tap.
 * Labels are matched by exact text, so the expected strings are built from the model's numbers.
 */
package com.quavolia.racing.ui.home;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.core.ui.Tab;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.CoinEvent;
import com.quavolia.racing.ui.MaterialDriverLabel;
import com.quavolia.racing.ui.home.bank.FinanceTab;
import com.quavolia.racing.ui.home.dev.DevelopmentTab;
import com.quavolia.racing.ui.home.email.EmailTab;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.home.overview.MoreInfo;
import com.quavolia.racing.ui.home.overview.OverviewTab;
import com.quavolia.racing.ui.home.stats.StandingsTab;
import com.quavolia.racing.ui.home.team.TeamTab;
import com.quavolia.racing.util.CoinUtils;
import com.quavolia.racing.util.PopUp;

import org.andengine.entity.sprite.Sprite;

import org.junit.Test;

public class HomeTabsTest extends HomeTestSupport {

	@Test
	public void theSixMenuButtonsOpenTheirTabsUnderTheCoinCount() {
		GameModel gm = career(false);
		Class<?>[] tabs = { FinanceTab.class, OverviewTab.class, DevelopmentTab.class, TeamTab.class, EmailTab.class, StandingsTab.class };
		// The tabs are visited from Standings down to Finance. Each must become the scene's
		// current tab and be a visible direct child of the scene.
		for (int i = tabs.length - 1; i >= 0; i--) {
			tab(i);
			Tab current = call(() -> home().getCurrentTab());
			assertTrue(tabs[i].isInstance(current));
			run(() -> assertTrue(current.isVisible() && current.getParent() == ga.getScene()));
		}
		run(() -> assertTrue(shows("" + gm.getUserTeam().getCoins())));
	}

	@Test
	public void overviewBrowsesTeamsDriversAndTheRaceCalendar() {
		GameModel gm = career(false);
		Team[] teams = gm.getTeams();
		OverviewTab overview = call(() -> home().getOverviewTab());
		Team first = call(() -> overview.getTeam());
		// Next Team must move to the team after this index, wrapping to index 0 from the last
		// team.
		int i = java.util.Arrays.asList(teams).indexOf(first);
		// The "Autosaved" banner slides over the team arrows first.
		frames(200);
		run(() -> tapButton("Next Team"));
		run(() -> {
			assertSame(teams[(i + 1) % teams.length], overview.getTeam());
			assertTrue(shows(overview.getTeam().getName()));
			tapButton("Prev Team");
			assertSame(first, overview.getTeam());
		});

		// The morale icon beside the name tells the driver's mood.
		run(() -> tap(find(Sprite.class, s -> s.getParent() instanceof MaterialDriverLabel && s.getX() == s.getParent().getWidth() - 85)));
		// The test passes if any of the three mood popup titles was recorded.
		run(() -> assertTrue(platform.popups.stream().anyMatch(java.util.Arrays.asList(PopUp.HAPPY.title, PopUp.CONTENT.title, PopUp.SAD.title)::contains)));

		// The driver's name opens More Info; the Lite game shows the upgrade overlays on it.
		Driver driver = first.getDrivers()[0];
		run(() -> tap(find(Label.class, l -> l.getText().toString().equals(driver.getName()))));
		run(() -> {
			assertTrue(find(MoreInfo.class) != null);
			assertTrue(find(UpgradeEmpty.class) != null);
		});

		// Reopening Overview closes More Info. Its More Info button then opens the race calendar.
		tab(1);
		run(() -> {
			assertNull(find(MoreInfo.class));
			tapButton("More Info");
		});
		run(() -> {
			assertTrue(overview.getRaceInfoPopup().isVisible());
			assertTrue(shows("Round 1 / 5\n" + gm.getRaces()[0].getName()));
			tapButton("Next Race");
			assertTrue(shows("Round 2 / 5\n" + gm.getRaces()[1].getName()));
			tapButton("Prev Race");
			// From round 2, the first Prev Race goes to round 1 and the second wraps to round 5.
			tapButton("Prev Race");
			assertTrue(shows("Round 5 / 5\n" + gm.getRaces()[4].getName()));
		});
	}

	@Test
	public void financeListsFundingSalariesSponsorAndTheProjection() {
		GameModel gm = career(false);
		tab(0);
		run(() -> {
			int funding = gm.getUserTeam().getFundingCoins(gm, gm.getSeason());
			for (String line : new String[] { "Last Season Prize Money", "Sponsors", "Driver Salaries", "Projected Balance",
					"+" + funding, "+" + funding * 5 }) {
				assertTrue(line, shows(line));
			}
			assertTrue(find(com.quavolia.racing.ui.home.bank.FinanceTabProjectedDev.class) != null);
		});

		// After the last race only the season target is left to earn: both columns of the balance
		// show the coins and that bonus.
		playSeason();
		tab(0);
		run(() -> {
			Team t = gm.getUserTeam();
			// A position number below the target earns the exceeded bonus, an equal one earns the
			// met bonus, and a worse one earns nothing. For example, target 3 and position 1 gives
			// the exceeded bonus.
			int bonus = t.getPosition() < t.getSeasonTarget() ? CoinEvent.SEASON_TARGET_EXCEEDED.getCoins()
					: t.getPosition() == t.getSeasonTarget() ? CoinEvent.SEASON_TARGET_MET.getCoins() : 0;
			String balance = CoinUtils.getCoinsString(t.getCoins() + bonus);
			// The balance must appear in a container at x 775 and in another at x 1075.
			for (float x : new float[] { 775, 1075 }) {
				assertNotNull(find(Label.class, l -> l.getText().toString().equals(balance) && l.getParent().getX() == x));
			}
		});
	}
}
