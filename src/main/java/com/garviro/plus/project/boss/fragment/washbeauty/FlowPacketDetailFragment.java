/*
 * Shows a flow package's detail screen and lets the user buy one of its options through WeChat
 * Pay. loadData reads the arguments. With a "name" argument, type_id and service_type are given,
 * so loadDetail runs at once. Otherwise the "source" value picks a package by name through
 * loadServiceList and parseServiceList, which then call loadDetail. parseDetail stores the reply
 * in packageDetail, and bindDetail fills the views from it. Tapping a grid item opens
 * PackagePayDialog; its first choice calls payPackage, and parsePayResult stores payData before
 * launchWeChatPay reads it. When onMainEventBus receives a matching pay-success message, it posts
 * an FXBean and leaves the screen after 300 ms.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import org.greenrobot.eventbus.EventBus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FlowPacketDetailBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.FlowPacketDetailAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.GridSpacingItemDecoration;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.QuickCarDescAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.QuickCarEquityAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPaySuccessBean;
import com.garviro.plus.project.boss.bean.washbeautybean.FlowPacketDetailBean;
import com.garviro.plus.project.boss.bean.washbeautybean.PayPackageBean;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPkgServiceBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PackagePayDialog;
import com.garviro.plus.wxapi.WXPayHelper;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 流量包的详情列表
 */
public class FlowPacketDetailFragment extends BaseFragment {

    /**
     * Both start empty. They are filled either from the arguments or by parseServiceList, and
     * parseServiceList calls loadDetail only when both are non-empty afterwards.
     */
    private String typeId = "", serviceType = "";

    private FlowPacketDetailAdapter detailAdapter;
    /**
     * Set by parseDetail just before bindDetail runs. bindDetail, setupEquityList, setupDescList
     * and the item click handler all read it, so they depend on a successful detail reply having
     * arrived.
     */
    private FlowPacketDetailBean packageDetail;
    private FlowPacketDetailBinding binding;
    private String selectedNum;
    /**
     * Holds the data block of the last pay reply. launchWeChatPay reads every payment field from
     * it, so parsePayResult assigns it right before calling that method.
     */
    private PayPackageBean.DataBean payData;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupClickListener runs, because the listener is attached
        // to binding.titleLayout.
        binding = (FlowPacketDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_flow_packet_detail, container, false);
        setupClickListener();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void setupClickListener() {
        // throttleFirst(1, SECONDS) keeps only the first tap in each one-second window, so a quick
        // double tap on the title bar pops back once rather than twice.
        RxView.clicks(binding.titleLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());
    }

