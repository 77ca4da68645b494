package com.garviro.plus.project_base_config.utill;

import android.util.Log;

/**
 * Logcat output for development traces, by level.
 */
public class DebugLog {

    public static void logError(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg) {
        logError(tag, msg);
    }

    public static void info(String tag, Object msg) {
        logInfo(tag, msg);
    }
}
