package com.garviro.plus.project.boss.fragment.orderupload;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.project.boss.fragment.login.LoginSteps;
import com.garviro.plus.project.boss.fragment.washbeauty.WashScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** What the order upload job tests share. */
final class UploadScreens {

    private UploadScreens() {
    }

    /** From home: the work station's "订单上传" module; answers the upload screen. */
    static View open(MainActivity activity) {
        View home = WashScreens.screen(activity);
        AppStart.waitFor("the order upload module", () -> Person.find(home, "订单上传") != null);
        AppStart.pause(); // the work station settles
        View module = Person.find(home, "订单上传");
        while (!(module.getParent() instanceof RecyclerView)) module = (View) module.getParent();
        Person.tap(module);
        return WashScreens.await(activity, OrderUploadFragment.class);
    }

    /** The store's upload setting as the settings screens stored it. */
    static void setting(BackendServer backend, String isAuto, String uploadStatus) {
        Map<String, Object> setting = new LinkedHashMap<>();
        setting.put("store_id", WashScreens.storeId(backend));
        setting.put("is_auto", isAuto);
        setting.put("upload_status", uploadStatus);
        backend.table("upload_setting").add(setting);
    }

    /** A repair order of the store, as the order screens stored it. */
    static Map<String, Object> repairOrder(BackendServer backend, String code, String plate, String status) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("store_id", WashScreens.storeId(backend));
        order.put("ordercode", code);
        order.put("type", "7");
        order.put("status", status);
        order.put("amount", "200.00");
        order.put("create_time", "2026-12-01 10:00:00");
        order.put("car_number", plate);
        order.put("plate_color", "blue");
        order.put("car_brand", "大众");
        order.put("car_type", "朗逸");
        order.put("brand_img", "");
        order.put("store_alias", "Chen");
        backend.table("order").add(order);
        return order;
    }

    /** The dialog on top, once one shows this text. */
    static Dialog dialogWith(String text) {
        AppStart.waitFor("a dialog saying " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && Person.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The shown view of this text in a dialog. */
    static View in(Dialog dialog, String text) {
        return Person.find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * A finger drags the picker's wheel of this place (0 the first, left to right) up by this many
     * of its rows (it shows seven), turning it on to a later item.
     */
    static void turnWheel(MainActivity activity, int place, int rows) {
        View wheel = wheels(activity.getWindow().getDecorView()).get(place);
        LoginSteps.swipeUp(activity, wheel, rows * wheel.getHeight() / 7f);
    }

    private static List<View> wheels(View view) {
        List<View> found = new ArrayList<>();
        if (view instanceof WheelView) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }
}
