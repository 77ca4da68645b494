/*
 * Shows an animated two-button dialog with a title and caller-given button labels, reporting left
 * and right clicks to a VideoTestListener. The labels are applied when the base dialog creates its
 * content view. Both buttons close the dialog after notifying the listener.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.garviro.plus.CustomTestVideoDialogBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import rx.android.schedulers.AndroidSchedulers;

public class VideoTestDialog extends AnimatedDialog {
    private String title;
    private VideoTestListener listener;
    CustomTestVideoDialogBinding binding;
    private String leftButtonText;
    private String rightButtonText;
    /**
     * left and right become the labels of the cancel and finish views.
     */
    public VideoTestDialog(Context context,String title,String left,String right) {
        this(context, R.style.color_dialog);
        this.title = title;
        this.leftButtonText = left;
        this.rightButtonText = right;
    }
    /**
     * Used alone, this constructor leaves the title and both labels null.
     */
    public VideoTestDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.custom_test_video_dialog, null, false);
        setUpViews();
        return binding.getRoot();
    }
    private void setUpViews() {
        // Concatenating with an empty string turns a null title or left label into the text null,
        // while the right label is set as it is.
        binding.tvAitNumber.setText(""+title);
        binding.tvCancel.setText(""+leftButtonText);
        binding.tvFinish.setText(rightButtonText);
        // Clicks are delivered on the main thread, with the cancel view routed to the left handler
        // and the finish view to the right handler.
        RxView.clicks(binding.tvCancel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onLeftClick());
        RxView.clicks(binding.tvFinish)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onRightClick());
    }

    /**
     * Notifies the listener first and then dismisses; without a listener it only dismisses.
     */
    private void onLeftClick() {
        if (listener != null) {
            listener.onLeftClick();
        }

        dismiss();
    }
    private void onRightClick() {
        if (listener != null) {
            listener.onRightClick();
        }
        dismiss();
    }
    public void setListener(VideoTestListener listener) {
        this.listener = listener;
    }

    public interface VideoTestListener {
        void onLeftClick();

        void onRightClick();
    }

}
