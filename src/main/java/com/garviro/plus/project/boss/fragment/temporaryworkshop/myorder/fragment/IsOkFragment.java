/*
 * Shows the list of completed orders. It asks the order-list endpoint for purchases with status
 * "4", one page at a time, parses the JSON reply with Gson and passes the rows to a MyOrderAdapter
 * inside a pull-to-refresh list. loadData starts the first request, the refresh listener asks for
 * page 1 again, and the override c asks for the next page. All three paths share currentPage,
 * totalPages and loadType, which the parse, show and error methods read to decide whether to reset
 * the rows, append them or step back a page. Tapping a row opens a details or return screen for
 * that order.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

import android.annotation.SuppressLint;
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
import com.garviro.plus.FragmentIsOkBinding;
import com.garviro.plus.R;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已完成订单列表
 * */
public class IsOkFragment extends BaseFragment implements BaseQuickAdapter.d {

    /**
     * currentPage is the 1-based page of the last request; c() raises it before asking, and
     * showErrorState lowers it again when that request fails, so a retry asks for the same page.
     */
    private int currentPage =  1 ;
    private int pageSize =  10 ;
    /**
     * loadType starts at 0, and in this class only the refresh listener sets it to 1 and only c()
     * sets it to 2, so once either has run the 0 branches of the show methods no longer apply.
     */
    private int loadType = 0; //0默认加载,1下拉刷新，2加载更多
    /**
     * totalPages comes from the reply's all_page field and stays 0 until a page has been parsed.
     */
    private int totalPages;
    private MyOrderAdapter orderAdapter;
    private FragmentIsOkBinding binding;
    /**
     * purchaseList holds the rows received so far and is also passed to the adapter's constructor;
     * showOrderList checks its size before showing the empty state.
     */
    private List<MyOrderBean.DataBean.PurchaseListBean> purchaseList = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated first because the init method, the state setup and getRoot all
        // read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_is_ok, container, false);
        initView();
        initRefreshAndList();
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        stateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }

    private void initRefreshAndList() {
        // -1 is the colour int for opaque white.
        binding.refresh.setBackgroundColor(-1);
        binding.refresh.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refresh.setProgressViewOffset(true,0, 100);
        binding.refresh.setRefreshing(false);
        // A pull sets loadType to 1, so the request asks for page 1 and the parser replaces the
        // rows instead of appending them.
        binding.refresh.setOnRefreshListener(()->{
            binding.refresh.setRefreshing(true);
            loadType = 1;
            requestOrderList();
        });
        //订单列表部分
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(layoutManager);
        orderAdapter = new MyOrderAdapter(R.layout.item_order, purchaseList);
        orderAdapter.a(this);
        binding.contents.setAdapter(orderAdapter);
        orderAdapter.setOnOrderActionListener(new MyOrderAdapter.OnOrderActionListener() {
            @Override
            public void onItemClick(MyOrderBean.DataBean.PurchaseListBean purchaseListBean) {
                // Both handlers pass the purchase code under "id" and act only on status "4", the
                // same status the list request filters on.
                Bundle bundle = new Bundle() ;
                bundle.putString("id",purchaseListBean.getPurchase_code());
                if (purchaseListBean.getStatus().equals("4")){
                    addFragment(new IsOkDetailsFragment(),bundle);
                }
            }

            @Override
            public void onCancelOrder(MyOrderBean.DataBean.PurchaseListBean purchaseListBean) {

            }

            @Override
            public void onPayClick(MyOrderBean.DataBean.PurchaseListBean purchaseListBean) {

            }

            @Override
            public void onStatusChanged(MyOrderBean.DataBean.PurchaseListBean purchaseListBean) {

            }

            @Override
            public void onCancelClick(MyOrderBean.DataBean.PurchaseListBean purchaseListBean) {

            }

            @Override
            public void onRefreshList(MyOrderBean.DataBean.PurchaseListBean purchaseListBean) {

            }

            @Override
            public void onCompleteOrder(MyOrderBean.DataBean.PurchaseListBean purchaseListBean) {
                if (purchaseListBean.getStatus().equals("4")){
                    Bundle bundle = new Bundle() ;
                    bundle.putString("id",purchaseListBean.getPurchase_code());
                    addFragment(new ReturnOrderSalesFragment(),bundle);
                }
            }
        });
    }


    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initView() {

    }

    @Override
    public void loadData() {

        // The first request runs with loadType 0, so it uses the full-page loading and error
        // states.
        requestOrderList();
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Each call pops the parent fragment's child back stack and then reports true.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    /**
     * 请求订单列表的方法
     */
    public void requestOrderList() {
        showLoadingState();
        HashMap<String, String> parMap = new HashMap<>();
        // A refresh always asks for page 1 but leaves currentPage as it is; the parser resets
        // currentPage only if that page has rows.
        if (loadType == 1){
            putNonNull(parMap , "page", String.valueOf(1));
        }else{
            putNonNull(parMap , "page", String.valueOf(currentPage));
        }

        putNonNull(parMap , "pagesize", String.valueOf(pageSize));
        // Only orders with status "4" are requested, matching this tab.
        parMap.put("status","4");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("shop-api.example")
                .b("/order/purchase/get_purchase_order_list").b(parMap).a(new a() {
            @Override
            public void a(c request, Exception e) {
                // A failed request prints the exception and shows the error state for the load type.
                e.printStackTrace();
                showErrorState();
            }

            @Override
            public void a(c request, d response) {
                try {
                    // Any exception thrown while parsing, such as one from a missing data object,
                    // is printed and swallowed, so the page keeps its current state.
                    parseOrderResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析数据
     * */
    private void parseOrderResponse(d response) {
        // Responses with any HTTP status other than 200 show the error state.
        if (response.c() == 200) {
            // The raw body bytes are turned into a string and logged before they are parsed.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // The body's code field must read "200". getString throws when code or msg is
                    // absent, and that JSONException is only printed below.
                    String code = jsonObject.getString("code");
                    jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // Gson parses the same body a second time, into MyOrderBean, to get the
                        // typed data.
                        MyOrderBean orderBean = new Gson().fromJson(result,MyOrderBean.class);

                        // The total page count is read, and the list reset, while currentPage is 1
                        // and on a refresh that returns rows. A non-numeric all_page throws, and
                        // the callback's catch swallows it.
                        if (currentPage == 1){
                            totalPages = Integer.parseInt(orderBean.getData().getAll_page());
                            purchaseList.clear();;
                        }
                        final List<MyOrderBean.DataBean.PurchaseListBean> purchase_list = orderBean.getData().getPurchase_list();
                        if (purchase_list != null && purchase_list.size() > 0) {
                            // A refresh replaces the rows and rereads the page count only when it
                            // returns some, so an empty refresh keeps the old rows.
                            if (loadType == 1){
                                totalPages = Integer.parseInt(orderBean.getData().getAll_page());
                                currentPage = 1;
                                purchaseList.clear();
                            }
                            purchaseList.addAll(purchase_list);
                        }
                        // The rows of this reply, which may be empty or null, are shown according
                        // to loadType.
                        showOrderList(purchase_list);
                    } else {
                        //加载失败
                        showErrorState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
            }

        } else {
            showErrorState();
        }
    }

    /**
     * 加载订单列表
     * @param orderList 订单列表数据
     */
    private void showOrderList(List<MyOrderBean.DataBean.PurchaseListBean> orderList ) {
        switch (loadType) {
            case 0:
            case 1:
                binding.refresh.setRefreshing(false);
                // An empty reply shows the empty state only when no rows are held at all, so an
                // empty refresh over old rows keeps them on screen.
                if (orderList == null || orderList.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (purchaseList.size() == 0){
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                }else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    orderAdapter.setNewData(orderList);
                    // With a single page nothing more can load, so the no-more footer is added at
                    // once.
                    if (totalPages == 1){
                        showNoMoreFooter();
                    }else{

                        orderAdapter.a(pageSize, true);
                    }
                }
                break;
            case 2:
                // A next-page reply is placed by its position. For example, with totalPages 3,
                // page 2 passes true with the rows, page 3 passes false and adds the footer, and a
                // request for page 4 only adds the footer.
                if (currentPage < totalPages) {
                    orderAdapter.a(orderList, true);
                } else if (currentPage == totalPages) {
                    orderAdapter.a(orderList, false);
                    showNoMoreFooter();
                } else {
                    showNoMoreFooter();
                }
                break;

        }
    }

    /**
     * 加载完成，没更多内容
     */
    private void showNoMoreFooter() {
        try{
            orderAdapter.c(false);
            // The footer layout is inflated without a parent, and any exception while swapping
            // footers is printed and ignored.
            @SuppressLint("InflateParams") View bottomView = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            orderAdapter.addFooterView(bottomView);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //首次加载时显示加载中状态
    private void showLoadingState() {
        // Only the first load (loadType 0) swaps in the loading page; a refresh already shows its
        // spinner, and a next-page load leaves the list in place.
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }

    //加载错误
    private void showErrorState() {
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.refresh.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // This undoes the increment made in c(), so the failed page is asked for again.
                currentPage--;
                orderAdapter.b(true);
                break;
        }

    }


    @Override
    public void c() {
        // The next page is requested while currentPage has not passed totalPages. For example,
        // with totalPages 3 and currentPage 3 it still requests page 4, which showOrderList
        // answers with only the footer.
        if (currentPage <= totalPages){
            loadType = 2;
            currentPage++;
            requestOrderList();
        }

    }
}
