/*
 * Shows a paged list of used-car assessments from the assess_list endpoint, with keyword search,
 * pull-to-refresh and load-more. loadAssessList builds each request from searchKeyword, pageSize
 * and either page 1 (refresh) or currentPage. Replies pass through handleHttpResponse,
 * parseAssessList, showListContent and fillAdapter, and every failure goes to showLoadError.
 * loadMode (0 first load, 1 refresh, 2 load more) must be set before each request because each of
 * those steps branches on it. Starting a search saves the paging state and emptying the box
 * restores it, while a floating quick-valuation button slides partly off screen during scrolling
 * and back when scrolling stops.
 */
package com.garviro.plus.project.boss.fragment.usedcar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.alibaba.cloudapi.sdk.b.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.AssessListBinding;
import com.garviro.plus.project.boss.adapter.AssessListCYPAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUsedCarListBean;
import com.garviro.plus.project.boss.bean.urlbean.AssessListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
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
 * 二手车评估列表
 * 支持搜索、下拉刷新和上拉加载
 */
public class CYPAssessListFragment extends BaseFragment implements BaseQuickAdapter.d {

    /**
     * Inflated in createContentView; every view reference in this class goes through it, so no
     * view work can happen before that method runs.
     */
    private AssessListBinding binding;
    /**
     * Created in initRecyclerView with assessList as its first data; setNewData later replaces its
     * contents with other lists.
     */
    private AssessListCYPAdapter adapter;
    //评估车辆的集合
    private List<AssessListBean.DataBean.ListBean> assessList = new ArrayList<>();
    //搜索结果的集合
    private List<AssessListBean.DataBean.ListBean> searchResultList = new ArrayList<>();


    /**
     * Trimmed text of the search box, set by onSearchTextChanged and sent as the search parameter
     * on each request; a refresh event sets it back to an empty string.
     */
    private String searchKeyword;
    //正处于搜索状态
    private boolean isSearching = false;
    //评估总页数
    private int allPage;
    //评估当前页数
    private int currentPage = 1;
    /**
     * Rows asked for per page; fillAdapter also hands it to the adapter.
     */
    private int pageSize = 10;
    //加载模式  默认为0  0 首次加载 1 刷新 2 上拉加载
    private int loadMode = 0;


    //进入搜索时保存的页数状态
    private int searchAllPage;
    private int searchCurrentPage = 1;
    /**
     * Copied when a search starts, after loadMode has already been set to 1, so restoring it puts
     * the list back in refresh mode.
     */
    private int savedLoadMode = 0;

    /**
     * Pixels the quick-valuation button moves right when hidden; zero until the first layout pass
     * computes it.
     */
    private int slideOffset;
    /**
     * Guards both animations so each scroll starts at most one slide-out and each idle state at
     * most one slide-in.
     */
    private boolean isPanelShown = true;
    /**
     * Used to post the delayed slide-in after scrolling stops.
     */
    private Handler handler = new Handler();

