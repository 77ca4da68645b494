/*
 * Searches inquiries by keyword and pages through the results. Typing starts a fresh page-1 search
 * once the box has gone 500 ms without an edit. loadSearchResults sends the keyword with the page
 * number, parseSearchResponse merges each page into results, and renderList updates the adapter
 * according to loadMode. c(), the BaseQuickAdapter.d method, moves pageNo forward and loads the
 * next page in load-more mode, while handleLoadError moves it back when that load fails. Tapping a
 * result opens either the details screen or the quote screen.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSearchBinding;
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

public class TakePriceSearchFragment extends BaseFragment implements BaseQuickAdapter.d {
    private FragmentSearchBinding binding;
    private MyTakePriceAdapter adapter;
    // 存放搜索结果的集合
    private List<TakePriceBean.DataBean.ListBean> results = new ArrayList<>();
    // 总页数
    private int totalPage;
    // 每页条数
    private int pageSize = 10;
    // 当前请求的是第几页
    private int pageNo = 1;
    // 加载方式
    private int loadMode = LOAD_MODE_CLICK_REFRESH;

    /**
     * Values of loadMode: the text watcher sets click refresh and c() sets load more; each of the
     * three switch statements below picks its behaviour from it.
     */
    private static final int LOAD_MODE_CLICK_REFRESH = 0;
    private static final int LOAD_MODE_DROPDOWN_REFRESH = 1;
    private static final int LOAD_MODE_LOAD_MORE = 2;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        bindSearchEvents();
        //初始化Rv
        initRecyclerView();
        return binding.getRoot();
    }

    private void bindSearchEvents() {
        // The first tap in each second pops back, and later taps in that second are dropped.
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        // debounce waits until the box has gone 500 ms without an edit, so typing a five-letter
        // word quickly sends one search instead of five.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.searchEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // A blank or whitespace-only box triggers nothing, so the previous results
                    // stay on screen.
                    if (!TextUtils.isEmpty(binding.searchEditText.getText().toString().trim())) {
                        loadMode = LOAD_MODE_CLICK_REFRESH;
                        // A new keyword always restarts from page 1 in click-refresh mode, which
                        // shows the full-screen loading state.
                        pageNo = 1;
                        loadSearchResults();
                    }
                }));
    }

    /**
     * describe: 初始化搜索结果列表
     */
    private void initRecyclerView() {

        //配置RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.searchContentsList.setLayoutManager(layoutManager);
        // The adapter starts with the results list as its data.
        adapter = new MyTakePriceAdapter(R.layout.my_takeprice_item, results);
        adapter.a(this);
        binding.searchContentsList.setAdapter(adapter);

        adapter.setListener(new MyTakePriceAdapter.QuoteClickListener() {

            @Override
            public void onQuoteClick(TakePriceBean.DataBean.ListBean listBean) {
                Bundle bundle = new Bundle();
                bundle.putString("brandid", listBean.getInquiry_code());
                bundle.putString("car_number", listBean.getCar_number());

                // A response_num of "0" opens the details screen, which reads the inquiry code
                // from "brandid"; any other value opens the quote screen with the same bundle.
                if (listBean.getResponse_num().equals("0")) {
                    addFragment(new TakePriceDetailsFragment(), bundle);
                } else {
                    addFragment(new QuotePriceFragment(), bundle);
                }
            }
        });
    }

    @Override
    public void loadData() {
        binding.searchEditText.setFocusable(true);
        binding.searchEditText.setFocusableInTouchMode(true);
        binding.searchEditText.requestFocus();
    }

    /**
     * The soft keyboard is toggled before the base class builds the view; loadData then gives the
     * search box focus so typing goes there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * describe: 加载搜索结果
     */
    public void loadSearchResults() {

        // Only click-refresh mode covers the screen with the loading state; in the other modes the
        // list stays visible.
        showLoadingIfFirstPage();

        HashMap<String, String> params = new HashMap<>();
        String keyword = binding.searchEditText.getText().toString().trim();
        // No request is sent when the keyword is empty.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("search", keyword);
            params.put("gzt", "0");

            // Drop-down refresh always asks for page 1, whatever pageNo holds; the other modes ask
            // for pageNo. For example, a load-more after page 2 sends page=3 and pagesize=10.
            if (loadMode == LOAD_MODE_DROPDOWN_REFRESH) {
                putNonNull(params, "page", String.valueOf(1));
            } else {
                putNonNull(params, "page", String.valueOf(pageNo));
            }
            putNonNull(params, "pagesize", String.valueOf(pageSize));

            com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("parts-api.example")
                    .b("/inquiry/inquiry/get_inquiry_list").a(params).a(new com.alibaba.cloudapi.sdk.d.a() {
                @Override
                public void a(c request, Exception e) {
                    // A network failure is logged and handled like any other load error.
                    e.printStackTrace();

                    System.out.println("e  AAA  : " + request.toString());
                    handleLoadError();
                }

                @Override
                public void a(c request, d response) {
                    try {
                        // Exceptions other than JSONException thrown while parsing or rendering
                        // are only logged, and the current state stays on screen.
                        parseSearchResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * describe:解析搜索响应
     * param response
     */
    private void parseSearchResponse(d response) {
        if (response.c() == 200) {
            String responseStr = null;

            responseStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            Logs.Log("VerifyResult", responseStr);
            if (responseStr != null) {

                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        TakePriceBean takePriceBean = new Gson().fromJson(responseStr, TakePriceBean.class);

                        // A page-1 response clears the earlier rows, so results for a new keyword
                        // never mix with the old ones.
                        if (pageNo == 1) {
                            // totalPage is taken only from a page-1 response, so later pages
                            // cannot change it.
                            totalPage = takePriceBean.getData().getAll_page();
                            results.clear();
                        }
                        List<TakePriceBean.DataBean.ListBean> currResults = takePriceBean.getData().getList();
                        if (currResults != null && currResults.size() > 0) {
                            // 下拉刷新时，将当前页重置成1，results清空
                            if (loadMode == LOAD_MODE_DROPDOWN_REFRESH) {
                                pageNo = 1;
                                results.clear();
                            }
                            results.addAll(currResults);
                        }
                        // Rendering also runs for an empty page, so the empty state or the
                        // end-of-list state can still be shown.
                        renderList(currResults);
                    } else {
                        // A body code other than "200" is handled like a network failure for the
                        // current mode.
                        handleLoadError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void renderList(List<TakePriceBean.DataBean.ListBean> requestResults) {
        switch (loadMode) {
            case LOAD_MODE_CLICK_REFRESH:
            case LOAD_MODE_DROPDOWN_REFRESH:
                // An empty page first shows the content state, then switches to the empty state if
                // no rows have accumulated either.
                if (requestResults == null || requestResults.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (results.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(requestResults);
                    // With a single page the end footer is added at once; otherwise
                    // adapter.a(pageSize, true) is called, and further pages come through c().
                    if (totalPage == 1) {
                        addLoadEndFooter();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;
            case LOAD_MODE_LOAD_MORE:
                // Example with totalPage 3: page 2 goes to adapter.a with true; page 3 equals
                // totalPage, so it goes in with false and the end footer follows. A c() call at
                // pageNo 3 still passes its check and requests page 4, whose response lands in the
                // last branch and adds only the footer.
                if (pageNo < totalPage) {
                    adapter.a(requestResults, true);

                } else if (pageNo == totalPage) {
                    adapter.a(requestResults, false);
                    addLoadEndFooter();

                } else {
                    addLoadEndFooter();
                }
                break;
        }
    }

    private void addLoadEndFooter() {
        try {
            // Any exception from the adapter calls or from inflating the footer is only logged, so
            // a footer failure does not stop rendering.
            adapter.c(false);
            View footerNoMore = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(footerNoMore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoadingIfFirstPage() {
        // Load-more and drop-down refresh leave the list on screen with no full-screen loading
        // state.
        switch (loadMode) {
            case LOAD_MODE_CLICK_REFRESH:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case LOAD_MODE_LOAD_MORE:
                break;
        }
    }

    private void handleLoadError() {
        switch (loadMode) {
            case LOAD_MODE_CLICK_REFRESH:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case LOAD_MODE_DROPDOWN_REFRESH:
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case LOAD_MODE_LOAD_MORE:
                // Undoes the increment made in c(), so the next load-more asks for the same page
                // again; for example, a failed page 3 request sets pageNo back to 2.
                pageNo--;
                adapter.b(true);
                break;
        }
    }

    /**
     * The pageNo <= totalPage check also passes when pageNo equals totalPage. In that case pageNo
     * becomes totalPage + 1 and renderList's last load-more branch handles the reply.
     */
    @Override
    public void c() {
        // 判断是否还有更多
        if (pageNo <= totalPage) {
            loadMode = LOAD_MODE_LOAD_MORE;
            pageNo++;
            loadSearchResults();
        }
    }
}
