/*
 * Shows a paged list of work orders and lets them be uploaded singly or in bulk, either fetching
 * rows from the list endpoint or, when type is "0", first parsing a JSON result passed in the
 * arguments. Rows whose up_status is "0" or "2" count as pending, and only in type "0" with isAuto
 * "0" can they be checked into selectedList for a bulk upload. dataList, selectedList,
 * pendingCount and allSelected are shared state that the click handlers, the upload success
 * handlers, search and both EventBus handlers keep in step, and refreshSelectionUi must run after
 * each change so the checkbox, label and counter match. refreshMode decides how requestList,
 * handleListData, updateListView and showErrorState treat each round trip.
 */
package com.garviro.plus.project.boss.fragment.orderupload;

import rx.android.schedulers.AndroidSchedulers;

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

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentOrderListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.OrderUploadListAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusUploadAccountSetSuccessBean;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.OrderUploadListBean;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.listener.IndexCallback;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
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

/**
 * 工单上传
 */
public class OrderUploadListSearchFragment extends BaseFragment implements BaseQuickAdapter.d {
    private FragmentOrderListBinding binding;

    private OrderUploadListAdapter adapter;
    //筛选的类型
    private String type;
    /**
     * Index into dataList of the row whose single upload is in flight; handleItemClick sets it
     * before uploadSingleOrder runs, and onSingleUploadSuccess reads it back, so a second single
     * upload started before the first answers would redirect the success to the newer row.
     */
    private int currentPosition;

    //查询内容
    private String keyword;

    /**
     * Every row loaded so far across all pages; the adapter is built over this list, and it is
     * cleared when page 1 arrives, when a refresh returns rows, and on search.
     */
    private List<OrderUploadListBean.DataBean.ListBean> dataList = new ArrayList<>();

    //选中的list集合
    private List<OrderUploadListBean.DataBean.ListBean> selectedList = new ArrayList<>();

    /**
     * Next page for load-more requests; a refresh always sends page 1 and only resets this field
     * once the refresh response actually contains rows.
     */
    private int page = 1;//数据的页数
    private int pageSize = 10;//每页的数据个数
    /**
     * Taken from the response's all_page whenever page is 1 or a refresh returns rows, then
     * compared with page to decide whether more can be loaded.
     */
    private int allPage;//总共的页数

    /**
     * Set before each request and read again when its response or failure arrives, so the handlers
     * know whether to swap the whole layout, stop the refresh spinner or roll back a page.
     */
    private int refreshMode = 0;//数据刷新的方式
    // 0 是初始化，1是下拉刷新，2是上拉加载更多

    private int pendingCount = 0;

    /**
     * True when every pending row is checked; it is set whenever selectedList.size() reaches
     * pendingCount (the number of rows with status "0" or "2") and cleared when any row is
     * unchecked.
     */
    private boolean allSelected = false;
    //帐号状态，2 为正常
    private String uploadStatus;
    //是否自动
    private String isAuto;

