/*
 * Displays the constructors' standings. It draws a background, a headline and column headings for
 * position, team, points, average and target, with a coin icon for funding. One
 * ConstructorsChampionshipTeam row per team sits in a transparent scroll area that is registered
 * with the scene for touch. Rows get fixed positions 1 to n when built, and setSeason then gives
 * row i the team season ranked i. The constructor shows the season before the current one.
 */
package com.quavolia.racing.ui.home.stats;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.CenteredAnimatedSprite;
import com.quavolia.common.CenteredSprite;
import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ConstructorsChampionship extends Entity {

	private Rectangle mBack;
	private GameModel mGM;

	private Scene mS;

	private Entity mEntity;

	private int mScrollHeight;
	private CenteredSprite mScroll;
	private CenteredAnimatedSprite mScrollSprite;
	private Entity mLeaderboard;

	private ConstructorsChampionshipTeam[] mItems;
	private ScrollRectangle mScrollBack;

	public ConstructorsChampionship(Scene s, GameModel gm) {
		mS = s;
		mGM = gm;

		mEntity = new Entity();

		mItems = new ConstructorsChampionshipTeam[mGM.getTeams().length];

		final VertexBufferObjectManager vbo = this.mGM.getGameActivity().getVertexBufferObjectManager();
		// The background starts at x -7 and two DRIVER_HEIGHTs below the origin, and is
		// DRIVER_HEIGHT + 600 high.
		mBack = new Rectangle(-7, -DriversChampionship.DRIVER_HEIGHT * 2, 952, DriversChampionship.DRIVER_HEIGHT + 600, vbo);
		mBack.setColor(Constants.STANDINGS_BACKGROUND);
		attachChild(mBack);

		// This adds the background's x of -7, so textY is the background height minus 27.
		float textY = mBack.getX() + mBack.getHeight() - 20;

		Text headline = new Text(10, textY - DriversChampionship.DRIVER_HEIGHT - 60, GameManager.getFont(Fonts.TABLE_FONT), "CONSTRUCTORS CHAMPIONSHIP", vbo);
		attachChild(headline);

		// Column headings sit 68 below the headline; the coin icon below uses 48 instead.
		Text pos = new Text(10, textY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "P", vbo);
		pos.setAlpha(0.75f);
		attachChild(pos);

		Text name = new Text(130, textY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "TEAM", vbo);
		name.setAlpha(0.75f);
		attachChild(name);

		// The right-aligned headings end at 510, 650 and 780, each 10 past the matching row cells
		// at 500, 640 and 770.
		RightAlignedText points = new RightAlignedText(510, textY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "POINTS", vbo);
		points.setAlpha(0.75f);
		attachChild(points);

		RightAlignedText avg = new RightAlignedText(650, textY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "AVG", vbo);
		avg.setAlpha(0.75f);
		attachChild(avg);

		RightAlignedText trgt = new RightAlignedText(780, textY - DriversChampionship.DRIVER_HEIGHT - 60 - 68, GameManager.getFont(Fonts.TABLE_FONT), "TRGT", vbo);
		trgt.setAlpha(0.75f);
		attachChild(trgt);

		// The coin is used as the funding column icon.
		Sprite fees = new Sprite(0, 0, GameManager.getTexture(GameManager.COIN), vbo);
		fees.setWidth(33.333336f);
		fees.setHeight(33.333336f);
		fees.setPosition(839, textY - DriversChampionship.DRIVER_HEIGHT - 60 - 48, 1);
		attachChild(fees);

		// Sorts the model's team array in place by its natural ordering before the rows are built.
		Arrays.sort(mGM.getTeams());
		for (int i = 0; i < mItems.length; i++) {
			// The position passed here fixes each row's position label and funding, whichever team
			// is shown in it later.
			mItems[i] = new ConstructorsChampionshipTeam(mGM, i + 1, vbo);
			mItems[i].setTouchable(Touchable.disabled);
		}
		// The scroll area uses the background's size with alpha 0, so only the rows are visible.
		mScrollBack = new ScrollRectangle(mItems, 120, 0, -20, mBack.getWidth(), mBack.getHeight(), vbo);
		mScrollBack.setColor(0, 0, 0);
		mScrollBack.setAlpha(0);
		attachChild(mScrollBack);

		mS.registerTouchArea(mScrollBack);
		setSeason(gm.getSeason() - 1);
	}

	public void setSeason(int season) {
		// The seasons are ranked by their natural ordering; row i needs entry i, so the list must
		// hold at least as many entries as there are teams.
		ArrayList<TeamSeason> teamSeasons = RacingUtils.getTeamSeasons(mGM, season);
		Collections.sort(teamSeasons);
		for (int i = 0; i < mItems.length; i++) {
			// The number of recorded positions is passed as the driver count for the average
			// calculation.
			mItems[i].setTeamSeason(teamSeasons.get(i), teamSeasons.get(i).getPositionsLength());
		}
	}
}
