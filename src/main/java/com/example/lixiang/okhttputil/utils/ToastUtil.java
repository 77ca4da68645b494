/*
 * Wraps Toast.makeText with the short duration and shows the message at once on the given context.
 */
package com.example.lixiang.okhttputil.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast.
 */
public class ToastUtil {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
