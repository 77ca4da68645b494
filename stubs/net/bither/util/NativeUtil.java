// Stand-in for Bither's NativeUtil (libjpeg compression): compressBitmap(bitmap, quality, path,
// optimize) writes the bitmap as a JPEG file of that quality, through Bitmap.compress.
package net.bither.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NativeUtil {
    public static void compressBitmap(Bitmap bitmap, int quality, String fileName, boolean optimize) {
        try (OutputStream out = new FileOutputStream(fileName)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
