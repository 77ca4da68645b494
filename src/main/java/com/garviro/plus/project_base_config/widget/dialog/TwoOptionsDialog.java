/*
 * Shows two text options and a cancel button, and reports the tap to a listener as an index: 0 for
 * the first option, 1 for the second and 2 for cancel. The text comes from the constructor and is
 * applied when the content view is created. Each tap calls the listener first and then dismisses
 * the dialog.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.garviro.plus.DialogChooseTwoOptionsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 提示框（只带有文字的）
 */
public class TwoOptionsDialog extends AnimatedDialog {
  private String leftText;
  private String rightText;
  private OptionSelectListener listener;
  DialogChooseTwoOptionsBinding binding;

  public TwoOptionsDialog(Context context, String leftText, String rightText) {
    this(context, R.style.color_dialog);
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public TwoOptionsDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override protected View createContentView() {
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_two_options, null, false);
    bindClicks();
    binding.tvOption1.setText(leftText);
    binding.tvOption2.setText(rightText);
    return binding.getRoot();
  }

  private void bindClicks() {
    // Unlike the throttled dialogs, these clicks go straight through to onOptionSelected.
    RxView.clicks(binding.tvOption1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        onOptionSelected(0);
      }
    });
    RxView.clicks(binding.tvOption2).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        onOptionSelected(1);
      }
    });
    RxView.clicks(binding.tvCancel).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        onOptionSelected(2);
      }
    });
  }

  /**
   * The listener is optional; the dialog closes on every tap either way.
   */
  private void onOptionSelected(int i) {
    if (listener != null) {
      listener.onOption(i);
    }
    dismiss();
  }

  public void setListener(OptionSelectListener listener) {
    this.listener = listener;
  }

  public interface OptionSelectListener {
    public void onOption(int index);
  }
}
