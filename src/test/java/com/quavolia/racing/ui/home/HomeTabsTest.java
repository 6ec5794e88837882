package com.quavolia.racing.ui.home;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.core.ui.Tab;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.home.bank.FinanceTab;
import com.quavolia.racing.ui.home.dev.DevelopmentTab;
import com.quavolia.racing.ui.home.email.EmailTab;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.home.overview.MoreInfo;
import com.quavolia.racing.ui.home.overview.OverviewTab;
import com.quavolia.racing.ui.home.stats.StandingsTab;
import com.quavolia.racing.ui.home.team.TeamTab;
import com.quavolia.racing.util.CoinUtils;

import org.junit.Test;

public class HomeTabsTest extends HomeTestSupport {

	@Test
	public void theSixMenuButtonsOpenTheirTabsUnderTheCoinCount() {
		GameModel gm = career(false);
		Class<?>[] tabs = { FinanceTab.class, OverviewTab.class, DevelopmentTab.class, TeamTab.class, EmailTab.class, StandingsTab.class };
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

		// The driver's name opens More Info; the Lite game shows the upgrade overlays on it.
		Driver driver = first.getDrivers()[0];
		run(() -> tap(find(Label.class, l -> l.getText().toString().equals(driver.getName()))));
		run(() -> {
			assertTrue(find(MoreInfo.class) != null);
			assertTrue(find(UpgradeEmpty.class) != null);
		});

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
	}
}
