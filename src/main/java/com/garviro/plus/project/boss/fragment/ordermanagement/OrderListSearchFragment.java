/*
 * Runs a keyword search over orders and shows the matches in a paged list with pull-to-refresh and
 * next-page loading; tapping a row opens a detail fragment. Nothing is requested until
 * search(keyword) stores a keyword, and requestOrderList skips the request while the keyword is
 * empty, only stopping the refresh spinner. loadData reads only type from the arguments, and
 * status stays fixed at "5". Replies go through handleResponse and parseOrderList into
 * showListResult, which branches on the shared loadMode, as showLoadingState and showErrorState
 * do, while currentPage and allPage track paging.
 */
package com.garviro.plus.project.boss.fragment.ordermanagement;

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
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentOrderListBinding;
import com.garviro.plus.project.boss.adapter.OrderListAdapter;
import com.garviro.plus.project.boss.bean.urlbean.RepairOrderListBean;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.SeeWorkOrderFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索订单的订单列表
 */
public class OrderListSearchFragment extends BaseFragment implements BaseQuickAdapter.d{
    private String type;
    /**
     * Never reassigned in this class, so every search sends status "5".
     */
    private String status = "5";
    private List<RepairOrderListBean.DataBean.OrderlistBean> orderList = new ArrayList<>();
    private OrderListAdapter adapter;//适配器

