/*
 * Hosts the five order-list tabs (all, awaiting payment, awaiting shipment, awaiting receipt,
 * completed) in a ViewPager tied to a TabLayout. createContentView inflates the binding and wires
 * the search and back buttons. loadData then reads the "type" argument, builds the titles and
 * child fragments in matching order and calls setupTabs, which attaches the adapter, installs each
 * tab's custom view and picks the starting tab. The tab listener bolds the selected title and
 * shows its underline view, and undoes both when a tab is deselected.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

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

import com.garviro.plus.FragmentMyOrderBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment {

    private FragmentMyOrderBinding binding ;
    private ViewPager viewPager ;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * type comes from the "type" argument and picks the first tab; setupTabs calls equals on it,
     * so it must be set.
     */
    private String type ;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, container, false);
        initClickListeners();
        initView();
        return binding.getRoot();
    }

    private void initView() {
    }


    /**
     * 初始化选项卡
     */
    private void setupTabs() {
        // The adapter gets the titles and fragments in the same order, and its getTabView supplies
        // the custom tab views installed below.
        CommonTablayoutAdapter adapter = new CommonTablayoutAdapter(getChildFragmentManager(), titles, fragments, mainActivity);
        binding.tagLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every page alive once it has been created, so
        // switching tabs does not rebuild each list.
        viewPager.setOffscreenPageLimit(5); //预加载的页面数
        binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each tab's custom view must contain tvTabName and line, because both handlers
                // look them up on every change.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View view = tab.getCustomView().findViewById(R.id.line);
                TextPaint tp = textView.getPaint();
                // Positions 0 to 4 all get the same treatment, bold text and a visible line; any
                // other position is left unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        tp.setFakeBoldText(true);
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tp.setFakeBoldText(true);
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tp.setFakeBoldText(true);
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tp.setFakeBoldText(true);
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tp.setFakeBoldText(true);
                        view.setVisibility(View.VISIBLE);
                        break;
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View view = tab.getCustomView().findViewById(R.id.line);
                TextPaint tp = textView.getPaint();
                // Deselection reverses this for the same positions: the text goes back to normal
                // and the line is removed from the layout.
                switch (tab.getPosition()) {
                    case 0:
                        tp.setFakeBoldText(false);
                        view.setVisibility(View.GONE);
                        break;
                    case 1:
                        tp.setFakeBoldText(false);
                        view.setVisibility(View.GONE);
                        break;
                    case 2:
                        tp.setFakeBoldText(false);
                        view.setVisibility(View.GONE);
                        break;
                    case 3:
                        tp.setFakeBoldText(false);
                        view.setVisibility(View.GONE);
                        break;
                    case 4:
                        tp.setFakeBoldText(false);
                        view.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //设置选项卡布局
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = binding.tagLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getTabView(i));
            }
        }

        viewPager.setCurrentItem(0);
        // A type of "1" to "4" maps to pages 0 to 3; any other value leaves the first page
        // showing, so no type value opens the completed tab.
        if (type.equals("1")){ //全部
            viewPager.setCurrentItem(0);
        }else if (type.equals("2")){ //待付款
            viewPager.setCurrentItem(1);
        }else if (type.equals("3")){  //待发货
            viewPager.setCurrentItem(2);
        }else if (type.equals("4")){ //待收货
            viewPager.setCurrentItem(3);
        }



    }


    @Override
    public void loadData() {
        type = getArguments().getString("type");
        // This reads the binding, so loadData must run after createContentView has inflated it.
        viewPager = binding.vieapger ;
        titles = new ArrayList<>(); //设置标题上的文字
        fragments = new ArrayList<>(); //设置fragment
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");

        // The branches are taken by index, so the fragment list ends up in title order:
        // AllFragment, ObligationFragment, StaySalesFragment, WaitSalesFragment, IsOkFragment.
        for (int index = 0; index < titles.size(); index ++) {
            if (index == 1) {

                ObligationFragment obligationFragment = new ObligationFragment(); //待付款

                fragments.add(obligationFragment);
            }else if (index == 2) {
                StaySalesFragment staySalesFragment = new StaySalesFragment(); //待发货
                fragments.add(staySalesFragment);
            }else if (index == 3) {
                 WaitSalesFragment waitSalesFragment = new WaitSalesFragment(); //待收货
                fragments.add(waitSalesFragment);
            }else if (index == 4) {
                IsOkFragment isOkFragment = new IsOkFragment(); //已完成
                fragments.add(isOkFragment);
            }else if (index == 0) {
                AllFragment allFragment = new AllFragment(); //全部
                fragments.add(allFragment);
            }


        }



        // setupTabs needs titles, fragments, viewPager and type, all of which are set above.
        setupTabs();


    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Both buttons pass on only the first click in each one-second window and handle it on the
     * main thread, so a quick double tap acts once.
     */
    private void initClickListeners() {

        //搜索
        RxView.clicks(binding.imageSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // The search screen is pushed onto the back stack under an alias, so going
                    // back returns here.
                    getFragmentBean()
                            .setAliasName("SearchMyOrderFragment")
                            .setFragment(new SearchMyOrderFragment())
                            .setAddToBackStack(true).commit();
                });

        //返回
        RxView.clicks(binding.back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> popBack());
    }

}
