// Stand-in for KJFrame's PreferenceHelper: values kept in the app's SharedPreferences, by file
// name and key. a(context, file, key, value) writes, b(context, file, key, default) reads,
// a(context, file, key) removes.
package org.kymjs.kjframe.a;

import android.content.Context;
import android.content.SharedPreferences;

public class c {
    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void a(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).commit();
    }

    public static void a(Context context, String fileName, String key, boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).commit();
    }

    public static void a(Context context, String fileName, String key, int value) {
        prefs(context, fileName).edit().putInt(key, value).commit();
    }

    /** Removes a key. */
    public static void a(Context context, String fileName, String key) {
        prefs(context, fileName).edit().remove(key).commit();
    }

    public static String b(Context context, String fileName, String key, String defValue) {
        return prefs(context, fileName).getString(key, defValue);
    }

    public static boolean b(Context context, String fileName, String key, boolean defValue) {
        return prefs(context, fileName).getBoolean(key, defValue);
    }

    public static int b(Context context, String fileName, String key, int defValue) {
        return prefs(context, fileName).getInt(key, defValue);
    }
}
