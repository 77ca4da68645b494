/*
 * Logging helpers that pass through to android.util.Log only while DebugConfig.enabled is true;
 * logError always uses the tag "TAGD".
 */
package com.garviro.plus.project_base_config.utill.VideoUtil;

import android.util.Log;

public class VideoLog {
    public static void info(String tag,String info){
        if(DebugConfig.enabled){
            Log.i(tag,info);
        }
    }
    public static void error(String tag,String info){
        if(DebugConfig.enabled){
            Log.e(tag,info);
        }
    }
    public static  void logError(String content){
        if(DebugConfig.enabled){
            Log.e("TAGD",content);
        }
    }
}
