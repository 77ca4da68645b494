/*
 * Shows the business-messages screen: a title bar with a back button and a tab strip over a
 * ViewPager holding three BusinessMsgListFragment pages. createContentView inflates the layout and
 * wires the back button, and loadData defers page building by 300 ms to setupPages. setupPages
 * fills the titles and fragments lists in matching order, giving each page a "type" argument, and
 * then setupTabs binds them through CommonTablayoutAdapter and installs a custom view per tab. The
 * tab listener reads those custom views to bold the selected title and show its underline.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.FragmentSimpleTablayoutBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class BusinessMsgFragment  extends BaseFragment {

    /**
     * Set in createContentView; every later method reaches views through it, so none may run
     * before inflation.
     */
    private FragmentSimpleTablayoutBinding binding;
    /**
     * Assigned only in setupPages, so it stays null until the delayed task has run.
     */
    public ViewPager viewPager;
    /**
     * titles and fragments are index-aligned: entry i of each forms tab i.
     */
    private List<String> titles ;//标签
    private List<Fragment> fragments;//标签页内容

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_tablayout, container, false);

        setupClickListener();
        binding.tvTitle.setText("业务消息");
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // A Handler created with no arguments posts to the calling thread's looper, so setupPages
        // runs on that thread about 300 ms later rather than inside loadData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupPages();
            }
        },300);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    private void setupClickListener() {
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap pops back only once.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

    }

    //标签和viewpager的处理
    private void setupPages(){
        viewPager=binding .viewPager;
        titles = new ArrayList<>();
        fragments=new ArrayList<>();
        titles.add("全部");
        titles .add("工单");
        titles.add("保险报价");

        // Tab index maps to the "type" argument as 0 → "0", 1 → "1", 2 → "3"; a title past index 2
        // would get an empty bundle with no type.
        for(int i = 0;i<titles.size();i++){
            BusinessMsgListFragment fragment=new BusinessMsgListFragment();
            Bundle bundle=new Bundle();

            if(i==0){
                bundle.putString("type", "0");
            }else if(i==1){
                bundle.putString("type", "1");
            }else if(i==2) {
                bundle.putString("type", "3");
            }

            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        setupTabs();
    }

    private void setupTabs() {
        CommonTablayoutAdapter adapter = new CommonTablayoutAdapter(getChildFragmentManager(), titles, fragments, mainActivity);

        binding.tagLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // With three pages, no page has more than two neighbours, so a limit of 3 keeps every page
        // alive once it is created.
        viewPager.setOffscreenPageLimit(3);

        // Both callbacks dereference the tab's custom view, so they depend on the views installed
        // by the loop below; positions 0 to 2 are treated alike, and any other position is left
        // unchanged.
        binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line=tab.getCustomView().findViewById(R.id.line);
                TextPaint textPaint = tvTabName.getPaint();
                switch (tab.getPosition()){
                    case 0:
                        textPaint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        textPaint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        textPaint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line=tab.getCustomView().findViewById(R.id.line);
                TextPaint textPaint = tvTabName.getPaint();
                switch (tab.getPosition()){
                    case 0:
                        textPaint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;
                    case 1:
                        textPaint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;
                    case 2:
                        textPaint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Gives each tab the adapter's view for its index, which supplies the tvTabName and line
        // children that the listener looks up.
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        binding.tagLayout.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0);

    }





}
