/*
 * Drives the app under Robolectric against a local backend to check the 消息 tab's conversation
 * list. setUp saves a login, stores the customer "cust1" with one car, and puts one incoming text
 * from that IM id into the IM store. It then launches the app and waits for home. The test finds
 * the customer's row by name, checks its last message and unread count, and then delivers a second
 * text while the list is showing. Each test has its own backend, and tearDown stops it before
 * forgetting the activity's screens.
 */
package com.garviro.plus.project.boss.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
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

import backend.BackendServer;
import io.rong.imlib.RongIMClient;

/**
 * The job "conversations": home's 消息 tab connects the IM with the staff's token and lists the
 * stored conversations, each with its customer's name, last message and unread count; a message
 * that arrives shows in it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConversationsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        MessageScreens.addCustomer(backend, "cust1", "Chen Liu", "京A12345");
        // The text arrives before the app launches, so the list has to pick it up from what the IM
        // already holds rather than as a live arrival.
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
    public void theListShowsStoredAndArrivingMessages() throws Exception {
        MessageScreens.openMessageTab(activity);
        ListView list = MessageScreens.conversations(activity);
        // The row is found by the customer's name while the message came from the IM id "cust1",
        // so this passes only once the list has matched that id to the customer stored under that
        // code.
        AppStart.waitFor("the customer's conversation", () -> MessageScreens.row(list, "Chen Liu") != null);
        AppStart.save(activity.getWindow().getDecorView().getRootView(), new java.io.File("target/message-tab.png"));
        List<String> row = Person.texts(MessageScreens.row(list, "Chen Liu"));
        assertTrue(row.toString(), row.contains("我的车什么时候修好？"));
        // Person.texts gives a list of strings, so contains("1") needs a text that is exactly "1":
        // the unread count for the one stored message.
        assertTrue(row.toString(), row.contains("1"));
        // The IM must be connected as the staff_id of the backend's first staff row, which ties
        // the connection to the logged-in staff.
        assertEquals(backend.table("staff").get(0).get("staff_id"), RongIMClient.getInstance().getCurrentUserId());

        // This message arrives while the list is on screen, so it tests a live update; the unread
        // count should go from 1 to 2.
        MessageScreens.receive("cust1", "今天能取车吗？");
        // The row is looked up again on each poll because the list may rebuild its row views, and
        // the earlier reference could then be stale.
        AppStart.waitFor("the new message", () -> MessageScreens.row(list, "Chen Liu") != null
                && Person.texts(MessageScreens.row(list, "Chen Liu")).contains("今天能取车吗？"));
        assertTrue(Person.texts(MessageScreens.row(list, "Chen Liu")).contains("2"));
    }
}
