/*
 * Drives the purchase-order job end to end in Robolectric against an in-process backend. Each test
 * seeds a supplier and order rows through PartsRoutes and PartsScreens, opens the parts workshop
 * from home, and walks the my-orders screens by tapping as a person would. The first test takes
 * one order from unpaid through payment to waiting for shipping, and a shipped order through
 * receipt to done, re-entering my orders between steps. The second finds a shipped order by
 * searching for its supplier and confirms receipt from the result row. Status checks read the same
 * maps placedOrder put into the backend's table, so they see what the screens' requests wrote.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.AllFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.IsOkDetailsFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.IsOkFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.MyOrderFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.ObligationDetailFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.ObligationFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.SearchMyOrderFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.StaySaleDetailsFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.StaySalesFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.WaitSalesFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;
import backend.PartsRoutes;

/**
 * The job "purchase orders by state", through the real screens: from the parts workshop, my
 * orders; an order to pay stays unpaid until the payment channel takes it, then waits for
 * shipping; a shipped order's receipt is confirmed and it is done. Each moves to its tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PurchaseOrdersJobTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown, so no rows carry over between
     * tests.
     */
    private BackendServer backend;
    private MainActivity activity;

    /**
     * The backend is started before the login is saved from it and before the app launches, since
     * both later steps use it.
     */
    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
    }

    /**
     * Runs after every test, a failing one too, stopping the backend and then passing the activity
     * to OrderScreens.forget.
     */
    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void anOrderIsPaidAndAnotherReceived() {
        // The first store row's id, the same store placedOrder writes each order under.
        Object store = backend.table("store").get(0).get("store_id");
        Map<String, Object> east = PartsRoutes.addSupplier(backend, store, "East Parts", "0755-1111", "Chen");
        // Two orders from one supplier: CG2001 in status "1" (to pay) and CG2002 in status "2".
        // Their rows are found by the pplist text, part name plus "×1", e.g. "前刹车片×1".
        Map<String, Object> toPay = PartsScreens.placedOrder(backend, east, "CG2001", "1", "前刹车片", "260.00");
        Map<String, Object> shipped = PartsScreens.placedOrder(backend, east, "CG2002", "2", "机油滤清器", "45.00");
        // CG2002 is shipped with carrier 顺丰 and number SF1001 before the app opens; its detail
        // later shows them joined as "顺丰:SF1001".
        PartsRoutes.ship(backend, "CG2002", "顺丰", "SF1001");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyOrderFragment orders = PartsScreens.tapTo(activity, overview.getView().findViewById(R.id.re_my_order),
                MyOrderFragment.class);
        // page() is looked up anew on each check, because it is null until the AllFragment child
        // page has a view.
        AppStart.waitFor("all the orders", () -> PartsScreens.row(page(orders, AllFragment.class), "前刹车片×1") != null
                && PartsScreens.row(page(orders, AllFragment.class), "机油滤清器×1") != null);

        // To pay: unpaid while the payment channel doesn't take it; then paid.
        tab(orders, "待付款");
        RecyclerView unpaid = page(orders, ObligationFragment.class);
        AppStart.waitFor("the order to pay", () -> PartsScreens.row(unpaid, "前刹车片×1") != null);
        ObligationDetailFragment detail = PartsScreens.tapTo(activity,
                PartsScreens.row(unpaid, "前刹车片×1").findViewById(R.id.re_item), ObligationDetailFragment.class);
        // The wait ends only once the detail shows ￥260.00, so the code check below reads a
        // filled-in screen.
        AppStart.waitFor("the order's amounts", () -> PartsScreens.text(detail.getView(), R.id.payPriceText).equals("￥260.00"));
        assertEquals("CG2001", PartsScreens.text(detail.getView(), R.id.purchaseCodeText));
        AppStart.pause();
        Person.tap(detail.getView().findViewById(R.id.payButton));
        // The first pay tap must fail, since the payment has not been accepted yet: the app shows
        // 支付未完成 and the status stays "1".
        AppStart.waitFor("the payment refused", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", toPay.get("status"));
        // Once the backend accepts CG2001, the same button is tapped again; this time the screen
        // returns to my orders and the status becomes "2".
        PartsRoutes.acceptPayment(backend, "CG2001");
        AppStart.pause();
        AppStart.pause();
        Person.tap(detail.getView().findViewById(R.id.payButton));
        AppStart.waitFor("my orders", () -> AppStart.shown(activity) == orders);
        assertEquals("2", toPay.get("status"));
        // A new my-orders screen, entered from the workshop's take_goods row; its to-ship page
        // must list the order just paid.
        MyOrderFragment toShip = reopen(overview, orders, R.id.take_goods);
        AppStart.waitFor("the order to ship", () -> PartsScreens.row(page(toShip, StaySalesFragment.class), "前刹车片×1") != null);

        // To receive: the shipment shows; receipt confirmed, the order is done.
        tab(toShip, "待收货");
        // The 待收货 tab's list; CG2002 is there because it was shipped.
        RecyclerView toReceive = page(toShip, WaitSalesFragment.class);
        AppStart.waitFor("the order to receive", () -> PartsScreens.row(toReceive, "机油滤清器×1") != null);
        StaySaleDetailsFragment received = PartsScreens.tapTo(activity,
                PartsScreens.row(toReceive, "机油滤清器×1").findViewById(R.id.re_item), StaySaleDetailsFragment.class);
        AppStart.waitFor("the shipment", () -> PartsScreens.text(received.getView(), R.id.shengyu).equals("顺丰:SF1001"));
        AppStart.pause();
        // text_pass confirms receipt; by the time the popup shows, the order's status must be "4".
        Person.tap(received.getView().findViewById(R.id.text_pass));
        AppStart.waitFor("the receipt confirmed", () -> PartsScreens.latestPopup() != null && PartsScreens.latestPopup().isShowing());
        assertEquals("4", shipped.get("status"));
        PopupWindow confirmed = PartsScreens.latestPopup();
        // From the popup, dia_select_order opens the done order's detail, which shows CG2002 in
        // value_number.
        IsOkDetailsFragment done = PartsScreens.tapTo(activity, confirmed.getContentView().findViewById(R.id.dia_select_order),
                IsOkDetailsFragment.class);
        AppStart.waitFor("the order done", () -> PartsScreens.text(done.getView(), R.id.value_number).equals("CG2002"));
        AppStart.pause();
        Person.tap(done.getView().findViewById(R.id.back));
        // Back from the done detail returns to toShip itself; the wait compares instances.
        AppStart.waitFor("my orders", () -> AppStart.shown(activity) == toShip);
        // All orders again from re_my_order; the 已完成 tab's IsOkFragment page must list the done
        // order.
        MyOrderFragment all = reopen(overview, toShip, R.id.re_my_order);
        tab(all, "已完成");
        AppStart.waitFor("the order among the done", () -> PartsScreens.row(page(all, IsOkFragment.class), "机油滤清器×1") != null);
    }

    @Test
    public void anOrderFoundBySearchIsReceived() {
        Object store = backend.table("store").get(0).get("store_id");
        Map<String, Object> east = PartsRoutes.addSupplier(backend, store, "East Parts", "0755-1111", "Chen");
        Map<String, Object> west = PartsRoutes.addSupplier(backend, store, "West Parts", "0755-2222", "Liu");
        // West's CG3001 is shipped; East's CG3002 is in status "2" but never shipped. The search
        // for "West" must list only West's row.
        Map<String, Object> shipped = PartsScreens.placedOrder(backend, west, "CG3001", "2", "前刹车片", "260.00");
        PartsScreens.placedOrder(backend, east, "CG3002", "2", "机油滤清器", "45.00");
        PartsRoutes.ship(backend, "CG3001", "顺丰", "SF3001");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyOrderFragment orders = PartsScreens.tapTo(activity, overview.getView().findViewById(R.id.re_my_order),
                MyOrderFragment.class);
        SearchMyOrderFragment search = PartsScreens.tapTo(activity, orders.getView().findViewById(R.id.image_search),
                SearchMyOrderFragment.class);
        Person.type(search.getView().findViewById(R.id.search_ed_contents), "West");
        RecyclerView found = search.getView().findViewById(R.id.search_contents);
        AppStart.waitFor("West's order", () -> PartsScreens.row(found, "前刹车片×1") != null);
        // East's order must be absent from the results, so the search filters by supplier name.
        assertNull(PartsScreens.row(found, "机油滤清器×1"));
        View row = PartsScreens.row(found, "前刹车片×1");
        // A shipped order's row offers 确认收货 as its right-hand button; tapping it confirms receipt
        // straight from the results, and the wait ends when the status is "4".
        assertEquals("确认收货", PartsScreens.text(row, R.id.text_right));
        AppStart.pause();
        Person.tap(row.findViewById(R.id.text_right));
        AppStart.waitFor("the receipt confirmed", () -> "4".equals(shipped.get("status")));
    }

    /** Back from my orders to the workshop, and my orders again from its row of this id. */
    private MyOrderFragment reopen(AccessoriesHomeFragment overview, MyOrderFragment orders, int row) {
        // Back must return exactly the same workshop instance; the wait compares by identity, so a
        // recreated workshop screen would time out.
        AppStart.pause();
        Person.tap(orders.getView().findViewById(R.id.back));
        AppStart.waitFor("the workshop", () -> AppStart.shown(activity) == overview);
        return PartsScreens.tapTo(activity, overview.getView().findViewById(row), MyOrderFragment.class);
    }

    /** Taps the tab of this title. */
    private static void tab(MyOrderFragment orders, String title) {
        // tagLayout is my orders' tab strip; PartsScreens.tab draws frames until the picked page
        // has slid in.
        PartsScreens.tab(orders.getView().findViewById(R.id.tagLayout), title);
    }

    /** The list of one of my orders' pages. */
    private static RecyclerView page(MyOrderFragment orders, Class<? extends Fragment> page) {
        // Returns the contents list of the first child page of this class that has a view. It is
        // null while none has, which row() accepts, so callers can keep waiting on it.
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.contents);
        }
        return null;
    }
}
