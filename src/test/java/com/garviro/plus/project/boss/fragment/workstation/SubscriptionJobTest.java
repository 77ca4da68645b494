/*
 * Subscribes to the store report and cancels the subscription, under Robolectric against an
 * in-process BackendServer. The test opens the report from the work station, taps subscribe,
 * decodes the dialog's QR bitmap with CodeUtils.parseCode into an address and requests it
 * directly, the way a scan would, which must leave one report_subscribe row. After the dialog
 * closes and the report is left, the side menu's subscriptions screen must list the row, and its
 * cancel must empty the table and drop the row from the list. backend and activity are shared from
 * setUp to tearDown, which forgets the activity before stopping the backend.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.SideMenu;
import com.garviro.plus.project.boss.fragment.left.SubscribeListFragment;
import com.garviro.plus.project.boss.fragment.login.LoginSteps;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.BackendServer;

/**
 * The job "subscribe to the store's reports": the report's subscribe shows the QR code of the
 * report account; once WeChat scans it, the side menu's subscriptions list the staff member, who
 * can cancel it there.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theStaffSubscribesByTheQrCodeAndCancelsInTheSideMenu() throws Exception {
        View home = LoginSteps.shown(activity).getView();
        AppStart.waitFor("the work station", () -> home.findViewById(R.id.storeReport) != null);
        AppStart.pause();
        Person.tap(home.findViewById(R.id.storeReport));
        LoginSteps.waitForScreen(activity, StoreReportFragment.class);
        LoginSteps.tap(activity, R.id.tvSubscribe);
        Dialog dialog = LoginSteps.dialog(R.id.imageQrcode);
        ImageView qr = dialog.findViewById(R.id.imageQrcode);
        // The image is set after the dialog shows; the cast in the next line depends on it being a
        // BitmapDrawable.
        AppStart.waitFor("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        scanWithWeChat(CodeUtils.parseCode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        // scanWithWeChat returns only after the full response has been read, so the row can be
        // checked at once.
        assertEquals(1, backend.table("report_subscribe").size());
        AppStart.pause();
        Person.tap(dialog.findViewById(R.id.imageClose));
        // The dialog must be dismissed before back is tapped, or the back tap would not reach the
        // report screen.
        AppStart.waitFor("the dialog to close", () -> !dialog.isShowing());

        LoginSteps.tap(activity, R.id.imageBack);
        // Leaving the report is awaited before the side menu is used.
        AppStart.waitFor("home", () -> !(LoginSteps.shown(activity) instanceof StoreReportFragment));
        SideMenu.choose(activity, R.id.llLeftDY);
        LoginSteps.waitForScreen(activity, SubscribeListFragment.class);
        RecyclerView list = LoginSteps.shown(activity).getView().findViewById(R.id.recyclerView);
        // The row is labelled with the staff member's name and phone, joined by a hyphen.
        AppStart.waitFor("the subscription", () -> Person.row(list, "Zhang San-13800000000") != null);
        // The first row also carries the staff member's role label.
        assertTrue(Person.texts(list.getChildAt(0)).contains("店长"));
        AppStart.pause();
        Person.tap(Person.row(list, "Zhang San-13800000000").findViewById(R.id.tvCancel));
        // Cancelling must clear both the backend table and the shown row, so both are polled
        // together.
        AppStart.waitFor("the subscription gone", () -> backend.table("report_subscribe").isEmpty()
                && Person.row(list, "Zhang San-13800000000") == null);
    }

    /** What WeChat does once the code is scanned: it tells the backend the account was followed. */
    private static void scanWithWeChat(String address) throws Exception {
        // A plain GET is made; getInputStream throws on an error status, which fails the test.
        HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = http.getInputStream()) {
            // Reading the body to its end makes sure the backend has handled the request before
            // the assertion that follows.
            in.readAllBytes();
        } finally {
            http.disconnect();
        }
    }
}
