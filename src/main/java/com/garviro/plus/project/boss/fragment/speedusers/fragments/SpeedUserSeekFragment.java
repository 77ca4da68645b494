/*
 * Drives a search screen for users. A custom keyboard opens on the search field. Typed text is
 * handled once the field has gone one second without changes: it is trimmed, added to a history
 * kept as a JSON string array in shared preferences under "speed_seek_history", and sent as a
 * one-page query whose rows fill the result list. The history labels and the result list share one
 * input field. Their layouts are toggled so history shows when the field is empty and history
 * exists, and results show once a response arrives. Tapping a history label writes it into the
 * field, which sends it down the same debounced path.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SpeedUserSeekBinding;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.SpeedUserListAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.SpeedUserSeekAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserListBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.StringUtil;
import com.garviro.plus.project_base_config.widget.MyLayoutManager;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 快速找车主用户界面
 */
public class SpeedUserSeekFragment extends BaseFragment {

    /*搜索访问视图*/
    SpeedUserSeekBinding binding;
    /*搜索访问适配器*/
    private SpeedUserSeekAdapter seekAdapter;
    /*搜索结果列表适配器*/
    private SpeedUserListAdapter listAdapter;

    /*键盘对象*/
    private CustomKeyboard keyboardHelper;

    /*Gson*/
    private Gson gson = new Gson();

