/*
 * Shows a footer whose icon spins in an endless loop while the refresh layout is in the Loading
 * state and stops on LoadFinish, driven by the state-change callback. The callback that takes a
 * success flag also halts a running spin and returns 0. Stopping records the animator's play time,
 * and the next start seeks back to it, so the spin carries on from the same point in its turn. The
 * other callbacks have empty bodies, and setPrimaryColors ignores its colours.
 */
package com.garviro.plus.project.boss.fragment.openorder.loads;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.d;
import com.scwang.smartrefresh.layout.api.g;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/***
 * 上拉加载
 */
public class FooterViewY extends LinearLayout implements d {
    /**
     * Only the end value is given to the animator, so each start reads the first angle from the
     * icon's current rotation, which is set back to 0 before each start.
     */
    ImageView icon;
    TextView label;
    private ObjectAnimator animator;

    private long pausedPosition;

    LayoutInflater inflater;

    public FooterViewY(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView(context);

    }

    public FooterViewY(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);

        initView(context);
    }

    public FooterViewY(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }


    public void initView(Context context) {
        // Inflates with this view as parent, so the icon and label become children of the footer
        // that getView returns.
        View root = View.inflate(context, R.layout.refresh_footer_aminy, this);
        icon = (ImageView) root.findViewById(R.id.refresh_header_imge);
        label = (TextView) root.findViewById(R.id.refresh_header_text);

        // A repeat count of -1 is ValueAnimator.INFINITE, so one 360-degree turn every 2000 ms
        // keeps running until it is cancelled.
        animator = ObjectAnimator.ofFloat(icon, "rotation", 360);
        animator.setDuration(2000);
        animator.setRepeatCount(-1);
    }


    private void stopAnimation() {
        // Read before cancel so that resumeAnimation can seek back here; e.g. stopping 3500 ms in
        // puts the next start 1500 ms into a 2000 ms turn.
        pausedPosition = animator.getCurrentPlayTime();//保存停止的位置
        animator.cancel();//停止动画
    }

    /**
     * 恢复加载动画
     */
    private void resumeAnimation() {
        icon.setRotation(0);
        animator.start();//开始加载动画

        // Seeking must follow start; pausedPosition is 0 until the first stop, so the first spin
        // begins at the start of a turn.
        animator.setCurrentPlayTime(pausedPosition);
    }


    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己Y
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移样式
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void a(@NonNull g kernel, int height, int maxDragHeight) {
    }

    @Override
    public void a(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int a(@NonNull RefreshLayout layout, boolean success) {
        // Skipped when not running, so a position saved by an earlier stop is not overwritten.
        if (animator != null && animator.isRunning()) {
            stopAnimation();
        }
        return 0;//延迟0毫秒之后再弹回

    }

    @Override
    public void a(float percent, int offset, int footerHeight) {
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case Loading:
                resumeAnimation();//执行动画

                break;
            case LoadFinish:
                stopAnimation();
                break;
            // All other states leave the animator as it is.
            default:
                break;
        }
    }


    @Override
    public void a(float percentX, int offsetX, int offsetMax, int totalW) {

    }

    @Override
    public void b(float percentX, int offsetX, int offsetMax, int totalW) {

    }
}
