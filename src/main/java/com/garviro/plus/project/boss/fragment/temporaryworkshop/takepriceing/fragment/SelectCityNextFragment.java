/*
 * Shows the second level of the address list for a chosen province and passes the tapped entry on
 * to SelectCityLastFragment. loadData must read the arguments before loadCities runs, because the
 * request sends level "1" with the province id as parent_id. Response handling matches the other
 * selection screens: code "200" replaces the adapter data, another code shows msg as a toast, and
 * failures show the error state. The Bundle it builds carries the province from its own arguments
 * together with the tapped entry as the city.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSelectCityNextBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.SelectCityAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SelectCityBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SelectCityNextFragment extends BaseFragment {

    private FragmentSelectCityNextBinding binding;
    private SelectCityAdapter adapter;
    /**
     * Filled from the arguments in loadData: province from "name", provinceId from "prv_id".
     */
    private String province, provinceId, level,type;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_city_next, container, false);
        bindClickEvents();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        binding.cityList.setLayoutManager(ll);
        // The adapter starts empty and is filled through setNewData in parseCityResponse.
        adapter = new SelectCityAdapter(R.layout.item_select_city, null);
        binding.cityList.setAdapter(adapter);

        adapter.setCityListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String name, String id,String level) {
                Bundle bundle = new Bundle();
                // "prvince" is the key SelectCityLastFragment reads, so both spellings must change
                // together. The tapped entry becomes "city" and "city_id", the parent for the next
                // request.
                bundle.putString("prvince", province);
                bundle.putString("city", name);
                bundle.putString("city_id", id);
                bundle.putString("prv_id", provinceId);
                bundle.putString("type", type);
                addFragment(new SelectCityLastFragment(), bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // These keys match the Bundle built in SelectCityFragment, which puts no "type", so type
        // is null on this path.
        province = getArguments().getString("name");
        provinceId = getArguments().getString("prv_id");
        level = getArguments().getString("level");
        type = getArguments().getString("type");
        loadCities();

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickEvents() {
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
    }

    public void loadCities() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("level", "1");
        // parent_id is the province id passed in; if "prv_id" was missing it is null.
        map.put("parent_id", provinceId);
        //获取地区列表
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("gateway.example")
                .b("/order/purchase/get_address_list").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                try {
                    // Content is shown before parsing; any exception while parsing switches to the
                    // error state.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    parseCityResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }

        });
    }

    private void parseCityResponse(d response) {
        // Responses with any other HTTP status show the error state.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        SelectCityBean mSelectCityBean = gson.fromJson(result, SelectCityBean.class);
                        adapter.setNewData(mSelectCityBean.getData());
                    } else {
                        // A code other than "200" keeps the content state and only shows msg as a
                        // toast.
                        ToastUtil.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } else {
            // Any HTTP status other than 200 shows the error state, the same as a network failure.
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

}
