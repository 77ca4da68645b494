package com.garviro.plus.project.boss.fragment.wallets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.PurseFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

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

    /** From home: the work station's avatar opens the side menu; its wallet entry. */
    static PurseFragment openWallet(MainActivity activity) {
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) AppStart.shown(activity);
        AppStart.waitFor("the work station", () -> home.getView().findViewById(R.id.avatar) != null);
        home.getView().findViewById(R.id.avatar).performClick();
        DrawerLayout drawer = home.getView().findViewById(R.id.drawerLayout);
        AppStart.waitFor("the side menu", () -> {
            View screen = activity.getWindow().getDecorView();
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            return drawer.isDrawerOpen(Gravity.START);
        });
        NavigationView menu = home.getView().findViewById(R.id.navView);
        menu.getHeaderView(0).findViewById(R.id.llLeftQB).performClick();
        AppStart.waitFor("the wallet", () -> AppStart.shown(activity) instanceof PurseFragment);
        return (PurseFragment) AppStart.shown(activity);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
