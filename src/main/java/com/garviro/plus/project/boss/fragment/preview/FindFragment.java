/*
 * Shows a discover screen: a grid of feature shortcuts inside a list header, above a paged list of
 * articles with pull-to-refresh and further pages on demand. loadData requests the shortcut list
 * first, and only a body code of "200" fills the grid and requests the first article page, so
 * articles never load after a failed shortcut response. Article results pass from requestArticles
 * through parseArticleResponse and parseBomResponse into showBomList. loadType (0 initial, 1
 * refresh, 2 next page) decides which loading view, error handling and list update each step uses.
 * currentPage, totalPages and bomList are the paging state these methods share.
 */
package com.garviro.plus.project.boss.fragment.preview;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FindBinding;
import com.garviro.plus.project.boss.adapter.FindBomAdapter;
import com.garviro.plus.project.boss.adapter.FindTopAdapter;
import com.garviro.plus.project.boss.bean.urlbean.FindBomBean;
import com.garviro.plus.project.boss.bean.urlbean.FindTopBean;
import com.garviro.plus.project.boss.fragment.find.FindInfoFragment;
import com.garviro.plus.project.boss.fragment.find.FindUpdateFragment;
import com.garviro.plus.project.boss.fragment.find.LiveShowFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.InsuranceHomeFragment;
import com.garviro.plus.project.boss.fragment.ordermanagement.OrderFragment;
import com.garviro.plus.project.boss.fragment.orderupload.OrderUploadFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.QuickCollectorCreateFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.AccessoriesHomeFragment;
import com.garviro.plus.project.boss.fragment.usedcar.CYPAssessListFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseQuickAdapter.d by supplying c() below, and passes itself to the article adapter
 * in initFindViews.
 */
public class FindFragment extends BaseFragment implements BaseQuickAdapter.d {

