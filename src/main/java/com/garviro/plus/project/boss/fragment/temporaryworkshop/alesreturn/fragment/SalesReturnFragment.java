/*
 * Shows a paged list of purchase return orders with pull-to-refresh and load-more, and sends each
 * row's taps to a detail, cancel or edit screen by the row's status. loadList builds the page
 * request from loadMode and currentPage. parseListResponse merges the reply into purchaseList, the
 * list the adapter was built over. updateListState or showErrorState then set the spinner, the
 * state layout and the adapter's paging for that mode. c() moves on to the next page, while a
 * refresh, a cancel and a passreturn event ask for page 1 again. All of these share loadMode,
 * currentPage and totalPage, so the mode must be set before loadList runs.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSalesReturnBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.adapter.SalesReturnAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesReturnBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The fragment passes itself to the adapter in initViews, and its c() override is where load-more
 * advances the page.
 */
public class SalesReturnFragment extends BaseFragment implements BaseQuickAdapter.d {


    private FragmentSalesReturnBinding binding;

    private SalesReturnAdapter adapter;


    /**
     * currentPage is the page loadList requests outside mode 1. It starts at 1, c() raises it and
     * a failed load-more lowers it again. totalPage stays 0 until a page-1 reply sets it from
     * all_page.
     */
    private int currentPage = 1;
    private int totalPage = 0;
    /**
     * Sent as pagesize on every list request, and passed to the adapter after a first page when
     * more than one page exists.
     */
    private int pageSize = 10;

    /**
     * 0 is the first load, which uses the full-screen loading and error states. 1 is set by
     * pull-to-refresh and 2 by c(). A reload after a cancel or a passreturn event turns mode 2 into
     * mode 1, so it asks for page 1; otherwise it runs in the current mode.
     */
    private int loadMode = 0;

