/*
 * Shows one repair work order and lets staff edit, settle, release or close it. loadData fetches
 * the detail by order code, and handleOrderDetail turns the server's grouped items into six
 * editable lists (maintenance, repair, tyre, other services, sheet metal, sold parts). bindAllData
 * then renders status, car, owner, activity quote, insurance and the lists. The lists and their
 * cached totals are the shared state: EventBus callbacks from child pages add, replace or remove
 * entries, re-render one list, recompute totals through updateTotals, and save everything through
 * submitSubParts, which only acts while orderStatus is 0. Calling, chat, sharing a rendered order
 * picture and closing hang off the menu, and onDestroyView saves once more and clears cached
 * selections.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragment3;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.JscWorkOrderDetailNewBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnSendBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshInBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshOrderStatus;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddPartsBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddProjectBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsOrderAddProjectBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsToBJAddPartsBean;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.otherbean.AddInsuranceBean;
import com.garviro.plus.project.boss.bean.rongbean.GetTokenBean;
import com.garviro.plus.project.boss.bean.urlbean.ContentBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.MKAnnualBean;
import com.garviro.plus.project.boss.bean.urlbean.QueryPlateBean;
import com.garviro.plus.project.boss.bean.washbeautybean.NewOrderDetailBean;
import com.garviro.plus.project.boss.bean.washbeautybean.ShareInfoBean;
import com.garviro.plus.project.boss.fragment.ait.CloseAccountsFragment;
import com.garviro.plus.project.boss.fragment.customer.ScanLicenseFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.RenewalDetailsFragment;
import com.garviro.plus.project.boss.fragment.left.MKSelecInsuranceFragment;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.message.MessageInfoFragment;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;
import com.garviro.plus.project.boss.fragment.openorder.adapters.ActiveGiftAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.ActiveGiveServiceAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.ActiveSubjectAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.AgencyServiceAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.CarNearbyAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.MaintainSubjectAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.RepairSubjectAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.SheetMetalAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.TyreSubjectAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.WorkRecordBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.YearlyBean;
import com.garviro.plus.project.boss.fragment.openorder.tools.RightMenuPopup;
import com.garviro.plus.project.boss.fragment.washbeauty.ModifyUserInfoFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.SuccPageFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.OutFactoryDialog;
import com.garviro.plus.project_base_config.widget.dialog.QrCodeDialog;
import com.garviro.plus.project_base_config.widget.dialog.SimpleInfoDialog;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Extends BaseFragment, from which mainActivity, stateLayout, loadingDialog, permissionHelper,
 * addFragment and popBack are inherited; loadData reads the arguments "ordercode", "flag" and
 * "is_message".
 */
public class NewWorkOrderDetailFragment extends BaseFragment {

    /**
     * Set in createContentView; every view access goes through it, so nothing here may touch views
     * before the content view has been created.
     */
    private JscWorkOrderDetailNewBinding binding;
    /**
     * Whether the activity-quote detail is expanded. toggleDetailVisibility inverts it,
     * updateTotals adds the discounted activity price only while it is true, and submitSubParts
     * sends it as act_switch 1 or 0.
     */
    private boolean detailExpanded = true;
    //标记是否是沟通消息页面跳转的
    private boolean isMessage = false;
    /**
     * Starts true and is cleared by loadData only when no value is found under the "ImToken" keys;
     * openMessage uses it to choose between opening chat directly and fetching staff info first.
     */
    private boolean hasImToken = true;
    /**
     * Guards showDelTipIfNeeded so the delete tip appears at most once per fragment instance, even
     * when the detail is reloaded several times.
     */
    private boolean shareTipShown = false;
    /**
     * Sent with every order request; stays empty if the "ordercode" argument is missing or empty.
     */
    private String orderCode = "";
    /**
     * Passed through unchanged to the close-accounts and success pages.
     */
    private String flag = "";
    /**
     * Preference key stored as true when the user taps "no remind"; once set, showDelTipIfNeeded
     * never shows the tip again.
     */
    private final String delTipKey = "is_order_show_del_tip";
    /**
     * Parsed detail response, replaced on each successful load. Most methods dereference it
     * without null checks, so they assume a detail has already loaded.
     */
    private NewOrderDetailBean orderDetail;
    /**
     * Null until /order/get_share_info succeeds; the share menu entry requests it on demand while
     * it is still null.
     */
    private ShareInfoBean shareInfo;
    /**
     * Created on the first menu tap and reused for later taps.
     */
    private RightMenuPopup operationMenu;
    /**
     * Car and owner data from the plate query, null until a car is found. When present it supplies
     * query_status on save and lets the sales-thread page open without another query.
     */
    private UserInfo userInfo;
    /**
     * One editable list per category, rebuilt from the detail by the build* methods and then
     * changed by the event callbacks. Each list is handed to its adapter and saved by
     * submitSubParts, so anything added or removed here changes both what is shown and what is
     * sent.
     */
    private ArrayList<CreateRepairBean.SubBean> maintainItems = new ArrayList<>();
    private ArrayList<CreateRepairBean.SubBean> repairItems = new ArrayList<>();
    private ArrayList<CreateRepairBean.SubBean> tyreItems = new ArrayList<>();
    private ArrayList<CreateRepairBean.SubBean> agencyItems = new ArrayList<>();
    private ArrayList<CreateRepairBean.SubBean> sheetMetalItems = new ArrayList<>();
    /**
     * Sold parts are flat parts with no parent item and are sent as a separate "sell_parts"
     * parameter.
     */
    private ArrayList<CreateRepairBean.SubBean.PartsBean> sellParts = new ArrayList<>();
    /**
     * Cached money total per category. updateTotals recomputes only the categories whose flag is
     * true and reuses these values for the rest, so a caller that changes a list must pass that
     * list's flag.
     */
    private double maintainTotal = 0;
    private double repairTotal = 0;
    private double tyreTotal = 0;
    private double agencyTotal = 0;
    private double sheetMetalTotal = 0;
    private double sellPartsTotal = 0;
    /**
     * Sum of the six category totals plus the discounted activity price when quoted and expanded;
     * passed as "money" to the close-accounts page.
     */
    private double grandTotal = 0;
    /**
     * -1 until the first detail arrives. The code treats 0 as pending (editable, settle button), 2
     * as awaiting release (release button) and 4 as closed; 1 and 4 both mark the final progress
     * step.
     */
    private int orderStatus = -1;
    /**
     * Per-category number of entries with no price, the second value returned by sumSubItems or
     * sumParts.
     */
    private int maintainCount = 0;
    private int repairCount = 0;
    private int tyreCount = 0;
    private int agencyCount = 0;
    private int sheetMetalCount = 0;
    private int sellPartsCount = 0;
    /**
     * Sum of the six unpriced counts; any value above zero blocks settlement with a warning.
     */
    private int totalCount = 0;
    /**
     * Each adapter is created on the first non-empty render of its list and kept; later renders
     * only push the status string and the data.
     */
    private MaintainSubjectAdapter maintainSubjectAdapter;
    private RepairSubjectAdapter repairSubjectAdapter;
    private TyreSubjectAdapter tyreSubjectAdapter;
    private AgencyServiceAdapter agencyServiceAdapter;
    private SheetMetalAdapter sheetMetalAdapter;
    private CarNearbyAdapter carNearbyAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through data binding and wires all click handlers before the root is returned,
        // so listeners exist before any data arrives.
        binding = (JscWorkOrderDetailNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_work_order_detail_new, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Clicks go through RxView with throttleFirst of one second, so a double tap within a second
     * fires once and cannot open the same page twice. Back and the title both pop the page, and
     * the top and bottom add and sales buttons share the same handlers.
     */
    private void bindListeners() {
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        RxView.clicks(binding.toolbarTitle).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        RxView.clicks(binding.imgMenu).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> showOperationMenu());

        RxView.clicks(binding.addBtn).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openAddSomething());

