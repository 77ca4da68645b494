/*
 * Second screen of the region picker. loadData takes the province name and id from the arguments
 * set by AddressCityOneFragment and requests level "1" items whose parent is that province.
 * Tapping a city pushes AddressCityThreeFramgment with the province name and id plus the tapped
 * city's name and id. Request, parsing and error handling follow the same path as the first
 * screen: loading state, then content, then either a new list, a toast with the server message, or
 * the error state.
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
import com.garviro.plus.FragmentAddTwoBinding;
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

public class AddressCityTwoFragment  extends BaseFragment {
    private FragmentAddTwoBinding  binding;
    private SelectCityAdapter  cityAdapter;
  /**
   * Set in loadData and read later by the click callback, which copies both into the next screen's
   * bundle.
   */
  private   String    provinceName ,provinceId;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_two, container, false);
        initClickEvents();
        initRecycler();
        return binding.getRoot();
    }
    private   void   initRecycler(){
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(manager);
        // Starts empty. setNewData in handleResponse fills it.
        cityAdapter=new SelectCityAdapter(R.layout.item_select_city,null);
        binding.contents.setAdapter(cityAdapter);
         cityAdapter.setCityListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String name, String id, String level) {
                Bundle bundle=new Bundle();
                // Keys "prvince", "city", "city_id" and "priv_id" are the ones
                // AddressCityThreeFramgment.loadData reads. Renaming one side alone leaves that
                // value null on the next screen.
                bundle.putString("prvince",provinceName);
                bundle.putString("city",name);
                bundle.putString("city_id",id);
                bundle.putString("priv_id",provinceId);
                addFragment(new AddressCityThreeFramgment(),bundle);
             }
        });
    }
    @Override
    public void loadData() {
        // Reads the "name" and "id" keys that AddressCityOneFragment puts in its bundle.
        // getArguments is used without a null check, so this screen must be opened with arguments.
        provinceName  =getArguments().getString("name");
        provinceId=getArguments().getString("id");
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
        params.put("level","1");
        // Level "1" uses provinceId as parent_id, the id tapped on the first screen.
        params.put("parent_id",provinceId);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("address-api.example").b("/order/purchase/get_address_list").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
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
        // A non-200 HTTP status shows the error state.
        if (response.c() == 200) {
            String VerifyResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", VerifyResult);
            if (null != VerifyResult) {
                try {
                    JSONObject jsonObject = new JSONObject(VerifyResult);
                    // getString throws JSONException if code or msg is missing, and that catch
                    // shows the error state.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Any code other than "200" just toasts msg, leaving the content state and the
                    // earlier list in place.
                    if (TextUtils.equals("200", code)) {
                        // A Gson parse failure is not caught here. It rises to the catch in the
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
