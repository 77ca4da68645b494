package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** Steps the parts workshop's job tests share: reaching the workshop from home, finding rows. */
final class PartsScreens {

    private PartsScreens() {
    }

    /** From home: the work station's module "配件" opens the parts workshop. */
    static AccessoriesHomeFragment openWorkshop(MainActivity activity) {
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        View home = AppStart.shown(activity).getView();
        RecyclerView modules = home.findViewById(R.id.funcRecycler);
        // The work station reloads its modules as it shows (the grid is emptied until they come
        // back); a person waits for them, and taps again when a tap came while they reloaded.
        for (int i = 0; i < 5 && !(AppStart.shown(activity) instanceof AccessoriesHomeFragment); i++) {
            AppStart.waitFor("the work station's modules", () -> modules.getAdapter() != null
                    && modules.getAdapter().getItemCount() > 0 && !modules.hasPendingAdapterUpdates()
                    && !modules.isLayoutRequested() && row(modules, "配件") != null);
            View module = row(modules, "配件");
            android.graphics.Rect shown = new android.graphics.Rect();
            if (!module.getGlobalVisibleRect(shown) || shown.height() < module.getHeight()) dragDown(home);
            Person.tap(module);
            for (int j = 0; j < 10; j++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                if (AppStart.shown(activity) instanceof AccessoriesHomeFragment) break;
                AppStart.pause();
            }
        }
        AppStart.waitFor("the parts workshop", () -> AppStart.shown(activity) instanceof AccessoriesHomeFragment);
        return (AccessoriesHomeFragment) AppStart.shown(activity);
    }

