/*
 * Shows the about-us page: a back button, plus the app version, introduction and contact text
 * fetched from the backend. loadData calls loadAboutUs, which switches the state layout to loading
 * and sends the request. The callback that receives an Exception shows the error state and a
 * toast. The callback that receives a response logs the body and hands it to
 * handleAboutUsResponse. That method shows content only when the response's c() value is 200 and
 * the JSON body's "code" string is "200"; its other paths show the error state. The version label
 * is read from the installed package, not from the response.
 */
package com.garviro.plus.project.boss.fragment.left.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentAboutUsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AboutUsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class AboutUsFragment extends BaseFragment {
    private FragmentAboutUsBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false);
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadAboutUs();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initListeners() {
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap calls popBack once.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());
    }

    private void loadAboutUs() {
        // The loading state is set before the request goes out so the page has a visible state
        // while it is in flight; the callbacks below replace it with content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "", "");
        putNonNull(map, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.shop-backend.example").b("/store/about_us").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    // The body is decoded here only for logging, and handleAboutUsResponse decodes
                    // it again. Any exception that method throws, other than the JSONException it
                    // handles itself, lands in this catch.
                    String msg = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    LogStub.logInfo("AboutUsFragment", msg);
                    handleAboutUsResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleAboutUsResponse(d response) {
        LogStub.logInfo("AboutUsFragment", "response.getCode():" + response.c());
        // Content needs two checks: this value must be 200, and then the body's "code" field must
        // be the string "200". For example, a 200 response whose body has "code":"500" still ends
        // in the error state.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("AboutUsFragment", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Both "code" and "msg" must be present. getString throws JSONException
                    // otherwise, and the catch below shows the error state.
                    jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        // Gson maps the whole body again onto AboutUsBean. getData() must return
                        // non-null here, or the exception escapes to the catch in the response
                        // callback.
                        AboutUsBean aboutUsBean = new Gson().fromJson(result, AboutUsBean.class);
                        // For example, a versionName of "3.1" gives 版本号：V3.1, and when
                        // getVersionName falls back to an empty string the label ends in a bare V.
                        binding.tvVersionCode.setText("版本号：V" + getVersionName(mainActivity));
                        binding.tvIntroduce.setText(aboutUsBean.getData().getIntroduce());
                        binding.tvContact.setText(aboutUsBean.getData().getContact());
                    } else if (TextUtils.equals("404", code)) {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    /**
     * 获取当前app的versionName
     */
    public static String getVersionName(Context context) {
        // Starts empty so that a NameNotFoundException returns an empty string rather than null.
        String versionName = "";

        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            // Flags of 0 ask for no extra package details, since only versionName is read.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            LogStub.logInfo("TAG", "本软件的版本号。。" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
