/*
 * Seeds the backend through PartsRoutes and PartsScreens with three suppliers, a sent inquiry and
 * one quote, then checks what the inquiry screens show for it. The flow runs from the workshop
 * overview to the list of inquiries, then into one inquiry's quote page, its by-supplier view and
 * finally the list of suppliers still quoting. The supplier map returned for East is passed to
 * quote, so the one quote is tied to that supplier; West and North stay without quotes and are the
 * ones expected in the final list.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.MyTakePriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.QuotePriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.TakePriceIngFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import backend.BackendServer;
import backend.PartsRoutes;

/**
 * The job "track an inquiry and the suppliers quoting it", through the real screens: from the
 * parts workshop, my inquiries; an inquiry one of three suppliers has answered shows one quote and
 * two suppliers quoting; those two are listed with their contacts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InquiryTrackingJobTest {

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
    public void anInquiryShowsItsQuoteAndTheSuppliersStillQuoting() {
        // Every seeded supplier belongs to the store of the first store row.
        Object store = backend.table("store").get(0).get("store_id");
        Map<String, Object> east = PartsRoutes.addSupplier(backend, store, "East Parts", "0755-1111", "Chen");
        PartsRoutes.addSupplier(backend, store, "West Parts", "0755-2222", "Liu");
        PartsRoutes.addSupplier(backend, store, "North Parts", "0755-3333", "Wang");
        // The inquiry is seeded before the workshop opens so it is already listed; its row is
        // later found by the car model 帕萨特 rather than by XJ2001.
        PartsScreens.sentInquiry(backend, "XJ2001", "前刹车片");
        PartsRoutes.quote(backend, "XJ2001", east, "Bosch", "280.00");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyTakePriceFragment inquiries = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.take_price_ing), MyTakePriceFragment.class);
        RecyclerView list = inquiries.getView().findViewById(R.id.my_contentes);
        AppStart.waitFor("the inquiry", () -> PartsScreens.row(list, "帕萨特") != null);
        View row = PartsScreens.row(list, "帕萨特");
        // Expected to show 1, matching the one quote seeded for East.
        assertEquals("1", PartsScreens.text(row, R.id.pu_go_time));

        QuotePriceFragment quotes = PartsScreens.tapTo(activity, row.findViewById(R.id.select_foctory),
                QuotePriceFragment.class);
        View screen = quotes.getView();
        // Waits on the center count, then checks the left count once the numbers have loaded: 2,
        // the three suppliers minus East, who quoted.
        AppStart.waitFor("the counts", () -> PartsScreens.text(screen, R.id.group_seven_center_num).equals("1"));
        assertEquals("2", PartsScreens.text(screen, R.id.group_sevent_left_num));

        // By supplier: East's quote, and the two still quoting.
        AppStart.pause();
        // text_gong switches the page to its by-supplier view, where pei_contents lists East as
        // the supplier with a quote.
        Person.tap(screen.findViewById(R.id.text_gong));
        RecyclerView bySupplier = screen.findViewById(R.id.pei_contents);
        AppStart.waitFor("East's quote", () -> PartsScreens.row(bySupplier, "East Parts") != null);
        // text_ing carries the count of suppliers still quoting in its label; tapping it opens
        // their list.
        assertEquals("尚有2人在报价", PartsScreens.text(screen, R.id.text_ing));
        TakePriceIngFragment quoting = PartsScreens.tapTo(activity, screen.findViewById(R.id.text_ing),
                TakePriceIngFragment.class);
        RecyclerView suppliers = quoting.getView().findViewById(R.id.contents);
        AppStart.waitFor("the suppliers quoting", () -> PartsScreens.row(suppliers, "West Parts") != null
                && PartsScreens.row(suppliers, "North Parts") != null);
        assertEquals("0755-2222", PartsScreens.text(PartsScreens.row(suppliers, "West Parts"), R.id.item_take_number));
        assertEquals("Liu", PartsScreens.text(PartsScreens.row(suppliers, "West Parts"), R.id.item_take_name));
        // East has quoted, so it must not be among those still quoting.
        assertNull(PartsScreens.row(suppliers, "East Parts"));
        // The test ends by passing West's phone image view to Person.reach; no assertion follows,
        // so it passes when that call returns normally.
        Person.reach(PartsScreens.row(suppliers, "West Parts").findViewById(R.id.item_take_iamge_number));
    }
}
