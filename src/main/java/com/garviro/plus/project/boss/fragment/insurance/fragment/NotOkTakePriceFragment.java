/*
 * Shows a paged list of entries waiting for a quote from /insurance/get_wait_quote_list, and opens
 * RenewalDetailsFragment for a picked entry. requestList is the single entry point for the first
 * load, pull-to-refresh and next-page loads, and loadType tells which one it is: 0 first, 1
 * refresh, 2 from c(). The reply flows through onListResponse into refreshList, and failures at
 * any stage go to showError, which reacts per loadType. The page, totalPages and dataList fields
 * carry state between these calls, and cityCode is kept for the detail screen.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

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
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentNotOkTakePriceBinding;
import com.garviro.plus.project.boss.fragment.insurance.adapter.NotTakeAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.NotOkTakePriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotOkTakePriceFragment extends BaseFragment implements BaseQuickAdapter.d {
    private FragmentNotOkTakePriceBinding binding;
    /**
     * page is the 1-based page last requested, and pageSize is sent as pagesize and given to the
     * adapter after a first load. loadType begins at 0 and is only ever set to 1 or 2 afterwards,
     * so it reflects the kind of the most recent load.
     */
    private int page = 1, pageSize = 10, loadType = 0; //默认加载为第一次加载,后期需设置
    /**
     * Stays 0 until a page-1 or refresh reply sets it from all_page; while it is 0, c() asks for
     * nothing.
     */
    private int totalPages;
    private NotTakeAdapter adapter;

    /**
     * Collects all rows loaded across pages and is the adapter's starting data; it is emptied on a
     * page-1 reply or on a non-empty refresh reply.
     */
    private List<NotOkTakePriceBean.DataBean.ListBean> dataList = new ArrayList<>();

    private String cityCode;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_not_ok_take_price, container, false);
        initPlaceholder();
        initViews();
