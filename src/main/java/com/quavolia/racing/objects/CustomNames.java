/*
 * Serializable holder for a list of CustomName entries, starting empty.
 */
package com.quavolia.racing.objects;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomNames implements Serializable {
	public ArrayList<CustomName> mCustomNames;

	public CustomNames() {
		mCustomNames = new ArrayList<CustomName>();
	}
	
}
