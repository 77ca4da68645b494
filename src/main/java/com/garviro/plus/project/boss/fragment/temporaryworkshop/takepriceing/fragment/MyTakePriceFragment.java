/*
 * Shows a paged list of inquiry records with pull-to-refresh and page-by-page loading. loadData,
 * the refresh listener and c() each set or keep loadMode and pageNo and then call loadList, which
 * sends the page request. A good response goes through parseListResponse into the shared results
 * list and on to renderList, while every failure path ends in handleLoadError. loadMode (0 at
 * start, 1 after a pull-to-refresh, 2 after c()) is shared state that these methods switch on, so
 * it has to be set before loadList runs. Tapping a row opens one of two detail fragments, chosen
 * by that row's response count.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.MyTakePriceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.MyTakePriceAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements the adapter's d interface; initRecyclerView passes this fragment to adapter.a, and
 * c() below is the method of that interface.
 */
public class MyTakePriceFragment extends BaseFragment implements BaseQuickAdapter.d {


    private MyTakePriceBinding binding;
    private MyTakePriceAdapter adapter;
    /**
     * pageNo is 1-based. totalPage is only set from a response parsed while pageNo is 1 or from a
     * refresh, so it stays 0 until the first page arrives.
     */
    private int pageNo = 1, pageSize = 10, totalPage;
    /**
     * Nothing in this class sets it back to 0, so once a refresh or a next-page load has run,
     * later loads skip the full-screen loading and error states that only case 0 shows.
     */
    private int loadMode = 0;//加载方式
    /**
     * Handed to the adapter when it is built; parseListResponse clears it and appends to it, and
     * renderList checks its size to decide on the empty state.
     */
    private List<TakePriceBean.DataBean.ListBean> results = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mytakeprice, container, false);
        bindClickEvents();
        stateLayout.LP_topMargin = 0;
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        binding.refreshLayout.setBackgroundColor(0xffffffff);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        // A refresh asks for page 1 through loadMode 1, but pageNo itself only goes back to 1 once
        // the refresh response has rows (see parseListResponse).
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            loadMode = 1;
            loadList();
        });

        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        binding.myContentRecyclerView.setLayoutManager(ll);
        // The adapter is built over the fragment's results list, which starts empty.
        adapter = new MyTakePriceAdapter(R.layout.my_takeprice_item, results);
        adapter.a(this);
        binding.myContentRecyclerView.setHasFixedSize(true);
        binding.myContentRecyclerView.setAdapter(adapter);

        adapter.setListener(new MyTakePriceAdapter.QuoteClickListener() {
            @Override
            public void onQuoteClick(TakePriceBean.DataBean.ListBean bean) {

                Bundle bundle = new Bundle();
                bundle.putString("brandid", bean.getInquiry_code());
                bundle.putString("car_number", bean.getCar_type());
                hideKeyboard(getActivity());
                // The count is compared as the string "0": with no responses the row opens
                // TakePriceDetailsFragment with leixing "1", otherwise QuotePriceFragment with
                // leixing "2".
                if (bean.getResponse_num().equals("0")) {
                    bundle.putString("leixing", "1");//发布询价
                    addFragment(new TakePriceDetailsFragment(), bundle);
                } else {
                    bundle.putString("leixing", "2");//报价详情
                    addFragment(new QuotePriceFragment(), bundle);
                }
            }
        });
    }


    @Override
    public void loadData() {
        loadList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickEvents() {
        //查询事件
        RxView.clicks(binding.myImageSearch).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            getFragmentBean().setAliasName("TakePriceSearchFragment")
                    .setFragment(new TakePriceSearchFragment())
                    .setAddToBackStack(true)
                    .commit();
        });
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
    }

    /**
     * The search value is sent empty and gzt is fixed at "0"; page is 1 for a refresh and pageNo
     * otherwise, with pageSize 10 rows per page.
     */
    public void loadList() {
        showLoadingIfFirstPage();
        HashMap<String, String> map = new HashMap<>();
        map.put("search", "");
        map.put("gzt", "0");
        // For example, after two next-page loads pageNo is 3; a refresh still asks for page 1, and
        // pageNo stays 3 until parseListResponse resets it.
        if (loadMode == 1) {
            putNonNull(map, "page", String.valueOf(1));
        } else
            putNonNull(map, "page", String.valueOf(pageNo));
        putNonNull(map, "pagesize", String.valueOf(pageSize));

        //获取询价列表
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("gateway.example")
                .b("/inquiry/inquiry/get_inquiry_list").a(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // This overload receives an Exception and routes it to handleLoadError, which
                // reacts according to loadMode.
                e.printStackTrace();
                handleLoadError();
                System.out.println("e  AAA  : " + (request.toString()));
            }

            @Override
            public void a(c request, d response) {

                try {
                    // Content is shown before parsing; parseListResponse and renderList may then
                    // switch to the empty or error state. Exceptions thrown while parsing are only
                    // printed.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    parseListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void parseListResponse(d response) {
        // Responses with any other HTTP status go to handleLoadError.
        if (response.c() == 200) {
            // The second argument of the String constructor sets the charset used to decode the
            // body bytes.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException if code or msg is missing, which ends in
                    // handleLoadError; a code other than "200" goes there too.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        TakePriceBean mTakePriceBean = gson.fromJson(result, TakePriceBean.class);
                        // A response parsed at pageNo 1 or from a refresh updates totalPage. Only
                        // pageNo 1 empties the list here. A refresh after paging relies on the
                        // reset in the block below.
                        if (pageNo == 1 || loadMode == 1) {
                            totalPage = mTakePriceBean.getData().getAll_page();
                        }
                        if (pageNo == 1) {
                            results.clear();
                        }
                        List<TakePriceBean.DataBean.ListBean> postList = mTakePriceBean.getData().getList();

                        // A null or empty page leaves results unchanged, apart from the clear at
                        // pageNo 1. If a refresh after paging to pageNo 3 returns rows, pageNo
                        // goes back to 1 and the old rows are dropped before appending, so results
                        // holds only the fresh page.
                        if (postList != null && postList.size() > 0) {
                            if (loadMode == 1) {
                                pageNo = 1;
                                results.clear();
                            }
                            results.addAll(postList);
                        }
                        // Passes only this page's rows (postList), not the accumulated results.
                        renderList(postList);
                    } else {
                        handleLoadError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handleLoadError();
                }
            }
        } else {
            handleLoadError();
        }
    }


    /**
     * For loadMode 0 and 1 the page replaces the adapter data through setNewData. For loadMode 2
     * the page goes to adapter.a, and pageNo is compared with totalPage to decide on the end
     * footer. With totalPage 3, page 2 takes the first branch, page 3 the second plus the footer,
     * and any pageNo above 3 only adds the footer.
     */
    private void renderList(List<TakePriceBean.DataBean.ListBean> results) {
        switch (loadMode) {
            case 0://第一次加载数据
            case 1://下拉刷新
                binding.refreshLayout.setRefreshing(false);
                // The parameter shadows the field, hence this.results. An empty page shows
                // content, then switches to the empty state only when the accumulated list is
                // empty too.
                if (results == null || results.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (this.results.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(results);
                    // A single-page total gets the end footer at once instead of the
                    // adapter.a(pageSize, true) call.
                    if (totalPage == 1) {//只有一页时设置加载完毕的footerView
                        addLoadEndFooter();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;
            case 2://加载更多
                if (pageNo < totalPage) {
                    adapter.a(results, true);
                } else if (pageNo == totalPage) {
                    adapter.a(results, false);
                    addLoadEndFooter();
                } else {
                    addLoadEndFooter();//无更多数据，加载完成
                }
                break;
        }
    }

    /**
     * Calls adapter.c(false), then inflates progress_load_finish and adds it as a footer; any
     * exception is printed and ignored.
     */
    private void addLoadEndFooter() {
        try {
            adapter.c(false);
            View foot4 = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(foot4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoadingIfFirstPage() {
        switch (loadMode) {
            case 0://第一次加载
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }

    /**
     * On the first load this shows the full-screen error state; on a refresh it stops the spinner
     * and shows a toast.
     */
    private void handleLoadError() {
        switch (loadMode) {
            case 0://第一次加载
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1://头部刷新
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2://尾部加载
                // Undoes the increment in c(): a failed request for page 4 leaves pageNo at 3, so
                // the next c() asks for page 4 again.
                pageNo--;
                adapter.b(true);
                break;
        }
    }


    @Override
    public void c() {
        if (pageNo <= totalPage) {
            loadMode = 2;
            pageNo++;
            loadList();
        }
    }

}
