/*
 * A ViewPager that changes only its per-child scroll test: for a TouchImageView child the answer
 * comes from that view's own method, and every other view gets ViewPager's default test.
 */
package com.garviro.plus.project_base_config.widget.IamgeView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.garviro.plus.project_base_config.widget.IamgeView.TouchImage.TouchImageView;

/**
 * @description: 对ViewPager扩展，使能多点触控缩放并正确响应
 */

public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewPager calls this while deciding whether to take a horizontal drag, and true leaves the
     * drag to the child.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            // 将dx取反后交给TouchImageView判断能否继续滑动
            return ((TouchImageView) v).a(-dx);
        } else {
            // The default test checks the view's scrollable children under (x, y), and the view
            // itself when checkV is set.
            return super.canScroll(v, checkV, dx, x, y);
        }
    }



}
