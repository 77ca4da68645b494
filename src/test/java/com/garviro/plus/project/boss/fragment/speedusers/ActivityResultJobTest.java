/*
 * Seeds a logged-in store with one collection activity and two sign-ups, one of them carrying a
 * quote. It then checks the activity's results page and stops the activity from its preview. The
 * results come from the seeded rows: the sign-up with status "4" is the one counted as having
 * come, and its quote gives the income.
 */
package com.garviro.plus.project.boss.fragment.speedusers;

import static org.junit.Assert.assertEquals;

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
import com.garviro.plus.project.boss.fragment.speedusers.fragments.ActivityResultFragment;

/**
 * The job "an activity's results, and stopping it": the page's results count the sign-ups and
 * those who came, with the income of their quotes; the preview's stop ends the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityResultJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @After
    public void tearDown() {
        backend.stop();
        // The null check covers a setUp that threw before launch, which is setUp's last step.
        if (activity != null) OrderScreens.forget(activity);
    }

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        CollectScreens.activity(backend, "冬季保养特惠");
        CollectScreens.signUp(backend, "u1", "李先生", "粤A88888", "LSVAM4187C2184651", "1");
        // Only u2, with status "4", is counted as having come below, so a reception of 1 out of 2
        // sign-ups gives 50%.
        Map<String, Object> came = CollectScreens.signUp(backend, "u2", "王女士", "粤A66666", "LVGBE40K8KG000001", "4");
        // Map.of is immutable, so each map is copied into a LinkedHashMap that the backend can
        // change.
        Map<String, Object> part = new LinkedHashMap<>(Map.of("name", "机油", "count", "1", "price", "200"));
        Map<String, Object> parts = new LinkedHashMap<>(Map.of("name", "机油", "part_list", java.util.List.of(part)));
        // The quote is consistent with ¥240.00: the work fee of 100 plus 1 × 200 for the oil is
        // 300, and discount "8" as 80% takes that to 240.
        came.put("quote", new LinkedHashMap<>(Map.of("must_subject",
                new LinkedHashMap<>(Map.of("discount", "8", "work_fee", "100", "parts", java.util.List.of(parts))))));
        activity = AppStart.launch();
    }

    @Test
    public void theResultsCountWhoCameAndTheStopEndsTheActivity() {
        ActivityPreviewFragment preview = CollectScreens.openActivity(activity, "冬季保养特惠");
        CollectScreens.pageButton(preview, preview::pushActivityInfoVC);
        View results = CollectScreens.screen(activity, ActivityResultFragment.class);
        // The wait is on the sign-up count, and the other result fields are read once it shows 2.
        AppStart.waitFor("the results", () -> "2".equals(CollectScreens.text(results, R.id.tvSignUpNum)));
        CollectScreens.look(activity, "activity-results");
        assertEquals("1", CollectScreens.text(results, R.id.tvReceptionNum));
        assertEquals("50%", CollectScreens.text(results, R.id.tvPercent));
        assertEquals("¥240.00", CollectScreens.text(results, R.id.tvIncome));

        AppStart.pause();
        activity.onBackPressed();
        CollectScreens.screen(activity, ActivityPreviewFragment.class);
        // Back on the same preview fragment, the left button offers 终止.
        assertEquals("终止", CollectScreens.text(preview.getView(), R.id.tvLeft));
        CollectScreens.tap(activity, R.id.tvLeft);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppStart.waitFor("the confirmation", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // 是 confirms the stop, after which the activity row's status turns "2".
        Person.tap(Person.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        AppStart.waitFor("stopped", () -> "2".equals(backend.table("collect_activity").get(0).get("status")));
    }
}