    /**
     * initRecyclerView must run before initViews and after the binding is inflated, since both
     * reach into binding views.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        stateLayout.LP_topMargin = 0;
        initRecyclerView();
        initViews();
        binding.view.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * In type "0" the first page comes from the arguments instead of the network, with refreshMode
     * still 0 and page still 1, so handleListData clears dataList and reads all_page from that
     * JSON. isAuto is stored before handleListData runs because the pending count depends on it.
     */
    @Override
    public void loadData() {
        //获取数据
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        if ("0".equals(type)) {
            String result = bundle.getString("result");
            isAuto = bundle.getString("isAuto");
            uploadStatus = bundle.getString("uploadStatus");
            adapter.setFilter(type, isAuto);
            updateSelectAllVisibility();
            handleListData(result);
        } else {
            requestList();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * @return 返回是否需要拦截
     */
    @Override
    protected boolean needsLayoutRefresh() {
        //获取到父fragment 将它回退控制权还给上个fragment
        getParentFragment().getChildFragmentManager().popBackStack();
        // The parent's child fragment manager is popped first so the previous child fragment is
        // shown again, and true is then reported to the base class.
        return true;
    }

    /**
     * Two click paths exist: the row click below only toggles selection, while the index callback
     * from the adapter starts uploads or navigation through handleItemClick.
     */
    private void initRecyclerView() {
        adapter = new OrderUploadListAdapter(R.layout.item_upload_order, dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                OrderUploadListBean.DataBean.ListBean bean = dataList.get(i);
                if ("0".equals(type)) {
                    if ("0".equals(isAuto)) {
                        // Selection applies only to pending rows (status "0" not uploaded, "2"
                        // failed) and only in manual mode (isAuto "0"); uploaded rows ignore the
                        // click.
                        if ("0".equals(bean.getUp_status()) || "2".equals(bean.getUp_status())) {
                            bean.setChecked(!bean.isChecked());
                            if (bean.isChecked()) {
                                selectedList.add(bean);
                                // Reaching pendingCount means every pending row is now checked;
                                // for example with 3 pending rows and 2 already selected, checking
                                // the third makes the size 3 and turns allSelected on.
                                if (pendingCount == selectedList.size()) {
                                    allSelected = true;
                                }
                            } else {
                                selectedList.remove(bean);
                                if (allSelected) {
                                    allSelected = false;
                                }
                            }
                            refreshSelectionUi();
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });

        // Called with the row's index; handleItemClick decides between uploading, opening the
        // details or showing a failure dialog.
        adapter.setClickListener(new IndexCallback() {
            @Override
            public void onIndexChanged(int position) {
                handleItemClick(position);
            }
        });
        adapter.a(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setAdapter(adapter);

    }

    private void initViews() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

        // Clicks within 200 ms of the previous one are dropped so a double tap toggles select-all
        // only once.
        RxView.clicks(binding.llAllUpload)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> toggleSelectAll());

        // The one-second throttle keeps a fast double tap from sending the same bulk upload twice.
        RxView.clicks(binding.tvUploadAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> uploadSelected());

        binding.refresh.setBackgroundColor(Color.WHITE);
        binding.refresh.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refresh.setProgressViewOffset(true, 0, 100);
        binding.refresh.setRefreshing(false);
        // refreshMode 1 makes requestList ask for page 1 and makes handleListData reset the list
        // and selection when rows come back.
        binding.refresh.setOnRefreshListener(() -> {
            binding.refresh.setRefreshing(true);
            refreshMode = 1;
            requestList();
        });

    }

    /**
     * 切换全选/全不选
     */
    private void toggleSelectAll() {
        // Unchecking walks selectedList rather than dataList, since only the rows in it carry a
        // checked flag.
        if (allSelected) {
            for (OrderUploadListBean.DataBean.ListBean bean : selectedList) {
                bean.setChecked(false);
            }
            selectedList.clear();
            allSelected = false;
            refreshSelectionUi();
        } else {
            // Selection is rebuilt from scratch over every loaded row, so rows selected earlier
            // are not added twice.
            selectedList.clear();
            for (OrderUploadListBean.DataBean.ListBean bean : dataList) {
                if ("0".equals(bean.getUp_status()) || "2".equals(bean.getUp_status())) {
                    bean.setChecked(true);
                    selectedList.add(bean);
                }
            }
            // With no pending rows loaded the method returns before allSelected is set and before
            // the adapter is notified.
            if (selectedList.size() == 0) {
                return;
            }
            allSelected = true;
            refreshSelectionUi();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 上传
     */
    private void uploadSelected() {
        // An empty selection only shows a toast; otherwise the account check decides between
        // sending the bulk request and showing the account setup dialog.
        if (selectedList.size() == 0) {
            ToastUtil2.showToast(mainActivity, "请先勾选工单后上传");
            return;
        }
        if (checkUploadAccount()) {
            uploadMultiOrders();
        }
    }

    /**
     * Item的点击事件
     * @param position
     */
    private void handleItemClick(int position) {
        // In type "0" the action depends on up_status: "0" uploads the row, "1" opens the order
        // details, "2" shows a dialog for the failure cause, and any other value does nothing;
        // every other type always opens the details.
        if ("0".equals(type)) {
            if ("0".equals(dataList.get(position).getUp_status())) {
                // Stored before the account check so the position is ready once uploadSingleOrder
                // reads it.
                currentPosition = position;
                if (checkUploadAccount()) {
                    uploadSingleOrder();
                }
            } else if ("1".equals(dataList.get(position).getUp_status())) {
                //已上传的跳转到工单详情
                String ordercode = dataList.get(position).getOrdercode();
                Bundle bundle = new Bundle();
                bundle.putString("ordercode", ordercode);
                addFragment(new NewWorkOrderDetailFragment(), bundle);
            } else if ("2".equals(dataList.get(position).getUp_status())) {
                String upload_failed_cause = dataList.get(position).getUpload_failed_cause();
                // The failure cause string from the row picks which dialog handleUploadFailure
                // shows.
                handleUploadFailure(upload_failed_cause, position);
            }
        } else {
            //其他情况只能其他默认跳转
            String ordercode = dataList.get(position).getOrdercode();
            Bundle bundle = new Bundle();
            bundle.putString("ordercode", ordercode);
            addFragment(new NewWorkOrderDetailFragment(), bundle);
        }
    }

    /**
     * 根据上传失败的原因打开对应的弹窗
     *
     * @param status
     * @param position
     */
    private void handleUploadFailure(String status, int position) {
        // Cause "1" is a parameter problem, "2" an account problem and "3" anything else; other
        // values show nothing, and a null cause makes the string switch throw
        // NullPointerException.
        switch (status) {
            case "1":
                showUploadParamDialog(position);
                break;
            case "2":
                showAccountDialog();
                break;
            case "3":
                showOtherDialog();
                break;
        }
    }

    /**
     * 请求请求列表
     */
    private void requestList() {
        // Only the first load swaps the whole layout to its loading state; refresh and load-more
        // keep the current content visible.
        showLoadingState();
        HashMap<String, String> map = new HashMap<>();
        // The keyword set by search is sent with every request, including refreshes and later
        // pages.
        putNonNull(map, "search", keyword);
        putNonNull(map, "pagesize", String.valueOf(pageSize));
        // A refresh always asks for page 1 whatever the page field holds, so a refresh after
        // several load-more calls still starts over.
        if (refreshMode == 1) {
            putNonNull(map, "page", String.valueOf(1));
        } else {
            putNonNull(map, "page", String.valueOf(page));
        }
        putNonNull(map, "type", type);
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("upload-api.example")
                .b("/upload_order/upload/upload_list").a(map).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                // Network failure is routed through showErrorState, which reacts according to
                // refreshMode.
                showErrorState();
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    // Any exception thrown while parsing or applying the response, including a
                    // Gson or adapter error, is shown as an error in the same way as a network
                    // failure.
                    handleListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorState();
                }

            }
        });
    }

    /**
     * 请求单个工单上传
     */
    private void uploadSingleOrder() {
        // The loading dialog is dismissed in both callbacks so it cannot stay on screen after a
        // failure.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // The order code is read from the row at currentPosition, which handleItemClick has just
        // set.
        putNonNull(map, "ordercode", dataList.get(currentPosition).getOrdercode());
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("upload-api.example")
                .b("/upload_order/upload/upload_single_order").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    loadingDialog.dismiss();
                    handleSingleUploadResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求多个工单上传
     */
    private void uploadMultiOrders() {
        // The selected order codes are sent as one JSON array string; for example two selected
        // orders A1 and B2 go out as ordercodes=["A1","B2"].
        List<String> list = new ArrayList<>();
        for (OrderUploadListBean.DataBean.ListBean bean : selectedList) {
            list.add(bean.getOrdercode());
        }
        LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), "list : " + JSON.toJSON(list));
        loadingDialog.show();

        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "ordercodes", JSON.toJSON(list).toString());
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("upload-api.example")
                .b("/upload_order/upload/upload_multi_order").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    loadingDialog.dismiss();
                    handleMultiUploadResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理返回的数据
     *
     * @param response
     */
    private void handleListResponse(d response) {
        LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), "response.getCode():" + response.c());
        // Two checks: the HTTP status, then the "code" field in the body. Both must be "200" for
        // the rows to be used. A malformed body is logged and shown as an error.
        if (response.c() == 200) {
            // The body bytes are decoded with the charset constant the SDK provides before being
            // parsed as JSON.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    // A body without a code or msg key throws JSONException here and ends in the
                    // error state below.
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        handleListData(result);
                    } else {
                        showErrorState();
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

    /**
     * 处理单个上传的返回数据
     *
     * @param response
     */
    private void handleSingleUploadResponse(d response) {
        LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), "response.getCode():" + response.c());
        // A non-200 HTTP status is only logged; the loading dialog has already been dismissed by
        // the caller, so the user sees no message.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        onSingleUploadSuccess(result);
                    } else {
                        // When the body's code is not "200", the server's msg is shown as the
                        // reason.
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 单个上传成功后的处理
     * @param result
     */
    private void onSingleUploadSuccess(String result) {
        // The row is marked uploaded locally rather than reloaded, so the list reflects the upload
        // without a new request.
        OrderUploadListBean.DataBean.ListBean bean = dataList.get(currentPosition);
        bean.setUp_status("1");

        if (selectedList.contains(bean)) {
            selectedList.remove(bean);
            refreshSelectionUi();
        }
        // One fewer pending row; if what remains equals the selection, all pending rows are
        // selected again. For example with 3 pending and the other 2 selected, uploading the
        // unselected one leaves pendingCount 2, which equals the selection size 2, so allSelected
        // turns on.
        pendingCount--;
        if (pendingCount == selectedList.size()) {
            allSelected = true;
            refreshSelectionUi();
        }
        adapter.notifyItemChanged(currentPosition);
    }

    /**
     * 处理多个上传的数据
     * @param response
     */
    private void handleMultiUploadResponse(d response) {
        LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), "response.getCode():" + response.c());
        // Same two-step check as the single upload: HTTP status first, then the body's code, with
        // the server's msg toasted when the code is not "200".
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        onMultiUploadSuccess(result);
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 多个上传成功后的处理
     * @param result
     */
    private void onMultiUploadSuccess(String result) {
        // pendingCount must drop by the selection size before selectedList is cleared, otherwise
        // the size would already be zero; for example 5 pending with 3 uploaded leaves 2.
        pendingCount -= selectedList.size();
        for (OrderUploadListBean.DataBean.ListBean bean : selectedList) {
            bean.setUp_status("1");
        }
        selectedList.clear();
        if (allSelected) {
            allSelected = false;
        }
        refreshSelectionUi();
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新Fragment时处理的数据
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshFragmentBean bus) {
        // Only events whose msg equals this class's simple name are handled; msg2 carries the new
        // isAuto value.
        LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), bus.getMsg());
        if (bus.getMsg().equals(OrderUploadListSearchFragment.class.getSimpleName())) {
            isAuto = bus.getMsg2();
            if ("0".equals(type)) {
                if ("0".equals(isAuto)) {
                    // Switching into manual mode recounts pending rows over every loaded row,
                    // since pendingCount may not have been kept while isAuto was not "0".
                    pendingCount = 0;
                    for (OrderUploadListBean.DataBean.ListBean bean : dataList) {
                        if ("0".equals(bean.getUp_status()) || "2".equals(bean.getUp_status())) {
                            pendingCount++;
                        }
                    }
                }
            }
            // The adapter gets the new filter and redraws every row, and the select-all bar is
            // shown or hidden to match.
            adapter.setFilter(type, isAuto);
            adapter.notifyDataSetChanged();
            updateSelectAllVisibility();
        }
    }

    /**
     * 帐号绑定成功的处理事件
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusUploadAccountSetSuccessBean bus) {
        // Only the type "0" list reacts, and only to msg 0; uploadStatus becomes "2" so
        // checkUploadAccount passes from now on, and the list is refreshed from page 1.
        if ("0".equals(type)) {
            if (bus.getMsg() == 0) {
                uploadStatus = "2";
                binding.refresh.setRefreshing(true);
                refreshMode = 1;
                requestList();
            }
        }
    }

    /**
     * 处理获取到的数据
     *
     * @param result
     */
    private void handleListData(String result) {
        List<OrderUploadListBean.DataBean.ListBean> list;
        // The whole result is parsed with Gson into the list bean and only its data part is kept.
        OrderUploadListBean.DataBean dataBean = new Gson().fromJson(result, OrderUploadListBean.class).getData();
        // The first page, whether from the first load or from loadData's arguments, sets the page
        // count and drops any old rows.
        if (page == 1) {
            allPage = dataBean.getAll_page();
            dataList.clear();
        }
        LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), "mAllPage----" + allPage);
        list = dataBean.getList();
        if (list != null && list.size() > 0) {
            // A refresh with rows resets paging, rows and the whole selection before the new rows
            // are added; a refresh that returns no rows leaves all of them as they were.
            if (refreshMode == 1) {
                page = 1;
                allPage = dataBean.getAll_page();
                dataList.clear();
                pendingCount = 0;
                selectedList.clear();
                allSelected = false;
                refreshSelectionUi();
            }
            dataList.addAll(list);
            LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), "BBB===list.size(): " + list.size());
            LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), "BBB===mAssessLists.size(): " + dataList.size());
        }
        // Pending rows in the new page are counted; when select-all is already on, they are also
        // checked and added so the selection keeps covering pages loaded later.
        if ("0".equals(type)) {
            if ("0".equals(isAuto) && list != null) {
                for (OrderUploadListBean.DataBean.ListBean bean : list) {
                    if ("0".equals(bean.getUp_status()) || "2".equals(bean.getUp_status())) {
                        pendingCount++;
                        if (allSelected) {
                            bean.setChecked(true);
                            selectedList.add(bean);
                            refreshSelectionUi();
                        }
                    }
                }

            }
        }
        // Only the rows of this response are passed on, not the whole dataList.
        updateListView(list);
    }

    /**
     * 设置数据的刷新逻辑
     *
     * @param list
     */
    private void updateListView(List<OrderUploadListBean.DataBean.ListBean> list) {
        // Modes 0 and 1 replace the displayed rows with this response's rows and decide whether
        // more pages exist; mode 2 compares page with allPage.
        switch (refreshMode) {
            case 0:
            case 1:
                binding.refresh.setRefreshing(false);
                // An empty response shows the empty state only when nothing at all is loaded,
                // otherwise the current rows stay.
                if (list == null || list.size() == 0) {
                    if (dataList.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(list);
                    // A single-page result shows the finished footer straight away.
                    if (allPage == 1) {
                        showLoadCompleteFooter();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;
            case 2:
                // For example with allPage 3: page 2 still has more, page 3 is the last page with
                // rows and shows the footer, and page 4 only shows the footer.
                if (page < allPage) {
                    adapter.a(list, true);
                } else if (page == allPage) {
                    adapter.a(list, false);
                    showLoadCompleteFooter();
                } else {
                    showLoadCompleteFooter();
                }
                break;
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void c() {
        // Increments page and requests it in load-more mode; because the guard allows page equal
        // to allPage, a call on the last page still asks for one page more, and updateListView
        // then just shows the finished footer.
        if (page <= allPage) {
            refreshMode = 2;
            page++;
            requestList();
        }
    }

    /**
     * 加载全部完成
     */
    private void showLoadCompleteFooter() {
        // Any exception while swapping in the footer is printed and ignored, so the list stays
        // usable.
        LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), "showLoadCompleteAllData");
        try {
            adapter.c(false);
            View footer = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(footer);
            LogStub.logInfo("TAG:" + OrderUploadListSearchFragment.class.getSimpleName(), "addFooterViewshowLoadCompleteAllData");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载的状态
     */
    private void showLoadingState() {
        // Modes 1 and 2 leave the layout as it is, so the rows stay visible while the request
        // runs.
        switch (refreshMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    //显示加载失败的状态
    public void showErrorState() {
        // The first load replaces the layout with an error view, a refresh stops the spinner and
        // shows a toast, and a failed load-more rolls page back.
        switch (refreshMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.refresh.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                //加载更多失败
                page--;
                adapter.b(true);
                break;
        }
    }

    //重新查询
    public void search(String keywords) {
        // The keyword is kept for every later request; rows and selection are reset and the shown
        // list is emptied before the request so old results do not stay visible while it runs.
        this.keyword = keywords;
        binding.refresh.setRefreshing(true);
        refreshMode = 1;
        dataList.clear();
        pendingCount = 0;
        selectedList.clear();
        allSelected = false;
        refreshSelectionUi();
        adapter.setNewData(dataList);
        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
        requestList();
    }

    /**
     * 参数不对的弹窗
     *
     * @param position
     */
    private void showUploadParamDialog(int position) {
        // Primary button only closes the dialog; the secondary button opens the order details for
        // the row at position so its parameters can be completed.
        InfoDialog dialog = new InfoDialog(mainActivity, getString(R.string.upload_order_param), "关闭", "完善工单");
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {

            }

            @Override
            public void onSecondaryClick() {
                //跳转到工单详情
                String ordercode = dataList.get(position).getOrdercode();
                Bundle bundle = new Bundle();
                bundle.putString("ordercode", ordercode);
                addFragment(new NewWorkOrderDetailFragment(), bundle);
            }
        });
        dialog.show();
    }

    /**
     * 帐号错误的弹窗
     */
    private void showAccountDialog() {
        // The secondary button opens the upload account settings screen.
        InfoDialog dialog = new InfoDialog(mainActivity, getString(R.string.upload_order_account), "关闭", "去完善");
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {

            }

            @Override
            public void onSecondaryClick() {
                //跳转到账号设置
                addFragment(new UploadAccountSettingFragment(), null);
            }
        });
        dialog.show();
    }

    /**
     * 其他原因的弹窗
     */
    private void showOtherDialog() {
        // The secondary button leads to a confirmation dialog that calls customer service.
        InfoDialog dialog = new InfoDialog(mainActivity, getString(R.string.upload_order_other), "关闭", "联系客服");
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {

            }

            @Override
            public void onSecondaryClick() {
                //联系客服
                callCustomerService();
            }
        });
        dialog.show();
    }

    /**
     * 拨打客服的电话
     */
    private void callCustomerService() {
        if (TextUtils.isEmpty("400-000-0000")) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
            return;
        }
        AlertDialog.Builder boyJiMiBuilder = new AlertDialog.Builder(mainActivity);
        boyJiMiBuilder.setTitle("拨打电话");
        boyJiMiBuilder.setMessage("400-000-0000");
        boyJiMiBuilder.setCancelable(true);
        boyJiMiBuilder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL places the call without going through the dialer, which
                        // Android allows only when the CALL_PHONE permission has been granted.
                        Intent intent = new Intent(
                                Intent.ACTION_CALL);
                        intent.setData(Uri
                                .parse("tel:"
                                        + "400-000-0000"));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
        boyJiMiBuilder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog infoAlertDialog = boyJiMiBuilder.create();
        infoAlertDialog.show();
    }

    /**
     * 未上传的显示全选和一键上传
     */
    private void updateSelectAllVisibility() {
        // The select-all bar appears only for the type "0" list in manual mode, matching the only
        // case in which rows can be checked.
        if ("0".equals(type) && "0".equals(isAuto)) {
            binding.llAllUpload.setVisibility(View.VISIBLE);
        } else {
            binding.llAllUpload.setVisibility(View.GONE);
        }
    }

    /**
     * 修改全选和一键上传
     */
    private void refreshSelectionUi() {
        // The checkbox and label follow allSelected, and the counter shows the selection size, for
        // example "全部上传(3)" with three rows checked.
        binding.ctv.setChecked(allSelected);
        if (allSelected) {
            binding.tvLabelAll.setText("全不选");
        } else {
            binding.tvLabelAll.setText("全选");
        }
        binding.tvUploadAll.setText("全部上传(" + selectedList.size() + ")");
    }

    /**
     * 账号状态的判断
     */
    private boolean checkUploadAccount() {
        // Any status other than "2", including null when the arguments carried none, blocks the
        // upload and shows the setup dialog.
        if (!"2".equals(uploadStatus)) {
            showAccountUnsetDialog();
            return false;
        }
        return true;
    }

    /**
     * 帐号未配置
     */
    private void showAccountUnsetDialog() {
        InfoDialog dialog = new InfoDialog(mainActivity, getString(R.string.upload_order_unconnect), "以后再说", "立即设置");
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {

            }

            @Override
            public void onSecondaryClick() {
                //跳转到帐户配置
                addFragment(new UploadAccountSettingFragment(), null);
            }
        });
        // The dialog cannot be dismissed with back or an outside tap, so one of its two buttons
        // must be chosen.
        dialog.setCancelable(false);
        dialog.show();

    }
}
