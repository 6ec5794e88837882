/*
 * Builds a fixed-size panel with a title, axis captions and a graph group, then draws a driver's
 * ability-by-age chart into that group each time setDriver is called. setDriver first clears the
 * group, then adds a dark background, horizontal grid lines labelled with ability values counting
 * down from 20, and vertical lines for each season boundary labelled with ages. For pro users and
 * drivers over 18, it draws one short line sprite per race, joining the ability at that race to
 * the ability at the next one. Non-pro users get an upgrade prompt added over the graph area when
 * the panel is built.
 */
package com.quavolia.racing.ui.home.overview.moreinfo;

import com.quavolia.common.CenteredText;
import com.quavolia.common.Utils;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.UpgradeEmpty;
import com.quavolia.racing.ui.home.stats.DriversChampionship;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineGroup;

public class DriverAbilityHistory extends Entity {

	public static int HEIGHT = 400;
	public static int WIDTH = 750;

	/**
	 * The graph area is the panel minus 150 on each axis, which gives 250 high by 600 wide.
	 */
	public static int GRAPH_HEIGHT = DriverAbilityHistory.HEIGHT - 150;
	public static int GRAPH_WIDTH = DriverAbilityHistory.WIDTH - 150;

	private VertexBufferObjectManager mV;

	private GameModel mGM;

	private Rectangle mBack;
	private BeelineGroup mGraphGroup;

	private HomeScene mS;

	public DriverAbilityHistory(HomeScene s, GameModel gm) {

		this.mV = gm.getGameActivity().getVertexBufferObjectManager();
		this.mS = s;
		this.mGM = gm;

		// The background starts two championship rows below the origin, so the height set below is
		// HEIGHT plus that negative offset.
		mBack = new Rectangle(-7, -DriversChampionship.DRIVER_HEIGHT * 2, WIDTH, HEIGHT, mV);

		mBack.setColor(Constants.STANDINGS_BACKGROUND);
		attachChild(mBack);
		setSize(mBack.getWidth() + mBack.getX(), mBack.getHeight() + mBack.getY());

		Text title = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "DRIVER ABILITY HISTORY", mV);
		// The title's y is getHeight(), which is the top edge of the background.
		title.setPositionAndResize(10, getHeight(), 10);
		attachChild(title);

		mGraphGroup = new BeelineGroup();
		mGraphGroup.setPosition(90, -60);
		addActor(mGraphGroup);

