/*
 * Shows a paged list of quote records fetched from "/insurance/get_quote_list" in a
 * pull-to-refresh RecyclerView. The field loadMode picks the phase: 0 for the first load, 1 for a
 * pull-to-refresh, and 2 when c() asks for the next page. loadData reads carType and sends page
 * and pagesize; the callback passes the body to handleResponse, which parses it, resets or appends
 * dataList, then hands the new rows to showResult. page, totalPage and loadMode carry over between
 * calls, so a failed mode-2 request rolls page back in showErrorState. Tapping a row opens
 * AccurateTakePriceFragment with type "1", the row's insurance code and carType.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.HomeIsOkTakePriceBinding;
import com.garviro.plus.project.boss.fragment.insurance.adapter.IsOkTakeAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.IsOkTakePriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment passes itself to adapter.a in initRecyclerView, and c() at the end of the class is
 * the method it implements for BaseQuickAdapter.d.
 */
public class HomeIsOkTakePriceFragment extends BaseFragment implements BaseQuickAdapter.d {

    private HomeIsOkTakePriceBinding binding;
    private IsOkTakeAdapter adapter;
    /**
     * A 1-based page number sent in modes 0 and 2; it is set back to 1 by any page-1 or refresh
     * response, raised by c() and lowered again when a mode-2 request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until the first successful response, so c() does nothing before then because page 1
     * <= 0 is false.
     */
    private int totalPage;
    /**
     * Only the refresh listener and c() assign this, to 1 and 2; nothing here sets it back to 0,
     * so later loads keep the last mode.
     */
    private int loadMode = 0;
    /**
     * Holds every row received so far; the adapter is built on it, it is cleared on page 1 or a
     * refresh, and showResult checks its size to choose the empty state.
     */
    private List<IsOkTakePriceBean.DataBean.ListBean> dataList = new ArrayList<>();
    private String carType;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_is_ok_take_price,container,false);
        getFragmentHelp().setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);
        initOptional();
        initView();
        stateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }

    private void initView() {
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void loadData() {
        // 获取车辆类型参数
        carType = getArguments().getString("carType");
        // 开始请求
        showLoadingState();
        // 请求数据
        HashMap<String,String> params = new HashMap<>();
        // A refresh always asks for page 1 whatever page holds; for example, after pages 1 to 3,
        // page is 3, the request sends page=1, and handleResponse then sets page to 1.
        if (loadMode ==1){
            putNonNull(params,"page",String.valueOf(1));
        }else {
            putNonNull(params,"page",String.valueOf(page));
        }
        putNonNull(params,"pagesize",String.valueOf(pageSize));
        params.put("search","");
        // The request is tagged with this fragment, the same object getRequestTag returns, and the
        // anonymous callback receives either an Exception or a response through its two a
        // overloads.
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("insurance-api.example")
                .b("/insurance/get_quote_list")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // A transport failure prints the trace and shows the error state for the
                        // current load mode.
                        e.printStackTrace();
                        showErrorState();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // Parse failures other than JSONException, such as a null data object
                            // or a non-numeric all_page, end here and are only printed, so the
                            // view keeps whatever state it had.
                            handleResponse(response);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Pops the top entry of the parent fragment's child back stack before returning true;
        // getParentFragment() is dereferenced, so a parent fragment is needed.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initOptional() {

    }

    public void initRefreshLayout(){
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        // 设置下拉刷新的按钮的颜色
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        // 设置手指在屏幕下拉多少距离会触发下拉刷新
        binding.refreshLayout.setProgressViewOffset(true,0,100);
        binding.refreshLayout.setRefreshing(false);
        // Mode 1 is set before loadData so showLoadingState skips the full-screen loading view and
        // the request asks for page 1.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            loadMode = 1;
            loadData();
        });
    }

    public void initRecyclerView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with dataList, but later pages reach it through setNewData and
        // adapter.a with only the newest rows.
        adapter = new IsOkTakeAdapter(R.layout.item_yi_take_price,dataList);
        adapter.a(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemListener(new IsOkTakeAdapter.IsOkTakeItemListener() {
            @Override
            public void onItemSelected(IsOkTakePriceBean.DataBean.ListBean porderBean) {
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                // The row's insurance code is sent as "id", next to type "1" and the carType read
                // in loadData.
                bundle.putString("id",porderBean.getInsurance_code());
                bundle.putString("carType",carType);
                addFragment(new AccurateTakePriceFragment(),bundle);
            }
        });
    }

    /**
     * 数据返回处理
     */
    private void handleResponse(d response) {
        if (response.c() == 200){
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG,result);
            if (result != null){
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" or "msg" is absent; that
                    // exception is caught below and only printed.
                    String code = jsonObject.getString("code"); //请求代码
                    String msg = jsonObject.getString("msg");
                    // The body's "code" is compared as the string "200"; TextUtils.equals also
                    // returns false for a null code, and the error state is shown.
                    if (TextUtils.equals("200",code)){ // 请求成功
                        Gson gson = new Gson();
                        IsOkTakePriceBean isOkTakePriceBean = gson.fromJson(result,IsOkTakePriceBean.class);
                        // On the first load page is already 1; on a refresh page may be higher and
                        // is forced back to 1 before totalPage and dataList are reset.
                        if(page==1 || loadMode == 1){
                            page = 1;
                            // totalPage is taken only when page is 1 or on a refresh. A non-numeric all_page
                            // throws NumberFormatException, which the catch around handleResponse
                            // absorbs, not the JSONException catch below.
                            totalPage=Integer.parseInt(isOkTakePriceBean.getData().getAll_page());
                            dataList.clear();
                        }
                        // A null or empty list adds nothing to dataList but is still passed to
                        // showResult, which then picks content or empty state.
                        List<IsOkTakePriceBean.DataBean.ListBean> blist = isOkTakePriceBean.getData().getList();
                        if (blist !=null && blist.size()>0){
                            dataList.addAll(blist);
                        }
                        showResult(blist);
                    }else { // 加载失败
                        showErrorState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Modes 0 and 1 run the same steps: stop the spinner, show content or empty, load the rows,
     * then add the finish footer if totalPage is 1 or call adapter.a(pageSize, true) otherwise.
     */
    private void showResult(List<IsOkTakePriceBean.DataBean.ListBean> data) {
        // 请求结果
        switch (loadMode){
            case 0: // 初始加载
                binding.refreshLayout.setRefreshing(false);
                // Content is shown first and replaced by the empty state only when dataList also
                // has no rows.
                if (data ==null || data.size() ==0){
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (dataList.size() ==0){
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                }else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(data);
                    if (totalPage ==1){
                        showLoadFinish();
                    }else {
                        adapter.a(pageSize,true);
                    }
                }
                break;
            case 1: // 刷新加载
                binding.refreshLayout.setRefreshing(false);
                if (data ==null || data.size() ==0){
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (dataList.size() ==0){
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                }else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(data);
                    if (totalPage ==1){
                        showLoadFinish();
                    }else {
                        adapter.a(pageSize,true);
                    }
                }
                break;
            case 2: // 加载更多
                // With totalPage 3, page 2 calls adapter.a(data, true), page 3 calls
                // adapter.a(data, false) and adds the footer, and page 4 adds only the footer.
                if (page<totalPage){
                    adapter.a(data,true);
                }else if (page ==totalPage){
                    adapter.a(data,false);
                    showLoadFinish();
                }else {
                    showLoadFinish();
                }
                break;
        }

    }

    // 请求已完成
    private void showLoadFinish() {
        // Exceptions while switching the adapter or adding the footer are printed and not passed
        // on.
        try {
            adapter.c(false);
            View footView = View.inflate(mainActivity, R.layout.progress_load_finish,null);
            adapter.addFooterView(footView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoadingState() {
        // 请求加载
        switch (loadMode){
            case 0: // 主加载
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case 1: // 下拉刷新
                break;
            case 2: // 加载更多
                break;
        }
    }

    private void showErrorState() {
        switch (loadMode){
            case 0: // 主加载
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1: // 下拉刷新
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity,"网络错误,请重试...");
                break;
            case 2: // 加载更多
                // Undoes the increment made in c(), so the next c() asks for the same page again.
                page--;
                adapter.b(true);
                break;
        }
    }

    @Override
    public void c() {
        // The check uses page before the increment; with totalPage 3 and page 2, page becomes 3
        // and loadData runs in mode 2.
        if (page<=totalPage){
            loadMode =2;
            page++;
            loadData();
        }
    }
}
