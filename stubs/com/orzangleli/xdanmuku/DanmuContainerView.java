// Stand-in for XDanmuku's DanmuContainerView: danmu (flying comments) added with a(model) cross
// the view from right to left, each on the line (of the adapter's line height) that has been
// free longest; views are made by the adapter (setAdapter) and reused once off screen.
package com.orzangleli.xdanmuku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class DanmuContainerView extends FrameLayout {
    private static final long DURATION = 6000;

    private XAdapter adapter;
    private long[] lineFreeAt = new long[0];

    public DanmuContainerView(Context context) {
        super(context);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmuContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(XAdapter adapter) {
        this.adapter = adapter;
    }

    public XAdapter getAdapter() {
        return adapter;
    }

    /** Sends one danmu across. */
    @SuppressWarnings("unchecked")
    public void a(final Model model) {
        if (adapter == null || model == null) return;
        final int type = model.getType();
        final View view = adapter.getView(model, adapter.removeFromCache(type));
        int lineHeight = adapter.getSingleLineHeight();
        int lines = lineHeight > 0 && getHeight() > 0 ? Math.max(1, getHeight() / lineHeight) : 1;
        if (lineFreeAt.length != lines) lineFreeAt = new long[lines];
        int line = 0;
        for (int i = 1; i < lines; i++) {
            if (lineFreeAt[i] < lineFreeAt[line]) line = i;
        }
        long now = System.currentTimeMillis();
        lineFreeAt[line] = now + DURATION / 3;

        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = line * lineHeight;
        addView(view, lp);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                getWidth(), -view.getMeasuredWidth());
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
                adapter.addToCache(type, view);
            }
        });
        animator.start();
    }
}
