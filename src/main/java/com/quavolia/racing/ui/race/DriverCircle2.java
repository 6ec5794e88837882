/*
 * Draws a driver's badge from centred car-shaped sprites: a back sprite tinted by tyre compound, a
 * top sprite tinted by team colour with a shiny overlay, the car number, and a dark ring for the
 * user's team. DRIVER_BOX badges add two blocks. mBlock runs the sliding fade whenever
 * needsBlockanimation asks for it, while the black mBigBlock is simply shown while the driver's
 * big block counter is above zero. Sizes are set by scaling width and height rather than through
 * setScale. Callers use setDriver when the driver changes and eachFrame once per frame.
 */
package com.quavolia.racing.ui.race;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.common.CenteredSprite;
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

public class DriverCircle2 extends Entity {

        /**
         * Only DRIVER_BOX and STATIC change behaviour in this class, and STATIC only removes the
         * ring.
         */
        public static int RACE_BOX = 0;
        public static int DRIVER_BOX = 1;
        public static int STATIC = 2;

        private Driver mD;

        private CenteredSprite mCircleBack;
        private CenteredSprite mCircleTeam;
        private CenteredSprite mCircleTeamShiny;
        private Text mNumText;
        private BlockSprite mBlock;
        private BlockSprite mBigBlock;
        private int mType;
        private GameModel mGM;
        private CenteredSprite mRing;
        private Sprite mBlockDefending;

        /**
         * The colours refreshTyres compares against and applies to the back sprite. The hard one
         * is built in the constructor; the soft one is shared with Tyres.
         */
        private Color mHardColour, mSoftColour;

        public DriverCircle2(GameModel gm, int type, VertexBufferObjectManager vbo) {
            setTransform(true);
            mGM = gm;
            mType = type;

            mNumText = new Text(0, 0, GameManager.getFont(Fonts.HEAVY_FONT), "", vbo);
            mNumText.setColor(1f, 1f, 1f);
            mNumText.setScale(.8f);

            mRing = new CenteredSprite(0, 0, GameManager.getTexture(GameManager.RING), vbo);
            // Size is shrunk directly, so a ring texture 100 units wide becomes 40 wide. The same
            // pattern uses .3 for the car sprites and .35 for the blocks.
            mRing.setWidth(mRing.getWidth()*.4f);
            mRing.setHeight(mRing.getHeight()*.4f);
            mRing.setColor(0f, 0f, 0f);
            mRing.setAlpha(.5f);
            mRing.setPosition(0, 0, 1);

            mCircleBack = new CenteredSprite(0, 0, GameManager.getTexture(GameManager.CAR_BACK), vbo);
            mCircleBack.setWidth(mCircleBack.getWidth()*.3f);
            mCircleBack.setHeight(mCircleBack.getHeight()*.3f);
            mCircleBack.setPosition(0, 0, 1);
            
            mHardColour = new Color((float)129/255, (float)129/255, (float)129/255, 1);
            mSoftColour = Tyres.SOFT_COLOUR;
            
            // Starting with the hard colour makes a new badge show hard tyres until refreshTyres
            // says otherwise.
            mCircleBack.setColor(mHardColour);
            
            

            mCircleTeam = new CenteredSprite(0, 0, GameManager.getTexture(GameManager.CAR_TOP), vbo);
            mCircleTeam.setWidth(mCircleTeam.getWidth()*.3f);
            mCircleTeam.setHeight(mCircleTeam.getHeight()*.3f);
            mCircleTeam.setPosition(0, 0, 1);
            
            mCircleTeamShiny = new CenteredSprite(0, 0, GameManager.getTexture(GameManager.CAR_TOP_SHINY), vbo);
            mCircleTeamShiny.setWidth(mCircleTeamShiny.getWidth()*.3f);
            mCircleTeamShiny.setHeight(mCircleTeamShiny.getHeight()*.3f);
            mCircleTeamShiny.setPosition(0, 0, 1);
            
            if (mType == DRIVER_BOX) {

                mBlock = new BlockSprite(0, 0, GameManager.getTexture(GameManager.BLOCK), vbo);
                mBlock.setWidth(mBlock.getWidth()*.35f);
                mBlock.setHeight(mBlock.getHeight()*.35f);                
                // Both blocks start 40 to the left. Once mBlock is animated, its own eachFrame
                // moves it between x -30 and x -1.
                mBlock.setPosition(-40, 0, 16);
                
                
                mBigBlock = new BlockSprite(0, 0, GameManager.getTexture(GameManager.BLOCK), vbo);
                // The outer eachFrame never starts or steps mBigBlock; it only toggles its
                // visibility.
                mBigBlock.setColor(0, 0, 0);
                mBigBlock.setWidth(mBigBlock.getWidth()*.35f);
                mBigBlock.setHeight(mBigBlock.getHeight()*.35f); 
                mBigBlock.setPosition(-40, 0, 16);
            }

            // Attach order sets drawing order: the shiny overlay lies over the team tint, the
            // number sits above those, then the ring, with the blocks on top.
            this.attachChild(mCircleBack);
            this.attachChild(mCircleTeam);
            this.attachChild(mCircleTeamShiny);
            this.attachChild(mNumText);
            this.attachChild(mRing);
            if (mType == DRIVER_BOX) {
                this.attachChild(mBlock);
                this.attachChild(mBigBlock);
            }

        }

