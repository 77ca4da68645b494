/*
 * Shows the user agreement as HTML-rendered text, with a fallback path. loadAgreement shows the
 * loading state and requests the agreement. When the response's c() value is 200 and the body's
 * "code" is "200", the agreement is rendered and passed to org.kymjs.kjframe.a.c.a with the
 * "setting" and "agreement" arguments that showCachedAgreement also uses. Every other outcome goes
 * to showCachedAgreement: a request exception, another c() value, a different code, invalid JSON,
 * or an exception while handling. It renders the text it gets back if that is non-empty and
 * otherwise shows the error state.
 */
package com.garviro.plus.project.boss.fragment.left.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentUserAgreementBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.UserAgreementBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class UserAgreementFragment extends BaseFragment {
    private FragmentUserAgreementBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_agreement, container, false);
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadAgreement();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initListeners() {
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());
    }

    private void loadAgreement() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.shop-backend.example").b("/store/get_agreement").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                showCachedAgreement();
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                // Exceptions from handleAgreementResponse other than JSONException also end here
                // in the fallback, for example a body whose getData() returns null.
                try {
                    String msg = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    LogStub.logInfo("UserAgreementFragment", msg);
                    handleAgreementResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    showCachedAgreement();
                }
            }
        });
    }

    private void handleAgreementResponse(d response) {
        LogStub.logInfo("UserAgreementFragment", "response.getCode():" + response.c());
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("UserAgreementFragment", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        String agreement = new Gson().fromJson(result, UserAgreementBean.class).getData().getAgreement();
                        showAgreement(agreement);
                        // Uses the same "setting" and "agreement" arguments as the call in
                        // showCachedAgreement, and runs only after showAgreement has already
                        // updated the page.
                        org.kymjs.kjframe.a.c.a(mainActivity, "setting", "agreement", agreement);
                    } else {
                        showCachedAgreement();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showCachedAgreement();
                }
            } else {
                showCachedAgreement();
            }
        } else {
            showCachedAgreement();
        }
    }

    private void showAgreement(String agreement) {
        // Html.fromHtml turns tags in the agreement into styled spans, so markup in the server
        // text is rendered rather than shown literally.
        Spanned spanned = Html.fromHtml(agreement);
        binding.tvUserAgreement.setText(spanned);
        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
    }

    private void showCachedAgreement() {
        // With an empty default, a missing entry and an empty value both lead to the error state.
        String cachedAgreement = org.kymjs.kjframe.a.c.b(mainActivity, "setting", "agreement", "");
        if (TextUtils.isEmpty(cachedAgreement)) {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        } else {
            showAgreement(cachedAgreement);
        }
    }
}
