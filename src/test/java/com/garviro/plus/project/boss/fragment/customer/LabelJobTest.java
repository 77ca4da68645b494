package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.widget.LabelViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "manage the store's labels" (more, labels, add one) and "tag a customer" (the
 * customer's page, add label, pick a store label, save).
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
        backend.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aLabelAddedToTheStoreIsListed() {
        CustomerScreens.openCustomerTab(activity).findViewById(R.id.tvMore).performClick();
        AppStart.waitFor("more", () -> AppStart.shown(activity) instanceof MoreFragment);
        AppStart.shown(activity).getView().findViewById(R.id.rlLabel).performClick();
        AppStart.waitFor("the labels", () -> AppStart.shown(activity) instanceof LabelFragment);
        View labels = AppStart.shown(activity).getView();

        labels.findViewById(R.id.tvAdd).performClick();
        AppStart.waitFor("the label dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edtLabel) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtLabel)).setText("VIP");
        dialog.findViewById(R.id.btnConfirm).performClick();

        RecyclerView list = labels.findViewById(R.id.rcLabelShow);
        AppStart.waitFor("the label listed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("VIP", CustomerScreens.itemText(list, 0, R.id.tvLabelName));
        assertEquals("VIP", backend.table("label").get(0).get("label"));
    }

    @Test
    public void aCustomerTaggedWithAStoreLabelShowsIt() {
        Map<String, Object> customer = CustomerScreens.addCustomer(backend, "Chen Liu", "13611112222", "2", null);
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("store_id", customer.get("store_id"));
        label.put("id", "l1");
        label.put("label", "VIP");
        backend.table("label").add(label);

        RecyclerView all = CustomerScreens.list(CustomerScreens.openCustomerTab(activity), 0);
        AppStart.waitFor("the customer listed", () -> all.findViewHolderForAdapterPosition(0) != null);
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.waitFor("the customer's page", () -> AppStart.shown(activity) instanceof UserDetailsFragment);
        View page = AppStart.shown(activity).getView();
        AppStart.waitFor("the details", () -> ((TextView) page.findViewById(R.id.tvUserName)).length() > 0);
        page.findViewById(R.id.tvAddLable).performClick();
        AppStart.waitFor("the label editor", () -> AppStart.shown(activity) instanceof LableEditFragment);
        View editor = AppStart.shown(activity).getView();
        ViewGroup storeLabels = editor.findViewById(R.id.tagLayout);
        AppStart.waitFor("the store's labels", () -> storeLabels.getChildCount() == 1);

        storeLabels.getChildAt(0).performClick();
        AppStart.pause();
        editor.findViewById(R.id.tvSave).performClick();

        AppStart.waitFor("the customer's page", () -> AppStart.shown(activity) instanceof UserDetailsFragment);
        AppStart.waitFor("the label shown", () -> page.findViewById(R.id.llLable).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("l1"), customer.get("labels"));
        LabelViewGroup shown = page.findViewById(R.id.labels);
        assertEquals("VIP", ((TextView) shown.getChildAt(0)).getText().toString());
    }
}
