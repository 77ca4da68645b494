/*
 * Shows a paged customer list inside a parent fragment. It builds on SimpleListMoreFragment, which
 * calls back here for the request path, the parameters and the adapter. loadData runs only once
 * the fragment is visible and its view exists. For type "4" it renders the "result" argument as an
 * already-fetched page; for any other type it fetches through loadData2. onDataLoaded parses each
 * page, resets the list and the page count on the first page or a refresh, appends the rows and
 * passes the page to handleData. A row tap opens UserDetailsFragment, and an EventBus message
 * whose msg is "2" triggers a refresh 300 ms later.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.UserCountAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUserDetailBean;
import com.garviro.plus.project.boss.bean.urlbean.UserBean;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.base.SimpleListMoreFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerListFragment extends SimpleListMoreFragment<UserBean.DataBean.CustomerlistBean> {

    /**
     * Read from the "type" argument in loadData and sent as the "type" parameter. The value "4"
     * skips the request and uses the "result" argument instead.
     */
    protected String type;

    @Override
    protected void initView() {
        binding.headerLayout.setVisibility(View.GONE);
        // Drops the state layout's top margin to match the hidden header.
        stateLayout.LP_topMargin = 0;
    }

    @Override
    protected void initData() {

        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).
                setExitAnimationEnabled(false);

    }

    @Override
    public void loadData() {

        // Both a true visible hint and a created view are needed. A call before both hold returns
        // at once, so loadData has to be called again later.
        if (!getUserVisibleHint() || !viewCreated) {
            return;
        }

        Bundle arguments = getArguments();
        type = arguments.getString("type");
        if ("4".equals(type)) {
            // Set before parsing, so reload and the EventBus refresh will later fetch through
            // loadData2 even after a preset list.
            dataLoaded = true;
            // The argument string goes through the same parser as a network page.
            onDataLoaded(arguments.getString("result"));
        } else {
            loadData2();
        }

    }

    @Override
    public void reload() {
        // Resets to mode 0, page 1, no known total and an empty list. The fetch happens only if
        // dataLoaded is true.
        loadMode = 0;
        currentPage = 1;
        totalPages=0;
        dataList.clear();
        adapter.setNewData(dataList);
        if (dataLoaded) loadData2();
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Besides answering true, each call pops one entry off the parent fragment's child back
        // stack.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    protected void onItemClick(View view, int position) {

        // position indexes dataList, the list the adapter was built on.
        UserBean.DataBean.CustomerlistBean model = dataList.get(position);
        Bundle bundle = new Bundle();
        // Concatenating with "" turns the code into a string whatever its type, so a null code
        // becomes "null".
        bundle.putString("user_store_code", "" + model.getUser_store_code());
        DebugLog.logError("CustomerListFragment", "user_store_code======" + model.getUser_store_code());
        addFragment(new UserDetailsFragment(), bundle);

    }

    @Override
    protected void createAdapter() {
        // Built on dataList, the same list that onDataLoaded clears and appends to.
        adapter = new UserCountAdapter(R.layout.item_user_count, dataList, "1");
    }

    @Override
    protected String getPath() {
        return "gateway.autoshop.example";
    }

    @Override
    protected String getRequestHost() {
        return "/customer/customer_list";
    }

    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "pagesize", String.valueOf(pageSize));

        // load mode 1 always requests the first page
        if (loadMode == 1) {
            putNonNull(params, "page", String.valueOf(1));
        } else putNonNull(params, "page", String.valueOf(currentPage));

        putNonNull(params, "type", type);

        return params;
    }

    @Override
    protected String getMethod() {
        return "get";
    }

    @Override
    protected void onDataLoaded(String result) {
        // Only the data object is kept. Its page count and customer list drive everything below.
        UserBean.DataBean userListBean = new Gson().fromJson(result, UserBean.class).getData();
        // Total pages is taken from the first page only, which a refresh (mode 1) asks for too.
        // For example, if page 1 reports all_page 5, later pages keep 5 whatever they report.
        if (currentPage == 1 || loadMode == 1) {
            totalPages = userListBean.getAll_page();
            dataList.clear();
        }
        LogStub.logInfo("CustomerListFragment", "mAllPage----" + totalPages);
        List<UserBean.DataBean.CustomerlistBean> list = userListBean.getCustomerlist();

        // A null or empty page adds no rows, but handleData below still receives it.
        if (list != null && list.size() > 0) {

            // A refresh asks for page 1, so the counter goes back to 1 and the list is cleared
            // before the new rows go in. For example, with mode 1 and currentPage 3, currentPage
            // becomes 1 and the old rows are dropped.
            if (loadMode == 1) {
                currentPage = 1;
                dataList.clear();
            }

            dataList.addAll(list);
            LogStub.logInfo("CustomerListFragment", "BBB===list.size(): " + list.size());
            LogStub.logInfo("CustomerListFragment", "BBB===mAssessLists.size(): " + dataList.size());
        }

        handleData(list);

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected void addLoadCompleteFooter() {

        LogStub.logInfo("CustomerListFragment", "showLoadCompleteAllData");

        try {

            adapter.c(false);

            // Appends an end-of-list footer. Any exception from the adapter calls is printed and
            // ignored.
            View view = View.inflate(mainActivity, R.layout.progress_load_finish_h, null);
            adapter.addFooterView(view);
            LogStub.logInfo("CustomerListFragment", "addFooterViewshowLoadCompleteAllData");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshUserDetailBean bean) {

        if ("2".equals(bean.getMsg())) {

            // new Handler() binds to the current looper, which is the main one under
            // ThreadMode.MAIN. The refresh therefore runs there after 300 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Skipped if nothing was ever loaded. Otherwise it shows the refresh spinner
                    // and reloads in mode 1, which requests page 1.
                    if (dataLoaded) {
                        binding.swipeRefreshLayout.setRefreshing(true);
                        loadMode = 1;
                        loadData2();
                    }

                }
            }, 300);

        }

    }
}
