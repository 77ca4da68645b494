/*
 * Lists cities for a used-car area choice, filters them by typed text, and opens CYPAreaFragment
 * with the chosen city. The list comes either from an all_city JSON string in the arguments or,
 * when there are no arguments, from the all_area endpoint. Both routes end in parseCityList, which
 * sets allCities and the adapter data. Typing switches the adapter between allCities and
 * filteredCities, and isFiltering tells the click handler which of the two a position indexes.
 */
package com.garviro.plus.project.boss.fragment.usedcar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.CarCityBinding;
import com.garviro.plus.project.boss.adapter.CityCYPAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.UsedCarAreaBean;
import com.garviro.plus.project.boss.bean.urlbean.AreaBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择城市的fragment
 * 可按城市名过滤，选中后进入区域选择页面
 */
public class CYPCityFragment extends BaseFragment {

    private CarCityBinding binding;
    private CityCYPAdapter adapter;
    /**
     * Null until parseCityList runs, so the adapter starts without data and filterCities cannot
     * run before a list arrives.
     */
    private List<AreaBean.DataBean.ListBean> allCities;
    //过滤后的集合
    private List<AreaBean.DataBean.ListBean> filteredCities;
    /**
     * True only while filteredCities is the adapter's data; it is set alongside each setNewData
     * call.
     */
    private boolean isFiltering;

    private LinearLayoutManager layoutManager;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_city, container, false);
        initRecycler();
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // Any argument Bundle skips the request and parses all_city instead, which must have the
        // same JSON shape as the all_area response.
        if (getArguments() == null) loadAllArea();
        else parseCityList(getArguments().getString("all_city"));
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    private void initRecycler() {
        adapter = new CityCYPAdapter(R.layout.item_simple_name, allCities);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // Name, code and child list come from filteredCities or allCities, depending on
                // isFiltering, to match the list on screen. They are then sent to CYPAreaFragment
                // as JSON under the key bean.
                UsedCarAreaBean areaBean = new UsedCarAreaBean("0");
                if (isFiltering) {
                    areaBean.setCity(filteredCities.get(position).getCity());
                    areaBean.setCity_code(filteredCities.get(position).getCity_code());
                    areaBean.setChild(filteredCities.get(position).getChild());
                } else {
                    areaBean.setCity(allCities.get(position).getCity());
                    areaBean.setCity_code(allCities.get(position).getCity_code());
                    areaBean.setChild(allCities.get(position).getChild());
                }
                //带入child
                Bundle bundle = new Bundle();
                bundle.putString("bean", new Gson().toJson(areaBean));
                CYPCityFragment.this.addFragment(new CYPAreaFragment(), bundle);
            }
        });
        layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        //关闭页面
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            closeAndNotify();
        });
        //输入时按城市名过滤
        binding.cityEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String filter = s.toString().trim();
                // Empty text restores the full list. Text with no match keeps the previous data
                // and filter state and only shows a toast.
                if (TextUtils.isEmpty(filter)) {
                    adapter.setNewData(allCities);
                    isFiltering = false;
                } else {
                    List<AreaBean.DataBean.ListBean> result = filterCities(filter);
                    if (result.size() == 0) {
                        ToastUtil2.showToast(mainActivity, "没有搜索结果");
                        return;
                    }
                    filteredCities = result;
                    adapter.setNewData(filteredCities);
                    isFiltering = true;
                }
            }
        });
    }

    /**
     * Pops the fragment, then removes the closebean entry from the shared GlobalDataStore.
     */
    private void closeAndNotify() {
        popBack();
        GlobalDataStore.getInstance().remove("closebean");

    }

    /**
     * 网络请求全部的地市数据
     */
    private void loadAllArea() {
        // Posts to all_area with an empty extra and moves to the content or error state from the
        // callbacks. An exception while handling the response also shows the error state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        //参数配置
        HashMap<String, String> params = new HashMap<>();
        params.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.usedcar.example").b("/used_car/all_area").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    LogStub.logInfo("TAG:CYPCityFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    handleHttpResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });

    }

    private void handleHttpResponse(d response) {
        LogStub.logInfo("TAG:CYPCityFragment", "response.getCode():" + response.c());
        // Needs HTTP 200 and a JSON code of 200; any other code shows the server msg in a toast
        // and the error state. The content state follows parseCityList, so a parse exception skips
        // it and reaches the callback's catch, which shows the error instead.
        if (response.c() == 200) {
            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:CYPCityFragment", body);
            if (body != null) {
                //解析服务器回传code
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        parseCityList(body);
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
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


    /**
     * Replaces allCities with data.list and resets filtering; text already in the box is not
     * re-applied.
     */
    private void parseCityList(String jsonData) {
        Gson gson = new Gson();
        AreaBean data = gson.fromJson(jsonData, AreaBean.class);
        allCities = data.getData().getList();
        adapter.setNewData(allCities);
        isFiltering = false;
    }


    /**
     * Keeps, in order, every city whose name contains the text as a case-sensitive substring, and
     * returns an empty list when nothing matches.
     */
    private List<AreaBean.DataBean.ListBean> filterCities(String city) {
        List<AreaBean.DataBean.ListBean> list = new ArrayList<>();
        for (AreaBean.DataBean.ListBean bean : allCities) {
            if (bean.getCity().contains(city)) {
                list.add(bean);
            }
        }
        return list;
    }

}
