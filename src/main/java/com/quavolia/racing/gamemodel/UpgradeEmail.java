/*
 * An Email subtype that adds no state; only its class sets it apart.
 */
package com.quavolia.racing.gamemodel;

public class UpgradeEmail extends Email {
	private static final long serialVersionUID = 0L;

	public UpgradeEmail(String subject, String description) {
		super(subject, description);
	}
}
