/*
 * Shows the store's collect activities as a paged list fetched from /collect/get_store_activity,
 * and lets the user create, stop, delete, edit or share them. Three fields steer every request and
 * reply. loadMode is 0 for the first load, 1 for a refresh and 2 for load more; together with
 * currentPage and totalPages it decides which page is asked for, how the reply is merged into
 * dataList, and how errors are shown. listBean keeps the last successful list reply, and its
 * is_click value gates creation. Stop and delete record the tapped row in selectedItem, ask for
 * confirmation, then patch dataList and the adapter in place instead of reloading.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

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
import com.garviro.plus.FragmentJscCreateActivityBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.QucikCollectListAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusCreatAvtivityBean;
import com.garviro.plus.project.boss.bean.washbeautybean.QuickCollectListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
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
 * Implements BaseQuickAdapter.d through the overridden c(), which advances to the next page.
 */
public class QuickCollectorCreateFragment extends BaseFragment implements BaseQuickAdapter.d{
    private FragmentJscCreateActivityBinding binding;
    /**
     * Handed to the adapter's constructor; row taps, stop and delete all index into this list, so
     * its order must match what the adapter shows.
     */
    private List<QuickCollectListBean.DataBean.ListBean> dataList = new ArrayList<>();//列表数据
    private QucikCollectListAdapter adapter;//列表适配器
    /**
     * Raised by c() before a load-more request and lowered again by showErrorState when that
     * request fails. It is set back to 1 only by a refresh reply that contains rows.
     */
    private int currentPage = 1;//当前页码
    private int pageSize = 10;//每页条数
    /**
     * Parsed from data.all_page and stays 0 until the first successful reply, so c() does nothing
     * before then: with currentPage 1, the test 1 <= 0 fails.
     */
    private int totalPages;//总共页数
    /**
     * Only refresh and EventBus set it to 1, and only c() sets it to 2; nothing sets it back to 0.
     * After the first refresh or load more, later requests and errors are handled in that mode.
     */
    private int loadMode = 0;//0 首次加载    1  下拉刷新 请求  2 上拉加载
    /**
     * Null until a list reply succeeds. openActiveTemplate and the stop and delete handlers read
     * it, so they rely on a list having loaded first.
     */
    private QuickCollectListBean listBean;//列表bean数据
    /**
     * Set by the row action listener before the confirm dialog opens. Stop and delete send its
     * activity_id and find its row with dataList.indexOf.
     */
    private QuickCollectListBean.DataBean.ListBean selectedItem;//选中的item

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the three init calls, because each one reads views from
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_create_activity, container, false);
        initClickListeners();
        initRefresh();
        initRecyclerView();
        return binding.getRoot();
    }


    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initClickListeners() {
        //返回按钮
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
        //创建一本正经的集客活动
        RxView.clicks(binding.createButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
           openActiveTemplate();
        });
        //创建活动按钮
        RxView.clicks(binding.createActivityButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
           openActiveTemplate();
        });

    }

    private void initRefresh()
    {
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        // The spinner scales in and comes to rest 100 px below the top of the refresh layout.
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        // Sets loadMode to 1 so the request asks for page 1 whatever currentPage is, and so the
        // reply replaces the list instead of being appended.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            loadMode = 1;
            requestActivityList();
        });
    }
    /**
     * 打开活动模版页面
     */
    private void openActiveTemplate() {
        // A server value of "0" blocks creation and the server's msg is shown as a toast. Any
        // other value, null included, opens the template page.
        if ("0".equals(listBean.getData().getIs_click())) {//禁止创建
            ToastUtil2.showToast(mainActivity, listBean.getData().getMsg());
        } else {
            //统计点击模板创建活动
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_CREATE_ACTIVITIES");
            addFragment(new ActiveTemplateFragment(), null);
        }
    }

    /**
     * 请求获取首页列表数据
     */
    private void requestActivityList() {
        // Only mode 0 covers the screen with the loading state. A refresh already shows the swipe
        // spinner, and load more changes nothing here.
        showLoadingState();
        HashMap<String, String> params = new HashMap<>();
        //页码
        if (loadMode == 1) {
            putNonNull(params, "page", String.valueOf(1));
        } else {
            putNonNull(params, "page", String.valueOf(currentPage));
        }
        //扩展参数
        putNonNull(params, "extra", "");
        //页大小
        putNonNull(params, "pagesize", String.valueOf(pageSize));
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).a("api.service.example").b("/collect/get_store_activity")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception exception) {
                // A network failure is printed and then handled per mode by showErrorState.
                exception.printStackTrace();
                //显示错误状态
                showErrorState();
            }

            @Override
            public void a(c request, d response) {
                // 服务器返回的结果
                handleListResponse(response);
            }
        });
    }

    @Override
    public void loadData() {
        // Issues the list request with the current loadMode, which is still 0 on the first call.
        requestActivityList();
    }

    private void initRecyclerView() {
        adapter = new QucikCollectListAdapter(R.layout.item_activity_list, dataList);
        // A row tap opens the preview with the same four fields as the share action below, taken
        // from dataList at the tapped position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("activity_id", dataList.get(i).getActivity_id());
                bundle.putString("activity_title", dataList.get(i).getTitle());
                bundle.putString("url", dataList.get(i).getUrl());
                bundle.putString("status", dataList.get(i).getStatus());
                QuickCollectorCreateFragment.this.addFragment(new ActivityPreviewFragment(), bundle);
            }
        });
        adapter.a(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        // flag 0 stops, 1 deletes and 2 edits; any other value shares. Each branch first logs its
        // own analytics event.
        adapter.setListener((item, flag) -> {
            selectedItem = item;
            DebugLog.logError("collector","recive click listener!  falg = "+flag);
            if (flag == 0) {//停止
                MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_SJK_ACTIVITIES_STOP");
                // The \n puts the activity title on its own line under the question; false makes
                // the dialog's confirm button run stopActivity.
                showConfirmDialog(String.format("是否终止\n%s活动", item.getTitle()), false);
            } else if (flag == 1) {//删除
                MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_SJK_ACTIVITIES_DEL");
                showConfirmDialog(String.format("是否删除\n%s活动", item.getTitle()), true);
            } else if (flag == 2) {//编辑
                MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_SJK_ACTIVITIES_UPDATE");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2562);
                bundle.putString("activity_id", item.getActivity_id());
                addFragment(new ActivityDetailFragment(), bundle);
            }else
            {
                MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_SJK_ACTIVITIES_SHARE");
                Bundle bundle = new Bundle();
                bundle.putString("activity_id", item.getActivity_id());
                bundle.putString("activity_title", item.getTitle());
                bundle.putString("url", item.getUrl());
                bundle.putString("status", item.getStatus());
                addFragment(new ActivityPreviewFragment(), bundle);
            }
        });

    }

    /**
     * 停止某条活动
     */
    private void stopActivity() {
        // With no row chosen, the call returns before the loading dialog is shown or a request is
        // sent.
        if (selectedItem == null) return;
        // The loading dialog is dismissed in both the failure and the reply callbacks, so it never
        // stays on screen after the request ends.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "activity_id", selectedItem.getActivity_id());
        //扩展参数
        putNonNull(params, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).a("api.service.example").b("/collect/stop_activity")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, final Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "网络错误");
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, final d response) {
                // Any exception thrown while handling the reply is printed and swallowed, so a bad
                // reply leaves the list as it was.
                try {
                    loadingDialog.dismiss();
                    handleStopResponse(response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除某条活动
     */
    private void deleteActivity() {
        // Same guard as stopActivity: no selected row means no request.
        if (selectedItem == null) return;
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "activity_id", selectedItem.getActivity_id());
        //扩展参数
        putNonNull(params, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).a("api.service.example").b("/collect/del_store_activity")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, final Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "网络错误");
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, final d response) {
                try {
                    loadingDialog.dismiss();
                    handleDeleteResponse(response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    private void handleListResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // Needs both HTTP status 200 and a non-empty body. Otherwise the error state is shown;
            // a JSON code other than "200" also toasts the server's msg.
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject o = new JSONObject(result);
                String code = o.getString("code");
                if (TextUtils.equals(code, "200")) {
                    //统计列表展示次数
                    MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_SJK_ACTIVITIES_LIST_VISIT");
                    listBean = new Gson().fromJson(result, QuickCollectListBean.class);
                    // totalPages is read while currentPage is 1 or on a refresh, and dataList is
                    // cleared only while currentPage is 1; replies for later pages are appended to
                    // what is already there.
                    if (currentPage == 1) {
                        // parseInt throws on a missing or non-numeric all_page; the catch below
                        // turns that into the error state.
                        totalPages = Integer.parseInt(listBean.getData().getAll_page());
                        dataList.clear();
                    } else if (loadMode == 1) {
                        totalPages = Integer.parseInt(listBean.getData().getAll_page());
                    }

                    List<QuickCollectListBean.DataBean.ListBean> list = listBean.getData().getList();
                    // A null or empty page leaves dataList untouched, so a refresh that returns
                    // nothing keeps the rows already shown and keeps currentPage.
                    if (list != null && list.size() > 0) {
                        if (loadMode == 1) {
                            currentPage = 1;
                            dataList.clear();
                        }
                        dataList.addAll(list);
                    }
                    //渲染列表
                    renderList(list);
                } else {
                    String msg = o.getString("msg");
                    ToastUtil2.showToast(mainActivity, msg);
                    showErrorState();
                }
            } else {
                showErrorState();
            }
        } catch (Exception exception) {
            // Parse or field errors are printed and then shown as the error state.
            exception.printStackTrace();
            showErrorState();
        }
    }


    /**
     * 处理停止系列活动的返回结果
     */
    private void handleStopResponse(d response) {
        LogStub.logInfo("QuickCollectorCreateFragment", "response.getCode():" + response.c());
        // Any HTTP status other than 200 only shows a retry toast. The row and listBean change
        // only when the JSON code is "200".
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject o = new JSONObject(result);
                    String code = o.getString("code");
                    // getString throws if msg is missing, even on success. The JSONException is
                    // then printed and nothing is updated.
                    String msg = o.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // The stopped row gets status "2" and creation is allowed again; only that
                        // row is redrawn rather than the whole list.
                        selectedItem.setStatus("2");
                        listBean.getData().setIs_click("1");
                        int position = dataList.indexOf(selectedItem);
                        adapter.notifyItemChanged(position);
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
        }
    }

    /**
     * 处理删除系列活动的返回结果
     */
    private void handleDeleteResponse(d response) {
        LogStub.logInfo("QuickCollectorCreateFragment", "response.getCode():" + response.c());
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject o = new JSONObject(result);
                    String code = o.getString("code");
                    String msg = o.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // Only deleting a row whose status is "0" re-allows creation; any other
                        // status leaves is_click as it was.
                        if ("0".equals(selectedItem.getStatus())) {//如果被删除的活动是进行中
                            listBean.getData().setIs_click("1");
                        }
                        int position = dataList.indexOf(selectedItem);
                        LogStub.logInfo("QuickCollectorCreateFragment", "position: " + position);
                        dataList.remove(position);
                        adapter.remove(position);
                        // When the last row goes, the empty layout replaces the list and the
                        // create button.
                        if (dataList.size() == 0) {
                            showEmptyState(true);
                        }
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
        }
    }


    /**
     * 处理加载更多
     */
    @Override
    public void c() {
        // The page is raised before the request goes out. For example, with totalPages 3 and
        // currentPage 2 it asks for page 3, and showErrorState drops it back to 2 if the request
        // fails.
        if (currentPage<= totalPages) {
            loadMode = 2;
            currentPage++;
            requestActivityList();
        }
    }

    /**
     * 接收eventbus,刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusCreatAvtivityBean event) {
        // Only an event with msg 0 starts a refresh; other values are ignored. Runs on the main
        // thread because it touches views.
        if (event.getMsg() == 0) {
            binding.refreshLayout.setRefreshing(true);
            loadMode = 1;
            requestActivityList();
        }
    }

    /**
     * 展示确认dialog
     *
     * @param message 提示内容
     * @param isDelete true:删除 false:停止
     */
    private void showConfirmDialog(String message, final boolean isDelete) {
        // The first label ("否") only closes the dialog. The second ("是") closes it and runs delete
        // or stop, depending on isDelete captured from the caller.
        final InfoDialog dialog = new InfoDialog(mainActivity, message,"否","是", 2);
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClick() {
                dialog.dismiss();
                if (isDelete) {
                    deleteActivity();
                } else {
                    stopActivity();
                }
            }
        });
        dialog.show();
    }

    /**
     * 切换空状态与列表的显示
     *
     * @param isEmpty true:展示空状态 false:展示列表
     */
    private void showEmptyState(boolean isEmpty) {
        // The empty layout and the list views are toggled as opposites, so exactly one of them is
        // visible.
        binding.emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setVisibility(isEmpty ? View.GONE: View.VISIBLE);
        binding.createButton.setVisibility(isEmpty ? View.GONE: View.VISIBLE);
        binding.recyclerView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
    }

    //渲染列表
    private void renderList(List<QuickCollectListBean.DataBean.ListBean> list) {
        // Modes 0 and 1 both replace the adapter data with this page, and mode 2 appends it.
        switch (loadMode) {
            case 0://首次加载
            case 1://下拉刷新
                binding.refreshLayout.setRefreshing(false);//关闭刷新
                //展示内容
                if (list == null || list.size() == 0) {
                    // An empty reply still switches to the content state. The empty layout appears
                    // only if dataList is also empty, so a refresh that returns nothing keeps the
                    // old rows visible.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    //展示空状态
                    if (dataList.size() == 0) {
                        showEmptyState(true);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    showEmptyState(false);
                    adapter.setNewData(list);
                    // A single-page result gets the finished footer at once.
                    if (totalPages == 1) {
                        showLoadFinish();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;
            case 2://上拉加载

                // Compares the already-raised page with totalPages. With totalPages 3: page 2
                // appends and keeps loading on, page 3 appends and adds the finished footer, and
                // any later page only adds the footer.
                if (currentPage < totalPages) {
                    adapter.a(list, true);
                } else if (currentPage == totalPages) {
                    //改变加载状态为全部加载完毕
                    adapter.a(list, false);
                    showLoadFinish();
                } else {
                    showLoadFinish();
                }
                break;

        }

    }

    /**
     * 加载完毕
     */
    private void showLoadFinish() {
        // Failures while adding the footer are printed and ignored, so rendering carries on.
        try {
            adapter.c(false);
            View view = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(view);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 展示加载时状态
     */
    private void showLoadingState() {
        // Refresh and load more leave the state layout alone because their own indicators are
        // already showing.
        switch (loadMode) {
            case 1:

                break;
            case 2:

                break;
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }

    /**
     * 处理错误状态
     */
    private void showErrorState() {
        // A refresh stops the spinner and shows a toast. Load more lowers currentPage, so the next
        // c() asks for the same page again. The first load shows the full error state.
        switch (loadMode) {
            case 1:
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                --currentPage;
                adapter.b(true);
                break;
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
        }
    }

}