		Text age = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "AGE", mV);
		// Centres the AGE caption on the background's horizontal midpoint, 70 below its top.
		age.setPositionAndResize(mBack.getX() + (mBack.getWidth() / 2), getHeight() - 70, 4);
		age.setAlpha(.75f);
		attachChild(age);

		// Created and rotated but never attached to the scene
		CenteredText ability = new CenteredText(mGraphGroup.getX() - 145, ((HEIGHT - GRAPH_HEIGHT) / 2f) - 2, GameManager.getFont(Fonts.TABLE_FONT), "ABILITY", mV);
		ability.setAlpha(.75f);
		
		ability.setRotation(90f);
		Entity upgradeE = new Entity();
		attachChild(upgradeE);
		
		upgradeE.setPosition(mGraphGroup);

		if (!gm.getGameActivity().isPro()) {
			UpgradeEmpty upgrade = new UpgradeEmpty(gm.getGameActivity(), "See driver ability development over time and much more!", (mGraphGroup.getWidth() / 2), (mGraphGroup.getHeight() / 2) - 100, mV, true);
			mS.registerTouchArea(upgrade);
			upgrade.setScale(.8f);
			upgradeE.attachChild(upgrade);
		}

	}

	@Override
	public float getWidth() {
		return mBack.getWidth();
	}

	public void setDriver(Driver d) {

		// Clearing the group first stops repeated calls from stacking grids and lines.
		mGraphGroup.clearChildren();

		Rectangle gback = new Rectangle(0, 0, GRAPH_WIDTH, GRAPH_HEIGHT, mV);
		gback.setColor(0.2f, 0.2f, 0.2f);
		mGraphGroup.addActor(gback);

		int age = d.getAge();
		int seasons = d.getDriverSeasons().size();
		// The lower of the start and current ability, capped at 15, sets the bottom of the axis.
		int abilityInt = Math.min(d.getDriverAgeModel().getStartAbility(), d.getDriverAgeModel().getCurrentAbility());
		abilityInt = Math.min(abilityInt, 15);

		// Number of ability steps shown on the vertical axis, counting down from 20
		int range = 20 - ((age <= 18) ? 15 : abilityInt);

		for (int i = 0; i <= range; i++) {

			// The lines are evenly spaced, so with range 8 each step is 31.25 and i=3 gives pos
			// round(93.75)=94.
			int pos = Math.round((GRAPH_HEIGHT / (float) range) * i);

			Sprite horiz = new Sprite(0, pos, GRAPH_WIDTH, 2f, GameManager.getTexture(GameManager.SQUARE), mV);
			horiz.setAlpha(.25f);
			mGraphGroup.addActor(horiz);

			Text hText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "" + (20 - i), mV);
			hText.setAlpha(.5f);
			// The label is mirrored to GRAPH_HEIGHT - pos, less 20. Because the spacing is
			// symmetric, value 20 sits by the top line and the lowest value by the bottom line,
			// which matches how the ability points are placed.
			hText.setPositionAndResize(-50, GRAPH_HEIGHT - (pos + 20), 12);
			mGraphGroup.addActor(hText);
			
		}

		// There are seasons + 1 vertical lines, one at each column edge, and each of the seasons
		// columns is GRAPH_WIDTH / seasons wide.
		for (int i = 0; i <= seasons; i++) {

			int pos = Math.round((GRAPH_WIDTH / (float) seasons) * i);

			Sprite vert = new Sprite(pos, 0, 2f, GRAPH_HEIGHT, GameManager.getTexture(GameManager.SQUARE), mV);
			vert.setAlpha(.25f);
			mGraphGroup.addActor(vert);

			// With 12 or more seasons, only even-indexed lines get an age label. Every grid line
			// is still drawn.
			if (seasons >= 12) {
				// Don't draw every season row

				if (i % 2 != 0) {
					continue;
				}

			}

			// The label is the age at the start of the column. Example: age 25 with 4 seasons
			// gives labels 22, 23, 24, 25 and 26 (the right edge).
			Text vText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "" + (d.getAge() - (seasons - (i + 1))), mV);
			vText.setAlpha(.5f);
			vText.setPositionAndResize(pos, getHeight() - 22, 1);
			mGraphGroup.addActor(vText);
		}
		
		if (mGM.getGameActivity().isPro()) {

			if (age > 18) {

				// The outer loop walks season columns left to right and the inner loop walks
				// races. Each pass adds one segment from race i to race i+1.
				for (int y = 0; y < seasons; y++) {

					for (int i = 0; i < mGM.getRaces().length; i++) {

						// Converts column y to a game season number, with the last column being
						// the current season. Example: season 10 with 4 seasons gives 7 for y=0.
						int currentSeasonNum = mGM.getSeason() - seasons + (y + 1);

						// In the current season, races at or after the race index are skipped, so
						// the line stops at the last race already run.
						if (y >= seasons - 1 && i >= mGM.getRaceIndex()) {
							continue;
						}

						int ability = Math.round(RacingUtils.getDriverAbility(d.getDriverAgeModel(), currentSeasonNum, i, mGM.getRaces().length));

						// The x value is the column's start plus the fraction i/races of its
						// width. Example: 150-wide columns, 10 races, y=1, i=3 gives 150 + 45 =
						// 195.
						int a1X = (int) (Math.round((GRAPH_WIDTH / (float) seasons) * y) + ((GRAPH_WIDTH / (float) seasons) * (i / (float) mGM.getRaces().length)));
						// Each ability point below 20 moves the point one grid step down from the
						// top, so ability 20 is at the top edge.
						int a1Y = Math.round(gback.getHeight() - (GRAPH_HEIGHT / (float) range) * (20 - ability));

						int ability2;
						// After the last race, the end point uses race 0 of the next season,
						// because x at (i+1)/races reaches the next column's edge.
						if (i == mGM.getRaces().length - 1) {
							ability2 = Math.round(RacingUtils.getDriverAbility(d.getDriverAgeModel(), currentSeasonNum + 1, 0, mGM.getRaces().length));
						} else {
							ability2 = Math.round(RacingUtils.getDriverAbility(d.getDriverAgeModel(), currentSeasonNum, i + 1, mGM.getRaces().length));
						}

						int a2X = (int) (Math.round((GRAPH_WIDTH / (float) seasons) * y) + ((GRAPH_WIDTH / (float) seasons) * ((i + 1) / (float) mGM.getRaces().length)));
						int a2Y = Math.round(gback.getHeight() - (GRAPH_HEIGHT / (float) range) * (20 - ability2));

						// Each segment is a 2-wide sprite whose height is set to the Euclidean
						// distance between its ends.
						Sprite abilityLine = new Sprite(a1X, a1Y, 2f, 0, GameManager.getTexture(GameManager.SQUARE), mV);
						abilityLine.setHeight((float) Math.sqrt(Math.pow(a2X - a1X, 2) + Math.pow(a2Y - a1Y, 2)));
						float angle = (float) Math.toDegrees(Utils.getAngle(a1X, a2X, a1Y, a2Y));

						// The sprite pivots about its bottom centre and is rotated by the angle
						// from Utils.getAngle plus 180 degrees.
						abilityLine.setOrigin(abilityLine.getWidth() / 2, 0);
						abilityLine.setTransform(true);
						abilityLine.setRotation(angle + 180);

						mGraphGroup.addActor(abilityLine);

					}

				}
			} else {

				// Pro users see this message in place of a line while the driver is 18 or younger.
				CenteredText c = new CenteredText(GRAPH_WIDTH / 2, GRAPH_HEIGHT / 2, GameManager.getFont(Fonts.TABLE_FONT), "ABILITY UKNOWN WHILE\nDRIVER IS 18 OR YOUNGER", mV);
				mGraphGroup.addActor(c);

			}
		}
		

	}

}
