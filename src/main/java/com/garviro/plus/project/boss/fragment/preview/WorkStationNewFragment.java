/*
 * Builds the workstation home screen: a collapsible header with store name, avatars, today's
 * income figures and an optional certification bar, a grid of function tiles, and three tabbed
 * lists below. createContentView wires the views and click handlers, then loadData sends two
 * requests to the workshop API whose results fill the income area and the tile grid; a successful
 * income response also switches the state layout to content and builds or reloads the tabs.
 * Scrolling the app bar past the header swaps the certification bar for a compact bar and posts
 * sticky EventBus events so other screens can react. EventBus subscribers refresh the
 * certification bar, login details, tiles and income from outside, and the fromWorkBench flag, set
 * by one of them and cleared by reload, makes income refreshes silent.
 */
package com.garviro.plus.project.boss.fragment.preview;

import android.annotation.TargetApi;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.FragmentWorkStationNewBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.adapter.FindTopAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusFindRefreshBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusOpenDrawearBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshExamineStatusBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusWorkStationHideViewBean;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshUserInfoBean;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.urlbean.FindTopBean;
import com.garviro.plus.project.boss.bean.urlbean.FindUpdateBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.ToadyIncomeBean;
import com.garviro.plus.project.boss.fragment.find.LiveShowFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.InsuranceHomeFragment;
import com.garviro.plus.project.boss.fragment.login.EnterpriseCertificationFragment;
import com.garviro.plus.project.boss.fragment.ordermanagement.OrderFragment;
import com.garviro.plus.project.boss.fragment.orderupload.OrderUploadFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.QuickCollectorCreateFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.AccessoriesHomeFragment;
import com.garviro.plus.project.boss.fragment.usedcar.CYPAssessListFragment;
import com.garviro.plus.project.boss.fragment.workstation.FactoryOrderListSearchFragment;
import com.garviro.plus.project.boss.fragment.workstation.InsureWaitListFragment;
import com.garviro.plus.project.boss.fragment.workstation.SellerInfoListFragment;
import com.garviro.plus.project.boss.fragment.workstation.StoreReportFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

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

/**
 * State falls into view flags (statusShown, examinePending) read by the collapse logic and a load
 * flag (fromWorkBench) read by the income request; resetData clears examinePending and
 * fromWorkBench but leaves statusShown alone, because that one tracks the app bar position.
 */
public class WorkStationNewFragment extends BaseFragment{


    private FragmentWorkStationNewBinding binding;

    private List<String> tabTitles;

    private List<Fragment> tabFragments;

    /**
     * Passed unchanged as the "type" argument of the factory order tab built in initTabs.
     */
    private String type = "1";

    /**
     * Guards the offset listener so showStatus and hideStatus run once per crossing of the header
     * height instead of on every scroll pixel.
     */
    private boolean statusShown = false;//顶部收起栏是否显示

    private FindTopAdapter funcAdapter;


    /**
     * Set by showIncome when the stored examine status is 0; hideStatus reads it to decide whether
     * to bring the bar back. Cleared by the close button, by an examine status event with "0", and
     * by resetData.
     */
    private boolean examinePending = false;//维修厂审核是否展示上方跳转栏

    /**
     * While true, the income request neither shows the loading state nor the error state, so a
     * refresh triggered by ToWorkBenchBean keeps the current content on screen. It stays true
     * until resetData runs.
     */
    private boolean fromWorkBench = false;//是否从工作台进入

    /**
     * The same list object is handed to funcAdapter, and the tile click handler indexes it by
     * adapter position, so its order must match what the grid shows; both fillers clear it in
     * place rather than replacing it.
     */
    private List<FindTopBean.DataBean.ListBean> funcList = new ArrayList<>();  //模块

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root view is returned to the caller, which attaches
        // it.
        binding = (FragmentWorkStationNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_work_station_new, container, false);
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

        // LP_topMargin is a static field, so setting it here affects every StateLayout that reads
        // it afterwards, not only this screen.
        StateLayout.LP_topMargin = 0;

