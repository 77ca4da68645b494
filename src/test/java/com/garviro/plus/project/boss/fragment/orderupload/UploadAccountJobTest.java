/*
 * Covers connecting an archive account and switching on automatic upload, each test on a freshly
 * started backend. The first test starts with no upload_setting row, so the upload screen prompts
 * for setup, and it ends with the backend holding the account and upload_status "2". The second
 * test seeds that connected state itself, with automatic upload off, and checks that switching it
 * on uploads the one pending order.
 */
package com.garviro.plus.project.boss.fragment.orderupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.washbeauty.WashScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "connect the store's archive account" and "upload automatically", through the real
 * screens: the upload screen's prompt, the account's region and the fields its archive asks
 * for; the settings' automatic upload.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadAccountJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        activity = WashScreens.start(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        WashScreens.forget(activity);
    }

    @Test
    public void theAccountIsConnectedFromTheUploadScreensPrompt() {
        UploadScreens.open(activity);
        Person.tap(UploadScreens.in(UploadScreens.dialogWith("立即设置"), "立即设置"));
        View account = WashScreens.await(activity, UploadAccountSettingFragment.class);

        Person.tap(account.findViewById(R.id.llArea));
        AppStart.waitFor("the region picker", () -> Person.find(activity.getWindow().getDecorView(), "确定") != null);
        // Confirming without turning a wheel takes the picker's starting region, written to the
        // store as 北京市 and shown as province, city and district run together.
        Person.tap(Person.find(activity.getWindow().getDecorView(), "确定"));
        AppStart.waitFor("the account's fields", () -> account.findViewById(R.id.tvOpen).isShown());
        Map<String, Object> store = backend.table("store").get(0);
        assertEquals("北京市", store.get("area"));
        assertEquals("北京市北京市东城区", Person.texts(account.findViewById(R.id.tvArea)).get(0));

        Person.type(account.findViewById(R.id.edtAccount), "gv001");
        Person.type(account.findViewById(R.id.edtPassword), "secret");
        Person.tap(account.findViewById(R.id.tvOpen));
        // Account and password alone are refused, with a toast asking for the company code.
        assertEquals("请填写企业编码", ShadowToast.getTextOfLatestToast());
        Person.type(account.findViewById(R.id.edtCompanyCode), "91440101");
        AppStart.pause();
        AppStart.pause(); // the form takes one tap a second
        Person.tap(account.findViewById(R.id.tvOpen));
        AppStart.waitFor("the account connected", () -> !backend.table("upload_account").isEmpty());
        // Connecting writes both tables: the account under upload_account, and the setting with
        // upload_status "2", the value the other test seeds as already connected.
        assertEquals("gv001", backend.table("upload_account").get(0).get("upload_account"));
        assertEquals("2", backend.table("upload_setting").get(0).get("upload_status"));
        Person.tap(UploadScreens.in(UploadScreens.dialogWith("确定"), "确定"));
        WashScreens.await(activity, OrderUploadFragment.class);
    }

    @Test
    public void automaticUploadIsSwitchedOnOnceConnected() {
        // Seeds the connected state with is_auto "0", so the settings screen shows 已开通 while
        // automatic upload starts off.
        UploadScreens.setting(backend, "0", "2");
        Map<String, Object> order = UploadScreens.repairOrder(backend, "WX1", "粤B10001", "1");
        View upload = UploadScreens.open(activity);
        AppStart.waitFor("the tabs", () -> Person.texts(upload).contains("待上传(1)"));
        Person.tap(upload.findViewById(R.id.tvSetting));
        View settings = WashScreens.await(activity, UploadSettingFragment.class);
        assertTrue(Person.texts(settings).toString(), Person.texts(settings).contains("已开通"));

        Person.tap(settings.findViewById(R.id.rlUpload));
        // rlUpload toggles automatic upload, and the wait reads the backend's setting row until
        // is_auto is "1".
        AppStart.waitFor("automatic upload on", () -> "1".equals(backend.table("upload_setting").get(0).get("is_auto")));
        Person.tap(UploadScreens.in(UploadScreens.dialogWith("确定"), "确定"));
        Person.tap(settings.findViewById(R.id.imageBack));
        // Backing out twice, from settings and then from the upload screen, lets open start again
        // from home and reload the counts.
        Person.tap(WashScreens.await(activity, OrderUploadFragment.class).findViewById(R.id.imageBack));
        View again = UploadScreens.open(activity);
        AppStart.waitFor("the tabs", () -> Person.texts(again).contains("已上传(1)"));
        // No order was tapped, yet the pending order moved to 已上传 once automatic upload was on,
        // and its map shows up_status "1".
        assertEquals("1", order.get("up_status"));
    }
}
