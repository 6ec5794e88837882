/*
 * Shows a panel of labels for the current driver's relationships, laid out in wrapped rows. The
 * constructor builds the fixed parts: a background with a title, an icon and a help button that
 * opens the relationships popup. On non-pro builds it also adds an upgrade overlay. setDriver
 * fills a separate group with one RelationshipLabel for each team or driver relationship, and it
 * clears that group first, so it can be called again whenever the selected driver changes.
 */
package com.quavolia.racing.ui.home.overview.moreinfo;

import com.google.common.collect.Lists;
import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.home.UpgradeEmpty;
import com.quavolia.racing.ui.home.overview.LabelButton;
import com.quavolia.racing.ui.home.overview.RelationshipLabel;
import com.quavolia.racing.ui.home.stats.DriversChampionship;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.util.Constants;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.PopUp;

import java.util.List;
import java.util.stream.Collectors;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;
import org.beelinelibgdx.actors.BeelineGroup;

public class DriverRelationshipsMoreInfo extends Entity {
	private Driver mCurrentDriver;
	
	public static int WIDTH = 750;
	public static int HEIGHT = 235;
	
	private Rectangle mBack;
	private GameActivity ga;
	private VertexBufferObjectManager mV;
	private HomeScene mS;
	private GameModel mGM;
	private BeelineGroup mRelationshipsGroup;
	private BeelineActor mRelationships;
	private LabelButton mHelp;
	
	public DriverRelationshipsMoreInfo(GameActivity ga, HomeScene s, GameModel gm) {
		this.ga = ga;
		this.mV = gm.getGameActivity().getVertexBufferObjectManager();
		this.mS = s;
		this.mGM = gm;
		
		// The background starts at x -7 and reaches down by twice a driver row height, so the
		// panel's origin lies inside it.
		mBack = new Rectangle(-7,-DriversChampionship.DRIVER_HEIGHT * 2,WIDTH,HEIGHT, mV);
		mBack.setColor(Constants.STANDINGS_BACKGROUND);
		this.attachChild(mBack);
		
		mRelationshipsGroup = new BeelineGroup();
		this.addActor(mRelationshipsGroup);
		
		// Size runs to the background's far edge, e.g. width 750 + (-7) = 743.
		this.setSize(mBack.getWidth() + mBack.getX(), mBack.getHeight() + mBack.getY());
		
		Text t = new Text(0,0,GameManager.getFont(Fonts.TABLE_FONT), "RELATIONSHIPS", mV);
		t.setPositionAndResize(17, HEIGHT - 40, 12);
		mBack.attachChild(t);
		
		mRelationships = new BeelineActor(mV.getAssets().createSprite(() -> "menu/relationships"),40,40);
		mRelationships.setPosition(WIDTH - 355, HEIGHT - 25, 1);
		mBack.attachChild(mRelationships);
		
		mHelp = new LabelButton("?",0,0,100,100,mV,1,0,0) {
			@Override
			public void onUp() {
				mS.showPopup(PopUp.RELATIONSHIPS);
			}
		};
		mHelp.setScale(0.7f);
		mHelp.setPosition(WIDTH - 10, mBack.getHeight() - 10, 18);
		mBack.attachChild(mHelp);
		
		// Non-pro builds show an upgrade overlay on top of the panel, registered with the scene as
		// a touch area so it receives taps.
		if (!gm.getGameActivity().isPro()) {
			UpgradeEmpty up = new UpgradeEmpty(gm.getGameActivity(), "Form long lasting relationships with drivers to help retain them!", mBack.getWidth() / 2f - 30, mBack.getHeight() / 2f + 10, mV, true);
			mS.registerTouchArea(up);
			up.setScale(0.8f);
			mBack.attachChild(up);
		}
	}

	
	
	/**
	 * Reports the background's 750 rather than the 743 set in the constructor; setDriver wraps its
	 * rows against this value.
	 */
	@Override
	public float getWidth() {
		return mBack.getWidth();
	}

	public void setDriver(Driver d) {
		mCurrentDriver = d;
		mRelationshipsGroup.clear();
		
		// List order is display order: positive team ties, negative team ties, positive driver
		// ties, then negative driver ties.
		List<RelationshipLabel> list = Lists.newArrayList();
		list.addAll(mCurrentDriver.getTeamRelsPositive().stream().map(team -> new RelationshipLabel(ga.getAssets(), ga, true, team)).collect(Collectors.toList()));
		list.addAll(mCurrentDriver.getTeamRelsNegative().stream().map(team -> new RelationshipLabel(ga.getAssets(), ga, false, team)).collect(Collectors.toList()));
		list.addAll(mCurrentDriver.getDriverRelsPositive().stream().map(team -> new RelationshipLabel(ga.getAssets(), ga, true, team)).collect(Collectors.toList()));
		list.addAll(mCurrentDriver.getDriverRelsNegative().stream().map(team -> new RelationshipLabel(ga.getAssets(), ga, false, team)).collect(Collectors.toList()));
		
		// Rows start 20 in with 10 between labels, and a label that would end past getWidth()
		// starts a new row lower by its height plus 10. With 200-wide labels, they sit at x 20,
		// 230 and 440, and the fourth wraps to x 20 (650 + 210 = 860 > 750).
		float x = 20, y = 0;
	
		for (RelationshipLabel r : list) {
			if (x + r.getWidth() + 10 > getWidth()) {
				y -= r.getHeight() + 10;
				r.setPosition(20, y);
				x = 20 + r.getWidth() + 10;
			} else {
				r.setPosition(x, y);
				x += r.getWidth() + 10;
			}
			
			mRelationshipsGroup.addActor(r);
		}
	}
	
}
