/*
 * Plays a career through whole seasons from the home screen and checks the decisions a season's
 * end brings: a job offer in a decision email, hiring a driver for next season, signing a sponsor,
 * and the Lite season limit. Every test starts a career, plays one race or whole seasons, then
 * taps actors it finds in the scene. Actions go through run and values come back through call. The
 * private helpers hold the shared steps: getting an offer, reaching an email in the inbox, finding
 * a contract button and reading the unread count.
 */
package com.quavolia.racing.ui.home;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.racing.gamemodel.DecisionEmail;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.Email;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Sponsor;
import com.quavolia.racing.gamemodel.SponsorObjectiveType;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.home.dev.MaterialInterestLabel;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.home.sponsors.SponsorItem;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SponsorUtils;

import org.junit.Test;

public class SeasonTest extends HomeTestSupport {

	/** Setup: ends the season and makes sure the user has the end-of-season job offer. */
	private DecisionEmail seasonWithJobOffer(boolean pro) {
		// A midfield team that wins everything beats its target, which brings offers.
		GameModel gm = career(pro, 5);
		playSeason();
		return call(() -> {
			// Up to 200 rounds: each round scans the user's inbox for the first DecisionEmail and,
			// if none is there yet, sends the end-of-season emails again. After 200 empty rounds
			// the setup fails with "no job offer" rather than looping forever.
			for (int i = 0; i < 200; i++) {
				for (Email e : gm.getUserTeam().getEmails()) {
					if (e instanceof DecisionEmail) {
						// Switching back to the manage-home scene before returning the offer
						// leaves the test on the home tabs it taps next.
						ga.setScene(com.quavolia.racing.util.SceneEnum.MANAGE_HOME);
						return (DecisionEmail) e;
					}
				}
				RacingUtils.sendEndSeasonEmails(gm);
			}
			throw new AssertionError("no job offer");
		});
	}

	/**
	 * Each pass looks for a label whose text equals the subject and, while there is none, drags
	 * the scroll area up by 300. After 30 drags it stops scrolling and the row lookup below runs
	 * anyway.
	 */
	private void openEmail(String subject) {
		// Newer mail pushes an old email down the list: scroll until it shows.
		for (int i = 0; i < 30 && call(() -> find(Label.class, l -> l.getText().toString().equals(subject)) == null); i++) {
			run(() -> dragUp(find(com.quavolia.common.ScrollRectangle.class), 300));
		}
		run(() -> {
			Label row = find(Label.class, l -> l.getText().toString().equals(subject));
			// The email's button is the MaterialButton that shares the subject label's parent,
			// that is, the one on the same row.
			tap(find(MaterialButton.class, b -> b.getParent() == row.getParent()));
		});
	}

	/** The contract +/- button: the lower of the popup's two with that label. */
	private MaterialButton contract(String label) {
		// A one-element array holds the lowest button found so far, because a lambda can only
		// capture effectively final locals.
		MaterialButton[] low = { null };
		// The predicate never returns true, so the search serves only to visit buttons. Each
		// visited button with the wanted label and a smaller y than the current pick replaces it.
		find(MaterialButton.class, b -> {
			if (b.getLabelText().getText().toString().equals(label) && (low[0] == null || b.getY() < low[0].getY())) {
				low[0] = b;
			}
			return false;
		});
		return low[0];
	}

	private int unreadShown() {
		// The badge is the label whose parent is the fifth menu button. Prepending "0" makes an
		// empty badge parse as 0 and leaves a count unchanged: "3" becomes "03", which parses as
		// 3.
		return call(() -> Integer.parseInt("0" + find(Label.class, l -> l.getParent() == menu().getButtons()[4]).getText()));
	}

	@Test
	public void aLevelOneSponsorsOwnTeamMeetsItsPointsObjectiveOnceItScores() {
		GameModel gm = career(false);
		playRace();
		run(() -> {
			Team team = gm.getUserTeam();
			// A level 1 sponsor with a RACES objective asks for a single point. The user's team
			// scored it in the race played above, so the objective is complete as soon as the
			// sponsor is current.
			Sponsor s = new Sponsor(gm, "Renewal", 1);
			Sponsor.SponsorObjective points = s.new SponsorObjective(s, gm, SponsorObjectiveType.RACES);
			team.setCurrentSponsor(s);
			assertEquals("Score 1 point", points.getTeamText());
			assertTrue(points.isComplete(gm, team));
		});
	}

