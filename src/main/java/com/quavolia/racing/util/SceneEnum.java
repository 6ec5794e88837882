/*
 * Lists five scene identifiers; declaration order fixes each ordinal.
 */
package com.quavolia.racing.util;

public enum SceneEnum {
    RACE,
    MANAGE_HOME,
    QUALIFYING,
    MENU,
    SPLASH
}
