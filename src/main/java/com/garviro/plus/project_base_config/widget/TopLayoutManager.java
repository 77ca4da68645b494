/*
 * Replaces the default smooth scroll with a LinearSmoothScroller that snaps to start on both axes.
 * The target item ends aligned with the list's top or left edge, not merely brought into view.
 */
package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll stops with the target item at the top of the list.
 */
public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // A new scroller is made for each call; its target must be set before startSmoothScroll
        // runs it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
