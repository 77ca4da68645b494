/*
 * Base for a list screen that loads its data in one request. createContentView inflates the layout
 * and then runs initView, initRecyclerView and initData in that order, so a subclass's
 * createAdapter must assign adapter before initRecyclerView wires it. loadData3 shows the loading
 * state and sends a request built from getMethod, getParams, getPath and getRequestHost. A
 * successful callback goes to handleResponse, which passes the raw body to onDataLoaded when both
 * checks pass and otherwise shows the error state, with showError also toasting the body's msg.
 * stateLayout and mainActivity are inherited from BaseFragment.
 */
package com.garviro.plus.project_base_config.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.a.a;
import com.alibaba.cloudapi.sdk.b.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentSimpleListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于RecyclerView和StateLayout的简单列表页面
 */

public abstract class SimpleListFragment extends BaseFragment{
    protected BaseQuickAdapter adapter;
    protected FragmentSimpleListBinding binding;
    /**
     * Read by the layout manager each time it is asked whether it can scroll, so setScrollEnabled
     * takes effect without rebuilding the list.
     */
    private boolean scrollEnabled = true;

    @Override
    public View createContentView(LayoutInflater mInflater, ViewGroup container,Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_simple_list, container, false);
        initView();
        initRecyclerView();
        initData();
        return binding.getRoot();
    }

    //设置列表可以滑动
    protected void setScrollEnabled(boolean mScrollEnabled){
        this.scrollEnabled = mScrollEnabled;
    }
    protected abstract void initView();

    protected void initRecyclerView(){
        //其他设置以及设置监听

        createAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity){
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        };

        // Requires createAdapter to have assigned adapter, because it is dereferenced here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                onItemClick(view,i);
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    protected abstract void onItemClick(View view,int i);

    protected abstract void createAdapter();


    protected abstract void initData();

    //网络请求的参数
    protected abstract String getPath();

    protected abstract String getRequestHost();

    protected abstract HashMap<String, String> getParams();

    protected abstract String getMethod();

    //请求数据
    protected void loadData3() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        a request;
        // The method match is exact and case-sensitive: only "get" takes the first branch, while
        // "GET", null or any other value takes the second.
        if("get".equals(getMethod())){
            //调用get方法
            request = c.c().e();
            HashMap<String, String> params = getParams();
            request.a(params);

        }else{
            //调用post方法
            request = c.c().d();
            request.b(getParams());
        }
        request
                .a(this)

                .a(getPath())
                .b(getRequestHost())
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    // Exceptions thrown while handling the response, including those from a
                    // subclass's onDataLoaded, are only printed, so the loading state stays on
                    // screen.
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {

                        try {
                            LogStub.logInfo(SimpleListFragment.class.getSimpleName(),response.toString());
                            handleResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        System.out.println("e  AAA  : " + request.toString());
                    }
                });
    }
    //处理网络请求得到的数据

    protected void handleResponse(d response) {
        // There are two checks: HTTP status 200, then the body's "code" field equal to "200".
        // getString also returns a numeric 200 as "200". A missing "code" or "msg" throws
        // JSONException, which shows the error state.
        if (response.c() == 200){

            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo(SimpleListFragment.class.getSimpleName(),result);
            if (result != null){
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Only the string "200" counts as success, so any other code, including an
                    // empty one, goes to showError with the body's msg.
                    if (TextUtils.equals("200",code)){
                        //处理数据分支
                        onDataLoaded(result);
                    }else {
                        //显示错误的一种信息
                        showError(code,msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }

            }
        }else {
            //显示错误页面
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    //显示错误的方法
    protected void showError(String code, String msg) {
        //显示错误页面
        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        ToastUtil2.showToast(mainActivity,msg);

    }

    //解析json数据
    protected abstract void onDataLoaded(String result);



}
