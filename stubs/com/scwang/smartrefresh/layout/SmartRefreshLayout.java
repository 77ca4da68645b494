// Stand-in for SmartRefreshLayout (1.0.x): a layout around one content view (a list) that is
// pulled down to refresh and pulled up, or scrolled to its end, to load more. The header (a(e))
// and footer (a(d)) are told the pull and the states; the listener (a(b.d)) is asked to refresh
// (b) or load more (a); l() and m() end a refresh and a load.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.d;
import com.scwang.smartrefresh.layout.api.e;
import com.scwang.smartrefresh.layout.api.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private e header;
    private d footer;
    private View content;
    private com.scwang.smartrefresh.layout.b.d listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private int headerHeight;
    private int footerHeight;
    private RefreshState state = RefreshState.None;
    private int offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (100 * density);
        footerHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ----- settings -----

    /** Sets the refresh header. */
    public SmartRefreshLayout a(e header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView());
        header.a(new com.scwang.smartrefresh.layout.api.g() { }, headerHeight, headerHeight * 2);
        return this;
    }

    /** Sets the load-more footer. */
    public SmartRefreshLayout a(d footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addView(footer.getView());
        footer.a(new com.scwang.smartrefresh.layout.api.g() { }, footerHeight, footerHeight * 2);
        return this;
    }

    /** Sets the refresh and load-more listener. */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.b.d listener) {
        this.listener = listener;
        return this;
    }

    /** Turns loading more on or off. */
    public SmartRefreshLayout a(boolean enable) {
        this.enableLoadmore = enable;
        return this;
    }

    /** Turns pulling to refresh on or off. */
    public SmartRefreshLayout b(boolean enable) {
        this.enableRefresh = enable;
        return this;
    }

    /** Sets the header's height in dp. */
    public SmartRefreshLayout b(float heightDp) {
        this.headerHeight = (int) (heightDp * getResources().getDisplayMetrics().density);
        requestLayout();
        return this;
    }

    /** Turns loading more on reaching the end of the list on or off. */
    public SmartRefreshLayout c(boolean enable) {
        this.enableAutoLoadmore = enable;
        return this;
    }

    /** Ends a refresh. */
    public SmartRefreshLayout l() {
        // Unlike the library's finishRefresh, which animates the content back to rest, this stub
        // moves the offset to 0 at once and sets None, even when no refresh was running.
        if (state == RefreshState.Refreshing) {
            if (header != null) header.a(this, true);
            setState(RefreshState.RefreshFinish);
        }
        moveTo(0);
        setState(RefreshState.None);
        return this;
    }

    /** Ends a load of more. */
    public SmartRefreshLayout m() {
        // Unlike the library's finishLoadmore, which animates the content back to rest, this stub
        // moves the offset to 0 at once and sets None, even when no load was running.
        if (state == RefreshState.Loading) {
            if (footer != null) footer.a(this, true);
            setState(RefreshState.LoadFinish);
        }
        moveTo(0);
        setState(RefreshState.None);
        return this;
    }

    // ----- states -----

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.a(this, old, newState);
        if (footer != null) footer.a(this, old, newState);
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        if (offset > 0 && header != null) {
            header.a(offset / (float) headerHeight, offset, headerHeight, headerHeight);
        } else if (offset < 0 && footer != null) {
            footer.a(-offset / (float) footerHeight, -offset, footerHeight, footerHeight);
        }
    }

    private void startRefresh() {
        moveTo(headerHeight);
        setState(RefreshState.Refreshing);
        if (header != null) header.a(this, headerHeight, headerHeight * 2);
        if (listener != null) listener.b(this);
    }

    private void startLoadmore() {
        moveTo(footer != null ? -footerHeight : 0);
        setState(RefreshState.Loading);
        if (footer != null) footer.a(this, footerHeight, footerHeight * 2);
        if (listener != null) listener.a(this);
    }

    // ----- layout -----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        if (content != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                content = child;
                break;
            }
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadmore && enableLoadmore && state == RefreshState.None
                            && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            int childHeightSpec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(height, lp != null && lp.height == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
            contentHeight = content.getMeasuredHeight();
        }
        measureEdge(header, width, headerHeight);
        measureEdge(footer, width, footerHeight);
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height
                : MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, contentHeight)
                : contentHeight;
        setMeasuredDimension(width, measuredHeight);
    }

    private static void measureEdge(h edge, int width, int height) {
        if (edge == null) return;
        edge.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) content.layout(0, 0, width, content.getMeasuredHeight());
        if (header != null) header.getView().layout(0, -headerHeight, width, 0);
        if (footer != null) footer.getView().layout(0, height, width, height + footerHeight);
    }

    // ----- touch -----

    private boolean canPullDown() {
        return enableRefresh && (state == RefreshState.None || state == RefreshState.PullDownToRefresh
                || state == RefreshState.ReleaseToRefresh)
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return enableLoadmore && (state == RefreshState.None || state == RefreshState.PullUpToLoad
                || state == RefreshState.ReleaseToLoad)
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE: {
                // The library damps a drag along a curve, while this stub moves the content by
                // half the finger's distance (a 300 px drag gives an offset of 150). Only the
                // load-more side is capped, at twice the footer height.
                int pulled = (int) ((ev.getY() - downY) / 2);
                if (pulled > 0 && canPullDown()) {
                    moveTo(pulled);
                    setStateQuiet(pulled >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (pulled < 0 && canPullUp()) {
                    moveTo(Math.max(pulled, -footerHeight * 2));
                    setStateQuiet(-pulled >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                lastY = ev.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    state = RefreshState.None;
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    state = RefreshState.None;
                    startLoadmore();
                } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
                    moveTo(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    private void setStateQuiet(RefreshState newState) {
        if (state == RefreshState.None || state == RefreshState.PullDownToRefresh
                || state == RefreshState.ReleaseToRefresh || state == RefreshState.PullUpToLoad
                || state == RefreshState.ReleaseToLoad) {
            setState(newState);
        }
    }
}
