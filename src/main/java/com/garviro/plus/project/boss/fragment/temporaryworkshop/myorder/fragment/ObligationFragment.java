/*
 * Shows a paged list of purchase orders fetched with status "1", with pull-to-refresh, loading of
 * later pages, and pay and cancel requests for each order. loadOrderList is the single fetch path.
 * The initial load, a refresh, the next-page load through c(), and the reloads after pay or cancel
 * each set loadType (and for paging, currentPage) before calling it. The response and error
 * handlers then branch on loadType to replace rows, append them or step the page back.
 * purchaseList is given to the adapter's constructor and also collects rows in the list handler.
 * Pay and cancel show a loading dialog that every outcome dismisses, and on success they trigger a
 * refresh plus a "fukuan" event.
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
import com.garviro.plus.FragmentObligationBinding;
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

public class ObligationFragment extends BaseFragment implements BaseQuickAdapter.d {
    private FragmentObligationBinding binding;
    private MyOrderAdapter adapter;

    /**
     * Rows collected across pages. It is cleared when page 1 arrives, or when a refresh returns
     * rows, and extended by every non-empty page.
     */
    private List<MyOrderBean.DataBean.PurchaseListBean> purchaseList = new ArrayList<>();
    /**
     * 1-based page asked for by non-refresh loads. c() advances it before fetching, and
     * showErrorState steps it back if that fetch fails.
     */
    private int currentPage = 1;
    /**
     * Page count parsed from all_page. It stays 0 until a page-1 response succeeds, so c() does
     * nothing before then because 1 <= 0 is false.
     */
    private int totalPage;
    /**
     * Rows per page, sent as pagesize.
     */
    private int pageSize = 10;
    //0 默认 1刷新 2加载更多
    private int loadType = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_obligation, container, false);

        initData();
        initView();
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        // LP_topMargin is a static field, so the 0 set here is shared by every user of
        // StateLayout, not only this fragment.
        StateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }

    private void initView() {
        //设置refresh
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0")); //刷新理论颜色
        binding.refreshLayout.setProgressViewOffset(true, 0, 100); //刷新位置
        binding.refreshLayout.setRefreshing(false); //防止初始出现刷新标志
        // A pull sets loadType to 1. loadOrderList then asks for page 1, and the handlers can
        // reset currentPage and swap in fresh rows.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            loadType = 1;
            loadOrderList();
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(manager);
        //订单列表适配器
        adapter = new MyOrderAdapter(R.layout.item_order, purchaseList);
        adapter.a(this);
        binding.contents.setAdapter(adapter);
        adapter.setOnOrderActionListener(new MyOrderAdapter.OnOrderActionListener() {
            @Override
            public void onStatusChanged(MyOrderBean.DataBean.PurchaseListBean item) {

            }

            // Only orders with status "1" open the detail screen, and the purchase code is passed
            // under the key "id".
            @Override
            public void onItemClick(MyOrderBean.DataBean.PurchaseListBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getPurchase_code());
                if (item.getStatus().equals("1")) {
                    addFragment(new ObligationDetailFragment(), bundle);
                }

            }

            @Override
            public void onCancelOrder(MyOrderBean.DataBean.PurchaseListBean item) {
                //取消订单
                if (item.getStatus().equals("1")) {
                    // Cancel is sent only for status "1". Taps on other orders do nothing.
                    cancelOrder(item.getPurchase_code());
                }
            }

            // Pay is sent whatever the status. Success is decided by the reply in
            // handlePayResponse.
            @Override
            public void onPayClick(MyOrderBean.DataBean.PurchaseListBean item) {
                //支付订单
                payOrder(item.getPurchase_code());
            }

            @Override
            public void onCancelClick(MyOrderBean.DataBean.PurchaseListBean item) {
            }

            @Override
            public void onRefreshList(MyOrderBean.DataBean.PurchaseListBean item) {

            }

            @Override
            public void onCompleteOrder(MyOrderBean.DataBean.PurchaseListBean item) {

            }
        });
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Pops the top entry of the parent fragment's child back stack, then reports true.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void loadData() {
        // Uses the current loadType. That is 0 on the first load, so the full-screen loading and
        // error states apply.
        loadOrderList();
    }


    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initData() {

    }

    /**
     * The dialog is dismissed in the failure callback and in the finally of the success callback,
     * so it closes even when handlePayResponse throws.
     */
    private void payOrder(String purchase_code) {
        loadingDialog.show();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("purchase_code", purchase_code);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("shop-api.example")
                .b("/order/purchase/pay_purchase")
                .b(paramMap)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            handlePayResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }

                });
    }

    /**
     * Same request shape as payOrder, against the cancel path. The dialog closes on every outcome
     * in the same way.
     */
    private void cancelOrder(String purchase_code) {
        loadingDialog.show();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("purchase_code", purchase_code);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("shop-api.example")
                .b("/order/purchase/cancel_purchase")
                .b(paramMap)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            handleCancelResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Builds the query for one page of status "1" orders. A refresh always asks for page 1 and
     * leaves currentPage alone; the handler resets currentPage only if that page has rows.
     */
    public void loadOrderList() {
        showLoadingState();
        HashMap<String, String> paramMap = new HashMap<>();
        if (loadType == 1) {
            //刷新
            putNonNull(paramMap, "page", String.valueOf(1));
        } else {
            putNonNull(paramMap, "page", String.valueOf(currentPage));
        }
        putNonNull(paramMap, "pagesize", String.valueOf(pageSize));
        paramMap.put("status", "1");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("shop-api.example")
                .b("/order/purchase/get_purchase_order_list")
                .b(paramMap)
                .a(new a() {
                    // A transport failure goes to showErrorState, which undoes a next-page
                    // increment so that page can be asked for again.
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        showErrorState();
                    }

                    @Override
                    public void a(c request, d response) {
                        // Exceptions thrown while handling a response are only logged here, so no
                        // state change follows them.
                        try {
                            handleOrderListResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * A "code" other than "200" shows the error state, while a JSONException is only logged. On
     * success, rows are merged into purchaseList, and this response's rows are passed to
     * showOrderList.
     */
    private void handleOrderListResponse(d response) {
        // Only HTTP 200 bodies are parsed. Any other status shows the error state.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result == null)
                return;
            try {
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                object.getString("msg");
                if (TextUtils.equals("200", code)) {
                    //成功返回
                    MyOrderBean bean = new Gson().fromJson(result, MyOrderBean.class);
                    // totalPage is read while on the first page and on a refresh that returns
                    // rows. A non-numeric all_page throws NumberFormatException, which the
                    // caller's catch logs.
                    if (currentPage == 1) {
                        totalPage = Integer.parseInt(bean.getData().getAll_page());
                        // Page 1 replaces whatever earlier pages had collected.
                        this.purchaseList.clear();
                    }
                    List<MyOrderBean.DataBean.PurchaseListBean> purchaseList = bean.getData().getPurchase_list();
                    if (purchaseList != null && purchaseList.size() > 0) {
                        // A refresh that returns rows starts paging over. For example, after
                        // reaching page 3, a refresh with 10 rows sets currentPage to 1 and leaves
                        // just those 10 in the list. A refresh with no rows keeps the old list and
                        // page.
                        if (loadType == 1) {
                            totalPage = Integer.parseInt(bean.getData().getAll_page());
                            currentPage = 1;
                            this.purchaseList.clear();
                        }
                        this.purchaseList.addAll(purchaseList);
                    }
                    // Receives only this response's rows, which may be null or empty, not the
                    // collected list.
                    showOrderList(purchaseList);
                } else {
                    showErrorState();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showErrorState();
        }
    }

    /**
     * Success needs "code" "200" and then msg "success" from the Gson parse. A different code
     * shows the server's msg as a toast. If the first check fails, nothing is shown beyond the
     * dialog closing in the caller.
     */
    private void handlePayResponse(d response) {
        if (response.c()==200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result == null)
                return;

            try {
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                String msg = object.getString("msg");
                if (TextUtils.equals("200", code)) {

                    DelTypeBean bean = new Gson().fromJson(result, DelTypeBean.class);
                    if (bean.getMsg().equals("success")) {
                        ToastUtil2.showToast(getActivity(), "支付成功！");
                        // loadType 1 makes the reload fetch page 1 and replace the list.
                        loadType = 1;
                        loadOrderList();
                        // onMainEventBus in this class reacts to the same "fukuan" status by calling
                        // loadOrderList.
                        EventBus.getDefault().post(new CommonBean(bean.getCode(), "fukuan"));
                    }
                } else {
                    ToastUtil2.showToast(getActivity(), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors handlePayResponse with a cancel message. It posts the same "fukuan" status, so the
     * event-driven reload follows here too.
     */
    private void handleCancelResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result == null)
                return;

            try {
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                String msg = object.getString("msg");
                if (TextUtils.equals("200", code)) {

                    DelTypeBean bean = new Gson().fromJson(result, DelTypeBean.class);
                    if (bean.getMsg().equals("success")) {
                        ToastUtil2.showToast(getActivity(), "取消订单成功");
                        loadType = 1;
                        loadOrderList();
                        EventBus.getDefault().post(new CommonBean(bean.getCode(), "fukuan"));
                    }
                } else {
                    ToastUtil2.showToast(getActivity(), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main thread for any CommonBean delivered with status "fukuan". It reloads with
     * whatever loadType is current, which after a pay or cancel is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean bean) {
        if (bean.getStatus().equals("fukuan")) {
            loadOrderList();
        }
    }

    /**
     * loadType 0 and 1 hand this page to setNewData; loadType 2 passes it to the adapter with a
     * flag. For an empty page on 0 or 1, the content state is shown first and then swapped for the
     * empty state when no rows are held at all.
     */
    private void showOrderList(List<MyOrderBean.DataBean.PurchaseListBean> purchaseList) {
        switch (loadType) {
            case 0:
            case 1:
                //refresh
                binding.refreshLayout.setRefreshing(false);
                if (purchaseList == null || purchaseList.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (this.purchaseList.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(purchaseList);
                    // A total of one page means nothing more can follow, so the finished footer is
                    // added at once.
                    if (totalPage == 1) {
                        addLoadFinishFooter();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;
            case 2:
                //加载更多
                if (currentPage < totalPage) {
                    adapter.a(purchaseList, true);
                } else if (currentPage == totalPage) {
                    adapter.a(purchaseList, false);
                    addLoadFinishFooter();
                } else {
                    addLoadFinishFooter();
                }
                break;
        }
    }

    /**
     * Inflates the finished footer against mainActivity. Any exception on the way is only logged.
     */
    private void addLoadFinishFooter() {
        try {
            adapter.c(false);
            View view = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the initial load (0) shows the full-screen loading state. A refresh has its swipe
     * spinner, and a next-page load leaves the layout as it is.
     */
    private void showLoadingState() {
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
     * Feedback depends on loadType. For 0 it shows the full-screen error; for 1 it stops the
     * spinner and shows a toast. For 2 it undoes the increment from c() so the next attempt asks
     * for the same page; for example, a failed page 3 sets currentPage back to 2.
     */
    private void showErrorState() {
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                currentPage -= 1;
                adapter.b(true);
                break;
        }
    }

    /**
     * Sets loadType to 2, advances currentPage and fetches that page. The guard uses <=, so with
     * totalPage 3 and currentPage 3 it still asks for page 4, which showOrderList answers with
     * only the footer.
     */
    @Override
    public void c() {
        if (currentPage <= totalPage) {
            //加载更多
            loadType = 2;
            currentPage++;
            loadOrderList();
        }
    }
}