    /** A finger drags the screen down from its middle, as to scroll a page back to its top. */
    static void dragDown(View screen) {
        View root = screen.getRootView();
        float x = root.getWidth() / 2f;
        float y = root.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 16,
                    android.view.MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 13 * 16,
                android.view.MotionEvent.ACTION_UP, x, y + 12 * 40, 0));
        for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Taps a view of the shown screen and waits for the screen of that class. */
    static <T extends Fragment> T tapTo(MainActivity activity, View view, Class<T> screen) {
        AppStart.pause();
        look(view, AppStart.shown(activity).getClass().getSimpleName());
        Person.tap(view);
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
        return screen.cast(AppStart.shown(activity));
    }

    /**
     * Taps the tab of this title and lets the screen draw its frames while the pages slide (a
     * ViewPager moves as it is drawn), until the tab's page shows.
     */
    static void tab(View tabs, String title) {
        AppStart.pause();
        TextView tab = Person.find(tabs, title);
        if (tab == null) throw new AssertionError("no tab " + title);
        Person.tap(tab);
        View root = tabs.getRootView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** With -Dparts.look, saves a PNG of the window of this view to target/look/NAME.png. */
    static void look(View view, String name) {
        if (!Boolean.getBoolean("parts.look")) return;
        try {
            AppStart.save(view.getRootView(), new java.io.File("target/look/" + name + ".png"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The row of a list that shows this text, or null. */
    static View row(RecyclerView list, String text) {
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean has(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (has(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits for the screen of this class on top. */
    static <T extends Fragment> T waitShown(MainActivity activity, Class<T> screen) {
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
        return screen.cast(AppStart.shown(activity));
    }

    /** Waits for the list's row that shows this text, and taps it (or its view of this id, not 0). */
    static void tapRow(RecyclerView list, String text, int id) {
        AppStart.waitFor(text, () -> row(list, text) != null);
        AppStart.pause();
        View row = row(list, text);
        Person.tap(id == 0 ? row : row.findViewById(id));
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The popup window shown last. */
    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * An inquiry of the store, for these parts, as the inquiry screens send it: part i has the id
     * CODE-i and the OE number OE-i (the first, 3QD698151).
     */
    static Map<String, Object> sentInquiry(BackendServer backend, String code, String... partNames) {
        List<Map<String, Object>> parts = new ArrayList<>();
        for (int i = 0; i < partNames.length; i++) {
            Map<String, Object> part = new LinkedHashMap<>();
            part.put("id", code + "-" + (i + 1));
            part.put("name", partNames[i]);
            part.put("oe", i == 0 ? "3QD698151" : "OE-" + (i + 1));
            part.put("num", "1");
            part.put("quality", "1");
            part.put("remark", "");
            part.put("image", "");
            parts.add(part);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("store_id", backend.table("store").get(0).get("store_id"));
        r.put("inquiry_code", code);
        r.put("vin", "LSVAU2180N2183294");
        r.put("car_brand", "大众");
        r.put("car_type", "帕萨特");
        r.put("cars_spec", "2020款 330TSI 豪华版");
        r.put("brand_img", "");
        r.put("car_number", "");
        r.put("parts", parts);
        r.put("receive_man", "Zhang San");
        r.put("receive_tel", "13800000000");
        r.put("receive_area", "广东省深圳市南山区");
        r.put("invoice_type", "2");
        r.put("inquiry_dead_time", "2026-12-31 18:00");
        r.put("hope_receive_time", "2026-12-31 18:00");
        r.put("remark", "急用");
        r.put("create_time", "2026-12-15 10:00:00");
        r.put("quotes", new ArrayList<>());
        backend.table("parts_inquiry").add(r);
        return r;
    }

    /**
     * A purchase order of the store from this supplier for one part, as the order screens place
     * it (bought by the logged-in staff), in this status.
     */
    static Map<String, Object> placedOrder(BackendServer backend, Map<String, Object> supplier, String code,
                                           String status, String part, String price) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("name", part);
        line.put("brand", "Bosch");
        line.put("oe", "3QD698151");
        line.put("buy_num", "1");
        line.put("original_price", price);
        line.put("eq_parts_id", code + "-1");
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("store_id", backend.table("store").get(0).get("store_id"));
        r.put("purchase_code", code);
        r.put("status", status);
        r.put("is_cancel", "0");
        r.put("supplier_code", supplier.get("supplier_code"));
        r.put("sname", supplier.get("supplier_name"));
        r.put("sphone", supplier.get("supplier_phone"));
        r.put("supplier_logo", "");
        r.put("car_brand", "大众");
        r.put("brand_img", "");
        r.put("license_number", "");
        r.put("freight_price", "0");
        r.put("staff_id", backend.table("staff").get(0).get("staff_id"));
        r.put("receive_info", "{\"receiver\":\"Zhang San\",\"receiver_mobile\":\"13800000000\","
                + "\"address\":\"广东省深圳市南山区科技园1号\"}");
        r.put("purchase_parts", lines);
        r.put("pplist", part + "×1");
        r.put("create_time", "2026-12-15 10:00:00");
        backend.table("parts_purchase").add(r);
        return r;
    }

    /**
     * A return of the store asked for one of a done order's part (its first line), as the return
     * screens ask for it: in review.
     */
    static Map<String, Object> askedReturn(BackendServer backend, Map<String, Object> order, String code) {
        Map<?, ?> bought = (Map<?, ?>) ((List<?>) order.get("purchase_parts")).get(0);
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("buy_parts_id", "1");
        for (String key : new String[]{"name", "brand", "oe", "original_price"}) line.put(key, bought.get(key));
        line.put("image_info", "");
        line.put("return_num", "1");
        line.put("return_price", bought.get("original_price"));
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("store_id", order.get("store_id"));
        r.put("returncode", code);
        r.put("status", "1");
        r.put("purchase_code", order.get("purchase_code"));
        r.put("supplier_code", order.get("supplier_code"));
        r.put("sname", order.get("sname"));
        r.put("supplier_logo", "");
        r.put("return_time", "2026-12-16 10:00:00");
        r.put("purchase_parts_return", lines);
        r.put("num", "1");
        r.put("return_price", bought.get("original_price"));
        r.put("reason", "配件质量问题");
        r.put("remark", "");
        r.put("return_info", "{}");
        backend.table("parts_return").add(r);
        return r;
    }
}
