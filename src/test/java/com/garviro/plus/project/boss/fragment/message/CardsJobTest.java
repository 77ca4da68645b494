/*
 * Checks that each card kind in a chat opens the matching screen, filled from backend records.
 * setUp saves a login, seeds customer cust1 with one received text and launches to home. The test
 * seeds one record per card kind, all under the store and plate, then opens the chat. For each
 * card, open pushes a MsgDataBean into the chat with MessageScreens.sent, taps the newest row,
 * waits for the expected fragment and a text taken from the seeded record, and goes back so the
 * next card starts from the chat. card fills the fields common to every card; only the type code
 * and id differ.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;
import com.garviro.plus.project.boss.fragment.message.plugninfo.BYOrderInfoFragment;
import com.garviro.plus.project.boss.fragment.message.plugninfo.WZCarInfoFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.usedcar.CYPAssessDetailFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "opening a card": a card in a chat opens the screen of what it names, from what the
 * backend stored: the insurance quote, the valuation, the work order, the maintenance advice and
 * the violation query.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardsJobTest {

    /**
     * Every record add writes and every card carries this plate, so screens that look records up
     * by plate find them.
     */
    private static final String PLATE = "京A12345";

    private BackendServer backend;
    private MainActivity activity;
    /**
     * This is taken from the first store row after saveLogin, and add stamps it on each record so
     * the records belong to the logged-in store.
     */
    private Object storeId;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        storeId = backend.table("store").get(0).get("store_id");
        MessageScreens.addCustomer(backend, "cust1", "Chen Liu", PLATE);
        // A text received before launch gives the chat one message, which open counts as the extra
        // row beside the cards.
        MessageScreens.receive("cust1", "你好");
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        MessageScreens.forget(activity);
    }

    @Test
    public void eachCardOpensWhatItNames() throws Exception {
        // The order's code is both the work order card's id and the text that screen must show.
        Map<String, Object> order = MessageScreens.addOrder(backend, PLATE, "350.00", "2026-11-30 09:00:00");
        // Fields alternate name and value. The valuation screen is expected to show 72,000.00,
        // which matches APrice 7.20 times 10,000.
        add("used_car_assess", "assess_id", "as1", "car_brand", "大众", "car_type", "朗逸", "car_spec", "2019款",
                "plate_time", "2019-05-01", "km", "3", "area", "朝阳区", "assess_time", "2026-12-01 10:00:00",
                "price", Map.of("APrice", "7.20", "BPrice", "6.62", "CPrice", "6.12"), "status", "1");
        add("chat_maintain", "record_id", "m1", "maintain_date", "2026-12-20", "maintain_mile", "30000",
                "list", List.of(Map.of("name", "更换机油", "bool", true)));
        add("insurance_quote", "ins_id", "q1", "status", "2", "insurance_code", "ins1", "plate_color", "蓝",
                "quote_source", List.of(Map.of("source_id", "1", "source_name", "平安保险", "source_img", "",
                        "source_title", "平安车险", "quote_status", "1", "quote_msg", "", "price", "2980.00")));
        Map<String, Object> violation = add("traffic_violation", "wz_time", "2026-10-08 08:30:00",
                "wz_location", "北京市朝阳区建国路", "wz_reason", "违反禁令标志指示", "wz_degree", "3", "wz_fine", "200");
        // add always stamps store_id; removing it from the returned map leaves this violation
        // record keyed by plate alone.
        violation.remove("store_id");
        MessageScreens.openChat(activity, "Chen Liu");

        // The pairs tried here are type 3 to the work order, 2 to the valuation, 5 to the
        // maintenance advice, 1 to the insurance quote and 6 to the violation query. The insurance
        // card has an empty id, so its screen must find the quote through the card's other fields.
        open(card("3", (String) order.get("ordercode")), NewWorkOrderDetailFragment.class, (String) order.get("ordercode"));
        open(card("2", "as1"), CYPAssessDetailFragment.class, "72,000.00");
        open(card("5", "m1"), BYOrderInfoFragment.class, "1、更换机油");
        open(card("1", ""), AccurateTakePriceFragment.class, "平安保险");
        MsgDataBean query = card("6", "1");
        // The violation query card also carries an engine number.
        query.setEngine_number("123456");
        open(query, WZCarInfoFragment.class, "违反禁令标志指示");
    }

    /** Stores a record of the store for the plate, with these fields. */
    private Map<String, Object> add(String table, Object... fields) {
        // Names and values alternate, so add("chat_maintain", "record_id", "m1") yields store_id,
        // car_number and record_id=m1. A later pair with the same name replaces the default, and
        // an odd-length array throws on fields[i + 1]. The map passed to the table is the one
        // returned to the caller.
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("store_id", storeId);
        r.put("car_number", PLATE);
        for (int i = 0; i < fields.length; i += 2) r.put((String) fields[i], fields[i + 1]);
        backend.table(table).add(r);
        return r;
    }

    /**
     * The id goes into both c_id and order_code, whichever field the target screen reads.
     * user_store_id ties the card to cust1's chat.
     */
    private static MsgDataBean card(String type, String id) {
        MsgDataBean card = new MsgDataBean();
        card.setType(type);
        card.setC_id(id);
        card.setOrder_code(id);
        card.setCar_number(PLATE);
        card.setCar_type("大众朗逸");
        card.setUser_store_id("cust1");
        card.setPlate_color("blue");
        return card;
    }

    /** Sends the card into the chat, taps it (the latest message): the screen it opens shows the text. */
    private void open(MsgDataBean card, Class<? extends Fragment> screen, String text) {
        // After the previous onBackPressed, the chat must be on top again before the next card is
        // sent.
        AppStart.waitFor("the chat", () -> AppStart.shown(activity) instanceof MessageInfoFragment);
        MessageScreens.sent(backend, "cust1", card);
        ListView messages = MessageScreens.messages(activity);
        // count is taken after sent. The wait wants count + 1 rows (the cards recorded for cust1
        // plus setUp's text) and the last row visible, so the last child is the new card. For the
        // first card, cards holds 1 and the list must reach 2 rows.
        int count = MessageScreens.cards("cust1").size();
        AppStart.waitFor("the card in the chat", () -> messages.getLastVisiblePosition() == messages.getCount() - 1
                && messages.getCount() == count + 1);
        Person.tap(messages.getChildAt(messages.getChildCount() - 1));
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
        View page = AppStart.shown(activity).getView();
        // Screens fill in after loading from the backend, so the text is awaited.
        AppStart.waitFor(text, () -> Person.texts(page).contains(text));
        AppStart.pause();
        activity.onBackPressed();
    }
}
