/*
 * Edits a staff record identified by the "staff_id" argument, changing its name and mobile.
 * initView fills the two fields from the "name" and "phone" arguments and throttles the save and
 * back buttons. saveStaffInfo checks the fields and sends them to the update_staff path, and
 * handleSaveResult reads the reply. A "200" code shows a success toast, posts
 * RefreshStaffUserInfoBean and EventTabBean on the default EventBus, and then pops this fragment.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.FragmentStaffUpdateBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventTabBean;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshStaffUserInfoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UpdateStaffInfoFragment extends BaseFragment {

    private FragmentStaffUpdateBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_staff_update, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        // The fragment itself is returned, the same object passed into the call chain by .a(this).
        return this;
    }

    private void initView() {
        // The arguments bundle must exist. A missing "name" or "phone" key yields null, which a
        // text view shows as empty.
        binding.edtUpdateCount.setText(getArguments().getString("name"));
        binding.edtUpdatePhone.setText(getArguments().getString("phone"));
        // Only the first tap in each one-second window reaches saveStaffInfo, so two taps within a
        // second start a single save.
        RxView.clicks(binding.btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        saveStaffInfo();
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
    }

    /**
     * The trimmed fields are checked in order, name first, and the method stops at the first empty
     * one. Whitespace-only input such as "  " trims to empty and shows the matching toast.
     */
    private void saveStaffInfo() {
        if (TextUtils.isEmpty(binding.edtUpdateCount.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "您好，请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(binding.edtUpdatePhone.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "您好，请输入手机号");
            return;
        }

        // The dialog is shown only after both checks pass, and each callback dismisses it.
        loadingDialog.show();
        HashMap<String, String> parms = new HashMap<>();
        // Values are trimmed again when sent, so the server gets the same text that passed the
        // checks; staff_id is taken unchanged from the arguments.
        parms.put("real_name", binding.edtUpdateCount.getText().toString().trim());
        parms.put("staff_id", getArguments().getString("staff_id"));
        parms.put("mobile", binding.edtUpdatePhone.getText().toString().trim());
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(parms)
                .a("api.service.example")
                .b("/staff/staff/update_staff")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A retry toast follows the dismissal, and the fields keep their text so
                        // the user can save again.
                        ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                    }

                    @Override
                    public void a(c call, d s) {
                        // The dialog is dismissed before parsing, so an exception while reading
                        // the reply cannot leave it showing.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            String result = new String(s.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleSaveResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * getString throws JSONException when "code" or "msg" is absent; in that case no toast, event
     * or pop happens and the trace is only printed.
     */
    private void handleSaveResult(String result) {
        if (result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
                    ToastUtil2.showToast(mainActivity, "保存成功");
                    // Both events are built with 1 and posted before popBack removes this screen.
                    EventBus.getDefault().post(new RefreshStaffUserInfoBean(1));
                    EventBus.getDefault().post(new EventTabBean(1));
                    popBack();
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
