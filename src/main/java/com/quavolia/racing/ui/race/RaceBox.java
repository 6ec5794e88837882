/*
 * Draws the circuit map and keeps it in step with the race model. Each frame, every DriverCircle
 * is moved to its driver's track coordinates. A semi-transparent game-speed slider feeds the
 * model's speed multiplier, and an invisible square behind a ">>" label opens the accelerate popup
 * through the platform. A safety-car banner can show messages with flashing lights, and rain drops
 * fall across the map at a rate set by the weather. The constructor builds everything and then
 * runs setup and one eachFrame, so the slider and circles start in the model's current state;
 * eachFrame must then be called every frame.
 */
package com.quavolia.racing.ui.race;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.quavolia.common.FlashingSprite;
import com.quavolia.racing.racemodel.Race;
import com.quavolia.racing.racemodel.RaceDriver;
import com.quavolia.racing.racemodel.RaceModel;
import com.quavolia.racing.racemodel.WeatherEnum;
import com.quavolia.racing.ui.home.overview.MaterialButton;
import com.quavolia.racing.ui.race.driverbox.controls.Slider;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.SceneEnum;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineActor;
import org.beelinelibgdx.actors.BeelineGroup;
import org.beelinelibgdx.util.Point;

public class RaceBox extends Entity {
	private RaceScene mS;
	private Race mRace;
	private RaceModel mRM;

	private VertexBufferObjectManager v;
	private Sprite mRaceSprite;

	private DriverCircle[] mRaceDriverEntities;

	private Rectangle mSpeedSliderBack;
	private Slider mSpeedSlider;
	private Sprite mAccelerateButtonBack;
	private MaterialButton mAccelerateButton;

	private SafetyCarSprite mSC;
	/**
	 * The slider's 0..1 range maps to multipliers 0..8.
	 */
	private static final int MAX_SLIDER_VALUE = 8;
	/**
	 * Logic steps per frame once the race has been accelerated.
	 */
	public static final int LOGIC_PER_FRAME_ACCELERATE = 10;
	private final Random weatherRandom;
	private final BeelineGroup weatherGroup;
	/**
	 * Gives a 1-in-(2 × value) chance of a rain drop each frame; 0 means no rain.
	 */
	private int rainChanceActor;
	private int frames;
	private boolean mSpeedSliderLocked;
	private static int HEIGHT = 600, WIDTH = 700;

