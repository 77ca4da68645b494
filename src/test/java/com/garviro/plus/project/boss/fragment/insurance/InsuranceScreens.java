/*
 * Shared static helpers for this package's job tests, in three groups. The seeding helpers add
 * rows to a BackendServer's tables: the clock, a customer and their car, a car's last policy, and
 * a store quote. Each must run before AppStart.launch in setUp. The navigation helpers walk the
 * real screens from home to the insurance screen, renewal or the quoted list, and each waits for
 * its target screen before returning. The lookup helpers find rows, texts, child fragments and the
 * latest popup, which lets the tests act on what is currently drawn.
 */
package com.garviro.plus.project.boss.fragment.insurance;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.fragment.HomeIsOkTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.InsuranceHomeFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.RenewalDetailsFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Steps and data shared by this package's job tests. */
final class InsuranceScreens {

    /**
     * Every member is static, so the private constructor stops instances being made.
     */
    private InsuranceScreens() {
    }

    /** Sets the backend's clock to 10:00 today (quotes are taken 7:00-23:00). */
    static void morning(BackendServer backend) {
        // Uses the default time zone. Seconds and milliseconds keep their current values, so the
        // time lands within the 10:00 minute.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 10);
        today.set(Calendar.MINUTE, 0);
        Map<String, Object> clock = new LinkedHashMap<>();
        // Stored in whole seconds, for example 1700000000000 ms / 1000 gives 1700000000.
        clock.put("time", today.getTimeInMillis() / 1000);
        backend.table("insurance_clock").add(clock);
    }

    /** A customer of the store with this car (as the customers' screens store one); their IM id is their code. */
    static void customer(BackendServer backend, String code, String name, String plate) {
        // The customer and the car both take the store id of the first store row.
        Object store = backend.table("store").get(0).get("store_id");
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("store_id", store);
        customer.put("user_store_code", code);
        customer.put("store_alias", name);
        // This is the same mobile that policy gives the owner.
        customer.put("mobile", "13911112222");
        customer.put("sex", "1");
        customer.put("avatar", "");
        customer.put("labels", new ArrayList<String>());
        backend.table("customer").add(customer);
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("store_id", store);
        // car_id is always "1", so calling this twice adds two cars with the same id.
        car.put("car_id", "1");
        car.put("user_store_code", code);
        car.put("car_number", plate);
        car.put("plate_color", "blue");
        backend.table("car").add(car);
    }

    /** A car's last policy as the insurers' system holds it, ending in 30 days. */
    static void policy(BackendServer backend, String plate, String owner) {
        // The end date is 30 days from today in yyyy-MM-dd form, used for both the business and
        // the compulsory expiry.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 30);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("name", owner);
        person.put("id_type", "1");
        person.put("id_num", "440101199001011234");
        person.put("mobile", "13911112222");
        List<Map<String, Object>> covers = new ArrayList<>();
        // There are two covers, each with is_bjm "1". InsuranceQuoteJobTest removes 车辆损失险 from
        // this list by its name.
        covers.add(cover("第三者责任险", "100万", "1"));
        covers.add(cover("车辆损失险", "投保", "1"));
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("car_number", plate);
        policy.put("vin", "LSVAM4187C2184651");
        policy.put("engine_number", "E123456");
        policy.put("model_name", "大众朗逸 1.6L");
        policy.put("register_date", "2018-05-20");
        policy.put("owner", person);
        policy.put("source_id", "2");
        policy.put("business_no", "B-0001");
        policy.put("business_expire_date", date);
        policy.put("force_no", "F-0001");
        policy.put("force_expire_date", date);
        policy.put("insurance_info", covers);
        backend.table("insurance_policy").add(policy);
    }