    /**
     * Rows loaded so far. The adapter is built over this list, and parseListResponse clears it and
     * appends to it.
     */
    private List<SalesReturnBean.DataBean.PurchaseListBean> purchaseList = new ArrayList<>();


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // binding must exist before bindClickEvents and initViews run, since both reach the views
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sales_return, container, false);
        bindClickEvents();
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        binding.refreshLayout.setBackgroundColor(0xFFFFFFFF);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        // Scales the spinner in and moves it from offset 0 to 100 pixels.
        binding.refreshLayout.setProgressViewOffset(true,
                0, 100);
        binding.refreshLayout.setRefreshing(false);
        // Pull-to-refresh switches to mode 1, so loadList asks for page 1 whatever currentPage
        // holds. loadMode is private and only c() sets it to 2, so the mode stays 1 until then.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            loadMode = 1;
            loadList();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.contentsList.setLayoutManager(layoutManager);
        // The adapter starts over purchaseList, the same list that parseListResponse clears and
        // appends to.
        adapter = new SalesReturnAdapter(R.layout.item_sales_return, purchaseList);
        adapter.a(this);
        binding.contentsList.setAdapter(adapter);
        adapter.setListener(new SalesReturnAdapter.OnSalesReturnActionListener() {
            @Override
            public void onItemClick(SalesReturnBean.DataBean.PurchaseListBean purchaseListBean) {


                Bundle bundle = new Bundle();
                // SalesReturnIngFragment and SalesReturnSuccessFragment read this returncode back
                // with getArguments().getString("id").
                bundle.putString("id", purchaseListBean.getReturncode());;

                // The status picks the screen: 1 and 2 open AuditDetailsFragment, 3 opens
                // ReturnSalesDetailsFragment, 6 opens SalesReturnIngFragment and 4 opens
                // SalesReturnSuccessFragment. Any other status does nothing.
                if (purchaseListBean.getStatus().equals("1")){

                    addFragment(new AuditDetailsFragment(), bundle);

                } else if (purchaseListBean.getStatus().equals("2")){

                    addFragment(new AuditDetailsFragment(), bundle);

                } else if (purchaseListBean.getStatus().equals("3")){

                    addFragment(new ReturnSalesDetailsFragment(), bundle);

                } else if (purchaseListBean.getStatus().equals("6")){//退货中

                    addFragment(new SalesReturnIngFragment(), bundle);

                } else if (purchaseListBean.getStatus().equals("4")){//退货完成

                    addFragment(new SalesReturnSuccessFragment(), bundle);

                }

            }

            @Override
            public void onPassClick(SalesReturnBean.DataBean.PurchaseListBean purchaseListBean) {


                // Statuses 1, 2 and 3 cancel the return, while 4 and 6 open the same screens a row
                // tap opens. Other statuses do nothing.
                if (purchaseListBean.getStatus().equals("2")){

                    cancelReturn(purchaseListBean.getReturncode());

                } else if (purchaseListBean.getStatus().equals("1")){

                    cancelReturn(purchaseListBean.getReturncode());

                } else if (purchaseListBean.getStatus().equals("3")){
                    cancelReturn(purchaseListBean.getReturncode());

                } else if (purchaseListBean.getStatus().equals("4")){

                    Bundle bundle = new Bundle();
                    bundle.putString("id", purchaseListBean.getReturncode());
                    addFragment(new SalesReturnSuccessFragment(), bundle);//退货完成

                } else if(purchaseListBean.getStatus().equals("6")){ //退货中

                    Bundle bundle = new Bundle();
                    bundle.putString("id", purchaseListBean.getReturncode());
                    addFragment(new SalesReturnIngFragment(),bundle);

                }

            }

            @Override
            public void onEditClick(SalesReturnBean.DataBean.PurchaseListBean purchaseListBean) {

                // Only status 3 opens DistributionInfoFragment. For any other status the edit tap
                // does nothing.
                if (purchaseListBean.getStatus().equals("3")){

                            //跳转到编辑派单信息页面
                            Bundle bundle = new Bundle();
                            bundle.putString("id", purchaseListBean.getReturncode());
                            addFragment(new DistributionInfoFragment(),bundle);
                        }

            }
        });
    }

    @Override
    public void loadData() {
        loadList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickEvents() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap pushes
        // a single SearchSalesFragment.
        RxView.clicks(binding.searchImage).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    getFragmentBean().setAliasName("SearchSalesFragment")
                            .setFragment(new SearchSalesFragment())
                            .setAddToBackStack(true)
                            .commit();
                });
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });

    }



    private void cancelReturn(String returncode) {
        // The dialog is closed on both callbacks. On the reply path the close sits in a finally,
        // so a parse exception can't leave the dialog up.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("returncode", returncode);

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("gateway.example")
                .b("/order/purchase/cancel_return_purchase")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception exception) {
                        exception.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            parseCancelResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }



    /** Reloads from page 1: a load-more mode becomes a refresh. */
    private void reloadFromFirstPage() {
        // Mode 0 already asks for page 1, because currentPage only moves while in mode 2.
        if (loadMode == 2) {
            loadMode = 1;
        }
        loadList();
    }

    public void loadList() {
        // Only mode 0 swaps in the full-screen loading state. A refresh or a load-more keeps the
        // current rows on screen.
        showLoadingState();
        HashMap<String, String> params = new HashMap<>();
        // Mode 1 asks for page 1 without changing currentPage. parseListResponse resets
        // currentPage only when the reply has rows.
        if (loadMode == 1) {
            putNonNull(params, "page", String.valueOf(1));
        } else {
            putNonNull(params, "page", String.valueOf(currentPage));
        }

        putNonNull(params, "pagesize", String.valueOf(pageSize));
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("gateway.example")
                .b("/order/purchase/get_return_purchase_order_list")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception exception) {
                        showErrorState();
                        exception.printStackTrace();
                    }

                    @Override
                    public void a(c request,d response) {
                        try {
                            // Exceptions thrown while parsing, such as an all_page that is not a
                            // number, are only printed here.
                            parseListResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }




    private void parseListResponse(d response) {
        // A response.c() other than 200, or a body code other than "200", goes to showErrorState.
        if (response.c() == 200) {
            String jsonStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", jsonStr);
            try {
                if (jsonStr != null) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String error_code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", error_code)) {
                        SalesReturnBean listData = new Gson().fromJson(jsonStr, SalesReturnBean.class);
                        // totalPage is read on page 1 and on a refresh, and the list is cleared so
                        // that page 1 replaces rows instead of appending to them.
                        if (currentPage == 1) {
                            totalPage = Integer.parseInt(listData.getData().getAll_page());
                            purchaseList.clear();
                        }
                        List<SalesReturnBean.DataBean.PurchaseListBean> temp = listData.getData().getPurchase_list();
                        if (temp != null && temp.size() > 0) {
                            // Example: after two c() calls currentPage is 3, so the check above
                            // skips. The refresh reply for page 1 then clears the list here,
                            // rereads totalPage and sets currentPage back to 1. An empty refresh
                            // reply keeps the old rows and currentPage.
                            if (loadMode == 1) {
                                totalPage = Integer.parseInt(listData.getData().getAll_page());
                                currentPage = 1;
                                purchaseList.clear();
                            }
                            purchaseList.addAll(temp);
                        }
                        // updateListState runs even when temp is null or empty, so the spinner
                        // stops and the empty or finished state can show.
                        updateListState(temp);
                    } else {
                        showErrorState();
                    }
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
     * Reloads only when the body code is "200" and the parsed msg is "success". Another body code
     * shows the server's msg as a toast, and a response.c() other than 200 shows nothing.
     */
    private void parseCancelResponse(d response) {
        if (response.c() == 200) {
            String jsonStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", jsonStr);
            try {
                if (jsonStr != null) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String error_code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", error_code)) {
                        DelTypeBean delTypeBean = new Gson().fromJson(jsonStr, DelTypeBean.class);
                        if (delTypeBean.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(), "取消退货成功");
                            reloadFromFirstPage();
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 收到passreturn事件时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean commonBean) {
        // A CommonBean with any other status is ignored.
        if (commonBean.getStatus().equals("passreturn")){

            reloadFromFirstPage();
        }
    }

    private void updateListState(List<SalesReturnBean.DataBean.PurchaseListBean> items){
        // Modes 0 and 1 give the adapter this reply's rows and set up paging. Mode 2 appends the
        // rows and decides whether more pages remain.
        switch (loadMode) {
            case 0:
            case 1:
                binding.refreshLayout.setRefreshing(false);
                if (items == null || items.size() == 0) {
                    // Content is shown first and then swapped for the empty state only if no rows
                    // remain. An empty refresh reply that kept the old rows stays on content.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (purchaseList.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {        // 有数据
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(items);
                    // With one page there is nothing more to load, so the finished footer goes on
                    // at once.
                    if (totalPage == 1){
                        showLoadFinished();
                    }else {
                        adapter.a(pageSize, true);
                    }
                }
                break;
            case 2:
                // Example with totalPage 3: c() moves currentPage from 1 to 2, and 2 < 3 lands
                // here. The next c() asks for page 3, and 3 == 3 ends paging. One more c() asks
                // for page 4 and falls to the last branch.
                if (currentPage < totalPage) {
                    adapter.a(items, true);
                } else if (currentPage == totalPage) {
                    adapter.a(items, false);
                    showLoadFinished();
                } else {
                    showLoadFinished();
                }
                break;
        }
    }

    /**
     * 设置加载完成
     */
    private void showLoadFinished() {
        // Exceptions from the adapter calls or the inflate are printed and not rethrown.
        try {
            adapter.c(false);
            View view = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载初始数据时
     */
    private void showLoadingState() {
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            default:
                break;
        }
    }


    /**
     * 请求失败
     */
    private void showErrorState() {
        // Failure is reported per mode: the full-screen error on the first load, a toast and a
        // stopped spinner on a refresh. On load-more currentPage steps back so the same page is
        // asked for again. For example, c() moves 2 to 3, a failure brings it back to 2, and the
        // next c() requests 3 again.
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                currentPage--;
                adapter.b(true);
                break;
        }
    }

    @Override
    public void c() {
        // The check uses <=, so when currentPage equals totalPage one more call still runs and
        // asks for page totalPage + 1. Before any reply totalPage is 0, and with currentPage at 1
        // nothing is requested.
        if (currentPage <= totalPage) {
            loadMode = 2;
            currentPage++;
            loadList();
        }
    }
}
