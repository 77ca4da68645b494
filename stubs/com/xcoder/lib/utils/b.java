// Stand-in for xcoder's log utility: a(message) writes a debug line to the Android log.
package com.xcoder.lib.utils;

import android.util.Log;

public class b {
    public static void a(String message) {
        Log.d("xcoder", String.valueOf(message));
    }
}
