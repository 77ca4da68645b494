/*
 * Lists purchase orders with status "2" (awaiting pickup) a page of ten at a time, with
 * pull-to-refresh and further pages. loadMode decides how each request and reply is handled. In
 * mode 0 the first load uses full-screen loading and error states. In mode 1 a refresh restarts at
 * page 1. In mode 2 the overridden c() has moved currentPage forward one page. orderList is shared
 * with the adapter, gathers pages, and is cleared whenever page 1 is handled. Row actions call the
 * supplier, cancel an order, or open WaitSalesDetailsFragment. A successful cancel and any "fahuo"
 * event reload the list.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.StaySalesBinding;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.MyOrderAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待提货
 */

public class StaySalesFragment extends BaseFragment implements BaseQuickAdapter.d {

    private StaySalesBinding binding;
    private MyOrderAdapter adapter;
    private MyOrderBean orderBean;
    /**
     * Starts at 1. c() raises it, a mode-1 reply resets it to 1, and a failed mode-2 load lowers
     * it again in showError.
     */
    private int currentPage = 1;
    /**
     * Read from all_page only when page 1 is handled, then used to decide when the last page is
     * reached.
     */
    private int totalPages;
    /**
     * 0 for the first load, 1 for refresh, 2 for the next page. Nothing shown sets it back to 0
     * once a refresh or page load has run.
     */
    private int loadMode = 0;
    /**
     * Sent as "pagesize", and also passed to adapter.a when more pages exist.
     */
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter's constructor, so clearing and appending
     * here act on the adapter's starting data.
     */
    private List<MyOrderBean.DataBean.PurchaseListBean> orderList = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stay_sales, container, false);
        initPlaceholder();
        initViews();
        // 禁止右滑返回
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        // 木有动画
        getFragmentHelp()
                .setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);
        // LP_topMargin is a static field, so this zero holds for every StateLayout that reads it,
        // not only this fragment's.
        StateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }

    private void initViews() {
        // 初始化下拉刷新
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        binding.refreshLayout.setRefreshing(false);

        // 设置下拉刷新
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Mode 1 makes the request ask for page 1, and makes the reply reset currentPage and
            // clear orderList.
            binding.refreshLayout.setRefreshing(true);
            loadMode = 1;
            loadOrderList();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(layoutManager);
        // The adapter starts with the shared orderList, which is empty until the first reply.
        adapter = new MyOrderAdapter(R.layout.item_order, orderList);
        // Registers this fragment as the adapter's BaseQuickAdapter.d, whose c() is overridden at
        // the end of the class.
        adapter.a(StaySalesFragment.this);
        binding.contentsList.setAdapter(adapter);
        adapter.setOnOrderActionListener(new MyOrderAdapter.OnOrderActionListener() {
            @Override
            public void onPayClick(MyOrderBean.DataBean.PurchaseListBean orderBean) {
                // 待提货
                if (orderBean.getStatus().equals("2")) {
                    // Dials the row's supplier sphone through the same confirm dialog used by
                    // callPhone.
                    callPhone(orderBean.getSphone());
                }
            }

            @Override
            public void onCancelOrder(MyOrderBean.DataBean.PurchaseListBean orderBean) {
                if (orderBean.getStatus().equals("2")) {
                    // 待提货
                    cancelOrder(orderBean.getPurchase_code());
                }
            }

            @Override
            public void onCompleteOrder(MyOrderBean.DataBean.PurchaseListBean orderBean) {

            }

            @Override
            public void onItemClick(MyOrderBean.DataBean.PurchaseListBean orderBean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderBean.getPurchase_code());
                // The detail page gets the purchase code under "id"; other statuses open nothing.
                if (orderBean.getStatus().equals("2")) {
                    // 待提货
                    addFragment(new WaitSalesDetailsFragment(), bundle);
                }
            }

            @Override
            public void onRefreshList(MyOrderBean.DataBean.PurchaseListBean orderBean) {

            }

            @Override
            public void onCancelClick(MyOrderBean.DataBean.PurchaseListBean orderBean) {

            }

            @Override
            public void onStatusChanged(MyOrderBean.DataBean.PurchaseListBean orderBean) {

            }
        });
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Pops one entry from the parent fragment's child back stack, so getParentFragment must be
        // non-null when this runs.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    private void callPhone(final String phone) {
        // A null or empty number gives the toast and no dialog.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(phone);
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly once the user taps the positive button.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void loadData() {
        // Uses whatever loadMode currently holds: 0 on the first visit, or 1 after a refresh or a
        // cancel.
        loadOrderList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initPlaceholder() {

    }

    private void cancelOrder(String code) {
        // Both callbacks dismiss the loading dialog, the success one in finally, so it closes on
        // any reply.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("purchase_code", code);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.backend.example")
                .b("/order/purchase/cancel_purchase")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            handleCancelResult(response);
                        } catch (Exception e) {
                            // Exceptions from handling the cancel reply are only printed.
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    public void loadOrderList() {
        // Only mode 0 shows the full-screen loading state. A refresh relies on the pull spinner,
        // and a page load on the adapter.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // A refresh always asks for page 1 whatever currentPage holds. If c() has moved
        // currentPage to 3, a refresh still requests page 1.
        if (loadMode == 1) {
            putNonNull(map, "page", String.valueOf(1));
        } else {
            putNonNull(map, "page", String.valueOf(currentPage));
        }
        putNonNull(map, "pagesize", String.valueOf(pageSize));
        // The status filter is fixed at "2", so only orders awaiting pickup are requested.
        map.put("status", "2");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.backend.example")
                .b("/order/purchase/get_purchase_order_list")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        // A failure is logged and shown through showError.
                        e.printStackTrace();
                        showError();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            handleOrderListResult(response);
                        } catch (Exception e) {
                            // Exceptions escaping handleOrderListResult, such as a
                            // NumberFormatException from all_page, are printed here without
                            // calling showError.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 取消订单的返回结果
     */
    private void handleCancelResult(d response) {
        // Only a 200 from response.c() leads to parsing; any other reply shows nothing.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean successBean = gson.fromJson(result, DelTypeBean.class);
                        // On success the list reloads here and "fahuo" is posted, which onMainEventBus also
                        // answers with another reload.
                        if (successBean.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(), "取消订单成功");
                            // Mode 1 makes the reload fetch page 1 and replace the list instead of
                            // appending to it.
                            loadMode = 1;
                            loadOrderList();
                            // orderBean holds the most recent list reply, and the event carries
                            // its code.
                            EventBus.getDefault().post(new CommonBean(orderBean.getCode(), "fahuo"));
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理订单数据
     */
    private void handleOrderListResult(d response) {
        // A reply other than 200, a non-"200" body code or a JSON error all end in showError for
        // the current mode.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        // Kept in orderBean so handleCancelResult can read its code.
                        orderBean = gson.fromJson(result, MyOrderBean.class);
                        // 实际的list
                        List<MyOrderBean.DataBean.PurchaseListBean> orderList2;
                        // 1.处理页码
                        if (loadMode == 1) {
                            // A refresh reply forces page 1, so the block below re-reads
                            // totalPages and clears the old rows.
                            currentPage = 1;
                        }
                        if (currentPage == 1) {
                            // all_page must parse as an int; a NumberFormatException is not caught
                            // by the JSONException handler below.
                            totalPages = Integer.parseInt(orderBean.getData().getAll_page());
                            // 总页码更新的时候 清除list
                            orderList.clear();
                        }
                        // 绑定实际的list数据
                        orderList2 = orderBean.getData().getPurchase_list();
                        // A null or empty page adds nothing to orderList.
                        if (orderList2 != null && orderList2.size() > 0) {
                            orderList.addAll(orderList2);
                        }
                        // Only this page goes to showOrderList, not the gathered list. In modes 0
                        // and 1 it is page 1, so the two match.
                        showOrderList(orderList2);
                    } else {
                        showError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                }
            } else {
                //发生网络错误
                showError();
            }
        } else {
            showError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean commonBean) {
        // Any "fahuo" event reloads with the current loadMode, including the one this fragment
        // posts after a cancel.
        if (commonBean.getStatus().equals("fahuo")) {
            loadOrderList();
        }
    }

    /**
     * 展示订单列表
     */
    private void showOrderList(List<MyOrderBean.DataBean.PurchaseListBean> orderList2) {
        switch (loadMode) {
            // The first load and a refresh share this handling, since both deliver page 1.
            case 0:
            case 1:
                // 关闭下拉刷新
                binding.refreshLayout.setRefreshing(false);
                if (orderList2 != null && orderList2.size() != 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    // 更新列表
                    adapter.setNewData(orderList2);

                    // With exactly one page the finished footer is added. Otherwise adapter.a gets
                    // pageSize and true.
                    if (totalPages == 1) {
                        // 显示加载完毕
                        showLoadFinish();
                    } else {
                        // 设置loadMore
                        adapter.a(pageSize, true);
                    }
                } else {
                    // Content is shown first, then replaced by the empty state when orderList is
                    // also empty. An empty page 1 clears orderList and leaves it empty, so it ends
                    // in the empty state.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    // 当前没有数据显示空状态了
                    if (orderList.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                }

                break;
            case 2:
                // 说明不是最后一页 需要设置loadMore
                if (currentPage < totalPages) {
                    adapter.a(orderList2, true);
                } else if (currentPage == totalPages) {
                    // 可能是最后一页
                    adapter.a(orderList2, false);
                    showLoadFinish();
                } else {
                    showLoadFinish();
                }
                break;
        }
    }

    /**
     * 显示加载完毕
     */
    private void showLoadFinish() {
        try {
            // adapter.c(false) runs before a progress_load_finish footer is added. Any exception
            // is printed and the list stays as it was.
            adapter.c(false);
            View footView = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(footView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示加载提示
     */
    private void showLoading() {
        // Modes 1 and 2 show no state change here.
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }

    private void showError() {
        // Mode 0 shows the full error state. Mode 1 stops the spinner and shows a toast. Mode 2
        // steps the page back so the next c() asks for the same page again.
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                // 关闭下拉刷新
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // 恢复页码
                currentPage--;
                adapter.b(true);
                break;
        }
    }

    @Override
    public void c() {
        // The page is raised only while currentPage is at most totalPages. loadMode is set to 2
        // before the increment so the reply appends instead of replacing. From currentPage 1 with
        // totalPages 3, this requests page 2.
        if (currentPage <= totalPages) {
            // 先设置加载模式
            loadMode = 2;
            currentPage++;
            loadOrderList();
        }
    }
}
