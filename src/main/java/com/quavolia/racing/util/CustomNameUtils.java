/*
 * Keeps a list of custom team names in which add leaves at most one entry per season year and
 * original team name pair, and looks entries up by that pair with get, which returns null when
 * none matches.
 */
package com.quavolia.racing.util;

import com.quavolia.racing.objects.CustomName;

import java.util.ArrayList;
import java.util.Iterator;

public class CustomNameUtils {
	public static void add(CustomName customName, ArrayList<CustomName> names) {
		Iterator<CustomName> iter = names.iterator();
		// Matches are collected first and removed after the loop, because removing from the list
		// while its iterator is open would throw ConcurrentModificationException.
		ArrayList<CustomName> toRemove = new ArrayList<>();
		while (iter.hasNext()) {
			CustomName existingName = iter.next();
			if (existingName.mSeasonYear == customName.mSeasonYear
					&& existingName.mOriginalTeamName.equals(customName.mOriginalTeamName)) {
				toRemove.add(existingName);
			}
		}
		names.removeAll(toRemove);
		names.add(customName);
	}

	public static CustomName get(String originalTeamName, int seasonYear, ArrayList<CustomName> names) {
		for (CustomName name : names) {
			if (name.mSeasonYear == seasonYear && name.mOriginalTeamName.equals(originalTeamName)) {
				return name;
			}
		}
		return null;
	}
}
