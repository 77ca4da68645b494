/*
 * Searches the user's purchase orders by the text typed into the search box, pages through the
 * results and lets each listed order be opened, cancelled, confirmed or followed up by phone.
 * Typing goes through reloadFromFirstPage to requestOrderList, whose response is parsed in
 * handleOrderListResponse and drawn by showOrderList. The override c() asks for the following page
 * instead. currentPage, totalPages, loadType and orderList are shared by all these steps and
 * decide which page is requested and how the results are shown. A successful cancel or confirm
 * reloads page 1 and posts a CommonBean on the default EventBus.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.SearchMyOrderBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.MyOrderAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 全部订单
 *
 */
public class SearchMyOrderFragment extends BaseFragment implements BaseQuickAdapter.d {

    private SearchMyOrderBinding binding;

    /**
     * Next page to request, counted from 1; c() raises it before a load-more request and
     * showErrorState lowers it again when that request fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Set from the response's all_page only when currentPage is 1, so it stays 0 until the first
     * list arrives; c() then does nothing, because 1 <= 0 is false.
     */
    private int totalPages;

    // 0: 首次加载 1: 刷新 2: 加载更多
    private int loadType = 0;

    private MyOrderAdapter adapter;
    /**
     * The same list object is handed to MyOrderAdapter. handleOrderListResponse clears it on page
     * 1 and appends each non-empty page to it.
     */
    private List<MyOrderBean.DataBean.PurchaseListBean> orderList = new ArrayList<>();

