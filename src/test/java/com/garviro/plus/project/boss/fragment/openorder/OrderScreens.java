package com.garviro.plus.project.boss.fragment.openorder;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeTowFragmentTest;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewQuotationFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragments.LicencePlateFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** What the order job tests share. */
public final class OrderScreens {

    private OrderScreens() {
    }

    /**
     * The screen on top, the one the user sees (AppStart.shown).
     */
    public static Fragment shown(MainActivity activity) {
        return AppStart.shown(activity);
    }

    /** Logs in a certified store's staff, starts the app and waits for home. */
    public static MainActivity start(BackendServer backend) {
        return start(backend, stored -> { });
    }

    /** As start(backend), with what the backend holds before the app starts (the login's store exists). */
    public static MainActivity start(BackendServer backend, java.util.function.Consumer<BackendServer> stored) {
        AppStart.saveLogin(backend);
        stored.accept(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = AppStart.launch();
        AppStart.waitFor("home", () -> OrderScreens.shown(activity) instanceof HomeFragment);
        return activity;
    }

    /** The logged-in store's id. */
    public static Object storeId(BackendServer backend) {
        return backend.table("store").get(0).get("store_id");
    }

    /** Sets the backend's clock (seconds) to today at noon, within the quick check's service hours. */
    public static void noon(BackendServer backend) {
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        Map<String, Object> clock = new LinkedHashMap<>();
        clock.put("time", noon.getTimeInMillis() / 1000);
        backend.table("order_clock").add(clock);
    }

    /**
     * From home: the open-order entry, the repair choice, the camera (where the user chooses to
     * type), the plate and the customer's name and mobile typed (empty ones left), Next once the
     * lookup answered; answers the vehicle screen.
     */
    public static View enterPlate(MainActivity activity, String plate, String name, String mobile) {
        View screen = plateScreen(activity, plate);
        if (!name.isEmpty()) Person.type(screen.findViewById(R.id.etName), name);
        if (!mobile.isEmpty()) Person.type(screen.findViewById(R.id.etMobile), mobile);
        Person.tap(screen.findViewById(R.id.btnNext));
        AppStart.waitFor("the vehicle screen", () -> shown(activity) instanceof LicencePlateFragment);
        return shown(activity).getView();
    }

    /**
     * From home: the open-order entry, the repair choice, the camera (where the user chooses to
     * type), the plate typed on the app's keyboard and looked up; answers the plate screen.
     */
    public static View plateScreen(MainActivity activity, String plate) {
        HomeFragment home = (HomeFragment) shown(activity);
        Person.tap(home.getView().findViewById(R.id.rlOpenOrder));
        Dialog choice = dialog("the order type choice", R.id.firstType);
        Person.tap(choice.findViewById(R.id.firstType));
        ShadowActivity shadow = shadowOf(activity);
        AppStart.waitFor("the plate camera", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertNotNull(camera);
        // The camera's "type the plate" choice answers 210.
        shadow.receiveResult(camera.intent, 210, new Intent());
        AppStart.waitFor("the plate screen", () -> shown(activity) instanceof InputPlateFragment);

        View screen = shown(activity).getView();
        Person.typeOnKeys(screen.findViewById(R.id.etPlate), plate);
        AppStart.pause(); // the lookup of a seven-character plate answers
        return screen;
    }

    /**
     * A returning car (its earlier customer Chen) from home to a new repair quotation: the plate,
     * the mileage, the entry sheet's quotation; answers the quotation screen.
     */
    public static View quotation(MainActivity activity, BackendServer backend, String plate) {
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("store_id", storeId(backend));
        customer.put("tmp_user_id", 1);
        customer.put("store_alias", "Chen");
        customer.put("mobile", "13911112222");
        customer.put("sex", "1");
        backend.table("tmp_user").add(customer);
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("store_id", storeId(backend));
        car.put("tmp_car_id", "1");
        car.put("car_number", plate);
        car.put("plate_color", "blue");
        car.put("car_brand", "大众");
        car.put("car_type", "朗逸");
        car.put("cars_spec", "2019款 1.5L");
        car.put("engine_number", "E123");
        car.put("tmp_user_id", 1);
        backend.table("tmp_car").add(car);

        View vehicle = enterPlate(activity, plate, "", "");
        Person.type(vehicle.findViewById(R.id.carKm), "52000");
        AppStart.pause();
        Person.tap(vehicle.findViewById(R.id.car_notarize));
        AppStart.waitFor("the car's entry sheet", () -> OrderScreens.shown(activity) instanceof MarketThreadFragment);
        View sheet = OrderScreens.shown(activity).getView();
        AppStart.waitFor("the entry sheet's data", () -> ((TextView) sheet.findViewById(R.id.repairCountText)).length() > 0);
        Person.tap(sheet.findViewById(R.id.submitButton));
        AppStart.waitFor("the quotation", () -> OrderScreens.shown(activity) instanceof NewQuotationFragment);
        return OrderScreens.shown(activity).getView();
    }

    /** From the quotation, the project search with this text typed; answers the search screen. */
    public static View searchProjects(MainActivity activity, View quotation, String text) {
        Person.tap(quotation.findViewById(R.id.tvAddBtn));
        AppStart.waitFor("the projects", () -> OrderScreens.shown(activity) instanceof AddSomethingHomeFragment);
        View projects = OrderScreens.shown(activity).getView();
        Person.type(projects.findViewById(R.id.searchEdit), text);
        return projects;
    }

    /**
     * From the quotation, a maintenance project of the catalogue with one of its parts:
     * searched, chosen, its part chosen; back on the quotation.
     */
    public static void addMaintenance(MainActivity activity, View quotation, String project, String part) {
        View projects = searchProjects(activity, quotation, project);
        RecyclerView found = projects.findViewById(R.id.recommendList);
        AppStart.waitFor("the projects found", () -> Person.row(found, project) != null);
        Person.tap(Person.row(found, project));
        AppStart.waitFor("the project's parts", () -> OrderScreens.shown(activity) instanceof AddSomethingHomeTowFragmentTest);
        View parts = OrderScreens.shown(activity).getView();
        RecyclerView partsFound = parts.findViewById(R.id.noSelectData);
        AppStart.waitFor("the parts found", () -> Person.row(partsFound, part) != null);
        Person.tap(Person.row(partsFound, part));
        AppStart.pause();
        Person.tap(parts.findViewById(R.id.next));
        backOnQuotation(activity, quotation, part);
    }

    /** Back on the quotation once it shows this text; the first time, its tip is put away. */
    public static void backOnQuotation(MainActivity activity, View quotation, String text) {
        AppStart.waitFor("the quotation with " + text, () -> OrderScreens.shown(activity) instanceof NewQuotationFragment
                && Person.texts(quotation).contains(text));
        AppStart.pause();
        if (quotation.findViewById(R.id.rlDelTip).isShown()) Person.tap(quotation.findViewById(R.id.tvConfirm));
    }

    /**
     * From home, the work station's in-shop list and the order of the plate in it; answers the
     * repair order's screen once its data shows (its first-time tip put away).
     */
    public static View openOrder(MainActivity activity, String plate) {
        View home = shown(activity).getView();
        AppStart.waitFor("the order in the shop's list", () -> Person.texts(home).contains(plate));
        Person.tap(rowOf(Person.find(home, plate)));
        AppStart.waitFor("the repair order", () -> shown(activity) instanceof NewWorkOrderDetailFragment);
        View detail = shown(activity).getView();
        AppStart.waitFor("the order's data", () -> ((TextView) detail.findViewById(R.id.btnConfirm)).length() > 0);
        look(detail, "repair-1-detail");
        AppStart.pause();
        if (detail.findViewById(R.id.rlDelTip).isShown()) Person.tap(detail.findViewById(R.id.tvConfirm));
        return detail;
    }

    /** A repair order of the store waiting to be settled, its project priced 200.00, its customer Chen. */
    public static Map<String, Object> pendingOrder(BackendServer backend, String plate) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("store_id", storeId(backend));
        order.put("ordercode", "WX202612010001");
        order.put("type", "7");
        order.put("status", "0");
        order.put("amount", "200.00");
        order.put("create_time", "2026-12-01 10:00:00");
        order.put("car_number", plate);
        order.put("plate_color", "blue");
        order.put("car_brand", "大众");
        order.put("car_type", "朗逸");
        order.put("brand_img", "");
        order.put("store_alias", "Chen");
        order.put("mobile", "13911112222");
        order.put("repair_mileage", "52000");
        // Its project, as the quotation sent it (CreateRepairBean.SubBean), priced.
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("subject", "更换刹车片");
        project.put("hour", "1");
        project.put("sub_nature", "自费");
        project.put("fee", "200.00");
        project.put("reality_fee", "200.00");
        project.put("order_quote_status", "1");
        project.put("parts", new java.util.ArrayList<>());
        List<Object> subs = new java.util.ArrayList<>();
        subs.add(project);
        order.put("sub", subs);
        backend.table("order").add(order);
        return order;
    }

    /** The latest dialog, once one shows. */
    public static Dialog dialog(String what) {
        AppStart.waitFor(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The latest dialog, once one that holds this view shows. */
    public static Dialog dialog(String what, int id) {
        AppStart.waitFor(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The row of the list holding this view (a view inside a list's row). */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Whether look() saves pictures (set by a subclass of a job test drawn with NATIVE graphics). */
    public static boolean looking;

    /** Saves a picture of a window's view to target/look/NAME.png, when looking. */
    public static void look(View view, String name) {
        if (!looking) return;
        try {
            AppStart.save(view.getRootView(), new File("target/look/" + name + ".png"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Unregisters the screens still open in this activity from the (static) EventBus, so that they
     * don't answer the events of the next test's screens.
     */
    public static void forget(MainActivity activity) {
        forget(activity.getSupportFragmentManager());
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void forget(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null) continue;
            if (EventBus.getDefault().isRegistered(fragment)) EventBus.getDefault().unregister(fragment);
            if (fragment.getHost() != null) forget(fragment.getChildFragmentManager());
        }
    }
}
