/*
 * Shows an animated message dialog with zero, one or two buttons, set up through its constructors
 * and laid out once the base dialog requests its content view. The int mode chooses the layout.
 * The four-argument, three-argument and two-argument convenience constructors fix it at 2, 1 and
 * 0. Each button dismisses the dialog and then notifies the InfoDialogListener, the left button as
 * primary and the right as secondary.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.SimpleInfoDialogBinding;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

public class InfoDialog extends AnimatedDialog {
    SimpleInfoDialogBinding binding;
    InfoDialogListener listener;
    String message;
    int buttonMode;
    String primaryButtonText;
    String secondaryButtonText;
    /**
     * mode takes the values createContentView checks: 1 for the left button only, 2 for both, and
     * anything else for none.
     */
    public InfoDialog(Context context,String message,String primaryText,String secondaryText,int mode) {
        this(context,R.style.color_dialog);
        this.message = message;
        this.primaryButtonText = primaryText;
        this.secondaryButtonText = secondaryText;
        buttonMode = mode;
    }
    public InfoDialog(Context context,String message,String primaryText,String secondaryText) {
        this(context,R.style.color_dialog);
        this.message = message;
        this.primaryButtonText = primaryText;
        this.secondaryButtonText = secondaryText;
        buttonMode = 2;
    }
    public InfoDialog(Context context,String message,String primaryText) {
        this(context,R.style.color_dialog);
        this.message = message;
        this.primaryButtonText = primaryText;
        buttonMode = 1;
    }

    public InfoDialog(Context context,String message) {
        this(context,R.style.color_dialog);
        this.message = message;
        buttonMode = 0;
    }
    /**
     * The other constructors go through this one to apply the theme. Used alone, it leaves message
     * null and buttonMode at 0.
     */
    public InfoDialog(Context context,int themeResId) {
        super(context,themeResId);
    }
    /**
     * Takes effect for any later click, since the click handlers read the field when they fire.
     */
    public void setListener(InfoDialogListener listener) {
        this.listener = listener;
    }
    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.simple_info_dialog, null, false);
        bindClicks();
        // Any mode other than 1 or 2, including 0 or a negative value, hides both button
        // containers, leaving a message-only dialog.
        if (buttonMode == 1) {
            binding.llRight.setVisibility(View.GONE);
            binding.tvLeft.setText(primaryButtonText);
        }else if (buttonMode == 2) {
            binding.tvLeft.setText(primaryButtonText);
            binding.tvRight.setText(secondaryButtonText);
        } else {
            binding.llLeft.setVisibility(View.GONE);
            binding.llRight.setVisibility(View.GONE);
        }
        binding.tvMessage.setText(message);
        return binding.getRoot();
    }
    private void bindClicks() {
        binding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs first, so the listener is called while the dialog is already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onPrimaryClick();
                }
            }
        });
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSecondaryClick();
                }
            }
        });
    }
    public interface InfoDialogListener {
        void onPrimaryClick();
        void onSecondaryClick();
    }

}
