/*
 * Drives each plugin of one customer's chat against a local backend. setUp saves a login and
 * stores the customer "cust1" with the car PLATE. It also stores an order for that plate with a
 * repair mileage and one incoming text, so the conversation appears. It then launches the app and
 * waits for home. Each test opens the chat through MessageScreens.openChat, taps a plugin by its
 * title and follows its screens. It then checks the card through MessageScreens.cards, which
 * parses the data of every GarviroMessageContent stored for "cust1". The card types checked are
 * "3" for the order, "5" for maintenance, "6" for violations and "2" for the valuation. The
 * insurance test checks only which screen opens.
 */
package com.garviro.plus.project.boss.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.GarviroMessageContent;
import com.garviro.plus.project.boss.fragment.message.plugninfo.BYRecommendInfoFragment;
import com.garviro.plus.project.boss.fragment.message.plugninfo.BYRecommendInfoUpdateFragment;
import com.garviro.plus.project.boss.fragment.message.plugninfo.WZCarFindFragment;
import com.garviro.plus.project.boss.fragment.message.plugninfo.WZCarInfoFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.InsuranceHomeFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.usedcar.CYPAssessDetailFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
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
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The job "the chat's plugins": each plugin of a customer's chat opens what the backend stored for
 * the customer's car, and sends its card into the chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PluginsJobTest {

    /**
     * The one plate shared by the customer's car, the order, the violation, the valuation and the
     * quote, so that each plugin finds its data by this car.
     */
    private static final String PLATE = "京A12345";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        MessageScreens.addCustomer(backend, "cust1", "Chen Liu", PLATE);
        MessageScreens.addOrder(backend, PLATE, "350.00", "2026-11-30 09:00:00").put("repair_mileage", "28000");
        MessageScreens.receive("cust1", "我的车什么时候修好？");
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        MessageScreens.forget(activity);
    }

    @Test
    public void theWorkOrderPluginSendsTheCarsOrderAsACard() throws Exception {
        // openChat returns only after the chat header shows the customer's name, so the plugins
        // run with the customer's details loaded.
        View chat = MessageScreens.openChat(activity, "Chen Liu");
        MessageScreens.plugin(activity, "工单发送");
        AppStart.waitFor("the car's orders", () -> AppStart.shown(activity) instanceof UserOrderFragment);
        RecyclerView orders = AppStart.shown(activity).getView().findViewById(R.id.recyclerView);
        // UserOrderFragment lists the car's orders, and the order's row is found by the plate
        // shown in it.
        AppStart.waitFor("the order listed", () -> Person.row(orders, PLATE) != null);
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/user-orders.png"));
        Person.tap(Person.row(orders, PLATE));
        AppStart.waitFor("the order", () -> AppStart.shown(activity) instanceof NewWorkOrderDetailFragment);
        View order = AppStart.shown(activity).getView();
        // The detail draws its 发送 button only after loading, so the button is searched for by its
        // text until it appears.
        AppStart.waitFor("its send button", () -> Person.find(order, "发送") != null);
        AppStart.pause();
        Person.tap(Person.find(order, "发送"));

        // cards reads the IM's local store, so this waits for the card message to be stored, not
        // for anything drawn on screen.
        AppStart.waitFor("the card sent", () -> MessageScreens.cards("cust1").size() == 1);
        MsgDataBean card = MessageScreens.cards("cust1").get(0);
        // Type "3" marks a work-order card, and its car_number must be the order's plate.
        assertEquals("3", card.getType());
        assertEquals(PLATE, card.getCar_number());
        // The loop keeps the last card message of the conversation, and there is exactly one at
        // this point.
        GarviroMessageContent sent = null;
        for (Message m : LocalMessageStore.messages(Conversation.ConversationType.PRIVATE, "cust1")) {
            if (m.getContent() instanceof GarviroMessageContent) sent = (GarviroMessageContent) m.getContent();
        }
        // from_user holds a JSON object; Gson reads it into a Map, so uid must be a JSON string to
        // equal String.valueOf of the staff id.
        Map<?, ?> from = new com.google.gson.Gson().fromJson(sent.getFrom_user(), Map.class);
        // The last message of the conversation is the customer's, yet the card is the store's.
        assertEquals(String.valueOf(backend.table("staff").get(0).get("staff_id")), from.get("uid"));
        // The sender's name is the logged-in staff's name, not the customer's.
        assertEquals("Zhang San", from.get("name"));
        AppStart.waitFor("the chat", () -> AppStart.shown(activity) instanceof MessageInfoFragment);
        // A card is drawn with its kind in brackets, and the work-order card also shows the
        // order's status 待结算.
        AppStart.waitFor("the card in the chat", () -> Person.texts(chat).contains("【维修单】"));
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/chat-card.png"));
        List<String> texts = Person.texts(chat);
        assertTrue(texts.toString(), texts.contains("待结算"));
    }

    @Test
    public void theMaintenancePluginAdvisesTheItemsDueAndSendsThem() throws Exception {
        View chat = MessageScreens.openChat(activity, "Chen Liu");
        MessageScreens.plugin(activity, "保养推荐");
        AppStart.waitFor("the advice", () -> AppStart.shown(activity) instanceof BYRecommendInfoFragment);
        View advice = AppStart.shown(activity).getView();
        RecyclerView items = advice.findViewById(R.id.rcMaintain);
        // The advice lists three items due at 30000 km; "3、更换空气滤清器" is the third and last one.
        AppStart.waitFor("the items due at 30000 km", () -> Person.row(items, "3、更换空气滤清器") != null);
        assertTrue(Person.texts(advice).contains("30000公里"));
        assertEquals(3, items.getAdapter().getItemCount());
        AppStart.pause();
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/advice.png"));

        // tvPop opens the editor, whose list has the same rcMaintain id but belongs to a different
        // view.
        Person.tap(advice.findViewById(R.id.tvPop));
        AppStart.waitFor("the update", () -> AppStart.shown(activity) instanceof BYRecommendInfoUpdateFragment);
        View update = AppStart.shown(activity).getView();
        RecyclerView choices = update.findViewById(R.id.rcMaintain);
        AppStart.waitFor("the items", () -> Person.row(choices, "3、更换空气滤清器") != null);
        // Tapping the third item takes it out of the choice, so three items become two.
        Person.tap(Person.row(choices, "3、更换空气滤清器"));
        Person.type(update.findViewById(R.id.edtUpdateCount), "31000");
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/maintain-update.png"));
        // Confirming saves a chat_maintain record with the typed mileage 31000 and the two
        // remaining items, and then returns to the advice.
        Person.tap(update.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the advice again", () -> AppStart.shown(activity) instanceof BYRecommendInfoFragment);
        Map<String, Object> record = backend.table("chat_maintain").get(0);
        assertEquals("31000", record.get("maintain_mile"));
        assertEquals(2, ((List<?>) record.get("list")).size());
        // The advice's list, captured before the edit, must update in place from three items to
        // two.
        AppStart.waitFor("two items", () -> items.getAdapter().getItemCount() == 2);

        AppStart.pause();
        Person.tap(advice.findViewById(R.id.tvFinish));
        AppStart.waitFor("the card sent", () -> MessageScreens.cards("cust1").size() == 1);
        MsgDataBean card = MessageScreens.cards("cust1").get(0);
        assertEquals("5", card.getType());
        // The card's c_id is the saved record's record_id, which links the card to the edited
        // advice.
        assertEquals(record.get("record_id"), card.getC_id());
        AppStart.waitFor("the card in the chat", () -> Person.texts(chat).contains("【保养项目】"));
    }

    @Test
    public void theViolationPluginFindsTheCarsViolationsAndSendsThem() throws Exception {
        // One violation row for the plate, with a 200 fine that the result must show as 罚款￥200.
        Map<String, Object> violation = new java.util.LinkedHashMap<>();
        violation.put("car_number", PLATE);
        violation.put("wz_time", "2026-10-08 08:30:00");
        violation.put("wz_location", "北京市朝阳区建国路");
        violation.put("wz_reason", "违反禁令标志指示");
        violation.put("wz_degree", "3");
        violation.put("wz_fine", "200");
        backend.table("traffic_violation").add(violation);
        View chat = MessageScreens.openChat(activity, "Chen Liu");
        MessageScreens.plugin(activity, "查违章");
        AppStart.waitFor("the query", () -> AppStart.shown(activity) instanceof WZCarFindFragment);
        View query = AppStart.shown(activity).getView();
        // rlLabel holds the engine-number field, and for a 京 plate it must be shown before the
        // query can run.
        AppStart.waitFor("the engine number asked for 京", () -> query.findViewById(R.id.rlLabel).isShown());
        AppStart.pause();
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/query.png"));
        // The query is filled in with the chat customer's plate.
        assertEquals(PLATE, ((android.widget.TextView) query.findViewById(R.id.edtCarNumber)).getText().toString());
        // 999999 is refused here; 123456 is accepted later in this test.
        Person.type(query.findViewById(R.id.edtCarLabel), "999999");
        AppStart.pause();
        Person.tap(query.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the result", () -> AppStart.shown(activity) instanceof WZCarInfoFragment);
        View result = AppStart.shown(activity).getView();
        // The refusal comes as a toast while the result screen still opens, and that screen then
        // has nothing to send.
        AppStart.waitFor("the refusal", () -> "发动机号与车辆不符".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        AppStart.pause();
        // A crash on the main thread goes to its uncaught-exception handler (on a phone: the app
        // dies); here it is kept to be seen.
        List<Throwable> crashes = new java.util.ArrayList<>();
        Thread main = Thread.currentThread();
        // The current handler is kept so that the finally block can put it back whether or not the
        // tap throws.
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // 发送 after the refusal has nothing to send.
            Person.tap(result.findViewById(R.id.tvFinish));
            AppStart.pause();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        // Comparing the list's text shows any caught exception in the failure message.
        assertEquals("[]", crashes.toString());
        // After the refusal, no card may be stored.
        assertEquals(0, MessageScreens.cards("cust1").size());
        Person.tap(result.findViewById(R.id.imageBack));
        // The query closed when it showed its result, so back leads to the chat.
        AppStart.waitFor("the chat", () -> AppStart.shown(activity) instanceof MessageInfoFragment);
        AppStart.pause();
        // The plugin opens a new query, which has to ask for the engine number again.
        MessageScreens.plugin(activity, "查违章");
        AppStart.waitFor("the query again", () -> AppStart.shown(activity) instanceof WZCarFindFragment);
        AppStart.waitFor("the engine number asked for again", () -> AppStart.shown(activity).getView().findViewById(R.id.rlLabel).isShown());
        View again = AppStart.shown(activity).getView();
        Person.type(again.findViewById(R.id.edtCarLabel), "123456");
        AppStart.pause();
        Person.tap(again.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the result", () -> AppStart.shown(activity) instanceof WZCarInfoFragment);
        View found = AppStart.shown(activity).getView();
        AppStart.waitFor("the violation", () -> Person.texts(found).contains("违反禁令标志指示"));
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/violations.png"));
        // The fine is shown with the currency sign: wz_fine "200" gives 罚款￥200.
        assertTrue(Person.texts(found).contains("罚款￥200"));

        AppStart.pause();
        Person.tap(found.findViewById(R.id.tvFinish));
        AppStart.waitFor("the card sent", () -> MessageScreens.cards("cust1").size() == 1);
        MsgDataBean card = MessageScreens.cards("cust1").get(0);
        assertEquals("6", card.getType());
        // A result with at least one violation gives the card the desc 有违章.
        assertEquals("有违章", card.getDesc());
        AppStart.waitFor("the card in the chat", () -> Person.texts(chat).contains("【违章信息】"));
    }

    @Test
    public void theValuationPluginSendsTheCarsValuation() throws Exception {
        Map<String, Object> assess = new java.util.LinkedHashMap<>();
        assess.put("store_id", backend.table("store").get(0).get("store_id"));
        assess.put("assess_id", "as1");
        assess.put("second_id", "as1");
        assess.put("car_number", PLATE);
        assess.put("car_brand", "大众");
        assess.put("car_type", "朗逸");
        assess.put("car_spec", "2019款 1.5L");
        assess.put("brand_img", "");
        assess.put("plate_time", "2019-05-01");
        assess.put("km", "3");
        assess.put("area", "朝阳区");
        assess.put("assess_time", "2026-12-01 10:00:00");
        // The prices are in units of ten thousand: the screen's 72,000.00 is APrice 7.20 × 10000,
        // while BPrice and CPrice would give 66,200 and 61,200.
        assess.put("price", Map.of("APrice", "7.20", "BPrice", "6.62", "CPrice", "6.12"));
        assess.put("status", "1");
        backend.table("used_car_assess").add(assess);
        View chat = MessageScreens.openChat(activity, "Chen Liu");
        MessageScreens.plugin(activity, "车辆估价");
        AppStart.waitFor("the valuation", () -> AppStart.shown(activity) instanceof CYPAssessDetailFragment);
        View valuation = AppStart.shown(activity).getView();
        AppStart.waitFor("its price", () -> Person.texts(valuation).contains("72,000.00"));

        AppStart.pause();
        Person.tap(Person.find(valuation, "发送"));
        AppStart.waitFor("the card sent", () -> MessageScreens.cards("cust1").size() == 1);
        MsgDataBean card = MessageScreens.cards("cust1").get(0);
        assertEquals("2", card.getType());
        // The card's order_code carries the valuation's id "as1".
        assertEquals("as1", card.getOrder_code());
        AppStart.waitFor("the card in the chat", () -> Person.texts(chat).contains("【车辆估值】"));
        // The chat card shows the same 7.20 × 10000 price, with no thousands separator.
        assertTrue(Person.texts(chat).contains("¥72000.00"));
    }

    @Test
    public void theInsurancePluginOpensTheCarsQuoteOrANewOne() throws Exception {
        MessageScreens.openChat(activity, "Chen Liu");
        MessageScreens.plugin(activity, "保险报价");
        // With no quote stored for the plate, the plugin opens InsuranceHomeFragment to start a
        // new one.
        AppStart.waitFor("a new quote", () -> AppStart.shown(activity) instanceof InsuranceHomeFragment);
        AppStart.pause();
        activity.onBackPressed();
        AppStart.waitFor("the chat", () -> AppStart.shown(activity) instanceof MessageInfoFragment);

        Map<String, Object> source = new java.util.LinkedHashMap<>();
        source.put("source_id", "1");
        source.put("source_name", "平安保险");
        source.put("source_img", "");
        source.put("source_title", "平安车险");
        source.put("quote_status", "1");
        source.put("quote_msg", "");
        source.put("price", "2980.00");
        // A quote with status "2" and one insurer source is added after the first visit, so the
        // same plugin must now look it up again.
        Map<String, Object> quote = new java.util.LinkedHashMap<>();
        quote.put("ins_id", "q1");
        quote.put("store_id", backend.table("store").get(0).get("store_id"));
        quote.put("car_number", PLATE);
        quote.put("plate_color", "蓝");
        quote.put("status", "2");
        quote.put("insurance_code", "ins1");
        quote.put("quote_source", List.of(source));
        backend.table("insurance_quote").add(quote);
        AppStart.pause();
        MessageScreens.plugin(activity, "保险报价");
        // With a quote stored for the plate, the plugin opens AccurateTakePriceFragment, which
        // must list the insurer's name.
        AppStart.waitFor("the car's quote", () -> AppStart.shown(activity) instanceof AccurateTakePriceFragment);
        View quoted = AppStart.shown(activity).getView();
        AppStart.waitFor("its insurer", () -> Person.texts(quoted).contains("平安保险"));
    }
}
