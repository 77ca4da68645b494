/*
 * Lists purchase orders with status "3" page by page, with pull-to-refresh, loading more, and a
 * confirm action on each order. loadOrders builds its request from currentPage, pageSize and
 * loadMode. handleListResponse merges the reply into orderList and totalPages, and showOrders then
 * updates the adapter and the state layout according to loadMode. showLoading and showError also
 * branch on loadMode, so loadMode must be set before each loadOrders. Tapping an order of status
 * "3" opens StaySaleDetailsFragment with the order's code under "id". onRefreshList on such an
 * order calls chargePurchase, whose success resets to page 1, reloads, and posts a CommonBean with
 * status "shouhuo", the same status that makes onMainEventBus reload.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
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
import com.garviro.plus.FragmentWaitSalesBinding;
import com.garviro.plus.R;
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

public class WaitSalesFragment extends BaseFragment implements  BaseQuickAdapter.d{

    private FragmentWaitSalesBinding binding;

    /**
     * Page number starting at 1, sent for load modes 0 and 2. c() raises it before a load-more,
     * and showError lowers it again when that load-more fails.
     */
    private int currentPage = 1;
    /**
     * Sent as "pagesize" and also passed to orderAdapter.a after a first page with more than one
     * page in total.
     */
    private int pageSize = 10;
    private MyOrderAdapter orderAdapter;
    /**
     * Parsed from all_page with Integer.parseInt. A non-numeric value throws
     * NumberFormatException, which the loadOrders callback catches and turns into showError.
     */
    private int totalPages;//总页数
    /**
     * 0 is the first or normal load, 1 pull-to-refresh, 2 load more. The value is kept between
     * calls, so a loadOrders from an event reuses the mode of the last load; a confirm first resets
     * it to 0 and page 1.
     */
    private int loadMode = 0;//加载方式

    /**
     * The same list object is passed to MyOrderAdapter. handleListResponse clears it and appends
     * to it, and showOrders checks its size to decide on the empty state.
     */
    private List<MyOrderBean.DataBean.PurchaseListBean> orderList = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wait_sales, container, false);
        initListeners();
        setupListView();
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        // Assigned through the class rather than an instance, so the zero is a shared value, not
        // one local to this fragment's layout.
        StateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }

    private void setupListView() {
        //刷新控件颜色
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            // Mode 1 makes loadOrders send page 1 without changing currentPage; handleListResponse
            // resets currentPage only if the reply has rows.
            loadMode = 1;
            loadOrders();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.contentsRecycler.setLayoutManager(linearLayoutManager);

        orderAdapter = new MyOrderAdapter(R.layout.item_order, orderList);
        orderAdapter.a(this);
        binding.contentsRecycler.setAdapter(orderAdapter);

        orderAdapter.setOnOrderActionListener(new MyOrderAdapter.OnOrderActionListener() {
            @Override
            public void onPayClick(MyOrderBean.DataBean.PurchaseListBean order) {
            }

            @Override
            public void onCancelClick(MyOrderBean.DataBean.PurchaseListBean order) {

            }

            @Override
            public void onStatusChanged(MyOrderBean.DataBean.PurchaseListBean order) {

            }

            @Override
            public void onCancelOrder(MyOrderBean.DataBean.PurchaseListBean order) {

            }

            @Override
            public void onCompleteOrder(MyOrderBean.DataBean.PurchaseListBean order) {

            }

            @Override
            public void onItemClick(MyOrderBean.DataBean.PurchaseListBean order) {
                Bundle bundle = new Bundle();
                // Only status "3" opens the detail page; taps on orders with any other status do
                // nothing.
                bundle.putString("id", order.getPurchase_code());
                if (order.getStatus().equals("3")) {
                    addFragment(new StaySaleDetailsFragment(), bundle);
                }
            }

            @Override
            public void onRefreshList(MyOrderBean.DataBean.PurchaseListBean order) {
                if (order.getStatus().equals("3")) {
                    // chargePurchase is likewise limited to status "3", matching the fixed status
                    // the list request asks for.
                    chargePurchase(order.getPurchase_code());
                }
            }
        });
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Pops the top entry of the parent's child back stack each time this is called, then
        // returns true.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void loadData() {
        loadOrders();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initListeners() {

    }

    private void chargePurchase(String p_code) {
        // Both callbacks dismiss this dialog: the failure callback directly, and the reply
        // callback in finally even if handling the reply throws.
        loadingDialog.show();
        // 将请求参数设置到param
        HashMap<String, String> param = new HashMap<>();
        param.put("purchase_code", p_code);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.shop.example")
                .b("/order/purchase/charge_purchase").b(param).a(new a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(c request, d response) {
                try {
                    handleConfirmResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 服务器加载数据
     */
    public void loadOrders() {

        showLoading();

        // 将请求参数设置到param
        HashMap<String, String> param = new HashMap<>();
        // A pull-to-refresh always asks for page 1; the normal and load-more modes ask for the
        // stored currentPage.
        if (loadMode == 1) {
            putNonNull(param, "page", String.valueOf(1));
        } else {
            putNonNull(param, "page", String.valueOf(currentPage));
        }

        putNonNull(param, "pagesize", String.valueOf(pageSize));
        // The status is fixed at "3", so only orders in that status are requested.
        param.put("status", "3");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.shop.example")
                .b("/order/purchase/get_purchase_order_list").b(param).a(new a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                showError();
            }

            @Override
            public void a(c request, d response) {
                try {
                    handleListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }
        });
    }

    private void handleConfirmResponse(d response) {
        int stateCode = response.c();
        if (stateCode == 200) {
            String resultStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            LogStub.logInfo("VerifyResult", resultStr);

            if (resultStr != null) {
                //  解析jsonobject
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        DelTypeBean delTypeBean = new Gson().fromJson(resultStr, DelTypeBean.class);

                        if (delTypeBean.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(), "确认收货成功");
                            // Resets to a normal first-page load before reloading, so the loading
                            // state shows and the list is rebuilt from page 1.
                            loadMode = 0;
                            currentPage = 1;
                            loadOrders();
                            // If this fragment is registered on EventBus, its own onMainEventBus
                            // receives this "shouhuo" event and calls loadOrders a second time.
                            EventBus.getDefault().post(new CommonBean(delTypeBean.getCode(), "shouhuo"));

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
     * Worked example for a load-more with totalPages 3: c() moved currentPage to 2 in mode 2, so
     * nothing is cleared, the rows are appended to orderList, and showOrders takes the branch
     * where currentPage is less than totalPages. A reply where response.c() is not 200, or where
     * the code field is not "200", goes to showError.
     */
    private void handleListResponse(d response) {
        int stateCode = response.c();
        if (stateCode == 200) {
            String resultStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            LogStub.logInfo("VerifyResult", resultStr);

            if (resultStr != null) {
                //  解析jsonobject
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        MyOrderBean orderListBean = new Gson().fromJson(resultStr, MyOrderBean.class);

                        // totalPages and the clear depend on currentPage here. A pull-to-refresh
                        // keeps the old currentPage until a non-empty result resets it below,
                        // where totalPages is read again.
                        if (currentPage == 1) {
                            totalPages = Integer.parseInt(orderListBean.getData().getAll_page());
                            orderList.clear();
                        }

                        List<MyOrderBean.DataBean.PurchaseListBean> datas = orderListBean.getData().getPurchase_list();
                        if (datas != null && datas.size() > 0) {

                            if (loadMode == 1) {
                                totalPages = Integer.parseInt(orderListBean.getData().getAll_page());
                                currentPage = 1;
                                orderList.clear();
                            }
                            orderList.addAll(datas);
                        }

                        // Called even when datas is null or empty, so showOrders must handle both
                        // cases.
                        showOrders(datas);

                    } else {
                        showError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                }
            }
        } else {
            showError();
        }
    }

    /**
     * In modes 0 and 1, the adapter gets only the page just received (datas), not the accumulated
     * orderList.
     */
    private void showOrders(List<MyOrderBean.DataBean.PurchaseListBean> datas) {
        switch (loadMode) {
            case 0:
            case 1: /** 正常刷新列表、下拉刷新列表、首次加载 */
                binding.refreshLayout.setRefreshing(false);
                // Example: a refresh that returns no rows while orderList still has old rows keeps
                // the content state and leaves those rows showing; only an empty orderList shows
                // the empty state.
                if (datas != null && datas.size() != 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    orderAdapter.setNewData(datas);
                    // A single page in total gets the finished footer right away; more pages pass
                    // pageSize to orderAdapter.a instead.
                    if (totalPages == 1) {
                        showLoadFinished();
                    } else {
                        orderAdapter.a(pageSize, true);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (orderList.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                }
                break;
            case 2:  /** 加载更多的商品列表 */
                // With totalPages 3: page 2 goes to a(datas, true); page 3 goes to a(datas, false)
                // plus the footer; a page number past 3 only adds the footer.
                if (currentPage < totalPages) {
                    orderAdapter.a(datas, true);
                } else if (currentPage == totalPages) {
                    orderAdapter.a(datas, false);
                    showLoadFinished();
                } else {
                    showLoadFinished();
                }
                break;
        }

    }

    /**
     * Each call inflates and adds a new footer view, and any exception here is only printed, so a
     * failed footer leaves the list as it is.
     */
    private void showLoadFinished() {
        try {
            orderAdapter.c(false);
            View loadFinishView = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            orderAdapter.addFooterView(loadFinishView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoading() {
        // Only the normal load switches to the loading state; the refresh and load-more modes
        // leave the current screen as it is.
        switch (loadMode) {
            case 0: /** 正常刷新列表 */
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case 1: /** 下拉刷新列表 */
                break;
            case 2: /** 加载更多的商品列表 */
                break;
        }
    }

    private void showError() {
        switch (loadMode) {
            case 0: /** 正常刷新列表 */
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1: /** 下拉刷新列表 */
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2: /** 加载更多的商品列表 */
                // Undoes the increment made in c(), so the next load-more asks for the same page
                // again. Example: 2 went to 3 and failed, so it is set back to 2, and the next c()
                // asks for 3 again.
                currentPage--;
                orderAdapter.b(true);
                break;
        }
    }

    @Override
    public void c() {
        if (currentPage <= totalPages) {
            loadMode = 2;
            currentPage++;
            loadOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean event) {
        if (event.getStatus().equals("shouhuo")) {
            // currentPage is not reset here, so outside mode 1 the reload asks for the page that
            // was loaded last.
            loadOrders();
        }
    }
}
