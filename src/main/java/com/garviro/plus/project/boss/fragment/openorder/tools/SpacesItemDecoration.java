/*
 * Gives every RecyclerView item the same margin on all four sides through getItemOffsets.
 */
package com.garviro.plus.project.boss.fragment.openorder.tools;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为每一项设置上下左右相同的间隔
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets add up between items: with 20, neighbouring items are 40 pixels apart while the
        // outer edges get 20.
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
    }
}
