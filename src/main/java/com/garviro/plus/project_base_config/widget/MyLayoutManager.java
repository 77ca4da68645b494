/*
 * Lays out every adapter item in a single pass as a wrapping flow. Each item is measured and
 * placed after the previous one on the current row, and it moves to the start of a new row when it
 * would pass the right padding edge. A row is as tall as its tallest item, margins included. All
 * items are attached, however many rows they take.
 */
package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout for label lists: items are laid out left to right and wrap to a new row when the
 * next one does not fit. With autoMeasure the RecyclerView sizes itself to the rows it holds.
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {

    /**
     * When true, RecyclerView measures itself by running this layout, so a wrap_content list grows
     * to the height of its rows.
     */
    private final boolean autoMeasure;

    public MyLayoutManager(Context context, boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each layout starts from scratch: the attached views go to the scrap, and the positions
        // are worked out again from the first item.
        detachAndScrapAttachedViews(recycler);
        // Width available for items inside the horizontal padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullW = w + lp.leftMargin + lp.rightMargin;
            int fullH = h + lp.topMargin + lp.bottomMargin;
            // Wrap when the item would overflow, but never for the first item of a row, so an item
            // wider than the row gets a row to itself. Example: width 300, no padding, items 120
            // wide. The first two end at 240; the third would end at 360, so it starts a new row.
            if (left + fullW > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            // The margins sit inside the slot of width fullW, so the next item starts after this
            // item's right margin.
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + w, top + lp.topMargin + h);
            left += fullW;
            rowHeight = Math.max(rowHeight, fullH);
        }
    }
}
