package com.garviro.plus.project.boss.fragment.customer;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.CustomerFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Steps through the customer screens shared by this package's job tests. */
final class CustomerScreens {

    private CustomerScreens() {
    }

    /** From home, the bottom bar's customer tab: its view, once its level tabs are built. */
    static View openCustomerTab(MainActivity activity) {
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.rbUser));
        AppStart.waitFor("the customer tab", () -> {
            View tab = customerTab(activity);
            return tab != null && ((TabLayout) tab.findViewById(R.id.tagLayout)).getTabCount() == 5;
        });
        return customerTab(activity);
    }

    private static View customerTab(MainActivity activity) {
        for (Fragment f : AppStart.shown(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof CustomerFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** From home: the customer tab, "more": the more screen's view. */
    static View openMore(MainActivity activity) {
        return tapTo(activity, openCustomerTab(activity).findViewById(R.id.tvMore), MoreFragment.class);
    }

    /** From home: the customer tab, the customer's row: their page, once loaded. */
    static View openCustomer(MainActivity activity, String name) {
        RecyclerView all = list(openCustomerTab(activity), 0);
        tapRow(all, R.id.itemUserCountName, name);
        AppStart.waitFor("the customer's page", () -> AppStart.shown(activity) instanceof UserDetailsFragment);
        View page = AppStart.shown(activity).getView();
        AppStart.waitFor("the customer's details", () -> ((TextView) page.findViewById(R.id.tvUserName)).length() > 0);
        return page;
    }

    /** Taps a view as a person does and waits for the screen it opens: that screen's view. */
    static View tapTo(MainActivity activity, View view, Class<? extends Fragment> screen) {
        AppStart.pause();
        Person.tap(view);
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
        return AppStart.shown(activity).getView();
    }

    /** Goes back as a person does (the system back key) to the screen of this class: its view. */
    static View back(MainActivity activity, Class<? extends Fragment> screen) {
        AppStart.pause();
        activity.onBackPressed();
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
        return AppStart.shown(activity).getView();
    }

    /** The dialog on screen once it shows a view of this id. */
    static Dialog dialogWith(int id) {
        AppStart.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog on screen once it shows this text (a list dialog, a picker, an alert). */
    static Dialog dialogShowing(String text) {
        AppStart.waitFor("the dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && Person.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view of the dialog on screen that shows this text, and waits for the dialog to close. */
    static void tapInDialog(String text) {
        Dialog dialog = dialogShowing(text);
        Person.tap(Person.find(dialog.getWindow().getDecorView(), text));
        AppStart.waitFor("the dialog to close", () -> !dialog.isShowing());
    }

    /** The list of the level tab at this index (0 all, 1 A ... 4 D), after tapping the tab. */
    static RecyclerView openLevel(View customerTab, int index) {
        TabLayout tabs = customerTab.findViewById(R.id.tagLayout);
        Person.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        ViewPager pager = customerTab.findViewById(R.id.viewPager);
        AppStart.waitFor("the level tab", () -> pager.getCurrentItem() == index);
        RecyclerView list = list(customerTab, index);
        AppStart.waitFor("the level's customers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list of the level tab at this index. */
    static RecyclerView list(View customerTab, int index) {
        ViewPager pager = customerTab.findViewById(R.id.viewPager);
        Fragment page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** Stores a customer of the logged-in store (as the new customer screen does) with one car, or none. */
    static Map<String, Object> addCustomer(BackendServer backend, String name, String mobile, String level, String plate) {
        Map<String, Object> c = new LinkedHashMap<>();
        String code = "c" + backend.table("customer").size() + mobile;
        c.put("store_id", backend.table("staff").get(0).get("store_id"));
        c.put("user_store_code", code);
        c.put("store_alias", name);
        c.put("mobile", mobile);
        c.put("sex", "1");
        c.put("birthday", "");
        c.put("id_card", "");
        c.put("consume_type", level);
        c.put("consume_status", "1");
        c.put("avatar", "");
        c.put("is_follow", "0");
        c.put("labels", new ArrayList<String>());
        backend.table("customer").add(c);
        if (plate != null) addCar(backend, c, plate, "朗逸", "2019款 1.5L");
        return c;
    }

    /** Stores a car of a customer (as the new car screen does). */
    static Map<String, Object> addCar(BackendServer backend, Map<String, Object> customer, String plate,
                                      String series, String spec) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("store_id", customer.get("store_id"));
        car.put("car_id", String.valueOf(backend.table("car").size() + 1));
        car.put("user_store_code", customer.get("user_store_code"));
        car.put("car_number", plate);
        car.put("plate_color", "blue");
        car.put("car_brand", "大众");
        car.put("car_type", series);
        car.put("cars_spec", spec);
        car.put("brand_images", "");
        car.put("vin", "LSVNV4182E2100001");
        backend.table("car").add(car);
        return car;
    }

    /** Stores a repair order of a plate with its items and their parts, as the order screens do. */
    static Map<String, Object> addOrder(BackendServer backend, String plate, String time, String status,
                                        String... subjectsAndParts) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("store_id", backend.table("store").get(0).get("store_id"));
        order.put("ordercode", "WX" + time.replaceAll("\\D", ""));
        order.put("type", "7");
        order.put("status", status);
        order.put("amount", "100.00");
        order.put("create_time", time);
        order.put("car_number", plate);
        order.put("plate_color", "blue");
        order.put("car_brand", "大众");
        order.put("car_type", "朗逸");
        order.put("brand_img", "");
        order.put("store_alias", "Chen Liu");
        order.put("repair_mileage", "12000");
        List<Map<String, Object>> subs = new ArrayList<>();
        for (String item : subjectsAndParts) {
            String[] names = item.split(":");
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("subject", names[0]);
            List<Map<String, Object>> parts = new ArrayList<>();
            for (int i = 1; i < names.length; i++) {
                Map<String, Object> part = new LinkedHashMap<>();
                part.put("cname", names[i]);
                part.put("count", "1");
                part.put("fee", "80.00");
                parts.add(part);
            }
            sub.put("parts", parts);
            subs.add(sub);
        }
        order.put("sub", subs);
        backend.table("order").add(order);
        return order;
    }

    /** Taps the row of a list whose view of this id shows this text. */
    static void tapRow(RecyclerView list, int id, String text) {
        AppStart.waitFor("the row " + text, () -> row(list, id, text) != null);
        AppStart.pause();
        Person.tap(row(list, id, text));
    }

    static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View shown = list.getChildAt(i).findViewById(id);
            if (shown instanceof TextView && text.equals(((TextView) shown).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The text of a view in a list's row. */
    static String itemText(RecyclerView list, int position, int id) {
        AppStart.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
