package com.example.lixiang.imageload;

import android.widget.ImageView;

import java.io.File;

/**
 * One image load for ImageLoader: the image's URL or file path, the view it goes in, whether it
 * comes from the network, and a local copy to use when there is one.
 */
public class LoadImageBean {
    private String imageName;
    private ImageView imageView;
    private boolean fromNet;
    private File cacheFile;

    public LoadImageBean setImageName(String imageName) {
        this.imageName = imageName;
        return this;
    }

    public LoadImageBean setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public LoadImageBean setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
        return this;
    }

    public LoadImageBean setCacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
        return this;
    }

    public String getImageName() {
        return imageName;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public boolean isFromNet() {
        return fromNet;
    }

    public File getCacheFile() {
        return cacheFile;
    }
}
