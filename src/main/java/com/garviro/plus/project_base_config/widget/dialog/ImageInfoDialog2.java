/*
 * Shows an animated message dialog with an image, a message and up to two buttons, built when the
 * base dialog asks for its content view. The constructor that takes a message and a primary text
 * sets up a one-button layout. Labels, message and image are read from fields during
 * createContentView, so setters must be called before the content is created. Each button closes
 * the dialog and then reports to the ActionCallback, the left button as confirm and the right as
 * cancel.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.SimpleImageInfoDialogBinding;
import com.garviro.plus.project.boss.listener.ActionCallback;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

public class ImageInfoDialog2 extends AnimatedDialog {
    SimpleImageInfoDialogBinding binding;
    ActionCallback callback;
    private String imageUrl;
    /**
     * -1 marks that no drawable resource was chosen, so loadImage falls back to the app logo.
     */
    private int imageResId = -1;
    /**
     * True by default, so a drawable resource is shown unless setUseLocalImage(false) switches the
     * dialog to loading imageUrl.
     */
    private boolean defaultImage = true;
    String message;
    int buttonMode;
    String primaryButtonText;
    String secondaryButtonText;
    /**
     * Leaves buttonMode at 0, which hides both buttons in createContentView.
     */
    public ImageInfoDialog2(Context context,int themeResId) {
        super(context,themeResId);
    }
    public ImageInfoDialog2(Context context,String message,String primaryText) {
       this(context, R.style.color_dialog);
        this.message = message;
        this.primaryButtonText = primaryText;
        buttonMode = 1;
    }

    public void setUseLocalImage(boolean useLocalImage) {
        defaultImage = useLocalImage;
    }
    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }


    @Override
    protected View createContentView() {
         binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.simple_image_info_dialog, null, false);
        bindClicks();
        // Mode 1 hides the right button, mode 2 shows both with their labels, and any other value
        // hides both.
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
        loadImage();
        return binding.getRoot();
    }

    private void bindClicks() {
        binding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the callback runs while the dialog is
                // already closing.
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
    /**
     * With defaultImage true it uses imageResId, or the logo while that is still -1. Otherwise it
     * loads imageUrl through ImageLoader, or shows the logo when the URL is null or empty.
     */
    private void loadImage() {
        if (defaultImage) {
            if (imageResId != -1) {
                binding.image.setImageResource(imageResId);
            }else {
                binding.image.setImageResource(R.drawable.ic_boss_logo);
            }
        }else {
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.getInstance().loadImage(imageUrl,binding.image,true);
            }else {
                binding.image.setImageResource(R.drawable.ic_boss_logo);
            }
        }
    }
}
