package com.garviro.plus.project_base_config.utill;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers: reading, sizes, deleting and saving images.
 */
public class FileUtil {

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Size in bytes of the file at path (of everything inside, for a folder); 0 if missing.
     */
    public static long getFileSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing file is left alone.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    public static void deleteDirectory(File dir) {
        deleteFile(dir);
    }

    public static void delete(File file) {
        deleteFile(file);
    }

    /**
     * Writes the drawable's bitmap as a JPEG named fileName into dirPath (created if needed).
     * False when there is no bitmap or writing fails.
     */
    public static boolean saveBitmapDrawable(Context context, String fileName, String dirPath, BitmapDrawable drawable) {
        if (drawable == null || drawable.getBitmap() == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return drawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveDrawable(Context context, String fileName, String dirPath, BitmapDrawable drawable) {
        return saveBitmapDrawable(context, fileName, dirPath, drawable);
    }
}
