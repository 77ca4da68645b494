/*
 * Shows the paged list of purchase orders requested with status "0", and lets each row act on its
 * status string by opening a detail fragment, cancelling, confirming receipt or phoning a contact.
 * Loading runs loadOrders, then the SDK callback, then handleOrderListResult, then showOrders.
 * currentPage, maxPage, loadType and orderList are shared by these steps. loadType must be set
 * before loadOrders, since it picks the requested page, whether the list is replaced or extended,
 * and which loading and error views appear.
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
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentAllBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.MyOrderAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *  采购单- 全部
 */
public class AllFragment extends BaseFragment implements BaseQuickAdapter.d {

    private FragmentAllBinding binding;
    private MyOrderAdapter adapter;
    /**
     * One-based page counter. c() raises it, showError lowers it again after a failed load-more,
     * and a refresh that returns rows resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Set when a response arrives while currentPage is 1, or a refresh returns rows, from that
     * page's all_page. It stays 0 until then.
     */
    private int maxPage;
    /**
     * Sent as the pagesize parameter and also passed to the adapter when more pages remain.
     */
    private int pageSize = 10;
    /**
     * 最后一次加载消息类型--->0:进入加载,1:刷新,2:加载更多
     */
    private int loadType = 0;
    /**
     * Backing list handed to the adapter at construction; handleOrderListResult clears it when a
     * first page or a refresh arrives and appends each non-empty page.
     */
    private List<MyOrderBean.DataBean.PurchaseListBean> orderList=new ArrayList<>();



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData and then initView run before the view is returned, so the swipe layout, adapter
        // and listeners exist before any load starts.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all, container, false);

        initData();
        initView();

