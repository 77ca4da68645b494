/*
 * Runs three tests of the discover tab and the work bench, each against a backend started fresh.
 * One pages through the feed and likes an article; one takes a module out of use in
 * FindUpdateFragment and checks that it is gone from the work bench and from the discover top
 * after a relaunch; one fails the work bench's first income request and then retries after every
 * module has been taken out of use. saved() reads the module choices back from the backend's
 * discover_setting table.
 */
package com.garviro.plus.project.boss.fragment.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.FindFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.preview.WorkStationNewFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "article feed": home's 发现 tab shows the store's modules and the articles a page at a
 * time, likes count, and the modules chosen in FindUpdateFragment show on the discover top and the
 * work bench.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFeedJobTest {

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
    }

    @Test
    public void theFeedPagesThroughTheArticlesAndCountsALike() {
        RecyclerView feed = FindScreens.discover(activity).getView().findViewById(R.id.rcFindBom);
        AppStart.waitFor("the newest articles", () -> Person.row(feed, "春季空调清洗正当时") != null);
        // The feed view also shows the module names, so 老板直播 is found among its texts.
        assertTrue(Person.texts(feed).contains("老板直播"));

        Person.tap(Person.row(feed, "春季空调清洗正当时").findViewById(R.id.ivLike));
        AppStart.waitFor("the like counted", () -> "1".equals(likes(Person.row(feed, "春季空调清洗正当时"))));
        assertEquals(1, backend.table("article_praise").size());

        // The older article is missing before any scroll, which shows that the feed loads a page
        // at a time.
        assertTrue(Person.row(feed, "冬季车辆保养要点") == null);
        // Scrolling to the last item on each poll is what makes the feed ask for the next page.
        AppStart.waitFor("the next page", () -> {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return Person.row(feed, "冬季车辆保养要点") != null;
        });
        // The test keeps scrolling until the end marker 没有更多了 appears, so it fails if the paging
        // never stops.
        AppStart.waitFor("the end of the feed", () -> {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return Person.texts(feed).contains("没有更多了");
        });
    }

    @Test
    public void theModulesChosenShowOnTheDiscoverTopAndTheWorkBench() {
        FindFragment find = FindScreens.discover(activity);
        // The test waits for both a module and an article, so the editor is opened only after the
        // discover screen has loaded.
        AppStart.waitFor("the discover modules and articles", () -> Person.texts(find.getView()).contains("车险")
                && Person.texts(find.getView()).contains("春季空调清洗正当时"));
        Person.tap(find.getView().findViewById(R.id.tvSettingTop));
        AppStart.waitFor("the module editor", () -> AppStart.shown(activity) instanceof FindUpdateFragment);
        View editor = AppStart.shown(activity).getView();
        RecyclerView used = editor.findViewById(R.id.rcUpFindTop);
        RecyclerView unused = editor.findViewById(R.id.rcUpFindBom);
        AppStart.waitFor("the modules in use", () -> Person.row(used, "车险") != null);

        // ivDel moves a module from the used list to the unused one; the wait checks both lists.
        Person.tap(Person.row(used, "车险").findViewById(R.id.ivDel));
        AppStart.waitFor("车险 out of use", () -> Person.row(unused, "车险") != null && Person.row(used, "车险") == null);
        Person.tap(editor.findViewById(R.id.tvOk));
        AppStart.waitFor("home again", () -> AppStart.shown(activity) instanceof HomeFragment);
        List<Map<String, Object>> saved = saved();
        // The saved list must still hold 车险 with is_use "0"; findFirst().get() throws if the entry
        // is missing, and the test then ends in an error.
        assertEquals("0", saved.stream().filter(m -> "车险".equals(m.get("func_name"))).findFirst().get().get("is_use"));

        View home = AppStart.shown(activity).getView();
        Person.tap(home.findViewById(R.id.rbBoard));
        RecyclerView bench = home.findViewById(R.id.funcRecycler);
        // The test waits for 订单管理 to appear before asserting that 车险 is absent, so the check
        // cannot pass on a bench that has not loaded yet.
        AppStart.waitFor("the work bench's modules", () -> bench.isShown() && Person.row(bench, "订单管理") != null);
        assertFalse(Person.texts(bench).contains("车险"));

        // The next start: the discover top shows the modules in use.
        OrderScreens.forget(activity);
        activity = FindScreens.home();
        FindFragment again = FindScreens.discover(activity);
        AppStart.waitFor("the discover modules", () -> Person.texts(again.getView()).contains("订单管理"));
        assertFalse(Person.texts(again.getView()).contains("车险"));
    }

    @Test
    public void aRetriedWorkBenchDropsTheModulesNoLongerInUse() {
        // The next start's income answer fails once: the work bench shows its error over the
        // modules. Meanwhile every module is taken out of use (on another phone); then a retry.
        int[] incomeCalls = {0};
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("total", "0.00");
        income.put("create_order_count", "0");
        income.put("one_car_price", "0.00");
        // The post-increment compares the old value: the first call sees 0 and fails with 网络繁忙,
        // and the second sees 1 and answers the income map.
        backend.route("/report_form/today_income", (p, staff) ->
                incomeCalls[0]++ == 0 ? BackendServer.fail("网络繁忙") : BackendServer.ok(income));
        OrderScreens.forget(activity);
        activity = FindScreens.home();
        // The work bench is a fragment nested inside home, so FindScreens.find searches the child
        // fragments for it.
        View bench = FindScreens.find(AppStart.shown(activity), WorkStationNewFragment.class).getView();
        RecyclerView modules = bench.findViewById(R.id.funcRecycler);
        // The test waits for both the error and a module row, so the modules are known to be shown
        // from before the setting changes.
        AppStart.waitFor("the error over the modules", () -> Person.find(bench, "点击重试") != null
                && Person.row(modules, "订单管理") != null);
        List<Map<String, Object>> unused = new ArrayList<>();
        // Seven modules, with codes find001 to find007 built from i + 1, are all written with
        // is_use "0".
        String[] names = {"订单管理", "订单上传", "配件", "车险", "老板直播", "二手车评估", "速客收集"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> module = new LinkedHashMap<>();
            module.put("func_code", "find00" + (i + 1));
            module.put("func_name", names[i]);
            module.put("func_image", "");
            module.put("is_use", "0");
            unused.add(module);
        }
        Map<String, Object> setting = new LinkedHashMap<>();
        setting.put("store_id", backend.table("store").get(0).get("store_id"));
        setting.put("list", unused);
        // The setting is added only after the screen has loaded, so only the retry can read it.
        backend.table("discover_setting").add(setting);

        Person.tap(Person.find(bench, "点击重试"));
        // A call count of 2 means the retry made the second, successful income request.
        AppStart.waitFor("the income", () -> incomeCalls[0] == 2 && Person.find(bench, "点击重试") == null);
        // Zero children means the retried bench reloaded its modules and dropped every one of
        // them.
        AppStart.waitFor("no module left", () -> modules.getChildCount() == 0);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> saved() {
        // The cast is unchecked, and get(0) expects a discover_setting row to exist already.
        return (List<Map<String, Object>>) backend.table("discover_setting").get(0).get("list");
    }

    private static String likes(View row) {
        return row == null ? null : ((TextView) row.findViewById(R.id.tvItemGood)).getText().toString();
    }
}
