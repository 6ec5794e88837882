/*
 * Plays a Lite career in the Garage tab and checks the team model after each upgrade tap. A speed
 * upgrade spends coins, and next season's car is refused while fewer than 25 coins are left. Reset
 * restores the turn's starting coins and speed, after which the car costs 25.
 */
package com.quavolia.racing.ui.home;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.home.dev.MaterialDevelopmentLabel;
import com.quavolia.racing.ui.home.dev.MaterialNextCarDevelopmentLabel;
import com.quavolia.racing.ui.home.overview.MaterialButton;

import org.junit.Test;

public class GarageTest extends HomeTestSupport {

	@Test
	public void coinsBuySpeedAndNextSeasonsCarAndResetUndoesTheTurn() {
		GameModel gm = career(false);
		Team team = gm.getUserTeam();
		// Races are played until the coins reach the speed development's limit, so the Garage turn
		// starts with at least that many coins.
		while (call(() -> team.getCoins() < team.getSpeedDevelopment().getLimit())) {
			playRace();
		}
		tab(2);
		// Reset must bring back these coins and this speed from before any upgrade.
		int coins = call(() -> team.getCoins());
		int speed = team.getSpeed();
		run(() -> {
			tap(find(MaterialDevelopmentLabel.class, l -> l.getDev() == team.getSpeedDevelopment()).getUpgradeButton());
			assertEquals(speed + 1, team.getSpeed());
			assertTrue(team.getCoins() < 25);
			// Too few coins left for next season's car: refused with the reason.
			tap(find(MaterialNextCarDevelopmentLabel.class).getUpgradeButton());
			assertEquals(0, team.getNextCarDevelopment().getValue());
			assertEquals("More Coins Needed", platform.popups.get(platform.popups.size() - 1));
		});
		// The coin count runs down to the model's with the bars.
		frames(300);
		run(() -> assertNotNull(find(Label.class, l -> l.getText().toString().equals("" + team.getCoins()))));

		// Reset is found by the text of its button's label, as a player would pick it.
		run(() -> tap(find(MaterialButton.class, b -> b.getLabelText().getText().toString().equals("Reset"))));
		run(() -> {
			assertEquals(coins, team.getCoins());
			assertEquals(speed, team.getSpeed());
			assertNotNull(find(Label.class, l -> l.getText().toString().equals("" + coins)));
			tap(find(MaterialNextCarDevelopmentLabel.class).getUpgradeButton());
			assertEquals(1, team.getNextCarDevelopment().getValue());
			assertEquals(coins - 25, team.getCoins());
		});
	}
}
