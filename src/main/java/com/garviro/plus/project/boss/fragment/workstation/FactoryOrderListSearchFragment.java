/*
 * Shows a paged list of orders filtered by the type and status passed in the arguments, with a
 * keyword search field, pull-to-refresh and page-by-page loading. requestOrderList builds the
 * request from the keyword, page, status and type. Its callback hands the body to parseResponse,
 * then parseOrderList, then showStateForList, which fills the adapter. loadType selects the
 * behaviour of each step: 0 for the first load, 1 for a refresh or search, 2 for loading more.
 * While isSearching is true, results go to searchResultList and the pre-search paging is kept in
 * the backup fields. performSearch and restoreListFromSearch swap that paging state in and out.
 * Event bus messages show or hide the header, clear the search or force a refresh.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FactoryOrderListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.OrderListAdapterH;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusWorkStationHideViewBean;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.urlbean.RepairOrderListBean;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.ordermanagement.OrderFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.SeeWorkOrderFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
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

public class FactoryOrderListSearchFragment extends BaseFragment implements BaseQuickAdapter.d{

    private FactoryOrderListBinding binding;

    /**
     * Total page count reported by the server, taken only when page 1 is loaded or on a refresh;
     * compared with currentPage to decide on the finish footer.
     */
    private int allPages;
    private int pageSize;
    private int currentPage;
    /**
     * 0 = first load, 1 = pull-to-refresh or search, 2 = load more; read by showLoadingState,
     * showStateForList and showErrorState.
     */
    private int loadType;

    /**
     * Paging state saved by performSearch when a search starts and put back when the search is
     * cleared.
     */
    private int backupLoadType;
    private int backupAllPages;

    private CustomKeyboard keyboardPopup;  // 自定义键盘
    private String keyword;
    /**
     * Defaults set in the constructor; loadData replaces both with the "type" and "status"
     * arguments before the first request.
     */
    private String orderType;
    private String orderStatus;

    /**
     * Rows loaded for the normal list; kept while searching so the list can be shown again without
     * a new request.
     */
    private List<RepairOrderListBean.DataBean.OrderlistBean> orderList = new ArrayList<>();
    /**
     * Rows loaded for the current keyword; parseOrderList fills this list instead of orderList
     * while isSearching is true.
     */
    private List<RepairOrderListBean.DataBean.OrderlistBean> searchResultList = new ArrayList<>();
    private OrderListAdapterH adapter;

    private boolean isSearching;//是否处于搜索状态
    private int backupPage;

    public FactoryOrderListSearchFragment() {
        orderType = "7";
        orderStatus = "3";
        currentPage = 1;
        pageSize = 10;
        loadType = 0;
        backupLoadType = 0;
        isSearching = false;
        backupPage = 1;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_factory_order_list, container, false);

        // Top margin 0 places the shared state views directly under this fragment's own header.
        stateLayout.LP_topMargin = 0;

        initAdapter();
        initListeners();

        binding.view.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The arguments bundle must be set before this runs; a missing key leaves the field null.
        Bundle args = getArguments();
        orderType = args.getString("type");
        orderStatus = args.getString("status");
        requestOrderList();

    }

    /**
     * Resets all paging and search state to the constructor's values and empties both lists.
     * Clearing the field fires the debounced performSearch, which does nothing here because
     * loadType is 0 and the keyword is empty.
     */
    @Override
    public void reload() {
        loadType = 0;
        backupLoadType = 0;
        currentPage = 1;
        allPages = 0;
        backupAllPages = 0;
        backupPage = 1;
        isSearching = false;
        orderList.clear();
        searchResultList.clear();
        adapter.setNewData(orderList);
        binding.edtCarType.setText("");
        keyword = "";
        super.reload();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * While the custom keyboard container is visible, hides the keyboard and returns true instead
     * of calling the base behaviour; otherwise defers to the base class.
     */
    @Override
    protected boolean needsLayoutRefresh() {
        // rl_keyboard must exist in the activity layout, or the visibility check throws.
        RelativeLayout rlKeyboard = (RelativeLayout) mainActivity.findViewById(R.id.rl_keyboard);
        // 如果键盘显示，先收起键盘
        if(rlKeyboard.getVisibility() == View.VISIBLE){
            LogStub.logInfo("TAG:FactoryOrderListSearchFragment","hasFocus -------VISIBLE");
            if(keyboardPopup != null){
                keyboardPopup.hide();
            }
            return true;

        }else{
            return super.needsLayoutRefresh();
        }

    }

    private void initAdapter(){

        adapter = new OrderListAdapterH(R.layout.item_repair_order, orderList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                RepairOrderListBean.DataBean.OrderlistBean orderBean = null;
                //获取数据
                if(isSearching){
                    orderBean = searchResultList.get(i);
                }else{
                    orderBean = orderList.get(i);
                }

                String orderStatus = orderBean.getStatus();
                String orderCode = orderBean.getOrdercode();

                // An order_type of "02" opens SeeWorkOrderFragment; any other value, including
                // null, opens NewWorkOrderDetailFragment. Both receive the same two arguments.
                if ("02".equals(orderBean.getOrder_type())){
                    Bundle bundle = new Bundle();
                    bundle.putString("ordercode", orderCode);
                    bundle.putBoolean("isPaySucc", isPaidStatus(orderStatus) ); //是否付款成功
                    addFragment(new SeeWorkOrderFragment(), bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ordercode", orderCode);
                    bundle.putBoolean("isPaySucc", isPaidStatus(orderStatus) ); //是否付款成功
                    addFragment(new NewWorkOrderDetailFragment(), bundle);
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

    private void initListeners() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

        // Returning false leaves the touch unconsumed, so the field still handles it normally
        // after the custom keyboard is shown.
        binding.edtCarType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyboard();
                return false;
            }
        });

        // throttleFirst keeps only the first tap in each second, so a double tap opens
        // OrderFragment once.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvAllOrder)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    addFragment(new OrderFragment(), null);
                });

        //rxbinding监听输入框
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.edtCarType)
                .debounce(500, TimeUnit.MILLISECONDS)//延迟
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text ->{
                    performSearch();
                }));


        // 下拉刷新
        binding.refresh.setBackgroundColor(Color.WHITE);
        binding.refresh.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refresh.setProgressViewOffset(true, 0, 100);
        binding.refresh.setRefreshing(false);
        // A refresh keeps the current keyword and filters and asks for page 1 (see
        // requestOrderList).
        binding.refresh.setOnRefreshListener(() -> {
            binding.refresh.setRefreshing(true);
            loadType = 1;
            requestOrderList();
        });
    }

    /**
     * The keyboard is created on first use and reused after that; it is bound to the search field.
     */
    private void showKeyboard() {
        if(keyboardPopup == null){
            keyboardPopup = new CustomKeyboard(mainActivity, getContext() , binding.edtCarType, true);
        }
        keyboardPopup.show();

    }


    /**
     * 网络请求拉取数据
     */
    private void requestOrderList() {
        LogStub.logInfo("TAG:FactoryOrderListSearchFragment","LoadData");
        showLoadingState();

        HashMap<String,String> parameters = new HashMap<>();
        putNonNull(parameters, "kw", keyword);
        putNonNull(parameters,"pagesize", String.valueOf(pageSize));
        // A refresh always requests page 1 whatever currentPage holds; parseOrderList then resets
        // currentPage to 1 when rows come back.
        if(loadType == 1){
            putNonNull(parameters,"page", String.valueOf(1));
        }else{
            putNonNull(parameters,"page", String.valueOf(currentPage));
        }
        putNonNull(parameters,"status", orderStatus);
        putNonNull(parameters,"type", orderType);

        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("sshapi.backend.example").b("/order/order_list").a(parameters)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                showErrorState();
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                // An exception while parsing is printed and shows the error state.
                try {
                    parseResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorState();
                }
            }
        });
    }

    /**
     * Accepts a body only when the HTTP code is 200 and the JSON "code" field equals "200". Any
     * other code, or JSON that cannot be parsed, goes to showErrorState.
     */
    private void parseResponse(d response) {
        LogStub.logInfo("TAG:FactoryOrderListSearchFragment","response.getCode():"+response.c());

        int responseCode = response.c();
        if (responseCode == 200) {//请求成功
            String res = new String(response.a(),com.alibaba.cloudapi.sdk.c.a.a) ;
            if(res != null){
                JSONObject obj;
                try {
                    obj = new JSONObject(res);
                    // "msg" is not used, but getString throws if it is absent, so such a body ends
                    // in the catch below and shows the error state.
                    String code = obj.getString("code");
                    String msg  = obj.getString("msg");
                    // org.json getString turns a numeric code into text, so a code sent as the
                    // number 200 also passes this comparison.
                    if (TextUtils.equals("200",code)){//服务器成功返回数据
                        parseOrderList(res);

                    }else{
                        showErrorState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorState();
                }

            }
        }else {//请求不成功
            showErrorState();
        }
    }

    /**
     * Message 225 shows the header and any other message hides it; both changes run 100 ms later.
     * Hiding with 224 also clears the search, and any other hiding message scrolls to the top when
     * orderList has rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusWorkStationHideViewBean mEvent){
        if(mEvent.getMsg() == 225){// 显示头部
            // The handler is created on the main thread (ThreadMode.MAIN), so the delayed
            // visibility change runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.space.setVisibility(View.GONE);
                    binding.rlTop.setVisibility(View.VISIBLE);
                }
            }, 100);

        }else{// 隐藏头部
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.space.setVisibility(View.VISIBLE);
                    binding.rlTop.setVisibility(View.GONE);
                }
            }, 100);




            if(mEvent.getMsg() == 224){
                binding.edtCarType.setText("");

                if(orderList != null && orderList.size() > 0){
                    // restoreListFromSearch runs at once and sets isSearching to false. The
                    // debounced performSearch fired by the cleared text arrives 500 ms later and
                    // finds nothing to do.
                    restoreListFromSearch();
                }
            }else{
                if(orderList != null && orderList.size() > 0) {
                    binding.recyclerView.scrollToPosition(0);
                }
            }

        }

    }

    /**
     * Message "0" leaves search mode without restoring the backup paging and refreshes page 1, so
     * the results go to orderList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ToWorkBenchBean mToWorkBenchBean){
        if(TextUtils.equals("0",mToWorkBenchBean.getMsg())){
            //刷新界面
            isSearching = false;
            binding.edtCarType.setText("");
            keyword = "";
            binding.refresh.setRefreshing(true);
            loadType = 1 ;
            requestOrderList();

        }
    }


    /**
     * Returns false only for the status in the first case; the other listed statuses and any
     * unlisted value return true. The status must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    private boolean isPaidStatus(String orderStatus) {
        switch (orderStatus) {
            case "待结算":
                return false;
            case "待出厂":
            case "已出厂":
            case "已关闭":
            default:
                return true;
        }
    }

    /**
     * The page count is taken, and the active list cleared, when currentPage is 1 or on a refresh
     * (loadType 1). Example: a refresh with currentPage 3 requests page 1 and takes the new
     * allPages; a non-empty result then sets currentPage to 1 and replaces the active list.
     */
    private void parseOrderList(String response){
        RepairOrderListBean repairOderBean = new Gson().fromJson(response,RepairOrderListBean.class);
        RepairOrderListBean.DataBean dataBean = repairOderBean.getData();

        // Local copy of the page count, used only to set allPages.
        int allPage = 1 ;//默认为第一页
        if(currentPage == 1 || loadType == 1){//如果是第一页,接收总页数
            allPage = dataBean.getAll_page();
            allPages = allPage;//总页数
            if(isSearching){
                searchResultList.clear();
            }else{
                orderList.clear();
            }
        }

        LogStub.logInfo("TAG:FactoryOrderListSearchFragment","mAllPages----"+allPages);

        List<RepairOrderListBean.DataBean.OrderlistBean> list = dataBean.getOrderlist();

        // An empty page leaves the active list as it is, except that on a first page or refresh it
        // was already cleared above.
        if(list != null && list.size() > 0){

            if(loadType == 1){//如果是刷新动作,则重置标记和结果列表
                currentPage =  1;//复位

                if(isSearching){
                    searchResultList.clear();
                }else{
                    orderList.clear();
                }
            }

            if(isSearching){
                searchResultList.addAll(list);
            }else{
                orderList.addAll(list);
            }

            LogStub.logInfo("TAG:FactoryOrderListSearchFragment","BBB===list.size(): "+list.size());
            LogStub.logInfo("TAG:FactoryOrderListSearchFragment","BBB===mLists.size(): "+ orderList.size());
        }
        showStateForList(list);


    }

    /*    根据集合数据显示不同状态*/
    private void showStateForList(List<RepairOrderListBean.DataBean.OrderlistBean> list) {
        // Example for loadType 1 with an empty result while searching: only a toast is shown and
        // the adapter keeps its previous rows, although searchResultList was cleared.
        switch (loadType){
            case 0:{//首次网络加载数据
                if(list == null || list.size() == 0){//如果返回为null
                    stateLayout.show(StateLayout.StateLayoutType.EmptyState);

                }else{
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    appendOrders(list);
                }

                break;
            }

            case 1:{
                LogStub.logInfo("TAG:FactoryOrderListSearchFragment","binding.refresh.setRefreshing(false)");
                binding.refresh.setRefreshing(false);//停止刷新
                if(list == null || list.size() == 0){//如果返回为null
                    if(isSearching){//如果是搜索访问
                        LogStub.logInfo("TAG:FactoryOrderListSearchFragment","isSearchData: "+isSearching);
                        ToastUtil2.showToast(mainActivity,"没有搜索结果");

                    }else{//其他没有数据
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }

                }else {
                    appendOrders(list);
                }
                break;
            }

            case 2:{//上拉加载更多
                // Example with allPages 3: loading page 2 passes true to the adapter. Loading page
                // 3 passes false and adds the finish footer. A page past 3 only adds the footer.
                if(currentPage < allPages){//如果当前页数小于总页数
                    adapter.a(list, true);
                }else if(currentPage == allPages){
                    adapter.a(list, false);
                    addLoadFinishFooter();
                }else{
                    //当前页已超过总页数
                    addLoadFinishFooter();
                }

            }
            default: break;

        }
    }

    /*  往适配器里填充数据并根据总页数显示加载更多或者加载到底*/
    private void appendOrders(List<RepairOrderListBean.DataBean.OrderlistBean> list) {
        // The adapter receives the page just parsed, not the whole active list, and the view jumps
        // to the top.
        adapter.setNewData(list); // 刷新适配器
        binding.recyclerView.scrollToPosition(0);
        // Only a count of exactly 1 shows the finish footer. Any other value, including 0, takes
        // the else branch with pageSize.
        if(allPages == 1){//如果当前的总页数为1

            addLoadFinishFooter();

        }else{
            // 打开加载更多
            LogStub.logInfo("TAG:FactoryOrderListSearchFragment","openLoadMore:  mAllPages:    "+ allPages);
            adapter.a(pageSize,true);
        }
    }

    /**
     * Requests the next page with loadType 2 while currentPage <= allPages. Example with allPages
     * 2 and currentPage 2: page 3 is requested, and showStateForList then only adds the finish
     * footer.
     */
    @Override
    public void c() {
        LogStub.logInfo("TAG:FactoryOrderListSearchFragment","mCurrentPage: "+currentPage + "   mAllPages: :"+allPages);
        if (currentPage <= allPages) {
            loadType = 2;
            currentPage++;
            LogStub.logInfo("TAG:FactoryOrderListSearchFragment","mCurrentPage: "+currentPage);

            requestOrderList();
        }
    }

    /*     显示加载全部完毕*/
    private void addLoadFinishFooter() {
        LogStub.logInfo("TAG:FactoryOrderListSearchFragment","showLoadCompleteAllData");
        try{
            adapter. c(false);
            View view = View.inflate(mainActivity,R.layout.progress_load_finish_h,null);
            adapter. addFooterView(view);
            LogStub.logInfo("TAG:FactoryOrderListSearchFragment","addFooterViewshowLoadCompleteAllData");
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /*           显示界面加载各种情况的数据*/
    private void showLoadingState() {
        switch (loadType){
            case 0: {//第一次加载网络数据
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            }

            case 1:{//下拉刷新
                break;
            }
            case 2:{//上拉加载更多
                break;
            }


            default: break;
        }

    }

    /* 加载错误面板*/
    public void showErrorState() {

        switch (loadType){
            case 0: {//第一次加载网络数据
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            }

            case 1:{//下拉刷新
                binding.refresh.setRefreshing(false);
                ToastUtil2.showToast(mainActivity,"网络错误,请重试...");
                break;
            }
            case 2:{//上拉加载更多
                // Rolls back the increment made in c(), so the next attempt requests the same page
                // again.
                currentPage --;
                adapter.b(true);
                break;
            }
        }
    }


    /*  退出搜索时还原默认列表显示 */
    private void restoreListFromSearch() {
        com.alibaba.cloudapi.sdk.b.c.c().a(this);


        // A search may have started the refresh spinner; it is stopped here because that response
        // no longer drives the screen.
        if(binding.refresh.isRefreshing()) {
            binding.refresh.setRefreshing(false);
        }

        if(isSearching){
            currentPage = backupPage;
            allPages = backupAllPages;
            loadType = backupLoadType;
            isSearching = false;
        }
        List<RepairOrderListBean.DataBean.OrderlistBean> list = new ArrayList<>();
        list.addAll(orderList);
        adapter.setNewData( list); // 刷新适配器
        //列表添加加载全部完成布局
        if(currentPage == allPages) {
            addLoadFinishFooter();
        }
        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);

    }

    /*  搜索*/
    private void performSearch() {

        keyword = binding.edtCarType.getText().toString().trim();

        // With loadType 0 there is no search to undo, so an empty field is ignored on the first
        // load.
        if(loadType != 0 && TextUtils.isEmpty(keyword) && isSearching){//如果还原操作
            com.alibaba.cloudapi.sdk.b.c.c().a(this);
            isSearching = false;
            currentPage = backupPage;
            allPages = backupAllPages;
            loadType = backupLoadType;
            List<RepairOrderListBean.DataBean.OrderlistBean> list = new ArrayList<>();
            list.addAll(orderList);
            adapter.setNewData( list); // 刷新适配器
            binding.recyclerView.scrollToPosition(0);
        }else if(!TextUtils.isEmpty(keyword)){
            com.alibaba.cloudapi.sdk.b.c.c().a(this);
            loadType = 1;
            binding.refresh.setRefreshing(true);

            // The backup is taken only when a search starts, so later keyword changes keep the
            // pre-search paging.
            if(!isSearching){//如果尚未处于搜索状态，备份当前分页状态
                isSearching = true;
                backupPage = currentPage;
                backupAllPages = allPages;
                backupLoadType = loadType;
            }

            // Every new keyword starts at page 1; the refresh branch in parseOrderList replaces
            // searchResultList.
            currentPage = 1;
            requestOrderList();
        }
    }


}
