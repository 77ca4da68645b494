/*
 * Checks the store's invite QR code. The test opens store info with a saved login, reads the QR
 * bitmap back through read, and compares store_id and store_code with the backend's store row. It
 * then refreshes the code, expecting a new bitmap with the same store code, and shares it,
 * expecting the loading dialog to close with no toast. read is the single decoding path for both
 * the first image and the refreshed one.
 */
package com.garviro.plus.project.boss.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.codeBean;
import com.garviro.plus.project.boss.fragment.left.SideMenu;
import com.garviro.plus.project.boss.fragment.left.StoreLeftInfoFragment;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.utill.AesHexCodec;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/**
 * The job "invite staff" from the store info: the store's QR code names this store and its code
 * (what joining by QR checks), a refresh makes it again, and the share asks the backend for the
 * invitation to send through WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // Saved before launch, so the app starts logged in as the backend's seeded staff.
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theStoreInfoShowsTheStoresQrCodeAndSharesTheInvitation() {
        Map<String, Object> store = backend.table("store").get(0);
        SideMenu.choose(activity, R.id.llLeftQY);
        LoginSteps.waitForScreen(activity, StoreLeftInfoFragment.class);
        // Waits until store info has loaded its name before opening the QR code.
        AppStart.waitFor("the store", () -> ((TextView) LoginSteps.shown(activity).getView()
                .findViewById(R.id.tvSetStoreName)).length() > 0);
        LoginSteps.tap(activity, R.id.rlStoreCode);
        LoginSteps.waitForScreen(activity, InvitePeopleFragment.class);
        View invite = LoginSteps.shown(activity).getView();
        ImageView code = invite.findViewById(R.id.ivCode);
        // The image is set asynchronously; until it is a BitmapDrawable, there is nothing to scan.
        AppStart.waitFor("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals("Garviro Auto Repair", ((TextView) invite.findViewById(R.id.tvStoreName)).getText().toString());
        codeBean scanned = read(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertEquals(store.get("store_id"), scanned.getStore_id());
        assertEquals(store.get("store_code"), scanned.getStore_code());

        // The refresh is detected by reference, so it must install a new Bitmap object even if its
        // pixels match the old one.
        Bitmap before = ((BitmapDrawable) code.getDrawable()).getBitmap();
        LoginSteps.tap(activity, R.id.markAllDirty);
        AppStart.waitFor("the new QR code", () -> ((BitmapDrawable) code.getDrawable()).getBitmap() != before);
        assertEquals(store.get("store_code"), read(((BitmapDrawable) code.getDrawable()).getBitmap()).getStore_code());

        LoginSteps.tap(activity, R.id.tvOK);
        AppStart.waitFor("the invitation", () -> !LoginSteps.shown(activity).loadingDialog.isShowing());
        // getTextOfLatestToast is null when no toast was shown, and the message otherwise names
        // the toast.
        assertTrue("no error: " + ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast() == null);
    }

    /** What a scanner reads off the QR code, as joining by QR reads it. */
    private static codeBean read(Bitmap qr) {
        String text = CodeUtils.parseCode(qr);
        // The prefix "扫码-" is three characters long, which is why substring(3) strips exactly that
        // prefix.
        assertTrue(text, text.startsWith("扫码-"));
        // The remainder is AES hex text, which decrypts to JSON that maps onto codeBean.
        return new Gson().fromJson(AesHexCodec.decryptAes(text.substring(3), "YOUR_16_CHAR_KEY"), codeBean.class);
    }
}
