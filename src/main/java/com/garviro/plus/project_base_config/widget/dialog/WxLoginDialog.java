/*
 * Shows an animated two-button dialog and reports the choice to a WxLoginListener. The cancel text
 * view maps to onPositiveClick and the finish text view maps to onNegativeClick. Clicks arrive
 * through RxView on the main thread, and each handler notifies the listener, when one is set,
 * before dismissing.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.garviro.plus.DialogWxLoginBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import rx.android.schedulers.AndroidSchedulers;

public class WxLoginDialog extends AnimatedDialog {
    DialogWxLoginBinding binding;
    WxLoginListener listener;
    public WxLoginDialog(Context context) {
        this(context, R.style.color_dialog);
    }
    public WxLoginDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_wx_login, null, false);
        bindClicks();
        return binding.getRoot();
    }

    /**
     * The subscriptions are created with each content inflation and are bound to that binding's
     * views.
     */
    private void bindClicks() {
        RxView.clicks(binding.cancelText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onPositiveClick());

        RxView.clicks(binding.finishText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onNegativeClick());
    }

    private void onPositiveClick() {
        if (listener != null) {
            listener.onPositiveClick();
        }
        dismiss();
    }
    private void onNegativeClick() {
        if (listener != null) {
            listener.onNegativeClick();
        }
        dismiss();
    }

    /**
     * Can be set before or after show, since the handlers read the field at click time.
     */
    public void setListener(WxLoginListener listener) {
        this.listener = listener;
    }

    public interface WxLoginListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
