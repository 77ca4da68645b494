package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
 * The job "add a car to a customer by VIN with the brand, series and model pickers": on the
 * customer's page, add car; plate and a VIN the backend doesn't know; brand, series, model;
 * vehicle type and body colour; save: the customer's page lists the car.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCarJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        CustomerScreens.addCustomer(backend, "Chen Liu", "13611112222", "2", null);
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void aCarPickedByBrandSeriesAndModelIsListedOnTheCustomersPage() {
        View page = CustomerScreens.openCustomer(activity, "Chen Liu");
        View form = CustomerScreens.tapTo(activity, page.findViewById(R.id.tvAddCar), ScanLicenseFragment.class);

        Person.type(form.findViewById(R.id.etCarNumber), "京A88888");
        // A VIN the backend knows no model of: the brand picker opens.
        Person.type(form.findViewById(R.id.etVin), "LZZ1CLVB5KA100001");
        AppStart.waitFor("the brands", () -> AppStart.shown(activity) instanceof CarBrandFragment);
        CustomerScreens.tapRow(AppStart.shown(activity).getView().findViewById(R.id.recyclerView), R.id.tvCarBrand, "大众");
        AppStart.waitFor("the series", () -> AppStart.shown(activity) instanceof CarSeriesFragment);
        CustomerScreens.tapRow(AppStart.shown(activity).getView().findViewById(R.id.recyclerView), R.id.tvName, "朗逸");
        AppStart.waitFor("the models", () -> AppStart.shown(activity) instanceof CarSpecFragment);
        CustomerScreens.tapRow(AppStart.shown(activity).getView().findViewById(R.id.recyclerView), R.id.tvName, "2019款 1.5L 自动舒适版");
        AppStart.waitFor("back on the new car", () -> AppStart.shown(activity) instanceof ScanLicenseFragment);
        assertEquals("大众 朗逸 2019款 1.5L 自动舒适版", ((TextView) form.findViewById(R.id.tvCarBrand)).getText().toString());
        // The vehicle type and the body colour, each picked in its dialog.
        AppStart.pause();
        Person.tap(form.findViewById(R.id.layoutCarType));
        Person.tap((View) Person.find(CustomerScreens.dialogShowing("大中型客车").getWindow().getDecorView(), "大中型客车").getParent());
        CustomerScreens.tapInDialog("确定");
        AppStart.pause();
        Person.tap(form.findViewById(R.id.layoutCarBodyColor));
        Person.tap(Person.find(CustomerScreens.dialogShowing("白色").getWindow().getDecorView(), "白色"));
        CustomerScreens.tapInDialog("确定");
        assertEquals("大中型客车", ((TextView) form.findViewById(R.id.tvCarType)).getText().toString());
        assertEquals("白色", ((TextView) form.findViewById(R.id.tvCarBodyColor)).getText().toString());
        CustomerScreens.tapTo(activity, form.findViewById(R.id.tvSave), UserDetailsFragment.class);

        RecyclerView cars = page.findViewById(R.id.recyUserCar);
        AppStart.waitFor("the car listed", () -> cars.getAdapter().getItemCount() == 1);
        assertEquals("京A88888", CustomerScreens.itemText(cars, 0, R.id.tvCarNum));
        Map<String, Object> car = backend.table("car").get(0);
        assertEquals("LZZ1CLVB5KA100001", car.get("vin"));
        assertEquals("p5", car.get("spec_id"));
        assertEquals("白色", car.get("car_body_color"));
        // Its id is a whole number, as the order screens read it.
        assertEquals(1, Integer.parseInt((String) car.get("car_id")));
    }
}