    private FindBinding binding;
    /**
     * One-based number of the article page last requested; c() raises it before each next-page
     * request, and showLoadError lowers it again when that request fails.
     */
    private int currentPage = 1;
    private int pageSize = 4;
    /**
     * Page count read from all_page in the page-1 response only; showBomList and c() compare
     * currentPage with it to decide whether more pages remain.
     */
    private int totalPages;
    private boolean hasMore;
    private FindBomBean bomBean;
    private FindTopBean topBean;
    /**
     * Articles gathered across pages: cleared when page 1 arrives and appended with each non-empty
     * page. Article clicks read the id from here by position, so it must keep the adapter's order.
     */
    private List<FindBomBean.DataBean.ListBean> bomList = new ArrayList<>();
    //当前数据加载类型          //初始化类型为0
    private int loadType = 0;   //0:初始化加载数据、1:下拉刷新、2：上拉加载


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching; the caller attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find, container, false);
        StateLayout.LP_topMargin = 0;
        initFindViews();
        //初始化 默认侧滑屏处于不可用状态
        setupEdgeHelper();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        requestDiscover();
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private FindTopAdapter topAdapter;
    private FindBomAdapter bomAdapter;

    @SuppressLint("NewApi")
    private void initFindViews() {
        //使用代码修改下拉刷新的背景颜色
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        // 用来设置下拉刷新旋转的颜色
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        //用来设置下拉刷新区域出现的偏移量
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        // Starts with the spinner off; it is turned on only by the refresh listener.
        binding.refreshLayout.setRefreshing(false);
        //刷新监听
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            // Marks the request as a refresh before resetAndReload, so showBomList and
            // showLoadError stop the spinner instead of using the full-screen states.
            loadType = 1;
            resetAndReload();
        });
        // 文章列表适配器
        bomAdapter = new FindBomAdapter(R.layout.item_find_bom, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bomAdapter.a(this);
        bomAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked position indexes bomList directly, so a click only works while
                // bomList holds at least as many items as the adapter shows.
                bundle.putString("find_id", bomList.get(position).getArticleid());
                addFragment(new FindInfoFragment(), bundle);
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(bomAdapter);

        /**
         * 头部视图
         */
        View headerView = View.inflate(mainActivity, R.layout.head_find_home, null);
        // Inflated without a parent, the header would take the list's default wrap_content width.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         // The shortcut grid and its settings entry live in the header view, which is attached to
         // the article adapter once the grid is set up.
         RecyclerView topRecyclerView = (RecyclerView) headerView.findViewById(R.id.rcFindTop);
        TextView settingTopView = (TextView) headerView.findViewById(R.id.tvSettingTop);
        // 顶部适配器
        topAdapter = new FindTopAdapter(R.layout.item_find_home, null);
        // Each shortcut's func_code selects the screen to open; a code matching no branch makes
        // the click do nothing. topBean is read at click time, so it must be the bean whose list
        // was given to topAdapter.
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                //直播
                if ("find005".equals(topBean.getData().getList().get(position).getFunc_code())) {
                    addFragment(new LiveShowFragment(), new Bundle());
                }
                //订单管理
                else if ("find001".equals(topBean.getData().getList().get(position).getFunc_code())) {
                    addFragment(new OrderFragment(), null);
                }
                //订单上传
                else if ("find002".equals(topBean.getData().getList().get(position).getFunc_code())) {
                    addFragment(new OrderUploadFragment(), null);
                }
                //二手车评估
                else if ("find006".equals(topBean.getData().getList().get(position).getFunc_code())) {
                    addFragment(new CYPAssessListFragment(), null);
                }
                //临时配件车间
                else if ("find003".equals(topBean.getData().getList().get(position).getFunc_code())) {
                    addFragment(new AccessoriesHomeFragment(), null);
                }
                else if ("find007".equals(topBean.getData().getList().get(position).getFunc_code())) {
                    // Records an analytics event before opening the quick collector screen.
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_HOME_CLICK");
                    addFragment(new QuickCollectorCreateFragment(), null);
                }
                //保险
                else if ("find004".equals(topBean.getData().getList().get(position).getFunc_code())) {
                    // The insurance screen is opened with an empty car_number and carType "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("car_number", "");
                    bundle.putString("carType", "1");
                    addFragment(new InsuranceHomeFragment(), bundle);
                }
            }
        });
        settingTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(new FindUpdateFragment(), new Bundle());
            }
        });
        //顶部列表
        topRecyclerView.setLayoutManager(new GridLayoutManager(mainActivity, 4));
        // The grid set up here has four columns, per the layout manager created just above.
        topRecyclerView.setHasFixedSize(true);
        topRecyclerView.setAdapter(topAdapter);

        // As a header, the shortcut grid scrolls together with the articles instead of staying
        // fixed.
        bomAdapter.addHeaderView(headerView);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of the negated vertical scroll, so it goes negative as the list moves
            // down.
            private int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY - dy;
                Log.i("dsaqqq", "onScrolled: " + scrollY);
                // The title shows once the scroll passes the header height. Example: header 300
                // px, total scroll down 350 px gives scrollY -350, and -300 > -350 makes the title
                // visible; scrolling back up to 250 px gives -250, which hides it.
                if (0 - headerView.getHeight() > scrollY) {
                    binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化 默认侧滑屏处于不可用状态
     */
    private void setupEdgeHelper() {
        // Besides putting the edge in the idle state, this switches off the fragment's enter and
        // exit animations.
        fragmentHelp.setEdgeOrientation2( BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
    }


    private void requestDiscover() {
        // The whole screen shows the loading state until the shortcut request answers.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(requestParams)
                .a("discover-api.example")
                .b("/discover/list")
                .a(new com.alibaba.cloudapi.sdk.d.a() {

                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                        // On failure the error state stays up and no article request is made.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // Content is shown before the body is parsed, so a body whose code is not
                        // "200" leaves the screen visible with only a toast.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseTopResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void requestArticles() {
        showLoadingState();
        HashMap<String, String> requestParams = new HashMap<>();
        if (loadType == 1) {
            putNonNull(requestParams, "page", String.valueOf(1));
        } else {
            putNonNull(requestParams, "page", String.valueOf(currentPage));
        }
        requestParams.put("page", String.valueOf(currentPage));
        // pageSize is sent as pagesize, so each page holds up to four articles.
        requestParams.put("pagesize", String.valueOf(pageSize));
        requestParams.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .b(requestParams)
                .a(this)
                .b("/article/article_list")
                .a("article-api.example")
                .a(new com.alibaba.cloudapi.sdk.d.a() {

                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // showLoadError reacts by loadType: error screen, toast, or stepping the
                        // page back.
                        showLoadError();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            // A parse exception, such as a non-numeric all_page, is caught and
                            // printed here, leaving the current view unchanged.
                            parseArticleResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void parseTopResponse(String result) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                // The code is compared as the string "200"; any other value shows msg as a toast
                // and stops the chain.
                if (TextUtils.equals("200", code)) {
                    topBean = new Gson().fromJson(result, FindTopBean.class);
                    //适配器
                    List<FindTopBean.DataBean.ListBean> topList = topBean.getData().getList();
                    topAdapter.setNewData(topList);
                    // The first article request is started only here, after the grid has its data.
                    requestArticles();
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void parseArticleResponse(d response) {
        // Two checks must pass: response.c() must equal 200 and the body's code must be "200"; a
        // failed check goes to showLoadError.
        if (response.c()== 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // getString throws when msg is missing, so such a body ends in the
                    // JSONException branch without showLoadError.
                    jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        parseBomResponse(result);
                    } else {
                        showLoadError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            showLoadError();
        }
    }

    /**
     * 初始化数据
     */
    private void parseBomResponse(String data) {
        bomBean = new Gson().fromJson(data, FindBomBean.class);
        // Only page 1 sets totalPages and clears the list, so later pages append to what is
        // already collected.
        if (currentPage == 1) {
            totalPages = Integer.parseInt(bomBean.getData().getAll_page());
            bomList.clear();
        }
        List<FindBomBean.DataBean.ListBean> thisList = bomBean.getData().getList();
        if (thisList != null && thisList.size() > 0) {//有数据
            // After a refresh with data the list is cleared again; currentPage is already 1 from
            // resetAndReload.
            if (loadType == 1) {
                currentPage = 1;
                bomList.clear();
            }
            bomList.addAll(thisList);
        }
        // Called even for an empty page, so showBomList can choose the empty state or end the
        // paging.
        showBomList(thisList);
    }

    private void showBomList(List<FindBomBean.DataBean.ListBean> thisList) {
        switch (loadType) {
            case 0:
            case 1:
                binding.refreshLayout.setRefreshing(false);
                // An empty page shows the empty state only when nothing was collected before;
                // otherwise the current list stays.
                if (thisList == null || thisList.size() == 0) {
                    if (bomList.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    bomAdapter.setNewData(thisList);
                    // With a single page the end footer is shown at once.
                    if (totalPages == 1) {//加载结束
                        showLoadFinished();
                    } else {
                        //是否开启加载更多模式
                        bomAdapter.a(pageSize, true);
                    }
                }
                break;
            case 2:
                // Example with totalPages 3: page 2 adds its items and keeps paging on, page 3
                // adds its items and finishes, and a page 4 only finishes.
                if (currentPage < totalPages) {
                    bomAdapter.a(thisList, true);
                } else if (currentPage == totalPages) {
                    bomAdapter.a(thisList, false);//没有更多数据
                    showLoadFinished();
                } else {
                    showLoadFinished();
                }
                break;
        }
    }

    @Override
    public void c() {
        // Example with totalPages 3: at currentPage 3 the check still passes, page 4 is requested,
        // and showBomList then only finishes the list.
        if (currentPage <= totalPages) {
            loadType = 2;
            currentPage = currentPage + 1;
            requestArticles();
        }
    }


    /**
     * 显示加载结束
     */
    private void showLoadFinished() {
        try {
            bomAdapter.c(false);//关闭加载更多
            // Each call inflates a new footer view and adds it to the adapter.
            View footerView = View.inflate(mainActivity, R.layout.progress_load_finish_h, null);
            bomAdapter.addFooterView(footerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据还原到初始值
     */
    private void resetAndReload() {
        // Resets paging to page 1; the collected list is replaced once the first page arrives.
        // loadType is left as the caller set it.
        currentPage = 1;
        hasMore = false;
        requestArticles();
    }


    private void showLoadingState() {
        switch (loadType) {
            case 0:
                // Only the initial load covers the screen with the loading state; refresh and
                // next-page loads leave the view as it is.
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }

    public void showLoadError() {
        switch (loadType) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                // Stepping back lets the next c() request the same page again. Example: page 3
                // fails, currentPage returns to 2, and the next c() asks for page 3.
                currentPage = currentPage - 1;
                bomAdapter.b(true);
                break;
        }
    }
}