    private int allPage;//总页数
    private int currentPage = 1;//当前页
    private int pageSize = 10;//每页个数
    /**
     * search and pull-to-refresh set 1, c() sets 2, and nothing here resets it to 0. The
     * full-screen loading and error states therefore apply only before the first search.
     */
    private int loadMode = 0; //0首次数据请求和设置适配器 1刷新重载 2 加载更多
    private FragmentOrderListBinding binding;
    /**
     * Set only by search. While it is null or empty, requestOrderList sends nothing.
     */
    private String keyword;//查询关键字

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        StateLayout.LP_topMargin = 0;
        initRecyclerView();
        initRefreshLayout();
        binding.view.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // Only type is read here. There is no visibility guard and no request, so the list stays
        // empty until search runs.
        Bundle arguments = getArguments();
        type = arguments.getString("type");
    }


    @Override
    public Object getRequestTag() {
        return this;
    }


    @Override
    protected boolean needsLayoutRefresh() {
        // Pops the parent's child back stack before reporting true.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }


    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        adapter = new OrderListAdapter(R.layout.item_repair_order, orderList);//列表适配器
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // The position indexes orderList directly. Type "7" opens
                // NewWorkOrderDetailFragment; any other type opens SeeWorkOrderFragment.
                RepairOrderListBean.DataBean.OrderlistBean bean = orderList.get(position);
                String status = bean.getStatus();
                String ordercode = bean.getOrdercode();
                Bundle bundle = new Bundle();
                bundle.putString("ordercode", ordercode);

                boolean isPaySucc = isPaidStatus(status);
                bundle.putBoolean("isPaySucc", isPaySucc);
                if ("7".equals(type)) {
                    addFragment(new NewWorkOrderDetailFragment(), bundle);//查看订单
                } else {
                    addFragment(new SeeWorkOrderFragment(), bundle);//查看详情
                }
            }
        });
        adapter.a(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);//不支持布局FragmentLayout左右滑动
        getFragmentHelp()
                .setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);
        binding.refresh.setBackgroundColor(Color.WHITE);
        binding.refresh.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refresh.setProgressViewOffset(true, 0, 100);
        binding.refresh.setRefreshing(false);
        // Unlike a guarded reload, a pull always sets loadMode 1. With no keyword yet,
        // requestOrderList just stops the spinner.
        binding.refresh.setOnRefreshListener(() -> {
            binding.refresh.setRefreshing(true);
            loadMode = 1;
            requestOrderList();
        });
    }


    /**
     * 请求订单列表
     */
    private void requestOrderList() {
        // An empty or null keyword leaves the list and state layout untouched; only the spinner is
        // stopped.
        if (TextUtils.isEmpty(keyword)) {
            binding.refresh.setRefreshing(false);
        } else {
            showLoadingState();

            HashMap<String, String> params = new HashMap<>();
            putNonNull(params, "kw", keyword);
            putNonNull(params, "pagesize", String.valueOf(pageSize));
            if (loadMode == 1) {
                putNonNull(params, "page", String.valueOf(1));
            } else {
                putNonNull(params, "page", String.valueOf(currentPage));
            }
            putNonNull(params, "status", status);
            putNonNull(params, "type", type);

            // Both callbacks send failures to showErrorState, so the outcome depends on loadMode
            // when the reply arrives.
            com.alibaba.cloudapi.sdk.b.c.c().e()
                    .a(this)
                    .a("orders.example")
                    .b("/order/order_list")
                    .a(params)
                    .a(new a() {
                        @Override
                        public void a(c request, Exception e) {
                            e.printStackTrace();
                            showErrorState();
                            // Prints the failed request after the error state is shown.
                            System.out.println("e  AAA  : " + request.toString());
                        }

                        @Override
                        public void a(c request, d response) {
                            try {
                                handleResponse(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErrorState();
                            }
                        }
                    });
        }
    }

    /**
     * 请求订单列表回调处理
     *
     * @param response
     */
    private void handleResponse(d response) {
        LogStub.logInfo("TAG:OrderListFragment", "response.getCode():" + response.c());
        // Both the HTTP status and the body "code" must be 200. A JSONException is printed and
        // shown as an error.
        if (response.c() == 200) {
            String encodeString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);//Json数据 转码
            if (encodeString != null) {
                JSONObject json;
                try {
                    json = new JSONObject(encodeString);
                    String code = json.getString("code");
                    String msg = json.getString("msg");
                    // The body's code must equal "200" as a string. "msg" must still be present,
                    // or getString throws into the JSONException branch.
                    if (TextUtils.equals("200", code)) {
                        parseOrderList(encodeString);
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
     * Only "待结算" returns false; every other value returns true. A switch on a null String throws
     * NullPointerException, so status must be non-null.
     */
    private boolean isPaidStatus(String status) {
        boolean isPaySucc = false;
        switch (status) {
            case "待出厂":
                isPaySucc = true;
                break;

            case "已出厂":
                isPaySucc = true;
                break;

            case "待结算":
                break;

            case "已关闭":
                isPaySucc = true;
                break;

            default:
                isPaySucc = true;
                break;
        }
        return isPaySucc;
    }

    /**
     * 解析订单列表
     *
     * @param encodeString
     */
    private void parseOrderList(String encodeString) {
        Gson gson = new Gson();
        RepairOrderListBean orList = gson.fromJson(encodeString, RepairOrderListBean.class);//解析数据becan
        // data is dereferenced right away. Any exception here is caught by the response callback
        // and shown as an error.
        RepairOrderListBean.DataBean data = orList.getData();

        // allPage is read on the first page and on every reload, so a new search or refresh
        // takes the new page count.
        if (currentPage == 1 || loadMode == 1) {//如果是第一页(重新请求数据)
            allPage = data.getAll_page();
            orderList.clear();//先清除数据
        }
        LogStub.logInfo("TAG:OrderListFragment", "mAllPage----" + allPage);
        List<RepairOrderListBean.DataBean.OrderlistBean> list = data.getOrderlist();
        if (list != null && list.size() > 0) {
            // currentPage is reset only when the reloaded page has rows. Example: at page 3, a new
            // search returning no rows clears orderList, but currentPage stays 3.
            if (loadMode == 1) { //如果是重载当前页为第一页
                currentPage = 1;
            }
            orderList.addAll(list);// 将数据全部添加到list
            LogStub.logInfo("TAG:OrderListFragment", "BBB===list.size(): " + list.size());
            LogStub.logInfo("TAG:OrderListFragment", "BBB===mAssessLists.size(): " + orderList.size());
        }
        showListResult(list);
    }


    /**
     * 结果列表
     *
     * @param list
     */
    private void showListResult(List<RepairOrderListBean.DataBean.OrderlistBean> list) {
        // Modes 0 and 1 replace the shown rows with this page. Mode 2 appends it.
        switch (loadMode) {
            case 0:
            case 1:
                binding.refresh.setRefreshing(false);
                if (list != null && list.size() != 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(list);

                    //显示加载更多   OR   完成 OR空
                    if (allPage == 1) {
                        showLoadCompleteFooter();
                    } else {
                        adapter.a(pageSize, true);
                    }
                } else {
                    // The empty state appears only when nothing is held. A search clears orderList
                    // first, so a search with no matches shows it.
                    if (orderList.size() == 0) {//数据为空
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                }
                break;


            case 2://加载更多
                // Example with allPage 2: c() from page 1 makes currentPage 2, which equals
                // allPage, so the rows are appended with adapter.a(list, false) and the footer is
                // added.
                if (currentPage < allPage) {
                    adapter.a(list, true);
                } else {
                    if (currentPage == allPage) {
                        adapter.a(list, false);
                        showLoadCompleteFooter();
                    } else {
                        showLoadCompleteFooter();
                    }
                }
                break;
        }
    }

    //加载更多
    @Override
    public void c() {
        // Advances while currentPage is at most allPage. With no keyword, requestOrderList still
        // leaves the incremented currentPage in place.
        if (currentPage <= allPage) {
            loadMode = 2;
            ++currentPage;
            requestOrderList();
        }
    }

    private void showLoadCompleteFooter() {
        LogStub.logInfo("TAG:OrderListFragment", "showLoadCompleteAllData");
        try {
            // Exceptions while adding the footer are printed and swallowed.
            adapter.c(false);
            View view = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(view);
            LogStub.logInfo("TAG:OrderListFragment", "addFooterViewshowLoadCompleteAllData");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载中状态
     */
    private void showLoadingState() {
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }


    /**
     * 错误状态状态
     */
    public void showErrorState() {
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.refresh.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // Mode 2 undoes the increment from c(), so the next attempt asks for the same page
                // again.
                --currentPage;
                adapter.b(true);
                break;
        }
    }

    /**
     * Must be called after createContentView, since it uses binding, adapter and stateLayout.
     * loadMode 1 makes the request ask for page 1 and makes parseOrderList re-read allPage.
     * Clearing orderList before the reply removes old results at once. An empty keyword leaves the
     * cleared list under the content state.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        binding.refresh.setRefreshing(true);
        loadMode = 1;
        orderList.clear();
        adapter.setNewData(orderList);
        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
        requestOrderList();
    }
}
