/*
 * Asks the user for their ID card number and checks it with the server. The holder's name in the
 * prompt comes from PaymentVerifier's static purse, not from arguments. A trimmed, non-empty
 * number is posted. A response whose code is the string "200" opens AlterPasswordFragment with
 * LayoutType "uppassword", and any other code shows the server's message as a toast.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyIdCardBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.CodeBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.PaymentVerifier;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 身份证验证
 */
public class IdCardFragment extends BaseFragment{
    private FragmentYyIdCardBinding binding;


    @Override
    public View createContentView(LayoutInflater aLayoutInflater, ViewGroup aViewGroup, Bundle aBundle) {
        binding = DataBindingUtil.inflate(aLayoutInflater, R.layout.fragment_yy_id_card, aViewGroup, false);
        bindViews();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    private void bindViews() {
        // The name prompt needs both the static purse and its data to be non-null. Otherwise the
        // layout's own text stays.
        if (PaymentVerifier.getPurse() != null && PaymentVerifier.getPurse().getData() != null) {
            binding.idCardName.setText("输入" + PaymentVerifier.getPurse().getData().getName() + "的身份证号");
        }
        binding.idCardText.setText("电商见证宝智能加密技术保障您的信息安全");
        binding.idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.imgBack)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> popBack());
        // Submit is throttled to the first tap per second, so a double tap sends one check
        // request.
        RxView.clicks(binding.idCardCode)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> submitIdCard());
    }

    public void submitIdCard() {
        String idCard = binding.idCardEdit.getText().toString().trim();
        // Only emptiness is checked. No format check happens before the number is sent.
        if (idCard.equals("")) {
            ToastUtil2.showToast(getContext(), "请输入身份证号");
        } else {
            // Each callback dismisses this dialog before doing anything else.
            if (loadingDialog != null)loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("id_card", idCard);
            //使用api网关代理服务请求签名辅助类，访问服务端api接口
            com.alibaba.cloudapi.sdk.b.c.c()
                    .d()
                    .a(this)
                    .a("wallet-gateway.example")
                    .b("/wallet/wallet/check_id_card")
                    .b(params)
                    .a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(c request, Exception exception) {
                            // A failed request only logs and closes the dialog. No toast is shown.
                            exception.printStackTrace();
                            if (loadingDialog != null)loadingDialog.dismiss();
                        }

                        @Override
                        public void a(c request, d response) {
                            if (loadingDialog != null)loadingDialog.dismiss();
                            //处理成功
                            try {
                                // The body is parsed straight into CodeBean with Gson rather than
                                // through CommonHelper.parseResponse, so the code check and the
                                // message toast are handled here.
                                String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                Gson gson = new Gson();
                                CodeBean codeBean = gson.fromJson(body, CodeBean.class);
                                // code is compared as the string "200". A null bean or null code
                                // throws inside the try and is only logged, so the user sees no
                                // message.
                                if (codeBean.getCode().equals("200")) {
                                    //添加下一个页面
                                    Bundle bundle = new Bundle();
                                    // Unlike FetchFragment, this page is not popped after the next
                                    // one is added.
                                    bundle.putString("LayoutType", "uppassword");
                                    addFragment(new AlterPasswordFragment(), bundle);
                                } else {
                                    ToastUtil2.showToast(getContext(), codeBean.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