        fragmentHelp
                .setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);

        getFragmentHelp().setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);

        // LP_topMargin is a static field, so setting it here changes the value for every reader of
        // StateLayout, not just this screen.
        StateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }


    private void initView() {
        //下拉刷新,刷新列表
        binding.swipeRefreshLayout.setBackgroundColor(Color.WHITE);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.swipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        binding.swipeRefreshLayout.setRefreshing(false);
        // loadType is set to 1 before loadOrders, so the request asks for page 1 whatever
        // currentPage is, and the result replaces the list instead of extending it.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.swipeRefreshLayout.setRefreshing(true);
            loadType = 1;
            loadOrders();
        });

        //上拉加载更多
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MyOrderAdapter(R.layout.item_order, orderList);
        adapter.a(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnOrderActionListener(new MyOrderAdapter.OnOrderActionListener() {
            @Override
            public void onItemClick(MyOrderBean.DataBean.PurchaseListBean item) {
                // The bundle key "id" carries the purchase code, not an id field, so each detail
                // fragment receives a purchase code.
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getPurchase_code());
                // Statuses "1" to "5" each open their own detail fragment, and any other value
                // does nothing. A null status throws NullPointerException from equals, as in the
                // other handlers below.
                if (item.getStatus().equals("5")){
                    addFragment( new CloseIngFragment(),bundle);
                }else if(item.getStatus().equals("4")){
                    addFragment( new IsOkDetailsFragment(),bundle);
                }else if(item.getStatus().equals("3")){
                    addFragment( new StaySaleDetailsFragment(),bundle);
                }else if(item.getStatus().equals("2")){
                    addFragment( new WaitSalesDetailsFragment(),bundle);
                }else if(item.getStatus().equals("1")){
                    addFragment( new ObligationDetailFragment(),bundle);
                }

            }

            @Override
            public void onCancelOrder(MyOrderBean.DataBean.PurchaseListBean item) {
                // Statuses "1" and "2" both send the cancel request; any other status does nothing
                // here.
                if (item.getStatus().equals("1")) {
                    cancelPurchase(item.getPurchase_code());
                } else if (item.getStatus().equals("2")) {
                    cancelPurchase(item.getPurchase_code());
                }else if (item.getStatus().equals("3")) {
                }
            }

            @Override
            public void onCancelClick(MyOrderBean.DataBean.PurchaseListBean item) {

            }


            @Override
            public void onCompleteOrder(MyOrderBean.DataBean.PurchaseListBean item) {

            }


            @Override
            public void onPayClick(MyOrderBean.DataBean.PurchaseListBean item) {
                // Only status "3" calls the server. Status "1" just shows a toast, statuses "4"
                // and "5" open fragments, and status "2" does nothing.
                if (item.getStatus().equals("1")) {
                    ToastUtil2.showToast(getActivity(), "立即支付");
                } else if (item.getStatus().equals("2")) {
                } else if (item.getStatus().equals("3")) {
                     chargePurchase(item.getPurchase_code());
                }else if(item.getStatus().equals("4")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",item.getPurchase_code());
                    addFragment( new ReturnOrderSalesFragment(),bundle);
                }else if (item.getStatus().equals("5")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",item.getPurchase_code());
                    addFragment( new CloseIngFragment(),bundle);
                }
            }

            @Override
            public void onRefreshList(MyOrderBean.DataBean.PurchaseListBean item) {
                 if (item.getStatus().equals("3")){
                }
            }

            @Override
            public void onStatusChanged(MyOrderBean.DataBean.PurchaseListBean item) {

                 // The call path runs only for status "2", using the row's sphone value.
                 if (item.getStatus().equals("2")) {
                    checkCallPermission(item.getSphone());
                }
            }
        });
    }


    @Override
    protected boolean needsLayoutRefresh() {
        // Pops the parent's child back stack before returning true, so this needs a parent
        // fragment; getParentFragment returns null otherwise and the call throws.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    // 检查电话权限
    private void checkCallPermission(String phone) {
        // The dialog opens only from the all-granted callback; if permission is refused, nothing
        // here shows anything.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(phone);
            }
        });
    }

    private void showCallDialog(final String phone) {
        // An empty or null phone number shows a toast and returns before any dialog is built.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("拨打电话");
        builder.setMessage(phone);
        builder.setCancelable(true);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // ACTION_CALL places the call directly and needs the CALL_PHONE
                        // permission, which is why this dialog is reached only through
                        // checkCallPermission.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                        dialogInterface.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.create().show();
    }


    @Override
    public void loadData() {
        // Uses whatever loadType holds; on first entry that is 0, so the full-screen loading and
        // error states are used.
        loadOrders();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initData() {

    }

    //确认收货
    private void chargePurchase(String purchase_code) {
        // Confirms receipt for one purchase code. A failed request only prints the stack trace and
        // shows nothing to the user; a response goes to handleChargeResult.
        HashMap<String, String> params = new HashMap<>();

        params.put("purchase_code", purchase_code);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("orders-api.example")
                .b("/order/purchase/charge_purchase")
                .b(params).a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    handleChargeResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //取消订单
    private void cancelPurchase(String purchase_code) {
        // Sends the cancel request for one purchase code, with the same handling as chargePurchase
        // except that responses go to handleCancelResult.
        HashMap<String, String> params = new HashMap<>();

        params.put("purchase_code", purchase_code);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("orders-api.example")
                .b("/order/purchase/cancel_purchase")
                .b(params).a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    handleCancelResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }




    /**
     * 从网络加载采购订单
     */
    public void loadOrders() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();

        // A refresh always asks for page 1, and an initial load or load-more asks for currentPage;
        // for example, a load-more after page 2 sends "3".
        if (loadType == 1) {
            putNonNull(params, "page", String.valueOf(1));
        } else {
            putNonNull(params, "page", String.valueOf(currentPage));
        }
        putNonNull(params, "pagesize", String.valueOf(pageSize));
        // The status filter is fixed at "0" for this list.
        params.put("status", "0");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("orders-api.example")
                .b("/order/purchase/get_purchase_order_list")
                .b(params).a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                showError();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    handleOrderListResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    private void handleChargeResult(d response) {
        // The body is read only when response.c() returns 200, and any other value is ignored with
        // no message. getString throws JSONException when "code" or "msg" is missing, and the
        // catch below only prints it.
        if (response.c() == 200) {
            String content = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", content);
            if (content != null) {
                try {

                    JSONObject jsonObject1 = new JSONObject(content);
                    String code = jsonObject1.getString("code");
                    String msg = jsonObject1.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean switchBean = gson.fromJson(content, DelTypeBean.class);
                        // Success needs both code "200" and msg "success". The list is then
                        // reloaded as a refresh, and a CommonBean tagged "shouhuo" is posted on
                        // EventBus so other subscribers can react.
                        if (switchBean.getMsg().equals("success")) {
                            loadType = 1;
                            loadOrders();
                            ToastUtil2.showToast(getActivity(), "确认收货成功");
                            EventBus.getDefault().post(new CommonBean(switchBean.getCode(), "shouhuo"));
                        }
                    } else {
                        // A code other than "200" shows the server's msg text as a toast.
                        ToastUtil2.showToast(getActivity(), msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void handleCancelResult(d response) {
        if (response.c() == 200) {
            String content = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", content);
            if (content != null) {
                try {

                    JSONObject jsonObject1 = new JSONObject(content);
                    String code = jsonObject1.getString("code");
                    String msg = jsonObject1.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean switchBean = gson.fromJson(content, DelTypeBean.class);
                        // On success this follows the same steps as handleChargeResult, but the
                        // EventBus CommonBean is tagged "fukuan".
                        if (switchBean.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(), "取消订单成功");
                            loadType = 1;
                            loadOrders();
                            EventBus.getDefault().post(new CommonBean(switchBean.getCode(), "fukuan"));
                        }
                    }else{
                        ToastUtil2.showToast(getActivity(), msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // 处理订单列表请求结果
    private void handleOrderListResult(d response) {
        // Any response.c() value other than 200 goes to showError, unlike the charge and cancel
        // handlers, which ignore it.
        if (response.c() == 200) {
            String content = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", content);
            if (content != null) {
                try {

                    JSONObject jsonObject1 = new JSONObject(content);
                    String code = jsonObject1.getString("code");
                    String msg = jsonObject1.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        MyOrderBean switchBean = gson.fromJson(content, MyOrderBean.class);
                        // maxPage is read when currentPage is 1 (and on a refresh that returns
                        // rows, below); for example, all_page "3"
                        // gives maxPage 3. A non-numeric all_page throws NumberFormatException,
                        // which this catch does not handle; the response callback's catch picks it
                        // up.
                        if (currentPage == 1){
                            maxPage = Integer.parseInt(switchBean.getData().getAll_page());
                            orderList.clear();
                        }

                        // Rows are appended only when the page is non-empty. For example, after a
                        // load-more to page 3, a refresh asks for page 1; the first block is
                        // skipped because currentPage is 3, and the loadType 1 branch then
                        // re-reads maxPage, resets currentPage to 1 and clears the list before
                        // adding the rows.
                        List<MyOrderBean.DataBean.PurchaseListBean>  purchase_list = switchBean.getData().getPurchase_list();
                        if (purchase_list != null && purchase_list.size() > 0){
                            if (loadType == 1) {
                                maxPage = Integer.parseInt(switchBean.getData().getAll_page());
                                currentPage = 1;
                                orderList.clear();
                            }
                            orderList.addAll(purchase_list);
                        }
                          // Runs even for a null or empty page, so showOrders can stop the refresh
                          // indicator and show the empty state.
                          showOrders(purchase_list);
                    } else {
                        // A code other than "200" is treated like a network failure, using the
                        // error view that matches loadType.
                        showError();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
            }
        } else {
            showError();
        }
    }


    // 显示订单
    private void showOrders(List<MyOrderBean.DataBean.PurchaseListBean> requestOderList) {
        switch (loadType) {
            case 0:
            case 1:
                binding.swipeRefreshLayout.setRefreshing(false);
                // For an initial load or refresh, an empty page still shows content when orderList
                // holds rows from earlier, and shows the empty state only when nothing is loaded.
                if (requestOderList == null || requestOderList.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (orderList.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    // The adapter gets the page just received, not orderList. With maxPage 1 the
                    // finish footer appears at once; otherwise the adapter is told more may
                    // follow.
                    adapter.setNewData(requestOderList);
                    if (maxPage == 1) {
                        showLoadFinish();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;

            case 2:
                // With maxPage 3, loading page 2 appends with true. Loading page 3 appends with
                // false and adds the finish footer. A page beyond maxPage appends nothing and only
                // adds the footer.
                if (currentPage < maxPage) {
                    adapter.a(requestOderList, true);
                } else if (currentPage == maxPage)  {
                    adapter.a(requestOderList, false);
                    showLoadFinish();
                } else {
                    showLoadFinish();
                }
                break;
        }
    }

    //显示加载完成界面
    private void showLoadFinish() {
        try {
            // Exceptions from the adapter calls or from inflating the footer are caught and
            // printed, so a failure here never reaches the response callback.
            adapter.c(false);
            View loadFinishView = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(loadFinishView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void showLoading() {
        // Only the initial load shows the full-screen loading state; a refresh relies on the swipe
        // indicator, and a load-more shows neither.
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }
    //显示请求异常界面
    private void showError() {
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.swipeRefreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2://恢复原页数
                // Undoes the increment made in c(), so the next load-more asks for the same page
                // again; for example, a failed request for page 3 leaves currentPage at 2.
                currentPage--;
                adapter.b(true);
                break;
        }
    }


    @Override
    public void c() {
      // Loads only while currentPage is at most maxPage. For example, with maxPage 3 and
      // currentPage 1, loadType becomes 2 and page 2 is requested. Since maxPage stays 0 until a
      // first page arrives, nothing loads before then.
      if (currentPage <= maxPage) {
            loadType = 2;
            currentPage=++currentPage;
            loadOrders();
        }
    }





}
