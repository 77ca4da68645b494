/*
 * Shows the store-registration verification-code layout, whose only wired action is a back button,
 * throttled to one tap per second, that pops this fragment.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.R;
import com.garviro.plus.StoreGetCodeBinding;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 门店注册获得验证码
 */
public class StoreGetCodeFragment extends BaseFragment {

    private StoreGetCodeBinding binding;

    public StoreGetCodeFragment() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindClicks runs after inflation because it subscribes to binding.imageBack.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_get_code, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        //顶部返回键
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> popBack());

    }


}
