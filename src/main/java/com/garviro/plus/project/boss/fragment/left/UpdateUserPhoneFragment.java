/*
 * Sets a new mobile number after the user requests and enters a code sent to it. initView creates
 * a 60-second CodeTimer without starting it and wires three throttled taps: tvGetCode calls
 * sendVerifyCode, btnSave calls verifyPhone and imageBack pops back. sendVerifyCode sends the
 * typed number to "/common/send_mobile" and starts the countdown when the reply code is "200".
 * verifyPhone sends the number and code to update_staff_mobile; on "200", handleUpdateResult posts
 * RefreshUserInfoBean and pops to the UpdatePhoneFragment tag. onDestroyView cancels the timer.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.FragmentUserUpdatePhoneBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshUserInfoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UpdateUserPhoneFragment extends BaseFragment {

    private FragmentUserUpdatePhoneBinding binding;
    /**
     * Built in initView but started only by a "200" reply to a send, and cancelled when the view
     * is destroyed.
     */
    private CodeTimer codeTimer;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_update_phone, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        // The fragment itself is returned, the same object handed to each call chain through
        // .a(this).
        return this;
    }

    @Override
    public void onDestroyView() {
        // Without this, a running countdown would keep updating tvGetCode in the binding of a view
        // that no longer exists.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroyView();
    }

    private void initView() {
        // Unlike UpdatePhoneFragment, the timer is not started here, so tvGetCode can be tapped
        // until a send succeeds.
        codeTimer = new CodeTimer();

        RxView.clicks(binding.btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        verifyPhone();
                    }
                });

        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        popBack();
                    }
                });

        // Only the first tap in each one-second window reaches sendVerifyCode; after a send
        // succeeds, the countdown also makes the view unclickable.
        RxView.clicks(binding.tvGetCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendVerifyCode();
                    }
                });
    }


    /**
     * Checks the number and then the code, each trimmed, and stops at the first empty one with a
     * toast. Both values are then sent to update_staff_mobile. The Exception callback only prints
     * the trace and dismisses the dialog, without a toast.
     */
    private void verifyPhone() {
        if (TextUtils.isEmpty(binding.edtUpdateCount.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.etCode.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入验证码");
            return;
        }
        loadingDialog.show();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mobile", binding.edtUpdateCount.getText().toString().trim());
        parms.put("code", binding.etCode.getText().toString().trim());
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(parms)
                .a("api.service.example")
                .b("/staff/person_info/update_staff_mobile")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c call, d s) {
                        // The dialog is dismissed before parsing, so a failure while reading the
                        // reply cannot leave it showing.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            String result = new String(s.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleUpdateResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Requires a non-empty number, then sends it as mobile. The countdown starts only in
     * handleSendCodeResult, so a failed or rejected send leaves tvGetCode tappable for another
     * try.
     */
    private void sendVerifyCode() {
        if (TextUtils.isEmpty(binding.edtUpdateCount.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入手机号");
            return;
        }
        loadingDialog.show();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mobile", binding.edtUpdateCount.getText().toString().trim());
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(parms)
                .a("api.service.example")
                .b("/common/send_mobile")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                    }

                    @Override
                    public void a(c call, d s) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            String result = new String(s.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleSendCodeResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A "200" code calls start() on the timer created in initView and begins the 60-second
     * countdown; any other code toasts msg. A missing key makes getString throw, and the reply is
     * only printed.
     */
    private void handleSendCodeResult(String result) {
        if (result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
                    codeTimer.start();
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleUpdateResult(String result) {
        if (result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // The event is posted before popToTag runs, with UpdatePhoneFragment's class
                    // name as the tag and INCLUDING_YOURSELF as the pop type.
                    EventBus.getDefault().post(new RefreshUserInfoBean(1));
                    popToTag(UpdatePhoneFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功能描述: 计时器
     */
    class CodeTimer extends CountDownTimer {
        /**
         * Set in the constructor to the enclosing fragment; both callbacks reach binding through
         * it.
         */
        UpdateUserPhoneFragment fragment;

        @Override
        public void onTick(long millisUntilFinished) {
            fragment.binding.tvGetCode.setTextColor(Color.parseColor("#858488"));
            fragment.binding.tvGetCode.setClickable(false);
            // Integer division truncates, so with 30500 ms left the label reads (30).
            fragment.binding.tvGetCode.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            fragment.binding.tvGetCode.setText("重新获取验证码");
            fragment.binding.tvGetCode.setClickable(true);
            // On finish the label turns blue, unlike the grey used while ticking, and taps work
            // again.
            fragment.binding.tvGetCode.setTextColor(Color.parseColor("#4A90E2"));
        }

        // 60 秒倒计时，每秒刷新一次
        protected CodeTimer() {
            super(60000L, 1000L);
            fragment = UpdateUserPhoneFragment.this;
        }
    }
}