    /**
     * A cover is stored as three strings: its name, its amount and its is_bjm flag.
     */
    private static Map<String, Object> cover(String name, String amount, String bjm) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("name", name);
        c.put("amount", amount);
        c.put("is_bjm", bjm);
        return c;
    }

    /** From home, the work station's "车险" module: the insurance home screen. */
    static InsuranceHomeFragment openInsurance(MainActivity activity) {
        // The modules' adapter is filled after home shows. Waiting for a non-empty adapter keeps
        // the module lookup from scanning an empty list.
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        View home = AppStart.shown(activity).getView();
        AppStart.waitFor("the work station's modules", () -> {
            RecyclerView modules = home.findViewById(R.id.funcRecycler);
            return modules != null && modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0;
        });
        RecyclerView modules = home.findViewById(R.id.funcRecycler);
        // The insurance module is found by its label, then tapped.
        clickRow(modules, R.id.tvFindName, "车险");
        AppStart.waitFor("the insurance screen", () -> AppStart.shown(activity) instanceof InsuranceHomeFragment);
        return (InsuranceHomeFragment) AppStart.shown(activity);
    }

    /**
     * From home, the insurance screen's plate tab: the first quoted area, the plate typed, the
     * car's last policy.
     */
    static void renewal(MainActivity activity, String plate) {
        // Each renewal starts from home by opening the insurance screen, so it must be called
        // while home is shown.
        View home = openInsurance(activity).getView();
        look(activity, "insurance");
        AppStart.pause();
        Person.tap(home.findViewById(R.id.re_right));
        // The area text must read 广东 before the plate is typed.
        AppStart.waitFor("the area", () -> "广东".equals(text(home, R.id.text_address_valus)));
        Person.type(home.findViewById(R.id.edit_car_type), plate);
        tap(activity, R.id.sure_letf);
        // The plate is checked as well as the screen type, so a renewal screen for a different car
        // is not accepted.
        AppStart.waitFor("the last policy", () -> AppStart.shown(activity) instanceof RenewalDetailsFragment
                && plate.equals(text(AppStart.shown(activity).getView(), R.id.pu_re_num)));
        look(activity, "renewal");
    }

    /** Taps the row of a list whose view of this id shows this text. */
    static void clickRow(RecyclerView list, int id, String text) {
        // The row is looked up again after the pause, rather than reusing the one the wait found.
        AppStart.waitFor("a row showing " + text, () -> row(list, id, text) != null);
        AppStart.pause();
        Person.tap(row(list, id, text));
    }

    /** Waits a person's pause, then taps the view of this id on the shown screen. */
    static void tap(MainActivity activity, int id) {
        AppStart.pause();
        // The view is looked up at tap time in the fragment shown then, not the one shown when the
        // method was called.
        Person.tap(AppStart.shown(activity).getView().findViewById(id));
    }

    /** Draws the screen once, as its next frame does (scrolling and sliding views move on when drawn). */
    static void draw(MainActivity activity) {
        // The bitmap matches the window's current size. Bitmap.createBitmap throws if the width or
        // height is zero, so this is only called after layout.
        View screen = activity.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Saves a picture of the shown screen to target/look/NAME.png when run with -Dlook=true. */
    static void look(MainActivity activity, String name) {
        // Boolean.getBoolean reads the system property "look". Unset or anything other than "true"
        // means no picture is saved.
        if (!Boolean.getBoolean("look")) return;
        try {
            AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/look/" + name + ".png"));
        } catch (java.io.IOException e) {
            // The IOException is wrapped as unchecked, so callers need no throws clause.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Scans only the rows the list has currently laid out, not every adapter item. Returns the
     * first row whose view of this id shows exactly this text, or null.
     */
    static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView shown = row.findViewById(id);
            if (shown != null && text.equals(shown.getText().toString())) return row;
        }
        return null;
    }

    /**
     * Throws if the screen has no view with this id or if that view is not a TextView.
     */
    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
    /** A car of the store: waiting for a quote (status "1"), or quoted (status "2") by one insurer. */
    static Map<String, Object> quote(Object storeId, String plate, String status, String price) {
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("ins_id", plate + "-id");
        quote.put("store_id", storeId);
        quote.put("car_number", plate);
        quote.put("car_owner", "车主" + plate.substring(3));
        quote.put("model_name", "丰田卡罗拉");
        quote.put("plate_color", "蓝");
        quote.put("diff_time", "20");
        quote.put("status", status);
        // A null price gives a waiting car with no source, codes, times or request.
        if (price != null) {
            Map<String, Object> source = new LinkedHashMap<>();
            source.put("source_id", "1");
            source.put("source_name", "平安保险");
            source.put("source_img", "");
            source.put("source_title", "平安车险");
            source.put("quote_status", "1");
            source.put("quote_msg", "");
            source.put("price", price);
            quote.put("insurance_code", plate + "-code");
            quote.put("quote_time", "2026-12-01 10:00:00");
            // List.of alone is immutable, so the source list is wrapped in an ArrayList that can
            // still be changed.
            quote.put("quote_source", new ArrayList<>(List.of(source)));
            quote.put("force_start_time", "2027-01-15 00:00:00");
            quote.put("business_start_time", "2027-01-15 00:00:00");
            Map<String, Object> car = new LinkedHashMap<>();
            // The request nests business_type under ins_info, the same path InsuranceQuoteJobTest
            // reads from a stored quote.
            car.put("quote_model", "TV7120GLXE");
            Map<String, Object> covers = new LinkedHashMap<>();
            covers.put("CheSun", "1");
            covers.put("SanZhe", "1000000");
            Map<String, Object> ins = new LinkedHashMap<>();
            ins.put("business_type", covers);
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("car_info", car);
            request.put("ins_info", ins);
            quote.put("request", request);
        }
        return quote;
    }


    /** The insurance screen's switch at the bottom: its popup counts both lists; the quoted ones. */
    static void openQuoted(MainActivity activity, InsuranceHomeFragment insurance) {
        // The switch opens a PopupWindow, which is reached through Robolectric's record of the
        // latest popup shown.
        tap(activity, R.id.re_bottom);
        AppStart.waitFor("the switch", () -> latestPopup() != null && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        // Waits for "(1)" in the popup's count, which matches the one quoted car each caller
        // seeds.
        AppStart.waitFor("the counts", () -> "(1)".equals(text(popup, R.id.text_yi_valus)));
        look(activity, "switch");
        Person.tap(popup.findViewById(R.id.not_is));
        // Returns once the quoted list's fragment is visible, so callers can read its list
        // straight away.
        AppStart.waitFor("the quoted list", () -> findChild(insurance, HomeIsOkTakePriceFragment.class).isVisible());
    }

    static PopupWindow latestPopup() {
        // Returns null when no popup has been shown.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Unlike a null return, a missing fragment fails with an AssertionError that names its class.
     */
    static Fragment findChild(InsuranceHomeFragment insurance, Class<?> type) {
        for (Fragment f : insurance.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(InsuranceHomeFragment insurance, Class<?> type) {
        // Waits for the child's view before reading its R.id.content list.
        AppStart.waitFor(type.getSimpleName(), () -> findChild(insurance, type).getView() != null);
        return findChild(insurance, type).getView().findViewById(R.id.content);
    }
}
