/*
 * Shows a vertical list of items that scrolls by dragging. Items are attached to an inner entity,
 * and dragging moves that entity's y within a range. The entity's overridden setPosition then
 * recomputes each item's visibility and alpha, fading items in bands at the bottom and top edges.
 * act counts calls since the last drag so that isMoving can report recent scrolling.
 */
package com.quavolia.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.util.BeelineLogger;

// a rectangle that you can only scroll within
public class ScrollRectangle extends Rectangle {

	private int mItemHeight;
	private ScrollRectangleItem [] mItems;
	/**
	 * This inner container is what scrolling moves, and each of its setPosition calls refreshes
	 * item fading.
	 */
	private Entity mLeaderboard;

	private float mLastY;

	/**
	 * Reset to 0 on each drag event and incremented on each act call.
	 */
	private int mTimeSinceLastMove;

	// DRAG
	private float mMovingDistance;

	// LIMIT OF SCROLLING
	private int mLimit;

	public ScrollRectangle(ScrollRectangleItem [] items, int itemHeight, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		// The rectangle is one item height shorter than the requested height.
		super(0, 0, pWidth, pHeight - itemHeight, pVertexBufferObjectManager);
		setPosition(pX, pY, 12);
		setItemHeight(itemHeight);
		// For example, pHeight 450 and itemHeight 50 give a height of 400 and a limit of 425.
		mLimit = (int)getHeight() + getItemHeight()/2;
		
		mLeaderboard = new Entity() {

			@Override
			public void setPosition(float pX, float pY) {
				super.setPosition(pX, pY);

				// FADING EFFECT ARITHMETIC

				for (ScrollRectangleItem item: mItems) {
					// if the leaderboard appears to scrolled up, the items in the leaderboard will appear to scroll down, so add on item Y
					float newY = item.getY() + pY + getItemHeight()/2;
					if (newY < 0) {
						if (item.isVisible()) {
							item.setVisible(false);
						}
						item.setItemAlpha(0);
					}
					else if (newY < getItemHeight()/2) {
						if (!item.isVisible()) {
							item.setVisible(true);
						}
						float f = newY/(getItemHeight()/2);
						item.setItemAlpha(f);
					}
					else if (newY > mLimit - getItemHeight()/2) {
						if (item.isVisible()) {
							item.setVisible(false);
						}
						if (item.getAlpha() != 0) {
							item.setItemAlpha(0);
						}
					}
					else if (newY > mLimit - getItemHeight()) {
						if (!item.isVisible()) {
							item.setVisible(true);
						}
						float f = 1 - ((newY-(mLimit - getItemHeight()))/(getItemHeight()/2));
						item.setItemAlpha(f);
					}
					else {
						if (!item.isVisible()) {
							item.setVisible(true);
						}
						if (item.getAlpha() != 1) {
							item.setItemAlpha(1);
						}
					}
				}
			}
		};
		attachChild(mLeaderboard);
		setItems(items);

		// Replaces any existing listeners on the back with this drag handler.
		getBack().clearListeners();
		getBack().addListener(new DragListener() {

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				mTimeSinceLastMove = 0;
				float lastY = getLastY();
				// mLastY is not reset on dragStop, so the first event of a new gesture measures
				// from the last gesture's end; jumps of 100 or more are ignored below.
				float diff = y - lastY;
				setLastY(y);
				mMovingDistance += diff;

				if (Math.abs(diff) < 100) {
					// Total item height minus the visible height; for example, 10 items of 50 with
					// height 400 give 500 - 350 = 150.
					int scrollLimit = (int)((getItemHeight()*(mItems.length)) - (getHeight()-getItemHeight()));
					float newLY = mLeaderboard.getY() + diff;
					BeelineLogger.log("DRAG scroll rectangle", "x: " + x + " y: " + y + " newLeaderboardY: " + newLY  + " scrollLimit: " + scrollLimit);
					// A move that would leave [0, scrollLimit] is dropped entirely rather than
					// clamped.
					if (!(newLY < 0) && !(newLY > scrollLimit)) {
						mLeaderboard.setPosition(0, newLY);
					}
				}
			}
			
			@Override
			public void dragStop (InputEvent event, float x, float y, int pointer) {
				super.dragStop(event, x, y, pointer);
				// The accumulated drag distance only spans one gesture.
				mMovingDistance = 0;
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// isMoving stays true for fewer than 10 act calls after the last drag event.
		mTimeSinceLastMove++;
	}

	/**
	 * Every item is cast to Actor when attached, so items must be actors.
	 */
	public void setItems(ScrollRectangleItem [] items) {
		mLeaderboard.detachChildren();
		mItems = items;
		for (int i = 0; i < mItems.length; i++) {
			mLeaderboard.attachChild((Actor) mItems[i]);
		}
		refreshItemPositions();
		mLeaderboard.setPosition(mLeaderboard.getX(), mLeaderboard.getY()); // to reset alphas
	}

	/**
	 * The spacing uses the height of mItems[idx], so item should be that same element. For
	 * example, height 400 and items of 50 place index 0 at y 350 and index 1 at y 300.
	 */
	public void refreshItemPosition(ScrollRectangleItem item, int idx) {
		// items are stacked downwards from the top, one item height below the top edge
		item.setPosition(10, getHeight()-getItemHeight()-((idx) * mItems[idx].getHeight()));
	}

	public void refreshItemPositions() {
		for (int i = 0; i < mItems.length; i++) {
			refreshItemPosition(mItems[i], i);
		}
	}

	public void setItemHeight(int itemHeight) {
		mItemHeight = itemHeight;
	}

	public boolean isMoving() {
		return mTimeSinceLastMove < 10;
	}

	public void setLastY(float lastY) {
		mLastY = lastY;
	}

	public int getItemHeight() {
		return mItemHeight;
	}

	public ScrollRectangleItem [] getItems() {
		return mItems;
	}

	public float getLastY() {
		return mLastY;
	}

}
