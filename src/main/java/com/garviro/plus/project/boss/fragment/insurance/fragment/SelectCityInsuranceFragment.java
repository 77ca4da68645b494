/*
 * Lets the user pick an insurance city from a list supplied by the server, and returns the choice
 * through EventBus. createContentView sets up the back button and an empty SelectCityAdapter.
 * loadData requests the area list, and handleCityListResponse fills the adapter. Tapping a row
 * posts an EventBusSelectCityBean with code "10", carrying that row's province and city code, then
 * pops back.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSelectCityInsuranceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.adapter.SelectCityAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.EventBusSelectCityBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.SelectCityBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SelectCityInsuranceFragment extends BaseFragment {
    private FragmentSelectCityInsuranceBinding binding;
    /**
     * Created empty in setupRecyclerView and filled only by handleCityListResponse through
     * setNewData.
     */
    private SelectCityAdapter cityAdapter;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_select_city_insurance, viewGroup, false);
        bindClickListeners();
        setupRecyclerView();
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.cityList.setLayoutManager(layoutManager);
        // 初始化adapter
        cityAdapter = new SelectCityAdapter(R.layout.item_select_city, null);
        binding.cityList.setAdapter(cityAdapter);

        cityAdapter.setCityClickListener(new SelectCityAdapter.CityClickListener() {
            @Override
            public void onCityClick(SelectCityBean.DataBean.ListBean cityItem) {
                // The event is posted before popBack. Its payload carries code "10" plus the
                // province and city_code of the tapped row.
                EventBus.getDefault().post(new EventBusSelectCityBean("10", new EventBusSelectCityBean.DataBean(cityItem.getProvince(), cityItem.getCity_code())));
                popBack();
            }
        });

    }

    @Override
    public void loadData() {
        loadCityList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickListeners() {
        // throttleFirst drops taps that come within a second of the first, so a double tap pops
        // back only once.
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
    }

    public void loadCityList() {
        HashMap<String, String> params = new HashMap<>();
        // The only parameter sent is a single entry whose key and value are both empty.
        params.put("", "");
        // The loading state stays until a callback switches to content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(SelectCityInsuranceFragment.this)
                .a("gateway.example")
                .b("/insurance/get_ins_area")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // The overload that receives an Exception prints it and shows the error
                        // state.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Content state shows for any delivered response. Transport failures and
                        // unreadable responses show the error state.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            handleCityListResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This replaces the content state set just above whenever parsing
                            // throws, including when the data object is missing.
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    private void handleCityListResponse(d response) {
        // Only a response.c() of 200 is parsed. Any other value keeps the content state and leaves
        // the list unchanged.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, result);
            if (result == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                // code is compared as the string "200". Otherwise the server's msg is shown as a
                // toast and the list is kept as it was.
                if (TextUtils.equals("200", code)) {
                    SelectCityBean selectCityBean = new Gson().fromJson(result, SelectCityBean.class);
                    // A missing list leaves the adapter untouched. A missing data object throws,
                    // and the caller shows the error state.
                    if (selectCityBean != null) {
                        if (selectCityBean.getData().getList() != null) {
                            cityAdapter.setNewData(selectCityBean.getData().getList());
                        }
                    }
                } else {
                    ToastUtil.showToast(getActivity(), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON or a missing code or msg field ends here and shows the error
                // state.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
        }
    }
}
