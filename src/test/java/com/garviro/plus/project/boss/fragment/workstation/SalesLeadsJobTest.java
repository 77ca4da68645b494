/*
 * Checks that the work station's first tab lists a lead stored for the store, under Robolectric
 * against an in-process BackendServer. The test saves a login, seeds one seller_info row for the
 * first store, launches the app, taps tab 0 and polls until the list fragment, its view and a
 * bound first row exist. It then reads the plate, model and name from that row. leads and find
 * look for the SellerInfoListFragment through the home screen's nested child fragments.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/** The job "sales leads": the work station's sales-leads tab lists the store's leads. */
@RunWith(RobolectricTestRunner.class)
public class SalesLeadsJobTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSalesLeadsTabListsTheStoresLeads() {
        // The login is saved, and the lead seeded, before the app launches.
        AppStart.saveLogin(backend);
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("brand_img", "");
        car.put("car_brand", "BMW");
        car.put("car_type", "X3");
        car.put("store_alias", "Ms Wang");
        car.put("spec_id", "");
        Map<String, Object> lead = new LinkedHashMap<>();
        lead.put("store_id", backend.table("store").get(0).get("store_id"));
        lead.put("id", "1");
        lead.put("car_number", "沪A88888");
        lead.put("plate_color", "1");
        lead.put("car_id", "7");
        lead.put("query_status", "0");
        lead.put("repairmile", "12000");
        lead.put("date", "2026-12-01");
        // The nested car_info map supplies the model and the name that the row shows.
        lead.put("car_info", car);
        backend.table("seller_info").add(lead);
        MainActivity activity = AppStart.launch();

        View home = AppStart.shown(activity).getView();
        AppStart.waitFor("the work station's tabs", () -> home.findViewById(R.id.tabLayout) != null
                && ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() == 3);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        AppStart.pause();
        Person.tap((View) tabs.getTabAt(0).getCustomView().getParent());
        // The fragment can exist before its view does, so both are polled.
        AppStart.waitFor("the sales leads", () -> leads(activity) != null && leads(activity).getView() != null);
        RecyclerView list = leads(activity).getView().findViewById(R.id.recyclerView);
        // A child with its tvPlate present means the first row has been laid out.
        AppStart.waitFor("the lead", () -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.tvPlate) != null);
        // The first child is the seeded lead, the only row stored for this store.
        View item = list.getChildAt(0);
        assertEquals("沪A88888", ((TextView) item.findViewById(R.id.tvPlate)).getText().toString());
        // The model cell joins brand and type with one space.
        assertEquals("BMW X3", ((TextView) item.findViewById(R.id.tvCarModel)).getText().toString());
        assertEquals("Ms Wang", ((TextView) item.findViewById(R.id.tvName)).getText().toString());
    }

    /** The sales-leads list among the home screen's nested fragments, or null. */
    private static SellerInfoListFragment leads(MainActivity activity) {
        return find(AppStart.shown(activity));
    }

    /**
     * Depth-first: a match is returned even if it is not added, a null or not-added fragment
     * yields null, and otherwise each child fragment is searched in turn.
     */
    private static SellerInfoListFragment find(Fragment fragment) {
        if (fragment instanceof SellerInfoListFragment) return (SellerInfoListFragment) fragment;
        if (fragment == null || !fragment.isAdded()) return null;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            SellerInfoListFragment found = find(child);
            if (found != null) return found;
        }
        return null;
    }
}
