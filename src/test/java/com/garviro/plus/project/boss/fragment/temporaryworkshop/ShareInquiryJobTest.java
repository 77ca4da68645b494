/*
 * Opens an inquiry's details from the workshop's inquiry list and shares it, then checks that the
 * backend records one parts_share row for that inquiry code and the first staff row. setUp starts
 * a fresh BackendServer, saves a login against it and launches MainActivity; tearDown stops the
 * server and calls OrderScreens.forget.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.MyTakePriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.TakePriceDetailsFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import backend.BackendServer;

/**
 * The job "share an inquiry", through the real screens: from my inquiries, an inquiry's details;
 * shared, the backend makes its WeChat card (WeChat itself is not installed here, so the card goes
 * no further than the WeChat SDK).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareInquiryJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void anInquiryIsSharedFromItsDetails() {
        // The list row is later found by text that sentInquiry supplies itself, not by anything
        // passed here.
        PartsScreens.sentInquiry(backend, "XJ4001", "前刹车片");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyTakePriceFragment inquiries = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.take_price_ing), MyTakePriceFragment.class);
        RecyclerView list = inquiries.getView().findViewById(R.id.my_contentes);
        // The inquiry list loads asynchronously, so its row is polled before the tap.
        AppStart.waitFor("the inquiry", () -> PartsScreens.row(list, "帕萨特") != null);
        TakePriceDetailsFragment details = PartsScreens.tapTo(activity,
                PartsScreens.row(list, "帕萨特").findViewById(R.id.select_foctory), TakePriceDetailsFragment.class);
        // The details are ready once the person field shows the name the seeded inquiry carries.
        AppStart.waitFor("the details", () -> PartsScreens.text(details.getView(), R.id.take_people_type).equals("Zhang San"));

        AppStart.pause();
        Person.tap(details.getView().findViewById(R.id.text_fenxiang));
        // Sharing makes the app ask the backend for the card, which leaves one parts_share row.
        AppStart.waitFor("the inquiry shared", () -> backend.table("parts_share").size() == 1);
        Map<String, Object> share = backend.table("parts_share").get(0);
        assertEquals("XJ4001", share.get("inquiry_code"));
        // The share is tied to the first staff row, the one the saved login uses.
        assertEquals(backend.table("staff").get(0).get("staff_id"), share.get("staff_id"));
    }
}
