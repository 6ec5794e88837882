/*
 * Draws a button with an icon on top and tracks a selected flag. Buttons that share one list act
 * as a radio group: selecting one clears the others. Each button starts selected and is set
 * unselected when setButtons links it to its group.
 */
package com.quavolia.racing.ui.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.racing.ui.race.GameAssets;
import com.quavolia.racing.util.GameManager;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameButton extends AnimatedSprite{

	private boolean mSelected;
	private ArrayList<GameButton> mButtons;
	private int mI;
	private Sprite mIcon;
	
	public GameButton(int x, int y, com.badlogic.gdx.graphics.g2d.Sprite icon, VertexBufferObjectManager vbom){
		// Uses index 0 when no index is given.
		this(x, y, icon, vbom, 0);
	}
	
	public GameButton(int x, int y, com.badlogic.gdx.graphics.g2d.Sprite icon, VertexBufferObjectManager vbom, int index){
		super(x, y, vbom.getAssets().getGameButtonStyle(), GameManager.getTiledTexture(GameManager.GAME_BUTTON), vbom);
		this.getBack().setColor(GameAssets.BUTTON_DEFAULT_COLOR);
		mI = index;
		mIcon = new Sprite(0, 0, icon, vbom);
		mIcon.setScaleCenter(0, 0);
		mIcon.setScale(1F);
		// The icon takes no touch input, so touches on it reach the button beneath.
		mIcon.setTouchable(Touchable.disabled);
		addActor(mIcon);
		// mButtons is still null here, so this call only sets the flag and shows the icon at full
		// opacity.
		setSelected(true);
	}
	
	public void setButtons(ArrayList<GameButton> gbs){
		mButtons = gbs;
		setSelected(false);
	}
	
	public void attachChild(Actor a){
		addActor(a);
	}
	
	public Sprite getIcon(){
		return mIcon;
	}
	
	public void setSelected(boolean selected){
		// Any other selected button in the group is cleared before this button's own flag is set.
		if(mButtons != null){
			for(GameButton gb : mButtons){
				if(!gb.equals(this) && gb.getSelected()){
					gb.setSelected(false);
				}
			}
		}
		mSelected = selected;
		// Unselected buttons show their icon at half opacity.
		mIcon.setAlpha((selected ? 1F : .5F));
	}
	
	public boolean getSelected(){
		return mSelected;
	}
	
	public int getIndex(){
		return mI;
	}
}
