// Stand-in for the Baidu Map SDK (com.baidu.mapapi.SDKInitializer): no map service can be reached
// here, so initializing only notes the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
