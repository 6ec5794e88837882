/*
 * Builds a stats panel that ranks every team in the game model by its all-time record. All the
 * work happens once, in the constructor. It draws a background, a title and seven column headers,
 * then sorts the teams. It then creates one row per team in sorted order and hands the rows to a
 * scrolling container. That container is registered with the host scene as a touch area so the
 * list can take touch input.
 */
package com.quavolia.racing.ui.home.stats;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.common.RightAlignedText;
import com.quavolia.common.ScrollRectangle;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;

import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class TopTeamsChampionship extends Entity {

    private HomeScene mS;
    private GameModel mGM;
    private Rectangle mBack;
    private ScrollRectangle mScrollBack;
    private TopTeamsChampionshipTopTeam[] mItems;

    public TopTeamsChampionship (HomeScene s, GameModel gm) {
        mS = s;
        mGM = gm;
        VertexBufferObjectManager v = mGM.getGameActivity().getVertexBufferObjectManager();


        // The background is 1800 wide and (700 - DRIVER_HEIGHT) tall, offset by two driver
        // heights. Its width and height also size the scroll container below.
        mBack = new Rectangle(-7, -DriversChampionship.DRIVER_HEIGHT * 2, 1800, 700 - DriversChampionship.DRIVER_HEIGHT, v);
        mBack.setColor(Constants.STANDINGS_BACKGROUND);
        this.attachChild(mBack);

        // Reference for the header rows: the title sits DRIVER_HEIGHT + 60 from it, and the column
        // headers a further 68.
        float Y = mBack.getX() + mBack.getHeight() - 20f;

        attachChild(new Text(10,
                Y - DriversChampionship.DRIVER_HEIGHT - 60, GameManager.getFont(Fonts.TABLE_FONT), "ALL-TIME GREATEST TEAMS", v));

        Text posText = new Text(18, Y - DriversChampionship.DRIVER_HEIGHT - 60 - 68,
                GameManager.getFont(Fonts.TABLE_FONT), "POSITION", v);
        // Column headers are drawn at 75% alpha to set them apart from the title. Each
        // right-aligned header's x is 8 more than the right edge of the row values under it.
        posText.setAlpha(0.75f);
        attachChild(posText);

        Text nameText = new Text(288, Y - DriversChampionship.DRIVER_HEIGHT - 60 - 68,
                GameManager.getFont(Fonts.TABLE_FONT), "NAME", v);
        nameText.setAlpha(0.75f);
        attachChild(nameText);

        RightAlignedText r = new RightAlignedText(728, Y - DriversChampionship.DRIVER_HEIGHT - 60 - 68,
                GameManager.getFont(Fonts.TABLE_FONT), "RACES", v);
        r.setAlpha(0.75f);
        attachChild(r);

        r = new RightAlignedText(868, Y - DriversChampionship.DRIVER_HEIGHT - 60 - 68,
                GameManager.getFont(Fonts.TABLE_FONT), "WINS", v);
        r.setAlpha(0.75f);
        attachChild(r);

        r = new RightAlignedText(1098, Y - DriversChampionship.DRIVER_HEIGHT - 60 - 68,
                GameManager.getFont(Fonts.TABLE_FONT), "WIN RATE", v);
        r.setAlpha(0.75f);
        attachChild(r);

        r = new RightAlignedText(1438, Y - DriversChampionship.DRIVER_HEIGHT - 60 - 68,
                GameManager.getFont(Fonts.TABLE_FONT), "DRV. CHAMPS", v);
        r.setAlpha(0.75f);
        attachChild(r);

        r = new RightAlignedText(1738, Y - DriversChampionship.DRIVER_HEIGHT - 60 - 68,
                GameManager.getFont(Fonts.TABLE_FONT), "CON. CHAMPS", v);
        r.setAlpha(0.75f);
        attachChild(r);


        List<Team> teams = Arrays.asList(mGM.getTeams());
        // Order by constructor titles, then driver titles, then race wins, then current position
        teams.sort((d1, d2) -> {
            // The arguments are swapped (d2 before d1) so each count sorts in descending order.
            // For example, a team with 3 constructor titles precedes one with 1, whatever its
            // other counts.
            int result = Integer.compare(RacingUtils.getAllTimeTeamChampionships(mGM, d2),
                            RacingUtils.getAllTimeTeamChampionships(mGM, d1));

            if (result == 0) {
                result = Integer.compare(RacingUtils.getAllTimeDriverChampionships(mGM, d2),
                        RacingUtils.getAllTimeDriverChampionships(mGM, d1));
            }

            if (result == 0) {
                result = Integer.compare(RacingUtils.getTotalRaceWins(mGM, d2),
                                RacingUtils.getTotalRaceWins(mGM, d1));
            }

            if (result == 0) {
                // Current position is used only when all three counts tie, and it sorts ascending,
                // so position 2 comes before position 5.
                return Integer.compare(d1.getPosition(), d2.getPosition());
            }

            return result;
        });

        // The row at index i receives i in setTeam, which displays it as rank i + 1.
        mItems = new TopTeamsChampionshipTopTeam[teams.size()];
        for (int i = 0; i < mItems.length; i++) {
            mItems[i] = new TopTeamsChampionshipTopTeam(mGM, i + 1, v);
            mItems[i].setTeam(teams.get(i), i);
            // Rows are marked Touchable.disabled, and only the scroll container is registered with
            // the scene as a touch area.
            mItems[i].setTouchable(Touchable.disabled);
        }
        mScrollBack = new ScrollRectangle(mItems, 120, 0, -20, mBack.getWidth(), mBack.getHeight(), v);
        mScrollBack.setColor(0, 0, 0);
        // Black at zero alpha leaves the container invisible while it keeps the background's size
        // for touch input.
        mScrollBack.setAlpha(0);
        attachChild(mScrollBack);
        mS.registerTouchArea(mScrollBack);
    }
}
