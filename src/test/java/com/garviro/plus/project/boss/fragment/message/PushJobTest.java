/*
 * Drives push handling end to end in Robolectric against a local backend. Each test logs in,
 * launches MainActivity, waits for HomeFragment, and then sends the broadcasts the push SDKs would
 * send. tap wraps text in a PushNotificationMessage and broadcasts a click. recached broadcasts a
 * JPush custom message whose extra describes a GET request, then polls QuickCacheUtil until that
 * request's answer is cached under the same url and params.
 */
package com.garviro.plus.project.boss.fragment.message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.lixiang.quickcache.QuickCacheUtil;
import com.garviro.plus.AppStart;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * The job "push": a tapped IM push notification opens the screen its extra names (or the 消息 tab
 * for a plain one), and a push custom message about changed data makes the app ask the backend
 * again for the cached answer it names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // Saved before launch, so the login is already there when the activity starts.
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
    public void aTappedPushOpensWhatItNames() {
        // The content is JSON whose own extra field is itself a JSON string, with type "1" and an
        // empty code and extra. The quotes are escaped twice: once for the inner string and once
        // for Java.
        tap("{\"title\":\"业务消息\",\"extra\":\"{\\\"type\\\":\\\"1\\\",\\\"code\\\":\\\"\\\",\\\"extra\\\":\\\"\\\"}\"}");
        AppStart.waitFor("the business messages", () -> AppStart.shown(activity) instanceof BusinessMsgFragment);
        // The pause lets the screen settle before the back press. The back press must bring home
        // back, so the second tap starts from the same place as the first.
        AppStart.pause();
        activity.onBackPressed();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);

        // Plain text with no JSON. The test expects it to show the 消息 tab, with the conversation
        // list present as well as the tab visible.
        tap("您有一条新消息");
        AppStart.waitFor("the 消息 tab", () -> MessageScreens.messageTab(activity) != null
                && MessageScreens.messageTab(activity).isVisible() && MessageScreens.conversations(activity) != null);
    }

    @Test
    public void aCustomMessageAboutChangedDataRefreshesItsCache() {
        // The answer for extra "111" must hold the phone number the backend serves for the
        // about-us request.
        String cached = recached("111");
        assertNotNull(cached);
        assertTrue(cached, cached.contains("400-000-0000"));
    }

    @Test
    public void aTappedPlainPushThatSaysExtraOpensTheMessageTab() {
        // The text contains the word extra but is not JSON, so it must still take the plain path
        // to the 消息 tab.
        tap("您的洗车extra套餐已到期");
        AppStart.waitFor("the 消息 tab", () -> MessageScreens.messageTab(activity) != null
                && MessageScreens.messageTab(activity).isVisible() && MessageScreens.conversations(activity) != null);
    }

    @Test
    public void aCustomMessageWithoutTypeIsIgnoredAndAnEmptyParamIsStillSent() {
        // A custom message with text but no content type. Nothing is asserted about it directly:
        // the test passes once the later refresh with an empty extra is cached, and that wait is
        // its only check.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory("com.garviro.plus").putExtra(JPushInterface.EXTRA_MESSAGE, "门店今日盘点"));
        recached("");
    }

    /**
     * The backend's custom push telling that the store's about-us answer for this extra changed;
     * returns the answer once the app has fetched and cached it again.
     */
    private String recached(String extra) {
        String url = "https://api.service.example/store/about_us";
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.addCategory("com.garviro.plus");
        intent.putExtra(JPushInterface.EXTRA_CONTENT_TYPE, "10");
        // The params array holds one "key=value" string, so extra "111" gives ["extra=111"] and
        // extra "" gives ["extra="].
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"openType\":\"refresh\",\"is_dir\":\"false\",\"url\":\"" + url
                + "\",\"request_method\":\"get\",\"params\":[\"extra=" + extra + "\"]}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        HashMap<String, String> params = new HashMap<>();
        // The cache is keyed by method, url and params, so this map must match the pushed entry;
        // for "111" it is {extra=111}.
        params.put("extra", extra);
        AppStart.waitFor("the answer cached", () -> QuickCacheUtil.getInstance().getCache(QuickCacheUtil.RequestType.get, url, params) != null);
        return QuickCacheUtil.getInstance().getCache(QuickCacheUtil.RequestType.get, url, params);
    }

    /** The user taps an IM push notification of this content. */
    private void tap(String content) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.setPushContent(content);
        Intent intent = new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }
}
