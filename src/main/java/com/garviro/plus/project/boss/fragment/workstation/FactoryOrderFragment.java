/*
 * Lists factory work orders as a headerless, non-scrolling child list on top of
 * SimpleListFragment. The base class builds a GET request from getPath (the host), getRequestHost
 * (the /order/order_list path) and getParams: page size 10, status 3, type 7. onDataLoaded either
 * shows the empty state or turns the response into orderList for the adapter. A tap opens
 * NewWorkOrderDetailFragment with the order code and a paid flag, and a ToWorkBenchBean event with
 * message "0" reloads the list.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.OrderListAdapterWork;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.urlbean.RepairOrderListBean;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.base.SimpleListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出厂的订单列表
 */

public class FactoryOrderFragment extends SimpleListFragment {
    /**
     * The adapter receives this list. onDataLoaded replaces it and hands the new list to
     * setNewData, so item clicks index into the latest data.
     */
    protected List<RepairOrderListBean.DataBean.OrderlistBean> orderList=new ArrayList<>();

    @Override
    public void loadData() {
        // Delegates to the inherited loadData3. The event handler also reaches it through
        // loadData, so both paths send the same request.
        loadData3();
    }
    @Override
    protected void initView() {
        binding.headerLayout.setVisibility(View.GONE);
        // The top margin is zero because the header is hidden.
        this.stateLayout.LP_topMargin = 0;
        //子列表禁止滑动
        binding.recyclerView.setFocusable(false);
        setScrollEnabled(false);
    }

    @Override
    protected void initData() {
        //禁用侧滑返回
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        // Enter and exit animations are off, so the child list switches without transitions.
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
    }

    @Override
    protected boolean needsLayoutRefresh() {
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    protected void onItemClick(View view, int position) {
        RepairOrderListBean.DataBean.OrderlistBean orderlistBean = orderList.get(position);
        String status=orderlistBean.getStatus();
        String ordercode=orderlistBean.getOrdercode();
        //跳转到订单查看页面
        Bundle bundle=new Bundle();
        bundle.putString("ordercode",ordercode);
        // The flag is derived only from the status text.
        bundle.putBoolean("isPaySucc",isPaySuccess(status));
        addFragment(new NewWorkOrderDetailFragment(),bundle);

    }
    /**
     * Only 待结算 maps to false. Every other status, listed or not, maps to true; 已出厂, for example,
     * gives true.
     */
    private boolean isPaySuccess(String status){
        boolean isSuccess=true;//默认支付成功
        switch (status){
            case "待出厂":
                isSuccess=true;
                break;
            case "待结算":
                isSuccess=false;
                break;
            case "已出厂":
                isSuccess=true;
                break;
            case "已关闭":
                isSuccess=true;
                break;
            default:
                isSuccess=true;
                break;
        }
        return isSuccess;
    }
    @Override
    protected void createAdapter() {
        adapter=new OrderListAdapterWork(R.layout.item_repair_order_work,orderList);
    }
    @Override
    protected String getRequestHost() {
        return "/order/order_list";
    }

    @Override
    protected String getPath() {
        return "api.carservice.example";
    }

    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String,String> params=new HashMap<>();
        putNonNull(params,"pagesize",String.valueOf(10));
        // status "3" and type "7" are sent as given, with each page holding 10 orders.
        putNonNull(params,"status","3");
        putNonNull(params,"type","7");
        return params;
    }

    @Override
    protected String getMethod() {
        return "get";
    }

    @Override
    protected void onDataLoaded(String ResultData) {
        // An empty result is recognised by the exact text "data":{} in the raw response, before
        // any JSON parsing.
        if (ResultData.indexOf("\"data\":{}") != -1) {
            this.stateLayout.show(StateLayout.StateLayoutType.EmptyState);
        } else {
            Gson gson = new Gson();
            RepairOrderListBean mData = gson.fromJson(ResultData, RepairOrderListBean.class);
            orderList=mData.getData().getOrderlist();
            adapter.setNewData(orderList);
            this.stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }
    /**
     * Runs on the main thread. Only message "0" triggers a reload, and any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ToWorkBenchBean toWorkBenchBean) {
        String msg=toWorkBenchBean.getMsg();
        if(TextUtils.equals("0",msg)){//刷新
            loadData();
        }
    }
}