	public RaceBox(RaceScene s, RaceModel rm) {
		mS = s;
		mRM = rm;
		mRace = rm.getRace();
		weatherRandom = new Random();

		v = mRM.getGameModel().getGameActivity().getVertexBufferObjectManager();
		mRaceSprite = new Sprite(0, 0, v.getAssets().createSprite(() -> "races/races/hq/" + rm.getRace().toString()), v);
		mRaceSprite.setScaleCenter(0, 0);
		// The map scale is the race's fraction, times 2.19921875 when the activity is not in HQ
		// mode: a fraction of 0.5 gives 0.5 in HQ mode and about 1.1 otherwise.
		mRaceSprite.setScale(mRace.getFraction() * (rm.getGameModel().getGameActivity().getHQ()? 1 : 2.19921875f));
		// The box takes the sprite's size, and the later y flips and the placements at getHeight()
		// rely on it.
		setSize(mRaceSprite.getWidth(), mRaceSprite.getHeight());
		attachChild(mRaceSprite);
		mRaceDriverEntities = new DriverCircle[rm.getAllRaceDrivers().length];
		for (int i = mRaceDriverEntities.length - 1; i >= 0; --i) {
			mRaceDriverEntities[i] = new DriverCircle(mRM.getGameModel(), DriverCircle.RACE_BOX, v);
			// Shorter length factors give larger circles: a lengthFactor of 0.6 gives 1 + 0.4/8 =
			// 1.05.
			mRaceDriverEntities[i].setScale(1 + (1-mRace.getLengthFactor()) / 8);
			attachChild(mRaceDriverEntities[i]);
			RaceDriver rd;
			if (i == mRaceDriverEntities.length) {
				rd = mRM.getRaceDrivers()[i];
			} else {
				rd = mRM.getSafetyCar();
			}
			if (rd.getType() == 0) {
				mRaceDriverEntities[i].setDriver(rd.getDriver(), rd.isRetired());
			}
		}

		// Rain drops live in their own group so they can come and go without touching the map or
		// the circles.
		weatherGroup = new BeelineGroup();
		addActor(weatherGroup);

		mSpeedSliderBack = new Rectangle(0, 0, 370, 80, v);
		// The race's speed point is scaled by its fraction, and its y is taken from the box
		// height: with height 600, point y 100 and fraction 1, the y is 500.
		mSpeedSliderBack.setPosition(mRace.getSpeedPoint().x * mRace.getFraction(), getHeight() - mRace.getSpeedPoint().y * mRace.getFraction(), 10);
		mSpeedSliderBack.setColor(0.39215687f, 0.39215687f, 0.39215687f);
		mSpeedSliderBack.setAlpha(0.7f);
		// The background is touch-disabled; only the slider on top of it reacts.
		mSpeedSliderBack.setTouchable(Touchable.disabled);
		attachChild(mSpeedSliderBack);
		mSpeedSlider = new Slider("Game Speed", s, mRM.getGameModel().getGameActivity(), v) {

			@Override
			public boolean onRelease(float value) {
				// The released value is rounded to a whole multiplier: 0.4 gives 3.2, which is
				// stored as 3.
				RaceBox.this.mRM.setSpeedMultipler(Math.round(value * MAX_SLIDER_VALUE));
				return true;
			}

			@Override
			public boolean canMove() {
				// The slider is frozen while the scene's popup is visible.
				return !RaceBox.this.mS.getPopup().isVisible();
			}

		};
		mSpeedSlider.setPosition(mSpeedSliderBack.getX() + 10, mSpeedSliderBack.getY() + 50, 12);
		attachChild(mSpeedSlider);

		mSC = new SafetyCarSprite(v);
		mSC.setVisible(false);
		mSC.setPosition(300, mRaceSprite.getHeight() * 0.75f);
		attachChild(mSC);

		// A fully transparent 100x100 square at (0, height) is the touch target; its release
		// passes this box to the platform's accelerate popup.
		mAccelerateButtonBack = new Sprite(0, 0, 100, 100, GameManager.getTexture(GameManager.SQUARE), v) {
			public void onUp() {
				super.onUp();
				rm.getGameModel().getGameActivity().getPlatformUtils().showAccelerateRacePopup(RaceBox.this);
			}

		};
		mAccelerateButtonBack.setPosition(0, getHeight(), 10);
		mAccelerateButtonBack.getColor().a = 0;
		attachChild(mAccelerateButtonBack);
		mAccelerateButton = new MaterialButton(">>", 50, 50, v);
		mAccelerateButton.getLabelText().setScale(1);
		mAccelerateButton.setVisible(false);
		mAccelerateButton.setPosition(0, getHeight(), 10);
		// The ">>" label is display-only and starts hidden; eachFrame reveals it in race sessions.
		mAccelerateButton.setTouchable(Touchable.disabled);
		s.registerTouchArea(mAccelerateButton);
		attachChild(mAccelerateButton);

		// Syncs the slider to the model's multiplier and places the circles before the first real
		// frame.
		setup();
		eachFrame();
	}

	public SafetyCarSprite getSafetyCarSprite() {
		return mSC;
	}

	public void setSafetyCarMessage(String topText, String bottomText, boolean lights) {
		mSC.set(topText, bottomText, lights);
	}

	private void setup() {
		// The inverse of onRelease: a multiplier of 4 puts the thumb at 0.5.
		mSpeedSlider.setSlider((float) mRM.getSpeedMultipler() / MAX_SLIDER_VALUE);
	}

