/*
 * Lists the areas under a parent area passed in the fragment arguments, then opens the next picker
 * step when one is chosen. loadData reads the parent id and name and calls loadAddressList, which
 * sends one request with the parent id. parseAddressList reads the reply and fills cityAdapter,
 * which createContentView must already have built. Tapping an entry adds SuppAddressThreeFragment
 * with the stored parent name plus the chosen entry's name and id. stateLayout moves from loading
 * to content or to error along the way.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSuppTwoBinding;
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

public class SuppAddressTwoFragment extends BaseFragment {

    private FragmentSuppTwoBinding binding;

    private SelectCityAdapter cityAdapter;
    /**
     * Comes from the "name" argument and is passed on unchanged to the next step under the key
     * "prvince".
     */
    private String areaName;
    private String parentId;
    private String level;
    private String type;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must come first, because bindClicks and initRecyclerView both read views from
        // binding.
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_supp_two,container,false);
        bindClicks();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(manager);
        // The adapter starts with no data. The list stays empty until parseAddressList calls
        // setNewData.
        cityAdapter=new SelectCityAdapter(R.layout.item_select_city,null);
        binding.contents.setAdapter(cityAdapter);

        cityAdapter.setCityListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String cityName, String id, String level) {
                Bundle bundle=new Bundle();
                // The key is spelled "prvince", so the next fragment has to read it under exactly
                // that spelling.
                bundle.putString("prvince",areaName);
                bundle.putString("city",cityName);
                bundle.putString("id",id);
                //选择了市，接下来处理区县
                addFragment(new SuppAddressThreeFragment(),bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // getArguments() is dereferenced directly, so a fragment added without a Bundle throws a
        // NullPointerException here.
        areaName = getArguments().getString("name");
        parentId = getArguments().getString("id");
        level = getArguments().getString("level");
        type = getArguments().getString("type");
        loadAddressList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.back)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->popBack());
    }

    public void loadAddressList() {
        // The loading state stays up until a callback replaces it with the content or error state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String,String> map=new HashMap<>();
        // The level sent is always "1", whatever value the "level" argument held.
        map.put("level","1");
        map.put("parent_id",parentId);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.parts-supply.example")
                .b("/order/purchase/get_address_list")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // A failed request leaves the list empty and shows the error state.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // Content is shown before parsing. parseAddressList can still switch
                            // to the error state, and any runtime exception it throws, for example
                            // from Gson, is caught below and also shows the error state.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            parseAddressList(response);
                        }catch (Exception e){
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    private void parseAddressList(d res) {
        // Only a c() of 200 is parsed. Any other value switches to the error state.
        if (res.c() == 200) {
            // The body bytes are decoded with the charset constant passed as the second argument.
            String result = new String(res.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult",result);
            if(result!=null){
                try {
                    JSONObject object=new JSONObject(result);
                    String code=object.getString("code");
                    String msg=object.getString("msg");
                    // Any code other than "200" shows the server msg as a toast. If "code" or
                    // "msg" is absent, getString throws JSONException and the error state is shown.
                    if(TextUtils.equals("200",code)){
                        SelectCityBean bean=new Gson().fromJson(result,SelectCityBean.class);
                        // Gson maps the whole body, and its data list replaces the adapter's
                        // contents.
                        cityAdapter.setNewData(bean.getData());
                    }else{
                        // A non-"200" code leaves the content state showing, with the list as it
                        // was, so empty on the first load.
                        ToastUtil.showToast(getActivity(),msg);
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
