/*
 * Shows a paged list of insurance items waiting for a quote by filling in the overrides of
 * SimpleListMoreFragment. Those overrides give the request's host, path, method and parameters,
 * parse each response into dataList and open renewal details for a tapped row. loadMode works like
 * the loading modes of the base list: 1 always asks for page 1, and any other mode asks for
 * currentPage. Event bus messages can scroll the list to the top or force a refresh.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.InsureWaitListAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusWorkStationHideViewBean;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.NotOkTakePriceBean;
import com.garviro.plus.project.boss.fragment.insurance.fragment.RenewalDetailsFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.base.SimpleListMoreFragment;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InsureWaitListFragment extends SimpleListMoreFragment<NotOkTakePriceBean.DataBean.ListBean> {

    @Override
    protected void initView() {
        // Hides the shared top bar and removes the state layout's top margin.
        binding.topView.setVisibility(View.GONE);
        stateLayout.LP_topMargin = 0;
    }

    @Override
    protected void initData() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
    }

    @Override
    public void loadData() {
        // Loads only when the fragment is visible to the user and its view exists.
        if (getUserVisibleHint() && viewCreated) {
            loadData2();
        }
    }

    /**
     * Resets paging and empties the list; a new request is made only if data was loaded before.
     */
    @Override
    public void reload() {

        // 恢复初始状态
        loadMode = 0;
        currentPage = 1;
        totalPages = 0;
        dataList.clear();
        adapter.setNewData(dataList);
        if (dataLoaded) {
            loadData2();
        }
    }

    /*     由父Fragment弹出返回栈，自己处理事件*/
    @Override
    protected boolean needsLayoutRefresh() {
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    // 查看续保详情
    @Override
    protected void onItemClick(View view, int i) {
        // The row index must fall inside dataList; the type, status and carType values are fixed,
        // and only the id comes from the row.
        NotOkTakePriceBean.DataBean.ListBean bean = dataList.get(i);

        Bundle args = new Bundle();
        args.putString("type", "3");
        args.putString("status", "1");
        args.putString("id", bean.getIns_id());
        args.putString("city_code", "");
        args.putString("carType", "1");

        addFragment(new RenewalDetailsFragment(), args);
    }

    @Override
    protected void createAdapter() {
        adapter = new InsureWaitListAdapter(R.layout.item_insure_wait_list, dataList);
    }

    @Override
    protected String getPath() {
        // Returns the host, while getRequestHost below returns the path. Keep the pair as it is.
        return "insuresshapi.backend.example";
    }

    @Override
    protected String getRequestHost() {
        return "/insurance/get_wait_quote_list";
    }

    @Override
    protected String getMethod() {
        return "post";
    }

    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String, String> parameters = new HashMap<>();

        putNonNull(parameters, "pagesize", String.valueOf(pageSize));
        // A refresh always asks for page 1; the search value is always sent empty.
        if (loadMode == 1) {
            putNonNull(parameters, "page", String.valueOf(1));
        } else {
            putNonNull(parameters, "page", String.valueOf(currentPage));
        }
        putNonNull(parameters, "search", "");

        return parameters;
    }


    @Override
    protected void onDataLoaded(String response) {
        NotOkTakePriceBean.DataBean dataBean = new Gson().fromJson(response, NotOkTakePriceBean.class).getData();

        if (currentPage == 1 || loadMode == 1) {//如果是第一页,接收总页数
            // all_page arrives as a string, and Integer.parseInt throws NumberFormatException if
            // it is not a number.
            totalPages = Integer.parseInt(dataBean.getAll_page());
            dataList.clear();
        }

        LogStub.logInfo("InsureWaitListFragment", "mAllPage----" + totalPages);

        List<NotOkTakePriceBean.DataBean.ListBean> list = dataBean.getList();
        if (list != null && list.size() > 0) {

            // On a refresh that returned rows, currentPage goes back to 1 so later pages continue
            // from there.
            if (loadMode == 1) {//如果是刷新动作,则重置标记和结果列表
                currentPage = 1;//复位
                dataList.clear();
            }

            dataList.addAll(list);

            LogStub.logInfo("InsureWaitListFragment", "BBB===list.size(): " + list.size());
            LogStub.logInfo("InsureWaitListFragment", "BBB===mAssessLists.size(): " + dataList.size());
        }

        handleData(list);
    }

    /*     显示加载全部完毕*/
    @Override
    protected void addLoadCompleteFooter() {
        LogStub.logInfo("InsureWaitListFragment", "showLoadCompleteAllData");
        try {
            adapter.c(false);
            View view = View.inflate(mainActivity, R.layout.progress_load_finish_h, null);
            adapter.addFooterView(view);
            LogStub.logInfo("InsureWaitListFragment", "addFooterViewshowLoadCompleteAllData");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusWorkStationHideViewBean mEvent) {
        // Message 226 scrolls to the top only when the list has rows.
        if (mEvent.getMsg() == 226) {
            if (dataList == null || dataList.size() <= 0) {
                return;
            }
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ToWorkBenchBean mToWorkBenchBean) {
        // Message "8" shows the refresh spinner and reloads page 1.
        if (TextUtils.equals("8", mToWorkBenchBean.getMsg())) {
            //刷新界面
            binding.refresh.setRefreshing(true);
            loadMode = 1;
            loadData2();
        }
    }
}
