/*
 * Thin wrapper that writes a debug-level entry to the Android log.
 */
package com.brarefen.common.utils;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
