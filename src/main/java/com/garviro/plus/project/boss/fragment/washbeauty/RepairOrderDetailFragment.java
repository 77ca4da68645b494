/*
 * Shows the details of one service order and drives the actions on it. loadData reads the order
 * code and flags from the arguments, then starts two independent requests. One fetches the order
 * detail, which is parsed into bean and spread over the views by bindOrderDetail. The other
 * fetches share data, kept in shareInfoBean for the QR share flow. Most click handlers read bean,
 * so they depend on the detail having been bound first. EventBus subscribers reload the detail
 * after edits made elsewhere, and a successful out-factory response adds a success page and pops
 * this one.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.JscRepairOrderDetailBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.OrderDetailOtherAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.OrderDetailPartsAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.OrderDetailProjectAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnSendBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUserDetailBean;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.garviro.plus.project.boss.bean.washbeautybean.ShareInfoBean;
import com.garviro.plus.project.boss.fragment.ait.CloseAccountsFragment;
import com.garviro.plus.project.boss.fragment.customer.ScanLicenseFragment;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.OutFactoryDialog;
import com.garviro.plus.project_base_config.widget.dialog.QrCodeDialog;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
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
 * 洗车美容、维修详情通用详情
 */
public class RepairOrderDetailFragment extends BaseFragment {

