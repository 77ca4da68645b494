/*
 * Last step of the car selection chain: lists the specs of one series from the /used_car/car_spec
 * path. loadData takes the "seriesid" argument and the shared "closebean" bean, requestSpecs sends
 * the series code, and handleResponse fills specList and the adapter. Tapping a spec adds its spec
 * text and model code to the bean, posts the bean on the default EventBus and pops back to
 * CarBrandCYPFragment. The posted bean therefore carries fields set on all three screens.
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
import com.garviro.plus.SimpleNameListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CarSpecCYPAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.CarYearBeanCYP;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CarSpecCYPFragment extends BaseFragment {

    private SimpleNameListBinding binding;


    private CarSpecCYPAdapter adapter;

    /**
     * Set from "seriesid" in loadData and sent as the series_code request parameter.
     */
    private String seriesCode;
    private  List<CarYearBeanCYP.DataBean.ListBean> specList;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_name_list, container, false);
        initRecycler();
        bindListeners();
        return binding.getRoot();
    }
    /**
     * Bean from "closebean", already holding the brand, image and car type set by the earlier
     * screens; this screen adds spec and tid.
     */
    private CloseCarModelsFragmentBean carBean;
    @Override
    public void loadData() {
        seriesCode = getArguments().getString("seriesid");
        LogStub.logInfo( "TAG:CarSpecCYPFragment","seriesid:" + seriesCode );
        carBean = (CloseCarModelsFragmentBean) GlobalDataStore.getInstance().get("closebean");

        // An empty series code skips the request, leaving the list empty.
        if (!TextUtils.isEmpty(seriesCode)) {
            requestSpecs();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initRecycler() {
        // Starts with no data until handleResponse calls setNewData.
        adapter = new CarSpecCYPAdapter(R.layout.item_simple_name, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View viewRoot, int position) {
                // Spec and model code are set before the post so that subscribers get the
                // completed bean; the model code is stored as tid.
                carBean.setCars_spec(specList.get(position).getCar_spec());
                carBean.setTid(specList.get(position).getModel_code());
                // Delivers the completed selection and closes the whole brand/series/spec chain
                EventBus.getDefault().post(carBean);
                popToTag(CarBrandCYPFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);

            }
        });

        binding.recyclerView.setLayoutManager(manager);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

    }

    private void bindListeners() {
        // Back pops one screen, returning to the series list with the bean's brand and car type
        // still set.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());

    }




    private void requestSpecs() {

        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("series_code", seriesCode);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.usedcar-shop.example")
                .b("/used_car/car_spec").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                // An exception thrown out of handleResponse, for example when getData() returns
                // null, switches to the error state instead of leaving the loading view showing.
                try {
                    LogStub.logInfo( "TAG:CarSpecCYPFragment" ,response.toString());
                    handleResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    private void handleResponse(d response) {

        // response.c() must return 200 and the JSON "code" must read "200" (a numeric 200 also
        // passes, because getString converts it). Otherwise the error state shows, with a toast of
        // "msg" when only the JSON code differs.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo( "TAG:CarSpecCYPFragment",result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // The parsed list replaces specList, which the click listener indexes by
                        // position.
                        CarYearBeanCYP carSpecBeanCYP = new Gson().fromJson(result, CarYearBeanCYP.class);
                        specList = carSpecBeanCYP.getData().getList();


                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        adapter.setNewData(specList);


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
