package com.garviro.plus.project.boss.fragment.find;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.FindFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

/** What the discover, video and live job tests share. */
public final class FindScreens {

    private FindScreens() {
    }

    /** Starts the app with a saved login and waits for home. */
    public static MainActivity home() {
        MainActivity activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        return activity;
    }

    /** Taps home's 发现 tab and waits for the discover screen with its feed. */
    public static FindFragment discover(MainActivity activity) {
        View home = AppStart.shown(activity).getView();
        Person.tap(home.findViewById(R.id.rbFind));
        AppStart.waitFor("the discover tab", () -> find(AppStart.shown(activity), FindFragment.class) != null
                && find(AppStart.shown(activity), FindFragment.class).getView() != null);
        return find(AppStart.shown(activity), FindFragment.class);
    }

    /** Taps the work bench's 老板直播 and waits for the videos screen; answers its view. */
    public static View videos(MainActivity activity) {
        View home = AppStart.shown(activity).getView();
        RecyclerView modules = home.findViewById(R.id.funcRecycler);
        AppStart.waitFor("the work bench's modules", () -> Person.row(modules, "老板直播") != null);
        Person.tap(Person.row(modules, "老板直播"));
        AppStart.waitFor("the videos", () -> AppStart.shown(activity) instanceof LiveShowFragment);
        return AppStart.shown(activity).getView();
    }

    /** The fragment of this class among a fragment and its nested ones, or null. */
    public static <T extends Fragment> T find(Fragment fragment, Class<T> type) {
        if (type.isInstance(fragment)) return type.cast(fragment);
        if (fragment == null || !fragment.isAdded()) return null;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            T found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }
}
