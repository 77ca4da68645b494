/*
 * Drives a workstation screen with two layouts: a scrolling header with tabs, and a pinned search
 * layout that replaces it once the user scrolls far enough. The back-to-top button swaps them
 * back. createContentView wires the views and fills the store name and avatar from the stored
 * login JSON. loadData then requests today's income; a successful reply fills the figures, may
 * show the certification banner and builds the tabs. The tabs form a pair of pagers that share
 * titles and keep each other on the same page. EventBus events hide the banner or reload the staff
 * info.
 */
package com.garviro.plus.project.boss.fragment.preview;

import android.annotation.TargetApi;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentWorkStationBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusOpenDrawearBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshExamineStatusBean;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshUserInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.ToadyIncomeBean;
import com.garviro.plus.project.boss.fragment.login.EnterpriseCertificationFragment;
import com.garviro.plus.project.boss.fragment.workstation.FactoryOrderFragment;
import com.garviro.plus.project.boss.fragment.workstation.FactoryOrderListSearchFragment;
import com.garviro.plus.project.boss.fragment.workstation.StoreReportFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 工作台
 */
public class WorkstationFragment extends BaseFragment {
    @Override
    public View createContentView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned before initListeners and loadStaffInfo, because both read its
        // views; every later method assumes binding is set.
        binding = (FragmentWorkStationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_work_station, container, false);
        // setupTabs applies the same edge and animation settings again after each successful
        // income load.
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        stateLayout.LP_topMargin = 0;
        initListeners();
        // Only the name and avatar are filled here. The income figures and tabs wait for
        // loadData's request.
        loadStaffInfo();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        requestTodayIncome();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Assigned once in createContentView and read by every listener and callback below.
     */
    private FragmentWorkStationBinding binding;
    private List<Fragment> factoryOrderFragments;//在厂车辆fragment
    private List<Fragment> searchFragments;//在厂车辆搜索fragment

    /**
     * setupTabs hands this one list to both adapters, so the normal and pinned tab layouts always
     * get the same titles.
     */
    private List<String> tabTitles;
    //车辆所属类型
    private String orderType = "7";

    /**
     * True while the scrolling layout is shown. It drops to false on the switch to the pinned
     * layout, so the switch happens only once. resetScrollPosition sets it back to true after a
     * delay.
     */
    private boolean headerExpandable = true;//标识是否可以拉开tablayout
    /**
     * Set when the stored examine_status is 0. resetScrollPosition checks it to decide whether the
     * banner comes back with the header.
     */
    private boolean needsExamine=false;//是否需要展示认证状态

