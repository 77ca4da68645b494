// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer.utils.OrientationUtils): turns
// the activity between portrait and landscape for a player. getScreenType() is 1 in portrait and
// 0 in landscape. There is no sensor listener here, so setEnable only records the switch.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final GSYVideoPlayer player;
    private boolean enable = true;
    private int screenType = 1;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Turns to landscape from portrait, and back. */
    public void resolveByClick() {
        if (screenType == 1) {
            screenType = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            screenType = 1;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Returns to portrait. @return the delay (ms) before the turn is done: 0 here */
    public int backToProtVideo() {
        if (screenType == 0) {
            screenType = 1;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return 0;
    }

    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
    }
}
