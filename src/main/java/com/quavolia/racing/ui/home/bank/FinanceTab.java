/*
 * Builds the finance panel of the home screen: a ten-row table of projected coin income and costs,
 * with one column for the next race and one for the rest of the season, and a development chart
 * beside it. init builds each FinanceTabItems row from the current GameModel and sums rows 0 to 8
 * as it goes. It then turns the tenth row into a projected balance by adding the team's current
 * coins to those sums. The season total plus current coins is handed to FinanceTabProjectedDev,
 * and CoinBox draws each amount with a coin icon.
 */
package com.quavolia.racing.ui.home.bank;

import com.quavolia.common.RightAlignedText;
import com.quavolia.core.ui.Tab;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.CoinEvent;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.CoinUtils;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;

public class FinanceTab extends Tab {

	private HomeScene mS;
	private GameActivity mGA;
	private VertexBufferObjectManager mV;
	private GameModel mGM;

	/**
	 * Row n, counted from 1, sits START_GAP + LIST_GAP * n + 55 units below the panel's top edge.
	 */
	public static final int LIST_GAP = 60;
	public static final int START_GAP = 50;
	private AnimatedSprite mBack;
	private FinanceTabItems[] mList;

	public FinanceTab(HomeScene scene, GameActivity ga) {
		super("Finance Tab");
		mS = scene;
		mGA = ga;
		mGM = mGA.getGameModel();
		mV = mGA.getVertexBufferObjectManager();
		init();
	}

	public void init() {
		// Removes earlier children first so that init can rebuild the table from the current model
		// state.
		clearChildren();

		mBack = new AnimatedSprite(50, 250, 1200, 775, mV.getAssets().getPanelNinePatch(), mV) {
			@Override
			public void onUp() {
				super.onUp();
				mS.showPopup("Financal Projections", "This table shows you your future earnings over the next race and the rest of the season");
			}
		};
		mBack.getBack().setColor(mGM.getUserTeam().getColor().toColor());
		attachChild(mBack);
		mS.registerTouchArea(mBack);



		// The array length fixes the table at ten rows: indexes 0 to 8 are income and cost lines,
		// and index 9 is the projected balance.
		mList = new FinanceTabItems[10];
		// c1 and c2 hold running totals of the race and season columns over rows 0 to 8, and c2
		// later also feeds the development chart.
		int c1 = 0;
		int c2 = 0;
		int index = 0;
		for( FinanceTabItems item : mList ) {
			boolean last = false;
			// index is incremented right after construction, so below it is one more than the
			// row's own index, and the check against mList.length picks out the tenth row.
			FinanceTabItems i = new FinanceTabItems(index);
			index++;
			if( index != mList.length ) {
				c1 += i.getCoins1(mGM);
				c2 += i.getCoins2(mGM);
			} else {
				last = true;
				// The balance row's values become current coins plus the running totals; for
				// example, 500 coins with row sums of 120 and 900 give 620 and 1400.
				i.coins1 = mGM.getUserTeam().getCoins() + c1;
				i.coins2 = mGM.getUserTeam().getCoins() + c2;
			}
			// The last row gets one extra LIST_GAP to set it apart from the lines above: row 1
			// gives h = 50 + 60 + 55 = 165, and the balance row gives 50 + 660 + 55 = 765.
			float h = START_GAP + (LIST_GAP * (index + (last ? 1 : 0)) + 55);

			// A thin translucent divider is drawn 52 units above each row's text position.
			BeelineActor b = new BeelineActor(mV.getAssets().createSprite(() -> "square"), mBack.getWidth() - 40, 4) ;
			b.setPosition(20, mBack.getHeight() - h + 52);
			b.getColor().a = 0.15f;
			mBack.attachChild(b);

			Text t = new Text(20, mBack.getHeight() - h, GameManager.getFont( last ? Fonts.WHITE40 : Fonts.WHITE40_BOLD), i.name, mV);
			mBack.attachChild(t);

			// The displayed amount comes from getCoins1 rather than coins1, so the final-race and
			// season-over rules apply here as they do to the totals.
			CoinBox c = new CoinBox(i.getCoins1(mGM));
			c.setPosition(775, mBack.getHeight() - h);
			mBack.attachChild(c);

			CoinBox c2b = new CoinBox(i.getCoins2(mGM));
			c2b.setPosition(775 + 300, c.getY());
			mBack.attachChild(c2b);
		}

		Text list = new Text(20, mBack.getHeight() - 40 - 55 , GameManager.getFont(Fonts.WHITE40_BOLD), "Financial Projections", mV);
		list.setAlpha(0.6f);
		mBack.attachChild(list);

		RightAlignedText rat = new RightAlignedText(775 + 32, mBack.getHeight() - 55 - 40, GameManager.getFont(Fonts.WHITE40_BOLD), 
				"Race", mV);
		rat.setAlpha(0.6f);
		mBack.attachChild(rat);

		rat = new RightAlignedText(775 + 332, mBack.getHeight() - 55 - 40, GameManager.getFont(Fonts.WHITE40_BOLD), 
				"Season", mV);
		rat.setAlpha(0.6f);
		mBack.attachChild(rat);

		// The chart gets the projected season balance (current coins plus c2) and is placed 100
		// units right of this panel.
		FinanceTabProjectedDev d = new FinanceTabProjectedDev(c2 + mGM.getUserTeam().getCoins(), mS, mGA);
		d.setPosition(mBack.getX() + mBack.getWidth() + 100, mBack.getY());
		attachChild(d);

	}

