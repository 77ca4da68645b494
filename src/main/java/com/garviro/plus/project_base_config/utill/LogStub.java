package com.garviro.plus.project_base_config.utill;

import android.util.Log;

/**
 * The app's debug log: every call writes to logcat under the given tag.
 */
public class LogStub {

    private static final String DEFAULT_TAG = "garviro";

    public static void logInfo(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logDebug(Object msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
