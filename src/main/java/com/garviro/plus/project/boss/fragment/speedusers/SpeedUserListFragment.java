/*
 * Shows a customer list split into five status tabs, in home mode (listType 0, with title, search
 * box and share button) or notice mode (any other listType, with those hidden). createContentView
 * reads the "isType" and "activity_id" arguments and wires the header buttons. loadData then
 * builds zero-count tab titles and one SpeedUserListFrag per tab, with type codes "0" to "4",
 * before it attaches the ViewPager. After that, two EventBus handlers update the screen: a
 * SpeedUserListBean refreshes tab counts and activity data, and a NoCountBean switches between the
 * empty view and the list. Selecting a tab posts a sticky RefreshListBean with that tab's type
 * code.
 */
package com.garviro.plus.project.boss.fragment.speedusers;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.FragmentYySpeedUsetListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.beans.NoCountBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.RefreshListBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserListBean;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.ActiveTemplateFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.ActivityPreviewFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.QuickCollectorCreateFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.SpeedUserListFrag;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.SpeedUserSeekFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 快速集客
 */
public class SpeedUserListFragment extends BaseFragment {


    /**
     * Set in createContentView and read by the view, tab and event methods, so none of those may
     * run before it.
     */
    private FragmentYySpeedUsetListBinding binding;
    /**
     * Holds five titles in tab order and is replaced with a new list on each updateTabs call;
     * title i must match fragment i and its type code.
     */
    private List<String> tabTitles;
    private List<Fragment> tabFragments;
    /**
     * Null until setupViewPager creates it; updateTabs uses that null to skip tab views that do
     * not exist yet.
     */
    private CommonTablayoutAdapter tabAdapter;
    /**
     * Each tab text is a label plus a count in brackets, e.g. "全部(12)".
     */
    private String tabAllText;
    private String tabWaitQuickText;
    private String tabWaitQuoteText;
    private String tabWaitArriveText;
    private String tabArrivedText;
    /**
     * initView and the analytics call treat every value other than 0 as notice mode, while
     * onShareClick only checks for 1.
     */
    private int listType = 0;//0 首页 1 通知
    /**
     * These three feed the share page; updateTabs overwrites all of them from a SpeedUserListBean
     * in home mode only, and activityId may also come from the "activity_id" argument.
     */
    private String activityTitle = "";
    private String activityId = "";
    private String activityUrl = "";
    /**
     * Written only by disposeMess(NoCountBean) and read only by openCreatePage, which uses it to
     * choose the page the empty-view button opens.
     */
    private int collectState = 0;// 1 时空页面创建按钮打开 QuickCollectorCreateFragment


