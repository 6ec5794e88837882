/*
 * Scrolls a string leftward through a Text by cutting characters off a space-padded copy every
 * frame. setText stores the string, resets the offset and starts scrolling. eachFrame moves the
 * offset 2 px per frame and shows only the characters still inside the box. When every character
 * has left, the text either restarts (looping) or stops.
 */
package com.quavolia.racing.ui.race.driverbox;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MarqueeText extends Entity {

    private Text mText;
    private boolean mScroll;
    private int mX;

    private String mStartText;
    private String mPaddedStartText;
    
    public static int X_START;
    
    private boolean mIsLooping;

    public MarqueeText(int x, int y, Label.LabelStyle style, VertexBufferObjectManager v) {
        setPosition(x, y);

        mScroll = false;
        mX = 0;
        // The Text starts blank; eachFrame replaces its content once scrolling begins.
        mText = new Text(0, 0, style, "                                                                                                           ", v);
        attachChild(mText);
        
        mIsLooping = false;
    }

    public void eachFrame() {
        if (mScroll) {
            // Visible window of the padded text, based on the offset before this frame's step
            int l = Math.max(0, -Math.round(mX / 8f));
            // The window assumes 8 px per character. For example, after 40 frames mX is -80, so l
            // = 10 characters are gone on the left, and m counts characters lying beyond
            // DriverBox.WIDTH on the right.
            int m = Math.max(0, - Math.round (DriverBox.WIDTH - (mX + mPaddedStartText.length() * 8)) / 8);
            mX -= 2;
            
            String s = "";

            // Once l reaches the padded length, nothing is left to show. Looping calls setText to
            // restart from offset 0; otherwise scrolling stops. Either way the Text is cleared
            // this frame, because s stays empty.
            if (l == mPaddedStartText.length()){
                if (mIsLooping){
                    setText(mStartText);
                } else {
                    mScroll = false;
                }
            } else {
                s = mPaddedStartText.substring(l, mPaddedStartText.length() - m);
            }
            
            mText.setText(s);
        }
    }
    
    public Text getText() {
        return mText;
    }

    public void setText(String s) {
        mStartText = s;
        // The 28 leading spaces make the real text begin 224 px in at 8 px per character, so it
        // scrolls into view rather than starting at the left edge.
        mPaddedStartText = "                            " + s;
        mScroll = true;
        mX = 0;
        mText.setPosition(mX, mText.getY());
    }
    
    public void setLooping(boolean looping){
        mIsLooping = looping;
    }

}
