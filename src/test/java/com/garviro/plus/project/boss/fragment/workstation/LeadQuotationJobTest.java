/*
 * Walks a sales lead through to an opened order under Robolectric, against an in-process
 * BackendServer. setUp stores a login, a lead in seller_info, the car in tmp_car and an earlier
 * order holding an unquoted project, each under the first store's id, and only then launches the
 * app. The test opens the lead from the work station's first tab, visits each sub-screen of the
 * entry sheet in turn, returns to MarketThreadFragment each time and checks its counter. It then
 * submits to NewQuotationFragment, names a customer, checks the newest stored order and finds the
 * car in the in-shop tab. The helpers tab, leads and find locate screens among nested child
 * fragments.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.BJFinishOrderFragment;
import com.garviro.plus.project.boss.fragment.left.MKAnnualFragment;
import com.garviro.plus.project.boss.fragment.left.MKHistoryFragment;
import com.garviro.plus.project.boss.fragment.left.MKMaintainFragment;
import com.garviro.plus.project.boss.fragment.left.MKQualityStateFragment;
import com.garviro.plus.project.boss.fragment.left.MKSelecInsuranceFragment;
import com.garviro.plus.project.boss.fragment.left.MKTwoProjectFragment;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.login.LoginSteps;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewQuotationFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "a quotation from a sales lead": from the work station's leads, the car's entry sheet
 * with its warranty; the project its last visit left open, a package item, its maintenance due at
 * the car's mileage and its inspection services are added, its insurers are completed, its
 * warranty is looked at; the quotation made from them lists what was added, and with the
 * customer's name and number it opens the order, which the cars in the shop list.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadQuotationJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // Every seeded row carries the id of the first store row, so all of them belong to one
        // store.
        Object storeId = backend.table("store").get(0).get("store_id");
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("brand_img", "");
        car.put("car_brand", "BMW");
        car.put("car_type", "X3");
        car.put("store_alias", "Ms Wang");
        car.put("spec_id", "");
        car.put("vin", "");
        car.put("engine_number", "");
        Map<String, Object> lead = new LinkedHashMap<>();
        lead.put("store_id", storeId);
        lead.put("id", "1");
        lead.put("car_number", "沪A88888");
        lead.put("plate_color", "1");
        // The lead's car ids match the tmp_car_id that the tmp_car row and the earlier order use
        // below, which ties all three to one car.
        lead.put("car_id", "7");
        lead.put("tmp_car_id", "7");
        lead.put("query_status", "0");
        // The mileage at which the maintenance screen is expected to offer "更换机油" as due.
        lead.put("repairmile", "9800");
        // The registration date is one year before today plus 20 days, so the car's first
        // anniversary falls 20 days ahead; the inspection screen's "（还有20天到期）" and the warranty
        // days asserted in the test follow from this value.
        lead.put("register_date", LocalDate.now().minusYears(1).plusDays(20).toString());
        lead.put("date", "2026-12-01");
        lead.put("use", "");
        lead.put("car_info", car);
        backend.table("seller_info").add(lead);
        // The car, as the vehicle screen saved it on its earlier visit.
        Map<String, Object> known = new LinkedHashMap<>();
        known.put("store_id", storeId);
        known.put("tmp_car_id", "7");
        known.put("car_number", "沪A88888");
        known.put("plate_color", "1");
        known.put("car_brand", "BMW");
        known.put("car_type", "X3");
        known.put("vin", "");
        known.put("spec_id", "");
        backend.table("tmp_car").add(known);
        // Its earlier visit, which left a project never quoted.
        Map<String, Object> open = new LinkedHashMap<>();
        open.put("subject", "更换刹车片");
        open.put("hour", "1");
        open.put("fee", "");
        open.put("reality_fee", "");
        open.put("order_quote_status", "0");
        Map<String, Object> earlier = new LinkedHashMap<>();
        earlier.put("store_id", storeId);
        earlier.put("ordercode", "WX1");
        earlier.put("type", "7");
        earlier.put("status", "1");
        earlier.put("amount", "0.00");
        // Three months before today, written as a date followed by a fixed time of day, the same
        // shape as other create_time values.
        earlier.put("create_time", LocalDate.now().minusMonths(3) + " 10:00:00");
        earlier.put("car_number", "沪A88888");
        earlier.put("tmp_car_id", "7");
        earlier.put("sub", List.of(open));
        backend.table("order").add(earlier);
        // Launch comes after all the seeding, so the screens' first loads already see these rows.
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theLeadsMaintenanceAndInspectionMakeAQuotationThatOpensAnOrder() {
        View home = LoginSteps.shown(activity).getView();
        // The tab layout is polled until it exists and holds three tabs, because it fills in after
        // the home screen shows.
        AppStart.waitFor("the work station's tabs", () -> home.findViewById(R.id.tabLayout) != null
                && ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() == 3);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        AppStart.pause();
        // The tap goes to the parent of the tab's custom view, which is the tab's own view.
        Person.tap((View) tabs.getTabAt(0).getCustomView().getParent());
        // leads() answers null until the list fragment and its view exist, so the check guards
        // against that before looking for the row.
        AppStart.waitFor("the lead", () -> leads() != null && Person.row(leads(), "沪A88888") != null);
        // The work station's header scrolls out of sight as a person swipes it up.
        LoginSteps.swipeUp(activity, home.findViewById(R.id.funcRecycler), 400);
        // A row can exist in the list yet lie outside the visible area; the test waits until it is
        // on screen before tapping it.
        AppStart.waitFor("the lead in sight", () -> LoginSteps.onScreen(activity, Person.row(leads(), "沪A88888")));
        AppStart.pause();
        Person.tap(Person.row(leads(), "沪A88888"));
        LoginSteps.waitForScreen(activity, MarketThreadFragment.class);
        View sheet = LoginSteps.shown(activity).getView();
        // The history count turns non-empty once the entry sheet's data has arrived; the checks
        // below depend on that.
        AppStart.waitFor("the entry sheet's data", () -> text(sheet, R.id.historyCountText).length() > 0);
        // The end of the warranty is the registration date plus three years, computed the same way
        // as in setUp, so the expected day count (roughly two years and 20 days) moves with the
        // clock.
        long warrantyDays = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().minusYears(1).plusDays(20).plusYears(3));
        assertEquals("质保到期还有" + warrantyDays + "天", text(sheet, R.id.qualityStatusText));
        // Matches the single earlier order seeded for this car.
        assertEquals("1", text(sheet, R.id.historyCountText));

        LoginSteps.tap(activity, R.id.historyButton);
        LoginSteps.waitForScreen(activity, MKHistoryFragment.class);
        RecyclerView visits = LoginSteps.shown(activity).getView().findViewById(R.id.rcHistory);
        // Each visit row holds its own project list, rcProjectHistory, and the open project
        // appears there numbered as "1、更换刹车片".
        AppStart.waitFor("the open project", () -> visits.getChildCount() > 0
                && Person.row(visits.getChildAt(0).findViewById(R.id.rcProjectHistory), "1、更换刹车片") != null);
        AppStart.pause();
        Person.tap(Person.row(visits.getChildAt(0).findViewById(R.id.rcProjectHistory), "1、更换刹车片"));
        LoginSteps.tap(activity, R.id.btnConfirm);
        LoginSteps.waitForScreen(activity, MarketThreadFragment.class);
        // The sheet's counter for added history items reads "已添加1" after the return.
        AppStart.waitFor("the open project added", () -> "已添加1".equals(text(sheet, R.id.addedCountText)));

        LoginSteps.tap(activity, R.id.twoProjectButton);
        LoginSteps.waitForScreen(activity, MKTwoProjectFragment.class);
        RecyclerView packages = LoginSteps.shown(activity).getView().findViewById(R.id.rcLiveShow);
        AppStart.waitFor("the package items", () -> Person.row(packages, "四轮定位") != null);
        AppStart.pause();
        Person.tap(Person.row(packages, "四轮定位"));
        LoginSteps.tap(activity, R.id.btnConfirm);
        LoginSteps.waitForScreen(activity, MarketThreadFragment.class);
        AppStart.waitFor("the package item added", () -> "已添加1".equals(text(sheet, R.id.twoProjectAddedText)));

        LoginSteps.tap(activity, R.id.maintainButton);
        LoginSteps.waitForScreen(activity, MKMaintainFragment.class);
        RecyclerView due = LoginSteps.shown(activity).getView().findViewById(R.id.rcMaintain);
        AppStart.waitFor("the maintenance due", () -> Person.row(due, "更换机油") != null);
        AppStart.pause();
        Person.tap(Person.row(due, "更换机油"));
        LoginSteps.tap(activity, R.id.btnConfirm);
        LoginSteps.waitForScreen(activity, MarketThreadFragment.class);
        // This counter is looked up again in the view of the screen now shown, not through sheet.
        TextView maintenance = LoginSteps.shown(activity).getView().findViewById(R.id.subAddedText);
        AppStart.waitFor("the maintenance added", () -> "已添加1".contentEquals(maintenance.getText()));

        LoginSteps.tap(activity, R.id.annualButton);
        LoginSteps.waitForScreen(activity, MKAnnualFragment.class);
        RecyclerView services = LoginSteps.shown(activity).getView().findViewById(R.id.rcWeiTop);
        AppStart.waitFor("the inspection services", () -> Person.row(services, "代办年检") != null);
        // The 20 days left before inspection come from the registration date seeded in setUp.
        assertTrue(Person.texts(LoginSteps.shown(activity).getView()).contains("（还有20天到期）"));
        AppStart.pause();
        Person.tap(Person.row(services, "代办年检"));
        LoginSteps.tap(activity, R.id.btnConfirm);
        LoginSteps.waitForScreen(activity, MarketThreadFragment.class);

        LoginSteps.tap(activity, R.id.insuranceButton);
        LoginSteps.waitForScreen(activity, MKSelecInsuranceFragment.class);
        // Each insurer row opens a choice, which LoginSteps.choose answers by its label.
        LoginSteps.tap(activity, R.id.rlT1Name);
        LoginSteps.choose("中国人保财险");
        LoginSteps.tap(activity, R.id.rlT2Name);
        LoginSteps.choose("平安财险");
        LoginSteps.tap(activity, R.id.btnConfirm);
        LoginSteps.waitForScreen(activity, MarketThreadFragment.class);
        TextView insurance = LoginSteps.shown(activity).getView().findViewById(R.id.insuranceButton);
        // Completion is read from the insurance button's own text turning to "已完善".
        AppStart.waitFor("the insurance completed", () -> "已完善".contentEquals(insurance.getText()));

        LoginSteps.tap(activity, R.id.qualityButton);
        LoginSteps.waitForScreen(activity, MKQualityStateFragment.class);
        View warranty = LoginSteps.shown(activity).getView();
        // The warranty screen is only checked for its remaining-time line, then left with back.
        AppStart.waitFor("the warranty", () -> Person.texts(warranty).stream().anyMatch(t -> t.startsWith("该车质保日期剩余")));
        LoginSteps.tap(activity, R.id.imageBack);
        LoginSteps.waitForScreen(activity, MarketThreadFragment.class);

        LoginSteps.tap(activity, R.id.submitButton);
        LoginSteps.waitForScreen(activity, NewQuotationFragment.class);
        View quotation = LoginSteps.shown(activity).getView();
        // The open project (to be priced), the package item (120.00), the oil change with its oil
        // (80.00 + 260.00), and the inspection service (200.00).
        AppStart.waitFor("the quotation's items", () -> Person.texts(quotation).containsAll(
                List.of("1、更换刹车片", "2、四轮定位", "3、更换机油", "￥660.00")));

        // The quotation's first-time tip, read and closed.
        AppStart.pause();
        Person.tap(Person.find(quotation, "知道了"));
        // The lead names no customer yet: the quotation asks for one, and the order opens.
        LoginSteps.tap(activity, R.id.btnConfirm);
        // The customer dialog is found by its etUserName field.
        android.app.Dialog customer = LoginSteps.dialog(R.id.etUserName);
        Person.type(customer.findViewById(R.id.etUserName), "Wang Fang");
        Person.type(customer.findViewById(R.id.etUserPhone), "13900001111");
        AppStart.pause();
        Person.tap(customer.findViewById(R.id.btnConfirm));
        LoginSteps.waitForScreen(activity, BJFinishOrderFragment.class);
        // The newly opened order is taken to be the last row of the order table, after the earlier
        // visit seeded in setUp.
        Map<String, Object> order = backend.table("order").get(backend.table("order").size() - 1);
        assertEquals("沪A88888", order.get("car_number"));
        // 120.00 + 80.00 + 260.00 + 200.00 = 660.00; the unpriced brake-pad project adds nothing.
        assertEquals("660.00", order.get("amount"));
        // The customer name typed into the dialog is stored as the order's store_alias.
        assertEquals("Wang Fang", order.get("store_alias"));

        LoginSteps.tap(activity, R.id.toWork);
        RecyclerView inShop = tab(1, FactoryOrderListSearchFragment.class).getView().findViewById(R.id.recyclerView);
        AppStart.waitFor("the order in the shop", () -> Person.row(inShop, "沪A88888") != null);
        // In the in-shop list the new order shows as "待结算".
        assertTrue(Person.texts(Person.row(inShop, "沪A88888")).contains("待结算"));
    }

    /**
     * Throws if the id is not found in the view, since findViewById then returns null.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the work station's tab at this position; answers its screen once it shows. */
    private Fragment tab(int position, Class<? extends Fragment> screen) {
        // This is called after leaving the finished-order screen, so it first waits for the home
        // fragment to be back.
        LoginSteps.waitForScreen(activity, com.garviro.plus.project.boss.fragment.preview.HomeFragment.class);
        View home = LoginSteps.shown(activity).getView();
        AppStart.waitFor("the work station's tabs", () -> home.findViewById(R.id.tabLayout) != null
                && ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() == 3);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        AppStart.pause();
        Person.tap((View) tabs.getTabAt(position).getCustomView().getParent());
        // Polls by fresh lookups until the wanted fragment is found and its view is on screen;
        // find runs again for the return value.
        AppStart.waitFor(screen.getSimpleName(), () -> find(LoginSteps.shown(activity), screen) != null
                && LoginSteps.onScreen(activity, find(LoginSteps.shown(activity), screen).getView()));
        return find(LoginSteps.shown(activity), screen);
    }

    /**
     * Answers null while the list fragment is absent or its view not yet created, so waitFor
     * lambdas can poll it.
     */
    private RecyclerView leads() {
        Fragment list = find(LoginSteps.shown(activity), SellerInfoListFragment.class);
        return list == null || list.getView() == null ? null : list.getView().findViewById(R.id.recyclerView);
    }

    /**
     * A depth-first search through child fragment managers; a match is returned even if it is not
     * added, a null or not-added fragment is not searched, and the first match in child order
     * wins.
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
}