    // 选中的订单
    private MyOrderBean.DataBean.PurchaseListBean selectedOrder;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_my_order, container, false);

        initListeners();

        initRecyclerView();

        return binding.getRoot();
    }

    /**
     * Builds the list with a vertical LinearLayoutManager and routes every order action by the
     * item's status string; status values outside those tested are ignored, and a null status
     * would throw on equals.
     */
    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.searchRecycler.setLayoutManager(llm);

        adapter = new MyOrderAdapter(R.layout.item_order,orderList);
        adapter.a(this);
        binding.searchRecycler.setAdapter(adapter);
        adapter.setOnOrderActionListener(new MyOrderAdapter.OnOrderActionListener() {
            @Override
            public void onItemClick(MyOrderBean.DataBean.PurchaseListBean item) {
                // Hides the soft keyboard opened for the search box before a detail fragment is
                // added on top.
                hideKeyboard(getActivity());
                Bundle bundle = new Bundle();
                // Every detail fragment receives the purchase code under the key "id".
                bundle.putString("id", item.getPurchase_code());
                if (item.getStatus().equals("5")){//已关闭
                    addFragment(new CloseIngFragment(), bundle);

                }else if (item.getStatus().equals("4")){//已完成
                    addFragment(new IsOkDetailsFragment(), bundle);

                }else if (item.getStatus().equals("3")){
                    addFragment(new StaySaleDetailsFragment(), bundle);

                }else if (item.getStatus().equals("2")){
                    addFragment(new WaitSalesDetailsFragment(), bundle);

                }else if (item.getStatus().equals("1")){//待支付
                    addFragment(new ObligationDetailFragment(), bundle);
                }
            }

            @Override
            public void onCancelClick(MyOrderBean.DataBean.PurchaseListBean item) {
                // Only statuses "1" and "2" send a cancel request; status "3" and any other status
                // do nothing here.
                if (item.getStatus().equals("1")){//待支付
                    selectedOrder = item;
                    cancelPurchase(item.getPurchase_code());
                }else if (item.getStatus().equals("2")){
                    selectedOrder = item;
                    cancelPurchase(item.getPurchase_code());
                }else if (item.getStatus().equals("3")){
                }
            }

            @Override
            public void onPayClick(MyOrderBean.DataBean.PurchaseListBean item) {
                // For status "1" only a toast is shown and no request is sent; status "2" does
                // nothing.
                if (item.getStatus().equals("1")){//待支付
                    ToastUtil2.showToast(getActivity(),"立即支付");
                }else if (item.getStatus().equals("2")){
                }else if (item.getStatus().equals("3")){
                    // Status "3" sends the charge request; a success reloads the list from page 1
                    // and shows the 确认收货成功 toast.
                    selectedOrder = item;
                    chargePurchase(selectedOrder.getPurchase_code());
                }else if (item.getStatus().equals("4")){//已完成
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getPurchase_code());
                    addFragment(new ReturnOrderSalesFragment(), bundle);
                }else if (item.getStatus().equals("5")){//已关闭
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getPurchase_code());
                    addFragment(new CloseIngFragment(), bundle);
                }
            }

            @Override
            public void onStatusChanged(MyOrderBean.DataBean.PurchaseListBean item) {
                if (item.getStatus().equals("2")){
                    // Only status "2" leads to a phone call, using the number from getSphone.
                    checkCallPermission(item.getSphone());
                }
            }

            @Override
            public void onCompleteOrder(MyOrderBean.DataBean.PurchaseListBean item) {

            }

            @Override
            public void onCancelOrder(MyOrderBean.DataBean.PurchaseListBean item) {
                if (item.getStatus().equals("3")){
                }
            }

            @Override
            public void onRefreshList(MyOrderBean.DataBean.PurchaseListBean item) {

            }

        });

    }

    // 拨打电话
    private void checkCallPermission(final String phone) {
        // showCallDialog runs only from the all-granted callback, because Intent.ACTION_CALL dials
        // at once and needs the call-phone permission.
        permissionHelper.requestCallPhonePermission(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(phone);
            }
        });
    }

    private void showCallDialog(final String phone) {
        // An empty or null number shows a toast instead of the dialog, so no call is attempted
        // with a bare "tel:" URI.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            //构建一个对话框提示框对象。
            builder.setTitle("拨打电话");
            builder.setMessage(phone);
            //设置对话框是否可以通过返回键或者点击以外的区域来取消。
            builder.setCancelable(true);
            //设置对话框中确定按钮点击后的内容。
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // ACTION_CALL starts the call straight away rather than opening the dialer
                    // with the number filled in.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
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

            AlertDialog b = builder.create();
            b.show();
        }
    }

    @Override
    public void loadData() {
        // Makes the search box focusable and gives it focus, so typed text goes to the search
        // field.
        binding.searchEdit.setFocusable(true);
        binding.searchEdit.setFocusableInTouchMode(true);
        binding.searchEdit.requestFocus();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 打开输入法
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is showing, so
        // the result depends on the keyboard's state at this moment.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 事件监听
     */
    private void initListeners() {
        // throttleFirst passes at most one back tap per second, so a quick double tap pops the
        // fragment only once.
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        // debounce waits until typing has paused for 500 ms; it emits off the main thread, so
        // observeOn is needed before the handler reads the EditText.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.searchEdit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // Text that is empty after trimming starts no search, so clearing the box
                    // leaves the last results on screen.
                    if (!TextUtils.isEmpty(binding.searchEdit.getText().toString().trim())) {
                        reloadFromFirstPage();
                    }
                }));
    }

    /**
     * Sends the order's purchase code to the charge endpoint; no loading dialog is shown, and a
     * failed request is only printed.
     */
    private void chargePurchase(String purchase_code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_code", purchase_code);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("orders.shop.example")
                .b("/order/purchase/charge_purchase").b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // Exceptions thrown while handling the response are caught and
                            // printed, so the list is left unchanged.
                            handleChargeResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void cancelPurchase(String purchase_code) {
        // The dialog is shown before sending and dismissed in both callbacks, on failure as well
        // as on any response.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_code", purchase_code);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("orders.shop.example")
                .b("/order/purchase/cancel_purchase").b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            loadingDialog.dismiss();
                            // handleCancelResponse runs after the dismiss, so the dialog closes
                            // even when the body is not success.
                            handleCancelResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /** Reloads from page 1: a load-more mode becomes a refresh. */
    private void reloadFromFirstPage() {
        // A new search always restarts at page 1. loadType stays 0 until the first load-more, so
        // before that reloads still show the full loading state.
        currentPage = 1;
        if (loadType == 2) {
            loadType = 1;
        }
        requestOrderList();
    }

    /**
     * 搜索订单列表
     */
    public void requestOrderList() {
        // Shown before the empty-text check below, so with an empty box the state set here is left
        // as it is and no request is sent.
        showLoadingState();

        HashMap<String, String> params = new HashMap<>();
        // In refresh mode the page sent is always "1", whatever currentPage holds.
        if (loadType == 1) {
            putNonNull(params, "page", String.valueOf(1));
        } else {
            putNonNull(params, "page", String.valueOf(currentPage));
        }

        putNonNull(params, "pagesize", String.valueOf(pageSize));
        String str = binding.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            return;
        }
        params.put("search", str);
        // status "0" is always sent with the search text; other statuses are never passed from
        // here.
        params.put("status","0");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("orders.shop.example")
                .b("/order/purchase/get_purchase_order_list").b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        showErrorState();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {

                        try {
                            // Any exception in parsing, including a non-numeric all_page, is
                            // caught and printed here, and the state layout is not changed.
                            handleOrderListResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void handleChargeResponse(d response) {

        // The body is read only when response.c() returns 200; otherwise nothing is shown or
        // changed.
        if (response.c() == 200) {
            String VerifyResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", VerifyResult);
            if (VerifyResult != null) {
                try {
                    JSONObject object = new JSONObject(VerifyResult);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // The server's own "code" field must be "200" as well; any other code shows
                    // its "msg" as a toast. A missing "code" or "msg" throws JSONException, which
                    // is printed.
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean delTypeBean = gson.fromJson(VerifyResult, DelTypeBean.class);
                        // Only a DelTypeBean msg of exactly "success" counts; another msg with
                        // code "200" does nothing.
                        if (delTypeBean.getMsg().equals("success")) {
                            // The EventBus post reaches other subscribers with the "suretake" tag.
                            reloadFromFirstPage();
                            ToastUtil2.showToast(getActivity(), "确认收货成功");
                            EventBus.getDefault().post(new CommonBean(delTypeBean.getCode(),"suretake"));
                        }
                    }else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handleCancelResponse(d response) {

        if (response.c() == 200) {
            String VerifyResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", VerifyResult);
            if (VerifyResult != null) {
                try {
                    JSONObject object = new JSONObject(VerifyResult);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean delTypeBean = gson.fromJson(VerifyResult, DelTypeBean.class);
                        // On success the toast is shown, the list reloads from page 1 and a
                        // CommonBean tagged "fukuan" is posted with the returned code.
                        if (delTypeBean.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(), "取消订单成功");
                            reloadFromFirstPage();
                            EventBus.getDefault().post(new CommonBean(delTypeBean.getCode(),"fukuan"));
                        }
                    }else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void handleOrderListResponse(d response) {

        // Same checks as the charge response: response.c() must be 200 and the body's "code" must
        // be "200"; any other body code goes to showErrorState, which reacts by loadType.
        if (response.c() == 200) {
            String VerifyResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", VerifyResult);
            if (VerifyResult != null) {
                try {
                    JSONObject object = new JSONObject(VerifyResult);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        MyOrderBean myOrderBean = gson.fromJson(VerifyResult, MyOrderBean.class);
                        // Page 1 resets the total and the list, so a new search never mixes with
                        // old rows; for example all_page "3" gives totalPages 3.
                        if (currentPage == 1) {
                            totalPages = Integer.parseInt(myOrderBean.getData().getAll_page());
                            orderList.clear();
                        }

                        List<MyOrderBean.DataBean.PurchaseListBean> newList = myOrderBean.getData().getPurchase_list();
                        // An empty or null page leaves orderList and the keyboard as they are, but
                        // showOrderList still runs to show the empty state or the footer.
                        if (newList != null && newList.size() > 0) {
                            // Refresh requests always ask for page 1, and currentPage is already 1
                            // then, so this clears a list that the block above has just cleared.
                            if (loadType == 1) {
                                currentPage = 1;
                                orderList.clear();
                            }
                            orderList.addAll(newList);
                            hideKeyboard(getActivity());
                        }
                        // The page just received is passed on, not the accumulated orderList.
                        showOrderList(newList);
                    } else {
                        showErrorState();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For first load or refresh, the rows are replaced. For load-more, the page is compared with
     * totalPages. With totalPages 3, page 2 calls adapter.a(list, true), and page 3 calls
     * adapter.a(list, false) and adds the footer.
     */
    private void showOrderList(List<MyOrderBean.DataBean.PurchaseListBean> list) {
        switch (loadType) {
            case 0:
            case 1:
                // After a page-1 response orderList has been cleared, so an empty result falls
                // through to EmptyState.
                if (list == null || list.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (orderList.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(list);
                    // A single page of results gets the finish footer at once, because c() cannot
                    // ask for another page.
                    if (totalPages == 1) {
                        showLoadFinishFooter();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;
            case 2:
                if (currentPage < totalPages) {
                    adapter.a(list, true);
                } else if (currentPage == totalPages) {
                    adapter.a(list, false);
                    showLoadFinishFooter();
                } else {
                    // Reached when c() has gone past the last page, as currentPage 4 with
                    // totalPages 3; only the footer is added, and the rows already shown are kept.
                    showLoadFinishFooter();
                }
                break;
        }
    }

    private void showLoadFinishFooter() {
        // Exceptions from the adapter or from inflating the footer are caught and printed, so a
        // failed footer does not stop the list from showing.
        try {
            adapter.c(false);
            View noMoreData = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(noMoreData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示正在加载状态
     */
    private void showLoadingState() {
        // Only the first load covers the screen with the loading layout. Refresh and load-more
        // show no state here, so rows already on screen stay visible.
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case 1:

                break;
            case 2:

                break;
        }
    }

    /**
     * 显示错误状态
     */
    private void showErrorState() {
        // Each mode reports a failure its own way: the first load shows the error layout, a
        // refresh shows a toast, and a load-more rolls currentPage back.
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // Undoes the increment made in c(), so the next load-more asks for the same page
                // again; a failed page 3 leaves currentPage at 2. Reached when the server answers
                // with a code other than "200" or the request in requestOrderList fails.
                currentPage--;
                adapter.b(true);
                break;
        }
    }

    // 加载更多
    @Override
    public void c() {
        // Uses <=, so with totalPages 3 and currentPage 3 one more request is sent for page 4.
        // Once currentPage is 4, 4 <= 3 fails and c() does nothing more.
        if (currentPage <= totalPages) {
            loadType = 2;
            currentPage++;
            requestOrderList();
        }
    }

}
