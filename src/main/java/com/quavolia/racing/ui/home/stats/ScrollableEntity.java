/*
 * Holds a list of entities and works out how far that list can scroll from the number of items.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.common.CenteredSprite;
import com.quavolia.racing.ui.home.HomeScene;

import java.util.ArrayList;

import org.andengine.entity.Entity;

public class ScrollableEntity<T extends Entity> extends Entity {
	
	private ArrayList<T> mItems;
	private Entity mLeaderboard;

	private CenteredSprite mScroll;
	private Object mScrollHeight;
	private Entity mScrollSprite;
	
	public ScrollableEntity(HomeScene s) {
		super();

	}
	
	// Only the rows beyond the first ten need scrolling
	public void setScrollHeight() {
		// For example, 14 items give 14*48-480 = 192. Eight items give a negative value, which is
		// clamped to 0. The result is boxed into the Object field.
		mScrollHeight = 
			Math.max(mItems.size()*DriversChampionship.DRIVER_HEIGHT-
			DriversChampionship.DRIVER_HEIGHT*10,
			0);
	}	

}
