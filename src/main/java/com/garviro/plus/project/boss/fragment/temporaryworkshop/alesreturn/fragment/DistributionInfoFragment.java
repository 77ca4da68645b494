/*
 * Hosts two tabbed child pages for entering the distribution info of one return record, and closes
 * itself once that info is saved. loadData reads the record id from the arguments and builds one
 * child fragment per tab title, each carrying the same id. It then calls setupTabs, which joins
 * the ViewPager and TabLayout through a CommonTablayoutAdapter and gives each tab a custom view
 * whose bold title and underline follow selection. createContentView must run first, since
 * loadData reads the binding. The page pops back on the back button, or when a main-thread
 * CommonBean event with status "sure" arrives.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.FragmentDistributionInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class DistributionInfoFragment extends BaseFragment {
    private FragmentDistributionInfoBinding binding;

    private ViewPager viewPager;
    private List<String> tabTitles;
    private List<Fragment> fragments;

    /**
     * Record id from the "id" argument, copied into each child page's arguments; it stays null
     * until loadData runs.
     */
    private String recordId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup containnt, Bundle saveInstance) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_distribution_info, containnt, false);
        bindClicks();
        initView();
        return binding.getRoot();
    }

    private void initView() {
    }

    @Override
    public void loadData() {
        // If the fragment has no arguments, getArguments() returns null and this line throws, so
        // callers must pass a Bundle holding "id", as ReturnSalesDetailsFragment does.
        recordId = getArguments().getString("id");

        onPreInit();
        viewPager = binding.mviewpager;
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        tabTitles.add("自主配送");
        tabTitles.add("快递公司");

        // Index 0 gets an ExpressCorFragment and index 1 a SelDistributionFragment, so the
        // fragments list follows the order of tabTitles; each child gets its own Bundle with the
        // same id.
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("id",recordId);
                ExpressCorFragment fragment = new ExpressCorFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (i == 1) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("id",recordId);
                SelDistributionFragment fragment2 = new SelDistributionFragment();
                fragment2.setArguments(bundle2);
                fragments.add(fragment2);
            }
        }
        setupTabs();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // throttleFirst drops taps that come within one second of the last accepted tap, so a
        // double tap pops back only once.
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> popBack());
    }

    public void onPreInit() {
    }

    /**
     * 配送信息提交成功后关闭当前页
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean eventBean) {
        // Only the "sure" status closes this page; ExpressCorFragment posts it after a successful
        // submit, while other statuses such as "passreturn" are ignored.
        if (eventBean.getStatus().equals("sure")) {
            popBack();
        }
    }

    private void setupTabs() {
        // The adapter takes both lists built in loadData, so setupTabs must run after they are
        // filled.
        final CommonTablayoutAdapter adapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles, fragments, mainActivity);
        binding.tagLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both child pages attached while switching tabs.
        viewPager.setOffscreenPageLimit(2);

        binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on each tab already holding the custom view from adapter.getTabView, with
                // tvTabName and line children.
                TextView tabName = (TextView) (tab.getCustomView().findViewById(R.id.tvTabName));
                View viewLine = tab.getCustomView().findViewById(R.id.line);
                TextPaint textPaint = tabName.getPaint();
                // Both cases do the same thing: the selected title is drawn fake-bold and its
                // underline is shown; positions past 1 are left unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        textPaint.setFakeBoldText(true);
                        viewLine.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        textPaint.setFakeBoldText(true);
                        viewLine.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabName = (TextView) (tab.getCustomView().findViewById(R.id.tvTabName));
                View viewLine = tab.getCustomView().findViewById(R.id.line);
                TextPaint textPaint = tabName.getPaint();
                // Reverses onTabSelected: the title returns to normal weight and the underline
                // becomes GONE, so it takes no space.
                switch (tab.getPosition()) {
                    case 0:
                        textPaint.setFakeBoldText(false);
                        viewLine.setVisibility(View.GONE);
                        break;
                    case 1:
                        textPaint.setFakeBoldText(false);
                        viewLine.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Custom views are set after setupWithViewPager and setAdapter, once the TabLayout holds
        // its tabs; a null tab is skipped.
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        viewPager.setCurrentItem(0);
    }
}
