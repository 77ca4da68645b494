/*
 * Shows a paged list of work orders filtered by the car_number argument, using the hooks of
 * SimpleListMoreFragment. getParams adds fixed status and type filters to the page parameters, and
 * onDataLoaded merges each page into orderList, which the adapter displays. Tapping a row opens
 * NewWorkOrderDetailFragment with the order code, a paid flag derived from the status, and
 * is_message true, then calls popBack. After a load, the first order's detail is opened
 * automatically under one specific combination of page count and page contents.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.OrderListAdapterWork;
import com.garviro.plus.project.boss.bean.urlbean.RepairOrderListBean;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project_base_config.base.SimpleListMoreFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户订单的碎片
 */
public class UserOrderFragment extends SimpleListMoreFragment {




    /**
     * Backing list handed to the adapter in createAdapter. onDataLoaded clears and appends to it in
     * place, so it must not be reassigned.
     */
    private List<RepairOrderListBean.DataBean.OrderlistBean> orderList = new ArrayList<>();


    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // loadData2 is inherited from the base class and drives the requests built from the hooks
        // below.
        loadData2();
    }

    @Override
    protected void initView() {
        initBackButton();
        binding.tvTitle.setText("工单列表");
    }

    private void initBackButton() {
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();

        });
    }

    @Override
    protected void onItemClick(View v, final int position) {
        openOrderDetail(position);


    }

    private void openOrderDetail(int position) {
        // The position indexes orderList, the same list the adapter shows, so it matches the
        // tapped row.
        RepairOrderListBean.DataBean.OrderlistBean orderBean = orderList.get(position);
        //点击item进入该订单的详情页面
        String status = orderBean.getStatus();
        String ordercode = orderBean.getOrdercode();

        Bundle bundle = new Bundle();
        bundle.putString("ordercode", ordercode);
        // isOrderPaid turns the status text into the flag; for example "待结算" gives false.
        bundle.putBoolean("isPaySucc", isOrderPaid(status));

        //来自消息列表
        bundle.putBoolean("is_message", true);
        // The detail fragment is added first and popBack runs right after it.
        addFragment(new NewWorkOrderDetailFragment(), bundle);
        popBack();

    }

    private boolean isOrderPaid(String status) {
        // Starts at true, so only "待结算" yields false. Any status not listed in the switch also
        // yields true.
        boolean isPaySucc = true;
        switch (status) {
            case "待出厂":
                isPaySucc = true;
                break;
            case "已出厂":
                isPaySucc = true;
                break;

            case "待结算":
                isPaySucc = false;
                break;
            case "已关闭":
                isPaySucc = true;
                break;
        }
        return isPaySucc;
    }


    @Override
    protected void createAdapter() {
        // The adapter is built over orderList, so clearing and appending in onDataLoaded change
        // what it shows.
        adapter = new OrderListAdapterWork(R.layout.item_repair_order_work, orderList);


    }



    @Override
    protected String getPath() {
        return "gateway.example";
    }

    @Override
    protected String getRequestHost() {
        return "/order/order_list";
    }


    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String, String> queryMap = new HashMap<>();
        // The kw filter is the car_number string taken from the fragment's arguments.
        putNonNull(queryMap, "kw", getArguments().getString("car_number"));
        putNonNull(queryMap, "pagesize", String.valueOf(pageSize));

        if (loadMode == 1) {//如果是下拉刷新
            putNonNull(queryMap, "page", String.valueOf(1));//默认传1
        } else {//加载更多
            putNonNull(queryMap, "page", String.valueOf(currentPage));//传当前页码
        }

        // Fixed filter values are sent with every page request.
        putNonNull(queryMap, "status", "5");
        putNonNull(queryMap, "type", "7");
        return queryMap;
    }


    @Override
    protected String getMethod() {
        // Unlike the system message list, this list is requested with "get".
        return "get";
    }

    @Override
    protected void onDataLoaded(String result) {

        //从返回Json中获取订单数据
        RepairOrderListBean.DataBean orderBean = new Gson().fromJson(result, RepairOrderListBean.class).getData();

        if (currentPage == 1) {

            //首先更新总页数
            totalPages = orderBean.getAll_page();

            // Emptied on page 1 even when the new page has no rows.
            orderList.clear();

        }
        LogStub.logInfo("UserOrderFragment", "mAllPage----" + totalPages);

        //用List接收当前页的数据
        List<RepairOrderListBean.DataBean.OrderlistBean> list = orderBean.getOrderlist();

        //更新list中的数据到主界面 RecyclerView
        if (list != null && list.size() > 0) {
            // A refresh that returns rows resets currentPage to 1 and replaces the list; load more
            // appends to it.
            if (loadMode == 1) {
                currentPage = 1;
                orderList.clear();
            }

            //若是加载更多，将请求到的数据追加到orderList尾部
            orderList.addAll(list);

            LogStub.logInfo("UserOrderFragment", "BBB===list.size(): " + list.size());
            LogStub.logInfo("UserOrderFragment", "BBB===mAssessLists.size(): " + orderList.size());
        }

        // Receives the raw page list, which may be null or empty.
        handleData(list);


        //请求的是指定车牌号的工单，总页数为1且当前的list为空时打开第一条的详情页
        if (totalPages == 1 && list != null && list.size() == 0 && !orderList.isEmpty()) {
            // With currentPage 1 the list was just cleared and nothing was appended, so this only
            // fires when a later page comes back empty while rows are still held.
            openOrderDetail(0);

        }
    }


    @Override
    public Object getRequestTag() {
        return this;
    }
}
