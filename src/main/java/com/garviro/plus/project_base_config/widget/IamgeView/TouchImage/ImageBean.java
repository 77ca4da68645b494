/*
 * Serializable holder pairing a list of image paths with a current position, so both travel as one
 * object.
 */
package com.garviro.plus.project_base_config.widget.IamgeView.TouchImage;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageBean implements Serializable {
    /**
     * Starts at 1 until setCurrentItem runs.
     */
    int CurrentItem = 1;
    /**
     * Null until set; the setter keeps the caller's list, not a copy.
     */
    ArrayList<String> imagesPathList;

    public int getCurrentItem() {
        return CurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        CurrentItem = currentItem;
    }

    public ArrayList<String> getImagesPathList() {
        return imagesPathList;
    }

    public void setImagesPathList(ArrayList<String> imagesPathList) {
        this.imagesPathList = imagesPathList;
    }
}
