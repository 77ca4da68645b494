/*
 * Confirmation page shown after a join request is accepted. Its back button pops it. Its OK button
 * opens StoreErrorStateFragment with register_state "1" and the phone passed along from
 * StoreRegisterFragment, then pops this page.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentStoreRegisterStateBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class StoreRegisterStateFragment extends BaseFragment {
    private FragmentStoreRegisterStateBinding binding;
    private int retryCount = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_register_state, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Both buttons are throttled to one accepted tap per second, so a quick double tap on OK does
     * not add the state page twice.
     */
    private void bindListeners() {
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        RxView.clicks(binding.tvOK)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> goToErrorState());
    }

    /**
     * The phone must be present in this fragment's arguments, as StoreRegisterFragment supplies
     * it. register_state is a fixed "1" here, and the next page is added before this one is
     * popped.
     */
    private void goToErrorState() {
        Bundle bundle = new Bundle();
        bundle.putString("register_state","1");
        bundle.putString("phone",getArguments().getString("phone"));
        addFragment(new StoreErrorStateFragment(), bundle);
        popBack();
    }
}
