/*
 * Seeds one store's parts inquiries, purchases in several statuses and a return, plus a purchase
 * for another store, into the test backend's tables. It then opens the parts workshop overview
 * through the app's screens and checks the counts it shows. Each test starts a fresh
 * BackendServer, saves a login against it and launches MainActivity before touching any screen.
 * All rows are added before the overview opens, so they are in place when it loads its counts.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "the parts workshop overview with its counts", through the real screens: from home's
 * work station, the module "配件"; the overview counts the store's inquiries, its purchase orders
 * to pay, to ship and to receive, and its returns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkshopOverviewJobTest {

    private BackendServer backend;
    private MainActivity activity;

    /**
     * The order matters: the server has to be running before a login can be saved against it, and
     * both come before the activity launches.
     */
    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        // Stops the server, then passes the activity to OrderScreens.forget; setUp builds both
        // afresh for each test.
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void theOverviewCountsTheStoresInquiriesOrdersAndReturns() {
        // The first store row supplies the store id that every seeded row uses except one.
        Object store = backend.table("store").get(0).get("store_id");
        // Adds three inquiries, XJ0, XJ1 and XJ2, each with an empty quotes list; the test expects
        // "3" on take_price.
        for (int i = 0; i < 3; i++) add("parts_inquiry", store, "inquiry_code", "XJ" + i, "quotes", new ArrayList<>());
        // There are four purchases for this store, with statuses 1, 1, 3 and 4. The test expects
        // "2" on take_pay and "1" on take_shou, and re_three stays hidden.
        add("parts_purchase", store, "purchase_code", "P1", "status", "1");
        add("parts_purchase", store, "purchase_code", "P2", "status", "1");
        add("parts_purchase", store, "purchase_code", "P3", "status", "3");
        add("parts_purchase", store, "purchase_code", "P4", "status", "4");
        // A single return, which the test expects to read as "1" on take_tui.
        add("parts_return", store, "returncode", "R1", "status", "1");
        // Another store's order is not counted.
        add("parts_purchase", "another", "purchase_code", "P5", "status", "2");

        // The overview's view is read once and reused by the wait and by every assertion below.
        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        View screen = overview.getView();
        // Waits until re_tui, re_one and re_kuan are all visible before asserting, so the texts
        // are not read while the layout still holds its initial content.
        AppStart.waitFor("the counts", () -> screen.findViewById(R.id.re_tui).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.re_one).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.re_kuan).getVisibility() == View.VISIBLE);

        assertEquals("3", text(screen, R.id.take_price));
        assertEquals("2", text(screen, R.id.take_pay));
        // The check is for INVISIBLE exactly, so a row set to GONE would fail it too.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.re_three).getVisibility());
        assertEquals("1", text(screen, R.id.take_shou));
        assertEquals("1", text(screen, R.id.take_tui));
    }

    /**
     * Builds one row in insertion order: store_id, the two given pairs, and a create_time that is
     * the same for every row. It then appends the row to the named backend table.
     */
    private void add(String table, Object store, String k1, Object v1, String k2, Object v2) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("store_id", store);
        r.put(k1, v1);
        r.put(k2, v2);
        r.put("create_time", "2026-12-15 10:00:00");
        backend.table(table).add(r);
    }

    /**
     * Reads a TextView's text as a String. It throws ClassCastException if the id is not a
     * TextView and NullPointerException if the view is not found.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
