/*
 * Shows a two-choice picker over a dimmed mask and reports the chosen index, 0 or 1, to an
 * optional listener. When the content view is built, the mask fades in over 400 ms and only then
 * does the panel fade up from 0.3 to full opacity. Every close, whether from a choice, the mask,
 * the cancel button or an outside dismiss() call, goes through the reverse chain: the panel fades
 * to 0.3, then the mask fades out, then dismissNow() really closes the dialog.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.garviro.plus.DialogOpenOrderTypeBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import rx.android.schedulers.AndroidSchedulers;

public class OpenOrderTypeDialog extends AnimatedDialog {


    DialogOpenOrderTypeBinding binding;
    private OpenOrderTypeDialog.OnTypeSelectListener listener;

    /**
     * Held as fields so the same four animations are reused on each show and close; each pair is
     * the start and end alpha.
     */
    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation fadeInShort = new AlphaAnimation(0.3f, 1.0f);
    AlphaAnimation fadeOutShort = new AlphaAnimation(1.0f, 0.3f);
    AlphaAnimation fadeOutFull = new AlphaAnimation(1.0f, 0.0f);


    public OpenOrderTypeDialog(Context context) {
        super(context, R.style.color_dialog);
        setAnimated(false);
    }


    /**
     * Goes straight to the base dismiss, skipping the overridden dismiss() below. The fade chain's
     * last step must call this; calling dismiss() there would start the fade-out again and never
     * close.
     */
    public void dismissNow() {
        super.dismiss();
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_open_order_type, null, false);
        initListeners();
        return binding.getRoot();
    }

    private void initListeners() {

        // Both choices and both close targets observe on the main thread because their handlers
        // start view animations.
        RxView.clicks(binding.firstType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> notifySelected(0));

        RxView.clicks(binding.secondType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> notifySelected(1));
        RxView.clicks(binding.mask)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> dismissDialog());
        RxView.clicks(binding.cancel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> dismissDialog());


        fadeIn.setDuration(400);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs only after the mask's fade-in ends, so the panel appears after the mask; it
                // starts at 0.3 alpha rather than 0.
                fadeInShort.setDuration(200);
                binding.panel.startAnimation(fadeInShort);
                binding.panel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.mask.startAnimation(fadeIn);
        binding.mask.setVisibility(View.VISIBLE);


    }


    public void dismissDialog() {
        // Close sequence: panel 200 ms, then mask 300 ms, then dismissNow, about 500 ms in all.
        // The listener on each animation only chains to the next step.
        fadeOutShort.setDuration(200);
        binding.panel.startAnimation(fadeOutShort);
        binding.panel.setVisibility(View.INVISIBLE);
        fadeOutShort.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fadeOutFull.setDuration(300);
                binding.mask.startAnimation(fadeOutFull);
                binding.mask.setVisibility(View.INVISIBLE);
                fadeOutFull.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dismissNow();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * Routes every dismiss request through the fade chain. It needs createContentView to have run,
     * because the chain uses the views in binding.
     */
    @Override
    public void dismiss() {
        dismissDialog();
    }


    /**
     * The listener hears the choice before the fade-out begins, and the dialog closes even when no
     * listener is set.
     */
    private void notifySelected(int type) {
        if (listener != null) {
            listener.onSelected(type);
        }
        dismiss();
    }

    public void setListener(OpenOrderTypeDialog.OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectListener {
        void onSelected(int type);
    }
}
