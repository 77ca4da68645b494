// Stand-in for PictureSelector's PictureFileUtils: deletes the picker's cached files
// (deleteCacheDirFile: the app's external Pictures dir; deleteExternalCacheDirFile: its
// external cache dir).
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PictureFileUtils {
    public static void deleteCacheDirFile(Context context) {
        deleteFiles(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public static void deleteExternalCacheDirFile(Context context) {
        deleteFiles(context.getExternalCacheDir());
    }

    private static void deleteFiles(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }
}
