/*
 * Drives the customer-and-faults screens of a pending order against a local backend. setUp seeds
 * an order for one plate and a matching customer record before the app launches, and each test
 * walks from home's shop list into that order. The tests call customerForm and then openFaults, so
 * the faults screen is always reached through the customer's form. A save is checked on the very
 * maps handed to the backend, which the tests expect to be updated in place. tearDown stops the
 * backend and unregisters the screens from the event bus so the next test starts fresh.
 */
package com.garviro.plus.project.boss.fragment.openorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.AddFaultDescFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.ModifyUserInfoFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "edit a work order's customer and faults", through the real screens: the order's
 * customer row, the customer's form with its fault descriptions, the faults' screen (common
 * faults, search) and its voice input.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerFaultsJobTest {

    /**
     * The seeded order's plate; customerForm finds the order's row in the shop list by this text.
     */
    private static final String PLATE = "粤B54321";

    private BackendServer backend;
    private MainActivity activity;
    /**
     * Kept so the tests can read what a save wrote into the stored order and customer.
     */
    private Map<String, Object> order;
    private Map<String, Object> customer;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // The seeding lambda runs after the login is saved but before launch, so the order is
        // already listed when home first loads.
        activity = OrderScreens.start(backend, stored -> {
            order = OrderScreens.pendingOrder(stored, PLATE);
            // The order and the customer share tmp_user_id 1, which ties the order's customer row
            // to this record.
            order.put("tmp_user_id", 1);
            customer = new LinkedHashMap<>();
            customer.put("store_id", OrderScreens.storeId(stored));
            customer.put("tmp_user_id", 1);
            // customerForm waits for this alias in the name field, so changing it means changing
            // that wait too.
            customer.put("store_alias", "Chen");
            customer.put("mobile", "13911112222");
            customer.put("sex", "1");
            stored.table("tmp_user").add(customer);
        });
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void theCustomerIsRenamedAndACommonFaultDescribed() {
        View form = customerForm();
        // Typed before leaving for the faults screen; the final asserts show the new name survives
        // the round trip.
        Person.type(form.findViewById(R.id.name), "Chen Ming");
        View faults = openFaults(form);
        RecyclerView common = faults.findViewById(R.id.faultRecycler);
        // The common faults load after the screen opens, so the tap waits until the row exists.
        AppStart.waitFor("the common faults", () -> Person.find(common, "刹车异响") != null);
        OrderScreens.look(faults, "fault-2-common");
        Person.tap(Person.find(common, "刹车异响"));
        Person.tap(faults.findViewById(R.id.doneButton));
        // Done returns to the customer's form, which must then show the chosen fault among its
        // texts.
        AppStart.waitFor("the fault described", () -> OrderScreens.shown(activity) instanceof ModifyUserInfoFragment
                && Person.texts(form).contains("刹车异响"));
        OrderScreens.look(form, "fault-3-form");
        AppStart.pause();
        Person.tap(form.findViewById(R.id.confirm));

        // The wait watches the order map, not the screen: the save is done once the new name has
        // been copied onto the order.
        AppStart.waitFor("the customer saved", () -> "Chen Ming".equals(order.get("store_alias")));
        // The new name reaches the customer record too.
        assertEquals("Chen Ming", customer.get("store_alias"));
        // The description doubles as the assert message, so a failure shows what was stored.
        assertTrue(String.valueOf(order.get("description")), String.valueOf(order.get("description")).contains("刹车异响"));
        // After a successful save the app returns to the order's detail.
        AppStart.waitFor("the order", () -> OrderScreens.shown(activity) instanceof NewWorkOrderDetailFragment);
    }

    @Test
    public void faultsAreSearchedAndTheVoiceInputHearsNothing() {
        View faults = openFaults(customerForm());
        // One character that occurs in two of the faults checked below but not in the third, so
        // the list must narrow rather than just reload.
        Person.type(faults.findViewById(R.id.faultInput), "异");
        RecyclerView found = faults.findViewById(R.id.faultRecycler);
        // Waits for both the hit and the miss, since an unfiltered list would already contain the
        // hit.
        AppStart.waitFor("the faults found", () -> Person.find(found, "异味") != null && Person.find(found, "漏油") == null);
        assertTrue(Person.find(found, "刹车异响") != null);

        AppStart.pause();
        Person.tap(faults.findViewById(R.id.voiceButton));
        // The voice dialog is recognized by its press area.
        Dialog voice = OrderScreens.dialog("the voice input", R.id.llPress);
        OrderScreens.look(voice.getWindow().getDecorView(), "fault-4-voice");
        Person.tap(voice.findViewById(R.id.llLanguage));
        // The language list opens as a second dialog, so the wait first checks that the latest
        // dialog is no longer the voice dialog.
        AppStart.waitFor("the languages", () -> ShadowDialog.getLatestDialog() != voice
                && Person.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粤语") != null);
        AppStart.pause();
        Person.tap(Person.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粤语"));
        // The choice closes the list, and the voice dialog's language label shows it.
        AppStart.waitFor("the language chosen", () -> "粤语".equals(((TextView) voice.findViewById(R.id.tvLanguage)).getText().toString()));
        // Held and let go: the speech stand-in recognizes nothing, so the dialog is closed by hand.
        Person.tap(voice.findViewById(R.id.llPress));
        AppStart.pause();
        // imageHide closes the voice dialog without a result.
        Person.tap(voice.findViewById(R.id.imageHide));
        AppStart.waitFor("the voice input closed", () -> !voice.isShowing());
        // Nothing was heard, so the search text is unchanged.
        assertEquals("异", ((TextView) faults.findViewById(R.id.faultInput)).getText().toString());
    }

    /** The order's customer row opens the customer's form, filled from the backend. */
    private View customerForm() {
        // Opens the seeded order from home's shop list, its first-time tip put away.
        View detail = OrderScreens.openOrder(activity, PLATE);
        Person.tap(detail.findViewById(R.id.rlUserInfo));
        AppStart.waitFor("the customer's form", () -> OrderScreens.shown(activity) instanceof ModifyUserInfoFragment);
        View form = OrderScreens.shown(activity).getView();
        // The name field fills only after the backend answers, so the wait is for the seeded
        // alias, not just for the screen.
        AppStart.waitFor("the customer", () -> "Chen".equals(((TextView) form.findViewById(R.id.name)).getText().toString()));
        OrderScreens.look(form, "fault-1-customer");
        return form;
    }

    /**
     * From the customer's form, taps add fault and answers the faults screen's view once it is on
     * top; callers pass the form that customerForm returns.
     */
    private View openFaults(View form) {
        AppStart.pause();
        Person.tap(form.findViewById(R.id.add_fault));
        AppStart.waitFor("the faults", () -> OrderScreens.shown(activity) instanceof AddFaultDescFragment);
        return OrderScreens.shown(activity).getView();
    }

    /**
     * A refused save leaves the user on the form with a failure toast and the stored customer
     * unchanged.
     */
    @Test
    public void aCustomerSaveTheBackendRefusesSaysItFailed() {
        View form = customerForm();
        // One digit short: the backend refuses the mobile.
        Person.type(form.findViewById(R.id.mobile), "1391111222");
        AppStart.pause();
        Person.tap(form.findViewById(R.id.confirm));
        // The toast is the only signal of the failure, so the wait reads Robolectric's latest
        // toast text.
        AppStart.waitFor("the failure told", () -> "保存失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The form stays on top and the stored customer keeps its original eleven-digit mobile,
        // ten being typed.
        assertTrue(OrderScreens.shown(activity) instanceof ModifyUserInfoFragment);
        assertEquals("13911112222", customer.get("mobile"));
    }
}
