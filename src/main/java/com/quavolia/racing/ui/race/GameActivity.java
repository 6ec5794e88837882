/*
 * Acts as the game's top-level controller. The constructor builds GameAssets and keeps the
 * PlatformUtils bridge. create() registers the texture entries and fonts, loads saved custom
 * names, reads the sound preference, installs a GameScreen whose back handler picks a popup by the
 * current scene, and then opens the menu. setScene records the current SceneEnum in mScene and
 * swaps a freshly built scene into the GameScreen, so the back handler reacts to the most recent
 * call. createNewGame and loadGame set the shared GameModel that getGameModel exposes, while
 * saveGame and the custom-name methods persist objects through the inherited saveObject and
 * loadObject, and analytics, pro status and version lookups are forwarded to PlatformUtils.
 */
package com.quavolia.racing.ui.race;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.quavolia.racing.gamemodel.GameModel;
import com.quavolia.racing.gamemodel.SeasonSet;
import com.quavolia.racing.gamemodel.Team;
import com.quavolia.racing.objects.CustomNames;
import com.quavolia.racing.ui.home.HomeScene;
import com.quavolia.racing.ui.menu.MenuScene;
import com.quavolia.racing.util.GameManager;
import com.quavolia.racing.util.RacingUtils;
import com.quavolia.racing.util.SceneEnum;

import mozandroid.util.Log;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.LayoutGameActivity;
import org.beelinelibgdx.actors.PreGameLaunchConfigBuilder;

public class GameActivity extends LayoutGameActivity{

  /**
   * Current game, replaced by createNewGame or loadGame; it stays null until one of them runs.
   */
  private GameModel mGM;

  /**
   * Last value passed to setScene, recorded even for values the switch does not handle; the back
   * handler installed in create reads it.
   */
  private SceneEnum mScene;

	/**
	 * Sound preference, read once in create and defaulting to true when the "sound" key is
	 * missing.
	 */
	private boolean mSound;
	 private CustomNames mCustomNames;

	  private static final int REQUEST_RESOLVE_ERROR = 1001;
	  private static final String DIALOG_ERROR = "dialog_error";
	  private boolean mResolvingError = false;
	  /**
	   * Quality flag set in create; it chooses the road image and decides whether the full-screen
	   * backgrounds are registered.
	   */
	  private boolean mHQ;
	  private int mGameType;

	  /**
	   * Scene held only so that refreshSigninButtons can reach the menu's game-slot tab.
	   */
	  private Scene mS;
	  boolean mExplicitSignOut = false;

	  boolean mInSignInFlow = false;

	  public static int PROMPT_UNKNOWN = -1;
	  public static int PROMPT_SIGN_IN = 0;
	  public static int DONT_PROMPT_SIGN_IN = 1;

    /**
     * Virtual resolution handed to the superclass constructor.
     */
    public static final int CAMERA_WIDTH = 1920;
	  public static final int CAMERA_HEIGHT = 1080;

	private PlatformUtils platformUtils;

	/**
	 * Creating the GameAssets here also stores it in the static GameManager.assets, so the global
	 * asset reference exists as soon as the activity is constructed; the launch config points the
	 * font source at /fonts/font.ttf.
	 */
	public GameActivity(PlatformUtils platformUtils){
	    super(CAMERA_WIDTH, CAMERA_HEIGHT, new GameAssets(new PreGameLaunchConfigBuilder().withFontSourceLocalFilePath("/fonts/font.ttf").build()));
        this.platformUtils = platformUtils;
    }

    /**
     * The cast holds because the constructor always passes a GameAssets to the superclass.
     */
    public GameAssets getAssets(){
	    return (GameAssets)super.getAssetManager();
    }

	/**
	 * Builds a new manager on every call rather than caching one.
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager(){
		return new VertexBufferObjectManager(getAssets());
	}

	public void setTempScene(Scene s){
		mS = s;
	}

	/**
	 * Does nothing unless the held scene is a MenuScene.
	 */
	private void refreshSigninButtons(){
		if(mS != null && mS instanceof MenuScene){
			((MenuScene)mS).getGameSlotTab().refreshSigninButtons();
		}

	}

	public void logScreen(String screenName){
		getPlatformUtils().logScreen(screenName);
	}

	public void logEvent(String label){
		// Uses the one label as label, category and action alike.
		logEvent(label, label, label);
	}

	public void logEvent(String label, String category, String action){
		getPlatformUtils().logEvent(label, category, action);
	}

	public void upgradeToPro(){
		getPlatformUtils().upgradeToPro();
	}

	public boolean getHQ(){
		return mHQ;
	}