        /**
         * d must not be null. Unlike DriverCircle, a dimmed STATIC badge here is restored to alpha
         * 1 when the driver changes and dim is false.
         */
        public void setDriver(Driver d, Team team, boolean dim, int tyres) {
            if (!d.equals(mD)) {
                mNumText.setText(String.valueOf(d.getNumber()));
                mNumText.setPositionAndResize(0, 0, 1);
                mCircleTeam.setColor(team.getColor().toColor());
                if (dim && getAlpha() == 1) {
                    setAlpha(.3f);
                } else if (!dim && getAlpha() != 1) {
                    this.setAlpha(1);
                }
                if (d != null && mType != DriverCircle2.STATIC && d.getTeam().getName().equals(mGM.getUserTeam().getName())) {
                    if (!mRing.isVisible()) {
                        mRing.setVisible(true);
                    }
                } else {
                    if (mRing.isVisible()) {
                        mRing.setVisible(false);
                    }
                }
            }
            // mD is stored before refreshTyres here. refreshTyres does not read it, so the order
            // does not affect the colour.
            mD = d;
            refreshTyres(tyres);
        }

        public void eachFrame(RaceDriver racedriver) {
            if (mType == DRIVER_BOX) {
                if (racedriver.needsBlockanimation()) {
                    mBlock.start();
                }
                mBlock.eachFrame();
            }
            
            // mBigBlock only exists for DRIVER_BOX circles
            boolean bigBlocked = racedriver.getBigBlockCounter() > 0;
            // Checked first so visibility is only written when the counter crosses zero in either
            // direction.
            if (mBigBlock != null && mBigBlock.isVisible() != bigBlocked) {
                mBigBlock.setVisible(bigBlocked);
            }
            
            this.setRotation(racedriver.getSpinRotation());

            // Same retirement fade as in DriverCircle but with no safety-car case. A retired
            // type-0 driver at alpha 1 goes to .3 and any other retired driver goes to 0. Alpha
            // returns to 1 only when the driver is not retired and alpha equals that value
            // exactly.
            float retiredAlpha = 0f;
            if (racedriver.getType() == 0) {
                retiredAlpha = .3f;
            } else {
                retiredAlpha = 0f;
            }

            if (racedriver.isRetired() && this.getAlpha() == 1) {
                this.setAlpha(retiredAlpha);
            } else if (!racedriver.isRetired()) {
                if (this.getAlpha() == retiredAlpha) {
                    this.setAlpha(1);
                }
            }

        }

        public void refreshTyres(int tyres) {
            if (tyres == Tyres.HARD) {
                // The colour is only written when it differs. Every tyre value other than
                // Tyres.HARD gets the soft colour.
                if (!mCircleBack.getColor().equals(mHardColour)) {
                    mCircleBack.setColor(mHardColour);
                }
            } else {
                if (!mCircleBack.getColor().equals(mSoftColour)) {
                    mCircleBack.setColor(mSoftColour);
                }
            }
        }

        @Override
        public void setAlpha(float alpha) {
            // The alpha goes to the number, back, team and ring sprites, and to mBlock only for
            // DRIVER_BOX, where it exists.
            super.setAlpha(alpha);
            mNumText.setAlpha(alpha);
            if (mType == DRIVER_BOX) {
                mBlock.setAlpha(alpha);
            }
            mCircleBack.setAlpha(alpha);
            mCircleTeam.setAlpha(alpha);
            mRing.setAlpha(alpha);
        }
        
        /**
         * Returns the live Text child, so changes made by a caller show on the badge.
         */
        public Text getNumText() {
            return mNumText;
        }

        public Driver getDriver() {
            return mD;
        }

        public void setDriver(Driver d, Team team) {
            this.setDriver(d, team, false, Tyres.HARD);
        }

        /**
         * Uses the same frame counter as DriverCircle's block. It reads the outer mType, and its
         * setPosition call also passes 4 as a third argument.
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
                        // Trace: frame 0 is at x -30 with alpha 1 and frame 15 at x -15 with alpha
                        // .5. The call after frame 29 finds 30 and hides the sprite.
                        int pos = mFrames - END_FRAMES;
                        setPosition(pos, this.getY(), 4);
                        this.setAlpha(1 - ((float) mFrames / END_FRAMES));
                        mFrames++;
                    }
                }
            }

            public void start() {
                // Calling this mid-slide restarts the slide from frame 0.
                mFrames = 0;
                setVisible(true);
            }

        }

    }
