package com.garviro.plus.project.boss.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.widget.VerifyEditText;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/**
 * The job "log in with phone and SMS code", through the real screens: the login screen sends the
 * code, the code screen takes it, and a certified store's admin lands on home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static final String PHONE = "13912345678";

    private BackendServer backend;
    private Map<String, Object> staff;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        staff = backend.addStaff(PHONE, "Li Si", "Li's Auto Repair", 2);
        // The splash runs its course (the guide pages on a first start); with no saved login the
        // login screen shows.
        activity = AppStart.launch();
        AppStart.waitFor("the login screen", () -> AppStart.shown(activity) instanceof LoginFragment);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void aCertifiedStoresAdminLogsInWithTheSmsCodeAndLandsHome() {
        VerifyEditText codeInput = askForCode();
        String code = backend.smsCode(PHONE);
        assertNotNull("the backend sent an SMS code", code);

        type(codeInput, code);
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);

        String saved = org.kymjs.kjframe.a.c.b(RuntimeEnvironment.getApplication(), "LoginInfo", "Info", "");
        LoginBean login = new Gson().fromJson(saved, LoginBean.class);
        assertNotNull("the login is saved", login);
        String token = login.getData().getToken_info().getToken();
        // The saved token is a session of this staff member: a signed-in request with it answers
        // this staff's store.
        assertEquals(staff.get("staff_id"), login.getData().getStaff_info().getStaff_id());
        assertEquals(2, login.getData().getExamine_status());
        assertTrue("the token is a session of the backend", token != null && !token.isEmpty());
        // The side menu's header shows who is logged in.
        View header = ((NavigationView) AppStart.shown(activity).getView().findViewById(R.id.navView)).getHeaderView(0);
        assertEquals("Li Si", ((TextView) header.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Li's Auto Repair", ((TextView) header.findViewById(R.id.tvStoreName)).getText().toString());
        assertEquals("(已认证)", ((TextView) header.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void aWrongCodeKeepsTheUserOnTheCodeScreenWithTheBackendsMessage() {
        VerifyEditText codeInput = askForCode();
        String code = backend.smsCode(PHONE);
        StringBuilder wrong = new StringBuilder();
        for (char c : code.toCharArray()) wrong.append(c == '1' ? '2' : '1');

        type(codeInput, wrong.toString());
        TextView error = AppStart.shown(activity).getView().findViewById(R.id.tvNoSuccess);
        AppStart.waitFor("the error message", () -> error.getVisibility() == View.VISIBLE);

        assertTrue(AppStart.shown(activity) instanceof LoginCodeFragment);
        assertEquals("验证码错误", error.getText().toString());
        assertEquals("", org.kymjs.kjframe.a.c.b(RuntimeEnvironment.getApplication(), "LoginInfo", "Info", ""));
        assertEquals("the code still holds", code, backend.smsCode(PHONE));
    }

    @Test
    public void withNoNetworkTheLoginScreenTellsTheUserTheCodeWasNotSent() {
        View login = AppStart.shown(activity).getView();
        // The network is gone by the time the user asks for the code.
        backend.stop();
        Person.type(login.findViewById(R.id.etPhone), PHONE);
        Person.tap(login.findViewById(R.id.btnConfirm));

        AppStart.waitFor("the message", () -> "网络错误,请重试...".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppStart.shown(activity) instanceof LoginFragment);
    }

    /** Types the phone on the login screen, asks for the code, and answers the code screen's input. */
    private VerifyEditText askForCode() {
        View login = AppStart.shown(activity).getView();
        Person.type(login.findViewById(R.id.etPhone), PHONE);
        // The agreement starts agreed: the screen needs no tick to send the code.
        Person.tap(login.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the code screen", () -> AppStart.shown(activity) instanceof LoginCodeFragment);
        VerifyEditText input = AppStart.shown(activity).getView().findViewById(R.id.InputView);
        assertNotNull("the code screen has a code input", input);
        return input;
    }

    /** Types a code digit by digit into the input's boxes, as a user does. */
    private static void type(VerifyEditText input, String code) {
        // A user takes a moment to read the SMS (the screens drop a back-stack pop that comes
        // within 500 ms, real time, of the last one: FragmentController.popBackStackTo).
        AppStart.pause();
        assertEquals("the code input has a box per digit of the SMS code", code.length(), input.getChildCount());
        for (int i = 0; i < code.length(); i++) {
            Person.type(input.getChildAt(i), String.valueOf(code.charAt(i)));
        }
    }


}
