/*
 * Checks the store label screens and tagging a customer against a fake backend. setUp logs in and
 * launches the app to home, and each test reaches the labels screen through openLabels or the
 * customer's page through CustomerScreens. Tests seed store labels straight into the backend's
 * label table with addLabel. Where needed, they also seed a customer whose labels list holds label
 * ids. Assertions read both the screen and the backend tables. The rename test reopens the labels
 * screen to see the saved name rather than one kept only on screen.
 */
package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.widget.LabelViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "manage the store's labels" (more, labels: add, rename, delete one, told how many
 * customers carry it) and "tag a customer" (the customer's page, add label, pick a store label,
 * save).
 */
@RunWith(RobolectricTestRunner.class)
public class LabelJobTest {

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
    public void aLabelAddedToTheStoreIsListed() {
        View labels = openLabels();

        Person.tap(labels.findViewById(R.id.tvAdd));
        Dialog dialog = CustomerScreens.dialogWith(R.id.edtLabel);
        Person.type(dialog.findViewById(R.id.edtLabel), "VIP");
        Person.tap(dialog.findViewById(R.id.btnConfirm));

        RecyclerView list = labels.findViewById(R.id.rcLabelShow);
        // Waits until the adapter holds the one label; the list starts empty because no labels
        // were seeded.
        AppStart.waitFor("the label listed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("VIP", CustomerScreens.itemText(list, 0, R.id.tvLabelName));
        // The screen's add must also reach the backend, as the first record of its label table.
        assertEquals("VIP", backend.table("label").get(0).get("label"));
    }

    @Test
    public void aRenamedLabelShowsItsNewNameWhenTheLabelsOpenAgain() {
        addLabel("l1", "VIP");
        RecyclerView list = openLabels().findViewById(R.id.rcLabelShow);
        // Rows bind asynchronously, so the seeded label's row is awaited before it is tapped.
        AppStart.waitFor("the label", () -> CustomerScreens.row(list, R.id.tvLabelName, "VIP") != null);

        Person.tap(CustomerScreens.row(list, R.id.tvLabelName, "VIP").findViewById(R.id.ivUpdateLabel));
        Dialog dialog = CustomerScreens.dialogWith(R.id.edtLabel);
        // The rename dialog opens filled with the current name.
        assertEquals("VIP", ((TextView) dialog.findViewById(R.id.edtLabel)).getText().toString());
        Person.type(dialog.findViewById(R.id.edtLabel), "老客户");
        Person.tap(dialog.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the new name", () -> CustomerScreens.row(list, R.id.tvLabelName, "老客户") != null);
        // The rename updates the seeded record in place, which stays at index 0.
        assertEquals("老客户", backend.table("label").get(0).get("label"));

        // Going back to more and opening labels anew makes the list load again from the backend.
        CustomerScreens.back(activity, MoreFragment.class);
        RecyclerView again = CustomerScreens.tapTo(activity, AppStart.shown(activity).getView().findViewById(R.id.rlLabel),
                LabelFragment.class).findViewById(R.id.rcLabelShow);
        AppStart.waitFor("the label listed again", () -> CustomerScreens.row(again, R.id.tvLabelName, "老客户") != null);
    }

    @Test
    public void deletingALabelSaysHowManyCustomersCarryItAndTakesItOffThem() {
        Map<String, Object> customer = CustomerScreens.addCustomer(backend, "Chen Liu", "13611112222", "2", null);
        addLabel("l1", "VIP");
        addLabel("l2", "老客户");
        // The customer carries both labels by id. The ArrayList copy lets the list shrink in
        // place, which a bare Arrays.asList list would not allow because it is fixed-size.
        customer.put("labels", new ArrayList<>(Arrays.asList("l1", "l2")));
        RecyclerView list = openLabels().findViewById(R.id.rcLabelShow);
        AppStart.waitFor("the labels", () -> CustomerScreens.row(list, R.id.tvLabelName, "VIP") != null);

        Person.tap(CustomerScreens.row(list, R.id.tvLabelName, "VIP").findViewById(R.id.ivDelLabel));
        // The count is 1 because the only customer is the one tagged with l1.
        CustomerScreens.dialogShowing("有1位客户被该标签标记\n是否删除？");
        CustomerScreens.tapInDialog("删除");

        // Two labels were seeded, so one row remains after the delete.
        AppStart.waitFor("the label gone", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("老客户", CustomerScreens.itemText(list, 0, R.id.tvLabelName));
        assertEquals(1, backend.table("label").size());
        // Deleting l1 is expected to take it off the customer too, leaving only l2.
        assertEquals(Arrays.asList("l2"), customer.get("labels"));
    }

    @Test
    public void aCustomerTaggedWithAStoreLabelShowsIt() {
        Map<String, Object> customer = CustomerScreens.addCustomer(backend, "Chen Liu", "13611112222", "2", null);
        addLabel("l1", "VIP");

        View page = CustomerScreens.openCustomer(activity, "Chen Liu");
        View editor = CustomerScreens.tapTo(activity, page.findViewById(R.id.tvAddLable), LableEditFragment.class);
        ViewGroup storeLabels = editor.findViewById(R.id.tagLayout);
        // Expects one chip for the one seeded store label; it is tapped only once it exists.
        AppStart.waitFor("the store's labels", () -> storeLabels.getChildCount() == 1);

        Person.tap(storeLabels.getChildAt(0));
        CustomerScreens.tapTo(activity, editor.findViewById(R.id.tvSave), UserDetailsFragment.class);

        AppStart.waitFor("the label shown", () -> page.findViewById(R.id.llLable).getVisibility() == View.VISIBLE);
        // The backend stores the label's id, while the page below shows its name.
        assertEquals(Arrays.asList("l1"), customer.get("labels"));
        LabelViewGroup shown = page.findViewById(R.id.labels);
        assertEquals("VIP", ((TextView) shown.getChildAt(0)).getText().toString());
    }

    /** From home: the customer tab, more, labels: the labels screen's view. */
    private View openLabels() {
        View more = CustomerScreens.openMore(activity);
        return CustomerScreens.tapTo(activity, more.findViewById(R.id.rlLabel), LabelFragment.class);
    }

    /**
     * Seeds a store label with this id and name, tied to the store_id of the first row of the
     * store table.
     */
    private void addLabel(String id, String name) {
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("store_id", backend.table("store").get(0).get("store_id"));
        label.put("id", id);
        label.put("label", name);
        backend.table("label").add(label);
    }
}
