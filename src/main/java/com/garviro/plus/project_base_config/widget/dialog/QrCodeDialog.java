/*
 * Shows a QR image loaded from a URL in a color-styled animated dialog that has close and share
 * controls. createContentView finds the three views, wires their throttled click streams, and then
 * starts the load. Sharing first dismisses the dialog, then hands the listener whatever drawable
 * the image view holds at that moment. With no listener set, the share tap only dismisses.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Dialog for displaying and sharing QR code
 */
public class QrCodeDialog extends AnimatedDialog {
    private ImageView closeButton;
    private Context context;
    private LinearLayout shareButton;
    private ImageView qrCodeImage;
    /**
     * Package-private and may stay null; shareQrCode then does nothing.
     */
    QrCodeListener listener;
    private String imageUrl;
    
    // Interface for dialog callbacks
    public interface QrCodeListener {
        void onQrCodeReady(Drawable drawable);
    }

    public QrCodeDialog(Context context, String imageUrl) {
        super(context, R.style.color_dialog);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_jsc_share_qrcode, null, false);
                
        closeButton = (ImageView) view.findViewById(R.id.imgClose);
        shareButton = (LinearLayout) view.findViewById(R.id.llShareBtn);
        qrCodeImage = (ImageView) view.findViewById(R.id.imgQrCode);

        // Called after the findViewById lookups, because bindListeners subscribes to those fields.
        bindListeners();

        // Load QR code image
        if (imageUrl != null) {
            // A null URL skips the load and leaves the image view without a loaded image.
            ImageLoader.getInstance().loadImage(imageUrl, qrCodeImage, true);
        }

        return view;
    }

    private void bindListeners() {
        // Close button
        com.jakewharton.rxbinding.view.RxView.clicks(closeButton).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> dismiss());

        // Share button
        com.jakewharton.rxbinding.view.RxView.clicks(shareButton).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The dialog is dismissed before the listener is called, so the share step
                    // runs with the dialog already closing.
                    dismiss();
                    shareQrCode();
                });
    }

    /**
     * Pass the drawable from the image view to the listener for sharing
     */
    private void shareQrCode() {
        if (listener != null) {
            // getDrawable returns null when the view has no drawable, for example before any load
            // has set one, and that null is passed on to the listener.
            Drawable drawable = qrCodeImage.getDrawable();
            listener.onQrCodeReady(drawable);
        }
    }

    /**
     * Set listener for dialog callbacks
     */
    public void setListener(QrCodeListener listener) {
        this.listener = listener;
    }
}
