/*
 * Supplies the array of choices a selector steps through.
 */
package com.quavolia.core.ui;

public interface ISelector<T> {

	public T[] getValues();
}
