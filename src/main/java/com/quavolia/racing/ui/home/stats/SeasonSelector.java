/*
 * Shows a "Season n" label between two arrows that step a zero-based season index from 0 up to the
 * game model's getSeason() - 1, starting on the last one. Each accepted arrow press updates the
 * label and calls onTouch, which is empty here and can be overridden to react to the new index.
 * Arrow touches only work while the selector has been made visible through setVisible.
 */
package com.quavolia.racing.ui.home.stats;

import com.quavolia.racing.ui.home.Arrow;
import com.quavolia.racing.ui.home.overview.LabelButton;
import com.quavolia.racing.ui.race.GameActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SeasonSelector extends Entity {

    private Scene mS;
    private int mIndex = 0;
    private GameActivity mGA;
    private Arrow mLeftArrow;
    private Arrow mRightArrow;
    private LabelButton mLabel;

    public SeasonSelector(GameActivity r, Scene s) {
        mGA = r;
        mS = s;
        VertexBufferObjectManager v = mGA.getVertexBufferObjectManager();

    	mLabel = new LabelButton("                ", 0, 0, 400, 100, v);
        attachChild(mLabel);
    	
    	mLeftArrow = new Arrow(Arrow.LEFT, -30, 50, v) {
            public void onUp() {
                super.onUp();
                // A press at the lower end is ignored, so onTouch fires only when the index
                // actually changes.
                if (mIndex > 0) {
                    set(--mIndex);
                    SeasonSelector.this.onTouch();
                }
            }
        };
        mLeftArrow.setScale(1f);
        mLeftArrow.setColor(0f, 0f, 0f, 1f);
        attachChild(mLeftArrow);
        mLeftArrow.setGrowingStarted(true);

        mRightArrow = new Arrow(Arrow.RIGHT, 430, 50, v) {
            public void onUp() {
                super.onUp();
                // The upper bound is read from the game model on each press, so it follows the
                // current season count.
                if (mIndex < mGA.getGameModel().getSeason() - 1) {
                    set(++mIndex);
                    SeasonSelector.this.onTouch();
                }
            }
        };
        mRightArrow.setScale(1f);
        mRightArrow.setColor(0f, 0f, 0f, 1f);
        attachChild(mRightArrow);
        mRightArrow.setGrowingStarted(true);
        set(mGA.getGameModel().getSeason() - 1);
        
    }

    /**
     * Empty hook, called after each index change.
     */
    public void onTouch(){
    }
    
    /**
     * The label is 1-based, so index 0 shows "Season 1".
     */
    private void set(int i) {
        mIndex = i;
    	mLabel.setLabel("Season " + (i+1));
    }

    @Override
    public void setVisible(boolean b) {
        super.setVisible(b);
        if (b) {
        	mS.registerTouchArea(mRightArrow.getTouchSprite());
        	mS.registerTouchArea(mLeftArrow.getTouchSprite());
        } else {
        	mS.unregisterTouchArea(mRightArrow.getTouchSprite());
        	mS.unregisterTouchArea(mLeftArrow.getTouchSprite());
        }
    }

    public int getSeason() {
        return mIndex;
    }

}
