/*
 * Checks the 消息 tab's lists that are not chats, against a local backend. setUp saves a login,
 * keeps the first store's id, launches the app and waits for home. The first test stores an order
 * and an insurance quote. It opens the business messages and checks that the first tab lists both.
 * It then selects the other tabs through the tab strip and follows each item to its detail. The
 * second test stores two system notices and texts from two fixed IM ids. It walks from the system
 * list to a live room and back, then from the official team to an article. The private list helper
 * reaches a tab page's RecyclerView through the pager's adapter.
 */
package com.garviro.plus.project.boss.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.find.VideoLiveDetailFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.RenewalDetailsFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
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

/**
 * The job "system, business and official messages": the 消息 tab's business messages (the store's
 * orders and the cars waiting for an insurance quote), and the system and official conversations,
 * each listing what was stored and opening what an item names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageListsJobTest {

    private BackendServer backend;
    private MainActivity activity;
    /**
     * Read once from the first store row and put into each quote and notice the tests add, so that
     * they carry a store id that exists in the backend.
     */
    private Object storeId;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        storeId = backend.table("store").get(0).get("store_id");
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        MessageScreens.forget(activity);
    }

    @Test
    public void businessMessagesListTheOrdersAndTheCarsToQuote() throws Exception {
        // addOrder builds the order code from "WX" plus the time string with every non-digit
        // removed; the order detail must show that code at the end of this test.
        Map<String, Object> order = MessageScreens.addOrder(backend, "京A12345", "350.00", "2026-11-30 09:00:00");
        // A quote with status "1", no insurer sources and a diff_time is expected to appear as a
        // 保险续保提醒 item in the business messages.
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("ins_id", "q1");
        quote.put("store_id", storeId);
        quote.put("car_number", "粤B11111");
        quote.put("plate_color", "蓝");
        quote.put("diff_time", "20");
        quote.put("status", "1");
        backend.table("insurance_quote").add(quote);
        MessageFragment tab = MessageScreens.openMessageTab(activity);
        // The header's rlYWMsg entry leads to BusinessMsgFragment, whose page, tabs and pager are
        // captured once and reused for the rest of the test.
        Person.tap(tab.getView().findViewById(R.id.rlYWMsg));
        AppStart.waitFor("the business messages", () -> AppStart.shown(activity) instanceof BusinessMsgFragment);
        View page = AppStart.shown(activity).getView();
        TabLayout tabs = page.findViewById(R.id.tagLayout);
        // Three tabs are expected. The checks below show that page 0 lists every kind, page 1 the
        // orders and page 2 the insurance items.
        AppStart.waitFor("the tabs", () -> tabs.getTabCount() == 3);
        RecyclerView all = list(page, 0);
        // The order is expected to appear as a 工单待结算 item on the all page.
        AppStart.waitFor("the order's message", () -> Person.row(all, "工单待结算") != null);
        assertTrue(Person.row(all, "保险续保提醒") != null);
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/business.png"));

        // A TabLayout's first child is its strip of tab views, so child 2 of that strip is the
        // third tab; tapping the view selects it the way a finger would.
        Person.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        ViewPager pager = page.findViewById(R.id.viewPager);
        // The pager scrolls smoothly, so showsPage redraws the window on each poll until the
        // scroll offset reaches two page widths.
        AppStart.waitFor("the insurance tab", () -> MessageScreens.showsPage(pager, 2));
        RecyclerView quotes = list(page, 2);
        AppStart.waitFor("the car to quote", () -> Person.row(quotes, "保险续保提醒") != null);
        // The insurance page must not carry the order's item, so each tab filters the messages by
        // kind.
        assertEquals(null, Person.row(quotes, "工单待结算"));
        Person.tap(Person.row(quotes, "保险续保提醒"));
        AppStart.waitFor("its renewal", () -> AppStart.shown(activity) instanceof RenewalDetailsFragment);
        AppStart.pause();
        activity.onBackPressed();

        // The tabs and pager captured earlier are used again, which relies on back returning to
        // the same BusinessMsgFragment view.
        AppStart.waitFor("the business messages", () -> AppStart.shown(activity) instanceof BusinessMsgFragment);
        Person.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        AppStart.waitFor("the order tab", () -> MessageScreens.showsPage(pager, 1));
        RecyclerView orders = list(page, 1);
        AppStart.waitFor("the order", () -> Person.row(orders, "工单待结算") != null);
        Person.tap(Person.row(orders, "工单待结算"));
        AppStart.waitFor("the order", () -> AppStart.shown(activity) instanceof NewWorkOrderDetailFragment);
        View detail = AppStart.shown(activity).getView();
        // The detail loads after it is shown, so the wait polls until the generated order code
        // appears among its texts.
        AppStart.waitFor("its code", () -> Person.texts(detail).contains(order.get("ordercode")));
    }

    @Test
    public void theSystemAndOfficialConversationsOpenTheirLists() throws Exception {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("store_id", storeId);
        // Type "2" with an empty trade_id is a plain notice that names nothing to open.
        notice.put("type", "2");
        notice.put("trade_id", "");
        notice.put("title", "新的车主关注");
        notice.put("content", "车主 Chen Liu 关注了门店公众号");
        notice.put("send_time", "2026-12-01 10:00:00");
        backend.table("system_msg").add(notice);
        // The live row starts as a copy of the notice so it keeps the store id. It then overrides
        // type "6" and trade_id "1"; opening it must record a join with room_id "live_1".
        Map<String, Object> live = new LinkedHashMap<>(notice);
        live.put("type", "6");
        live.put("trade_id", "1");
        live.put("title", "老板直播：门店春季营销");
        live.put("content", "直播已开始，点击进入");
        live.put("send_time", "2026-12-02 20:00:00");
        backend.table("system_msg").add(live);
        // These two fixed IM ids are expected to become the 系统消息 and 官方团队 conversations, which are
        // found by those names below.
        MessageScreens.receive("jinghua_admin_sys", "您有一条新的系统消息");
        MessageScreens.receive("jinghua_admin_offical", "官方团队发布了新文章");
        MessageScreens.openMessageTab(activity);
        ListView conversations = MessageScreens.conversations(activity);
        AppStart.waitFor("the system conversation", () -> MessageScreens.row(conversations, "系统消息") != null);
        Person.tap(MessageScreens.row(conversations, "系统消息"));
        AppStart.waitFor("the system messages", () -> AppStart.shown(activity) instanceof SystemMsgListFragment);
        RecyclerView notices = AppStart.shown(activity).getView().findViewById(R.id.recyclerView);
        AppStart.waitFor("the notice", () -> Person.row(notices, "新的车主关注") != null);
        AppStart.pause();
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/system.png"));
        // Exact matching means one text view in the row must read just 车主关注, which is separate
        // from the title 新的车主关注.
        assertTrue(Person.texts(Person.row(notices, "新的车主关注")).contains("车主关注"));
        AppStart.pause();
        // The tap goes to the row's rlDetail view rather than the row itself; that view opens the
        // live room.
        Person.tap(Person.row(notices, "老板直播：门店春季营销").findViewById(R.id.rlDetail));
        AppStart.waitFor("the live", () -> AppStart.shown(activity) instanceof VideoLiveDetailFragment);
        // The first live_join row in the backend must be this join, so no earlier join may exist.
        assertEquals("live_1", backend.table("live_join").get(0).get("room_id"));
        AppStart.pause();
        activity.onBackPressed();
        AppStart.waitFor("the system messages", () -> AppStart.shown(activity) instanceof SystemMsgListFragment);
        AppStart.pause();
        // The list's own imageBack button is used, not onBackPressed, so the way back goes through
        // the fragment's handler.
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.imageBack));

        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        // Once its list has been opened, the system conversation must lose its "1" count; the row
        // is fetched again on each poll because the list rebuilds it.
        AppStart.waitFor("the conversation read", () -> MessageScreens.row(conversations, "系统消息") != null
                && !Person.texts(MessageScreens.row(conversations, "系统消息")).contains("1"));
        Person.tap(MessageScreens.row(conversations, "官方团队"));
        AppStart.waitFor("the official team", () -> AppStart.shown(activity) instanceof OfficialTeamFragment);
        RecyclerView articles = AppStart.shown(activity).getView().findViewById(R.id.rcOfficialShow);
        // No article is added by this test; the list is expected to show this title from what the
        // backend serves.
        AppStart.waitFor("the articles", () -> Person.row(articles, "冬季门店保养活动指南") != null);
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/official.png"));
        Person.tap(Person.row(articles, "冬季门店保养活动指南"));
        AppStart.waitFor("the article", () -> AppStart.shown(activity) instanceof WebShowFragment);
        // The article screen must show the article's title among its texts.
        assertTrue(Person.texts(AppStart.shown(activity).getView()).contains("冬季门店保养活动指南"));
        AppStart.pause();
        AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/web.png"));
    }

    /** The list of the business messages' tab at this index. */
    private static RecyclerView list(View page, int index) {
        // Pages are created after the pager gets its adapter, so the wait first requires an
        // adapter and then the page's view.
        ViewPager pager = page.findViewById(R.id.viewPager);
        // The cast assumes a FragmentStatePagerAdapter, and getItem(index) must return the
        // fragment the pager already holds; a newly made fragment would have no view, and the wait
        // would time out.
        AppStart.waitFor("tab " + index, () -> pager.getAdapter() != null
                && ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView()
                .findViewById(R.id.recyclerView);
    }
}
