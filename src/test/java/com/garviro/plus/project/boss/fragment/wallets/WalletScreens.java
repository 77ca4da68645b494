package com.garviro.plus.project.boss.fragment.wallets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.PurseFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/** Steps and data shared by this package's job tests. */
final class WalletScreens {

    private WalletScreens() {
    }

    /** The saved login's store opened its wallet (as the real-name check does), holding this balance. */
    static Map<String, Object> wallet(BackendServer backend, String balance) {
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("store_id", backend.table("store").get(0).get("store_id"));
        wallet.put("cust_acct_id", "888800001");
        wallet.put("account_type", "SH");
        wallet.put("name", "Zhang San");
        wallet.put("id_card", "440101199001011234");
        wallet.put("phone", "13800000000");
        wallet.put("remain_money", balance);
        wallet.put("available_money", balance);
        wallet.put("frozen_money", "0.00");
        backend.table("wallet").add(wallet);
        return wallet;
    }

    /** A card the wallet bound (as binding one does). */
    static void card(BackendServer backend, String number, String bank) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("store_id", backend.table("store").get(0).get("store_id"));
        card.put("cust_acct_id", "888800001");
        card.put("acct_id", number);
        card.put("name", "Zhang San");
        card.put("phone", "13800000000");
        card.put("bank_name", bank);
        card.put("bank_code", "ICBC");
        card.put("card_type", "1");
        card.put("id", number + "-id");
        card.put("bind_time", "2026-11-01 10:00:00");
        backend.table("bank_card").add(card);
    }

    /**
     * WeChat pays a top-up: its server tells the backend of the prepay id paid, and WeChat answers
     * the app (errCode 0).
     */
    static void wechatPays(BackendServer backend, String prepayId) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(backend.url() + "/wallet/wxpay_notify?prepay_id=" + prepayId).openStream()) {
            in.readAllBytes();
        }
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = 0;
        resp.prepayId = prepayId;
        com.garviro.plus.WeChat.answer(com.garviro.plus.wxapi.WXPayEntryActivity.class, resp);
    }

    /** From home: the work station's avatar opens the side menu; one of its entries. */
    static void openMenu(MainActivity activity, int entry) {
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) AppStart.shown(activity);
        AppStart.waitFor("the work station", () -> home.getView().findViewById(R.id.avatar) != null);
        AppStart.pause();
        Person.tap(home.getView().findViewById(R.id.avatar));
        DrawerLayout drawer = home.getView().findViewById(R.id.drawerLayout);
        AppStart.waitFor("the side menu", () -> {
            View screen = activity.getWindow().getDecorView();
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            return drawer.isDrawerOpen(Gravity.START);
        });
        NavigationView menu = home.getView().findViewById(R.id.navView);
        Person.tap(menu.getHeaderView(0).findViewById(entry));
    }

    /** From home, the side menu's wallet. */
    static PurseFragment openWallet(MainActivity activity) {
        openMenu(activity, R.id.llLeftQB);
        AppStart.waitFor("the wallet", () -> AppStart.shown(activity) instanceof PurseFragment);
        return (PurseFragment) AppStart.shown(activity);
    }

    /** Waits a person's pause, then taps the view of this id on the shown screen. */
    static void tap(MainActivity activity, int id) {
        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(id));
    }

    /** Waits for the screen of this type. */
    static View screen(MainActivity activity, Class<?> type) {
        AppStart.waitFor(type.getSimpleName(), () -> type.isInstance(AppStart.shown(activity)) && AppStart.shown(activity).getView() != null);
        return AppStart.shown(activity).getView();
    }

    /** The dialog on top, once it shows. */
    static android.app.Dialog dialog() {
        AppStart.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Saves a picture of the shown screen to target/look/NAME.png when run with -Dlook=true. */
    static void look(MainActivity activity, String name) {
        if (!Boolean.getBoolean("look")) return;
        try {
            AppStart.save(activity.getWindow().getDecorView(), new java.io.File("target/look/" + name + ".png"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
