/*
 * Shows the details of a service package. On load it posts the type_id and service_type arguments
 * to the package detail endpoint and moves the state layout from loading to either content or
 * error. A successful body is parsed with Gson into packageDetail, which then fills two vertical
 * lists: one from its limit entries and one from its intro entries. The back image pops this
 * fragment.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscQuickCarEquityMainBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.QuickCarDescAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.QuickCarEquityAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.FlowPacketDetailBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Both lists read packageDetail, so they are built only after handleDetailResponse has stored a
 * parsed response.
 */
public class QuickCarEquityFragment extends BaseFragment {
    //布局加载器
    private FragmentJscQuickCarEquityMainBinding binding;

    //记录套餐详情
    private FlowPacketDetailBean packageDetail;

    /**
     * 返回fragment入口
     */
    @Override
    public View createContentView(LayoutInflater loadLayout, ViewGroup inflater, Bundle bundle) {
        //获取布局加载器
        binding = DataBindingUtil.inflate(loadLayout, R.layout.fragment_jsc_quick_car_equity_main, inflater, false);
        //点击事件
        bindClicks();
        //设置根view
        return binding.getRoot();
    }

    /**
     * 获取请求标记
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 返回
     */
    private void bindClicks() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap pops only once; the handler runs on the main thread.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
    }

    /**
     * 获取套餐详情
     */
    private void requestPackageDetail() {
        //参数设置
        String typeId = getArguments().getString("type_id");
        String serviceType = getArguments().getString("service_type");

        // Loading is shown before the call, and one of the two listener overloads below replaces
        // it with content or with the error state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("type_id", typeId);
        params.put("service_type", serviceType);
        params.put("extra", "");

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).a("gateway.service.example").b("/package/get_service_detail").b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    // This overload receives an Exception instead of a response and is the only
                    // path that shows the error state without any body to parse.
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        DebugLog.logError("devuser", "requestGetPackageDetail->请求失败!");
                    }

                    @Override
                    public void a(c request, d response) {
                        // Content is shown before parsing, so a body whose code is not "200"
                        // leaves the content state with neither list filled.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        handleDetailResponse(response);
                    }
                });
    }

    @Override
    public void loadData() {
        super.loadData();
        // A fresh request is sent each time loadData runs, after the base class work.
        requestPackageDetail();
    }

    /**
     * 显示服务套餐权益
     */
    private void showEquityList() {
        // The adapter starts with no data and then receives the limit list; packageDetail is
        // already set because this is only called from handleDetailResponse.
        QuickCarEquityAdapter adapter = new QuickCarEquityAdapter(R.layout.fragment_jsc_equity_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerviewPkgDetail.setLayoutManager(linearLayoutManager);
        binding.recyclerviewPkgDetail.setHasFixedSize(true);
        binding.recyclerviewPkgDetail.setAdapter(adapter);
        adapter.setNewData(packageDetail.getData().getLimit());
    }

    /**
     * 显示套餐介绍
     */
    private void showDescList() {
        // This uses the same setup as the equity list, but it is fed by the intro list and bound
        // to the intro RecyclerView.
        QuickCarDescAdapter adapter = new QuickCarDescAdapter(R.layout.fragment_jsc_equity_desc_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerviewIntro.setLayoutManager(linearLayoutManager);
        binding.recyclerviewIntro.setHasFixedSize(true);
        binding.recyclerviewIntro.setAdapter(adapter);
        adapter.setNewData(packageDetail.getData().getIntro());
    }

    /**
     * 处理响应
     */
    private void handleDetailResponse(d response) {
        try {
            // The bytes from a() are decoded with the charset constant; a throw here or from JSON
            // or Gson parsing reaches the catch and shows the error state.
            String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // Lists are built only when c() returns 200, the decoded body is non-empty and its
            // code field is the string "200". Anything else leaves the screen as it is, except an
            // exception, which shows the error state.
            if (response.c() == 200 && !TextUtils.isEmpty(json)) {
                if (new JSONObject(json).getString("code").equals("200")) {
                    // The body is parsed a second time, now into the bean, once the code check has
                    // passed.
                    packageDetail = new Gson().fromJson(json, FlowPacketDetailBean.class);
                    showEquityList();
                    showDescList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }
}
