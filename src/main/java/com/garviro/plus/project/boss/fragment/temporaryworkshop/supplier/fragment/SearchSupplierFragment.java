/*
 * Searches suppliers as the user types and shows the matches in a paged list. Each change to the
 * search box, once the text has been still for 500 ms, resets pageNum to 1 and loadMode to 0 and
 * calls loadSupplierList. That method posts the page, the page size and status "3" to the supplier
 * list endpoint, and handleSearchResponse stores the reply in supplierList before setSupplierData
 * picks the adapter update from loadMode. The overridden c() moves to the next page in mode 2, and
 * showErrorState steps pageNum back if that request fails. pageNum, totalPages and loadMode are
 * shared, so each reply is read against whatever values they hold when it arrives.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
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
import com.garviro.plus.R;
import com.garviro.plus.SearchSupplierBinding;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.adapter.SuppLierUserAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.SupplierUserBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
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
 * Implements BaseQuickAdapter.d and is handed to the adapter in setupRecyclerView; the c()
 * override at the end is the paging step.
 */
public class SearchSupplierFragment extends BaseFragment implements BaseQuickAdapter.d {
    private SearchSupplierBinding binding;
    /**
     * Page numbers start at 1. A new search term sets this to 1, c() increments it, and a failed
     * mode-2 request decrements it again.
     */
    private int pageNum = 1;//页数
    private int pageSize = 10;//每页数量
    /**
     * Starts at 0. c() sets it to 2, and a new search term sets it back to 0.
     */
    private int loadMode = 0;//数据加载类型--0：初始化数据加载、1：下拉刷新数据加载、2：上拉加载更多数据加载
    /**
     * Set only from a reply that arrives while pageNum is 1, so it stays 0 until the first page is
     * parsed. Later pages keep that value.
     */
    private int totalPages;//总页数
    private SuppLierUserAdapter adapter;
    /**
     * Collects the rows of every non-empty page and is cleared when page 1 arrives. The adapter is
     * never given this list; setSupplierData only checks its size to choose between content and
     * empty state.
     */
    private List<SupplierUserBean.DataBean.SupplierListBean> supplierList = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_supplier, container, false);
        bindSearchEvents();
        setupRecyclerView();//初始化RecyclerView;
        return binding.getRoot();
    }
   //初始化RecyclerView;
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contentsRecycler.setLayoutManager(layoutManager);
        adapter = new SuppLierUserAdapter(R.layout.item_supplier_user, null);
        binding.contentsRecycler.setAdapter(adapter);
        adapter.a(this);
        adapter.setOnSupplierClickListener(new SuppLierUserAdapter.OnSupplierClickListener() {
            @Override
            public void onSupplierClick(String supplierCode,String type) {
                Bundle bundle = new Bundle();
                bundle.putString("supplier_code",supplierCode);
                bundle.putString("type",type);
                // The keyboard is hidden before the details screen is added, so it is not left
                // open over that screen.
                hideKeyboard(getActivity());
                addFragment(new SuppLierDetailsFragment(),bundle);
            }
        });
    }
    @Override
    public void loadData() {
        // Focuses the search box so typing can start at once. Nothing is requested until text is
        // entered.
        binding.textContents.setFocusable(true);
        binding.textContents.setFocusableInTouchMode(true);
        binding.textContents.requestFocus();

    }
    @Override
    public Object getRequestTag() {
        return this;
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, showing it if hidden and hiding it if shown. It runs
        // before the base class builds the view.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);

        return super.onCreateView(inflater, container, savedInstanceState);
    }
