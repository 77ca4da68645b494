/*
 * Shows one image from a URL in a bottom-styled animated dialog, where both the back button and a
 * tap on the image close it. The URL is stored first and loaded into the bound ImageView when
 * AnimatedDialog asks for the content view. setImageUrl reloads a new URL into that same view.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.DialogJscShowBigPicBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Dialog for displaying images at full size
 */
public class BigPicDialog extends AnimatedDialog {
    /**
     * Starts empty, so the theme-only constructor still leaves a non-null value for the load in
     * createContentView.
     */
    private String imageUrl = "";
    private DialogJscShowBigPicBinding binding;

    public BigPicDialog(Context context, int theme) {
        super(context, theme);
    }

    public BigPicDialog(Context context, String imageUrl) {
        this(context, R.style.dialog_bottom);
        this.imageUrl = imageUrl;
    }

    /**
     * binding is assigned only in createContentView, so this method needs the content view to
     * exist already. It stores the URL and reloads it into the same image view.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        ImageLoader.getInstance().loadImage(this.imageUrl, binding.imageView, true);
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.dialog_jsc_show_big_pic,
                null,
                false);

        bindListeners();
        // Loads the URL the constructor stored, or the empty default.
        ImageLoader.getInstance().loadImage(imageUrl, binding.imageView, true);

        return binding.getRoot();
    }

    /**
     * Both subscriptions use throttleFirst(1, SECONDS), so only the first tap in any one-second
     * burst reaches dismiss.
     */
    private void bindListeners() {
        // Back button
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> dismiss());
        
        // Image view click to dismiss
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageView).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> dismiss());
    }
}