	@Test
	public void hiresAndSponsorTakeEffectInTheNextSeason() {
		DecisionEmail offer = seasonWithJobOffer(false);
		GameModel gm = call(() -> ga.getGameModel());
		Team team = gm.getUserTeam();

		// Negotiations: hire an interested driver from another team.
		tab(3);
		run(() -> tap(home().getTeamTab().getNegotiationsButton()));
		// Takes the first Hire button whose row (its parent's text) is neither of the user's two
		// drivers and taps it. It then maps that row back to a Driver by name, giving null if no
		// driver has that name.
		Driver driver = call(() -> {
			MaterialButton hire = find(MaterialButton.class, b -> b.getLabelText().getText().toString().equals("Hire")
					&& !b.getParent().toString().equals(team.getDriver(0).getName()) && !b.getParent().toString().equals(team.getDriver(1).getName()));
			tap(hire);
			for (Driver d : gm.getDrivers()) {
				if (d.getName().equals(hire.getParent().toString())) {
					return d;
				}
			}
			return null;
		});
		// Seat buttons carry the next season's year: a season year Y gives "Hire for Y+1 Seat 1".
		String seat1 = "Hire for " + (gm.getSeasonYear() + 1) + " Seat 1";
		run(() -> {
			assertTrue(home().getNegotiationsTab().getNegoPopup().isVisible());
			MaterialInterestLabel interest = find(MaterialInterestLabel.class, l -> l.getHeight() == 125);
			assertTrue(interest.getInterest() >= 1);
			// Lite: a second contract year disables hiring.
			tap(contract("+"));
			tapButton(seat1);
			assertNull(home().getNegotiationsTab().getNegotiationSeat1().getDriver());
			// Going back to a one-year contract lets the later hire go through. It is also why the
			// driver ends with a contract length of 1.
			tap(contract("-"));
		});
		run(() -> {
			// An unanswered job offer blocks hiring until it is answered.
			tapButton(seat1);
			assertNull(home().getNegotiationsTab().getNegotiationSeat1().getDriver());
			assertEquals("Check Emails", platform.popups.get(platform.popups.size() - 1));
		});

		// Declining keeps the team; reading lowers the unread count.
		tab(4);
		// The badge is read before opening the offer and again before answering it, so the drop by
		// one comes from opening alone.
		int unread = unreadShown();
		openEmail(offer.getSubject());
		assertEquals(unread - 1, unreadShown());
		run(() -> tapButton("Decline"));
		run(() -> {
			assertTrue(offer.isActioned());
			assertSame(team, gm.getUserTeam());
		});

		// The offer is still open on the Team tab.
		tab(3);
		// Declining cleared the block, so the same seat button now signs the driver picked before
		// the refusals.
		run(() -> tapButton(seat1));
		run(() -> assertSame(driver, home().getNegotiationsTab().getNegotiationSeat1().getDriver()));

		// Sponsors: an ineligible one is refused with the reason, an eligible one signs.
		run(() -> tap(home().getTeamTab().getSponsorsButton()));
		Sponsor signed = call(() -> {
			// No refusal popup may exist yet, so the refusal asserted after the loop must come
			// from this sponsor list.
			assertFalse(platform.popups.stream().anyMatch(p -> p.startsWith("Cannot Sign")));
			Sponsor ok = null;
			for (Sponsor s : gm.getSponsors()) {
				boolean eligible = s.canSignSponsor(team) && !SponsorUtils.isSponsorAlreadySigned(gm, s);
				Label name = find(Label.class, l -> l.getText().toString().trim().equals(s.getName()));
				if (name == null) {
					continue;
				}
				// Only the first ineligible sponsor with a visible row is tried, because once a
				// "Cannot Sign" popup exists this guard stays false. Tapping its Sign button must
				// show the refusal and leave the team with no next sponsor.
				if (!eligible && platform.popups.stream().noneMatch(p -> p.startsWith("Cannot Sign"))) {
					tap(find(MaterialButton.class, b -> b.getParent() == name.getParent() && b.getLabelText().getText().toString().equals("Sign")));
					assertEquals("Cannot Sign " + s.getName(), platform.popups.get(platform.popups.size() - 1));
					assertNull(team.getNextSponsor());
				} else if (eligible && ok == null) {
					// The first eligible sponsor with a visible row is kept for signing.
					ok = s;
				}
			}
			assertTrue(platform.popups.stream().anyMatch(p -> p.startsWith("Cannot Sign")));
			// If no eligible sponsor had a row on screen, the first eligible one in the model's
			// list is used and scrolled to below.
			for (Sponsor s : gm.getSponsors()) {
				if (ok == null && s.canSignSponsor(team) && !SponsorUtils.isSponsorAlreadySigned(gm, s)) {
					ok = s;
				}
			}
			// Scrolls the list until the eligible sponsor shows.
			Sponsor s = ok;
			// At most five drags of 400. The lookups after this run even if the name never showed.
			for (int i = 0; i < 5 && !shows(s.getName()); i++) {
				dragUp(find(com.quavolia.common.ScrollRectangle.class), 400);
			}
			Label name = find(Label.class, l -> l.getText().toString().trim().equals(s.getName()));
			tap(find(MaterialButton.class, b -> b.getParent() == name.getParent() && b.getLabelText().getText().toString().equals("Sign")));
			assertSame(s, team.getNextSponsor());
			return s;
		});

		// Deleting slot 1's save first means the check at the end passes only if moving to the
		// next season wrote the save again.
		Gdx.files.local("saves/1").delete();
		tapNext();
		frames(2);
		run(() -> {
			assertEquals(2, gm.getSeason());
			assertFalse(gm.isSeasonOver());
			assertSame(signed, team.getCurrentSponsor());
			assertSame(team, driver.getTeam());
			// One year is the only length the Lite hire accepted, as the refused two-year attempt
			// showed.
			assertEquals(1, driver.getContractLength());
			assertTrue(ga.getScene() instanceof HomeScene && ga.getScene() != null);
			assertTrue(Gdx.files.local("saves/1").exists());
		});
	}

