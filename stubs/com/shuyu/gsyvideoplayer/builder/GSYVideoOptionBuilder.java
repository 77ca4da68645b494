// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder):
// the option builder under its plain name; the same as com.shuyu.gsyvideoplayer.a.a.
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder extends com.shuyu.gsyvideoplayer.a.a {
}
