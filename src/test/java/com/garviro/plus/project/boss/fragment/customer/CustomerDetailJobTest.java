/*
 * Checks three flows on one customer page against a fake backend. setUp stores a customer with one
 * car and launches the app to home, and each test opens the page through the customer tab's list.
 * One test reads the name, number and car. One edits the name and level through the form and its
 * level dialog. One taps call and checks the dial intent. The stored customer map is kept so the
 * edit test can read what the backend saved.
 */
package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "view a customer and their car", "edit a customer and their level" and "call a
 * customer": from the customer tab's list, the customer's page; its edit button, a new name and
 * level A, save; its call button, confirm: the dial screen opens with their number.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailJobTest {

    private BackendServer backend;
    private MainActivity activity;
    /**
     * This is the same map addCustomer put into the backend table, so changes the backend makes to
     * the stored record show here.
     */
    private Map<String, Object> customer;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // With a plate given, addCustomer also stores one car for this customer, with fixed brand,
        // series and spec values.
        customer = CustomerScreens.addCustomer(backend, "Chen Liu", "13611112222", "2", "京A12345");
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theCustomersPageShowsThemAndTheirCar() {
        View page = CustomerScreens.openCustomer(activity, "Chen Liu");

        assertEquals("Chen Liu", ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("13611112222", ((TextView) page.findViewById(R.id.tvUserPhone)).getText().toString());
        RecyclerView cars = page.findViewById(R.id.recyUserCar);
        // One car, as setUp stored exactly one.
        assertEquals(1, cars.getAdapter().getItemCount());
        assertEquals("京A12345", CustomerScreens.itemText(cars, 0, R.id.tvCarNum));
        // The car's name row is expected to join brand and spec with no space and to leave the
        // series out.
        assertEquals("大众2019款 1.5L", CustomerScreens.itemText(cars, 0, R.id.tvCarName));
    }

    @Test
    public void editingTheNameAndLevelShowsOnTheCustomersPage() {
        View page = CustomerScreens.openCustomer(activity, "Chen Liu");
        View form = CustomerScreens.tapTo(activity, page.findViewById(R.id.imageEdit), NewUserFragment.class);
        EditText name = form.findViewById(R.id.edtUserName);
        assertEquals("Chen Liu", name.getText().toString());
        Person.type(name, "Chen Liuliu");

        Person.tap(form.findViewById(R.id.llUserLevel));
        Dialog levels = CustomerScreens.dialogWith(R.id.rcUserSetting);
        RecyclerView choices = levels.findViewById(R.id.rcUserSetting);
        // The choices are bound asynchronously, so position 0 must have a view holder before it
        // can be tapped.
        AppStart.waitFor("the levels", () -> choices.findViewHolderForAdapterPosition(0) != null);
        Person.tap(choices.findViewHolderForAdapterPosition(0).itemView);
        Person.tap(levels.findViewById(R.id.btnConfirm));
        assertEquals("活跃客户 A类", ((TextView) form.findViewById(R.id.tvLevelDesc)).getText().toString());
        // Saving returns to the customer's page.
        CustomerScreens.tapTo(activity, form.findViewById(R.id.btnConfirm), UserDetailsFragment.class);

        TextView shownName = AppStart.shown(activity).getView().findViewById(R.id.tvUserName);
        // The page reloads after the save, so the new name is awaited rather than read at once.
        AppStart.waitFor("the new name", () -> "Chen Liuliu".equals(shownName.getText().toString()));
        // The customer was stored with level "2". Choosing position 0 is expected to store "0",
        // while the status stays at the "1" that addCustomer set.
        assertEquals("0", customer.get("consume_type"));
        assertEquals("1", customer.get("consume_status"));
    }

    @Test
    public void callingTheCustomerOpensTheDialScreenWithTheirNumber() {
        // Granted only in this test, before the page opens, so the call can go ahead once
        // confirmed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View page = CustomerScreens.openCustomer(activity, "Chen Liu");

        Person.tap(page.findViewById(R.id.tvCall));
        CustomerScreens.dialogShowing("13611112222");
        CustomerScreens.tapInDialog("确定");

        // Robolectric records the activities the app starts instead of opening them; this takes
        // the call intent that the confirm tap sent.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13611112222", call.getDataString());
    }
}
