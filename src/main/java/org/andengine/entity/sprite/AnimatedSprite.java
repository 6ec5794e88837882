package org.andengine.entity.sprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.beelinelibgdx.actors.BeelineAssetManager;
import org.beelinelibgdx.actors.NinePatchStyle;

import java.util.function.Supplier;

/**
 * A nine-patch panel or button: its back is a Button sized to the entity, showing the style's up
 * image and, while pressed, its down image. The entity's colour is the back's (see setColor).
 * Touches call onDown and onUp while canTouch().
 */
public class AnimatedSprite extends Entity {

	private final Button mBack;

	public AnimatedSprite(float x, float y, float w, float h, NinePatchStyle style, VertexBufferObjectManager vbom) {
		BeelineAssetManager assets = vbom.getAssets();
		Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
		buttonStyle.up = drawable(assets, style.getTexture(), style.getBorder());
		// Without a down image, the button shows the up image while pressed.
		if (style.getPressedDownTexture() != null) {
			buttonStyle.down = drawable(assets, style.getPressedDownTexture(), style.getBorder());
		}
		mBack = new Button(buttonStyle);
		mBack.setSize(w, h);
		addActor(mBack);
		// The listener sits on the back, so only touches that hit the button reach it.
		mBack.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (!canTouch()) {
					// Returning false here means this listener gets no touchUp for that touch.
					return false;
				}
				onDown();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Checked again on release, so disabling touches between down and up suppresses
				// onUp.
				if (canTouch()) {
					onUp();
				}
			}
		});
		// Last, so sizeChanged finds the back; sizes set later also reach it that way.
		setBounds(x, y, w, h);
	}

	/**
	 * Sized as the given sprite.
	 */
	public AnimatedSprite(float x, float y, NinePatchStyle style, com.badlogic.gdx.graphics.g2d.Sprite sizeSprite, VertexBufferObjectManager vbom) {
		this(x, y, sizeSprite.getWidth(), sizeSprite.getHeight(), style, vbom);
	}

	private static Drawable drawable(BeelineAssetManager assets, Supplier<String> name, int border) {
		com.badlogic.gdx.graphics.g2d.Sprite sprite = assets.createSprite(name);
		// A border of 0 gives a plain stretched sprite.
		if (border == 0) {
			return new SpriteDrawable(sprite);
		}
		// Uses the same border on all four sides, so the corners keep their size when the panel
		// stretches.
		return new NinePatchDrawable(new NinePatch(sprite, border, border, border, border));
	}

	public Button getBack() {
		return mBack;
	}

	/**
	 * As with an AndEngine sprite, the colour is the panel's own: its RGB goes onto the back, which a
	 * later getBack().setColor may change again. Alpha stays on the entity, which fades the children.
	 */
	@Override
	public void setColor(Color color) {
		setColor(color.r, color.g, color.b, color.a);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		// The entity gets the full colour, alpha included, so the children fade with it.
		super.setColor(r, g, b, a);
		// The back keeps its own alpha and takes only the RGB.
		mBack.getColor().set(r, g, b, mBack.getColor().a);
	}

	/**
	 * Tile counts of tiled images are not kept (GameManager.createTiledTexture drops them), so the
	 * whole image stays shown.
	 */
	public void setCurrentTileIndex(int i) {
	}

	/**
	 * Whether touches reach onDown and onUp.
	 */
	public boolean canTouch() {
		// Subclasses override this to turn touches off.
		return true;
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// Runs from setBounds in the constructor too; super's size is read because subclasses may
		// override getWidth and getHeight.
		if (mBack != null) {
			mBack.setSize(super.getWidth(), super.getHeight());
		}
	}
}
