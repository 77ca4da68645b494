package com.garviro.plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.project.boss.ui.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.kjframe.a.c;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.Map;

import backend.BackendServer;

/**
 * The start command (see README): runs MainActivity under Robolectric against the backend
 * stand-in, lets the splash run its course, prints the texts on screen and saves a PNG of it to
 * target/start.png. With -Dstart.login=true a saved login of a certified store is set first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** The fragment on top, the one the user sees. */
    public static Fragment shown(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** Lets the main looper run (requests answer on a worker thread) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits as a person would between two steps (screens ignore a second pop within 500 ms). */
    public static void pause() {
        sleep(600);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Saves the login the app keeps after a successful login, for a staff of a certified store. */
    public static void saveLogin(BackendServer backend) {
        Map<String, Object> staff = backend.addStaff("13800000000", "Zhang San", "Garviro Auto Repair", 2);
        String login = new Gson().toJson(Map.of("code", "201", "msg", "ok", "data", backend.session(staff)));
        c.a(RuntimeEnvironment.getApplication(), "LoginInfo", "Info", login);
        c.a(RuntimeEnvironment.getApplication(), "checkUpload", "isUpload", true);
    }

    /** Starts MainActivity and lets the splash's timer and the first requests run. */
    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        return activity;
    }

    /** The texts of the shown TextViews (EditText hints included), top to bottom. */
    static void collectTexts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) into.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), into);
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer().start();
        try {
            if (Boolean.getBoolean("start.login")) saveLogin(backend);
            MainActivity activity = launch();
            View root = activity.getWindow().getDecorView();
            List<String> texts = new java.util.ArrayList<>();
            collectTexts(root, texts);
            System.out.println("Screen: " + activity.getSupportFragmentManager().getFragments());
            for (String text : texts) System.out.println("  " + text);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
