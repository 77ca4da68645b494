/*
 * Shows a paged list of repair orders filtered by the type and status read from the fragment
 * arguments, and opens a detail fragment when a row is tapped. Data arrives in one of two ways:
 * from a "result" string already in the arguments (type "7" with status "5") or from a request to
 * /order/order_list. Both paths end in parseOrderList, which fills orderList and passes the page
 * to showListResult. The fields loadMode, currentPage and allPage are shared state:
 * pull-to-refresh and EventBus events set loadMode 1 and ask for page 1, c() sets loadMode 2 and
 * asks for the next page, and showLoadingState, showListResult and showErrorState each branch on
 * loadMode. hasLoaded stops the visibility hook from loading twice and blocks reloads until a
 * first load has begun.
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
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment implements BaseQuickAdapter.d{
    /**
     * Both values are read from the arguments in loadData and sent as request params. type also
     * decides which detail fragment a tap opens, and both decide which EventBus messages trigger a
     * reload.
     */
    private String type, status;
    /**
     * Backing list handed to the adapter at construction. It is cleared on page 1 or a reload,
     * appended in parseOrderList, and indexed directly by item clicks.
     */
    private List<RepairOrderListBean.DataBean.OrderlistBean> orderList = new ArrayList<>();
    private OrderListAdapter adapter;//适配器

    private int allPage;//总页数
    private int currentPage = 1;//当前页
    private int pageSize = 10;//每页个数
    /**
     * After start this class only ever sets 1 or 2 and never goes back to 0. So the full-screen
     * loading and error states apply only before the first refresh or page load.
     */
    private int loadMode = 0; //0首次数据请求和设置适配器 1刷新重载 2 加载更多
    private FragmentOrderListBinding binding;
    /**
     * Set only at the end of createContentView, so loadData's guard passes only once binding and
     * adapter exist.
     */
    private boolean isInitialized = false;//UI是否初始化完成
    private boolean hasLoaded = false;//是否已经加载
    private String keyword;//查询关键字

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        // LP_topMargin is a static field, so this value is shared with every other user of
        // StateLayout in the process.
        StateLayout.LP_topMargin = 0;
        initRecyclerView();
        initRefreshLayout();
        isInitialized = true;
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // Loads only when the fragment is both visible and built. Whichever of the visibility hook
        // or the base class's call comes later does the work.
        if (getUserVisibleHint() && isInitialized) {
            Bundle arguments = getArguments();
            type = arguments.getString("type");
            status = arguments.getString("status");

            // The preset path skips the network and the code check. hasLoaded is set before
            // parsing so the visibility hook will not call loadData again.
            if ("7".equals(type) && "5".equals(status)) {
                final String result = arguments.getString("result");
                hasLoaded = true;
                parseOrderList(result);
            } else {
                requestOrderList();
            }
        }
    }


    @Override
    public Object getRequestTag() {
        return this;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Retries loadData on each visibility change until a load has started. Once
        // requestOrderList or the preset path sets hasLoaded, later hints do nothing.
        if (!hasLoaded) {
            LogStub.logInfo("TAG:OrderListFragment", "setUserVisibleHint");
            loadData();
        }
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
                // The position indexes orderList directly. The bundle passes the row's ordercode
                // and the isPaySucc flag from isPaidStatus to the detail fragment.
                RepairOrderListBean.DataBean.OrderlistBean bean = orderList.get(position);
                String status = bean.getStatus();
                String ordercode = bean.getOrdercode();
                Bundle bundle = new Bundle();
                bundle.putString("ordercode", ordercode);

                boolean isPaySucc = isPaidStatus(status);
                bundle.putBoolean("isPaySucc", isPaySucc);
                // Type "7" opens NewWorkOrderDetailFragment. Every other type, including null,
                // opens SeeWorkOrderFragment.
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
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);//不支持布局Fragment左右滑动
        getFragmentHelp()
                .setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);
        binding.refresh.setBackgroundColor(Color.WHITE);
        binding.refresh.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refresh.setProgressViewOffset(true, 0, 100);
        binding.refresh.setRefreshing(false);
        // A pull goes through reloadData, which does nothing until hasLoaded is true.
        binding.refresh.setOnRefreshListener(() -> {
            reloadData();
        });
    }


    /**
     * 请求订单列表
     */
    private void requestOrderList() {
        // Marked here, before the reply, so reloadData and the visibility hook treat the load as
        // started even if the request later fails.
        if (!hasLoaded) {
            hasLoaded = true;
        }
        // Shows the full-screen loading state only for loadMode 0. Refresh and load-more rely on
        // their own spinners.
        showLoadingState();
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "kw", keyword);
        putNonNull(params, "pagesize", String.valueOf(pageSize));
        // A reload always asks for page 1 but leaves currentPage untouched; parseOrderList resets
        // it when that page arrives.
        if (loadMode == 1) {
            putNonNull(params, "page", String.valueOf(1));
        } else {
            putNonNull(params, "page", String.valueOf(currentPage));
        }
        putNonNull(params, "status", status);
        putNonNull(params, "type", type);

        // Both callbacks send failures to showErrorState, so the on-screen reaction depends on
        // loadMode at the time the reply arrives, not when the request was sent.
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
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            LogStub.logInfo("TAG:OrderListFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                            // Any exception thrown while handling the body, including one from
                            // Gson in parseOrderList, is caught here and turned into
                            // showErrorState.
                            handleResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showErrorState();
                        }
                    }
                });
    }

    /**
     * 请求订单列表回调处理
     *
     * @param response
     */
    private void handleResponse(d response) {
        LogStub.logInfo("TAG:OrderListFragment", "response.getCode():" + response.c());
        // Both the HTTP status and the body's "code" must be 200. A JSONException, including a
        // missing "code" or "msg", is printed and shown as an error.
        if (response.c() == 200) {
            String encodeString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);//Json数据 转码
            LogStub.logInfo("TAG:OrderListFragment", encodeString);
            if (encodeString != null) {
                JSONObject json;
                try {
                    json = new JSONObject(encodeString);
                    String code = json.getString("code");
                    String msg = json.getString("msg");
                    // The body's code is compared as a string. "msg" must be present for getString
                    // not to throw, even though only "code" decides the outcome.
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
     * Runs on the main thread because the handler ends in view updates through reloadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ToWorkBenchBean bean) {
        LogStub.logInfo("mStatus:  bean.getMsg()--", bean.getMsg());
        // The branches are checked in order and at most one runs. For example, msg "3" with status
        // "1" and type "7" skips the first branch (status is not "5") and reloads in the "3"
        // branch. Msg "2" with status "5" and type "2" matches no branch, so nothing reloads.
        if (("2".equals(bean.getMsg()) || "3".equals(bean.getMsg()) || "4".equals(bean.getMsg()))
                && "5".equals(status) && "7".equals(type)) {
            reloadData();
        } else if (("5".equals(bean.getMsg()) || "7".equals(bean.getMsg()) || "6".equals(bean.getMsg()))
                && "5".equals(status) && "2".equals(type)) {
            reloadData();
        } else if ("2".equals(bean.getMsg())) {
            if (("0".equals(status) || "2".equals(status)) && "7".equals(type)) {
                reloadData();
            }
        } else if ("3".equals(bean.getMsg())) {
            if (("2".equals(status) || "1".equals(status)) && "7".equals(type)) {
                reloadData();
            }
        } else if ("4".equals(bean.getMsg())) {
            if (("0".equals(status) || "4".equals(status)) && "7".equals(type)) {
                reloadData();
            }
        } else if ("5".equals(bean.getMsg())) {
            if (("0".equals(status) || "2".equals(status)) && "2".equals(type)) {
                reloadData();
            }
        } else if ("6".equals(bean.getMsg())) {
            if (("2".equals(status) || "1".equals(status)) && "2".equals(type)) {
                reloadData();
            }
        } else if ("7".equals(bean.getMsg())) {
            if (("0".equals(status) || "4".equals(status)) && "2".equals(type)) {
                reloadData();
            }
        }
    }

    /**
     * Ignored until a first load has started. Otherwise it shows the spinner, sets loadMode 1 so
     * page 1 is requested, and sends the request.
     */
    private void reloadData() {
        if (hasLoaded) {
            LogStub.logInfo("TAG:OrderListFragment", "mType:    " + type + "   mStatus:    " + status);
            binding.refresh.setRefreshing(true);
            loadMode = 1;
            requestOrderList();
        }
    }

    /**
     * Only "待结算" returns false; every other value, known or not, returns true. A switch on a null
     * String throws NullPointerException, so status must be non-null.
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
        // data is dereferenced right away. On the network path any exception here is caught in the
        // response callback; on the preset path there is no catch.
        RepairOrderListBean.DataBean data = orList.getData();

        // allPage is read and the rows cleared on the first page and on every reload, since a
        // pull-to-refresh after scrolling to page 3 asks for page 1 again.
        if (currentPage == 1 || loadMode == 1) {//如果是第一页(重新请求数据)
            currentPage = 1;
            allPage = data.getAll_page();
            orderList.clear();//先清除数据
        }
        LogStub.logInfo("TAG:OrderListFragment", "mAllPage----" + allPage);
        List<RepairOrderListBean.DataBean.OrderlistBean> list = data.getOrderlist();
        // A null or empty page adds nothing; a reload has already cleared the previous rows above.
        if (list != null && list.size() > 0) {
            orderList.addAll(list);// 将数据全部添加到list
            LogStub.logInfo("TAG:OrderListFragment", "BBB===list.size(): " + list.size());
            LogStub.logInfo("TAG:OrderListFragment", "BBB===mAssessLists.size(): " + orderList.size());
        }
        // Passes only this page's rows, not the accumulated orderList.
        showListResult(list);
    }


    /**
     * 结果列表
     *
     * @param list
     */
    private void showListResult(List<RepairOrderListBean.DataBean.OrderlistBean> list) {
        // Modes 0 and 1 treat the reply as page 1. Mode 2 appends to the list already shown.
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
                    // The empty state appears only when no rows are held. A reload has already
                    // cleared orderList, so an empty page 1 shows it.
                    if (orderList.size() == 0) {//数据为空
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                }
                break;


            case 2://加载更多
                // Example with allPage 3: c() from page 2 makes currentPage 3, which equals
                // allPage, so the rows go to adapter.a(list, false) and the footer is added. A
                // further c() makes it 4, and only the footer is added.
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
        LogStub.logInfo("TAG:OrderListFragment", "mCurrentPage: " + currentPage + "   mAllPages: " + allPage);
        // Moves to the next page while currentPage is at most allPage. Example: 3 of 3 passes and
        // requests page 4, which showListResult handles in its last branch.
        if (currentPage <= allPage) {
            loadMode = 2;
            ++currentPage;
            requestOrderList();
        }
    }

    /**
     * Exceptions while adding the footer are printed and swallowed, so the list stays usable.
     */
    private void showLoadCompleteFooter() {
        LogStub.logInfo("TAG:OrderListFragment", "showLoadCompleteAllData");
        try {
            adapter.c(false);
            View view = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(view);
            LogStub.logInfo("TAG:OrderListFragment", "addFooterViewshowLoadCompleteAllData");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showLoadingState() {
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }


    /**
     * Mode 2 undoes the increment from c(). Example: a failed request for page 3 sets currentPage
     * back to 2, so the next c() asks for page 3 again.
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
                --currentPage;
                adapter.b(true);
                break;
        }
    }


}
