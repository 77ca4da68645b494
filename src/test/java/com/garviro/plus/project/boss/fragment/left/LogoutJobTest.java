/*
 * Drives the log-out flow through the real screens against a backend started per test, and checks
 * both the app's screens and the backend's view of the session. setUp seeds a staff and a session,
 * hands the session JSON and an upload flag to c.a, launches, and waits for home. logOut is the
 * shared path from home to the login screen. accountInfoCode asks the backend directly with the
 * token captured in setUp, so the session's state can be compared before and after logging out.
 */
package com.garviro.plus.project.boss.fragment.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.setting.AppSettingFragment;
import com.garviro.plus.project.boss.fragment.login.LoginCodeFragment;
import com.garviro.plus.project.boss.fragment.login.LoginFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.widget.VerifyEditText;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.kjframe.a.c;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The job "log out", through the real screens: from home, open the side menu, its settings, log
 * out and confirm; the login screen shows, the saved login is gone and the session has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    /**
     * The seeded staff and the re-login test both use this number, so the second login reaches the
     * same backend staff row.
     */
    private static final String PHONE = "13700000001";

    private BackendServer backend;
    private MainActivity activity;
    private String token;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test keeps one test's staff, sessions and SMS codes out of the next;
        // tearDown stops it.
        backend = new BackendServer().start();
        // A saved login of a certified store's admin, as the code screen saves it.
        Map<String, Object> staff = backend.addStaff(PHONE, "Wang Wu", "Wang's Garage", 2);
        Map<String, Object> session = backend.session(staff);
        // The cast assumes the session holds a "token_info" map with a "token" string; any other
        // shape throws here, before the app is launched.
        token = (String) ((Map<?, ?>) session.get("token_info")).get("token");
        // The JSON has the shape of a login answer: code "201", msg "ok" and the seeded session
        // under "data".
        c.a(RuntimeEnvironment.getApplication(), "LoginInfo", "Info",
                new Gson().toJson(Map.of("code", "201", "msg", "ok", "data", session)));
        c.a(RuntimeEnvironment.getApplication(), "checkUpload", "isUpload", true);
        activity = AppStart.launch();
        // Both tests start from home, and SideMenu.open casts the shown fragment to HomeFragment,
        // so this wait must pass first.
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
        // The log-out event is posted sticky; it must not reach the next test's home screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void loggingOutFromTheSideMenusSettingsLeadsToTheLoginScreen() throws Exception {
        // The "200" baseline shows that the later "604" comes from logging out and not from a
        // token that was already invalid.
        assertEquals("the session is open", "200", accountInfoCode());

        logOut();

        View login = AppStart.shown(activity).getView();
        assertEquals(View.VISIBLE, login.findViewById(R.id.etPhone).getVisibility());
        assertEquals("the saved login is gone", "",
                c.b(RuntimeEnvironment.getApplication(), "LoginInfo", "Info", ""));
        // The token from setUp now gets "604", so the backend has ended the session, not only the
        // app's stored copy.
        assertEquals("the session has ended", "604", accountInfoCode());
    }

    @Test
    public void afterLoggingOutTheSameStaffLogsInAgainAndStaysHome() throws Exception {
        logOut();

        View login = AppStart.shown(activity).getView();
        Person.type(login.findViewById(R.id.etPhone), PHONE);
        Person.tap(login.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the code screen", () -> AppStart.shown(activity) instanceof LoginCodeFragment);
        VerifyEditText input = AppStart.shown(activity).getView().findViewById(R.id.InputView);
        String code = backend.smsCode(PHONE);
        AppStart.pause(); // reading the SMS
        // One character goes into each child of the VerifyEditText in order, so a 6-digit code
        // fills children 0 to 5.
        for (int i = 0; i < code.length(); i++) {
            Person.type(input.getChildAt(i), String.valueOf(code.charAt(i)));
        }
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
        // Let everything pending run: the screen stays home and the new login stays saved.
        for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertTrue("home still shows: " + AppStart.shown(activity), AppStart.shown(activity) instanceof HomeFragment);
        assertTrue("the new login is saved",
                !c.b(RuntimeEnvironment.getApplication(), "LoginInfo", "Info", "").isEmpty());
    }

    /** From home: the work station's avatar, the side menu's settings, log out, confirm. */
    private void logOut() {
        SideMenu.choose(activity, R.id.llLeftSetting);
        AppStart.waitFor("the settings", () -> AppStart.shown(activity) instanceof AppSettingFragment);

        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.tvExitUser));
        // getLatestAlertDialog is null until a dialog has been created, so the null check comes
        // before isShowing.
        AppStart.waitFor("the confirmation", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        AppStart.pause(); // reading the question
        Person.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.waitFor("the login screen", () -> AppStart.shown(activity) instanceof LoginFragment);
    }

    /** The code the backend answers a signed-in request with the saved login's token. */
    private String accountInfoCode() throws Exception {
        // The request goes straight to the backend, outside the app, so the answer shows the
        // server's session state alone.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url()
                + "/staff/person_info/get_accountinfo").openConnection();
        http.setRequestProperty("token", token);
        // getInputStream throws for HTTP error statuses, so the codes compared come from the JSON
        // body of a successful response.
        try (InputStream in = http.getInputStream()) {
            Map<?, ?> body = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
            // Gson parses JSON numbers in a Map into Double, so a numeric code would come back as
            // "200.0"; the comparisons with "200" and "604" rely on the code being a JSON string.
            return String.valueOf(body.get("code"));
        } finally {
            http.disconnect();
        }
    }



}
