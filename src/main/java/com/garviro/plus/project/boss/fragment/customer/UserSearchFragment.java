/*
 * Searches store customers by a typed keyword or by a tapped store label, and pages through the
 * results. loadData hides the result area and, 300 ms later, requests the store labels that fill
 * the label chips. Changes to the search box are debounced by 500 ms into onKeywordChanged, which
 * resets to page 1 and calls requestCustomers. Tapping a label writes its text into the box, so
 * the same path runs with the label id in place of the keyword. page, allPage and loadingMore are
 * shared by refreshList, the load-more method c() and updateCustomerList, which decides what the
 * result adapter receives; tapping a result opens UserDetailsFragment.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.b.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.google.gson.Gson;
import com.garviro.plus.FragmentUserSearchBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.UserCountAdapter;
import com.garviro.plus.project.boss.adapter.UserSearchAdapter;
import com.garviro.plus.project.boss.bean.urlbean.StoreLableBean;
import com.garviro.plus.project.boss.bean.urlbean.UserBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.StringUtil;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.MyLayoutManager;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class UserSearchFragment extends BaseFragment implements BaseQuickAdapter.d {

    FragmentUserSearchBinding binding;

    private UserSearchAdapter searchAdapter;

    private UserCountAdapter countAdapter;
    /**
     * This is the 1-based page sent as "page". refreshList resets it to 1 and c() advances it.
     */
    private int page = 1;
    /**
     * Page count from the latest response's all_page. It is 0 until the first result arrives, so
     * c() cannot advance the page before then.
     */
    private int allPage;
    /**
     * Sent as "pagesize". After a fresh first page it is also passed to countAdapter.a when there
     * is more than one page.
     */
    private int pageSize = 15;
    /**
     * False for a fresh search or refresh, and true once c() has asked for another page;
     * updateCustomerList uses it to choose between appending and replacing.
     */
    private boolean loadingMore;
    /**
     * Trimmed search text, read by requestCustomers.
     */
    private String keyword = "";
    /**
     * Id of the last tapped label. It is kept after the text changes but is sent only while
     * fromLabel is true.
     */
    private String labelId;
    /**
     * Collects every page of the current search; the result click handler looks customers up in it
     * by position.
     */
    private List<UserBean.DataBean.CustomerlistBean> customers = new ArrayList<>();
    private UserBean.DataBean userData;
    /**
     * Null until the label request succeeds; the label click handler indexes into it.
     */
    private List<StoreLableBean.DataBean> labelData;
    private CustomKeyboard searchTips;
    /**
     * True while the search text is the text of the last tapped label. It decides whether
     * kw carries the typed keyword or the label id.
     */
    private boolean fromLabel;
    /**
     * Trimmed text of the last tapped label, compared with keyword to set fromLabel.
     */
    private String labelText;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_search, container, false);
        initSearchView();
        initResultViews();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();

        binding.resultLayout.setVisibility(View.GONE);
        // The labels are requested 300 ms after loadData, through a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestLabels();
            }
        },300);    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initSearchView() {
        // The input gets focus and the custom keyboard is shown at once, so the user can type
        // without tapping first.
        binding.searchInput.requestFocus();
        searchTips = new CustomKeyboard(mainActivity,getContext(),binding.searchInput,true);
        searchTips.show();

        //返回
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> goBack());

        // A text change passes only after 500 ms with no further change, so typing "abc" quickly
        // gives one search for "abc". textChanges also emits the current text on subscribe, which
        // reaches onKeywordChanged as an empty keyword.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.searchInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onKeywordChanged()));


        //清空搜索关键字
        RxView.clicks(binding.cleanImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> binding.searchInput.setText(""));

        // Rebuilds the keyboard if it is null and shows it on every touch. Returning false leaves
        // the touch to the EditText, so focus and cursor placement still work.
        binding.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (searchTips == null) {
                    searchTips = new CustomKeyboard(mainActivity, getContext(), binding.searchInput, true);
                }
                searchTips.show();
                return false;
            }
        });
    }

    private void initResultViews() {
        // Starts with no data; processLabelResponse supplies the labels.
        searchAdapter = new UserSearchAdapter(R.layout.item_user_search, null);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                searchAdapter.setSelectedPosition(position);
                searchAdapter.notifyDataSetChanged();
                labelId = labelData.get(position).getId();
                // If the input's tag holds a TextWatcher, it is detached before the text is
                // replaced, so it does not react to the label text.
                if (binding.searchInput.getTag() instanceof TextWatcher) {
                    binding.searchInput.removeTextChangedListener((TextWatcher) binding.searchInput.getTag());
                }
                fromLabel = true;
                // setText fires a text change, and after the 500 ms debounce onKeywordChanged
                // recomputes fromLabel; by then labelText below has been assigned. For example,
                // tapping label "VIP" makes keyword and labelText both "VIP", so the search sends
                // the label's id as kw and "1" as label.
                binding.searchInput.setText(labelData.get(position).getLabel());
                labelText = binding.searchInput.getText().toString().trim();
            }
        });
        MyLayoutManager layoutManager = new com.garviro.plus.project_base_config.widget.MyLayoutManager(mainActivity, true);
        binding.searchLabelRecycler.setLayoutManager(layoutManager);
        binding.searchLabelRecycler.setAdapter(searchAdapter);


        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        // The refresh spinner is placed between 0 and 100 px from the top and starts off.
        binding.refreshLayout.setProgressViewOffset(false, 0, 100);
        binding.refreshLayout.setRefreshing(false);

        //刷新
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh always restarts at page 1 through refreshList.
            binding.refreshLayout.setRefreshing(true);
            page = 1;
            refreshList();
        });

        countAdapter = new UserCountAdapter(R.layout.item_user_count, null, "2");
        LinearLayoutManager msgLayoutManager = new LinearLayoutManager(mainActivity);
        msgLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        countAdapter.a(this);
        countAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                Bundle bundle = new Bundle();
                // The keyboard is hidden before the details page opens.
                hideKeyboard(mainActivity);
                // The code is turned into a String by concatenation onto "", whatever its type,
                // and looked up in customers by the tapped position.
                bundle.putString("user_store_code", "" + customers.get(position).getUser_store_code());
                DebugLog.logError("UserSearchFragment", "user_store_code======" + customers.get(position).getUser_store_code());
                getFragmentBean().setAliasName("UserDetailsFragment")
                        .setFragment(new UserDetailsFragment())
                        .setAddToBackStack(true)
                        .setBundle(bundle)
                        .commit();
            }
        });
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
        binding.searchResultRecycler.setLayoutManager(msgLayoutManager);
        binding.searchResultRecycler.setHasFixedSize(true);
        binding.searchResultRecycler.setAdapter(countAdapter);
    }

    private void onKeywordChanged() {
        keyword = binding.searchInput.getText().toString().trim();
        // fromLabel is true only when a label was tapped and the trimmed text still equals its
        // text. For example, labelText "VIP" and keyword "VIPx" give false, so "VIPx" is sent as
        // kw.
        fromLabel = !StringUtil.isEmpty(labelText) && TextUtils.equals(keyword, labelText);
        DebugLog.logError("UserSearchFragment", "search    query====" + keyword);
        if (!StringUtil.isEmpty(keyword)) {
            binding.refreshLayout.setRefreshing(false);
            c.c().a(this);
            // Old results are cleared from both the list and the adapter before page 1 is
            // requested, so no earlier rows show while it loads.
            customers.clear();
            countAdapter.setNewData(customers);
            refreshList();

            binding.resultLayout.setVisibility(View.VISIBLE);
            binding.labelLayout.setVisibility(View.GONE);
        } else {
            // An empty box hides the results; the label area is shown only if labels have loaded
            // and the list is non-empty.
            binding.resultLayout.setVisibility(View.GONE);
            if (labelData != null && labelData.size() > 0) {
                binding.labelLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void goBack() {
        hideKeyboard((mainActivity));
        popBack();
    }

    private void requestCustomers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("type", "4");
        // Typed search: kw is the text and label is empty.
        if (!StringUtil.isEmpty(keyword) && !fromLabel) {
            params.put("kw", keyword);
            params.put("label", "");
            DebugLog.logError("UserSearchFragment", "输入搜索");
            DebugLog.logError("UserSearchFragment", "query======" + keyword);
        }
        // Label search: kw is the label id and label is "1". If the keyword is empty with
        // fromLabel false, or fromLabel is true with labelId empty, neither kw nor label is sent.
        if (!StringUtil.isEmpty(labelId) && fromLabel) {
            params.put("kw", labelId);
            params.put("label", "1");
            DebugLog.logError("UserSearchFragment", "点击标签");
            DebugLog.logError("UserSearchFragment", "labelId======" + labelId);
        }
        c.c()
                .e()
                .a(this)
                .a("api.service.example")
                .b("/customer/customer_list")
                .a(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                        // On failure the spinner stops, if the view is still there, and a network
                        // error is toasted; page and loadingMore keep their values.
                        if (binding.refreshLayout != null)
                            binding.refreshLayout.setRefreshing(false);
                        showNetworkError();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            LogStub.logInfo("UserSearchFragment", "onResponse:" + response.toString());
                            // Any exception from processCustomerResponse, not only a JSON one, is
                            // caught here and printed.
                            processCustomerResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void requestLabels() {
        c.c()
                .e()
                .a(this)
                .a("api.service.example")
                .b("/label/label/store_label")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // A failed label request is only printed; no message is shown and
                        // labelData stays null.
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            LogStub.logInfo("UserSearchFragment", "onResponse:" + response.toString());
                            processLabelResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void processCustomerResponse(d response) {
        // The spinner stops before any check, so it also stops when the response is ignored below.
        if (binding.refreshLayout != null)
            binding.refreshLayout.setRefreshing(false);

        String data = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("UserSearchFragment", "processResponseList:" + data);
        // A response whose response.c() is not 200 is dropped without any message.
        if (response.c() != 200 || data == null)
            return;

        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            // With code "200" the results replace the labels; with any other code the labels come
            // back and msg is toasted.
            if (TextUtils.equals("200", code)) {
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.labelLayout.setVisibility(View.GONE);
                userData = new Gson().fromJson(data, UserBean.class).getData();
                updateCustomerList();
            } else {
                binding.resultLayout.setVisibility(View.GONE);
                binding.labelLayout.setVisibility(View.VISIBLE);
                ToastUtil.showToast(mainActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.logError("UserSearchFragment", "e=====" + e.getMessage());
            // Malformed JSON also falls back to the label view.
            binding.resultLayout.setVisibility(View.GONE);
            binding.labelLayout.setVisibility(View.VISIBLE);
        }
    }

    private void processLabelResponse(d response) {

        String data = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("UserSearchFragment", "processResponse:" + data);
        if (response.c() != 200 || data == null)
            return;

        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            DebugLog.logError("UserSearchFragment", "result======code:" + code + "-----msg====" + msg);
            if (TextUtils.equals("200", code)) {
                DebugLog.logError("UserSearchFragment", "200");
                // labelData is replaced as a whole, so a later label tap indexes the new list.
                labelData = new Gson().fromJson(data, StoreLableBean.class).getData();
                DebugLog.logError("UserSearchFragment", "mLableData.size====" + labelData.size());
                searchAdapter.setNewData(labelData);
                // The label area is shown on success even when the returned list is empty.
                binding.labelLayout.setVisibility(View.VISIBLE);
            } else {
                DebugLog.logError("UserSearchFragment", "else 200");
                ToastUtil.showToast(mainActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.logError("UserSearchFragment", "e=====" + e.getMessage());
        }
    }

    /**
     * Merges one response page into customers and tells the adapter the outcome. When page is 1,
     * customers is emptied first, so a refresh does not duplicate rows.
     */
    private void updateCustomerList() {
        if (page == 1 && customers.size() != 0) {
            customers.clear();
        }
        List<UserBean.DataBean.CustomerlistBean> infos = userData.getCustomerlist();
        if (infos != null && infos.size() > 0)
            customers.addAll(infos);

        allPage = userData.getAll_page();
        LogStub.logInfo("ceshishuju", "mAllPage----" + allPage);
        // With allPage 3, page 2 goes to countAdapter.a(infos, true). Page 3 goes with false, plus
        // the all-loaded toast. A request beyond that, page 4, only repeats the toast.
        if (loadingMore) {
            if (page < allPage) {
                countAdapter.a(infos, true);
            } else if (page == allPage) {
                countAdapter.a(infos, false);
                showAllLoaded();
            } else {
                showAllLoaded();
            }
        } else {
            // A fresh search toasts "no results" when the page is empty. Otherwise it hands the
            // page to the adapter, then either toasts "all loaded" for a single page or passes
            // pageSize with true.
            if (infos == null || infos.size() == 0) {
                showNoResult();
            } else {
                countAdapter.setNewData(infos);
                if (allPage == 1) {
                    showAllLoaded();
                } else {
                    countAdapter.a(pageSize, true);
                }
            }
        }
    }

    @Override
    public void hideKeyboard(Activity activity) {
        // The same guard as in the level screen applies: nothing is hidden until the decor view
        // has a window token.
        if (activity != null) {
            View localView = activity.getWindow().peekDecorView();
            if (localView != null && localView.getWindowToken() != null) {
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(localView.getWindowToken()
                                , 0);
            }
        }

    }

    private void showNoResult() {
        ToastUtil.showToast(mainActivity, "没有搜索结果");
    }

    // 加载更多
    @Override
    public void c() {
        // The page advances only while page ≤ allPage, so a call before any result (allPage 0)
        // requests page 1 again. The page can run at most one past allPage; for example, allPage 3
        // and page 3 give page 4, whose response only shows the all-loaded toast.
        if (page <= allPage) {
            page++;
            System.out.println("onLoadMoreRequested");
        }
        requestCustomers();
        // loadingMore is set after the request call and stays true until refreshList clears it.
        loadingMore = true;
    }

    private void showAllLoaded() {
        ToastUtil2.showToast(mainActivity, "已经全部加载");
    }

    private void showNetworkError() {
        ToastUtil.showToast(mainActivity, "网络错误");
    }

    private void refreshList() {
        // Resets paging so the next response replaces the list instead of appending; both typing
        // and pull-to-refresh go through here.
        page = 1;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(true);
        requestCustomers();
    }

}
