/*
 * Shows the identity certification screen and routes its taps: back pops this fragment, the
 * question icon opens FQAFragment, and the verify button opens ProtocolFragment with the same
 * purse_bean it received. No request is made here, and loadData and initData are empty, so
 * purseBean is the only state; it is read once in createContentView.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.R;
import com.garviro.plus.YyCertificateBinding;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CertificateFragment extends BaseFragment {
    private YyCertificateBinding binding;
    private PurseBean purseBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (YyCertificateBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yy_certificate, container, false);
        // purse_bean is optional; without it purseBean stays null, and the verify button forwards
        // null under that key.
        if (getArguments().containsKey("purse_bean")) {
            purseBean = (PurseBean) getArguments().getSerializable("purse_bean");
        }
        initData();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    private void initData() {

    }

    /**
     * 获取发送请求的Tag
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        //返回
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            //返回
            popBack();
        });

        //问号
        RxView.clicks(binding.imgIssue).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            //认证帮助页面
            FQAFragment fq = new FQAFragment();
            // The help screen gets an empty, non-null Bundle.
            addFragment(fq, new Bundle());
        });

        //认证
        RxView.clicks(binding.certificateVerify).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Each tap builds a fresh bundle holding the purseBean as it is at tap time.
            Bundle bundle = new Bundle();
            bundle.putSerializable("purse_bean", purseBean);
            //身份认证核对信息
            ProtocolFragment pf = new ProtocolFragment();
            addFragment(pf, bundle);
        });

        RxView.clicks(binding.certificateText).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
        });
    }
}
