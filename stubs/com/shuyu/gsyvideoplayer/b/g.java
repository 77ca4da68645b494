// Stand-in for the GSYVideoPlayer library's obfuscated lock listener (com.shuyu.gsyvideoplayer.b.g):
// the same as LockClickListener, with the call named a(view, lock).
package com.shuyu.gsyvideoplayer.b;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

public abstract class g implements LockClickListener {

    public abstract void a(View view, boolean lock);

    @Override
    public void onClick(View view, boolean lock) {
        a(view, lock);
    }
}
