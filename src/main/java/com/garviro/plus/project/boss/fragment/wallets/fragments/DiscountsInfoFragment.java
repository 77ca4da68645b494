/*
 * Shows one discount card's details and links to its usage records and explanation. loadData reads
 * pid from the arguments; when it is missing, loadData stops with an error state and a toast, and
 * otherwise requests the card. A "200" reply is drawn by showInfo. pid and infoBean are the state
 * shared with the click handlers: the usage-records button forwards pid and the card's beginning
 * value, so it works only after a successful load.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyDiscountsInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.DiscountsInfoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 优惠包详情
 */
public class DiscountsInfoFragment extends BaseFragment {
    private FragmentYyDiscountsInfoBinding binding;
    private String pid;//卡id
    /**
     * Set on every parsed reply, before the code check; the usage-records button reads it.
     */
    private DiscountsInfoBean infoBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentYyDiscountsInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yy_discounts_info, container, false);
        initData();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        pid=getArguments().getString("pid");
        // A null or empty pid makes no request at all, and the page stays in the error state.
        if (pid == null || pid.equals("")) {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            ToastUtil2.showToast(getContext(), "\u6ca1\u6709\u627e\u5230\u4f18\u60e0\u5361");
            return;
        }
        //加载数据
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("pid", pid);

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("cstocksshapi.chedianzhang.com")
                .b("/accessory_card/accessory_card/get_accessory_card_info")
                .b(mHashMap).a(new a() {
            @Override
            public void a(c apiRequest, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c apiRequest, d apiResponse) {
                // Any response, whatever its code, switches to content; only a transport failure
                // shows the error state.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                try {
                    Gson gSon = new Gson();
                    final String s = new String(apiResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    infoBean = gSon.fromJson(s, DiscountsInfoBean.class);
                    // A code other than "200" is ignored silently, leaving the views at their
                    // layout defaults.
                    if (infoBean.getCode().equals("200")) {
                        showInfo(infoBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing without data. The two name literals choose the background drawable, and other
     * names keep the layout's background; name, beginning and price are then written, with a
     * constant suffix on both amounts.
     */
    public void showInfo(DiscountsInfoBean bean) {
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getNAME().equals("\u914d\u4ef69\u6298\u4f18\u60e0")){
                binding.discountsBg.setBackgroundResource(R.drawable.ic_yy_discount9);
            }else if (bean.getData().getNAME().equals("\u914d\u4ef67\u6298\u4f18\u60e0")){
                binding.discountsBg.setBackgroundResource(R.drawable.ic_yy_discount7);
            }

            binding.balanceName.setText(bean.getData().getNAME());//优惠名称
            binding.balanceMax.setText(bean.getData().getBeginning() + "\u5143");
            binding.balanceMin.setText(bean.getData().getPrice() + "\u5143");
        }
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

    /**
     * Each button takes at most one tap per second; only the usage-records tap depends on loaded
     * data.
     */
    private void bindClicks() {
        //返回
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
        //去采购
        RxView.clicks(binding.balanceProcurement).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {

        });
        //使用记录
        RxView.clicks(binding.balanceRecord).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Passes pid and the card's beginning value to the usage records. A tap before infoBean
            // has loaded with data does nothing.
            if (infoBean == null || infoBean.getData() == null) {
                return;
            }
            Bundle bundle=new Bundle();
            bundle.putString("pid",pid);
            bundle.putString("beginning",infoBean.getData().getBeginning());
            addFragment(new DiscountsRecordFragment(),bundle);
        });
        //使用说明
        RxView.clicks(binding.balanceExplain).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // DiscountsExplainFragment reads no arguments, so it is given a null bundle.
            addFragment(new DiscountsExplainFragment(), null);
        });
    }
}
