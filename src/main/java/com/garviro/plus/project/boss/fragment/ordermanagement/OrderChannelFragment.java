/*
 * Shows one order channel, repair or car wash depending on the "type" argument, as five tabs of
 * order lists. After a 300 ms delay it requests the status-5 order list for that type. A body
 * whose code is "200" is parsed into per-status counts that become the tab titles, and on the
 * first load five OrderListFragment pages are built with statuses 5, 0, 2, 1 and 4 in title order.
 * Event bus messages for the matching type set isNeedRefresh and repeat the request, after which
 * only the titles change and the loading and error states stay hidden.
 */
package com.garviro.plus.project.boss.fragment.ordermanagement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentOrderChannalBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.urlbean.RepairOrderListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderChannelFragment extends BaseFragment {

    private FragmentOrderChannalBinding binding;
    private List<Fragment> fragments;

    public ViewPager viewPager;
    private List<String> tabTitles;
    private String type; //类型，7-维修，2-洗车
    private CommonTablayoutAdapter adapter;
    private boolean isOnlySellData = true;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_order_channal, viewGroup, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The type is read inside the delayed runnable, so it stays null for the first 300 ms. An
        // event arriving in that window matches neither branch of onMainEventBus and is ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Requires arguments with a "type" entry; OrderFragment supplies "7" or "2".
                type = getArguments().getString("type");
                loadOrderList();
            }
        }, 300);

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Pops the parent fragment's child back stack before reporting true.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    private void initView() {
    }

    /**
     * False for the first load. When true, the loading and error states are not shown, and only
     * the tab titles are updated once the tabs exist. Once the event bus sets it, it is never cleared.
     */
    private boolean isNeedRefresh;

    /**
     * 加载工单列表------按状态
     */

    private void loadOrderList() {
        // The loading state is shown only on the first load, so a refresh does not cover the
        // visible tabs.
        if (!isNeedRefresh) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }

        HashMap<String, String> mapData = new HashMap<>();
        // One page of ten orders with an empty keyword and status 5, the same status given to the
        // first tab.
        putNonNull(mapData, "kw", "");
        putNonNull(mapData, "pagesize", String.valueOf(10));
        putNonNull(mapData, "page", String.valueOf(1));
        putNonNull(mapData, "status", "5");
        putNonNull(mapData, "type", type);

        // On refresh, neither override touches the state layout, so failures then only reach the
        // log.
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this)
                .a("sshapi.api-host.example")
                .b("/order/order_list")
                .a(mapData)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (!isNeedRefresh) {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                        System.out.println("e  AAA  : " + request.toString());
                    }


                    @Override
                    public void a(c request, d response) {
                        try {
                            // Any exception thrown while handling is printed, and on the first
                            // load the error state is shown.
                            LogStub.logInfo("TAG:OrderChannelFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                            handleResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!isNeedRefresh) {
                                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                            }
                        }
                    }
                });
    }

    /**
     * Two checks must pass: the value compared with 200 below, and the body's "code" string equal
     * to "200". Any other outcome, or a JSON error, shows the error state on the first load only.
     */
    private void handleResponse(d response) {

        LogStub.logInfo("TAG:OrderChannelFragment", "response.getCode():" + response.c());
        if (response.c() == 200) {

            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:OrderChannelFragment", result);
            if (result != null) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(result);
                    String code = jsonObj.getString("code");
                    // The value is unused, but getString throws if "msg" is absent. The catch then
                    // shows the error state on the first load.
                    jsonObj.getString("msg");
                    // bindOrderData parses with fastjson, and a runtime exception there is not a
                    // JSONException. One example is a body whose data is null, which makes
                    // buildTabTitles throw. Such an exception escapes to the catch in the response
                    // callback, which also shows the error state on the first load only.
                    if (TextUtils.equals("200", code)) {
                        //成功
                        bindOrderData(result);
                        if (!isNeedRefresh) {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }
                    } else {
                        if (!isNeedRefresh) {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!isNeedRefresh) {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                }
            }
        } else {
            if (!isNeedRefresh) {
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
        }
    }

    /**
     * Titles are rebuilt on every successful load. Which branch runs depends on isNeedRefresh and
     * on whether setupTabLayout has already made the adapter.
     */
    private void bindOrderData(String result) {
        buildTabTitles(result);

        // On refresh, the existing pages are kept and only the titles are swapped. If the adapter
        // was never built, the pages are built as on the first load.
        if (isNeedRefresh && adapter != null) {
            adapter.setTitles(tabTitles);
            refreshTabViews();
        } else {
            viewPager = binding.viewPager;
            fragments = new ArrayList<>();
            // tabTitles always holds five entries, so each index branch runs once and page i's
            // status matches the count in title i: 5, 0, 2, 1, 4.
            for (int i = 0; i < tabTitles.size(); i++) {
                OrderListFragment orderListFragment = new OrderListFragment();
                Bundle bundle = new Bundle();
                if (i == 0) {
                    bundle.putString("type", type);
                    bundle.putString("status", "5");
                    if ("7".equals(type)) {
                        // Only the repair channel's first page receives the raw response body
                        // already fetched here.
                        bundle.putString("result", result);
                    }
                } else if (i == 1) {
                    bundle.putString("type", type);
                    bundle.putString("status", "0");
                } else if (i == 2) {
                    bundle.putString("type", type);
                    bundle.putString("status", "2");
                } else if (i == 3) {
                    bundle.putString("type", type);
                    bundle.putString("status", "1");
                } else if (i == 4) {
                    bundle.putString("type", type);
                    bundle.putString("status", "4");
                }

                orderListFragment.setArguments(bundle);
                fragments.add(orderListFragment);
            }
            setupTabLayout();
            // Shown here as well, so a refresh that had to build the pages because the adapter was
            // missing still ends on the content state.
            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
        }

    }

    /**
     * Each title is a label plus a count in brackets, and an empty or null count shows 0. For
     * example, getCount0 of "3" gives 待结算(3), and null gives 待结算(0). The title order must stay
     * aligned with the status order in bindOrderData.
     */
    private void buildTabTitles(String result) {
        RepairOrderListBean repairOrderListBean = JSON.parseObject(result, RepairOrderListBean.class);
        RepairOrderListBean.DataBean repairOrderData = repairOrderListBean.getData();
        String allCount = "全部(" + (TextUtils.isEmpty(repairOrderData.getCount5()) ? 0 : repairOrderData.getCount5()) + ")";
        String readyCount = "待结算(" + (TextUtils.isEmpty(repairOrderData.getCount0()) ? 0 : repairOrderData.getCount0()) + ")";
        String exportedCount = "待出厂(" + (TextUtils.isEmpty(repairOrderData.getCount2()) ? 0 : repairOrderData.getCount2()) + ")";
        String doneCount = "已出厂(" + (TextUtils.isEmpty(repairOrderData.getCount1()) ? 0 : repairOrderData.getCount1()) + ")";
        String endCount = "已关闭(" + (TextUtils.isEmpty(repairOrderData.getCount4()) ? 0 : repairOrderData.getCount4()) + ")";
        tabTitles = new ArrayList<>();
        tabTitles.add(allCount);
        tabTitles.add(readyCount);
        tabTitles.add(exportedCount);
        tabTitles.add(doneCount);
        tabTitles.add(endCount);
    }

    /**
     * Delivered on the main thread. The repair channel (type 7) reacts to messages 2, 3 and 4, and
     * the wash channel (type 2) to 5, 6 and 7. Any other message, or a type not yet read, does
     * nothing. The flag is set before reloading so the request skips the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ToWorkBenchBean dataBean) {
        if (("2".equals(dataBean.getMsg()) || "3".equals(dataBean.getMsg()) || "4".equals(dataBean.getMsg())) && "7".equals(type)) {
            isNeedRefresh = true;
            loadOrderList();
        } else if (("5".equals(dataBean.getMsg()) || "7".equals(dataBean.getMsg()) || "6".equals(dataBean.getMsg())) && "2".equals(type)) {
            isNeedRefresh = true;
            loadOrderList();
        }
    }

    private void setupTabLayout() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        adapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles, fragments, mainActivity);
        binding.tagLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(5);
        binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both listeners read the custom view and its tvTabName and line children, which
                // refreshTabViews installs below. Every position from 0 to 4 gets the same bold
                // text and visible line on selection.
                TextView tabView = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View viewLine = tab.getCustomView().findViewById(R.id.line);
                TextPaint tp = tabView.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        tp.setFakeBoldText(true);
                        viewLine.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tp.setFakeBoldText(true);
                        viewLine.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tp.setFakeBoldText(true);
                        viewLine.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tp.setFakeBoldText(true);
                        viewLine.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tp.setFakeBoldText(true);
                        viewLine.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View viewLine = tab.getCustomView().findViewById(R.id.line);
                TextPaint tp = tabView.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        tp.setFakeBoldText(false);
                        viewLine.setVisibility(View.GONE);
                        break;
                    case 1:
                        tp.setFakeBoldText(false);
                        viewLine.setVisibility(View.GONE);
                        break;
                    case 2:
                        tp.setFakeBoldText(false);
                        viewLine.setVisibility(View.GONE);
                        break;
                    case 3:
                        tp.setFakeBoldText(false);
                        viewLine.setVisibility(View.GONE);
                        break;
                    case 4:
                        tp.setFakeBoldText(false);
                        viewLine.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Custom views are installed before the first item is selected.
        refreshTabViews();
        viewPager.setCurrentItem(0);
    }

    /**
     * Tabs without a custom view get one from the adapter, which happens on the first pass. Tabs
     * that already have one only get their title text replaced, which is the refresh path.
     */
    private void refreshTabViews() {
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    TextView view = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                    // Index i of tabTitles is read directly, so the tab count must not exceed the
                    // five titles.
                    view.setText(tabTitles.get(i));
                } else {
                    tab.setCustomView(adapter.getTabView(i));
                }
            }
        }
    }
}
