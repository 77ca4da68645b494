/*
 * Lets a user whose store application is in an error state either withdraw it or check its status
 * again. Both requests send mainActivity.currentType as "temp_id" and show the loading dialog
 * until a callback closes it. Where "back" leads depends on the "register_state" argument: "1"
 * pops to the StoreRegisterFragment entry and "0" pops one level, so this fragment needs arguments
 * carrying that key. The status check picks the next page from reply codes "202" and "204".
 */
package com.garviro.plus.project.boss.fragment.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.ErrorStoreBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.LoginTempBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 吊销门店申请界面
 */
public class StoreErrorStateFragment extends BaseFragment {

    private ErrorStoreBinding binding;

    public StoreErrorStateFragment() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error_store, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Each click is throttled to one per second before its handler runs on the main thread.
     */
    private void bindClicks() {
        //顶部返回键
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> returnByRegisterState());
        RxView.clicks(binding.tvRepealText).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> revokeStore());
        RxView.clicks(binding.tvRepealOKText).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> checkStoreStatus());
    }

    /**
     * 根据门店注册界面状态，设置返回的界面
     */
    private void returnByRegisterState() {
        // A value other than "1" or "0" leaves the back button with no effect; missing arguments
        // or a missing key throw here.
        if (getArguments().getString("register_state").equals("1")) {
            popToTag(StoreRegisterFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
        } else if (getArguments().getString("register_state").equals("0")) {//回退上一层
            popBack();
        }
    }

    /**
     * 撤销门店申请
     */
    private void revokeStore() {
        loadingDialog.show();
        HashMap<String, String> querys = new HashMap<>();
        // temp_id is taken from mainActivity.currentType, not from this fragment's arguments.
        querys.put("temp_id", mainActivity.currentType);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(querys).a("api.service.example").b("/store/revoke").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "网络错误,请重新请求");
            }

            @Override
            public void a(c request, d response) {
                if (loadingDialog != null) loadingDialog.dismiss();
                try {
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleRevokeResponse(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 解析请求结果
     *
     * @param result 结果
     */
    private void handleRevokeResponse(String result) {
        if (result != null) {
            try {
                JSONObject dataJson = new JSONObject(result);
                String code = dataJson.getString("code");
                String msg = dataJson.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // A successful revoke navigates exactly as the back button does, by
                    // register_state.
                    if (getArguments().getString("register_state").equals("1")) {
                        popToTag(StoreRegisterFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    } else if (getArguments().getString("register_state").equals("0")) {//回退上一层
                        popBack();
                    }
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询门店
     */
    private void checkStoreStatus() {
        loadingDialog.show();
        HashMap<String, String> querys = new HashMap<>();
        // Same "temp_id" parameter as revokeStore, sent to "/store/check_status".
        querys.put("temp_id", mainActivity.currentType);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(querys).a("api.service.example").b("/store/check_status").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "网络错误,请重新请求");
            }

            @Override
            public void a(c request, d response) {
                if (loadingDialog != null) loadingDialog.dismiss();
                try {
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    // Passes state 1, which makes a "204" reply reopen store registration instead
                    // of the user-info page.
                    handleCheckStatusResponse(result, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析请求结果
     *
     * @param result 结果
     */
    private void handleCheckStatusResponse(String result, int state) {
        if (result != null) {
            try {
                JSONObject dataJson = new JSONObject(result);
                String code = dataJson.getString("code");
                String msg = dataJson.getString("msg");

                // "202" carries a status in data; Gson maps the reply to LoginTempBean and the
                // status becomes a string by concatenation, so 2 becomes "2".
                if (TextUtils.equals("202", code)) {
                    Gson gson = new Gson();
                    LoginTempBean messBean = gson.fromJson(result, LoginTempBean.class);
                    String storeStatus = messBean.getData().getStatus() + "";
                    Bundle bundle = new Bundle();

                    bundle.putString("register_state", "0");

                    // Statuses other than "1", "2" and "4" produce no toast and no navigation.
                    if (storeStatus.equals("1")) {
                        //正在审核
                        ToastUtil2.showToast(mainActivity, "门店正在审核，请耐心等待");
                    } else if (storeStatus.equals("2")) {
                        //审核未通过
                        addFragment(new StoreLoseFragment(), bundle);
                    } else if (storeStatus.equals("4")) {
                        //加入门店成功
                        ToastUtil2.showToast(mainActivity, "加入门店成功请重新登录");
                        // LoginFragment is added on top with null arguments; this fragment stays
                        // below it.
                        addFragment(new LoginFragment(), null);
                    }
                } else if (TextUtils.equals("204", code)) {
                    // Every call shown here passes 1, so this reopens StoreRegisterFragment with
                    // the "phone" argument copied over; any other value opens
                    // StoreUserInfoFragment.
                    if (state == 1) {
                        //再次提交门店申请
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", getArguments().getString("phone"));
                        addFragment(new StoreRegisterFragment(), bundle);
                    } else {
                        //个人信息页面，门店注册
                        addFragment(new StoreUserInfoFragment(), new Bundle());
                    }
                } else {
                    // Any code other than "202" or "204", including "200", only shows the server's
                    // msg.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
