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
        assertTrue(Person.texts(feed).contains("老板直播"));

        Person.tap(Person.row(feed, "春季空调清洗正当时").findViewById(R.id.ivLike));
        AppStart.waitFor("the like counted", () -> "1".equals(likes(Person.row(feed, "春季空调清洗正当时"))));
        assertEquals(1, backend.table("article_praise").size());

        assertTrue(Person.row(feed, "冬季车辆保养要点") == null);
        AppStart.waitFor("the next page", () -> {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return Person.row(feed, "冬季车辆保养要点") != null;
        });
        AppStart.waitFor("the end of the feed", () -> {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return Person.texts(feed).contains("没有更多了");
        });
    }

    @Test
    public void theModulesChosenShowOnTheDiscoverTopAndTheWorkBench() {
        FindFragment find = FindScreens.discover(activity);
        AppStart.waitFor("the discover modules and articles", () -> Person.texts(find.getView()).contains("车险")
                && Person.texts(find.getView()).contains("春季空调清洗正当时"));
        Person.tap(find.getView().findViewById(R.id.tvSettingTop));
        AppStart.waitFor("the module editor", () -> AppStart.shown(activity) instanceof FindUpdateFragment);
        View editor = AppStart.shown(activity).getView();
        RecyclerView used = editor.findViewById(R.id.rcUpFindTop);
        RecyclerView unused = editor.findViewById(R.id.rcUpFindBom);
        AppStart.waitFor("the modules in use", () -> Person.row(used, "车险") != null);

        Person.tap(Person.row(used, "车险").findViewById(R.id.ivDel));
        AppStart.waitFor("车险 out of use", () -> Person.row(unused, "车险") != null && Person.row(used, "车险") == null);
        Person.tap(editor.findViewById(R.id.tvOk));
        AppStart.waitFor("home again", () -> AppStart.shown(activity) instanceof HomeFragment);
        List<Map<String, Object>> saved = saved();
        assertEquals("0", saved.stream().filter(m -> "车险".equals(m.get("func_name"))).findFirst().get().get("is_use"));

        View home = AppStart.shown(activity).getView();
        Person.tap(home.findViewById(R.id.rbBoard));
        RecyclerView bench = home.findViewById(R.id.funcRecycler);
        AppStart.waitFor("the work bench's modules", () -> bench.isShown() && Person.row(bench, "订单管理") != null);
        assertFalse(Person.texts(bench).contains("车险"));

        // The next start: the discover top shows the modules in use.
        OrderScreens.forget(activity);
        activity = FindScreens.home();
        FindFragment again = FindScreens.discover(activity);
        AppStart.waitFor("the discover modules", () -> Person.texts(again.getView()).contains("订单管理"));
        assertFalse(Person.texts(again.getView()).contains("车险"));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> saved() {
        return (List<Map<String, Object>>) backend.table("discover_setting").get(0).get("list");
    }

    private static String likes(View row) {
        return row == null ? null : ((TextView) row.findViewById(R.id.tvItemGood)).getText().toString();
    }
}
