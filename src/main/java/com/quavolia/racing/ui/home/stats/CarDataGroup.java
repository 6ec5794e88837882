/*
 * Shows a table of each team's winter car development for one season. Header labels sit at fixed
 * column x positions, and there is one CarDataGroupTeam row per team inside a transparent scroll
 * area whose rows ignore touches. The column constants are shared with CarDataGroupTeam so that
 * row cells line up under the headers. setSeason relabels the year headers, repositions the labels
 * and fills the rows from that season's history. The constructor calls it for the season before
 * the current one.
 */
package com.quavolia.racing.ui.home.stats;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.SeasonHistory;
import com.quavolia.racing.gamemodel.TeamSeasonCarData;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;

import java.util.Collections;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineGroup;

public class CarDataGroup extends BeelineGroup {

	private final CarDataGroupTeam[] mItems;

	private final Text teamText;
	private final Text startCarText;
	private final Text devText;
	private final RightAlignedText rulesText;
	private final RightAlignedText startOfSeasonCarText;

	private final float textY;

	private GameModel gm;

	/**
	 * CarDataGroupTeam also reads these column positions, so changing one moves both the header
	 * and the matching cell in every row.
	 */
	public static final int TEAM_TEXT_X = 17;
	public static final int START_CAR_TEXT_X = 597;
	public static final int DEV_TEXT_X = 897;
	public static final int RULES_TEXT_X = 1297;
	public static final int START_SEASON_X = 1697;

	public CarDataGroup(HomeScene s, GameModel gm) {

		this.gm = gm;

		mItems = new CarDataGroupTeam[gm.getTeams().length];

		final VertexBufferObjectManager vbo = this.gm.getGameActivity().getVertexBufferObjectManager();

		// The height is 700 minus DriversChampionship.DRIVER_HEIGHT, and the group takes this size
		// on the next line.
		Rectangle back = new Rectangle(0, 0, 1800, 700 - DriversChampionship.DRIVER_HEIGHT, vbo);
		back.setColor(Constants.STANDINGS_BACKGROUND);
		addActor(back);
		this.setSize(back.getWidth(), back.getHeight());

		// The background sits at (0, 0), so adding its x changes nothing and textY comes out as
		// the background height minus 110.
		this.textY = back.getX() + back.getHeight() - 110;

		Text headline = new Text(TEAM_TEXT_X, this.getHeight() - 40, GameManager.getFont(Fonts.TABLE_FONT), "WINTER CAR DEVELOPMENT", vbo);
		addActor(headline);

		this.teamText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "TEAM", vbo);
		this.teamText.setAlpha(0.75f);
		addActor(this.teamText);

		// "X" is placeholder text; setSeason replaces both year labels before the table is shown.
		this.startCarText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		this.startCarText.setAlpha(0.75f);
		addActor(this.startCarText);

		this.devText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "CAR DEV", vbo);
		this.devText.setAlpha(0.75f);
		addActor(this.devText);

		this.rulesText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "RULE CHANGES", vbo);
		this.rulesText.setAlpha(0.75f);
		addActor(this.rulesText);

		this.startOfSeasonCarText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		this.startOfSeasonCarText.setAlpha(0.75f);
		addActor(this.startOfSeasonCarText);

		for (int i = 0; i < mItems.length; i++) {
			mItems[i] = new CarDataGroupTeam(gm, vbo);
			mItems[i].setTouchable(Touchable.disabled);
		}
		// The scroll area is offset by 40 and is 40 taller than the background, and its alpha is
		// 0, so only the rows show.
		ScrollRectangle s1 = new ScrollRectangle(mItems, 120, 0, 40, back.getWidth(), back.getHeight() + 40, vbo);
		s1.setColor(0, 0, 0);
		s1.setAlpha(0);
		addActor(s1);
		setSeason(gm.getSeason() - 1);
	}

	public void setSeason(int season) {

		// With season-set year Y and season 3, the left header reads Y+2 CAR and the right header
		// Y+3 CAR.
		this.startCarText.setText((gm.getSeasonSet().getYear() + season - 1) + " CAR");
		this.startOfSeasonCarText.setText((gm.getSeasonSet().getYear() + season) + " CAR");

		this.teamText.setPositionAndResize(TEAM_TEXT_X, this.textY, 12);
		this.startCarText.setPositionAndResize(START_CAR_TEXT_X, this.textY, 20);
		this.devText.setPositionAndResize(DEV_TEXT_X, this.textY, 20);
		this.rulesText.setPositionAndResize(RULES_TEXT_X, this.textY, 20);
		this.startOfSeasonCarText.setPositionAndResize(START_SEASON_X, this.textY, 20);

		// Collections.sort orders the history in place by its natural ordering.
		SeasonHistory sh = gm.getSeasonHistories(season);

		Collections.sort(sh);
		// Row i takes entry i of getTeamSeasonCarData, so that list needs at least one entry per
		// team or get throws.
		for (int i = 0; i < mItems.length; i++) {
			mItems[i].setCarDataTeam((TeamSeasonCarData) sh.getTeamSeasonCarData().get(i));
		}
	}

}
