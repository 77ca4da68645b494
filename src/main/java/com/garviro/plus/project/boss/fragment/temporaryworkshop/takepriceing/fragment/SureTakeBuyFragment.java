/*
 * Confirmation screen for a purchase order built from quoted parts. The arguments supply the
 * per-supplier parts to buy, an inquiry code and a preview with default receiver, invoice and item
 * list. Subpages for address, buyer and invoice report their choice back through EventBus events,
 * and only events with the codes "14", "90" and "54" are acted on. submitPurchase turns the
 * choices and the per-supplier data into one purchase record per supplier and posts them in a
 * single request. On success it shows a popup with the server's order count and posts a completion
 * event. Popups dim the window to 0.6 alpha, and their dismiss listeners restore it to 1.0.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSuretakeBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.PurchseBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.AddManagerBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment.SelectAddressFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.EditorAddBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.EventSelectInvioceBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment.SelectInvoiceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.EventSelectBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.EventSelectPeopleBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.SureTakeBuAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.OrderCountBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.PurchasePreBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SendBuyBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeBugPeoBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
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

/**
 * Description:  确认结算的fragment
 */
public class SureTakeBuyFragment extends BaseFragment {
    private FragmentSuretakeBinding binding;
    private SureTakeBuAdapter adapter;

    private TextView successText,backButton,passButton;
    private PopupWindow successPopup,nextPopup;
    private View successPopupView,nextPopupView;
    /**
     * Set from the server reply before initSuccessPopup builds its message text.
     */
    private int orderCount;
    private Gson gson;
    /**
     * Per-supplier parts to order, read from the "data" argument; submitPurchase loops over its
     * supplier list.
     */
    private SendBuyBean sendBuyBean;
    private PurchasePreBean purchasePre;
    private String inquiryCode;
    /**
     * Starts as the default receiver from the preview and is replaced when an address is picked.
     * It is serialized as JSON into every purchase record.
     */
    private AddManagerBean.DataBean.ListBean receiveAddress;
    /**
     * Stays null until a buyer is picked, and submitPurchase refuses to send while it is null.
     */
    private TakeBugPeoBean.DataBean takeBuyer;
    /**
     * Null until an invoice is picked; until then the preview's default invoice is sent.
     */
    private EditorAddBean.DataBean.ListBean invoiceItem;
    public SureTakeBuyFragment() {
        // Created here so initViews can fill it before any address event arrives.
        receiveAddress = new AddManagerBean.DataBean.ListBean();
        gson = new Gson();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suretake, container, false);
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        // 去除进入和退出的动画
        getFragmentHelp().setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);
        // 接收 确认列表数据
        if(getArguments().containsKey("data")){
            sendBuyBean = (SendBuyBean) getArguments().getSerializable("data");
        }
        // 获取询价码
        if (getArguments().containsKey("brandid")){
            inquiryCode = getArguments().getString("brandid");
        }

        // 初始化 传递数据
        purchasePre= (PurchasePreBean) getArguments().getSerializable("list");
        // The click handlers are bound before initViews creates nextPopup, but they only touch it
        // when a click happens.
        bindClicks();
        initViews();
        return binding.getRoot();
    }
    /**
     * 初始化界面，尤其是PopWindow
     */
    private void initViews() {
        initNextPopup();
        PurchasePreBean.DataBean.InfoBean info = purchasePre.getData().getInfo();
        binding.sureName.setText(info.getReal_name());
        String mobile= info.getMobile();
        //电话
        String head=mobile.substring(0,3);
        // Expects a mobile of at least seven characters and masks characters 3 to 6, e.g.
        // "12345678901" becomes "123****8901".
        String end=mobile.substring(7,mobile.length());
        String mask="****";
        binding.sureTel.setText(head+mask+end);
        binding.sureSite.setText(info.getAddress());
        // 收货地址 类似AddManagerBean
        receiveAddress.setReceiver(info.getReal_name());
        receiveAddress.setReceiver_mobile(info.getMobile());
        receiveAddress.setAddress(info.getAddress());

        // The preview's location ids are copied across so the default receiver carries the same
        // fields as one picked from the address list.
        receiveAddress.setProvince_id(info.getCty_province_id());
        receiveAddress.setArea_id(info.getCty_ssarea_id());
        receiveAddress.setCity_id(info.getCty_area_id());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(manager);
        // The adapter starts empty and is filled from the preview's item list on the next lines.
        adapter = new SureTakeBuAdapter(R.layout.item_yy_suretake_list, null);
        binding.contentsList.setNestedScrollingEnabled(false);
        binding.contentsList.setAdapter(adapter);
        adapter.setNewData(purchasePre.getData().getList());
        // 零件询价码数据
        binding.titleText.setText(inquiryCode);

        // 发票信息
        binding.nameChe.setText(purchasePre.getData().getD_invoice().getInvoice_title());
        String type = purchasePre.getData().getD_invoice().getType();
        // Only types "1", "2" and "3" have a label; any other value leaves typeText as it is in
        // the layout.
        if (type.equals("1")){
            binding.typeText.setText("个票");
        }else if (type.equals("2")){
            binding.typeText.setText("普票");
        }else if (type.equals("3")){
            binding.typeText.setText("专票");
        }

        // The buyer starts blank and is filled only by a buyer-selection event.
        binding.namePeople.setText("");
        // The total is shown with a literal ".00" appended, e.g. 3 items totalling 150 read "合计：3件
        // ￥150.00".
        binding.sureTotal.setText("合计："+purchasePre.getData().getTotalnum()+"件"+" ￥"+purchasePre.getData().getTotal()+".00");

        adapter.setMobileListener(new SureTakeBuAdapter.OnMobileClickListener() {
            @Override
            public void onMobileClick(String number) {
                requestCall(number);
            }
        });

    }

    private void requestCall(String number) {
        // The dialog opens only once the permission helper reports every requested permission
        // granted, since ACTION_CALL dials directly.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(number);
            }
        });
    }

    /**
     * 打电话弹框
     */
    private void showCallDialog(final String phone) {
        // A null or empty number stops here with a toast, so no dialog or call intent is built.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
        dialog.setTitle("拨打电话");
        dialog.setMessage(phone);
        dialog.setCancelable(true);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * 初始化“下一步”的pop
     */
    private void initNextPopup() {
        nextPopupView = View.inflate(getActivity(), R.layout.pop_next_sure, null);
        nextPopup = new PopupWindow(nextPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backButton = (TextView) nextPopupView.findViewById(R.id.dia_back);
        passButton = (TextView) nextPopupView.findViewById(R.id.dia_pass);

        // A background drawable is set while the popup is neither focusable nor outside-touchable,
        // so a tap outside does not close it; only its own buttons or needsLayoutRefresh do.
        nextPopup.setBackgroundDrawable(new BitmapDrawable());
        nextPopup.setFocusable(false);
        nextPopup.setOutsideTouchable(false);
        nextPopup.setTouchable(true);
        nextPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });

        // 关闭弹窗, 留在当前页面
        RxView.clicks(passButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    nextPopup.dismiss();
                });

        // backButton is shared with initSuccessPopup, which reassigns it later; this subscription
        // is already bound to this popup's view, so the reassignment does not affect it.
        RxView.clicks(backButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid-> {
                    nextPopup.dismiss();
                    popBack();
                });
    }

    /**
     * 初始化"提交成功”的pop
     */
    private void initSuccessPopup() {
        // A new popup is built on every successful submit, so its text always reflects the latest
        // orderCount, e.g. 2 gives "根据供应商生成2条采购单信息".
        successPopupView = View.inflate(getActivity(), R.layout.pop_order_success, null);
        successPopup = new PopupWindow(successPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backButton = (TextView) successPopupView.findViewById(R.id.dia_back);
        successText = (TextView) successPopupView.findViewById(R.id.text_one);
        successText.setText("根据供应商生成"+orderCount+"条采购单信息");

        successPopup.setBackgroundDrawable(new BitmapDrawable());
        successPopup.setFocusable(false);
        successPopup.setOutsideTouchable(false);
        successPopup.setTouchable(true);
        successPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });

        // 返回上一界面
        RxView.clicks(backButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid-> {
                    successPopup.dismiss();
                    popBack();
                });
    }

    /**
     * Changes the alpha of the whole activity window: 0.6 dims it behind a popup and 1.0 restores
     * it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    // 选择收货地址后, 更新收货信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void disposeMess(EventSelectBean event) {
        // Only code "14" is handled. A null list bean still replaces receiveAddress but leaves the
        // displayed fields as they were.
        if (event.getCode().equals("14")) {
            receiveAddress = event.getListBean();
            if (receiveAddress != null){
                binding.sureName.setText(TextUtils.isEmpty(receiveAddress.getReceiver()) ? "" : receiveAddress.getReceiver());
                // A picked address shows the full number, unlike the masked default set in
                // initViews.
                binding.sureTel.setText(TextUtils.isEmpty(receiveAddress.getReceiver_mobile()) ? "" : receiveAddress.getReceiver_mobile());
                // Empty parts are turned into "" so they are skipped rather than printed as text,
                // e.g. province "A", empty city and address "B" give "AB".
                binding.sureSite.setText(
                        (TextUtils.isEmpty(receiveAddress.getProvince()) ? "" : receiveAddress.getProvince()) +
                        (TextUtils.isEmpty(receiveAddress.getCity()) ? "" : receiveAddress.getCity()) +
                        (TextUtils.isEmpty(receiveAddress.getAddress()) ? "" : receiveAddress.getAddress()));
                binding.textText.setVisibility(View.INVISIBLE);
                binding.sureImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    // 优化高频率点击事件 (防重复提交)
    private void bindClicks() {
        // 返回时弹出确认窗口
        RxView.clicks(binding.backButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The window is dimmed first; the popup's dismiss listener restores it when
                    // either of its buttons closes it.
                    setWindowAlpha(0.6f);
                    nextPopup.showAtLocation(nextPopupView, Gravity.CENTER, 0, 0);
                    nextPopup.update();

                });
        // 跳转到 选择收货人信息 页面
        RxView.clicks(binding.centerLayout)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    addFragment(new SelectAddressFragment(), null);
                });
        // 提交采购单
        RxView.clicks(binding.sureButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    submitPurchase();
                });
        // 跳转到选择采购人信息
        RxView.clicks(binding.nameLayout)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    addFragment(new TakeBuyPeopleFragment(), null);
                });
        // 跳转到 选择发票信息 页面
        RxView.clicks(binding.faLayout)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    addFragment(new SelectInvoiceFragment(), null);
                });
    }
    // 选择采购人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventSelectPeopleBean event) {
        // Code "90" is what TakeBuyPeopleFragment posts when a staff member is tapped.
        // TextUtils.equals also returns false for a null code.
        if (TextUtils.equals(event.getCode(),"90")) {
            // Kept so submitPurchase can read the staff id; the name is only for display.
            takeBuyer = event.getTake();
            binding.namePeople.setText(event.getTake().getReal_name());
        }
    }
    // 发票信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventSelectInvioceBean event) {
        // Code "54" marks an invoice choice. The picked item replaces the preview default in later
        // submissions.
        if (TextUtils.equals(event.getCode(), "54")) {
            invoiceItem = event.getItem();
            binding.nameChe.setText(event.getItem().getInvoice_title());
            String type = event.getItem().getType();
            if (type.equals("1")){
                binding.typeText.setText("个票");
            }else if (type.equals("2")){
                binding.typeText.setText("普票");
            }else if (type.equals("3")){
                binding.typeText.setText("专票");
            }
        }
    }

    // 提交采购单
    public void submitPurchase() {
        // Each check runs in order, and only the first one that fails shows its toast and blocks
        // the request.
        boolean unpassCheck = false;
        if (binding.sureName == null) {
            ToastUtil2.showToast(getContext(),"请选择收货人地址");
            unpassCheck = true;
        } else if (binding.nameChe == null){
            ToastUtil2.showToast(getContext(),"请选择发票信息");
            unpassCheck = true;
        } else if (takeBuyer == null){
            ToastUtil2.showToast(getContext(),"请选择采购人信息");
            unpassCheck = true;
        }
        if(!unpassCheck){
            if(loadingDialog != null){
                loadingDialog.show();
            }

            // 获取的订单提交数据
            List<PurchseBean> purchseBeanList = new ArrayList<>();
            // One purchase record is produced per supplier entry, e.g. two suppliers with 3 and 1
            // parts give a list of two records holding 3 and 1 parts.
            List<SendBuyBean.SendSuppliersBean> sendSuppliersList = sendBuyBean.getSendSupplierList();
            for (SendBuyBean.SendSuppliersBean bean : sendSuppliersList) {
                PurchseBean purchseBean = new PurchseBean();

                // 结算方式 // 这里上传的采购金额全部是原价
                purchseBean.setPay_method(bean.getCash_type());
                // 降价类型
                purchseBean.setReduce_price_policy("0");
                // The price policy, type, delivery, freight and tax values are fixed constants
                // here and are not taken from the screen.
                purchseBean.setReduce_price_type("0");
                // 送货方式
                purchseBean.setExpress("2");
                // 运费
                purchseBean.setFreight_price("0");
                // 税点
                purchseBean.setTax_rate(0);
                // 供应商code
                purchseBean.setSupplier_code(bean.getSupplier_code());
                // 供应商id
                purchseBean.setSupplier_id(bean.getSupplier_id());
                // 车品牌
                purchseBean.setCar_brand(sendBuyBean.getCar_brand());
                // 车系
                purchseBean.setCar_type(sendBuyBean.getCar_type());
                // 年款
                purchseBean.setCars_spec(sendBuyBean.getCars_spec());
                // 车牌号
                purchseBean.setLicense_number(getArguments().getString("car_number"));
                // vin码
                purchseBean.setVin(sendBuyBean.getVin());

                // 收货地址信息
                purchseBean.setReceive_info(gson.toJson(receiveAddress));
                // 采购信息
                purchseBean.setStaff_id(takeBuyer.getStaff_id());
                // 发票信息 (the default one shown until another is picked)
                purchseBean.setInvoice_info(gson.toJson(invoiceItem != null ? invoiceItem : purchasePre.getData().getD_invoice()));
                // The same inquiry code from the "brandid" argument is stamped on every supplier's
                // record.
                purchseBean.setInquiry_code(inquiryCode);

                List<SendBuyBean.SendPartsBean> sendPartsBeans = bean.getSendPartsBeans();
                List<PurchseBean.PurchasePartsBean> purchasePartsList = new ArrayList<>();
                // Each part is copied field by field, and its price is sent as the original price.
                for (SendBuyBean.SendPartsBean sendPartsBean : sendPartsBeans) {
                    PurchseBean.PurchasePartsBean purchasePartsBean = new PurchseBean.PurchasePartsBean();
                    // 品牌
                    purchasePartsBean.setBrand(sendPartsBean.getBrand());
                    // 采购数量
                    purchasePartsBean.setBuy_num(sendPartsBean.getNum());
                    // 零件Id
                    purchasePartsBean.setEq_parts_id(sendPartsBean.getInquiry_parts_id());
                    // 零件照片
                    purchasePartsBean.setImage_info(sendPartsBean.getImage());
                    // 零件名称
                    purchasePartsBean.setName(sendPartsBean.getName());
                    // 零件oe
                    purchasePartsBean.setOe(sendPartsBean.getOe());
                    // 零件原价
                    purchasePartsBean.setOriginal_price(sendPartsBean.getPrice());
                    // 零件质量
                    purchasePartsBean.setQuality(sendPartsBean.getQuality());
                    // 零件备注
                    purchasePartsBean.setRemark(sendPartsBean.getRemark());
                    // 供应商id
                    purchasePartsBean.setSupplier_id(sendPartsBean.getSupplier_id());
                    purchasePartsList.add(purchasePartsBean);
                }
                purchseBean.setPurchase_parts(purchasePartsList);
                purchseBeanList.add(purchseBean);
            }
            HashMap<String, String> mReq = new HashMap<>();
            // The whole list goes as one JSON string under the key "data", so all suppliers are
            // submitted in a single request.
            mReq.put("data",  gson.toJson(purchseBeanList));
            // The request is tagged with this fragment, matching getRequestTag. Of the two
            // callback overrides, the one taking an Exception is the failure path and the other
            // receives the response.
            com.alibaba.cloudapi.sdk.b.c.c().d()
                    .a(this)
                    .a("service.example")
                    .b("/order/purchase/save_purchase")
                    .b(mReq)
                    .a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                            // On failure the loading dialog closes and a toast is shown, and
                            // submit can be pressed again.
                            e.printStackTrace();

                            if(loadingDialog != null){
                                loadingDialog.dismiss();
                            }
                            ToastUtil2.showToast(getActivity(),"网络错误,请重试...");
                        }

                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                            // The loading dialog is closed before the reply is inspected, so it
                            // closes whether the outcome is success or an error.
                            if(loadingDialog != null){
                                loadingDialog.dismiss();
                            }

                            try {
                                if (response.c() == 200) {
                                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                    Logs.Log(MicrophoneServer.TAG, result);
                                    if (result != null){
                                       try{
                                            JSONObject object = new JSONObject(result);
                                            // getString throws JSONException when "code" or "msg"
                                            // is missing. That is caught below and a failure
                                            // message is shown.
                                            String code = object.getString("code");
                                            String msg = object.getString("msg");
                                            // The outcome is decided by the "code" field in the
                                            // body: "200" opens the success popup, and anything
                                            // else shows the server's msg as a toast.
                                            if (TextUtils.equals("200",code)){
                                                // 弹出单据数目窗口
                                                OrderCountBean countBean = new Gson().fromJson(result,OrderCountBean.class);
                                                orderCount = countBean.getData().getCount();
                                                initSuccessPopup();
                                                setWindowAlpha(0.6f);
                                                successPopup.showAtLocation(successPopupView, Gravity.CENTER, 0, 0);
                                                successPopup.update();

                                                // 发送采购提交完成事件
                                                EventBus.getDefault().post(new CommonBean(countBean.getCode(),"fukuan"));
                                            }else {
                                                ToastUtil2.showToast(getActivity(),msg);
                                            }
                                        }catch (JSONException e){
                                            e.printStackTrace();
                                            ToastUtil2.showToast(getActivity(),"操作失败,请重试...");
                                        }
                                    }
                                } else {
                                    ToastUtil2.showToast(getActivity(),"操作失败,请重试...");
                                }
                            } catch (Exception e) {
                                // Any other exception while handling the reply is only logged, so
                                // the user sees no message.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Open popups are dismissed first, and their dismiss listeners restore the window alpha
        // before the base class decides.
        if (successPopup != null)
            successPopup.dismiss();
        if (nextPopup != null)
            nextPopup.dismiss();
        return super.needsLayoutRefresh();
    }
}
