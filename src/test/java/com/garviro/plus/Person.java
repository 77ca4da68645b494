package com.garviro.plus;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What a person does on a screen, for the job tests: a view is tapped or typed into only when it
 * is shown, lies on the screen once its scrolling parents have brought it into view, and is large
 * enough for a finger; the tap is a real touch at that spot of its window, so a view that lies
 * under another is not reached. Anything else fails the test.
 */
public final class Person {

    /** The smallest side, in dp, of what a finger can hit. */
    private static final int FINGER_DP = 8;

    private Person() {
    }

    /**
     * Taps the view, where it shows on its window. While something else lies over it (a screen's
     * loading state, say), the touch goes there and is taken back, and the tap waits as a person
     * would; it fails when the view stays covered.
     */
    public static void tap(View view) {
        View.OnTouchListener own = touchListener(view);
        boolean[] reached = new boolean[1];
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, event);
        });
        try {
            float[] at = new float[2];
            BooleanSupplier touched = () -> {
                Rect spot = reach(view);
                at[0] = spot.exactCenterX();
                at[1] = spot.exactCenterY();
                reached[0] = false;
                touch(view, MotionEvent.ACTION_DOWN, at);
                if (!reached[0] && view.isEnabled()) touch(view, MotionEvent.ACTION_CANCEL, at);
                return reached[0] || !view.isEnabled();
            };
            if (!touched.getAsBoolean()) AppStart.waitFor(describe(view) + " uncovered, for the touch to reach it", touched);
            touch(view, MotionEvent.ACTION_UP, at);
        } finally {
            view.setOnTouchListener(own);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, int action, float[] at) {
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, action, at[0], at[1], 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The view's own OnTouchListener, which the tap hands the touch on to. */
    private static View.OnTouchListener touchListener(View view) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) return null;
            Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a text field and types the text in it, in place of what it held; where the field opened
     * the app's own keyboard (a plate or VIN), closes it with its 完成 as a person does.
     */
    public static void type(View field, CharSequence text) {
        tap(field);
        assertTrue(describe(field) + " takes no text", field instanceof TextView && field.isEnabled());
        field.requestFocus();
        ((TextView) field).setText(text);
        ShadowLooper.idleMainLooper();
        View keyboard = field.getRootView().findViewById(R.id.rl_keyboard);
        if (keyboard != null && keyboard.isShown()) tap(keyboard.findViewById(R.id.tvKeyConfirm));
    }

    /**
     * Taps a plate or VIN field and types the text on the app's own keyboard, key by key, turning
     * to the tab (provinces, letters, digits) that holds the next key; closes it with its 完成.
     */
    public static void typeOnKeys(View field, String text) {
        tap(field);
        View root = field.getRootView();
        KeyboardView keys = root.findViewById(R.id.keyboard_view);
        for (char c : text.toCharArray()) {
            Keyboard.Key key = key(keys, c);
            for (int tab : new int[]{R.id.rb_symbol, R.id.rb_letter, R.id.rb_other}) {
                if (key != null) break;
                if (root.findViewById(tab).isShown()) tap(root.findViewById(tab));
                key = key(keys, c);
            }
            if (key == null) fail("no key " + c + " on the keyboard");
            Rect spot = reach(keys);
            int[] window = new int[2];
            keys.getLocationInWindow(window);
            float[] at = {window[0] + keys.getPaddingLeft() + key.x + key.width / 2f,
                    window[1] + keys.getPaddingTop() + key.y + key.height / 2f};
            assertTrue("key " + c + " off the screen", spot.contains((int) at[0], (int) at[1]));
            touch(keys, MotionEvent.ACTION_DOWN, at);
            touch(keys, MotionEvent.ACTION_UP, at);
            ShadowLooper.idleMainLooper();
        }
        tap(root.findViewById(R.id.tvKeyConfirm));
    }

    private static Keyboard.Key key(KeyboardView keys, char c) {
        for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
            if (String.valueOf(c).equals(String.valueOf(key.label))) return key;
        }
        return null;
    }

    /**
     * Scrolls the view into sight and answers the part of it that shows, in its window's
     * coordinates; fails when it is hidden, off the screen or too small for a finger.
     */
    public static Rect reach(View view) {
        ShadowLooper.idleMainLooper();
        if (!view.isShown()) fail(describe(view) + " is not shown");
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect spot = new Rect();
        int finger = Math.round(FINGER_DP * view.getResources().getDisplayMetrics().density);
        if (!view.getGlobalVisibleRect(spot) || spot.width() < finger || spot.height() < finger) {
            fail(describe(view) + " is not on the screen with a size a finger can hit: " + spot.toShortString()
                    + " of " + view.getWidth() + "x" + view.getHeight());
        }
        return spot;
    }

    /** The texts of the shown TextViews under the view, top to bottom. */
    public static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        collect(view, into);
        return into;
    }

    private static void collect(View view, List<String> into) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The shown TextView under the view whose text is this one, or null. */
    public static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list's row (on screen) that shows this text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static String describe(View view) {
        String id = "";
        try {
            if (view.getId() != View.NO_ID) id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text;
    }
}
