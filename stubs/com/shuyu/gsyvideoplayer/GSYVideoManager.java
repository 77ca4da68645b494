// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer.GSYVideoManager): knows the
// player shown in a fullscreen window and takes it back; its media player plays nothing and only
// keeps the position it is asked to seek to.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager instance = new GSYVideoManager();
    /** The inline player whose fullscreen window is showing, or null. */
    private static GSYVideoPlayer fullWindowOwner;

    private final IPlayerManager mediaPlayer = new IPlayerManager() {
        private long position;

        @Override
        public void seekTo(long time) {
            position = time;
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }
    };

    public static GSYVideoManager instance() {
        return instance;
    }

    public IPlayerManager getMediaPlayer() {
        return mediaPlayer;
    }

    /** Called by a player when it opens (owner) or closes (null) its fullscreen window. */
    public static void setFullWindowOwner(GSYVideoPlayer owner) {
        fullWindowOwner = owner;
    }

    /** Closes the fullscreen window, if one shows. @return whether one was closed */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer owner = fullWindowOwner;
        if (owner == null) {
            return false;
        }
        owner.clearFullscreenLayout();
        return true;
    }

    public static void releaseAllVideos() {
        if (fullWindowOwner != null) {
            fullWindowOwner.clearFullscreenLayout();
        }
    }

    public static void onPause() {
    }

    public static void onResume() {
    }
}
