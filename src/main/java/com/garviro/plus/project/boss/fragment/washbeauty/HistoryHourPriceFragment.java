/*
 * Lists past hourly-fee quotes for one subject, page by page, and posts a tapped quote on the
 * EventBus. loadData reads the subject name, and requestPriceList sends the page, the page size
 * and the ids taken from the arguments. parsePriceResponse merges each reply into priceItems, and
 * showPriceList updates the adapter and the state layout. loadMode, currentPage and totalPages are
 * shared across these steps. c() advances the page for load-more, showLoading and showError choose
 * their feedback by loadMode, and a failed load-more steps currentPage back.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import org.greenrobot.eventbus.EventBus;

import android.databinding.DataBindingUtil;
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
import com.garviro.plus.HistoryHourPriceListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.HistoryHourPriceItemAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.EventbusPriceBean;
import com.garviro.plus.project.boss.bean.washbeautybean.HistoryHourPriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HistoryHourPriceFragment extends BaseFragment implements BaseQuickAdapter.d {
    //传参使用
    private String subjectName = "";

    private HistoryHourPriceItemAdapter itemAdapter;
    private HistoryHourPriceListBinding binding;
    private HistoryHourPriceBean priceBean;
    /**
     * This is the same list the adapter is created with. parsePriceResponse clears it on page-1
     * replies and appends every non-empty page.
     */
    private List<HistoryHourPriceBean.DataBean.ListBean> priceItems = new ArrayList<>();

    /**
     * Read from all_page only when currentPage is 1, so a later page's reply never changes it.
     */
    private int totalPages;
    private int currentPage = 1;
    private int pageSize = 20;
    private int loadMode = 0;// 加载模式，0：刷新  1：强制刷新  2：上拉加载

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (HistoryHourPriceListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_history_hour_price_list, container, false);
        stateLayout.LP_topMargin = 0;
        setupRecyclerView();
        setupRefresh();
        binding.divider.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Pops the top entry of the parent fragment's child back stack before returning true. This
        // needs a parent fragment.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    private void setupRefresh() {
        getFragmentHelp().setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
    }

    private void requestPriceList() {

        showLoading();
        HashMap<String, String> map = new HashMap<>();

        // A forced refresh always asks for page 1, whatever currentPage holds. The other modes
        // send currentPage.
        if (loadMode == 1) {
            putNonNull(map, "page", String.valueOf(1));
        } else {
            putNonNull(map, "page", String.valueOf(currentPage));
        }
        putNonNull(map, "extra", "");
        putNonNull(map, "subject_name", subjectName);
        putNonNull(map, "sub_type", getArguments().getString("sub_type"));
        putNonNull(map, "leixing", getArguments().getString("leixing"));
        putNonNull(map, "spec_id", getArguments().getString("spec_id"));
        putNonNull(map, "car_id", getArguments().getString("car_id"));
        putNonNull(map, "tmp_car_id", getArguments().getString("tmp_car_id"));
        putNonNull(map, "pagesize", String.valueOf(pageSize));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.carservice.example")
                .b("/order/get_his_subject_price")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        showError();
                    }

                    @Override
                    public void a(c request, d response) {
                        parsePriceResponse(response);
                    }
                });

    }

    @Override
    public void loadData() {
        super.loadData();
        // subjectName has to be set before requestPriceList, which sends it as subject_name.
        subjectName = getArguments().getString("name");
        requestPriceList();
    }

    private void setupRecyclerView() {
        itemAdapter = new HistoryHourPriceItemAdapter(R.layout.fragment_jsc_history_man_hour_fee_list_item, priceItems);
        itemAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        itemAdapter.a(this);
        LinearLayoutManager textListManager = new LinearLayoutManager(mainActivity);
        textListManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(textListManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(itemAdapter);
        // Tapping a row posts an EventbusPriceBean carrying 0 and the tapped item.
        itemAdapter.setListener(item -> EventBus.getDefault().post(new EventbusPriceBean(0, item)));
    }

    private void parsePriceResponse(d response) {
        try {
            String responseBody = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(responseBody)) {
                JSONObject jsonObject = new JSONObject(responseBody);
                if (TextUtils.equals(jsonObject.getString("code"), "200")) {
                    priceBean = new Gson().fromJson(responseBody, HistoryHourPriceBean.class);
                    if (currentPage == 1) {
                        // For example, all_page "3" sets totalPages to 3. A non-numeric value
                        // throws, and the catch below turns that into showError.
                        totalPages = Integer.parseInt(priceBean.getData().getAll_page());
                        priceItems.clear();
                    }
                    List<HistoryHourPriceBean.DataBean.ListBean> list = priceBean.getData().getList();
                    if (list != null && list.size() > 0) {
                        // A forced refresh resets currentPage to 1 and drops the old items before
                        // appending the new page.
                        if (loadMode == 1) {
                            currentPage = 1;
                            priceItems.clear();
                        }
                        priceItems.addAll(list);
                    }
                    // This is called even when the list is empty or null, so showPriceList can
                    // show the empty layout.
                    showPriceList(list);
                } else {
                    // A non-"200" code shows the server's msg text as a toast, then the
                    // mode-specific error feedback.
                    ToastUtil2.showToast(mainActivity, jsonObject.getString("msg"));
                    showError();
                }
            } else {
                showError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    @Override //上拉加载更多
    public void c() {
        // Trace with totalPages 3: the first load-more moves currentPage from 1 to 2, and the next
        // moves it to 3. On failure, showError moves it back by one.
        if (currentPage <= totalPages) {
            loadMode = 2;
            currentPage++;
            requestPriceList();
        }
    }

    private void showPriceList(List<HistoryHourPriceBean.DataBean.ListBean> list) {
        switch (loadMode) {
            case 0://初始化数据
            case 1://强制刷新
                if (list != null && list.size() != 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    itemAdapter.setNewData(list);
                    // A one-page result shows the finish footer at once instead of enabling
                    // load-more.
                    if (totalPages == 1) {
                        showLoadFinish();
                    } else {
                        itemAdapter.a(pageSize, true);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    // The empty layout and its text appear only when no earlier items are held. A
                    // refresh that returns nothing keeps the existing rows.
                    if (priceItems.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.emptyText.setText("该项目暂无历史工时费报价");
                    }
                }
                break;
            case 2:
                // With totalPages 3, page 2 is appended with more loading still allowed. Page 3 is
                // appended with it turned off and the finish footer added. A page past the total
                // only adds the footer.
                if (currentPage < totalPages) {
                    itemAdapter.a(list, true);
                } else if (currentPage == totalPages) {
                    itemAdapter.a(list, false);
                    showLoadFinish();
                } else {
                    showLoadFinish();
                }
                break;
        }
    }


    /**
     * Failures while adding the footer are only logged.
     */
    private void showLoadFinish() {
        try {
            itemAdapter.c(false);
            View fotView = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            itemAdapter.addFooterView(fotView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoading() {
        // Only the initial load covers the screen with the loading state. A refresh or load-more
        // keeps the current list visible.
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case 1:
            case 2:
                break;
        }
    }

    private void showError() {
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // Undoes the increment made in c(), so the next load-more asks for the same page
                // again.
                currentPage--;
                itemAdapter.b(true);
                break;
        }
    }

}