    /**
     * Requires getArguments() to be non-null; "isType" and "activity_id" are each optional and
     * keep their defaults when absent. They are read before initView because initView branches on
     * listType, and each mode sends a different analytics event.
     */
    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_yy_speed_uset_list, viewGroup, false);
        stateLayout.LP_topMargin = 0;
        if (getArguments().containsKey("isType")) {
            listType = getArguments().getInt("isType");
        }
        if (getArguments().containsKey("activity_id")) {
            activityId = getArguments().getString("activity_id");
        }
        initView();
        if (listType == 0) {
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_LIST");//首页
        } else {
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PEOPLE_COLLECT_LIST");//消息详情->客户列表
        }
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadTabs();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Sets header visibility and title per mode, then subscribes four buttons. Each click stream
     * uses throttleFirst(1, SECONDS): only the first click in a one-second window reaches the
     * handler, so a quick double tap does not push the same page twice.
     */
    private void initView() {

        //处理页面展示逻辑
        if (listType == 0) {
            //从首页（集客中心）进入
            binding.speedTitle.setVisibility(View.VISIBLE);
            binding.speedSeekLayout.setVisibility(View.VISIBLE);
            binding.tvMore.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("集客中心");
            binding.tvMore.setVisibility(View.VISIBLE);
        } else {
            //从消息通知进入
            binding.speedTitle.setVisibility(View.GONE);
            binding.speedSeekLayout.setVisibility(View.GONE);
            binding.tvMore.setVisibility(View.GONE);
            binding.tvTitle.setText("客户列表");
            binding.tvMore.setVisibility(View.GONE);
        }

        //返回按钮
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> popBack());

        //分享
        RxView.clicks(binding.tvMore).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onShareClick());


        //客户搜索
        RxView.clicks(binding.rlSearch).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openSeekPage());

        //空页面创建
        RxView.clicks(binding.btnEmptyCreate).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openCreatePage());

    }


    //打开创建页面
    private void openCreatePage() {
        // disposeMess(NoCountBean) sets collectState to 1 after is_refresh 2 and to 0 otherwise. Both branches
        // call popBack right after adding the new page.
        if (collectState == 1) {
            addFragment(new QuickCollectorCreateFragment(), null);
            popBack();
        } else {
            addFragment(new ActiveTemplateFragment(), null);
            popBack();
        }
    }

    //打开搜索页面
    private void openSeekPage() {
        addFragment(new SpeedUserSeekFragment(), null);
    }


    /**
     * In notice mode this button acts as back. initView hides it in that mode, but disposeMess(NoCountBean)
     * shows it again for a non-empty list whatever listType is.
     */
    private void onShareClick() {
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_LIST_SHARE");//客户列表点击分享
        if (listType == 1) {
            popBack();
        } else {
            //分享
            Bundle bundle = new Bundle();
            // In home mode these values come from the latest SpeedUserListBean; before one
            // arrives, title and url keep their initial values and the id is the argument value,
            // if any.
            bundle.putString("activity_id", activityId);
            bundle.putString("activity_title", activityTitle);
            bundle.putString("url", activityUrl);
            bundle.putString("status", "1");
            addFragment(new ActivityPreviewFragment(), bundle);
        }
    }


    /**
     * 装载tabs
     */
    private void loadTabs() {
        // Called first so that tabTitles holds five zero-count titles; tabAdapter is still null
        // here, so no tab view is touched, and the loop below takes its size from this list.
        updateTabs(null);

        tabFragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            SpeedUserListFrag frag = new SpeedUserListFrag();
            Bundle bundle = new Bundle();
            // Every child gets the same mode and activity id; only "type" differs.
            bundle.putInt("isType", listType);
            bundle.putString("activity_id", activityId);
            //传type
            if (i == 0) {
                bundle.putString("type", "0");
            } else if (i == 1) {
                bundle.putString("type", "1");
            } else if (i == 2) {
                bundle.putString("type", "2");
            } else if (i == 3) {
                bundle.putString("type", "3");
            } else if (i == 4) {
                bundle.putString("type", "4");
            }
            frag.setArguments(bundle);
            tabFragments.add(frag);
        }
        // Must follow the loop, because the adapter is built from tabTitles and tabFragments as
        // they stand now.
        setupViewPager();

    }


    /**
     * Delivered on the main thread because it touches views; if it arrives before setupViewPager
     * has run, only the title fields and the header change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(SpeedUserListBean bean) {
        updateTabs(bean);
    }

    //根据 is_refresh 切换空页面和列表，并记录创建按钮的状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(NoCountBean bean) {
        // Cases: 1 shows the empty view with collectState 0, 2 shows the empty view with
        // collectState 1, and any other value shows the list and the share button.
        if (bean.getIs_refresh() == 1) {
            //获取到的状态为1就是0条
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.llHaveCount.setVisibility(View.GONE);
            binding.tvMore.setVisibility(View.GONE);
            collectState = 0;
        } else if (bean.getIs_refresh() == 2) {
            collectState = 1;
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.llHaveCount.setVisibility(View.GONE);
            binding.tvMore.setVisibility(View.GONE);
        } else {
            collectState = 0;
            binding.llEmpty.setVisibility(View.GONE);
            binding.llHaveCount.setVisibility(View.VISIBLE);
            binding.tvMore.setVisibility(View.VISIBLE);
        }
    }

    //刷新标签
    private void updateTabs(SpeedUserListBean bean) {
        // A null bean or null data gives zero counts for all five tabs. Example: total_count 12
        // and wait_quote 3 give "全部(12)" and "待报价(3)".
        if (bean != null && bean.getData() != null) {
            tabAllText = "全部(" + bean.getData().getTotal_count() + ")";
            tabWaitQuickText = "待闪查(" + bean.getData().getWait_quick() + ")";
            tabWaitQuoteText = "待报价(" + bean.getData().getWait_quote() + ")";
            tabWaitArriveText = "待到店(" + bean.getData().getWait_in() + ")";
            tabArrivedText = "已到店(" + bean.getData().getIn_count() + ")";
            //获取抬头内容
            if (listType == 0) {
                activityUrl = bean.getData().getUrl();
                activityTitle = bean.getData().getTitle();
                activityId = bean.getData().getActivity_id();
                binding.speedTitle.setVisibility(View.VISIBLE);
                binding.speedTitle.setText(bean.getData().getTitle());
            } else {
                binding.speedTitle.setVisibility(View.GONE);
            }
        } else {
            tabAllText = "全部(0)";
            tabWaitQuickText = "待闪查(0)";
            tabWaitQuoteText = "待报价(0)";
            tabWaitArriveText = "待到店(0)";
            tabArrivedText = "已到店(0)";
        }

        // A new list in the same order as tabFragments, so title i labels the page with type code
        // i.
        tabTitles = new ArrayList<>();
        tabTitles.add(tabAllText);
        tabTitles.add(tabWaitQuickText);
        tabTitles.add(tabWaitQuoteText);
        tabTitles.add(tabWaitArriveText);
        tabTitles.add(tabArrivedText);



        // Skipped on the first call from loadTabs; after that the adapter gets the new titles and
        // the existing tab views are relabelled.
        if (tabAdapter != null) {
            tabAdapter.setTitles(tabTitles);

            //更新TabView
            refreshTabViews();
        }
    }

    //装载viewPager
    private void setupViewPager() {
        tabAdapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles, tabFragments, mainActivity);
        binding.tagLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(tabAdapter);
        // With five pages, a limit of 4 keeps all of them alive: from page 0, pages 1 to 4 stay in
        // memory, so switching tabs does not recreate child fragments.
        binding.viewPager.setOffscreenPageLimit(4);

        // The listener assumes every tab has a custom view holding tvTabName and line;
        // refreshTabViews below installs them.
        binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = tab.getCustomView().findViewById(R.id.line);
                TextPaint tp = textView.getPaint();
                // Each case bolds the text, shows the underline and posts a sticky RefreshListBean
                // whose type code is the tab position (e.g. position 2 posts "2"). Because the
                // event is sticky, the last one stays with EventBus and also reaches a subscriber
                // that registers later.
                switch (tab.getPosition()) {
                    case 0:
                        tp.setFakeBoldText(true); // 设置加粗
                        line.setVisibility(View.VISIBLE);
                        //发送eventbus刷新请求方法
                        EventBus.getDefault().postSticky(new RefreshListBean(1, "0"));

                        break;
                    case 1:
                        tp.setFakeBoldText(true); // 设置加粗
                        line.setVisibility(View.VISIBLE);
                        //发送eventbus刷新请求方法
                        EventBus.getDefault().postSticky(new RefreshListBean(1, "1"));

                        break;
                    case 2:
                        tp.setFakeBoldText(true); // 设置加粗
                        line.setVisibility(View.VISIBLE);
                        //发送eventbus刷新请求方法
                        EventBus.getDefault().postSticky(new RefreshListBean(1, "2"));

                        break;
                    case 3:
                        tp.setFakeBoldText(true); // 设置加粗
                        line.setVisibility(View.VISIBLE);
                        //发送eventbus刷新请求方法
                        EventBus.getDefault().postSticky(new RefreshListBean(1, "3"));

                        break;
                    case 4:
                        tp.setFakeBoldText(true); // 设置加粗
                        line.setVisibility(View.VISIBLE);
                        //发送eventbus刷新请求方法
                        EventBus.getDefault().postSticky(new RefreshListBean(1, "4"));

                        break;

                }
            }

            // Undoes the selected styling (text no longer bold, underline hidden) and posts no
            // event.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = tab.getCustomView().findViewById(R.id.line);
                TextPaint tp = textView.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        tp.setFakeBoldText(false); // 取消加粗
                        line.setVisibility(View.GONE);

                        break;
                    case 1:
                        tp.setFakeBoldText(false); // 取消加粗
                        line.setVisibility(View.GONE);

                        break;
                    case 2:
                        tp.setFakeBoldText(false); // 取消加粗
                        line.setVisibility(View.GONE);

                        break;
                    case 3:
                        tp.setFakeBoldText(false); // 取消加粗
                        line.setVisibility(View.GONE);

                        break;
                    case 4:
                        tp.setFakeBoldText(false); // 取消加粗
                        line.setVisibility(View.GONE);

                        break;

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Installs the custom tab views, which the listener above reads, before the first page is
        // shown.
        refreshTabViews();
        binding.viewPager.setCurrentItem(0);

    }

    //刷新tabs标题
    private void refreshTabViews() {


        // The first call installs a custom view per tab from tabAdapter.getTabView(i); later calls
        // only change the tvTabName text, so the bold text and underline set by the listener stay.
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab == null) continue;
            if (tab.getCustomView() == null) {
                tab.setCustomView(tabAdapter.getTabView(i));
            } else {
                ((TextView) tab.getCustomView().findViewById(R.id.tvTabName)).setText(tabTitles.get(i));
            }
        }
    }


}
