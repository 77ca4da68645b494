/*
 * Shows a list of company operating states and hands the chosen one back through the default
 * EventBus. loadData either parses a JSON string passed in the "result" argument or, when that
 * string is empty, requests the list from the server 300 ms later and parses the reply into the
 * same bean type. Both paths store the items in dataList and give that same list to the adapter,
 * so a clicked position maps straight to dataList.get(position). A tap posts a sticky event with
 * the number 2 and the item's name and code, then pops this fragment.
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
import com.garviro.plus.project.boss.adapter.OperationStateAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusUploadAccountApplyBean;
import com.garviro.plus.project.boss.bean.urlbean.CompanyOperationStateBean;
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

/**
 * 选择公司经营状态
 * 接口:公司经营状态
 */

public class UploadOperationStateFragment extends BaseFragment {

    private SimpleNameListBinding binding;
    private OperationStateAdapter adapter;
    /**
     * Holds the same list that was passed to the adapter, so click positions index it directly; it
     * stays null until one of the two load paths in loadData has run.
     */
    private List<CompanyOperationStateBean.DataBean> dataList;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_name_list, container, false);
        initRecyclerView();
        bindClickEvents();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        binding.tvTitle.setText("选择经营状态");
        //没有传入数据时请求接口
        if (TextUtils.isEmpty(getArguments().getString("result"))) {
            // A Handler created here posts to the current thread's looper, so the request starts
            // on that thread 300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestOperationState();
                }
            }, 300);
        } else {
            String result = getArguments().getString("result");
            LogStub.logInfo("TAG:UploadOperationStateFragment", "result:" + result);
            // No try/catch here: a malformed "result" string makes the fastjson parse throw out of
            // loadData.
            dataList = JSON.parseObject(result, CompanyOperationStateBean.class).getData();
            adapter.setNewData(dataList);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initRecyclerView() {
        // The adapter starts with no data and shows an empty list until setNewData is called.
        adapter = new OperationStateAdapter(R.layout.item_simple_name, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // The first argument 2 goes into the event together with the tapped item's name
                // and code.
                EventBusUploadAccountApplyBean bean = new EventBusUploadAccountApplyBean(2,
                        dataList.get(position).getName(), dataList.get(position).getCode());
                // Posting sticky keeps the event on the bus, so a subscriber that registers after
                // this fragment is popped still receives it.
                EventBus.getDefault().postSticky(bean);
                popBack();
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindClickEvents() {
        //返回
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> popBack());
    }

    private void requestOperationState() {
        // Loading state stays up until one of the callbacks below replaces it with content or
        // error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        HashMap<String, String> params = new HashMap<>();
        //发送请求
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("upload.service.example").b("/upload_order/upload/get_company_operation_state").a(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // The overload that receives an Exception switches to the error state.
                        e.printStackTrace();

                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Exceptions other than JSONException thrown while handling the reply,
                        // such as a fastjson parse failure, end up in this catch and are only
                        // printed, so the state layout is left as it was.
                        try {
                            LogStub.logInfo("TAG:UploadOperationStateFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                            handleOperationStateResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void handleOperationStateResponse(d response) {
        LogStub.logInfo("TAG:UploadOperationStateFragment", "response.getCode():" + response.c());
        // Two checks must pass: the value from c() must be 200, and the body's "code" must read
        // "200". A body like {"code":"500","msg":"x"} shows the error state. org.json's getString
        // also turns a numeric 200 into "200", so that passes too.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:UploadOperationStateFragment", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // The value is discarded, but getString throws JSONException when "msg" is
                    // missing, and that leads to the error state.
                    jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // Content is shown before the list is parsed and set.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        dataList = JSON.parseObject(result, CompanyOperationStateBean.class).getData();
                        adapter.setNewData(dataList);
                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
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
