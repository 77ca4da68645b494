/*
 * Last screen of the region picker. loadData reads the province and city names and ids that
 * AddressCityTwoFragment put into its arguments, then requests level "2" items whose parent is the
 * chosen city. Tapping an item builds an EventBean with code "10" from the tapped name and id plus
 * the carried names and ids. It posts that event on the default EventBus and pops the stack back
 * to the AddressCityOneFragment tag. Loading, content and error states follow the same path as the
 * earlier screens.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentAddThreeBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.EventBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.SelectCityAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SelectCityBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class AddressCityThreeFramgment extends BaseFragment {
    private FragmentAddThreeBinding binding;
    private SelectCityAdapter cityAdapter;
    private   String    provinceName ;
    private   String    cityName ;
    private   String    areaName ;
    /**
     * Filled from arguments in loadData. cityId becomes the parent_id of the request, and all of
     * these fields are copied into the event when an item is tapped.
     */
    private   String  cityId,provinceId;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_three, container, false);
        initClickEvents();
        initRecycler();
        return binding.getRoot();
    }
    private   void   initRecycler(){
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(manager);
        // Rows here use item_select_city_lasr, a different layout from the item_select_city used
        // by the first two screens.
        cityAdapter=new SelectCityAdapter(R.layout.item_select_city_lasr,null);
        binding.contents.setAdapter(cityAdapter);
         cityAdapter.setCityListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String name, String id, String level) {
                // Receivers of the event get the tapped item's name and id together with the
                // province and city names and ids carried from the earlier screens.
                EventBean eventBean=new EventBean("10",new EventBean.DataBean(provinceName,cityName,name,areaName,id,provinceId,cityId));
                EventBus.getDefault().post(eventBean);
                // The event is posted before the pop, so it goes out while this screen is still
                // shown.
                popToTag(AddressCityOneFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
            }
        });
    }
    @Override
    public void loadData() {
        // These four keys must match the ones AddressCityTwoFragment puts in its bundle.
        // Bundle.getString returns null for any key that is absent.
        provinceName  =getArguments().getString("prvince");
        cityId=getArguments().getString("city_id");
        provinceId=getArguments().getString("priv_id");
        cityName =getArguments().getString("city");
        loadAddressList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }
    private void initClickEvents(){
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
     }
    //获取地址列表
    public void loadAddressList() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        // Level "2" asks for the items under cityId, the id of the entry tapped on the second
        // screen.
        params.put("level","2");
        params.put("parent_id",cityId);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("address-api.example").b("/order/purchase/get_address_list").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
             }

            @Override

            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // The content state is set before parsing. A body that fails to parse switches
                    // the screen to the error state.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    handleResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }
    private void handleResponse(d response) {
        // A non-200 HTTP status shows the error state.
        if (response.c() == 200) {
            String VerifyResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", VerifyResult);
            if (null != VerifyResult) {
                try {
                    JSONObject jsonObject = new JSONObject(VerifyResult);
                    // getString throws JSONException when code or msg is missing, and the catch
                    // below turns that into the error state.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // A code other than "200" only toasts msg, so the content state and any
                    // earlier list stay.
                    if (TextUtils.equals("200", code)) {
                        // Gson parse errors are not JSONException. They escape to the catch in the
                        // response callback, which shows the error state.
                        SelectCityBean    uploadRegisterBean = new Gson().fromJson(VerifyResult, SelectCityBean.class);
                        cityAdapter.setNewData(uploadRegisterBean.getData());
                    } else {
                        ToastUtil.showToast(getActivity(), msg);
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
