package org.andengine.entity.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.quavolia.racing.gamemodel.Team;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.ui.activity.LayoutGameActivity;
import org.beelinelibgdx.actors.BeelineActor;

/**
 * Full-screen content. From the back: the background colour, the very-back group, a faint
 * team-colour wash (once setTeamColor is called), then the attached children.
 */
public class Scene extends Entity {

	/**
	 * Fixed alpha for the wash, whatever alpha the team colour has.
	 */
	private static final float TEAM_COLOR_ALPHA = 0.2f;

	private final LayoutGameActivity mActivity;
	private final Group mVeryBackGroup;
	private Background mBackground;
	private BeelineActor mTeamColor;

	public Scene(LayoutGameActivity activity) {
		mActivity = activity;
		mVeryBackGroup = new Group();
		// Added first, so it is drawn beneath anything attached later.
		addActor(mVeryBackGroup);
		// Reads the static world size, which is 0 until a LayoutGameActivity has been constructed.
		setBounds(0, 0, LayoutGameActivity.getWidth(), LayoutGameActivity.getHeight());
	}

	/**
	 * Does nothing: what takes touches is decided by scene2d (attached, visible, touchable), so
	 * nothing needs registering, and an actor its own code disabled stays disabled.
	 */
	public void registerTouchArea(Actor a) {
	}

	/**
	 * Does nothing: callers hide or detach the actor as well, which stops its touches.
	 */
	public void unregisterTouchArea(Actor a) {
	}

	public void setBackground(Background b) {
		// Removes the old background, so a scene never holds two.
		if (mBackground != null) {
			mBackground.remove();
		}
		mBackground = b;
		b.setSize(LayoutGameActivity.getWidth(), LayoutGameActivity.getHeight());
		// Index 0 puts the colour behind the very-back group and every child.
		addActorAt(0, b);
	}

	/**
	 * A group drawn behind all attached children, above the background colour.
	 */
	public Group getVeryBackGroup() {
		return mVeryBackGroup;
	}

	/**
	 * Washes the scene's back in the team's colour.
	 */
	public void setTeamColor(Team team) {
		// Created once and then reused, so repeated calls only recolour it.
		if (mTeamColor == null) {
			mTeamColor = new BeelineActor(mActivity.getAssetManager().createSprite(() -> "square"),
					LayoutGameActivity.getWidth(), LayoutGameActivity.getHeight());
			// Goes just above the very-back group and below the attached children.
			addActorAfter(mVeryBackGroup, mTeamColor);
		}
		Color c = team.getPrimaryColor();
		mTeamColor.setColor(c.r, c.g, c.b, TEAM_COLOR_ALPHA);
		mTeamColor.setVisible(true);
	}

	public void hideTeamColor() {
		// Does nothing before the first setTeamColor.
		if (mTeamColor != null) {
			mTeamColor.setVisible(false);
		}
	}
}
