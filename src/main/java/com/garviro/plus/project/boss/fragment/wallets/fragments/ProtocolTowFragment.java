/*
 * Shows the payment user agreement, fetched as HTML from the wallet agreement endpoint each time
 * loadData runs. The inherited stateLayout moves from loading to error when the request fails, or
 * to content when a response arrives. The parsed WalletAgreement text is rendered through
 * Html.fromHtml into contentText. The only control is the back button, which pops the screen.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentYyProtocolTowBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.WalletAgreement;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 支付用户协议
 */

public class ProtocolTowFragment extends BaseFragment {
    private FragmentYyProtocolTowBinding binding;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_protocol_tow, container, false);
        initTitle();
        initListeners();
        return binding.getRoot();
    }


    @Override
    public void loadData() {
        // The loading state covers the screen until one of the two callbacks below replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> param = new HashMap<>();
        param.put("", "");
        // The fragment itself is passed into the request builder; it is the same object that
        // getRequestTag returns.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("payapi.example")
                .b("/wallet/get_wallet_agreement")
                .b(param)
                .a(new a() {
                    // The overload handed an Exception logs it and switches to the error state,
                    // leaving contentText as the layout set it.
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // Content is shown even when parsing returns null; in that case
                        // contentText keeps its layout default instead of the agreement.
                        WalletAgreement walletAgreement = CommonHelper.parseResponse(getContext(), response, WalletAgreement.class);
                        if (walletAgreement != null)
                            binding.contentText.setText(Html.fromHtml(walletAgreement.getData().getAgreement()));
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    }
                });
    }

    private void initTitle() {
        binding.titleText.setText("易驾通支付用户协议");
    }



    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initListeners() {
        // Back taps that come within one second of an accepted tap are ignored.
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
    }
}
