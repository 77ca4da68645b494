/*
 * Drives the app as a person would, using Person to type and tap and CustomerScreens to move
 * between screens. It then checks what reached the backend and what the customer tab lists. Each
 * test gets a fresh BackendServer with a saved login, and home must show before the test starts.
 * Afterwards OrderScreens.forget runs on the activity, then the backend stops.
 */
package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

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
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void aNewCustomerIsListedUnderAllAndTheirLevel() {
        View customers = CustomerScreens.openCustomerTab(activity);
        // tapTo answers the view of the screen the tap leads to, and later steps look up fields in
        // these views. customers is kept so the lists can be read once home shows again.
        View more = CustomerScreens.tapTo(activity, customers.findViewById(R.id.tvMore), MoreFragment.class);
        View form = CustomerScreens.tapTo(activity, more.findViewById(R.id.rlNewUser), NewUserFragment.class);
        Person.type(form.findViewById(R.id.edtUserName), "Chen Liu");
        Person.type(form.findViewById(R.id.edtUserPhone), "13611112222");
        // A car: plate, and a VIN whose models the backend knows; pick one.
        View car = CustomerScreens.tapTo(activity, form.findViewById(R.id.llUserCars), ScanLicenseFragment.class);
        Person.type(car.findViewById(R.id.etCarNumber), "京A12345");
        Person.type(car.findViewById(R.id.etVin), "LSVNV4182E2100001");
        // Typing this VIN leads to SelectCarModelFragment with no further tap, so the test only
        // waits for it.
        AppStart.waitFor("the VIN's models", () -> AppStart.shown(activity) instanceof SelectCarModelFragment);
        View models = AppStart.shown(activity).getView();
        CustomerScreens.tapRow(models.findViewById(R.id.recyclerView), R.id.tvCarName, "大众 朗逸 2019款 1.5L 自动舒适版");
        CustomerScreens.tapTo(activity, models.findViewById(R.id.btnConfirm), ScanLicenseFragment.class);
        // Saving the car returns to the new customer form, whose car list then shows the plate
        // before the customer is confirmed.
        CustomerScreens.tapTo(activity, car.findViewById(R.id.tvSave), NewUserFragment.class);
        RecyclerView cars = form.findViewById(R.id.recyclerView);
        assertEquals("京A12345", CustomerScreens.itemText(cars, 0, R.id.tvPlate));
        CustomerScreens.tapTo(activity, form.findViewById(R.id.btnConfirm), MoreFragment.class);
        CustomerScreens.tapTo(activity, more.findViewById(R.id.imageBack), HomeFragment.class);

        // get(0) takes the first row, so the new customer and the new car must be the first rows
        // stored.
        Map<String, Object> stored = backend.table("customer").get(0);
        assertEquals("Chen Liu", stored.get("store_alias"));
        assertEquals("13611112222", stored.get("mobile"));
        Map<String, Object> storedCar = backend.table("car").get(0);
        assertEquals("京A12345", storedCar.get("car_number"));
        // car_type holds only the series of the picked model name, not the whole label.
        assertEquals("朗逸", storedCar.get("car_type"));
        assertEquals("t5", storedCar.get("tid"));
        RecyclerView all = CustomerScreens.list(customers, 0);
        // The adapter may still be unset when home returns, so the wait checks it for null before
        // counting rows.
        AppStart.waitFor("the customer listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() > 0);
        assertEquals("Chen Liu", CustomerScreens.itemText(all, 0, R.id.itemUserCountName));
        // A new customer starts a junior customer (C).
        RecyclerView levelC = CustomerScreens.openLevel(customers, 3);
        assertEquals("Chen Liu", CustomerScreens.itemText(levelC, 0, R.id.itemUserCountName));
    }
}
