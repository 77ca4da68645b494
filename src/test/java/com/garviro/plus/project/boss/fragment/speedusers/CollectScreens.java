/*
 * Builds backend rows for the quick-collection tests and walks the app's screens for them.
 * activity and signUp add one activity and its sign-ups to the BackendServer tables before
 * AppStart.launch, and both are tied to the id "act1". openActivity and centre start from home and
 * return the screen they reach, using screen (which waits for a fragment type and its view) and
 * tap (which acts inside the fragment on show). pageButton plays the part of the page the WebView
 * would run, field and text read views, and look saves a picture only when the "look" system
 * property is true.
 */
package com.garviro.plus.project.boss.fragment.speedusers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.ActivityPreviewFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.QuickCollectorCreateFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Steps and data shared by this package's job tests. */
final class CollectScreens {

    /**
     * Holds static helpers only, so no instance is made.
     */
    private CollectScreens() {
    }

    /** A running activity of the saved login's store (as creating and publishing one makes it). */
    static Map<String, Object> activity(BackendServer backend, String title) {
        // Each Map.of is copied into a LinkedHashMap because Map.of gives an immutable map, while
        // these rows stay open to later puts.
        Map<String, Object> service = new LinkedHashMap<>(Map.of("name", "免费洗车", "price", "30", "checked", true));
        List<Map<String, Object>> parts = new ArrayList<>();
        parts.add(new LinkedHashMap<>(Map.of("name", "机油")));
        Map<String, Object> must = new LinkedHashMap<>(Map.of("subject_name", "小保养", "discount", "8", "parts", parts));
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("rule", "活动期间到店保养可享受工时折扣，并获赠所选服务一次，每车限参与一次。");
        content.put("must_subject", must);
        content.put("gift", new ArrayList<>());
        content.put("give_service", new ArrayList<>(List.of(service)));
        Map<String, Object> activity = new LinkedHashMap<>();
        // The fixed id matches the sign-ups' activity_id and the url below, so a second call adds
        // a second row with the same id.
        activity.put("activity_id", "act1");
        // Ties the activity to the first store row, so the store table must already hold one; on
        // an empty table get(0) throws IndexOutOfBoundsException.
        activity.put("store_id", backend.table("store").get(0).get("store_id"));
        activity.put("sample_id", "1");
        activity.put("title", title);
        activity.put("status", "1");
        activity.put("start_time", "2026-12-01");
        activity.put("end_time", "2026-12-31");
        activity.put("activity_start_time", "2026-12-01");
        activity.put("activity_end_time", "2027-01-31");
        activity.put("content", content);
        activity.put("store_info", new LinkedHashMap<>());
        activity.put("user_count", "0");
        // The page URL points at the local backend, so the preview's WebView loads from the test
        // server.
        activity.put("url", backend.url() + "/collect/activity/act1");
        activity.put("create_time", "2026-12-01 09:00:00");
        backend.table("collect_activity").add(activity);
        return activity;
    }

    /** A customer signed up to the activity on its page (not the app): status "1" waits for the VIN check. */
    static Map<String, Object> signUp(BackendServer backend, String id, String name, String plate, String vin, String status) {
        Map<String, Object> lead = new LinkedHashMap<>();
        lead.put("list_id", id);
        lead.put("activity_id", "act1");
        // Uses the same fixed activity id and first store row as activity(), so the lead belongs
        // to that activity only when activity() has been called first.
        lead.put("store_id", backend.table("store").get(0).get("store_id"));
        lead.put("name", name);
        lead.put("mobile", "13922223333");
        lead.put("location", "广州市天河区");
        lead.put("avatar", "");
        lead.put("car_number", plate);
        lead.put("plate_color", "蓝");
        lead.put("vin", vin);
        lead.put("km", "12000");
        lead.put("in_time", "");
        lead.put("appointment_time", "2026-12-20 10:00");
        // Starts uncollected; tests that need a collected lead put "1" into the returned map
        // before launching.
        lead.put("is_coll", "0");
        lead.put("status", status);
        backend.table("collect_user").add(lead);
        return lead;
    }

