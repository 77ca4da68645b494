/*
 * Loads and shows the detail of one bill named by the "bill_id" and "bill_type" arguments.
 * loadData shows the loading state, sends both values to the detail endpoint and parses the reply
 * with Gson itself. Only a reply whose code is "200" fills the views and shows the content; every
 * other outcome ends in the error state.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.BillInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.BillInfoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 账单二级详情
 */
public class BillListInfoFragment extends BaseFragment {
    private BillInfoBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_bill_info, container, false);
        initViews();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        // Both values are sent as given, and the fragment must be created with arguments, since
        // getArguments() is read without a null check.
        String type = getArguments().getString("bill_type");
        String billId = getArguments().getString("bill_id");

        HashMap<String, String> params = new HashMap<>();
        params.put("bill_id", billId);
        params.put("bill_type", type);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b("/wallet/get_bill_detail")
                .b(params)
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // The body bytes are decoded with the SDK's charset constant and
                            // mapped to BillInfoBean; a body Gson cannot map, or a reply with a
                            // null code, throws and falls into the catch.
                            BillInfoBean billInfoBean = new Gson().
                                    fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a), BillInfoBean.class);
                            if (billInfoBean.getCode().equals("200")) {
                                fillBillInfo(billInfoBean);
                                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            } else {
                                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            // A bad response shows the error state instead of an empty page.
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }

                    }
                });
    }

    /**填充数据*/
    private void fillBillInfo(BillInfoBean billInfoBean){
        // A missing data object returns early, so the views keep their layout defaults.
        if (billInfoBean == null || billInfoBean.getData() == null) {
            return;
        }
        BillInfoBean.DataBean data = billInfoBean.getData();
        // Fields go to the views without any formatting in this method.
        ImageLoader.getInstance().loadImage(data.getImage(), binding.billImage, true);
        binding.sourceText.setText(data.getTitle());
        binding.moneyText.setText(data.getPrice());
        binding.payStateText.setText(data.getTrade_status());
        binding.payTimeText.setText(data.getTrade_time());
        binding.payTypeValueText.setText(data.getTrade_type());
        binding.numberText.setText(data.getTrade_no());
    }
    
    private void initViews() {

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {
        // Back is throttled to one click per second and pops this page.
        RxView.clicks(binding.backLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(click->popBack());
    }
}
