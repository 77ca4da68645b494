package com.garviro.plus.project.boss.fragment.login;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.widget.VerifyEditText;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Steps on the login screens that this package's tests share. */
public final class LoginSteps {

    private LoginSteps() {
    }

    /** On the login screen: types the number, asks for the code and types the code it gets. */
    public static void logIn(MainActivity activity, BackendServer backend, String phone) {
        View login = shown(activity).getView();
        Person.type(login.findViewById(R.id.etPhone), phone);
        Person.tap(login.findViewById(R.id.btnConfirm));
        waitForScreen(activity, LoginCodeFragment.class);
        typeCode(activity, backend.smsCode(phone));
    }

    /** On the code screen: types the code digit by digit into the input's boxes. */
    public static void typeCode(MainActivity activity, String code) {
        VerifyEditText input = shown(activity).getView().findViewById(R.id.InputView);
        AppStart.pause(); // reading the SMS
        for (int i = 0; i < code.length(); i++) {
            Person.type(input.getChildAt(i), String.valueOf(code.charAt(i)));
        }
    }

    /**
     * The screen on top (AppStart.shown), one of the app's screens.
     */
    public static BaseFragment shown(MainActivity activity) {
        return (BaseFragment) AppStart.shown(activity);
    }

    /**
     * Draws a frame of the window, as a phone does all the time: what slides (a drawer, a pager
     * turning to a tab) moves on as frames are drawn.
     */
    public static void drawFrame(MainActivity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(),
                screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Whether the view has slid onto the screen across its whole width (drawing frames while it
     * slides); a list's row may lie partly below, to be scrolled to.
     */
    public static boolean onScreen(MainActivity activity, View view) {
        drawFrame(activity);
        android.graphics.Rect spot = new android.graphics.Rect();
        return view != null && view.isShown() && view.getGlobalVisibleRect(spot) && spot.width() == view.getWidth();
    }

    /**
     * Swipes up across the view by this distance as a finger does (a list scrolls, a header that
     * scrolls with it goes out of sight, a wheel turns), drawing frames as it moves.
     */
    public static void swipeUp(MainActivity activity, View view, float distance) {
        android.graphics.Rect spot = Person.reach(view);
        View root = view.getRootView();
        float x = spot.exactCenterX();
        float from = spot.exactCenterY();
        float to = Math.max(0, from - distance);
        long time = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            time += 16;
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time - 16 * i, time, android.view.MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * i / 10, 0));
            drawFrame(activity);
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time - 160, time + 16, android.view.MotionEvent.ACTION_UP, x, to, 0));
        for (int i = 0; i < 10; i++) drawFrame(activity);
    }

    /** Taps a view of the shown screen after a person's pause. */
    public static void tap(MainActivity activity, int id) {
        AppStart.pause();
        Person.tap(shown(activity).getView().findViewById(id));
    }

    /** Waits for the screen of this class to show. */
    public static void waitForScreen(MainActivity activity, Class<?> screen) {
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(shown(activity)));
    }

    /** The dialog on top, once it shows. */
    public static Dialog dialog() {
        AppStart.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Saves the login the code screen saves for this staff member, and starts the app. */
    public static MainActivity launchAs(BackendServer backend, Map<String, Object> staff) {
        org.kymjs.kjframe.a.c.a(RuntimeEnvironment.getApplication(), "LoginInfo", "Info",
                new Gson().toJson(Map.of("code", "201", "msg", "ok", "data", backend.session(staff))));
        org.kymjs.kjframe.a.c.a(RuntimeEnvironment.getApplication(), "checkUpload", "isUpload", true);
        return AppStart.launch();
    }

    /**
     * Starts the app's event bus afresh: the screens earlier tests left behind stay registered on
     * the static default bus, and a WeChat answer would reach their login screen too.
     */
    public static void freshEventBus() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog on screen that holds a view of this id, once it shows. */
    public static Dialog dialog(int id) {
        AppStart.waitFor("a dialog", () -> withView(id) != null);
        return withView(id);
    }

    private static Dialog withView(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    /** Taps the choice with this text in a dialog on screen (a list of options, a dialog's button). */
    public static void choose(String text) {
        AppStart.waitFor("a dialog with \"" + text + "\"", () -> inDialog(text) != null);
        AppStart.pause();
        Person.tap(inDialog(text));
        // A list's row takes the tap once the tap's time has passed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static TextView inDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (!dialogs.get(i).isShowing()) continue;
            TextView found = Person.find(dialogs.get(i).getWindow().getDecorView(), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown view with this text anywhere on the window (a picker's or dialog's button), or null. */
    public static TextView withText(View view, String text) {
        return Person.find(view, text);
    }
}
