/*
 * Opens the customer-service chat from the 消息 tab on a logged-in app against a local backend. It
 * sends a question through MessageScreens and checks it in LocalMessageStore, then delivers an
 * answer into that store and waits for the answer to appear on screen. The class renders with
 * native graphics at a fixed 360×640dp xhdpi size, so the closing screenshot has real pixels.
 */
package com.garviro.plus.project.boss.fragment.message;

import static org.junit.Assert.assertEquals;

import android.view.View;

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

import backend.BackendServer;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The job "customer service": the 消息 tab's 客服消息 opens the IM's customer-service conversation;
 * a question typed there goes to the service, and its answer shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        MessageScreens.forget(activity);
    }

    @Test
    public void aQuestionGoesToCustomerServiceAndItsAnswerShows() throws Exception {
        MessageFragment tab = MessageScreens.openMessageTab(activity);
        Person.tap(tab.getView().findViewById(R.id.rlKF));
        AppStart.waitFor("customer service", () -> AppStart.shown(activity) instanceof MessageServiceFragment
                && MessageScreens.chat(activity) != null);
        // Kept before anything is sent, so the answer is looked for in this chat screen's texts
        // and not in whatever is shown later.
        View service = AppStart.shown(activity).getView();
        MessageScreens.send(activity, "如何开通保险报价？");
        // Read back under the customer-service type and the same target id the answer uses;
        // exactly one sent message is expected.
        List<Message> sent = LocalMessageStore.messages(Conversation.ConversationType.CUSTOMER_SERVICE, "KEFU_ID_PLACEHOLDER");
        assertEquals(1, sent.size());
        assertEquals("如何开通保险报价？", ((TextMessage) sent.get(0).getContent()).getContent());

        Message answer = Message.obtain("KEFU_ID_PLACEHOLDER", Conversation.ConversationType.CUSTOMER_SERVICE,
                TextMessage.obtain("您好，请在工作台打开保险模块"));
        // The sender is set to the service's id, so the message arrives as the other side's reply
        // rather than the user's own.
        answer.setSenderUserId("KEFU_ID_PLACEHOLDER");
        LocalMessageStore.receive(answer);
        AppStart.waitFor("the answer", () -> Person.texts(service).contains("您好，请在工作台打开保险模块"));
        // Written under target, so a run leaves an image of the chat holding both question and
        // answer.
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/service.png"));
    }
}
