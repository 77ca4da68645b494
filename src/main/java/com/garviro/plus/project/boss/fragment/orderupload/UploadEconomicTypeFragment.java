/*
 * Shows a list of company economic types to choose from for the account application. loadData
 * fills the adapter from a "result" argument JSON when it is present; otherwise it requests the
 * list after a 300 ms delay. Tapping an item posts a sticky EventBusUploadAccountApplyBean
 * carrying 1 and the chosen type's name and code, then closes the page. The list is kept in
 * economicTypes so a tapped position maps back to its entry.
 */
package com.garviro.plus.project.boss.fragment.orderupload;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.SimpleNameListBinding;
import com.garviro.plus.project.boss.adapter.EconomicTypeAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusUploadAccountApplyBean;
import com.garviro.plus.project.boss.bean.urlbean.CompanyEconomicTypeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class UploadEconomicTypeFragment extends BaseFragment {
    private SimpleNameListBinding binding;
    private EconomicTypeAdapter adapter;
    /**
     * Holds the same list given to the adapter, so a click position indexes both in the same way.
     */
    private List<CompanyEconomicTypeBean.DataBean> economicTypes;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_simple_name_list,container,false);
        initRecyclerView();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        binding.tvTitle.setText("选择经济类型");
        // Arguments must be set. An empty or missing "result" string triggers the network request
        // instead.
        if(TextUtils.isEmpty(getArguments().getString("result"))){
            // The request waits 300 ms on a Handler created on the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestEconomicTypes();
                }
            },300);
        }else{
            String result = getArguments().getString("result");
            LogStub.logInfo("TAG:UploadEconomicTypeFragment", "result:" + result);
            economicTypes = JSON.parseObject(result, CompanyEconomicTypeBean.class).getData();
            adapter.setNewData(economicTypes);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initRecyclerView(){
        // Starts with no data; setNewData fills it once the list arrives from the argument or the
        // server.
        adapter=new EconomicTypeAdapter(R.layout.item_simple_name,null);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mainActivity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                // A sticky post keeps the event for subscribers that register after this page
                // closes.
                EventBus.getDefault().postSticky(new EventBusUploadAccountApplyBean(1,economicTypes.get(i).getName(),economicTypes.get(i).getCode()));
                popBack();
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }
    private void bindClicks(){
        // Back clicks are throttled to the first one per second.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());
    }
    private void requestEconomicTypes() {
        // Loading shows until the response handler or the failure callback sets content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        com.alibaba.cloudapi.sdk.b.c apiClient = com.alibaba.cloudapi.sdk.b.c.c();
        HashMap<String, String> requestParams = new HashMap<>();
        //发起请求并指定请求path
        apiClient.e().a(this).a("upload-api.example").b("/upload_order/upload/get_company_economic_category").a(requestParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    LogStub.logInfo("TAG:UploadEconomicTypeFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    handleEconomicTypeResponse(response);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void handleEconomicTypeResponse(d response) {
        LogStub.logInfo("TAG:UploadEconomicTypeFragment", "response.getCode():" + response.c());
        // Needs both HTTP 200 and body code "200"; anything else shows the error state. A body
        // that is not JSON or lacks code or msg also shows the error state.
        if (response.c() == 200) {
            String result = null;
            try {
                result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                LogStub.logInfo("TAG:UploadEconomicTypeFragment", result);
                if (result != null) {
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (TextUtils.equals("200", code)) {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            // The body is parsed a second time with fastjson into the bean, and
                            // its data list replaces the adapter contents.
                            economicTypes = JSON.parseObject(result, CompanyEconomicTypeBean.class).getData();
                            adapter.setNewData(economicTypes);
                        } else {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                }
            } catch (Exception e) {
                // A failure to decode the body is printed, and the current state is left in place.
                e.printStackTrace();
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }
}
