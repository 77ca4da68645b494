package com.garviro.plus.project.boss.fragment.openorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.BJFinishOrderFragment;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeTowFragmentTest;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewQuotationFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragments.LicencePlateFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "start an order from a plate", through the real screens: home's open-order entry, the
 * repair choice, the plate camera where the user chooses to type the plate, the plate screen's
 * lookup, and the vehicle and customer screen for the plate.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenOrderJobTest {

    private static final String PLATE = "粤B12345";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void aNewPlateTypedAtTheCameraLeadsToTheVehicleAndCustomerScreen() {
        View vehicle = enterPlate(PLATE);

        assertEquals(PLATE, ((TextView) vehicle.findViewById(R.id.edtCarNumber)).getText().toString());
        // With no quick-check credits the car is completed by hand (or waits for service hours).
        AppStart.waitFor("the vehicle's state", () ->
                vehicle.findViewById(R.id.carProgressButt).getVisibility() == View.VISIBLE
                        || vehicle.findViewById(R.id.quickTime).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCarTheStoreSavedBeforeShowsWithItsModel() {
        savedCar(null);

        View vehicle = enterPlate(PLATE);

        assertEquals("大众 朗逸 2019款 1.5L", ((TextView) vehicle.findViewById(R.id.carName)).getText().toString());
    }

    @Test
    public void aReturningCarsRepairQuotationWithAProjectOpensAnOrderTheShopLists() {
        savedCar("1");
        // Its customer, from that visit.
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("store_id", storeId());
        customer.put("tmp_user_id", 1);
        customer.put("store_alias", "Chen");
        customer.put("mobile", "13911112222");
        customer.put("sex", "1");
        backend.table("tmp_user").add(customer);

        View vehicle = enterPlate(PLATE);
        ((EditText) vehicle.findViewById(R.id.carKm)).setText("52000");
        vehicle.findViewById(R.id.car_notarize).performClick();
        AppStart.waitFor("the car's entry sheet", () -> AppStart.shown(activity) instanceof MarketThreadFragment);
        View sheet = AppStart.shown(activity).getView();
        AppStart.waitFor("the entry sheet's data", () -> ((TextView) sheet.findViewById(R.id.repairCountText)).length() > 0);
        sheet.findViewById(R.id.newQuotationButton).performClick();
        AppStart.waitFor("the quotation", () -> AppStart.shown(activity) instanceof NewQuotationFragment);
        View quotation = AppStart.shown(activity).getView();
        // A project of the store's own, with no parts.
        quotation.findViewById(R.id.tvAddBtn).performClick();
        AppStart.waitFor("the projects", () -> AppStart.shown(activity) instanceof AddSomethingHomeFragment);
        AppStart.shown(activity).getView().findViewById(R.id.addProjectButton).performClick();
        AppStart.waitFor("the project's name", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.accName) != null);
        Dialog project = ShadowDialog.getLatestDialog();
        ((EditText) project.findViewById(R.id.accName)).setText("更换刹车片");
        project.findViewById(R.id.confirmSelect).performClick();
        AppStart.waitFor("the project's parts", () -> AppStart.shown(activity) instanceof AddSomethingHomeTowFragmentTest);
        AppStart.pause();
        AppStart.shown(activity).getView().findViewById(R.id.nextSkip).performClick();
        AppStart.waitFor("the quotation with the project", () -> AppStart.shown(activity) instanceof NewQuotationFragment
                && texts(quotation).contains("1、更换刹车片"));
        AppStart.pause();
        quotation.findViewById(R.id.btnConfirm).performClick();
        AppStart.waitFor("the order", () -> !backend.table("order").isEmpty());

        Map<String, Object> order = backend.table("order").get(0);
        assertEquals(PLATE, order.get("car_number"));
        assertEquals("7", order.get("type"));
        assertEquals("0", order.get("status"));
        assertEquals("Chen", order.get("store_alias"));
        assertEquals("52000", order.get("repair_mileage"));
        assertEquals("更换刹车片", ((Map<?, ?>) ((List<?>) order.get("sub")).get(0)).get("subject"));
        // The order is done; back to the work station, whose in-shop list shows it.
        AppStart.waitFor("the order's done page", () -> AppStart.shown(activity) instanceof BJFinishOrderFragment);
        AppStart.pause();
        AppStart.shown(activity).getView().findViewById(R.id.toWork).performClick();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        AppStart.waitFor("the order in the shop's list", () -> texts(AppStart.shown(activity).getView()).contains(PLATE));
    }

    /** The car as the vehicle screen saved it at an earlier visit (/order/create_tmpcar). */
    private void savedCar(Object customerId) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("store_id", storeId());
        car.put("tmp_car_id", "1");
        car.put("car_number", PLATE);
        car.put("plate_color", "blue");
        car.put("car_brand", "大众");
        car.put("car_type", "朗逸");
        car.put("cars_spec", "2019款 1.5L");
        car.put("engine_number", "E123");
        if (customerId != null) car.put("tmp_user_id", 1);
        backend.table("tmp_car").add(car);
    }

    private Object storeId() {
        return backend.table("store").get(0).get("store_id");
    }

    /** The texts of the shown TextViews under a view. */
    private static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        collect(view, into);
        return into;
    }

    private static void collect(View view, List<String> into) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * From home: the open-order entry, the repair choice, the camera (where the user chooses to
     * type), the plate typed, Next once the lookup answered; answers the vehicle screen.
     */
    private View enterPlate(String plate) {
        HomeFragment home = (HomeFragment) AppStart.shown(activity);
        home.getView().findViewById(R.id.rlOpenOrder).performClick();
        AppStart.waitFor("the order type choice", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.firstType).performClick();
        ShadowActivity shadow = shadowOf(activity);
        AppStart.waitFor("the plate camera", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertNotNull(camera);
        // The camera's "type the plate" choice answers 210.
        shadow.receiveResult(camera.intent, 210, new Intent());
        AppStart.waitFor("the plate screen", () -> AppStart.shown(activity) instanceof InputPlateFragment);

        View screen = AppStart.shown(activity).getView();
        ((EditText) screen.findViewById(R.id.etPlate)).setText(plate);
        AppStart.pause(); // the lookup of a seven-character plate answers
        screen.findViewById(R.id.btnNext).performClick();
        AppStart.waitFor("the vehicle screen", () -> AppStart.shown(activity) instanceof LicencePlateFragment);
        return AppStart.shown(activity).getView();
    }
}
