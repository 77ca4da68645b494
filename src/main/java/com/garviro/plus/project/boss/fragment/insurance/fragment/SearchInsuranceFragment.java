/*
 * Shows an insurance quote screen with two tabs whose titles carry counts returned by the server.
 * loadData reads carType and city_code from the arguments, then loadWaitQuoteList sends the
 * request. On a good reply, handleQuoteResponse builds the two titles and two child fragments in
 * matching index order and hands them to setupTabs, which attaches them to the ViewPager and
 * TabLayout. setupTabs does the full wiring only on its first run, using tabAdapter as the marker,
 * and later runs only refresh titles. The back and search buttons are throttled click streams, and
 * search opens SearchFragmet with the same carType.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SearchInsuranceBinding;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.NotOkTakePriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SearchInsuranceFragment extends BaseFragment {
    private SearchInsuranceBinding binding;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private ViewPager viewPager;
    /**
     * Null until the first successful response. setupTabs uses it to choose between full setup and
     * a title refresh.
     */
    private CommonTablayoutAdapter tabAdapter;
    /**
     * Both fields are read from the arguments in loadData. cityCode goes to the first tab's
     * fragment. carType goes to the second tab's fragment and to the search screen.
     */
    private String cityCode;
    private String carType;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search_insurance, viewGroup, false);
        bindClickListeners();
        initViews();
        return binding.getRoot();
    }

    private void initViews() {

    }

    @Override
    public void loadData() {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle. A
        // missing key yields null, which is passed on unchanged.
        carType = getArguments().getString("carType");
        cityCode = getArguments().getString("city_code");
        loadWaitQuoteList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickListeners() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap pops back or opens search only once.
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        RxView.clicks(binding.searchLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openSearch());
    }

    public void openSearch() {
        Bundle bundle = new Bundle();
        bundle.putString("carType", carType);
        addFragment(new SearchFragmet(), bundle);
    }

    public void loadWaitQuoteList() {
        // The loading state stays until one of the two callbacks replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("search", "");
        // With an empty search term, page 1 and a page size of 10000, the whole list is requested
        // as one page.
        params.put("pagesize", "10000");
        params.put("page", "1");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(SearchInsuranceFragment.this)
                .a("gateway.example")
                .b("/insurance/get_wait_quote_list")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        // The overload that receives an Exception prints it and switches to the
                        // error state. No retry happens here.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // The content state is shown before parsing, so any exception from
                        // handleQuoteResponse is only printed and the content state stays.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            handleQuoteResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void handleQuoteResponse(d response) {
        // The body is read only when response.c() is 200. Any other value leaves the screen as it
        // is, with no tabs built.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, result);
            if (result == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException if code or msg is missing. That exception is
                // caught below and only printed.
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                // code is compared as the string "200". Any other value shows msg as a toast and
                // builds no tabs.
                if (TextUtils.equals("200", code)) {
                    NotOkTakePriceBean notOkTakePriceBean = new Gson().fromJson(result, NotOkTakePriceBean.class);
                    // Example: wait_count 3 and quote_count 5 give the titles 待报价(3) and 已报价(5),
                    // in that order. This order fixes tab 0 as the wait list and tab 1 as the
                    // quoted list.
                    String waitTitle = "待报价(" + notOkTakePriceBean.getData().getWait_count() + ")";
                    String quoteTitle = "已报价(" + notOkTakePriceBean.getData().getQuote_count() + ")";
                    // 顶部tab标题
                    tabTitles = new ArrayList<>();
                    tabTitles.add(waitTitle);
                    tabTitles.add(quoteTitle);
                    viewPager = binding.viewPager;
                    fragments = new ArrayList<>();
                    // Fragments are added by index, so fragments.get(i) lines up with
                    // tabTitles.get(i). Index 0 gets city_code and index 1 gets carType, each in
                    // its own Bundle.
                    for (int i = 0; i < tabTitles.size(); i++) {
                        if (i == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("city_code", cityCode);
                            NotOkTakePriceFragment notOkTakePriceFragment = new NotOkTakePriceFragment();
                            notOkTakePriceFragment.setArguments(bundle);
                            fragments.add(notOkTakePriceFragment);
                        } else if (i == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("carType", carType);
                            IsOkTakePriceFragment isOkTakePriceFragment = new IsOkTakePriceFragment();
                            isOkTakePriceFragment.setArguments(bundle);
                            fragments.add(isOkTakePriceFragment);
                        }
                    }
                    setupTabs();
                } else {
                    ToastUtil.showToast(getActivity(), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setupTabs() {
        if (tabAdapter == null) {
            // First run only: the adapter, the ViewPager wiring and the tab listener are created
            // once. Later responses take the else branch.
            tabAdapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles, fragments, mainActivity);
            binding.tagLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(tabAdapter);
            // With two pages, a limit of 2 keeps both child fragments alive while switching tabs.
            viewPager.setOffscreenPageLimit(2);
            binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // This relies on the custom view installed by updateTabTitles. Both positions
                    // get the same styling: a bold title and a visible line.
                    TextView textView = tab.getCustomView().findViewById(R.id.tvTabName);
                    View lin = tab.getCustomView().findViewById(R.id.line);
                    TextPaint textPaint = textView.getPaint();
                    switch (tab.getPosition()) {
                        case 0:
                            textPaint.setFakeBoldText(true);
                            lin.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            textPaint.setFakeBoldText(true);
                            lin.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Reverses the selected styling: normal weight and the line hidden.
                    TextView textView = tab.getCustomView().findViewById(R.id.tvTabName);
                    View lin = tab.getCustomView().findViewById(R.id.line);
                    TextPaint textPaint = textView.getPaint();
                    switch (tab.getPosition()) {
                        case 0:
                            textPaint.setFakeBoldText(false);
                            lin.setVisibility(View.GONE);
                            break;
                        case 1:
                            textPaint.setFakeBoldText(false);
                            lin.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // This runs after setAdapter, so the loop sees the tabs present at that point and
            // installs the adapter's custom tab views before the first item is selected.
            updateTabTitles();
            viewPager.setCurrentItem(0);
        } else {
            // Only the titles are pushed. The fragments list rebuilt in handleQuoteResponse is not
            // passed to the existing adapter.
            tabAdapter.setTitles(tabTitles);
            updateTabTitles();
        }
    }

    private void updateTabTitles() {
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab != null) {
                // A tab that already has a custom view gets its text replaced from tabTitles. A
                // tab without one gets the adapter's view for index i, which supplies its own
                // title.
                if (tab.getCustomView() != null) {
                    TextView tabTitle = tab.getCustomView().findViewById(R.id.tvTabName);
                    tabTitle.setText(tabTitles.get(i));
                } else {
                    tab.setCustomView(tabAdapter.getTabView(i));
                }
            }
        }
    }
}
