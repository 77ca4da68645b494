/*
 * Shows a header icon that grows, fades in and turns as the user pulls, then spins endlessly while
 * refreshing. The four-argument float callback maps the pull fraction to the icon's alpha, scale
 * and rotation. The state-change callback starts the spin on Refreshing and stops it on
 * RefreshFinish; the callback taking a success flag also halts a running spin and returns 0.
 * Stopping saves the play time, and the next start seeks back to it.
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

import com.garviro.plus.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.e;
import com.scwang.smartrefresh.layout.api.g;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/***下拉刷新***/
public class HeaderViewY extends LinearLayout implements e {


    ImageView icon;
    private ObjectAnimator animator;

    private long pausedPosition;

    LayoutInflater inflater;

    public HeaderViewY(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView(context);

    }

    public HeaderViewY(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);

        initView(context);
    }

    public HeaderViewY(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }


    public void initView(Context context) {
        View root = View.inflate(context, R.layout.refresh_header_aminy, this);
        icon = (ImageView) root.findViewById(R.id.refresh_header_imge);

        animator = ObjectAnimator.ofFloat(icon, "rotation", 360);
        // One 360-degree turn every 1200 ms, repeated until cancelled; -1 is
        // ValueAnimator.INFINITE.
        animator.setDuration(1200);
        animator.setRepeatCount(-1);
    }


    private void stopAnimation() {
        pausedPosition = animator.getCurrentPlayTime();//保存停止的位置
        animator.cancel();//停止动画
    }

    /**
     * 恢复加载动画
     */
    private void resumeAnimation() {
        icon.setRotation(0);//图标归位

        animator.start();//开始加载动画

        // Resumes at the saved play time, e.g. a stop at 1500 ms restarts 300 ms into a 1200 ms
        // turn; before any stop the value is 0.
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
        // Skipped when not running, so a position saved by an earlier stop is kept.
        if (animator != null && animator.isRunning()) {
            stopAnimation();
        }
        return 0;//延迟0毫秒再弹回
    }

    @Override
    public void a(float percent, int offset, int headerHeight) {
    }


    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case Refreshing:
                resumeAnimation();//执行动画

                break;

            case RefreshFinish:
                stopAnimation();
                break;
            default:
                break;

        }
    }

    /**
     * Pull fractions under 0.3 are set to 0, which hides the icon: 0.2 gives alpha, scale and
     * rotation of 0, while 0.5 gives alpha and scale 0.5 and a half turn of 180 degrees.
     */
    @Override
    public void a(float percent, int offset, int headerHeight, int extendHeight) {

        // 根据下拉的高度计算对应的透明度
        if (percent < 0.3)
            percent = 0;

        // Past a full pull, e.g. 1.5, alpha and scale keep the last values they were given while
        // the rotation still grows, here to 540 degrees.
        if (percent <= 1){
            icon.setAlpha(percent);
            icon.setScaleX(percent);
            icon.setScaleY(percent);
        }

        icon.setRotation(360 * percent);

    }

    @Override
    public void b(float percentX, int offsetX, int offsetMax, int totalW) {

    }
}
