package com.garviro.plus.project.boss.fragment.washbeauty;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.InputPlateFragment;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.openorder.fragments.LicencePlateFragment;
import com.garviro.plus.project.boss.fragment.ordermanagement.OrderFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.MyRightsFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** What the wash job tests share. */
public final class WashScreens {

    private WashScreens() {
    }

    /** A logged-in start at home, with the camera's permissions granted. */
    public static MainActivity start(BackendServer backend) {
        AppStart.saveLogin(backend);
        return launch();
    }

    /** Starts the app on the saved login and waits for home. */
    public static MainActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = AppStart.launch();
        AppStart.waitFor("home", () -> OrderScreens.shown(activity) instanceof HomeFragment);
        return activity;
    }

    public static void forget(MainActivity activity) {
        OrderScreens.forget(activity);
    }

    /** The shown view of the screen on top. */
    public static View screen(MainActivity activity) {
        return OrderScreens.shown(activity).getView();
    }

    /** Waits for a screen of this class on top, and answers its view. */
    public static View await(MainActivity activity, Class<?> screen) {
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(OrderScreens.shown(activity))
                && OrderScreens.shown(activity).getView() != null);
        AppStart.pause();
        return screen(activity);
    }

    /** Waits for a dialog that shows this view, and answers it. */
    public static Dialog dialog(int viewId) {
        AppStart.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * From home: the open-order entry, the wash choice, the camera (where the user chooses to
     * type), the plate, the vehicle screen with the customer's name and mobile, and on to the
     * wash and beauty projects.
     */
    public static View openWash(MainActivity activity, String plate, String name, String mobile) {
        Person.tap(screen(activity).findViewById(R.id.rlOpenOrder));
        Dialog choice = dialog(R.id.secondType);
        Person.tap(choice.findViewById(R.id.secondType));
        ShadowActivity shadow = shadowOf(activity);
        AppStart.waitFor("the plate camera", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertNotNull(camera);
        // The camera's "type the plate" choice answers 210.
        shadow.receiveResult(camera.intent, 210, new Intent());
        View input = await(activity, InputPlateFragment.class);
        Person.type(input.findViewById(R.id.etPlate), plate);
        AppStart.pause(); // the lookup of a seven-character plate answers
        Person.type(input.findViewById(R.id.etName), name);
        Person.type(input.findViewById(R.id.etMobile), mobile);
        Person.tap(input.findViewById(R.id.btnNext));
        View vehicle = await(activity, LicencePlateFragment.class);
        Person.tap(vehicle.findViewById(R.id.car_notarize));
        return await(activity, WashBeautyOrderFragment.class);
    }

    /**
     * From home: order management, its wash channel, and the order of the plate in it; answers
     * the work order.
     */
    public static View openFromWashList(MainActivity activity, String plate) {
        View home = screen(activity);
        AppStart.waitFor("the order management module", () -> Person.find(home, "订单管理") != null);
        AppStart.pause(); // the work station settles
        View module = Person.find(home, "订单管理");
        while (!(module.getParent() instanceof RecyclerView)) module = (View) module.getParent();
        Person.tap(module);
        View orders = await(activity, OrderFragment.class);
        Person.tap(orders.findViewById(R.id.rlWash));
        AppStart.waitFor("the wash order listed", () -> Person.find(orders, plate) != null
                && Person.find(orders, plate).isShown());
        View row = Person.find(orders, plate);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Person.tap(row);
        return await(activity, SeeWorkOrderFragment.class);
    }

    /**
     * From home: the side menu's packages entry (the store's rights) and its "get more"; answers
     * the packages screen.
     */
    public static View openPackages(MainActivity activity) {
        HomeFragment home = (HomeFragment) OrderScreens.shown(activity);
        AppStart.waitFor("the work station", () -> home.getView().findViewById(R.id.avatar) != null);
        Person.tap(home.getView().findViewById(R.id.avatar));
        DrawerLayout drawer = home.getView().findViewById(R.id.drawerLayout);
        AppStart.waitFor("the side menu", () -> {
            View window = activity.getWindow().getDecorView();
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            return drawer.isDrawerOpen(Gravity.START);
        });
        NavigationView menu = home.getView().findViewById(R.id.navView);
        Person.tap(menu.getHeaderView(0).findViewById(R.id.llLeftTC));
        View rights = await(activity, MyRightsFragment.class);
        Person.tap(rights.findViewById(R.id.rights_get));
        View packages = await(activity, SmartPackageFragment.class);
        awaitSmartPackages(packages);
        return packages;
    }

    /**
     * Waits for the packages screen's smart packages to load: their tab only switches once that
     * list has loaded; before that a tap only asks for it again.
     */
    public static void awaitSmartPackages(View packages) {
        RecyclerView offered = packages.findViewById(R.id.recyclerviewSmartPkg);
        AppStart.waitFor("the packages' answer", () -> offered.getAdapter() != null && offered.getAdapter().getItemCount() > 0);
    }

    /** A wash project of the store, as the project screen saved it. */
    public static Map<String, Object> project(BackendServer backend, String id, String name, String fee) {
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("store_id", storeId(backend));
        sub.put("id", id);
        sub.put("name", name);
        sub.put("fee", fee);
        sub.put("category", "洗车");
        sub.put("seat", "轿车");
        sub.put("seat_type", "1");
        sub.put("hour", "1");
        backend.table("wash_sub").add(sub);
        return sub;
    }

    /** A wash order waiting to be settled, as the quotation stored it: one project and one good. */
    public static Map<String, Object> washOrder(BackendServer backend, String code, String plate) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("store_id", storeId(backend));
        order.put("ordercode", code);
        order.put("type", "2");
        order.put("status", "0");
        order.put("amount", "80.00");
        order.put("create_time", "2026-12-01 10:00:00");
        order.put("car_number", plate);
        order.put("plate_color", "blue");
        order.put("car_brand", "大众");
        order.put("car_type", "朗逸");
        order.put("brand_img", "");
        order.put("store_alias", "Chen");
        order.put("mobile", "13911112222");
        order.put("description", "");
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("id", "1");
        sub.put("subject", "精洗");
        sub.put("subject_id", "1");
        sub.put("hour", "1");
        sub.put("fee", "50.00");
        sub.put("reality_fee", "50.00");
        sub.put("sub_type", "1");
        sub.put("sub_nature", "自费");
        List<Object> subs = new ArrayList<>();
        subs.add(sub);
        order.put("sub", subs);
        Map<String, Object> good = new LinkedHashMap<>();
        good.put("id", "2");
        good.put("cname", "玻璃水");
        good.put("count", "2");
        good.put("fee", "15.00");
        good.put("reality_fee", "15.00");
        good.put("parts_id", "1");
        good.put("sub_nature", "自费");
        good.put("order_subject_id", "0");
        List<Object> goods = new ArrayList<>();
        goods.add(good);
        order.put("sell_parts", goods);
        backend.table("order").add(order);
        return order;
    }

    public static Object storeId(BackendServer backend) {
        return backend.table("store").get(0).get("store_id");
    }
}
