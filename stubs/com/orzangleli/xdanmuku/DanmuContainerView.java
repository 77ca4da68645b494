package com.orzangleli.xdanmuku;
public class DanmuContainerView extends android.widget.FrameLayout { public DanmuContainerView(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
