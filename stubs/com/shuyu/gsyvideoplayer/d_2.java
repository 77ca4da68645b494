// Stand-in for the GSYVideoPlayer library's obfuscated video helper (com.shuyu.gsyvideoplayer.d_2):
// b(context) leaves the fullscreen window, as GSYVideoManager.backFromWindowFull does.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class d_2 {

    public static boolean b(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }
}