	public static enum TrackerName {
		APP_TRACKER,
	}

	@Override
	public void create() {
        super.create();
		isPro();

	    mHQ = true;

        // Atlas "1" holds the car, mood, trait and advert images, each placed at the x,y given by
        // the last two arguments.
        GameManager.createTexture(this, "1", "car/circle", 0, 0, 0);
        GameManager.createTexture(this, "1", "car/square", 1, 256, 0);
        GameManager.createTexture(this, "1", "car/block", 4, 512, 0);
        GameManager.createTexture(this, "1", "car/ring", 5, 768, 0);
        GameManager.createTexture(this, "1", "car/carback", 57, 1100, 0);
        GameManager.createTexture(this, "1", "car/cartop", 58, 1400, 0);
	      GameManager.createTexture(this, "1", "car/cartopshiny", 59, 1700, 0);
	      GameManager.createTexture(this, "1", "menu/happy", 60, 0, 400);
	      GameManager.createTexture(this, "1", "menu/content", 61, 200, 400);
	      GameManager.createTexture(this, "1", "menu/sad", 62, 400, 400);
        GameManager.createTiledTexture(this, "1", "car/traits", 63, 600, 400, 4, 2);
        GameManager.createTexture(this, "1", "menu/devcarback", 99, 0, 600);
        GameManager.createTexture(this, "1", "menu/devcar", 100, 0, 900);
        GameManager.createTexture(this, "1", "menu/devcarhighlights", 104, 0, 1200);
        GameManager.createTexture(this, "1", "adverts/bpiadvert", 111, 0, 1748);
        GameManager.createTexture(this, "1", "adverts/ppadvert", 112, 600, 1748);
        GameManager.createTexture(this, "1", "adverts/tennisadvert", 117, 1200, 1748);

		// The road image in atlas "2" depends on the quality flag; both choices use the same slot
		// number and the position 0,0.
		if(mHQ){
        	GameManager.createTexture(this, "2", "car/road", 2, 0, 0);
		}else {
			//LOW QUALITY ROAD TEXTURE
			GameManager.createTexture(this, "2", "car/roadlq", 2, 0, 0);
		}
	      GameManager.createTexture(this, "3", "menu/up", 26, 0, 0);
	      GameManager.createTexture(this, "3", "menu/down", 27, 0, 100);
	      GameManager.createTexture(this, "3", "menu/left", 28, 0, 200);
	      GameManager.createTexture(this, "3", "menu/right", 29, 0, 300);
          GameManager.createTiledTexture(this, "3", "races/racebutton", 997, 0, 400, 2,1);
          GameManager.createTiledTexture(this, "3", "menu/gamebutton", 998, 0, 800, 2,1);
          GameManager.createTiledTexture(this, "3", "races/scroll", 30, 0, 1200,2,1);
	      GameManager.createTexture(this, "3", "races/tyressoft", 31,0, 1400);
          GameManager.createTexture(this, "3", "races/tyreshard", 86,0, 1500);
	      GameManager.createTexture(this, "3", "menu/home", 32,100, 0);
          GameManager.createTexture(this, "3", "menu/email", 33,300, 0);
          GameManager.createTexture(this, "3", "menu/standings", 34,500, 0);
          GameManager.createTexture(this, "3", "menu/nextrace", 35,700, 0);
          GameManager.createTexture(this, "3", "races/flag", 37,900, 0);
	      GameManager.createTexture(this, "3", "menu/nextseason", 44,1100, 0);
	      GameManager.createTexture(this, "3", "menu/logopro", 45,1400, 0);
	      GameManager.createTexture(this, "3", "menu/delete", 46,400, 400);
        GameManager.createTexture(this, "3", "menu/fb", 48,600, 400);
        GameManager.createTexture(this, "3", "menu/youtube", 110,751, 400);
        GameManager.createTexture(this, "3", "menu/twitter", 109,902, 400);
	      GameManager.createTexture(this, "3", "races/sliderbutton", 49,1312, 400);
        GameManager.createTexture(this, "3", "menu/champsbutton", 54,1512, 400);
        GameManager.createTexture(this, "3", "menu/matrixbutton", 55,1712, 400);
	      GameManager.createTexture(this, "3", "menu/star", 56,1912, 400);
	      GameManager.createTexture(this, "3", "menu/historybutton", 64,0, 1600);
		  GameManager.createTexture(this, "3", "menu/gamebuttonselected", 65,200, 1600);
		  GameManager.createTexture(this, "3", "menu/negbutton", 66,400, 1600);
		  GameManager.createTexture(this, "3", "races/safetycar", 67,600, 1600);
		  GameManager.createTexture(this, "3", "races/safetycarlights", 68,1000, 1600);
		  GameManager.createTexture(this, "3", "menu/coin", 69,1400, 1600);
		  GameManager.createTexture(this, "3", "menu/relationships", 81,1800, 1600);




	  // Atlas "4" holds menu icons and buttons; the name of the pro-or-lite badge is chosen by
	  // isPro() at this point in create.
	  GameManager.createTexture(this, "4", "menu/coinevent", 70,0, 0);
	  GameManager.createTexture(this, "4", "menu/devbutton", 71,0, 100);
	  GameManager.createTexture(this, "4", "menu/barback", 72,0, 300);


	  GameManager.createTexture(this, "4", "menu/barback", 72,0, 300);
		GameManager.createTexture(this, "4", "menu/litegameover", 79,0, 350);
		GameManager.createTexture(this, "4", "menu/upgrade", 80,0, 550);
		GameManager.createTexture(this, "4", "menu/playbutton", 82,0, 750);
	  GameManager.createTexture(this, "4", "menu/" + (isPro()?"pro":"lite") + "", 83,0, 950);
		GameManager.createTexture(this, "4", "menu/" + (!isPro()?"lite":"pro") + "", 83,0, 950);
		GameManager.createTexture(this, "4", "menu/upgradeempty", 84,0, 1200);
		GameManager.createTexture(this, "4", "menu/cross", 88,0, 1775);
		GameManager.createTexture(this, "4", "menu/tick", 87,0, 1825);

	  GameManager.createTexture(this, "4", "menu/chatgreen", 89,500, 0);
	  GameManager.createTexture(this, "4", "menu/chatred", 90,500, 128);

	  GameManager.createTexture(this, "4", "menu/signin", 91,1000, 256);
	  GameManager.createTexture(this, "4", "menu/signout", 94,1000, 384);

	  GameManager.createTexture(this, "4", "menu/leaderboards", 92,1000, 512);
	  GameManager.createTexture(this, "4", "menu/achievements", 93,1000, 640);

	  GameManager.createTexture(this, "4", "menu/reddit", 95,1000, 768);
		GameManager.createTexture(this, "4", "menu/sponsors", 96,1000, 918);

		GameManager.createTexture(this, "4", "menu/deals", 97,1256, 0);

		GameManager.createTexture(this, "4", "menu/pencil", 102,1456, 0);

		GameManager.createTexture(this, "4", "menu/triangle", 103,1584, 0);

		GameManager.createTexture(this, "4", "menu/alltime", 107,1712, 0);

        GameManager.createTexture(this, "5", "races/rain", 50,0, 0);
        GameManager.createTiledTexture(this, "5", "races/weather", 51,0, 401,3,2);
        GameManager.createTexture(this, "5", "races/pitstoparrow", 85,600, 700);


		// The flag grid in atlas "6" steps x by 200 up to 1800, then moves y down 200 and restarts
		// x at 0; for example "flags/hun" follows "flags/ger" at 1800,0 by starting at 0,200.
		GameManager.createTexture(this, "6", "flags/aus", 6,0, 0);
        GameManager.createTexture(this, "6", "flags/may", 8,200, 0);
        GameManager.createTexture(this, "6", "flags/bah", 9,400, 0);
        GameManager.createTexture(this, "6", "flags/chi", 10,600, 0);
        GameManager.createTexture(this, "6", "flags/spa", 11,800, 0);
        GameManager.createTexture(this, "6", "flags/mon", 12,1000, 0);
        GameManager.createTexture(this, "6", "flags/can", 13,1200, 0);
        GameManager.createTexture(this, "6", "flags/aust", 14,1400, 0);
        GameManager.createTexture(this, "6", "flags/uk", 15,1600, 0);
        GameManager.createTexture(this, "6", "flags/ger", 16,1800, 0);
        GameManager.createTexture(this, "6", "flags/hun", 17,0,200);
        GameManager.createTexture(this, "6", "flags/bel", 18,200,200);
        GameManager.createTexture(this, "6", "flags/ita", 19,400,200);
        GameManager.createTexture(this, "6", "flags/sin", 20,600,200);
        GameManager.createTexture(this, "6", "flags/jap", 21,800,200);
        GameManager.createTexture(this, "6", "flags/rus", 22,1000,200);
        GameManager.createTexture(this, "6", "flags/us", 23,1200,200);
        GameManager.createTexture(this, "6", "flags/bra", 24,1400,200);
        GameManager.createTexture(this, "6", "flags/abu", 25,1600,200);
        GameManager.createTexture(this, "6", "flags/fra", 39,1800,200);
        GameManager.createTexture(this, "6", "flags/swe", 40,0,400);
        GameManager.createTexture(this, "6", "flags/fin", 43,200,400);
        GameManager.createTexture(this, "6", "flags/mex", 38,400,400);
        GameManager.createTexture(this, "6", "flags/ven", 42,600,400);
        GameManager.createTexture(this, "6", "flags/den", 41,800,400);
        GameManager.createTexture(this, "6", "flags/ind", 52,1000,400);
        GameManager.createTexture(this, "6", "flags/swi", 53,1200,400);
        GameManager.createTexture(this, "6", "flags/hol", 73,1400,400);
        GameManager.createTexture(this, "6", "flags/ire", 74,1600,400);
        GameManager.createTexture(this, "6", "flags/por", 75,1800,400);
        GameManager.createTexture(this, "6", "flags/sou", 76,0,600);
		GameManager.createTexture(this, "6", "flags/san", 77,200,600);
		GameManager.createTexture(this, "6", "flags/eur", 98,400,600);
		GameManager.createTexture(this, "6", "flags/ino", 108,600,600);
        GameManager.createTexture(this, "6", "flags/tha", 113,800,600);
        GameManager.createTexture(this, "6", "flags/pol", 114,1000,600);
        GameManager.createTexture(this, "6", "flags/aze", 115,1200,600);
        GameManager.createTexture(this, "6", "flags/vie", 116,1400,600);
		// Takes the next free position after the flag at 1400,600 in atlas 6.
		GameManager.createTexture(this, "6", "flags/saud", 126,1600,600);
      // Each full-screen background gets its own atlas, 7 to 11, and these are registered only
      // when mHQ is true.
      if(mHQ){
        GameManager.createTexture(this, "7", "menu/background", 7,0,0);
        GameManager.createTexture(this, "8", "menu/menubackground", 36,0,0);
        GameManager.createTexture(this, "9", "menu/createbackground", 47,0,0);
        GameManager.createTexture(this, "10", "menu/racebackground", 101,0,0);
        GameManager.createTexture(this, "11", "menu/companysplash", 105,0,0);
      }

        // Fonts are registered by name; "font1" and "font9" use the same Fonts entry.
        GameManager.createFont(this, "font1", Fonts.WHITE30_BOLD);
        GameManager.createFont(this, "font", Fonts.WHITE40);
        GameManager.createFont(this, "font6", Fonts.WHITE40_BOLD);
        GameManager.createFont(this, "font7", Fonts.WHITE60_BOLD);
        GameManager.createFont(this, "font5", Fonts.HEAVY_FONT);
        GameManager.createFont(this, "font4", Fonts.TABLE_FONT);
        GameManager.createFont(this, "font8", Fonts.TRAIT_FONT);
	      GameManager.createFont(this, "font9", Fonts.WHITE30_BOLD);
	      GameManager.createFont(this, "font10", Fonts.WHITE100_BOLD);
	      GameManager.createFont(this, "font11", Fonts.WHITE40_THIN);

	      loadCustomNames();

	      analyticsInit();
	      //SETTING THE DEFAULT SOUND
	      mSound = getAssets().getPreferences().getBoolean("sound", true);
        // The anonymous GameScreen overrides onBack. After the default handling, MANAGE_HOME shows
        // the career-home popup and QUALIFYING or RACE shows the qualifying popup, while MENU,
        // null or any other scene adds nothing.
        setScreen(new GameScreen(this){
                    @Override
                    public void onBack() {
                        super.onBack();
                        if (mScene != null) {
                            if (mScene != SceneEnum.MENU) {

                                if (mScene == SceneEnum.MANAGE_HOME) {
                                     platformUtils.showCareerHomeBackPopup(GameActivity.this);
                                } else if (mScene == SceneEnum.QUALIFYING || mScene == SceneEnum.RACE) {
                                    platformUtils.showQualifyingBackPopup(GameActivity.this);
                                }
                            }
                        }
                    }
	      });

		setScene(SceneEnum.MENU);

	}


