/*
 * Builds the quotation screen of a repair order and submits it. loadData gathers subjects from the
 * fragment arguments and from GlobalDataStore and sorts them by sub_type into six lists: maintain,
 * repair, tyre, agency, sheet metal and parts. Each list gets its own RecyclerView, and
 * refreshTotal sums money from cached per-category totals and counts of items that have no price.
 * EventBus subscribers add, replace or remove entries as other screens report changes, and each
 * such change re-sums only its own category. Confirming either submits at once or first resolves
 * the owner by mobile number, through a store-user choice or a new temporary user; a successful
 * order clears the draft keys from GlobalDataStore and navigates back past this screen.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragment3;

import org.greenrobot.eventbus.EventBus;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.JscQuotationNewBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshInBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUser;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUserDetailBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddPartsBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddProjectBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsToBJAddPartsBean;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.otherbean.AddInsuranceBean;
import com.garviro.plus.project.boss.bean.urlbean.ContentBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.urlbean.FinishOrderBean;
import com.garviro.plus.project.boss.bean.urlbean.MKAnnualBean;
import com.garviro.plus.project.boss.bean.urlbean.SellerInfoBean;
import com.garviro.plus.project.boss.bean.washbeautybean.MobileBean;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.RenewalDetailsFragment;
import com.garviro.plus.project.boss.fragment.left.BJFinishOrderFragment;
import com.garviro.plus.project.boss.fragment.left.MKSelecInsuranceFragment;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.InputPlateFragment;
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
import com.garviro.plus.project.boss.fragment.openorder.beans.TmpuserBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.MergeUserInfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.NewUserInfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.SimpleInfoDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 工单 - 报价单
 */
public class NewQuotationFragment extends BaseFragment {
    /**
     * Set in createContentView. Every view access in this class goes through it, so no
     * view-touching method may run before createContentView.
     */
    private JscQuotationNewBinding binding;

    /**
     * Read from GlobalDataStore under "user_info" in loadData. It supplies the car and owner ids
     * given to the adapters and to the order. The dialog and temporary-user steps write new ids
     * back into it, because submitRepairOrder reads the ids from here.
     */
    private UserInfo userInfo;
    /**
     * Created fresh in loadData. It first receives the quality date and, through applyInsurance,
     * the insurance fields. submitRepairOrder then fills in the subjects and ids and sends the
     * whole object as JSON.
     */
    private CreateRepairBean createRepairBean;
    /**
     * Parsed from the "info_bean" argument in showSellerInfo. openInsurance reads it, so it is
     * null until refreshAllLists has run.
     */
    private SellerInfoBean sellerInfo;
    /**
     * Assigned in loadAnnualSubs, and only when GlobalDataStore holds 1 under "mk_annual_is".
     * Otherwise it stays null and no annual subjects are added.
     */
    private MKAnnualBean annualBean;

    /**
     * refreshTotal adds activityDiscount to the total only while both flags are true.
     * toggleActivity flips useActivity, which starts as true.
     */
    private boolean hasActivity = false;
    private boolean useActivity = true;
    /**
     * delTipShown stops the delete tip from showing twice within this fragment instance. The
     * shared-preferences flag under delTipKey, set by dismissDelTip, stops it for good.
     */
    private boolean delTipShown = false;
    private final String delTipKey = "is_quotation_show_del_tip";

    /**
     * Each adapter is created on the first refresh that finds its list non-empty. Later refreshes
     * reuse it and only hand it new data.
     */
    private MaintainSubjectAdapter maintainAdapter;
    private RepairSubjectAdapter repairAdapter;
    private TyreSubjectAdapter tyreAdapter;
    private AgencyServiceAdapter agencyAdapter;
    private SheetMetalAdapter sheetMetalAdapter;
    private CarNearbyAdapter carNearbyAdapter;

    /**
     * One list per category. restoreSubsByType and the add-project event map sub_type 0 to repair,
     * 1 to maintain, 2 to sheet metal, 3 to tyre and 4 to agency. Type 5 items are flattened into
     * partsSubs as PartsBean entries rather than stored as subjects.
     */
    private ArrayList<CreateRepairBean.SubBean> maintainSubs = new ArrayList<>();
    private ArrayList<CreateRepairBean.SubBean> repairSubs = new ArrayList<>();
    private ArrayList<CreateRepairBean.SubBean> tyreSubs = new ArrayList<>();
    private ArrayList<CreateRepairBean.SubBean> agencySubs = new ArrayList<>();
    private ArrayList<CreateRepairBean.SubBean> sheetMetalSubs = new ArrayList<>();
    private ArrayList<CreateRepairBean.SubBean.PartsBean> partsSubs = new ArrayList<>();

    /**
     * confirmOrder treats an empty storeId together with a tmpUserId that is empty or "0" as "no
     * known owner" and asks for owner details. The dialog and temporary-user callbacks overwrite
     * these fields once an id is known.
     */
    private String tmpUserId = "", storeId = "", specId = "";

    /**
     * Cached per category, so refreshTotal can recompute just the categories its flags name and
     * still add up all six.
     */
    private double maintainTotal = 0;
    private double repairTotal = 0;
    private double tyreTotal = 0;
    private double agencyTotal = 0;
    private double sheetMetalTotal = 0;
    private double partsTotal = 0;
    private double totalPrice = 0;
    /**
     * Parsed in initActivity from the activity's discounted sum; refreshTotal adds it to
     * totalPrice while the activity is on.
     */
    private double activityDiscount = 0;

