package com.garviro.plus.project_base_config.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.garviro.plus.project.boss.fragment.message.icarzoocontent.GarviroMessageContent;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.GarviroMessageContentSimple;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.GarviroMessageProvider;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.GarviroMessageProviderSimple;
import com.garviro.plus.project.boss.fragment.message.plugin.CustomExtensionModule;
import com.garviro.plus.wxapi.WXShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

/**
 * The application: keeps the app context for code without one, registers the app with WeChat
 * (callers send their requests through api) and starts the IM kit with the app's chat-panel
 * entries and its own message types. IM is started only in the main process.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static Context context;

    /** The WeChat API, registered with the app's AppID. */
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();

        api = WXAPIFactory.createWXAPI(this, WXShare.APP_ID, true);
        api.registerApp(WXShare.APP_ID);

        if (getApplicationInfo().packageName.equals(getCurProcessName(this))) {
            RongIM.init(this);
            RongExtensionManager.getInstance().registerExtensionModule(new CustomExtensionModule());
            RongIM.registerMessageType(GarviroMessageContent.class);
            RongIM.registerMessageType(GarviroMessageContentSimple.class);
            RongIM.registerMessageTemplate(new GarviroMessageProvider());
            RongIM.registerMessageTemplate(new GarviroMessageProviderSimple());
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Name of the process this code runs in, or null when the system does not list it.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null || activityManager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
