/*
 * Drives the order upload screen end to end against a BackendServer started fresh for each test.
 * setUp seeds nothing itself, so the test writes the upload_setting and order rows it needs before
 * opening the screen. It checks both the screen's texts and the backend rows, waiting on rows
 * through the maps that UploadScreens put into the tables.
 */
package com.garviro.plus.project.boss.fragment.orderupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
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

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "upload orders to the health archive", through the real screens: home's 订单上传, the
 * orders that left the shop, one uploaded by itself and one chosen and uploaded with "全部上传";
 * uploaded orders leave the list to upload.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderUploadJobTest {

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
    public void uploadedOrdersLeaveTheListToUpload() {
        // Automatic upload is off ("0") and upload_status is "2", the value UploadAccountJobTest
        // sees written once an account connects, so the screen lists orders rather than prompting
        // for an account.
        UploadScreens.setting(backend, "0", "2");
        Map<String, Object> first = UploadScreens.repairOrder(backend, "WX1", "粤B10001", "1");
        Map<String, Object> second = UploadScreens.repairOrder(backend, "WX2", "粤B10002", "1");
        // WX3 keeps order status "0" while the other two have "1", and only those two count, which
        // is why the tab reads 待上传(2) and not 3.
        UploadScreens.repairOrder(backend, "WX3", "粤B10003", "0");

        View upload = UploadScreens.open(activity);
        AppStart.waitFor("the tabs", () -> Person.texts(upload).contains("待上传(2)"));
        assertTrue(Person.texts(upload).toString(), Person.texts(upload).contains("已上传(0)"));
        RecyclerView list = upload.findViewById(R.id.recyclerView);
        AppStart.waitFor("the orders to upload", () -> Person.row(list, "粤B10001") != null);
        assertTrue("an order still in the shop is not uploaded", Person.row(list, "粤B10003") == null);

        Person.tap(Person.row(list, "粤B10001").findViewById(R.id.tvLook));
        // first is the same map repairOrder put into the order table, so this wait sees up_status
        // change in that row without querying the backend.
        AppStart.waitFor("the order uploaded", () -> "1".equals(first.get("up_status")));
        AppStart.waitFor("the row uploading", () -> Person.texts(Person.row(list, "粤B10001")).contains("上传中"));
        Person.tap(Person.row(list, "粤B10002"));
        // Tapping the second row chooses it, and the bulk button counts just that one; the first
        // order, already uploading, is not in the count.
        assertEquals("全部上传(1)", Person.texts(upload.findViewById(R.id.tvUploadAll)).get(0));
        Person.tap(upload.findViewById(R.id.tvUploadAll));
        AppStart.waitFor("the chosen order uploaded", () -> "1".equals(second.get("up_status")));

        Person.tap(upload.findViewById(R.id.imageBack));
        View again = UploadScreens.open(activity);
        // A fresh open recounts: both uploads have moved to 已上传(2), and the first plate is no
        // longer among the list's texts.
        AppStart.waitFor("the tabs", () -> Person.texts(again).contains("待上传(0)"));
        assertTrue(Person.texts(again).toString(), Person.texts(again).contains("已上传(2)"));
        List<String> toUpload = Person.texts(again.findViewById(R.id.recyclerView));
        assertFalse(toUpload.toString(), toUpload.contains("粤B10001"));
    }
}
