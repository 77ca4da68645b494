package com.garviro.plus.project.boss.fragment.openorder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garviro.plus.project.boss.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

/** What the order job tests share. */
public final class OrderScreens {

    private OrderScreens() {
    }

    /**
     * Unregisters the screens still open in this activity from the (static) EventBus, so that they
     * don't answer the events of the next test's screens.
     */
    public static void forget(MainActivity activity) {
        forget(activity.getSupportFragmentManager());
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void forget(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null) continue;
            if (EventBus.getDefault().isRegistered(fragment)) EventBus.getDefault().unregister(fragment);
            if (fragment.getHost() != null) forget(fragment.getChildFragmentManager());
        }
    }
}
