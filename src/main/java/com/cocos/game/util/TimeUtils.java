/*
 * Holds a single mutable static counter that any class can read or reset.
 */
package com.cocos.game.util;

public class TimeUtils {
    /**
     * Reset to 0 each time a native ad is shown.
     */
    public static int count = 0;
}
