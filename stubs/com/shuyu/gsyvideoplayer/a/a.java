// Stand-in for the GSYVideoPlayer library's obfuscated option builder (com.shuyu.gsyvideoplayer.a.a,
// the library's GSYVideoOptionBuilder): collects the player options and applies them to a player
// in build().
package com.shuyu.gsyvideoplayer.a;

import android.view.View;

import com.shuyu.gsyvideoplayer.b.b;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class a {

    protected View thumbImageView;
    protected boolean isTouchWiget = true;
    protected boolean rotateViewAuto = true;
    protected boolean lockLand;
    protected boolean showFullAnimation = true;
    protected boolean needLockFull;
    protected float seekRatio = 1;
    protected String url;
    protected boolean cacheWithPlay;
    protected String videoTitle;
    protected b videoAllCallBack;

    public a setThumbImageView(View view) {
        this.thumbImageView = view;
        return this;
    }

    public a setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public a setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public a setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public a setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public a setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public a setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio;
        return this;
    }

    public a setUrl(String url) {
        this.url = url;
        return this;
    }

    public a setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public a setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public a setVideoAllCallBack(b callBack) {
        this.videoAllCallBack = callBack;
        return this;
    }

    public void build(GSYVideoPlayer player) {
        if (thumbImageView != null) {
            player.setThumbImageView(thumbImageView);
        }
        player.setIsTouchWiget(isTouchWiget);
        player.setRotateViewAuto(rotateViewAuto);
        player.setLockLand(lockLand);
        player.setShowFullAnimation(showFullAnimation);
        player.setNeedLockFull(needLockFull);
        player.setSeekRatio(seekRatio);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
