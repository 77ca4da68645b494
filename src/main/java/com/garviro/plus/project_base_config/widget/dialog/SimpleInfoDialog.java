/*
 * Shows a message dialog with zero, one or two buttons and forwards button taps to an
 * OnSimpleInfoClickListener. The constructors only store the message, button texts, layout type
 * and optional button styling. createContentView applies them to the inflated binding, so they
 * must be set before the content is created. Every button tap dismisses the dialog before
 * notifying the listener.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.SimpleInfoDialogNewBinding;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

/**
 * 成功，失败提示信息
 */
public class SimpleInfoDialog extends AnimatedDialog {

    SimpleInfoDialogNewBinding binding;

    String title;

    /**
     * 1 shows only the left button and 2 shows both. Any other value, such as the 0 set by the
     * title-only constructor, hides the whole button row.
     */
    int layoutType;


    String firstButtonText;

    String secondButtonText;

    /**
     * Drawable resource ids and colors for the buttons. 0 means the layout's own styling is kept,
     * so a color value of 0 cannot be applied.
     */
    int firstButtonBackground;

    int secondButtonBackground;

    int firstButtonTextColor;

    int secondButtonTextColor;

    /**
     * 构造函数
     *
     * @param context           上下文
     * @param title             标题
     * @param firstButtonText   左按钮文字
     * @param secondButtonText  右按钮文字
     * @param layoutType        布局样式，1 => 一个按钮(确认) ; 2 => 两个按钮(取消/确认)；
     */
    public SimpleInfoDialog(Context context, String title, String firstButtonText, String secondButtonText, int layoutType) {
        this(context, R.style.color_dialog);

        this.title = title;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.layoutType = layoutType;
    }

    /**
     * 构造函数
     *
     * @param context           上下文
     * @param title             标题
     * @param firstButtonText   左按钮文字
     * @param secondButtonText  右按钮文字
     * @param layoutType        布局样式，1 => 一个按钮(确认) ; 2 => 两个按钮(取消/确认)；
     */
    public SimpleInfoDialog(Context context, String title, String firstButtonText, String secondButtonText, int layoutType, int firstButtonBackground, int secondButtonBackground, int firstButtonTextColor, int secondButtonTextColor) {
        this(context, R.style.color_dialog);

        this.title = title;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.layoutType = layoutType;

        this.firstButtonBackground = firstButtonBackground;
        this.secondButtonBackground = secondButtonBackground;
        this.firstButtonTextColor = firstButtonTextColor;
        this.secondButtonTextColor = secondButtonTextColor;
    }

    /**
     * Leaves the styling fields at 0 and layoutType at 0, which gives a message with no buttons.
     */
    public SimpleInfoDialog(Context context, String title) {
        this(context, R.style.color_dialog);

        this.title = title;
        this.layoutType = 0;
    }

    /**
     * The other constructors use this one to apply R.style.color_dialog. Called directly, it
     * leaves title null and layoutType 0.
     */
    public SimpleInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.simple_info_dialog_new, null, false);

        bindClicks();

        // In layout 1 the single visible button is tvLeft, so it carries firstButtonText and
        // reports through onFirstClick.
        if (layoutType==1) {
            binding.llRight.setVisibility(View.GONE);
            binding.tvLeft.setText(firstButtonText);
        } else if (layoutType==2) {
            binding.tvLeft.setText(firstButtonText);
            binding.tvRight.setText(secondButtonText);
        } else {
            binding.llBtn.setVisibility(View.GONE);
        }

        if (firstButtonBackground!=0) {
            binding.tvLeft.setBackgroundResource(firstButtonBackground);
        }

        if (secondButtonBackground!=0) {
            binding.tvRight.setBackgroundResource(secondButtonBackground);
        }

        if (firstButtonTextColor != 0) {
            binding.tvLeft.setTextColor(firstButtonTextColor);
        }

        if (secondButtonTextColor != 0) {
            binding.tvRight.setTextColor(secondButtonTextColor);
        }

        binding.tvMessage.setText(title);

        return binding.getRoot();
    }

    /**
     * Both buttons get listeners even when hidden. Each tap dismisses first, then calls the
     * listener if one is set.
     */
    private void bindClicks() {
        binding.tvLeft.setOnClickListener(view -> {
            dismiss();

            if (listener!=null) {
                listener.onFirstClick();
            }
        });

        binding.tvRight.setOnClickListener(view -> {
            dismiss();

            if (listener!=null) {
                listener.onSecondClick();
            }
        });
    }

    OnSimpleInfoClickListener listener;

    public void setListener(OnSimpleInfoClickListener listener) {
        this.listener = listener;
    }

    public interface OnSimpleInfoClickListener{
        void onFirstClick();

        void onSecondClick();
    }
}
