// Stand-in for SmartRefreshLayout's DensityUtil: b(px) converts pixels to dp.
package com.scwang.smartrefresh.layout.c;

import android.content.res.Resources;

public class a {
    /** Pixels to dp. */
    public static float b(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
