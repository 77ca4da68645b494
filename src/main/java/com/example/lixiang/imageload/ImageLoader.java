package com.example.lixiang.imageload;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URI;

/**
 * Loads images into ImageViews through Glide, from a URL (fromNet) or a local file path.
 * URLs are fetched from the app's backend (system property "garviro.backend", default
 * http://127.0.0.1:8080): whatever host a URL names, its path and query are asked of the backend.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageView imageView, boolean fromNet) {
        loadImage(url, imageView, fromNet, null);
    }

    /** As above; listener (may be null) hears whether the image came, before the view shows it. */
    public void loadImage(String url, ImageView imageView, boolean fromNet, RequestListener<Drawable> listener) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Object model = fromNet ? toBackend(url) : new File(url);
        Glide.with(imageView).load(model).listener(listener).into(imageView);
    }

    public void loadImage(LoadImageBean bean) {
        File cacheFile = bean.getCacheFile();
        if (cacheFile != null && cacheFile.isFile()) {
            Glide.with(bean.getImageView()).load(cacheFile).into(bean.getImageView());
            return;
        }
        loadImage(bean.getImageName(), bean.getImageView(), bean.isFromNet());
    }

    static String toBackend(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return url;
        }
        String base = System.getProperty("garviro.backend");
        if (base == null || base.isEmpty()) {
            base = "http://127.0.0.1:8080";
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        try {
            URI uri = URI.create(url);
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            return base + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        } catch (IllegalArgumentException e) {
            return url;
        }
    }
}
