/*
 * Collects a contact name and phone for a return record and submits them. loadData reads the
 * record id from the "id" argument and focuses the name field. The throttled confirm button calls
 * submitDistributionInfo, which checks both fields, turns them into a MySubmitBean JSON string and
 * posts it with the id. handleSubmitResponse checks the reply; on success it shows a toast and
 * posts a CommonBean with status "sure", which DistributionInfoFragment listens for so that it can
 * close.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.google.gson.Gson;
import com.garviro.plus.ExpressCorBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.MySubmitBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesDetailsBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class ExpressCorFragment extends BaseFragment {
    private ExpressCorBinding binding;

    /**
     * Record id from the "id" argument, sent as returncode on submit; it stays null until loadData
     * runs.
     */
    private String returnCode;
    private List<SalesDetailsBean.DataBean.PurchaseInfoBean> purchaseInfoList = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup containnt, Bundle saveInstance) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_express_cor, containnt, false);
        bindClicks();
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
    }

    @Override
    public void loadData() {
        returnCode = getArguments().getString("id");
        Logs.Log("AAA",returnCode);

        // Gives the contact name field input focus once the page loads.
        binding.edtUserName.setFocusable(true);
        binding.edtUserName.setFocusableInTouchMode(true);
        binding.edtUserName.requestFocus();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.sure).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> submitDistributionInfo());
    }

    /**
     * Checks run in order. An empty name shows a toast and stops. An empty phone stops as well,
     * with no request and no message.
     */
    public void submitDistributionInfo(){
        HashMap<String, String> param = new HashMap<>();
        MySubmitBean bean = new MySubmitBean();

        if (TextUtils.isEmpty(binding.edtUserName.getText().toString())) {
            ToastUtil2.showToast(getActivity(), "请填写联系人");
        } else {
            bean.setMobile_name(binding.edtUserName.getText().toString());
            if (!TextUtils.isEmpty(binding.editUserTel.getText().toString())) {
                bean.setMobile_phone(binding.editUserTel.getText().toString());
                // mobile_status is always "1" from this form.
                bean.setMobile_status("1");

                // The bean travels as a JSON string inside the distribution_info parameter, sent
                // alongside returncode rather than as the whole request.
                String s = new Gson().toJson(bean);
                param.put("returncode", returnCode);
                param.put("distribution_info", s);

                // The dialog opened here is dismissed in both callbacks: on failure before the
                // retry toast, and on success before the reply is handled.
                loadingDialog.show();

                com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("service-host.example")
                        .b("/order/purchase/return_purchase_distribution_info").b(param)
                        .a(new com.alibaba.cloudapi.sdk.d.a() {
                            @Override
                            public void a(c request, Exception e) {//失败
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                ToastUtil2.showToast(getActivity(), "网络错误,请重试...");
                            }

                            @Override
                            public void a(c request, d response) {//成功
                                // Any runtime exception from handling the reply is caught and
                                // printed, so the page stays open with no message.
                                try {
                                    loadingDialog.dismiss();
                                    handleSubmitResponse(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }

    private void handleSubmitResponse(d response) {
        String result = null;
        // Nothing is shown unless the reply passes this check and its body parses as JSON.
        if (response.c() == 200) {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, result);
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String msg = object.getString("msg");

                    // Success needs both the JSON code "200" and msg "success"; code 200 with any
                    // other msg shows nothing, and any other code shows the server msg.
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean bean = gson.fromJson(result, DelTypeBean.class);
                        if (bean.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(), "信息填写成功！");
                            // DistributionInfoFragment closes on this "sure" event, and this page,
                            // as its child, goes with it.
                            EventBus.getDefault().post(new CommonBean(bean.getCode(),"sure"));
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
            }
        }
    }
}
