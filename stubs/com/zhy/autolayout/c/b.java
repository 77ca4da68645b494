// Stand-in for AutoLayout's AutoUtils: sizes given in the design's pixels scaled to this screen.
// d(px) scales a vertical size by screen height / design height. The design size is the
// manifest's meta-data "design_width" / "design_height"; without it sizes stay as given.
package com.zhy.autolayout.c;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class b {
    /** A vertical size in design pixels, in this screen's pixels. */
    public static int d(int designPx) {
        int[] screen = e.a(null, false);
        int designHeight = designSize("design_height");
        if (designHeight <= 0 || screen[1] <= 0) return designPx;
        return (int) ((long) designPx * screen[1] / designHeight);
    }

    private static int designSize(String name) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) return 0;
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? 0 : meta.getInt(name, 0);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | ClassCastException ex) {
            return 0;
        }
    }
}
