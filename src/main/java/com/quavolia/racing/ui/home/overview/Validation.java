/*
 * A red flashing square laid over a form control's bounds, which checks whether the control's
 * displayed text differs from a given "not valid" string. Each constructor handles one kind of
 * control: it finds that control's bounds and keeps a reference to its Text, so isValid reads the
 * text at the moment it is called. For StatButton, LabelButton and AbilityButton, the inner
 * sprite's offset is added to the control's position.
 */
package com.quavolia.racing.ui.home.overview;

import com.quavolia.common.FlashingSprite;
import com.quavolia.core.ui.MaterialLabel;
import com.quavolia.racing.ui.MaterialTeamLabel;
import com.quavolia.racing.util.GameManager;

import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Validation extends FlashingSprite {

	/**
	 * The exact text that counts as unfilled; the comparison is case-sensitive.
	 */
	private String mNotValid;
	private Text mValue;

	public Validation(MaterialTeamLabel b, String notValid, VertexBufferObjectManager v)
	{
		super(b.getX(),b.getY(),b.getRec().getWidthScaled(),b.getRec().getHeightScaled(),GameManager.getTexture(GameManager.SQUARE),v);
		setColor(1f,0f,0f);
		mValue = b.getText();
		mNotValid = notValid;
	}
	
	public Validation(MaterialLabel b, String notValid, VertexBufferObjectManager v)
	{
		super(b.getX(),b.getY(),b.getWidthScaled(),b.getHeightScaled(),GameManager.getTexture(GameManager.SQUARE),v);
		setColor(1f,0f,0f);
		mValue = b.getValueText();
		mNotValid = notValid;
	}
	
	public Validation(StatButton b, String notValid, VertexBufferObjectManager v)
	{
		// The inner sprite's position is relative to the button, so both are added to get the
		// overlay's position in the parent.
		super(b.getX() + b.getSprite().getX(),b.getY() + b.getSprite().getY(),b.getSprite().getWidthScaled(),b.getSprite().getHeightScaled(),GameManager.getTexture(GameManager.SQUARE),v);
		setColor(1f,0f,0f);
		mValue = b.getStatText();
		mNotValid = notValid;
	}
	
	public Validation(LabelButton b, String notValid, VertexBufferObjectManager v)
	{
		super(b.getX() + b.getTouchSprite().getX(),b.getY() + b.getTouchSprite().getY(),b.getTouchSprite().getWidthScaled(),b.getTouchSprite().getHeightScaled(),GameManager.getTexture(GameManager.SQUARE),v);
		setColor(1f,0f,0f);
		mValue = b.getLabelText();
		mNotValid = notValid;
	}
	
	public Validation(AbilityButton b, Text t, String notValid, VertexBufferObjectManager v)
	{
		super(b.getX() + b.getSprite().getX(),b.getY() + b.getSprite().getY(),b.getSprite().getWidthScaled(),b.getSprite().getHeightScaled(),GameManager.getTexture(GameManager.SQUARE),v);
		setColor(1f,0f,0f);
		mValue = b.getValueText();
		mNotValid = notValid;
	}
	
	public boolean isValid()
	{
		// For example, with notValid "-", a text of "-" gives false and any other text, even an
		// empty one, gives true. For a StatButton, a later setStat changes the result because
		// getStatText returns the button's own field.
		return !mValue.getText().toString().equals(mNotValid);
	}
	

}
