/*
 * Holds an in-game message with subject, body, read flag and an integer type taken from the
 * constants below.
 */
package com.quavolia.racing.gamemodel;

import java.io.Serializable;

public class Email implements Serializable{
	
	private static final long serialVersionUID = 0;
	
	public static final int STANDARD = 0;
	public static final int FUNDING = 1;
	public static final int RACE_PREVIEW = 2;
	public static final int SPONSOR = 3;
	public static final int CARDEV = 4;
	
	private String mSubject;
	private String mBody;
	/**
	 * Starts false in both constructors and changes only through setRead.
	 */
	private boolean mRead;
	
	private int mType;
	
	/**
	 * The type field is left at its default 0, which equals STANDARD.
	 */
	public Email(String subject, String body) {
		mSubject = subject;
		mBody = body;
		mRead = false;
	}
	
	public Email(int type, String subject, String body) {
		mSubject = subject;
		mBody = body;
		mRead = false;
		mType = type;
	}
	
	public void setBody(String body) {
		mBody = body;
	}
	
	public void setRead(boolean read) {
		mRead = read;
	}
	
	public boolean getRead() {
		return mRead;
	}
	
	public String getSubject() {
		return mSubject;
	}
	
	public String getBody() {
		return mBody;
	}
	
	public int getType() {
		return mType;
	}
	
	/**
	 * Returns true for every email of this class.
	 */
	public boolean isActioned() {
		return true;
	}
}
