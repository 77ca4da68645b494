/*
 * Searches return orders by keyword and shows them in a paged list. Text changes in the search
 * box, debounced by 500 ms, reset to page 1 and call loadList; its response goes through
 * parseListResponse into returnList and then updateListState. pageNo, totalPages and loadMode are
 * shared by these steps: loadMode starts at 0 for the first load, c() sets it to 2 for a next-page
 * load, and reloadFromFirstPage turns 2 into 1. Together they decide how loading, errors and new
 * rows are shown. Row taps and row buttons open a follow-up fragment chosen by the row's status,
 * or cancel the return and reload page 1.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SearchSalesBinding;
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

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SearchSalesFragment extends BaseFragment implements BaseQuickAdapter.d{

    private SearchSalesBinding binding;
    /**
     * The 1-based page to request. c() increments it before loading, and showError decrements it
     * again when a next-page load fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The server's page count. It is set only when a response is parsed while pageNo is 1, and it
     * is compared with pageNo to decide whether more pages remain.
     */
    private int totalPages;
    /**
     * 0 is the first load, 2 is a next-page load and 1 is a reload that replaced mode 2. Once it
     * leaves 0 it never returns to 0.
     */
    private int loadMode = 0;
    /**
     * The list handed to the adapter in setupList. It is cleared on page-1 responses and appended
     * with each non-empty page.
     */
    private List<SalesReturnBean.DataBean.PurchaseListBean> returnList = new ArrayList<>();
    private SalesReturnAdapter salesAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated before bindSearchEvents and setupList, because both read its
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_sales, container, false);

        bindSearchEvents();

        setupList();

        return binding.getRoot();

    }
    private void setupList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contentsRecycler.setLayoutManager(layoutManager);
        salesAdapter = new SalesReturnAdapter(R.layout.item_sales_return, returnList);
        salesAdapter.a(this);
        binding.contentsRecycler.setAdapter(salesAdapter);
        salesAdapter.setListener(new SalesReturnAdapter.OnSalesReturnActionListener() {
            @Override
            public void onItemClick(SalesReturnBean.DataBean.PurchaseListBean returnBean) {

                // Each follow-up fragment receives the row's return code under the key "id".
                hideKeyboard(getActivity());
                Bundle bundle=new Bundle();
                bundle.putString("id",returnBean.getReturncode());
                // Status "1" or "2" opens AuditDetailsFragment, "3" ReturnSalesDetailsFragment,
                // "6" SalesReturnIngFragment and "4" SalesReturnSuccessFragment. Any other status
                // does nothing on tap.
                if(returnBean.getStatus().equals("1")){
                    addFragment(new AuditDetailsFragment(),bundle);

                }else if (returnBean.getStatus().equals("2")){
                    addFragment(new AuditDetailsFragment(),bundle);


                }else if (returnBean.getStatus().equals("3")){
                        addFragment(new ReturnSalesDetailsFragment(),bundle);


                }else if(returnBean.getStatus().equals("6")){
                    addFragment(new SalesReturnIngFragment(),bundle);


                }else if(returnBean.getStatus().equals("4")){
                    addFragment(new SalesReturnSuccessFragment(),bundle);

                }

            }

            @Override
            public void onPassClick(SalesReturnBean.DataBean.PurchaseListBean returnBean) {
                // Statuses "1" and "2" cancel the return on the server, while "3" and "4" open the
                // same fragments a row tap would. Other statuses ignore the button.
                if(returnBean.getStatus().equals("2")){
                    cancelReturn(returnBean.getReturncode());

                }else if (returnBean.getStatus().equals("1")){
                    cancelReturn(returnBean.getReturncode());


                }else if (returnBean.getStatus().equals("3")){

                    Bundle bundle=new Bundle();
                    bundle.putString("id",returnBean.getReturncode());
                    addFragment(new SalesReturnIngFragment(),bundle);


                }else if(returnBean.getStatus().equals("4")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",returnBean.getReturncode());
                    addFragment(new SalesReturnSuccessFragment(),bundle);

                }
            }

            @Override
            public void onEditClick(SalesReturnBean.DataBean.PurchaseListBean returnBean) {
                // Only status "2" reacts, opening DistributionInfoFragment with the return code.
                if(returnBean.getStatus().equals("2")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",returnBean.getReturncode());
                    addFragment(new DistributionInfoFragment(),bundle);
                }
            }
        });
    }
    @Override
    public void loadData() {

        // Only focuses the search box. No request is made here, so the list stays empty until a
        // keyword is typed.
        binding.textContents.setFocusable(true);
        binding.textContents.setFocusableInTouchMode(true);
        binding.textContents.requestFocus();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Toggles the soft keyboard before the base class builds the view, so it can appear
        // alongside the focused search box.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);


        return super.onCreateView(inflater, container, savedInstanceState);

    }

    private void bindSearchEvents() {

        // throttleFirst drops repeat taps within one second, so popBack runs once per burst of
        // taps.
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            popBack();
        });

        // Requests start only after typing pauses for 500 ms. For example, typing three characters
        // quickly triggers a single reload. Text that is empty after trimming triggers nothing, so
        // clearing the box keeps the last results.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.textContents).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(charSequence -> {
            String keyword = binding.textContents.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                reloadFromFirstPage();
            }
        }));
    }

    private void cancelReturn(String returncode){
        // The dialog is dismissed on both paths: directly on failure, and in the finally block on
        // a response, so a parsing exception cannot leave it showing.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("returncode",returncode);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b("/order/purchase/cancel_return_purchase").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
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
        // Setting pageNo to 1 makes parseListResponse treat the reply as a first page, so it
        // re-reads totalPages and clears returnList.
        pageNo = 1;
        // Mode 0 is kept as 0, so an early reload still shows the full-screen loading and error
        // states.
        if (loadMode == 2) {
            loadMode = 1;
        }
        loadList();
    }

    public void loadList() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // In mode 1 the page sent is always "1", whatever pageNo holds.
        if (loadMode == 1) {
            putNonNull(params, "page", String.valueOf(1));

        } else {

            putNonNull(params, "page", String.valueOf(pageNo));
        }
        putNonNull(params, "pagesize", String.valueOf(pageSize));
        String keyword = binding.textContents.getText().toString().trim();
        // Without a keyword no request is sent, so no callback runs for this call.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("search",keyword);

            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b("/order/purchase/get_return_purchase_order_list").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
                @Override
                public void a(c request, Exception e) {
                    e.printStackTrace();
                    // Network failures go to showError, whose effect depends on loadMode.
                    showError();
                }

                @Override
                public void a(c request, d response) {

                    try {
                        parseListResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

        }
    }
    private void parseListResponse(d response){

        // The body is read only when response.c() returns 200. Any other value is dropped with no
        // message.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String codeString = jsonObject.getString("msg");
                    // The body's own "code" field must be the string "200". Any other value goes
                    // to showError.
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        SalesReturnBean returnBean = gson.fromJson(result, SalesReturnBean.class);

                        // Integer.parseInt throws on a non-numeric all_page. That exception is not
                        // a JSONException, so it escapes to the catch in loadList's callback and
                        // the list is not updated.
                        if (pageNo == 1) {
                            //说明是第一页的数据
                            totalPages = Integer.parseInt(returnBean.getData().getAll_page());
                            //第一页进来的时候清空一下列表
                            returnList.clear();
                        }

                        List<SalesReturnBean.DataBean.PurchaseListBean> purchaseList = returnBean.getData().getPurchase_list();

                        // A null or empty page leaves returnList unchanged, and the keyboard is
                        // hidden only when rows arrive.
                        if (purchaseList!=null&&purchaseList.size() > 0) {
                            // A reload restarts from page 1 with an empty list before the new rows
                            // are added.
                            if (loadMode == 1) {
                                pageNo = 1;
                                returnList.clear();
                            }
                            hideKeyboard(getActivity());
                            returnList.addAll(purchaseList);

                        }
                            // Runs for empty pages too, so the empty and load-finished states can
                            // still be shown.
                            updateListState(purchaseList);

                    } else {
                        showError();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

        }
    }

    /**
     * A cancel counts as successful only if the status is 200, the body code is "200" and msg
     * equals "success". A body code other than "200" shows the server's msg instead.
     */
    private void parseCancelResponse(d response){

        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String codeString = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean bean = gson.fromJson(result, DelTypeBean.class);

                        if(bean.getMsg().equals("success")){

                            ToastUtil2.showToast(getActivity(),"取消退货成功");
                            // Reloads page 1 so the cancelled order's new status replaces the old
                            // row.
                            reloadFromFirstPage();

                        }


                    } else {
                        ToastUtil2.showToast(getActivity(),codeString);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

        }
    }

    /**
     * Modes 0 and 1 replace the adapter's data with this page, while mode 2 hands rows to the
     * adapter for appending. Example with totalPages 3: pageNo 2 calls salesAdapter.a(rows, true);
     * pageNo 3 calls it with false and adds the finish footer; pageNo 4 only adds the footer.
     */
    private void updateListState(List<SalesReturnBean.DataBean.PurchaseListBean> purchaseList) {

        switch (loadMode) {
            case 0:
            case 1:

                // For an empty page the content state is shown first. It is switched to EmptyState
                // only when returnList also holds no rows.
                if (purchaseList==null||purchaseList.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (returnList.size() == 0){
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                }  else {

                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    salesAdapter.setNewData(purchaseList);

                    // With a single page there is nothing more to load, so the finish footer is
                    // added at once.
                    if (totalPages == 1) {
                        //如果只有一页数据,那么就显示全部加载完成的View

                        showLoadFinish();

                    } else {

                        salesAdapter.a(pageSize,true);
                    }

                }

                break;

            case 2:

                // pageNo is already incremented by c(), so this compares the page just received
                // with the server's page count.
                if (pageNo < totalPages) {

                    salesAdapter.a(purchaseList,true);

                } else if (pageNo == totalPages) {

                    //如果再次加载刚好加载完成所有数据，就将最后一页数据加载完
                    salesAdapter.a(purchaseList,false);
                    showLoadFinish();




                } else {
                    //如果加载的时候已经没有数据了，那么就显示全部加载完成的View
                    showLoadFinish();

                }

                break;
            default:
                break;

        }
    }

    /**
     * Inflates the finish layout with mainActivity and adds it as a footer. Exceptions are only
     * logged, so a failure here leaves the list as it was.
     */
    private void showLoadFinish() {

        try {
            salesAdapter.c(false);
            View finishView= View.inflate(mainActivity, R.layout.progress_load_finish,null);

            salesAdapter.addFooterView(finishView);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Only the first load (mode 0) shows the full-screen loading state. Reloads and next-page
     * loads keep the current rows visible.
     */
    private void showLoading() {
        switch (loadMode) {
            case 0:
                //首次加载应该是全阴影显示
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            default:

                break;

        }
    }

    /**
     * Failure handling depends on the mode: mode 0 shows the full-screen error, mode 1 shows a
     * toast, and mode 2 rolls back the page counter.
     */
    private void showError() {
        switch (loadMode) {
            case 0:
                //首次加载应该是全阴影显示
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                //上拉加载交由Adapter处理
                pageNo--;
                salesAdapter.b(true);
                break;
            default:
                break;

        }
    }

    //上拉加载下一页
    @Override
    public void c() {

        // Example with totalPages 2 and pageNo 2: the guard passes, page 3 is requested, and
        // updateListState's last branch only shows the finish footer. Before any page-1 response,
        // totalPages is 0, so the guard fails and nothing loads.
        if (pageNo <= totalPages) {
            loadMode = 2;
            pageNo++;
            loadList();
        }
    }
}