    /**
     * View.setOnScrollChangeListener, used at the end of this method, needs API level 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initListeners() {
        // throttleFirst passes the first click and drops any more within one second. A quick
        // double tap therefore runs the action once; every button here uses the same pattern.
        RxView.clicks(binding.btnBackToTop).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                resetScrollPosition();
            }
        });

        //打开抽屉
        RxView.clicks(binding.ivAvatar).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The drawer itself is opened by whichever subscriber handles this event; this
                // fragment only posts it.
                EventBus.getDefault().post(new EventBusOpenDrawearBean("0"));
            }
        });
        RxView.clicks(binding.btnStoreReport).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //门店报表
                BaseFragment fragment = new StoreReportFragment();
                addFragment(fragment, null);
            }
        });

        RxView.clicks(binding.ivCloseCertification).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideCertificationBanner();//隐藏认证banner
            }
        });
        RxView.clicks(binding.tvGoCertification).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //打开门店认证页面
                openEnterpriseCertification();
            }
        });

        //认证的地方item
        RxView.clicks(binding.llCertificationBanner).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });


        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The multiplication is done first so integer division keeps precision. Example: a
                // 220 px header gives 10*220/11 = 200. With a 40 px tab layout, the switch happens
                // once scrollY reaches 240.
                int headerThreshold = 10 * binding.llHeader.getHeight() / 11;
                // 滚过头部和tablayout后切换为吸顶的搜索列表
                if (scrollY >= (headerThreshold + binding.tabLayout.getHeight()) && headerExpandable) {
                    binding.tvStoreName.setVisibility(View.GONE);
                    // The scroll view is hidden instead of scrolled, so the pinned search pager
                    // takes over the screen until back-to-top is pressed.
                    binding.scrollView.setVisibility(View.GONE);
                    binding.tabLayoutSearch.setVisibility(View.VISIBLE);
                    binding.viewPagerSearch.setVisibility(View.VISIBLE);
                    binding.btnBackToTop.setVisibility(View.VISIBLE);
                    binding.collapsedTitleBar.setVisibility(View.VISIBLE);

                    // needsExamine is left unchanged here, so resetScrollPosition can show the
                    // banner again.
                    binding.llCertificationBanner.setVisibility(View.GONE);
                    headerExpandable = false;
                }

                LogStub.logInfo("WorkstationFragment", "height  " + binding.llHeader.getHeight());
                LogStub.logInfo("WorkstationFragment", "scrollY:  " + scrollY);
                LogStub.logInfo("WorkstationFragment", "oldScrollY  " + oldScrollY);
            }
        });
    }

    /**
     * Opens the certification page with "status" "0" as its only argument.
     */
    private void openEnterpriseCertification() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "0");
        BaseFragment fragment = new EnterpriseCertificationFragment();
        addFragment(fragment, bundle);
    }


    /**
     * Clearing needsExamine as well stops resetScrollPosition from bringing the banner back after
     * the user closed it.
     */
    private void hideCertificationBanner() {
        binding.llCertificationBanner.setVisibility(View.GONE);
        needsExamine=false;
    }

    /**
     * Undoes each visibility change made by the scroll listener, in the opposite direction.
     */
    private void resetScrollPosition() {
        if (needsExamine) {
            binding.llCertificationBanner.setVisibility(View.VISIBLE);
        }
        binding.tvStoreName.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.tabLayoutSearch.setVisibility(View.GONE);
        binding.viewPagerSearch.setVisibility(View.GONE);
        binding.btnBackToTop.setVisibility(View.GONE);
        binding.collapsedTitleBar.setVisibility(View.GONE);
        // The scroll to the top is posted 100 ms later, after the scroll view has been made
        // visible again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.smoothScrollTo(0, 0);
            }
        }, 100);
        // headerExpandable is re-enabled only after 300 ms. If it were true while scrollY still
        // exceeded the threshold, the first scroll event would switch straight back to the pinned
        // layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                headerExpandable = true;
            }
        }, 300);
    }


    /**
     * 今日数据
     */
    private void requestTodayIncome() {
        // The loading state stays up until the callback shows content or the error state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> mapParams = new HashMap<String, String>();
        putNonNull(mapParams, "extra", "");
        // The chained builder targets the /report_form/today_income path with mapParams. The
        // callback overload that receives an Exception handles failure by showing the error state.
        // The overload that receives a response passes it to handleIncomeResponse.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api-gateway.example").b("/report_form/today_income").b(mapParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                showErrorState();
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                // Exceptions thrown during handling are only printed, so the state layout keeps
                // whatever state it last showed.
                try {
                    handleIncomeResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Two checks must pass. The HTTP status must be 200, and the JSON body's "code" must be the
     * string "200". Example: HTTP 200 with body code "401" toasts the body's msg and shows the
     * error state.
     */
    private void handleIncomeResponse(d response) {
        LogStub.logInfo("WorkstationFragment", "response.getCode():" + response.c());
        // 可以解析为string
        if (response.c() == 200) {
            String jsondata = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (jsondata != null) {

                JSONObject jsonObjectBase = null;
                String code = "";
                String msg = "";
                try {
                    jsonObjectBase = new JSONObject(jsondata);
                    // getString throws JSONException when "code" or "msg" is missing, which leads
                    // to the error state below.
                    code = jsonObjectBase.getString("code");
                    msg = jsonObjectBase.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        // The same body is parsed a second time with fastjson, this time into the
                        // typed bean that feeds the figures.
                        ToadyIncomeBean toadyIncomeBean = com.alibaba.fastjson.JSONObject.parseObject(jsondata, ToadyIncomeBean.class);
                        bindIncomeData(toadyIncomeBean.getData());
                        // Tabs are built only after a successful load. Each reload rebuilds the
                        // lists and adapters from scratch.
                        setupTabs();
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                        showErrorState();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorState();
                }
            }
        } else {
            showErrorState();
        }
    }

    /**
     * The three figures are set as text exactly as returned. The banner check reads the stored
     * login JSON with an empty default.
     */
    private void bindIncomeData(ToadyIncomeBean.DataBean data) {
        binding.tvTotalIncome.setText(data.getTotal());
        binding.tvOrderCount.setText(data.getCreate_order_count());
        binding.tvOneCarPrice.setText(data.getOne_car_price());
        String loginJson =org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");
        LoginBean meBean = new Gson().fromJson(loginJson, LoginBean.class);
        // The banner is only ever shown here, never hidden. If examine_status is anything other
        // than 0, the current visibility stays as it is.
        if(meBean!=null && meBean.getData().getExamine_status()==0){
            needsExamine=true;
            binding.llCertificationBanner.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shared by the request failure, a non-200 status, a non-"200" body code and a JSON parse
     * error.
     */
    private void showErrorState() {
        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
    }

    //EventBus的回调函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshExamineStatusBean addEventBusBean) {
        //审核成功 刷新审核状态banner
        if ("0".equals(addEventBusBean.getMsg())) {
            // Only the message "0" acts. Clearing the flag also keeps resetScrollPosition from
            // showing the banner again.
            needsExamine = false;
            binding.llCertificationBanner.setVisibility(View.GONE);
        }
    }
    //EventBus的回调函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshUserInfoBean bean) {
        // Values 0 and 1 both reload the stored staff info. Any other value is ignored.
        switch (bean.getIs_refresh()){
            case 0:
                loadStaffInfo();
                break;
            case 1:
                //重新加载数据
                loadStaffInfo();
                break;
        }
    }

    /**
     * 加载用户信息
     */
    private void loadStaffInfo() {
        //加载用户信息
        String loginJson =org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", null);
        // With nothing stored, Gson returns null and the store name and avatar keep their layout
        // defaults.
        LoginBean meBean = new Gson().fromJson(loginJson, LoginBean.class);
        if(meBean!=null){
            String avatar=meBean.getData().getStaff_info().getAvatar();
            binding.tvStoreName.setText(meBean.getData().getStaff_info().getStore_name());
            // An empty or missing avatar URL falls back to the bundled default drawable instead of
            // loading.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.getInstance().loadImage(avatar, binding.ivAvatar, true);
            } else {
                binding.ivAvatar.setImageResource(R.drawable.ic_default_avatar);
            }
        }

    }

    private void setupTabs() {
        tabTitles = new ArrayList<>();
        factoryOrderFragments = new ArrayList<>();//在厂车辆fragment
        searchFragments = new ArrayList<>();//在厂车辆搜索fragment

        tabTitles.add("在厂车辆");
        FactoryOrderFragment orderFragment = new FactoryOrderFragment();
        FactoryOrderListSearchFragment orderSearchFragment = new FactoryOrderListSearchFragment();
        // One Bundle is shared by both fragments, so the normal and search lists receive the same
        // "type" and "status".
        Bundle bundle = new Bundle();
        bundle.putString("type", orderType);
        bundle.putString("status", "3");
        orderFragment.setArguments(bundle);
        orderSearchFragment.setArguments(bundle);
        factoryOrderFragments.add(orderFragment);
        searchFragments.add(orderSearchFragment);


        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        // Both adapters use the child fragment manager and the same tabTitles. Tab index i in one
        // layout therefore matches index i in the other.
        CommonTablayoutAdapter tablayoutFragmentPagerAdapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles, factoryOrderFragments, mainActivity);
        CommonTablayoutAdapter searchTablayoutFragmentPagerAdapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles, searchFragments, mainActivity);
        // Both tab layouts are linked to their pagers before the adapters are set. The custom-view
        // loop runs after the adapters, because the tabs come from them.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayoutSearch.setupWithViewPager(binding.viewPagerSearch);
        binding.viewPager.setAdapter(tablayoutFragmentPagerAdapter);
        binding.viewPagerSearch.setAdapter(searchTablayoutFragmentPagerAdapter);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPagerSearch.setOffscreenPageLimit(3);
        // Selecting a tab here moves the search pager to the same index, which keeps the two
        // layouts in step. It also bolds the tab title and shows its underline. getCustomView is
        // read without a null check, so it relies on the loop below having set the custom views.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = (View) tab.getCustomView().findViewById(R.id.line);
                TextPaint paint = tvTabName.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        binding.viewPagerSearch.setCurrentItem(0);
                        paint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        binding.viewPagerSearch.setCurrentItem(1);
                        paint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }

            // Reverses the selected styling: the title goes back to normal weight and the
            // underline is hidden.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = (View) tab.getCustomView().findViewById(R.id.line);
                TextPaint paint = tvTabName.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;

                    case 1:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Mirror of the listener above, moving the normal pager to match the pinned tab layout.
        binding.tabLayoutSearch.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = (View) tab.getCustomView().findViewById(R.id.line);
                TextPaint paint = tvTabName.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        binding.viewPager.setCurrentItem(0);
                        paint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        binding.viewPager.setCurrentItem(1);
                        paint.setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = (View) tab.getCustomView().findViewById(R.id.line);
                TextPaint paint = tvTabName.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;

                    case 1:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tab count is read from tabLayout alone. Both layouts are built from the same titles,
        // and a null tab in either layout is skipped.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab1 = binding.tabLayout.getTabAt(i);
            TabLayout.Tab tab2 = binding.tabLayoutSearch.getTabAt(i);
            if (tab1 != null) {

                tab1.setCustomView(tablayoutFragmentPagerAdapter.getTabView(i));
            }
            if (tab2 != null) {
                tab2.setCustomView(searchTablayoutFragmentPagerAdapter.getTabView(i));
            }
        }
        // Both pagers start on the first page so the two layouts open on matching tabs.
        binding.viewPager.setCurrentItem(0);
        binding.viewPagerSearch.setCurrentItem(0);

    }
}
