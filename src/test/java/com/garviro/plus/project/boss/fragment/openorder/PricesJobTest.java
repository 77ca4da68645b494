/*
 * Drives the quotation screens that OrderScreens opens against a BackendServer started for each
 * test, then checks the prices the confirmed order writes to the backend's order table. setUp
 * seeds an earlier order whose oil-change project cost 80.00. It then opens a quotation for
 * another plate and adds the same maintenance item with its oil part, so the hour-price screen has
 * a store price to offer. Each test taps a row's price button, picks or types a price on the
 * calculator dialog, waits until the quotation shows it, and confirms. Tests that need a decimal
 * comma set the German locale and restore it in finally.
 */
package com.garviro.plus.project.boss.fragment.openorder;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.washbeauty.SetPriceFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.SetProjPriceFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "price a quotation's items", through the real screens: a project's hour price from the
 * store's earlier orders or the reference prices, a part's sale price from its reference price or
 * typed on the calculator; the order keeps the prices.
 */
@RunWith(RobolectricTestRunner.class)
public class PricesJobTest {

    /**
     * Started in setUp and stopped in tearDown. Its order table holds the seeded earlier order
     * until confirmed adds the quotation's order.
     */
    private BackendServer backend;
    private MainActivity activity;
    /**
     * The quotation's root view. fee searches it for rows, confirmed taps its confirm button, and
     * the waits read its texts for the prices it shows.
     */
    private View quotation;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        activity = OrderScreens.start(backend);
        // Seeded before the quotation opens, with the same subject as the maintenance item added
        // below, so the hour-price screen can list the store's 80.00.
        backend.table("order").add(earlierOrder());
        quotation = OrderScreens.quotation(activity, backend, "粤B12345");
        OrderScreens.addMaintenance(activity, quotation, "更换机油", "美孚1号 5W-30 4L");
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void aProjectTakesAnEarlierHourPriceAndAPartItsReferencePrice() {
        // Under the default locale the quotation shows both prices with a decimal point.
        takeTheListedPrices("80.00", "398.00");
    }

    @Test
    public void pricesTakenOnAPhoneThatWritesADecimalCommaAreKept() {
        Locale phone = Locale.getDefault();
        // The locale is switched only after setUp has built the quotation, so only the pricing
        // steps run with a decimal comma. The finally restores it even when a wait times out.
        Locale.setDefault(Locale.GERMANY);
        try {
            // Only the shown texts take commas. The backend checks inside takeTheListedPrices
            // still expect 80.00 and 398.00.
            takeTheListedPrices("80,00", "398,00");
        } finally {
            Locale.setDefault(phone);
        }
    }

    /**
     * The oil change takes the store's earlier 80.00 and its oil the reference 398.00, shown on
     * the quotation as the phone writes them; the order keeps both.
     */
    private void takeTheListedPrices(String hourShown, String partShown) {
        Person.tap(fee("1、更换机油"));
        AppStart.waitFor("the hour prices", () -> OrderScreens.shown(activity) instanceof SetProjPriceFragment);
        View hours = OrderScreens.shown(activity).getView();
        ViewPager tabs = hours.findViewById(R.id.viewPager);
        // useOf finds the use button by this exact ￥80.00 text, so the wait must see it listed
        // before the tap.
        AppStart.waitFor("the store's earlier price", () -> Person.texts(hours).contains("￥80.00"));
        OrderScreens.look(hours, "price-1-hours");
        Person.tap(useOf(tabs, "￥80.00"));
        Dialog calculator = OrderScreens.dialog("the calculator", R.id.btnUsePrice);
        OrderScreens.look(calculator.getWindow().getDecorView(), "price-2-calculator");
        // Stripping .00 lets the field read either 80 or 80.00 and still match 80.
        assertEquals("80", ((TextView) calculator.findViewById(R.id.etGoodsPrice)).getText().toString().replace(".00", ""));
        Person.tap(calculator.findViewById(R.id.btnUsePrice));
        // hourShown is the locale's form of the price, 80.00 or 80,00.
        AppStart.waitFor("the project's price", () -> Person.texts(quotation).contains(hourShown));

        Person.tap(fee("美孚1号 5W-30 4L"));
        AppStart.waitFor("the sale prices", () -> OrderScreens.shown(activity) instanceof SetPriceFragment);
        View sale = OrderScreens.shown(activity).getView();
        AppStart.waitFor("the reference price", () -> Person.texts(sale).contains("￥398.00"));
        OrderScreens.look(sale, "price-3-sale");
        // The reference prices sit in the recyclerviewZero list. useOf climbs from the ￥398.00
        // text to that row's use button.
        Person.tap(useOf(sale.findViewById(R.id.recyclerviewZero), "￥398.00"));
        Dialog again = OrderScreens.dialog("the calculator", R.id.btnUsePrice);
        AppStart.pause();
        Person.tap(again.findViewById(R.id.btnUsePrice));
        // Besides the part's price on the quotation, the wait also requires some fragment to be
        // shown before confirming.
        AppStart.waitFor("the part's price", () -> OrderScreens.shown(activity) != null && Person.texts(quotation).contains(partShown));

        Map<?, ?> project = confirmed();
        // Stored prices stay dot-decimal whatever the phone's locale.
        assertEquals("80.00", project.get("reality_fee"));
        assertEquals("398.00", ((Map<?, ?>) ((List<?>) project.get("parts")).get(0)).get("reality_fee"));
    }

