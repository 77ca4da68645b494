/*
 * Page shown once a staff member's store request is approved. Its back button pops it. Its next
 * button commits HomeFragment through the builder from getFragmentBean, without the open animation
 * and under the alias "HomeFragment". It then pops the stack back to the LoginFragment entry,
 * removing that entry as well.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentStoreUserApproveBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 店员审核通过主界面
 */
public class StoreUserApproveFragment extends BaseFragment {
    private FragmentStoreUserApproveBinding binding;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_user_approve, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        // Throttled to one accepted tap per second, so a double tap does not build and commit
        // HomeFragment twice.
        RxView.clicks(binding.next)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> goToHome());
    }

    private void goToHome() {
        getFragmentBean()
                .setOpenAnimation(false)
                .setAliasName("HomeFragment")
                .setFragment(new HomeFragment())
                .commit();
        // Runs only after the home page is committed. The tag given is LoginFragment's fully
        // qualified class name, and INCLUDING_YOURSELF asks for that entry to be removed as well.
        popToTag(LoginFragment.class.getName(),FragmentController.popType.INCLUDING_YOURSELF);
    }
}