	/**
	 * One table row, whose constructor derives its label and both amounts from the row index and
	 * the model; coins1 is the next race, and coins2 is the remaining season including that race.
	 */
	class FinanceTabItems {

		private String name;
		private int index;
		private int coins1;
		private int coins2;
		public FinanceTabItems(int index) {
			Team userTeam = mGA.getGameModel().getUserTeam();
			GameModel gm = mGA.getGameModel();
			// remainingRaces includes the current race: with 10 races and race index 7 it is 3.
			int remainingRaces = gm.getRaces().length - gm.getRaceIndex();
			this.index = index;
			name = "";
			coins1 = 0;
			coins2 = 0;

			//Calculate the one two finishes, and race wins season ending coins
			int currentPodiums = 0;
			int currentPodiums2 = 0;
			int currentOneTwos = 0;
			int currentOneTwos2 = 0;
			int currentWins = 0;
			int currentWins2 = 0;
			// Scans races from the current index to the end; counts for the current race go into
			// the unsuffixed counters, and season-long counts go into the ones ending in 2.
			for( int i = gm.getRaceIndex(); i < gm.getRaces().length; i++) {
				Race r = gm.getRaces()[i];
				// A race where the two drivers' getTarget values are 1 and 2, in either order,
				// counts only as a one-two and not also as a win or podium. Otherwise each driver
				// is checked alone, with 1 counting as a win and 2 or 3 as a podium.
				if( (userTeam.getDriver(0).getTarget(r) == 1 && userTeam.getDriver(1).getTarget(r) == 2) ||
						(userTeam.getDriver(0).getTarget(r) == 2 && userTeam.getDriver(1).getTarget(r) == 1) ) {
					if(i == gm.getRaceIndex()) { 
						currentOneTwos++;
					}
					currentOneTwos2++;
				} else {
					if( userTeam.getDriver(0).getTarget(r) == 1) {
						if(i == gm.getRaceIndex()) {
							currentWins++;
						}
						currentWins2++;
					} else if( userTeam.getDriver(0).getTarget(r) > 1 && userTeam.getDriver(0).getTarget(r) <= 3) {
						if(i == gm.getRaceIndex()) {
							currentPodiums++;
						}
						currentPodiums2++;
					}

					if( userTeam.getDriver(1).getTarget(r) == 1) {
						if(i == gm.getRaceIndex()) {
							currentWins++;
						}
						currentWins2++;
					} else if( userTeam.getDriver(1).getTarget(r) > 1 && userTeam.getDriver(1).getTarget(r) <= 3) {
						if(i == gm.getRaceIndex()) {
							currentPodiums++;
						}
						currentPodiums2++;
					}
				}
			}

			// Rows 0 to 2 scale a per-race amount by remainingRaces; for example, salaries of 100
			// and 80 over 3 remaining races give -180 and -540.
			switch(index) {
			case 0 :
				name = "Last Season Prize Money";
				coins1 = userTeam.getFundingCoins(gm, gm.getSeason());
				coins2 = userTeam.getFundingCoins(gm, gm.getSeason()) * remainingRaces;
				break;

			case 1 :
				name = "Sponsors";
				coins1 = userTeam.getCurrentSponsor() != null ? userTeam.getCurrentSponsor().getOldPayout() : 0;
				coins2 = userTeam.getCurrentSponsor() != null ? userTeam.getCurrentSponsor().getOldPayout() * remainingRaces : 0;
				break;

			case 2 :
				name = "Driver Salaries";
				coins1 = -(userTeam.getDriver(0).getSalary() + userTeam.getDriver(1).getSalary());
				coins2 = -(userTeam.getDriver(0).getSalary() + userTeam.getDriver(1).getSalary()) * remainingRaces;
				break;

			case 3 :
				name = "One-Two Finishes";
				coins1 = currentOneTwos * CoinEvent.RACE_ONE_TWO.getCoins();
				coins2 = currentOneTwos2 * CoinEvent.RACE_ONE_TWO.getCoins();
				break;

			case 4 :
				name = "Race Wins";
				coins1 = currentWins * CoinEvent.RACE_WIN.getCoins();
				coins2 = currentWins2 * CoinEvent.RACE_WIN.getCoins();
				break;

			case 5 :
				name = "Race Podiums";
				coins1 = currentPodiums * CoinEvent.RACE_PODIUM.getCoins();
				coins2 = currentPodiums2 * CoinEvent.RACE_PODIUM.getCoins();
				break;

			// Rows 6 to 8 set only coins2 and leave coins1 at 0.
			case 6 :
				name = "Drivers Championship";
				if(userTeam.getDriver(0).getPosition() == 1 || userTeam.getDriver(1).getPosition() == 1) {
					coins2 = CoinEvent.SEASON_DRIVERS.getCoins();
				} else if (userTeam.getDriver(0).getPosition() == 2 || userTeam.getDriver(1).getPosition() == 2) {
					coins2 = CoinEvent.SEASON_DRIVERS_RUNNER.getCoins();
				}
				break;

			case 7 :
				name = "Constructors Championship";
				if(userTeam.getPosition() == 1) {
					coins2 = CoinEvent.SEASON_CONSTRUCTORS.getCoins();
				} else if (userTeam.getPosition() == 2) {
					coins2 = CoinEvent.SEASON_CONSTRUCTORS_RUNNER.getCoins();
				}
				break;

			case 8 :
				String result = "";
				// A lower position number is better, so a position below the target counts as
				// exceeded; only met or exceeded pays.
				if(userTeam.getPosition() == userTeam.getSeasonTarget()) {
					coins2 = CoinEvent.SEASON_TARGET_MET.getCoins();
					result = "Met";
				} else if (userTeam.getPosition() < userTeam.getSeasonTarget()) {
					coins2 = CoinEvent.SEASON_TARGET_EXCEEDED.getCoins();
					result = "Exceeded";
				} else {
					result = "Missed";
				}
				name = "Season Target " + result;
				break;

			// The balance row starts at zero here, and init fills in its sums afterwards.
			default: 
				name = "Projected Balance";
				coins1 = 0;
				coins2 = 0;
			}

		}