    @Test
    public void aPriceTypedOnTheCalculatorIsKept() {
        Dialog calculator = calculatorWith350_5();
        Person.tap(calculator.findViewById(R.id.btnUsePrice));
        // The typed 350.5 appears on the quotation with two decimals, as 350.50.
        AppStart.waitFor("the part's price", () -> Person.texts(quotation).contains("350.50"));

        Map<?, ?> project = confirmed();
        assertEquals("350.50", ((Map<?, ?>) ((List<?>) project.get("parts")).get(0)).get("reality_fee"));
    }

    @Test
    public void theCalculatorsTenPercentUpIsTakenOnADeviceWithADecimalComma() {
        Dialog calculator = calculatorWith350_5();
        Locale locale = Locale.getDefault();
        // Only the tap on tvAdd runs under the comma locale. The field is read after the default
        // is restored.
        Locale.setDefault(Locale.GERMANY);
        try {
            Person.tap(calculator.findViewById(R.id.tvAdd));
        } finally {
            Locale.setDefault(locale);
        }
        // Ten percent up from 350.5 is 350.5 × 1.1 = 385.55, and it must be written with a dot
        // even though it was computed under the German locale.
        assertEquals("385.55", ((TextView) calculator.findViewById(R.id.etGoodsPrice)).getText().toString());
        Person.tap(calculator.findViewById(R.id.btnUsePrice));
        AppStart.waitFor("the part's price", () -> Person.texts(quotation).contains("385.55"));
    }

    /** Opens the part's sale prices and its calculator, and types 350.5 on it. */
    private Dialog calculatorWith350_5() {
        Person.tap(fee("美孚1号 5W-30 4L"));
        AppStart.waitFor("the sale prices", () -> OrderScreens.shown(activity) instanceof SetPriceFragment);
        View sale = OrderScreens.shown(activity).getView();
        AppStart.pause();
        // imgCalcul opens the calculator directly, without choosing a listed price.
        Person.tap(sale.findViewById(R.id.imgCalcul));
        Dialog calculator = OrderScreens.dialog("the calculator", R.id.btnUsePrice);
        // The keys are tapped in this order, and the field must then read exactly 350.5.
        for (int key : new int[]{R.id.tvThree, R.id.tvFive, R.id.tvZero, R.id.tvDot, R.id.tvFive}) {
            Person.tap(calculator.findViewById(key));
        }
        assertEquals("350.5", ((TextView) calculator.findViewById(R.id.etGoodsPrice)).getText().toString());
        return calculator;
    }

    /** An earlier order of the store, whose oil change was priced 80.00. */
    private Map<String, Object> earlierOrder() {
        // The subject matches the quotation's maintenance item. The project has no parts.
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("subject", "更换机油");
        project.put("reality_fee", "80.00");
        project.put("parts", new ArrayList<>());
        List<Object> subs = new ArrayList<>();
        subs.add(project);
        Map<String, Object> order = new LinkedHashMap<>();
        // OrderScreens.storeId gives this backend's store, so the order is the store's own earlier
        // order.
        order.put("store_id", OrderScreens.storeId(backend));
        order.put("ordercode", "WX202611010001");
        order.put("type", "7");
        order.put("status", "1");
        order.put("amount", "80.00");
        order.put("create_time", "2026-11-01 10:00:00");
        // A plate other than the quotation's 粤B12345.
        order.put("car_number", "粤B99999");
        order.put("car_brand", "本田");
        order.put("car_type", "雅阁");
        order.put("sub", subs);
        return order;
    }

    /** The price button of the quotation's row that shows this text. */
    private View fee(String text) {
        // Climbs parents from the text's view until one contains a tvFee. A text with no tvFee
        // above it fails once the climb leaves the view tree.
        View row = Person.find(quotation, text);
        while (row.findViewById(R.id.tvFee) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tvFee);
    }

    /** The "use" button of the shown price row with this price. */
    private static View useOf(View list, String price) {
        // Same climb as fee, but it searches only inside the given list and stops at the first
        // ancestor that holds a tvUsePrice.
        View row = Person.find(list, price);
        while (row.findViewById(R.id.tvUsePrice) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tvUsePrice);
    }

    /** Confirms the quotation; answers the first item of the order it opened. */
    private Map<?, ?> confirmed() {
        AppStart.pause();
        Person.tap(quotation.findViewById(R.id.btnConfirm));
        // The confirm adds an order after the seeded one. The helper waits for the table to pass
        // one row, then returns the first sub item of the order at index 1.
        AppStart.waitFor("the order", () -> backend.table("order").size() > 1);
        return (Map<?, ?>) ((List<?>) backend.table("order").get(1).get("sub")).get(0);
    }
}
