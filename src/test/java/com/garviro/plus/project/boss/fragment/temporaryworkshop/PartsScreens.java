package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Steps the parts workshop's job tests share: reaching the workshop from home, finding rows. */
final class PartsScreens {

    private PartsScreens() {
    }

    /** From home: the work station's module "配件" opens the parts workshop. */
    static AccessoriesHomeFragment openWorkshop(MainActivity activity) {
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        View home = AppStart.shown(activity).getView();
        AppStart.waitFor("the work station's modules", () -> row(home.findViewById(R.id.funcRecycler), "配件") != null);
        // A tap while the home list still settles only stops it: a person taps again.
        for (int i = 0; i < 3 && !(AppStart.shown(activity) instanceof AccessoriesHomeFragment); i++) {
            Person.tap(row(home.findViewById(R.id.funcRecycler), "配件"));
            for (int j = 0; j < 20 && !(AppStart.shown(activity) instanceof AccessoriesHomeFragment); j++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
        }
        AppStart.waitFor("the parts workshop", () -> AppStart.shown(activity) instanceof AccessoriesHomeFragment);
        return (AccessoriesHomeFragment) AppStart.shown(activity);
    }

    /** Taps a view of the shown screen and waits for the screen of that class. */
    static <T extends Fragment> T tapTo(MainActivity activity, View view, Class<T> screen) {
        AppStart.pause();
        look(view, AppStart.shown(activity).getClass().getSimpleName());
        Person.tap(view);
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
        return screen.cast(AppStart.shown(activity));
    }

    /** With -Dparts.look, saves a PNG of the window of this view to target/look/NAME.png. */
    static void look(View view, String name) {
        if (!Boolean.getBoolean("parts.look")) return;
        try {
            AppStart.save(view.getRootView(), new java.io.File("target/look/" + name + ".png"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The row of a list that shows this text, or null. */
    static View row(RecyclerView list, String text) {
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean has(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (has(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
