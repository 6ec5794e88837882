/*
 * Named page with empty register, unregister and after-set hooks for subclasses; getName returns
 * the name given to the constructor.
 */
package com.quavolia.core.ui;

import org.andengine.entity.Entity;

public class Tab extends Entity {

	private String mName;

	public Tab(String name) {
		mName = name;
	}

	public void registerTab() {
	}

	public void unRegisterTab() {
	}

	public void afterTabSet() {
	}

	@Override
	public String getName() {
		return mName;
	}
}
