/*
 * Drives enterprise certification for a store whose examine_status starts at 0. setUp grants
 * permissions, launches as the admin, waits for the status screen's start label and opens the
 * form. One test uploads both photos, fills the form and submits, then checks the status label,
 * the examine_info row and the reopened form, which is locked. The other test submits flawed forms
 * and checks each toast in turn. fill is shared by both tests and picks a region only while the
 * field is empty.
 */
package com.garviro.plus.project.boss.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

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
 * The job "enterprise certification": a new store's admin photographs the licence (nothing is read
 * off it here, so the fields are typed), fills in the form, uploads the shop-front photo and
 * submits; the status screen then shows the store in review, and the form shows what was stored,
 * locked.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobTest {

    private BackendServer backend;
    private MainActivity activity;
    private Map<String, Object> store;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // Granted before the activity launches, so they hold for every screen it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 0 is the store's examine_status before certification; the validation test asserts that
        // it is still 0 at the end.
        Map<String, Object> admin = backend.addStaff("13622223333", "Zhou Qi", "Zhou's Garage", 0);
        store = backend.table("store").get(0);
        activity = LoginSteps.launchAs(backend, admin);
        LoginSteps.waitForScreen(activity, StoreApproveFragment.class);
        TextView next = LoginSteps.shown(activity).getView().findViewById(R.id.tvOKApprove);
        // Taps only after the status screen has set its button label from the backend.
        AppStart.waitFor("the status", () -> "立即认证 >".contentEquals(next.getText()));
        LoginSteps.tap(activity, R.id.tvOKApprove);
        LoginSteps.waitForScreen(activity, EnterpriseCertificationFragment.class);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theAdminSubmitsTheCertificationAndTheStoreIsInReview() {
        // Cast to reach loadingDialog, which each upload wait watches.
        EnterpriseCertificationFragment form = (EnterpriseCertificationFragment) LoginSteps.shown(activity);
        LoginSteps.tap(activity, R.id.rlTakePhotoLicense);
        Photos.takeCertificate(activity, Photos.photo("licence", Color.BLUE));
        // The dialog closing marks the end of the upload, and fill must not start before it.
        AppStart.waitFor("the licence upload", () -> !form.loadingDialog.isShowing());
        // An 18-character credit code and an 18-digit ID number, both of which pass the form's
        // checks below.
        fill("91310000123456789X", "110101199001011234");
        LoginSteps.tap(activity, R.id.rlPhotoInner);
        LoginSteps.choose("相册选择");
        Photos.pickFromGallery(activity, Photos.photo("shop", Color.GREEN));
        AppStart.waitFor("the shop-front upload", () -> !form.loadingDialog.isShowing());

        LoginSteps.tap(activity, R.id.tvCommit);
        LoginSteps.choose("确定");

        LoginSteps.waitForScreen(activity, StoreApproveFragment.class);
        TextView next = LoginSteps.shown(activity).getView().findViewById(R.id.tvOKApprove);
        AppStart.waitFor("in review", () -> "审核中...>".contentEquals(next.getText()));
        // examine_status is compared as the integer 1, whereas the examine_info fields are
        // strings.
        assertEquals(1, store.get("examine_status"));
        Map<String, Object> saved = backend.table("examine_info").get(0);
        assertEquals("Zhou's Auto Service Ltd", saved.get("company"));
        assertEquals("二类", saved.get("levels"));
        assertEquals("2", saved.get("if_s"));
        // Both photo fields hold backend file paths, so both uploads reached the backend before
        // the submit.
        assertTrue(String.valueOf(saved.get("license")).contains("/files/"));
        assertTrue(String.valueOf(saved.get("doorhead")).contains("/files/"));

        // Reopening from the in-review status shows the stored values, with commit disabled.
        LoginSteps.tap(activity, R.id.tvOKApprove);
        LoginSteps.waitForScreen(activity, EnterpriseCertificationFragment.class);
        View shown = LoginSteps.shown(activity).getView();
        TextView company = shown.findViewById(R.id.edtCompanyName);
        AppStart.waitFor("the stored company", () -> "Zhou's Auto Service Ltd".contentEquals(company.getText()));
        assertEquals("快修", ((TextView) shown.findViewById(R.id.tvBusinessType)).getText().toString());
        assertEquals("审核中...", ((TextView) shown.findViewById(R.id.tvCommit)).getText().toString());
        assertFalse(shown.findViewById(R.id.tvCommit).isEnabled());
    }

    @Test
    public void theFormNamesWhatIsMissingOrWrongBeforeItSubmits() {
        // With nothing typed, the company name is the first check to fail.
        LoginSteps.tap(activity, R.id.tvCommit);
        assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());
        // A 5-character credit code fails; then a 15-character code passes while a 17-digit ID
        // fails; then an 18-digit ID passes, and only the missing shop-front photo is reported.
        fill("12345", "110101199001011234");
        LoginSteps.tap(activity, R.id.tvCommit);
        assertEquals("统一社会信用代码不正确", ShadowToast.getTextOfLatestToast());
        fill("123456789012345", "11010119900101123");
        LoginSteps.tap(activity, R.id.tvCommit);
        assertEquals("法人身份证号码不正确", ShadowToast.getTextOfLatestToast());
        fill("123456789012345", "110101199001011234");
        LoginSteps.tap(activity, R.id.tvCommit);
        assertEquals("请拍摄门头照片", ShadowToast.getTextOfLatestToast());
        // None of the refused submits changed the store's status in the backend.
        assertEquals(0, store.get("examine_status"));
    }

    /** Types the form's fields and picks its region, levels and type. */
    private void fill(String creditCode, String idNumber) {
        View form = LoginSteps.shown(activity).getView();
        Person.type(form.findViewById(R.id.edtCompanyName), "Zhou's Auto Service Ltd");
        Person.type(form.findViewById(R.id.edtOrgnumber), creditCode);
        Person.type(form.findViewById(R.id.edtLegalPerson), "Zhou Qi");
        Person.type(form.findViewById(R.id.edtLegalPersonID), idNumber);
        Person.type(form.findViewById(R.id.edtCompanyAddress), "8 Harbour Road");
        Person.type(form.findViewById(R.id.edtEmail), "zhou@example.com");
        TextView region = form.findViewById(R.id.tvCompanyProvince);
        // The region keeps its value between calls, so later calls in the same test skip the
        // picker.
        if (region.length() == 0) {
            LoginSteps.tap(activity, R.id.llCompanyProvince);
            View window = activity.getWindow().getDecorView();
            AppStart.waitFor("the region picker", () -> Person.find(window, "确定") != null);
            Person.tap(Person.find(window, "确定"));
            // Waits until the confirmed region is written into the field before moving on to the
            // next picker.
            AppStart.waitFor("the picked region", () -> region.length() > 0);
        }
        LoginSteps.tap(activity, R.id.llLevels);
        LoginSteps.choose("二类");
        LoginSteps.tap(activity, R.id.llBusinessType);
        LoginSteps.choose("快修");
    }
}
