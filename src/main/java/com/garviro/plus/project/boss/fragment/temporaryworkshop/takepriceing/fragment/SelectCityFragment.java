/*
 * Shows the top level of the address list and opens SelectCityNextFragment for the tapped entry.
 * loadData starts loadCities, and its callbacks pass a successful response to parseCityResponse,
 * which fills the adapter. Network failures, a non-200 HTTP status and malformed JSON show the
 * error state, while a body code other than "200" shows its msg as a toast. The tapped entry's
 * name, id and level move on in a Bundle, together with category.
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
import com.garviro.plus.FragmentSelectCityBinding;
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

public class SelectCityFragment extends BaseFragment {

    private FragmentSelectCityBinding binding;
    private SelectCityAdapter adapter;
    /**
     * Sent as "status" in the Bundle for SelectCityNextFragment.
     */
    private String category;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_city, container, false);
        bindClickEvents();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        binding.cityList.setLayoutManager(ll);
        // The adapter starts with no data; parseCityResponse fills it through setNewData.
        adapter = new SelectCityAdapter(R.layout.item_select_city, null);
        binding.cityList.setAdapter(adapter);

        adapter.setCityListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String name, String id,String level) {
                Bundle bundle = new Bundle();
                // The keys must match what SelectCityNextFragment reads: "name" becomes its
                // province and "prv_id" the parent_id of its request. No "type" key is put here,
                // so its type reads as null.
                bundle.putString("status", category);
                bundle.putString("name", name);
                bundle.putString("prv_id", id);
                bundle.putString("level", level);
                addFragment(new SelectCityNextFragment(), bundle);
            }
        });
    }

    @Override
    public void loadData() {
        loadCities();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickEvents() {
        // throttleFirst ignores repeat taps within one second, so the screen is popped once.
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
    }

    public void loadCities() {
        // The loading state covers the list until one of the callbacks replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<String, String>();
        // Both parameters are sent empty here, while SelectCityNextFragment sends level "1" with a
        // province id and SelectCityLastFragment sends level "2" with a city id.
        map.put("level", "");
        map.put("parent_id", "");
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
                    // error state instead.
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
                        // A body code other than "200" leaves the content state showing with
                        // whatever the adapter already holds, and only shows msg as a toast.
                        ToastUtil.showToast(getActivity(),msg);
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
