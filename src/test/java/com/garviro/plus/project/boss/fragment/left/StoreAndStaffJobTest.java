/*
 * Drives the store admin's side-menu jobs through MainActivity against an in-process
 * BackendServer, then checks both the screens and the backend's tables. Each test seeds rows
 * before launch() (addStaff in setUp, member, or a join_apply row added directly), so the screens
 * load them on their first fetch. launch() records every activity it starts, so tearDown can pass
 * each one to OrderScreens.forget before the backend stops. The asserts read the same map objects
 * that were added to the backend, so a change the app makes through the backend shows up in admin,
 * heir or apply.
 */
package com.garviro.plus.project.boss.fragment.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.login.LoginFragment;
import com.garviro.plus.project.boss.fragment.login.LoginSteps;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The side menu's jobs for the store's admin: the store's address, the staff (refusing an
 * application, editing a member, marking one as left) and handing the admin role to another staff
 * member, after which the former admin sees what staff see.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAndStaffJobTest {

    /**
     * Used both to seed the admin and to log in again after the hand-over.
     */
    private static final String ADMIN = "13700002222";

    private BackendServer backend;
    private Map<String, Object> admin;
    /**
     * Every activity launch() opens, so that tearDown reaches each of them.
     */
    private final List<MainActivity> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // The last argument becomes the store's examine_status (CertificationJobTest seeds 0 and
        // reads 0 back); 2 gives a store whose admin lands on home, which launch() waits for.
        admin = backend.addStaff(ADMIN, "Zhou Yi", "Zhou's Garage", 2);
    }

    @After
    public void tearDown() {
        for (MainActivity activity : started) OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theAdminSetsTheStoresAddress() {
        MainActivity activity = launch();
        SideMenu.choose(activity, R.id.llLeftQY);
        LoginSteps.waitForScreen(activity, StoreLeftInfoFragment.class);
        LoginSteps.tap(activity, R.id.rlSetStoreAddress);
        LoginSteps.waitForScreen(activity, UpdateAddressFragment.class);
        View form = LoginSteps.shown(activity).getView();
        TextView region = form.findViewById(R.id.edtStoreAddress1);
        // The tap is retried on each poll until the picker's confirm button is in the window, so a
        // tap that opens nothing is simply repeated.
        AppStart.waitFor("the region picker", () -> {
            Person.tap(region);
            return Person.find(activity.getWindow().getDecorView(), "确定") != null;
        });
        // Confirms whatever region the picker starts on; the test checks only that the shown
        // address begins with the stored province.
        Person.tap(Person.find(activity.getWindow().getDecorView(), "确定"));
        Person.type(form.findViewById(R.id.edtUpdateCount1), "9 River Street");
        LoginSteps.tap(activity, R.id.btnSave);

        LoginSteps.waitForScreen(activity, StoreLeftInfoFragment.class);
        Map<String, Object> store = backend.table("store").get(0);
        TextView address = LoginSteps.shown(activity).getView().findViewById(R.id.tvSetStoreAddress);
        // Waits on the text because the info screen can show before its refetch; endsWith because
        // the region comes before the street.
        AppStart.waitFor("the new address", () -> address.getText().toString().endsWith("9 River Street"));
        assertEquals("9 River Street", store.get("address"));
        // The province comes from the backend's row, so a match shows that the picked region was
        // saved, not just displayed.
        assertTrue(address.getText().toString().startsWith(String.valueOf(store.get("province"))));
    }

    @Test
    public void theAdminRefusesAnApplicantEditsAMemberAndMarksAnotherAsLeft() {
        // Together with the admin, these two members make three enabled staff, which is why the
        // tab later reads "已启用(3)".
        member("13700003333", "Wu Er", "0");
        member("13700004444", "Zheng San", "0");
        Map<String, Object> apply = new LinkedHashMap<>();
        apply.put("apply_id", "a1");
        apply.put("temp_id", "t1");
        apply.put("mobile", "13700005555");
        apply.put("store_id", admin.get("store_id"));
        apply.put("store_alias", "Wang Si");
        // Status "1" is what the pending tab counts, giving "待通过(1)"; the refusal is awaited as
        // this map's status turning "2".
        apply.put("status", "1");
        // The row is added straight to the backend's table rather than through the app, so the
        // test can watch this same map change.
        backend.table("join_apply").add(apply);
        MainActivity activity = launch();
        SideMenu.choose(activity, R.id.llLeftYG);
        LoginSteps.waitForScreen(activity, StaffManShowZYFragment.class);
        View screen = LoginSteps.shown(activity).getView();
        RecyclerView tabs = screen.findViewById(R.id.rcAdminTop);
        RecyclerView staff = screen.findViewById(R.id.rcNoAdminList);
        RecyclerView pending = screen.findViewById(R.id.rcAdminList);
        AppStart.waitFor("the staff", () -> Person.row(tabs, "待通过(1)") != null && Person.row(staff, "Wu Er") != null);

        AppStart.pause();
        Person.tap(Person.row(tabs, "待通过(1)"));
        AppStart.waitFor("the application", () -> Person.row(pending, "Wang Si") != null);
        AppStart.pause();
        Person.tap(Person.row(pending, "Wang Si").findViewById(R.id.tvNoLeft));
        LoginSteps.choose("确认");
        AppStart.waitFor("the refusal", () -> "2".equals(apply.get("status")));

        AppStart.pause();
        // The tab still counts three, because the refusal touched only the application; switching
        // tabs brings the staff list back into view.
        Person.tap(Person.row(tabs, "已启用(3)"));
        AppStart.waitFor("the staff again", () -> staff.isShown() && Person.row(staff, "Wu Er") != null);
        AppStart.pause();
        Person.tap(Person.row(staff, "Wu Er").findViewById(R.id.ivAdminUpdate));
        LoginSteps.waitForScreen(activity, UpdateStaffInfoFragment.class);
        Person.type(LoginSteps.shown(activity).getView().findViewById(R.id.edtUpdateCount), "Wu Erlang");
        LoginSteps.tap(activity, R.id.btnSave);
        LoginSteps.waitForScreen(activity, StaffManShowZYFragment.class);
        AppStart.waitFor("the new name", () -> Person.row(staff, "Wu Erlang") != null);

        AppStart.pause();
        Person.tap(Person.row(staff, "Zheng San").findViewById(R.id.tvClosePeople));
        LoginSteps.choose("确认");
        // Marking a member as left removes their row from the backend: admin, Wu Er and Zheng San
        // become two rows.
        AppStart.waitFor("Zheng San gone", () -> backend.table("staff").size() == 2 && Person.row(staff, "Zheng San") == null);
        // Rows keep insertion order, so index 1 is Wu Er: the admin is at 0, and Zheng San, at 2,
        // was removed.
        assertEquals("Wu Erlang", backend.table("staff").get(1).get("real_name"));
    }

    @Test
    public void afterHandingOverTheAdminRoleTheFormerAdminSeesWhatStaffSee() {
        // Starts as plain staff ("0"); after the hand-over this same map is expected to hold "1".
        Map<String, Object> heir = member("13700006666", "Feng Liu", "0");
        MainActivity activity = launch();
        SideMenu.choose(activity, R.id.rlHeather);
        LoginSteps.waitForScreen(activity, UserSettingFragment.class);
        LoginSteps.tap(activity, R.id.rlSetShopName);
        LoginSteps.waitForScreen(activity, AdminListFragment.class);
        RecyclerView list = LoginSteps.shown(activity).getView().findViewById(R.id.rcAdminList);
        // Rows in the admin list show name and mobile joined by a hyphen.
        AppStart.waitFor("the staff", () -> Person.row(list, "Feng Liu-13700006666") != null);
        AppStart.pause();
        Person.tap(Person.row(list, "Feng Liu-13700006666"));
        LoginSteps.choose("确定");
        // Handing over the role ends the session, which sends the former admin to the login
        // screen.
        LoginSteps.waitForScreen(activity, LoginFragment.class);
        assertEquals("1", heir.get("is_admin"));
        assertEquals("0", admin.get("is_admin"));

        // Logged in again, the screens left under the login show: the profile, then home.
        LoginSteps.logIn(activity, backend, ADMIN);
        LoginSteps.waitForScreen(activity, UserSettingFragment.class);
        LoginSteps.tap(activity, R.id.imageBack);
        LoginSteps.waitForScreen(activity, HomeFragment.class);
        SideMenu.choose(activity, R.id.rlHeather);
        LoginSteps.waitForScreen(activity, UserSettingFragment.class);
        TextView name = LoginSteps.shown(activity).getView().findViewById(R.id.tvSetUserName);
        AppStart.waitFor("my profile", () -> "Zhou Yi".contentEquals(name.getText()));
        // Person.find returns null when no view carries the text, so the hand-over entry is absent
        // for staff.
        assertNull("no hand-over for staff", Person.find(LoginSteps.shown(activity).getView(), "转让管理员"));
    }

    /**
     * Starts as the seeded admin, records the activity for tearDown, and returns only once home
     * shows.
     */
    private MainActivity launch() {
        MainActivity activity = LoginSteps.launchAs(backend, admin);
        started.add(activity);
        LoginSteps.waitForScreen(activity, HomeFragment.class);
        return activity;
    }

    /** A staff member of the admin's store, as letting an application in adds one. */
    private Map<String, Object> member(String mobile, String name, String isAdmin) {
        // staff_id is "s" plus the mobile, so each mobile gives a distinct id; the row goes to the
        // staff table after those added before it.
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("staff_id", "s" + mobile);
        staff.put("store_id", admin.get("store_id"));
        staff.put("mobile", mobile);
        staff.put("username", name);
        staff.put("real_name", name);
        staff.put("avatar", "");
        staff.put("is_admin", isAdmin);
        backend.table("staff").add(staff);
        return staff;
    }
}
