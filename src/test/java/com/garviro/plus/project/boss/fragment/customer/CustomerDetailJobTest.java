package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "view a customer and their car" and "edit a customer and their level": from the
 * customer tab's list, the customer's page; its edit button, a new name and level A, save.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailJobTest {

    private BackendServer backend;
    private MainActivity activity;
    private Map<String, Object> customer;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        customer = CustomerScreens.addCustomer(backend, "Chen Liu", "13611112222", "2", "京A12345");
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theCustomersPageShowsThemAndTheirCar() {
        View page = openCustomer();

        assertEquals("Chen Liu", ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("13611112222", ((TextView) page.findViewById(R.id.tvUserPhone)).getText().toString());
        RecyclerView cars = page.findViewById(R.id.recyUserCar);
        assertEquals(1, cars.getAdapter().getItemCount());
        assertEquals("京A12345", CustomerScreens.itemText(cars, 0, R.id.tvCarNum));
        assertEquals("大众2019款 1.5L", CustomerScreens.itemText(cars, 0, R.id.tvCarName));
    }

    @Test
    public void editingTheNameAndLevelShowsOnTheCustomersPage() {
        openCustomer().findViewById(R.id.imageEdit).performClick();
        AppStart.waitFor("the edit screen", () -> AppStart.shown(activity) instanceof NewUserFragment);
        View form = AppStart.shown(activity).getView();
        EditText name = form.findViewById(R.id.edtUserName);
        assertEquals("Chen Liu", name.getText().toString());
        name.setText("Chen Liuliu");

        form.findViewById(R.id.llUserLevel).performClick();
        AppStart.waitFor("the level dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rcUserSetting) != null);
        Dialog levels = ShadowDialog.getLatestDialog();
        RecyclerView choices = levels.findViewById(R.id.rcUserSetting);
        AppStart.waitFor("the levels", () -> choices.findViewHolderForAdapterPosition(0) != null);
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.waitFor("level A chosen", () -> choices.findViewHolderForAdapterPosition(0) != null);
        levels.findViewById(R.id.btnConfirm).performClick();
        assertEquals("活跃客户 A类", ((TextView) form.findViewById(R.id.tvLevelDesc)).getText().toString());
        AppStart.pause();
        form.findViewById(R.id.btnConfirm).performClick();

        AppStart.waitFor("the customer's page", () -> AppStart.shown(activity) instanceof UserDetailsFragment);
        TextView shownName = AppStart.shown(activity).getView().findViewById(R.id.tvUserName);
        AppStart.waitFor("the new name", () -> "Chen Liuliu".equals(shownName.getText().toString()));
        assertEquals("0", customer.get("consume_type"));
        assertEquals("1", customer.get("consume_status"));
    }

    /** From home: the customer tab, the customer's row: their page, once loaded. */
    private View openCustomer() {
        View customers = CustomerScreens.openCustomerTab(activity);
        RecyclerView all = CustomerScreens.list(customers, 0);
        AppStart.waitFor("the customer listed", () -> all.findViewHolderForAdapterPosition(0) != null);
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.waitFor("the customer's page", () -> AppStart.shown(activity) instanceof UserDetailsFragment);
        View page = AppStart.shown(activity).getView();
        AppStart.waitFor("the customer's details", () -> ((TextView) page.findViewById(R.id.tvUserName)).length() > 0);
        return page;
    }
}
