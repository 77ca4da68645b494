/*
 * Seeds one store_right and one right_record for the first store, then opens the side menu's
 * llLeftTC entry and checks three screens. The first is the rights list. The second is the smart
 * packages screen, reached through rights_get and left through its own imageBack. The third is the
 * record list, reached through rights_record. MyRightsFragment has to be shown again before
 * rights_record is tapped, because WalletScreens.tap acts on the screen that is current.
 */
package com.garviro.plus.project.boss.fragment.wallets;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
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

import com.garviro.plus.project.boss.fragment.wallets.fragments.MyRightsFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.MyRightsInfoFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.SmartPackageFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.WashScreens;

/**
 * The job "rights": the side menu's packages entry shows the store's rights from the packages it
 * bought, leads to the packages on offer, and shows the rights' record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RightsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @After
    public void tearDown() {
        backend.stop();
        if (activity != null) OrderScreens.forget(activity);
    }

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        Object store = backend.table("store").get(0).get("store_id");
        // name 免费洗车 and count 3 show as the single text 免费洗车3次 that the rights list is searched
        // for.
        backend.table("store_right").add(new LinkedHashMap<>(Map.of("store_id", store, "name", "免费洗车",
                "img", "", "count", "3", "limit", "1")));
        // The record list is searched for this row's title.
        backend.table("right_record").add(new LinkedHashMap<>(Map.of("store_id", store, "title", "购买洗车套餐",
                "reason", "套餐赠送", "time", "2026-12-01 09:00:00", "price", "+3")));
        activity = AppStart.launch();
    }

    @Test
    public void theStoresRightsAndTheirRecordShow() {
        WalletScreens.openMenu(activity, R.id.llLeftTC);
        View rights = WalletScreens.screen(activity, MyRightsFragment.class);
        RecyclerView mine = rights.findViewById(R.id.rights_my_list);
        AppStart.waitFor("the right", () -> Person.row(mine, "免费洗车3次") != null);
        WalletScreens.look(activity, "rights");
        WalletScreens.tap(activity, R.id.rights_get);
        View packages = WalletScreens.screen(activity, SmartPackageFragment.class);
        RecyclerView services = packages.findViewById(R.id.recyclerviewService);
        // The services list must be shown and filled before the smart packages are awaited and
        // rlSmargPkg switches tabs.
        AppStart.waitFor("the services", () -> services.isShown() && services.getChildCount() > 0);
        WashScreens.awaitSmartPackages(packages);
        Person.tap(packages.findViewById(R.id.rlSmargPkg));
        RecyclerView offered = packages.findViewById(R.id.recyclerviewSmartPkg);
        // 门店成长套餐 is not seeded in setUp, so this row comes from the backend's own package data.
        AppStart.waitFor("the packages", () -> offered.isShown() && Person.row(offered, "门店成长套餐") != null);
        WalletScreens.look(activity, "rights-packages");
        Person.tap(packages.findViewById(R.id.imageBack));
        // Waits for the rights list to be back before its record button is tapped.
        WalletScreens.screen(activity, MyRightsFragment.class);
        WalletScreens.tap(activity, R.id.rights_record);
        View record = WalletScreens.screen(activity, MyRightsInfoFragment.class);
        RecyclerView list = record.findViewById(R.id.rights_list);
        AppStart.waitFor("the record", () -> Person.row(list, "购买洗车套餐") != null);
        WalletScreens.look(activity, "rights-record");
    }
}
