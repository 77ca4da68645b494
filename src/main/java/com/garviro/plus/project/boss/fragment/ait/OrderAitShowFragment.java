/*
 * Shows two report lists for the current car, AIT reports and diagnosis reports, and opens a
 * tapped report's URL in AitWebShowFragment. createContentView inflates the layout and wires the
 * back button and both RecyclerViews, and loadData then requests the lists for the car number and
 * VIN held in GlobalDataStore. handleAitResponse parses the reply and either stores it in aitInfo
 * and fills the adapters and titles, or switches the state layout to its error view. Row clicks
 * read URLs back out of aitInfo by position, so they depend on the adapters having been filled
 * from that same object.
 */
package com.garviro.plus.project.boss.fragment.ait;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garviro.plus.R;
import com.garviro.plus.FragmentSaOrderAitShowBinding;
import com.garviro.plus.project.boss.adapter.AitOrderInfoAdapter;
import com.garviro.plus.project.boss.adapter.AitOrderInfoDiagnoseAdapter;
import com.garviro.plus.project.boss.bean.urlbean.AitOrderInfoBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 类描述：订单ait展示
 */
public class OrderAitShowFragment extends BaseFragment {
    /**
     * Set once in createContentView; initViews and handleAitResponse both reach the views through
     * it, so neither may run before inflation.
     */
    private FragmentSaOrderAitShowBinding binding;
    private AitOrderInfoAdapter aitAdapter;
    private AitOrderInfoDiagnoseAdapter padAdapter;

    /**
     * Last parsed response that passed the null checks; both click listeners index its ait_list
     * and pad_list, which are the same lists handed to the adapters.
     */
    private AitOrderInfoBean aitInfo;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be assigned before initViews, which reaches every view through it.
        binding = (FragmentSaOrderAitShowBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sa_order_ait_show, container, false);
        initViews();
        return binding.getRoot();
    }


    @Override
    public void loadData() {
        super.loadData();
        loadAitData();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Back taps are throttled with throttleFirst over 1000 ms, so a double tap within a second
     * calls popBack once instead of popping two screens.
     */
    private void initViews() {
        //点击事件
        RxView.clicks(binding.back).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        // Created with no data; rows appear only once handleAitResponse passes it a non-empty
        // ait_list.
        aitAdapter = new AitOrderInfoAdapter(R.layout.item_sa_order_ait, null);
        aitAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes ait_list of aitInfo, the list given to aitAdapter, so the URL
                // belongs to the tapped row; adding to the back stack lets back return to this
                // screen.
                bundle.putString("aitUrl", aitInfo.getData().getAit_list().get(position).getUrl());
                getFragmentBean().setFragment(new AitWebShowFragment()).setBundle(bundle).setAddToBackStack(true).commit();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvAit.setLayoutManager(manager);
        binding.rvAit.setHasFixedSize(true);
        binding.rvAit.setAdapter(aitAdapter);
        binding.rvAit.setNestedScrollingEnabled(false);  //解决嵌套滑动

        // Uses the same row layout as aitAdapter, but its rows and URLs come from pad_list.
        padAdapter = new AitOrderInfoDiagnoseAdapter(R.layout.item_sa_order_ait, null);
        padAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("aitUrl", aitInfo.getData().getPad_list().get(position).getUrl());
                getFragmentBean().setFragment(new AitWebShowFragment()).setBundle(bundle).setAddToBackStack(true).commit();
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvPad.setLayoutManager(manager1);
        binding.rvPad.setHasFixedSize(true);
        binding.rvPad.setAdapter(padAdapter);
        binding.rvPad.setNestedScrollingEnabled(false);  //解决嵌套滑动
    }

    private void loadAitData() {
        // The loading view stays until one of the two callbacks below replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> parameters = new HashMap<String, String>();
        // The car of the entry sheet (MarketThreadFragment) this screen was opened from.
        UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        // userInfo and its car info are dereferenced without checks, so a UserInfo with car info
        // must be stored under user_info before this runs.
        putNonNull(parameters, "car_number", userInfo.getCar_info().getCar_number());
        putNonNull(parameters, "vin", userInfo.getCar_info().getVIN());
        // The parameters map, host and the /diagnose/get_ait path go along the SDK call chain,
        // with an anonymous callback whose two overloads handle a failed request and a returned
        // response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parameters).a("api.service.example")
                .b("/diagnose/get_ait").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                // A failed request prints its stack trace and shows the error view; aitInfo and
                // both lists keep whatever they held.
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d httpResponse) {
                // Content is shown before parsing, and handleAitResponse can still switch to the
                // error view if the body does not parse.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                // The raw body bytes are turned into text with the SDK constant as the charset
                // argument before parsing.
                final String result = new String(httpResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                handleAitResponse(result);
            }
        });
    }

    /**
     * Malformed JSON makes Gson throw JsonParseException, which is treated like a null result, and
     * Gson also returns null for an empty body. Either case, or code 200 with no data, shows the
     * error view and leaves aitInfo unchanged. A non-200 code, with or without data, is stored and
     * only raises a toast.
     */
    private void handleAitResponse(String response) {
        Log.i("dsada", "onResponseData: " + response);
        AitOrderInfoBean info;
        try {
            info = new Gson().fromJson(response, AitOrderInfoBean.class);
        } catch (JsonParseException e) {
            info = null;
        }
        if (info == null || ("200".equals(info.getCode()) && info.getData() == null)) {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            return;
        }
        aitInfo = info;
        if ("200".equals(aitInfo.getCode())) {
            // Null or empty lists are skipped, so the adapter keeps its earlier rows; on a first
            // load that means it stays empty.
            if (aitInfo.getData().getAit_list() != null && aitInfo.getData().getAit_list().size() != 0) {
                aitAdapter.setNewData(aitInfo.getData().getAit_list());
            }
            // The count comes from the server's ait_count field, not the list size; for ait_count
            // 3 the title reads AIT检测报告 (3).
            binding.tvAitTitle.setText("AIT检测报告 (" + aitInfo.getData().getAit_count() + ")");

            if (aitInfo.getData().getPad_list() != null && aitInfo.getData().getPad_list().size() != 0) {
                padAdapter.setNewData(aitInfo.getData().getPad_list());
            }
            // pad_count fills the diagnosis title the same way, so 2 gives 诊断报告 (2).
            binding.tvPadTitle.setText("诊断报告 (" + aitInfo.getData().getPad_count() + ")");
        } else {
            // On any other code the server's msg is shown as a toast, and the lists and titles
            // stay as they were.
            ToastUtil2.showToast(mainActivity, aitInfo.getMsg());
        }
    }
}
