/*
 * Shows one customer's detail for the quick check (闪查): it loads the customer record by list id,
 * runs a vehicle check through VinCheckManager, and lets staff collect the customer, pick a car
 * model, call, message or open a quote page. The record lives in userDetail, which loadDetail
 * replaces, event handlers patch, and fillUserInfo merges with the last check result kept in
 * quickBean. refreshActionButton switches on userDetail's status "1" to "4" to choose between
 * showQuickInfo, showNoInfo and showCarInfo, while startQuickSale shows showNoCarInfo during a
 * running check. handleQuickResult moves status "1" to "2" for each result code it handles, which
 * stops the auto-start path in refreshActionButton from repeating. Count and car updates also
 * arrive through the EventBus subscriber methods, which run on the main thread.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import rx.android.schedulers.AndroidSchedulers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.YyLicencePlateTwoBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.rongbean.GetTokenBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.fragment.customer.CarBrandFragment;
import com.garviro.plus.project.boss.fragment.message.MessageInfoFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXTowBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FastNum;
import com.garviro.plus.project.boss.fragment.openorder.beans.SpeedQuickBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.listener.SpeedQuickListener;
import com.garviro.plus.project.boss.fragment.openorder.tools.VinCheckManager;
import com.garviro.plus.project.boss.fragment.speedusers.beans.RefreshListBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedCodeBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserInfo;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserInfoTow;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserListBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.washbeauty.SmartPackageFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Per-screen state: speedUser is the list entry from the arguments, and userDetail starts as an
 * empty object so a status can be set before loading. quickBean holds the last check result,
 * refreshFlag becomes 1 after a manual re-check, and mileage comes from the detail's km. entryType
 * selects analytics events, and autoQuick starts a check whenever a loaded detail is still
 * unchecked.
 */
public class SpeedUserInfoFragment extends BaseFragment {
    /**
     * Every view update in this class goes through this binding, so it must be inflated before
     * loadData, any click or any event handler touches the views.
     */
    private YyLicencePlateTwoBinding binding;
    /**
     * The fragment must be created with an arguments Bundle, since it is read here without a null
     * check; each individual key below is optional.
     */
    private Bundle arguments;
    //用户信息
    private SpeedUserListBean.DataBean.ListBean speedUser;
    //用户详情
    private SpeedUserInfoTow userDetail = new SpeedUserInfoTow();

    //是否重新闪查
    private int refreshFlag = 0;
    //闪查返回生成的用户信息
    private SpeedQuickBean quickBean;


    //里程数
    private String mileage = "0";
    //入口类型
    private int entryType = 0;
    //是否自动开始闪查
    private boolean autoQuick = false;
    //当前列表活动ID
    private String activityId = "";

    /**
     * Each key is read only when present, so the defaults stay otherwise: entryType 0, autoQuick
     * false, activityId empty. The list entry's status is copied into the placeholder userDetail
     * so status checks have a value before loadDetail swaps in the server copy.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_licence_plate_tow, container, false);
        arguments = getArguments();
        if (arguments.containsKey("speedUser")) {
            speedUser = (SpeedUserListBean.DataBean.ListBean) arguments.getSerializable("speedUser");
            userDetail.setStatus(speedUser.getStatus());
        }
        if (arguments.containsKey("activityId")) {
            activityId = arguments.getString("activityId");
        }
        if (arguments.containsKey("isType")) {
            entryType = arguments.getInt("isType");
        }
        if (arguments.containsKey("autoQuick")) {
            autoQuick = arguments.getBoolean("autoQuick");
        }
        // Click handlers are bound once per view creation; they read the fields at click time, not
        // here.
        bindListeners();
        // UMeng埋点
        if (entryType == 1) {
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PEOPLE_INFO_VISIT");
        }
        return binding.getRoot();
    }

    /**
     * Stops with a toast when the list entry or its plate number is missing, so no detail request
     * starts from here in that case.
     */
    @Override
    public void loadData() {
        if (speedUser == null || TextUtils.isEmpty(speedUser.getCar_number())) {
            ToastUtil2.showToast(getContext(), "没有获取到车牌.");
            return;
        }
        //加载用户详情并显示车牌
        loadDetail(speedUser.getList_id(),true);
        // Plate text and colour come from the list entry rather than the detail, so they appear
        // even if the detail request fails.
        binding.carNumberText.setText(speedUser.getCar_number());
        setPlateColor(speedUser.getPlate_color());
    }

