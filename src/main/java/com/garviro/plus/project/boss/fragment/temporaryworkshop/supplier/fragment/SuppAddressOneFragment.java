/*
 * Shows the top level of an address list from /order/purchase/get_address_list and opens
 * SuppAddressTwoFragment with the tapped entry's name, id and level. loadData starts the request
 * under the loading layout. handleAddressResponse fills the adapter from SelectCityBean when
 * "code" is "200" and otherwise toasts the server's msg. The back button pops this fragment, with
 * taps throttled to one per second.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment;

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
import com.garviro.plus.R;
import com.garviro.plus.FragmentSuppOneBinding;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.SelectCityAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SelectCityBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SuppAddressOneFragment extends BaseFragment {
    private FragmentSuppOneBinding binding;
    private SelectCityAdapter adapter;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_supp_one, container, false);
        bindClickEvents();
        setupRecyclerView();
        return binding.getRoot();
    }
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive only through handleAddressResponse.
        adapter = new SelectCityAdapter(R.layout.item_select_city, null);
        binding.contents.setAdapter(adapter);
        adapter.setCityListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String name, String id, String level) {
                // The tapped row's name, id and level go to the next level's screen as arguments.
                Bundle bundle = new Bundle();
                bundle.putString("name",name);
                bundle.putString("id",id);
                bundle.putString("level",level);
                addFragment(new SuppAddressTwoFragment(),bundle);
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
    private void bindClickEvents() {
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
    }
    //加载地址列表
    public void loadAddressList() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        // Both keys are sent with empty values, unlike the level "2" request elsewhere, which also
        // passes a parent id.
        params.put("level", "");
        params.put("parent_id", "");
        com.alibaba.cloudapi.sdk.b.c
                .c()
                .d()
                .a(this)
                .a("api.example")
                .b("/order/purchase/get_address_list")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        // A transport failure swaps in the error layout; no retry is made.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            // Content is shown before parsing; a non-200 reply or a parse
                            // failure then shows the error layout.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            handleAddressResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }
    /**
     * A "code" other than "200" only shows a toast with msg and leaves the content layout showing
     * with the adapter's previous rows.
     */
    private void handleAddressResponse(d response) {
        // Replies whose c() is not 200 show the error layout.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // A reply without "msg" throws here and shows the error layout, even when "code" is "200".
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {//如果请求成功
                        Gson gson = new Gson();
                        SelectCityBean cityBean = gson.fromJson(result, SelectCityBean.class);
                        // Replaces the adapter's rows with this reply's data.
                        adapter.setNewData(cityBean.getData());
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