	public void eachFrame() {
		// The button appears only when the model type is SceneEnum.RACE.
		if (!mAccelerateButton.isVisible()) {
			if (mRM.getType() == SceneEnum.RACE) {
				mAccelerateButton.setVisible(true);
			}
		}

		for (int i = mRaceDriverEntities.length-1; i>=0; --i) {
			DriverCircle dc = mRaceDriverEntities[i];
			// Circle i always shows getAllRaceDrivers()[i]; the circle array was sized from that
			// same array.
			RaceDriver rd = mRM.getAllRaceDrivers()[i];
			// Only type 0 entries refresh their team, retirement and tyre type; other entries are
			// only moved.
			if (rd.getType() == 0) {
				dc.setDriver(rd.getDriver(), rd.getDriver().getTeam(), rd.isRetired(), rd.getTyres().getType());
			}
			Point coord = mRace.getCoordinates(rd);
			// Race y is flipped against the sprite height: a height of 600 and a coordinate y of
			// 100 put the circle at 500.
			dc.setPosition(coord.x, (mRaceSprite.getHeight() - coord.y));
			dc.eachFrame(rd);
		}
		// randomly spawn a falling rain drop, more often in heavier weather
		if (rainChanceActor != 0 && weatherRandom.nextInt(rainChanceActor * 2) == 0) {
			// The chance per frame is 1 in twice rainChanceActor, so DRIZZLE's 10 gives 1 in 20
			// and CYCLONE's 2 gives 1 in 4; the zero check matters because Random.nextInt(0)
			// throws.
			BeelineActor b = new BeelineActor(v.getAssets().createSprite(() -> "races/rain"), mRaceSprite.getWidth(), mRaceSprite.getHeight());
			// The drop starts within 50 of the map's left edge and within 50 of its top.
			b.setPosition(weatherRandom.nextInt(100) + 0 - 50, mRaceSprite.getHeight() + weatherRandom.nextInt(100) - 50);
			weatherGroup.addActor(b);
			// A drop falls 1.5 map heights in 0.8 to 0.9 seconds, fades over the last 0.2 s, and
			// removeActor then drops it from the group so finished drops do not pile up.
			float duration = (weatherRandom.nextFloat() * 0.1f) + 0.8f;
			b.addAction(Actions.parallel(Actions.moveBy(0, -mRaceSprite.getHeight()*1.5f, duration), Actions.sequence(Actions.delay(duration - 0.2f), Actions.fadeOut(0.2f), Actions.removeActor())));
		}
		++frames;
	}

	public void setWeather(WeatherEnum weather) {
		// CLEAR, CLOUDY and any unlisted value all turn rain off.
		switch (weather) {
		case CLEAR:
			rainChanceActor = 0;
			break;
		case DRIZZLE:
			rainChanceActor = 10;
			break;
		case RAIN:
			rainChanceActor = 6;
			break;
		case STORM:
			rainChanceActor = 3;
			break;
		case CYCLONE:
			rainChanceActor = 2;
			break;
		case CLOUDY:
		default:
			rainChanceActor = 0;
			break;
		}
	}

	public RaceModel getRaceModel() {
		return mRM;
	}

	public void onAccelerateButtonClick() {
		// Sets ten logic steps per frame and the maximum multiplier of 8, then pushes the thumb to
		// the end and locks it so the player cannot lower the speed.
		mRM.setLogicPerFrame(LOGIC_PER_FRAME_ACCELERATE);
		mAccelerateButton.setVisible(false);
		mRM.setSpeedMultipler(Math.round(MAX_SLIDER_VALUE));
		mSpeedSlider.setSlider(1);
		mSpeedSlider.setLocked(true);
	}

	public MaterialButton getAccelerateButton() {
		return mAccelerateButton;
	}

	/**
	 * A banner with two text lines at x 300, a safety-car image, and a flashing lights overlay
	 * drawn at the same spot as the image.
	 */
	class SafetyCarSprite extends Entity {
		private Sprite mS;
		private Text mT, mT2;
		private FlashingSprite mLights;
	
		public SafetyCarSprite(VertexBufferObjectManager v) {
			mT = new Text(300, 20, GameManager.getFont(Fonts.WHITE40_BOLD), "X", v);
			mT2 = new Text(300, 50, GameManager.getFont(Fonts.WHITE40_BOLD), "X", v);
			mT2.setScale(0.6f);
			mS = new Sprite(100, 40, GameManager.getTexture(GameManager.SAFETY_CAR), v);
			mLights = new FlashingSprite(100, 40, GameManager.getTexture(GameManager.SAFETY_CAR_LIGHTS), v, 1f, 0.25f, 0.2f);
			attachChild(mT);
			attachChild(mT2);
			attachChild(mS);
			attachChild(mLights);
		}
	
		public void set(String topText, String bottomText, boolean lightsOn) {
			setVisible(true);
			mT.setText(topText);
			mT2.setText(bottomText);
			mT.setPositionAndResize(300, 20, 1);
			mT2.setPositionAndResize(300, 50, 1);
			// Alpha follows the lights flag, so a stopped flash is never left showing.
			if (lightsOn) {
				mLights.setStarted(true);
				mLights.getColor().a = 1;
			} else {
				mLights.setStarted(false);
				mLights.getColor().a = 0;
			}
		}
		
		/**
		 * Hides the banner and stops the lights but leaves their alpha as it was; the next set
		 * call restores it.
		 */
		public void off() {
			setVisible(false);
			mLights.setStarted(false);
		}
	}
}
