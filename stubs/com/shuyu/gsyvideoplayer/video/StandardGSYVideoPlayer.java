// Stand-in for the GSYVideoPlayer library's standard player
// (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): the base player with the plain
// controls; it plays nothing (see GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /** Hides the loading dialog (the stand-in shows none). */
    protected void dismissProgressDialog() {
    }
}
