// Stand-in for the Kernal recognition SDK's obfuscated settings helper
// (com.kernal.passport.sdk.utils.g): b(...) reads a value with a default, a(...) stores one; the
// same store as SharedPreferencesHelper.
package com.kernal.passport.sdk.utils;

import android.content.Context;

public class g {

    public static int b(Context context, String key, int defValue) {
        return SharedPreferencesHelper.getInt(context, key, defValue);
    }

    public static String b(Context context, String key, String defValue) {
        return SharedPreferencesHelper.getString(context, key, defValue);
    }

    public static boolean b(Context context, String key, boolean defValue) {
        return SharedPreferencesHelper.getBoolean(context, key, defValue);
    }

    public static void a(Context context, String key, int value) {
        SharedPreferencesHelper.putInt(context, key, value);
    }

    public static void a(Context context, String key, String value) {
        SharedPreferencesHelper.putString(context, key, value);
    }

    public static void a(Context context, String key, boolean value) {
        SharedPreferencesHelper.putBoolean(context, key, value);
    }
}
