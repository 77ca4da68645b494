// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer.listener.LockClickListener):
// told when the player's screen lock is switched.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
