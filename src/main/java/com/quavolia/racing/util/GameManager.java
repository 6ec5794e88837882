/*
 * Acts as a global registry of graphics resources held in static fields: integer keys map to
 * texture paths, font enums map to label styles, and one shared GameAssets instance builds sprites
 * and fonts. Registering a texture only records a path under a key, and the sprite is made later,
 * each time getTexture is asked for that key. Fonts work differently: createFont generates the
 * style at once and getFont just returns it. The assets field must be set before any sprite or
 * font is requested.
 */
package com.quavolia.racing.util;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.racing.ui.race.Fonts;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.ui.race.GameAssets;

import java.util.HashMap;

public class GameManager {
	/**
	 * Texture keys are plain integers used both when registering a path and when fetching a
	 * sprite; each must be distinct, since registering a second path under the same key replaces
	 * the first in the map.
	 */
	public static final int CIRCLE = 0;
	public static final int SQUARE = 1;
	public static final int ROAD = 2;
	public static final int RACE = 3;
	public static final int BLOCK = 4;
	public static final int RING = 5;
	public static final int AUS = 6;
	public static final int BACKGROUND = 7;
	public static final int MAY = 8;
	public static final int BAH = 9;
	public static final int CHI = 10;
	public static final int SPA = 11;
	public static final int MON = 12;
	public static final int CAN = 13;
	public static final int AUST = 14;
	public static final int UK = 15;
	public static final int GER = 16;
	public static final int HUN = 17;
	public static final int BEL = 18;
	public static final int ITA = 19;
	public static final int SIN = 20;
	public static final int JAP = 21;
	public static final int RUS = 22;
	public static final int US = 23;
	public static final int BRA = 24;
	public static final int ABU = 25;
	public static final int ARROW_UP = 26;
	public static final int ARROW_DOWN = 27;
	public static final int ARROW_LEFT = 28;
	public static final int ARROW_RIGHT = 29;
	public static final int SCROLL = 30;
	public static final int TYRESSOFT = 31;
	public static final int HOME = 32;
	public static final int EMAIL = 33;
	public static final int STANDINGS = 34;
	public static final int NEXT_RACE = 35;
	public static final int MENU_BACKGROUND = 36;
	public static final int FLAG = 37;
	public static final int MEX = 38;
	public static final int FRA = 39;
	public static final int SWE = 40;
	public static final int DEN = 41;
	public static final int VEN = 42;
	public static final int FIN = 43;
	public static final int NEXT_SEASON = 44;
	public static final int LOGO = 45;
	public static final int DELETE = 46;
	public static final int CREATE_BACKGROUND = 47;
	public static final int FB = 48;
	public static final int SLIDER_BUTTON = 49;
	public static final int RAIN = 50;
	public static final int WEATHER = 51;
	public static final int IND = 52;
	public static final int SWI = 53;
	public static final int CHAMPS_BUTTON = 54;
	public static final int MATRIX_BUTTON = 55;
	public static final int STAR = 56;
	public static final int CAR_BACK = 57;
	public static final int CAR_TOP = 58;
	public static final int CAR_TOP_SHINY = 59;
	public static final int HAPPY = 60;
	public static final int CONTENT = 61;
	public static final int SAD = 62;
	public static final int TRAITS = 63;
	public static final int HISTORY_BUTTON = 64;
	public static final int GAME_BUTTON_SELECTED = 65;
	public static final int NEG_BUTTON = 66;
	public static final int SAFETY_CAR = 67;
	public static final int SAFETY_CAR_LIGHTS = 68;
	public static final int COIN = 69;
	public static final int COINT_EVENT = 70;
	public static final int DEV_BUTTON = 71;
	public static final int BAR_BACK = 72;
	public static final int HOL = 73;
	public static final int IRE = 74;
	public static final int POR = 75;
	public static final int SOU = 76;
	public static final int SAN = 77;
	public static final int RACE_OVERVIEW = 78;
	public static final int LITE_GAME_OVER = 79;
	public static final int UPGRADE = 80;
	public static final int RELATIONSHIPS = 81;
	public static final int PLAY = 82;
	public static final int PROORLITE = 83;
	public static final int UPGRADE_EMPTY = 84;
	public static final int PITSTOP_ARROW = 85;
	public static final int TYRESHARD = 86;
	public static final int TICK = 87;
	public static final int CROSS = 88;
	public static final int CHAT_GREEN = 89;
	public static final int CHAT_RED = 90;
	public static final int SIGNIN = 91;
	public static final int LEADERBOARDS = 92;
	public static final int ACHIEVEMENTS = 93;
	public static final int SIGNOUT = 94;
	public static final int REDDIT = 95;
	public static final int SPONSORS = 96;
	public static final int DEALS = 97;
	public static final int EUR = 98;
	public static final int DEV_CAR_BACK = 99;
	public static final int DEV_CAR = 100;
	public static final int RACE_BACKGROUND = 101;
	public static final int PENCIL = 102;
	public static final int TRIANGLE = 103;
	public static final int DEV_CAR_HIGHLIGHTS = 104;
	public static final int SPLASH = 105;
	public static final int MAIN_MUSIC = 106;
	public static final int ALL_TIME = 107;
	public static final int INO = 108;
	public static final int TWITTER = 109;
	public static final int YOUTUBE = 110;
	public static final int ADVERTS_BPI = 111;
	public static final int ADVERTS_PP = 112;
	public static final int THA = 113;
	public static final int POL = 114;
	public static final int AZE = 115;
	public static final int VIE = 116;
	public static final int ADVERTS_TENNIS = 117;
	public static final int TRAITS_WET = 118;
	public static final int TRAITS_HOTLAP = 119;
	public static final int TRAITS_OVERTAKING = 120;
	public static final int TRAITS_TIRES = 121;
	public static final int TRAITS_CONSISTENT = 122;
	public static final int TRAITS_INCONSISTENT = 123;
	public static final int TRAITS_STARTER = 124;
	public static final int TRAITS_CRASH = 125;
	public static final int SAUD = 126;
	/**
	 * The button keys sit in a separate high range, 997 to 999, apart from the run from 0 to 126.
	 */
	public static final int GAME_BUTTON_DOWN = 999;
	public static final int GAME_BUTTON = 998;
	public static final int RACE_BUTTON = 997;