    /**
     * When isInit is true, this method shows the loading state itself. parseServiceList passes
     * false because loadServiceList has already shown loading.
     */
    private void loadDetail(final boolean isInit) {
        if (isInit) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "type_id", typeId);
        putNonNull(map, "service_type", serviceType);
        putNonNull(map, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.carservice.example")
                .b("/package/get_service_detail")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // A failed request replaces the loading state with the error state, so the
                        // user is not left on a spinner.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // The content state is shown before parsing starts. A reply whose code is
                        // not "200", or that fails to parse, therefore still reveals the unfilled
                        // content layout.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        parseDetail(response);
                    }
                });
    }

    private void loadServiceList(final int position) {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.carservice.example")
                .b("/package/get_service_list")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // No state change here. The loading state stays up until loadDetail's own
                        // callback switches it to content or error, or parseServiceList shows the
                        // error state for a reply without the wanted package.
                        parseServiceList(response, position);
                    }
                });

    }

    private void payPackage(String packageId) {
        // The loading dialog stays up until one of the two callbacks dismisses it. Both callbacks
        // check for null before dismissing.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "extra", "");
        putNonNull(map, "package_id", packageId);
        putNonNull(map, "child_package_id", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.carservice.example")
                .b("/package_charge/pay_package")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Parsing happens after the dialog is gone, so a missing-data toast from
                        // parsePayResult is not covered by it.
                        parsePayResult(response);
                    }
                });
    }


    @Override
    public void loadData() {
        super.loadData();
        // A "name" argument means the caller already supplies type_id and service_type, so the
        // service-list lookup is skipped and the detail loads directly with the loading state.
        if (getArguments() != null && getArguments().containsKey("name")) {
            binding.backText.setText(getArguments().getString("name"));
            typeId = getArguments().getString("type_id");
            serviceType = getArguments().getString("service_type");
            loadDetail(true);
            // Passes 161, the same value that onMainEventBus compares incoming message codes
            // against. The source-1 path passes 163 instead.
            org.kymjs.kjframe.a.c.a(mainActivity, "pay", "pay_success_msg", 161);
        } else {
            // Without "name", "source" chooses which package to look up: 0 for the entry whose
            // name contains 闪查车, 1 for 速集客. Any other value sends no request and sets no title.
            int position = getArguments().getInt("source");
            if (position == 0) {
                org.kymjs.kjframe.a.c.a(mainActivity, "pay", "pay_success_msg", 161);
                binding.backText.setText("闪查车流量包");
                loadServiceList(position);
            } else if (position == 1) {
                org.kymjs.kjframe.a.c.a(mainActivity, "pay", "pay_success_msg", 163);
                binding.backText.setText("速集客流量包");
                loadServiceList(position);
            }
        }
    }


    //设置快捷车的服务内容列表
    private void setupEquityList() {
        // The adapter starts with null data. setNewData then fills it with the limit list from
        // packageDetail, which must already be set.
        QuickCarEquityAdapter adapter = new QuickCarEquityAdapter(R.layout.fragment_jsc_equity_item, null);
        LinearLayoutManager equityManager = new LinearLayoutManager(mainActivity);
        equityManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.pkgDetailRecyclerView.setLayoutManager(equityManager);
        binding.pkgDetailRecyclerView.setHasFixedSize(true);
        // With nested scrolling disabled, the list moves with its scrolling parent instead of
        // scrolling on its own.
        binding.pkgDetailRecyclerView.setNestedScrollingEnabled(false);
        binding.pkgDetailRecyclerView.setAdapter(adapter);
        adapter.setNewData(packageDetail.getData().getLimit());
    }

    //设置快捷车的服务介绍
    private void setupDescList() {
        // Built the same way as setupEquityList, but fed the intro list into introRecyclerView.
        QuickCarDescAdapter descAdapter = new QuickCarDescAdapter(R.layout.fragment_jsc_equity_desc_item, null);
        LinearLayoutManager descManager = new LinearLayoutManager(mainActivity);
        descManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.introRecyclerView.setLayoutManager(descManager);
        binding.introRecyclerView.setHasFixedSize(true);
        binding.introRecyclerView.setNestedScrollingEnabled(false);
        binding.introRecyclerView.setAdapter(descAdapter);
        descAdapter.setNewData(packageDetail.getData().getIntro());
    }

    private void bindDetail() {
        ImageLoader.getInstance().loadImage(packageDetail.getData().getDesc_img(), binding.descImage, true);
        ImageLoader.getInstance().loadImage(packageDetail.getData().getImg(), binding.flowPacketImage, true);
        binding.flowPacketNameText.setText(packageDetail.getData().getName());
        binding.unitPriceText.setText(packageDetail.getData().getUnit_price());
        // The adapter receives the detail list itself. The click handler indexes the same list by
        // position, so each tapped row maps to the matching DetailBean.
        detailAdapter = new FlowPacketDetailAdapter(R.layout.fragment_jsc_flow_packet_item, packageDetail.getData().getDetail());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 2);
        binding.flowPacketRecyclerView.setLayoutManager(gridLayoutManager);
        // applyDimension multiplies dp by the display density. For example, on a density-2 screen,
        // 26 dp gives 52 px of spacing between grid cells.
        int spacingInPixels = dpToPx(26);
        // The first argument, 2, matches the span count of the GridLayoutManager above.
        binding.flowPacketRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        binding.flowPacketRecyclerView.setAdapter(detailAdapter);
        binding.flowPacketRecyclerView.setNestedScrollingEnabled(false);
        // Builds the name, price and package_id map that PackagePayDialog shows. showOrderDialog
        // later reads package_id back from the same map to start payment.
        detailAdapter.setOnItemClickListener((view, position) -> {
            FlowPacketDetailBean.DataBean.DetailBean detailBean = packageDetail.getData().getDetail().get(position);
            HashMap<String, String> map = new HashMap<>();
            map.put("name", detailBean.getName());
            map.put("price", detailBean.getNow_price());
            map.put("package_id", detailBean.getPackage_id());
            selectedNum = detailBean.getNum();
            showOrderDialog(map);
        });
        // Only packages whose name contains 闪查车 show the equity and intro lists. Any other name
        // hides that layout and skips both setup calls.
        if (packageDetail.getData().getName().contains("闪查车")) {
            binding.quickCarEquityLayout.setVisibility(View.VISIBLE);
            setupEquityList();
            setupDescList();
        } else {
            binding.quickCarEquityLayout.setVisibility(View.GONE);
        }
    }

    private void parseDetail(d response) {
        try {
            String responseBody = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // The body is used only when the reply passes the 200 check and is non-empty. Inside
            // it, the JSON "code" field must also equal the string "200".
            if (response.c() == 200 && !TextUtils.isEmpty(responseBody)) {
                JSONObject jsonObject = new JSONObject(responseBody);
                if (jsonObject.getString("code").equals("200")) {
                    packageDetail = new Gson().fromJson(responseBody, FlowPacketDetailBean.class);
                    bindDetail();
                }
            }
        } catch (Exception e) {
            // Parse errors are only logged. The content state already shown by the caller stays in
            // place.
            e.printStackTrace();
        }
    }

    /**
     * 获取流量包的类型Id和服务类型
     */
    private void parseServiceList(d response, int position) {
        // Uses the same checks as parseDetail. Unlike parseDetail, every failed path here shows
        // the error state, because nothing else would replace the loading state that
        // loadServiceList set.
        try {
            String responseBody = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(responseBody)) {
                JSONObject jsonObject = new JSONObject(responseBody);
                if (jsonObject.getString("code").equals("200")) {
                    SmartPkgServiceBean smartPkgServiceBean = new Gson().fromJson(responseBody, SmartPkgServiceBean.class);
                    List<SmartPkgServiceBean.DataBean.ListBean> list = smartPkgServiceBean.getData().getList();
                    // The loop stops at the first name match. For example, if two entries contain
                    // 闪查车, only the earlier one's type_id and service_type are used.
                    for (int j = 0; j < list.size(); j++) {
                        if (position == 0) {
                            if (list.get(j).getName().contains("闪查车")) {
                                typeId = list.get(j).getType_id();
                                serviceType = list.get(j).getService_type();
                                break;
                            }
                        } else if (position == 1) {
                            if (list.get(j).getName().contains("速集客")) {
                                typeId = list.get(j).getType_id();
                                serviceType = list.get(j).getService_type();
                                break;
                            }
                        }
                    }
                    // An empty list or no match leaves both fields empty, so no detail request
                    // goes out and the error state shows.
                    if (!TextUtils.isEmpty(typeId) && !TextUtils.isEmpty(serviceType)) {
                        loadDetail(false);
                        return;
                    }
                }
            }
            // Reached when the reply fails the status or body check, when its code is not "200",
            // or when no entry matched.
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        } catch (Exception e) {
            e.printStackTrace();
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    private void parsePayResult(d response) {
        try {
            String responseBody = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(responseBody)) {
                JSONObject jsonObject = new JSONObject(responseBody);
                if (jsonObject.getString("code").equals("200")) {
                    PayPackageBean packageBean = new Gson().fromJson(responseBody, PayPackageBean.class);
                    // A "200" reply without a data block shows a toast instead of starting
                    // payment.
                    if (packageBean.getData() != null) {
                        payData = packageBean.getData();
                        launchWeChatPay();
                    } else {
                        ToastUtil2.showToast(mainActivity, "缺少微信支付参数");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the timers and fragment pops below
     * run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusPaySuccessBean msg) {
        // CountDownTimer(300, 300) with an empty onTick acts as a one-shot 300 ms delay before
        // onFinish. Code 161 and code 163 each lead to a different FXBean and exit.
        if (msg.getMsg() == 161) {
            new CountDownTimer(300, 300) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // When the "type" argument equals "sb", this posts "1201" and pops back to
                    // SmartPackageFragment with INCLUDING_YOURSELF. Otherwise it posts "201" and
                    // pops just this fragment.
                    if (getArguments().containsKey("type") && getArguments().getString("type").equals("sb")) {
                        EventBus.getDefault().post(new FXBean("1201"));
                        popToTag(SmartPackageFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    } else {
                        EventBus.getDefault().post(new FXBean("201"));
                        popBack();
                    }
                }
            }.start();
        } else if (msg.getMsg() == 163) {
            new CountDownTimer(300, 300) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // For message 163, this posts "10086" and pops back.
                    EventBus.getDefault().post(new FXBean("10086"));
                    popBack();
                }
            }.start();
        }

    }


    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void showOrderDialog(HashMap<String, String> dialogData) {
        // The window's gravity and size are set after show(). The dialog then sits at the bottom,
        // full width and as tall as its content.
        PackagePayDialog selectionDialog = new PackagePayDialog(mainActivity, dialogData);
        selectionDialog.setAnimated(false);
        selectionDialog.show();
        Window window = selectionDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        selectionDialog.setListener(new PackagePayDialog.PayTypeListener() {
            @Override
            public void onPayTypeSelected(int position) {
                // Only choice 0 starts payPackage with the package_id of the tapped item. Other
                // choices do nothing here.
                if (position == 0) {
                    payPackage(dialogData.get("package_id"));
                }
            }
        });
    }

    //启动微信支付
    private void launchWeChatPay() {
        // Every field comes from payData except the package value, which is fixed to "Sign=WXPay".
        // The numeric timestamp is turned into a String for the builder.
        new WXPayHelper.PayRequestBuilder()
                .setAppId(payData.getAppid())
                .setPartnerId(payData.getMch_id())
                .setPrepayId(payData.getPrepay_id())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(payData.getNonce_str())
                .setTimeStamp(String.valueOf(payData.getTimestamp()))
                .setSign(payData.getSign())
                .build(mainActivity)
                .sendPayRequest();
    }

}
