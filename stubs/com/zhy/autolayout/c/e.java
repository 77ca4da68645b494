// Stand-in for AutoLayout's ScreenUtils: the screen size in pixels, a(context, useDeviceSize),
// and the status bar height, a(context).
package com.zhy.autolayout.c;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class e {
    /** {width, height} of the screen in pixels. */
    public static int[] a(Context context, boolean useDeviceSize) {
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** The status bar's height in pixels (0 when the system names none). */
    public static int a(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
