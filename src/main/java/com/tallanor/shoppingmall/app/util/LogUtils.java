/*
 * Sends throwables to the Android error log under the tag "shoppingmall", but only while
 * debugEnabled is true.
 */
package com.tallanor.shoppingmall.app.util;

import android.util.Log;

public class LogUtils {
    private static String logTag="shoppingmall";
    /**
     * The flag is private and never reassigned in this class, so logThrowable writes nothing.
     */
    private static boolean debugEnabled = false;
    private static long lastTime = 0;
    private static Object lock = new Object();

    public static void logThrowable(Throwable e) {
        if (debugEnabled)
            Log.e(logTag, "", e);
    }
}
