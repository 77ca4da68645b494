/*
 * Lets the user pick a colour in a bottom dialog, either from six preset checkable labels or by
 * typing a custom name, and reports the choice on confirm. Presets and the text field exclude each
 * other: picking a preset empties the field, and typing into the field unchecks the preset.
 * selectedIndex tracks the checked preset and selectedColor holds the text that confirm sends. An
 * initial colour from the constructor is applied after the listeners are wired, so a name that is
 * not a preset passes through the text watcher just like typed input.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.garviro.plus.DialogChooseBodyColorBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ColorChooseDialog extends AnimatedDialog {
    OnColorSelectListener selectListener;
    private List<CheckedTextView> colorViews;
    DialogChooseBodyColorBinding binding;
    /**
     * -1 means no preset is checked, either at the start or after custom text was typed.
     */
    private int selectedIndex = -1;
    /**
     * Starts as the caller's value, then takes either a preset's label text or the trimmed custom
     * text. Confirm skips the listener while it is empty.
     */
    private String selectedColor;

    public ColorChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ColorChooseDialog(Context context, String selectedColor) {
        this(context, R.style.dialog_bottom);
        this.selectedColor = selectedColor;
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_body_color, null, false);
        bindClicks();
        // Must follow bindClicks, which fills colorViews and attaches the text watcher that
        // selectColorByName depends on.
        if (!TextUtils.isEmpty(selectedColor)) {
            selectColorByName(selectedColor);
        }
        return binding.getRoot();
    }

    private void bindClicks() {
        // This list order fixes the indices that the click handlers below and selectColorByName
        // pass to selectColor, so all three must stay in step.
        colorViews = new ArrayList<>();
        colorViews.add(binding.tvBlack);
        colorViews.add(binding.tvWhite);
        colorViews.add(binding.tvSilvery);
        colorViews.add(binding.tvRed);
        colorViews.add(binding.tvBlue);
        colorViews.add(binding.tvGray);

        RxView.clicks(binding.tvBlack)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor(0));
        RxView.clicks(binding.tvWhite)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor(1));
        RxView.clicks(binding.tvSilvery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor(2));
        RxView.clicks(binding.tvRed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor(3));
        RxView.clicks(binding.tvBlue)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor(4));
        RxView.clicks(binding.tvGray)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor(5));
        binding.edtColor.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Non-blank text becomes the selection and unchecks any checked preset.
                if (text.length() > 0) {
                    selectedColor = text;
                    binding.edtColor.setBackgroundResource(R.drawable.bg_corners_75_blue);
                    binding.edtColor.setTextColor(Color.WHITE);
                    if (selectedIndex != -1) {
                        colorViews.get(selectedIndex).setChecked(false);
                        selectedIndex = -1;
                    }
                } else {
                    // Empty text only restores the plain style and leaves selectedColor as it was.
                    // selectColor relies on this, because its setText(null) call fires this
                    // watcher.
                    binding.edtColor.setBackgroundResource(R.drawable.bg_corners_75_gray_stock);
                    binding.edtColor.setTextColor(0xff333333);
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; the listener is called only when a non-empty colour has
                // been chosen.
                dismiss();
                if (null != selectListener) {
                    if (!TextUtils.isEmpty(selectedColor)) {
                        selectListener.onColorSelected(selectedColor);
                    }
                }
            }
        });
        binding.imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void selectColor(int index) {
        binding.edtColor.setBackgroundResource(R.drawable.bg_corners_75_gray_stock);
        binding.edtColor.setTextColor(0xff333333);
        // Clearing the field runs the watcher's empty branch, which keeps selectedColor, before
        // the preset is recorded below.
        binding.edtColor.setText(null);
        if (selectedIndex != -1) {
            // Tapping the preset that is already checked changes nothing, so it stays checked.
            if (index != selectedIndex) {
                colorViews.get(selectedIndex).setChecked(false);
                selectedIndex = index;
                colorViews.get(selectedIndex).setChecked(true);
                selectedColor = colorViews.get(selectedIndex).getText().toString();
            }
        } else {
            selectedIndex = index;
            colorViews.get(selectedIndex).setChecked(true);
            selectedColor = colorViews.get(selectedIndex).getText().toString();
        }
        LogStub.logInfo("DialogChooseBodyColor", selectedColor);
    }

    private void selectColorByName(String colorName) {
        if (colorName.equals("黑色")) {
            selectColor(0);
        } else if (colorName.equals("白色")) {
            selectColor(1);
        } else if (colorName.equals("银色")) {
            selectColor(2);
        } else if (colorName.equals("红色")) {
            selectColor(3);
        } else if (colorName.equals("蓝色")) {
            selectColor(4);
        } else if (colorName.equals("灰色")) {
            selectColor(5);
        } else {
            // Names that match no preset go into the text field, where the watcher stores them as
            // selectedColor and highlights the field.
            binding.edtColor.setText(colorName);
        }
    }

    public void setOnColorSelectListener(OnColorSelectListener onColorSelectListener) {
        this.selectListener = onColorSelectListener;
    }


    public interface OnColorSelectListener {
        void onColorSelected(String text);
    }
}
