/*
 * Walks the archive account application from the upload screen's prompt, where the store's region
 * decides what the apply button does. setUp writes a Foshan region onto the first store row, and
 * the Foshan test fills and submits the application form. The Tianjin test strips that region,
 * picks one on the account screen's wheels and gets the service call dialog instead. Each pick
 * screen (economic types, operation states) returns to the same form fragment, and the backend's
 * upload_apply row is checked for what the form sent.
 */
package com.garviro.plus.project.boss.fragment.orderupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.washbeauty.WashScreens;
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
 * The job "apply for an archive account" where the archive registers stores itself (Foshan),
 * through the real screens: the account screen's apply, the application with its economic type
 * and operation state chosen from their lists, its level and certificate dates; in Tianjin, picked
 * as the store's region, the apply offers the service call instead, and 拨打电话 calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadAccountApplyJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        activity = WashScreens.start(backend);
        // The store registered in Foshan.
        Map<String, Object> store = backend.table("store").get(0);
        store.put("province", "广东省");
        store.put("area", "佛山市");
        store.put("ssarea", "南海区");
    }

    @After
    public void tearDown() {
        backend.stop();
        WashScreens.forget(activity);
    }

    @Test
    public void aFoshanStoreAppliesForItsAccount() {
        // No upload_setting row is seeded, so opening the upload screen brings up the 立即设置 dialog,
        // whose button opens the account screen.
        UploadScreens.open(activity);
        Person.tap(UploadScreens.in(UploadScreens.dialogWith("立即设置"), "立即设置"));
        View account = WashScreens.await(activity, UploadAccountSettingFragment.class);
        // The wait guards the tap, since the apply button may not be shown yet when the account
        // screen first appears.
        AppStart.waitFor("the apply button", () -> account.findViewById(R.id.tvApply).isShown());
        Person.tap(account.findViewById(R.id.tvApply));
        View form = WashScreens.await(activity, UploadAccountApplyFragment.class);

        // With every field empty, the toast names the company field, which is the first check the
        // form fails.
        Person.tap(form.findViewById(R.id.submitButton));
        assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());

        Person.type(form.findViewById(R.id.company), "佛山嘉维汽修有限公司");
        Person.type(form.findViewById(R.id.password), "fs2026");
        Person.type(form.findViewById(R.id.industryId), "440600123456");
        Person.type(form.findViewById(R.id.orgNumber), "91440605MA00000000");
        Person.type(form.findViewById(R.id.address), "佛山市南海区桂城街道1号");
        Person.type(form.findViewById(R.id.linkZip), "528200");
        Person.tap(form.findViewById(R.id.economicTypeButton));
        View types = WashScreens.await(activity, UploadEconomicTypeFragment.class);
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        AppStart.waitFor("the economic types", () -> Person.row(typeList, "私营企业") != null);
        Person.tap(Person.row(typeList, "私营企业"));
        // Choosing a type returns to the apply form, and the test keeps using form, the view it
        // held before the list opened, for the remaining fields.
        WashScreens.await(activity, UploadAccountApplyFragment.class);
        Person.tap(form.findViewById(R.id.rbLevel2));
        Person.type(form.findViewById(R.id.linkman), "Zhang San");
        Person.type(form.findViewById(R.id.linkTel), "13800000000");
        Person.type(form.findViewById(R.id.legalName), "Zhang San");
        Person.type(form.findViewById(R.id.legalTel), "13800000000");
        Person.type(form.findViewById(R.id.businessRange), "机动车维修");
        // Each date picker is confirmed as offered, so the stored start date is only checked to be
        // eight digits and not a given day.
        pickDate(form.findViewById(R.id.startTimeButton));
        pickDate(form.findViewById(R.id.endTimeButton));
        Person.tap(form.findViewById(R.id.operateStateButton));
        View states = WashScreens.await(activity, UploadOperationStateFragment.class);
        RecyclerView stateList = states.findViewById(R.id.recyclerView);
        AppStart.waitFor("the operation states", () -> Person.row(stateList, "营业") != null);
        Person.tap(Person.row(stateList, "营业"));
        WashScreens.await(activity, UploadAccountApplyFragment.class);
        Person.type(form.findViewById(R.id.areaId), "440605");
        Person.type(form.findViewById(R.id.email), "shop@example.com");
        Person.tap(form.findViewById(R.id.submitButton));

        AppStart.waitFor("the application", () -> !backend.table("upload_apply").isEmpty());
        Map<String, Object> apply = backend.table("upload_apply").get(0);
        assertEquals("佛山嘉维汽修有限公司", apply.get("company"));
        // The row holds codes for the list picks, "170" for 私营企业 and "1" for 营业, but the 二类 label
        // for the level radio button.
        assertEquals("170", apply.get("businesstype"));
        assertEquals("1", apply.get("operatestate"));
        assertEquals("二类", apply.get("levels"));
        assertTrue(String.valueOf(apply.get("certificatestarttime")).matches("\\d{8}"));
        // The success dialog's 确定 returns to the account screen, not to the upload screen.
        Person.tap(UploadScreens.in(UploadScreens.dialogWith("申请成功"), "确定"));
        WashScreens.await(activity, UploadAccountSettingFragment.class);
    }

    @Test
    public void aTianjinStoreIsOfferedTheServiceCall() {
        // The call dialog below starts an ACTION_CALL intent, which Android guards with
        // CALL_PHONE, so the permission is granted on the shadow application first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Map<String, Object> store = backend.table("store").get(0);
        // With the region keys removed the store has no region, so here the region comes only from
        // the picker below.
        store.keySet().removeAll(java.util.Arrays.asList("province", "area", "ssarea"));
        UploadScreens.open(activity);
        Person.tap(UploadScreens.in(UploadScreens.dialogWith("立即设置"), "立即设置"));
        View account = WashScreens.await(activity, UploadAccountSettingFragment.class);
        Person.tap(account.findViewById(R.id.llArea));
        AppStart.waitFor("the region picker", () -> Person.find(activity.getWindow().getDecorView(), "确定") != null);
        // turnWheel drags by rows × height / 7. One row on wheel 0 moves the province from the
        // starting 北京市 (seen in UploadAccountJobTest) to 天津市, and three rows on wheel 2 give 南开区,
        // as asserted below.
        UploadScreens.turnWheel(activity, 0, 1);
        UploadScreens.turnWheel(activity, 2, 3);
        Person.tap(Person.find(activity.getWindow().getDecorView(), "确定"));
        AppStart.waitFor("the apply button", () -> account.findViewById(R.id.tvApply).isShown());
        assertEquals("天津市天津市南开区", Person.texts(account.findViewById(R.id.tvArea)).get(0));
        // store is the map fetched above, so the picked district shows up in it once the backend
        // stores ssarea.
        assertEquals("南开区", store.get("ssarea"));

        Person.tap(account.findViewById(R.id.tvApply));
        Dialog call = UploadScreens.dialogWith("拨打电话");
        // Title, blank line and service number sit in one text view, matched as a whole.
        assertTrue(Person.texts(call.getWindow().getDecorView()).contains("申请账号\n\n客服电话: 400-000-0000"));
        Person.tap(UploadScreens.in(call, "拨打电话"));
        // Robolectric records the started intent instead of dialling; its data is the dialog's
        // number as a tel: URI.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // The apply button takes one tap a second.
        AppStart.pause();
        AppStart.pause();
        Person.tap(account.findViewById(R.id.tvApply));
        Person.tap(UploadScreens.in(UploadScreens.dialogWith("拨打电话"), "取消"));
        // Cancelling the call dialog leaves the upload screen on top, as the await checks.
        WashScreens.await(activity, OrderUploadFragment.class);
    }

    /** Opens a date field's picker and takes the date it offers. */
    private void pickDate(View field) {
        Person.tap(field);
        // The picker is a dialog found by its 确定; tapping that without turning a wheel keeps the
        // date the picker opened on.
        Dialog picker = UploadScreens.dialogWith("确定");
        Person.tap(UploadScreens.in(picker, "确定"));
    }
}
