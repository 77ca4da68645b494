/*
 * Runs an account-application form: text fields, two certificate dates, an economic type, an
 * operation state and a business level, with some fields optionally filled from a photographed
 * business license. loadData fetches the economic-type and operation-state lists and caches their
 * raw JSON, which openEconomicTypeFragment and openOperationStateFragment pass on; the picks come
 * back through onMainEventBus as a label plus a code. submitForm checks every view in fieldViews,
 * then submitRegistration sends them under the fieldViews keys. The license path runs camera,
 * onActivityResult, recognizeLicense, fillLicenseInfo, sharing licenseImagePath; createContentView
 * must run first, since the listeners and fieldViews need binding.
 */
package com.garviro.plus.project.boss.fragment.orderupload;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.garviro.plus.FragmentUploadAccountApplyBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusUploadAccountApplyBean;
import com.garviro.plus.project.boss.bean.urlbean.BusinessLicenseInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.CompanyEconomicTypeBean;
import com.garviro.plus.project.boss.bean.urlbean.CompanyOperationStateBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.EmailUtil;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.garviro.plus.project_base_config.utill.ImageUploader;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.ImageInfoDialog2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

import win.smartown.android.library.certificateCamera.CameraActivity;

public class UploadAccountApplyFragment extends BaseFragment {

    FragmentUploadAccountApplyBinding binding;
    /**
     * Stays -1 until openLicenseCamera sets it; it is only used as the "type" extra of the camera
     * Intent.
     */
    private int cameraType = -1;
    /**
     * Written by onActivityResult, read by recognizeLicense and later by the deletion thread in
     * deleteCachedImages, so a new capture replaces the file that thread deletes.
     */
    private String licenseImagePath;

    /**
     * Holds the whole response body, kept only when the JSON code is "200" and the data list is
     * non-empty; while null, the selection fragments open without a "result" argument.
     */
    private String operationStateJson;
    private String economicTypeJson;

