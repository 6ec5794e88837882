/*
 * Integer development value that can be read and set, with its minimum and maximum.
 */
package com.quavolia.racing.gamemodel;

public interface IDevelopment {

    public int getValue();

    public void setValue(int dev);

    public int getMinValue();

    public int getMaxValue();
}
