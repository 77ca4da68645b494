/*
 * Plays two users on one in-process backend. An admin MainActivity shows the store's QR code, and
 * a second MainActivity for the applicant logs in with a new number, scans that bitmap and applies
 * to join. The applicant then withdraws and applies again, a second admin activity accepts, and
 * the applicant logs in again to reach home. apply drives the form from the store choice to the
 * state screen; scan passes the bitmap through a real CaptureActivity using Robolectric's result
 * intents. tearDown forgets every recorded activity before the backend stops.
 */
package com.garviro.plus.project.boss.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.SideMenu;
import com.garviro.plus.project.boss.fragment.left.StaffManShowZYFragment;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.kjframe.a.c;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "apply to join a store by its QR code and withdraw it" and "the store's admin lets the
 * applicant in": the admin shows the store's QR code (staff, invite); a new number logs in, chooses
 * to join, scans it and applies, withdraws, applies again; the admin accepts in the staff screen;
 * the applicant's status check then sends them to log in, and they land home.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinStoreJobTest {

    private static final String ADMIN = "13500000001";
    private static final String APPLICANT = "13500000002";

    private BackendServer backend;
    private Map<String, Object> admin;
    /**
     * Each activity opened by either user, so tearDown forgets all of them.
     */
    private final java.util.List<MainActivity> started = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // 2 is the store's examine_status, which lets launchAsAdmin assert that home shows.
        admin = backend.addStaff(ADMIN, "Sun Ba", "Sun's Garage", 2);
        // CAMERA lets the scan screen start its camera request, which scan then answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        for (MainActivity screen : started) OrderScreens.forget(screen);
        backend.stop();
    }

    @Test
    public void aNumberAppliesByTheStoresQrWithdrawsAppliesAgainIsAcceptedAndLandsHome() {
        MainActivity adminScreen = launchAsAdmin();
        SideMenu.choose(adminScreen, R.id.llLeftYG);
        LoginSteps.waitForScreen(adminScreen, StaffManShowZYFragment.class);
        LoginSteps.tap(adminScreen, R.id.tvInPeople);
        LoginSteps.waitForScreen(adminScreen, InvitePeopleFragment.class);
        ImageView code = LoginSteps.shown(adminScreen).getView().findViewById(R.id.ivCode);
        AppStart.waitFor("the store's QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        // One bitmap is kept and used for both applications, so both scans read the same store.
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();

        // Runs before the applicant's launch; launchAsAdmin wrote under the same LoginInfo and
        // Info names.
        c.a(RuntimeEnvironment.getApplication(), "LoginInfo", "Info");
        MainActivity applicant = AppStart.launch();
        started.add(applicant);
        LoginSteps.logIn(applicant, backend, APPLICANT);
        // A number with no staff row lands on the store choice, where apply begins.
        LoginSteps.waitForScreen(applicant, OneUserFragment.class);
        apply(applicant, qr);
        // Status "1" marks a pending application.
        assertEquals("1", backend.table("join_apply").get(0).get("status"));

        // Withdrawing deletes the row rather than changing its status, and returns the applicant
        // to the store choice.
        LoginSteps.tap(applicant, R.id.tvRepeal);
        LoginSteps.waitForScreen(applicant, OneUserFragment.class);
        assertTrue("the application is withdrawn", backend.table("join_apply").isEmpty());

        apply(applicant, qr);
        // A fresh admin activity, opened after the second application, fetches the staff screen
        // with the pending row already in it.
        MainActivity adminAgain = launchAsAdmin();
        SideMenu.choose(adminAgain, R.id.llLeftYG);
        LoginSteps.waitForScreen(adminAgain, StaffManShowZYFragment.class);
        View screen = LoginSteps.shown(adminAgain).getView();
        RecyclerView tabs = screen.findViewById(R.id.rcAdminTop);
        RecyclerView pending = screen.findViewById(R.id.rcAdminList);
        RecyclerView staff = screen.findViewById(R.id.rcNoAdminList);
        // The store's staff (its admin) shows first; the application under the second tab.
        AppStart.waitFor("the staff", () -> Person.row(staff, "Sun Ba") != null && Person.row(tabs, "待通过(1)") != null);
        AppStart.pause();
        Person.tap(Person.row(tabs, "待通过(1)"));
        // "Qian Qi" is the name typed in apply.
        AppStart.waitFor("the application", () -> Person.row(pending, "Qian Qi") != null);
        AppStart.pause();
        Person.tap(Person.row(pending, "Qian Qi").findViewById(R.id.tvOkRight));
        // Accepting adds a staff row: the admin plus the applicant make two.
        AppStart.waitFor("the applicant to be staff", () -> backend.table("staff").size() == 2);

        // Taps on the state screen that apply left showing, which sends the applicant to log in.
        LoginSteps.tap(applicant, R.id.tvRepealOK);
        LoginSteps.waitForScreen(applicant, LoginFragment.class);
        LoginSteps.logIn(applicant, backend, APPLICANT);
        LoginSteps.waitForScreen(applicant, HomeFragment.class);
        // Index 1 is the new row, since the admin's row was added first; it belongs to the admin's
        // store and is not an admin.
        assertEquals(admin.get("store_id"), backend.table("staff").get(1).get("store_id"));
        assertEquals("0", backend.table("staff").get(1).get("is_admin"));
    }

    /** Saves the admin's login, as the code screen does, and starts the app: home shows. */
    private MainActivity launchAsAdmin() {
        // The value is JSON with code "201" and data from backend.session(admin), so the launch
        // skips the login screens.
        c.a(RuntimeEnvironment.getApplication(), "LoginInfo", "Info",
                new Gson().toJson(Map.of("code", "201", "msg", "ok", "data", backend.session(admin))));
        c.a(RuntimeEnvironment.getApplication(), "checkUpload", "isUpload", true);
        MainActivity activity = AppStart.launch();
        started.add(activity);
        // Checked at once, with no wait: the launch is expected to show home immediately.
        assertTrue("home shows: " + LoginSteps.shown(activity), LoginSteps.shown(activity) instanceof HomeFragment);
        return activity;
    }

    /** From the choice of store: join, type the name, scan the QR code, apply, see the state. */
    private void apply(MainActivity activity, Bitmap qr) {
        LoginSteps.tap(activity, R.id.llJoinStore);
        LoginSteps.waitForScreen(activity, StoreRegisterFragment.class);
        Person.type(LoginSteps.shown(activity).getView().findViewById(R.id.edtUserName), "Qian Qi");
        LoginSteps.tap(activity, R.id.rlNew);
        scan(activity, qr);
        TextView store = LoginSteps.shown(activity).getView().findViewById(R.id.tvStoreName);
        // "Sun's Garage" is the name seeded by addStaff, so the scanned code resolved to the
        // admin's store.
        assertEquals("Sun's Garage", store.getText().toString());
        LoginSteps.tap(activity, R.id.tvOK);
        LoginSteps.waitForScreen(activity, StoreRegisterStateFragment.class);
        LoginSteps.tap(activity, R.id.tvOK);
        // This screen holds tvRepeal and tvRepealOK, which the test taps after each application.
        LoginSteps.waitForScreen(activity, StoreErrorStateFragment.class);
    }

    /** The scan screen opened; its camera takes a picture of the QR code; its result comes back. */
    private static void scan(MainActivity activity, Bitmap qr) {
        ShadowActivity screen = shadowOf(activity);
        // Waits for the form to start the scan screen for a result; the intent is then consumed,
        // so the next scan finds a fresh one.
        AppStart.waitFor("the scan screen", () -> screen.peekNextStartedActivityForResult() != null);
        Intent scanIntent = screen.getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        // Answers the capture screen's camera request with the QR bitmap in the "data" extra.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", qr));
        assertTrue(capture.isFinishing());
        Intent result = shadowOf(capture).getResultIntent();
        assertNotNull(result);
        // Hands the capture result back to MainActivity under the original scan intent, as a
        // finished scan screen would.
        screen.receiveResult(scanIntent, shadowOf(capture).getResultCode(), result);
        AppStart.waitFor("the scanned store", () -> true);
    }
}
