package com.garviro.plus.project.boss.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "choose new store or join a store", "register a new store" and "certification status":
 * a number that is no staff member logs in, chooses a new store, fills in the store and lands on
 * the certification screen, which shows the store's examination as the backend holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStoreJobTest {

    private static final String PHONE = "13611112222";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void aNewNumberRegistersAStoreAndSeesItsCertificationStatus() {
        LoginSteps.logIn(activity, backend, PHONE);
        LoginSteps.waitForScreen(activity, OneUserFragment.class);

        // The name WeChat gave this number, which the form shows first.
        backend.table("temp_user").get(0).put("real_name", "Zhao Liu");
        LoginSteps.tap(activity, R.id.llNewStore);
        LoginSteps.waitForScreen(activity, StoreUserInfoFragment.class);
        View form = LoginSteps.shown(activity).getView();
        TextView name = form.findViewById(R.id.edtStoreUserName);
        AppStart.waitFor("the WeChat name", () -> "Zhao Liu".contentEquals(name.getText()));
        Person.type(form.findViewById(R.id.edtStoreName), "Zhao's Garage");
        LoginSteps.tap(activity, R.id.edtStoreAddress1);
        View window = activity.getWindow().getDecorView();
        AppStart.waitFor("the region picker", () -> LoginSteps.withText(window, "确定") != null);
        Person.tap(LoginSteps.withText(window, "确定"));
        TextView region = form.findViewById(R.id.edtStoreAddress1);
        AppStart.waitFor("the picked region", () -> region.length() > 0);
        Person.type(form.findViewById(R.id.edtStoreAddress2), "1 Main Road");
        LoginSteps.tap(activity, R.id.tvSubmitUser);

        LoginSteps.waitForScreen(activity, StoreApproveFragment.class);
        TextView next = LoginSteps.shown(activity).getView().findViewById(R.id.tvOKApprove);
        AppStart.waitFor("the status", () -> "立即认证 >".contentEquals(next.getText()));
        Map<String, Object> store = backend.table("store").get(0);
        assertEquals("Zhao's Garage", store.get("store_name"));
        assertFalse("the picked region is kept", String.valueOf(store.get("province")).isEmpty());
        assertEquals("1 Main Road", store.get("address"));
        Map<String, Object> admin = backend.table("staff").get(0);
        assertEquals(PHONE, admin.get("mobile"));
        assertEquals("Zhao Liu", admin.get("real_name"));
        assertEquals("1", admin.get("is_admin"));

        // The reviewers take the store up; the screen's refresh shows it.
        backend.examine((String) store.get("store_id"), 1, null);
        LoginSteps.tap(activity, R.id.tvShareInfo);
        AppStart.waitFor("the new status", () -> "审核中...>".contentEquals(next.getText()));
    }
}
