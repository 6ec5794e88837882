/*
 * Contract for named items that can be cleared, renamed with an original name kept, and cloned.
 */
package com.quavolia.racing.gamemodel;

public interface Relationable {

	public void clear();
	
	public String getName();
	
	public String getOriginalName();
	
	public void setName(String newName);
	
	public Object clone() throws CloneNotSupportedException;
	
	
}
