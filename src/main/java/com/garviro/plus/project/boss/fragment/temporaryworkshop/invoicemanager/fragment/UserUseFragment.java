/*
 * Fetches agreement text from /purchase/agreement and shows it in tvText, rendered from HTML.
 * loadData starts loadAgreement, which keeps the loading dialog up until a callback arrives.
 * handleAgreementResponse then reads data.agreement when the code is "200", or shows msg as a
 * toast otherwise. The back button calls popBack with a one-second throttle.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.garviro.plus.FragmentUserUseBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 服务使用协议
 */
public class UserUseFragment extends BaseFragment {

    private FragmentUserUseBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initClickListeners reads binding.ivBack, so inflation has to come first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_useruse, container, false);
        initClickListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadAgreement();
    }

    /**
     * 请求--协议内容
     */
    public void loadAgreement() {
        //弹出加载框
        loadingDialog.show();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("", "");
        // This chain uses a different host from the invoice screens. Otherwise it follows the same
        // order: fragment, host, path, parameters, then a callback with an Exception overload and
        // a response overload.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("cstocksshapi.shop-service.example").b("/purchase/agreement").b(paramsMap)
                .a(new a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                // On failure the dialog is closed and nothing else changes, so tvText keeps
                // whatever it showed.
                loadingDialog.dismiss();
            }

            @Override
            public void a(c request, d response) {
                // The dialog is dismissed before parsing, so it closes even when
                // handleAgreementResponse then throws.
                try {
                    //网络加载成功(隐藏加载框)
                    loadingDialog.dismiss();
                    handleAgreementResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理--协议内容
     */
    private void handleAgreementResponse(d response) {
        int status = response.c();
        // A status other than 200 returns without any message.
        if (status == 200) {
            String resToString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, resToString);
            if (resToString != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resToString);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // A missing "data" object or "agreement" key throws JSONException, which
                        // is only logged.
                        JSONObject dataobject = jsonObject.getJSONObject("data");
                        String agreement = dataobject.getString("agreement");
                        // Html.fromHtml turns the HTML into styled text, so tags in agreement show
                        // as formatting rather than raw markup.
                        binding.tvText.setText(Html.fromHtml(agreement));
                    } else {
                        // For any code other than "200", the msg text from the body is shown as a
                        // toast.
                        ToastUtil.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 隔离网络
     */
    @Override
    public Object getRequestTag() {
        // The tag is this fragment instance, the same object given to a(this) in the request
        // chain.
        return this;
    }

    /**
     * 初始化事件监听
     */
    private void initClickListeners() {
        //返回
        RxView.clicks(binding.ivBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
    }
}
