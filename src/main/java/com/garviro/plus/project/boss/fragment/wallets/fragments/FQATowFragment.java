/*
 * Shows a fixed question page from its layout alone; the only behaviour is a back button that pops
 * the fragment, throttled to one tap per second. loadData and setupViews have empty bodies, so no
 * data is requested or bound.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.R;
import com.garviro.plus.YyFaqTowBinding;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 常见问题
 */

public class FQATowFragment extends BaseFragment {

    private YyFaqTowBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定成页面
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_faq_tow, container, false);
        setupViews();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    private void setupViews() {
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // throttleFirst drops any repeat taps within one second, so popBack runs once per burst.
        RxView.clicks(binding.imgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
    }
}
