/*
 * Shows the series of one car brand and lets the user pick one, which opens the spec step.
 * loadData reads the brand id from the arguments and the shared selection object from
 * GlobalDataStore under "closebean". It requests the list only when the id is non-empty.
 * requestCarModels shows the loading state and passes a response to handleResponse, which fills
 * carModels and the adapter. A row tap writes the chosen name into the shared selection and opens
 * CarSpecFragment with that row's series id, so the tap relies on both carModels and closeBean
 * already being set.
 */
package com.garviro.plus.project.boss.fragment.customer;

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
import com.garviro.plus.R;
import com.garviro.plus.SaCarSeriesBinding;
import com.garviro.plus.project.boss.adapter.CarSeriesAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.CarModelsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CarSeriesFragment extends BaseFragment {

    private SaCarSeriesBinding binding;
    private String brandId;
    /**
     * List from the last successful response. It is the same list handed to setNewData, so adapter
     * positions index straight into it.
     */
    private List<CarModelsBean.DataBean> carModels;
    private CarSeriesAdapter adapter;
    /**
     * Fetched under the "closebean" key, the same key CarSpecFragment reads. The name set on a row
     * tap is written onto whatever object that key returns.
     */
    private CloseCarModelsFragmentBean closeBean = null;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sa_car_series, container, false);
        // Both helpers read views from binding, so they must run after the inflate above.
        initRecyclerView();
        initClickListener();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The key must match the "brandid" string the caller puts. An empty or absent id skips the
        // request and leaves the list empty, so no row can be tapped.
        brandId = getArguments().getString("brandid");
        closeBean = (CloseCarModelsFragmentBean) GlobalDataStore.getInstance().get("closebean");
        if (!TextUtils.isEmpty(brandId)) {
            requestCarModels();
        }
    }

    @Override
    public Object getRequestTag() {
        // The fragment is its own request tag, and requestCarModels hands this same object to the
        // request builder.
        return this;
    }

    private void initRecyclerView() {
        // Starts with no data. handleResponse later supplies the list through setNewData.
        adapter = new CarSeriesAdapter(R.layout.item_car_series, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                // Position i indexes carModels, so the name and the series id both come from the
                // tapped row.
                closeBean.setCar_type(carModels.get(i).getName());

                Bundle bundle = new Bundle();
                bundle.putString("seriesid", carModels.get(i).getSeries_id());
                // CarSpecFragment reads this under "seriesid" and fetches the specs for it.
                addFragment(new CarSpecFragment(), bundle);
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initClickListener() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap pops
        // back once and not twice.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
    }

    private void requestCarModels() {
        // The loading state stays until handleResponse or the exception callback replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> headParms = new HashMap<>();
        // The brand id is sent in this map under "brand_id".
        headParms.put("brand_id", brandId);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("gateway.autoshop.example")
                .b("/customer/car_type")
                .b(headParms)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        // This overload receives an exception in place of a response. It prints
                        // the trace and shows the error state.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // Any exception thrown while handling is printed and not rethrown, and the
                        // state shown last stays on screen.
                        try {
                            LogStub.logInfo("TAG:CarSeriesFragment", response.toString());
                            handleResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void handleResponse(d response) {
        // The body is read only when c() returns 200; otherwise the error state is shown.
        if (response.c() == 200) {
            // The body bytes are turned into a String, with the given constant used as the
            // charset.
            String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:CarSeriesFragment", json);
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Both keys are required. A missing one throws JSONException, which is printed
                    // and shows the error state.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // On Android, getString also turns a numeric code into text, so both "200" and
                    // 200 pass. Any other code shows the error state and toasts msg.
                    if (TextUtils.equals("200", code)) {
                        // Gson parses the whole body a second time into CarModelsBean, and its
                        // data list replaces carModels.
                        carModels = new Gson().fromJson(json, CarModelsBean.class).getData();
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        adapter.setNewData(carModels);
                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        ToastUtil2.showToast(mainActivity, msg);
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
