/*
 * Base for a paged list with pull-to-refresh and load-more, where loadMode records why a request
 * runs: 0, the initial value, for a first load, 1 for a refresh and 2 for the next page. The
 * refresh listener resets to page 1 in mode 1, and the adapter callback c() switches to mode 2 and
 * advances currentPage. Both go through loadData2, whose result reaches handleResponse and then
 * either the subclass's onDataLoaded or handleLoadError. handleData applies a parsed page
 * according to loadMode and totalPages, which this class reads but never assigns.
 */
package com.garviro.plus.project_base_config.base;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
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
import com.garviro.plus.FragmentSimpleListMoreBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载更多的基于RecyclerView和StateLayout的SimpleListMoreFragment
 */

public abstract class SimpleListMoreFragment<T> extends BaseFragment implements BaseQuickAdapter.d {
    protected BaseQuickAdapter adapter;
    protected FragmentSimpleListMoreBinding binding;
    protected List<T> dataList = new ArrayList<>();
    /**
     * One-based page index; c() increments it before requesting, and handleLoadError decrements it
     * after a failed load-more.
     */
    protected int currentPage = 1;
    protected int pageSize = 10;
    /**
     * Not assigned in this class; while it stays 0, c() requests nothing, because currentPage
     * starts at 1.
     */
    protected int totalPages;
    protected int loadMode = 0;
    protected boolean viewCreated = false;
    /**
     * Set true by the first loadData2 call and not cleared in this class.
     */
    protected boolean dataLoaded = false;
    private boolean scrollEnabled = true;

