package com.jcodecraeer.xrecyclerview;
public class XRecyclerView extends android.support.v7.widget.RecyclerView { public XRecyclerView(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
