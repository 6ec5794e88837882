/*
 * Fades a splash image in, holds it, fades it out and then switches the game to the menu scene,
 * all driven by a counter that advances once per act call.
 */
package com.quavolia.racing.ui.race;

import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.SceneEnum;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SplashScene extends Scene {

    private Sprite mSplash;
    private boolean mFadeIn = true;
    private int mCount = 0;
    private int mCountMax = 120;
    private int mCountHold = 120;
    private GameActivity mGA;

    public SplashScene(GameActivity gameActivity) {
        super(gameActivity);
        setBackground(new Background(gameActivity.getVertexBufferObjectManager().getAssets(), 0, 0, 0));
        mGA = gameActivity;
        VertexBufferObjectManager vertexBufferObjectManager = gameActivity.getVertexBufferObjectManager();
        mSplash = new Sprite(0, 0, GameManager.getTexture(GameManager.SPLASH) , vertexBufferObjectManager);
        mSplash.setAlpha(0f);
        attachChild(mSplash);
    }

    @Override
    public void act(float nanos) {
        super.act(nanos);

        // Fade-in adds 4 per frame, so the counter goes 0, 4, ... 120 in 30 frames and lands
        // exactly on mCountMax.
        if (mFadeIn && mCount < mCountMax) {
            mCount += 4;
        } else {
            mFadeIn = false;

            // After fade-in the image stays fully opaque for 120 frames. The counter then drops by
            // 1 per frame and takes 120 more frames to reach 0.
            if (mCountHold > 0) {
                mCountHold--;
            } else {

                if (mCount > 0) {
                    mCount--;
                } else if (mCount == 0) {
                    //fading finished
                    mGA.setScene(SceneEnum.MENU);
                }
            }

        }
        // Alpha is the counter as a fraction of 120, so a count of 60 gives 0.5.
        mSplash.setAlpha(mCount / Float.valueOf(mCountMax));
    }
}
