package com.garviro.plus.project.boss.fragment.message;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import com.garviro.plus.project.boss.fragment.message.icarzoocontent.GarviroMessageContent;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/** What the message job tests share. */
final class MessageScreens {

    private MessageScreens() {
    }

    /** Forgets the screens of a test (EventBus). */
    static void forget(MainActivity activity) {
        OrderScreens.forget(activity);
    }

    /** Stores a customer of the logged-in store, with one car; their IM id is their code. */
    static Map<String, Object> addCustomer(BackendServer backend, String code, String name, String plate) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("store_id", backend.table("staff").get(0).get("store_id"));
        c.put("user_store_code", code);
        c.put("store_alias", name);
        c.put("mobile", "13611112222");
        c.put("sex", "1");
        c.put("consume_type", "1");
        c.put("consume_status", "1");
        c.put("avatar", "");
        c.put("is_follow", "1");
        c.put("labels", new java.util.ArrayList<String>());
        backend.table("customer").add(c);
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("store_id", c.get("store_id"));
        car.put("car_id", "car" + code);
        car.put("user_store_code", code);
        car.put("car_number", plate);
        car.put("plate_color", "blue");
        car.put("car_brand", "大众");
        car.put("car_type", "朗逸");
        car.put("cars_spec", "2019款 1.5L");
        car.put("brand_images", "");
        car.put("vin", "LSVNV4182E2100001");
        car.put("engine_number", "E123456");
        backend.table("car").add(car);
        return c;
    }

    /** Stores an order of the logged-in store for this plate. */
    static Map<String, Object> addOrder(BackendServer backend, String plate, String amount, String time) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("store_id", backend.table("staff").get(0).get("store_id"));
        order.put("ordercode", "WX" + time.replaceAll("\\D", ""));
        order.put("type", "7");
        order.put("status", "0");
        order.put("amount", amount);
        order.put("create_time", time);
        order.put("car_number", plate);
        order.put("plate_color", "blue");
        order.put("car_brand", "大众");
        order.put("car_type", "朗逸");
        order.put("brand_img", "");
        order.put("store_alias", "Chen Liu");
        order.put("mobile", "13611112222");
        backend.table("order").add(order);
        return order;
    }

    /** A message from this IM id arrives (as the IM server delivers one). */
    static void receive(String from, MessageContent content) {
        Message message = Message.obtain(from, Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(from);
        LocalMessageStore.receive(message);
    }

    static void receive(String from, String text) {
        receive(from, TextMessage.obtain(text));
    }

    /** From home, the bottom bar's 消息 tab, once its conversation list shows. */
    static MessageFragment openMessageTab(MainActivity activity) {
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.rbData));
        AppStart.waitFor("the conversation list", () -> conversations(activity) != null);
        return messageTab(activity);
    }

    static MessageFragment messageTab(MainActivity activity) {
        for (Fragment f : AppStart.shown(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return (MessageFragment) f;
        }
        return null;
    }

    /** The 消息 tab's conversation list, or null before it shows. */
    static ListView conversations(MainActivity activity) {
        MessageFragment tab = messageTab(activity);
        if (tab == null || tab.getView() == null) return null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment && f.getView() != null) return (ListView) f.getView();
        }
        return null;
    }

    /** From home: the 消息 tab, the conversation showing this name: the chat, once loaded. */
    static View openChat(MainActivity activity, String name) {
        openMessageTab(activity);
        ListView list = conversations(activity);
        AppStart.waitFor("the conversation of " + name, () -> row(list, name) != null);
        Person.tap(row(list, name));
        AppStart.waitFor("the chat", () -> AppStart.shown(activity) instanceof MessageInfoFragment
                && chat(activity) != null);
        View chat = AppStart.shown(activity).getView();
        AppStart.waitFor("the customer's details", () -> ((TextView) chat.findViewById(R.id.tvUserName)).length() > 0);
        return chat;
    }

    /** The IM conversation inside the chat on screen, or null. */
    static ConversationFragment chat(MainActivity activity) {
        for (Fragment f : AppStart.shown(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof ConversationFragment && f.getView() != null) return (ConversationFragment) f;
        }
        return null;
    }

    /** The chat's messages (the IM conversation's list), the latest at the bottom. */
    static ListView messages(MainActivity activity) {
        return (ListView) ((android.view.ViewGroup) chat(activity).getView()).getChildAt(0);
    }

    /** Types a text in the chat's input bar and taps 发送. */
    static void send(MainActivity activity, String text) {
        RongExtension bar = chat(activity).getRongExtension();
        Person.type(bar.getInputEditText(), text);
        Person.tap(Person.find(bar, "发送"));
    }

    /** Taps the chat's plugin of this title (scrolling the plugin row to it). */
    static void plugin(MainActivity activity, String title) {
        Person.tap(Person.find(chat(activity).getRongExtension(), title));
    }

    /** A card the store sent to this IM id earlier (stored in the IM as sent). */
    static void sent(BackendServer backend, String to, MsgDataBean card) {
        Message message = Message.obtain(to, Conversation.ConversationType.PRIVATE, GarviroMessageContent.setOrderData(
                "维修单", to, "", new com.google.gson.Gson().toJson(card), "{}", ""));
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSenderUserId(String.valueOf(backend.table("staff").get(0).get("staff_id")));
        LocalMessageStore.store(message);
    }

    /** The cards (GarviroMessageContent) sent in the conversation with this IM id. */
    static List<MsgDataBean> cards(String targetId) {
        List<MsgDataBean> cards = new java.util.ArrayList<>();
        for (Message m : LocalMessageStore.messages(Conversation.ConversationType.PRIVATE, targetId)) {
            if (m.getContent() instanceof GarviroMessageContent) {
                cards.add(com.alibaba.fastjson.JSONObject.parseObject(((GarviroMessageContent) m.getContent()).getMsg_data(), MsgDataBean.class));
            }
        }
        return cards;
    }

    /**
     * Whether a tabs' pager shows this page, once scrolled to it: the window is drawn as the
     * screen does (a smooth scroll moves on as it is drawn).
     */
    static boolean showsPage(ViewPager pager, int index) {
        View root = pager.getRootView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        return pager.getScrollX() == index * pager.getWidth();
    }

    /** The row of a list (on screen) that shows this text, or null. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Person.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
