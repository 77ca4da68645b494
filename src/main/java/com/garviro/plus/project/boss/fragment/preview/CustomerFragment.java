/*
 * Customer list screen with five tabs, "全部" and classes A to D, each backed by a
 * CustomerListFragment in a ViewPager. loadCustomerList requests the first page of type "4", and
 * handleCustomerListResponse validates the reply and passes the raw JSON to showCustomerList,
 * which turns the count fields into tab titles. The first successful load builds the child
 * fragments and the pager. Later full loads retitle the tabs and reload every child, while a
 * refresh triggered by an EventBus event only retitles them. The refreshing flag decides whether
 * the state layout is touched: while it is true, no loading, content or error state is shown.
 */
package com.garviro.plus.project.boss.fragment.preview;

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
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentCustomerBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUserDetailBean;
import com.garviro.plus.project.boss.bean.urlbean.UserBean;
import com.garviro.plus.project.boss.fragment.customer.CustomerListFragment;
import com.garviro.plus.project.boss.fragment.customer.MoreFragment;
import com.garviro.plus.project.boss.fragment.customer.UserSearchFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;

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
 * 顾客列表
 */
public class CustomerFragment extends BaseFragment {
    private FragmentCustomerBinding binding;
    private List<String> tabTitles;
    private List<Fragment> fragments;
    /**
     * Assigned only when the pager is first built, and stays null before that.
     */
    public ViewPager viewPager;
    /**
     * Null until setupViewPager runs; the event handler uses this to tell a silent refresh from a
     * first load.
     */
    private CommonTablayoutAdapter tabAdapter;
    /**
     * Once an event sets this to true, it stays true for every later load until reload() clears
     * it, so those loads also skip the state layout.
     */
    private boolean refreshing;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false);
        // LP_topMargin is a static field, so this value applies to every StateLayout user, not
        // only this fragment.
        StateLayout.LP_topMargin = 0;
        bindEvents();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadCustomerList();
    }

    @Override
    public void reload() {
        // Clearing the flag before super.reload() means whatever load that triggers will show
        // loading and error states again.
        refreshing = false;
        super.reload();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindEvents() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        //更多
        RxView.clicks(binding.tvMore).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openMore());

        //搜索
        RxView.clicks(binding.rlSearch).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openSearch());
    }

    /**
     * 打开搜索页
     */
    private void openSearch() {
        addFragment(new UserSearchFragment(), null);
    }


    /**
     * 打开更多
     */
    private void openMore() {
        addFragment(new MoreFragment(), null);
    }

    /**
     * 获得顾客列表
     */
    private void loadCustomerList() {

        // During a silent refresh the current tabs stay visible and no loading state is shown.
        if (!refreshing) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> params = new HashMap<>();

        // Page 1 of size 10 with type "4" is the same data that tab 0 receives as its initial
        // "result".
        putNonNull(params, "pagesize", String.valueOf(10));
        putNonNull(params, "page", String.valueOf(1));
        putNonNull(params, "type", "4");

        com.alibaba.cloudapi.sdk.b.c.c().e().a(this)
                .a("api.service.example").b("/customer/customer_list").a(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                // On the exception path, a silent refresh fails with no visible change.
                if (!refreshing) {
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    LogStub.logInfo("TAG:CustomerFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    // Exceptions from parsing, such as a Gson failure in parseTabTitles, land in
                    // the catch below and show the error state unless refreshing.
                    handleCustomerListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!refreshing) {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                }
            }
        });
    }

    private void handleCustomerListResponse(d response) {
        LogStub.logInfo("TAG:CustomerFragment", "response.getCode():" + response.c());
        // Both checks must pass: c() must return 200 and the body's "code" must be "200"; a
        // failure in either shows the error state unless refreshing.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:CustomerFragment", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // The value is discarded, but a missing "msg" throws JSONException and leads
                    // to the error branch.
                    jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // Tabs are built or updated before the content state is shown.
                        showCustomerList(result);
                        if (!refreshing) {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }
                    } else {
                        if (!refreshing) {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!refreshing) {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                }
            }
        } else {
            if (!refreshing) {
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
        }
    }

    /**
     * 列表显示
     */
    private void showCustomerList(String result) {
        //解析tab显示
        parseTabTitles(result);
        // refreshing is set to true only when tabAdapter already exists, so this branch just
        // rewrites the tab titles; the child fragments are not reloaded.
        if (refreshing) {   //刷新的时候
            if (tabAdapter != null) {
                //刷新tab数量
                tabAdapter.setTitles(tabTitles);
                refreshTabViews();
            }
        } else {
            // A full load after the first build keeps the existing children and reloads each one;
            // the cast requires every child to extend BaseFragment.
            if (fragments != null && fragments.size() > 0) {
                //刷新tab数量
                tabAdapter.setTitles(tabTitles);
                refreshTabViews();
                //刷新fragment
                for (Fragment fragment : fragments) {
                    ((BaseFragment) fragment).reload();
                }
            } else {
                //设置viewpager
                viewPager = binding.viewPager;
                //创建各自的fragment
                fragments = new ArrayList<>();
                //创建fragment
                for (int i = 0; i < tabTitles.size(); i++) {
                    // Tab index maps to type: 0 to "4", 1 to "0", 2 to "1", 3 to "2", 4 to "3",
                    // matching the count fields used for the titles. Only tab 0 also gets the
                    // already-fetched JSON. The loop runs tabTitles.size() times, which is 5.
                    CustomerListFragment fragment = new CustomerListFragment();
                    Bundle bundle = new Bundle();
                    if (i == 0) {
                        bundle.putString("type", "4");
                        bundle.putString("result", result);
                    } else if (i == 1) {
                        bundle.putString("type", "0");
                    } else if (i == 2) {
                        bundle.putString("type", "1");
                    } else if (i == 3) {
                        bundle.putString("type", "2");
                    } else if (i == 4) {
                        bundle.putString("type", "3");
                    }
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                // Building the pager is what sets tabAdapter, so later loads take the update paths
                // above.
                setupViewPager();
            }
        }
    }

    /**
     * tab显示
     */
    private void parseTabTitles(String result) {
        // Gson maps the body onto UserBean; if "data" is missing, getData() is null and the next
        // line throws. A count4 of 12 gives the title "全部(12)".
        UserBean.DataBean dataBean = new Gson().fromJson(result, UserBean.class).getData();
        String TabTitle1 = "全部(" + dataBean.getCount4() + ")";
        String TabTitle2 = "A类(" + dataBean.getCount0() + ")";
        String TabTitle3 = "B类(" + dataBean.getCount1() + ")";
        String TabTitle4 = "C类(" + dataBean.getCount2() + ")";
        String TabTitle5 = "D类(" + dataBean.getCount3() + ")";
        // The title order matches the fragment order built in showCustomerList.
        tabTitles = new ArrayList<>();
        tabTitles.add(TabTitle1);
        tabTitles.add(TabTitle2);
        tabTitles.add(TabTitle3);
        tabTitles.add(TabTitle4);
        tabTitles.add(TabTitle5);
    }


    private void setupViewPager() {
        // A new adapter is created only on the first build; later loads reuse it through
        // setTitles.
        tabAdapter = new CommonTablayoutAdapter(getChildFragmentManager(),
                tabTitles, fragments, mainActivity);
        binding.tagLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(tabAdapter);
        // A limit of 4 with 5 pages keeps every page in memory once created, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(4);
        // Both callbacks read tvTabName and line from the tab's custom view, so they rely on
        // refreshTabViews having set custom views that contain those ids.
        binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = tab.getCustomView().findViewById(R.id.line);
                TextPaint paint = tvTabName.getPaint();
                // Every position from 0 to 4 gets the same treatment: bold text and a visible
                // line. Any other position does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        paint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        paint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        paint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        paint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        paint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = tab.getCustomView().findViewById(R.id.line);
                TextPaint paint = tvTabName.getPaint();
                // This mirrors the selection case: plain text and the line removed.
                switch (tab.getPosition()) {
                    case 0:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;
                    case 1:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;
                    case 2:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;
                    case 3:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;
                    case 4:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Custom views are installed before the first page is selected, so the selection callback
        // finds tvTabName and line.
        refreshTabViews();
        viewPager.setCurrentItem(0);
    }

    private void refreshTabViews() {
        // tabTitles.get(i) assumes no more tabs than titles, which is 5.
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab != null) {
                // Tabs that already have a custom view only get new text. Tabs without one get
                // tabAdapter.getTabView(i), and their text is not set here.
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tvTabName)).setText(tabTitles.get(i));
                } else {
                    tab.setCustomView(tabAdapter.getTabView(i));
                }
            }
        }
    }


    /**
     * 刷新eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshUserDetailBean bean) {
        // Only msg "2" triggers a refresh, silent once the pager exists. Any other value is ignored.
        if ("2".equals(bean.getMsg())) {
            // If the event arrives before the pager exists, refreshing stays false, so this acts
            // as a normal load with loading and error states and builds the pager.
            refreshing = tabAdapter != null;
            loadCustomerList();
        }
    }
}
