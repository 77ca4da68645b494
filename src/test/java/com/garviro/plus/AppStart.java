package com.garviro.plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.project.boss.fragment.publicFragment.SplashFragmentNew;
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

    /** The fragment on top, the one the user sees (Glide's headless fragments passed over). */
    public static Fragment shown(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!(fragments.get(i) instanceof com.bumptech.glide.manager.SupportRequestManagerFragment)) return fragments.get(i);
        }
        return null;
    }

    /** Lets the main looper run (requests answer on a worker thread) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            sleep(10);
        }
        // A loaded machine answers slowly: go on in real time, without moving the clock further.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what + "; last toast: "
                + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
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

    /**
     * Starts MainActivity and lets the splash's timer and the first requests run; on the first
     * start of this version the splash shows the guide pages, and this goes through them as a
     * user does (passGuide), so the screen after the splash shows.
     */
    public static MainActivity launch() {
        MainActivity activity = open();
        if (guideShows(activity)) {
            passGuide(activity);
            settle();
        }
        return activity;
    }

    /** Starts MainActivity and lets the splash run its course (its fade, or its 2 s timer). */
    public static MainActivity open() {
        freshStatics();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Robolectric runs every test in one process, where the app's static fields outlive the test
     * that set them; the times of the last accepted back and pop, on the clock of an earlier test,
     * would drop this test's ones. A new start of the app has them fresh, as a new process does.
     */
    private static void freshStatics() {
        try {
            for (String[] field : new String[][]{{"project_base_config.base.FragmentController", "lastClickTime"},
                    {"project_base_config.base.BaseActivity", "lastKeyDownTimeReturnFragment"},
                    {"project_base_config.base.BaseActivity", "lastKeyDownTimeExit"}}) {
                java.lang.reflect.Field time = Class.forName("com.garviro.plus." + field[0]).getDeclaredField(field[1]);
                time.setAccessible(true);
                time.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
    }

    /** Whether the splash shows its guide pages. */
    public static boolean guideShows(MainActivity activity) {
        Fragment splash = shown(activity);
        if (!(splash instanceof SplashFragmentNew) || splash.getView() == null) return false;
        View pager = splash.getView().findViewById(R.id.viewPageImg);
        return pager != null && pager.isShown();
    }

    /**
     * Pages the guide to its last image and taps it, as a user does; the splash's taps are
     * debounced on a real-time scheduler, so this waits in real time for the next screen.
     */
    public static void passGuide(MainActivity activity) {
        ViewPager pager = shown(activity).getView().findViewById(R.id.viewPageImg);
        int last = pager.getAdapter().getCount() - 1;
        for (int i = 1; i <= last; i++) {
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        guidePage(pager).performClick();
        waitFor("the screen after the guide", () -> shown(activity) != null
                && !(shown(activity) instanceof SplashFragmentNew));
    }

    /** The image of the guide page on screen. */
    public static View guidePage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page.findViewById(R.id.ivSplash);
        }
        throw new AssertionError("no guide page on screen");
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

    /**
     * Saves a PNG of a window's view (a test annotated @GraphicsMode(NATIVE) draws real pixels),
     * to look at a screen as a person sees it.
     */
    public static File save(View root, File png) throws java.io.IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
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
            System.out.println("Saved " + save(root, new File("target/start.png")).getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
