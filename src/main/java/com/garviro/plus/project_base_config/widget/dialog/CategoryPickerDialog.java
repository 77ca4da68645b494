/*
 * Shows a bottom wheel of text items and reports the chosen string to a listener when the finish
 * button is tapped. createContentView inflates the layout, wires the finish click and fills the
 * wheel from items. The wheel's selection listener keeps selected up to date, and confirmSelection
 * reads it after dismissing. The wheel is non-cyclic, so scrolling stops at the first and last
 * items.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.garviro.plus.DialogJscChooseCategoryBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.ListWheelAdapter;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 底部列表选择框,只支持文字的选择
 */
public class CategoryPickerDialog extends AnimatedDialog {
  private CategorySelectListener callback;
  private DialogJscChooseCategoryBinding binding;
  private List<String> items;
  /**
   * Stays empty until the wheel reports a scroll, which confirmSelection treats as still being on
   * the first item.
   */
  private String selected = "";

  public CategoryPickerDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  public CategoryPickerDialog(Context context, List<String> items) {
    this(context, R.style.dialog_bottom);
    this.items = items;
  }

  @Override
  protected View createContentView() {
    binding =
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_jsc_choose_category, null, false);
    bindClicks();
    WheelView wheelView = binding.wheelView;
    wheelView.setCyclic(false);
    wheelView.setAdapter(new ListWheelAdapter<>(items));
    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override public void onItemSelected(int index) {
        // index is a position in items, since the adapter is built from the same list.
        selected = items.get(index);
        LogStub.logDebug("wheel选择-->" + selected);
      }
    });
    return binding.getRoot();
  }

  private void bindClicks() {
    // throttleFirst passes only the first tap in each one-second window, so a quick double tap
    // reports once.
    RxView.clicks(binding.tvFinish)
        .throttleFirst(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Void>() {
          @Override public void call(Void aVoid) {
            confirmSelection();
          }
        });
  }

  private void confirmSelection() {
    dismiss();
    if (callback != null) {
      // The wheel fires no selection for its starting position, so an untouched wheel falls back
      // to items.get(0); an empty items list would throw here. The dialog is already dismissed at
      // this point, and the callback is skipped when none is set.
      if (TextUtils.isEmpty(selected)) {
        selected = items.get(0);
      }
      callback.onSelected(selected);
    }
  }

  public void setCallback(CategorySelectListener callback) {
    this.callback = callback;
  }

  public interface CategorySelectListener {
    void onSelected(String result);
  }
}
