/*
 * Shows a quotation for a wash and beauty order and submits it. The project list arrives as JSON
 * in the data argument and the customer in user_info; parts are added one at a time through
 * EventBus, and every change to either list recomputes the displayed total. Submitting needs a
 * customer: with no user store id and no temporary user id, a dialog collects name, phone and sex.
 * The phone is then checked on the server, and the flow merges into an existing user, creates a
 * temporary user or goes straight to order creation. The order is sent as one Gson-serialized info
 * parameter, and success opens the work order screen.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscQuotationBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.CarBoutiqueProjectAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.WashBeautyProjectAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUserDetailBean;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.washbeautybean.ConfirmPriceBean;
import com.garviro.plus.project.boss.bean.washbeautybean.MobileBean;
import com.garviro.plus.project.boss.bean.washbeautybean.WashBeautyProjectBean;
import com.garviro.plus.project.boss.fragment.openorder.InputPlateFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.TmpuserBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.MergeUserInfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.NewUserInfoDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 报价确认单界面(洗车美容订单)
 */
public class QuotationConfirmFragment extends BaseFragment {

    //布局加载器
    private FragmentJscQuotationBinding binding;
    //洗车美容项目列表适配器
    private WashBeautyProjectAdapter projectAdapter;
    //配件管家项目列表适配器
    private CarBoutiqueProjectAdapter boutiqueAdapter;
    //洗车美容项目
    private WashBeautyProjectBean projectBean;
    //临时用户id
    private String tmpUserId = "";
    //用户点店id
    private String userStoreId = "";
    //客户信息
    private UserInfo userInfo;
    //车辆ID
    private String carId = "";
    //临时车辆ID
    private String tmpCarId = "";
    //配件管家项目列表
    private List<ConfirmPriceBean.PartsBean> parts = new ArrayList<>();

    /**
     * 返回fragment入口
     */
    @Override
    public View createContentView(LayoutInflater loadLayout, ViewGroup inflater, Bundle bundle) {
        //获取布局加载器
        binding = DataBindingUtil.inflate(loadLayout, R.layout.fragment_jsc_quotation, inflater, false);
        //点击事件
        bindClicks();
        //设置根view
        return binding.getRoot();
    }

