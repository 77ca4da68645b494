/*
 * Base dialog that animates its content in when started and out before dismissing, with subclasses
 * supplying the content view. The constructor builds both animations. onCreate installs the
 * content, hooks the hide animation's end to the real dismissal, and finds the content container.
 * When animated is true, dismiss only starts the hide animation, and the dialog closes once it
 * ends.
 */
package com.garviro.plus.project_base_config.widget.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public abstract class AnimatedDialog extends AlertDialog {

    private View contentView;
    private AnimationSet showAnimation;
    private AnimationSet hideAnimation;
    private boolean animated = true;

    public AnimatedDialog(Context context) {
        this(context, 0);
    }

    public AnimatedDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 加载显示和隐藏动画
        initAnimations();
    }

    /**
     * Called from the constructor, so both animations exist before onCreate attaches the end
     * listener; it always returns true.
     */
    public boolean initAnimations() {
        showAnimation = AnimationFactory.createShowAnimation(getContext());
        hideAnimation = AnimationFactory.createHideAnimation(getContext());
        return true;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());

        listenHideAnimation();

        // Looked up after setContentView, so the container holding the subclass view is the one
        // animated.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
    }

    private void listenHideAnimation() {
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override

            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Posting defers dismissal past the animation callback. dismissDialog calls the
                // base dismiss, bypassing the override so the hide animation does not start again.
                contentView.post(AnimatedDialog.this::dismissDialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void dismissDialog() {

        super.dismiss();
    }

    @Override
    protected void onStart() {

        super.onStart();
        // Runs on every start and relies on onCreate having already set contentView.
        playShowAnimation(animated);
    }

    @Override
    public void dismiss() {

        dismissWithAnimation(animated);
    }

    /**
     * Read on each start and dismiss, so a change affects the next of those calls.
     */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * 创建对话框内容视图
     */

    protected abstract View createContentView();

    /**
     * private methods
     */
    private void playShowAnimation(boolean isAnimated) {

        if (isAnimated) {
            contentView.startAnimation(showAnimation);
        }

    }

    private void dismissWithAnimation(boolean isAnimated) {

        if (isAnimated) {
            if (contentView != null) {
                contentView.startAnimation(hideAnimation);
            }
        } else {
            // 关闭窗口
            super.dismiss();
        }

    }
}
