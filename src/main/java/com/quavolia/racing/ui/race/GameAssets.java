/*
 * Supplies the game's asset manager, and its constructor publishes it as GameManager.assets so
 * static helpers can reach it. generateFont turns a Fonts entry into a label style by rasterising
 * a TrueType file. The nine-patch getters describe the panel and button backgrounds by texture
 * name and border width, and each getter builds a new object per call.
 */
package com.quavolia.racing.ui.race;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.racing.util.GameManager;

import org.beelinelibgdx.actors.BeelineAssetManager;
import org.beelinelibgdx.actors.NinePatchStyle;
import org.beelinelibgdx.actors.NinePatchStyleBuilder;
import org.beelinelibgdx.actors.PreGameLaunchConfig;

public class GameAssets extends BeelineAssetManager {
    /**
     * Shared colour constants; BUTTON_BLUE is parsed from the hex string, which gives full blue
     * and about half green.
     */
    public static final Color RED = new Color(1,0,0,1);
    public static final Color BUTTON_DEFAULT_COLOR = new Color(0.35f,0.35f,0.35f,1);
    public static final Color BUTTON_BLUE = Color.valueOf("#007fff");

    public GameAssets(PreGameLaunchConfig preGameLaunchConfig){
        super(preGameLaunchConfig);
        GameManager.assets = this;
    }

    /**
     * Reads fonts/<filename> from internal storage at the entry's size, so size 40 yields a
     * 40-pixel bitmap font. The generator is disposed once the font is made, and the returned
     * style carries only the font.
     */
    public Label.LabelStyle generateFont(Fonts fontDetails) {
        String fontPath = fontDetails.getFontFilename();
        int fontSize = fontDetails.getSize();
        FreeTypeFontGenerator generator =
                new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + fontPath));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = fontSize;
        BitmapFont font = generator.generateFont(parameter);
        generator.dispose(); // don't forget to dispose to avoid memory leaks!
        Label.LabelStyle fontStyle = new Label.LabelStyle();
        fontStyle.font = font;
        return fontStyle;
    }

    /**
     * The panel uses a border of 19, while the buttons use 20 and add a separate pressed-down
     * texture.
     */
    public NinePatchStyle getPanelNinePatch(){
        return new NinePatchStyleBuilder()
                .withTexture(() -> "menu/panelninepatch").withBorder(19).build();
    }

    public NinePatchStyle getGameButtonStyle() {
        return new NinePatchStyleBuilder()
                .withTexture(() -> "menu/gamebutton3")
                .withPressedDownTexture(() -> "menu/gamebutton3down").withBorder(20).build();
    }

    public NinePatchStyle getGameButtonStyleNoShadow() {
        return new NinePatchStyleBuilder()
                .withTexture(() -> "menu/gamebutton3")
                .withPressedDownTexture(() -> "menu/gamebutton3down").withBorder(20).build();
    }



}