  /**
   * Valid only after create has called setScreen with a GameScreen.
   */
  public GameScreen getGameScreen(){
    return (GameScreen)super.getScreen();
  }

  /**
   * Follows getCause recursively to the deepest throwable; for example, a RuntimeException
   * wrapping an IOException returns the IOException, and a throwable with no cause returns itself.
   */
  public static Throwable getRootCause(Throwable throwable) {
    if (throwable.getCause() != null)
      return getRootCause(throwable.getCause());
    return throwable;
  }

  /**
   * Clears the field first so a failed read never leaves the previous names in place; any
   * exception from loadObject falls back to a new CustomNames.
   */
  public void loadCustomNames() {
	mCustomNames = null;
    try {
      mCustomNames = (CustomNames) loadObject("names.dat");
      Log.i("Names Loaded", "");
    } catch (Exception e) {
      Log.i("Error Loading Names, Create New", e.toString());
      mCustomNames = new CustomNames();
    }
  }

  /**
   * Writes the new object at once, so names.dat is overwritten rather than only cleared in memory.
   */
  public void resetCustomNames(){
	  mCustomNames = new CustomNames();
      saveCustomNames();
  }

  public CustomNames getCustomNames(){
	  return mCustomNames;
  }

  /**
   * Failures are logged with the root cause's message and not rethrown, so callers cannot tell
   * that a save failed.
   */
  public void saveCustomNames(){
	try {
		saveObject(mCustomNames, "names.dat");
	} catch(Exception e){
		Log.e("ERROR SAVING NAMES", getRootCause(e).getMessage());
	}
  }