//搜索响应事件
    private void bindSearchEvents() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap on
        // back pops only once.
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        // debounce holds each change until the text has been still for 500 ms, so quickly typing
        // three letters sends one search, not three.
        untilViewDestroyed(RxTextView.textChanges(binding.textContents).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(textViewTextChangeEvent -> {
            // Blank or all-space text sends nothing, so clearing the box leaves the last results
            // on screen.
            if (!TextUtils.isEmpty(binding.textContents.getText().toString().trim())) {
                pageNum = 1;
                loadMode = 0;
                loadSupplierList();//加载供应商列表数据
            }
        }));
    }
    //加载供应商列表数据
    public void loadSupplierList() {
        HashMap<String, String> params = new HashMap<>();
        // Mode 1 always asks for page 1 whatever pageNum holds. The other modes ask for pageNum;
        // for example, two c() calls after a search request page 3.
        if (loadMode == 1) {
            putNonNull(params, "page", "" + 1);
        } else {
            putNonNull(params, "page", "" + pageNum);
        }
        putNonNull(params, "pagesize", "" + pageSize);
        // This check guards every caller, including c() and the event bus handler. With blank text
        // not even the loading state is shown.
        if (!TextUtils.isEmpty(binding.textContents.getText().toString().trim())) {
            // Only mode 0 changes the layout here.
            showLoadingState();
            params.put("status", "3");
            loadingDialog.show();
            com.alibaba.cloudapi.sdk.b.c
                    .c()
                    .d()
                    .a(this)
                    .a("api.example")
                    .b("/stock/supplier_list")
                    .b(params)
                    .a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                            // A transport failure closes the dialog and lets showErrorState react
                            // by loadMode.
                            e.printStackTrace();
                            loadingDialog.dismiss();
                            showErrorState();
                        }
                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                            loadingDialog.dismiss();
                            try {
                                // Exceptions outside the JSON parse also land here and show the
                                // error state. This includes a non-numeric all_page from
                                // Integer.parseInt.
                                handleSearchResponse(response);//处理加载供应商列表数据响应
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErrorState();
                            }
                        }
                    });
        }
    }
    //处理加载供应商列表数据响应
    private void handleSearchResponse(d response) {
        // Only a value of 200 from c() is parsed; any other reply shows the error state.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TestPlateServiceDemo",result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" or "msg" is absent, and the catch
                    // below then shows the error state.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {//如果请求成功
                        Gson gson = new Gson();
                        SupplierUserBean supplierUserBean = gson.fromJson(result, SupplierUserBean.class);
                       // For example, all_page "3" on page 1 sets totalPages to 3, so c() can go
                       // on to fetch pages 2 and 3.
                       if(pageNum == 1){//如果是第一页数据，则抽取总页数及清除列表数据
                           totalPages = Integer.parseInt(supplierUserBean.getData().getAll_page());
                           supplierList.clear();
                       }
                        List<SupplierUserBean.DataBean.SupplierListBean> list = supplierUserBean.getData().getSupplier_list();
                        // An empty or missing list adds nothing, but setSupplierData still runs so
                        // the empty state can appear.
                        if (list != null && list.size() > 0) {
                            if(loadMode == 1){//如果是刷新，清除列表数据
                                pageNum = 1;
                                supplierList.clear();
                            }
                            supplierList.addAll(list);
                            hideKeyboard(getActivity());
                        }
                        // The adapter gets only this page's rows; supplierList serves as the
                        // running total.
                        setSupplierData(list);
                    } else  {
                        showErrorState();//显示失败布局状态
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorState();
                }
            }
        } else {
            showErrorState();
        }
    }
   //EventBus更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean bean) {
        // A null status throws here. A status of "suresure" resends the request using the current
        // pageNum and loadMode.
        if(bean.getStatus().equals("suresure")){
            loadSupplierList();
        }
    }
    //设置数据   mode = 0 初始化数据，mode = 1 刷新数据，mode = 2 加载更多
    private void setSupplierData(List<SupplierUserBean.DataBean.SupplierListBean> suppliers) {
        // Modes 0 and 1 take the same steps: replace the adapter data with this page, then either
        // end paging or keep it open.
        switch (loadMode) {
            case 0:
                if (suppliers == null || suppliers.size() == 0) {//如果服务器端没有数据，那么显示无数据页面
                    // The content layout is shown first and is replaced by the empty state only
                    // when no rows have been collected at all.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if(supplierList.size() == 0){
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                    return;
                }else{
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(suppliers);
                    if(totalPages == 1){//如果只有一页数据，那么显示加载完成界面，不再显示加载更多
                        showLoadFinish();
                    }else{//如果不是最后一页，那么显示加载更多
                        adapter.a(pageSize,true);
                    }
                }
                break;
            case 1:
                if (suppliers == null || suppliers.size() == 0) {//如果服务器端没有数据，那么显示无数据页面
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if(supplierList.size() == 0){
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                    return;
                }else{
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);//显示内容布局
                    adapter.setNewData(suppliers);
                    if(totalPages == 1){//如果只有一页数据，那么显示加载完成界面，不再显示加载更多
                        showLoadFinish();
                    }else{//如果不是最后一页，那么显示加载更多
                        adapter.a(pageSize,true);
                    }
                }
                break;
            case 2:
                // With totalPages 3: page 2 arrives with pageNum 2 and is appended with true. Page
                // 3 matches totalPages, so it is appended with false and the finish footer is
                // added. A pageNum past totalPages only adds the footer, without appending.
                if (pageNum < totalPages) {//如果不是最后一页，那么显示加载更多
                    adapter.a(suppliers,true);
                }else if(pageNum == totalPages){//如果是最后一页，设置不显示加载更多，显示加载完成页面
                    adapter.a(suppliers,false);
                    showLoadFinish();
                }else{
                    showLoadFinish();
                }
                break;
        }
    }

    /**
     * Inflates progress_load_finish against mainActivity and adds it as a footer. Any exception is
     * printed and ignored.
     */
    private void showLoadFinish() {
        try {
            adapter.c(false);
            View view = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first load of a search covers the screen with the loading layout; refresh and
     * load-more leave the list visible.
     */
    private void showLoadingState() {
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }
    //显示失败布局状态
    private void showErrorState() {
        // Mode 0 swaps in the error layout and mode 1 shows a retry toast. Mode 2 undoes c()'s
        // increment, so a failed page 3 sets pageNum back to 2 and the next c() asks for page 3
        // again.
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                ToastUtil2.showToast(mainActivity,"网络错误,请重试...");
                break;
            case 2:
                pageNum--;
                adapter.b(true);
                break;
        }
    }

    @Override
    public void c() {
        // Does nothing while totalPages is still 0. Mode is set to 2 before the increment so the
        // reply is appended; for example, pageNum 2 with totalPages 3 becomes 3 and requests page
        // 3.
        if(pageNum <= totalPages){
            loadMode = 2;
            pageNum++;
            loadSupplierList();
        }
    }
}
