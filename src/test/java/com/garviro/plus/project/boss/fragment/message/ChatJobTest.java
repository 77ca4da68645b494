/*
 * Exercises one customer's chat against a local BackendServer with a saved login. setUp seeds
 * customer cust1 with a car and an order, receives a text and a card-style content for them, and
 * launches to home. The tests open the chat by customer name through MessageScreens and check its
 * header against the seeded rows. One sends a text and reads it back from LocalMessageStore, then
 * checks read and unread states in the conversation list. One sends a card to a customer marked as
 * not following and uses its SMS and share buttons. One picks a second car of the customer.
 * tearDown stops the backend and forgets the screens.
 */
package com.garviro.plus.project.boss.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.GarviroMessageContentSimple;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;
import com.garviro.plus.project.boss.fragment.message.plugninfo.ShareOrderFragment;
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
import io.rong.message.TextMessage;

/**
 * The job "a chat": from the conversation list, the customer's chat shows who they are (their
 * name, mobile, last visit and spending, from what the backend stored) and their messages; a text
 * typed in it goes to the customer through the IM, and a reply shown in it is read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatJobTest {

    private BackendServer backend;
    private MainActivity activity;
    /**
     * These rows are kept so a test can change the customer before opening the chat and put the
     * order's code on a card.
     */
    private Map<String, Object> customer;
    private Map<String, Object> order;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        customer = MessageScreens.addCustomer(backend, "cust1", "Chen Liu", "京A12345");
        order = MessageScreens.addOrder(backend, "京A12345", "350.00", "2026-11-30 09:00:00");
        MessageScreens.receive("cust1", "我的车什么时候修好？");
        // This card-style content has type "3", and its text line must appear among the chat's
        // messages.
        MessageScreens.receive("cust1", GarviroMessageContentSimple.setData("客户已查看维修单", "cust1", "", "3", "", "", ""));
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        MessageScreens.forget(activity);
    }

    @Test
    public void aTextTypedInTheChatGoesToTheCustomer() throws Exception {
        View chat = MessageScreens.openChat(activity, "Chen Liu");
        // Writes a picture of the window to target/chat.png; no assertion reads it.
        AppStart.save(chat.getRootView(), new java.io.File("target/chat.png"));
        List<String> texts = Person.texts(chat);
        // The header joins the customer's name and plate. The last visit and the ¥350.00 spending
        // come from the order seeded in setUp.
        assertTrue(texts.toString(), texts.contains("Chen Liu 京A12345"));
        assertTrue(texts.toString(), texts.contains("13611112222"));
        assertTrue(texts.toString(), texts.contains("上次到店：2026-11-30 09:00:00"));
        assertTrue(texts.toString(), texts.contains("¥350.00"));
        assertTrue(texts.toString(), texts.contains("我的车什么时候修好？"));
        assertTrue(texts.toString(), texts.contains("客户已查看维修单"));

        MessageScreens.send(activity, "明天上午可以取车");
        // The last message in the private conversation with cust1 must be the typed text, sent
        // outward by the logged-in staff member.
        List<Message> sent = LocalMessageStore.messages(Conversation.ConversationType.PRIVATE, "cust1");
        Message last = sent.get(sent.size() - 1);
        assertEquals("明天上午可以取车", ((TextMessage) last.getContent()).getContent());
        assertEquals(Message.MessageDirection.SEND, last.getMessageDirection());
        assertEquals(backend.table("staff").get(0).get("staff_id"), last.getSenderUserId());
        AppStart.waitFor("the text in the chat", () -> Person.texts(chat).contains("明天上午可以取车"));

        // A reply shown in the open chat is read; another customer's message is not.
        MessageScreens.receive("cust2", "在吗？");
        // cust2's message arrives while cust1's chat is open, so only cust1's reply counts as seen
        // there.
        MessageScreens.receive("cust1", "好的，谢谢");
        AppStart.waitFor("the reply in the chat", () -> Person.texts(chat).contains("好的，谢谢"));
        Person.tap(chat.findViewById(R.id.imageBack));
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        ListView list = MessageScreens.conversations(activity);
        // cust2 has no seeded customer, so its row is found by its message text rather than by a
        // name.
        AppStart.waitFor("both conversations", () -> MessageScreens.row(list, "Chen Liu") != null
                && MessageScreens.row(list, "在吗？") != null);
        List<String> read = Person.texts(MessageScreens.row(list, "Chen Liu"));
        // A "1" among a row's texts is taken as an unread count: cust1's row must lack it, and
        // cust2's row must have it.
        assertTrue(read.toString(), read.contains("好的，谢谢") && !read.contains("1"));
        assertTrue(Person.texts(MessageScreens.row(list, "在吗？")).contains("1"));
    }

    @Test
    public void aCardGoesBySmsOrIsSharedToACustomerNotFollowing() throws Exception {
        // Marking the stored customer as not following must make the card show the not-following
        // note with SMS and share choices.
        customer.put("is_follow", "2");
        MsgDataBean sent = new MsgDataBean();
        sent.setType("3");
        sent.setC_id((String) order.get("ordercode"));
        sent.setOrder_code((String) order.get("ordercode"));
        sent.setCar_number("京A12345");
        sent.setCar_type("大众朗逸");
        sent.setStatus("0");
        sent.setPlate_color("blue");
        // A work order card with status 0, sent before the chat opens, so it is already there when
        // the chat loads.
        MessageScreens.sent(backend, "cust1", sent);
        View chat = MessageScreens.openChat(activity, "Chen Liu");
        AppStart.waitFor("the card", () -> Person.find(chat, "短信") != null);
        assertTrue(Person.texts(chat).contains("未关注公众号"));

        Person.tap(Person.find(chat, "短信"));
        // Tapping SMS must store exactly one chat_sms row with the customer's mobile, the card's
        // type and its plate.
        AppStart.waitFor("the SMS sent", () -> backend.table("chat_sms").size() == 1);
        Map<String, Object> sms = backend.table("chat_sms").get(0);
        assertEquals("13611112222", sms.get("mobile"));
        assertEquals("3", sms.get("type"));
        assertEquals("京A12345", sms.get("car_number"));

        AppStart.pause();
        Person.tap(Person.find(chat, "分享"));
        AppStart.waitFor("the share", () -> AppStart.shown(activity) instanceof ShareOrderFragment);
        View share = AppStart.shown(activity).getView();
        ImageView code = share.findViewById(R.id.ivFinishCode);
        // The share screen is ready once its QR image has been drawn as a bitmap.
        AppStart.waitFor("the card's QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/share.png"));
        // Only the tap is exercised here; nothing after it is asserted.
        Person.tap(Person.find(share, "分享到微信"));
    }

    @Test
    public void anotherCarOfTheCustomerIsChosen() throws Exception {
        // The first car row is copied, so the second car keeps the owner's fields and differs in
        // id, plate, brand and type.
        Map<String, Object> car = new java.util.LinkedHashMap<>(backend.table("car").get(0));
        car.put("car_id", "car2");
        car.put("car_number", "京B67890");
        car.put("car_brand", "丰田");
        car.put("car_type", "卡罗拉");
        backend.table("car").add(car);
        View chat = MessageScreens.openChat(activity, "Chen Liu");
        assertTrue(Person.texts(chat).contains("Chen Liu 京A12345"));
        Person.tap(chat.findViewById(R.id.tvCarList));
        AppStart.waitFor("the cars", () -> AppStart.shown(activity) instanceof CarListFragment);
        android.support.v7.widget.RecyclerView cars = AppStart.shown(activity).getView().findViewById(R.id.recyclerView);
        AppStart.waitFor("the second car", () -> Person.row(cars, "京B67890") != null);
        AppStart.pause();
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/cars.png"));
        Person.tap(Person.row(cars, "京B67890"));
        // The chat view fetched before the car list is reused, so its header must update in place
        // to the chosen car's plate.
        AppStart.waitFor("the chat of that car", () -> AppStart.shown(activity) instanceof MessageInfoFragment
                && Person.texts(chat).contains("Chen Liu 京B67890"));
    }
}
