/*
 * Drives WeChat login against a local BackendServer. Each test calls authorize, which seeds a
 * wx_code row with a code, union id and nickname, taps the WeChat button, agrees in the dialog and
 * then hands WXEntryActivity a SendAuth.Resp carrying that code through WeChat.answer. With no
 * wx_account row for the union id, the login screen switches to binding, and the SMS login that
 * follows ties the number to the account. With a seeded wx_account row and staff member, the app
 * lands home at once. setUp renews the event bus before launching, and tearDown forgets the
 * screens and stops the backend.
 */
package com.garviro.plus.project.boss.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.wxapi.WXEntryActivity;
import com.garviro.plus.WeChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "log in with WeChat": the login screen asks WeChat to authorize; WeChat's answer reaches
 * WXEntryActivity; an account not yet bound asks for a number and its SMS code, and then logs in as
 * that number does; a bound account logs in at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // This must run before launch, so the new screens register on the renewed default bus and
        // the WeChat answer cannot also reach login screens that earlier tests left registered.
        LoginSteps.freshEventBus();
        activity = AppStart.launch();
        // authorize taps llWeChar through the shown screen, so the login screen must be on top
        // first.
        LoginSteps.waitForScreen(activity, LoginFragment.class);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void aNewWeChatAccountBindsANumberAndItsWeChatNameFillsTheNewStoreForm() {
        authorize("code-1", "union-1");
        // The view is looked up once and the wait polls its text, because the screen stays a
        // LoginFragment and only its title changes to the binding title.
        TextView title = AppStart.shown(activity).getView().findViewById(R.id.tvLoginTitle);
        AppStart.waitFor("the binding", () -> "绑定手机号".contentEquals(title.getText()));

        LoginSteps.logIn(activity, backend, "13611113333");
        LoginSteps.waitForScreen(activity, OneUserFragment.class);
        // No wx_account row was seeded here, so the first row is the one the binding created, and
        // it must hold the typed number.
        assertEquals("13611113333", backend.table("wx_account").get(0).get("mobile"));

        LoginSteps.tap(activity, R.id.llNewStore);
        LoginSteps.waitForScreen(activity, StoreUserInfoFragment.class);
        TextView name = AppStart.shown(activity).getView().findViewById(R.id.edtStoreUserName);
        // "Wei Xin" is the nickname authorize seeded in wx_code, so finding it in the form shows
        // the name followed the code through the binding into the new store form.
        AppStart.waitFor("the WeChat name", () -> "Wei Xin".contentEquals(name.getText()));
    }

    @Test
    public void aBoundAccountOfACertifiedStoresStaffLandsHome() {
        // The staff member and the wx_account row tying union-2 to the same number make the
        // account bound before authorize runs.
        backend.addStaff("13611114444", "Li Si", "Li's Garage", 2);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("unionid", "union-2");
        account.put("mobile", "13611114444");
        backend.table("wx_account").add(account);

        authorize("code-2", "union-2");

        LoginSteps.waitForScreen(activity, HomeFragment.class);
        // Once the code has been exchanged, no wx_code row with code-2 may remain.
        assertFalse("the code is used up", backend.table("wx_code").stream().anyMatch(r -> "code-2".equals(r.get("code"))));
    }

    /** Taps WeChat login and agrees in its dialog; WeChat (no app here) answers with the code. */
    private void authorize(String code, String unionid) {
        // This is the row the backend resolves when the app exchanges the code. Every account gets
        // the same nickname.
        Map<String, Object> wechat = new LinkedHashMap<>();
        wechat.put("code", code);
        wechat.put("unionid", unionid);
        wechat.put("nickname", "Wei Xin");
        wechat.put("headimgurl", "");
        backend.table("wx_code").add(wechat);
        LoginSteps.tap(activity, R.id.llWeChar);
        Dialog dialog = LoginSteps.dialog();
        Person.tap(dialog.findViewById(R.id.tvFinish));
        // Agreeing only sends the request to WeChat; until the answer arrives, the screen must
        // still be the login screen.
        AppStart.waitFor("the dialog to close", () -> !dialog.isShowing());
        assertTrue(AppStart.shown(activity) instanceof LoginFragment);

        // errCode 0 is the SDK's success code, and the code matches the seeded wx_code row so the
        // backend can resolve it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "diandi_wx_login";
        WeChat.answer(WXEntryActivity.class, resp);
    }
}
