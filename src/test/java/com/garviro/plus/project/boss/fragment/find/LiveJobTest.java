/*
 * Runs two tests in the live room, each against a backend started fresh, with chat going through
 * the IM's LocalMessageStore, which tearDown clears so that no messages carry into the next test.
 * flying() records the texts of every view added to the danmu container, and send() types into the
 * room's input dialog and sends. The first test covers speaking, a barrage and a message from
 * another viewer; the second sets an ethernet network before entering the room and checks that no
 * mobile-data notice shows.
 */
package com.garviro.plus.project.boss.fragment.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.video.LandLayoutVideoLive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * The job "live": from the videos screen's live banner into the live room, joined through the
 * backend and the IM's chat room; what the viewer says shows in the chat list and as danmu, a
 * barrage as danmu only, and another viewer's message arrives in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = FindScreens.home();
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
        LocalMessageStore.clear();
    }

    @Test
    public void whatIsSaidInTheLiveRoomShowsInItsChatAndDanmu() {
        View videos = FindScreens.videos(activity);
        AppStart.waitFor("the live on air", () -> videos.findViewById(R.id.rlLiveIng).isShown());
        Person.tap(videos.findViewById(R.id.rlLiveIng));
        AppStart.waitFor("the live room", () -> AppStart.shown(activity) instanceof VideoLiveDetailFragment);
        View room = AppStart.shown(activity).getView();
        View chat = room.findViewById(R.id.chat_listview);
        AppStart.waitFor("the viewer in the room", () -> Person.texts(chat).contains("Zhang San 进入直播间"));
        // The online count shows 1, the only viewer.
        assertEquals("1", ((TextView) room.findViewById(R.id.tv_room_onlive_people)).getText().toString());
        assertEquals("老板直播：门店春季营销", ((TextView) room.findViewById(R.id.tvTitle)).getText().toString());
        // The join is stored with room id live_1, which is the same id the chat room messages use
        // further down.
        assertEquals("live_1", backend.table("live_join").get(0).get("room_id"));

        // The listener is set before anything is sent, so the returned list fills with the texts
        // of the danmu added from here on.
        List<String> danmu = flying(room.findViewById(R.id.danmuContainerView));
        Person.tap(room.findViewById(R.id.etWriteComments));
        send("老板讲得好");
        // The danmu is checked without a wait, so it has to be added by the time the send tap
        // returns.
        assertTrue("the danmu flies", danmu.contains("老板讲得好"));
        AppStart.waitFor("the message in the chat", () -> Person.texts(chat).contains("Zhang San：老板讲得好"));

        Person.tap(room.findViewById(R.id.btn_barrage));
        send("666");
        assertTrue("the barrage flies", danmu.contains("666"));
        assertFalse(Person.texts(chat).contains("Zhang San：666"));
        // The barrage still goes to the chat room: the store holds three messages for live_1, even
        // though 666 is missing from the chat list.
        assertEquals(3, LocalMessageStore.messages(Conversation.ConversationType.CHATROOM, "live_1").size());

        TextMessage other = TextMessage.obtain("什么时候有优惠？");
        other.setUserInfo(new UserInfo("u2", "李四", null));
        // The message is built as sent by u2 to the CHATROOM live_1, and receive hands it to the
        // app as if it had arrived.
        Message arrived = Message.obtain("live_1", Conversation.ConversationType.CHATROOM, other);
        arrived.setSenderUserId("u2");
        LocalMessageStore.receive(arrived);
        AppStart.waitFor("another viewer's message", () -> Person.texts(chat).contains("李四：什么时候有优惠？"));
        // A message that arrives also flies as danmu, not only in the chat list.
        assertTrue(danmu.contains("什么时候有优惠？"));

        LandLayoutVideoLive player = room.findViewById(R.id.detailPlayer);
        Person.tap(player.getBackButton());
        AppStart.waitFor("the videos again", () -> AppStart.shown(activity) instanceof LiveShowFragment);
    }

    @Test
    public void overEthernetTheLiveRoomDoesNotSayItPlaysOnMobileData() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow ConnectivityManager reports a connected TYPE_ETHERNET network before the room
        // is entered.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        View videos = FindScreens.videos(activity);
        AppStart.waitFor("the live on air", () -> videos.findViewById(R.id.rlLiveIng).isShown());
        Person.tap(videos.findViewById(R.id.rlLiveIng));
        AppStart.waitFor("the live room", () -> AppStart.shown(activity) instanceof VideoLiveDetailFragment);
        View room = AppStart.shown(activity).getView();

        // The system announces the wired connection, as it does when the device connects.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper runs the receivers that the broadcast queued before the
        // assertion.
        ShadowLooper.idleMainLooper();
        assertFalse(Person.texts(room).contains("正在使用流量播放"));
    }

    /** The texts of the danmu that fly across the container from now on (each for a few seconds). */
    private static List<String> flying(ViewGroup container) {
        List<String> texts = new ArrayList<>();
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only additions are recorded and removals are ignored, so a danmu's text stays in
                // the list after its view leaves.
                texts.addAll(Person.texts(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return texts;
    }

    /** Types in the room's input dialog and sends. */
    private static void send(String text) {
        AppStart.waitFor("the input dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Person.type(dialog.findViewById(R.id.input_comment), text);
        Person.tap(dialog.findViewById(R.id.btn_publish_comment));
        // The close is asserted at once, so the publish tap has to dismiss the dialog by the time
        // it returns.
        assertFalse(dialog.isShowing());
    }
}
