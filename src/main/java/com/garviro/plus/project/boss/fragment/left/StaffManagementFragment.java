/*
 * Fetches two staff lists from the staff_list endpoint in a fixed order and shows them as two
 * tabbed ViewPager pages. loadData posts the first request with a 300 ms delay. That request's
 * success starts the second one, and the second one's success builds the pages and tabs. Both
 * replies are added into fields, serialized with Gson and handed to the child fragments under the
 * "result" argument. The tab titles carry each list's size, and the selected tab is drawn bold
 * with its line shown.
 */
package com.garviro.plus.project.boss.fragment.left;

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
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.StaffManagementBinding;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.bean.urlbean.StaffManagementBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @function: 员工列表的显示界面 or Fragment
 */

public class StaffManagementFragment extends BaseFragment {

    /**
     * Public and null until the second reply arrives, because handlePendingResponse assigns it.
     */
    public ViewPager viewPager;
    private StaffManagementBinding binding;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private CommonTablayoutAdapter tabAdapter;
    /**
     * This list and enabledStaffList only grow through addAll and are never cleared in this class,
     * so a repeated request chain would add to the earlier entries.
     */
    private List<StaffManagementBean.DataBean.StaffListBean> pendingStaffList = new ArrayList<>();
    private List<StaffManagementBean.DataBean.StaffListBean> enabledStaffList = new ArrayList<>();
    /**
     * Created in loadData and emptied in onDestroyView.
     */
    private Handler handler;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_staff_management, container, false);
        initEvents();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        //请求启用的 门店管理者
        handler = new Handler();
        // The first request starts 300 ms after loadData, posted on the looper of the thread that
        // created the Handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestEnabledStaff();
            }
        },300);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // A null token removes every pending callback, so a request still waiting out its 300
            // ms never runs after the view is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    private void initEvents() {
        // throttleFirst keeps only the first tap in each second, so popBack runs once per burst.
        RxView.clicks(binding.backButton).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());
    }

    //请求启用的 人员
    private void requestEnabledStaff() {
        // Set only here, so loading stays visible through both requests until the pending reply or
        // an error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("type", "1");
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this)
                .a(parameters)
                .a("api.example")
                .b("/staff/staff/staff_list")
                .a(new a() {
                    @Override
                    public void a(c requestRequest, Exception e) {
                        e.printStackTrace();
                        // A failure shows the error state, and the second request is never sent.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c requestBase, d response) {
                        try {
                            // Exceptions here or inside handleEnabledResponse are only logged, so
                            // the loading state remains.
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleEnabledResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //请求待通过 人员
    private void requestPendingStaff() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("type", "2");
        // Same endpoint as the first request; only the type parameter, "2", differs.
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this)
                .a(parameters)
                .a("api.example")
                .b("/staff/staff/staff_list")
                .a(new a() {
                    @Override
                    public void a(c requestRequest, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c requestBase, d response) {
                        // Content is shown before the reply is parsed, so it stays visible even if
                        // the code is not 200 or parsing fails.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handlePendingResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void handleEnabledResponse(String resultString) {
        try {
            if (resultString != null) {
                //解析返回的值
                JSONObject jsonObj = new JSONObject(resultString);
                // getString throws JSONException when "code" or "msg" is absent; that is caught
                // below and the error state is shown, and then the pending request is never sent.
                String code = jsonObj.getString("code"); // 判断的code值
                String msg = jsonObj.getString("msg"); // 返回的msg
                if (TextUtils.equals("200", code)) {
                    StaffManagementBean enabledBean = JSON.parseObject(resultString, StaffManagementBean.class);
                    // Added rather than replaced, so the count in the left title includes anything
                    // already in the list.
                    enabledStaffList.addAll(enabledBean.getData().getStaff_list());

                    // Sending the second request only after the first succeeds ensures
                    // enabledStaffList is filled before the pages are built.
                    requestPendingStaff();
                } else {
                    // A non-200 code shows the server msg as a toast, then the error state.
                    ToastUtil2.showToast(mainActivity, msg);
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    private void handlePendingResponse(String resultString) {
        try {
            if (resultString != null) {
                //解析返回的值
                JSONObject jsonObj = new JSONObject(resultString);
                String code = jsonObj.getString("code"); // 判断的code值
                String msg = jsonObj.getString("msg"); // 返回的msg
                if (TextUtils.equals("200", code)) {
                    StaffManagementBean pendingBean = JSON.parseObject(resultString, StaffManagementBean.class);
                    pendingStaffList.addAll(pendingBean.getData().getStaff_list());

                    // Assigned here because setupTabs, called below, needs it.
                    viewPager = binding.contentPager;

                    // For example, four enabled and two pending entries give "已启用(4)" and
                    // "待通过(2)".
                    String leftTitle = "已启用(" + enabledStaffList.size() + ")";
                    String rightTitle = "待通过(" + pendingStaffList.size() + ")";
                    tabTitles = new ArrayList<>();
                    fragments = new ArrayList<>();
                    tabTitles.add(leftTitle);
                    tabTitles.add(rightTitle);
                    // Builds exactly two pages. Index 0 gets the enabled list and index 1 the
                    // pending list, each as a Gson JSON string under "result", so page order
                    // matches title order.
                    for (int i = 0; i < 2; i++) {
                        Bundle bundle = new Bundle();
                        if (i == 0) {
                            bundle.putString("result", new Gson().toJson(enabledStaffList));
                            StaffManShowFragment staffManShowFragment = new StaffManShowFragment();
                            staffManShowFragment.setArguments(bundle);
                            fragments.add(staffManShowFragment);
                        } else if (i == 1) {
                            bundle.putString("result", new Gson().toJson(pendingStaffList));
                            StaffManShowRightFragment staffManShowRightFragment = new StaffManShowRightFragment();
                            staffManShowRightFragment.setArguments(bundle);
                            fragments.add(staffManShowRightFragment);
                        }
                    }
                    // Needs tabTitles, fragments and viewPager, which are all set above.
                    setupTabs();
                } else {
                    // The content state is already showing, so a non-200 reply only adds the toast
                    // and no pages are built.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupTabs() {
        // The child fragment manager places the two pages inside this fragment.
        tabAdapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles, fragments, mainActivity);
        binding.tagTabs.setupWithViewPager(viewPager);
        viewPager.setAdapter(tabAdapter);
        // A limit of 2 covers both pages, so neither is destroyed when the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(2);
        binding.tagTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View view = tab.getCustomView().findViewById(R.id.line);

                TextPaint paint = textView.getPaint();
                // Both cases do the same thing: the selected tab's text is bolded and its line
                // shown. Positions above 1 change nothing.
                switch (tab.getPosition()) {
                    case 0:
                        paint.setFakeBoldText(true);
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        paint.setFakeBoldText(true);
                        view.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View view = tab.getCustomView().findViewById(R.id.line);

                TextPaint paint = textView.getPaint();
                // Reverses the selected styling: the text becomes regular weight and the line is
                // hidden.
                switch (tab.getPosition()) {
                    case 0:
                        paint.setFakeBoldText(false);
                        view.setVisibility(View.GONE);
                        break;
                    case 1:
                        paint.setFakeBoldText(false);
                        view.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //将CustomView加载在Tab上
        for (int i = 0; i < binding.tagTabs.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagTabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.getTabView(i));
            }
        }
        // Opens the enabled list, page 0.
        viewPager.setCurrentItem(0);
    }
}
