/*
 * Lists one address level below the entry passed in, and on a tap posts the full selection on the
 * EventBus and leaves the picker. loadData reads "prvince", "city" and "id" from the arguments,
 * then loadAddressList sends level "2" with that id as parent_id. The reply fills the adapter
 * through handleAddressResponse. A tap posts an EventResultBean tagged "4" and pops back past
 * SuppAddressOneFragment.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentSuppThreeBinding;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.SelectCityAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.EventResultBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SelectCityBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SuppAddressThreeFragment extends BaseFragment {
    private FragmentSuppThreeBinding binding;
    private SelectCityAdapter adapter;
    private String province;
    private String city;
    private String district;
    /**
     * Taken from the "id" argument and sent as parent_id, so it must be set before loadAddressList
     * runs.
     */
    private String parentId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_supp_three, container, false);
        bindClickEvents();
        setupRecyclerView();
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(layoutManager);
        // Uses item_select_city_lasr instead of the item layout of the first level.
        adapter = new SelectCityAdapter(R.layout.item_select_city_lasr, null);
        binding.contents.setAdapter(adapter);
        adapter.setCityListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String name, String id, String level) {
                // The event carries province, city, the tapped name, district and the tapped id in
                // that order, and it is posted before any fragment is popped.
                EventBus.getDefault().post(new EventResultBean("4", new EventResultBean.DataBean(province, city, name, district, id)));
                // INCLUDING_YOURSELF also removes SuppAddressOneFragment, so the screens from it
                // up to this one all leave.
                popToTag(SuppAddressOneFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
            }
        });
    }

    @Override
    public void loadData() {
        // The arguments are read here, before loadAddressList, because the request body uses
        // parentId. A missing "id" puts null into the map.
        province = getArguments().getString("prvince");
        city = getArguments().getString("city");
        parentId = getArguments().getString("id");
        loadAddressList();//加载地址列表
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickEvents() {
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
    }

    //加载地址列表
    public void loadAddressList() {
        // The loading layout covers the list until either callback swaps in content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("level", "2");
        params.put("parent_id", parentId);
        com.alibaba.cloudapi.sdk.b.c
                .c()
                .d()
                .a(this)
                .a("api.example")
                .b("/order/purchase/get_address_list")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // A transport failure shows the error layout and leaves the list empty.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // Content is shown before parsing; a non-200 reply or a parse
                            // failure then shows the error layout.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            handleAddressResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    /**
     * A "code" other than "200" shows a toast with msg and leaves the content layout showing.
     */
    private void handleAddressResponse(d response) {
        // Replies whose c() is not 200 show the error layout.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // A reply without "msg" throws here and shows the error layout, even when "code" is "200".
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {//如果请求成功
                        Gson gson = new Gson();
                        SelectCityBean cityBean = gson.fromJson(result, SelectCityBean.class);
                        // Replaces any previous rows with this level's data.
                        adapter.setNewData(cityBean.getData());
                    } else {
                        ToastUtil.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }
}
