/*
 * Binds an AIT by serial number and verification code: the commit button runs submit, which calls
 * bindAit; bindAit checks the two input lengths, shows the loading dialog and hands both values
 * with the /diagnose/bind_ait path to the Alibaba Cloud API SDK call chain. The success callback
 * dismisses the dialog and passes the decoded text to handleBindResult, which notifies the
 * optional listener and shows a toast on code "200", or shows the server's msg otherwise. While
 * waiting, the loading dialog's key listener lets the user dismiss it.
 */
package com.garviro.plus.project.boss.fragment.ait;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.AddAitFragmentBinding;
import com.garviro.plus.project.boss.bean.urlbean.BIND_AIT_Bean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 添加AIT页面
 */

@SuppressLint("ValidFragment")
public class AddAITFragment extends BaseFragment {

    /**
     * Binding inflated in createContentView; setupListeners and bindAit read the input and button
     * views through it, so both run only after inflation.
     */
    private AddAitFragmentBinding bind;

    /**
     * Set only by the one-argument constructor. A fragment recreated by the system through the
     * no-argument constructor has it null, and handleBindResult then skips the call.
     */
    private OnAitAddedListener listener;

    /**
     * The only place the listener is set; it is called once for each bind reply whose code is
     * "200".
     */
    public AddAITFragment(OnAitAddedListener listener) {
        this.listener = listener;
    }

    public AddAITFragment() {
        super();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.add_ait_fragment, container, false);
        setupListeners();
        return bind.getRoot();
    }

    private void setupListeners() {
        // Any key event on the loading dialog, Back included, dismisses it and asks OkHttpUtils to
        // cancel requests tagged with getRequestTag(); returning true consumes the event so the
        // dialog's own key handling does not also run.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                }
                return true;
            }
        });

        // throttleFirst passes the first tap and drops further taps for 3 seconds, so a double tap
        // cannot start two bind requests in that window; the back button uses the same window.
        RxView.clicks(bind.commit)
                .throttleFirst(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    submit();
                });

        RxView.clicks(bind.imageBack)
                .throttleFirst(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoids -> {
                    popBack();
                });
    }


    private void submit() {
        bindAit();
    }

    /**
     * Returning the fragment itself makes this instance the tag that the key listener cancels by.
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * ApiUrl:/diagnose/bind_ait
     * ApiNot:SA-【AIT绑定】
     */
    private void bindAit() {
        // Only too-short input is rejected: 11 characters fail, while 12 or more pass unchanged,
        // since nothing here trims or caps the text.
        if (bind.serialNumber.getText().toString().length() < 12) {
            ToastUtil2.showToast(mainActivity, "序列号不是12位");
            return;
        }
        if (bind.verificationCode.getText().toString().length() < 8) {
            ToastUtil2.showToast(mainActivity, "验证码不是8位");
            return;
        }

        // The dialog is shown only after both checks pass, so a rejected input never leaves it
        // open; each callback below dismisses it.
        loadingDialog.show();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("serial_number", bind.serialNumber.getText().toString());//序列号
        hashMap.put("verify_code", bind.verificationCode.getText().toString());//验证码

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .b(hashMap)
                .a("gateway.carservice.example")
                .b("/diagnose/bind_ait")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c call, Exception e) {
                        // On failure the dialog closes and a message is shown.
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil2.showToast(mainActivity, "绑定失败");
                    }

                    @Override
                    public void a(c call, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The body bytes are turned into text with the given charset before any
                        // JSON parsing.
                        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                        handleBindResult(result);
                    }
                });
    }

    /**
     * Parses the whole reply into BIND_AIT_Bean with Gson and branches only on its code; for
     * example a reply with code "500" shows its own msg text and does not notify the listener.
     */
    private void handleBindResult(String result) {
        BIND_AIT_Bean bindAitBean = new Gson().fromJson(result, BIND_AIT_Bean.class);
        if (bindAitBean.getCode().equals("200")) {
            if (listener != null) {
                listener.onAitAdded();
            }
            ToastUtil2.showToast(mainActivity, "新增AIT完成");
        } else {
            ToastUtil2.showToast(mainActivity, bindAitBean.getMsg());
        }
    }

    public interface OnAitAddedListener {
        void onAitAdded();
    }
}
