/*
 * Shows a static explanation page whose only behaviour is a back button that pops this fragment;
 * loadData and initData do nothing, so all content comes from the fragment_yy_discounts_explain
 * layout.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentYyDiscountsExplainBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class DiscountsExplainFragment extends BaseFragment {
    private FragmentYyDiscountsExplainBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentYyDiscountsExplainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yy_discounts_explain, container, false);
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
            // throttleFirst drops further taps within one second of the first, so a double tap
            // pops only once.
            popBack();
        });
    }
}