        // initFuncModules must run before resetData or handleFuncModules, since both call
        // funcAdapter, which is created there.
        initListeners();
        initFuncModules();
        showLoginInfo();//配置登录信息
        return binding.getRoot();
    }

    /**
     * The two requests are independent; only the income one drives the loading, content and error
     * states, while a failed module request leaves the grid as it was.
     */
    @Override
    public void loadData() {
        requestTodayIncome();
        requestFuncModules();
    }

    @Override
    public void reload() {
        // Flags are cleared first so that a load started after this shows loading and error states
        // again. It also needs createContentView to have run, since funcAdapter is used here.
        resetData();
        showLoginInfo();//配置登录信息
        super.reload();
    }

    /**
     * 刷新数据
     */
    private void resetData() {

        examinePending = false;

        fromWorkBench = false;

        // Emptying the list and pushing it to the adapter blanks the grid until new tiles arrive;
        // funcLayout visibility is not reset here.
        funcList.clear();
        funcAdapter.setNewData(funcList);

    }


    /**
     * The same object is what both request builders receive through a(this).
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initListeners() {

        // Every click stream keeps only the first tap in each one-second window, which drops
        // double taps that would otherwise open a screen twice; results are observed on the main
        // thread because the handlers touch views.
        RxView.clicks(binding.collapsedBar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> expandAppBar());


        // Both the full and the collapsed avatar post the same drawer event with "0", so either
        // one behaves the same.
        RxView.clicks(binding.avatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> EventBus.getDefault().post(new EventBusOpenDrawearBean("0")));


        RxView.clicks(binding.collapsedAvatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> EventBus.getDefault().post(new EventBusOpenDrawearBean("0")));

        RxView.clicks(binding.storeReport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> WorkStationNewFragment.this.addFragment(new StoreReportFragment(), null));



        //关闭审核提示栏
        RxView.clicks(binding.closeExamine)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {

                    closeExamineBar();

                });


        RxView.clicks(binding.certify)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {

                    toCertification();

                });

        // Clicks on the bar itself are consumed by this subscription.
        RxView.clicks(binding.examineBar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                });

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The threshold is the combined height of the header and income blocks. Example:
                // 300 + 200 gives 500, so an offset of -520 (abs 520) with statusShown false calls
                // showStatus, and scrolling back to -480 (abs 480) with statusShown true calls
                // hideStatus(false).
                int mHeight = binding.headerLayout.getHeight() + binding.incomeLayout.getHeight();
               LogStub.w("WorkStationNewFragment", "verticalOffset:   " + verticalOffset);
               LogStub.w("WorkStationNewFragment", "mHeight:   " + mHeight);
                if (Math.abs(verticalOffset) >= mHeight && !statusShown) {
                    showStatus();
                }
                if (Math.abs(verticalOffset) < mHeight && statusShown) {
                    hideStatus(false);
                }
            }
        });
    }

    /**
     * 头部显示，审核栏和状态栏显示，反之同样逻辑处理
     */
    private void showStatus() {
       LogStub.w("WorkStationNewFragment", "showStatus");
        statusShown = true;
        // statusShown is set before the post so further offset callbacks in the next 100 ms do not
        // queue the swap again. The Handler binds to the calling thread's looper, which here is
        // the UI thread of the offset listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.examineBar.setVisibility(View.GONE);
                binding.collapsedBar.setVisibility(View.VISIBLE);
            }
        }, 100);
        // Posted sticky so a subscriber that registers later still receives the latest collapse
        // state; 225 marks the collapsed case, against 224 and 226 in hideStatus.
        EventBus.getDefault().postSticky(new EventBusWorkStationHideViewBean(225));
    }

    private void hideStatus(boolean isDelay) {
       LogStub.w("WorkStationNewFragment", "hideStatus");
        statusShown = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // examinePending is read when the runnable executes, not when it is posted, so
                // closing the bar within those 100 ms keeps it hidden.
                if (WorkStationNewFragment.this.examinePending) {
                    binding.examineBar.setVisibility(View.VISIBLE);
                }
                binding.collapsedBar.setVisibility(View.GONE);

            }
        }, 100);

        // isDelay is true only from expandAppBar, a tap on the collapsed bar, and false from the
        // scroll listener; the two cases post different codes, 226 and 224.
        if (isDelay) {
            EventBus.getDefault().postSticky(new EventBusWorkStationHideViewBean(226));
        } else {
            EventBus.getDefault().postSticky(new EventBusWorkStationHideViewBean(224));
        }
    }

    /**
     * 点击顶部隐藏工具栏
     */
    private void expandAppBar() {
        // Only an AppBarLayout.Behavior exposes the offset; with any other behavior the tap does
        // nothing.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // An offset of 0 means the header is already fully expanded, so nothing is reset and
            // no event is posted.
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                // The status swap is triggered directly here with isDelay true, rather than left
                // to the offset listener.
                hideStatus(true);
            }
        }
    }

    /**
     * 认证
     */
    private void toCertification() {
        Bundle bundleCompany = new Bundle();
        // Opens the certification screen with status "0".
        bundleCompany.putString("status", "0");
        WorkStationNewFragment.this.addFragment(new EnterpriseCertificationFragment(), bundleCompany);
    }

    /**
     * 关闭审核提示栏
     */
    private void closeExamineBar() {
        binding.examineBar.setVisibility(View.GONE);
        // Clearing the flag as well as hiding the view stops hideStatus from showing the bar again
        // the next time the header expands.
        examinePending = false;
    }


    private void initFuncModules() {
        //初始化顶部模块
        funcAdapter = new FindTopAdapter(R.layout.item_find_top_short, null);


        funcAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int postion) {

                // The tapped tile is looked up in funcList by position and routed on its
                // func_code; a code not listed in this chain opens nothing.
                if ("find005".equals(funcList.get(postion).getFunc_code())) {
                    WorkStationNewFragment.this.addFragment(new LiveShowFragment(), new Bundle());
                } else if ("find001".equals(funcList.get(postion).getFunc_code())) {
                    WorkStationNewFragment.this.addFragment(new OrderFragment(), null);
                } else if ("find002".equals(funcList.get(postion).getFunc_code())) {
                    WorkStationNewFragment.this.addFragment(new OrderUploadFragment(), null);
                } else if ("find006".equals(funcList.get(postion).getFunc_code())) {
                    WorkStationNewFragment.this.addFragment(new CYPAssessListFragment(), null);
                } else if ("find003".equals(funcList.get(postion).getFunc_code())) {
                    WorkStationNewFragment.this.addFragment(new AccessoriesHomeFragment(), null);
                } else if ("find007".equals(funcList.get(postion).getFunc_code())) {
                    // An analytics event is recorded before the quick collector screen opens.
                    MobclickAgent.onEvent(WorkStationNewFragment.this.mainActivity, "UM_CDZPLUS_SJK_WORKBENCH");
                    WorkStationNewFragment.this.addFragment(new QuickCollectorCreateFragment(), null);
                } else if ("find004".equals(funcList.get(postion).getFunc_code())) {
                    // The insurance screen is opened with an empty car_number and carType "1".
                    Bundle bundle=new Bundle();
                    bundle.putString("car_number","");//行驶证车牌号码
                    bundle.putString("carType","1");
                    WorkStationNewFragment.this.addFragment(new InsuranceHomeFragment(), bundle);
                }

            }
        });

        // Tiles are laid out four per row, so eight enabled modules fill two rows.
        GridLayoutManager funcGridLayoutManager = new GridLayoutManager(mainActivity, 4);
        binding.funcRecycler.setLayoutManager(funcGridLayoutManager);
        // Fixed size is declared, so content changes do not trigger a relayout of the
        // RecyclerView's own bounds.
        binding.funcRecycler.setHasFixedSize(true);
        binding.funcRecycler.setAdapter(funcAdapter);

    }


    /**
     * 获取当日收益
     */
    private void requestTodayIncome() {
        // A silent refresh from the work bench skips the loading overlay so the current figures
        // stay visible until the response arrives.
        if (!fromWorkBench) {
            this.stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> paramsmap = new HashMap<>();
        putNonNull(paramsmap, "extra", "");

        com.alibaba.cloudapi.sdk.b.c sdkClient = com.alibaba.cloudapi.sdk.b.c.c();
        sdkClient.d().a(this).a("api.workshop.example").b("/report_form/today_income").b(paramsmap)
                .a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // On failure the error state is shown only for a normal load; a silent refresh
                // just logs.
                if (!fromWorkBench) {
                    showError();
                }
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                // Any exception from parsing or binding is printed and otherwise ignored, so a
                // malformed body leaves the screen in whatever state it was in.
                try {
                    handleIncomeResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取顶部模块数据
     */

    private void requestFuncModules() {
        HashMap<String, String> paramsmap = new HashMap<>();
        paramsmap.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c sdkClient = com.alibaba.cloudapi.sdk.b.c.c();
        // Unlike the income request, no loading or error state is shown here; failures are only
        // logged.
        sdkClient.d().a(this).b(paramsmap).a("api.workshop.example").b("/disvocer/setting")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleFuncModules(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void handleIncomeResponse(d response) {
        LogStub.w("WorkStationNewFragment", "response.getCode():" + response.c());

        // Two checks must pass: response.c() equal to 200 here, then a "code" of "200" inside the
        // JSON body; failing either shows the error state unless the refresh is silent.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" or "msg" is missing, which lands
                    // in the catch below and shows the error state.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        //配置显示当日收益信息
                        ToadyIncomeBean toadyIncomeBean = com.alibaba.fastjson.JSONObject.parseObject(result, ToadyIncomeBean.class);
                        showIncome(toadyIncomeBean.getData());
                        if (!fromWorkBench) {
                            this.stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            // initTabs runs after every successful normal load: the first time it
                            // builds the three tabs, and on later loads it reloads each existing
                            // tab instead.
                            initTabs();
                        }
                    } else {
                        if (!fromWorkBench) {
                            // The server message is shown as a toast before the error state.
                            ToastUtil2.showToast(mainActivity, msg);
                            showError();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!fromWorkBench) {
                        showError();
                    }
                }

            }
        } else {
            if (!fromWorkBench) {
                showError();
            }
        }
    }

    /**
     * 设置数值信息
     */
    private void showIncome(ToadyIncomeBean.DataBean dataBean) {
        // The three figures are set as returned in the bean, with no formatting.
        binding.todayTotal.setText(dataBean.getTotal());
        binding.orderCount.setText(dataBean.getCreate_order_count());
        binding.perCarPrice.setText(dataBean.getOne_car_price());


        //审核状态为0时显示认证栏
        String infoResult = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");
        LoginBean loginBean = new Gson().fromJson(infoResult, LoginBean.class);
        // Only status 0 sets the flag and shows the bar; any other status leaves examinePending
        // and the bar as they were, so clearing them is left to the close button, the examine
        // event or resetData.
        if (loginBean != null && loginBean.getData().getExamine_status() == 0) {
            examinePending = true;
            binding.examineBar.setVisibility(View.VISIBLE);
        }
    }


    private void handleFuncModules(String result) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                // A body whose code is not "200" leaves funcList and the grid unchanged.
                if (TextUtils.equals("200", code)) {
                    FindUpdateBean findUpdateBean = new Gson().fromJson(result, FindUpdateBean.class);
                    List<FindUpdateBean.DataBean.ListBean> mList = findUpdateBean.getData().getList();
                    funcList.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        FindUpdateBean.DataBean.ListBean listBean = mList.get(i);
                        // Only entries whose is_use is "1" become tiles. Example: three entries
                        // with is_use "1", "0", "1" give two tiles in their original order.
                        if (listBean.getIs_use().equals("1")) {
                            FindTopBean.DataBean.ListBean bean = new FindTopBean.DataBean.ListBean();
                            bean.setFunc_code(listBean.getFunc_code());
                            bean.setFunc_image(listBean.getFunc_image());
                            bean.setFunc_name(listBean.getFunc_name());
                            funcList.add(bean);
                        }
                    }

                    funcAdapter.setNewData(funcList);
                    // The tile block is shown when at least one tile exists but is not hidden
                    // again when the list comes back empty.
                    if (funcList != null && funcList.size() > 0) {
                        binding.funcLayout.setVisibility(View.VISIBLE);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示错误状态
     */
    private void showError() {
        this.stateLayout.show(StateLayout.StateLayoutType.ErrorState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshExamineStatusBean eventBusRefreshExamineStatusBean) {
       // Only this subscriber reacts to EventBusRefreshExamineStatusBean.
       LogStub.w("WorkStationNewFragment", "bean.getMsg() :  " + eventBusRefreshExamineStatusBean.getMsg());
        // Only a message of "0" hides the bar, and it stays hidden when the header expands again.
        if ("0".equals(eventBusRefreshExamineStatusBean.getMsg())) {
            examinePending = false;
            binding.examineBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshUserInfoBean refreshUserInfoBean) {
        // is_refresh values 0 and 1 both reload the store name and avatars; any other value is
        // ignored.
        if (0 == refreshUserInfoBean.getIs_refresh() || 1 == refreshUserInfoBean.getIs_refresh()) {
            showLoginInfo();//配置登录信息
        }

    }

    /***
     * 刷新顶部模块
     * @param eventBusFindRefreshBean
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusFindRefreshBean eventBusFindRefreshBean) {
        // Only msg 0 is handled; info carries a JSON array of module entries that is parsed with a
        // TypeToken for the list type.
        if (eventBusFindRefreshBean.getMsg() == 0) {
            //处理模块
            String funcMoudle = eventBusFindRefreshBean.getInfo();
            List<FindUpdateBean.DataBean.ListBean> entityList = new Gson().fromJson(funcMoudle,
                    new TypeToken<List<FindUpdateBean.DataBean.ListBean>>() {
                    }.getType());
            // A null or empty array leaves the current tiles untouched. Unlike handleFuncModules,
            // every entry becomes a tile here, with no is_use filter.
            if (entityList != null && entityList.size() > 0) {
                funcList.clear();
                for (int i = 0; i < entityList.size(); i++) {
                    FindUpdateBean.DataBean.ListBean entity = entityList.get(i);
                    FindTopBean.DataBean.ListBean bean = new FindTopBean.DataBean.ListBean();
                    bean.setFunc_code(entity.getFunc_code());
                    bean.setFunc_image(entity.getFunc_image());
                    bean.setFunc_name(entity.getFunc_name());
                    funcList.add(bean);
                }
                funcAdapter.setNewData(funcList);
                // The block is revealed if it was hidden, so tiles pushed by this event appear
                // even when the initial request returned none.
                if (binding.funcLayout.getVisibility()==View.GONE){
                    binding.funcLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /***
     * 从工作台跳转而来
     * @param toWorkBenchBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ToWorkBenchBean toWorkBenchBean) {
        // Only msg "0" triggers the refresh; the flag is set before the request because
        // requestTodayIncome and its callbacks read it.
        if (TextUtils.equals("0", toWorkBenchBean.getMsg())) {
            fromWorkBench = true;
            requestTodayIncome();
        }
    }

    /**
     * 配置登录信息
     */
    private void showLoginInfo() {
        // If nothing is stored, Gson returns null for a null string and the whole block is
        // skipped, leaving the layout defaults.
        String resultInfo = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", null);
        LoginBean loginBean = new Gson().fromJson(resultInfo, LoginBean.class);
        if (loginBean != null) {
            String photoUrl = loginBean.getData().getStaff_info().getAvatar();
            binding.storeName.setText(loginBean.getData().getStaff_info().getStore_name());
            // An empty or null avatar URL falls back to the default drawable on both avatars so
            // the two never disagree.
            if (!TextUtils.isEmpty(photoUrl)) {
                ImageLoader.getInstance().loadImage(photoUrl, binding.avatar, true);
                ImageLoader.getInstance().loadImage(photoUrl, binding.collapsedAvatar, true);
            } else {
                binding.avatar.setImageResource(R.drawable.ic_default_avatar);
                binding.collapsedAvatar.setImageResource(R.drawable.ic_default_avatar);
            }

        }
    }


    private void initTabs() {
        // Once the tabs exist they are reused, and each is cast to BaseFragment and reloaded
        // rather than rebuilt.
        if (tabFragments != null && tabFragments.size() > 0) {
            for (Fragment fragment : tabFragments) {
                ((BaseFragment) fragment).reload();
            }
        } else {
            tabTitles = new ArrayList<>();
            tabFragments = new ArrayList<>();

            tabTitles.add("销售线索");
            tabTitles.add("在厂车辆");
            tabTitles.add("保险报价");



            SellerInfoListFragment mSellerInfoFragment = new SellerInfoListFragment();
            InsureWaitListFragment waitFragment = new InsureWaitListFragment();

            FactoryOrderListSearchFragment factoryOrderFragment = new FactoryOrderListSearchFragment();
            Bundle savedInstanceState = new Bundle();
            // The factory order tab receives the type field and a status of "3" as its arguments.
            savedInstanceState.putString("type", type);
            savedInstanceState.putString("status", "3");
            factoryOrderFragment.setArguments(savedInstanceState);


            // Fragments are added in the same order as the titles above, since the adapter pairs
            // them by index.
            tabFragments.add(mSellerInfoFragment);
            tabFragments.add(factoryOrderFragment);
            tabFragments.add(waitFragment);

            // Repeats the edge and animation settings made in createContentView before the child
            // pager is set up.
            fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
            getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
            CommonTablayoutAdapter mAdapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles,
                    tabFragments, mainActivity);

            // The tabs are filled from the adapter set on the next line, so the custom view loop
            // below must come after both.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.setAdapter(mAdapter);
            // A limit of 3 is above the two neighbours needed for three pages, so all three tab
            // fragments stay alive while switching.
            binding.viewPager.setOffscreenPageLimit(3);


            // Selection styling is the same for all three positions: bold title and visible
            // underline on select, normal title and hidden underline on unselect; positions beyond
            // 2 are left as they are.
            binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // getCustomView is expected to be set by the loop below; the later
                    // setCurrentItem(1) fires these callbacks after the custom views are in place.
                    TextView tvTabName = tab.getCustomView().findViewById(R.id.tvTabName);
                    View line = tab.getCustomView().findViewById(R.id.line);
                    TextPaint tp = tvTabName.getPaint();
                    switch (tab.getPosition()) {
                        case 0:
                            tp.setFakeBoldText(true);
                            line.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            tp.setFakeBoldText(true);
                            line.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tp.setFakeBoldText(true);
                            line.setVisibility(View.VISIBLE);
                            break;

                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tvTabName = tab.getCustomView().findViewById(R.id.tvTabName);
                    View line = tab.getCustomView().findViewById(R.id.line);
                    TextPaint tp = tvTabName.getPaint();
                    switch (tab.getPosition()) {
                        case 0:
                            tp.setFakeBoldText(false);
                            line.setVisibility(View.GONE);
                            break;
                        case 1:
                            tp.setFakeBoldText(false);
                            line.setVisibility(View.GONE);
                            break;
                        case 2:
                            tp.setFakeBoldText(false);
                            line.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


            // Each tab gets its custom view from the adapter, which holds the tvTabName and line
            // views the listener above looks up.
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(mAdapter.getTabView(i));
                }
            }

            //显示在厂车辆
            binding.viewPager.setCurrentItem(1);
        }
    }
}
