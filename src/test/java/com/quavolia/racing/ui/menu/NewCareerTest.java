package com.quavolia.racing.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.quavolia.racing.GameTestSupport;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.ui.home.HomeScene;

import org.junit.Test;

public class NewCareerTest extends GameTestSupport {

	@Test
	public void anEmptySlotStartsACareerThatIsSavedInIt() {
		start();
		run(() -> {
			assertTrue(ga.getScene() instanceof MenuScene);
			tap(find(GameSlotButton.class, b -> b.getSlot() == 2));
			tapText("Start Game");
		});
		GameModel gm = call(() -> {
			assertTrue(ga.getScene() instanceof HomeScene);
			return ga.getGameModel();
		});
		assertEquals(2, gm.getSlot());
		assertEquals(SeasonSet.Season2021, gm.getSeasonSet());
		assertEquals(23, gm.getRaces().length);
		assertTrue(Gdx.files.local("saves/2").exists());
	}
}
