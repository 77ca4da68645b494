package com.garviro.plus.project.boss.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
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
 * typed in it goes to the customer through the IM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        Map<String, Object> customer = MessageScreens.addCustomer(backend, "cust1", "Chen Liu", "京A12345");
        MessageScreens.addOrder(backend, "京A12345", "350.00", "2026-11-30 09:00:00");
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
    public void aTextTypedInTheChatGoesToTheCustomer() throws Exception {
        View chat = MessageScreens.openChat(activity, "Chen Liu");
        AppStart.save(chat.getRootView(), new java.io.File("target/chat.png"));
        List<String> texts = Person.texts(chat);
        assertTrue(texts.toString(), texts.contains("Chen Liu 京A12345"));
        assertTrue(texts.toString(), texts.contains("13611112222"));
        assertTrue(texts.toString(), texts.contains("上次到店：2026-11-30 09:00:00"));
        assertTrue(texts.toString(), texts.contains("¥350.00"));
        assertTrue(texts.toString(), texts.contains("我的车什么时候修好？"));

        MessageScreens.send(activity, "明天上午可以取车");
        List<Message> sent = LocalMessageStore.messages(Conversation.ConversationType.PRIVATE, "cust1");
        Message last = sent.get(sent.size() - 1);
        assertEquals("明天上午可以取车", ((TextMessage) last.getContent()).getContent());
        assertEquals(Message.MessageDirection.SEND, last.getMessageDirection());
        assertEquals(backend.table("staff").get(0).get("staff_id"), last.getSenderUserId());
        AppStart.waitFor("the text in the chat", () -> Person.texts(chat).contains("明天上午可以取车"));
    }
}