    private CustomDatePicker datePicker;
    /**
     * 0 sends the picked date to startTime, 1 to endTime; set by showDatePicker before the shared
     * picker opens and read in its callback.
     */
    private int dateTarget;
    /**
     * Null until a radio button is checked; submitForm rejects an empty value and
     * submitRegistration sends it as "levels", since the radio group is not in fieldViews.
     */
    private String businessLevel;
    /**
     * Codes received with the event-bus picks; submitRegistration sends these instead of the label
     * text shown in businessType and operateState.
     */
    private String businessTypeCode;
    private String operateStateCode;
    /**
     * A LinkedHashMap keyed by request parameter name, so validation and parameter building both
     * walk the fields in insertion order.
     */
    private HashMap<String, TextView> fieldViews;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the root is returned to the caller to attach.
        binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_upload_account_apply,
                viewGroup, false
        );
        // Both calls read binding, so they must follow the inflate above.
        initListeners();
        initFieldViews();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The two requests are independent and may complete in either order; each fills only its
        // own cache.
        loadEconomicTypes();
        loadOperationStates();
    }

    @Override
    public Object getRequestTag() {
        // The fragment itself is the tag, the same object each request builder in this class
        // receives through a(this).
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogStub.logInfo("UploadAccountApplyFragmcamera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);
        // A null Intent leaves licenseImagePath unchanged; requestCode and resultCode are only
        // logged, so the path comes from any returned data, and recognition starts only when it is
        // non-empty.
        if (data != null) {
            String path = CameraActivity.a(data);
            LogStub.logInfo("UploadAccountApplyFragm", "path=======" + path);
            licenseImagePath = path;
            if (!TextUtils.isEmpty(licenseImagePath)) {
                recognizeLicense();
            }
        }
    }

    /**
     * Every button stream keeps only the first click per second, so a double tap cannot open two
     * screens or send the form twice.
     */
    private void initListeners() {
        // Back button
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> popBack());

        // License recognition camera
        RxView.clicks(binding.scanLicenseButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> requestCameraPermission());

        // Date pickers
        RxView.clicks(binding.startTimeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showDatePicker(0));

        // Both date buttons share one picker; the 0 or 1 passed here decides which field the
        // picked date lands in.
        RxView.clicks(binding.endTimeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showDatePicker(1));

        // Economic type selection
        RxView.clicks(binding.economicTypeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> openEconomicTypeFragment());

        // Operation state selection
        RxView.clicks(binding.operateStateButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> openOperationStateFragment());

        // Notice dialog
        RxView.clicks(binding.noticeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showNoticeDialog());

        // Business level radio group
        binding.levelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the three cases leaves businessLevel as it was.
                switch (checkedId) {
                    case R.id.rbLevel1:
                        businessLevel = "一类";
                        break;
                    case R.id.rbLevel2:
                        businessLevel = "二类";
                        break;
                    case R.id.rbLevel3:
                        businessLevel = "三类";
                        break;
                }
            }
        });

        // Submit button
        RxView.clicks(binding.submitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> submitForm());

        // Initialize date picker
        datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
            @Override
            public void onTimeSelected(String timestamp) throws ParseException {
                // The picker reports date and time; reparsing and formatting keep only the
                // yyyy-MM-dd part that the date fields show and that submitRegistration later
                // strips of dashes.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(timestamp);
                String formatted = new SimpleDateFormat("yyyy-MM-dd").format(date);

                if (dateTarget == 0) {
                    binding.startTime.setText(formatted);
                } else if (dateTarget == 1) {
                    binding.endTime.setText(formatted);
                }
            }
        }, "1997-01-01 00:00", "2049-12-31 00:00");
        datePicker.setLoop(true);
    }

    private void requestCameraPermission() {
        // The camera opens only from the permission callback, so a refused permission leaves the
        // form untouched.
        permissionHelper.requestCamera(() -> openLicenseCamera());
    }

    private void openLicenseCamera() {
        cameraType = 4; // for license recognition
        Intent intent = new Intent();
        intent.putExtra("type", cameraType);
        intent.setClass(mainActivity.getApplicationContext(), CameraActivity.class);
        startActivityForResult(intent, 17);
    }

    private void openOperationStateFragment() {
        Bundle args = new Bundle();
        // Without a cached list the bundle stays empty and the selection fragment gets no "result"
        // key.
        if (!TextUtils.isEmpty(operationStateJson)) {
            args.putString("result", operationStateJson);
        }
        addFragment(new UploadOperationStateFragment(), args);
    }

    private void openEconomicTypeFragment() {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(economicTypeJson)) {
            args.putString("result", economicTypeJson);
        }
        addFragment(new UploadEconomicTypeFragment(), args);
    }

    private void showDatePicker(int target) {
        // Stored before showing so the picker callback, which only receives a timestamp, knows its
        // target field.
        dateTarget = target;
        String currentDate = "";

        if (dateTarget == 0) {
            currentDate = binding.startTime.getText().toString().trim();
        } else if (dateTarget == 1) {
            currentDate = binding.endTime.getText().toString().trim();
        }

        // Empty text, placeholder text or anything not a valid yyyy-MM-dd date falls back to the
        // current time with hours and minutes; a valid date with a year below 1997, the picker's
        // lower bound, falls back the same way.
        if (TextUtils.isEmpty(currentDate) || !datePicker.isValidDate(currentDate, "yyyy-MM-dd")) {
            currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        } else {
            if (Integer.parseInt(currentDate.substring(0, 4)) < 1997) {
                currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            }
        }

        datePicker.show(currentDate);
    }

    private void showNoticeDialog() {
        ImageInfoDialog2 dialog = new ImageInfoDialog2(
                mainActivity,
                getString(R.string.upload_notice),
                "知道了"
        );
        dialog.setUseLocalImage(true);
        dialog.setImageResId(R.drawable.ic_business_license);
        dialog.show();
    }

    private void submitForm() {
        // Validate inputs
        for (TextView textView : fieldViews.values()) {
            if (textView instanceof EditText) {
                // An empty EditText shows its own hint as the message, and the loop stops at the
                // first failing field in fieldViews order.
                if (textView.getText().toString().isEmpty()) {
                    ToastUtil2.showToast(mainActivity, textView.getHint().toString());
                    return;
                }
            } else {
                if (textView.getText().toString().startsWith("请填写") ||
                        textView.getText().toString().startsWith("请选择")) {
                    ToastUtil2.showToast(mainActivity, textView.getText().toString());
                    return;
                }
            }
        }

        // The radio group is outside fieldViews, so its choice is checked on its own after the
        // field loop.
        if (TextUtils.isEmpty(businessLevel)) {
            ToastUtil2.showToast(mainActivity, "请选择业务类型");
            return;
        }

        // The emails view is already in fieldViews, so this only runs on non-empty text and checks
        // its form through EmailUtil.
        if (!EmailUtil.isEmail(binding.email.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请填写正确的邮箱地址");
            return;
        }

        submitRegistration();
    }

    private void loadOperationStates() {
        HashMap<String, String> params = new HashMap<>();
        // Both callback overloads only log on failure or exception, so a failed load just leaves
        // operationStateJson null.
        com.alibaba.cloudapi.sdk.b.c.c()
                .e()
                .a(this)
                .a("api.example")
                .b("/upload_order/upload/get_company_operation_state")
                .a(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            LogStub.logInfo("UploadAccountApplyFragm", new String(
                                    response.a(),
                                    com.alibaba.cloudapi.sdk.c.a.a
                            ));
                            // Logging and parsing share the try, so any exception, including a
                            // failed bean parse, is printed and the cache keeps its old value.
                            parseOperationStateResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadEconomicTypes() {
        HashMap<String, String> params = new HashMap<>();
        com.alibaba.cloudapi.sdk.b.c.c()
                .e()
                .a(this)
                .a("api.example")
                .b("/upload_order/upload/get_company_economic_category")
                .a(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            LogStub.logInfo("UploadAccountApplyFragm", new String(
                                    response.a(),
                                    com.alibaba.cloudapi.sdk.c.a.a
                            ));
                            // Same handling as the operation-state load, feeding economicTypeJson
                            // instead.
                            parseEconomicTypeResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void submitRegistration() {
        // Shown here and dismissed in both callbacks, before any dialog from this request appears.
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, TextView> entry : fieldViews.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());

            // Only certificatestarttime and certificateendtime contain "time"; removing the dashes
            // turns text of the form yyyy-MM-dd into an eight-digit yyyyMMdd value.
            if (entry.getKey().contains("time")) {
                putNonNull(params,
                        entry.getKey(),
                        entry.getValue().getText().toString().trim().replaceAll("-", "")
                );
            } else {
                // These two fields send the codes from onMainEventBus, not the label text on
                // screen.
                if ("businesstype".equals(entry.getKey())) {
                    putNonNull(params,
                            entry.getKey(),
                            businessTypeCode
                    );
                } else if ("operatestate".equals(entry.getKey())) {
                    putNonNull(params,
                            entry.getKey(),
                            operateStateCode
                    );
                } else {
                    putNonNull(params,
                            entry.getKey(),
                            entry.getValue().getText().toString().trim()
                    );
                }
            }
        }
        // The level is appended after every field entry, since it has no view in fieldViews.
        putNonNull(params, "levels", businessLevel);

        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("api.example")
                .b("/upload_order/upload/fs_regcompany")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // Dismissed before the dialog so the spinner does not stay over the error
                        // message.
                        loadingDialog.dismiss();
                        showMessageDialog("网络错误,请重新请求");
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            loadingDialog.dismiss();
                            LogStub.logInfo("UploadAccountApplyFragm", new String(
                                    response.a(),
                                    com.alibaba.cloudapi.sdk.c.a.a
                            ));
                            handleRegisterResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void parseOperationStateResponse(d response) {
        LogStub.logInfo("UploadAccountApplyFragm", "response.getCode():" + response.c());
        // The body is read only when response.c() is 200; the JSON "code" must then also equal the
        // string "200", so both layers have to agree before anything is cached.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("UploadAccountApplyFragm", result);
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    // The value is discarded, but getString throws when "msg" is missing, and the
                    // catch below then skips caching.
                    json.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        CompanyOperationStateBean bean = JSON.parseObject(result, CompanyOperationStateBean.class);
                        List<CompanyOperationStateBean.DataBean> dataBean = bean.getData();
                        // The raw body, not the parsed bean, is cached, so the selection fragment
                        // receives the same JSON and parses it itself.
                        if (dataBean != null && dataBean.size() > 0) {
                            operationStateJson = result;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void parseEconomicTypeResponse(d response) {
        LogStub.logInfo("UploadAccountApplyFragm", "response.getCode():" + response.c());
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("UploadAccountApplyFragm", result);
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    // As above, a missing "msg" key makes getString throw and the cache is left
                    // alone.
                    json.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        CompanyEconomicTypeBean bean = JSON.parseObject(result, CompanyEconomicTypeBean.class);
                        List<CompanyEconomicTypeBean.DataBean> dataBean = bean.getData();
                        if (dataBean != null && dataBean.size() > 0) {
                            economicTypeJson = result;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handleRegisterResponse(d response) {
        LogStub.logInfo("UploadAccountApplyFragm", "response.getCode():" + response.c());
        // Three outcomes: JSON code "200" shows the success dialog, another code shows the
        // server's msg, and a response.c() other than 200 shows a generic failure; a body without
        // "code" or "msg" shows nothing.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("UploadAccountApplyFragm", result);
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    String msg = json.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        showSuccessDialog();
                    } else {
                        showMessageDialog(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            showMessageDialog("申请失败,请重新请求");
        }
    }

    /**
     * Runs on the main thread, so the binding views can be written directly; msg 1 fills the
     * business type and msg 2 the operation state, and any other msg value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusUploadAccountApplyBean bean) {
        if (bean.getMsg() == 1) {
            binding.businessType.setText(bean.getName());
            businessTypeCode = bean.getCode();
        } else if (bean.getMsg() == 2) {
            binding.operateState.setText(bean.getName());
            operateStateCode = bean.getCode();
        }
    }

    private void initFieldViews() {
        // The keys are the request parameter names; this order is the validation order and the
        // order submitRegistration builds params in.
        fieldViews = new LinkedHashMap<>();
        fieldViews.put("company", binding.company);
        fieldViews.put("password", binding.password);
        fieldViews.put("industryid", binding.industryId);
        fieldViews.put("orgnumber", binding.orgNumber);
        fieldViews.put("address", binding.address);
        fieldViews.put("linkzip", binding.linkZip);
        fieldViews.put("businesstype", binding.businessType);
        fieldViews.put("linkman", binding.linkman);
        fieldViews.put("linktel", binding.linkTel);
        fieldViews.put("legalname", binding.legalName);
        fieldViews.put("legaltel", binding.legalTel);
        fieldViews.put("businessrange", binding.businessRange);
        fieldViews.put("certificatestarttime", binding.startTime);
        fieldViews.put("certificateendtime", binding.endTime);
        fieldViews.put("operatestate", binding.operateState);
        fieldViews.put("areaid", binding.areaId);
        fieldViews.put("emails", binding.email);
    }

    private void showMessageDialog(String message) {
        new InfoDialog(mainActivity, message, "确定").show();
    }

    private void showSuccessDialog() {
        InfoDialog dialog = new InfoDialog(mainActivity, "申请成功", "确定");
        // Primary click closes this form; the secondary click does nothing.
        dialog.setCancelable(true);
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
                popBack();
            }

            @Override
            public void onSecondaryClick() {

            }
        });
        dialog.show();
    }

    private void recognizeLicense() {
        loadingDialog.show();

        ImageUploader uploader = new ImageUploader(mainActivity);
        // Cached images are deleted and the spinner dismissed in every branch; resultCode 1 shows
        // a non-empty result as a toast, and any other code hands the result to fillLicenseInfo as
        // JSON.
        uploader.setCallback((resultCode, result) -> {
            deleteCachedImages();
            loadingDialog.dismiss();

            if (resultCode == 1) {
                if (!TextUtils.isEmpty(result)) {
                    ToastUtil2.showToast(mainActivity, result);
                }
            } else {
                fillLicenseInfo(result);
            }
        });
        uploader.upload("", licenseImagePath);
    }

    private void fillLicenseInfo(String result) {
        // Each item is matched by its label; unmatched labels are skipped, and a repeated label
        // overwrites the earlier value in the same field.
        BusinessLicenseInfoBean bean = JSON.parseObject(result, BusinessLicenseInfoBean.class);
        BusinessLicenseInfoBean.DataBean dataBean = bean.getData();

        List<BusinessLicenseInfoBean.DataBean.ItemsBean> items = dataBean.getItems();
        dataBean.getFileurl();

        // Only four fields are filled this way; the rest of the form, such as password, dates and
        // contacts, stays for the user.
        for (BusinessLicenseInfoBean.DataBean.ItemsBean i : items) {
            if ("注册号".equals(i.getItem())) {
                binding.orgNumber.setText(i.getItemstring());
            } else if ("公司名称".equals(i.getItem())) {
                binding.company.setText(i.getItemstring());
            } else if ("地址".equals(i.getItem())) {
                binding.address.setText(i.getItemstring());
            } else if ("经营范围".equals(i.getItem())) {
                binding.businessRange.setText(i.getItemstring());
            }
        }
    }

    private void deleteCachedImages() {
        // File deletion runs on a new thread to keep disk work off the main thread;
        // licenseImagePath is read when the thread runs, not when it is started.
        new Thread(() -> {
            // Delete cached scan license images
            FileUtil.delete(new File("/storage/emulated/0/Android/data/com.garviro.plus/cache/HxyImageLoader/ScanLicenseImageAndInfo"));

            // Delete captured image
            if (!TextUtils.isEmpty(licenseImagePath)) {
                FileUtil.delete(new File(licenseImagePath));
            }

            // Logged after both delete calls have returned.
            LogStub.logInfo("UploadAccountApplyFragm", "删除了照片");
        }).start();
    }
}
