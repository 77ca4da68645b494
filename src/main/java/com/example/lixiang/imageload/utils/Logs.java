package com.example.lixiang.imageload.utils;

import android.util.Log;

/**
 * Log helper of the image loading module: writes to the Android log.
 */
public class Logs {
    public static void Log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
