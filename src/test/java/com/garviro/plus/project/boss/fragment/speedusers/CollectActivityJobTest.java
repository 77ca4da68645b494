/*
 * Exercises the work station's collection activities module, each test on a fresh backend with a
 * saved login and a package of 3 activities. Most tests build a new activity through newActivity,
 * which walks home, the empty activity list and the template list to the detail screen. They then
 * use freeServices, which opens the free service list where 免费洗车 is ticked. The sharing test
 * instead seeds an unpublished activity and opens its preview. The row and text helpers find list
 * items and read labels by view id, and results are checked both on screen and in the
 * collect_activity and collect_package rows.
 */
package com.garviro.plus.project.boss.fragment.speedusers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.ActiveTemplateFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.ActivityDetailFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.ActivityFreeListFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.ActivityPreviewFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.QuickCollectorCreateFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.StoreInfoFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "create, publish, list and share collection activities": from the work station's
 * collection module, create an activity from a template (choosing a free service), publish it from
 * its preview, and find it running in the store's list; share one from the publish dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectActivityJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // The store bought a package of activities (its purchase is no part of this job).
        Map<String, Object> bought = new LinkedHashMap<>();
        bought.put("store_id", backend.table("store").get(0).get("store_id"));
        // The first test expects this count to drop to 2 once its one activity is made and
        // published.
        bought.put("count", 3);
        backend.table("collect_package").add(bought);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        if (activity != null) OrderScreens.forget(activity);
    }

    @Test
    public void anActivityMadeFromATemplateIsPublishedAndListedRunning() {
        newActivity();
        CollectScreens.look(activity, "activity-detail");
        RecyclerView services = freeServices();
        // The free services screen's first text is its 添加赠送服务 title, a check that the right screen
        // is up.
        assertEquals("添加赠送服务", Person.texts(AppStart.shown(activity).getView()).get(0));
        // Tapping the row ticks the service, and btnConfirm then takes it back to the activity.
        Person.tap(row(services, R.id.tvName, "免费洗车"));
        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.btnConfirm));
        AppStart.waitFor("the activity again", () -> AppStart.shown(activity) instanceof ActivityDetailFragment);
        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.tvSubmit));

        AppStart.waitFor("the preview", () -> AppStart.shown(activity) instanceof ActivityPreviewFragment);
        // Submitting saves the activity with status "0"; saved is that row's map, so the later
        // wait sees it change.
        Map<String, Object> saved = backend.table("collect_activity").get(0);
        assertEquals("0", saved.get("status"));
        View preview = AppStart.shown(activity).getView();
        assertEquals("发布", text(preview, R.id.tvRight));
        AppStart.pause();
        Person.tap(preview.findViewById(R.id.tvRight));
        // Publishing turns the same row's status to "1" and opens the publish dialog, found by its
        // tvLeft view.
        AppStart.waitFor("published", () -> "1".equals(saved.get("status")));
        Dialog published = OrderScreens.dialog("the publish dialog", R.id.tvLeft);
        // The dialog's texts in view order: title, prompt and its two buttons.
        assertEquals(List.of("发布成功", "马上把活动分享出去吧！", "一会再说", "分享活动"), Person.texts(published.getWindow().getDecorView()));
        Person.tap(Person.find(published.getWindow().getDecorView(), "一会再说"));
        AppStart.waitFor("the publish dialog gone", () -> !published.isShowing());
        // After publishing, the preview's right button turns from 发布 to 分享.
        AppStart.waitFor("the share button", () -> "分享".equals(text(preview, R.id.tvRight)));

        AppStart.pause();
        activity.onBackPressed();
        AppStart.waitFor("the activities", () -> AppStart.shown(activity) instanceof QuickCollectorCreateFragment);
        RecyclerView list = AppStart.shown(activity).getView().findViewById(R.id.recyclerView);
        // The row is looked up again in the status check because it may not be laid out when the
        // wait starts, and its status label must read 进行中.
        AppStart.waitFor("the running activity", () -> row(list, R.id.tvTitle, "冬季保养特惠") != null
                && "进行中".equals(text(row(list, R.id.tvTitle, "冬季保养特惠"), R.id.tvStatus)));
        // count is read through Number, so the check holds whatever numeric type the backend
        // keeps.
        assertEquals(2, ((Number) backend.table("collect_package").get(0).get("count")).intValue());
    }

    @Test
    public void anActivityPublishedIsSharedToAWeChatFriend() {
        // Status "0" leaves the seeded activity unpublished, so the preview's right button
        // publishes it and brings up the publish dialog.
        CollectScreens.activity(backend, "冬季保养特惠").put("status", "0");
        View preview = CollectScreens.openActivity(activity, "冬季保养特惠").getView();
        AppStart.pause();
        Person.tap(preview.findViewById(R.id.tvRight));
        View published = OrderScreens.dialog("the publish dialog", R.id.tvLeft).getWindow().getDecorView();
        Person.tap(Person.find(published, "分享活动"));

        Dialog share = OrderScreens.dialog("the share targets", R.id.recyclerView);
        RecyclerView targets = share.findViewById(R.id.recyclerView);
        // The share dialog lists exactly three targets, and each must have its icon drawable set.
        AppStart.waitFor("the targets", () -> targets.getChildCount() == 3);
        for (String word : List.of("微信好友", "微信朋友圈", "保存到相册")) {
            assertNotNull(word, ((ImageView) Person.row(targets, word).findViewById(R.id.imageType)).getDrawable());
        }
        // Choosing 微信好友 closes the share dialog, as the next wait checks.
        Person.tap(Person.row(targets, "微信好友"));
        AppStart.waitFor("the share dialog gone", () -> !share.isShowing());
        // The share went to the WeChat SDK, which refuses it: no WeChat is installed here.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }

    /**
     * Scans only the rows the list has laid out, matching the whole text of the child with this
     * id. A null list, as from a screen not yet inflated, gives null, so waits can keep polling.
     */
    private static View row(RecyclerView list, int id, String text) {
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(id);
            if (shown != null && text.equals(shown.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Reads a TextView's text as a String; the id must name a TextView within screen.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aClearedDiscountIsNotSteppedAndTheActivityStaysOpen() {
        View detail = newActivity();
        // With the discount cleared, the minus and plus taps must leave the field empty and keep
        // the detail screen up.
        Person.type(detail.findViewById(R.id.etDiscount), "");
        CollectScreens.tap(activity, R.id.ivDiscountMinus);
        CollectScreens.tap(activity, R.id.ivDiscountAdd);
        assertTrue(AppStart.shown(activity) instanceof ActivityDetailFragment);
        assertEquals("", text(detail, R.id.etDiscount));
        Person.type(detail.findViewById(R.id.etDiscount), "8");
        CollectScreens.tap(activity, R.id.ivDiscountMinus);
        // From 8, one minus step gives 7.9, a step of 0.1.
        assertEquals("7.9", text(detail, R.id.etDiscount));
    }

    @Test
    public void aServicePriceBegunWithAPointIsClearedAndTheServiceCanBeTicked() {
        newActivity();
        RecyclerView services = freeServices();
        // A price of only "." is typed; ticking the row then clears it while the free list stays
        // on screen.
        Person.type(row(services, R.id.tvName, "免费洗车").findViewById(R.id.edtPrice), ".");
        AppStart.pause();
        Person.tap(row(services, R.id.tvName, "免费洗车").findViewById(R.id.rlCheck));
        assertTrue(AppStart.shown(activity) instanceof ActivityFreeListFragment);
        assertEquals("", text(row(services, R.id.tvName, "免费洗车"), R.id.edtPrice));
    }

    @Test
    public void storeInfoEditsLeftByTheBackButtonAreNotSaved() {
        newActivity();
        CollectScreens.tap(activity, R.id.layoutStoreInfo);
        // The wait also needs the store name filled, so the recorded name is the loaded one and
        // not an empty field.
        AppStart.waitFor("the store's info", () -> AppStart.shown(activity) instanceof StoreInfoFragment
                && !text(AppStart.shown(activity).getView(), R.id.edtStoreName).isEmpty());
        View store = AppStart.shown(activity).getView();
        String name = text(store, R.id.edtStoreName);
        Person.type(store.findViewById(R.id.edtStoreName), "别的店名");
        // imageBack leaves the screen without saving the typed name.
        CollectScreens.tap(activity, R.id.imageBack);
        AppStart.waitFor("the activity again", () -> AppStart.shown(activity) instanceof ActivityDetailFragment);
        RecyclerView services = freeServices();
        // As in the first test, 免费洗车 is ticked and confirmed before submitting.
        Person.tap(row(services, R.id.tvName, "免费洗车"));
        CollectScreens.tap(activity, R.id.btnConfirm);
        AppStart.waitFor("the activity again", () -> AppStart.shown(activity) instanceof ActivityDetailFragment);
        CollectScreens.tap(activity, R.id.tvSubmit);
        AppStart.waitFor("the preview", () -> AppStart.shown(activity) instanceof ActivityPreviewFragment);
        // The saved activity's store_info still has the name that was read before editing.
        assertEquals(name, ((Map<?, ?>) backend.table("collect_activity").get(0).get("store_info")).get("store_name"));
    }

    /** From the activity's screen, its free services: their list once 免费洗车 is listed. */
    private RecyclerView freeServices() {
        CollectScreens.tap(activity, R.id.layoutGiveService);
        AppStart.waitFor("the free services", () -> AppStart.shown(activity) instanceof ActivityFreeListFragment);
        RecyclerView services = AppStart.shown(activity).getView().findViewById(R.id.recyclerView);
        // The list is returned only once 免费洗车 is among its laid-out rows, so callers can find it
        // with row.
        AppStart.waitFor("a service", () -> row(services, R.id.tvName, "免费洗车") != null);
        return services;
    }

    /** From home, the work station's collection module: a new activity from the template, its screen. */
    private View newActivity() {
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        View home = AppStart.shown(activity).getView();
        // funcRecycler may be missing at first, which row turns into null for the wait.
        AppStart.waitFor("the work station's modules", () -> row(home.findViewById(R.id.funcRecycler), R.id.tvFindName, "速客收集") != null);
        AppStart.pause();
        Person.tap(row(home.findViewById(R.id.funcRecycler), R.id.tvFindName, "速客收集"));
        // The activity list must show its empty layout, so this helper expects a store with no
        // activity yet.
        AppStart.waitFor("the activities", () -> AppStart.shown(activity) instanceof QuickCollectorCreateFragment
                && AppStart.shown(activity).getView().findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        // createActivityButton leads to the template list, where 冬季保养特惠 is chosen.
        CollectScreens.tap(activity, R.id.createActivityButton);
        CollectScreens.look(activity, "activities");
        AppStart.waitFor("the templates", () -> AppStart.shown(activity) instanceof ActiveTemplateFragment);
        RecyclerView templates = AppStart.shown(activity).getView().findViewById(R.id.recyclerView);
        AppStart.waitFor("a template", () -> row(templates, R.id.tvActivityName, "冬季保养特惠") != null);
        AppStart.pause();
        Person.tap(row(templates, R.id.tvActivityName, "冬季保养特惠"));
        // The detail screen counts as ready only when its title shows the template's name.
        AppStart.waitFor("the new activity", () -> AppStart.shown(activity) instanceof ActivityDetailFragment
                && "冬季保养特惠".equals(text(AppStart.shown(activity).getView(), R.id.tvActivityTitle)));
        return AppStart.shown(activity).getView();
    }
}