	/**
	 * Public and mutable, so any code can add or replace a path; getTextureRegions returns this
	 * same map, not a copy.
	 */
	public static HashMap<Integer, String> mTextureRegions = new HashMap<Integer, String>();
	/**
	 * Filled only by createFont; each style is looked up by the Fonts value it was created for.
	 */
	public static HashMap<Fonts, Label.LabelStyle> mFonts = new HashMap<Fonts, Label.LabelStyle>();
	/**
	 * Holds no instance until assigned elsewhere; getTexture and createFont dereference it, so
	 * calling them earlier throws NullPointerException.
	 */
	public static GameAssets assets;

	public static HashMap<Integer, String> getTextureRegions() {
		return mTextureRegions;
	}

	/**
	 * The path is read inside the supplier handed to createSprite; a key that was never registered
	 * gives a null path from the map.
	 */
	public static Sprite getTexture(int key) {
		return assets.createSprite(() -> mTextureRegions.get(key));
	}

	/**
	 * Returns the same sprite as getTexture; the tile counts given to createTiledTexture are not
	 * stored.
	 */
	public static Sprite getTiledTexture(int key) {
		return getTexture(key);
	}

	/**
	 * The style is built from the Fonts value alone, and calling again with the same name replaces
	 * the stored style.
	 */
	public static void createFont(GameActivity gameActivity, String fontPath, Fonts name) {
		mFonts.put(name, assets.generateFont(name));
	}

	/**
	 * Returns null for a name never passed to createFont.
	 */
	public static Label.LabelStyle getFont(Fonts name) {
		return mFonts.get(name);
	}

	/**
	 * Only the path is stored under the key; width, height and resource name are not kept, and
	 * nothing is loaded here.
	 */
	public static void createTexture(GameActivity gameActivity, String resName, String resPath, int key, int width, int height) {
		mTextureRegions.put(key, resPath);
	}
	
	/**
	 * Registers the same way as createTexture, so a tiled key cannot be told apart from a plain
	 * one.
	 */
	public static void createTiledTexture(GameActivity gameActivity, String resName, String resPath, int key,
										  int width, int height, int xTiles, int yTiles) {
		mTextureRegions.put(key, resPath);
	}

}