    /**
     * These count entries whose fee is empty, meaning items still without a price, including such
     * parts inside subjects. They are not counts of all entries.
     */
    private int maintainCount = 0;
    private int repairCount = 0;
    private int tyreCount = 0;
    private int agencyCount = 0;
    private int sheetMetalCount = 0;
    private int partsCount = 0;
    private int totalCount = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindClicks runs straight after inflation, so every click listener is attached before the
        // root view is returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_quotation_new, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // throttleFirst keeps the first tap and drops further taps for one second. For example, a
        // double tap on back pops only once.
        RxView.clicks(binding.backLayout).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        RxView.clicks(binding.addTopBtnText).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openAddSomething());

        RxView.clicks(binding.addButtonText).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openAddSomething());

        // The activity switch uses a shorter 300 ms window, so the user can toggle it again sooner
        // than the other buttons allow.
        RxView.clicks(binding.imgSwitch).throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> toggleActivity());

        RxView.clicks(binding.seeInsurancePolicyText).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openInsurance());

        // A second tap on confirm within one second is dropped, which keeps a quick double tap
        // from starting two submissions.
        RxView.clicks(binding.confirmButton).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> confirmOrder());

        RxView.clicks(binding.noRemindText).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> dismissDelTip());

        RxView.clicks(binding.confirmText).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> hideDelTip());

        // View.setOnScrollChangeListener exists only from API 23 (M). On older devices the top
        // button bar keeps its layout-defined visibility and does not follow scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The top add-button bar appears once the scroll passes the progress area plus 70
                // px. For example, with a progress layout 200 px tall it shows beyond scrollY 270
                // and hides again at 270 or less.
                if (scrollY > (binding.progressLayout.getHeight() + 70)) {
                    binding.topBtnLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.topBtnLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    // 不再提示 — 隐藏提示框并记下不再显示
    private void dismissDelTip() {
        hideView(binding.delTipLayout);
        // The flag is stored in application-wide shared preferences, so showDelTipIfNeeded also
        // skips the tip in later sessions.
        SharedPreferencesHelper.putBoolean(mainActivity.getApplicationContext(), delTipKey, true);
    }

    // 仅隐藏提示框
    private void hideDelTip() {
        // Leaves the preference untouched, so a new instance of this screen can show the tip
        // again; only delTipShown keeps it hidden for this instance.
        hideView(binding.delTipLayout);
    }

    private void openAddSomething() {
        // The spec id and the car's brand and type are passed so the add screen can offer matching
        // items. userInfo and its car info must already be loaded by loadData.
        Bundle bundle = new Bundle();
        bundle.putString("spec_id", specId);
        bundle.putString("car_brand", userInfo.getCar_info().getCar_brand());
        bundle.putString("car_type", userInfo.getCar_info().getCar_type());
        addFragment(new AddSomethingHomeFragment(), bundle);

    }

    private void openInsurance() {
        // 跳转到录保险
        if (sellerInfo.getData().getIns_status() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "2");
            addFragment(new MKSelecInsuranceFragment(), bundle);
        } else {
            // With an insurance code the detail screen is opened by that code. Without one,
            // RenewalDetailsFragment is opened by the car's plate number with fixed flags.
            if (!TextUtils.isEmpty(sellerInfo.getData().getInsurance_code())) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("id", sellerInfo.getData().getInsurance_code());
                bundle.putString("carType", "1");
                addFragment(new AccurateTakePriceFragment(), bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("status", "1");
                bundle.putString("city_code", "0");
                bundle.putString("flag", "1");
                bundle.putString("car_number", userInfo.getCar_info().getCar_number());
                bundle.putString("carType", "1");
                addFragment(new RenewalDetailsFragment(), bundle);
            }
        }
    }

    private void confirmOrder() {
        // Worked cases: storeId "" and tmpUserId "0" opens the owner-details dialog. storeId ""
        // with tmpUserId "37" submits directly, and any non-empty storeId also submits directly.
        if (TextUtils.isEmpty(storeId)) {
            if (TextUtils.isEmpty(tmpUserId) || TextUtils.equals(tmpUserId, "0")) {
                showAddMobileDialog("", "", "");
            } else {
                submitRepairOrder(true);
            }
        } else {
            submitRepairOrder(true);
        }
    }

    /**
     * is_go is false only when a loading dialog is already up from queryStoreByMobile, so it is
     * not shown a second time. The createRepairBean field, which holds insurance and quality date,
     * is filled from userInfo. That is why the dialogs and handleTmpUserResult also write new ids
     * into userInfo.
     */
    private void submitRepairOrder(boolean is_go) {
        if (is_go) {
            loadingDialog.show();
        }
        // repairBean is the createRepairBean field itself, not a copy, so every setter below also
        // changes the field that later submissions reuse.
        CreateRepairBean repairBean = createRepairBean;
        // Subjects are concatenated in a fixed order: maintain, repair, tyre, agency, then sheet
        // metal. Loose parts are not part of this list.
        List<CreateRepairBean.SubBean> subBeanList = new ArrayList<>();
        if (maintainSubs.size() > 0) {
            subBeanList.addAll(maintainSubs);
        }
        if (repairSubs.size() > 0) {
            subBeanList.addAll(repairSubs);
        }
        if (tyreSubs.size() > 0) {
            subBeanList.addAll(tyreSubs);
        }
        if (agencySubs.size() > 0) {
            subBeanList.addAll(agencySubs);
        }
        if (sheetMetalSubs.size() > 0) {
            subBeanList.addAll(sheetMetalSubs);
        }
        // Loose parts travel separately as sell_parts. When partsSubs is empty, sell_parts is not
        // touched here.
        if (partsSubs.size() > 0) {
            repairBean.setSell_parts(partsSubs);
        }
        repairBean.setSub(subBeanList);
        // getArgumentString returns "" when the argument is missing, so an order without an
        // activity sends an empty user_activity_id.
        repairBean.setUser_activity_id(getArgumentString("user_activity_id"));
        repairBean.setUse_activity(useActivity ? "1" : "0");
        // An empty id becomes 0. A non-empty id must be a numeric string, or Integer.valueOf
        // throws NumberFormatException before the request is built.
        repairBean.setUser_store_id(TextUtils.isEmpty(userInfo.getUser_store_id()) ? 0 : Integer.valueOf(userInfo.getUser_store_id()));
        repairBean.setCar_id(TextUtils.isEmpty(userInfo.getCar_id()) ? 0 : Integer.valueOf(userInfo.getCar_id()));
        repairBean.setTmp_car_id(!TextUtils.isEmpty(userInfo.getCar_info().getTmp_car_id()) ? Integer.valueOf(userInfo.getCar_info().getTmp_car_id()) : 0);
        repairBean.setTmp_user_id(userInfo.getTmp_user_id());
        // This is the last value refreshTotal computed. String.valueOf writes the raw double, so a
        // total of 160 is sent as "160.0", not in the two-decimal display format.
        repairBean.setPrice(String.valueOf(totalPrice));
        repairBean.setRepair_mileage(userInfo.getCar_info().getCur_mileage());
        repairBean.setMaintain_km(TextUtils.isEmpty(userInfo.getLast_km()) ? "" : userInfo.getLast_km());
        repairBean.setMaintain_time(TextUtils.isEmpty(userInfo.getLast_time()) ? "" : userInfo.getLast_time());

        // The request carries the whole order serialized as JSON under "info", plus the query
        // status and the seller info id taken from the arguments.
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "info", new Gson().toJson(repairBean));
        putNonNull(map, "query_status", String.valueOf(userInfo.getIsQuick()));
        putNonNull(map, "seller_info_id", getArgumentString("seller_info_id"));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(map).a("api.repair-shop.example").b("/order/new_create_repair").a(new com.alibaba.cloudapi.sdk.d.a() {
            // On failure the stack trace is printed and the loading dialog closed; the user gets
            // no message.
            @Override
            public void a(c call, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(c call, d response) {
                // The loading dialog is closed before the response is handled, so the navigation
                // in handleOrderResult happens without it.
                loadingDialog.dismiss();
                handleOrderResult(response);
            }
        });
    }

    // 根据手机号查找车主信息
    private void queryStoreByMobile(String name, String sex, String mobile) {
        // On success the dialog stays up: handleStoreResult either closes it or passes it on
        // through createTmpUser to the submit step, which is why that submission uses is_go false.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> args = new HashMap<>();
        putNonNull(args, "car_number", userInfo.getCar_info().getCar_number());
        putNonNull(args, "mobile", mobile);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.repair-shop.example").b("/store/mobile").b(args).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c call, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c call, d response) {
                // name, mobile and sex are passed on so the next step, a store-user choice or
                // temporary-user creation, can reuse what the user typed.
                handleStoreResult(response, name, mobile, sex);
            }
        });
    }

    // 没有门店用户时新建临时用户
    private void createTmpUser(String name, String mobile, String sex) {
        // Reached only from handleStoreResult, while the loading dialog from queryStoreByMobile is
        // still showing. The typed name is sent as the store alias.
        HashMap<String, String> args = new HashMap<>();
        putNonNull(args, "store_alias", name);
        putNonNull(args, "mobile", mobile);
        putNonNull(args, "sex", sex);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.repair-shop.example").b("/order/order/create_tmpuser").b(args).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c call, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c call, d response) {
                // On success handleTmpUserResult stores the new temporary id and submits the
                // order.
                handleTmpUserResult(response);
            }
        });
    }

    @Override
    public void loadData() {
        // Precondition: GlobalDataStore must hold a UserInfo with non-null car info under
        // "user_info", or the calls that follow fail.
        userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");

        // The int id becomes a String, so a missing temporary user reads as "0", which
        // confirmOrder and the dialogs treat like empty.
        tmpUserId = String.valueOf(userInfo.getTmp_user_id());
        storeId = userInfo.getUser_store_id();
        // The spec id comes from the car info when it has one; otherwise it falls back to the
        // "spec_id" argument, and to "" if that is absent too.
        specId = TextUtils.isEmpty(userInfo.getCar_info().getSpec_id()) ? getArgumentString("spec_id") : userInfo.getCar_info().getSpec_id();

        // The "projectList" argument is expected to hold a JSON array of SubBean; all of its
        // entries go into the maintain list.
        List<CreateRepairBean.SubBean> maintainList = new Gson().fromJson(getArgumentString("projectList"), new TypeToken<List<CreateRepairBean.SubBean>>() {
        }.getType());
        createRepairBean = new CreateRepairBean();
        // Subjects restored from the stored draft are added first, so the argument's maintain
        // entries come after the restored maintain entries.
        restoreSubsByType();
        maintainSubs.addAll(maintainList);

        // A stored quality date is copied onto the new order bean; it is absent unless another
        // screen saved it under "mkQuality".
        String mkQuality = (String) GlobalDataStore.getInstance().get("mkQuality");
        if (mkQuality != null) {
            createRepairBean.setQuality_date(mkQuality);
        }

        // The lists are filled before the tip check, because showDelTipIfNeeded shows the tip only
        // when at least one subject exists.
        refreshAllLists();
        showDelTipIfNeeded();
    }

    // 恢复轮胎列表数据
    private void restoreTyreSubs() {
        // When the "tyreSubList" argument is present it replaces, not extends, whatever tyre
        // subjects restoreSubsByType took from the stored draft.
        if (!TextUtils.isEmpty(getArgumentString("tyreSubList"))) {
            List<CreateRepairBean.SubBean> tyreList = new Gson().fromJson(getArgumentString("tyreSubList"), new TypeToken<List<CreateRepairBean.SubBean>>() {
            }.getType());
            tyreSubs.clear();
            tyreSubs.addAll(tyreList);
        }
    }

    private void restoreSubsByType() {
        // The draft saved under "createrepairbean" is split back into the category lists.
        // handleOrderResult removes this key after a successful order, so the next order starts
        // empty.
        CreateRepairBean repairBean = (CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");
        if (repairBean != null) {
            if (repairBean.getSub() != null && repairBean.getSub().size() > 0) {
                List<CreateRepairBean.SubBean> orderSubList = repairBean.getSub();
                for (int i = 0; i < orderSubList.size(); i++) {
                    int sub_type = orderSubList.get(i).getSub_type();
                    CreateRepairBean.SubBean subBean = orderSubList.get(i);
                    // A sub_type outside 0–5 matches no case, and that subject is dropped from
                    // every list.
                    switch (sub_type) {
                        case 0:
                            repairSubs.add(subBean);
                            break;
                        case 1:
                            maintainSubs.add(subBean);
                            break;
                        case 2:
                            sheetMetalSubs.add(subBean);
                            break;
                        case 3:
                            tyreSubs.add(subBean);
                            break;
                        case 4:
                            agencySubs.add(subBean);
                            break;
                        case 5:
                            // A type 5 subject that carries parts contributes them all. One
                            // without parts is turned into a single PartsBean built from its
                            // subject id, hour, name and reality fee, marked with the nature "返修".
                            if (subBean.getParts() != null && subBean.getParts().size() > 0) {
                                partsSubs.addAll(subBean.getParts());
                            } else {
                                CreateRepairBean.SubBean.PartsBean partsBean =
                                        new CreateRepairBean.SubBean.PartsBean(subBean.getSubject_id(),
                                                subBean.getHour(), subBean.getSubject(), subBean.getReality_fee(),
                                                subBean.getReality_fee(), true);
                                partsBean.setParts_code("");
                                partsBean.setId(subBean.getSubject_id());
                                partsBean.setOrder_quote_status("0");
                                partsBean.setOrder_subject_id("");
                                partsBean.setSub_nature("返修");
                                partsSubs.add(partsBean);
                            }
                            break;
                    }
                }
            }
        }
    }

    private void refreshMaintainList() {
        // The header shows the entry count, for example "(3条)" for three maintain subjects.
        if (maintainSubs.size() > 0) {
            binding.maintainSubNumText.setText(String.format("(%s条)", maintainSubs.size()));
            binding.maintainLayout.setVisibility(View.VISIBLE);

            // The adapter is built with maintainSubs on first use, so data is handed over only on
            // later refreshes, in the else branch.
            if (maintainAdapter == null) {
                maintainAdapter = new MaintainSubjectAdapter(R.layout.item_jsc_order_subject, maintainSubs);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.maintainRecyclerView.setLayoutManager(linearLayoutManager);
                binding.maintainRecyclerView.setHasFixedSize(true);
                binding.maintainRecyclerView.setNestedScrollingEnabled(false);
                binding.maintainRecyclerView.setAdapter(maintainAdapter);

                maintainAdapter.setOrderNo(userInfo.getCar_info().getVIN());
                maintainAdapter.setOrderId(userInfo.getCar_info().getCar_number());
                maintainAdapter.setFragment(this);
                maintainAdapter.setSpecId(specId);
                maintainAdapter.setTmpCarId(userInfo.getCar_info().getTmp_car_id());
                maintainAdapter.setCarId(userInfo.getCar_id());
            } else {
                maintainAdapter.setNewData(maintainSubs);
            }
        } else {
            binding.maintainLayout.setVisibility(View.GONE);
        }
    }

    private void refreshRepairList() {
        if (repairSubs.size() > 0) {
            binding.repairLayout.setVisibility(View.VISIBLE);
            binding.repairSubNumText.setText(String.format("(%s条)", repairSubs.size()));

            if (repairAdapter == null) {
                // Unlike the maintain adapter, this one starts with no data; setNewData below
                // supplies repairSubs on the first and every later refresh.
                repairAdapter = new RepairSubjectAdapter(R.layout.item_jsc_order_subject, null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.repairRecyclerView.setLayoutManager(linearLayoutManager);
                binding.repairRecyclerView.setHasFixedSize(true);
                binding.repairRecyclerView.setNestedScrollingEnabled(false);
                binding.repairRecyclerView.setAdapter(repairAdapter);

                repairAdapter.setRepairNo(userInfo.getCar_info().getVIN());
                repairAdapter.setOrderNo(userInfo.getCar_info().getCar_number());
                repairAdapter.setFragment(this);
                repairAdapter.setSpecId(specId);
                repairAdapter.setCarId(userInfo.getCar_id());
                repairAdapter.setTmpCarId(userInfo.getCar_info().getTmp_car_id());

            }
            repairAdapter.setNewData(repairSubs);

        } else {
            binding.repairLayout.setVisibility(View.GONE);
        }
    }

    private void refreshTyreList() {
        if (tyreSubs.size() > 0) {
            binding.tyreLayout.setVisibility(View.VISIBLE);
            // Same pattern as the repair list. The add-project handler admits at most one tyre
            // subject, but restored or argument tyre lists may hold more.
            binding.tyreNumText.setText(String.format("(%s条)", tyreSubs.size()));

            if (tyreAdapter == null) {
                tyreAdapter = new TyreSubjectAdapter(R.layout.item_jsc_order_subject, null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.tyreRecyclerView.setLayoutManager(linearLayoutManager);
                binding.tyreRecyclerView.setHasFixedSize(true);
                binding.tyreRecyclerView.setNestedScrollingEnabled(false);
                binding.tyreRecyclerView.setAdapter(tyreAdapter);

                tyreAdapter.setRepairId(userInfo.getCar_info().getVIN());
                tyreAdapter.setOrderId(userInfo.getCar_info().getCar_number());
                tyreAdapter.setFragment(this);
                tyreAdapter.setSpecId(specId);
                tyreAdapter.setTmpCarId(userInfo.getCar_info().getTmp_car_id());
                tyreAdapter.setCarId(userInfo.getCar_id());

            }
            tyreAdapter.setNewData(tyreSubs);

        } else {
            binding.tyreLayout.setVisibility(View.GONE);
        }
    }

    private void refreshSheetMetalList() {
        if (sheetMetalSubs.size() > 0) {
            binding.sheetMetalLayout.setVisibility(View.VISIBLE);
            // Sheet metal rows use their own item layout, the same one the agency list uses.
            binding.sheetMetalNumText.setText(String.format("(%s条)", sheetMetalSubs.size()));

            // 钣金喷漆
            if (sheetMetalAdapter == null) {
                sheetMetalAdapter = new SheetMetalAdapter(R.layout.item_jsc_sheet_metal_spray_painting, null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.sheetMetalRecyclerView.setLayoutManager(linearLayoutManager);
                binding.sheetMetalRecyclerView.setHasFixedSize(true);
                binding.sheetMetalRecyclerView.setNestedScrollingEnabled(false);
                binding.sheetMetalRecyclerView.setAdapter(sheetMetalAdapter);

                sheetMetalAdapter.setSpecId(specId);
                sheetMetalAdapter.setCarId(userInfo.getCar_id());
                sheetMetalAdapter.setTmpCarId(userInfo.getCar_info().getTmp_car_id());
                sheetMetalAdapter.setFragment(this);
            }
            sheetMetalAdapter.setNewData(sheetMetalSubs);
        } else {
            binding.sheetMetalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新配件列表
     */
    private void refreshCarNearbyList() {
        // Shows the loose parts in partsSubs: flattened type 5 subjects plus parts added by
        // events. Their money goes into partsTotal through calcPartsTotal.
        if (partsSubs.size() > 0) {
            binding.carNearbyLayout.setVisibility(View.VISIBLE);
            binding.carNearbyText.setText(String.format("(%s条)", partsSubs.size()));

            // 配件适配器
            if (carNearbyAdapter == null) {
                carNearbyAdapter = new CarNearbyAdapter(R.layout.item_jsc_car_nearby, null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.carNearbyRecyclerView.setLayoutManager(linearLayoutManager);
                binding.carNearbyRecyclerView.setHasFixedSize(true);
                binding.carNearbyRecyclerView.setNestedScrollingEnabled(false);
                binding.carNearbyRecyclerView.setAdapter(carNearbyAdapter);

                carNearbyAdapter.setBrand(userInfo.getCar_info().getVIN());
                carNearbyAdapter.setModel(userInfo.getCar_info().getCar_number());
                carNearbyAdapter.setFragment(this);
                carNearbyAdapter.setVehicleSeries(specId);
                carNearbyAdapter.setEngineNo(userInfo.getCar_info().getTmp_car_id());
                carNearbyAdapter.setVin(userInfo.getCar_id());
            }
            carNearbyAdapter.setNewData(partsSubs);
        } else {
            binding.carNearbyLayout.setVisibility(View.GONE);
        }
    }

    private void refreshAgencyList() {
        // Agency rows include annual-inspection subjects added by loadAnnualSubs as well as agency
        // subjects from the draft and from events.
        if (agencySubs.size() > 0) {
            binding.serviceLayout.setVisibility(View.VISIBLE);
            binding.serviceNumText.setText(String.format("(%s条)", agencySubs.size()));

            if (agencyAdapter == null) {
                agencyAdapter = new AgencyServiceAdapter(R.layout.item_jsc_sheet_metal_spray_painting, null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.serviceRecyclerView.setLayoutManager(linearLayoutManager);
                binding.serviceRecyclerView.setHasFixedSize(true);
                binding.serviceRecyclerView.setNestedScrollingEnabled(false);
                binding.serviceRecyclerView.setAdapter(agencyAdapter);

                agencyAdapter.setFragment(this);
                agencyAdapter.setSpecId(specId);
                agencyAdapter.setCarId(userInfo.getCar_id());
                agencyAdapter.setTmpCarId(userInfo.getCar_info().getTmp_car_id());
            }
            agencyAdapter.setNewData(agencySubs);
        } else {
            binding.serviceLayout.setVisibility(View.GONE);
        }
    }

    // 显示保险信息
    private void showSellerInfo() {
        // The insurance block is made visible unconditionally; the "info_bean" argument must hold
        // SellerInfoBean JSON with a data object, or the reads below fail.
        binding.insuranceLayout.setVisibility(View.VISIBLE);

        sellerInfo = new Gson().fromJson(getArgumentString("info_bean"), SellerInfoBean.class);
        // Both states show the same expiry text; only the action label differs, and openInsurance
        // branches on the same ins_status value.
        if (sellerInfo.getData().getIns_status() == 0) { // 0 未完善
            binding.seeInsurancePolicyText.setText("去完善");
            binding.insuranceExpiresDayText.setText(sellerInfo.getData().getIns_expire());
        } else { // 已完善
            binding.seeInsurancePolicyText.setText("去查看");
            binding.insuranceExpiresDayText.setText(sellerInfo.getData().getIns_expire());

        }
    }

    private void applyInsurance() {
        // Copies five insurance fields onto the order when another screen has stored a selection
        // under "mkSelectInsurance". With nothing stored, the order keeps whatever insurance
        // fields it already had.
        AddInsuranceBean insuranceBean = (AddInsuranceBean) GlobalDataStore.getInstance().get("mkSelectInsurance");
        if (insuranceBean != null) {
            createRepairBean.setIns(insuranceBean.getIns());
            createRepairBean.setInsurance_company(insuranceBean.getInsurance_company());
            createRepairBean.setInsurance_force(insuranceBean.getInsurance_force());
            createRepairBean.setTCI_expire(insuranceBean.getTCI_expire());
            createRepairBean.setVCI_expire(insuranceBean.getVCI_expire());
        }
    }

    private void loadAnnualSubs() {
        // The Integer may be absent, so the null check comes before unboxing; only the value 1
        // loads the stored annual bean.
        Integer mk_annual_is = (Integer) GlobalDataStore.getInstance().get("mk_annual_is");
        if (mk_annual_is != null && mk_annual_is == 1) {
            annualBean = (MKAnnualBean) GlobalDataStore.getInstance().get("mkAnnual");
        }
        if (annualBean != null) {
            ArrayList<CreateRepairBean.SubBean.PartsBean> empty_list = new ArrayList<>();
            for (int i = 0; i < annualBean.getData().getSub().size(); i++) { // 选中的年检项目加入代办服务
                if (annualBean.getData().getSub().get(i).isBool()) {
                    MKAnnualBean.DataBean.SubBean subBean = annualBean.getData().getSub().get(i);
                    String subjectPrice = "";
                    // A fee is kept only when it parses above zero. For example, "120" is kept,
                    // while "0" or "" becomes "", which calcSubTotal then counts as unpriced
                    // instead of adding money. A non-numeric fee makes Double.valueOf throw.
                    if (!TextUtils.isEmpty(subBean.getFee()) && Double.valueOf(subBean.getFee()) > 0) {
                        subjectPrice = subBean.getFee();
                    } else {
                        subjectPrice = "";
                    }
                    CreateRepairBean.SubBean bean = new CreateRepairBean.SubBean(subBean.getSubject(),
                            subBean.getSubject_id(), subBean.getHour(), subjectPrice, "自费", subjectPrice, "", "", "", "other", 8, empty_list, true);
                    // sub_type 4 files the annual subject under agency, consistent with the other
                    // paths that fill agencySubs.
                    bean.setSub_type(4);
                    agencySubs.add(bean);
                }
            }
        }
        // Runs even when nothing was added, so an empty agency list hides its layout.
        refreshAgencyList();
    }

    private void refreshAllLists() {
        // Order matters here. Tyre data is restored before the tyre list refreshes, initActivity
        // sets activityDiscount before the total is computed, and showSellerInfo sets sellerInfo,
        // which openInsurance needs.
        restoreTyreSubs();
        initActivity();
        loadAnnualSubs();
        refreshCarNearbyList();
        refreshSheetMetalList();
        refreshTyreList();
        refreshRepairList();
        refreshMaintainList();
        showSellerInfo();
        // All six flags are true, so every category total and count is computed from scratch on
        // first load.
        refreshTotal(true, true, true, true, true, true);
    }

    private void initActivity() {
        // 有活动时显示活动信息
        if (!TextUtils.isEmpty(getArgumentString("activity_list"))) {
            hasActivity = true;
            binding.activeLayout.setVisibility(View.VISIBLE);

            ContentBean bean = new Gson().fromJson(getArgumentString("activity_list"), ContentBean.class);
            // 折扣
            // 获取折扣值
            String disCount = String.format("￥%s", TextUtils.isEmpty(bean.getMust_subject().getDisc_sum_price()) ? "0.00" : formatMoney(Double.valueOf(bean.getMust_subject().getDisc_sum_price())));
            activityDiscount = Double.valueOf(disCount.replace("￥", ""));
            binding.disCountNumText.setText(bean.getMust_subject().getDiscount());
            binding.originPriceText.setText(String.format("￥%s", TextUtils.isEmpty(bean.getMust_subject().getSum_price()) ? "0.00" : formatMoney(Double.valueOf(bean.getMust_subject().getSum_price()))));
            // 删除线
            binding.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.discountPriceText.setText(String.valueOf(activityDiscount)); // 活动折扣价
            binding.activeHourFeeText.setText(String.format("￥%s", TextUtils.isEmpty(bean.getMust_subject().getWork_fee()) ? "0.00" : formatMoney(Double.valueOf(bean.getMust_subject().getWork_fee()))));   // 工时费
            // The activity subjects, gifts and free services are filled from the same parsed bean.
            setupActiveSubjects(bean);
            setupGifts(bean);
            setupGiveServices(bean);
        } else {
            hasActivity = true;
            binding.activeLayout.setVisibility(View.GONE);
        }
    }

    private void setupActiveSubjects(ContentBean bean) {
        // A new adapter and layout manager are created on each call; initActivity calls this once
        // per loadData.
        ActiveSubjectAdapter subAdapter = new ActiveSubjectAdapter(R.layout.item_jsc_active_subject, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.activeRecyclerView.setLayoutManager(linearLayoutManager);
        binding.activeRecyclerView.setHasFixedSize(true);
        binding.activeRecyclerView.setNestedScrollingEnabled(false);
        binding.activeRecyclerView.setAdapter(subAdapter);
        subAdapter.setNewData(bean.getMust_subject().getParts());
    }

    private void setupGifts(ContentBean bean) {
        // getGift must return a non-null list; an empty list hides the gift block.
        if (bean.getGift().size() > 0) {
            binding.giftLayout.setVisibility(View.VISIBLE);
            ActiveGiftAdapter giftAdapter = new ActiveGiftAdapter(R.layout.fragment_jsc_give_service__item, null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.giftRecyclerView.setLayoutManager(linearLayoutManager);
            binding.giftRecyclerView.setHasFixedSize(true);
            binding.giftRecyclerView.setNestedScrollingEnabled(false);
            binding.giftRecyclerView.setAdapter(giftAdapter);
            giftAdapter.setNewData(bean.getGift());
        } else {
            binding.giftLayout.setVisibility(View.GONE);
        }
    }

    private void setupGiveServices(ContentBean bean) {
        // Same pattern as the gifts, for give_service entries shown in giveLayout.
        if (bean.getGive_service().size() > 0) {
            binding.giveLayout.setVisibility(View.VISIBLE);
            ActiveGiveServiceAdapter serviceAdapter = new ActiveGiveServiceAdapter(R.layout.fragment_jsc_give_service__item, null);
            LinearLayoutManager layoutManager_three = new LinearLayoutManager(mainActivity);
            layoutManager_three.setOrientation(LinearLayoutManager.VERTICAL);
            binding.giveRecyclerView.setLayoutManager(layoutManager_three);
            binding.giveRecyclerView.setHasFixedSize(true);
            binding.giveRecyclerView.setNestedScrollingEnabled(false);
            binding.giveRecyclerView.setAdapter(serviceAdapter);
            serviceAdapter.setNewData(bean.getGive_service());
        } else {
            binding.giveLayout.setVisibility(View.GONE);
        }
    }

    private void toggleActivity() {
        // Worked example: with category totals summing to 200 and activityDiscount 8, turning the
        // switch off shows ￥200.00 and turning it on shows ￥208.00.
        useActivity = !useActivity;
        binding.imgSwitch.setImageResource(useActivity ? R.drawable.ic_open : R.drawable.ic_close);
        binding.noAddActiveText.setVisibility(useActivity ? View.GONE : View.VISIBLE);
        binding.activeContLayout.setVisibility(useActivity ? View.VISIBLE : View.GONE);
        // All flags are false, so no category is recomputed; the cached totals are only re-added
        // with or without the discount.
        refreshTotal(false, false, false, false, false, false);
    }

    private void handleOrderResult(d response) {
        try {
            // The response body bytes are decoded into a String. The order is handled only when
            // the response's c() value equals 200 and the body is non-empty.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {
                if (!TextUtils.isEmpty(result)) {
                    // This sticky refresh event is posted whenever tmpUserId is non-empty, before
                    // the body's own code is checked, so it goes out even when the server then
                    // reports an error.
                    if (!TextUtils.isEmpty(tmpUserId)) {
                        LogStub.logInfo("EventBus", "EventBusRefreshUserDetailBean");
                        EventBus.getDefault().postSticky(new EventBusRefreshUserDetailBean("2"));
                    }

                    JSONObject jsonObject = new JSONObject(result);
                    if (TextUtils.equals(jsonObject.getString("code"), "200")) {
                        // After a successful order every draft key is removed from
                        // GlobalDataStore, so the next order built on these screens starts empty.
                        GlobalDataStore.getInstance().remove("mk_history_is");
                        GlobalDataStore.getInstance().remove("mk_annual_is");
                        GlobalDataStore.getInstance().remove("mk_twoProject_is");
                        GlobalDataStore.getInstance().remove("mk_maintain_is");
                        GlobalDataStore.getInstance().remove("closebean");
                        //清空数据
                        GlobalDataStore.getInstance().remove("createrepairbean");
                        GlobalDataStore.getInstance().remove("mkHistory");
                        GlobalDataStore.getInstance().remove("mkMaintain");
                        GlobalDataStore.getInstance().remove("mkSelectInsurance");
                        GlobalDataStore.getInstance().remove("mkAnnual");
                        GlobalDataStore.getInstance().remove("car_number");
                        GlobalDataStore.getInstance().remove("mkQuality");
                        GlobalDataStore.getInstance().remove("user_info");

                        FinishOrderBean finishOrderBean = new Gson().fromJson(result, FinishOrderBean.class);
                        // A sticky event survives until a subscriber registers, so screens created
                        // after this point still receive the new user's id, name and portrait.
                        EventBus.getDefault().postSticky(new EventBusRefreshUser(1, finishOrderBean.getData().getUser_id(), finishOrderBean.getData().getName(), finishOrderBean.getData().getPortrait()));
                        Bundle b = new Bundle();
                        b.putString("ordercode", finishOrderBean.getData().getOrdercode());
                        // The finish screen is added first; then the back stack is popped to the
                        // entry screen, including that screen itself. Sellers return to
                        // MarketThreadFragment, everyone else to InputPlateFragment.
                        addFragment(new BJFinishOrderFragment(), b);//填单完成
                        if (TextUtils.equals(getArgumentString("source"), "seller")) {
                            // 从工作台进入
                            popToTag(MarketThreadFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                            EventBus.getDefault().postSticky(new ToWorkBenchBean("1"));
                        } else {
                            popToTag(InputPlateFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                        }
                    } else {
                        // A body code other than "200" shows the server's msg as a toast and
                        // leaves the quotation as it is, so the user can retry.
                        ToastUtil2.showToast(mainActivity, jsonObject.getString("msg"));
                    }
                }
            }
        } catch (Exception e) {
            // JSON or parsing failures are only printed; no message is shown.
            e.printStackTrace();
        }
    }

    private void handleTmpUserResult(d response) {
        try {
            // Every failure branch below closes the loading dialog left open by
            // queryStoreByMobile.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {
                if (!TextUtils.isEmpty(result)) {
                    // CommonHelper.parseResponse returning null is treated as failure.
                    TmpuserBean parsed = CommonHelper.parseResponse(getContext(), response, TmpuserBean.class);
                    if (parsed != null) {
                        // The new id is written to three places: the field that confirmOrder
                        // checks, the order bean, and userInfo, which submitRepairOrder reads. The
                        // submission then runs with is_go false so the open loading dialog is not
                        // shown twice.
                        tmpUserId = String.valueOf(parsed.getData().getTmp_user_id());
                        createRepairBean.setTmp_user_id(Integer.parseInt(tmpUserId));
                        userInfo.setTmp_user_id(Integer.parseInt(tmpUserId));
                        submitRepairOrder(false);
                    } else if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } else if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleStoreResult(d response, String name, String mobile, String sex) {
        try {
            // The lookup result picks the next step. An existing store user opens a choice dialog;
            // a response without user_store_id leads to creating a temporary user with the typed
            // details.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject object = new JSONObject(result);
                    if (TextUtils.equals(object.getString("code"), "200")) {
                        MobileBean mobileBean = new Gson().fromJson(result, MobileBean.class);
                        // The loading dialog is closed before the choice dialog, since the user
                        // now has to act; on the createTmpUser path it stays open.
                        if (mobileBean.getData().getUser_store_id() != null) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            showStoreSelectDialog(mobileBean, mobile, name, sex);
                        } else {
                            createTmpUser(name, mobile, sex);
                        }
                    } else if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } else if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshInBean bean) {
        // Number 2 with is_refresh 1 marks the insurance as completed and copies the stored
        // selection onto the order; other numbers are ignored.
        if (bean.getNumber() == 2) {
            if (bean.getIs_refresh() == 1) {
                binding.seeInsurancePolicyText.setText("已完善");
                applyInsurance();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsBJAddProjectBean projectBean) {
        // Only is_add 1 adds anything; other values leave the lists unchanged.
        if (projectBean.getIs_add() == 1) {
            CreateRepairBean.SubBean subBean = projectBean.getSubBean();
            // Blank fields get defaults before storage. An hour of "1" keeps calcSubTotal able to
            // parse the hour when the subject has a fee, and status "0" matches the value used for
            // parts.
            if (TextUtils.isEmpty(subBean.getHour())) {
                subBean.setHour("1");   //子项目表中的小时数设置为“1”
            }
            if (TextUtils.isEmpty(subBean.getId())) {
                subBean.setId("");
            }
            if (TextUtils.isEmpty(subBean.getSubject_id())) {
                subBean.setSubject_id("");    //子项目ID
            }
            if (TextUtils.isEmpty(subBean.getOrder_quote_status())) {
                subBean.setOrder_quote_status("0");
            }
            switch (projectBean.getSubBean().getSub_type()) {
                case 0:
                    repairSubs.add(subBean);
                    refreshRepairList();
                    refreshTotal(false, true, false, false, false, false);
                    break;
                case 1:
                    // getParts must be non-null here. A maintain subject with no parts gets one
                    // placeholder part, which counts as unpriced until real parts replace it.
                    if (subBean.getParts().size() == 0) {
                        this.fillDefaultParts(subBean);    // 没有配件时补一个默认配件
                    }
                    maintainSubs.add(subBean);
                    refreshMaintainList();
                    refreshTotal(true, false, false, false, false, false);
                    break;
                case 2:
                    sheetMetalSubs.add(subBean);
                    refreshSheetMetalList();
                    refreshTotal(false, false, false, false, true, false);
                    break;
                case 3:
                    // Only one tyre subject is allowed; a second one is rejected with an info
                    // dialog and the list stays unchanged.
                    if (tyreSubs.size() == 0) {
                        tyreSubs.add(subBean);
                        refreshTyreList();
                        refreshTotal(false, false, true, false, false, false);
                    } else {
                        new SimpleInfoDialog(mainActivity, "已添加更换轮胎项目").show();
                    }
                    break;
                case 4:
                    agencySubs.add(subBean);
                    refreshAgencyList();
                    refreshTotal(false, false, false, true, false, false);
                    break;
                // Added parts are flattened into partsSubs. A type 5 subject without parts becomes
                // one PartsBean built from the subject's own fields, so it is summed with the
                // loose parts.
                case 5://添加配件
                    if (subBean.getParts() != null && subBean.getParts().size() > 0) {
                        partsSubs.addAll(subBean.getParts());
                    } else {
                        CreateRepairBean.SubBean.PartsBean partsBean =
                                new CreateRepairBean.SubBean.PartsBean(subBean.getSubject_id(),
                                        subBean.getHour(), subBean.getSubject(), subBean.getReality_fee(),
                                        subBean.getReality_fee(), true);
                        //配件编码置空
                        partsBean.setParts_code("");
                        //配件ID取子项目id
                        partsBean.setId(subBean.getSubject_id());
                        partsBean.setOrder_quote_status("0");
                        //订单子项目编号置空
                        partsBean.setOrder_subject_id("");
                        //赋值配件的属性：自费项目
                        partsBean.setSub_nature("自费");
                        partsSubs.add(partsBean);
                    }
                    refreshCarNearbyList();
                    refreshTotal(false, false, false, false, false, true);
                    break;
            }
            // The first subject added to an empty screen can show the delete tip, subject to the
            // same checks as on load.
            showDelTipIfNeeded();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsBJAddPartsBean partsBean) {
        // pos must be a valid index into the target list, or get throws IndexOutOfBoundsException.
        // Types other than "0", "1" and "3" are ignored.
        if (partsBean.getIs_add() == 1) {
            if (partsBean.getPartsList() != null && partsBean.getPartsList().size() > 0) {
                if (TextUtils.equals(partsBean.getType(), "0")) {// type 0 维修  1 保养  3 轮胎
                    repairSubs.get(partsBean.getPos()).getParts().addAll(partsBean.getPartsList());
                    refreshRepairList();
                    refreshTotal(false, true, false, false, false, false);
                } else if (TextUtils.equals(partsBean.getType(), "1")) {
                    // For maintain the part at sub_pos is removed before the new parts are
                    // appended. When sub_pos is 0, this replaces the placeholder that
                    // fillDefaultParts put at index 0.
                    if (maintainSubs.get(partsBean.getPos()).getParts().size() > 0) {
                        maintainSubs.get(partsBean.getPos()).getParts().remove(partsBean.getSub_pos());
                    }
                    maintainSubs.get(partsBean.getPos()).getParts().addAll(partsBean.getPartsList());
                    refreshMaintainList();
                    refreshTotal(true, false, false, false, false, false);
                } else if (TextUtils.equals(partsBean.getType(), "3")) { // 轮胎
                    tyreSubs.get(partsBean.getPos()).getParts().addAll(partsBean.getPartsList());
                    refreshTyreList();
                    refreshTotal(false, false, true, false, false, false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsToBJAddPartsBean partsBean) {
        if (partsBean.getIs_add() == 1) {
            // The subject's label, type names and name are packed into an AddOne4 and handed to
            // the add screen together with the row index pos and the part index sub_pos.
            AddOne4 addOne4 = new AddOne4();
            addOne4.setLabel(partsBean.getSubBean().getBp());
            addOne4.setLeixing(partsBean.getSubBean().getLeixing());
            addOne4.setLeixing_en(partsBean.getSubBean().getLeixing_en());
            addOne4.setName(partsBean.getSubBean().getSubject());
            Bundle b = new Bundle();
            b.putSerializable("project", addOne4);
            b.putInt("pos", partsBean.getPos());
            b.putInt("sub_pos", partsBean.getPartsIndex());
            b.putString("sub_type", String.valueOf(partsBean.getSubBean().getSub_type()));
            // A repair subject (sub_type 0) opens the add screen with type "WX2"; any other
            // sub_type opens it with "BY3".
            b.putString("type", partsBean.getSubBean().getSub_type() == 0 ? "WX2" : "BY3");
            b.putString("spec_id", specId);
            b.putString("car_brand", userInfo.getCar_info().getCar_brand());
            b.putString("car_type", userInfo.getCar_info().getCar_type());
            addFragment(new AddSomethingHomeTowFragmentTest(), b);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsRefreshPriceBean priceBean) {
        // is_ref uses its own numbering: 1 maintain, 2 repair, 3 tyre, 4 agency, 5 sheet metal, 6
        // parts, not the sub_type numbers. A non-negative position removes that entry; otherwise
        // the category is only re-summed.
        switch (priceBean.getIs_ref()) {
            case 1:// 保养
                if (priceBean.getPositon() >= 0) {
                    maintainSubs.remove(priceBean.getPositon());
                    refreshMaintainList();
                } else if (priceBean.getPositon() == -3) {//刷新保养列表
                    refreshMaintainList();
                }
                refreshTotal(true, false, false, false, false, false);
                break;
            case 2:// 维修
                if (priceBean.getPositon() >= 0) {
                    repairSubs.remove(priceBean.getPositon());
                    refreshRepairList();
                }
                refreshTotal(false, true, false, false, false, false);
                break;
            case 3: // 轮胎
                if (priceBean.getPositon() >= 0) {
                    tyreSubs.remove(priceBean.getPositon());
                    refreshTyreList();
                }
                refreshTotal(false, false, true, false, false, false);
                break;
            case 4: // 代办理 -》删除
                if (priceBean.getPositon() >= 0) {
                    agencySubs.remove(priceBean.getPositon());
                    refreshAgencyList();
                }
                refreshTotal(false, false, false, true, false, false);
                break;
            case 5: // 钣金喷漆 -》删除
                if (priceBean.getPositon() >= 0) {
                    sheetMetalSubs.remove(priceBean.getPositon());
                    refreshSheetMetalList();
                }
                refreshTotal(false, false, false, false, true, false);
                break;
            case 6: // 配件
                if (priceBean.getPositon() >= 0) {
                    partsSubs.remove(priceBean.getPositon());
                    refreshCarNearbyList();
                }
                refreshTotal(false, false, false, false, false, true);
                break;
        }
    }

    // 格式化金额（两位小数）
    private String formatMoney(double money) {
        // Locale.US fixes the decimal separator to '.', so the result can be parsed back with
        // Double.valueOf, as initActivity does, whatever the device locale. For example, 12.5
        // becomes "12.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return decimalFormat.format(money);
    }

    /**
     * 算总价：率先判单有无收费的，再有无配件的
     */
    private void refreshTotal(boolean isCalculateMaintain, boolean isCalculateRepair, boolean isCalculateTyre, boolean isCalculateAgency, boolean isCalculateSheetMetal, boolean isCalculateParts) {
        // new Handler() binds to the calling thread's Looper, so the sums run later on that
        // thread, after the current work, such as a list refresh, has finished. The callers run on
        // the main thread.
        new Handler().post(() -> {
            if (isCalculateMaintain) {
                double[] mainData = calcSubTotal(maintainSubs);
                maintainTotal = mainData[0];
                maintainCount = (int) mainData[1];
            }
            if (isCalculateRepair) {
                double[] mainData = calcSubTotal(repairSubs);
                repairTotal = mainData[0];
                repairCount = (int) mainData[1];
            }
            if (isCalculateTyre) {
                double[] mainData = calcSubTotal(tyreSubs);
                tyreTotal = mainData[0];
                tyreCount = (int) mainData[1];
            }
            if (isCalculateAgency) {
                double[] mainData = calcSubTotal(agencySubs);
                agencyTotal = mainData[0];
                agencyCount = (int) mainData[1];
            }
            if (isCalculateSheetMetal) {
                double[] mainData = calcSubTotal(sheetMetalSubs);
                sheetMetalTotal = mainData[0];
                sheetMetalCount = (int) mainData[1];
            }
            if (isCalculateParts) {
                double[] mainData = calcPartsTotal(partsSubs);
                partsTotal = mainData[0];
                partsCount = (int) mainData[1];
            }
            // A category whose flag is false keeps its cached total and count from an earlier
            // call.
            totalCount = maintainCount + repairCount + tyreCount + agencyCount + sheetMetalCount + partsCount;

            // The grand total is rebuilt from zero each time from the six cached totals, so
            // repeated calls never add a category twice.
            totalPrice = 0;
            totalPrice = addMoney(totalPrice, maintainTotal);
            totalPrice = addMoney(totalPrice, repairTotal);
            totalPrice = addMoney(totalPrice, tyreTotal);
            totalPrice = addMoney(totalPrice, agencyTotal);
            totalPrice = addMoney(totalPrice, sheetMetalTotal);
            totalPrice = addMoney(totalPrice, partsTotal);
            if (hasActivity && useActivity) {
                totalPrice = addMoney(totalPrice, activityDiscount);
            }

            // The display always shows two decimals, for example ￥160.00.
            mainActivity.runOnUiThread(() -> binding.totalPriceText.setText(String.format("￥%s", formatMoney(totalPrice))));
        });
    }

    /**
     * 计算-子项目
     */
    private double[] calcSubTotal(List<CreateRepairBean.SubBean> list) {
        // Worked example: one subject with fee "50", hour "2" and reality_fee "50" adds 100. Its
        // parts, one at reality_fee "30" with count "2" and another with empty fee, add 60 and one
        // unpriced item, so the result is {160, 1}.
        int count = 0;
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            // The check is on fee, but the money comes from hour times reality_fee, and both must
            // then parse as numbers.
            if (!TextUtils.isEmpty(list.get(i).getFee())) {
                total = addMoney(total, multiplyMoney(Double.parseDouble(list.get(i).getHour()), Double.parseDouble(list.get(i).getReality_fee())));
            } else {
                count++;
            }
            if (list.get(i).getParts() != null && list.get(i).getParts().size() > 0) {
                double[] subBeans = calcPartsTotal(list.get(i).getParts());
                total = addMoney(total, subBeans[0]);
                count += subBeans[1];
            }
        }
        return new double[]{total, count};
    }

    /**
     * 计算-配件
     */
    private double[] calcPartsTotal(List<CreateRepairBean.SubBean.PartsBean> list) {
        // Worked example: parts (reality_fee "30", count "2", fee "30") and (fee "") give {60, 1}.
        // For a priced part, reality_fee and count must be numeric strings.
        int count = 0;
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getFee())) {
                double reality_fee = Double.valueOf(list.get(i).getReality_fee());
                double counts = Double.valueOf(list.get(i).getCount()).doubleValue();
                total = addMoney(total, multiplyMoney(reality_fee, counts));
            } else {
                count = count + 1;
            }
        }
        return new double[]{total, count};
    }

    /**
     * 解决BigDecimal加法运算精度丢失问题
     */
    public double addMoney(double a, double b) {
        // Converting through Double.toString makes BigDecimal work on the short decimal text. For
        // example, 0.1 + 0.2 yields 0.3 instead of 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.add(bd2).doubleValue();
    }

    /**
     * 解决BigDecimal乘法运算精度丢失问题
     */
    public double multiplyMoney(double a, double b) {
        // Same approach for products. For example, 3 × 1.1 yields 3.3 instead of
        // 3.3000000000000003.
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.multiply(bd2).doubleValue();
    }

    /**
     * 未找到车主信息，需要下单时 手动输入信息
     */
    private void showAddMobileDialog(String name, String mobile, final String sex) {
        // A temporary id of "0" is turned into "" so later checks on tmpUserId see an empty value.
        if (TextUtils.equals(tmpUserId, "0")) {
            tmpUserId = "";
        }
        final NewUserInfoDialog dialog = new NewUserInfoDialog(mainActivity, name, mobile, sex);
        dialog.setAnimated(true);
        dialog.show();
        Window win = dialog.getWindow();
        // Clearing these flags lets the dialog's input fields take focus, so the soft keyboard can
        // open straight away.
        win.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The lookup starts only when name, mobile and sex are all filled; the car_number from the
        // dialog is not used, because the plate comes from userInfo.
        dialog.setListener((name1, mobile1, sex1, car_number) -> {
            if (!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(mobile1) && !TextUtils.isEmpty(sex1)) {
                queryStoreByMobile(name1, sex1, mobile1);
            }
        });
        WindowManager m = win.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = win.getAttributes();
        // The dialog width is the display width minus 90 px.
        p.width = d.getWidth() - 90;
        dialog.getWindow().setAttributes(p);
    }

    /**
     * 接口查到有门店车主信息 弹出列表
     */
    private void showStoreSelectDialog(MobileBean mobileBean, String mobile, String name, final String sex) {
        if (TextUtils.equals(tmpUserId, "0")) {
            tmpUserId = "";
        }
        final MergeUserInfoDialog dialog = new MergeUserInfoDialog(mainActivity, mobileBean, mobile);
        dialog.setAnimated(true);
        dialog.show();
        Window win = dialog.getWindow();
        win.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A chosen store user id is written to the field, the order bean and userInfo, and the
        // order is submitted with a fresh loading dialog.
        dialog.setListener(userstoreId -> {
            if (!TextUtils.isEmpty(userstoreId)) {
                storeId = userstoreId;
                createRepairBean.setUser_store_id(Integer.parseInt(userstoreId));
                userInfo.setUser_store_id(userstoreId);
                submitRepairOrder(true);
            } else {
                // An empty choice goes back to manual entry with the name prefilled and the mobile
                // field cleared.
                showAddMobileDialog(name, "", sex);
            }
        });
    }

    /**
     * 给保养项目补一个默认配件
     */
    private void fillDefaultParts(CreateRepairBean.SubBean data) {
        // Any parts already on the subject are replaced by a one-element list. Its empty fee makes
        // calcPartsTotal count it as one unpriced item instead of adding money, and its name is
        // the subject's leixing and guige joined without a separator.
        ArrayList<CreateRepairBean.SubBean.PartsBean> list = new ArrayList<>();
        //子项目下的配件设置
        CreateRepairBean.SubBean.PartsBean partsBean = new CreateRepairBean.SubBean.PartsBean();
        partsBean.setCname(data.getLeixing() + data.getGuige());
        partsBean.setCount("1");    //默认配件的数量是1
        partsBean.setParts_id("");
        partsBean.setBool(true);
        partsBean.setReality_fee("");   //结算价
        partsBean.setFee("");
        partsBean.setSub_nature("自费");
        partsBean.setParts_code("");    //配件编码
        partsBean.setId("");
        partsBean.setOrder_quote_status("0");
        partsBean.setParts_id("");
        partsBean.setOrder_subject_id("");
        partsBean.setDefault(true);
        list.add(partsBean);
        data.setParts(list);
    }

    private String getArgumentString(String key) {
        // Returns "" for missing arguments, a missing key or an empty value, never null, so
        // callers can test the result with TextUtils.isEmpty.
        return getArguments() != null && getArguments().containsKey(key) && !TextUtils.isEmpty(getArguments().getString(key)) ? getArguments().getString(key) : "";
    }

    private void hideView(View layout) {
        // Only a visible view is faded and hidden, and it is made unclickable first so it does not
        // react to taps.
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setClickable(false);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setDuration(400);
            layout.startAnimation(alphaAnimation);
            layout.setVisibility(View.GONE);
        }
    }

    public void showView(View layout) {
        // The fade only plays when the view was not already visible, but the view is made
        // clickable in every case.
        fadeView(layout, 0F, 1f, 400);
        layout.setClickable(true);
    }

    private void fadeView(View layout, float start, float end, long time) {
        if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(start, end);
            alphaAnimation.setDuration(time);
            layout.startAnimation(alphaAnimation);
        }
    }

    private boolean hasAnySubjects() {
        // True as soon as any of the six category lists has an entry.
        return maintainSubs.size() > 0 || repairSubs.size() > 0 || tyreSubs.size() > 0
                || agencySubs.size() > 0 || sheetMetalSubs.size() > 0 || partsSubs.size() > 0;
    }

    private void showDelTipIfNeeded() {
        // The tip is shown at most once per instance, only when at least one subject exists and
        // the user has not chosen "no more reminders" earlier.
        boolean dismissed = SharedPreferencesHelper.getBoolean(mainActivity.getApplicationContext(), delTipKey, false);
        if (!dismissed && hasAnySubjects() && !delTipShown) {
            delTipShown = true;
            showView(binding.delTipLayout);
        }
    }

}
