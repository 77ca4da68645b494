/*
 * Shows the notice for a rejected application; back pops the fragment, and the confirm button's
 * taps go to noop, whose body is empty, so confirming changes nothing.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentLosestoreBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 审核未通过的提示
 */
public class StoreLoseFragment extends BaseFragment {

    private FragmentLosestoreBinding binding;

    public StoreLoseFragment() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_losestore, container, false);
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

        // Throttled like the back button, so repeated taps within one second collapse into one
        // call.
        RxView.clicks(binding.tvOK).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> noop());
    }

    private void noop() {

    }

}
