/*
 * Lets the user choose a car model before quoting. loadData reads the car and owner details from
 * the arguments and sends the car details to the quote car type endpoint. The reply either fills
 * the list or shows the empty panel. Tapping a row records its source name and quote model. The
 * confirm button then posts them, with the owner details, as an EventSelectTypeBean over EventBus.
 * The owner details are never sent in the request, only passed on in that event.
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
import com.garviro.plus.FragmentCarBrandSelectBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.adapter.CarBandAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.CarBrandBean;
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

/**
 * @Description: 车型选择
 */

public class CarBrandSelectFragment extends BaseFragment {

    private FragmentCarBrandSelectBinding binding;
    private CarBandAdapter carBrandAdapter;
    /**
     * Argument keys do not all match the names: vin comes from "var_vin", engineNumber from
     * "car_data" and carModelName from "car_type".
     */
    private String name, idType, idNumber, mobile, carNumber, carModelName, vin, engineNumber, cityCode;
    // 子item点击选择是的数据
    private String productHasQuoteSelectPosition = "";
    /**
     * The tapped row's quote model, sent together with the source name.
     */
    private String quoteModel = "";

    /**
     * Each call pops the parent's child fragment back stack before returning true.
     */
    @Override
    protected boolean needsLayoutRefresh() {
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_brand_select, container, false);
        setupClickListener();
        setupBrandList();
        // No swipe edge, so a swipe gesture cannot dismiss this screen.
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        // Enter and exit animations are both turned off.
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        // Sets stateLayout's top margin to zero before the view is returned.
        stateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }

    private void setupBrandList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(manager);
        carBrandAdapter = new CarBandAdapter(R.layout.item_select_take_price, null);
        binding.contents.setAdapter(carBrandAdapter);
        carBrandAdapter.setItemListener(new CarBandAdapter.CarBandItemListener() {

            @Override
            public void onItemSelected(CarBrandBean.DataBean.ListBean carType) {
                productHasQuoteSelectPosition = carType.getSource_name();
                quoteModel = carType.getQuote_model();
            }
        });
    }

    @Override
    public void loadData() {
        carNumber = getArguments().getString("car_number");
        carModelName = getArguments().getString("car_type");
        vin = getArguments().getString("var_vin");
        engineNumber = getArguments().getString("car_data");
        cityCode = getArguments().getString("city_code");
        name = getArguments().getString("name");
        idType = getArguments().getString("id_type");
        idNumber = getArguments().getString("id_number");
        mobile = getArguments().getString("mobile");
        // Sent only after every field is read, because the request body uses the car fields.
        requestBrands();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void setupClickListener() {
        // Only the first tap of each one-second window reaches confirmSelection, so a double tap
        // posts the event once.
        RxView.clicks(binding.createAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unused -> confirmSelection());
    }

    public void confirmSelection() {
        // Without a tapped row, only a toast is shown. Otherwise the event is posted and this
        // fragment does not close itself.
        if (productHasQuoteSelectPosition.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择车型");
        } else {
            EventBus.getDefault().post(new EventSelectTypeBean("select_type", new EventSelectTypeBean.DataBean(productHasQuoteSelectPosition, quoteModel, name, idType, idNumber, mobile)));
        }
    }

    public void requestBrands() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The request always sends type "0", together with the car fields read in loadData.
        stringStringHashMap.put("type", "0");
        stringStringHashMap.put("car_number", carNumber);
        stringStringHashMap.put("model_name", carModelName);
        stringStringHashMap.put("vin", vin);
        stringStringHashMap.put("engine_number", engineNumber);
        stringStringHashMap.put("city_code", cityCode);
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("quote-gateway.example").b("/insurance/get_quote_car_type").b(stringStringHashMap).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                // The content state is set before parsing, and a body that fails to parse
                // switches to the error state.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                try {
                    handleBrandResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    /**
     * Body code "200" with an empty list shows the empty panel. A non-empty list shows the rows
     * and replaces the adapter data. Any other code hides the list, shows the panel and toasts
     * msg. If c() is not 200, the content state set earlier remains.
     */
    private void handleBrandResponse(d response) {
        if (response.c() == 200) {
            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, string);
            if (null != string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        CarBrandBean carBrandBean = new Gson().fromJson(string, CarBrandBean.class);
                        if (carBrandBean.getData().getList().size() == 0) {
                            binding.contents.setVisibility(View.GONE);
                            binding.reVivi.setVisibility(View.VISIBLE);
                        } else {
                            binding.contents.setVisibility(View.VISIBLE);
                            binding.reVivi.setVisibility(View.GONE);
                            carBrandAdapter.setNewData(carBrandBean.getData().getList());
                        }
                    } else {
                        binding.contents.setVisibility(View.INVISIBLE);
                        binding.reVivi.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body without "code" or "msg" reaches this point and shows the error state.
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        }
    }

}
