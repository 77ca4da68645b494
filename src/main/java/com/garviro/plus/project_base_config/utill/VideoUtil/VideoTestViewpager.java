/*
 * A ViewPager whose swiping can be switched off with setNoScroll. While locked it neither
 * intercepts nor handles touches. The one-argument setCurrentItem always jumps without animation.
 */
package com.garviro.plus.project_base_config.utill.VideoUtil;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的ViewPager
 */

public class VideoTestViewpager extends ViewPager {
    boolean scrollLocked;
    public VideoTestViewpager(Context context) {
        super(context);
    }
    public VideoTestViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.scrollLocked = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods lets child views still receive touches, and
        // setCurrentItem can still change pages while locked.
        if (scrollLocked) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollLocked) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Always jumps without animation; use the two-argument form with true to animate.
        super.setCurrentItem(item, false);
    }
}
