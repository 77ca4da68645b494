package com.garviro.plus.project.boss.fragment.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.setting.AppSettingFragment;
import com.garviro.plus.project.boss.fragment.login.LoginCodeFragment;
import com.garviro.plus.project.boss.fragment.login.LoginFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.widget.VerifyEditText;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.kjframe.a.c;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The job "log out", through the real screens: from home, open the side menu, its settings, log
 * out and confirm; the login screen shows, the saved login is gone and the session has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private static final String PHONE = "13700000001";

    private BackendServer backend;
    private MainActivity activity;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // A saved login of a certified store's admin, as the code screen saves it.
        Map<String, Object> staff = backend.addStaff(PHONE, "Wang Wu", "Wang's Garage", 2);
        Map<String, Object> session = backend.session(staff);
        token = (String) ((Map<?, ?>) session.get("token_info")).get("token");
        c.a(RuntimeEnvironment.getApplication(), "LoginInfo", "Info",
                new Gson().toJson(Map.of("code", "201", "msg", "ok", "data", session)));
        c.a(RuntimeEnvironment.getApplication(), "checkUpload", "isUpload", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home", () -> shown() instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        // The log-out event is posted sticky; it must not reach the next test's home screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void loggingOutFromTheSideMenusSettingsLeadsToTheLoginScreen() throws Exception {
        assertEquals("the session is open", "200", accountInfoCode());

        logOut();

        View login = shown().getView();
        assertEquals(View.VISIBLE, login.findViewById(R.id.etPhone).getVisibility());
        assertEquals("the saved login is gone", "",
                c.b(RuntimeEnvironment.getApplication(), "LoginInfo", "Info", ""));
        assertEquals("the session has ended", "604", accountInfoCode());
    }

    @Test
    public void afterLoggingOutTheSameStaffLogsInAgainAndStaysHome() throws Exception {
        logOut();

        View login = shown().getView();
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        login.findViewById(R.id.btnConfirm).performClick();
        waitFor("the code screen", () -> shown() instanceof LoginCodeFragment);
        VerifyEditText input = shown().getView().findViewById(R.id.InputView);
        String code = backend.smsCode(PHONE);
        pause(); // reading the SMS
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(String.valueOf(code.charAt(i)));
        }
        waitFor("home", () -> shown() instanceof HomeFragment);
        // Let everything pending run: the screen stays home and the new login stays saved.
        for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertTrue("home still shows: " + shown(), shown() instanceof HomeFragment);
        assertTrue("the new login is saved",
                !c.b(RuntimeEnvironment.getApplication(), "LoginInfo", "Info", "").isEmpty());
    }

    /** From home: the work station's avatar, the side menu's settings, log out, confirm. */
    private void logOut() {
        HomeFragment home = (HomeFragment) shown();
        // The work station's avatar opens the side menu.
        waitFor("the work station", () -> home.getView().findViewById(R.id.avatar) != null);
        home.getView().findViewById(R.id.avatar).performClick();
        DrawerLayout drawer = home.getView().findViewById(R.id.drawerLayout);
        // The drawer slides in as the screen draws its frames (DrawerLayout.computeScroll).
        waitFor("the side menu", () -> {
            View screen = activity.getWindow().getDecorView();
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            return drawer.isDrawerOpen(Gravity.START);
        });
        NavigationView menu = home.getView().findViewById(R.id.navView);
        menu.getHeaderView(0).findViewById(R.id.llLeftSetting).performClick();
        waitFor("the settings", () -> shown() instanceof AppSettingFragment);

        shown().getView().findViewById(R.id.tvExitUser).performClick();
        waitFor("the confirmation", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        pause(); // reading the question
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the login screen", () -> shown() instanceof LoginFragment);
    }

    /** The code the backend answers a signed-in request with the saved login's token. */
    private String accountInfoCode() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url()
                + "/staff/person_info/get_accountinfo").openConnection();
        http.setRequestProperty("token", token);
        try (InputStream in = http.getInputStream()) {
            Map<?, ?> body = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
            return String.valueOf(body.get("code"));
        } finally {
            http.disconnect();
        }
    }

    /**
     * A user's moment before the next step: the screens drop a back-stack pop that comes within
     * 500 ms (real time) of the last one (FragmentController.popBackStackTo).
     */
    private static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Fragment shown() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** Lets the main looper run (requests answer on a worker thread) until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