		/**
		 * At the final race, the next race and the rest of the season are the same, so the race
		 * column shows coins2. The season-target row is excluded and keeps coins1 (0), and once
		 * the season is over rows 0 to 7 show 0.
		 */
		public int getCoins1(GameModel gm) {
			if(gm.getRaceIndex() == gm.getRaces().length - 1 && index != 8) {
				if(gm.isSeasonOver() && index < 8) {
					return 0;
				}
				return coins2;
			}
			return coins1;
		}

		public int getCoins2(GameModel gm) {
			// Once the season is over nothing is left to earn, except the season target and projected balance rows.
			if(gm.isSeasonOver() && index < 8) {
				return 0;
			}
			return coins2;
		}
	}

	/**
	 * The amount text ends just left of the coin icon at the entity origin. Negative amounts are
	 * tinted red, and zero amounts are dimmed to 40% opacity along with the icon.
	 */
	class CoinBox extends Entity {

		private RightAlignedText mCoins;
		private Sprite mCoin;

		public CoinBox(int coins) {
			mCoins = new RightAlignedText(-20, 0, GameManager.getFont(Fonts.WHITE40_BOLD), CoinUtils.getCoinsString(coins), mV);
			if(coins < 0) {
				mCoins.setColor(1f, 100 / 255f, 100 / 255f);
			}
			attachChild(mCoins);

			mCoin = new Sprite(0, 5, 40, 40, GameManager.getTexture(GameManager.COIN), mV);
			attachChild(mCoin);

			if(coins == 0) {
				mCoins.setAlpha(0.4f);
				mCoin.setAlpha(0.4f);
			}

		}
	}

	@Override
	public void afterTabSet() {
		super.afterTabSet();

	}



}
