/*
 * Second step of the car selection chain: lists the series of one brand from the
 * /used_car/car_type path. loadData reads the "brandid" argument and the shared "closebean" bean
 * from GlobalDataStore, then requestSeries sends the brand code and handleResponse fills
 * seriesList and the adapter. Tapping a series writes its name into that bean as the car type and
 * opens CarSpecCYPFragment with the series code as "seriesid". loadData must run before any tap,
 * because the click listener uses carBean.
 */
package com.garviro.plus.project.boss.fragment.usedcar;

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
import com.garviro.plus.SaCarSeriesBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CarSeriesCYPAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.CarModelsBeanCYP;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CarSeriesCYPFragment extends BaseFragment {
    private SaCarSeriesBinding binding;

    private CarSeriesCYPAdapter adapter;

    /**
     * Set from the "brandid" argument in loadData and sent as the brand_code request parameter.
     */
    private String brandCode;
    private List<CarModelsBeanCYP.DataBean.ListBean> seriesList;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sa_car_series, container, false);

        initRecycler();
        bindListeners();
        return binding.getRoot();
    }

    /**
     * Holds the bean stored under "closebean" by CarBrandCYPFragment; this screen adds the car
     * type to it.
     */
    private CloseCarModelsFragmentBean carBean;
    @Override
    public void loadData() {
        brandCode = getArguments().getString("brandid");
        carBean = (CloseCarModelsFragmentBean) GlobalDataStore.getInstance().get("closebean");
        // With an empty or missing brand code no request is made, so the list stays empty.
        if (!TextUtils.isEmpty(brandCode)) {
            requestSeries();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }
    private void initRecycler() {
        // Starts with no data; handleResponse supplies it with setNewData.
        adapter = new CarSeriesCYPAdapter(R.layout.item_car_series, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);

        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View viewRoot, int position) {

                // seriesList is the field handleResponse last assigned, so the position indexes
                // the list the adapter shows.
                carBean.setCar_type(seriesList.get(position).getSeries_name());
                Bundle bundle = new Bundle();
                // The series code becomes the "seriesid" argument, which CarSpecCYPFragment needs
                // before it makes a request.
                bundle.putString("seriesid", seriesList.get(position).getSeries_code());
                CarSpecCYPFragment fragment = new CarSpecCYPFragment();
                addFragment(fragment,bundle);
            }
        });
        binding.recyclerView.setLayoutManager(manager);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        // Back pops only this screen. The bean stays in GlobalDataStore with its brand data, so
        // the user can choose another series.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());

    }


    private void requestSeries() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("brand_code", brandCode);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.usedcar-shop.example")
                .b("/used_car/car_type").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                // Exceptions from logging or from handleResponse are caught and printed rather
                // than escaping the callback.
                try {
                    LogStub.logInfo( "TAG:CarSeriesCYPFragment", response.toString() );
                    handleResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleResponse(d response) {

        // Parses only when response.c() returns 200 and the JSON "code" reads "200". A different
        // JSON code shows the error state plus a toast of "msg", and any other response.c() value
        // shows the error state alone.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo( "TAG:CarSeriesCYPFragment",result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // seriesList is assigned before setNewData, so the click listener and the
                        // adapter see the same list.
                        CarModelsBeanCYP carModelsBeanCYP = new Gson().fromJson(result, CarModelsBeanCYP.class);
                        seriesList = carModelsBeanCYP.getData().getList();
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        adapter.setNewData(seriesList);

                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }
}
