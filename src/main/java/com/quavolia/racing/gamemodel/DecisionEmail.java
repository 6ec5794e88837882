/*
 * An Email bound to one team that offers a yes/no choice, which subclasses handle by overriding
 * onPositive and onNegative. The actioned flag starts false and is what isActioned reports.
 */
package com.quavolia.racing.gamemodel;

public class DecisionEmail extends Email{
	
	private static final long serialVersionUID = 0L;
	private Team mTeam;
	private boolean mActioned;

	public void onPositive(){
		//Override this
	}
	
	public void onNegative(){
		//Override this
	}
	
	public DecisionEmail(Team team, String title, String message) {
		
		super(title, message);
		
		mTeam = team;
		mActioned = false;
	}
	
	public Team getTeam() {
		return mTeam;
	}
	
	@Override
	public boolean isActioned() {
		return mActioned;
	}

	public void setActioned(boolean b) {
		mActioned = b;
	}

}
