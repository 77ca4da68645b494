package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.PartsRoutes;

/**
 * The jobs "track inquiries" and "compare quotes into purchase orders", through the real screens:
 * from the parts workshop, my inquiries, where an inquiry two suppliers answered shows their
 * quotes; the cheaper one is chosen, the buyer picked and the order placed; the workshop then
 * counts it to pay and my orders list it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuoteToPurchaseJobTest {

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
    public void theCheaperQuoteBecomesAPurchaseOrder() {
        Object store = backend.table("store").get(0).get("store_id");
        Map<String, Object> east = PartsRoutes.addSupplier(backend, store, "East Parts", "0755-1111", "Chen");
        Map<String, Object> west = PartsRoutes.addSupplier(backend, store, "West Parts", "0755-2222", "Liu");
        sentInquiry(store, "XJ1001");
        PartsRoutes.quote(backend, "XJ1001", east, "Bosch", "280.00");
        PartsRoutes.quote(backend, "XJ1001", west, "TRW", "260.00");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyTakePriceFragment inquiries = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.take_price_ing), MyTakePriceFragment.class);
        RecyclerView list = inquiries.getView().findViewById(R.id.my_contentes);
        AppStart.waitFor("the inquiry", () -> PartsScreens.row(list, "帕萨特") != null);
        View row = PartsScreens.row(list, "帕萨特");
        assertEquals("2", ((TextView) row.findViewById(R.id.pu_go_time)).getText().toString());

        // The quotes, by part: West's is chosen.
        QuotePriceFragment quotes = PartsScreens.tapTo(activity, row.findViewById(R.id.select_foctory),
                QuotePriceFragment.class);
        RecyclerView parts = quotes.getView().findViewById(R.id.pei_contents);
        AppStart.waitFor("the part's quotes", () -> PartsScreens.row(parts, "前刹车片") != null
                && PartsScreens.row(inner(parts), "West Parts") != null);
        View westQuote = PartsScreens.row(inner(parts), "West Parts");
        assertEquals("￥260.00", ((TextView) westQuote.findViewById(R.id.quo_item_num)).getText().toString());
        AppStart.pause();
        CheckBox choose = westQuote.findViewById(R.id.quo_item_image);
        Person.tap(choose);
        assertEquals("采购（1)", ((TextView) quotes.getView().findViewById(R.id.go_caigou)).getText().toString());

        // The order: its buyer picked, then placed.
        SureTakeBuyFragment order = PartsScreens.tapTo(activity, quotes.getView().findViewById(R.id.go_caigou),
                SureTakeBuyFragment.class);
        TakeBuyPeopleFragment buyers = PartsScreens.tapTo(activity, order.getView().findViewById(R.id.re_name),
                TakeBuyPeopleFragment.class);
        RecyclerView staff = buyers.getView().findViewById(R.id.contents);
        AppStart.waitFor("the staff", () -> PartsScreens.row(staff, "Zhang San") != null);
        AppStart.pause();
        Person.tap(PartsScreens.row(staff, "Zhang San"));
        AppStart.waitFor("the order", () -> AppStart.shown(activity) == order);
        assertEquals("Zhang San", ((TextView) order.getView().findViewById(R.id.name_people)).getText().toString());
        AppStart.pause();
        Person.tap(order.getView().findViewById(R.id.sure_sure));
        AppStart.waitFor("the order placed", () -> backend.table("parts_purchase").size() == 1);
        AppStart.waitFor("the confirmation", () -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.text_one) != null);
        PopupWindow placed = latestPopup();
        assertEquals("根据供应商生成1条采购单信息",
                ((TextView) placed.getContentView().findViewById(R.id.text_one)).getText().toString());

        Map<String, Object> saved = backend.table("parts_purchase").get(0);
        assertEquals("West Parts", saved.get("sname"));
        assertEquals("1", saved.get("status"));
        assertEquals("XJ1001", saved.get("inquiry_code"));

        // Back in the workshop: one order to pay, listed in my orders.
        AppStart.pause();
        Person.tap(placed.getContentView().findViewById(R.id.dia_back));
        AppStart.waitFor("the quotes", () -> AppStart.shown(activity) == quotes);
        AppStart.pause();
        Person.tap(quotes.getView().findViewById(R.id.back));
        AppStart.waitFor("my inquiries", () -> AppStart.shown(activity) == inquiries);
        AppStart.pause();
        Person.tap(inquiries.getView().findViewById(R.id.back));
        AppStart.waitFor("the workshop", () -> AppStart.shown(activity) == overview);
        AppStart.waitFor("the order to pay counted", () ->
                ((TextView) overview.getView().findViewById(R.id.take_pay)).getText().toString().equals("1"));
        MyOrderFragment orders = PartsScreens.tapTo(activity, overview.getView().findViewById(R.id.re_pay),
                MyOrderFragment.class);
        AppStart.waitFor("the order listed", () -> PartsScreens.has(orders.getView(), "West Parts"));
    }

    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The quotes list inside the parts list's first row. */
    private static RecyclerView inner(RecyclerView parts) {
        View row = PartsScreens.row(parts, "前刹车片");
        return row == null ? null : row.findViewById(R.id.contents);
    }

    /** An inquiry for one part, as the inquiry screens send it. */
    private void sentInquiry(Object store, String code) {
        Map<String, Object> part = new LinkedHashMap<>();
        part.put("id", code + "-1");
        part.put("name", "前刹车片");
        part.put("oe", "3QD698151");
        part.put("num", "1");
        part.put("quality", "1");
        part.put("remark", "左右两侧");
        part.put("image", "");
        List<Map<String, Object>> parts = new ArrayList<>();
        parts.add(part);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("store_id", store);
        r.put("inquiry_code", code);
        r.put("vin", "LSVAU2180N2183294");
        r.put("car_brand", "大众");
        r.put("car_type", "帕萨特");
        r.put("cars_spec", "2020款 330TSI 豪华版");
        r.put("brand_img", "");
        r.put("car_number", "");
        r.put("parts", parts);
        r.put("receive_man", "Zhang San");
        r.put("receive_tel", "13800000000");
        r.put("receive_area", "广东省深圳市南山区");
        r.put("invoice_type", "2");
        r.put("inquiry_dead_time", "2026-12-31 18:00");
        r.put("hope_receive_time", "2026-12-31 18:00");
        r.put("remark", "急用");
        r.put("create_time", "2026-12-15 10:00:00");
        r.put("quotes", new ArrayList<>());
        backend.table("parts_inquiry").add(r);
    }
}
