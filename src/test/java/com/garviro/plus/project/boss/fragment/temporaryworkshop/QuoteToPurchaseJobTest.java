/*
 * Drives the quote-comparison job end to end against an in-process backend. Each test seeds
 * suppliers, an inquiry through PartsScreens.sentInquiry and the suppliers' quotes through
 * PartsRoutes.quote, then reaches the quote screen from the workshop's inquiries. The first test
 * picks one part from each of two suppliers, checks the by-part and by-supplier views, places the
 * orders through the confirm screen with a picked buyer, and checks the saved purchase rows, the
 * workshop's to-pay count and my orders. The second checks that a quantity raised by part carries
 * into the by-supplier view and into the order total. Rows are found by the text they show, with
 * inner() reaching the quotes list nested in a row.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.MyOrderFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.MyTakePriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.QuotePriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.SureTakeBuyFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.TakeBuyPeopleFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.PartsRoutes;

/**
 * The job "compare quotes into purchase orders", through the real screens: from the parts
 * workshop, my inquiries, where an inquiry of two parts two suppliers answered shows their quotes
 * by part (both parts) and by supplier; one part is bought from each, the buyer picked and the
 * orders placed; the workshop then counts them to pay and my orders list them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuoteToPurchaseJobTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown.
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
    public void quotesForTwoPartsBecomeAPurchaseOrderFromEachSupplier() {
        // The first store row's id, the same store sentInquiry writes the inquiry under.
        Object store = backend.table("store").get(0).get("store_id");
        Map<String, Object> east = PartsRoutes.addSupplier(backend, store, "East Parts", "0755-1111", "Chen");
        Map<String, Object> west = PartsRoutes.addSupplier(backend, store, "West Parts", "0755-2222", "Liu");
        // XJ1001 is for car type 帕萨特, the text its row is found by, with two parts whose ids are
        // XJ1001-1 and XJ1001-2.
        PartsScreens.sentInquiry(backend, "XJ1001", "前刹车片", "机油滤清器");
        // East quotes Bosch at 280.00 for the pads and 45.00 for the filter; West quotes TRW at
        // 260.00 for the pads and nothing for the filter, which the by-supplier view later counts
        // as one unquoted part.
        PartsRoutes.quote(backend, "XJ1001", east, "Bosch", "280.00", "45.00");
        PartsRoutes.quote(backend, "XJ1001", west, "TRW", "260.00", null);
        // An invoice of the store, type "2"; the confirm screen shows its title by default, and
        // each saved order must carry title and type as its invoice_info JSON.
        Map<String, Object> invoice = new java.util.LinkedHashMap<>();
        invoice.put("store_id", store);
        invoice.put("invoice_id", "1");
        invoice.put("type", "2");
        invoice.put("invoice_title", "Garviro Repair Ltd");
        backend.table("parts_invoice").add(invoice);

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyTakePriceFragment inquiries = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.take_price_ing), MyTakePriceFragment.class);
        RecyclerView list = inquiries.getView().findViewById(R.id.my_contentes);
        AppStart.waitFor("the inquiry", () -> PartsScreens.row(list, "帕萨特") != null);
        View row = PartsScreens.row(list, "帕萨特");
        // The inquiry row's pu_go_time reads "2"; this inquiry has two parts and two suppliers who
        // answered.
        assertEquals("2", PartsScreens.text(row, R.id.pu_go_time));

        // The quotes by part, both parts listed: West's brake pads and East's oil filter are chosen.
        QuotePriceFragment quotes = PartsScreens.tapTo(activity, row.findViewById(R.id.select_foctory),
                QuotePriceFragment.class);
        // pei_contents lists one row per part, each holding a nested quotes list; after text_gong
        // is tapped, the same list holds one row per supplier.
        RecyclerView parts = quotes.getView().findViewById(R.id.pei_contents);
        // The filter's East quote is waited on, since it sits in the second part's nested list.
        AppStart.waitFor("the parts' quotes", () -> PartsScreens.row(inner(parts, "机油滤清器"), "East Parts") != null);
        View westPads = PartsScreens.row(inner(parts, "前刹车片"), "West Parts");
        assertEquals("￥260.00", PartsScreens.text(westPads, R.id.quo_item_num));
        // West's pads at 260.00 are taken over East's 280.00; with East's filter the purchase
        // button counts 2 chosen.
        choose(westPads);
        choose(PartsScreens.row(inner(parts, "机油滤清器"), "East Parts"));
        assertEquals("采购（2)", PartsScreens.text(quotes.getView(), R.id.go_caigou));

        // By supplier: West has not quoted the filter; the choice stays.
        AppStart.pause();
        // text_gong switches to by supplier: West's row shows 1 unquoted part (the filter), East's
        // 0. The picks made by part stay.
        Person.tap(quotes.getView().findViewById(R.id.text_gong));
        AppStart.waitFor("the quotes by supplier", () -> PartsScreens.row(parts, "未报价配件：1") != null);
        assertTrue(PartsScreens.has(PartsScreens.row(parts, "未报价配件：1"), "West Parts"));
        assertTrue(PartsScreens.has(PartsScreens.row(parts, "未报价配件：0"), "East Parts"));

        // The order: one a supplier, in whole yuan; its buyer picked, then placed.
        SureTakeBuyFragment order = PartsScreens.tapTo(activity, quotes.getView().findViewById(R.id.go_caigou),
                SureTakeBuyFragment.class);
        // One row per supplier, since each supplier gets its own order.
        RecyclerView suppliers = order.getView().findViewById(R.id.contents);
        AppStart.waitFor("the suppliers", () -> PartsScreens.row(suppliers, "East Parts") != null
                && PartsScreens.row(suppliers, "West Parts") != null);
        // Each supplier's total: West 260.00 for the pads, East 45.00 for the filter; together
        // 260.00 + 45.00 = 305.00 for 2 pieces, as sure_tatol shows.
        assertEquals("¥260.00", PartsScreens.text(PartsScreens.row(suppliers, "West Parts"), R.id.suretake_play));
        assertEquals("¥45.00", PartsScreens.text(PartsScreens.row(suppliers, "East Parts"), R.id.suretake_play));
        assertEquals("物流", PartsScreens.text(PartsScreens.row(suppliers, "East Parts"), R.id.suretake_ps_type));
        assertEquals("合计：2件 ￥305.00", PartsScreens.text(order.getView(), R.id.sure_tatol));
        assertEquals("Garviro Repair Ltd", PartsScreens.text(order.getView(), R.id.name_che));
        // A buyer is picked on TakeBuyPeopleFragment; tapRow with id 0 taps the whole row, and the
        // screen returns to the same order instance, which then shows the name.
        TakeBuyPeopleFragment buyers = PartsScreens.tapTo(activity, order.getView().findViewById(R.id.re_name),
                TakeBuyPeopleFragment.class);
        PartsScreens.tapRow(buyers.getView().findViewById(R.id.contents), "Zhang San", 0);
        AppStart.waitFor("the order", () -> AppStart.shown(activity) == order);
        assertEquals("Zhang San", PartsScreens.text(order.getView(), R.id.name_people));
        AppStart.pause();
        // Placing must create one parts_purchase row per supplier, two here, before the
        // confirmation popup with text_one shows.
        Person.tap(order.getView().findViewById(R.id.sure_sure));
        AppStart.waitFor("the orders placed", () -> backend.table("parts_purchase").size() == 2);
        AppStart.waitFor("the confirmation", () -> PartsScreens.latestPopup() != null && PartsScreens.latestPopup().isShowing()
                && PartsScreens.latestPopup().getContentView().findViewById(R.id.text_one) != null);
        PopupWindow placed = PartsScreens.latestPopup();
        assertEquals("根据供应商生成2条采购单信息", PartsScreens.text(placed.getContentView(), R.id.text_one));
        // Each saved order is to pay (status "1"), linked to XJ1001, and holds one part line.
        for (Map<String, Object> saved : backend.table("parts_purchase")) {
            assertEquals("1", saved.get("status"));
            assertEquals("XJ1001", saved.get("inquiry_code"));
            assertEquals(1, ((List<?>) saved.get("purchase_parts")).size());
            // The default invoice shown, kept.
            assertEquals("{\"invoice_title\":\"Garviro Repair Ltd\",\"type\":\"2\"}", saved.get("invoice_info"));
        }

        // Back in the workshop: two orders to pay, listed in my orders.
        AppStart.pause();
        // dia_back returns to the quotes, then back twice reaches the workshop; each wait compares
        // instances, so the same screens must come back.
        Person.tap(placed.getContentView().findViewById(R.id.dia_back));
        AppStart.waitFor("the quotes", () -> AppStart.shown(activity) == quotes);
        AppStart.pause();
        Person.tap(quotes.getView().findViewById(R.id.back));
        AppStart.waitFor("my inquiries", () -> AppStart.shown(activity) == inquiries);
        AppStart.pause();
        Person.tap(inquiries.getView().findViewById(R.id.back));
        AppStart.waitFor("the workshop", () -> AppStart.shown(activity) == overview);
        // The workshop's take_pay count must read "2", the two orders just placed; re_pay opens my
        // orders, which must list both suppliers.
        AppStart.waitFor("the orders to pay counted", () -> PartsScreens.text(overview.getView(), R.id.take_pay).equals("2"));
        MyOrderFragment orders = PartsScreens.tapTo(activity, overview.getView().findViewById(R.id.re_pay),
                MyOrderFragment.class);
        AppStart.waitFor("the orders listed", () -> PartsScreens.has(orders.getView(), "West Parts")
                && PartsScreens.has(orders.getView(), "East Parts"));
    }

    /** Ticks a quote's box. */
    private static void choose(View quote) {
        // Pauses first, as a person would between taps, then taps the quote's quo_item_image box.
        AppStart.pause();
        Person.tap(quote.findViewById(R.id.quo_item_image));
    }

    /** The quotes list inside the parts list's row of this part. */
    private static RecyclerView inner(RecyclerView parts, String part) {
        // Null while the part's row is not yet shown; row() accepts a null list, so waits can keep
        // polling through this.
        View row = PartsScreens.row(parts, part);
        return row == null ? null : row.findViewById(R.id.contents);
    }

    /** A quote's quantity raised by part, then by supplier: it counts on from the quantity shown. */
    @Test
    public void aQuantityRaisedByPartCountsOnBySupplier() {
        Object store = backend.table("store").get(0).get("store_id");
        Map<String, Object> west = PartsRoutes.addSupplier(backend, store, "West Parts", "0755-2222", "Liu");
        // A one-part inquiry, XJ1002, quoted by West only, at 260.00.
        PartsScreens.sentInquiry(backend, "XJ1002", "前刹车片");
        PartsRoutes.quote(backend, "XJ1002", west, "TRW", "260.00");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyTakePriceFragment inquiries = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.take_price_ing), MyTakePriceFragment.class);
        RecyclerView list = inquiries.getView().findViewById(R.id.my_contentes);
        AppStart.waitFor("the inquiry", () -> PartsScreens.row(list, "帕萨特") != null);
        QuotePriceFragment quotes = PartsScreens.tapTo(activity,
                PartsScreens.row(list, "帕萨特").findViewById(R.id.select_foctory), QuotePriceFragment.class);
        RecyclerView parts = quotes.getView().findViewById(R.id.pei_contents);
        AppStart.waitFor("the part's quotes", () -> PartsScreens.row(inner(parts, "前刹车片"), "West Parts") != null);

        // By part: West's pads chosen, two more of them.
        View westPads = PartsScreens.row(inner(parts, "前刹车片"), "West Parts");
        // Two taps on tvPlus take the quantity in edtFee from 1 to 3.
        choose(westPads);
        AppStart.pause();
        Person.tap(westPads.findViewById(R.id.tvPlus));
        AppStart.pause();
        Person.tap(westPads.findViewById(R.id.tvPlus));
        assertEquals("3", PartsScreens.text(westPads, R.id.edtFee));

        // By supplier: the pads show 3; one more makes 4.
        AppStart.pause();
        // In the by-supplier view, the pads row inside West's nested list must show the 3 set by
        // part; one more tap makes 4.
        Person.tap(quotes.getView().findViewById(R.id.text_gong));
        AppStart.waitFor("the quotes by supplier", () -> PartsScreens.row(inner(parts, "West Parts"), "前刹车片") != null);
        View pads = PartsScreens.row(inner(parts, "West Parts"), "前刹车片");
        assertEquals("3", PartsScreens.text(pads, R.id.edtFee));
        AppStart.pause();
        Person.tap(pads.findViewById(R.id.tvPlus));
        assertEquals("4", PartsScreens.text(pads, R.id.edtFee));

        // The order is for the 4 shown.
        SureTakeBuyFragment order = PartsScreens.tapTo(activity, quotes.getView().findViewById(R.id.go_caigou),
                SureTakeBuyFragment.class);
        RecyclerView suppliers = order.getView().findViewById(R.id.contents);
        AppStart.waitFor("the supplier", () -> PartsScreens.row(suppliers, "West Parts") != null);
        // The order takes the quantity shown: 4 × 260.00 = 1040.00 for 4 pieces.
        assertEquals("合计：4件 ￥1040.00", PartsScreens.text(order.getView(), R.id.sure_tatol));
    }
}
