// Stand-in for the GSYVideoPlayer library's obfuscated sample callback (com.shuyu.gsyvideoplayer.b.b,
// the library's GSYSampleCallBack): the player's events, each given the url and the title.
// a: prepared (playback can start), b: quit fullscreen, c: playback completed, d: entered
// fullscreen. Every method does nothing unless overridden.
package com.shuyu.gsyvideoplayer.b;

public class b {

    /** Prepared: the video can play. (The stand-in player plays nothing, so this never comes.) */
    public void a(String url, Object... objects) {
    }

    /** The fullscreen window was left. */
    public void b(String url, Object... objects) {
    }

    /** Playback reached its end. */
    public void c(String url, Object... objects) {
    }

    /** The fullscreen window was entered. */
    public void d(String url, Object... objects) {
    }
}
