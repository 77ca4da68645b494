/*
 * Checks two of the work station's tabs under Robolectric, against an in-process BackendServer.
 * setUp saves a login and keeps the first store's id; each test seeds rows under that id, then
 * launches the app. The first test stores repair orders with statuses "0", "2" and "1" and expects
 * tab 1 to list the first two, then searches by part of a plate. The second stores insurance-quote
 * rows and expects tab 2 to list those with status "1", with their days left or a lapsed label.
 * tab() waits for the three tabs, taps one and polls find() through nested child fragments until
 * the wanted screen is shown.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.login.LoginSteps;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "cars in the shop" (with a search by plate) and "cars waiting for an insurance quote":
 * the work station's tabs list what the store holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkBenchListsJobTest {

    private BackendServer backend;
    private MainActivity activity;
    private Object storeId;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // Every seeded row uses this id, so the rows belong to the logged-in store's data.
        storeId = backend.table("store").get(0).get("store_id");
    }

    @After
    public void tearDown() {
        // activity is assigned only inside each test, after the seeding.
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theInShopTabListsTheCarsStillInTheShopAndFindsOneByItsPlate() {
        order("京A12345", "0");
        order("京B67890", "2");
        order("京C00001", "1");
        activity = AppStart.launch();

        RecyclerView list = tab(1, FactoryOrderListSearchFragment.class).getView().findViewById(R.id.recyclerView);
        AppStart.waitFor("the cars in the shop", () -> Person.row(list, "京A12345") != null && Person.row(list, "京B67890") != null);
        assertNull("a car that left is not listed", Person.row(list, "京C00001"));
        // The status "2" order is labelled "待出厂".
        assertTrue(Person.texts(Person.row(list, "京B67890")).contains("待出厂"));

        // The search field sits two parents above the list; typing part of one plate must leave
        // only that car listed.
        Person.type(((View) list.getParent().getParent()).findViewById(R.id.edtCarType), "B678");
        AppStart.waitFor("the car found", () -> Person.row(list, "京A12345") == null && Person.row(list, "京B67890") != null);
    }

    @Test
    public void theInsuranceTabListsTheCarsWaitingForAQuote() {
        // Status "1" with 30 days left is listed as waiting, status "2" counts as quoted and is
        // left out, and -5 days left shows as "已脱保".
        quote("沪C11111", "Li Lei", "1", "30");
        quote("沪C22222", "Han Meimei", "2", "10");
        quote("沪C33333", "Wei Hua", "1", "-5");
        activity = AppStart.launch();

        RecyclerView list = tab(2, InsureWaitListFragment.class).getView().findViewById(R.id.recyclerView);
        AppStart.waitFor("the waiting cars", () -> Person.row(list, "沪C11111") != null && Person.row(list, "沪C33333") != null);
        assertNull("a quoted car is not listed", Person.row(list, "沪C22222"));
        List<String> waiting = Person.texts(Person.row(list, "沪C11111"));
        // The message is the row's text list, so a failure shows what the row held.
        assertTrue(waiting.toString(), waiting.containsAll(List.of("投保人：Li Lei", "待报价", "距到期", "30", "天")));
        assertTrue(Person.texts(Person.row(list, "沪C33333")).contains("已脱保"));
    }

    /** Taps the work station's tab at this position; answers its screen once it shows. */
    private Fragment tab(int position, Class<? extends Fragment> screen) {
        View home = LoginSteps.shown(activity).getView();
        AppStart.waitFor("the work station's tabs", () -> home.findViewById(R.id.tabLayout) != null
                && ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() == 3);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        AppStart.pause();
        Person.tap((View) tabs.getTabAt(position).getCustomView().getParent());
        // Here shown-ness is checked with View.isShown on the found fragment's view.
        AppStart.waitFor(screen.getSimpleName(), () -> find(LoginSteps.shown(activity), screen) != null
                && find(LoginSteps.shown(activity), screen).getView().isShown());
        return find(LoginSteps.shown(activity), screen);
    }

    /**
     * Depth-first: a match is returned even if it is not added, a null or not-added fragment
     * yields null, and the first match in child order wins.
     */
    private static Fragment find(Fragment fragment, Class<? extends Fragment> screen) {
        if (screen.isInstance(fragment)) return fragment;
        if (fragment == null || !fragment.isAdded()) return null;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            Fragment found = find(child, screen);
            if (found != null) return found;
        }
        return null;
    }

    /** A repair order as the order screens store it. */
    private void order(String plate, String status) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("store_id", storeId);
        // "R" plus the plate gives each seeded repair order its own code.
        order.put("ordercode", "R" + plate);
        order.put("type", "7");
        order.put("status", status);
        order.put("amount", "100.00");
        order.put("create_time", "2026-12-01 09:00:00");
        order.put("car_number", plate);
        order.put("plate_color", "1");
        order.put("car_brand", "Audi");
        order.put("car_type", "A4");
        order.put("brand_img", "");
        order.put("store_alias", "Mr Li");
        backend.table("order").add(order);
    }

    /** A car looked up on the insurance screen, as it stores it. */
    private void quote(String plate, String owner, String status, String daysLeft) {
        Map<String, Object> quote = new LinkedHashMap<>();
        // The plate doubles as the quote's id, so each seeded car gets a distinct ins_id.
        quote.put("ins_id", plate);
        quote.put("store_id", storeId);
        quote.put("car_number", plate);
        quote.put("plate_color", "蓝");
        quote.put("status", status);
        quote.put("car_owner", owner);
        quote.put("model_name", "Volkswagen Lavida");
        // Days left before the policy ends; a negative value means it has already ended.
        quote.put("diff_time", daysLeft);
        backend.table("insurance_quote").add(quote);
    }
}
