/*
 * Shows a QR image from a URL in a color-styled dialog with animation turned off. Its buttons
 * close the dialog, save the shown image to a file, and copy a fixed label to the clipboard. The
 * allowSave flag passed by the caller gates saving: when it is false, the save button only shows a
 * toast. Saving reads the drawable the image view holds at tap time. Unlike the other dialogs
 * here, these click streams are not throttled.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.DialogSubscribeTurnoverDayInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Dialog for displaying turnover day information with QR code
 */
public class TurnoverDayInfoDialog extends AnimatedDialog {
    private Context context;
    private String imageUrl;
    /**
     * When false, saveImage shows a refusal toast and returns without writing anything.
     */
    private boolean allowSave;
    DialogSubscribeTurnoverDayInfoBinding binding;

    public TurnoverDayInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    public TurnoverDayInfoDialog(Context context, String imageUrl, boolean allowSave) {
        this(context, R.style.color_dialog);
        this.imageUrl = imageUrl;
        this.context = context;
        this.allowSave = allowSave;
        setAnimated(false);
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.dialog_subscribe_turnover_day_info,
                null,
                false);

        // The load starts before the listeners are bound; a save tap reads whatever drawable the
        // view holds when it happens.
        loadImage();
        bindListeners();

        return binding.getRoot();
    }

    private void loadImage() {
        ImageLoader.getInstance().loadImage(imageUrl, binding.imageQrcode, true);
    }

    /**
     * With no throttleFirst, every tap triggers its action, so repeated taps save or copy again
     * each time.
     */
    private void bindListeners() {
        // Close button
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageClose)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> dismiss());
        
        // Save QR code button
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvSaveQrcode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> saveImage());
        
        // Copy text button
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvCopy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> copyLabel());
    }
    
    private void saveImage() {
        if (!allowSave) {
            ToastUtil2.showToast(context, "您拒绝了权限,无法进行保存");
            return;
        }
        
        // The target directory is the app's external cache directory with "/qrcode/" appended.
        String savePath = context.getExternalCacheDir().getAbsolutePath() + "/qrcode/";
        // The cast requires the view's drawable to be a BitmapDrawable; it runs only after the
        // allowSave check has passed.
        BitmapDrawable drawable = (BitmapDrawable) binding.imageQrcode.getDrawable();
        // FileUtil receives the same fixed file name and directory on every save; its boolean
        // result picks the toast shown.
        boolean saveSuccess = FileUtil.saveBitmapDrawable(context, "门店助手.jpg", savePath, drawable);
        
        if (saveSuccess) {
            // Toasts use the application context.
            ToastUtil2.showToast(context.getApplicationContext(), "保存成功");
        } else {
            ToastUtil2.showToast(context.getApplicationContext(), "保存失败");
        }
    }
    
    private void copyLabel() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts a fixed plain-text string on the clipboard under the label "Label", replacing the
        // current primary clip, then confirms with a toast.
        ClipData clipData = ClipData.newPlainText("Label", "门店助手");
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil2.showToast(context.getApplicationContext(), "复制成功");
    }
}
