package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendServer;

/**
 * The job "add a customer, then browse customers by level": from home's customer tab, "more",
 * "new customer", name, phone and a car (by a VIN whose models the backend knows), confirm; the
 * customer tab lists the new customer under all and under their level.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aNewCustomerIsListedUnderAllAndTheirLevel() {
        View customers = CustomerScreens.openCustomerTab(activity);
        customers.findViewById(R.id.tvMore).performClick();
        AppStart.waitFor("more", () -> AppStart.shown(activity) instanceof MoreFragment);
        AppStart.shown(activity).getView().findViewById(R.id.rlNewUser).performClick();
        AppStart.waitFor("the new customer screen", () -> AppStart.shown(activity) instanceof NewUserFragment);

        View form = AppStart.shown(activity).getView();
        ((EditText) form.findViewById(R.id.edtUserName)).setText("Chen Liu");
        ((EditText) form.findViewById(R.id.edtUserPhone)).setText("13611112222");
        // A car: plate, and a VIN whose models the backend knows; pick one.
        form.findViewById(R.id.llUserCars).performClick();
        AppStart.waitFor("the new car screen", () -> AppStart.shown(activity) instanceof ScanLicenseFragment);
        View car = AppStart.shown(activity).getView();
        ((EditText) car.findViewById(R.id.etCarNumber)).setText("京A12345");
        ((EditText) car.findViewById(R.id.etVin)).setText("LSVNV4182E2100001");
        AppStart.waitFor("the VIN's models", () -> AppStart.shown(activity) instanceof SelectCarModelFragment);
        View models = AppStart.shown(activity).getView();
        CustomerScreens.tapRow(models.findViewById(R.id.recyclerView), R.id.tvCarName, "大众 朗逸 2019款 1.5L 舒适版");
        models.findViewById(R.id.btnConfirm).performClick();
        AppStart.waitFor("back on the new car", () -> AppStart.shown(activity) instanceof ScanLicenseFragment);
        AppStart.pause();
        car.findViewById(R.id.tvSave).performClick();
        AppStart.waitFor("back on the new customer", () -> AppStart.shown(activity) instanceof NewUserFragment);
        RecyclerView cars = form.findViewById(R.id.recyclerView);
        assertEquals("京A12345", CustomerScreens.itemText(cars, 0, R.id.tvPlate));
        AppStart.pause();
        form.findViewById(R.id.btnConfirm).performClick();
        AppStart.waitFor("back on more", () -> AppStart.shown(activity) instanceof MoreFragment);
        AppStart.pause();
        AppStart.shown(activity).getView().findViewById(R.id.imageBack).performClick();
        AppStart.waitFor("back on the customer tab", () -> AppStart.shown(activity) instanceof HomeFragment);

        Map<String, Object> stored = backend.table("customer").get(0);
        assertEquals("Chen Liu", stored.get("store_alias"));
        assertEquals("13611112222", stored.get("mobile"));
        Map<String, Object> storedCar = backend.table("car").get(0);
        assertEquals("京A12345", storedCar.get("car_number"));
        assertEquals("朗逸", storedCar.get("car_type"));
        RecyclerView all = CustomerScreens.list(customers, 0);
        AppStart.waitFor("the customer listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() > 0);
        assertEquals("Chen Liu", CustomerScreens.itemText(all, 0, R.id.itemUserCountName));
        // A new customer starts a junior customer (C).
        RecyclerView levelC = CustomerScreens.openLevel(customers, 3);
        assertEquals("Chen Liu", CustomerScreens.itemText(levelC, 0, R.id.itemUserCountName));
    }
}