//        开启边缘的划动手势
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        stateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }

    private void initViews() {
        initRefresh();
        initRecycler();
    }

    @Override
    public void loadData() {
        // city_code is read only here, not by the refresh listener or c(), which call requestList
        // directly, and it is forwarded unchanged to the detail screen.
        cityCode = getArguments().getString("city_code");
        requestList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    private void initPlaceholder() {

    }

    public void initRefresh() {
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        // loadType must be set to 1 before requestList, so the request asks for page 1 and the
        // reply is treated as a refresh.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            loadType = 1;
            requestList();
        });
    }

    public void initRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(layoutManager);
        adapter = new NotTakeAdapter(R.layout.item_insurance_home, dataList);
        adapter.a(this);
        binding.contents.setAdapter(adapter);

        adapter.setItemListener(new NotTakeAdapter.NotTakeItemListener() {
            @Override
            public void onItemSelected(NotOkTakePriceBean.DataBean.ListBean itemData) {
                Bundle bundle = new Bundle();
                // The detail screen gets type "3", status "1", the row's ins_id as id and the city
                // code saved by loadData.
                bundle.putString("type", "3");
                bundle.putString("status", "1");
                bundle.putString("id", itemData.getIns_id());
                bundle.putString("city_code", cityCode);
                addFragment(new RenewalDetailsFragment(), bundle);
            }
        });

    }

    /**
     * 获取等待报价的列表
     */

    public void requestList() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();

        // A refresh always sends page=1 but does not change the page field here; onListResponse
        // resets it only when the refresh reply has rows. For example, after page 4 a refresh
        // sends page=1 while page still reads 4.
        if (loadType == 1) {
            putNonNull(map, "page", String.valueOf(1));

        } else {
            putNonNull(map, "page", String.valueOf(page));
        }
        putNonNull(map, "pagesize", String.valueOf(pageSize));
        // search is always empty, so the full list is requested.
        map.put("search", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("gateway.example")
                .b("/insurance/get_wait_quote_list")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        // A failed request prints the trace and shows the error state for the
                        // current load type.
                        e.printStackTrace();
                        showError();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            onListResponse(response);
                        } catch (Exception e) {
                            // Any exception thrown while handling the reply is printed and
                            // shown as an error here, including a non-numeric all_page.
                            e.printStackTrace();
                            showError();
                        }
                    }
                });

    }

    private void onListResponse(d response) {
        // Replies whose c() is not 200 show the error state.
        if (response.c() != 200) {
            showError();
        } else {

            String quoteString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, quoteString);
            if (quoteString != null) {
                try {
                    JSONObject jsonObject = new JSONObject(quoteString);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // The body's "code" must be the string "200", otherwise showError runs. A
                    // missing code or msg ends up in the JSONException catch, which shows the error.
                    if (TextUtils.equals("200", code)) {
                        NotOkTakePriceBean takePriceBean = new Gson().fromJson(quoteString, NotOkTakePriceBean.class);

                        // totalPages is read while page is 1 and on every refresh; the clear
                        // happens only while page is 1.
                        if (page == 1 || loadType == 1) {
                            // If all_page is missing or not numeric, parseInt throws an unchecked
                            // exception that this JSONException catch does not take; it is handled
                            // by the catch in the reply callback.
                            totalPages = Integer.parseInt(takePriceBean.getData().getAll_page());
                        }
                        if (page == 1) {
                            dataList.clear();
                        }

                        List<NotOkTakePriceBean.DataBean.ListBean> list = takePriceBean.getData().getList();
                        if (list != null && list.size() > 0) {

                            // On a refresh with rows, page goes back to 1 and earlier rows are
                            // dropped, so the list holds only the new first page; an empty refresh
                            // reply keeps page and the old rows.
                            if (loadType == 1) {
                                page = 1;
                                dataList.clear();
                            }

                            dataList.addAll(list);
                        }
                        // Runs for null and empty lists too, so refreshList decides between the
                        // empty state and the end footer.
                        refreshList(list);
                    } else {
                        showError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                }
            }
        }
    }

    /**
     * Chooses how to show a reply from loadType. First loads and refreshes pass the reply's list
     * to setNewData and set up paging, while next-page loads append through adapter.a(list, ...).
     */
    private void refreshList(List<NotOkTakePriceBean.DataBean.ListBean> list) {
        switch (loadType) {
            case 0:
            case 1:
                binding.refreshLayout.setRefreshing(false);
                if (list != null && list.size() != 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(list);
                    // A single-page result adds the end footer at once, and otherwise
                    // adapter.a(pageSize, true) is called.
                    if (totalPages == 1) {
                        showLoadFinish();
                    } else {
                        adapter.a(pageSize, true);
                    }
                    break;
                }

                //数据为空的状态
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                // The empty state appears only when dataList has no rows; since a page-1 reply
                // clears dataList first, an empty first page always shows it.
                if (dataList.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                }
                break;
            case 2:
                // Example with totalPages 2: page 2 appends with false and adds the footer; one
                // more c() makes page 3, and this last branch only adds the footer.
                if (page < totalPages) {
                    adapter.a(list, true);
                } else if (page == totalPages) {
                    adapter.a(list, false);
                    showLoadFinish();
                } else {
                    showLoadFinish();
                }
                break;
        }
    }

    private void showLoadFinish() {
        // Any exception while turning off paging or adding the footer is printed and swallowed.
        try {
            adapter.c(false);
            View loadFinish = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(loadFinish);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoading() {
        switch (loadType) {
            case 0:
                // Only the first load shows the full-screen loading state; refresh and next-page
                // loads show nothing extra here.
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case 1:

                //拉取最新数据
                break;
            case 2:

                //底部加载动画
                break;
        }
    }

    private void showError() {
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);

                break;
            case 1:
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // Rolls back the ++page from c(), so a failed next page is asked for again on the
                // following c(); for example, page 3 goes to 4, fails, and returns to 3.
                page--;
                adapter.b(true);
                break;
        }
    }

    @Override
    public void c() {
        // The <= check lets c() request one page past totalPages when page already equals it, and
        // refreshList then only adds the footer.
        if (page <= totalPages) {
            loadType = 2;
            ++page;
            requestList();
        }
    }
}
