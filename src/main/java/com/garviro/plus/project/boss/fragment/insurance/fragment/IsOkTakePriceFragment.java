/*
 * Shows a paged list of quotes fetched from /insurance/get_quote_list, and opens
 * AccurateTakePriceFragment for a picked item. The loadType field is the switch every step reads:
 * 0 for the first load, 1 after a pull-to-refresh, 2 when c() asks for the next page, and
 * showLoading, refreshList and showError each branch on it. loadData sends the page request,
 * onQuoteResponse checks the reply and parses it, then refreshList updates the adapter and footer.
 * The page, totalPages and dataList fields are shared by all of these steps, so their order
 * matters: totalPages must be set by a first or refresh reply before c() can move on.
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
import com.garviro.plus.FragmentIsOkTakePriceBinding;
import com.garviro.plus.project.boss.fragment.insurance.adapter.IsOkTakeAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.IsOkTakePriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IsOkTakePriceFragment extends BaseFragment implements BaseQuickAdapter.d {
    private FragmentIsOkTakePriceBinding binding;
    /**
     * page is the 1-based page last asked for, and pageSize goes out as pagesize and is passed to
     * the adapter after a first load. loadType starts at 0 and nothing here sets it back to 0, so
     * after the first refresh or next-page load it stays 1 or 2 until the other kind happens.
     */
    private int page = 1, pageSize = 10, loadType = 0; //默认加载为第一次加载,后期需设置
    /**
     * Stays 0 until a reply arrives while page is 1 or for a refresh, because all_page is only read then.
     */
    private int totalPages;
    private IsOkTakeAdapter adapter;
    /**
     * Holds every row loaded so far across pages; it is the starting data handed to the adapter
     * and is cleared on a page-1 or non-empty refresh reply.
     */
    private List<IsOkTakePriceBean.DataBean.ListBean> dataList = new ArrayList<>();
    private String carType;
    /**
     * Overwritten with the picked row's quote sources each time an item is opened.
     */
    private List<IsOkTakePriceBean.DataBean.ListBean.QuoteSourceBean> quoteSources = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews, because initRefresh and initRecycler both reach
        // their views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_is_ok_take_price, container, false);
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
        // carType is read again on every call, including refreshes and next-page loads, and is
        // only used when a row is opened.
        carType = getArguments().getString("carType");
        showLoading();
        HashMap<String, String> map = new HashMap<>();

        // A refresh always asks for page 1 but leaves the page field as it is until a non-empty
        // reply comes back; for example, after loading page 3 a refresh sends page=1 while page
        // still holds 3.
        if (loadType == 1) {
            putNonNull(map, "page", String.valueOf(1));
        } else {
            putNonNull(map, "page", String.valueOf(page));
        }
        putNonNull(map, "pagesize", String.valueOf(pageSize));
        // search is always sent empty, so the whole list is requested.
        map.put("search", "");


        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("gateway.example")
                .b("/insurance/get_quote_list")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        // A failed request prints the trace and shows the error for the current
                        // load type, which also steps back an advanced page.
                        e.printStackTrace();
                        showError();
                    }

                    // Exceptions thrown while handling the reply are only printed, with no
                    // showError call; a non-numeric all_page, for example, leaves the first-load
                    // spinner or refresh indicator in place.
                    @Override
                    public void a(c request, d response) {
                        try {
                            onQuoteResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected boolean needsLayoutRefresh() {
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initPlaceholder() {

    }

    public void initRefresh() {
        binding.refresh.setBackgroundColor(Color.WHITE);
        binding.refresh.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refresh.setProgressViewOffset(true, 0, 100);
        binding.refresh.setRefreshing(false);
        // Setting loadType to 1 before loadData makes the request ask for page 1 and makes the
        // reply be handled as a refresh.
        binding.refresh.setOnRefreshListener(() -> {
            binding.refresh.setRefreshing(true);
            loadType = 1;
            loadData();
        });
    }

    public void initRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(layoutManager);
        // dataList is passed in as the adapter's starting data, and rows reach the screen later
        // through setNewData and adapter.a(list, ...).
        adapter = new IsOkTakeAdapter(R.layout.item_yi_take_price, dataList);
        adapter.a(this);
        binding.contents.setAdapter(adapter);

        adapter.setItemListener(new IsOkTakeAdapter.IsOkTakeItemListener() {
            @Override
            public void onItemSelected(IsOkTakePriceBean.DataBean.ListBean itemData) {
                //   跳转报价详情页
                quoteSources = itemData.getQuote_source();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("id", itemData.getInsurance_code());
                bundle.putString("carType", carType);
                bundle.putString("result", new Gson().toJson(quoteSources));
                addFragment(new AccurateTakePriceFragment(), bundle);

            }
        });
    }

    private void onQuoteResponse(d response) {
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
                    // The body's own "code" must be the string "200". A missing code or msg throws
                    // JSONException, which is caught below and shows the error state.
                    if (TextUtils.equals("200", code)) {
                        IsOkTakePriceBean isOkTakePriceBean = new Gson().fromJson(quoteString, IsOkTakePriceBean.class);

                        // totalPages is set while page is 1 or for a refresh; the list is cleared
                        // only while page is 1.
                        if (page == 1 || loadType == 1) {
                            // Integer.parseInt throws NumberFormatException for a missing or
                            // non-numeric all_page; it is not a JSONException, so it skips the
                            // catch below and reaches the catch in the reply callback.
                            totalPages = Integer.parseInt(isOkTakePriceBean.getData().getAll_page());
                        }
                        if (page == 1) {
                            dataList.clear();
                        }

                        List<IsOkTakePriceBean.DataBean.ListBean> list = isOkTakePriceBean.getData().getList();
                        if (list != null && list.size() > 0) {

                            // A non-empty refresh reply resets page to 1 and clears dataList
                            // before adding, so only the fresh first page remains; an empty
                            // refresh reply changes neither.
                            if (loadType == 1) {
                                page = 1;
                                dataList.clear();
                            }

                            dataList.addAll(list);
                        }
                        // refreshList is called even for a null or empty list, so the empty state
                        // and the end of paging are decided there.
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
     * Chooses how to show a reply based on loadType. For first loads and refreshes it hands the
     * reply's list to the adapter, and for next-page loads it appends the list through
     * adapter.a(list, ...).
     */
    private void refreshList(List<IsOkTakePriceBean.DataBean.ListBean> list) {
        switch (loadType) {
            case 0:
            case 1:
                binding.refresh.setRefreshing(false);
                if (list != null && list.size() != 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(list);
                    // With totalPages 1 the end-of-list footer is added right away, and with more
                    // pages adapter.a(pageSize, true) is called instead.
                    if (totalPages == 1) {
                        showLoadFinish();
                    } else {
                        adapter.a(pageSize, true);
                    }
                    break;
                }

                //数据为空的状态
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                // An empty reply shows the empty state only when dataList holds nothing; after a
                // page-1 reply dataList was just cleared, so an empty first page always ends up
                // here.
                if (dataList.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                }
                break;
            case 2:
                // With totalPages 3, page 2 appends with true; page 3 appends with false and adds
                // the footer; a further c() brings page to 4, which only adds the footer.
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
        // A failure while adding the footer is printed and otherwise ignored.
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
                // Only the first load covers the screen with the loading state; a refresh relies
                // on the spinner the listener already turned on.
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
                binding.refresh.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // Undoes the ++page done in c(), so the next c() asks for the same page again; for
                // example, page 2 goes to 3, the request fails, and page is back at 2.
                page--;
                adapter.b(true);
                break;
        }
    }

    @Override
    public void c() {
        // Because the check is <=, c() still asks once more when page equals totalPages, and
        // refreshList's last branch then only adds the footer; before any reply has set totalPages
        // it is 0 and nothing is requested.
        if (page <= totalPages) {
            loadType = 2;
            ++page;
            loadData();
        }
    }

}
