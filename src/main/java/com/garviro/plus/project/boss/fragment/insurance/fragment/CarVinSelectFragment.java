/*
 * Lists the car models quoted for one vehicle and lets the user pick one to pass on. loadData
 * reads the vehicle and owner details from the arguments and calls requestCarTypes.
 * requestCarTypes sends them to the "/insurance/get_quote_car_type" path, and parseCarTypeResponse
 * either fills the list or shows the reVivi view instead. Tapping a row stores its source name and
 * quote model in two fields. The createAdd button reads those fields and posts an
 * EventSelectTypeBean on the default EventBus once a row has been picked. The loading, content and
 * error views are switched through the inherited stateLayout.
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
import com.garviro.plus.CarVinSelectBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.adapter.CarVinAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.CarVinBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.EventSelectTypeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CarVinSelectFragment extends BaseFragment {

    private CarVinSelectBinding binding;
    private String carNumber;//车牌号
    private String carType;//品牌型号
    private String vin;//车架号
    private String carData;//注册日期
    private String cityCode;//城市编号
    private String name;
    private String idType;
    private String idNumber;
    private String mobile;
    /**
     * Starts as "" so the button handler can call equals before any row is tapped; "" stands for
     * "no model picked yet".
     */
    private String sourceName = "";
    private String quoteModel = "";
    private CarVinAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_vin_select, container, false);
        bindSelectClick();
        initList();
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        stateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows; they arrive through setNewData once the quote response
        // is parsed.
        adapter = new CarVinAdapter(R.layout.item_select_take_price, null);
        binding.contents.setAdapter(adapter);
        // Each tap overwrites both fields, so the last row tapped is the one the button posts.
        adapter.setItemListener(new CarVinAdapter.CarVinItemListener() {
            @Override
            public void onItemSelected(CarVinBean.DataBean.ListBean listBean) {
                sourceName = listBean.getSource_name();
                quoteModel = listBean.getQuote_model();
            }
        });
    }

    @Override
    public void loadData() {
        // Uses the same argument keys that CompleteInfoFragment.submitInfo writes, including
        // "var_vin" for the VIN; getArguments() must not be null here.
        carNumber = getArguments().getString("car_number");
        carType = getArguments().getString("car_type");
        vin = getArguments().getString("var_vin");
        carData = getArguments().getString("car_data");
        cityCode = getArguments().getString("city_code");
        name = getArguments().getString("name");
        idType = getArguments().getString("id_type");
        idNumber = getArguments().getString("id_number");
        mobile = getArguments().getString("mobile");
        requestCarTypes();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // As a side effect this pops the top entry off the parent fragment's child back stack
        // before returning true, so the fragment has to be nested in a parent fragment.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    private void bindSelectClick() {
        // throttleFirst keeps the first click and drops further clicks within one second, so a
        // double tap posts a single event.
        RxView.clicks(binding.createAdd).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            if (sourceName.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择车型");
            } else {
                // The event carries the tag "select_type", the picked row's source name and quote
                // model, and the owner's name, id type, id number and mobile.
                EventBus.getDefault().post(new EventSelectTypeBean("select_type", new EventSelectTypeBean.DataBean(sourceName, quoteModel, name, idType, idNumber, mobile)));
            }
        });
    }

    /**
     * 请求车型
     */
    public void requestCarTypes() {
        // Fields still null after loadData go into the map as null values, which HashMap allows.
        HashMap<String, String> parms = new HashMap<>();//创建map集合，也可以是其他key-vlaue的集合
        parms.put("type", "1");
        parms.put("car_number", carNumber);
        parms.put("model_name", carType);
        parms.put("vin", vin);
        parms.put("engine_number", carData);
        parms.put("city_code", cityCode);
        // Loading stays up until one of the two callback overloads below replaces it with content
        // or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("gateway.example").b("/insurance/get_quote_car_type").b(parms)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    //请求失败执行该回调
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // The overload that receives an Exception only logs it and switches to the
                        // error view.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    //请求成功执行该回调
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        // Parse failures, such as a null data or list from Gson, are caught so
                        // the callback cannot crash, and show the error state.
                        try {
                            parseCarTypeResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    //网络请求车型
    private void parseCarTypeResponse(d response) {
        // The body is parsed only when response.c() returns 200; any other value leaves the
        // content view as it is, with the list unchanged.
        if (response.c() == 200) {
            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, body);
            if (body != null) {
                JSONObject jsonObject = null;
                try {
                    // getString throws JSONException when "code" or "msg" is missing, which lands
                    // in the catch below.
                    jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");
                    // getString coerces a numeric code to text, so both "code":200 and
                    // "code":"200" pass this check.
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        // Gson maps the whole body again, this time into CarVinBean; a null data
                        // or list throws at the size check and ends in the caller's catch.
                        CarVinBean carListBean = gson.fromJson(body, CarVinBean.class);
                        // An empty list hides the RecyclerView with GONE and shows reVivi in its
                        // place.
                        if (carListBean.getData().getList().size() == 0) {
                            binding.contents.setVisibility(View.GONE);
                            binding.reVivi.setVisibility(View.VISIBLE);
                        } else {
                            binding.contents.setVisibility(View.VISIBLE);
                            binding.reVivi.setVisibility(View.GONE);
                            adapter.setNewData(carListBean.getData().getList());
                        }
                    } else {
                        // On any other code the server's msg is shown, the list is set to
                        // INVISIBLE rather than GONE so it keeps its space, and reVivi is shown.
                        ToastUtil.showToast(getActivity(), message);
                        binding.contents.setVisibility(View.INVISIBLE);
                        binding.reVivi.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON switches to the error view.
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        }
    }


}