	@Test
	public void acceptingAJobOfferMovesTheUserToTheOfferingTeam() {
		DecisionEmail offer = seasonWithJobOffer(false);
		tab(4);
		openEmail(offer.getSubject());
		run(() -> tapButton("Accept"));
		run(() -> {
			assertTrue(offer.isActioned());
			// Accepting replaces the user's team with the one that sent the offer.
			assertSame(offer.getTeam(), ga.getGameModel().getUserTeam());
		});
	}

	@Test
	public void liteSeasonsRunWithoutASponsorUntilTheLiteLimitThenStandingsShowThem() {
		GameModel gm = career(false);
		tab(4);
		openEmail("Upgrade to Pro?");
		run(() -> tapButton("Upgrade"));
		// Tapping Upgrade must reach the platform exactly once.
		assertEquals(1, platform.upgrades);
		for (int season = 1; season <= GameModel.LITE_SEASONS; season++) {
			playSeason();
			// A winning team may get a job offer, which must be answered before the next season.
			for (Email e : call(() -> new java.util.ArrayList<>(gm.getUserTeam().getEmails()))) {
				if (e instanceof DecisionEmail && !e.isActioned()) {
					tab(4);
					openEmail(e.getSubject());
					run(() -> tapButton("Decline"));
				}
			}
			tapNext();
			frames(2);
			if (season == 1) {
				// The winter development email opens the standings' car data.
				tab(4);
				openEmail("Winter car development");
				run(() -> tapButton("Car Data"));
				run(() -> assertTrue(home().getCurrentTab() == home().getStandingsTab() && find(com.quavolia.racing.ui.home.stats.CarDataGroup.class) != null));
			}
		}
		// LITE_SEASONS next-season taps bring only LITE_SEASONS − 1 no-sponsor prompts. Afterwards
		// the season number sits at the limit with the season over, so the last tap neither
		// prompts nor starts a season.
		assertEquals(GameModel.LITE_SEASONS - 1, platform.noSponsorAsks);
		run(() -> {
			assertEquals(GameModel.LITE_SEASONS, gm.getSeason());
			assertTrue(gm.isSeasonOver());
			assertNotNull(find(org.andengine.entity.sprite.Sprite.class, sp -> sp.getParent() == menu() && sp.getWidth() == 300));
		});

		// Standings: every view, each season, and the matrix playback.
		tab(5);
		run(() -> {
			com.quavolia.racing.ui.home.stats.StandingsTab st = home().getStandingsTab();
			// The view names follow the order of the standings buttons and are matched against
			// each actor's simple class name. The name becomes the assertion message when a view
			// is missing.
			String[] views = { "TopTeamsChampionship", "TopDriversChampionship", "HistoryChampionship", "DriversChampionship", "SeasonMatrix", "CarDataGroup" };
			for (int i = 0; i < views.length; i++) {
				tap(st.getButtons().get(i));
				String view = views[i];
				assertNotNull(view, find(com.badlogic.gdx.scenes.scene2d.Actor.class, a -> a.getClass().getSimpleName().equals(view)));
			}
		});
	}
}
