/*
 * Shows the specs for the series chosen in CarSeriesFragment and ends the car selection when one
 * is picked. loadData reads "seriesid" from the arguments and the shared selection object from
 * GlobalDataStore under "closebean". It requests the specs only for a non-empty id.
 * requestCarSpecs shows the loading state and hands a response to handleResponse, which fills
 * carYears and the adapter. A row tap writes the spec name and spec id into the shared object,
 * posts it on the default EventBus, and then pops the back stack to CarBrandFragment.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SimpleNameListBinding;
import com.garviro.plus.project.boss.adapter.CarSpecAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.CarYearBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CarSpecFragment extends BaseFragment {

    private SimpleNameListBinding binding;
    private String seriesId;
    /**
     * List from the last successful response. Adapter positions index into it, because the same
     * list is passed to setNewData.
     */
    private List<CarYearBean.DataBean> carYears;
    private CarSpecAdapter adapter;
    /**
     * Fetched under the same "closebean" key as in CarSeriesFragment. The row click writes its
     * fields onto whatever object that key returns.
     */
    private CloseCarModelsFragmentBean closeBean = null;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_name_list, container, false);
        initRecyclerView();
        initClickListener();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        seriesId = getArguments().getString("seriesid");
        LogStub.logInfo("TAG:CarSpecFragment", "seriesid:" + seriesId);
        closeBean = (CloseCarModelsFragmentBean) GlobalDataStore.getInstance().get("closebean");
        // With no id there is no request, so the list stays empty and no row can be tapped.
        if (!TextUtils.isEmpty(seriesId)) {
            requestCarSpecs();
        }
    }

    @Override
    public Object getRequestTag() {
        // The fragment is its own request tag, and requestCarSpecs hands this same object to the
        // request builder.
        return this;
    }

    private void initRecyclerView() {
        // Created empty. handleResponse fills it with setNewData.
        adapter = new CarSpecAdapter(R.layout.item_simple_name, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                // Both the name and the spec id come from carYears at the tapped position, which
                // is the list the adapter shows.
                closeBean.setCars_spec(carYears.get(i).getName());
                closeBean.setSpec_id(carYears.get(i).getSpec_id());
                // Posted before the pop below, so subscribers get the object with both spec fields
                // already set.
                EventBus.getDefault().post(closeBean);

                // INCLUDING_YOURSELF makes the pop remove CarBrandFragment itself as well, not
                // only the fragments above it.
                popToTag(CarBrandFragment.class.getName(),FragmentController.popType.INCLUDING_YOURSELF);
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initClickListener() {
        // Only one click per second reaches popBack. Extra taps inside that window are dropped.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
    }

    private void requestCarSpecs() {
        // Stays shown until handleResponse or the exception callback swaps the state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> headParms = new HashMap<>();
        // The series id is sent in this map under "series_id".
        headParms.put("series_id", seriesId);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("gateway.autoshop.example")
                .b("/customer/car_spec")
                .b(headParms)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // This overload gets an exception in place of a response. It prints the
                        // trace and the request, then shows the error state.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Exceptions from handleResponse are printed and not rethrown, so whatever
                        // state was shown last remains. For example, a Gson failure before the
                        // content state leaves the loading state up.
                        try {
                            LogStub.logInfo("TAG:CarSpecFragment", response.toString());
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
            // The body bytes become a String, with the given constant as the charset.
            String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:CarSpecFragment", json);
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Both keys are required. A missing one throws JSONException, which is printed
                    // and shows the error state.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // getString yields text even for a numeric code, so both "200" and 200 pass.
                    // Anything else shows the error state and toasts msg.
                    if (TextUtils.equals("200", code)) {
                        // Gson parses the full body a second time into CarYearBean, and only its
                        // data list is kept.
                        carYears = new Gson().fromJson(json, CarYearBean.class).getData();
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        adapter.setNewData(carYears);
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
