/*
 * Implements a row that slides sideways to reveal a hidden view placed to the right of its
 * content. Dragging scrolls the layout horizontally between 0 and the hidden view's width. On
 * release, a Scroller animates the row fully open or fully closed, depending on whether more than
 * half is revealed. onInterceptTouchEvent claims horizontal drags from child views, and
 * onTouchEvent stops the parent from taking them. Touch handling and openHiddenView work only
 * after setSlide(true).
 */
package com.garviro.plus.project.boss.fragment.openorder.loads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.garviro.plus.R;

//遮罩滑动
public class SlideViews extends LinearLayout {
    private View contentView;

    private View hideView;
    private int contentWidth;
    private int contentHeight;
    private int hideWidth;

    private Scroller scroller;

    private float downX;
    private float downY;

    private float lastX;
    private float lastY;
    private boolean slideEnabled = false;//控制滑动开关  false没有滑动
    public SlideStateListener stateListener;//状态的监听器

    public SlideViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public void setSlide(boolean isYess) {
        slideEnabled = isYess;
    }

    @Override
    protected void onFinishInflate() {
        //当残生子视图在resId后调用
        super.onFinishInflate();
        // The layout must have children with the ids content and hide_view, since measuring and
        // layout use both without null checks.
        contentView = findViewById(R.id.content);
        hideView = findViewById(R.id.hide_view);//隐藏的视图
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量视图
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        contentHeight = getMeasuredHeight();
        contentWidth = contentView.getMeasuredWidth();
        hideWidth = hideView.getMeasuredWidth();
    }

    /**
     * @param changed 如果该视图的大小和位置已经改变的标记
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // 布置出视图
        super.onLayout(changed, l, t, r, b);
        // Placed right after the content and outside the visible area at scroll 0; a scroll of
        // hideWidth brings it fully into view.
        hideView.layout(contentWidth, 0, contentWidth + hideWidth, contentHeight);
        //告诉hiden 在什么位置
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断开关是否开启
        if (!slideEnabled)
            return super.onTouchEvent(event);
        //手势动作
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                //记录用户第一次按下的位置

                break;
            case MotionEvent.ACTION_MOVE:

                float nowX = event.getX();
                float nowY = event.getY();
                float diffX = nowX - lastX;
                //控制x轴
                int newScrollX = (int) (getScrollX() - diffX);
                // Dragging right (positive diffX) lowers the scroll; e.g. with hideWidth 200 at
                // scroll 150, an 80 px drag left gives 230, which is clamped to 200.
                if (newScrollX < 0) {
                    newScrollX = 0;
                } else if (newScrollX > hideWidth) {
                    newScrollX = hideWidth;

                }
                this.scrollTo(newScrollX, getScrollY());
                lastX = event.getX();

                //得到当前的坐标
                float absX = Math.abs(event.getX() - downX);
                float absY = Math.abs(event.getY() - downY);
                // Once the gesture is mostly horizontal and more than 6 px from the down point,
                // the parent is told not to intercept, so a vertically scrolling parent cannot
                // take over the drag.
                if (absX > absY && absX > 6) {

                    getParent().requestDisallowInterceptTouchEvent(true);

                }

                //移动时跟随手指，抬起时再吸附
                break;
            case MotionEvent.ACTION_UP:
                // Integer halving: with hideWidth 200, a scroll of 101 opens and a scroll of 100
                // closes.
                if (getScrollX() > hideWidth / 2) {
                    openHiddenView();
                } else {
                    closeHiddenView();
                }
                break;
        }
        return true;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //判断开关是否开启
        if (!slideEnabled)
            return super.onInterceptTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = ev.getX();
                lastY = downY = ev.getY();
                //记录用户第一次按下的位置
                if (stateListener != null)
                    stateListener.onTouchDown(this);
                break;
            case MotionEvent.ACTION_MOVE:
                float absX = Math.abs(ev.getX() - downX);
                float absY = Math.abs(ev.getY() - downY);
                // Intercepting sends the rest of the gesture to onTouchEvent; lastX was set at
                // down, so the first drag step there includes all movement so far.
                if (absX > absY && absX > 6) {
                    // 继续处理onTouchEvent
                    return true;
                }
                break;

        }
        // 传递到子view处理
        return super.onInterceptTouchEvent(ev);

    }

    /**
     * 打开隐藏视图
     */
    public void openHiddenView() {
        if (!slideEnabled)
            return;
        //向左边（正数）移动
        //关闭向右（负） 打开视图
        int dx = hideWidth - getScrollX();
        // Scrolls from the current position to hideWidth; onOpened fires as the scroll starts, not
        // when it ends.
        scroller.startScroll(getScrollX(), getScrollY(), dx, getScrollY());
        invalidate();
        //状态的监听
        if (stateListener != null)
            stateListener.onOpened(this);

    }

    /**
     * 关闭隐藏视图
     */
    public void closeHiddenView() {
        // Unlike openHiddenView, this does not check slideEnabled, so it still closes a row after
        // sliding is turned off.
        int dx = 0 - getScrollX();
        scroller.startScroll(getScrollX(), getScrollY(), dx, getScrollY());
        invalidate();
        //状态的监听
        if (stateListener != null)
            stateListener.onClosed(this);
    }


    @Override
    public void computeScroll() {
        //为了实现动画效果，模拟滑动效果
        super.computeScroll();
        // 判断Scroller是否执行完毕：
        if (scroller.computeScrollOffset()) {
            // Each frame moves to the Scroller's current offset and invalidates again, until
            // computeScrollOffset returns false.
            this.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // 通知View重绘-invalidate()->onDraw()->computeScroll()
            invalidate();

        }

    }


    // 提供接口，实现监听
    public void setOnStateChangeListener(SlideStateListener stateChangeListener) {
        this.stateListener = stateChangeListener;
    }

    /**
     * 滑动状态的监听接口
     */
    public static interface SlideStateListener {
        //打开关闭按下
        void onOpened(SlideViews slideLayout);

        void onClosed(SlideViews slideLayout);

        void onTouchDown(SlideViews slideLayout);
    }

}
