/*
 * One row of the car development table: a background bar, the team name drawn twice with a
 * coloured copy offset behind a plain copy, and four number cells. setCarDataTeam fills the cells
 * from a TeamSeasonCarData and positions them by CarDataGroup's column constants, made local to
 * the row. It also colours the bar to mark the user's team.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangleItem;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.gamemodel.TeamSeasonCarData;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.Leaderboard;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CarDataGroupTeam extends Entity implements ScrollRectangleItem {

	private final Rectangle mBack;

	private final Text teamText;
	private final Text teamTextBack;
	private final Text startCarText;
	private final Text devText;
	private final Text rulesText;
	private final Text startOfSeasonCarText;

	private final float textY;

	private GameModel gm;

	public CarDataGroupTeam(GameModel gm, VertexBufferObjectManager vbo) {
		this.gm = gm;
		// The bar is DRIVER_HEIGHT - 4 high, and setSize adds the 4 back, so consecutive rows
		// leave a 4 px gap.
		mBack = new Rectangle(0, 0, 1700, Leaderboard.DRIVER_HEIGHT - 4, vbo);
		attachChild(mBack);
		this.setSize(mBack.getWidth(), mBack.getHeight() + 4);

		this.textY = mBack.getY() + mBack.getHeight() / 2;

		this.teamText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		this.teamText.setPosition(124, this.textY - 4, 8);
		// The coloured copy is attached before the plain name, so the plain name is drawn on top
		// of it.
		this.teamTextBack = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		attachChild(this.teamTextBack);
		attachChild(this.teamText);

		this.startCarText = new Text(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		this.startCarText.setPosition(120, this.textY, 8);
		attachChild(this.startCarText);

		this.devText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		attachChild(this.devText);

		this.rulesText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		attachChild(this.rulesText);

		this.startOfSeasonCarText = new RightAlignedText(0, 0, GameManager.getFont(Fonts.TABLE_FONT), "X", vbo);
		attachChild(this.startOfSeasonCarText);

	}

	public void setCarDataTeam(TeamSeasonCarData tscd) {

		// The Team is found by name only to get its colour; if no team matches, get() throws
		// NoSuchElementException.
		Team t = Arrays.stream(gm.getTeams()).filter(team -> team.getName().equals(tscd.getTeamName())).findFirst().get();
		this.teamText.setText(tscd.getTeamName());
		this.teamTextBack.setText(tscd.getTeamName());
		this.teamTextBack.setColor(t.getColor().toColor());
		int speedDev = tscd.getCarDevSpeed();
		int corneringDev = tscd.getCarDevCornering();
		int speedRuleChange = tscd.getRulesSpeed();
		int corneringRuleChange = tscd.getRulesCornering();

		// Positive values get an explicit "+", while zero and negatives print as they are: speed 3
		// and cornering -2 give "+3/-2", and 0 gives "0".
		this.devText.setText((speedDev > 0 ? "+" + speedDev : speedDev) + "/" + (corneringDev > 0 ? "+" + corneringDev : corneringDev));
		this.rulesText.setText((speedRuleChange > 0 ? "+" + speedRuleChange : speedRuleChange) + "/" + (corneringRuleChange > 0 ? "+" + corneringRuleChange : corneringRuleChange));

		this.startCarText.setText(tscd.getPreviousSpeed() + "/" + tscd.getPreviousCornering());
		// The end-of-winter car is previous + development + rule change for each stat: 50/40 with
		// +3/-2 and -1/+1 gives 52/39.
		this.startOfSeasonCarText.setText((tscd.getPreviousSpeed() + tscd.getCarDevSpeed() + tscd.getRulesSpeed()) + "/"
				+ (tscd.getPreviousCornering() + tscd.getCarDevCornering() + tscd.getRulesCornering()));
		// Subtracting the row's own x turns the group's column x into a row-local x; for a row at
		// x 100, the team name goes to -83.
		this.teamText.setPositionAndResize(CarDataGroup.TEAM_TEXT_X - this.getX(), this.textY, 8);
		// The coloured copy is shifted 4 in x and -4 in y from the plain name.
		this.teamTextBack.setPositionAndResize(CarDataGroup.TEAM_TEXT_X + 4 - this.getX(), this.textY - 4, 8);
		this.startCarText.setPositionAndResize(CarDataGroup.START_CAR_TEXT_X - this.getX(), this.textY, 16);
		this.devText.setPositionAndResize(CarDataGroup.DEV_TEXT_X - this.getX(), this.textY, 16);
		this.rulesText.setPositionAndResize(CarDataGroup.RULES_TEXT_X - this.getX(), this.textY, 16);
		this.startOfSeasonCarText.setPositionAndResize(CarDataGroup.START_SEASON_X - this.getX(), this.textY, 16);
		// Teams are compared by name; only the user's team gets the 0.588/0.588/0 bar, and every
		// other row gets STANDINGS_FOREGROUND.
		if (gm.getUserTeam().getName().equals(t.getName())) {
			mBack.setColor(0.5882353f, 0.5882353f, 0f);
		} else {
			mBack.setColor(Constants.STANDINGS_FOREGROUND);
		}
	}

	/**
	 * Writes the alpha straight into this entity's own colour object.
	 */
	@Override
	public void setItemAlpha(float alpha) {
		this.getColor().a = alpha;
	}
}