    //刷新闪查次数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(FXTowBean quickBean) {
        // Codes 201SU and 202SU trigger the same refetch of the remaining check count; any other
        // code is ignored.
        switch (quickBean.getCode()) {
            case "201SU":
                loadFastNum(false);
                break;
            case "202SU":
                loadFastNum(false);
                break;
        }
    }

    //刷新闪查次数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(FXBean quickBean) {
        // Only code 1201 refetches the count.
        switch (quickBean.getCode()) {
            case "1201":
                loadFastNum(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(String baen) {
        // A String event equal to this class's simple name reloads the detail for the current list
        // entry, which re-runs refreshActionButton with the fresh status. speedUser must be
        // non-null when such an event arrives.
        switch (baen) {
            case "SpeedUserInfoFragment":
                loadDetail(speedUser.getList_id(),true);
                break;
        }
    }

    /**
     * 更新车辆信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfo userInfo) {
        // Code 1001 copies the edited car fields, plate colour and number into userDetail and then
        // redraws with showCarInfo. showCarInfo's fillUserInfo then re-applies quickBean's car
        // fields when the last result names brand, type and spec, so in that case those values win
        // over the ones copied here.
        switch (userInfo.getCode()) {
            case 1001:
                //更新车辆信息
                if (userDetail != null) {
                    // For code 1001 the event must carry a non-null car_info, since each getter
                    // chains through it.
                    userDetail.setBrand_img(userInfo.getCar_info().getBrand_img());
                    userDetail.setCar_brand(userInfo.getCar_info().getCar_brand());
                    userDetail.setCar_type(userInfo.getCar_info().getCar_type());
                    userDetail.setCars_spec(userInfo.getCar_info().getCars_spec());
                    userDetail.setSpec_id(userInfo.getCar_info().getSpec_id());
                    userDetail.setTid(userInfo.getCar_info().getTid());
                    userDetail.setPlate_color(userInfo.getCar_info().getPlate_color());
                    userDetail.setCar_number(userInfo.getCar_info().getCar_number());
                }
                showCarInfo();
                break;
        }
    }

    /**
     * 打开车型界面
     * */
    private void openCarBrandPage(){
        // UMeng埋点
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_CARTYPE");
        addFragment(new CarBrandFragment(), null);
    }

    /**
     * 选择车型
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CloseCarModelsFragmentBean model) {
        // Only msg "0" applies the selection. When a check result exists, its data is replaced by
        // a fresh DataBean that holds only the chosen model fields, so fillUserInfo's merge
        // re-applies this model and not the old result's. The old data's mobile and sale_count are
        // dropped from quickBean; userDetail keeps whatever fillUserInfo had already copied from
        // them.
        if ("0".equals(model.getMsg())) {
            if (userDetail == null) {
                userDetail = new SpeedUserInfoTow();
            }
            userDetail.setBrand_img(model.getBrand_img());
            userDetail.setCar_brand(model.getCar_brand());
            userDetail.setCar_type(model.getCar_type());
            userDetail.setCars_spec(model.getCars_spec());
            userDetail.setSpec_id(model.getSpec_id());
            userDetail.setTid(model.getTid());
            if (quickBean != null) {
                SpeedQuickBean.DataBean bean = new SpeedQuickBean.DataBean();
                bean.setBrand_img(model.getBrand_img());
                bean.setCar_brand(model.getCar_brand());
                bean.setCar_type(model.getCar_type());
                bean.setCars_spec(model.getCars_spec());
                bean.setSpec_id(model.getSpec_id());
                bean.setTid(model.getTid());
                quickBean.setData(bean);
            }
            showCarInfo();
        }
    }

    /**
     * 跳转套餐购买页面
     * */
    public void openSmartPackage(){
        // UMeng埋点
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_CHECKBUY");
        addFragment(new SmartPackageFragment(), null);
    }

    @Override
    public Object getRequestTag() {
        // Returns the fragment itself, the same object that loadDetail and collectUser pass into
        // their request chains.
        return this;
    }
    /**
     * 接口调用
     */
    //用户详情
    private void loadDetail(final String list_id, boolean showLoading) {
        // The loading state is shown first. The overload that receives an Exception switches to
        // the error state, and the overload that receives a response switches to the content
        // state. The content state is shown even when parsing yields null, so the previous
        // userDetail stays on screen; on a first load that is the placeholder.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("list_id", list_id);
        com.alibaba.cloudapi.sdk.b.c
                .c().d().a(this)
                .a("usersshapi.example")
                .b("/collect/get_activity_user_detail")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        SpeedUserInfo obtain = CommonHelper.parseResponse(getContext(), response, SpeedUserInfo.class);
                        if (obtain != null) {
                            // The server object replaces userDetail as a whole, so list_id and
                            // is_refresh, which only this screen knows, are stamped back on.
                            // is_refresh follows refreshFlag, so a reload after a manual re-check
                            // keeps it at "1".
                            userDetail = obtain.getData();
                            userDetail.setList_id(list_id);
                            userDetail.setIs_refresh(String.valueOf(refreshFlag));
                            // A blank km becomes "0", the value shown in the mileage texts: km ""
                            // gives "里程数：0公里".
                            mileage = TextUtils.isEmpty(userDetail.getKm()) ? "0" : userDetail.getKm();
                            // This always passes true. For status "2" the car layout then appears
                            // when the model fields are complete, and for statuses "3" and "4" it
                            // appears unconditionally.
                            refreshActionButton(true);
                        }
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    }
                });
    }

    /**
     * 收藏用户
     */
    private void collectUser(String list_id) {
        // The dialog is dismissed on both outcomes. On success is_coll becomes "1" and the
        // collected style is drawn directly without reloading. The collect click handler only acts
        // on "0", so it then ignores further taps.
        if (loadingDialog != null) loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("list_id", list_id);
        com.alibaba.cloudapi.sdk.b.c
                .c().d().a(this)
                .a("usersshapi.example")
                .b("/collect/collect_user")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        // A null parse leaves is_coll and the button unchanged.
                        SpeedCodeBean obtain = CommonHelper.parseResponse(getContext(), response, SpeedCodeBean.class);
                        if (obtain != null) {
                            userDetail.setIs_coll("1");
                            binding.collectLayout.setVisibility(View.VISIBLE);
                            binding.collectIcon.setVisibility(View.VISIBLE);
                            binding.collectText.setText("已收藏");
                            if (getActivity() != null) {
                                binding.collectLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_white_dialog));
                            }
                        }
                    }
                });
    }



    /**
     * 获取闪查次数
     */
    //获取当前闪查次数
    public void loadFastNum(boolean isFlash) {
        // The dialog is dismissed on both outcomes, and after a null parse nothing else changes.
        if (loadingDialog != null) loadingDialog.show();
        com.alibaba.cloudapi.sdk.b.c.c().e()
                .a(getContext())
                .a("sshapi.example").b("/getFastNum")
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        FastNum obtain = CommonHelper.parseResponse(getContext(), response, FastNum.class);
                        if (obtain != null && obtain.getData() != null) {
                            String data = obtain.getData().getNum();
                            // A blank count becomes "0". The raw value goes into quickNumText,
                            // while showQuickInfo later formats the stored quick_num together with
                            // the daily limits.
                            if (TextUtils.isEmpty(data)) {
                                data = "0";
                            }
                            //闪查数量
                            userDetail.setQuick_num(data);
                            //闪查次数
                            binding.quickNumText.setText(data);
                        }
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }
                });
    }

    //重新闪查或首次开始闪查
    public void startQuickSale() {
        // Switches to the in-progress layout and starts the GIF before the check begins.
        // VinCheckManager is handed userDetail plus the progress text and list views; the listener
        // below receives its result.
        showNoCarInfo();
        toggleQuickGif(true);
        VinCheckManager.getInstance().loadQuickSale(getContext(), userDetail, binding.quickProgressText, binding.quickTextList, new SpeedQuickListener() {
                    @Override
                    public void onSpeedQuickSelected(final SpeedQuickBean bean) {
                        // sale_count is copied only when non-blank, so an empty result keeps the
                        // detail's earlier count.
                        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getSale_count())) {
                            userDetail.setSale_count(bean.getData().getSale_count());
                        }
                        // is_refresh is set to "1" after any result, including a null one.
                        userDetail.setIs_refresh("1");
                        quickBean = bean;
                        if (bean != null){
                            // The timer works as a one-shot 1.3 s delay: its duration equals its
                            // interval and onTick does nothing. The delay comes before the result
                            // layout replaces the animation. A null result skips it and reaches
                            // showNoInfo at once.
                            new CountDownTimer(1300,1300){

                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    handleQuickResult(bean);
                                }
                            }.start();
                        }else{
                            handleQuickResult(bean);
                        }
                        // This check runs right away, before the delayed handleQuickResult moves
                        // status from "1" to "2". A check on an unchecked customer therefore posts
                        // RefreshListBean with code 666 and the list entry's status. Because the
                        // post is sticky, subscribers registered later also receive it.
                        if (userDetail != null && !TextUtils.isEmpty(userDetail.getStatus()) && userDetail.getStatus().equals("1")) {
                            //刷新列表
                            EventBus.getDefault().postSticky(new RefreshListBean(666, speedUser.getStatus()));
                        }
                    }
                }
        );
    }

    //管理gif 的显示与隐藏
    public void toggleQuickGif(boolean isShow) {
        // The quickGif view's drawable must be a GifDrawable, or this cast throws. Showing also
        // reveals the outer quickLayout and limits the animation to 100 loops. Hiding only
        // collapses the GIF container and stops playback, so quickLayout stays visible.
        GifDrawable d = (GifDrawable) binding.quickGif.getDrawable();
        if (isShow) {
            binding.quickLayout.setVisibility(View.VISIBLE);
            binding.quickGifLayout.setVisibility(View.VISIBLE);
            d.start();
            d.isRunning();
            d.setLoopCount(100);
        } else {
            binding.quickGifLayout.setVisibility(View.GONE);
            d.stop();
        }
    }

    //逻辑处理闪查结果
    public void handleQuickResult(final SpeedQuickBean speedQuickBean) {
        // A null result, or one without data, goes to the no-result layout. Each handled is_quick
        // value moves status "1" to "2", so the customer leaves the unchecked state whatever the
        // outcome. Example: status "1" with is_quick "0" gives status "2", then
        // refreshActionButton(false), case "2", then showNoInfo. An unhandled value leaves the
        // status and the in-progress layout as they are.
        if (speedQuickBean != null && speedQuickBean.getData() != null) {
            switch (speedQuickBean.getData().getIs_quick()) {
                case "1":
                    //闪查成功
                    if (!TextUtils.isEmpty(userDetail.getStatus()) && userDetail.getStatus().equals("1")) {
                        userDetail.setStatus("2");
                    }
                    // UMeng埋点
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_ACTIVITY_CHECK_SUCCESS");
                    // Of the handled codes, only "1" and a "5" with a positive sale_count ask
                    // refreshActionButton for the car layout.
                    refreshActionButton(true);
                    break;
                case "0":
                case "2":
                case "4":
                    if (!TextUtils.isEmpty(userDetail.getStatus()) && userDetail.getStatus().equals("1")) {
                        userDetail.setStatus("2");
                    }
                    refreshActionButton(false);
                    break;
                case "3":
                    //无车辆品牌时提示当日次数已达上限
                    if (TextUtils.isEmpty(speedQuickBean.getData().getCar_brand())) {
                        ToastUtil2.showToast(getContext(), "当日可用次数已达每日上限，详见【我的权益】！");
                        if (!TextUtils.isEmpty(userDetail.getStatus()) && userDetail.getStatus().equals("1")) {
                            userDetail.setStatus("2");
                        }
                        refreshActionButton(false);
                    } else {
                        if (!TextUtils.isEmpty(userDetail.getStatus()) && userDetail.getStatus().equals("1")) {
                            userDetail.setStatus("2");
                        }
                        refreshActionButton(false);
                    }
                    break;
                case "5":
                    //线索数量大于0时显示车辆信息
                    if (!TextUtils.isEmpty(userDetail.getStatus()) && userDetail.getStatus().equals("1")) {
                        userDetail.setStatus("2");
                    }

                    // A non-blank sale_count must be a decimal integer, since Integer.valueOf
                    // throws otherwise. "3" takes the car-layout path, while "0" or a blank value
                    // takes the no-result path. The one-re-check toast appears in both cases.
                    if (speedQuickBean.getData() != null && !TextUtils.isEmpty(speedQuickBean.getData().getSale_count()) && Integer.valueOf(speedQuickBean.getData().getSale_count()) > 0) {
                        refreshActionButton(true);
                    } else {
                        refreshActionButton(false);
                    }
                    ToastUtil2.showToast(getContext(), "只能重新闪查1次哦！");
                    break;
            }
        } else {
            showNoInfo();
        }
        // Runs after the layout is chosen on every path, the null result included.
        VinCheckManager.getInstance().release();
    }

    //根据状态显示内容并修改报价按钮
    public void refreshActionButton(boolean isQuickSuccess) {
        // A switch on a String needs a non-null status. Values other than "1" to "4" leave both
        // the layout and the action button untouched.
        switch (userDetail.getStatus()) {
            case "1":
                //未闪查
                showQuickInfo();
                //自动闪查入口。
                if (autoQuick) {
                    // autoQuick is never cleared, so every refresh that finds status "1" starts a
                    // check. It does not repeat, because handleQuickResult sets status "2" before
                    // it calls back here.
                    startQuickSale();
                }
                break;
            case "2":
                if (userDetail == null && quickBean == null) {
                    showNoInfo();
                } else {
                    SpeedQuickBean.DataBean dataBean;
                    // The check result's data is used when present; otherwise an empty DataBean is
                    // used so the condition below needs no null tests.
                    if (quickBean != null && quickBean.getData() != null) {
                        dataBean = quickBean.getData();
                    } else {
                        dataBean = new SpeedQuickBean.DataBean();
                    }
                    if (userDetail == null) {
                        userDetail = new SpeedUserInfoTow();
                    }
                    // Since && binds tighter than ||, this reads: all four model fields are
                    // non-blank in userDetail, or all four are non-blank in the result data.
                    // Example: userDetail has brand, type and spec but no spec_id, and the result
                    // data is empty, so this is false and showNoInfo runs even after a successful
                    // check.
                    if (!TextUtils.isEmpty(userDetail.getSpec_id()) && !TextUtils.isEmpty(userDetail.getCar_brand()) && !TextUtils.isEmpty(userDetail.getCar_type()) && !TextUtils.isEmpty(userDetail.getCars_spec())
                            || !TextUtils.isEmpty(dataBean.getSpec_id()) && !TextUtils.isEmpty(dataBean.getCar_brand()) && !TextUtils.isEmpty(dataBean.getCar_type()) && !TextUtils.isEmpty(dataBean.getCars_spec())) {
                        if (isQuickSuccess) {
                            showCarInfo();
                        } else {
                            showNoInfo();
                        }
                    } else {
                        showNoInfo();
                    }
                }
                // Status "2" always ends with the orange 去报价 button, whichever layout was chosen;
                // the quote click handler opens BJFragment for this status.
                binding.carNotarizeText.setText("去报价");
                if (getActivity() != null) {
                    binding.carNotarizeText.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_yy_F57123));
                }
                break;
            case "3":
                // Statuses "3" and "4" skip the model check: success alone picks the car layout.
                // The button becomes the blue 查看报价, whose click opens BJInfoFragment.
                if (isQuickSuccess) {
                    showCarInfo();
                } else {
                    showNoInfo();
                }
                binding.carNotarizeText.setText("查看报价");
                if (getActivity() != null) {
                    binding.carNotarizeText.setBackgroundColor(getActivity().getResources().getColor(R.color.blue));
                }
                break;
            case "4":
                if (isQuickSuccess) {
                    showCarInfo();
                } else {
                    showNoInfo();
                }
                binding.carNotarizeText.setText("查看报价");
                if (getActivity() != null) {
                    binding.carNotarizeText.setBackgroundColor(getActivity().getResources().getColor(R.color.blue));
                }
                break;
        }
    }

    /**
     * 区分车辆信息，闪查记录，是否显示。
     */

    //闪查中，显示加载动画
    public void showNoCarInfo() {
        // In-progress layout: it hides the re-check, count, hint, clue and start controls and
        // shows quickLayoutSon with the GIF container. The car area shows the placeholder text and
        // the current mileage.
        binding.noCarInfoLayout.setVisibility(View.VISIBLE);
        binding.carHintText.setText("暂无车辆信息");
        binding.carInfoText.setVisibility(View.GONE);
        binding.carMileageText.setVisibility(View.VISIBLE);
        binding.carMileageText.setText("里程数：" + mileage + "公里");
        binding.carInfoAddText.setVisibility(View.GONE);
        binding.carMileageLine.setVisibility(View.GONE);
        binding.carMileageLayout.setVisibility(View.GONE);
        //用户位置
        binding.noUserInfoLayout.setVisibility(View.VISIBLE);
        binding.userLocationText.setVisibility(View.VISIBLE);
        binding.includes.setVisibility(View.GONE);
        binding.userLocationLine.setVisibility(View.GONE);
        binding.userLocationLayout.setVisibility(View.GONE);
        binding.userGoTimeText.setVisibility(View.INVISIBLE);
        //重新闪查
        binding.anewQuickLayout.setVisibility(View.GONE);
        binding.anewQuickText.setVisibility(View.GONE);
        //闪查数量
        binding.noQuickNumLayout.setVisibility(View.GONE);
        //提示信息
        binding.quickHintLayout.setVisibility(View.GONE);
        //看线索数量
        binding.threadLayout.setVisibility(View.GONE);
        //开始闪查
        binding.startQuickText.setVisibility(View.GONE);
        binding.quickYesDataLayout.setVisibility(View.GONE);
        binding.quickLayoutSon.setVisibility(View.VISIBLE);
        binding.quickGifLayout.setVisibility(View.VISIBLE);
    }

    //显示闪查内容
    public void showQuickInfo() {
        //车辆信息
        binding.noCarInfoLayout.setVisibility(View.VISIBLE);
        // Layout for an unchecked customer: the start button, the count and the explanatory hint
        // are visible. The re-check text is hidden inside its visible container, and the clue
        // layout is hidden.
        binding.carHintText.setText("暂无车辆信息");
        binding.carInfoText.setVisibility(View.GONE);
        binding.carMileageText.setVisibility(View.VISIBLE);
        binding.carMileageText.setText("里程数：" + mileage + "公里");
        binding.carInfoAddText.setVisibility(View.GONE);
        binding.carMileageLine.setVisibility(View.GONE);
        binding.carMileageLayout.setVisibility(View.GONE);
        //用户位置
        binding.noUserInfoLayout.setVisibility(View.VISIBLE);
        binding.userLocationText.setVisibility(View.VISIBLE);
        binding.includes.setVisibility(View.GONE);
        binding.userLocationLine.setVisibility(View.GONE);
        binding.userLocationLayout.setVisibility(View.GONE);
        binding.userGoTimeText.setVisibility(View.INVISIBLE);
        //重新闪查
        binding.anewQuickLayout.setVisibility(View.VISIBLE);
        binding.anewQuickText.setVisibility(View.GONE);
        //闪查数量
        binding.noQuickNumLayout.setVisibility(View.VISIBLE);
        if (userDetail != null) {
            String quickNum = TextUtils.isEmpty(userDetail.getQuick_num()) ? "0" : userDetail.getQuick_num();
            // Any 次 already in the stored count is stripped before it is appended again, and blank
            // values show as 0. Example: quick_num "3次", use_limit "2" and quick_limit "5" give
            // "3次（当日上限：2/5）" rather than a doubled 次.
            quickNum = quickNum.replaceAll("次","") + "次（当日上限：" + (TextUtils.isEmpty(userDetail.getUse_limit()) ? "0" : userDetail.getUse_limit()) + "/" + (TextUtils.isEmpty(userDetail.getQuick_limit()) ? "0" : userDetail.getQuick_limit()) + "）";
            binding.quickNumText.setText(quickNum);
            // The phone line is filled here although includes stays GONE in this layout;
            // showNoInfo and showCarInfo make it visible.
            binding.includes.setText("手机号：" + userDetail.getMobile());
        }

        //提示信息
        binding.quickHintLayout.setVisibility(View.VISIBLE);
        binding.quickHintLine.setVisibility(View.VISIBLE);
        binding.quickHintText.setText("通过闪查线索，可快速获取用户联系方式、车辆详细信息以及 系统只能推荐的销售线索。");
        //看线索数量
        binding.threadLayout.setVisibility(View.GONE);

        binding.startQuickText.setVisibility(View.VISIBLE);
        binding.quickYesDataLayout.setVisibility(View.GONE);
        binding.quickLayoutSon.setVisibility(View.GONE);
        binding.quickGifLayout.setVisibility(View.GONE);
    }

    //显示闪查无结果
    public void showNoInfo() {
        //车辆信息
        binding.noCarInfoLayout.setVisibility(View.VISIBLE);
        // No-result layout: it shows the add-model link carInfoAddText, which opens
        // CarBrandFragment, along with the editable mileage row, the re-check text and the clue
        // layout. The hint switches to the no-result message.
        binding.carHintText.setText("未查询到车辆信息");
        binding.carInfoText.setVisibility(View.GONE);
        binding.carMileageText.setVisibility(View.GONE);
        binding.carInfoAddText.setVisibility(View.VISIBLE);
        binding.carMileageLine.setVisibility(View.VISIBLE);
        binding.carMileageLayout.setVisibility(View.VISIBLE);
        //用户位置
        binding.noUserInfoLayout.setVisibility(View.VISIBLE);
        binding.userLocationText.setVisibility(View.GONE);
        binding.includes.setVisibility(View.VISIBLE);
        binding.userLocationLine.setVisibility(View.VISIBLE);
        binding.userLocationLayout.setVisibility(View.VISIBLE);
        binding.userGoTimeText.setVisibility(View.INVISIBLE);
        //重新闪查
        binding.anewQuickLayout.setVisibility(View.VISIBLE);
        binding.anewQuickText.setVisibility(View.VISIBLE);
        //闪查数量
        binding.noQuickNumLayout.setVisibility(View.GONE);
        //提示信息
        binding.quickHintLayout.setVisibility(View.VISIBLE);
        binding.quickHintLine.setVisibility(View.GONE);
        binding.quickHintText.setText("没有查询到结果，您可联系客户确认车辆信息。");
        //看线索数量
        binding.threadLayout.setVisibility(View.VISIBLE);

        binding.startQuickText.setVisibility(View.GONE);
        binding.quickYesDataLayout.setVisibility(View.VISIBLE);
        binding.quickLayoutSon.setVisibility(View.GONE);
        binding.quickGifLayout.setVisibility(View.GONE);
        // This call must come last. fillUserInfo fills the views made visible above, and for
        // status "3" or "4" it makes userGoTimeText visible again, replacing the INVISIBLE set
        // above.
        fillUserInfo();
    }

    //显示车辆内容
    public void showCarInfo() {
        //车辆信息
        binding.noCarInfoLayout.setVisibility(View.GONE);
        // Car layout: the model text replaces the placeholder block, the add-model link is hidden
        // and the hint collapses. The contact, re-check and clue areas match showNoInfo, and
        // userGoTimeText is left to fillUserInfo.
        binding.carInfoText.setVisibility(View.VISIBLE);
        binding.carMileageText.setVisibility(View.GONE);
        binding.carInfoAddText.setVisibility(View.GONE);
        binding.carMileageLine.setVisibility(View.VISIBLE);
        binding.carMileageLayout.setVisibility(View.VISIBLE);
        //用户位置
        binding.noUserInfoLayout.setVisibility(View.VISIBLE);
        binding.userLocationText.setVisibility(View.GONE);
        binding.includes.setVisibility(View.VISIBLE);
        binding.userLocationLine.setVisibility(View.VISIBLE);
        binding.userLocationLayout.setVisibility(View.VISIBLE);
        //重新闪查
        binding.anewQuickLayout.setVisibility(View.VISIBLE);
        binding.anewQuickText.setVisibility(View.VISIBLE);
        //闪查数量
        binding.noQuickNumLayout.setVisibility(View.GONE);
        //提示信息
        binding.quickHintLayout.setVisibility(View.GONE);
        //看线索数量
        binding.threadLayout.setVisibility(View.VISIBLE);

        binding.startQuickText.setVisibility(View.GONE);
        binding.quickYesDataLayout.setVisibility(View.VISIBLE);
        binding.quickLayoutSon.setVisibility(View.GONE);
        binding.quickGifLayout.setVisibility(View.GONE);
        fillUserInfo();
    }

    /**
     * 复用数据填充
     */
    public void fillUserInfo() {
        //用闪查结果补全用户信息
        if (quickBean != null) {
            // The check result is merged only when it names brand, type and spec. Each field is
            // then copied only if non-blank, so gaps in the result never erase values from the
            // detail: a result with a mobile but a blank sale_count keeps the detail's sale_count.
            // This rewrites userDetail on every render that reaches here.
            SpeedQuickBean.DataBean quick = quickBean.getData();
            if (quick != null && !TextUtils.isEmpty(quick.getCar_brand()) && !TextUtils.isEmpty(quick.getCar_type()) && !TextUtils.isEmpty(quick.getCars_spec())) {
                if (!TextUtils.isEmpty(quick.getSpec_id())) {
                    userDetail.setSpec_id(quick.getSpec_id());
                }
                if (!TextUtils.isEmpty(quick.getTid())) {
                    userDetail.setTid(quick.getTid());
                }
                if (!TextUtils.isEmpty(quick.getSale_count())) {
                    userDetail.setSale_count(quick.getSale_count());
                }
                if (!TextUtils.isEmpty(quick.getMobile())) {
                    userDetail.setMobile(quick.getMobile());
                }
                if (!TextUtils.isEmpty(quick.getCar_brand())) {
                    userDetail.setCar_brand(quick.getCar_brand());
                }
                if (!TextUtils.isEmpty(quick.getCar_type())) {
                    userDetail.setCar_type(quick.getCar_type());
                }
                if (!TextUtils.isEmpty(quick.getCars_spec())) {
                    userDetail.setCars_spec(quick.getCars_spec());
                }
                if (!TextUtils.isEmpty(quick.getBrand_img())) {
                    userDetail.setBrand_img(quick.getBrand_img());
                }
            }
        }
        //查询到车辆信息，查询信息内容进行填充
        if (userDetail != null) {
            //车辆icon
            ImageLoader.getInstance().loadImage(TextUtils.isEmpty(userDetail.getBrand_img()) ? "" : userDetail.getBrand_img(), binding.carIcon, true);
            //车辆信息
            binding.carInfoText.setText(userDetail.getCar_brand() + " " + userDetail.getCar_type() + " " + userDetail.getCars_spec());
            //里程数
            binding.carMileageEdit.setText(mileage);
            //用户信息
            ImageLoader.getInstance().loadImage(TextUtils.isEmpty(userDetail.getAvatar()) ? "" : userDetail.getAvatar(), binding.userIcon, true);
            //填充姓名
            binding.userNameText.setText("姓名：" + userDetail.getName());
            //填充位置
            binding.userLocationText.setText(userDetail.getLocation());
            //手机号
            binding.includes.setText("手机号：" + userDetail.getMobile());
            binding.userLocationTowText.setText(userDetail.getLocation());
            //到店时间：status 4 已到店，3 预约到店
            binding.userGoTimeText.setVisibility(View.VISIBLE);
            // Status "4" shows the arrival time and "3" the appointment time; any other status
            // hides the line but keeps its space.
            if (!TextUtils.isEmpty(userDetail.getStatus()) && userDetail.getStatus().equals("4")) {
                binding.userGoTimeText.setText("已到店：" + userDetail.getIn_time());
            } else if (!TextUtils.isEmpty(userDetail.getStatus()) && userDetail.getStatus().equals("3")) {
                binding.userGoTimeText.setText("预约到店：" + userDetail.getAppointment_time());
            } else {
                binding.userGoTimeText.setVisibility(View.INVISIBLE);
            }
            // is_coll must be non-null here. Only "0" shows the uncollected 收藏客户 style; any other
            // value, such as the "1" set by collectUser, shows the collected style.
            if (userDetail != null && userDetail.getIs_coll().equals("0")) {
                //收藏按钮
                binding.collectLayout.setVisibility(View.VISIBLE);
                binding.collectIcon.setVisibility(View.GONE);
                binding.collectText.setText("收藏客户");
                if (getActivity() != null) {
                    binding.collectLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_yy_white_20_line));
                }
            } else {
                //收藏按钮
                binding.collectLayout.setVisibility(View.VISIBLE);
                binding.collectIcon.setVisibility(View.VISIBLE);
                binding.collectText.setText("已收藏");
                if (getActivity() != null) {
                    binding.collectLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_white_dialog));
                }
            }
            //线索数量
            binding.threadNumText.setText(TextUtils.isEmpty(userDetail.getSale_count()) ? "0" : userDetail.getSale_count());
        }
    }

    /**
     * 点击与拨打
     */

    /**
     * 绑定监听事件
     */
    public void bindListeners() {

        //返回
        RxView.clicks(binding.barLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        /**
         * 重新闪查
         * */
        RxView.clicks(binding.anewQuickText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // UMeng埋点
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_RECHECK");
                    // Like every handler in this method, it reacts only to the first click in each
                    // second, on the main thread. Setting refreshFlag means this detail, and any
                    // detail reloaded later, carry is_refresh "1" into the next check.
                    refreshFlag = 1;
                    userDetail.setIs_refresh(String.valueOf(refreshFlag));
                    startQuickSale();
                });
        /**
         * 获取次数
         * */
        RxView.clicks(binding.getQuickNumText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openSmartPackage());

        /**
         * 修改里程数
         * */
        RxView.clicks(binding.carMileageEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // UMeng埋点
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_INSTANCE");
                });


        /**
         * 查看线索
         * */
        RxView.clicks(binding.threadLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // UMeng埋点
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_THREAD");
                    // The clue page receives only the list id.
                    Bundle bundle = new Bundle();
                    bundle.putString("list_id", speedUser.getList_id());
                    addFragment(new SpeedThreadFragment(), bundle);
                });

        /**
         * 开始闪查
         * */
        RxView.clicks(binding.startQuickText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // UMeng埋点
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_CHECKTHREAD");
                    startQuickSale();
                });

        /**
         * 选择车型
         * */
        RxView.clicks(binding.carInfoAddText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    openCarBrandPage();
                });

        /**
         * 收藏客户
         * */
        RxView.clicks(binding.collectLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Acts only while is_coll is "0". After collectUser succeeds the value is "1",
                    // so further taps are ignored.
                    if (userDetail.getIs_coll().equals("0")) {
                        // UMeng埋点
                        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_LIKE");

                        collectUser(speedUser.getList_id());
                    }
                });

        /**
         * 拨打电话
         * */
        RxView.clicks(binding.carNotarizeImage1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // UMeng埋点
                    if (entryType == 0) {
                        // entryType 0 logs one call event and any other entry type logs the other.
                        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_PHONE");
                    } else {
                        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PEOPLE_CALL");
                    }
                    // callPhone rejects a blank number with the same toast, so a missing detail
                    // and an empty mobile look alike to the user.
                    if (userDetail == null) {
                        ToastUtil2.showToast(mainActivity, "联系方式为空");
                    } else {
                        callPhone(userDetail.getMobile());
                    }
                });

        /**
         * 消息发送
         * */
        RxView.clicks(binding.carNotarizeImage2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openMessage());

        /**
         * 去报价
         * */
        RxView.clicks(binding.carNotarizeText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // All four model fields must be non-blank before any quote page opens. spec_id
                    // is not copied into speedUser; it travels separately in the bundle.
                    if (TextUtils.isEmpty(userDetail.getSpec_id()) || TextUtils.isEmpty(userDetail.getCar_brand()) || TextUtils.isEmpty(userDetail.getCar_type()) || TextUtils.isEmpty(userDetail.getCars_spec())) {
                        ToastUtil2.showToast(getContext(), "请选择车型.");
                        return;
                    }
                    // The car fields are copied into speedUser before the mileage check, so they
                    // stay updated even when a blank mileage stops the navigation.
                    speedUser.setBrand_img(userDetail.getBrand_img());
                    speedUser.setCar_brand(userDetail.getCar_brand());
                    speedUser.setCar_type(userDetail.getCar_type());
                    speedUser.setCars_spec(userDetail.getCars_spec());
                    // This local shadows the mileage field, which stays unchanged. The quote page
                    // gets the edit text's trimmed value through speedUser's km, and a blank value
                    // ends with a toast.
                    String mileage = binding.carMileageEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(mileage)) {
                        speedUser.setKm(mileage);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("speedUser", speedUser);
                        bundle.putString("type", userDetail.getStatus());
                        bundle.putString("spec_id", userDetail.getSpec_id());
                        // The status picks the page: "1" is refused with a toast, "2" opens
                        // BJFragment, and "3" and "4" open BJInfoFragment. Other values do
                        // nothing. The same status is also passed as "type".
                        switch (userDetail.getStatus()) {
                            case "1":
                                ToastUtil2.showToast(getContext(), "状态错误..");
                                break;
                            case "2":
                                // UMeng埋点
                                MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_OFFER");
                                addFragment(new BJFragment(), bundle);
                                break;
                            case "3":
                                // UMeng埋点
                                MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_OFFERLOOK");
                                addFragment(new BJInfoFragment(), bundle);
                                break;
                            case "4":
                                // UMeng埋点
                                MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_OFFERLOOK");
                                addFragment(new BJInfoFragment(), bundle);
                                break;
                        }
                    } else {
                        ToastUtil2.showToast(getContext(), "请填写里程数.");
                    }
                });
    }

    /**
     * 消息
     */
    public void openMessage() {
        // UMeng埋点
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_SMS");
        //打开聊天界面
        String cacheToken = org.kymjs.kjframe.a.c.b(mainActivity, "ImToken", "ImToken", "");
        // Gson returns null for an empty string, and the get != null checks below cover that case.
        // A non-empty string must parse with non-null data, since getData() is dereferenced
        // directly.
        GetTokenBean get = new Gson().fromJson(cacheToken, GetTokenBean.class);
        String image = "";
        String name = "";
        if (get != null) {
            image = get.getData().getPortrait();
            name = get.getData().getName();
        }
        Bundle bundle = new Bundle();
        if (get != null) {
            image = get.getData().getPortrait();
            name = get.getData().getName();
        }
        // When login info is present, the staff avatar and username replace the token's portrait
        // and name. The priority is login info, then token, then empty strings.
        String token = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");
        if (!TextUtils.isEmpty(token)) {
            LoginBean fromJson = new Gson().fromJson(token, LoginBean.class);
            image = fromJson.getData().getStaff_info().getAvatar();
            name = fromJson.getData().getStaff_info().getUsername();
        }
        bundle.putString("image", image);
        bundle.putString("name", name);
        // The chat target comes from the loaded detail, so a detail without target_id passes null.
        bundle.putString("targetId", userDetail.getTarget_id());
        // sendId falls back to an empty string when there is no token.
        bundle.putString("sendId", get != null ? get.getData().getId() : "");
        // Gson serialises a string with its quotes, so the stored value is PRIVATE wrapped in
        // double quotes, not the bare word.
        bundle.putString("mConversationType", new Gson().toJson("PRIVATE"));
        addFragment(new MessageInfoFragment(), bundle);
    }

    /**
     * 设置车牌标签颜色
     *
     * @param color 车牌颜色
     */
    public void setPlateColor(String color) {
        // Colours are matched by Chinese or English name, case-sensitively, and an empty value
        // means blue. Text is white by default and turns black for white, yellow and green plates.
        // An unknown name keeps the white text and the layout's own background. Nothing changes
        // when no activity is attached.
        if (getActivity() != null) {
            binding.carNumberText.setTextColor(getActivity().getResources().getColor(R.color.white));
            if (TextUtils.isEmpty(color)) {
                binding.carNumberText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_yy_licenceplate_lanse));
            } else if (color.equals("蓝") || color.equals("blue")) {
                binding.carNumberText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_yy_licenceplate_lanse));
            } else if (color.equals("白") || color.equals("white")) {
                binding.carNumberText.setTextColor(getActivity().getResources().getColor(R.color.text_color_black));
                binding.carNumberText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_yy_licenceplate_baise));
            } else if (color.equals("黄") || color.equals("yellow")) {
                binding.carNumberText.setTextColor(getActivity().getResources().getColor(R.color.text_color_black));
                binding.carNumberText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_yy_licenceplate_chense));
            } else if (color.equals("黑") || color.equals("black")) {
                binding.carNumberText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_yy_licenceplate_heise));
            } else if (color.equals("绿") || color.equals("green")) {
                binding.carNumberText.setTextColor(getActivity().getResources().getColor(R.color.text_color_black));
                binding.carNumberText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_yy_licenceplate_green));
            }
        }
    }

    /**
     * A blank number only shows a toast. Otherwise a cancelable dialog shows the number and, on
     * 确定, fires ACTION_CALL, which on Android dials at once and requires the CALL_PHONE
     * permission.
     */
    private void callPhone(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
            dialog.setTitle("拨打电话");
            dialog.setMessage(phone);
            dialog.setCancelable(true);
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The tel: URI is built from the number exactly as stored, without
                    // reformatting.
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                    dialogInterface.dismiss();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog.create().show();
        }
    }
}
