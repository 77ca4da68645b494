/*
 * Drives the parts-return screens of a launched MainActivity against a local BackendServer.
 * Orders, returns and their later state changes are seeded through PartsScreens and PartsRoutes,
 * and each test checks both what the screens show and what reaches the backend's tables. Each test
 * starts with a fresh server, a saved login, a launched activity and one supplier in the first
 * store, and every seeded order goes to that supplier. The private helpers returns, reopen,
 * openApproved and page walk from the workshop overview to a RecyclerView, which the tests then
 * search row by row for text. Screens load asynchronously, so results are polled with
 * AppStart.waitFor, and the direct Person.tap calls are preceded by AppStart.pause.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment.AuditDetailsFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment.DistributionInfoFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment.ReturnSalesDetailsFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment.SalesReturnFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment.SalesReturnIngFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment.SalesReturnSuccessFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment.SearchSalesFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment.SelDistributionFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.IsOkFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.MyOrderFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.ReturnOrderSalesFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment.SureReturnSalesFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.PartsRoutes;

/**
 * The jobs "return parts" and "a return's delivery details", through the real screens: a part of
 * a done order is returned for a reason and the return cancelled while in review; an approved
 * return is sent back by express, is on its way, and done once the supplier has the parts; a
 * return found by search is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReturnsJobTest {

    /**
     * Per-test server; its table rows are the live maps the app's requests change, so the tests
     * can hold a row and poll its status later.
     */
    private BackendServer backend;
    private MainActivity activity;
    /**
     * Supplier row passed to every placedOrder call here; its phone number is what the call test
     * expects in the dialled tel: URI.
     */
    private Map<String, Object> east;

    @Before
    public void setUp() throws Exception {
        // Started before saveLogin and launch, which both take it or depend on it, so the app
        // opens already logged in against this server.
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
        // Added to the first store row, which the tests take to be the logged-in user's store.
        east = PartsRoutes.addSupplier(backend, backend.table("store").get(0).get("store_id"), "East Parts",
                "0755-1111", "Chen");
    }

    @After
    public void tearDown() {
        backend.stop();
        // Runs after the server is stopped, so it must not need the backend.
        OrderScreens.forget(activity);
    }

    /**
     * A return asked from a done order, with a changed reason and a remark, then cancelled from
     * its review details.
     */
    @Test
    public void aPartIsReturnedForAReasonThenTheReturnCancelled() {
        // One part at 260.00; the done-orders row later reads "×1", so one unit was bought.
        PartsScreens.placedOrder(backend, east, "CG5001", "4", "前刹车片", "260.00");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyOrderFragment orders = PartsScreens.tapTo(activity, overview.getView().findViewById(R.id.re_my_order),
                MyOrderFragment.class);
        // The done tab is selected before page() looks it up, because page() returns null for a
        // child page whose view does not exist yet.
        PartsScreens.tab(orders.getView().findViewById(R.id.tagLayout), "已完成");
        RecyclerView done = page(orders, IsOkFragment.class);
        // Rows appear only after the list loads, hence the wait before the row is used for the
        // next tap.
        AppStart.waitFor("the done order", () -> PartsScreens.row(done, "前刹车片×1") != null);

        // The part chosen, its reason picked, described, asked for.
        ReturnOrderSalesFragment choose = PartsScreens.tapTo(activity,
                PartsScreens.row(done, "前刹车片×1").findViewById(R.id.text_right), ReturnOrderSalesFragment.class);
        RecyclerView parts = choose.getView().findViewById(R.id.contents);
        // The returnable quantity shown must be 1, matching the single unit bought.
        AppStart.waitFor("the part", () -> PartsScreens.row(parts, "可退数量：1") != null);
        AppStart.pause();
        Person.tap(PartsScreens.row(parts, "前刹车片").findViewById(R.id.item_return_check));
        // Checking the part fills the total with one decimal place (260.0), while the review
        // screen later shows the same amount as ¥260.00.
        assertEquals("合计：1件 ¥260.0", PartsScreens.text(choose.getView(), R.id.tatol));
        SureReturnSalesFragment ask = PartsScreens.tapTo(activity, choose.getView().findViewById(R.id.text_sure_sales),
                SureReturnSalesFragment.class);
        // The reason field starts on the first reason of the loaded list, so it is polled rather
        // than read at once.
        AppStart.waitFor("the first reason", () -> PartsScreens.text(ask.getView(), R.id.why).equals("配件质量问题"));
        // The supplier called: without the call permission no call is offered, the app says why.
        AppStart.pause();
        // Robolectric grants no runtime permission unless told to, so the call area produces the
        // refusal toast instead of a call.
        Person.tap(ask.getView().findViewById(R.id.llTel));
        AppStart.waitFor("the refused call", () -> "当前权限已被拒绝，请在系统设置中打开".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.pause();
        Person.tap(ask.getView().findViewById(R.id.re_bottom));
        // The reasons list is a PopupWindow, not a fragment, so it is reached through the latest
        // popup and its content view.
        PopupWindow reasons = PartsScreens.latestPopup();
        AppStart.waitFor("the reasons", () -> reasons.isShowing());
        RecyclerView reasonList = reasons.getContentView().findViewById(R.id.pop_contents);
        PartsScreens.tapRow(reasonList, "发错货", 0);
        AppStart.waitFor("the reason chosen", () -> PartsScreens.text(ask.getView(), R.id.why).equals("发错货"));
        Person.type(ask.getView().findViewById(R.id.edit_contents), "收到的是后刹车片");
        AppStart.pause();
        Person.tap(ask.getView().findViewById(R.id.next));
        // Submitting posts the return; exactly one parts_return row must result.
        AppStart.waitFor("the return asked", () -> backend.table("parts_return").size() == 1);
        Map<String, Object> asked = backend.table("parts_return").get(0);
        assertEquals("1", asked.get("status"));
        assertEquals("发错货", asked.get("reason"));
        assertEquals("收到的是后刹车片", asked.get("remark"));
        // The part entry nested under purchase_parts_return carries the returned count, 1 here.
        assertEquals("1", ((Map<?, ?>) ((List<?>) asked.get("purchase_parts_return")).get(0)).get("return_num"));
        // The confirmation is a second popup, told apart from the reasons popup by identity, since
        // both are "latest popup" in turn.
        AppStart.waitFor("the confirmation", () -> PartsScreens.latestPopup() != reasons && PartsScreens.latestPopup().isShowing());
        PartsScreens.tapTo(activity, PartsScreens.latestPopup().getContentView().findViewById(R.id.dia_back), MyOrderFragment.class);

        // In review: its details, and cancelled there.
        AppStart.pause();
        // The back tap on whatever screen is shown leads to the same overview instance, checked by
        // identity, so the workshop fragment is reused and not recreated.
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.back));
        AppStart.waitFor("the workshop", () -> AppStart.shown(activity) == overview);
        RecyclerView returns = returns(overview);
        // The in-review status text marks the new return in the returns list.
        AppStart.waitFor("the return in review", () -> PartsScreens.row(returns, "审核中") != null);
        AuditDetailsFragment review = PartsScreens.tapTo(activity,
                PartsScreens.row(returns, "审核中").findViewById(R.id.item_sales_re), AuditDetailsFragment.class);
        AppStart.waitFor("the return's details", () -> PartsScreens.text(review.getView(), R.id.sale_values).equals("发错货"));
        // The amount here shows two decimals, unlike the one-decimal total on the choosing screen.
        assertEquals("¥260.00", PartsScreens.text(review.getView(), R.id.details_price));
        AppStart.pause();
        Person.tap(review.getView().findViewById(R.id.pass_return_text));
        // Polls the row map held since submission; the wait's label calls status "5" cancelled.
        AppStart.waitFor("the return cancelled", () -> "5".equals(asked.get("status")));
    }

    /**
     * An approved return is given express details, goes on its way, and shows as done once the
     * backend marks it received.
     */
    @Test
    public void anApprovedReturnIsSentBackByExpressAndDone() {
        Map<String, Object> order = PartsScreens.placedOrder(backend, east, "CG6001", "4", "前刹车片", "260.00");
        Map<String, Object> asked = PartsScreens.askedReturn(backend, order, "TH6001");
        // Approval supplies the contact, mobile and address parts that openApproved and the masked
        // number check expect.
        PartsRoutes.approveReturn(backend, "TH6001", "Chen", "13700000000", "宝安大道88号", "广东省", "深圳市", "宝安区");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        ReturnSalesDetailsFragment approved = openApproved(overview);
        // The 11-digit mobile given at approval shows with its middle four digits replaced by
        // stars.
        assertEquals("137****0000", PartsScreens.text(approved.getView(), R.id.return_number));

        // Sent back by express.
        DistributionInfoFragment delivery = PartsScreens.tapTo(activity,
                approved.getView().findViewById(R.id.edit_return_text), DistributionInfoFragment.class);
        // The express tab's form is a child fragment of the delivery screen, found by type among
        // its children.
        PartsScreens.tab(delivery.getView().findViewById(R.id.tagLayout), "快递公司");
        View form = null;
        for (Fragment f : delivery.getChildFragmentManager().getFragments()) {
            if (f instanceof SelDistributionFragment) form = f.getView();
        }
        assertNotNull(form);
        // A final copy of form, because form is reassigned in the loop and a lambda can only
        // capture an effectively final variable.
        View page = form;
        // Waits until the form's page has its left edge at x = 0, meaning the tab switch has
        // finished moving it on screen and taps will land on its fields.
        AppStart.waitFor("the express company's page", () -> {
            int[] at = new int[2];
            page.getLocationOnScreen(at);
            return at[0] == 0;
        });
        Person.type(form.findViewById(R.id.edtUserName), "Zhang San");
        Person.type(form.findViewById(R.id.editUserNumer), "13800000000");
        Person.type(form.findViewById(R.id.edit_gongsi), "顺丰");
        Person.type(form.findViewById(R.id.edit_order), "SF6001");
        AppStart.pause();
        Person.tap(form.findViewById(R.id.sure_sibmit));
        // Submitting moves the held return to status "6", which the wait calls on its way.
        AppStart.waitFor("the return on its way", () -> "6".equals(asked.get("status")));
        // After submitting, the app goes back to the same details instance it came from.
        AppStart.waitFor("the return's details", () -> AppStart.shown(activity) == approved);

        // On its way: it confirms itself in seven days; then the supplier has the parts.
        AppStart.pause();
        Person.tap(approved.getView().findViewById(R.id.back));
        // Back from the details lands on the returns list screen.
        SalesReturnFragment list = PartsScreens.waitShown(activity, SalesReturnFragment.class);
        // The list is left and re-entered to get a freshly loaded copy showing the new status.
        RecyclerView again = reopen(overview, list);
        AppStart.waitFor("the return on its way", () -> PartsScreens.row(again, "退货中") != null);
        SalesReturnIngFragment onItsWay = PartsScreens.tapTo(activity,
                PartsScreens.row(again, "退货中").findViewById(R.id.item_sales_re), SalesReturnIngFragment.class);
        // Only the prefix is matched: just after dispatch about six days and 23 hours remain, and
        // the rest of the text depends on the passing minutes.
        AppStart.waitFor("the days left", () -> PartsScreens.text(onItsWay.getView(), R.id.infor_text).startsWith("退货申请将在6天23小时"));
        // Marked received on the backend while the on-its-way screen is open; the list must be
        // reloaded before it can show the change.
        PartsRoutes.receiveReturn(backend, "TH6001");
        AppStart.pause();
        Person.tap(onItsWay.getView().findViewById(R.id.back));
        RecyclerView last = reopen(overview, PartsScreens.waitShown(activity, SalesReturnFragment.class));
        AppStart.waitFor("the return done", () -> PartsScreens.row(last, "已完成") != null);
        SalesReturnSuccessFragment done = PartsScreens.tapTo(activity,
                PartsScreens.row(last, "已完成").findViewById(R.id.item_sales_re), SalesReturnSuccessFragment.class);
        // The done screen sums up the express company, tracking number, sender name and phone in
        // one line.
        AppStart.waitFor("how it went back", () -> PartsScreens.text(done.getView(), R.id.text_remak)
                .equals("快递：顺丰 SF6001（Zhang San 13800000000）"));
    }

    /**
     * The system back key on the delivery form returns one screen, to the return's details, and no
     * further.
     */
    @Test
    public void theBackKeyOnTheDeliveryDetailsGoesBackToTheReturnOnly() {
        Map<String, Object> order = PartsScreens.placedOrder(backend, east, "CG6001", "4", "前刹车片", "260.00");
        PartsScreens.askedReturn(backend, order, "TH6001");
        PartsRoutes.approveReturn(backend, "TH6001", "Chen", "13700000000", "宝安大道88号", "广东省", "深圳市", "宝安区");
        ReturnSalesDetailsFragment approved = openApproved(PartsScreens.openWorkshop(activity));
        PartsScreens.tapTo(activity, approved.getView().findViewById(R.id.edit_return_text), DistributionInfoFragment.class);
        AppStart.pause();
        // The phone's back key, as the system hands it to the app.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full key press is a down event followed by an up event; both are dispatched as the
        // system would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppStart.waitFor("the return's details", () -> AppStart.shown(activity) == approved);
    }

    /**
     * On a done return's supplier list, the phone icon refuses without CALL_PHONE and dials after
     * a confirmation once the permission is granted.
     */
    @Test
    public void theSupplierOfADoneReturnIsCalledOnlyWithTheCallPermission() {
        Map<String, Object> order = PartsScreens.placedOrder(backend, east, "CG6101", "4", "前刹车片", "260.00");
        PartsScreens.askedReturn(backend, order, "TH6101");
        PartsRoutes.approveReturn(backend, "TH6101", "Chen", "13700000000", "宝安大道88号", "广东省", "深圳市", "宝安区");
        // Approved and then received, so the return is listed as done when the workshop opens.
        PartsRoutes.receiveReturn(backend, "TH6101");
        RecyclerView returns = returns(PartsScreens.openWorkshop(activity));
        AppStart.waitFor("the return done", () -> PartsScreens.row(returns, "已完成") != null);
        SalesReturnSuccessFragment done = PartsScreens.tapTo(activity,
                PartsScreens.row(returns, "已完成").findViewById(R.id.item_sales_re), SalesReturnSuccessFragment.class);
        RecyclerView suppliers = done.getView().findViewById(R.id.contents);
        // The done screen lists the return's supplier, which is the east supplier from setUp.
        AppStart.waitFor("the supplier", () -> PartsScreens.row(suppliers, "East Parts") != null);

        // Not granted: no call is placed, the app says why.
        AppStart.pause();
        Person.tap(PartsScreens.row(suppliers, "East Parts").findViewById(R.id.image_tel));
        AppStart.waitFor("the refusal", () -> "当前权限已被拒绝，请在系统设置中打开".equals(ShadowToast.getTextOfLatestToast()));

        // Granted: the number asked about, and called.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppStart.pause();
        Person.tap(PartsScreens.row(suppliers, "East Parts").findViewById(R.id.image_tel));
        // With the permission granted, the tap opens a confirmation dialog first, so no call
        // starts yet.
        AppStart.waitFor("the call dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        AppStart.pause();
        // The dialog's confirm button is found by its text in the dialog window.
        Person.tap(Person.find(ask.getWindow().getDecorView(), "确定"));
        // Shadow activities record started intents; the next one must be a direct call to the
        // supplier's number.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0755-1111", call.getDataString());
    }

    /** From the workshop, the approved return's details, once its address shows. */
    private ReturnSalesDetailsFragment openApproved(AccessoriesHomeFragment overview) {
        RecyclerView returns = returns(overview);
        // The awaiting-return status text marks the approved return in the list.
        AppStart.waitFor("the approved return", () -> PartsScreens.row(returns, "待退货") != null);
        ReturnSalesDetailsFragment approved = PartsScreens.tapTo(activity,
                PartsScreens.row(returns, "待退货").findViewById(R.id.item_sales_re), ReturnSalesDetailsFragment.class);
        // The address reads province, city, district and street joined without separators, as
        // approveReturn received them.
        AppStart.waitFor("the return address", () -> PartsScreens.text(approved.getView(), R.id.address)
                .equals("广东省深圳市宝安区宝安大道88号"));
        return approved;
    }

    /**
     * A return in review is found by its code in search and cancelled from its result row.
     */
    @Test
    public void aReturnFoundBySearchIsCancelled() {
        Map<String, Object> order = PartsScreens.placedOrder(backend, east, "CG7001", "4", "前刹车片", "260.00");
        Map<String, Object> asked = PartsScreens.askedReturn(backend, order, "TH7001");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        // Called only to reach the returns list screen; the list it returns is not needed here.
        returns(overview);
        SearchSalesFragment search = PartsScreens.tapTo(activity,
                AppStart.shown(activity).getView().findViewById(R.id.image_search), SearchSalesFragment.class);
        Person.type(search.getView().findViewById(R.id.text_contents), "TH7001");
        RecyclerView found = search.getView().findViewById(R.id.contents);
        AppStart.waitFor("the return", () -> PartsScreens.row(found, "审核中") != null);
        AppStart.pause();
        // The row's cancel button sits on the search result itself, so cancelling needs no details
        // screen.
        Person.tap(PartsScreens.row(found, "审核中").findViewById(R.id.item_pass_sales));
        AppStart.waitFor("the return cancelled", () -> "5".equals(asked.get("status")));
    }

    /**
     * Done returns are listed above returns awaiting dispatch; when their recycled rows are reused
     * for awaiting ones, the cancel label must be set again.
     */
    @Test
    public void aReturnAwaitingDispatchListedBelowDoneOnesOffersItsCancel() {
        // Eight returns: i = 1 to 4, for example TH8101, are approved and await dispatch, and i =
        // 5 to 8 are received and done.
        for (int i = 1; i <= 8; i++) {
            Map<String, Object> order = PartsScreens.placedOrder(backend, east, "CG8" + (100 + i), "4", "前刹车片", "260.00");
            PartsScreens.askedReturn(backend, order, "TH8" + (100 + i));
            if (i <= 4) {
                PartsRoutes.approveReturn(backend, "TH8" + (100 + i), "Chen", "13700000000", "宝安大道88号", "广东省", "深圳市", "宝安区");
            } else {
                PartsRoutes.receiveReturn(backend, "TH8" + (100 + i));
            }
        }

        RecyclerView returns = returns(PartsScreens.openWorkshop(activity));
        AppStart.waitFor("the done returns", () -> PartsScreens.row(returns, "已完成") != null);
        // Scrolled down bit by bit, so the done returns' rows are reused for those below.
        AppStart.waitFor("the returns awaiting dispatch", () -> {
            // Each poll scrolls a quarter of the list's height, so rows leave the screen a few at
            // a time and their views are rebound to lower items. The wait ends once awaiting rows
            // show and no done row remains.
            returns.scrollBy(0, returns.getHeight() / 4);
            return PartsScreens.row(returns, "待退货") != null && PartsScreens.row(returns, "已完成") == null;
        });
        // Every visible awaiting row must read as cancel-return on its button, whatever it showed
        // while bound to a done return.
        for (int i = 0; i < returns.getChildCount(); i++) {
            if (PartsScreens.has(returns.getChildAt(i), "待退货")) {
                assertEquals("取消退货", PartsScreens.text(returns.getChildAt(i), R.id.item_pass_sales));
            }
        }
        View awaiting = PartsScreens.row(returns, "待退货");
        AppStart.pause();
        Person.tap(awaiting.findViewById(R.id.item_pass_sales));
        // Which awaiting return was tapped depends on the scroll, so the wait accepts any row with
        // status "5".
        AppStart.waitFor("a return cancelled", () -> backend.table("parts_return").stream()
                .anyMatch(r -> "5".equals(r.get("status"))));
    }

    /** From the workshop, the returns' list. */
    private RecyclerView returns(AccessoriesHomeFragment overview) {
        // Opens the returns list from the overview's returns entry and hands back its list.
        SalesReturnFragment returns = PartsScreens.tapTo(activity, overview.getView().findViewById(R.id.re_sales),
                SalesReturnFragment.class);
        return returns.getView().findViewById(R.id.contents);
    }

    /** Back from the returns' list to the workshop, and the list again. */
    private RecyclerView reopen(AccessoriesHomeFragment overview, SalesReturnFragment list) {
        // Back from the list, wait for the same overview instance, and open the list again so it
        // loads afresh.
        AppStart.pause();
        Person.tap(list.getView().findViewById(R.id.back));
        AppStart.waitFor("the workshop", () -> AppStart.shown(activity) == overview);
        return returns(overview);
    }

    /**
     * Returns the list of the first child page of the given type that has a view, or null when
     * that page is not created yet; the callers do not wait first.
     */
    private static RecyclerView page(MyOrderFragment orders, Class<? extends Fragment> page) {
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.contents);
        }
        return null;
    }

    /**
     * The amount of a three-unit return is 3 × 19.90, shown as 59.7 on both the line and the
     * total.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void theAmountOfAReturnOfThreePartsReadsInYuanAndFen() {
        // The next line changes the held order row to three units bought before any screen loads
        // it; the done row still reads "×1", but the return screen shows 3 returnable.
        Map<String, Object> order = PartsScreens.placedOrder(backend, east, "CG8001", "4", "机油滤清器", "19.90");
        ((Map<String, Object>) ((List<?>) order.get("purchase_parts")).get(0)).put("buy_num", "3");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyOrderFragment orders = PartsScreens.tapTo(activity, overview.getView().findViewById(R.id.re_my_order),
                MyOrderFragment.class);
        PartsScreens.tab(orders.getView().findViewById(R.id.tagLayout), "已完成");
        RecyclerView done = page(orders, IsOkFragment.class);
        AppStart.waitFor("the done order", () -> PartsScreens.row(done, "机油滤清器×1") != null);
        ReturnOrderSalesFragment choose = PartsScreens.tapTo(activity,
                PartsScreens.row(done, "机油滤清器×1").findViewById(R.id.text_right), ReturnOrderSalesFragment.class);
        RecyclerView parts = choose.getView().findViewById(R.id.contents);
        AppStart.waitFor("the part", () -> PartsScreens.row(parts, "可退数量：3") != null);

        // All three returned: 3 × ¥19.90.
        for (int i = 0; i < 2; i++) {
            AppStart.pause();
            // Each plus tap raises the return count by one, from 1 to 3 after two taps, which
            // gives 3 × 19.90 = 59.70, displayed as 59.7.
            Person.tap(PartsScreens.row(parts, "机油滤清器").findViewById(R.id.tvPlus));
        }
        assertEquals("金额：¥59.7", PartsScreens.text(PartsScreens.row(parts, "机油滤清器"), R.id.text_price));
        AppStart.pause();
        Person.tap(PartsScreens.row(parts, "机油滤清器").findViewById(R.id.item_return_check));
        assertEquals("合计：3件 ¥59.7", PartsScreens.text(choose.getView(), R.id.tatol));
        // The line amount must still read 59.7 after the part is checked, not fall back to a
        // single unit.
        assertEquals("金额：¥59.7", PartsScreens.text(PartsScreens.row(parts, "机油滤清器"), R.id.text_price));
    }

    /**
     * A return cancelled on the list's second page shows up once in its new state, not twice after
     * the reload.
     */
    @Test
    public void aReturnCancelledOnTheSecondPageIsListedOnce() {
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> order = PartsScreens.placedOrder(backend, east, "CG9" + (100 + i), "4", "前刹车片", "260.00");
            // Return times are built from i, giving minutes 11 for i = 1 up to 21 for i = 11, so i
            // = 1 holds the earliest time and is the row the test cancels.
            PartsScreens.askedReturn(backend, order, "TH9" + (100 + i)).put("return_time", "2026-12-16 10:" + (10 + i) + ":00");
        }

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        RecyclerView returns = returns(overview);
        // Scrolling to the last item makes the list load more; the wait ends when the earliest
        // return's row is laid out.
        AppStart.waitFor("the second page", () -> {
            returns.scrollToPosition(returns.getAdapter().getItemCount() - 1);
            return PartsScreens.row(returns, "2026-12-16 10:11:00") != null;
        });
        // Scrolled to the end again so the target row is laid out when its cancel button is
        // tapped.
        returns.scrollToPosition(returns.getAdapter().getItemCount() - 1);
        PartsScreens.tapRow(returns, "2026-12-16 10:11:00", R.id.item_pass_sales);
        // Row 0 of the table is the first return added, i = 1, which is the one just cancelled.
        AppStart.waitFor("the return cancelled", () -> "5".equals(backend.table("parts_return").get(0).get("status")));
        // After the cancel, the list reloads; the wait scrolls to the end until a row shows the
        // finished-trade text.
        AppStart.waitFor("the cancelled return listed", () -> {
            returns.scrollToPosition(returns.getAdapter().getItemCount() - 1);
            return PartsScreens.row(returns, "交易完毕") != null;
        });
        // Counts the visible rows carrying the cancelled return's time; exactly one means it was
        // not added a second time.
        int rows = 0;
        for (int i = 0; i < returns.getChildCount(); i++) {
            if (PartsScreens.has(returns.getChildAt(i), "2026-12-16 10:11:00")) rows++;
        }
        assertEquals(1, rows);
    }
}
