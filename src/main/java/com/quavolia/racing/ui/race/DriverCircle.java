/*
 * Draws one driver's badge as a stack of sprites: a back circle tinted by tyre compound, an inner
 * circle tinted by team colour, the car number, and a dark ring shown for the user's team.
 * DRIVER_BOX badges also get a sliding block. setDriver fills the badge and redoes its layout only
 * when the driver changes. eachFrame takes the matching RaceDriver each frame and applies spin
 * rotation, the retirement fade and the block animation. The overridden setAlpha carries those
 * fades to every child.
 */
package com.quavolia.racing.ui.race;

import com.quavolia.racing.gamemodel.Driver;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.Tyres;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DriverCircle extends Entity {

        /**
         * Passed in as the type. In this class only DRIVER_BOX changes behaviour by adding the
         * block, and STATIC by dropping the ring and the automatic undim in setDriver.
         */
        public static int RACE_BOX = 0;
        public static int DRIVER_BOX = 1;
        public static int STATIC = 2;
        public static int LEADERBOARD = -1;

        /**
         * Driver last passed to setDriver. Comparing against it lets repeated calls for the same
         * driver skip the text, colour, alpha and ring updates.
         */
        private Driver mD;

        private Sprite mCircleBack;
        private Sprite mCircleTeam;
        private Text mNumText;
        private BlockSprite mBlock;
        private int mType;
        private GameModel mGM;
        private Sprite mRing;

        public DriverCircle(GameModel gm, int type, VertexBufferObjectManager vbo) {
            setTransform(true);
            mGM = gm;
            mType = type;

            mNumText = new Text(0, 0, GameManager.getFont(Fonts.HEAVY_FONT), "  ", vbo);
            mNumText.setColor(1f, 1f, 1f);
            mNumText.setScale(.8f);

            mRing = new Sprite(0, 0, GameManager.getTexture(GameManager.RING), vbo);
            mRing.setScale(.4f);
            mRing.setPosition(0, 0, 1);
            mRing.setColor(0f, 0f, 0f);
            mRing.setAlpha(.5f);

            mCircleBack = new Sprite(0, 0, GameManager.getTexture(GameManager.CIRCLE), vbo);
            mCircleBack.setScale(.3f);
            mCircleBack.setPosition(0, 0, 1);
            mCircleBack.setColor(0f, 0f, 0f);

            mCircleTeam = new Sprite(0, 0, GameManager.getTexture(GameManager.CIRCLE), vbo);
            mCircleTeam.setScale(.2f);
            mCircleTeam.setPosition(0, 0, 1);
            // The block exists only for DRIVER_BOX, so every use of mBlock sits behind the same
            // type check.
            if (mType == DRIVER_BOX) {
                mBlock = new BlockSprite(0, 0, GameManager.getTexture(GameManager.BLOCK), vbo);
                mBlock.setPosition(0, 0, 1);
                mBlock.setScale(.35f);
            }

            // Children draw in the order attached, so the number sits above both circles and the
            // ring and block are drawn over the rest.
            this.attachChild(mCircleBack);
            this.attachChild(mCircleTeam);
            this.attachChild(mNumText);
            this.attachChild(mRing);
            if (mType == DRIVER_BOX) {
                this.attachChild(mBlock);
            }

        }

        public void setDriver(Driver d, boolean dim) {
            this.setDriver(d, d.getTeam(), dim, Tyres.HARD);
        }

        public void setDriver(Driver d, Team team) {
            this.setDriver(d, team, false, Tyres.HARD);
        }

        /**
         * Example: dim with alpha 1 drops to .3. Not dim with alpha .3 goes back to 1, except for
         * STATIC badges, which keep their alpha. Tyres are refreshed on every call, even when the
         * driver is unchanged.
         */
        public void setDriver(Driver d, Team team, boolean dim, int tyres) {
            if (!d.equals(mD)) {
                mNumText.setText(String.valueOf(d.getNumber()));
                mNumText.setPositionAndResize(0, 0, 1);
                mCircleTeam.setColor(team.getColor().toColor());
                if (dim && getAlpha() == 1) {
                    setAlpha(.3f);
                } else if (!dim && getAlpha() != 1 && mType != DriverCircle.STATIC) {
                    this.setAlpha(1);
                }
                // The user's team is matched by team name, not by object identity.
                if (d != null && mType != DriverCircle.STATIC && d.getTeam().getName().equals(mGM.getUserTeam().getName())) {
                    if (!mRing.isVisible()) {
                        mRing.setVisible(true);
                    }
                } else {
                    if (mRing.isVisible()) {
                        mRing.setVisible(false);
                    }
                }
            }
            refreshTyres(tyres);
            mD = d;
        }

        public void eachFrame(RaceDriver racedriver) {
            if (mType == DRIVER_BOX) {
                if (racedriver.needsBlockanimation()) {
                    mBlock.start();
                }
                mBlock.eachFrame();
            }
            this.setRotation(racedriver.getSpinRotation());

            // Type 0 drivers fade to .3 when retired; every other type drops to 0. Example: a
            // retired type-0 driver at alpha 1 goes to .3. Once it is no longer retired, or while
            // the safety car waits, .3 equals retiredAlpha and is restored to 1. Any other alpha
            // is left alone, so the fade is not reapplied each frame.
            float retiredAlpha = 0f;
            if (racedriver.getType() == 0) {
                retiredAlpha = .3f;
            } else {
                retiredAlpha = 0f;
            }

            if (racedriver.isRetired() && this.getAlpha() == 1 && !racedriver.isSafetyCarWaiting()) {
                this.setAlpha(retiredAlpha);
            } else if (!racedriver.isRetired() || racedriver.isSafetyCarWaiting()) {
                if (this.getAlpha() == retiredAlpha) {
                    this.setAlpha(1);
                }
            }
        }

        /**
         * Any value other than Tyres.HARD shows the soft colour. The colour is only written when
         * it differs from the current one.
         */
        public void refreshTyres(int tyres) {
            if (tyres == Tyres.HARD) {
                if (!mCircleBack.getColor().equals(Tyres.HARD_COLOUR)) {
                    mCircleBack.setColor(Tyres.HARD_COLOUR);
                }
            } else {
                if (!mCircleBack.getColor().equals(Tyres.SOFT_COLOUR)) {
                    mCircleBack.setColor(Tyres.SOFT_COLOUR);
                }
            }
        }

        @Override
        public void setAlpha(float alpha) {
            // The same alpha is set on each child sprite, mBlock only where it exists, so a dimmed
            // or retired badge fades its parts together.
            super.setAlpha(alpha);
            mNumText.setAlpha(alpha);
            if (mType == DRIVER_BOX) {
                mBlock.setAlpha(alpha);
            }
            mCircleBack.setAlpha(alpha);
            mCircleTeam.setAlpha(alpha);
            mRing.setAlpha(alpha);
        }

        public Driver getDriver() {
            return mD;
        }

        /**
         * Declared as an inner class so its eachFrame can read the outer circle's mType.
         */
        public class BlockSprite extends Sprite {

            private static final int END_FRAMES = 30;
            private int mFrames = END_FRAMES;

            public BlockSprite(float pX, float pY, com.badlogic.gdx.graphics.g2d.Sprite pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
                super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
            }

            // Slides the block across and fades it out over END_FRAMES frames after start()
            public void eachFrame() {
                if (mType == DRIVER_BOX) {
                    if (mFrames == END_FRAMES) {
                        if (this.isVisible()) {
                            this.setVisible(false);
                        }
                    } else {
                        // Trace after start: frame 0 puts the block at x -30 with alpha 1, and
                        // frame 15 at x -15 with alpha .5. When mFrames reaches 30, the next call
                        // hides the block and later calls change nothing.
                        int pos = mFrames - END_FRAMES;
                        setPosition(pos, this.getY());
                        this.setAlpha(1 - ((float) mFrames / END_FRAMES));
                        mFrames++;
                    }
                }
            }

            public void start() {
                // Calling this while an animation runs restarts it from x -30.
                mFrames = 0;
                setVisible(true);
            }

        }

    }
