/*
 * Seeds a pending repair order for one plate and saves a login before the app launches, so the app
 * starts at home with the order already in the backend. Each test reaches the order's detail
 * through openOrder. It then acts either through the detail's confirm button, whose label follows
 * the order's status, or through the detail's menu popup. The checks read the map pendingOrder
 * returned and wait for the backend to change it: status 2 after payment, 1 after release, 4 after
 * closing. payment walks from settlement to the payment screen, and menuItem opens the popup and
 * taps one of its items. The share test downloads the shared image and decodes its QR code with
 * ZXing.
 */
package com.garviro.plus.project.boss.fragment.openorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.ait.CloseAccountsFragment;
import com.garviro.plus.project.boss.fragment.message.MessageInfoFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.CollectChannelFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.KeepAccountFragment;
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
 * The jobs "view the repair order", "settle it" and "release the car", through the real screens:
 * the work station's in-shop list, the repair order, its settlement with a payment channel, and
 * the release with its mileage.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderJobTest {

    /**
     * The plate the order is seeded with. openOrder finds the order by it, and both the detail and
     * the chat's arguments must show it.
     */
    private static final String PLATE = "粤B54321";

    private BackendServer backend;
    private MainActivity activity;
    /**
     * Read after the screens act, so every assertion on it sees the backend's writes.
     */
    private Map<String, Object> order;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        order = OrderScreens.pendingOrder(backend, PLATE);
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> OrderScreens.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void anOrderInTheShopIsSettledInCash() {
        View detail = openOrder();
        assertTrue(Person.texts(detail).contains(PLATE));
        // The message carries all the detail's texts, so a failure shows what the screen held.
        assertTrue(Person.texts(detail).toString(), Person.texts(detail).stream().anyMatch(t -> t.contains("更换刹车片")));
        TextView settle = detail.findViewById(R.id.btnConfirm);
        // With the status as seeded, the confirm button offers settlement.
        assertEquals("结算", settle.getText().toString());

        View pay = payment(settle);
        RecyclerView channels = pay.findViewById(R.id.payWayList);
        OrderScreens.look(pay, "repair-3-pay");
        // Person.row finds the cash channel's row in the list, and the tap goes to that row's
        // RlItemPayWay view.
        Person.tap(Person.row(channels, "现金").findViewById(R.id.RlItemPayWay));
        Person.tap(pay.findViewById(R.id.confirm));
        AppStart.waitFor("the order paid", () -> "2".equals(order.get("status")));

        assertEquals("现金", order.get("pay_type"));
        // The paid amount is the seeded order's 200.00.
        assertEquals("200.00", order.get("amount"));
        assertEquals("Zhang San", order.get("pay_operator"));
    }

    @Test
    public void aChannelAddedAtThePaymentIsOfferedAndTakesThePayment() {
        View pay = payment(openOrder().findViewById(R.id.btnConfirm));
        // addChannel leaves the payment for a CollectChannelFragment form. The pay view captured
        // before is reused afterwards, so the wait also requires KeepAccountFragment to be shown
        // again.
        Person.tap(pay.findViewById(R.id.addChannel));
        AppStart.waitFor("the new channel's form", () -> OrderScreens.shown(activity) instanceof CollectChannelFragment);
        View form = OrderScreens.shown(activity).getView();
        Person.type(form.findViewById(R.id.etCollectChannel), "刷卡");
        Person.tap(form.findViewById(R.id.btnConfirm));
        RecyclerView channels = pay.findViewById(R.id.payWayList);
        AppStart.waitFor("the new channel offered", () -> OrderScreens.shown(activity) instanceof KeepAccountFragment
                && Person.row(channels, "刷卡") != null);
        TextView method = pay.findViewById(R.id.payMethod);
        // The new channel comes back already chosen in payMethod. The test still taps payMethod
        // and the channel's row before confirming.
        assertEquals("刷卡", method.getText().toString());
        Person.tap(method);
        Person.tap(Person.row(channels, "刷卡").findViewById(R.id.RlItemPayWay));
        Person.tap(pay.findViewById(R.id.confirm));
        AppStart.waitFor("the order paid", () -> "2".equals(order.get("status")));

        assertEquals("刷卡", order.get("pay_type"));
    }

    @Test
    public void aSettledCarIsReleasedWithItsMileage() {
        // Marking the map paid before opening the order turns the confirm button into release.
        order.put("status", "2");
        View detail = openOrder();
        TextView release = detail.findViewById(R.id.btnConfirm);
        assertEquals("出厂", release.getText().toString());

        Person.tap(release);
        Dialog dialog = OrderScreens.dialog("the release", R.id.etOutFactoryMileage);
        Person.type(dialog.findViewById(R.id.etOutFactoryMileage), "52010");
        AppStart.pause();
        Person.tap(dialog.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the car released", () -> "1".equals(order.get("status")));

        // The typed mileage is stored as out_km, alongside status 1.
        assertEquals("52010", order.get("out_km"));
    }

    @Test
    public void anOrderClosedFromItsMenuShowsClosed() {
        View detail = openOrder();
        menuItem("关闭工单");
        // The question dialog is recognised by its tvLeft button, which the test taps to confirm
        // the close.
        Dialog ask = OrderScreens.dialog("the question", R.id.tvLeft);
        OrderScreens.look(ask.getWindow().getDecorView(), "repair-4-close");
        Person.tap(ask.findViewById(R.id.tvLeft));
        AppStart.waitFor("the order closed", () -> "4".equals(order.get("status")));
        AppStart.waitFor("the closed order", () -> Person.texts(detail).contains("已关闭"));

        assertEquals("Zhang San", order.get("close_staff"));
        assertTrue(Person.texts(detail).contains("Zhang San"));
        // Once closed, the order shows who closed it and hides the confirm button.
        assertEquals(View.GONE, detail.findViewById(R.id.btnConfirm).getVisibility());
    }

    @Test
    public void anOrdersShareShowsTheQrCodeOfItsPage() throws Exception {
        openOrder();
        menuItem("分享工单");
        Dialog share = OrderScreens.dialog("the share", R.id.imgQrCode);
        ImageView code = share.findViewById(R.id.imgQrCode);
        // The ImageView receives its image only later, so the screenshot waits for a drawable.
        AppStart.waitFor("the QR code", () -> code.getDrawable() != null);
        OrderScreens.look(share.getWindow().getDecorView(), "repair-5-share");

        // The image the backend serves is the QR code of the order's page.
        byte[] png = download((String) order.get("share_url"));
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(png));
        // RGBLuminanceSource takes packed ARGB pixels row by row, which getRGB gives when the scan
        // size equals the width.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        String link = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(source))).getText();
        // Only the ordercode query of the seeded order is checked. The host and path before it
        // come from the backend.
        assertTrue(link, link.endsWith("ordercode=WX202612010001"));
        // Sharing it to WeChat (not installed here) leaves the order's screen as it was.
        Person.tap(share.findViewById(R.id.llShareBtn));
        assertTrue(OrderScreens.shown(activity) instanceof NewWorkOrderDetailFragment);
    }

    @Test
    public void theOrdersCustomerIsMessagedFromItsMenu() {
        // The customer and tmp_user rows share the store, mobile and the code c9. tmp_user_id 1 on
        // the order ties the order to that user, so the chat opens with targetId c9.
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("store_id", order.get("store_id"));
        customer.put("user_store_code", "c9");
        customer.put("store_alias", "Chen");
        customer.put("mobile", "13911112222");
        backend.table("customer").add(customer);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("store_id", order.get("store_id"));
        user.put("tmp_user_id", 1);
        user.put("store_alias", "Chen");
        user.put("mobile", "13911112222");
        user.put("user_store_code", "c9");
        backend.table("tmp_user").add(user);
        order.put("tmp_user_id", 1);

        openOrder();
        menuItem("发消息");
        AppStart.waitFor("the chat", () -> OrderScreens.shown(activity) instanceof MessageInfoFragment);
        OrderScreens.look(OrderScreens.shown(activity).getView(), "repair-6-chat");
        assertEquals("c9", OrderScreens.shown(activity).getArguments().getString("targetId"));
        assertEquals(PLATE, OrderScreens.shown(activity).getArguments().getString("car_number"));
    }

    /** From the order's settle button, through the settlement, to the payment with its channels. */
    private View payment(View settle) {
        // The settle button opens CloseAccountsFragment, whose own btnConfirm continues to
        // KeepAccountFragment. The helper returns only once the cash channel is listed, so callers
        // can tap a channel at once.
        Person.tap(settle);
        AppStart.waitFor("the settlement", () -> OrderScreens.shown(activity) instanceof CloseAccountsFragment);
        AppStart.pause();
        OrderScreens.look(OrderScreens.shown(activity).getView(), "repair-2-settle");
        Person.tap(OrderScreens.shown(activity).getView().findViewById(R.id.btnConfirm));
        AppStart.waitFor("the payment", () -> OrderScreens.shown(activity) instanceof KeepAccountFragment);
        View pay = OrderScreens.shown(activity).getView();
        AppStart.waitFor("the payment channels", () -> Person.row(pay.findViewById(R.id.payWayList), "现金") != null);
        return pay;
    }

    /** Opens the order's menu and taps its item of this word. */
    private void menuItem(String word) {
        AppStart.pause();
        Person.tap(OrderScreens.shown(activity).getView().findViewById(R.id.imgMenu));
        // The menu is a PopupWindow outside the fragment's view tree, so it is taken from
        // Robolectric's record of the latest popup.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        OrderScreens.look(menu.getContentView(), "repair-menu");
        Person.tap(Person.find(menu.getContentView(), word));
    }

    private static byte[] download(String url) throws java.io.IOException {
        // try-with-resources closes the stream even when reading fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private View openOrder() {
        return OrderScreens.openOrder(activity, PLATE);
    }
}
