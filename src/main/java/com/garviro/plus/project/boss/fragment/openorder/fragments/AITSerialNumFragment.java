/*
 * Lists the entries of an AITSerialBean passed in the arguments and, on confirm, opens
 * MaintainFragment with the selected entry and the car number. createContentView stores the
 * arguments in args before initList reads "aitList" from them. goToMaintain reads args again later
 * to get "car_number".
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentYyAitSerialBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.adapters.AITSerialNumFragmentAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.AITSerialBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能描述： ait对应维修车辆
 */
public class AITSerialNumFragment extends BaseFragment {
    private FragmentYyAitSerialBinding binding;
    private AITSerialNumFragmentAdapter adapter;
    private Bundle args;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_ait_serial, container, false);
        args = getArguments();
        initList();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
    }


    /**
     * 初始化列表
     */
    private void initList() {
        // The bean is read from the aitList argument, and its data list becomes the adapter's
        // rows.
        AITSerialBean bean = (AITSerialBean) args.getSerializable("aitList");
        adapter = new AITSerialNumFragmentAdapter(R.layout.item_yy_ait_serial, bean.getData().getList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.repairList.setLayoutManager(layoutManager);
        binding.repairList.setHasFixedSize(true);
        binding.repairList.setNestedScrollingEnabled(false);
        binding.repairList.setAdapter(adapter);
    }

    private void bindClicks() {
        // Confirm and back taps each pass at most once per second, so a quick double tap cannot
        // open MaintainFragment twice.
        RxView.clicks(binding.repairYes).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe((o) -> goToMaintain());
        RxView.clicks(binding.icBark).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());//点击返回
    }

    /**
     * 确认
     */
    public void goToMaintain() {
        Bundle bundle = new Bundle();
        // Whatever the adapter returns from getSelectedBean, null included, is put under ait_info.
        bundle.putSerializable("ait_info", adapter.getSelectedBean());//选中的index数据
        // String.valueOf turns a missing car_number into the text "null", not an empty string.
        bundle.putString("car_number", String.valueOf(args.get("car_number")));//车牌
        addFragment(new MaintainFragment(), bundle);
    }
}
