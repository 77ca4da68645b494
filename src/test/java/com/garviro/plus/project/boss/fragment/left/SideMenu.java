package com.garviro.plus.project.boss.fragment.left;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.login.LoginSteps;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

/** Opens home's side menu as a user does: the work station's avatar, then the drawer slides in. */
public final class SideMenu {

    private SideMenu() {
    }

    /** Opens the side menu of the home screen shown; answers its header (the menu's entries). */
    public static View open(MainActivity activity) {
        HomeFragment home = (HomeFragment) LoginSteps.shown(activity);
        AppStart.waitFor("the work station", () -> home.getView().findViewById(R.id.avatar) != null);
        // The drawer slides (in, or out when a menu entry closed it) as the screen draws its
        // frames (DrawerLayout.computeScroll); a phone draws them all the time.
        DrawerLayout drawer = home.getView().findViewById(R.id.drawerLayout);
        for (int i = 0; i < 20; i++) LoginSteps.drawFrame(activity);
        AppStart.pause();
        Person.tap(home.getView().findViewById(R.id.avatar));
        AppStart.waitFor("the side menu", () -> {
            LoginSteps.drawFrame(activity);
            return drawer.isDrawerOpen(Gravity.START);
        });
        return ((NavigationView) home.getView().findViewById(R.id.navView)).getHeaderView(0);
    }

    /** Opens the side menu and taps one of its entries. */
    public static void choose(MainActivity activity, int entry) {
        View menu = open(activity);
        Person.tap(menu.findViewById(entry));
    }
}
