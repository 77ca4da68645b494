/*
 * Lets a new staff member join a store by scanning the store's QR code and entering their name.
 * Tapping the scan area asks for camera and storage permission, then opens the zxing capture
 * screen with request code 111. onActivityResult decrypts the scanned text, parses it into a
 * codeBean and keeps the store and staff values in fields. submitJoinRequest reads those fields,
 * so a scan must succeed before a submit passes its checks. It then posts them to
 * "/store/sub_join", and a reply with code "200" moves on to StoreRegisterStateFragment with the
 * same phone argument.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentStoreRegisterBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.codeBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.AesHexCodec;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 输入姓名页面
 */
public class StoreRegisterFragment extends BaseFragment {
    private FragmentStoreRegisterBinding binding;
    private int retryCount = 0;
    /**
     * These stay null until a scan parses into a non-null codeBean; submitJoinRequest refuses to
     * send while storeId is null or empty.
     */
    private String storeId, storeName , staffId , storeCode;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before bindListeners, because the listeners and the phone text reach their
        // views through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_register, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code that openScanner passes, so results from any other launch are
        // ignored here.
        if (requestCode == 111) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString("result_string");
                    LogStub.logInfo("解析结果", result);
                    // Text without the "扫码-" marker is rejected with a toast. The marker is
                    // removed before decryption, so "扫码-XYZ" becomes "XYZ".
                    if (result.contains("扫码-")) {
                        result = result.replace("扫码-", "");
                        try {
                            LogStub.logInfo("解析结果", result);
                            // If decryption throws, the exception is printed and the stripped text
                            // goes on to Gson unchanged.
                            result = AesHexCodec.decryptAes(result, "YOUR_16_CHAR_KEY");
                            LogStub.logInfo("解析结果", result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        codeBean bean = gson.fromJson(result, codeBean.class);
                        // Swaps the scan prompt for the result area showing the store name and
                        // hides the get-code link, so the user sees which store they are joining.
                        if (bean != null) {
                            binding.rlResult.setVisibility(View.VISIBLE);
                            binding.rlNew.setVisibility(View.GONE);
                            binding.tvStoreName.setText(bean.getStore_name());
                            storeId = bean.getStore_id();
                            storeName = bean.getStore_name();
                            staffId = bean.getStaff_id();
                            storeCode = bean.getStore_code();
                            binding.tvGetCode.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil2.showToast(mainActivity, "请扫描正确二维码！");
                    }

                } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                    // On a failed decode the get-code link is shown again, giving the other way to
                    // join.
                    binding.tvGetCode.setVisibility(View.VISIBLE);
                    Toast.makeText(mainActivity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Every click stream uses throttleFirst, so taps within one second of an accepted tap are
     * dropped: two taps 300 ms apart run the action once.
     */
    private void bindListeners() {
        // The phone comes from the fragment arguments and is handed on to
        // StoreRegisterStateFragment after a successful join.
        binding.tvPhone.setText(getArguments().getString("phone"));
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        RxView.clicks(binding.tvOK)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> submitJoinRequest());

        RxView.clicks(binding.tvGetCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> addFragment(new StoreGetCodeFragment(),null));

        RxView.clicks(binding.rlNew)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openScanner());
    }

    private void openScanner() {
        // The capture screen is opened only from the all-granted callback; this code starts
        // nothing when a permission is refused.
        permissionHelper.requestCameraAndStorage(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                Intent intent = new Intent(mainActivity, CaptureActivity.class);
                startActivityForResult(intent, 111);
            }
        });
    }

    //提交加入门店请求
    private void submitJoinRequest() {
        String username = binding.edtUserName.getText().toString().trim();
        // Checks run in order: an empty name after trimming, then a missing or empty storeId. Only
        // when both pass is the dialog shown and the request sent.
        if (username.equals("")) {
            ToastUtil2.showToast(mainActivity, "请输入申请人姓名");
        } else {
            if (storeId == null || storeId.equals("")) {
                ToastUtil2.showToast(mainActivity, "请扫描门店二维码验证");
            } else {
                loadingDialog.show();
                HashMap<String, String> map = new HashMap<>();
                putNonNull(map, "store_id", storeId);
                putNonNull(map, "staff_id", staffId);
                // The name is read and trimmed again here the same way as in the check above.
                putNonNull(map, "store_alias", binding.edtUserName.getText().toString().trim());
                putNonNull(map, "temp_id", mainActivity.currentType);
                putNonNull(map, "staff_code", storeCode);

                // The loading dialog shown above is dismissed in both callbacks below, before
                // anything else happens.
                com.alibaba.cloudapi.sdk.b.c.c().d()
                        .a(getRequestTag())
                        .b(map)
                        .a("api.example")
                        .b("/store/sub_join")
                        .a(new com.alibaba.cloudapi.sdk.d.a() {
                            @Override
                            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                                // On a failed request the exception is printed and the dialog
                                // closed, and no message is shown to the user.
                                e.printStackTrace();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                try {
                                    // The response body is turned into a String for
                                    // handleJoinResponse; any exception from that step or from
                                    // handling is printed and swallowed.
                                    String res = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                    handleJoinResponse(res);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }

    //处理提交加入门店请求的结果
    private void handleJoinResponse(String result) {
        // The reply must be a JSON object carrying both "code" and "msg"; if either is missing,
        // getString throws and the catch only prints it.
        if (result == null) return;
        try {
            JSONObject object = new JSONObject(result);
            String code = object.getString("code");
            String msg = object.getString("msg");
            // Only the exact text "200" counts as success. Any other code shows the server's msg
            // as a toast and leaves the user on this page.
            if (TextUtils.equals("200", code)) {
                Bundle bundle = new Bundle();
                bundle.putString("phone",    getArguments().getString("phone"));
                addFragment(new StoreRegisterStateFragment(), bundle);
            } else {
                ToastUtil2.showToast(mainActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
