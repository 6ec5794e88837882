/*
 * Serializable surname and ability pair; the no-argument constructor leaves surname null and
 * ability 0.
 */
package com.quavolia.racing.gamemodel;

import java.io.Serializable;

public class Manager implements Serializable {

	private static final long serialVersionUID = 0;

	public String mSurname;

	public int mAbility;

	public Manager(String surname, int ability) {
		mSurname = surname;
		mAbility = ability;
	}

	public Manager() {
	}
}
