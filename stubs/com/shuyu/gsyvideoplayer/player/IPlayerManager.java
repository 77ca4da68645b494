// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer.player.IPlayerManager): the
// media player under the video views.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void seekTo(long time);

    long getCurrentPosition();
}
