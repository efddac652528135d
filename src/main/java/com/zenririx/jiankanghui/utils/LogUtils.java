package com.zenririx.jiankanghui.utils;

import android.util.Log;

/**
 * Utility class that displays simple debug messages
 * only when debug is enabled
 */
public class LogUtils {
    private static final int archPrefixLength = "ARCH_".length();

    /**
     * Off by default; while it is false, even logError writes nothing.
     */
    public static boolean debugEnabled = false;


    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (debugEnabled) {
            Log.e(tag, msg);
        }
    }

}
