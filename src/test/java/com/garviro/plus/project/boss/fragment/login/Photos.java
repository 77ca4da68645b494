package com.garviro.plus.project.boss.fragment.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.garviro.plus.AppStart;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** What the phone's camera, gallery and crop screens answer the app, for the tests' photos. */
public final class Photos {

    private Photos() {
    }

    /** A photo on the phone: a small PNG of one colour. */
    public static File photo(String name, int color) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /**
     * The gallery the app opened gives this photo, and the crop screen saves it, as it is, to the
     * output the app named.
     */
    public static void pickFromGallery(MainActivity activity, File photo) {
        // As on a phone, the public pictures folder (where the crop is saved) lies in the
        // external storage the app's file provider shares.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The file provider keeps the folders it shares from its first use; an earlier test's
        // phone had other folders.
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent gallery = started(activity, Intent.ACTION_PICK);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = started(activity, "com.android.camera.action.CROP");
        // The output is a file provider address: the file behind it, as the provider finds it.
        Uri output = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try {
            java.lang.reflect.Method strategy = android.support.v4.content.FileProvider.class
                    .getDeclaredMethod("getPathStrategy", android.content.Context.class, String.class);
            strategy.setAccessible(true);
            Object paths = strategy.invoke(null, activity, output.getAuthority());
            java.lang.reflect.Method file = paths.getClass().getDeclaredMethod("getFileForUri", Uri.class);
            file.setAccessible(true);
            java.nio.file.Files.copy(photo.toPath(), ((File) file.invoke(paths, output)).toPath());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** The certificate camera the app opened takes this photo. */
    public static void takeCertificate(MainActivity activity, File photo) {
        Intent camera = started(activity, null);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(
                win.smartown.android.library.certificateCamera.CameraActivity.EXTRA_RESULT, photo.getAbsolutePath()));
    }

    /** The next screen the app started for a result (of this action, when one is named). */
    private static Intent started(MainActivity activity, String action) {
        ShadowActivity screen = shadowOf(activity);
        AppStart.waitFor("the screen " + action, () -> screen.peekNextStartedActivityForResult() != null);
        Intent intent = screen.getNextStartedActivityForResult().intent;
        if (action != null && !action.equals(intent.getAction())) {
            throw new AssertionError("started " + intent + ", not " + action);
        }
        return intent;
    }

}