    /**
     * Inflation must come first because initRecyclerView and initListeners both read binding.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cyp_assess_list, container, false);
        //初始化rv
        initRecyclerView();
        //初始化监听器
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The first request goes out 300 ms after loadData; with loadMode still 0 it shows the
        // full-page loading state and later the full-page content or error state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAssessList();
            }
        }, 300);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    //返回页面时若面板处于隐藏状态则重新显示
    @Override
    public void onResume() {
        super.onResume();
        // Brings the button back if the fragment was left while it was slid out; a slideOffset of
        // zero means no layout has measured it yet, so nothing is animated.
        if (!isPanelShown && slideOffset != 0) {
            slideInPanel(slideOffset);
        }
    }

    /**
     * 初始化rv 基本的参数配置
     */
    private void initRecyclerView() {
        adapter = new AssessListCYPAdapter(R.layout.item_cyp_car_info, assessList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                //跳转到详情页
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                // The position indexes whichever list is active, searchResultList while searching
                // and assessList otherwise, so isSearching must match the data the adapter is
                // showing.
                if (isSearching) bundle.putString("assess_id", searchResultList.get(position).getAssess_id());
                else bundle.putString("assess_id", assessList.get(position).getAssess_id());
                addFragment(new CYPAssessDetailFragment(), bundle);
            }
        });
        adapter.a(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        //滑动事件的监听

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogStub.logInfo("TAG:CYPAssessListFragment", "-----------onScrollStateChanged-----------");
                LogStub.logInfo("TAG:CYPAssessListFragment", "newState: " + newState);
                //停止滑动后重新显示面板
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isPanelShown) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            slideInPanel(slideOffset);
                        }
                    }, 200);
                }
            }

            /**
             * 滑动时的事件回调
             *
             * @param recyclerView
             * @param dx
             * @param dy  竖直滑动的距离 垂直滚动时小于0为向上滚动，大于0为向下滚动，水平滚动时，小于0为左滚动，大于0为右滚动
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogStub.logInfo("TAG:CYPAssessListFragment", "-----------onScrolled-----------");
                LogStub.logInfo("TAG:CYPAssessListFragment", "dx: " + dx);
                LogStub.logInfo("TAG:CYPAssessListFragment", "dy: " + dy);
                //滑动时隐藏一部分
                if (isPanelShown && Math.abs(dy) > 0) {
                    slideOutPanel(slideOffset);
                }
            }
        });
    }

    /**
     * 初始化监听器
     * 返回
     * 快速评估
     * 无数据占位图点击
     * 编辑框搜索
     * 下拉刷新
     */
    private void initListeners() {
        // slideOffset needs the button's laid-out position, so it is computed on the first global
        // layout and the listener then removes itself to run once. Example: screen width 1080,
        // right edge 1040, width 120 gives 1080 - 1040 + 60 = 100, which moves the button so half
        // of it lies past the right edge.
        binding.quickValuation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d("Tag", "控件宽度" + binding.quickValuation.getWidth());
                slideOffset = getScreenSize()[0] - binding.quickValuation.getRight() + binding.quickValuation.getWidth() / 2;
                // 移除全局布局监听
                binding.quickValuation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        //返回
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> {
                    // onRetryClick only pops this fragment off the stack.
                    onRetryClick();
                });
        //点击快速评估
        RxView.clicks(binding.quickValuation).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // throttleFirst lets one click per second through, so a double tap adds a single
            // QuickValuationFragment.
            addFragment(new QuickValuationFragment(), null);
        });
        //点击无数据占位图
        RxView.clicks(binding.emptyView).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            onEmptyAction();
        });

        //专用的编辑框搜索监听的方法
        untilViewDestroyed(RxTextView.textChanges(binding.searchEdit).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(charSequence -> {
            // Typing sends one request per 500 ms pause. RxTextView also emits the current text on
            // subscribe, so this runs once with an empty box, which matches neither branch of
            // onSearchTextChanged.
            onSearchTextChanged();
        }));
        //下拉刷新的设置
        binding.swipeRefresh.setBackgroundColor(Color.WHITE);
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#4158B0"));
        //设置偏移
        binding.swipeRefresh.setProgressViewOffset(true, 0, 100);
        binding.swipeRefresh.setRefreshing(false);
        // A pull sets refresh mode, so the request asks for page 1 and parseAssessList clears the
        // active list before adding the reply.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            //刷新接口调用
            binding.swipeRefresh.setRefreshing(true);
            loadMode = 1;
            loadAssessList();
        });
    }

    //占位图点击暂无操作
    private void onEmptyAction() {
    }

    /**
     * An emptied box while searching, past the first load, leaves search mode, restores the saved
     * paging and shows assessList again without a request. A non-empty keyword runs a page-1
     * refresh. An empty box outside search does nothing.
     */
    private void onSearchTextChanged() {
        searchKeyword = binding.searchEdit.getText().toString().trim();
        //输入框清空时退出搜索状态  恢复搜索前的页数状态和列表
        if (loadMode != 0 && TextUtils.isEmpty(searchKeyword) && isSearching) {
            c.c().a(this);
            isSearching = false;
            currentPage = searchCurrentPage;
            allPage = searchAllPage;
            loadMode = savedLoadMode;
            if (assessList.size() > 0 && binding.emptyView.getVisibility() == View.VISIBLE) {
                binding.emptyView.setVisibility(View.GONE);
            }
            //仅用于清除占位图  不再刷新
            List<AssessListBean.DataBean.ListBean> tmp = new ArrayList<>();
            // The adapter gets a separate list holding assessList's rows rather than assessList
            // itself.
            tmp.addAll(assessList);
            adapter.setNewData(tmp);

            //滚动到首行
            binding.recyclerView.scrollToPosition(0);
        } else if (!TextUtils.isEmpty(searchKeyword)) {
            c.c().a(this);
            //直接刷新
            loadMode = 1;
            binding.swipeRefresh.setRefreshing(true);
            // Paging is saved only on the first keyword of a search, so later keywords keep the
            // pre-search state.
            if (!isSearching) {
                isSearching = true;
                searchCurrentPage = currentPage;
                searchAllPage = allPage;
                savedLoadMode = loadMode;
            }
            // Resetting to 1 makes parseAssessList treat the reply as a first page and re-read
            // allPage.
            currentPage = 1;
            loadAssessList();
        }
    }

    private void onRetryClick() {
        //出栈
        popBack();
    }

    /**
     * Every load goes through here. The page parameter is 1 for a refresh and currentPage
     * otherwise, so load-more must raise currentPage before calling. Example: after page 2, c()
     * sets currentPage 3 and loadMode 2, and the request asks for page 3.
     */
    private void loadAssessList() {
        showLoadingState();

        //参数配置
        HashMap<String, String> params = new HashMap<String, String>();
        putNonNull(params, "search", searchKeyword);
        putNonNull(params, "pagesize", pageSize + "");
        if (loadMode == 1) putNonNull(params, "page", 1 + "");
        else putNonNull(params, "page", currentPage + "");
        //扩展字段
        String extra = "";
        putNonNull(params, "extra", extra);
        // The callback overload that receives an Exception shows the error for the current
        // loadMode. The one that receives a response parses it, and any exception thrown while
        // parsing also ends in showLoadError.
        c.c().d().a(this).a("api.usedcar.example").b("/used_car/assess_list").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                showLoadError();
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    LogStub.logInfo("TAG:CYPAssessListFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    handleHttpResponse(response);
                    printMap(request.b());
                    LogStub.logInfo("BaseFragment", "==========上边是request.getHeaders()==========下方是response.getHeaders");
                    printMap(response.b());
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadError();
                }
            }
        });

    }

    private void handleHttpResponse(d response) {
        LogStub.logInfo("TAG:CYPAssessListFragment", "response.getCode():" + response.c());
        // Two checks must pass: HTTP status 200 and a JSON code equal to the string 200. Any other
        // status or code, or malformed JSON, shows the error. A body lacking msg makes getString
        // throw, so it also ends in showLoadError.
        if (response.c() == 200) {
            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:CYPAssessListFragment", body);
            if (body != null) {
                //解析服务器回传code
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        parseAssessList(body);
                    } else showLoadError();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoadError();
                }
            }
        } else showLoadError();
    }

    /**
     * Runs on the main thread for refresh events whose msg is 0. The empty text set here reaches
     * onSearchTextChanged after the debounce but matches neither branch, since isSearching is
     * already false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshUsedCarListBean bean) {
        if ("0".equals(bean.getMsg())) { //收到刷新事件时清空搜索并重新加载
            isSearching = false;
            binding.searchEdit.setText("");
            searchKeyword = "";
            binding.swipeRefresh.setRefreshing(true);
            loadMode = 1;
            loadAssessList();
        }
    }

    private void parseAssessList(String jsonData) {
        Gson gson = new Gson();
        // A reply without a data object makes getData return null; the next read then throws into
        // the response callback's catch, which shows the error.
        AssessListBean assessListBean = gson.fromJson(jsonData, AssessListBean.class);
        AssessListBean.DataBean data = assessListBean.getData();
        // The page count is read, and the active list cleared, when currentPage is 1 or on a
        // refresh. all_page must be a numeric string; otherwise NumberFormatException escapes to
        // the catch in the response callback and the list stays as it was.
        if (currentPage == 1 || loadMode == 1) {
            allPage = Integer.parseInt(data.getAll_page());
            if (isSearching) searchResultList.clear();
            else assessList.clear();//清除集合
        }
        LogStub.logInfo("TAG:CYPAssessListFragment", "mAllPage----" + allPage);
        List<AssessListBean.DataBean.ListBean> newLists = data.getList();
        if (newLists != null && newLists.size() > 0) {
            // A refresh that returns rows resets paging; the active list was cleared above. When
            // it returns no rows the empty view is shown.
            if (loadMode == 1) {
                currentPage = 1;
                binding.swipeRefresh.setRefreshing(false);
            }
            //搜索状态下存入搜索结果集合
            if (isSearching) searchResultList.addAll(newLists);
            else assessList.addAll(newLists);
            LogStub.logInfo("TAG:CYPAssessListFragment", "BBB===list.size(): " + newLists.size());
            LogStub.logInfo("TAG:CYPAssessListFragment", "BBB===mAssessLists.size(): " + assessList.size());
        }
        // Only the newly parsed page is passed on, not the accumulated list; the first-load and
        // refresh branches give it to setNewData.
        showListContent(newLists);
    }

    /**
     * Load-more compares currentPage to allPage. Before the last page it calls adapter.a with
     * true, on the last page with false plus the end footer, and past the last page it only adds
     * the footer. Example: allPage 3 and currentPage 3 take the middle branch.
     */
    private void showListContent(List<AssessListBean.DataBean.ListBean> lists) {
        switch (loadMode) {
            // The first load also stops the refresh spinner and runs the same empty-or-fill branch
            // as case 1.
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                binding.swipeRefresh.setRefreshing(false);
                if (lists == null || lists.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fillAdapter(lists);
                }
                break;
            case 1://刷新模式
                binding.swipeRefresh.setRefreshing(false);
                if (lists == null || lists.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fillAdapter(lists);
                }
                break;
            case 2://上滑模式
                if (currentPage < allPage) {
                    adapter.a(lists, true);
                } else if (currentPage == allPage) {
                    adapter.a(lists, false);
                    showLoadCompleteFooter();
                } else {
                    showLoadCompleteFooter();
                }
                break;
        }
    }

    /**
     * Hides the empty view and replaces the adapter data with this page. It then adds the end
     * footer when there is only one page, or otherwise calls adapter.a with pageSize and true.
     */
    private void fillAdapter(List<AssessListBean.DataBean.ListBean> lists) {
        if (binding.emptyView.getVisibility() == View.VISIBLE) {
            binding.emptyView.setVisibility(View.GONE);
        }
        adapter.setNewData(lists);
        if (allPage == 1) showLoadCompleteFooter();
        else adapter.a(pageSize, true);
    }

    /**
     * Requests the next page only while currentPage is not past allPage. It sets load-more mode
     * and increments the page first. Example: currentPage 2 and allPage 2 still pass, so page 3 is
     * requested and showListContent takes its footer-only branch.
     */
    @Override
    public void c() {
        //上拉加载更多
        LogStub.logInfo("TAG:CYPAssessListFragment", "mCurrentPage: " + currentPage + "mAllPages: :" + allPage);
        if (currentPage <= allPage) {
            loadMode = 2;
            currentPage++;
            LogStub.logInfo("TAG:CYPAssessListFragment", "mCurrentPage: " + currentPage);
            loadAssessList();
        }
    }

    /**
     * Exceptions from the adapter or from inflation are only printed, so a failure leaves the list
     * without the end footer.
     */
    private void showLoadCompleteFooter() {
        LogStub.logInfo("TAG:CYPAssessListFragment", "showLoadCompleteAllData");
        try {
            //移除加载更多布局
            adapter.c(false);
            //添加没有更多数据布局
            View footerView = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(footerView);
            LogStub.logInfo("TAG:CYPAssessListFragment", "addFooterViewshowLoadCompleteAllData");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first load covers the page with the loading state; refresh and load-more leave the
     * page as it is.
     */
    private void showLoadingState() {
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }

    /**
     * Each load mode gets its own error handling. The first load shows the error page, and a
     * refresh stops the spinner and shows a toast. Load-more undoes the increment from c() so the
     * same page is asked for next time, then calls adapter.b with true.
     */
    public void showLoadError() {
        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.swipeRefresh.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                currentPage--;
                adapter.b(true);
                break;
        }
    }

    /**
     * 辅助方法，获取分辨率
     * */
    private int[] getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{ metrics.widthPixels, metrics.heightPixels };
    }

    /**
     * 添加侧滑动画（隐藏和显示）
     * */
    private void slideOutPanel(int slideOffset) {
        isPanelShown = false;
        ObjectAnimator animatorCombineTranslationX = ObjectAnimator.ofFloat(binding.quickValuation, "translationX", 0, slideOffset);
        ObjectAnimator animatorCombineAlpha = ObjectAnimator.ofFloat(binding.quickValuation, "alpha", 1f, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorCombineTranslationX).with(animatorCombineAlpha);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Runs the reverse of slideOutPanel, from slideOffset back to 0 and from half to full opacity.
     * Both values start fixed rather than from the button's current state.
     */
    private void slideInPanel(int slideOffset) {
        isPanelShown = true;
        ObjectAnimator animatorCombineTranslationX = ObjectAnimator.ofFloat(binding.quickValuation, "translationX", slideOffset, 0);
        ObjectAnimator animatorCombineAlpha = ObjectAnimator.ofFloat(binding.quickValuation, "alpha", 0.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorCombineTranslationX).with(animatorCombineAlpha);
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
