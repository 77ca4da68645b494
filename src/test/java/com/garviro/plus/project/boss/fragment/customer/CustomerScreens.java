package com.garviro.plus.project.boss.fragment.customer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.CustomerFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

/** Steps through the customer screens shared by this package's job tests. */
final class CustomerScreens {

    private CustomerScreens() {
    }

    /** From home, the bottom bar's customer tab: its view, once its level tabs are built. */
    static View openCustomerTab(MainActivity activity) {
        View home = AppStart.shown(activity).getView();
        home.findViewById(R.id.rbUser).performClick();
        AppStart.waitFor("the customer tab", () -> {
            for (android.support.v4.app.Fragment f : AppStart.shown(activity).getChildFragmentManager().getFragments()) {
                if (f instanceof CustomerFragment && f.getView() != null
                        && ((TabLayout) f.getView().findViewById(R.id.tagLayout)).getTabCount() == 5) return true;
            }
            return false;
        });
        for (android.support.v4.app.Fragment f : AppStart.shown(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof CustomerFragment) return f.getView();
        }
        throw new AssertionError();
    }

    /** The list of the level tab at this index (0 all, 1 A ... 4 D), after tapping the tab. */
    static RecyclerView openLevel(View customerTab, int index) {
        TabLayout tabs = customerTab.findViewById(R.id.tagLayout);
        tabs.getTabAt(index).select();
        ViewPager pager = customerTab.findViewById(R.id.viewPager);
        AppStart.waitFor("the level tab", () -> pager.getCurrentItem() == index);
        RecyclerView list = list(customerTab, index);
        AppStart.waitFor("the level's customers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list of the level tab at this index. */
    static RecyclerView list(View customerTab, int index) {
        ViewPager pager = customerTab.findViewById(R.id.viewPager);
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** Stores a customer of the logged-in store (as the new customer screen does) with one car, or none. */
    static java.util.Map<String, Object> addCustomer(backend.BackendServer backend, String name, String mobile,
                                                     String level, String plate) {
        java.util.Map<String, Object> c = new java.util.LinkedHashMap<>();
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
        c.put("labels", new java.util.ArrayList<String>());
        backend.table("customer").add(c);
        if (plate != null) {
            java.util.Map<String, Object> car = new java.util.LinkedHashMap<>();
            car.put("store_id", c.get("store_id"));
            car.put("car_id", "car" + code);
            car.put("user_store_code", code);
            car.put("car_number", plate);
            car.put("plate_color", "蓝");
            car.put("car_brand", "大众");
            car.put("car_type", "朗逸");
            car.put("cars_spec", "2019款 1.5L");
            car.put("brand_images", "");
            car.put("vin", "LSVNV4182E2100001");
            backend.table("car").add(car);
        }
        return c;
    }

    /** Taps the row of a list whose view of this id shows this text. */
    static void tapRow(RecyclerView list, int id, String text) {
        AppStart.waitFor("the row " + text, () -> row(list, id, text) != null);
        row(list, id, text).performClick();
    }

    private static View row(RecyclerView list, int id, String text) {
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
