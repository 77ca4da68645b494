/*
 * Settles a wash order seeded straight into the backend and then releases the car, driving the
 * real screens from the shop's list or from order management's wash channel. setUp starts the
 * backend, saves a login and stores one wash order for PLATE, and only then launches the app, so
 * home finds the order on its first load. The kept order map is the stored row, and the tests wait
 * on its fields as the backend changes them. Status is 0 before payment, 2 once paid and 1 once
 * the car is released. One test repeats the settlement under a locale that writes a decimal comma.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.ait.CloseAccountsFragment;
import com.garviro.plus.project.boss.fragment.ordermanagement.OrderFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "settle a wash order" and "release the car", as a repair order is: order management's
 * wash channel lists the order, its work order is settled through a payment channel, and the car
 * leaves from the success page's release.
 */
@RunWith(RobolectricTestRunner.class)
public class WashSettleJobTest {

    private static final String PLATE = "粤B24680";

    private BackendServer backend;
    private MainActivity activity;
    /**
     * This is the stored row itself, so the waits below see the backend's changes to it.
     */
    private Map<String, Object> order;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // Its 80.00 is one project at 50.00 plus two of the good at 15.00 each: 50 + 2 × 15 = 80.
        order = WashScreens.washOrder(backend, "XC202612010001", PLATE);
        activity = WashScreens.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        WashScreens.forget(activity);
    }

    @Test
    public void aWashOrderInTheShopsListOpensItsWashWorkOrder() {
        View home = AppStart.shown(activity).getView();
        // Home lists the shop's orders, and the plate text marks this order's row.
        AppStart.waitFor("the order in the shop's list", () -> Person.find(home, PLATE) != null);
        View row = Person.find(home, PLATE);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs from the matching text to the list's direct child, so the tap
        // lands on the row item.
        Person.tap(row);
        WashScreens.await(activity, SeeWorkOrderFragment.class);
    }

    @Test
    public void aWashOrderInTheWashListIsSettledAndTheCarReleased() {
        View work = WashScreens.openFromWashList(activity, PLATE);
        TextView settle = work.findViewById(R.id.submitButton);
        // The label switching to 结算 marks that the order's data has loaded.
        AppStart.waitFor("the order's data", () -> "结算".contentEquals(settle.getText()));
        Person.tap(settle);
        View close = WashScreens.await(activity, CloseAccountsFragment.class);
        Person.tap(close.findViewById(R.id.btnConfirm));
        View pay = WashScreens.await(activity, KeepAccountFragment.class);
        RecyclerView channels = pay.findViewById(R.id.payWayList);
        AppStart.waitFor("the payment channels", () -> Person.row(channels, "现金") != null);
        // Choosing 现金 here is what the stored pay_type is checked against below.
        Person.tap(Person.row(channels, "现金").findViewById(R.id.RlItemPayWay));
        Person.tap(pay.findViewById(R.id.confirm));
        AppStart.waitFor("the order paid", () -> "2".equals(order.get("status")));
        assertEquals("现金", order.get("pay_type"));
        // Settling without a discount leaves the amount at the seeded 80.00.
        assertEquals("80.00", order.get("amount"));

        View paid = WashScreens.await(activity, SuccPageFragment.class);
        assertTrue(Person.texts(paid).toString(), Person.texts(paid).contains("结算成功"));
        // btnDetail returns to the work order, whose submit button now reads 出厂.
        Person.tap(paid.findViewById(R.id.btnDetail));
        View again = WashScreens.await(activity, SeeWorkOrderFragment.class);
        TextView release = again.findViewById(R.id.submitButton);
        AppStart.waitFor("the release", () -> "出厂".contentEquals(release.getText()));
        Person.tap(release);
        // Release moves the status from 2 to 1.
        AppStart.waitFor("the car released", () -> "1".equals(order.get("status")));
        View left = WashScreens.await(activity, SuccPageFragment.class);
        assertTrue(Person.texts(left).toString(), Person.texts(left).contains("车辆出厂成功"));
    }

    @Test
    public void theDiscountTurnsOnOnAPhoneThatWritesADecimalComma() {
        View work = WashScreens.openFromWashList(activity, PLATE);
        TextView settle = work.findViewById(R.id.submitButton);
        AppStart.waitFor("the order's data", () -> "结算".contentEquals(settle.getText()));
        // The locale changes only after the work order has loaded, so only the settlement screen
        // runs with a decimal comma, and the finally block restores the locale.
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Person.tap(settle);
            View close = WashScreens.await(activity, CloseAccountsFragment.class);
            // With the discount turned on but none entered, the end stays ￥80.00 and the discount
            // ￥0.00, both written with a point.
            Person.tap(close.findViewById(R.id.ivCGo));
            assertEquals("￥80.00", ((TextView) close.findViewById(R.id.tvEndMoney)).getText().toString());
            assertEquals("已优惠：￥0.00", ((TextView) close.findViewById(R.id.tvDiscountsMoney)).getText().toString());
        } finally {
            Locale.setDefault(phone);
        }
    }
}
