/*
 * Offers a two-choice animated dialog. The photograph button reports onConfirm and the local
 * photos button reports onCancel to the PhotoDialogListener. Clicks are observed through RxView
 * and handled on the main thread, and each handler notifies the listener before dismissing.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.garviro.plus.PhotoDialogBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import rx.android.schedulers.AndroidSchedulers;

public class PhotoDialog extends AnimatedDialog {
    private PhotoDialogListener listener;
    PhotoDialogBinding binding;
    public PhotoDialog(Context context) {
        this(context, R.style.color_dialog);
    }
    public PhotoDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.photo_dialog, null, false);
        bindClicks();
        return binding.getRoot();
    }

    /**
     * The subscriptions are made each time the content view is created, against the views of that
     * inflation's binding.
     */
    private void bindClicks() {
        RxView.clicks(binding.photograph)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onConfirmClick());

        RxView.clicks(binding.localPhotos)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onCancelClick());
    }

    /**
     * The listener runs before dismiss and is skipped when none was set.
     */
    private void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }

        dismiss();
    }
    private void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public void setListener(PhotoDialogListener listener) {
        this.listener = listener;
    }

    public interface PhotoDialogListener {
        void onConfirm();
        void onCancel();
    }
}
