package com.garviro.plus.project_base_config.utill;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * New, time-stamped image files under the public Pictures folder (garviro/), for the camera's
 * output and for cropped images. The folder must stay inside the FileProvider's external-path.
 */
public class ImageFileCreator {

    private File dir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "garviro");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private String stamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
    }

    public File createCameraFile() {
        return new File(dir(), "IMG_" + stamp() + ".jpg");
    }

    public File createCropFile() {
        return new File(dir(), "CROP_" + stamp() + ".jpg");
    }
}