    /*搜索历史与请求数据*/
    private List<String> searchHistory = new ArrayList<>();
    /**
     * Holds the last parsed response; it is replaced on each response callback.
     */
    private SpeedUserListBean listBean;
    /**
     * Nothing in this class changes page or pageSize, so every query asks for page 1 with 10 rows.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Stays null until a response carries an activity id, which is then passed to the result
     * adapter.
     */
    private String activityId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_user_seek, container, false);
        bindEvents();
        setupLists();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Results start hidden, and history is loaded 300 ms later through a Handler on the
        // calling thread's looper.
        binding.resultLayout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /*获取/更新搜索历史列表*/
                updateSearchHistory(null);
            }
        }, 300);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindEvents() {
        /*弹出键盘系统*/
        binding.searchInput.requestFocus();
        keyboardHelper = new CustomKeyboard(mainActivity, getContext(), binding.searchInput, true);
        keyboardHelper.show();
        // throttleFirst keeps the first click and drops any further click within the next second,
        // so back, clear and clean cannot fire twice in quick succession.
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> closeSearch());
        RxView.clicks(binding.clearButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> clearSearchHistory());

        // RxTextView.textChanges emits the current text on subscribe, so onSearchTextChanged also
        // runs about a second after binding. Because of debounce, typing "abc" quickly yields one
        // search for "abc" rather than three.
        untilViewDestroyed(RxTextView.textChanges(binding.searchInput)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> onSearchTextChanged()));
        // Emptying the field goes through the same debounced stream, so a second later results are
        // hidden and history reappears if it has entries.
        RxView.clicks(binding.cleanButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> binding.searchInput.setText(""));
        // Each touch shows the keyboard again. Returning false lets the field still handle the
        // touch itself, for example to place the cursor.
        binding.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (keyboardHelper == null) {
                    keyboardHelper = new CustomKeyboard(mainActivity, getContext(), binding.searchInput, true);
                }
                keyboardHelper.show();
                return false;
            }
        });
    }

    private void setupLists() {
        /*搜索历史 适配器*/
        seekAdapter = new SpeedUserSeekAdapter(R.layout.item_user_search,
                null);
        seekAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // The position indexes searchHistory, which matches the adapter because
                // updateSearchHistory hands the adapter this same list.
                binding.searchInput.setText(searchHistory.get(position));
            }
        });
        MyLayoutManager myLayoutManager = new MyLayoutManager(mainActivity, true);
        binding.labelRecycler.setLayoutManager(myLayoutManager);
        binding.labelRecycler.setAdapter(seekAdapter);

        /*搜索结果 适配器*/
        listAdapter = new SpeedUserListAdapter(R.layout.speed_user_item_yy, null,activityId,this);
        /*竖向滚动*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.resultRecycler.setLayoutManager(layoutManager);
        binding.resultRecycler.setHasFixedSize(true);
        binding.resultRecycler.setNestedScrollingEnabled(false);
        binding.resultRecycler.setAdapter(listAdapter);
    }

    /**
     * 搜索内容变化后刷新历史与结果
     */
    private void onSearchTextChanged() {
        // Input is trimmed, so a field holding only spaces takes the empty branch.
        String seekStr = binding.searchInput.getText().toString().trim();
        if (!StringUtil.isEmpty(seekStr)) {
            /*加入搜索历史*/
            updateSearchHistory(seekStr);
            binding.labelLayout.setVisibility(View.GONE);
            searchUsers(seekStr);
        } else {
            binding.resultLayout.setVisibility(View.GONE);
            if (searchHistory != null && searchHistory.size() > 0)
                binding.labelLayout.setVisibility(View.VISIBLE);
        }
    }

    /*按关键字搜索客户 并赋值 listAdapter*/
    private void searchUsers(String seekStr) {
        // For input "abc" the map is pagesize=10, page=1, search=abc, status=0.
        HashMap<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("pagesize", String.valueOf(pageSize));
        objectObjectHashMap.put("page", String.valueOf(page));
        objectObjectHashMap.put("search", seekStr);
        objectObjectHashMap.put("status", "0");

        // The parameter map is passed into this call chain. Of the callback's two overrides, the
        // one taking an Exception handles failure, and the one taking the response parses it.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("usersapi.service.example")
                .b("/collect_customer/sjkapi/get_act_user_list")
                .b(objectObjectHashMap)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // On failure the trace is printed, and the previous results are cleared
                        // and hidden.
                        e.printStackTrace();
                        listAdapter.setNewData((List) null);
                        binding.resultLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // The layout is shown before parsing, so a response that parses to nothing
                        // still appears, showing the zero count.
                        binding.resultLayout.setVisibility(View.VISIBLE);
                        listBean = CommonHelper.parseResponse(getContext(), response, SpeedUserListBean.class);
                        // A null bean, null data or null list all count as no results.
                        if (listBean == null
                                || listBean.getData() == null
                                || listBean.getData().getList() == null) {
                            binding.userNumText.setText("共找到 0 个客户");
                            listAdapter.setNewData((List) null);
                            return;
                        }
                        // The id is stored and given to the adapter before setNewData, so rows
                        // bound from the new list see the new id.
                        activityId = listBean.getData().getActivity_id();
                        listAdapter.setActivityId(activityId);
                        // The count is the size of the list in this response; with the page
                        // parameters above it reflects one page only.
                        binding.userNumText.setText("共找到 " + listBean.getData().getList().size() + " 个客户");
                        listAdapter.setNewData(listBean.getData().getList());
                    }
                });
    }

    /**
     * 关闭搜索 键盘 与 自身
     */
    private void closeSearch() {
        // The keyboard is hidden before the fragment is popped.
        hideKeyboard(mainActivity);
        popBack();
    }

    /**
     * 关闭键盘
     */
    @Override
    public void hideKeyboard(Activity activity) {
        if (activity != null) {
            // If the window has no decor view yet, or the view has no window token, nothing is
            // hidden.
            View view = activity.getWindow().peekDecorView();
            if (view != null && view.getWindowToken() != null) {
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Reloads history from preferences, appends keyword if it is non-empty and not yet present,
     * writes the list back, refreshes the adapter and returns the list. Example: stored ["a","b"]
     * with keyword "b" writes nothing, while keyword "c" stores ["a","b","c"].
     */
    public List<String> updateSearchHistory(String keyword) {
        String storedHistory = SharedPreferencesHelper.getString(mainActivity.getApplicationContext(), "speed_seek_history", "[]");
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        // An empty or "null" stored value is reset locally to "[]", so the parse below yields an
        // empty list. Before that reset, the in-memory list is written to storage.
        if (TextUtils.isEmpty(storedHistory) || storedHistory.equals("null")) {
            storedHistory = "[]";
            SharedPreferencesHelper.putString(mainActivity.getApplicationContext(), "speed_seek_history", gson.toJson(searchHistory));
        }
        // The null check above keeps searchHistory non-null, so getClass() is safe here. The list is replaced
        // by a fresh ArrayList parsed from the stored JSON, and entries only in memory are
        // dropped.
        searchHistory = gson.fromJson(storedHistory, searchHistory.getClass());
        if (!TextUtils.isEmpty(keyword)) {
            boolean isAdd = true;
            if (searchHistory != null && searchHistory.size() > 0) {
                for (String entry : searchHistory) {
                    // Matching is exact and case-sensitive. The loop keeps going after a match but
                    // only clears the flag.
                    if (entry.equals(keyword)) {
                        isAdd = false;
                    }
                }
            }
            if (isAdd) {
                if (searchHistory != null) {
                    searchHistory.add(keyword);
                }
                SharedPreferencesHelper.putString(mainActivity.getApplicationContext(), "speed_seek_history", gson.toJson(searchHistory));
            }
        }
        // The adapter is refreshed on every call, including the null call from loadData.
        if (searchHistory != null && seekAdapter != null) {
            seekAdapter.setNewData(searchHistory);
        }
        return searchHistory;
    }

    /**
     * Resets storage to "[]" and empties the adapter. The searchHistory field keeps its entries
     * until the next updateSearchHistory reloads it from storage.
     */
    public void clearSearchHistory() {
        SharedPreferencesHelper.putString(mainActivity.getApplicationContext(), "speed_seek_history", "[]");
        if (seekAdapter != null) {
            seekAdapter.setNewData(new ArrayList<String>());
        }
    }
}
