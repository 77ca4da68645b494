/*
 * Shows a list of cars taken from the "message_info" argument and reports the tapped row's index
 * through an IndexCallback before closing. loadData parses that JSON with fastjson into
 * MessageInfoBean and pushes its car_list into the adapter, so the rows come from the arguments,
 * and onDataLoaded ignores its input. The caller must supply the argument and set a listener,
 * because taps do nothing without one.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CarListAdapter;
import com.garviro.plus.project.boss.bean.rongbean.MessageInfoBean;
import com.garviro.plus.project.boss.listener.IndexCallback;
import com.garviro.plus.project_base_config.base.SimpleListFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CarListFragment extends SimpleListFragment {

    private List<MessageInfoBean.DataBean.CarListBean> carList;
    private IndexCallback listener;


    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        String message_info = arguments.getString("message_info");
        // Each step is dereferenced directly, so the argument must be present and parse to an
        // object whose data field is set.
        carList = JSONObject.parseObject(message_info, MessageInfoBean.class).getData().getCar_list();
        adapter.setNewData(carList);
    }


    @Override
    protected void initView() {
        binding.tvTitle.setText("车辆列表");
    }

    @Override
    protected void initData() {
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());
    }

    @Override
    protected void onItemClick(View view, int position) {

        // The index is reported before popBack, so the caller receives it while this screen is
        // still on the stack.
        if (listener != null) {
            listener.onIndexChanged(position);
            popBack();
        }
    }

    @Override
    protected void createAdapter() {
        // The adapter starts from whatever carList holds at this point; loadData swaps in the
        // parsed list with setNewData.
        adapter = new CarListAdapter(R.layout.item_car_info, carList);
    }

    @Override
    protected String getPath() {
        return "";
    }

    @Override
    protected String getRequestHost() {
        return "";
    }

    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The only parameter is an empty "extra"; getPath and getRequestHost are empty as well.
        params.put("extra", "");
        return params;
    }

    @Override
    protected String getMethod() {
        return "post";
    }

    @Override
    protected void onDataLoaded(String jsonData) {

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }
}
