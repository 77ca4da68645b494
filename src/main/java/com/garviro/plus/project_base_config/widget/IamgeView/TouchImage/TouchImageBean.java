/*
 * Serializable holder that groups an image type code, a visibility flag, an optional cache file
 * and a list of image paths, with a plain getter and setter for each and no checks.
 */
package com.garviro.plus.project_base_config.widget.IamgeView.TouchImage;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class TouchImageBean implements Serializable {
    /**
     * Defaults to 1.
     */
    int  ImageType=1;
    boolean isVisibilityInfo=false;
    /**
     * Null until setImageCacheFile runs, so callers must handle a missing file.
     */
    File imageCacheFile=null;
    /**
     * Null until set, and the setter stores the caller's list itself.
     */
    ArrayList<String> imagesPathList;

    public int getImageType() {
        return ImageType;
    }

    public void setImageType(int imageType) {
        ImageType = imageType;
    }
    public File getImageCacheFile() {
        return imageCacheFile;
    }

    public void setImageCacheFile(File imageCacheFile) {
        this.imageCacheFile = imageCacheFile;
    }


    public boolean isVisibilityInfo() {
        return isVisibilityInfo;
    }

    public void setVisibilityInfo(boolean visibilityInfo) {
        isVisibilityInfo = visibilityInfo;;
    }

    public ArrayList<String> getImagesPathList() {
        return imagesPathList;
    }

    public void setImagesPathList(ArrayList<String> imagesPathList) {
        this.imagesPathList = imagesPathList;
    }
}