    @Override
    public View createContentView(LayoutInflater mInflater, ViewGroup container, Bundle mSavedInstanceState) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_simple_list_more, container, false);
        initView();
        initRecyclerView();
        initData();
        viewCreated = true;
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until dataLoaded is set, every hint change, whether the fragment becomes visible or
        // hidden, calls the inherited loadData.
        if (!dataLoaded) {
            LogStub.logInfo("TAG:SimpleListMoreFragment", "setUserVisibleHint");
            loadData();
        }
    }

    //初始化view
    protected abstract void initView();

    //其他设置以及设置监听
    protected void initRecyclerView() {
        //创建适配器
        createAdapter();
        //创建一个RecycleView管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //适配器设置item监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                onItemClick(view, i);
            }
        });

        //设置监听
        adapter.a(this);
        //设置管理器
        binding.recyclerView.setLayoutManager(layoutManager);
        //设置大小不变
        binding.recyclerView.setHasFixedSize(true);
        //设置适配器
        binding.recyclerView.setAdapter(adapter);
        //刷新布局设置
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        //SRL刷新监听
        binding.refreshLayout.setOnRefreshListener(() -> {
            // A refresh restarts from page 1 in mode 1, so showLoading leaves the content in place
            // and only the spinner shows.
            binding.refreshLayout.setRefreshing(true);
            loadMode = 1;
            currentPage = 1;
            loadData2();
        });
    }

    //item的点击监听
    protected abstract void onItemClick(View view, int i);

    //创建适配器
    protected abstract void createAdapter();


    //初始化数据
    protected abstract void initData();

    //网络请求的参数
    protected abstract String getPath();

    protected abstract String getRequestHost();

    protected abstract HashMap<String, String> getParams();

    protected abstract String getMethod();

    //请求数据
    protected void loadData2() {
        if (!dataLoaded) {
            dataLoaded = true;
        }

        showLoading();
        a request;
        // Only the exact string "get" takes the first branch.
        if ("get".equals(getMethod())) {
            //调用get方法
            request = c.c().e();
            HashMap<String, String> params = getParams();
            request.a(params);

        } else {
            //调用post方法
            request = c.c().d();
            request.b(getParams());
        }
        request
                .a(this)
                .a(getPath())
                .b(getRequestHost())
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {

                        // Exceptions from onDataLoaded are only printed. The refresh spinner or
                        // loading state stays as it was.
                        try {
                            LogStub.logInfo("TAG:SimpleListMoreFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                            handleResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        handleLoadError();
                        System.out.println("e  AAA  : " + request.toString());
                    }
                });
    }

    //显示加载
    protected void showLoading() {

        // Only mode 0 replaces the list with the full-screen loading state; refresh and load-more
        // keep the list visible.
        switch (loadMode) {

            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case 1:
            case 2:
                break;
        }
    }

    //处理网络请求得到的数据
    protected void handleResponse(d response) {
        LogStub.logInfo("TAG:SimpleListMoreFragment", "response.getCode():" + response.c());
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:SimpleListMoreFragment", result);
            if (result != null) {
                String code;
                String msg;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    code = jsonObject.getString("code");
                    msg = jsonObject.getString("msg");
                    // Any code other than "200" goes through handleLoadError for the current mode.
                    // A JSONException also goes through handleLoadError.
                    if (TextUtils.equals("200", code)) {
                        //处理数据分支
                        onDataLoaded(result);
                    } else {
                        //显示错误的一种信息
                        handleLoadError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handleLoadError();
                }
            }
        } else {
            //显示错误页面
            handleLoadError();
        }
    }

    //解析json数据
    protected abstract void onDataLoaded(String result);

    //处理请求失败
    public void handleLoadError() {
        switch (loadMode) {
            // A failed first load shows the error state through showErrorState, which a subclass
            // can override.
            case 0:
                showErrorState();
                break;
            case 1:
                // A failed refresh keeps the existing list and only stops the spinner and shows a
                // toast.
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // Example: with currentPage 2, c() raises it to 3 and requests; if that fails,
                // this restores 2, so the next c() asks for page 3 again.
                currentPage--;
                adapter.b(true);
                break;
        }

    }

    //显示一个错误状态
    protected void showErrorState() {
        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
    }

    //处理解析得来的数据
    protected void handleData(List<T> data) {

        switch (loadMode) {
            case 0:
            case 1:
                binding.refreshLayout.setRefreshing(false);
                // In modes 0 and 1, an empty page leaves the list as it was and shows the empty
                // state only when dataList is also empty; a non-empty page replaces the whole list
                // through setNewData.
                if (data == null || data.size() == 0) {
                    if (dataList.size() == 0) {
                        //显示空状态
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    //显示页面
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(data);
                    // With totalPages equal to 1, the completion footer is added at once.
                    if (totalPages == 1) {
                        //当总页数等于1时，所有数据已加载完成
                        addLoadCompleteFooter();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;

            case 2:
                // Example with totalPages 3: page 2 is appended with more pages expected, page 3
                // is appended and the completion footer is added, and any later page only adds the
                // footer.
                if (currentPage < totalPages) {
                    adapter.a(data, true);
                } else if (currentPage == totalPages) {
                    adapter.a(data, false);
                    addLoadCompleteFooter();
                } else {
                    addLoadCompleteFooter();
                }
                break;
        }
    }

    //加载更多
    @Override
    public void c() {
        LogStub.logInfo("TAG:SimpleListMoreFragment", "mCurrentPage: " + currentPage + "   mAllPages: " + totalPages);
        // The check allows one request past the last page: with currentPage 3 and totalPages 3, it
        // still moves to page 4, and handleData's last branch then only adds the footer.
        if (currentPage <= totalPages) {
            loadMode = 2;
            currentPage++;
            loadData2();
        }
    }

    //处理向下拉时的状态
    protected void addLoadCompleteFooter() {
        LogStub.logInfo("TAG:SimpleListMoreFragment", "showLoadCompleteAllData");
        // Exceptions while adding the footer are only printed; each call inflates and adds a new
        // footer view.
        try {
            adapter.c(false);
            View view = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(view);
            LogStub.logInfo("TAG:SimpleListMoreFragment", "addFooterViewshowLoadCompleteAllData");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
