/*
 * Checks the store report's turnover for today and its detail list, under Robolectric against an
 * in-process BackendServer. The test seeds three orders for the first store, two stamped with the
 * current time and one on a far earlier day, then opens the report from the work station. Today's
 * turnover must be 120.50 + 30.00 = 150.50, so the older 999.00 order is left out, and the detail
 * list must show the two orders of today followed by a footer.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "the turnover report and its detail": from the work station, the report shows today's
 * turnover of the store's orders, and its detail lists those orders.
 */
@RunWith(RobolectricTestRunner.class)
public class TurnoverReportJobTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theReportShowsTodaysTurnoverAndItsDetailListsTheOrders() {
        AppStart.saveLogin(backend);
        Object storeId = backend.table("store").get(0).get("store_id");
        // Uses the same pattern as create_time, so both orders count as created today.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order(storeId, "京A12345", "7", "120.50", now);
        order(storeId, "京B67890", "2", "30.00", now);
        // Dated far in the past so that it falls outside today's totals.
        order(storeId, "京C00001", "7", "999.00", "2000-01-01 10:00:00");
        MainActivity activity = AppStart.launch();

        View home = AppStart.shown(activity).getView();
        AppStart.waitFor("the work station", () -> home.findViewById(R.id.storeReport) != null);
        AppStart.pause();
        Person.tap(home.findViewById(R.id.storeReport));
        AppStart.waitFor("the report", () -> AppStart.shown(activity) instanceof StoreReportFragment);
        View report = AppStart.shown(activity).getView();
        TextView turnover = report.findViewById(R.id.tvTurnover);
        // The turnover text is empty until the report's data arrives.
        AppStart.waitFor("today's turnover", () -> turnover.getText().length() > 0);
        assertEquals("150.50", turnover.getText().toString());

        AppStart.pause();
        Person.tap(report.findViewById(R.id.tvTurnoverDetail));
        AppStart.waitFor("the detail", () -> AppStart.shown(activity) instanceof TurnoverDetailFragment);
        // findList takes the first RecyclerView in the detail screen's view tree.
        RecyclerView list = findList(AppStart.shown(activity).getView());
        // Today's two orders, then the list's "all loaded" footer.
        AppStart.waitFor("today's orders", () -> list.getChildCount() == 3);
        assertEquals("京A12345", ((TextView) list.getChildAt(0).findViewById(R.id.tvPlate)).getText().toString());
        // The amount is shown with a leading plus sign and two decimals.
        assertEquals("+120.50", ((TextView) list.getChildAt(0).findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("京B67890", ((TextView) list.getChildAt(1).findViewById(R.id.tvPlate)).getText().toString());
    }

    /** An order as the order screens store it. */
    private void order(Object storeId, String plate, String type, String amount, String created) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("store_id", storeId);
        // Plate and creation time together make each seeded order code distinct.
        order.put("ordercode", plate + created);
        order.put("type", type);
        order.put("status", "1");
        order.put("amount", amount);
        order.put("create_time", created);
        order.put("car_number", plate);
        order.put("plate_color", "1");
        order.put("car_brand", "Audi");
        order.put("car_type", "A4");
        order.put("brand_img", "");
        order.put("store_alias", "Mr Li");
        // Each order is inserted at index 0, so the table holds the last seeded order first.
        backend.table("order").add(0, order);
    }

    /**
     * A depth-first walk over child views in order; it returns null when the tree holds no
     * RecyclerView.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