    /**
     * 获取请求标记
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 点击事件
     */
    private void bindClicks() {
        // Each button is throttled so that only the first click within one second acts; imageBack
        // and imgBack both pop this fragment.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            popBack();
        });

        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            popBack();
        });

        // Throttling matters most here, as each accepted click can start network requests and
        // create an order.
        RxView.clicks(binding.tvConfirmOrder).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            onSubmitClicked();
        });

        RxView.clicks(binding.tvAddBtn).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            // AddNewGoodsFragment is added on top with no arguments.
            openAddGoods();
        });
    }

    /**
     * 确认下单
     */
    private void onSubmitClicked() {
        //没有用户时先填写客户信息
        if (TextUtils.isEmpty(userStoreId) && (TextUtils.isEmpty(tmpUserId) || TextUtils.equals(tmpUserId, "0"))) {
            // This branch runs only when userStoreId is empty and tmpUserId is empty or "0". For
            // example, userStoreId "" with tmpUserId "0" opens the dialog with blank fields, while
            // userStoreId "" with tmpUserId "15" goes straight to createWashOrder.
            showPlateDialog("", "", "");
        } else {
            createWashOrder();  //有id的情况下直接进行洗车
        }
    }

    /**
     * 客户姓名、手机号与性别的提交
     */
    private void showPlateDialog(String userName, String phoneNum, String sex) {
        // The placeholder "0" is cleared so that later checks and the order body see an empty id.
        tmpUserId = TextUtils.equals(tmpUserId, "0") ? "" : tmpUserId;
        NewUserInfoDialog customDialog = new NewUserInfoDialog(mainActivity, userName, phoneNum, sex);
        customDialog.setAnimated(true);
        customDialog.show();
        // Clearing these flags lets the dialog's fields take focus and input, and the next line
        // asks for the soft keyboard to show at once.
        customDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        customDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // If name, phone or sex is left empty, the order is created without customer details;
        // otherwise the phone is checked first, with the arguments passed as name, sex, phone to
        // match checkMobile.
        customDialog.setListener((userName1, phoneNum1, sex1, car_number) -> {
            if (TextUtils.isEmpty(userName1) || TextUtils.isEmpty(phoneNum1) || TextUtils.isEmpty(sex1)) {
                createWashOrder();
            } else {
                checkMobile(userName1, sex1, phoneNum1);
            }
        });
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置宽度
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth() - 90;
        customDialog.getWindow().setAttributes(lp);
    }

    /**
     * 是否合并用户对话框
     */
    private void showMobileDialog(MobileBean mobileBean, String phoneNum, String userName, String sex) {
        // The "0" placeholder is cleared here too, since this dialog can lead back to
        // showPlateDialog or on to createWashOrder.
        tmpUserId = TextUtils.equals(tmpUserId, "0") ? "" : tmpUserId;
        MergeUserInfoDialog mergeUserInfoDialog = new MergeUserInfoDialog(mainActivity, mobileBean, phoneNum);
        mergeUserInfoDialog.setAnimated(true);
        mergeUserInfoDialog.show();
        mergeUserInfoDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mergeUserInfoDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A non-empty id from the merge dialog becomes userStoreId and the order goes ahead under
        // it; an empty one reopens the customer dialog with name and sex kept and the phone
        // cleared.
        mergeUserInfoDialog.setListener(userid -> {
            //判断是否合并
            if (!TextUtils.isEmpty(userid)) {
                userStoreId = userid;
                createWashOrder();
            } else {
                //重新填写客户信息
                showPlateDialog(userName, "", sex);
            }
        });
    }

    /**
     * 打开添加用品
     */
    private void openAddGoods() {
        AddNewGoodsFragment fragment = new AddNewGoodsFragment();
        addFragment(fragment, null);
    }

    /**
     * 判断手机号
     */
    private void checkMobile(String userName, String sex, String phoneNum) {
        // loadingDialog is shown before the request and dismissed in both listener overloads,
        // before any response handling.
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        //参数设置
        HashMap<String, String> params = new HashMap<>();
        // The car number comes from userInfo, so loadData must have run; it is sent together with
        // the typed phone number.
        params.put("car_number", userInfo.getCar_info().getCar_number());
        params.put("mobile", phoneNum);

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).a("gateway.service.example").b("/store/mobile").b(params)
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
                        handleCheckMobileResponse(response, userName, phoneNum, sex);
                    }
                });
    }

    /**
     * 处理判断手机号响应
     */
    private void handleCheckMobileResponse(d response, String userName, String phoneNum, String sex) {
        try {
            String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // A status or code other than 200, or a parse error, ends the flow here with no
            // message to the user.
            if (response.c() == 200 && !TextUtils.isEmpty(json)) {
                if (TextUtils.equals(new JSONObject(json).getString("code"), "200")) {
                    MobileBean mobileBean = new Gson().fromJson(json, MobileBean.class);
                    // A non-null user_store_id in the data leads to the merge dialog; a null one
                    // leads to creating a temporary user with the typed details.
                    if (mobileBean.getData().getUser_store_id() != null) {
                        showMobileDialog(mobileBean, phoneNum, userName, sex);
                    } else {
                        createTmpUser(userName, phoneNum, sex);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新建临时用户
     */
    private void createTmpUser(String userName, String phoneNum, String sex) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        //参数设置
        HashMap<String, String> params = new HashMap<>();
        // The typed name is sent as store_alias, alongside mobile and sex.
        params.put("store_alias", userName);
        params.put("mobile", phoneNum);
        params.put("sex", sex);

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).a("gateway.service.example").b("/order/order/create_tmpuser").b(params)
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
                        // On success the response handler stores the new temporary id and
                        // continues to order creation.
                        handleTmpUserResponse(response);
                    }
                });
    }


    /**
     * 创建洗车美容单(完成服务)
     */
    private void createWashOrder() {
        loadingDialog.show();

        ConfirmPriceBean confirmPriceBean = new ConfirmPriceBean();
        // An empty car number is sent as ""; the four id fields are copied as loadData or the
        // customer flow left them, with "" meaning none.
        confirmPriceBean.setCar_number(TextUtils.isEmpty(userInfo.getCar_info().getCar_number()) ? "" : userInfo.getCar_info().getCar_number());
        confirmPriceBean.setTmp_car_id(tmpCarId);
        confirmPriceBean.setTmp_user_id(tmpUserId);
        confirmPriceBean.setCar_id(carId);
        confirmPriceBean.setUser_store_id(userStoreId);

        int subSize = projectBean.getData().getList().size();
        List<ConfirmPriceBean.SubBean> list = new ArrayList<>();

        // Each project becomes one SubBean with reality_fee equal to fee and sub_type 1, so two
        // projects yield two SubBeans in the same order.
        for (int i = 0; i < subSize; i++) {
            WashBeautyProjectBean.DataBean.ListBean bean = projectBean.getData().getList().get(i);

            ConfirmPriceBean.SubBean sub = new ConfirmPriceBean.SubBean();
            sub.setSubject(bean.getName());
            sub.setSubject_id(bean.getId());
            sub.setHour(bean.getHour());
            sub.setFee(bean.getFee());
            sub.setReality_fee(bean.getFee());
            sub.setSub_type(1);

            list.add(sub);
        }

        // The price is read back from the displayed total rather than recomputed, so "￥75.00"
        // becomes 75.0. This parse relies on updateTotalPrice always writing a dot as the decimal
        // separator.
        confirmPriceBean.setPrice(Double.valueOf(binding.tvTotalPrice.getText().toString().replace("￥", "")));
        confirmPriceBean.setDescription("");
        confirmPriceBean.setMaintain_km(TextUtils.isEmpty(userInfo.getLast_km()) ? "" : userInfo.getLast_km());
        confirmPriceBean.setMaintain_time(TextUtils.isEmpty(userInfo.getLast_time()) ? "" : userInfo.getLast_time());
        confirmPriceBean.setSub(list);
        // The parts list is attached as it stands, so every part added through EventBus is
        // included with its count.
        confirmPriceBean.setParts(parts);

        Gson gson = new Gson();
        // The whole bean travels as one JSON string in the info parameter.
        String json = gson.toJson(confirmPriceBean);

        HashMap<String, String> params = new HashMap<>();
        params.put("info", json);

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).a("gateway.service.example").b("/order/create_wash").b(params)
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
                        handleCreateOrderResponse(response);
                    }
                });
    }

    @Override
    public void loadData() {
        super.loadData();

        // user_info must hold a UserInfo; the lines below read its ids and car info, turning empty
        // values into "".
        userInfo = (UserInfo) getArguments().getSerializable("user_info");     //获取客户信息

        // userStoreId is "" when userInfo is null or its store id is empty.
        userStoreId = String.valueOf(userInfo != null && !TextUtils.isEmpty(userInfo.getUser_store_id()) ? userInfo.getUser_store_id() : "");
        tmpUserId = String.valueOf(TextUtils.isEmpty(String.valueOf(userInfo.getTmp_user_id())) ? "" : userInfo.getTmp_user_id());
        tmpCarId = String.valueOf(TextUtils.isEmpty(userInfo.getCar_info().getTmp_car_id()) ? "" : userInfo.getCar_info().getTmp_car_id());
        carId = String.valueOf(TextUtils.isEmpty(userInfo.getCar_id()) ? "" : userInfo.getCar_id());

        DebugLog.logInfo("devuser", "收到tmp_car_id-->" + tmpCarId + "  tmpuserid-->" + tmpUserId);

        // initProjectList also computes the first total, which createWashOrder later reads back
        // from the screen.
        initProjectList();

    }

    /**
     * 显示洗车美容项目列表
     */
    @SuppressLint("DefaultLocale")
    private void initProjectList() {
        // The data argument is a JSON string; the parsed projectBean is read again later by
        // updateTotalPrice and createWashOrder.
        projectBean = new Gson().fromJson(getArguments().getString("data"), WashBeautyProjectBean.class);
        projectAdapter = new WashBeautyProjectAdapter(R.layout.fragment_jsc_wash_beauty_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerWash.setLayoutManager(linearLayoutManager);
        binding.recyclerWash.setHasFixedSize(true);
        binding.recyclerWash.setAdapter(projectAdapter);
        // Nested scrolling is turned off, so this list scrolls with its parent rather than on its
        // own.
        binding.recyclerWash.setNestedScrollingEnabled(false);
        projectAdapter.setNewData(projectBean.getData().getList());
        // The heading shows the project count; for example, three projects give "(3项)".
        binding.tvWashCnt.setText(String.format("(%d项)", projectBean.getData().getList().size()));

        // Any change reported by the adapter recomputes the total.
        projectAdapter.setListener(data -> {
            updateTotalPrice();
        });

        updateTotalPrice();
    }

    /**
     * 更新总价格
     */
    private void updateTotalPrice() {
        // The total is every project fee plus fee times count for each part. For example, projects
        // of 30 and 20 and one part of 12.5 with count 2 give 30 + 20 + 25 = 75, shown as
        // "￥75.00".
        double total = 0;
        try {
            int size = projectBean.getData().getList().size();
            for (int i = 0; i < size; i++) {
                WashBeautyProjectBean.DataBean.ListBean bean = projectBean.getData().getList().get(i);
                // A fee that is not a number throws NumberFormatException, which is caught below,
                // so the displayed total keeps its previous text.
                double p = Double.parseDouble(bean.getFee());
                total += p;
            }

            if (parts != null && parts.size() > 0) {
                for (int i = 0; i < parts.size(); i++) {
                    total += (Double.parseDouble(parts.get(i).getFee()) * parts.get(i).getCount());
                }
            }

            // Locale.US fixes the decimal separator to a dot, which createWashOrder and
            // handleCreateOrderResponse depend on when they read the price back from this text.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            binding.tvTotalPrice.setText(String.format("￥%s", df.format(total)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示配件管家项目列表
     */
    private void initBoutiqueList(List<ConfirmPriceBean.PartsBean> partsBeanList) {
        // This runs for every added part, so each time a new adapter holding the whole parts list
        // replaces the old one.
        boutiqueAdapter = new CarBoutiqueProjectAdapter(R.layout.fragment_jsc_car_boutique_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerCarBoutique.setLayoutManager(linearLayoutManager);
        binding.recyclerCarBoutique.setHasFixedSize(true);
        binding.recyclerCarBoutique.setAdapter(boutiqueAdapter);
        binding.recyclerCarBoutique.setNestedScrollingEnabled(false);
        boutiqueAdapter.setNewData(partsBeanList);

        // Changes reported by this adapter also recompute the total.
        boutiqueAdapter.setListener(data -> {
            updateTotalPrice();
        });
    }

    /**
     * 处理下单完成响应
     */
    private void handleCreateOrderResponse(d response) {
        try {
            String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                if (TextUtils.equals(jsonObject.getString("code"), "200")) {
                    //刷新用户详情
                    if (!TextUtils.isEmpty(tmpUserId)) {
                        LogStub.logInfo("EventBus", "EventBusRefreshUserDetailBean");
                        EventBus.getDefault().post(new EventBusRefreshUserDetailBean("2"));
                    }
                    // The order code is read from data.ordercode; if the field is missing, the
                    // exception is only logged and no screen opens.
                    String code = jsonObject.getJSONObject("data").getString("ordercode");
                    Bundle bundle = new Bundle();
                    bundle.putString("ordercode", code);
                    bundle.putString("reduce_fee", "0");
                    // The price passed on is the displayed total without its currency sign, for
                    // example "75.00".
                    bundle.putString("price", binding.tvTotalPrice.getText().toString().trim().replace("￥", ""));
                    SeeWorkOrderFragment fragment = new SeeWorkOrderFragment();
                    // The work order screen is added first, and then popToTag is called with
                    // InputPlateFragment's class name and INCLUDING_YOURSELF.
                    addFragment(fragment, bundle);
                    popToTag(InputPlateFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                } else {
                    //提示错误信息
                    ToastUtil2.showToast(mainActivity, jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建临时用户响应
     */
    private void handleTmpUserResponse(d response) {

        try {
            String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(json)) {
                // The body is parsed through CommonHelper.parseResponse; a null result stops the
                // flow without creating an order.
                TmpuserBean bean = CommonHelper.parseResponse(getContext(), response, TmpuserBean.class);

                if (bean != null) {
                    // The temporary id is stored before createWashOrder runs, because that method
                    // puts it in the order body.
                    tmpUserId = String.valueOf(bean.getData().getTmp_user_id());
                    createWashOrder();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HashMap<String, String> event) {
        // Each event carries one part as JSON under info. It is appended even if an equal part is
        // already listed, and then the list, the total and the count are all refreshed.
        ConfirmPriceBean.PartsBean partsBean = new Gson().fromJson(event.get("info"), ConfirmPriceBean.PartsBean.class);
        parts.add(partsBean);
        initBoutiqueList(parts);
        updateTotalPrice();
        // The count follows the list size; for example, it shows "(2项)" after two events.
        binding.tvCarBoutiqueCnt.setText(String.format("(%d项)", parts.size()));
    }

    @Override
    public void onDestroyView() {
        // A ToWorkBenchBean with "0" is posted each time the view is destroyed, before the base
        // class handles onDestroyView.
        EventBus.getDefault().post(new ToWorkBenchBean("0"));
        super.onDestroyView();
    }
}
