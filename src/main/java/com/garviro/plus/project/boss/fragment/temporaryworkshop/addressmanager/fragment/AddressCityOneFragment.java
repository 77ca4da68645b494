/*
 * First screen of a three-step region picker. It requests the address list with empty level and
 * parent_id, shows the returned items in a SelectCityAdapter, and on a tap pushes
 * AddressCityTwoFragment with the item's name and id. loadAddressList shows the loading state,
 * then the callback shows content and hands the response to handleResponse. That method either
 * replaces the list, toasts the server message, or switches to the error state. The back button
 * pops this screen.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment;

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
import com.garviro.plus.FragmentAddOneBinding;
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

public class AddressCityOneFragment extends BaseFragment {
    private FragmentAddOneBinding binding;
     /**
      * Created in initRecycler and written by handleResponse, so the view must be created before
      * any response is handled.
      */
     private SelectCityAdapter  cityAdapter;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_one, container, false);
        initClickEvents();
        initRecycler();
        return binding.getRoot();
    }
    private   void   initRecycler(){
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(manager);
        // The list starts with null data and is filled only by setNewData when a successful
        // response arrives.
        cityAdapter=new SelectCityAdapter(R.layout.item_select_city,null);
        binding.contents.setAdapter(cityAdapter);
         cityAdapter.setCityListener(new SelectCityAdapter.OnCityClickListener() {
             @Override
             public void onCitySelected(String name, String id, String level) {
                 Bundle bundle=new Bundle();
                 // The keys "name" and "id" are read by AddressCityTwoFragment.loadData as the
                 // province name and id. The level argument is not passed on.
                 bundle.putString("name",name);
                 bundle.putString("id",id);
                 addFragment(new AddressCityTwoFragment(),bundle);
             }
         });
    }
    @Override
    public void loadData() {
         loadAddressList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }
    private void initClickEvents(){
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap pops once instead of twice.
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
     }
    //获取地址列表
    public void loadAddressList() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        // Both parameters are empty on this screen. The next screens send level "1" and "2" with
        // the id chosen one step earlier.
        params.put("level","");
        params.put("parent_id","");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("address-api.example").b("/order/purchase/get_address_list").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                // Request failure shows the error state.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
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
        // Any HTTP status other than 200 shows the error state.
        if (response.c() == 200) {
            String VerifyResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", VerifyResult);
            if (null != VerifyResult) {
                try {
                    JSONObject jsonObject = new JSONObject(VerifyResult);
                    // getString throws JSONException if code or msg is absent. That is caught
                    // below and shows the error state.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // The body's own code is checked apart from the HTTP status. For any code but
                    // "200" only a toast shows, the content state stays, and the list keeps its
                    // earlier items.
                    if (TextUtils.equals("200", code)) {
                        // A Gson parse failure is not a JSONException, so it escapes this method
                        // and reaches the catch in the response callback, which also shows the
                        // error state.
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