    /**
     * 绑定view
     */
    private JscRepairOrderDetailBinding viewBinding;
    /**
     * Stays null until handleOrderDetail parses a body whose code is "200". Every handler that
     * reads it, such as checkout, the edit buttons, calling out and sendMessage, needs that to
     * have happened.
     */
    private OrderDetailBean bean;
    /**
     * Stays "" when the "ordercode" argument is empty. It is sent as the "ordercode" parameter of
     * all three requests.
     */
    private String ordercode = "";//服务单号
    private OrderDetailProjectAdapter projectAdapter;
    private OrderDetailOtherAdapter otherAdapter;
    private OrderDetailPartsAdapter partsAdapter;
    /**
     * Starts from the optional "isPaySucc" argument, but updateStatus overwrites it with state !=
     * 0 each time the detail binds, so after binding it follows the server status.
     */
    private boolean IsHave = false;//判断是否是已经挂出的单子
    private boolean isMessage = false;//判断是否是消息跳过来的
    /**
     * Parsed from the order's status string in updateStatus; 0 and 2 are the values the layout
     * logic tests, and 1 and 4 also colour the last progress dot.
     */
    private int state = 0;//订单的当前状态
    /**
     * Passed through unchanged to checkout and to the success page, so those pages get the same
     * origin marker this page received.
     */
    private String FragFlag = "";//跳转来源标识
    /**
     * Prefetched in loadData with interactive false; onShareClick requests it again only while it
     * is still null.
     */
    private ShareInfoBean shareInfoBean;//分享需要用到的数据


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initListeners runs, because every listener is attached to
        // a view taken from it.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_repair_order_detail, container, false);
        initListeners();
        return viewBinding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    /**
     * 所有的点击事件
     */
    private void initListeners() {
        // Each button uses throttleFirst(1 s), so a double tap within one second runs the handler
        // only once. observeOn(mainThread) keeps the handlers on the UI thread, since they touch
        // views and open fragments.
        RxView.clicks(viewBinding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> popBack());
        //分享二维码
        RxView.clicks(viewBinding.imgOrderQr).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> onShareClick());
        //已经挂出后的底部按钮点击
        RxView.clicks(viewBinding.btnGoPay).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> goToCloseAccounts());
        //编辑车辆信息
        RxView.clicks(viewBinding.imgEditCarInfo).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> onEditCarInfo());
        //编辑用户信息
        RxView.clicks(viewBinding.imgEditUserInfo).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> onEditUserInfo());
        //编辑项目信息
        RxView.clicks(viewBinding.imgEditProjInfo).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> onEditProjInfo());
        //联系人电话点击
        RxView.clicks(viewBinding.llUserPhone).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> onCallClick());
        //未完成的底部出厂(挂出)按钮
        RxView.clicks(viewBinding.btnOutFactory).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> onOutFactoryClick());
        //钱数详情的点击
        RxView.clicks(viewBinding.llPriceDetail).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> togglePriceDetail());
        // Shown only when is_message was set (see updateButtonVisibility), so this path runs only
        // for pages opened from a message.
        RxView.clicks(viewBinding.sendMsg).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> sendMessage());
    }

    private void sendMessage() {//从消息过来在此处发送本地消息  然后返回
        // Packs the bound order into a message of type "3" and posts it with
        // EventBusPlugnSendBean(1, 2, msg) before popping this page. car_type is brand and type
        // joined with no separator, and plate colour is always "blue".
        MsgDataBean msg = new MsgDataBean();
        msg.setType("3");
        msg.setC_id(bean.getData().getOrder_info().getOrderid());
        msg.setOrder_code(ordercode);
        msg.setCar_number(bean.getData().getOrder_info().getCar_number());
        msg.setCar_type(bean.getData().getOrder_info().getCar_brand() + bean.getData().getOrder_info().getCar_type());
        msg.setStatus(bean.getData().getOrder_info().getStatus());
        msg.setPlate_color("blue");
        EventBus.getDefault().post(new EventBusPlugnSendBean(1, 2, msg));
        popBack();
    }

    /**
     * 订单价格详情的显示和隐藏
     */
    private void togglePriceDetail() {
        // Tapping the row flips between the two states; the arrow image is swapped along with the
        // visibility so both stay in step.
        if (viewBinding.llTotalPriceDetail.getVisibility() == View.VISIBLE) {
            viewBinding.llTotalPriceDetail.setVisibility(View.GONE);
            viewBinding.imgPriceDetail.setImageResource(R.drawable.ic_jsc_arrow_top);
        } else {
            viewBinding.llTotalPriceDetail.setVisibility(View.VISIBLE);
            viewBinding.imgPriceDetail.setImageResource(R.drawable.ic_jsc_arrow_bottom);
        }
    }

    /**
     * 出厂按钮的点击
     */
    private void onOutFactoryClick() {
        showOutFactoryDialog();
    }

    /**
     * 去结账
     */
    private void goToCloseAccounts() {
        CloseAccountsFragment cf = new CloseAccountsFragment();
        Bundle b = new Bundle();
        // The amount is read back from the displayed label rather than recomputed, so "￥120.00"
        // becomes "120.00". The label must already have been filled by bindOrderDetail.
        b.putString("money", viewBinding.tvPayTotalValue.getText().toString().trim().replace("￥", ""));
        b.putString("ordercode", ordercode);
        b.putString("flag", FragFlag);
        b.putString("carnum", bean.getData().getOrder_info().getCar_number());
        addFragment(cf, b);
    }

    /**
     * 分享二维码点击事件(如果数据为空,先网络请求)
     */
    private void onShareClick() {
        // The tap normally finds the prefetched data. If the prefetch failed or has not returned
        // yet, this asks again in interactive mode, which opens the dialog once the data arrives.
        if (shareInfoBean == null) {
            requestShareInfo(true);
        } else {
            showShareDialog();
        }
    }

    /**
     * 编辑车辆信息
     */
    private void onEditCarInfo() {
        // Reuses the fragment's own argument Bundle and adds the car keys plus page_type 3 to it.
        // The next page therefore also receives the original keys such as "ordercode" and "flag".
        Bundle b = getArguments();
        b.putString("user_store_code", bean.getData().getOrder_info().getUser_store_code());
        b.putString("car_id", bean.getData().getOrder_info().getCar_id());
        b.putString("car_number", bean.getData().getOrder_info().getCar_number());
        b.putInt("page_type", 3);
        addFragment(new ScanLicenseFragment(), b);
    }

    /**
     * 编辑用户信息
     */
    private void onEditUserInfo() {
        // Unlike the car editor, this builds a fresh Bundle. The raw description JSON is passed as
        // "desc", not the numbered text shown on this page.
        Bundle b = new Bundle();
        b.putString("user_store_id", bean.getData().getOrder_info().getUser_store_id());
        b.putString("car_number", bean.getData().getOrder_info().getCar_number());
        b.putString("car_id", bean.getData().getOrder_info().getCar_id());
        b.putString("ordercode", bean.getData().getOrder_info().getOrdercode());
        b.putString("desc", bean.getData().getOrder_info().getDescription());
        addFragment(new ModifyUserInfoFragment(), b);
    }

    /**
     * 编辑项目信息
     */
    private void onEditProjInfo() {
        RepairSeeWorkOrderFragment rwo = new RepairSeeWorkOrderFragment();
        Bundle b = new Bundle();
        b.putString("ordercode", ordercode);
        addFragment(rwo, b);
    }

    /**
     * 打电话的方法
     */
    private void onCallClick() {
        // The call dialog is opened only from the callback given to
        // permissionHelper.checkCallPhone.
        permissionHelper.checkCallPhone(() -> showCallDialog());
    }

    /**
     * 发送网络请求,获取订单详情
     */
    private void loadOrderDetail() {
        // The loading state is shown first and replaced by one of the two callback overloads
        // below.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "ordercode", ordercode);
        putNonNull(map, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("sshapi.chedianzhang.com")
                .b("/order/order_detail")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    // The overload that receives an Exception leaves the page on the error state
                    // and shows no content.
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    // Content is shown before parsing. If handleOrderDetail then throws while
                    // parsing or binding, it switches the page back to the error state.
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        handleOrderDetail(response);
                    }
                });
    }

    /**
     * 获取二维码分享的数据
     */
    private void requestShareInfo(boolean interactive) {
        // interactive means a user tap: show the loading dialog now and open the share dialog on
        // success.
        if (interactive)
            loadingDialog.show();
        // Both callbacks dismiss the loading dialog whether or not it was shown, so the silent
        // prefetch and a user tap share one path.
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "ordercode", ordercode);
        putNonNull(map, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("sshapi.chedianzhang.com")
                .b("/order/get_share_info")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        // The interactive flag is carried into the handler so that only a user tap
                        // opens the dialog or shows a failure toast.
                        handleShareInfo(response, interactive);
                    }
                });
    }

    /**
     * 发送车辆出厂的网络请求
     */
    private void requestOutFactory(String out_km, String out_plan, String out_plan_text) {
        // The blocking dialog covers the whole out-factory round trip. Each callback dismisses it
        // before doing anything else.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "ordercode", ordercode);
        putNonNull(map, "out_km", out_km);
        putNonNull(map, "out_plan", out_plan);
        // out_plan_text is the JSON string built in showOutFactoryDialog, of the form {"day":…,
        // "km":…}.
        putNonNull(map, "out_plan_text", out_plan_text);
        putNonNull(map, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("sshapi.chedianzhang.com")
                .b("/order/out_factory")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        handleOutFactory(response);
                    }
                });
    }


    @Override
    public void loadData() {
        super.loadData();
        // An empty or missing "ordercode" argument keeps the previous value, which starts as "".
        if (!TextUtils.isEmpty(getArguments().getString("ordercode"))) {
            ordercode = getArguments().getString("ordercode");
        }
        // Only overwrites IsHave when the key is present. updateStatus replaces it anyway once the
        // detail is bound.
        if (getArguments().containsKey("isPaySucc")) {
            IsHave = getArguments().getBoolean("isPaySucc", false);
        }
        isMessage = getArguments().getBoolean("is_message", false);
        // Reset to "" when absent, so a reload with new arguments never keeps a stale origin
        // marker.
        if (getArguments().containsKey("flag")) {//判断是否有来源标识
            FragFlag = getArguments().getString("flag");
        } else {
            FragFlag = "";
        }
        // Both requests start together and do not depend on each other; either may finish first.
        loadOrderDetail();
        requestShareInfo(false);
    }

    /**
     * 处理获取订单详情的响应
     */
    private void handleOrderDetail(d response) {
        try {
            // The bytes are decoded with the SDK's charset constant. Both checks must pass,
            // response.c() equal to 200 and a non-empty body, before the JSON is read.
            String content = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(content)) {
                JSONObject result = new JSONObject(content);
                String errorCode = result.getString("code");
                // The body carries its own "code" field. Only "200" binds data; any other value
                // leaves the view as it was. A missing "code" makes getString throw, which lands
                // in the catch and shows the error state.
                if (errorCode.equals("200")) {
                    Gson gson = new Gson();
                    // The same content string is parsed twice: once by org.json to check the code,
                    // then by Gson into the full bean.
                    bean = gson.fromJson(content, OrderDetailBean.class);
                    bindOrderDetail();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    /**
     * 处理分享数据的响应
     */
    private void handleShareInfo(d response, boolean interactive) {
        // Parses the share data the same way as the detail. A failure here only prints the trace;
        // it never changes the page state.
        try {
            String content = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(content)) {
                JSONObject result = new JSONObject(content);
                String errorCode = result.getString("code");
                if (errorCode.equals("200")) {
                    Gson gson = new Gson();
                    shareInfoBean = gson.fromJson(content, ShareInfoBean.class);
                    if (interactive) showShareDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after both success and exception, so a tap whose reply cannot be parsed or
        // carries a non-"200" code still ends with a toast.
        if (interactive && shareInfoBean == null)
            ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
    }

    /**
     * 处理结算出厂的响应
     */
    private void handleOutFactory(d response) {
        try {
            String content = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(content)) {
                JSONObject result = new JSONObject(content);
                String errorCode = result.getString("code");
                // On success the success page is added first and then this page is popped. The
                // carnum and ordercode passed along come from the loaded bean, not from the
                // arguments.
                if (errorCode.equals("200")) {
                    //出厂成功
                    SuccPageFragment fragment = new SuccPageFragment();
                    Bundle b = new Bundle();
                    b.putString("type", "outFactorySucc");
                    b.putString("carnum", bean.getData().getOrder_info().getCar_number());
                    b.putString("ordercode", bean.getData().getOrder_info().getOrdercode());
                    b.putString("flag", FragFlag);
                    addFragment(fragment, b);
                    popBack();
                } else {
                    // A non-"200" code shows the server's "msg" text. A response.c() other than
                    // 200 or an empty body shows nothing.
                    ToastUtil2.showToast(mainActivity, result.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定订单信息数据
     */
    private void bindOrderDetail() {
        // This call must come before updateButtonVisibility, because it sets state and IsHave,
        // which that method reads.
        updateStatus();
        updateButtonVisibility();
        String CreateTime = formatTime(Long.parseLong(bean.getData().getOrder_info().getCreate_time()));
        viewBinding.tvTime.setText(CreateTime.substring(5, 16));//车辆信息
        viewBinding.tvCarNumber.setText(bean.getData().getOrder_info().getCar_number());
        viewBinding.tvCarVIN.setText(bean.getData().getOrder_info().getVIN());
        viewBinding.tvEngineNum.setText(bean.getData().getOrder_info().getEngine_number());
        viewBinding.tvCarBrand.setText(bean.getData().getOrder_info().getCar_brand());
        ImageLoader.getInstance().loadImage(bean.getData().getOrder_info().getBrand_img(),
                viewBinding.imgCarFlag,
                true);
        //用户信息
        viewBinding.tvRepairType.setText(bean.getData().getOrder_info().getRepairtype());
        viewBinding.tvUserName.setText(bean.getData().getOrder_info().getStore_alias());
        viewBinding.tvUserPhone.setText(bean.getData().getOrder_info().getMobile());
        //留言
        String json = bean.getData().getOrder_info().getDescription();
        // formatDescription also sets the visibility of the description row, so the returned text
        // and the row's visibility are decided together.
        String des = formatDescription(json);
        viewBinding.tvDemandDesc.setText(des);
        //订单信息
        String MakeOrderTime = formatTime(Long.valueOf(bean.getData().getOrder_info().getCreate_time()));
        viewBinding.tvMakeOrderTime.setText(MakeOrderTime.substring(0, 16));
        viewBinding.tvOrderNum.setText(bean.getData().getOrder_info().getOrdercode());
        viewBinding.tvDrawer.setText(bean.getData().getOrder_info().getSeller());
        String PayTimeV = bean.getData().getOrder_info().getPay_time();//避免null
        String PayTime = TextUtils.isEmpty(PayTimeV) ? "" : formatTime(Long.valueOf(PayTimeV));
        //设置数据
        double[] datas = calculateTotals();
        String PayTotalP = formatMoney(datas[1] + datas[4] + datas[7]);
        String TotalP = formatMoney(datas[0] + datas[3] + datas[6]);
        viewBinding.tvPayTotalValue.setText(String.format("￥%s", PayTotalP));//已结算
        viewBinding.tvProjTotalNum.setText(formatMoney(datas[0]));
        viewBinding.tvPartsTotalNum.setText(formatMoney(datas[3]));
        viewBinding.tvRealPayPrice.setText(String.format("￥%s", PayTotalP));
        viewBinding.tvOrderCouponPrice.setText(String.format("0.%s", PayTotalP.substring(PayTotalP.indexOf(".") + 1)));
        viewBinding.tvOrderTotalPrice.setText(TotalP);
        // Warranty amounts from services and parts are added together. In the example above this
        // gives 0 + 90 = 90, so the row is shown with "90.00"; the row is hidden when the sum is
        // 0.
        double llThreePrice = datas[2] + datas[5];
        viewBinding.llThreePacksPrice.setVisibility(llThreePrice > 0 ? View.VISIBLE : View.GONE);
        viewBinding.tvOrderThreePrice.setText(formatMoney(llThreePrice));
        viewBinding.tvProjReceiveNum.setText(String.format("￥%s", formatMoney(datas[1])));
        viewBinding.tvPartReceiveNum.setText(String.format("￥%s", formatMoney(datas[4])));
        viewBinding.tvOnwPrice.setText(formatMoney(datas[1]));
        viewBinding.tvThreePrice.setText(formatMoney(datas[2]));
        viewBinding.tvPayTime.setText(TextUtils.isEmpty(PayTime) ? "" : PayTime.substring(0, 16));//空指针处理
        viewBinding.tvPayPerson.setText(bean.getData().getOrder_info().getPay_operator());
        viewBinding.tvOtherTotalNum.setText(formatMoney(datas[6]));
        viewBinding.tvOtherReceiveNum.setText(String.format("￥%s", formatMoney(datas[7])));
        // The three lists are rebuilt with new adapters on every bind, so a reload after an edit
        // replaces their contents completely.
        initProjectList();
        initPartsList();
        initOtherList();
    }

    /**
     * 生成留言数据格式
     */
    private String formatDescription(String json) {
        // Expects a JSON array of objects that each carry an "info" field. Two entries a and b
        // become "1、a\n\n2、b". The row starts hidden and is shown only for a non-empty array. Text
        // that is not an array makes parseArray throw into the caller's catch.
        String des = "";
        viewBinding.llDemandDesc.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(json)) {
            JSONArray array = JSON.parseArray(json);
            if (array.size() > 0) {
                viewBinding.llDemandDesc.setVisibility(View.VISIBLE);
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < array.size(); i++) {
                    com.alibaba.fastjson.JSONObject object = array.getJSONObject(i);
                    b.append(String.format("%s、%s", String.valueOf(i + 1), object.getString("info")));
                    if (i != array.size() - 1) b.append("\n\n");
                }
                des = b.toString();
            }
        }
        return des;
    }

    /**
     * 显示或者隐藏修改按钮(如果在未结算状态 显示否则不显示)
     */
    private void updateButtonVisibility() {
        // When IsHave is true the edit buttons are hidden and the settled parts are shown. When it
        // is false the reverse holds: edit buttons and the pay bar are shown.
        viewBinding.llEditCarInfo.setVisibility(IsHave ? View.GONE : View.VISIBLE);
        viewBinding.llEditUserInfo.setVisibility(IsHave ? View.GONE : View.VISIBLE);
        viewBinding.llEditProjInfo.setVisibility(IsHave ? View.GONE : View.VISIBLE);
        //是否显示分割线(针对几条数据之间的分割线)
        viewBinding.lineProj.setVisibility(IsHave ? View.GONE : View.VISIBLE);
        //结算界面显示的时候,底部显示1部分,欠款部分隐藏
        viewBinding.llTotalPrice.setVisibility(IsHave ? View.VISIBLE : View.GONE);
        viewBinding.rlPayTime.setVisibility(IsHave ? View.VISIBLE : View.GONE);
        viewBinding.rlPayPerson.setVisibility(IsHave ? View.VISIBLE : View.GONE);
        viewBinding.rlPay.setVisibility(IsHave || isMessage ? View.GONE : View.VISIBLE);
        //底部的出厂按钮的显示 && 必须是已挂出但是未出厂的单子才可以进行这次操作
        viewBinding.btnOutFactory.setVisibility(!IsHave || state != 2 || isMessage ? View.GONE : View.VISIBLE);
        viewBinding.sendMsg.setVisibility(isMessage ? View.VISIBLE : View.GONE);//消息发送
    }

    /**
     * 初始化项目列表
     */
    private void initProjectList() {
        // The adapter starts empty and gets its data through setNewData. Nested scrolling is
        // turned off so the list scrolls with the page instead of inside itself.
        projectAdapter = new OrderDetailProjectAdapter(R.layout.fragment_jsc_order_detail_project_item, null);
        LinearLayoutManager projectLayoutManager = new LinearLayoutManager(mainActivity);
        projectLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        viewBinding.projRecyclerview.setLayoutManager(projectLayoutManager);
        viewBinding.projRecyclerview.setHasFixedSize(true);
        viewBinding.projRecyclerview.setNestedScrollingEnabled(false);
        viewBinding.projRecyclerview.setAdapter(projectAdapter);
        projectAdapter.setNewData(bean.getData().getSubject());
    }

    /**
     * 初始化其他项目计费列表
     */
    private void initOtherList() {
        // Other charges reuse the project item layout with their own adapter.
        otherAdapter = new OrderDetailOtherAdapter(R.layout.fragment_jsc_order_detail_project_item, null);
        LinearLayoutManager otherLayoutManager = new LinearLayoutManager(mainActivity);
        otherLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        viewBinding.otherRecyclerview.setLayoutManager(otherLayoutManager);
        viewBinding.otherRecyclerview.setHasFixedSize(true);
        viewBinding.otherRecyclerview.setNestedScrollingEnabled(false);
        viewBinding.otherRecyclerview.setAdapter(otherAdapter);
        otherAdapter.setNewData(bean.getData().getOther_sub());
    }

    /**
     * 初始化配件列表
     */
    private void initPartsList() {
        // Parts use the same item layout and setup as the project list.
        partsAdapter = new OrderDetailPartsAdapter(R.layout.fragment_jsc_order_detail_project_item, null);
        LinearLayoutManager partsLayoutManager = new LinearLayoutManager(mainActivity);
        partsLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        viewBinding.partsRecyclerview.setLayoutManager(partsLayoutManager);
        viewBinding.partsRecyclerview.setHasFixedSize(true);
        viewBinding.partsRecyclerview.setNestedScrollingEnabled(false);
        viewBinding.partsRecyclerview.setAdapter(partsAdapter);
        partsAdapter.setNewData(bean.getData().getParts());
    }

    /**
     * 修改订单状态以及颜色
     */
    private void updateStatus() {
        // A status that is not a number throws here, which aborts the bind and makes
        // handleOrderDetail show the error state.
        state = Integer.parseInt(bean.getData().getOrder_info().getStatus());
        //首先根据获取的状态判断是否结算
        IsHave = state == 0 ? false : true;
        //再根据状态修改界面显示
        int blue = Color.parseColor("#4A90E2");
        int lightGray = Color.parseColor("#DDDDDD");
        int darkGray = Color.parseColor("#333333");
        // State 0 greys every connector. State 2 colours only the first two blue, and any other
        // nonzero state colours all four.
        viewBinding.lineWaitAccRight.setBackgroundColor(state == 0 ? lightGray : blue);
        viewBinding.waitFinishLineLeft.setBackgroundColor(state == 0 ? lightGray : blue);
        viewBinding.waitFinishLineRight.setBackgroundColor(state == 0 ? lightGray : (state == 2 ? lightGray : blue));
        viewBinding.finishLineLeft.setBackgroundColor(state == 0 ? lightGray : (state == 2 ? lightGray : blue));
        viewBinding.ivWaitAccRound.setImageResource(R.drawable.ic_jsc_round_blue);
        viewBinding.ivWaitFinishRound.setImageResource(state == 0 ? R.drawable.ic_jsc_round_gray : R.drawable.ic_jsc_round_blue);
        // The last dot and label turn blue only for states 1 and 4. State 0 or any other value
        // leaves them grey or dark.
        viewBinding.ivFinishRound.setImageResource(state == 0 ? R.drawable.ic_jsc_round_gray : ((state == 1 || state == 4) ? R.drawable.ic_jsc_round_blue : R.drawable.ic_jsc_round_gray));
        viewBinding.tvWaitAccStatus.setTextColor(blue);
        viewBinding.tvWaitFinishStatus.setTextColor(state == 0 ? darkGray : blue);
        viewBinding.tvFinishStatus.setTextColor(state == 0 ? darkGray : ((state == 1 || state == 4) ? blue : darkGray));
    }

    /**
     * eventbus刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HashMap<String, String> map) {
        // The map must carry a "code" entry, since switching on a null String throws a
        // NullPointerException. Codes "0", "1" and "2" all reload the detail; any other code is
        // ignored.
        switch (map.get("code")) {
            case "0":
                //编辑车辆信息成功
                loadOrderDetail();
                break;
            case "1":
                //编辑用户信息成功
                loadOrderDetail();
                break;
            case "2":
                //编辑服务项目信息成功
                loadOrderDetail();
                break;
        }
    }

    /**
     * Reloads only when the event's msg is "0". Both subscribers run on the main thread because
     * the reload changes stateLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshUserDetailBean event) {//更新用户信息
        if ("0".equals(event.getMsg()))
            loadOrderDetail();
    }

    /**
     * 计算订单各项金额
     */
    private double[] calculateTotals() {
        // The lists are assumed non-null; each fee, hour and count must be parseable by
        // Double.valueOf.
        List<OrderDetailBean.DataBean.SubjectBean> subject = bean.getData().getSubject();
        List<OrderDetailBean.DataBean.PartsBean> parts = bean.getData().getParts();
        List<OrderDetailBean.DataBean.SubjectBean> other = bean.getData().getOther_sub();
        double SubjectTotalPrice = 0;
        double SelfPriceSubjectTotalPrice = 0;
        double ThreePriceSubjectTotalPrice = 0;
        double OtherSubjectTotalPrice = 0;
        double OtherSelfPriceSubjectTotalPrice = 0;
        double PartsTotalPrice = 0;
        double SelfPricePartsTotalPrice = 0;
        double ThreePricePartsTotalPrice = 0;
        for (int i = 0; i < subject.size(); i++) {
            OrderDetailBean.DataBean.SubjectBean subjectBean = subject.get(i);
            // An empty nature is written back into the bean as "自费", so the adapters bound
            // afterwards also see the default. Amounts marked "三包" or "自费" go into their own sum,
            // and every item goes into the total.
            if (TextUtils.isEmpty(subjectBean.getSub_nature()))subjectBean.setSub_nature("自费");
            if (TextUtils.equals(subjectBean.getSub_nature(), "三包")) {
                ThreePriceSubjectTotalPrice += (Double.valueOf(subjectBean.getFee()) * Double.valueOf(subjectBean.getHour()));
            }
            if (TextUtils.equals(subjectBean.getSub_nature(), "自费")) {
                SelfPriceSubjectTotalPrice += (Double.valueOf(subjectBean.getFee()) * Double.valueOf(subjectBean.getHour()));
            }
            SubjectTotalPrice += (Double.valueOf(subjectBean.getFee()) * Double.valueOf(subjectBean.getHour()));
        }
        for (int i = 0; i < other.size(); i++) {
            OrderDetailBean.DataBean.SubjectBean subjectBean = other.get(i);
            if (TextUtils.isEmpty(subjectBean.getSub_nature()))subjectBean.setSub_nature("自费");
            // Only other charges default an empty hour to "1". For example, fee "20" with no hour
            // adds 20 to both sums. Their warranty share is never added up.
            if (TextUtils.isEmpty(subjectBean.getHour()))subjectBean.setHour("1");
            if (TextUtils.equals(subjectBean.getSub_nature(), "自费")) {
                OtherSelfPriceSubjectTotalPrice += (Double.valueOf(subjectBean.getFee()) * Double.valueOf(subjectBean.getHour()));
            }
            OtherSubjectTotalPrice += (Double.valueOf(subjectBean.getFee()) * Double.valueOf(subjectBean.getHour()));
        }
        for (int i = 0; i < parts.size(); i++) {
            OrderDetailBean.DataBean.PartsBean partsBean = parts.get(i);
            if (TextUtils.isEmpty(partsBean.getSub_nature()))partsBean.setSub_nature("自费");
            if (TextUtils.equals(partsBean.getSub_nature(), "三包")) {
                // Parts multiply fee by count instead of by hour. For example, fee 30 and count 3
                // marked "三包" add 90 to the parts total and the warranty sum.
                ThreePricePartsTotalPrice += (Double.valueOf(partsBean.getFee()) * Double.valueOf(partsBean.getCount()));
            }
            if (TextUtils.equals(partsBean.getSub_nature(), "自费")) {
                SelfPricePartsTotalPrice += (Double.valueOf(partsBean.getFee()) * Double.valueOf(partsBean.getCount()));
            }
            PartsTotalPrice += (Double.valueOf(partsBean.getFee()) * Double.valueOf(partsBean.getCount()));
        }
        return new double[]{
                SubjectTotalPrice,
                SelfPriceSubjectTotalPrice,
                ThreePriceSubjectTotalPrice,
                PartsTotalPrice,
                SelfPricePartsTotalPrice,
                ThreePricePartsTotalPrice,
                OtherSubjectTotalPrice,
                OtherSelfPriceSubjectTotalPrice,
        };
    }

    /**
     * 根据类型转换时间
     */
    private String formatTime(long l) {
        String s = String.valueOf(l);
        // A 10-digit value is taken as seconds and multiplied by 1000, for example 1600000000
        // becomes 1600000000000. Any other length is used as milliseconds.
        long date = s.length() == 10 ? (l * 1000) : l;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        d.setTime(date);
        return format.format(d);
    }

    /**
     * 分享二维码
     */
    private void showShareDialog() {
        // shareInfoBean must be non-null here. Both callers check this first: onShareClick
        // directly, and handleShareInfo only after a successful parse.
        QrCodeDialog qrCodeDialog = new QrCodeDialog(mainActivity, shareInfoBean.getData().getUrl());
        qrCodeDialog.setAnimated(true);
        qrCodeDialog.show();
        // The listener is set after show(). Its drawable becomes the QR image in the picture that
        // gets shared.
        qrCodeDialog.setListener(drawable -> buildShareImage(drawable));
    }

    /**
     * 出厂对话框
     */
    private void showOutFactoryDialog() {
        OutFactoryDialog dialog = new OutFactoryDialog(mainActivity,
                bean.getData().getOrder_info().getCar_number(),
                bean.getData().getOrder_info().getRepair_mileage());
        dialog.setAnimated(true);
        dialog.show();
        // Clearing these two flags after show() lets the dialog's input fields take focus and
        // bring up the soft keyboard. The soft input mode then asks for the keyboard to be visible
        // at once.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // miles and model are sent as out_km and out_plan. The last two values are packed into a
        // JSON object with keys "day" and "km" and sent as out_plan_text.
        dialog.setListener((miles, model, d, m) -> {
            try {
                JSONObject object = new JSONObject();
                object.put("day", d);
                object.put("km", m);
                requestOutFactory(miles, model, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        //美化对话框显示
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // The dialog is made 40 pixels narrower than the display; the width of the window it was
        // created with is not used.
        lp.width = d.getWidth() - 40; // 宽度为屏幕宽度减40
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 拨打电话对话框
     */
    private void showCallDialog() {
        // The number is read from the displayed phone text, so it matches what the user sees. An
        // empty label stops here with a toast.
        String user_store_phone = viewBinding.tvUserPhone.getText().toString().trim();
        if (TextUtils.isEmpty(user_store_phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("拨打电话");
        builder.setMessage(user_store_phone);
        builder.setCancelable(true);
        builder.setPositiveButton("拨打", (dialog, which) -> {
            // ACTION_CALL places the call directly instead of only opening the dialer. That is why
            // this runs only after the confirm button.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + user_store_phone);
            intent.setData(data);
            startActivity(intent);
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * 单独处理数字显示格式
     */
    private String formatMoney(double v) {
        // Always two decimals: 120 becomes "120.00" and 0.5 becomes "0.50". DecimalFormat rounds
        // HALF_EVEN by default.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(v);
    }

    /**
     * 分享二维码
     */
    private void buildShareImage(Drawable da) {
        DisplayMetrics displayMetrics = new DisplayMetrics();//获取整个屏幕尺寸
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The share layout is inflated without a parent and never attached to the screen. It
        // exists only to be measured, laid out and drawn into a bitmap.
        View comment = LayoutInflater.from(mainActivity).inflate(R.layout.share_img, null, false);//分享图的根布局
        ImageView ivShareCode = (ImageView) comment.findViewById(R.id.ivShareCode);//二维码
        TextView tvFStoreName = (TextView) comment.findViewById(R.id.tvFStoreName);//店名
        TextView tvFProjectNumber = (TextView) comment.findViewById(R.id.tvFProjectNumber);//项目个数
        TextView tvFPartsNumber = (TextView) comment.findViewById(R.id.tvFPartsNumber);//配件个数
        TextView tvFCarNumber = (TextView) comment.findViewById(R.id.tvFCarNumber);//车牌
        TextView tvFOpenTime = (TextView) comment.findViewById(R.id.tvFOpenTime);//建单时间
        TextView tvTitleTime = (TextView) comment.findViewById(R.id.tvTitleTime);//日期
        TextView tvFOrderStatus = (TextView) comment.findViewById(R.id.tvFOrderStatus);//订单状态
        TextView tvFTitle = (TextView) comment.findViewById(R.id.tvFTitle);//标题
        ivShareCode.setImageBitmap(toBitmap(da));
        tvFTitle.setText(shareInfoBean.getData().getTitle());
        tvTitleTime.setText(shareInfoBean.getData().getDate());
        tvFOrderStatus.setText(shareInfoBean.getData().getStatus());
        tvFOpenTime.setText(shareInfoBean.getData().getCreate_time());
        tvFCarNumber.setText(shareInfoBean.getData().getCar_number());
        // Empty counts show "无". Otherwise a unit is appended, so parts "3" becomes "3个" and
        // services "2" becomes "2项".
        if (TextUtils.isEmpty(shareInfoBean.getData().getParts_count())) {//避免出现空指针,需要进行空的判断
            tvFPartsNumber.setText("无");
        } else {
            tvFPartsNumber.setText(String.format("%s个", shareInfoBean.getData().getParts_count()));
        }
        if (TextUtils.isEmpty(shareInfoBean.getData().getSub_count())) {
            tvFProjectNumber.setText("无");
        } else {
            tvFProjectNumber.setText(String.format("%s项", shareInfoBean.getData().getSub_count()));
        }
        tvFStoreName.setText(shareInfoBean.getData().getStore_name());
        // Layout must happen before viewToBitmap, because that method takes its bitmap size from
        // the view's width and height, which are 0 for a view that was never laid out.
        measureAndLayout(comment, displayMetrics.widthPixels, displayMetrics.heightPixels);//测量和布局
        WXShare wxShare = new WXShare(mainActivity);
        // The finished picture is passed to WXShare.shareImage with SCENE_SESSION.
        wxShare.shareImage(WXShare.SCENE_SESSION, viewToBitmap(comment));
    }

    /**
     * drawable 转 bitmap
     */
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap bd = null;
        // A BitmapDrawable hands back its own bitmap. A nine-patch is drawn at its intrinsic size
        // into a new bitmap that keeps alpha unless the drawable is opaque. Any other drawable
        // type returns null.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bd = bitmapDrawable.getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            bd = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bd);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bd;
    }

    /**
     * 测量并布局分享视图
     */
    private void measureAndLayout(View view, int width, int height) {
        view.layout(0, 0, width, height);
        // The width is fixed to the screen width, while the height may grow up to 10000 pixels.
        // The layout that follows then sizes the view to the measured content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));//测量
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());//按测量结果布局
    }

    /**
     * 将视图绘制成位图
     */
    private Bitmap viewToBitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // Uses the size set by measureAndLayout. Bitmap.createBitmap throws an
        // IllegalArgumentException if either dimension is 0.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Fills the canvas white first, so transparent parts of the layout come out white in the
        // shared image.
        c.drawColor(Color.WHITE);
        //如果不设置canvas画布为白色，则生成透明
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }
}
