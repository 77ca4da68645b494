/*
 * Seeds one activity, one sign-up still waiting for its VIN check and not collected, and a
 * quick_check row for the store, then walks from home through the activity's preview to its
 * customer list. The first test collects the lead from its row, opens it, runs the VIN check and
 * follows on to its sales clues, checking the backend row's changes along the way. The second
 * opens a lead that is already checked and reaches its chat without the messages tab having been
 * visited. Each test gets a fresh BackendServer, which tearDown stops.
 */
package com.garviro.plus.project.boss.fragment.speedusers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

import com.garviro.plus.project.boss.fragment.speedusers.fragments.ActivityPreviewFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.SpeedThreadFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.SpeedUserInfoFragment;

/**
 * The jobs "an activity's leads": its page's customer list shows who signed up; one is collected
 * from the list, opened, its car found by the VIN check (one of the store's checks), and its sales
 * clues shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeadsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @After
    public void tearDown() {
        backend.stop();
        if (activity != null) OrderScreens.forget(activity);
    }

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        CollectScreens.activity(backend, "冬季保养特惠");
        CollectScreens.signUp(backend, "u1", "李先生", "粤A88888", "LSVAM4187C2184651", "1");
        // Adds a quick_check row for the store with num 3, so the VIN check on the lead's detail
        // has store checks to run on.
        backend.table("quick_check").add(new LinkedHashMap<>(Map.of("store_id", backend.table("store").get(0).get("store_id"), "num", 3)));
        activity = AppStart.launch();
    }

    @Test
    public void aLeadCollectedAndCheckedShowsItsCarAndClues() {
        ActivityPreviewFragment preview = CollectScreens.openActivity(activity, "冬季保养特惠");
        // pushActivityUserVC is the bridge call that the page's customer-list button would make.
        CollectScreens.pageButton(preview, preview::pushActivityUserVC);

        // The customer list is the same SpeedUserListFragment that the collection centre uses.
        View leads = CollectScreens.screen(activity, com.garviro.plus.project.boss.fragment.speedusers.SpeedUserListFragment.class);
        AppStart.waitFor("the lead", () -> Person.row(leads.findViewById(R.id.speedList), "李先生") != null);
        CollectScreens.look(activity, "leads");
        View row = Person.row(leads.findViewById(R.id.speedList), "李先生");
        // The row of an uncollected lead offers the collect label.
        assertEquals("收藏", CollectScreens.text(row, R.id.speedNext));
        AppStart.pause();
        Person.tap(row.findViewById(R.id.speedNextLayout));
        // Tapping the collect button turns is_coll from "0" to "1" in the backend.
        AppStart.waitFor("collected", () -> "1".equals(backend.table("collect_user").get(0).get("is_coll")));
        AppStart.pause();
        Person.tap(Person.row(leads.findViewById(R.id.speedList), "李先生"));

        View lead = CollectScreens.screen(activity, SpeedUserInfoFragment.class);
        // The detail shows the km value "12000" given at signUp.
        AppStart.waitFor("the lead's detail", () -> Person.texts(lead).contains("里程数：12000公里"));
        CollectScreens.look(activity, "lead");
        // startQuick runs the VIN check, and its result fills in the car model.
        CollectScreens.tap(activity, R.id.startQuick);
        AppStart.waitFor("the car found", () -> Person.texts(lead).stream().anyMatch(t -> t.contains("朗逸")));
        assertTrue(Person.texts(lead).contains("姓名：李先生"));
        CollectScreens.look(activity, "lead-checked");
        // After the check, the lead's status goes from "1" to "2".
        assertEquals("2", backend.table("collect_user").get(0).get("status"));
        // threadLay opens the lead's sales clues.
        CollectScreens.tap(activity, R.id.threadLay);

        View clues = CollectScreens.screen(activity, SpeedThreadFragment.class);
        AppStart.waitFor("the clues", () -> Person.texts(clues).stream().anyMatch(t -> t.contains("建议进行常规保养")));
        CollectScreens.look(activity, "clues");
        // The clues carry the lead's plate.
        assertTrue(Person.texts(clues).contains("粤A88888"));
    }

    @Test
    public void aLeadsChatOpensFromItsDetailBeforeTheMessagesWereOpened() {
        // A second lead, already at status "2" with its car filled in, so its detail needs no VIN
        // check.
        CollectScreens.signUp(backend, "u2", "王女士", "粤A66666", "LVGBE40K8KG000001", "2")
                .putAll(Map.of("car_brand", "大众", "car_type", "朗逸", "cars_spec", "2018款 1.6L 自动舒适版", "spec_id", "31001"));
        ActivityPreviewFragment preview = CollectScreens.openActivity(activity, "冬季保养特惠");
        CollectScreens.pageButton(preview, preview::pushActivityUserVC);
        View leads = CollectScreens.screen(activity, com.garviro.plus.project.boss.fragment.speedusers.SpeedUserListFragment.class);
        AppStart.waitFor("the checked lead", () -> Person.row(leads.findViewById(R.id.speedList), "王女士") != null);
        AppStart.pause();
        Person.tap(Person.row(leads.findViewById(R.id.speedList), "王女士"));

        View lead = CollectScreens.screen(activity, SpeedUserInfoFragment.class);
        AppStart.waitFor("the lead's car", () -> Person.texts(lead).stream().anyMatch(t -> t.contains("朗逸")));
        // the message tab was never opened, so no chat token is cached yet
        CollectScreens.tap(activity, R.id.car_notarize2);
        // The test passes once the chat screen is on show.
        CollectScreens.screen(activity, com.garviro.plus.project.boss.fragment.message.MessageInfoFragment.class);
    }
}