        RxView.clicks(binding.sellerInfo).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openMarketThread());

        RxView.clicks(binding.addBtnTop).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openAddSomething());

        RxView.clicks(binding.sellerInfoTop).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openMarketThread());

        // The only unthrottled click, so every quick tap toggles the activity detail and
        // recomputes the total.
        RxView.clicks(binding.imgSwitch).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> toggleDetailVisibility());

        RxView.clicks(binding.seeInsurancePolicy).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openInsurance());

        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onBottomButtonClick());

        RxView.clicks(binding.carInfoLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openScanLicense());

        RxView.clicks(binding.userInfoLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openModifyUserInfo());

        // Retries the detail load from the error layout using the full-screen loading state.
        RxView.clicks(binding.refreshText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> loadOrderDetail(true));

        RxView.clicks(binding.noRemind).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> dismissDelTip());

        RxView.clicks(binding.confirm).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> hideDelTipView());

        // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling
        // never reveals the top button row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v,
                                                                                        scrollX,
                                                                                        scrollY,
                                                                                        oldScrollX,
                                                                                        oldScrollY) -> {
                // Only a pending order uses the top button row; in other states its visibility
                // stays as buildOrderInfoFields set it.
                if (orderStatus == 0) {
                    // The row appears once the page scrolls past the progress bar and car/user
                    // block plus 35 px; with heights 200 and 300 the threshold is 535, so scrollY
                    // 536 shows it and 535 hides it.
                    if (scrollY > binding.llProgress.getHeight() + binding.llCarUserInfo.getHeight() + 35) {
                        binding.llTopBtn.setVisibility(View.VISIBLE);
                    } else {
                        binding.llTopBtn.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Hides the tip and stores delTipKey as true so later visits skip it; hideDelTipView only
     * hides it for the current view.
     */
    private void dismissDelTip() {
        hideWithFade(binding.delTipLayout);
        SharedPreferencesHelper.putBoolean(mainActivity.getApplicationContext(), delTipKey, true);
    }

    private void hideDelTipView() {
        hideWithFade(binding.delTipLayout);
    }

    /**
     * Opens license scanning with page_type 3 for this order's car. buildOrderInfoFields disables
     * carInfoLayout unless the order is pending.
     */
    private void openScanLicense() {
        Bundle bundle = new Bundle();
        bundle.putString("user_store_code", orderDetail.getData().getOrder_info().getUser_store_code());
        bundle.putString("car_id", orderDetail.getData().getOrder_info().getCar_id());
        bundle.putString("car_number", orderDetail.getData().getOrder_info().getCar_number());
        bundle.putInt("page_type", 3);
        addFragment(new ScanLicenseFragment(), bundle);
    }

    /**
     * Opens owner editing for this order's owner and car; userInfoLayout is disabled unless the
     * order is pending.
     */
    private void openModifyUserInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("user_store_id", orderDetail.getData().getOrder_info().getUser_store_id());
        bundle.putString("car_number", orderDetail.getData().getOrder_info().getCar_number());
        bundle.putString("car_id", orderDetail.getData().getOrder_info().getCar_id());
        bundle.putString("ordercode", this.orderCode);
        addFragment(new ModifyUserInfoFragment(), bundle);
    }

    /**
     * Needs userInfo: when it is null, the plate query runs with isOpenThread true and
     * handleQueryPlate calls back here once a car is found; if none is found, nothing opens.
     * Otherwise each non-empty car field is copied into a YearlyBean, use_character defaults to
     * "非营运" when blank, and the bean is passed with userInfo and save "0".
     */
    private void openMarketThread() {
        if (userInfo != null) {
            YearlyBean yearlyBean = new YearlyBean();
            if (!TextUtils.isEmpty(userInfo.getCar_info().getRegister_date())) {
                yearlyBean.setRegister_date(userInfo.getCar_info().getRegister_date());
            }
            if (!TextUtils.isEmpty(userInfo.getCar_info().getCar_type())) {
                yearlyBean.setCar_type(userInfo.getCar_info().getCar_type());
            }
            yearlyBean.setUsed(TextUtils.isEmpty(userInfo.getCar_info().getUse_character()) ? "非营运" : userInfo.getCar_info().getUse_character());
            if (!TextUtils.isEmpty(userInfo.getCar_info().getEngine_number())) {
                yearlyBean.setEngine_number(userInfo.getCar_info().getEngine_number());
            }
            if (!TextUtils.isEmpty(userInfo.getCar_info().getVIN())) {
                yearlyBean.setVIN(userInfo.getCar_info().getVIN());
            }
            if (!TextUtils.isEmpty(userInfo.getCar_info().getCar_number())) {
                yearlyBean.setCar_number(userInfo.getCar_info().getCar_number());
            }
            Bundle bundle = new Bundle();
            bundle.putString("car_id", orderDetail.getData().getOrder_info().getCar_id());
            bundle.putString("cur_mileage", orderDetail.getData().getOrder_info().getRepair_mileage());
            bundle.putString("save", "0");
            bundle.putString("ordercode", this.orderCode);
            bundle.putSerializable("user_info", userInfo);
            bundle.putSerializable("yearly_data", yearlyBean);
            addFragment(new MarketThreadFragment(), bundle);
        } else {
            queryCarByNumber(orderDetail.getData().getOrder_info().getCar_number(), true);
        }
    }

    /**
     * The popup is built once, capturing whether the order was pending at that moment, and each
     * show passes the current pending flag again. Index 0 calls the owner, 1 opens chat, 2 shares
     * (fetching share info first when needed), 3 asks for confirmation before closing the order.
     */
    private void showOperationMenu() {
        if (operationMenu == null) {
            operationMenu = new RightMenuPopup(mainActivity, this.orderStatus == 0);
            operationMenu.setListener(index -> {
                if (index == 0) {
                    requestCall();
                } else if (index == 1) {
                    openMessage();
                } else if (index == 2) {
                    if (shareInfo == null) {
                        loadShareInfo(true);
                    } else {
                        showShareDialog();
                    }
                } else if (index == 3) {
                    InfoDialog infoDialog = new InfoDialog(mainActivity, "是否关闭工单?", "确定", "取消", 2);
                    infoDialog.show();
                    infoDialog.setListener(new InfoDialog.InfoDialogListener() {
                        @Override
                        public void onPrimaryClick() {
                            closeOrder();
                        }

                        @Override
                        public void onSecondaryClick() {

                        }
                    });
                }
            });
        }
        operationMenu.showMenu(binding.imgMenu, orderStatus == 0);
    }

    /**
     * Opens the add page with the car's spec, brand and type; what the user adds comes back
     * through the EventBus callbacks below rather than a return value.
     */
    private void openAddSomething() {
        Bundle bundle = new Bundle();
        bundle.putString("spec_id", orderDetail.getData().getOrder_info().getSpec_id());
        bundle.putString("car_brand", orderDetail.getData().getOrder_info().getCar_brand());
        bundle.putString("car_type", orderDetail.getData().getOrder_info().getCar_type());
        addFragment(new AddSomethingHomeFragment(), bundle);
    }

    /**
     * Three routes: ins_status 0 opens insurance selection with source "2"; otherwise an
     * insurance_code opens the exact quote for that code, and with no code the renewal page opens
     * by plate number. A selection made there is read back by putInsuranceParams from
     * GlobalDataStore.
     */
    private void openInsurance() {
        if (orderDetail.getData().getInsurance().getIns_status() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "2");
            addFragment(new MKSelecInsuranceFragment(), bundle);
        } else {
            if (!TextUtils.isEmpty(orderDetail.getData().getInsurance().getInsurance_code())) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("id", orderDetail.getData().getInsurance().getInsurance_code());
                bundle.putString("carType", "1");
                addFragment(new AccurateTakePriceFragment(), bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("status", "1");
                bundle.putString("city_code", "0");
                bundle.putString("flag", "1");
                bundle.putString("car_number", orderDetail.getData().getOrder_info().getCar_number());//车牌号码
                bundle.putString("carType", "1");
                addFragment(new RenewalDetailsFragment(), bundle);
            }
        }
    }

    //底部按钮操作
    private void onBottomButtonClick() {
        // In chat mode the button sends the order card and closes the page; postSticky keeps the
        // event so a subscriber that registers after this post still receives it.
        if (isMessage) {
            //从沟通页面进来的
            MsgDataBean msgDataBean = new MsgDataBean();
            msgDataBean.setType("3");
            msgDataBean.setC_id(orderDetail.getData().getOrder_info().getOrderid());
            msgDataBean.setOrder_code(orderCode);
            msgDataBean.setCar_number(orderDetail.getData().getOrder_info().getCar_number());
            msgDataBean.setCar_type(orderDetail.getData().getOrder_info().getCar_brand() + orderDetail.getData().getOrder_info().getCar_type());
            msgDataBean.setStatus(orderDetail.getData().getOrder_info().getStatus());
            msgDataBean.setPlate_color("blue");
            // The card has type "3", the order id as c_id, brand and type joined with no
            // separator, and plate colour fixed to "blue".
            EventBus.getDefault().postSticky(new EventBusPlugnSendBean(1, 2, msgDataBean));
            popBack();
            return;
        }
        // A pending order settles only when every item and part is priced; submitSubParts(true)
        // saves and, on success, handleSaveResponse opens close-accounts. An order awaiting
        // release opens the mileage dialog instead; other states do nothing.
        if (orderStatus == 0) {
            //结算
            if (totalCount > 0) {//大于0表示有未报价的配件和项目
                showUnquotedWarning();
            } else {
                submitSubParts(true);
            }
        } else if (orderStatus == 2) {
            showOutFactoryDialog();
        }
    }

    /**
     * grandTotal is sent with String.valueOf, not formatMoney, so 150.5 arrives as "150.5" rather
     * than "150.50".
     */
    private void openCloseAccounts() {
        Bundle bundle = new Bundle();
        bundle.putString("money", String.valueOf(grandTotal));
        bundle.putString("ordercode", orderCode);
        bundle.putString("flag", flag);
        bundle.putString("carnum", orderDetail.getData().getOrder_info().getCar_number());
        addFragment(new CloseAccountsFragment(), bundle);
    }

    private void showOutFactoryDialog() {
        showMileageDialog();
    }

    @Override
    public void loadData() {
        // The order code is only overwritten when the argument is non-empty. Three requests start
        // together: the detail with the full loading state, share info silently, and staff info
        // silently when no token is stored; the later two don't wait for the detail.
        if (!TextUtils.isEmpty(getArguments().getString("ordercode"))) {
            orderCode = getArguments().getString("ordercode");
        }
        if (getArguments().containsKey("flag")) {
            flag = getArguments().getString("flag");
        }
        isMessage = getArguments().getBoolean("is_message", false);
        loadOrderDetail(true);
        loadShareInfo(false);
        // An empty result for the "ImToken" keys, the same keys handleImToken passes to c.a on
        // success, marks the token as absent and fetches staff info without a dialog.
        if (TextUtils.isEmpty(org.kymjs.kjframe.a.c.b(mainActivity, "ImToken", "ImToken", ""))) {
            hasImToken = false;
            loadStaffInfo(false);
        }
    }

    /**
     * Fades a hidden view in over 400 ms and makes it clickable so taps on it don't reach the
     * views beneath; a view that is already visible is left alone by fadeView.
     */
    public void showView(View rootView) {
        fadeView(rootView, 0.f, 1.f, 400L);
        rootView.setClickable(true);
    }

    //分发解析结果
    private void bindAllData() {
        // Order matters: buildOrderStatus sets orderStatus, which every later step reads, and the
        // build* methods fill the lists before the show* methods render them. showActivityQuote
        // runs before the lists exist and its toggle computes an intermediate total from cached
        // values; the final updateTotals with every flag true recomputes all six categories and
        // replaces that figure.
        buildOrderStatus();
        buildOrderInfoFields();
        buildOrderTimes();
        showCarInfo();
        showOwnerInfo();
        showActivityQuote();
        //----
        buildBySubItems();
        buildWxSubItems();
        buildLtSubItems();
        buildQtSubItems();
        buildBpSubItems();
        buildSellParts();
        showCarNearbyList();
        showSheetMetalList();
        showTyreList();
        showRepairList();
        showMaintainList();
        showAgencyList();
        showInsuranceStatus();
        //----
        updateTotals(true, true, true, true, true, true);
    }

    //保养项目结表构
    private void buildBySubItems() {
        // Converts each maintenance item and its parts into CreateRepairBean shapes and appends
        // them to maintainItems; because it appends, handleOrderDetail clears the lists first. A
        // part is marked default when its name equals leixing + guige, the same name
        // fillDefaultPart gives a new item's automatic part.
        List<NewOrderDetailBean.DataBean.SubPartsBean.BySubBean> bySubList = orderDetail.getData().getSub_parts().getBy_sub();
        for (int i = 0; i < bySubList.size(); i++) {//不为0 表示有保养项目
            //配件原始数据
            List<NewOrderDetailBean.DataBean.SubPartsBean.BySubBean.PartsBeanX> partsArr = orderDetail.getData().getSub_parts().getBy_sub().get(i).getParts();
            //配件新的数据
            List<CreateRepairBean.SubBean.PartsBean> myPartsBeanList = new ArrayList<>();
            String leixing = "";
            if (!TextUtils.isEmpty(bySubList.get(i).getLeixing())) {
                leixing = bySubList.get(i).getLeixing();
            }
            String guige = "";
            if (!TextUtils.isEmpty(bySubList.get(i).getGuige())) {
                guige = bySubList.get(i).getGuige();
            }
            for (int z = 0; z < partsArr.size(); z++) {
                String parts_order_quote_status = partsArr.get(z).getOrder_quote_status();
                String parts_reality_fee = partsArr.get(z).getReality_fee();
                boolean parts_status_bool;
                boolean parts_is_return_factory = TextUtils.equals(partsArr.get(z).getSub_nature(), "返修");
                // A part counts as unpriced (status "0", fee "") only when its quote status is
                // "0", its fee is empty or numerically zero, and its nature is not "返修". Status
                // "0", fee "0.00", nature "自费" becomes unpriced; the same part with nature "返修"
                // keeps fee "0.00" and status "1". Double.valueOf throws on non-numeric text,
                // which handleOrderDetail turns into the error layout.
                if (TextUtils.equals(parts_order_quote_status, "0") && (TextUtils.isEmpty(parts_reality_fee) || Double.valueOf(parts_reality_fee) == 0) && !parts_is_return_factory) {
                    parts_status_bool = false;
                } else {
                    parts_status_bool = true;
                }
                String parts_fee;
                if (parts_status_bool) {
                    parts_fee = partsArr.get(z).getReality_fee();
                } else {
                    parts_fee = "";
                }
                // The empty fee given to unpriced parts is what sumParts later counts as missing a
                // price.
                CreateRepairBean.SubBean.PartsBean partsBean = new CreateRepairBean.SubBean.PartsBean(partsArr.get(z).getId(), partsArr.get(z).getCount(), partsArr.get(z).getCname(), parts_fee, partsArr.get(z).getOrder_subject_id(), parts_status_bool ? "1" : "0", partsArr.get(z).getSub_nature());
                partsBean.setDefault(TextUtils.equals(leixing + guige, partsArr.get(z).getCname()) ? true : false);
                myPartsBeanList.add(partsBean);
            }
            String order_quote_status = bySubList.get(i).getOrder_quote_status();
            String reality_fee = bySubList.get(i).getReality_fee();
            boolean status_bool;
            boolean is_return_factory = TextUtils.equals(bySubList.get(i).getSub_nature(), "返修");
            // The same pricing rule applied to the item itself; items and parts are judged
            // separately, so a priced item can still hold unpriced parts.
            if (TextUtils.equals(order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !is_return_factory) {
                status_bool = false;
            } else {
                status_bool = true;
            }
            String fee;
            if (status_bool) {
                fee = reality_fee;
            } else {
                fee = "";
            }
            // sub_type is parsed with Integer.valueOf and later matches the add callback's codes
            // (0 repair, 1 maintenance, 2 sheet metal, 3 tyre, 4 other); a non-numeric value
            // throws and fails the whole detail parse.
            CreateRepairBean.SubBean subBean = new CreateRepairBean.SubBean(bySubList.get(i).getId(),
                    bySubList.get(i).getSubject(), fee,
                    bySubList.get(i).getHour(),
                    Integer.valueOf(bySubList.get(i).getSub_type()), bySubList.get(i).getSub_nature(),
                    bySubList.get(i).getLeixing(), bySubList.get(i).getGuige(),
                    status_bool ? "1" : "0", bySubList.get(i).getBp(), myPartsBeanList);
            maintainItems.add(subBean);
        }
    }

    //维修项目结表构
    private void buildWxSubItems() {
        // Same conversion as buildBySubItems for repair items into repairItems, but no part is
        // marked default.
        List<NewOrderDetailBean.DataBean.SubPartsBean.WxSubBean> repairList = orderDetail.getData().getSub_parts().getWx_sub();
        for (int a = 0; a < repairList.size(); a++) {
            //配件原始数据
            List<NewOrderDetailBean.DataBean.SubPartsBean.WxSubBean.PartsBean> partsBeanArr = orderDetail.getData().getSub_parts().getWx_sub().get(a).getParts();
            //配件新的数据
            List<CreateRepairBean.SubBean.PartsBean> myPartsBeanList = new ArrayList<>();
            for (int y = 0; y < partsBeanArr.size(); y++) {
                String parts_order_quote_status = partsBeanArr.get(y).getOrder_quote_status();
                String reality_fee = partsBeanArr.get(y).getReality_fee();
                boolean parts_status_bool;
                boolean parts_is_return_factory = TextUtils.equals(partsBeanArr.get(y).getSub_nature(), "返修");
                if (TextUtils.equals(parts_order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !parts_is_return_factory) {
                    parts_status_bool = false;
                } else {
                    parts_status_bool = true;
                }
                String parts_fee;
                if (parts_status_bool) {
                    parts_fee = partsBeanArr.get(y).getReality_fee();
                } else {
                    parts_fee = "";
                }
                CreateRepairBean.SubBean.PartsBean partsBean = new CreateRepairBean.SubBean.PartsBean(partsBeanArr.get(y).getId(), partsBeanArr.get(y).getCount(), partsBeanArr.get(y).getCname(), parts_fee, partsBeanArr.get(y).getOrder_subject_id(), parts_status_bool ? "1" : "0", partsBeanArr.get(y).getSub_nature());
                myPartsBeanList.add(partsBean);
            }
            String order_quote_status = repairList.get(a).getOrder_quote_status();
            String reality_fee = repairList.get(a).getReality_fee();
            boolean status_bool;
            boolean is_return_factory = TextUtils.equals(repairList.get(a).getSub_nature(), "返修");
            if (TextUtils.equals(order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !is_return_factory) {
                status_bool = false;
            } else {
                status_bool = true;
            }
            String fee;
            if (status_bool) {
                fee = reality_fee;
            } else {
                fee = "";
            }
            CreateRepairBean.SubBean subBean = new CreateRepairBean.SubBean(repairList.get(a).getId(),
                    repairList.get(a).getSubject(), fee,
                    repairList.get(a).getHour(),
                    Integer.valueOf(repairList.get(a).getSub_type()), repairList.get(a).getSub_nature(),
                    repairList.get(a).getLeixing(), repairList.get(a).getGuige(),
                    status_bool ? "1" : "0", repairList.get(a).getBp(), myPartsBeanList);
            repairItems.add(subBean);
        }
    }

    //轮胎项目结表构
    private void buildLtSubItems() {
        // Same conversion as buildWxSubItems for tyre items into tyreItems.
        List<NewOrderDetailBean.DataBean.SubPartsBean.LtSubBean> tyreList = orderDetail.getData().getSub_parts().getLt_sub();
        for (int b = 0; b < tyreList.size(); b++) {//不为0 表示有轮胎项目
            //配件原始数据
            List<NewOrderDetailBean.DataBean.SubPartsBean.LtSubBean.PartsBean> partsBeanArr = orderDetail.getData().getSub_parts().getLt_sub().get(b).getParts();
            //配件新的数据
            List<CreateRepairBean.SubBean.PartsBean> myPartsBeanList = new ArrayList<>();
            for (int s = 0; s < partsBeanArr.size(); s++) {
                String parts_order_quote_status = partsBeanArr.get(s).getOrder_quote_status();
                String reality_fee = partsBeanArr.get(s).getReality_fee();
                boolean parts_status_bool;
                boolean parts_is_return_factory = TextUtils.equals(partsBeanArr.get(s).getSub_nature(), "返修");
                if (TextUtils.equals(parts_order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !parts_is_return_factory) {
                    parts_status_bool = false;
                } else {
                    parts_status_bool = true;
                }
                //-----------------------------------------新旧状态逻辑------------------------------------
                String parts_fee;
                if (parts_status_bool) {
                    parts_fee = partsBeanArr.get(s).getReality_fee();
                } else {
                    parts_fee = "";
                }
                CreateRepairBean.SubBean.PartsBean partsBean = new CreateRepairBean.SubBean.PartsBean(partsBeanArr.get(s).getId(), partsBeanArr.get(s).getCount(), partsBeanArr.get(s).getCname(), parts_fee, partsBeanArr.get(s).getOrder_subject_id(), parts_status_bool ? "1" : "0", partsBeanArr.get(s).getSub_nature());
                myPartsBeanList.add(partsBean);
            }
            String order_quote_status = tyreList.get(b).getOrder_quote_status();
            String reality_fee = tyreList.get(b).getReality_fee();
            boolean status_bool;
            boolean is_return_factory = TextUtils.equals(tyreList.get(b).getSub_nature(), "返修");
            if (TextUtils.equals(order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !is_return_factory) {
                status_bool = false;
            } else {
                status_bool = true;
            }
            String fee;
            if (status_bool) {
                fee = reality_fee;
            } else {
                fee = "";
            }
            CreateRepairBean.SubBean subBean = new CreateRepairBean.SubBean(tyreList.get(b).getId(),
                    tyreList.get(b).getSubject(), fee,
                    tyreList.get(b).getHour(),
                    Integer.valueOf(tyreList.get(b).getSub_type()), tyreList.get(b).getSub_nature(),
                    tyreList.get(b).getLeixing(), tyreList.get(b).getGuige(),
                    status_bool ? "1" : "0", tyreList.get(b).getBp(), myPartsBeanList);
            tyreItems.add(subBean);
        }
    }

    //其他项目结表构
    private void buildQtSubItems() {
        // Same conversion for the other-service items into agencyItems; mergeAnnualItems later
        // adds and removes annual-inspection entries in this same list.
        List<NewOrderDetailBean.DataBean.SubPartsBean.QtSubBean> agencyList = orderDetail.getData().getSub_parts().getQt_sub();
        for (int x = 0; x < agencyList.size(); x++) {//不为0 表示有委托服务项目
            //配件原始数据
            List<NewOrderDetailBean.DataBean.SubPartsBean.QtSubBean.PartsBean> partsBeanArr = orderDetail.getData().getSub_parts().getQt_sub().get(x).getParts();
            //配件新的数据
            List<CreateRepairBean.SubBean.PartsBean> myPartsBeanList = new ArrayList<>();
            for (int z = 0; z < partsBeanArr.size(); z++) {
                String parts_order_quote_status = partsBeanArr.get(z).getOrder_quote_status();
                String reality_fee = partsBeanArr.get(z).getReality_fee();
                boolean parts_status_bool;
                boolean parts_is_return_factory = TextUtils.equals(partsBeanArr.get(z).getSub_nature(), "返修");
                if (TextUtils.equals(parts_order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !parts_is_return_factory) {
                    parts_status_bool = false;
                } else {
                    parts_status_bool = true;
                }
                //-----------------------------------------新旧状态逻辑------------------------------------
                String parts_fee;
                if (parts_status_bool) {
                    parts_fee = partsBeanArr.get(z).getReality_fee();
                } else {
                    parts_fee = "";
                }
                CreateRepairBean.SubBean.PartsBean partsBean = new CreateRepairBean.SubBean.PartsBean(partsBeanArr.get(z).getId(), partsBeanArr.get(z).getCount(), partsBeanArr.get(z).getCname(), parts_fee, partsBeanArr.get(z).getOrder_subject_id(), parts_status_bool ? "1" : "0", partsBeanArr.get(z).getSub_nature());
                myPartsBeanList.add(partsBean);
            }
            String order_quote_status = agencyList.get(x).getOrder_quote_status();
            String reality_fee = agencyList.get(x).getReality_fee();
            boolean status_bool;
            boolean is_return_factory = TextUtils.equals(agencyList.get(x).getSub_nature(), "返修");
            if (TextUtils.equals(order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !is_return_factory) {
                status_bool = false;
            } else {
                status_bool = true;
            }
            String fee;
            if (status_bool) {
                fee = reality_fee;
            } else {
                fee = "";
            }
            CreateRepairBean.SubBean subBean = new CreateRepairBean.SubBean(agencyList.get(x).getId(),
                    agencyList.get(x).getSubject(), fee,
                    agencyList.get(x).getHour(),
                    Integer.valueOf(agencyList.get(x).getSub_type()), agencyList.get(x).getSub_nature(),
                    agencyList.get(x).getLeixing(), agencyList.get(x).getGuige(),
                    status_bool ? "1" : "0", agencyList.get(x).getBp(), myPartsBeanList);
            agencyItems.add(subBean);
        }
    }

    //钣喷项目结表构
    private void buildBpSubItems() {
        // Same conversion for sheet-metal and paint items into sheetMetalItems; their bp value is
        // carried through as received.
        List<NewOrderDetailBean.DataBean.SubPartsBean.BpSubBean> bpList = orderDetail.getData().getSub_parts().getBp_sub();
        for (int m = 0; m < bpList.size(); m++) {//不为0 表示有钣喷项目
            //配件原始数据
            List<NewOrderDetailBean.DataBean.SubPartsBean.BpSubBean.PartsBean> partsBeanArr = orderDetail.getData().getSub_parts().getBp_sub().get(m).getParts();
            //配件新的数据
            List<CreateRepairBean.SubBean.PartsBean> myPartsBeanList = new ArrayList<>();
            for (int n = 0; n < partsBeanArr.size(); n++) {
                String parts_order_quote_status = partsBeanArr.get(n).getOrder_quote_status();
                String reality_fee = partsBeanArr.get(n).getReality_fee();
                boolean parts_status_bool;
                boolean parts_is_return_factory = TextUtils.equals(partsBeanArr.get(n).getSub_nature(), "返修");
                if (TextUtils.equals(parts_order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !parts_is_return_factory) {
                    parts_status_bool = false;
                } else {
                    parts_status_bool = true;
                }
                //-----------------------------------------新旧状态逻辑------------------------------------
                String parts_fee;
                if (parts_status_bool) {
                    parts_fee = partsBeanArr.get(n).getReality_fee();
                } else {
                    parts_fee = "";
                }
                CreateRepairBean.SubBean.PartsBean partsBean = new CreateRepairBean.SubBean.PartsBean(partsBeanArr.get(n).getId(), partsBeanArr.get(n).getCount(), partsBeanArr.get(n).getCname(), parts_fee, partsBeanArr.get(n).getOrder_subject_id(), parts_status_bool ? "1" : "0", partsBeanArr.get(n).getSub_nature());
                myPartsBeanList.add(partsBean);
            }//-----------------里面是项目和配件------------------
            String order_quote_status = bpList.get(m).getOrder_quote_status();
            String reality_fee = bpList.get(m).getReality_fee();
            boolean status_bool;
            boolean is_return_factory = TextUtils.equals(bpList.get(m).getSub_nature(), "返修");
            if (TextUtils.equals(order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !is_return_factory) {
                status_bool = false;
            } else {
                status_bool = true;
            }
            String fee;
            if (status_bool) {
                fee = reality_fee;
            } else {
                fee = "";
            }
            CreateRepairBean.SubBean subBean = new CreateRepairBean.SubBean(bpList.get(m).getId(),
                    bpList.get(m).getSubject(), fee,
                    bpList.get(m).getHour(),
                    Integer.valueOf(bpList.get(m).getSub_type()), bpList.get(m).getSub_nature(),
                    bpList.get(m).getLeixing(), bpList.get(m).getGuige(),
                    status_bool ? "1" : "0", bpList.get(m).getBp(), myPartsBeanList);
            sheetMetalItems.add(subBean);
        }
    }

    //商品项目结表构
    private void buildSellParts() {
        // Sold parts have no parent item, so only the part-level pricing rule applies and each
        // becomes one PartsBean in sellParts.
        List<NewOrderDetailBean.DataBean.SellPartsBean> sellParts2 = orderDetail.getData().getSell_parts();
        for (int z = 0; z < sellParts2.size(); z++) {//有配件
            String order_quote_status = sellParts2.get(z).getOrder_quote_status();
            String reality_fee = sellParts2.get(z).getReality_fee();
            boolean status_bool;
            boolean is_return_factory = TextUtils.equals(sellParts2.get(z).getSub_nature(), "返修");
            if (TextUtils.equals(order_quote_status, "0") && (TextUtils.isEmpty(reality_fee) || Double.valueOf(reality_fee) == 0) && !is_return_factory) {
                status_bool = false;
            } else {
                status_bool = true;
            }
            String fee;
            if (status_bool) {
                fee = reality_fee;
            } else {
                fee = "";
            }
            CreateRepairBean.SubBean.PartsBean partsBean = new CreateRepairBean.SubBean.PartsBean(sellParts2.get(z).getId(),
                    sellParts2.get(z).getCount(), sellParts2.get(z).getCname(), fee,
                    sellParts2.get(z).getOrder_subject_id(), status_bool ? "1" : "0", sellParts2.get(z).getSub_nature());
            sellParts.add(partsBean);
        }
    }

    //显示车辆信息
    private void showCarInfo() {
        binding.carNum.setText(orderDetail.getData().getOrder_info().getCar_number());
        // Brand, type and spec are joined with single spaces; String.format prints a null field as
        // "null".
        binding.carModel.setText(String.format("%s %s %s", orderDetail.getData().getOrder_info().getCar_brand(),
                orderDetail.getData().getOrder_info().getCar_type(), orderDetail.getData().getOrder_info().getCars_spec()));
    }

    //显示车主信息
    private void showOwnerInfo() {
        // The masking below keeps the first three characters and everything from the eighth on:
        // "12345678901" shows as "123****8901", and a seven-character "1234567" becomes "123****".
        String tel = orderDetail.getData().getOrder_info().getMobile();
        //号码过短时不做掩码
        String maskedTel = tel != null && tel.length() >= 7 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
        binding.userName.setText(orderDetail.getData().getOrder_info().getStore_alias());
        binding.userMobile.setText(maskedTel);
        ImageLoader.getInstance().loadImage(orderDetail.getData().getOrder_info().getAvatar(), binding.imgUserAvatar, true);
    }

    //显示和构建商家活动数据
    private void showActivityQuote() {
        // Each money field falls back to "0.00" when empty and is otherwise formatted to two
        // decimals, so "88.5" shows as "￥88.50"; the original price is drawn struck through next
        // to the discounted one.
        if (orderDetail.getData().getAct().getIs_quoted() == 1) {//1表示有活动报价
            binding.llActive.setVisibility(View.VISIBLE);
            ContentBean activeContentBean = orderDetail.getData().getAct().getQuote_info();
            binding.disCountNum.setText(activeContentBean.getMust_subject().getDiscount());
            String totalPrice = TextUtils.isEmpty(activeContentBean.getMust_subject().getSum_price()) ? "0.00" : formatMoney(Double.valueOf(activeContentBean.getMust_subject().getSum_price()));
            binding.originalPrice.setText(String.format("￥%s", totalPrice));
            binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//显示中划线
            String disTotalPrice = TextUtils.isEmpty(activeContentBean.getMust_subject().getDisc_sum_price()) ? "0.00" : formatMoney(Double.valueOf(activeContentBean.getMust_subject().getDisc_sum_price()));
            binding.discountPrice.setText(String.format("￥%s", disTotalPrice));
            String hourFee = TextUtils.isEmpty(activeContentBean.getMust_subject().getWork_fee()) ? "0.00" : formatMoney(Double.valueOf(activeContentBean.getMust_subject().getWork_fee()));
            binding.activeHourFee.setText(String.format("￥%s", hourFee));
            //--------------------------
            showActiveSubjects(activeContentBean);
            showActiveGifts(activeContentBean);
            showGiveServices(activeContentBean);
            // use_status "2" sets the flag true, but the toggle call below inverts it, so the
            // detail ends collapsed when use_status is "2" and expanded otherwise; the toggle also
            // sets the icon, the no-activity hint and the total.
            detailExpanded = TextUtils.equals(orderDetail.getData().getAct().getUse_status(), "2");
            int visibility = orderStatus == 0 ? View.VISIBLE : View.GONE;
            binding.imgSwitch.setVisibility(visibility);//展开收起按钮
            toggleDetailVisibility();
        } else {
            binding.llActive.setVisibility(View.GONE);
        }
    }

    //显示活动项目
    private void showActiveSubjects(ContentBean activeContentBean) {
        // A new adapter is made on every call, unlike the item lists, so a reload replaces it
        // rather than updating it. Nested scrolling is off so the list moves with the page's
        // scroll view.
        ActiveSubjectAdapter subjectAdapter = new ActiveSubjectAdapter(R.layout.item_jsc_active_subject, null);
        LinearLayoutManager subjectManager = new LinearLayoutManager(mainActivity);
        subjectManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.activeRecyclerView.setLayoutManager(subjectManager);
        binding.activeRecyclerView.setHasFixedSize(true);
        binding.activeRecyclerView.setNestedScrollingEnabled(false);
        binding.activeRecyclerView.setAdapter(subjectAdapter);
        subjectAdapter.setNewData(activeContentBean.getMust_subject().getParts());
    }

    //显示活动赠礼品
    private void showActiveGifts(ContentBean activeContentBean) {
        // Gifts and give-away services use the same item layout, and each section is hidden
        // entirely when its list is empty.
        if (activeContentBean.getGift().size() > 0) {//不为0表示有赠品
            binding.llGift.setVisibility(View.VISIBLE);
            ActiveGiftAdapter giftAdapter = new ActiveGiftAdapter(R.layout.fragment_jsc_give_service__item, null);
            LinearLayoutManager giftManager = new LinearLayoutManager(mainActivity);
            giftManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.giftRecyclerView.setLayoutManager(giftManager);
            binding.giftRecyclerView.setHasFixedSize(true);
            binding.giftRecyclerView.setNestedScrollingEnabled(false);
            binding.giftRecyclerView.setAdapter(giftAdapter);
            giftAdapter.setNewData(activeContentBean.getGift());
        } else {
            binding.llGift.setVisibility(View.GONE);
        }
    }

    //显示活动赠服务
    private void showGiveServices(ContentBean activeContentBean) {
        // Same structure as the gift section, filled from give_service.
        if (activeContentBean.getGive_service().size() > 0) {//不为0表示有赠送
            binding.llGive.setVisibility(View.VISIBLE);
            ActiveGiveServiceAdapter giveServiceAdapter = new ActiveGiveServiceAdapter(R.layout.fragment_jsc_give_service__item, null);
            LinearLayoutManager giveServiceManager = new LinearLayoutManager(mainActivity);
            giveServiceManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.giveRecyclerView.setLayoutManager(giveServiceManager);
            binding.giveRecyclerView.setHasFixedSize(true);
            binding.giveRecyclerView.setNestedScrollingEnabled(false);
            binding.giveRecyclerView.setAdapter(giveServiceAdapter);
            giveServiceAdapter.setNewData(activeContentBean.getGive_service());
        } else {
            binding.llGive.setVisibility(View.GONE);
        }
    }

    //显示保养项目
    private void showMaintainList() {
        // An empty list hides its section and returns before touching the adapter, so an adapter
        // for a list that was never filled stays null. The count label reads like "(3条)".
        if (maintainItems.size() > 0) {
            binding.maintainSubNum.setText(String.format("(%s条)", maintainItems.size()));
            binding.llMaintain.setVisibility(View.VISIBLE);
        } else {
            binding.llMaintain.setVisibility(View.GONE);
            return;
        }
        // Layout manager, car identifiers and the fragment reference are wired only on the first
        // render; they come from the detail loaded at that time.
        if (maintainSubjectAdapter == null) {
            maintainSubjectAdapter = new MaintainSubjectAdapter(R.layout.item_jsc_order_subject, null);
            LinearLayoutManager maintainSubjectManager = new LinearLayoutManager(mainActivity);
            maintainSubjectManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.maintainRecyclerView.setLayoutManager(maintainSubjectManager);
            binding.maintainRecyclerView.setHasFixedSize(true);
            binding.maintainRecyclerView.setNestedScrollingEnabled(false);
            binding.maintainRecyclerView.setAdapter(maintainSubjectAdapter);
            maintainSubjectAdapter.setOrderNo(orderDetail.getData().getOrder_info().getVIN());//传车辆信息vin码
            maintainSubjectAdapter.setOrderId(orderDetail.getData().getOrder_info().getCar_number());
            maintainSubjectAdapter.setFragment(this);
            maintainSubjectAdapter.setSpecId(orderDetail.getData().getOrder_info().getSpec_id());
            maintainSubjectAdapter.setCarId(orderDetail.getData().getOrder_info().getCar_id());
        }
        // The status string is pushed on every render because orderStatus can change after a
        // reload or a status event.
        maintainSubjectAdapter.setStatus(String.valueOf(orderStatus));
        //------------------设置保养适配器数据-----------------
        maintainSubjectAdapter.setNewData(maintainItems);
    }

    //显示维修项目
    private void showRepairList() {
        // Same pattern as showMaintainList for repairItems; the status goes in through setNumFlag.
        if (repairItems.size() > 0) {
            binding.llRepair.setVisibility(View.VISIBLE);
            binding.repairSubNum.setText(String.format("(%s条)", repairItems.size()));
        } else {
            binding.llRepair.setVisibility(View.GONE);
            return;
        }
        if (repairSubjectAdapter == null) {
            repairSubjectAdapter = new RepairSubjectAdapter(R.layout.item_jsc_order_subject, null);
            LinearLayoutManager repairSubjectManager = new LinearLayoutManager(mainActivity);
            repairSubjectManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.repairRecyclerView.setLayoutManager(repairSubjectManager);
            binding.repairRecyclerView.setHasFixedSize(true);
            binding.repairRecyclerView.setNestedScrollingEnabled(false);
            binding.repairRecyclerView.setAdapter(repairSubjectAdapter);
            //----------------------------
            repairSubjectAdapter.setRepairNo(orderDetail.getData().getOrder_info().getVIN());//传vin码
            repairSubjectAdapter.setOrderNo(orderDetail.getData().getOrder_info().getCar_number());//传车牌号
            repairSubjectAdapter.setFragment(this);
            repairSubjectAdapter.setSpecId(orderDetail.getData().getOrder_info().getSpec_id());
            repairSubjectAdapter.setCarId(orderDetail.getData().getOrder_info().getCar_id());
        }
        repairSubjectAdapter.setNumFlag(String.valueOf(orderStatus));
        //------------------设置维修适配器数据-----------------
        repairSubjectAdapter.setNewData(repairItems);
    }

    //显示轮胎项目
    private void showTyreList() {
        // Same pattern as showMaintainList for tyreItems; the status goes in through setCount.
        if (tyreItems.size() > 0) {
            binding.llTyre.setVisibility(View.VISIBLE);
            binding.tyreNum.setText(String.format("(%s条)", tyreItems.size()));
        } else {
            binding.llTyre.setVisibility(View.GONE);
            return;
        }
        if (tyreSubjectAdapter == null) {
            tyreSubjectAdapter = new TyreSubjectAdapter(R.layout.item_jsc_order_subject, null);
            LinearLayoutManager tyreSubjectManager = new LinearLayoutManager(mainActivity);
            tyreSubjectManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.tyreRecyclerView.setLayoutManager(tyreSubjectManager);
            binding.tyreRecyclerView.setHasFixedSize(true);
            binding.tyreRecyclerView.setNestedScrollingEnabled(false);
            binding.tyreRecyclerView.setAdapter(tyreSubjectAdapter);
            //----------------------------
            tyreSubjectAdapter.setRepairId(orderDetail.getData().getOrder_info().getVIN());//传vin码
            tyreSubjectAdapter.setOrderId(orderDetail.getData().getOrder_info().getCar_number());//传车牌号
            tyreSubjectAdapter.setFragment(this);
            tyreSubjectAdapter.setSpecId(orderDetail.getData().getOrder_info().getSpec_id());
            tyreSubjectAdapter.setCarId(orderDetail.getData().getOrder_info().getCar_id());
        }
        tyreSubjectAdapter.setCount(String.valueOf(orderStatus));
        //------------------设置轮胎适配器数据-----------------
        tyreSubjectAdapter.setNewData(tyreItems);
    }

    //显示钣喷项目
    private void showSheetMetalList() {
        // Same pattern for sheetMetalItems with its own item layout; the status goes in through
        // setFeeStatus.
        if (sheetMetalItems.size() > 0) {
            binding.llSheetMetal.setVisibility(View.VISIBLE);
            binding.sheetMetalNum.setText(String.format("(%s条)", sheetMetalItems.size()));
        } else {
            binding.llSheetMetal.setVisibility(View.GONE);
            return;
        }
        if (sheetMetalAdapter == null) {
            sheetMetalAdapter = new SheetMetalAdapter(R.layout.item_jsc_sheet_metal_spray_painting, null);
            LinearLayoutManager sheetMetalManager = new LinearLayoutManager(mainActivity);
            sheetMetalManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.sheetMetalRecyclerView.setLayoutManager(sheetMetalManager);
            binding.sheetMetalRecyclerView.setHasFixedSize(true);
            binding.sheetMetalRecyclerView.setNestedScrollingEnabled(false);
            binding.sheetMetalRecyclerView.setAdapter(sheetMetalAdapter);
            sheetMetalAdapter.setSpecId(orderDetail.getData().getOrder_info().getSpec_id());//spce_id
            sheetMetalAdapter.setCarId(orderDetail.getData().getOrder_info().getCar_id());
            sheetMetalAdapter.setFragment(this);
        }
        sheetMetalAdapter.setFeeStatus(String.valueOf(orderStatus));
        //------------------设置板金适配器数据-----------------
        sheetMetalAdapter.setNewData(sheetMetalItems);
    }

    //显示商品
    private void showCarNearbyList() {
        // Same pattern for the sold parts; the status goes in through setOrderType.
        if (sellParts.size() > 0) {
            binding.llCarNearby.setVisibility(View.VISIBLE);
            binding.carNearby.setText(String.format("(%s条)", sellParts.size()));
        } else {
            binding.llCarNearby.setVisibility(View.GONE);
            return;
        }
        if (carNearbyAdapter == null) {
            carNearbyAdapter = new CarNearbyAdapter(R.layout.item_jsc_car_nearby, null);
            LinearLayoutManager sellPartsManager = new LinearLayoutManager(mainActivity);
            sellPartsManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.carNearbyRecyclerView.setLayoutManager(sellPartsManager);
            binding.carNearbyRecyclerView.setHasFixedSize(true);
            binding.carNearbyRecyclerView.setNestedScrollingEnabled(false);
            binding.carNearbyRecyclerView.setAdapter(carNearbyAdapter);
            carNearbyAdapter.setBrand(orderDetail.getData().getOrder_info().getVIN());//传车辆信息vin码
            carNearbyAdapter.setModel(orderDetail.getData().getOrder_info().getCar_number());
            carNearbyAdapter.setVehicleSeries(orderDetail.getData().getOrder_info().getSpec_id());
            carNearbyAdapter.setVin(orderDetail.getData().getOrder_info().getCar_id());
            carNearbyAdapter.setFragment(this);
        }
        carNearbyAdapter.setOrderType(String.valueOf(orderStatus));
        //------------------设置商品适配器数据-----------------
        carNearbyAdapter.setNewData(sellParts);
    }

    //显示委托服务
    private void showAgencyList() {
        // Same pattern for agencyItems, reusing the sheet-metal item layout; the status goes in
        // through setFeeType.
        if (agencyItems.size() > 0) {
            binding.llService.setVisibility(View.VISIBLE);
            binding.serviceNum.setText(String.format("(%s条)", agencyItems.size()));
        } else {
            binding.llService.setVisibility(View.GONE);
            return;
        }
        if (agencyServiceAdapter == null) {
            agencyServiceAdapter = new AgencyServiceAdapter(R.layout.item_jsc_sheet_metal_spray_painting, null);
            LinearLayoutManager agencyManager = new LinearLayoutManager(mainActivity);
            agencyManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.serverRecyclerView.setLayoutManager(agencyManager);
            binding.serverRecyclerView.setHasFixedSize(true);
            binding.serverRecyclerView.setNestedScrollingEnabled(false);
            binding.serverRecyclerView.setAdapter(agencyServiceAdapter);
            agencyServiceAdapter.setSpecId(orderDetail.getData().getOrder_info().getSpec_id());//spce_id
            agencyServiceAdapter.setCarId(orderDetail.getData().getOrder_info().getCar_id());
            agencyServiceAdapter.setFragment(this);
        }
        agencyServiceAdapter.setFeeType(String.valueOf(orderStatus));
        //--------------设置委托服务适配器数据---------------
        agencyServiceAdapter.setNewData(agencyItems);
    }

    //显示保险状况
    private void showInsuranceStatus() {
        // The insurance section is shown whenever a detail loads. With ins_status 0 the "去完善" link
        // appears only while pending; otherwise "去查看" shows in every state except closed.
        // INVISIBLE keeps the link's space, so the expiry text doesn't shift.
        binding.insuranceLayout.setVisibility(View.VISIBLE);
        if (orderDetail.getData().getInsurance().getIns_status() == 0) {//待购险
            int visibility = orderStatus == 0 ? View.VISIBLE : View.INVISIBLE;
            binding.seeInsurancePolicy.setVisibility(visibility);
            binding.seeInsurancePolicy.setText("去完善");
            binding.insuranceExpiresDay.setText(orderDetail.getData().getInsurance().getIns_expire());
        } else {
            int visibility = orderStatus == 4 ? View.INVISIBLE : View.VISIBLE;
            binding.seeInsurancePolicy.setVisibility(visibility);
            binding.seeInsurancePolicy.setText("去查看");
            binding.insuranceExpiresDay.setText(orderDetail.getData().getInsurance().getIns_expire());
        }
    }

    //把缓存的年检项目合并到委托服务列表
    private void mergeAnnualItems() {
        // Syncs agencyItems with the annual-inspection choices under "mkAnnual". Matching is by
        // subject name: a selected choice with no match is appended, a matched choice that is no
        // longer selected is removed, matched selected ones stay. Example: cached {A selected, B
        // unselected} with list [B, C] gives [C, A].
        MKAnnualBean annualBean = null;
        // The flag is cast to Integer, and only the exact value 1 enables the merge.
        Integer count = (Integer) GlobalDataStore.getInstance().get("mk_annual_is");
        if (count != null && count == 1) {
            annualBean = (MKAnnualBean) GlobalDataStore.getInstance().get("mkAnnual");
        }
        if (annualBean != null) {
            // One empty parts list is shared by every entry this call appends.
            ArrayList<CreateRepairBean.SubBean.PartsBean> partsBeanList = new ArrayList<>();
            for (int z = 0; z < annualBean.getData().getSub().size(); z++) {
                int pos = -1;
                if (agencyItems.size() > 0) {
                    for (int s = 0; s < agencyItems.size(); s++) {
                        //不等于-1 表示有相同的项目
                        String subjectName = annualBean.getData().getSub().get(z).getSubject();
                        if (TextUtils.equals(agencyItems.get(s).getSubject(), subjectName)) {
                            pos = s;
                            break;
                        }
                    }
                }
                //已选中且列表中还没有相同的项目时添加
                if (annualBean.getData().getSub().get(z).isBool() && pos == -1) {
                    MKAnnualBean.DataBean.SubBean subBean = annualBean.getData().getSub().get(z);
                    // The new entry gets nature "自费" and bp "other"; sub_type is then set to 4,
                    // the code the add callback uses for the other-service list.
                    CreateRepairBean.SubBean new_subBean = new CreateRepairBean.SubBean(subBean.getSubject(), subBean.getSubject_id(), subBean.getHour(), subBean.getFee(), "自费", subBean.getFee(), "", "", "", "other", 8, partsBeanList, true);
                    new_subBean.setSub_type(4);
                    agencyItems.add(new_subBean);
                }
                if (pos != -1) {//不等于-1表示有相同的项目
                    if (!annualBean.getData().getSub().get(z).isBool()) {//未选中时移除
                        // Each annual choice searches the list afresh, so an earlier removal
                        // cannot leave a stale index for a later choice.
                        agencyItems.remove(pos);
                    }
                }
            }
        }
        // Runs even when nothing is cached, so the section and the other-service total are
        // refreshed in every case.
        showAgencyList();
        updateTotals(false, false, false, true, false, false);
    }

    /**
     * Copies the insurance choice stored under "mkSelectInsurance" into the save request through
     * putNonNull; with nothing stored, no insurance keys are added. clearCachedBeans removes that
     * entry when the view is destroyed.
     */
    private void putInsuranceParams(HashMap<String, String> params) {
        AddInsuranceBean addInsuranceBean = (AddInsuranceBean) GlobalDataStore.getInstance().get("mkSelectInsurance");
        if (addInsuranceBean != null) {
            putNonNull(params, "ins", addInsuranceBean.getIns());
            putNonNull(params, "insurance_company", addInsuranceBean.getInsurance_company());
            putNonNull(params, "insurance_force", addInsuranceBean.getInsurance_force());
            putNonNull(params, "TCI_expire", addInsuranceBean.getTCI_expire());
            putNonNull(params, "VCI_expire", addInsuranceBean.getVCI_expire());
        }
    }

    /**
     * Flips the flag, then updates the icon, the no-activity hint (shown only for a pending order
     * while collapsed) and the content. updateTotals runs with every flag false, so only the
     * activity price is added or dropped against the cached category totals. Each toggle also
     * sends an open or closed analytics event.
     */
    private void toggleDetailVisibility() {
        detailExpanded = !detailExpanded;
        binding.imgSwitch.setImageResource(detailExpanded ? R.drawable.ic_open : R.drawable.ic_close);
        binding.noAddActive.setVisibility((detailExpanded || orderStatus != 0) ? View.GONE : View.VISIBLE);
        binding.llActiveContent.setVisibility(detailExpanded ? View.VISIBLE : View.GONE);
        updateTotals(false, false, false, false, false, false);
        if (detailExpanded) {
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_ACTIVITY_ORDER_OPEN");//UM统计
        } else {
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_ACTIVITY_ORDER_CLOSED");//UM统计
        }
    }

    //状态可视化
    private void buildOrderStatus() {
        // Integer.parseInt throws on a missing or non-numeric status, which ends the detail parse
        // in the error layout.
        orderStatus = Integer.parseInt(orderDetail.getData().getOrder_info().getStatus());
        int main_color_2 = Color.parseColor("#4A90E2");
        int main_color = Color.parseColor("#333333");
        // Each progress step's drawable and colour is chosen from the status; status 4 also
        // relabels the final step "已关闭" instead of "已完成".
        binding.waitPayLine.setBackgroundResource(orderStatus == 0 ? R.drawable.shape_gr : R.drawable.shape_grxy_ceile);
        binding.waitOutFactoryLine.setBackgroundResource(orderStatus == 0 || orderStatus == 2 ? R.drawable.shape_gr : R.drawable.shape_grxy_ceile);
        binding.roundWaitOutFactory.setBackgroundResource(orderStatus == 0 ? R.drawable.shape_gr : R.drawable.shape_grxy_ceile);
        binding.roundFinished.setBackgroundResource(orderStatus == 1 || orderStatus == 4 ? R.drawable.shape_grxy_ceile : R.drawable.shape_gr);
        binding.waitOutFactory.setTextColor(orderStatus != 0 ? main_color_2 : main_color);
        binding.finished.setTextColor(orderStatus == 1 || orderStatus == 4 ? main_color_2 : main_color);
        binding.finished.setText(orderStatus == 4 ? "已关闭" : "已完成");
    }

    //有条件的隐藏一些字段
    private void buildOrderInfoFields() {
        //已关闭状态隐藏菜单
        binding.imgMenu.setVisibility(orderStatus != 4 ? View.VISIBLE : View.GONE);
        //只有待处理状态才显示
        binding.pendingLayout.setVisibility(orderStatus == 0 ? View.VISIBLE : View.GONE);
        //只有待处理状态才显示车辆信息的右箭头
        binding.imgCarArrow.setVisibility(orderStatus == 0 ? View.VISIBLE : View.GONE);
        //只有待处理状态才显示用户信息的右箭头
        binding.imgUserArrow.setVisibility(orderStatus == 0 ? View.VISIBLE : View.GONE);
        //只有待处理状态才显示底部按钮
        binding.llBtn.setVisibility(orderStatus == 0 ? View.VISIBLE : View.GONE);
        //顶部操作按钮
        int isShowTopBtn = binding.llTopBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
        // While pending the top row keeps whatever visibility scrolling gave it, so a reload
        // doesn't reset it; any other status hides it.
        binding.llTopBtn.setVisibility(orderStatus == 0 ? isShowTopBtn : View.GONE);
        //只有待处理状态才显示展开收起按钮
        binding.imgSwitch.setVisibility(orderStatus == 0 ? View.VISIBLE : View.GONE);
        //显示顶部无活动商家状态
        binding.noAddActive.setVisibility((orderStatus == 0) ? ((detailExpanded) ? View.GONE : View.VISIBLE) : View.GONE);
        //待处理和已关闭状态隐藏支付人和支付时间
        binding.payPersonLayout.setVisibility(orderStatus != 0 && orderStatus != 4 ? View.VISIBLE : View.GONE);
        //待处理和已关闭状态隐藏支付人和支付时间
        binding.payTimeLayout.setVisibility(orderStatus != 0 && orderStatus != 4 ? View.VISIBLE : View.GONE);
        //只有待处理状态才能修改车辆信息
        binding.carInfoLayout.setEnabled(orderStatus == 0);
        //只有待处理状态才能修改用户信息
        binding.userInfoLayout.setEnabled(orderStatus == 0);
        //只有工单关闭时显示关闭时间和人
        binding.closeTimeLayout.setVisibility(orderStatus == 4 ? View.VISIBLE : View.GONE);
        binding.closePersonLayout.setVisibility(orderStatus == 4 ? View.VISIBLE : View.GONE);
        //从沟通消息进来显示发送按钮
        if (isMessage) {
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.btnConfirm.setText("发送");
        } else {//不是沟通跳转进来
            if (orderStatus == 0) {//只有待处理状态才显示底部结算确认按钮
                binding.btnConfirm.setVisibility(View.VISIBLE);
                binding.btnConfirm.setText("结算");
            } else if (orderStatus == 2) {//待出厂
                binding.btnConfirm.setVisibility(View.VISIBLE);
                binding.btnConfirm.setText("出厂");
            } else {
                binding.btnConfirm.setVisibility(View.GONE);
            }
        }
    }

    //状态时间和人信息可视化
    private void buildOrderTimes() {
        //订单id
        binding.orderId.setText(orderDetail.getData().getOrder_info().getOrdercode());
        //开单时间
        binding.openOrderTime.setText(orderDetail.getData().getOrder_info().getCreate_time());
        //开单人
        binding.openOrderPerson.setText(orderDetail.getData().getOrder_info().getSeller());
        //支付时间
        binding.payTime.setText(orderDetail.getData().getOrder_info().getPay_time());
        //支付人
        binding.payPerson.setText(orderDetail.getData().getOrder_info().getPay_operator());
        //关闭时间
        binding.closeTime.setText(orderDetail.getData().getOrder_info().getClose_time());
        //关闭人
        binding.closePerson.setText(orderDetail.getData().getOrder_info().getClose_staff());
        //销售信息
        if (!TextUtils.isEmpty(orderDetail.getData().getSeller_info_count()) && Integer.valueOf(orderDetail.getData().getSeller_info_count()) != 0) {
            // A count is shown only when seller_info_count is non-empty and not zero, so "3" gives
            // "销售线索(3)"; Integer.valueOf throws on non-numeric text and fails the whole detail
            // parse.
            binding.sellerInfo.setText(String.format("销售线索(%s)", orderDetail.getData().getSeller_info_count()));
            binding.sellerInfoTop.setText(String.format("销售线索(%s)", orderDetail.getData().getSeller_info_count()));
        } else {
            binding.sellerInfo.setText("销售线索");
            binding.sellerInfoTop.setText("销售线索");
        }
        // Repeats the bottom-bar rule from buildOrderInfoFields: shown only while pending.
        binding.llBtn.setVisibility(orderStatus != 0 ? View.GONE : View.VISIBLE);
    }

    //加载工单详情
    private void loadOrderDetail(boolean isRefresh) {
        // isRefresh picks the loading UI: true drives the full-screen state layout (loading, then
        // content or error), false assumes the caller already showed loadingDialog, as closeOrder
        // does, and only dismisses it. Either way a returned response goes to handleOrderDetail.
        if (isRefresh) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> params = new HashMap<String, String>();
        putNonNull(params, "ordercode", orderCode);
        putNonNull(params, "extra", "");
        // The overload taking an Exception only logs it and resets the loading UI; the overload
        // taking the response restores the UI and hands the response to handleOrderDetail.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/order_info/order_detail")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // With isRefresh the error state appears, from which refreshText retries; without
                // it the page keeps its previous content.
                if (isRefresh) {
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                if (isRefresh) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                handleOrderDetail(response, isRefresh);
            }
        });
    }

    //关闭工单
    private void closeOrder() {
        // Reached after the menu's confirmation. On success the dialog stays up because
        // handleCloseOrder reloads with loadOrderDetail(false), whose handlers dismiss it; other
        // outcomes dismiss it directly.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        putNonNull(params, "ordercode", orderCode);
        putNonNull(params, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/close_order")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                handleCloseOrder(response);
            }
        });
    }

    //加载im账号信息
    private void loadStaffInfo(boolean isOpen) {
        // isOpen true means the user asked for chat: a dialog is shown and handleImToken opens
        // chat once the token is stored. false is the silent prefetch from loadData.
        if (isOpen) {
            loadingDialog.show();
        }
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(NewWorkOrderDetailFragment.this)
                .b(headers)
                .a("chat.service.example")
                .b("/chat/get_staff_info")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                        handleImToken(result, isOpen);
                    }
                });
    }

    //加载分享图片
    private void loadShareInfo(boolean isOpen) {
        // Same isOpen split: true comes from the share menu and shows the dialog once parsed,
        // false prefetches so a later share opens at once.
        if (isOpen) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        putNonNull(params, "ordercode", orderCode);
        putNonNull(params, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/get_share_info")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                handleShareInfo(response, isOpen);
            }
        });
    }

    //通过车牌号查询车辆信息
    private void queryCarByNumber(String carNum, boolean isOpenThread) {
        // Called silently after every pending detail load, and with isOpenThread true from
        // openMarketThread. handleQueryPlate declares throws Exception, so its parse errors are
        // caught and logged here.
        if (isOpenThread) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        putNonNull(params, "car_number", carNum);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/new_query")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    handleQueryPlate(response, isOpenThread);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //出厂提交
    private void outFactory(String km, String plan, String plan_text) {
        // km, plan and plan_text come from showMileageDialog, where plan_text is a JSON object
        // holding the dialog's day and km values.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        putNonNull(params, "ordercode", orderCode);
        putNonNull(params, "out_km", km);
        putNonNull(params, "out_plan", plan);
        putNonNull(params, "out_plan_text", plan_text);
        putNonNull(params, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/out_factory")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                handleOutFactory(response);
            }
        });
    }

    //保存项目配件
    private void submitSubParts(boolean isClick) {
        // Saves only pending orders; for any other status the call does nothing, so the saves in
        // the event callbacks and onDestroyView have no effect after settlement.
        if (orderStatus == 0) {//等于0表示是待处理状态的工单才需要保存数据
            if (isClick) {
                loadingDialog.show();
            }
            // The five item lists are concatenated in the order maintenance, repair, tyre, other,
            // sheet metal into one "sub_parts" JSON array, each entry carrying its own sub_type;
            // sold parts go separately as "sell_parts".
            List<CreateRepairBean.SubBean> newProjectItemList = new ArrayList<>();
            if (maintainItems.size() > 0) {
                newProjectItemList.addAll(maintainItems);
            }
            if (repairItems.size() > 0) {
                newProjectItemList.addAll(repairItems);
            }
            if (tyreItems.size() > 0) {
                newProjectItemList.addAll(tyreItems);
            }
            if (agencyItems.size() > 0) {
                newProjectItemList.addAll(agencyItems);
            }
            if (sheetMetalItems.size() > 0) {
                newProjectItemList.addAll(sheetMetalItems);
            }
            HashMap<String, String> params = new HashMap<String, String>();
            putNonNull(params, "sub_parts", new Gson().toJson(newProjectItemList));
            putNonNull(params, "sell_parts", new Gson().toJson(sellParts));
            putNonNull(params, "ordercode", orderCode);
            // Prefers the plate query's isQuick, which handleQueryPlate copied from the order's
            // own query_status, and otherwise sends that order value directly.
            if (userInfo != null) {
                putNonNull(params, "query_status", String.valueOf(userInfo.getIsQuick()));
            } else {
                putNonNull(params, "query_status", orderDetail.getData().getOrder_info().getQuery_status());
            }
            // -1 when no activity is quoted, otherwise 1 for expanded and 0 for collapsed.
            int act_switch = orderDetail.getData().getAct().getIs_quoted() == 1 ? (detailExpanded ? 1 : 0) : -1;
            putNonNull(params, "act_switch", String.valueOf(act_switch));
            //---------------保险信息修改------------------
            putInsuranceParams(params);
            //---------------保险信息修改------------------
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                    .a("api.service.example")
                    .b("/order/order_info/edit_sub_parts")//---此为保存修改的项目和配件的接口
                    .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {

                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // isClick is true only from the settle button; background saves show no dialog
                    // and never navigate.
                    handleSaveResponse(response, isClick);
                }
            });
        }
    }

    /* ---------- 请求结果解析 ---------- */

    private void handleShareInfo(d response, boolean isOpen) {
        // Success needs a non-empty body, status 200 and JSON code "200"; any parse error is
        // logged and leaves shareInfo as it was. When the user asked to share and shareInfo is
        // still null afterwards, a retry toast is shown.
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject resObj = new JSONObject(result);
                String code = resObj.getString("code");
                if (code.equals("200")) {
                    Gson gson = new Gson();
                    shareInfo = gson.fromJson(result, ShareInfoBean.class);
                    if (isOpen) {
                        showShareDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isOpen && shareInfo == null) {
            ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
        }
    }

    /**
     * Only code "200" marks the token present and passes the whole raw result to c.a under the
     * "ImToken" keys, which openChat and loadData read back through c.b; other codes show the
     * server's msg.
     */
    private void handleImToken(String result, boolean isOpen) {
        if (result != null) {
            try {
                JSONObject resultObject = new JSONObject(result);
                String code = resultObject.getString("code");
                String msg = resultObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    hasImToken = true;
                    org.kymjs.kjframe.a.c.a(mainActivity, "ImToken", "ImToken", result);
                    if (isOpen) {
                        openChat();
                    }
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Success needs a non-empty body, status 200 and JSON code "200". For a pending order it then
     * queries the car silently and, on a full refresh, may show the delete tip; closing the order
     * reloads with isRefresh false, so the tip is not offered then.
     */
    private void handleOrderDetail(d response, boolean isRefresh) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject resObj = new JSONObject(result);
                String code = resObj.getString("code");
                if (code.equals("200")) {
                    showErrorState(false, "", "");
                    Gson gson = new Gson();
                    orderDetail = gson.fromJson(result, NewOrderDetailBean.class);
                    clearItemLists();
                    bindAllData();
                    if (orderStatus == 0) {
                        //查询车辆信息
                        queryCarByNumber(orderDetail.getData().getOrder_info().getCar_number(), false);
                        if (isRefresh) {
                            showDelTipIfNeeded();
                        }
                    }
                } else {
                    showErrorState(true, resObj.getString("code"), resObj.getString("msg"));
                }
            } else {
                showErrorState(true, String.valueOf(response.c()), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from parsing or binding, including the number parsing in the builders,
            // lands here and shows the error layout with the response status.
            showErrorState(true, String.valueOf(response.c()), "数据解析异常");
        }
    }

    /**
     * 显示或隐藏失败提示
     *
     * @param isShow 是否显示
     * @param errStr code
     * @param errMsg 错误信息
     */
    private void showErrorState(boolean isShow, String errStr, String errMsg) {
        // Swaps the scroll content, total and bottom button for the error layout or back; after a
        // success bindAllData runs next and sets the button's final visibility by status. The
        // title is always rewritten, so code "500" gives "服务器响应失败(500)".
        binding.errorLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.scrollView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.totalTip.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.totalPrice.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.btnConfirm.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.title.setText(String.format("服务器响应失败(%s)", errStr));
        binding.info.setText(errMsg);
    }

    /**
     * On success the order reloads, so the page redraws in the closed state and onDestroyView
     * later posts the workbench events; other outcomes just dismiss the dialog.
     */
    private void handleCloseOrder(d response) {
        try {

            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject resObj = new JSONObject(result);
                String code = resObj.getString("code");
                if (code.equals("200")) {
                    loadOrderDetail(false);
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success opens the success page with plate, order code and flag, then pops this page; a
     * rejected release shows the server's msg and stays here.
     */
    private void handleOutFactory(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject resObj = new JSONObject(result);
                String code = resObj.getString("code");
                if (code.equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "repair");
                    bundle.putString("outFactorySucc", "outFactorySucc");
                    bundle.putString("carnum", orderDetail.getData().getOrder_info().getCar_number());
                    bundle.putString("ordercode", orderDetail.getData().getOrder_info().getOrdercode());
                    bundle.putString("flag", this.flag);
                    addFragment(new SuccPageFragment(), bundle);
                    popBack();
                } else {
                    ToastUtil2.showToast(mainActivity, resObj.getString("msg"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A rejected save shows msg even for background saves; a successful one navigates only when
     * isOpen is true.
     */
    private void handleSaveResponse(d response, boolean isOpen) {
        try {

            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject resObj = new JSONObject(result);
                String code = resObj.getString("code");
                if (code.equals("200")) {
                    if (isOpen) {
                        openCloseAccounts();
                    }
                } else {
                    ToastUtil2.showToast(mainActivity, resObj.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * userInfo is reset to null before parsing, so a query answering neither "200" nor "201"
     * leaves no car data. "200" reads data as QueryPlateBean and "201" reads data.user_info from
     * WorkRecordBean, both through fastjson. The found record's isQuick is then overwritten with
     * the order's query_status parsed as an int.
     */
    private void handleQueryPlate(d response, boolean isOpenThread) throws Exception {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                userInfo = null;
                JSONObject resObj = new JSONObject(result);
                String code = resObj.getString("code");
                if (TextUtils.equals("200", code)) {
                    QueryPlateBean plateBean = JSON.parseObject(result, QueryPlateBean.class);
                    userInfo = plateBean.getData();
                } else if (TextUtils.equals("201", code)) {
                    WorkRecordBean recordBean = JSON.parseObject(result, WorkRecordBean.class);
                    userInfo = recordBean.getData().getUser_info();
                }
                if (userInfo != null) {
                    userInfo.setIsQuick(Integer.parseInt(orderDetail.getData().getOrder_info().getQuery_status()));
                }
                // With isOpenThread true, this reopens the sales-thread page once the query
                // has found the car.
                if (isOpenThread && userInfo != null) {
                    openMarketThread();
                }
            }
        }
    }

    /* ---------- 事件总线回调 ---------- */

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshInBean inBean) {
        // The link label changes without a reload, so ins_status and the link's target stay as
        // loaded.
        if (inBean.getNumber() == 2 && inBean.getIs_refresh() == 1) {//保险信息去完善刷新
            binding.seeInsurancePolicy.setText("已完善");
        }
    }

    //订单内部添加项目
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsOrderAddProjectBean orderAddProjectBean) {
        // Replaces rather than appends: a non-empty maintenance list overwrites maintainItems and
        // then re-syncs annual items into the other-service list, and a non-empty tyre list
        // overwrites tyreItems. Maintenance and tyre totals are recomputed and the result saved;
        // an empty maintenance list skips the annual merge.
        if (orderAddProjectBean.getIs_add() == 1) {
            if (orderAddProjectBean.getSubList() != null && orderAddProjectBean.getSubList().size() > 0) {
                //添加前先清除一下数据，防止重复
                maintainItems.clear();
                maintainItems.addAll(orderAddProjectBean.getSubList());
                showMaintainList();
                mergeAnnualItems();
            }
            if (orderAddProjectBean.getTyreList() != null && orderAddProjectBean.getTyreList().size() > 0) {
                tyreItems.clear();
                tyreItems.addAll(orderAddProjectBean.getTyreList());
                showTyreList();
            }
            updateTotals(true, false, true, false, false, false);
            submitSubParts(false);
        }
    }

    //刷新订单状态
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshOrderStatus refreshOrderStatus) {
        // Only the field changes; views built for the old status stay until the next reload, while
        // saving and the bottom button follow the new value at once.
        orderStatus = refreshOrderStatus.getStatus();
    }

    //保养，维修，轮胎，钣喷，其他，商品 添加项目回调
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsBJAddProjectBean addProjectBean) {
        // Null or empty ids become "" and a blank quote status becomes "0", so the saved JSON
        // carries these fields; the hour default matters because sumSubItems parses it as a
        // number.
        if (addProjectBean.getIs_add() == 1) {
            CreateRepairBean.SubBean subBean = addProjectBean.getSubBean();
            if (TextUtils.isEmpty(subBean.getHour())) {
                subBean.setHour("1");//-----------项目如果没有工时，默认设定1
            }
            if (TextUtils.isEmpty(subBean.getId())) {
                subBean.setId("");
            }
            if (TextUtils.isEmpty(subBean.getSubject_id())) {
                subBean.setSubject_id("");
            }
            if (TextUtils.isEmpty(subBean.getOrder_quote_status())) {
                subBean.setOrder_quote_status("0");
            }
            // sub_type chooses the list: 0 repair, 1 maintenance (given a default part when it has
            // none), 2 sheet metal, 3 tyre (at most one), 4 other, 5 sold parts. Only the touched
            // category's total is recomputed; any other value adds nothing but still triggers a
            // save.
            switch (addProjectBean.getSubBean().getSub_type()) {
                case 0:
                    repairItems.add(subBean);
                    showRepairList();
                    updateTotals(false, true, false, false, false, false);
                    break;
                case 1:
                    if (subBean.getParts().size() == 0) {//项目没有带配件， 自动创建一个
                        fillDefaultPart(subBean);
                    }
                    maintainItems.add(subBean);
                    showMaintainList();
                    updateTotals(true, false, false, false, false, false);
                    break;
                case 2:
                    // The bp code becomes its display label: "banpen" turns into "喷漆", anything
                    // else, null included, into "钣金".
                    String bp = subBean.getBp();
                    boolean isBanPen = TextUtils.equals(bp, "banpen");
                    subBean.setBp(isBanPen ? "喷漆" : "钣金");
                    sheetMetalItems.add(subBean);
                    showSheetMetalList();
                    updateTotals(false, false, false, false, true, false);
                    break;
                case 3:
                    if (tyreItems.size() == 0) {//0表示还没有更换轮胎项目
                        tyreItems.add(subBean);
                        showTyreList();
                        updateTotals(false, false, true, false, false, false);
                    } else {//已经有更换轮胎项目了
                        new SimpleInfoDialog(mainActivity, "已添加更换轮胎项目").show();
                    }
                    break;
                case 4:
                    agencyItems.add(subBean);
                    showAgencyList();
                    updateTotals(false, false, false, true, false, false);
                    break;
                case 5://商品
                    // Sold items are flattened: their parts are added directly, or, with no parts,
                    // one self-paid, unquoted part is built from the item's subject_id, hour,
                    // subject and fee.
                    if (subBean.getParts() != null && subBean.getParts().size() > 0) {//不为空表示有配件
                        sellParts.addAll(subBean.getParts());
                    } else {//为空
                        CreateRepairBean.SubBean.PartsBean bean = new CreateRepairBean.SubBean.PartsBean(subBean.getSubject_id(), subBean.getHour(), subBean.getSubject(), subBean.getReality_fee(), subBean.getReality_fee(), true);
                        bean.setParts_code("");
                        bean.setId(subBean.getSubject_id());
                        bean.setOrder_quote_status("0");
                        bean.setOrder_subject_id("");
                        bean.setSub_nature("自费");
                        sellParts.add(bean);
                    }
                    showCarNearbyList();
                    updateTotals(false, false, false, false, false, true);
                    break;
            }
            submitSubParts(false);
        }
    }

    //保养维修轮胎项目添加配件回调
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsBJAddPartsBean addPartsBean) {
        // pos indexes the item in the list chosen by type ("0" repair, "1" maintenance, "3" tyre);
        // any other type changes and saves nothing. For maintenance the new parts replace the part
        // at sub_pos: parts [a, b, c], sub_pos 1 and new [x] give [a, c, x]; repair and tyre only
        // append.
        if (addPartsBean.getIs_add() == 1) {//是配件回调
            if (addPartsBean.getPartsList() != null && addPartsBean.getPartsList().size() > 0) {
                //----------------根据type给对应的项目添加配件--------------
                if (TextUtils.equals(addPartsBean.getType(), "0")) {//维修
                    repairItems.get(addPartsBean.getPos()).getParts().addAll(addPartsBean.getPartsList());
                    showRepairList();
                    updateTotals(false, true, false, false, false, false);
                } else if (TextUtils.equals(addPartsBean.getType(), "1")) {
                    if (maintainItems.get(addPartsBean.getPos()).getParts().size() > 0) {//删除被替换的配件
                        maintainItems.get(addPartsBean.getPos()).getParts().remove(addPartsBean.getSub_pos());
                    }
                    maintainItems.get(addPartsBean.getPos()).getParts().addAll(addPartsBean.getPartsList());
                    showMaintainList();
                    updateTotals(true, false, false, false, false, false);
                } else if (TextUtils.equals(addPartsBean.getType(), "3")) {
                    tyreItems.get(addPartsBean.getPos()).getParts().addAll(addPartsBean.getPartsList());
                    showTyreList();
                    updateTotals(false, false, true, false, false, false);
                }
                submitSubParts(false);
            }
        }
    }

    //跳转添加配件页
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsToBJAddPartsBean toBJAddPartsBean) {
        // Opens the part picker for one item, passing pos and sub_pos, the same indices
        // EventsBJAddPartsBean carries back. type is "WX2" for repair items (sub_type 0) and "BY3"
        // for every other type.
        if (toBJAddPartsBean.getIs_add() == 1) {
            AddOne4 addOne4 = new AddOne4();
            addOne4.setLabel(toBJAddPartsBean.getSubBean().getBp());//钣金还是喷漆字段
            addOne4.setLeixing(toBJAddPartsBean.getSubBean().getLeixing());
            addOne4.setLeixing_en(TextUtils.isEmpty(toBJAddPartsBean.getSubBean().getLeixing_en()) ? "" : toBJAddPartsBean.getSubBean().getLeixing_en());
            addOne4.setName(toBJAddPartsBean.getSubBean().getSubject());
            Bundle bundle = new Bundle();
            bundle.putSerializable("project", addOne4);
            bundle.putInt("pos", toBJAddPartsBean.getPos());//下标
            bundle.putInt("sub_pos", toBJAddPartsBean.getPartsIndex());//配件下标
            bundle.putString("order_subject_id", toBJAddPartsBean.getSubBean().getId());
            bundle.putString("sub_type", String.valueOf(toBJAddPartsBean.getSubBean().getSub_type()));
            bundle.putString("type", toBJAddPartsBean.getSubBean().getSub_type() == 0 ? "WX2" : "BY3");
            bundle.putString("spec_id", orderDetail.getData().getOrder_info().getSpec_id());
            bundle.putString("car_brand", orderDetail.getData().getOrder_info().getCar_brand());
            bundle.putString("car_type", orderDetail.getData().getOrder_info().getCar_type());
            addFragment(new AddSomethingHomeTowFragmentTest(), bundle);
        }
    }

    /**
     * 由于项目或配件数据发生变化遍历对应数据刷新横幅，重新合计
     *
     * @param projectPrice 刷新事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsRefreshPriceBean projectPrice) {
        // getIs_ref picks the category, 1 to 6. A positon of 0 or more removes that entry and
        // re-renders its list; -3 re-renders maintenance only; any other negative value just
        // recomputes the category total.
        switch (projectPrice.getIs_ref()) {
            case 1://1：刷新保养
                if (projectPrice.getPositon() >= 0) {
                    maintainItems.remove(projectPrice.getPositon());
                    showMaintainList();
                } else if (projectPrice.getPositon() == -3) {
                    showMaintainList();
                }
                updateTotals(true, false, false, false, false, false);
                break;
            case 2://2：刷新维修
                if (projectPrice.getPositon() >= 0) {
                    repairItems.remove(projectPrice.getPositon());
                    showRepairList();
                }
                updateTotals(false, true, false, false, false, false);
                break;
            case 3://3：刷新轮胎
                if (projectPrice.getPositon() >= 0) {
                    tyreItems.remove(projectPrice.getPositon());
                    showTyreList();
                }
                updateTotals(false, false, true, false, false, false);
                break;
            case 4://4：刷新委托服务
                if (projectPrice.getPositon() >= 0) {
                    agencyItems.remove(projectPrice.getPositon());
                    showAgencyList();
                }
                updateTotals(false, false, false, true, false, false);
                break;
            case 5://5：刷新钣喷
                if (projectPrice.getPositon() >= 0) {
                    sheetMetalItems.remove(projectPrice.getPositon());
                    showSheetMetalList();
                }
                updateTotals(false, false, false, false, true, false);
                break;
            case 6://6：刷新商品
                if (projectPrice.getPositon() >= 0) {
                    sellParts.remove(projectPrice.getPositon());
                    showCarNearbyList();
                }
                updateTotals(false, false, false, false, false, true);
                break;
        }
        // Saves after removals and for the markers -2 and -3; other negative markers only refresh
        // the total. Example: is_ref 2 with positon 1 removes the second repair item, recomputes
        // repair and saves.
        if (projectPrice.getPositon() >= 0 || projectPrice.getPositon() == -2 || projectPrice.getPositon() == -3) {
            submitSubParts(false);
        }
    }
    /* ---------- 其他功能方法 ---------- */

    //拨打电话
    private void requestCall() {
        // The dialog appears only after permissionHelper grants call permission, which the
        // ACTION_CALL intent in showCallDialog needs.
        permissionHelper.requestCallPermission(() -> {
            showCallDialog();
        });
    }

    /* ---------- 工具方法 ---------- */

    private void showMileageDialog() {
        // Prefilled with the plate and repair mileage. The focus-blocking window flags are cleared
        // and soft input forced visible so the keyboard can open as soon as the dialog shows.
        OutFactoryDialog mKDialog = new OutFactoryDialog(mainActivity, orderDetail.getData().getOrder_info().getCar_number(), orderDetail.getData().getOrder_info().getRepair_mileage());
        mKDialog.setCanceledOnTouchOutside(true);
        mKDialog.show();
        mKDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mKDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Arguments map as str to out_km, day to out_plan, and month and km packed into plan_text
        // as {"day": month, "km": km}.
        mKDialog.setListener((str, day, month, km) -> {
            try {
                JSONObject object = new JSONObject();
                object.put("day", month);
                object.put("km", km);
                outFactory(str, day, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        Window dialogWindow = mKDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is the display width minus 40 pixels wide.
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth() - 40;
        mKDialog.getWindow().setAttributes(lp);
    }

    private void showCallDialog() {
        // An empty number shows a toast instead of a dialog; the dialog shows the full, unmasked
        // number and dials it through a tel: URI.
        String tel = orderDetail.getData().getOrder_info().getMobile();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(tel);
            builder.setCancelable(true);
            builder.setPositiveButton("拨打", (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            });

            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Without a stored token, staff info is fetched first with a dialog, and handleImToken opens
     * chat once it succeeds.
     */
    private void openMessage() {
        if (hasImToken) {
            openChat();
        } else {
            loadStaffInfo(true);
        }
    }

    /**
     * 显示分享
     */
    private void showShareDialog() {
        // Needs shareInfo; the dialog shows a QR code for the share URL and hands its drawable to
        // shareOrderImage when the user shares.
        QrCodeDialog mKDialog = new QrCodeDialog(mainActivity, shareInfo.getData().getUrl());
        mKDialog.setCanceledOnTouchOutside(true);
        mKDialog.show();
        mKDialog.setListener(this::shareOrderImage);
    }

    /**
     * 金额格式转换
     *
     * @param money 金额
     * @return 两位小数的金额
     */
    private String formatMoney(double money) {
        // Always two decimals with DecimalFormat's default half-even rounding: 12.5 gives "12.50"
        // and 3 gives "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }

    /**
     * 分享工单图片
     *
     * @param code 分享二维码
     */
    private void shareOrderImage(Drawable code) {
        // Builds the picture off screen: share_img is inflated without a parent, filled from
        // shareInfo and the QR drawable, laid out at screen width, rendered to a bitmap and sent
        // through WXShare to a chat session. Empty counts show "无"; otherwise parts "4" reads "4个"
        // and items "2" reads "2项".
        DisplayMetrics dm = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        View view = inflater.inflate(R.layout.share_img, null, false);
        ImageView mShareCodeIv = (ImageView) view.findViewById(R.id.ivShareCode);
        //门店名称
        TextView fStoreName = (TextView) view.findViewById(R.id.tvFStoreName);
        //项目数量
        TextView fProjectNum = (TextView) view.findViewById(R.id.tvFProjectNumber);
        //配件数量
        TextView fPartsNum = (TextView) view.findViewById(R.id.tvFPartsNumber);
        //车牌号
        TextView fCarNum = (TextView) view.findViewById(R.id.tvFCarNumber);
        //开单时间
        TextView fOpenTime = (TextView) view.findViewById(R.id.tvFOpenTime);
        //头部时间
        TextView fHeadTime = (TextView) view.findViewById(R.id.tvTitleTime);
        //工单状态
        TextView fTradeStatus = (TextView) view.findViewById(R.id.tvFOrderStatus);
        //标题
        TextView fTitle = (TextView) view.findViewById(R.id.tvFTitle);
        mShareCodeIv.setImageBitmap(toBitmap(code));
        fTitle.setText(shareInfo.getData().getTitle());
        fHeadTime.setText(shareInfo.getData().getDate());
        fTradeStatus.setText(shareInfo.getData().getStatus());
        fOpenTime.setText(shareInfo.getData().getCreate_time());
        fCarNum.setText(shareInfo.getData().getCar_number());
        if (TextUtils.isEmpty(shareInfo.getData().getParts_count())) {
            fPartsNum.setText("无");
        } else {
            fPartsNum.setText(String.format("%s个", shareInfo.getData().getParts_count()));
        }
        if (TextUtils.isEmpty(shareInfo.getData().getSub_count())) {
            fProjectNum.setText("无");
        } else {
            fProjectNum.setText(String.format("%s项", shareInfo.getData().getSub_count()));
        }

        fStoreName.setText(shareInfo.getData().getStore_name());
        // The inflated view is never attached, so it must be measured and laid out here; otherwise
        // viewToBitmap would see zero width and height, which Bitmap.createBitmap rejects.
        measureView(view, dm.widthPixels, dm.heightPixels);
        //转图片
        new WXShare(mainActivity).shareImage(WXShare.SCENE_SESSION, viewToBitmap(view));
    }

    private Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap;
        // BitmapDrawables give their own bitmap, nine-patches are drawn into a new bitmap at
        // intrinsic size (RGB_565 when opaque, else ARGB_8888), and any other drawable yields
        // null, leaving the QR image empty.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    private void measureView(View view, int width, int height) {
        // Width is measured exactly at the screen width and height at most 10000 px, then the view
        // is laid out again at its measured size so tall content isn't cut to the screen height.
        view.layout(0, 0, width, height);
        int specWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int specHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        view.measure(specWidth, specHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private Bitmap viewToBitmap(View view) {
        // Uses the size fixed by measureView; the white fill gives the picture an opaque
        // background behind any transparent parts of the layout.
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        Bitmap myBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas viewCanvas = new Canvas(myBitmap);
        viewCanvas.drawColor(Color.WHITE);
        view.layout(0, 0, viewWidth, viewHeight);
        view.draw(viewCanvas);
        return myBitmap;
    }

    /**
     * 重新合计各类项目金额和未报价数量
     */
    private void updateTotals(boolean isRefreshMaintain, boolean isRefreshRepair, boolean isRefreshTyre, boolean isRefreshAgency, boolean isRefreshSheetMetal, boolean isRefreshOther) {
        // Each flag recomputes one category (maintenance, repair, tyre, other, sheet metal, sold
        // parts); the rest keep cached totals and counts. The grand total adds all six with
        // addMoney, plus the discounted activity price when quoted and expanded. Maintenance 100,
        // repair 60.5, the rest 0 and discount "88" expanded show ￥248.50. orderDetail must
        // already be loaded.
        if (isRefreshMaintain) {
            maintainTotal = sumSubItems(maintainItems)[0];
            maintainCount = (int) sumSubItems(maintainItems)[1];
        }
        if (isRefreshRepair) {
            repairTotal = sumSubItems(repairItems)[0];
            repairCount = (int) sumSubItems(repairItems)[1];
        }
        if (isRefreshTyre) {
            tyreTotal = sumSubItems(tyreItems)[0];
            tyreCount = (int) sumSubItems(tyreItems)[1];
        }
        if (isRefreshAgency) {
            agencyTotal = sumSubItems(agencyItems)[0];
            agencyCount = (int) sumSubItems(agencyItems)[1];
        }
        if (isRefreshSheetMetal) {
            sheetMetalTotal = sumSubItems(sheetMetalItems)[0];
            sheetMetalCount = (int) sumSubItems(sheetMetalItems)[1];
        }
        if (isRefreshOther) {
            sellPartsTotal = sumParts(sellParts)[0];
            sellPartsCount = (int) sumParts(sellParts)[1];
        }
        // Number of unpriced entries across all categories, which the settle button checks.
        totalCount = maintainCount + repairCount + tyreCount + agencyCount + sheetMetalCount + sellPartsCount;
        grandTotal = 0;
        grandTotal = addMoney(grandTotal, maintainTotal);
        grandTotal = addMoney(grandTotal, repairTotal);
        grandTotal = addMoney(grandTotal, tyreTotal);
        grandTotal = addMoney(grandTotal, agencyTotal);
        grandTotal = addMoney(grandTotal, sheetMetalTotal);
        grandTotal = addMoney(grandTotal, sellPartsTotal);
        if (orderDetail.getData().getAct().getIs_quoted() == 1) {
            if (detailExpanded) {
                String discountPrice = orderDetail.getData().getAct().getQuote_info().getMust_subject().getDisc_sum_price();
                // An empty discount price counts as zero.
                discountPrice = TextUtils.isEmpty(discountPrice) ? "0.00" : discountPrice;
                grandTotal = addMoney(grandTotal, Double.parseDouble(discountPrice));//活动项目和工时
            }
        }
        binding.totalPrice.setText(String.format("￥%s", formatMoney(grandTotal)));
    }

    //--------------项目合计---------------
    private double[] sumSubItems(List<CreateRepairBean.SubBean> subBeanList) {
        // Returns {money total, unpriced count}. A priced item adds hour × fee, and its parts add
        // their totals and unpriced counts. Hour "2", fee "50" with parts [30 × 2, unpriced] gives
        // {160, 1}. An item with an empty fee adds 1 to the count and nothing to the total, but
        // its parts are still summed; hour must parse when a fee is set.
        double total = 0;
        int missingPriceCount = 0;
        for (int i = 0; i < subBeanList.size(); i++) {
            if (!TextUtils.isEmpty(subBeanList.get(i).getReality_fee())) {
                total = addMoney(total, multiplyMoney(Double.parseDouble(subBeanList.get(i).getHour()), Double.parseDouble(subBeanList.get(i).getReality_fee())));
            } else {
                missingPriceCount = missingPriceCount + 1;
            }
            //配件
            if (subBeanList.get(i).getParts() != null && subBeanList.get(i).getParts().size() > 0) {
                double subPartsTotal = sumParts(subBeanList.get(i).getParts())[0];
                int missingPartsPriceCount = (int) sumParts(subBeanList.get(i).getParts())[1];
                total = addMoney(total, subPartsTotal);
                missingPriceCount += missingPartsPriceCount;
            }
        }
        return new double[]{total, missingPriceCount};
    }

    //--------------配件合计---------------
    private double[] sumParts(List<CreateRepairBean.SubBean.PartsBean> partsBeanList) {
        // Each priced part adds fee × count, and each empty fee adds one to the unpriced count;
        // fee "12.5" with count "4" adds 50.0.
        double total = 0;
        int missingPriceCount = 0;
        for (int i = 0; i < partsBeanList.size(); i++) {
            if (!TextUtils.isEmpty(partsBeanList.get(i).getReality_fee())) {
                total = addMoney(total, multiplyMoney(Double.valueOf(partsBeanList.get(i).getReality_fee()), Double.valueOf(partsBeanList.get(i).getCount())));
            } else {
                missingPriceCount = missingPriceCount + 1;
            }
        }
        return new double[]{total, missingPriceCount};
    }

    public double addMoney(double v1, double v2) {
        // Going through Double.toString makes decimal values add exactly: 0.1 + 0.2 returns 0.3
        // rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * This goes through decimal strings like addMoney, so 1.1 × 3 gives 3.3 rather than
     * 3.3000000000000003.
     */
    public double multiplyMoney(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    private void showUnquotedWarning() {
        // One-button dialog with an empty secondary label; both callbacks only dismiss it, so
        // settlement stays blocked until every entry is priced.
        InfoDialog mKDialog = new InfoDialog(mainActivity, "当前还有未报价的项目或配件，请检查", "知道了", "", 1);
        mKDialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
                mKDialog.dismiss();
            }

            @Override
            public void onSecondaryClick() {
                mKDialog.dismiss();
            }
        });
        mKDialog.show();
    }

    //退出页面的时候再保存一次
    @Override
    public void onDestroyView() {
        // Saves once more while the lists are still held (no effect unless pending), then removes
        // cached GlobalDataStore entries such as "mkAnnual" and "mkSelectInsurance" read above, so
        // the next order doesn't pick up this order's choices. A closed order also posts
        // ToWorkBenchBean "0" and "4".
        submitSubParts(false);
        clearCachedBeans();
        if (orderStatus == 4) {
            EventBus.getDefault().post(new ToWorkBenchBean("0"));
            EventBus.getDefault().post(new ToWorkBenchBean("4"));
        }
        super.onDestroyView();
    }

    private void clearCachedBeans() {
        GlobalDataStore.getInstance().remove("mk_history_is");
        GlobalDataStore.getInstance().remove("mk_annual_is");
        GlobalDataStore.getInstance().remove("mk_twoProject_is");
        GlobalDataStore.getInstance().remove("mk_maintain_is");
        GlobalDataStore.getInstance().remove("closebean");
        GlobalDataStore.getInstance().remove("createrepairbean");
        GlobalDataStore.getInstance().remove("mkHistory");
        GlobalDataStore.getInstance().remove("mkMaintain");
        GlobalDataStore.getInstance().remove("mkSelectInsurance");
        GlobalDataStore.getInstance().remove("mkAnnual");
        GlobalDataStore.getInstance().remove("car_number");
        GlobalDataStore.getInstance().remove("mkQuality");
        GlobalDataStore.getInstance().remove("user_info");
    }

    //进入聊天页
    private void openChat() {
        // Image and name come from the stored token result and are overridden by the stored login
        // info when present, while sendId still comes from the token. The target is the order's
        // target_id, and Gson turns "PRIVATE" into the quoted JSON string "\"PRIVATE\"".
        String resultStr = org.kymjs.kjframe.a.c.b(mainActivity, "ImToken", "ImToken", "");
        GetTokenBean tokenBean = new Gson().fromJson(resultStr, GetTokenBean.class);
        String image = "";
        String name = "";
        Bundle bundle = new Bundle();
        if (tokenBean != null) {
            image = tokenBean.getData().getPortrait();
            name = tokenBean.getData().getName();
        }
        String result = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");
        if (!TextUtils.isEmpty(result)) {
            LoginBean bean = new Gson().fromJson(result, LoginBean.class);
            image = bean.getData().getStaff_info().getAvatar();
            name = bean.getData().getStaff_info().getUsername();
        }
        bundle.putString("image", image);
        bundle.putString("name", name);
        bundle.putString("car_number", orderDetail.getData().getOrder_info().getCar_number());
        bundle.putString("targetId", orderDetail.getData().getTarget_id());
        bundle.putString("sendId", tokenBean != null ? tokenBean.getData().getId() : "");
        bundle.putString("mConversationType", new Gson().toJson("PRIVATE"));
        addFragment(new MessageInfoFragment(), bundle);
    }

    //项目如果没有配件，自动创建一个
    private void fillDefaultPart(CreateRepairBean.SubBean createRepairSub) {
        // Gives an item with no parts one self-paid default part named leixing + guige with count
        // 1, the name buildBySubItems also treats as default. Its fee is empty and status "0", so
        // it counts as unpriced and blocks settlement until priced.
        ArrayList<CreateRepairBean.SubBean.PartsBean> parts = new ArrayList<>();
        CreateRepairBean.SubBean.PartsBean partsBean = new CreateRepairBean.SubBean.PartsBean();
        partsBean.setCname(createRepairSub.getLeixing() + createRepairSub.getGuige());
        partsBean.setCount("1");
        partsBean.setParts_id("");
        partsBean.setBool(true);
        partsBean.setReality_fee("");
        partsBean.setFee("");
        partsBean.setSub_nature("自费");
        partsBean.setParts_code("");
        partsBean.setId("");
        partsBean.setOrder_quote_status("0");
        partsBean.setParts_id("");
        partsBean.setOrder_subject_id("");
        partsBean.setDefault(true);
        parts.add(partsBean);
        createRepairSub.setParts(parts);
    }

    //清空项目数据
    private void clearItemLists() {
        // Must run before every rebuild because the build* methods append; it empties the same
        // list objects passed to the adapters.
        maintainItems.clear();
        repairItems.clear();
        tyreItems.clear();
        agencyItems.clear();
        sheetMetalItems.clear();
        sellParts.clear();
    }

    private void hideWithFade(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setClickable(false);
            Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(400L);
            view.startAnimation(fadeOut);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for a view that is already visible, so repeated calls don't restart the fade.
     */
    private void fadeView(View view, float fromAlpha, float toAlpha, long duration) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            Animation fadeIn = new AlphaAnimation(fromAlpha, toAlpha);
            fadeIn.setDuration(duration);
            view.startAnimation(fadeIn);
        }
    }

    /**
     * True when any of the six lists holds an entry, the case where a delete tip has something to
     * point at.
     */
    private boolean hasAnyItems() {
        return maintainItems.size() > 0 || repairItems.size() > 0
                || tyreItems.size() > 0 || agencyItems.size() > 0
                || sheetMetalItems.size() > 0 || sellParts.size() > 0;
    }

    /**
     * Shows the tip only when "no remind" was never chosen, the order has items, and it hasn't
     * shown on this instance yet.
     */
    private void showDelTipIfNeeded() {
        boolean seen = SharedPreferencesHelper.getBoolean(mainActivity.getApplicationContext(), delTipKey, false);
        if (!seen && hasAnyItems() && !shareTipShown) {
            shareTipShown = true;
            showView(binding.delTipLayout);
        }
    }

    /**
     * Its run saves through submitSubParts(false); when scheduled on a java.util.Timer, run
     * executes on that timer's thread, not the main thread.
     */
    TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            //保存项目配件
            submitSubParts(false);
        }
    };
}
