/*
 * Draws a titled horizontal slider WIDTH units wide, with optional end labels, a grey track and a
 * knob on a circular backing. Taps and drags on an invisible hit area are turned into a fraction
 * of the width, snapped to one of mSteps positions and offered to onRelease. The knob moves only
 * if onRelease returns true. canMove, onRelease and onUp are hooks for subclasses, setLocked
 * blocks input, and setSlider positions the knob from code through the same path.
 */
package com.quavolia.racing.ui.race.driverbox.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.ui.race.RaceScene;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Slider extends Entity {

    public static final int HEIGHT = 100;
    /**
     * WIDTH is static, so every slider shares it; it is read when each slider is built and on
     * every touch.
     */
    public static int WIDTH = 350;
    public static final int SLIDER_SPRITE_BACK_Y = -33;
    private Sprite mSliderSprite, mSliderSpriteBack, mSliderBack;
    private Rectangle mLine;

    private RaceScene mRaceScene;
    private int mSteps = 8;
    private boolean mLocked;

    public Slider(String title, RaceScene rs, GameActivity ga, VertexBufferObjectManager vbo) {
        this(title, null, null, rs, ga, vbo);
    }

    public Slider(String title, String leftLabel, String rightLabel, RaceScene rs, GameActivity ga, VertexBufferObjectManager vbo) {

        mRaceScene = rs;
        mLocked = false;

        Text titleText = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), title.toUpperCase(), vbo);
        titleText.setTouchable(Touchable.disabled);
        titleText.setScale(0.8f);
        // The title is placed at the middle of the track, x = 350 / 2 = 175.
        titleText.setPosition(WIDTH / 2, 26, 2);
        attachChild(titleText);

        if (leftLabel != null && rightLabel != null) {

            Text leftLabelT = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), leftLabel, vbo);
            leftLabelT.setTouchable(Touchable.disabled);
            leftLabelT.setScale(0.6f);
            leftLabelT.setPositionAndResize(-30, -30, 16);
            leftLabelT.setColor(0.8f, 0.8f, 0.8f);
            attachChild(leftLabelT);

            Text rightLabelT = new Text(0, 0, GameManager.getFont(Fonts.WHITE40_BOLD), rightLabel, vbo);
            rightLabelT.setTouchable(Touchable.disabled);
            rightLabelT.setScale(0.6f);
            rightLabelT.setPositionAndResize(WIDTH + 30, -30, 8);
            rightLabelT.setColor(0.8f, 0.8f, 0.8f);
            attachChild(rightLabelT);
        }

        mSliderBack = new Sprite(0, -50, GameManager.getTexture(GameManager.SQUARE), vbo);
        // Clearing the square's own listeners leaves the drag and click listeners added below as
        // the only input handlers.
        mSliderBack.getBack().clearListeners();

        mSliderBack.getBack().addListener(new DragListener() {
            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {

                super.drag(event, x, y, pointer);

                // Drags outside 0 to WIDTH in the hit area's local x are ignored, so the knob
                // stays at its last step.
                if (!mLocked && canMove() && x >= 0 && x <= WIDTH) {
                    float localX = x;
                    float value = localX / Float.valueOf(WIDTH);
                    refreshPositionByFraction(value);
                }

            }
        });

        mSliderBack.getBack().addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                super.touchDown(event, x, y, pointer, button);

                if (!mLocked && canMove()) {

                    if (x >= 0 && x <= WIDTH) {
                        float localX = x;
                        float value = localX / Float.valueOf(WIDTH);
                        refreshPositionByFraction(value);
                    }

                    // Returning false while locked or unable to move means this listener is not
                    // sent the matching touchUp. onUp therefore only follows touches that began
                    // while the slider could move.
                    return true;
                } else {
                    return false;
                }

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Lets the slider explain a refused move.
                Slider.this.onUp();
            }

        });
        mSliderBack.setWidth(WIDTH);
        mSliderBack.setHeight(HEIGHT);
        mSliderBack.setColor(0, 0, 0, 0.8f);
        // The hit area is given a colour, then its alpha is set to 0 so it takes touches but is
        // not seen.
        mSliderBack.getColor().a = 0;

        mSliderSprite = new Sprite(0, 0, GameManager.getTexture(GameManager.SLIDER_BUTTON), vbo);
        mSliderSprite.setTouchable(Touchable.disabled);
        mSliderSprite.setWidth(48);
        mSliderSprite.setHeight(48);

        mSliderSpriteBack = new Sprite(0, SLIDER_SPRITE_BACK_Y, GameManager.getTexture(GameManager.CIRCLE), vbo) {
            @Override
            public void setPosition(float x, float y) {

                super.setPosition(x, y);

                // keep the knob centred on its background
                mSliderSprite.setPosition(x + getWidth() / 2.0f - mSliderSprite.getWidth() / 2.0f, y + getHeight() / 2.0f - mSliderSprite.getHeight() / 2.0f);

            }

        };
        mSliderSpriteBack.setTouchable(Touchable.disabled);
        mSliderSpriteBack.setWidth(154);
        mSliderSpriteBack.setHeight(154);
        // The circular backing is hidden, yet it still places the knob through its setPosition
        // override.
        mSliderSpriteBack.setVisible(false);

        mLine = new Rectangle(0, -4, 350, 8, vbo);
        mLine.setTouchable(Touchable.disabled);
        mLine.setY(-34);
        mLine.setColor(0.5f, 0.5f, 0.5f);
        attachChild(mLine);

        attachChild(mSliderBack);
        attachChild(mSliderSpriteBack);
        attachChild(mSliderSprite);

    }

    private void refreshPositionByFraction(float fraction) {

        // snap to the nearest of mSteps positions
        int setting = Math.round(mSteps * fraction);
        // WIDTH / mSteps is integer division, 350 / 8 = 43. A fraction of 0.5 snaps to step 4 at x
        // = 172 and reports 0.4914, and a fraction of 1 reaches only x = 344, reporting 0.983.
        float x = ((WIDTH / mSteps) * setting);
        float pos = (x) / (float) WIDTH;

        if (onRelease(pos)) {
            // The backing is offset by half its 154 size so the knob's centre lands on x. Its y is
            // SLIDER_SPRITE_BACK_Y - 77 = -110.
            mSliderSpriteBack.setPosition(x - mSliderSpriteBack.getWidth() / 2.0f, SLIDER_SPRITE_BACK_Y - mSliderSpriteBack.getHeight() / 2);
        }

    }

    public boolean canMove() {
        return true;
    }

    /**
     * The default returns false, so a slider that does not override it never moves its knob.
     */
    public boolean onRelease(float value) {
        return false;
    }

    public void onUp() {

    }

    public void setLocked(boolean l) {
        mLocked = l;
    }

    public void setSlider(float value) {
        refreshPositionByFraction(value);
    }

    @Override
    public void setVisible(boolean visible) {

        super.setVisible(visible);

        // Only the hit area and the backing are registered with the race scene: showing the slider
        // registers them and hiding it removes them.
        if (visible) {
            mRaceScene.registerTouchArea(mSliderSpriteBack);
            mRaceScene.registerTouchArea(mSliderBack);
        } else {
            mRaceScene.unregisterTouchArea(mSliderSpriteBack);
            mRaceScene.unregisterTouchArea(mSliderBack);
        }

    }

}