    /** From home, the work station's "速客收集": the store's activities; this one's preview. */
    static ActivityPreviewFragment openActivity(MainActivity activity, String title) {
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        View home = AppStart.shown(activity).getView();
        // The module row is searched for twice: first only to wait until the list has bound it,
        // then again to tap it.
        AppStart.waitFor("the work station's modules", () -> Person.row(home.findViewById(R.id.funcRecycler), "速客收集") != null);
        AppStart.pause();
        Person.tap(Person.row(home.findViewById(R.id.funcRecycler), "速客收集"));
        View list = screen(activity, QuickCollectorCreateFragment.class);
        RecyclerView activities = list.findViewById(R.id.recyclerView);
        AppStart.waitFor("the activity", () -> Person.row(activities, title) != null);
        AppStart.pause();
        Person.tap(Person.row(activities, title));
        screen(activity, ActivityPreviewFragment.class);
        look(activity, "activity-preview");
        // The cast holds because screen() above waited until an ActivityPreviewFragment was on
        // show, and look does not navigate.
        return (ActivityPreviewFragment) AppStart.shown(activity);
    }

    /**
     * What the activity's page does in the preview's WebView: the WebView starts loading it (which
     * lets the page talk to the app), and the page's button calls the app (its bridge). Robolectric's
     * WebView renders no page, so the test does both.
     */
    static void pageButton(ActivityPreviewFragment preview, Runnable bridgeCall) {
        // Takes the WebView as the first child of the llWebView container; any other first child
        // would throw ClassCastException here.
        WebView web = (WebView) ((android.view.ViewGroup) preview.getView().findViewById(R.id.llWebView)).getChildAt(0);
        // Replays the page start on the WebView's own client, with the URL it last loaded and no
        // favicon, before the bridge call, which is the order a real page load would give.
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, Shadows.shadowOf(web).getLastLoadedUrl(), null);
        AppStart.pause();
        bridgeCall.run();
    }

    /** From home, the 消息 tab's 速集客 (which connects the IM): the collection centre's screen. */
    static View centre(MainActivity activity) {
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        AppStart.pause();
        // rbData is the messages tab in the home fragment's view.
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.rbData));
        // Both checks are needed: findViewById gives null until the tab's content exists, and
        // isShown is false while the view or a parent is hidden.
        AppStart.waitFor("the messages", () -> AppStart.shown(activity).getView().findViewById(R.id.rlBusinessMsg) != null
                && AppStart.shown(activity).getView().findViewById(R.id.rlBusinessMsg).isShown());
        tap(activity, R.id.rlBusinessMsg);
        return screen(activity, SpeedUserListFragment.class);
    }

    static View screen(MainActivity activity, Class<?> type) {
        // A fragment can be on show before its view is created, so the wait also requires a view;
        // callers then search that view without a null check.
        AppStart.waitFor(type.getSimpleName(), () -> type.isInstance(AppStart.shown(activity)) && AppStart.shown(activity).getView() != null);
        return AppStart.shown(activity).getView();
    }

    static void tap(MainActivity activity, int id) {
        AppStart.pause();
        // Looks the id up only in the shown fragment's view, not in dialogs or the whole window; a
        // missing id hands null to Person.tap.
        Person.tap(AppStart.shown(activity).getView().findViewById(id));
    }

    /** The text field of this id (a list row above it may hold a plain text of the same id). */
    static android.widget.EditText field(View view, int id) {
        // Checks the view itself before its children, and the children in order, so the first
        // match in a depth-first walk wins; a view with the right id that is not an EditText is
        // passed over, and null comes back when nothing matches.
        if (view instanceof android.widget.EditText && view.getId() == id) return (android.widget.EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = field(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(View screen, int id) {
        // Casts to TextView, so an id belonging to another view type throws ClassCastException and
        // a missing id throws NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void look(MainActivity activity, String name) {
        // Boolean.getBoolean is true only when the system property look equals "true" ignoring
        // case, so ordinary runs save nothing.
        if (!Boolean.getBoolean("look")) return;
        try {
            // The path is relative to the working directory, with one file per name.
            AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/look/" + name + ".png"));
        } catch (java.io.IOException e) {
            // Wrapped as UncheckedIOException so the test steps calling look need no throws
            // clause.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
