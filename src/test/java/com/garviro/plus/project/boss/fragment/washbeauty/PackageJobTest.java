/*
 * Drives package buying through the activity WashScreens launches against a local backend. Each
 * purchase creates a package_charge row with status "0". What was bought, as quick_check or
 * store_right rows, is checked only after the test calls the backend's payment notice URL with the
 * charge's prepay id and then hands WXPayEntryActivity a PayResp. A cancel answer leaves the
 * packages screen showing and no rights given. paidAt checks the price shown in the pay dialog and
 * returns the charge row. smartPackageChecked and addOnPicked build the selection states several
 * tests start from. One test runs under a German default locale, which writes a decimal comma.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.WeChat;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.wallets.fragments.MyRightsFragment;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "buy a package", through the real screens: the side menu's packages, the services and
 * a packet of one, or a smart package with its add-on, paid through WeChat; the screens wait for
 * WeChat's answer, and the store gets what it bought only once WeChat's server tells of it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // WashScreens.start gets the backend already running and returns the launched activity.
        activity = WashScreens.start(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        WashScreens.forget(activity);
    }

    @Test
    public void aPacketOfAServiceIsBoughtAndPaidThroughWeChat() throws Exception {
        View packages = WashScreens.openPackages(activity);
        RecyclerView services = packages.findViewById(R.id.recyclerviewService);
        // Rows are found by their shown text, so the list must have loaded before the tap.
        AppStart.waitFor("the services", () -> Person.row(services, "闪查车流量包") != null);
        Person.tap(Person.row(services, "闪查车流量包"));

        View detail = WashScreens.await(activity, FlowPacketDetailFragment.class);
        RecyclerView packets = detail.findViewById(R.id.recyclerviewFlowPacket);
        // "次数：100" marks the packet with a count of 100, the number later expected in quick_check.
        AppStart.waitFor("the packets", () -> Person.row(packets, "次数：100") != null);
        assertTrue(Person.texts(detail).toString(), Person.texts(detail).contains("输入车牌即可查出车型与车架号"));
        Person.tap(Person.row(packets, "次数：100"));
        // The dialog shows ￥99.00, and the charge stores package_id "101" at price "99.00".
        Map<String, Object> charge = paidAt("￥99.00");
        assertEquals("101", charge.get("package_id"));
        assertEquals("99.00", charge.get("price"));
        assertEquals("0", charge.get("status"));
        // Nothing is granted while the charge is unpaid.
        assertTrue(backend.table("quick_check").isEmpty());

        // The server's notice comes first, then the app gets WeChat's success answer.
        wechatServerTellsPaid(charge.get("prepay_id"));
        WeChat.answer(WXPayEntryActivity.class, paid(BaseResp.ErrCode.ERR_OK));
        AppStart.waitFor("back at the rights", () -> OrderScreens.shown(activity) instanceof MyRightsFragment);
        // Status reads "1" once the notice and the answer are through.
        assertEquals("1", charge.get("status"));
        // Compared as an Integer, so num is stored as a number, unlike the string prices.
        assertEquals(100, backend.table("quick_check").get(0).get("num"));
    }

    @Test
    public void aSmartPackageWithItsAddOnWaitsUntilWeChatAnswersPaid() throws Exception {
        View packages = addOnPicked();
        Person.tap(packages.findViewById(R.id.btnConfirm));
        // The dialog shows "￥2280.0" with one decimal while the charge stores "2280.00". The
        // package and its add-on go as package_id and child_package_id.
        Map<String, Object> charge = paidAt("￥2280.0");
        assertEquals("301", charge.get("package_id"));
        assertEquals("311", charge.get("child_package_id"));
        assertEquals("2280.00", charge.get("price"));

        // Cancelled in WeChat: nothing is paid and the packages stay.
        WeChat.answer(WXPayEntryActivity.class, paid(BaseResp.ErrCode.ERR_USER_CANCEL));
        // The pause and a wait that is met at once give the app a moment to act on the cancel
        // before the screen and the rights are checked.
        AppStart.pause();
        AppStart.waitFor("a moment", () -> true);
        assertTrue(OrderScreens.shown(activity) instanceof SmartPackageFragment);
        assertTrue(backend.table("store_right").isEmpty());
        // Then the real payment: the notice first, then the success answer.
        wechatServerTellsPaid(charge.get("prepay_id"));
        WeChat.answer(WXPayEntryActivity.class, paid(BaseResp.ErrCode.ERR_OK));
        AppStart.waitFor("back at the rights", () -> OrderScreens.shown(activity) instanceof MyRightsFragment);
        // The package's rights, its 闪查车 with the add-on's 500.
        RecyclerView rights = OrderScreens.shown(activity).getView().findViewById(R.id.rights_my_list);
        // 闪查车1500次 is the package's 闪查车1000 plus the add-on's 500. The add-on's 速集客500次 shows as a
        // row of its own.
        AppStart.waitFor("the rights bought", () -> Person.row(rights, "闪查车1500次") != null && Person.row(rights, "速集客500次") != null);
    }

    @Test
    public void anAddOnIsDroppedWhenAnotherPackageIsChecked() throws Exception {
        View packages = addOnPicked();
        RecyclerView list = packages.findViewById(R.id.recyclerviewSmartPkg);
        // Down the list, past 门店成长套餐, another package is checked instead.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Waiting until 门店成长套餐 has left the visible rows confirms the scroll went through before
        // tapping.
        AppStart.waitFor("the last packages", () -> Person.row(list, "门店基础套餐") != null && Person.row(list, "门店成长套餐") == null);
        Person.tap(Person.row(list, "门店基础套餐").findViewById(R.id.llCheck));
        Person.tap(packages.findViewById(R.id.btnConfirm));
        // Only the base package is charged: ￥980.0 shown, price "980.00", and child_package_id an
        // empty string rather than the add-on picked earlier.
        Map<String, Object> charge = paidAt("￥980.0");
        assertEquals("302", charge.get("package_id"));
        assertEquals("", charge.get("child_package_id"));
        assertEquals("980.00", charge.get("price"));
    }

    @Test
    public void aSmartPackageIsPaidOnAPhoneThatWritesADecimalComma() {
        Locale phone = Locale.getDefault();
        // The German locale writes decimals with a comma. The test passes once a charge for
        // package 301 exists under it.
        Locale.setDefault(Locale.GERMANY);
        try {
            View packages = smartPackageChecked();
            Person.tap(packages.findViewById(R.id.btnConfirm));
            Dialog pay = WashScreens.dialog(R.id.btnConfirmPay);
            Person.tap(pay.findViewById(R.id.btnConfirmPay));
            AppStart.waitFor("the charge", () -> !backend.table("package_charge").isEmpty());
            assertEquals("301", backend.table("package_charge").get(0).get("package_id"));
        } finally {
            // Restored in finally so later tests in the same JVM get the original locale even if
            // this one fails.
            Locale.setDefault(phone);
        }
    }

    @Test
    public void theServicesRightsAndAPackagesDetailShow() {
        View packages = WashScreens.openPackages(activity);
        AppStart.waitFor("the services", () -> Person.row(packages.findViewById(R.id.recyclerviewService), "闪查车流量包") != null);
        // Opens the rights description for the services.
        Person.tap(packages.findViewById(R.id.tvRight));
        View rights = WashScreens.await(activity, QuickCarEquityFragment.class);
        AppStart.waitFor("the rights", () -> Person.texts(rights).contains("车型识别"));
        assertTrue(Person.texts(rights).toString(), Person.texts(rights).contains("次数一年内有效，到店车辆随查随用"));
        // Back returns to the smart package screen, whose packages view is reused below.
        Person.tap(rights.findViewById(R.id.imageBack));

        WashScreens.await(activity, SmartPackageFragment.class);
        Person.tap(packages.findViewById(R.id.rlSmargPkg));
        RecyclerView list = packages.findViewById(R.id.recyclerviewSmartPkg);
        // The wait covers both the list being shown after the tab tap and its row having loaded.
        AppStart.waitFor("the smart packages", () -> list.isShown() && Person.row(list, "门店成长套餐") != null);
        // The row's detail entry opens the package's detail screen rather than checking it.
        Person.tap(Person.row(list, "门店成长套餐").findViewById(R.id.llEnterDetail));
        View detail = WashScreens.await(activity, SmartPkgDetailFragment.class);
        List<String> shown = Person.texts(detail);
        assertTrue(shown.toString(), shown.contains("闪查车1000") && shown.contains("权益：每日上限50次，至购买日起一年"));
        assertTrue(shown.toString(), shown.contains("配件采购立减") && shown.contains("加购闪查车500次"));
    }

    /** Opens the smart packages and checks 门店成长套餐; answers the packages screen. */
    private View smartPackageChecked() {
        View packages = WashScreens.openPackages(activity);
        Person.tap(packages.findViewById(R.id.rlSmargPkg));
        RecyclerView list = packages.findViewById(R.id.recyclerviewSmartPkg);
        AppStart.waitFor("the smart packages", () -> list.isShown() && Person.row(list, "门店成长套餐") != null);
        // Ticks the package's own check area, not its detail entry.
        Person.tap(Person.row(list, "门店成长套餐").findViewById(R.id.llCheck));
        return packages;
    }

    /** smartPackageChecked with 门店成长套餐's add-on 加购闪查车500次 picked too. */
    private View addOnPicked() {
        View packages = smartPackageChecked();
        // The add-on list is nested inside the package's own row.
        RecyclerView addOns = Person.row(packages.findViewById(R.id.recyclerviewSmartPkg), "门店成长套餐").findViewById(R.id.recyclerviewChild);
        Person.tap(Person.row(addOns, "加购闪查车500次").findViewById(R.id.llChldeSelect));
        return packages;
    }

    /** The pay dialog shows price and is paid; answers the charge the backend then holds. */
    private Map<String, Object> paidAt(String price) {
        Dialog pay = WashScreens.dialog(R.id.btnConfirmPay);
        // The texts are read from the dialog's window, since the dialog is not part of the
        // fragment's view.
        List<String> shown = Person.texts(pay.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(price));
        Person.tap(pay.findViewById(R.id.btnConfirmPay));
        // The charge appears after the pay tap. The first row is returned, since each test makes
        // only one charge.
        AppStart.waitFor("the charge", () -> !backend.table("package_charge").isEmpty());
        return backend.table("package_charge").get(0);
    }

    /** WeChat's server tells the backend of the charge paid (a test-side call, never the app's). */
    private void wechatServerTellsPaid(Object prepayId) throws java.io.IOException {
        // The same notice pattern as a wallet top-up, under the package_charge path.
        try (java.io.InputStream in = new java.net.URL(backend.url() + "/package_charge/wxpay_notify?prepay_id=" + prepayId).openStream()) {
            in.readAllBytes();
        }
    }

    private static PayResp paid(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fixed prepayId rather than the charge's own, so the tests vary only the errCode.
        resp.prepayId = "wx1";
        return resp;
    }
}
