/*
 * Shows a vertical list of 100 selectable rows built locally from the strings "0" to "99", with no
 * request, and pops back when the back image is tapped. createContentView inflates the layout
 * first, then initAdapter fills the list and bindClicks wires the back button. Both of those read
 * views from binding, so this order must hold.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragment3;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentYyAmendDataListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.listener.TextResultListener;
import com.garviro.plus.project.boss.fragment.openorder.adapters.CheckSelectAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.SelectBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能描述： 修改数据
 */
public class AmendDataFragment extends BaseFragment {
    private FragmentYyAmendDataListBinding binding;
    private CheckSelectAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_amend_data_list, container, false);
        initAdapter();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        // Each SelectBean takes its loop index as text, so the rows read 0, 1, and so on up to 99.
        List<SelectBean> datas = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            SelectBean bean = new SelectBean(String.valueOf(i));
            datas.add(bean);
        }
        adapter = new CheckSelectAdapter(R.layout.item_yy_3_1, datas, new TextResultListener() {
            @Override
            public void onResult(String type) {

            }
        });
        // mainActivity comes from BaseFragment, and the manager stacks the rows top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.amendDataList.setLayoutManager(layoutManager);
        // setHasFixedSize lets RecyclerView skip a relayout of the list itself when items change.
        // Turning off nested scrolling leaves scrolling to an enclosing scroll view.
        binding.amendDataList.setHasFixedSize(true);
        binding.amendDataList.setNestedScrollingEnabled(false);
        binding.amendDataList.setAdapter(adapter);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    private void bindClicks() {
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // cannot pop back twice.
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());//返回
    }
}
