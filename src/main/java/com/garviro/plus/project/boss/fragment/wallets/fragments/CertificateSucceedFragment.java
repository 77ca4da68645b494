/*
 * Displays the certified name, a constant ID type label and the ID number from the purse_bean
 * argument, with a back button that pops this fragment. createContentView reads the argument and
 * fills the views once; nothing is requested or refreshed later.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.R;
import com.garviro.plus.YyCertificateSucceedBinding;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CertificateSucceedFragment extends BaseFragment {
    private YyCertificateSucceedBinding binding;
    private PurseBean purseBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (YyCertificateSucceedBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yy_certificate_succeed, container, false);
        if (getArguments().containsKey("purse_bean")) {
            purseBean = (PurseBean) getArguments().getSerializable("purse_bean");
        }
        fillData();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    private void fillData() {
        // The three fields are filled only when both purseBean and its data are present; otherwise
        // the views keep their layout text. The type label is a constant string, not taken from
        // the bean.
        if (purseBean != null && purseBean.getData() != null) {
            binding.certificateName.setText(purseBean.getData().getName());//认证姓名
            binding.certificateId.setText("\u8eab\u4efd\u8bc1");//证件类型
            binding.certificateIdNum.setText(purseBean.getData().getId_card());//认证身份证
        }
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
            popBack();
        });
    }
}
