/*
 * An Email that is always created with category 4 from a title and a message.
 */
package com.quavolia.racing.gamemodel;

public class CarDevEmail extends Email{

	private static final long serialVersionUID = -4595540947793605408L;

	public CarDevEmail(String title, String message) {
		super(4, title, message);
	}

}