	/**
	 * Saves the new model before switching to MANAGE_HOME, so its slot file is written before the
	 * home scene is built.
	 */
	public void createNewGame(int teamIndex, int difficulty, int type, SeasonSet ss, int pos, Team t, boolean scr, boolean careerMode){
		mGM = new GameModel(ss, teamIndex, difficulty, this, type,pos,t,scr, careerMode);
		saveGame(mGM);
		setScene(SceneEnum.MANAGE_HOME);
	}


    /**
     * Assigns mGM and recalculates positions through RacingUtils before setScene, so the home
     * scene is created after the model is in place; the model also receives this activity, as it
     * does in the constructor call in createNewGame.
     */
    public void loadGame(GameModel gm){
        mGM = gm;
        RacingUtils.refreshPositions(mGM);
        gm.setGameActivity(this);
        setScene(SceneEnum.MANAGE_HOME);
    }

    /**
     * The file name is the slot number as text, so slot 2 saves to "2"; errors are only logged, as
     * in saveCustomNames.
     */
    public void saveGame(GameModel gm){
		try {
			saveObject(gm, gm.getSlot() + "");
		} catch(Exception e){
			Log.e("ERROR SAVING GAME", getRootCause(e).getMessage());

		}
    }


    /**
     * mScene is updated before the switch. Each handled case builds a new scene object and hands
     * it to the GameScreen, which removes the previous content. Unhandled values change mScene but
     * leave the current content on screen.
     */
    public void setScene(SceneEnum scene){
		mScene = scene;
		switch(scene){
			case SPLASH:
				SplashScene ss = new SplashScene(this);
				getGameScreen().setScreenContent(ss);
				break;
            case MANAGE_HOME:
                HomeScene gs = new HomeScene(this);
                getGameScreen().setScreenContent(gs);
                break;
            case QUALIFYING:
                RaceScene rs = new RaceScene(this,SceneEnum.QUALIFYING);
                getGameScreen().setScreenContent(rs);
                break;
			case RACE:
				RaceScene rs2 = new RaceScene(this,SceneEnum.RACE);
				getGameScreen().setScreenContent(rs2);
				break;
			case MENU:
				MenuScene s = new MenuScene(this);
				getGameScreen().setScreenContent(s);
			break;
			default: break;

    }

	}

  public GameModel getGameModel(){
    return mGM;
  }


  public boolean getSound(){
	  return mSound;
  }

  /**
   * Casts the GameScreen content, so the content must be a Scene subclass.
   */
  public Scene getScene(){
		return (Scene)getGameScreen().getScreenContent();
  }

    public void showEditTeamsUpgradeProDialog(){
    }

    public void showSeasonOverUpgradeProDialog(){
    }

    public void showGameStartUpgradeProDialog(){
    }

    /**
     * Asks PlatformUtils on every call; the result is not cached.
     */
    public boolean isPro(){
        return getPlatformUtils().isPro();
    }

    private void analyticsInit() {

    }


	public void submitScore(int score, long time, String leaderboardId){
	}


    @Override
    public boolean deleteObject(String name){
		if (Gdx.files != null) {
			FileHandle file = Gdx.files.local(this.getAssets().getPreGameLaunchConfig().saveGameDirectoryPath + "/" + name);

			if (file.exists()) {
				return file.delete();
			}
		}
		return false;
	}

	public String getGameVersionCode(){
    	return platformUtils.getGameVersionCode();
	}

    public PlatformUtils getPlatformUtils() {
        return platformUtils;
    }
}
