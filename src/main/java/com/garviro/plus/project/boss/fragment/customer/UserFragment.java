/*
 * Shows a paged customer list under a five-tab category header, loads it from
 * /customer/customer_list, and opens a detail screen for a tapped customer. loadData,
 * pull-to-refresh, a tab tap and c() all lead into requestCustomerList, which sends page, type and
 * pagesize. handleResponse parses the reply, and updateList then rebuilds the tab counts and
 * either fills or extends the list. pageIndex, allPage, userType and loadingMore are shared by
 * these steps. requestSerial lets only the newest request's callbacks change the screen, and
 * showLoadFailure winds back a failed page.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentUserBinding;
import com.garviro.plus.project.boss.adapter.UserCountAdapter;
import com.garviro.plus.project.boss.adapter.UserTitleAdapter;
import com.garviro.plus.project.boss.bean.otherbean.UserTitleBean;
import com.garviro.plus.project.boss.bean.urlbean.UserBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.zhy.autolayout.c.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class UserFragment extends BaseFragment implements BaseQuickAdapter.d {
    /**
     * Page count from the last successful response. It stays 0 until the first reply arrives, so
     * c() cannot advance pageIndex before then (1 <= 0 is false).
     */
    private int allPage;
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Category code sent as type: 4 for the 全部 tab and 0 to 3 for tabs A to D, following the
     * position mapping in the title click listener.
     */
    private int userType = 4;
    /**
     * Set by c() and cleared by reloadFirstPage. updateList and showLoadFailure branch on it to
     * decide between passing a further page to the adapter and replacing its data.
     */
    private boolean loadingMore;
    /**
     * Incremented for each request. Callbacks compare it with the value they captured, so a slower
     * reply to an older request is dropped.
     */
    private int requestSerial;
    private FragmentUserBinding binding;
    private List<UserTitleBean> titleList = new ArrayList<>();
    private UserTitleBean selectedTitle;
    private UserBean.DataBean dataBean;
    private UserCountAdapter userCountAdapter;
    /**
     * Running copy of every loaded row across pages. The item click listener reads user_store_code
     * from it by position, so it must stay in step with the adapter's rows.
     */
    private List<UserBean.DataBean.CustomerlistBean> customerList = new ArrayList<>();
    private UserTitleAdapter userTitleAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);
        stateLayout.LP_topMargin = b.d(250);
        bindClickListeners();
        initRecyclerViews();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Starts with the defaults pageIndex 1 and userType 4, so the first load is page one of
        // all customers.
        requestCustomerList();
    }

    /**
     * 数据更新
     */
    private void updateList() {
        // The tab labels are rebuilt from each response so their counts stay current. Tab order
        // must match the click mapping: 全部 uses count4 and A to D use count0 to count3, just as
        // position 0 sends type 4 and position p sends type p-1.
        titleList.clear();
        selectedTitle = new UserTitleBean("全部", dataBean.getCount4() + "");
        titleList.add(selectedTitle);
        selectedTitle = new UserTitleBean("A类", dataBean.getCount0() + "");
        titleList.add(selectedTitle);
        selectedTitle = new UserTitleBean("B类", dataBean.getCount1() + "");
        titleList.add(selectedTitle);
        selectedTitle = new UserTitleBean("C类", dataBean.getCount2() + "");
        titleList.add(selectedTitle);
        selectedTitle = new UserTitleBean("D类", dataBean.getCount3() + "");
        titleList.add(selectedTitle);
        userTitleAdapter.setNewData(titleList);

        // A first page replaces the accumulated rows, whether it came from a refresh, a tab change
        // or the initial load, so rows of different categories never mix.
        if (pageIndex == 1 && customerList.size() != 0) {
            customerList.clear();
        }
        List<UserBean.DataBean.CustomerlistBean> mCustomerList = dataBean.getCustomerlist();
        if (mCustomerList != null && mCustomerList.size() > 0) {
            customerList.addAll(mCustomerList);
        }
        allPage = dataBean.getAll_page();
        LogStub.logInfo("ceshishuju", "mAllPage----" + allPage);
        // Example with allPage 3: c() moves to page 2, and 2 < 3, so the rows go to the adapter
        // with true. The next call gives page 3, equal to allPage, so they go with false plus the
        // all-loaded toast. A further call requests page 4, and only the toast is shown.
        if (loadingMore) {
            if (pageIndex < allPage) {
                userCountAdapter.a(mCustomerList, true);
            } else if (pageIndex == allPage) {  //等于最大页数，数据又加载了一次
                userCountAdapter.a(mCustomerList, false);
                showAllLoadedToast();
            } else {
                showAllLoadedToast();
            }
        } else {
            // When not loading more, a non-empty page becomes the adapter's whole data set. A
            // single-page result shows the all-loaded toast at once; otherwise the adapter is
            // given pageSize and true. An empty page shows the empty view.
            if (mCustomerList != null && mCustomerList.size() != 0) {
                binding.emptyView.hide();
                userCountAdapter.setNewData(mCustomerList);
                if (allPage == 1) {
                    showAllLoadedToast();
                } else {
                    userCountAdapter.a(pageSize, true);
                }
            } else {
                showEmptyView();
            }
        }
    }

    /**
     * RecyclerView
     */
    private void initRecyclerViews() {
        //下拉刷新
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(false, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        // Refresh keeps the current userType and goes back to page one.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            pageIndex = 1;
            reloadFirstPage();
        });

        //下方
        userCountAdapter = new UserCountAdapter(R.layout.item_user_count, null, "1");
        LinearLayoutManager customerLayoutManager = new LinearLayoutManager(mainActivity);
        customerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userCountAdapter.a(this);
        userCountAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // Opens UserDetailsFragment on the back stack with the tapped row's
                // user_store_code under the bundle key user_store_code. Because position indexes
                // customerList, this relies on that list matching the adapter.
                Bundle bundle = new Bundle();
                bundle.putString("user_store_code", "" + customerList.get(position).getUser_store_code());
                DebugLog.logError("UserFragment", "user_store_code======" + customerList.get(position).getUser_store_code());
                getFragmentBean().setAliasName("UserDetailsFragment")
                        .setFragment(new UserDetailsFragment())
                        .setAddToBackStack(true)
                        .setBundle(bundle)
                        .commit();
            }
        });
        binding.customerRecyclerView.setLayoutManager(customerLayoutManager);
        binding.customerRecyclerView.setHasFixedSize(true);
        binding.customerRecyclerView.setAdapter(userCountAdapter);

        //上方类别
        userTitleAdapter = new UserTitleAdapter(R.layout.item_user_title, null);
        // Five columns match the five tabs built in updateList, so the tabs sit in a single row.
        GridLayoutManager titleLayoutManager = new GridLayoutManager(mainActivity, 5);
        titleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userTitleAdapter.a(this);
        userTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(final View view, final int position) {
                // Highlights the tapped tab, then reloads page one for the chosen category. A
                // position outside 0 to 4 leaves userType unchanged but still reloads.
                userTitleAdapter.setSelectedPosition(position);
                userTitleAdapter.notifyDataSetChanged();
                if (position == 0) {
                    userType = 4;
                } else if (position == 1) {
                    userType = 0;
                } else if (position == 2) {
                    userType = 1;
                } else if (position == 3) {
                    userType = 2;
                } else if (position == 4) {
                    userType = 3;
                }
                reloadFirstPage();
            }
        });
        binding.titleRecyclerView.setLayoutManager(titleLayoutManager);
        binding.titleRecyclerView.setHasFixedSize(true);
        binding.titleRecyclerView.setAdapter(userTitleAdapter);
    }

    /**
     * 监听绑定
     */
    private void bindClickListeners() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);
        // throttleFirst passes the first tap and ignores the rest within one second, so a quick
        // double tap opens only one search or more screen.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.searchButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openSearch());
        com.jakewharton.rxbinding.view.RxView.clicks(binding.moreButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openMore());
    }

    /**
     * 搜索页面
     */
    private void openSearch() {
        addFragment(new UserSearchFragment(), null);
    }

    /**
     * 展开更多界面
     */
    private void openMore() {
        addFragment(new MoreFragment(), null);
    }

    /**
     * 客户信息统计
     */
    private void requestCustomerList() {
        // The full-screen loading state appears only for a first page not started by
        // pull-to-refresh. The refresh spinner already shows progress, and load-more pages keep
        // the list visible.
        if (pageIndex == 1 && (binding.refreshLayout == null || !binding.refreshLayout.isRefreshing())) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        // The serial is captured before sending, and each callback returns early if another
        // request has started since. Example: tap tab B (serial 3), then tab C (serial 4); if the
        // reply for 3 arrives last, it is ignored and C's rows stay.
        final int serial = ++requestSerial;
        HashMap<String, String> vParams = new HashMap<>();
        vParams.put("page", String.valueOf(pageIndex));
        vParams.put("type", userType + "");
        vParams.put("pagesize", String.valueOf(pageSize));
        com.alibaba.cloudapi.sdk.b.c.c().e()
                .a(this)
                .b("/customer/customer_list")
                .a("cloud-gateway.example")
                .a(vParams)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (serial != requestSerial) {
                            return;
                        }
                        showLoadFailure();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (serial != requestSerial) {
                            return;
                        }
                        try {
                            // Exceptions from parsing or from updating the views are caught here
                            // and only printed.
                            handleResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求成功后解析数据
     *
     * @param response  请求响应体
     */
    private void handleResponse(d response) {
        // The body bytes are decoded with the SDK's charset constant before logging and JSON
        // parsing.
        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("UserFragment", "processResponse:" + result);
        if (response.c() == 200) {
            // Same first-page, non-refresh condition as in requestCustomerList. It is checked
            // before the spinner is stopped below, so it matches the state chosen when the request
            // was sent.
            if (pageIndex == 1 && (binding.refreshLayout == null || !binding.refreshLayout.isRefreshing())) {
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
            }
            if (result != null) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String code = jo.getString("code");
                    String msg = jo.getString("msg");
                    // The body's code field is compared as a string. Any code other than 200
                    // toasts the server's msg and shows the empty view; a JSONException, including
                    // a missing code or msg key, is only printed.
                    if (TextUtils.equals("200", code)) {
                        dataBean = new Gson().fromJson(result, UserBean.class).getData();
                        if (binding.refreshLayout != null) {
                            binding.refreshLayout.setRefreshing(false);
                        }
                        updateList();
                    } else {
                        if (binding.refreshLayout != null) {
                            binding.refreshLayout.setRefreshing(false);
                        }
                        ToastUtil.showToast(mainActivity, msg);
                        showEmptyView();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            showLoadFailure();
        }
    }

    /**
     * 无数据情况
     */
    private void showEmptyView() {
        binding.emptyView.show(mainActivity.getResources().getDrawable(R.drawable.load_no_data), "暂无数据", "");
    }


    /**
     * 上拉加载
     */
    @Override
    public void c() {
        // pageIndex advances only while it is at most allPage. Once past it, further calls repeat
        // the same page request, and updateList's pageIndex > allPage branch just shows the
        // all-loaded toast.
        if (pageIndex <= allPage) {
            pageIndex++;
            System.out.println("onLoadMoreRequested");
        }
        requestCustomerList();
        loadingMore = true;
    }

    /**
     * toast 全部加载
     */
    private void showAllLoadedToast() {
        ToastUtil2.showToast(mainActivity, "已经全部加载");
    }

    /**
     * A failed request stops the spinner. A failed first page shows the error state, and a failed
     * load-more steps the page back and ends the load-more footer.
     */
    private void showLoadFailure() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }
        if (pageIndex == 1) {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
        if (!loadingMore) {
            return;
        }
        // Example: a load-more of page 3 fails, so pageIndex drops to 2 and the next c() asks for
        // page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        userCountAdapter.b(true);
    }

    /**
     * 刷新数据
     */
    private void reloadFirstPage() {
        // Clearing loadingMore before the request makes updateList take the replace branch for the
        // reply.
        pageIndex = 1;
        loadingMore = false;
        requestCustomerList();
    }

}
