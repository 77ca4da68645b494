/*
 * Loads a paged list of reference labour-hour prices for one service item from a remote endpoint,
 * shows it in a RecyclerView, and posts a tapped entry on the default EventBus. loadData copies
 * the filter values from the fragment arguments and starts loadReferencePrices, whose callback
 * passes the reply to handleResponse. handleResponse parses the JSON and merges the rows into
 * dataList, then showData picks the view state. The fields page, totalPages, loadType and dataList
 * are shared by the request, the reply handling, c() and showError. The loading and error handling
 * both branch on loadType, so a first load uses the full-screen state layout while a failed later
 * page only steps page back.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.HistoryHourPriceListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.ReferenceHourPriceAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.EventbusPriceBean;
import com.garviro.plus.project.boss.bean.washbeautybean.ReferenceHourPriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ReferenceHourPriceFragment extends BaseFragment implements BaseQuickAdapter.d{

    private HistoryHourPriceListBinding binding;
    private ReferenceHourPriceAdapter adapter;
    /**
     * Holds the last successfully parsed reply and is replaced on every reply whose code is 200.
     */
    private ReferenceHourPriceBean priceBean;

    /**
     * These filter fields start empty and are overwritten from the arguments on each loadData
     * call, so they may become null if an argument is absent.
     */
    private String subjectName = "";
    private String specId = "";
    private String carId = "";
    private String tmpCarId = "";
    private String subType  = "";
    private String category = "";

    /**
     * Set only when a reply for page 1 arrives, so it stays 0 until the first successful load.
     */
    private int totalPages;
    /**
     * Page numbers are 1-based; c() raises page before requesting and showError lowers it again
     * when that request fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**加载方式：0 首次加载，1 刷新，2 加载更多*/
    private int loadType = 0;

    /**
     * The same list instance is given to the adapter at construction and is cleared and refilled
     * in place by handleResponse.
     */
    private List<ReferenceHourPriceBean.DataBean.ListBean> dataList = new ArrayList<>();


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_hour_price_list, container, false);
        /**状态布局不留顶部间距*/
        stateLayout.LP_topMargin = 0;
        // The adapter and layout manager are set up before the root view is returned, so
        // binding.recyclerView is ready by the time loadData runs.
        initRecyclerView();
        initRefresh();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Pops the parent fragment's child back stack before reporting true.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    private void initRefresh() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
    }

    private void initRecyclerView() {
        adapter = new ReferenceHourPriceAdapter(R.layout.fragment_jsc_reference_price_list_item, dataList);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        /**加载更多监听*/
        adapter.a(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // Each tap posts an EventbusPriceBean built from 0 and the tapped row.
        adapter.setListener(bean -> EventBus.getDefault().post(new EventbusPriceBean(0, bean)));
    }

    private void loadReferencePrices() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // A refresh (loadType 1) always asks for page 1; first load and load-more send the current
        // page.
        if (loadType == 1) {
            putNonNull(params, "page", String.valueOf(1));
        } else {
            putNonNull(params, "page", String.valueOf(page));
        }
        putNonNull(params,"extra","");
        putNonNull(params,"spec_id",specId);
        putNonNull(params,"car_id",carId);
        putNonNull(params,"tmp_car_id",tmpCarId);
        putNonNull(params,"sub_type",subType);
        putNonNull(params,"leixing",category);
        putNonNull(params,"subject_name",subjectName);
        putNonNull(params,"pagesize", String.valueOf(pageSize));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b("/order/get_ref_price")
                .b(params).a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                showError();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                handleResponse(response);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // getArguments() is dereferenced without a check, so the fragment must be created with an
        // arguments Bundle.
        subjectName = getArguments().getString("name");
        specId = getArguments().getString("spec_id");
        carId = getArguments().getString("car_id");
        tmpCarId = getArguments().getString("tmp_car_id");
        subType  = getArguments().getString("sub_type");
        category = getArguments().getString("leixing");
        binding.divider.setVisibility(View.GONE);
        loadReferencePrices();
    }

    private void handleResponse(d response) {
        try {
            String resultString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // Data is shown only when response.c() equals 200, the body is non-empty and the JSON
            // field code is "200"; a non-200 code toasts the server's msg and then shows the error
            // state.
            if (response.c() == 200 && !TextUtils.isEmpty(resultString)) {
                JSONObject jsonObject = new JSONObject(resultString);
                String statusCode = jsonObject.getString("code");
                if (TextUtils.equals(statusCode, "200")) {
                    priceBean = new Gson().fromJson(resultString, ReferenceHourPriceBean.class);
                    // Example: the first reply has all_page "3", so totalPages becomes 3 and
                    // dataList is cleared before the new rows are appended.
                    if (page == 1) {
                        // all_page comes back as a string; a value that does not parse ends in the
                        // catch below, which shows the error state.
                        totalPages = Integer.parseInt(priceBean.getData().getAll_page());
                        dataList.clear();
                    }
                    List<ReferenceHourPriceBean.DataBean.ListBean> dataBeans = priceBean.getData().getList();
                    // An empty or missing list leaves dataList unchanged, but showData is still
                    // called so the empty state can appear.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        if (loadType == 1) {
                            page = 1;
                            dataList.clear();
                        }
                        dataList.addAll(dataBeans);
                    }
                    showData(dataBeans);
                } else {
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

    @Override
    public void c() {
        // Example: with totalPages 3 and page 1, page becomes 2 and that page is requested.
        if (page<=totalPages){
            loadType = 2;
            page++;
            loadReferencePrices();
        }
    }

    /**
     * 显示数据
     */
    private void showData(List<ReferenceHourPriceBean.DataBean.ListBean> dataBeans) {
        // First load and refresh both replace the adapter data; when totalPages is 1 the finished
        // footer is added straight away.
        switch (loadType) {
            case 0:
            case 1:
                if (dataBeans == null || dataBeans.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    // The empty message appears only when nothing was loaded earlier, so rows
                    // already on screen stay visible.
                    if (dataList.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.emptyText.setText("该项目暂无参考工时费报价");
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    adapter.setNewData(dataBeans);
                    if (totalPages == 1) {
                        showLoadFinish();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;
            case 2:
                // Example with totalPages 3: page 2 appends with true, page 3 appends with false
                // and adds the finished footer, and page 4 adds only the footer.
                if (page<totalPages) {
                    adapter.a(dataBeans, true);
                } else if (page==totalPages) {
                    adapter.a(dataBeans, false);
                    showLoadFinish();
                } else {
                    showLoadFinish();
                }
                break;
        }
    }

    private void showLoadFinish() {
        // Any exception thrown while adding the footer is printed and ignored, so a failed footer
        // does not stop the list.
        try{
            adapter.c(false);
            View rootView = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(rootView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示正在加载状态
     */
    private void showLoading() {
        // Only the first load switches the state layout to loading; refresh and load-more show
        // nothing from here.
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }

    private void showError() {
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // Rolling page back makes the next c() call request the same page again instead of
                // skipping it.
                page--;
                adapter.b(true);
                break;
        }
    }
}
