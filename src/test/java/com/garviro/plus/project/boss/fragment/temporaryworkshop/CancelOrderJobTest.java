/*
 * Seeds one unpaid, uncancelled purchase order straight into the backend's parts_purchase table,
 * then cancels it from the orders-to-pay page and checks that the page empties and the order's
 * status changes. MyOrderFragment holds its pages as child fragments, so toPay and emptyShown both
 * search its child fragment manager for the ObligationFragment page that has a view. emptyShown
 * then uses has to search that page's view tree for an EmptyStateLayout. The same BackendServer
 * and MainActivity setup and teardown as the other job tests bracket the run.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.statelayout.anystate.EmptyStateLayout;
import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.MyOrderFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.ObligationFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "cancel a purchase order", through the real screens: from the parts workshop, the
 * orders to pay; one is cancelled and leaves them, closed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CancelOrderJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void anOrderToPayIsCancelled() {
        // The order is added before the workshop opens, so the overview's count already includes
        // it; store_id is copied from the first row of the store table.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("store_id", backend.table("store").get(0).get("store_id"));
        order.put("purchase_code", "CG1001");
        order.put("status", "1");
        order.put("is_cancel", "0");
        order.put("sname", "West Parts");
        order.put("pplist", "前刹车片×1");
        order.put("create_time", "2026-12-15 10:00:00");
        backend.table("parts_purchase").add(order);

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        // re_kuan is searched for the text 1, the count of the one seeded order.
        AppStart.waitFor("the order to pay counted", () -> PartsScreens.has(overview.getView().findViewById(R.id.re_kuan), "1"));
        MyOrderFragment orders = PartsScreens.tapTo(activity, overview.getView().findViewById(R.id.re_pay),
                MyOrderFragment.class);
        // The page is looked up afresh on each poll and is null until its view exists, which the
        // first check covers before the row lookup.
        AppStart.waitFor("the orders to pay", () -> toPay(orders) != null && PartsScreens.row(toPay(orders), "West Parts") != null);
        AppStart.pause();
        // text_left in the order's row is the control tapped to cancel it.
        Person.tap(PartsScreens.row(toPay(orders), "West Parts").findViewById(R.id.text_left));

        // None left to pay: the page shows its empty state over the list.
        AppStart.waitFor("no order left to pay", () -> emptyShown(orders));
        // Reads the same map object that was added to the table, so this holds only if the backend
        // updates that row in place.
        assertEquals("5", order.get("status"));
    }

    /**
     * Returns false while no ObligationFragment with a view is attached, so the wait keeps
     * polling; the first such page decides the result.
     */
    private static boolean emptyShown(MyOrderFragment orders) {
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            if (page instanceof ObligationFragment && page.getView() != null) return has(page.getView(), EmptyStateLayout.class);
        }
        return false;
    }

    /**
     * Depth-first search: true at the first view, the root included, that is an instance of the
     * type.
     */
    private static boolean has(View view, Class<?> type) {
        if (type.isInstance(view)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), type)) return true;
            }
        }
        return false;
    }

    /**
     * Finds the contents list of the first ObligationFragment that has a view, or null while none
     * exists.
     */
    private static RecyclerView toPay(MyOrderFragment orders) {
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            if (page instanceof ObligationFragment && page.getView() != null) return page.getView().findViewById(R.id.contents);
        }
        return null;
    }
}
