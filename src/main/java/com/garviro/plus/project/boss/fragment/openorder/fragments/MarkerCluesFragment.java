/*
 * Shows a sales-lead summary for a car. On load it requests seller info, switches the state layout
 * between loading, content and error, and writes counts from the response into the binding's text
 * views. A response code of "202" shows its message as a toast and leaves the views unfilled.
 * Apart from back, the only handler with a body is the submit-quote button, which opens
 * QuotationsFragment and adds it to the back stack.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyMarketCluesBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.MarkersBeam;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class MarkerCluesFragment extends BaseFragment {
    private FragmentYyMarketCluesBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_market_clues, container, false);
        initViews();
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        // The loading state is shown before the request is sent, and every outcome below replaces
        // it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> mapBody = new HashMap<>();
        mapBody.put("car_id", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.carservice.example")
                .b("/order/seller_info")
                .b(mapBody)
                .a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // A request failure replaces the loading state with the error state.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);

            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // Content state is shown before parsing; a parse failure switches to the error
                    // state.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    MarkersBeam markersBeam = new Gson().fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a), MarkersBeam.class);
                    // For code "202" the content state is already showing, so the toast appears
                    // over the unfilled views. A null code or null bean throws here and is caught
                    // below.
                    if (markersBeam.getCode().equals("202")) {
                        ToastUtil.showToast(getContext(), markersBeam.getMsg());
                        return;
                    }

                    // Any exception thrown while binding, for example from a null field in
                    // dataBean, reaches the catch below and switches to the error state.
                    bindMarkersData(markersBeam.getData());

                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });

    }

    /*
   绑定数据
    */
    public void bindMarkersData(MarkersBeam.DataBean dataBean) {
        // Several labels are fixed literals. Only the values read from dataBean change with the
        // response.
        binding.marketNum.setText("111 条销售线索");//销售线索
        binding.maintenanceNum.setText("11");//维修历史数量
        binding.maintainNum.setText(dataBean.getSub_count() + "");//可维修项
        // Numbers become text by concatenation. For example, getSub_count() of 3 gives "3", and
        // getSub_count_select() of 2 gives "已添加 2".
        binding.maintainNum2.setText("已添加 " + dataBean.getSub_count_select());  //已添加数
        binding.historyGoNum.setText(dataBean.getHis_undone() + "");//维修历史
        binding.historyNum.setText(dataBean.getRepair_count() + "");
        binding.historyNum2.setText("已添加 " + dataBean.getHis_undone_select());
        binding.erjiSelect.setText("二级维护到期");
        binding.erjiSelectNum2.setText("已添加 " + dataBean.getErji_select());
        binding.faultNum.setText("111");//故障检查项
        binding.faultNum2.setText(dataBean.getSub_fault() + "");
        // The annual inspection views are filled only when the status equals exactly "TRUE",
        // compared case-sensitively. Otherwise those two views keep the text they already had.
        if (dataBean.getNianjian_status().equals("TRUE")) {

            binding.peccancyNum.setText(dataBean.getNianjian_day() + "");  //年检任务
            binding.peccancyNum2.setText("已添加 " + dataBean.getNianjian_select());   //年检任务已添加数量
        }
        binding.coverageNum2.setText(dataBean.getIns_expire()+"");
        binding.warrantiesNum.setText("质保到期");//质保
        binding.warrantiesNum2.setText("111");//质保数量
    }

    private void initViews() {

    }

    private void bindClickListeners() {
        // Back clicks are throttled to the first one in each second.
        RxView.clicks(binding.backImage).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());
        /**
         * 去可维修项
         */
        RxView.clicks(binding.maintainGo).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

        });
        /**
         * 去维修历史
         */
        binding.historyGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        /**
         * 去二级维护
         */
        binding.erjiSelectGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        /**
         * 去故障检查项
         */
        binding.faultGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        /**
         * 去年检任务
         */
        binding.peccancyGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        /**
         * 去保险单
         */
        binding.coverageGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        /**
         * 质保条款
         */
        binding.warrantiesGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //提交报价
        binding.marketYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the fragment change through getFragmentBean, tagging it
                // "QuotationsFragment" and adding it to the back stack before commit.
                getFragmentBean().setAliasName("QuotationsFragment").setFragment(new QuotationsFragment()).setAddToBackStack(true).commit();
            }
        });
    }


}
