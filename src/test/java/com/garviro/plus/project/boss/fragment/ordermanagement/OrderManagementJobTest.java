/*
 * Seeds five orders for the store and saves a login, then launches the app. Before each test it
 * opens the work station's order management module from the home screen. The tests check the
 * status tabs' counts and the pager pages they show, a search by part of a plate, and a plate scan
 * that comes back empty and leads to the retry dialog. Local helpers read the views: texts
 * collects visible non-empty TextView texts depth-first, and find returns the first view whose
 * text matches exactly. tab climbs from a title to the tab strip's child, and page and currentPage
 * pick a pager child by its left edge.
 */
package com.garviro.plus.project.boss.fragment.ordermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "browse orders by status" and "search orders by plate", through the real screens: the
 * work station's order management module, its status tabs, and its search by plate.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderManagementJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // The store's orders as the order screens stored them.
        order("粤B11111", "7", "0");
        order("粤B22222", "7", "2");
        order("粤B33333", "7", "1");
        order("粤B44444", "2", "0");
        order("粤B55555", "7", "4");
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> OrderScreens.shown(activity) instanceof HomeFragment);
        View home = OrderScreens.shown(activity).getView();
        // module returns null until the grid exists and holds an item with this text, so the wait
        // polls it before the tap.
        AppStart.waitFor("the order management module", () -> module(home, "订单管理") != null);
        Person.tap(module(home, "订单管理"));
        AppStart.waitFor("order management", () -> OrderScreens.shown(activity) instanceof OrderFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void theRepairOrdersShowByStatus() {
        View screen = OrderScreens.shown(activity).getView();
        // The tab titles carry their counts. The wait is on the to-settle title, and the other
        // titles are checked right after.
        AppStart.waitFor("the status tabs", () -> texts(screen).contains("待结算(1)"));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("全部(4)"));
        assertTrue(shown.toString(), shown.contains("待出厂(1)"));
        assertTrue(shown.toString(), shown.contains("已出厂(1)"));

        ViewPager pages = screen.findViewById(R.id.viewPager);
        // The first page lists every repair order, including the status 1 order.
        AppStart.waitFor("all repair orders", () -> texts(currentPage(pages)).contains("粤B33333"));
        Person.tap(tab(screen, "待结算(1)"));
        // page(pages, 1) is the second page, the to-settle list. It holds the status 0 order but
        // neither the status 2 order nor the type 2 order.
        AppStart.waitFor("the orders to settle", () -> texts(page(pages, 1)).contains("粤B11111"));
        List<String> toSettle = texts(page(pages, 1));
        assertFalse(toSettle.toString(), toSettle.contains("粤B22222"));
        assertFalse("wash orders are in the other channel", toSettle.contains("粤B44444"));
        // A closed order is listed under its own tab.
        Person.tap(tab(screen, "已关闭(1)"));
        // After the tap the current page is the closed list, which must hold the status 4 order
        // and not the status 0 one.
        AppStart.waitFor("the closed orders", () -> texts(currentPage(pages)).contains("粤B55555"));
        OrderScreens.look(screen, "manage-1-closed");
        assertFalse(texts(currentPage(pages)).contains("粤B11111"));
    }

    @Test
    public void searchingAPlateFindsItsOrders() {
        Person.tap(OrderScreens.shown(activity).getView().findViewById(R.id.imageSearch));
        AppStart.waitFor("the search", () -> OrderScreens.shown(activity) instanceof OrderSearchFragment);
        View search = OrderScreens.shown(activity).getView();

        // Only the plate's digits are typed, so the search must match part of a plate.
        Person.type(search.findViewById(R.id.edtCarType), "22222");
        AppStart.waitFor("the orders found", () -> texts(search).contains("粤B22222"));
        OrderScreens.look(search, "manage-2-search");
        List<String> found = texts(search);
        assertFalse(found.toString(), found.contains("粤B11111"));
        // Exactly one text starting with 粤B may show: the matching plate.
        assertEquals(1, found.stream().filter(t -> t.startsWith("粤B")).count());
    }

    private void order(String plate, String type, String status) {
        Map<String, Object> order = new LinkedHashMap<>();
        // The backend's first store row supplies the store id.
        order.put("store_id", backend.table("store").get(0).get("store_id"));
        // The code is R followed by the plate without its first two characters, so 粤B11111 gives
        // R11111.
        order.put("ordercode", "R" + plate.substring(2));
        order.put("type", type);
        order.put("status", status);
        order.put("amount", "100.00");
        order.put("create_time", "2026-12-01 10:00:00");
        order.put("car_number", plate);
        order.put("plate_color", "blue");
        order.put("car_brand", "大众");
        order.put("car_type", "朗逸");
        order.put("brand_img", "");
        order.put("store_alias", "Chen");
        backend.table("order").add(order);
    }

    /** The work station's module of this name. */
    private static View module(View home, String name) {
        // Only the RecyclerView's current child views are searched, not its adapter. Returns null
        // when the grid is absent or no child holds the name.
        RecyclerView modules = home.findViewById(R.id.funcRecycler);
        if (modules == null) return null;
        for (int i = 0; i < modules.getChildCount(); i++) {
            View item = modules.getChildAt(i);
            if (texts(item).contains(name)) return item;
        }
        return null;
    }

    /** The status tab of this title. */
    private static View tab(View screen, String title) {
        // find must find the title, or the climb fails on null. The climb stops at the view whose
        // parent is a LinearLayout held directly by a HorizontalScrollView, which is the tab view
        // to tap.
        View view = find(screen, title);
        while (!(view.getParent() instanceof android.widget.LinearLayout
                && view.getParent().getParent() instanceof android.widget.HorizontalScrollView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly, unlike the contains checks on texts. The search is
        // depth-first and returns the first match, or null when there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The pager's page at this position. */
    private static View page(ViewPager pages, int position) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // A page is matched by its left edge. In a pager 720 wide, position 1 is the child
            // whose left is 720. Returns null if no child sits there.
            if (page.getLeft() == position * pages.getWidth()) return page;
        }
        return null;
    }

    private static View currentPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // The current page's left edge equals the scroll offset. When no child matches, the
            // pager itself is returned, so texts then covers every page.
            if (page.getLeft() == pages.getScrollX()) return page;
        }
        return pages;
    }

    /** The texts of the shown TextViews under a view. */
    private static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        collect(view, into);
        return into;
    }

    private static void collect(View view, List<String> into) {
        // Null views, invisible or gone views, and their whole subtrees are skipped. So texts of a
        // null page gives an empty list.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so a blank view never appears in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void aScanThatReadsNoPlateOffersToScanAgain() {
        // Granted first so the scan can start the camera without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Person.tap(OrderScreens.shown(activity).getView().findViewById(R.id.imageSearch));
        AppStart.waitFor("the search", () -> OrderScreens.shown(activity) instanceof OrderSearchFragment);
        View search = OrderScreens.shown(activity).getView();

        Person.tap(search.findViewById(R.id.imageScan));
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric records the camera activity started for a result instead of running it. The
        // wait polls for that record.
        AppStart.waitFor("the plate camera", () -> shadow.peekNextStartedActivityForResult() != null);
        // The camera comes back without having read a plate.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 200, new Intent());
        // The retry offer is recognised by its exact message, searched in the latest dialog's
        // decor view.
        AppStart.waitFor("the offer to scan again", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "车牌扫描失败？是否重新扫描") != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        Person.tap(find(offer.getWindow().getDecorView(), "重试"));
        // getNextStartedActivityForResult consumed the first start, so a record here means the
        // camera was started a second time.
        AppStart.waitFor("the plate camera again", () -> shadow.peekNextStartedActivityForResult() != null);
    }
}
