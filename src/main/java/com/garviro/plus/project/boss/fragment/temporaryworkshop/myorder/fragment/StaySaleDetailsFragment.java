/*
 * Shows one purchase awaiting pickup and lets the user confirm the pickup. loadData takes the
 * purchase code from the "id" argument and fetches the detail. handleDetailResult then fills the
 * bound views and the supplier list, and keeps the parsed response in purchaseDetailBean.
 * Confirming pickup sends the same code. A "success" reply dims the window, opens a centred popup
 * and posts a "shouhuo" CommonBean on EventBus. The popup either opens IsOkDetailsFragment for
 * that code or pops back past this page. Every phone tap passes a call-permission request before a
 * confirm dialog places the call.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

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
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.StaySaleDetailBinding;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.OrderDetailsAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 待提货-详情
 */

public class StaySaleDetailsFragment extends BaseFragment {
    /**
     * Set in createContentView and used by every view update below.
     */
    private StaySaleDetailBinding binding;
    /**
     * popupView and popupWindow are built once in setupPopup and reused for each successful pickup
     * confirmation.
     */
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Filled by loadData from the arguments, then read by chargePurchase and by the popup's
     * "select order" button.
     */
    private String purchaseCode;
    /**
     * Whole parsed detail response. handleChargeResult reads its code, so the detail must have
     * loaded before a pickup reply arrives.
     */
    private MyOrderDetailsBean purchaseDetailBean;
    private OrderDetailsAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned to the caller, which attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stay_sale_de, container, false);
        bindClickListeners();
        // setupRecyclerView also calls setupPopup, so the popup exists before any pickup request
        // can be sent.
        setupRecyclerView();
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.reRefresh.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive later through setNewData in handleDetailResult.
        adapter = new OrderDetailsAdapter(R.layout.item_order_address, null);
        binding.reRefresh.setAdapter(adapter);
        binding.reRefresh.setNestedScrollingEnabled(false);
        adapter.setOnSupplierClickListener(new OrderDetailsAdapter.OnSupplierClickListener() {
            @Override
            public void onSupplierClick(String name, String phone, String mobile) {
                // Only the mobile argument is dialled; name and phone are ignored.
                requestCall(mobile);
            }
        });
        setupPopup();
    }

    private void requestCall(final String phone) {
        // permissionHelper is inherited from BaseFragment. The dialog opens only once the
        // call-phone permission is fully granted; nothing here reacts to a refusal.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog(phone);
            }
        });
    }

    private void showCallDialog(final String phone) {
        // TextUtils.isEmpty covers both null and "", so either case gives the toast instead of a
        // dialog.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(phone);
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly rather than opening the dialer, which
                    // is why callers go through requestCall first.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    private void setupPopup() {
        popupView = View.inflate(getActivity(), R.layout.dialog_take_sales, null);
        // The popup is sized to its content and inflated without a parent view.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView popSelectOrder = (TextView) popupView.findViewById(R.id.dia_select_order);
        TextView popBack = (TextView) popupView.findViewById(R.id.dia_back);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With focusable and outside touches both off, a tap outside does not close the popup. It
        // closes through its two buttons or needsLayoutRefresh.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // Every dismissal path passes through this listener, which undoes the 0.6 dim set in
        // handleChargeResult.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap cannot add the next page twice.
        RxView.clicks(popSelectOrder).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", purchaseCode);
            popupWindow.dismiss();
            // This page is popped before IsOkDetailsFragment is added with the same code under
            // "id".
            popBack();
            addFragment(new IsOkDetailsFragment(), bundle);
        });
        RxView.clicks(popBack).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> {
            popupWindow.dismiss();
            // INCLUDING_YOURSELF makes the pop go back through this fragment's own tag, so this
            // page is removed as well.
            popToTag(StaySaleDetailsFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
        });
    }

    /**
     * 设置窗口透明度，使背景变暗或恢复
     *
     * @param alpha 窗口透明度
     */
    private void setWindowAlpha(float alpha) {
        // The alpha applies to the whole activity window: 0.6 dims everything behind the popup,
        // and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void loadData() {
        // getArguments must be non-null here. A missing or empty code skips the request, and
        // stateLayout is left as it was.
        purchaseCode = getArguments().getString("id");
        if (!TextUtils.isEmpty(purchaseCode)) {
            loadPurchaseDetail(purchaseCode);
        }
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Dismissing here also fires the dismiss listener, so the window alpha returns to 1.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return false;
    }

    @Override
    public Object getRequestTag() {
        // This fragment itself is the tag, the same object passed into each request chain below.
        return this;
    }

    private void bindClickListeners() {
        RxView.clicks(binding.back).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            popBack();
        });
        RxView.clicks(binding.svalueTime).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // svalueTime shows the supplier's sphone and svalueTimeValus the mobile, both set in
            // handleDetailResult. Each text and the icon beside it dial the same trimmed number.
            requestCall(binding.svalueTime.getText().toString().trim());
        });
        RxView.clicks(binding.telImage).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            requestCall(binding.svalueTime.getText().toString().trim());
        });
        RxView.clicks(binding.svalueTimeValus).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            requestCall(binding.svalueTimeValus.getText().toString().trim());
        });
        RxView.clicks(binding.telImageTwo).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            requestCall(binding.svalueTimeValus.getText().toString().trim());
        });
        RxView.clicks(binding.textPass).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // The pickup request is throttled like the other buttons, so a fast double tap sends
            // it once.
            chargePurchase();
        });
    }

    // 提货
    private void chargePurchase() {
        // loadingDialog is inherited. Both callbacks dismiss it, the success one in finally, so it
        // closes whatever the reply.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("purchase_code", purchaseCode);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.backend.example")
                .b("/order/purchase/charge_purchase")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // Any runtime exception from parsing or view updates is printed and
                            // swallowed here; the dialog still closes in finally.
                            handleChargeResult(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    public void loadPurchaseDetail(String purchaseCode) {
        // The loading state stays until one of the callbacks switches to content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("purchase_code", purchaseCode);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.backend.example")
                .b("/order/purchase/get_purchase_detail")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            handleDetailResult(response);
                            // handleDetailResult catches JSONException itself and returns quietly
                            // on non-200 codes, so those cases still reach the content state. Only
                            // other exceptions switch to the error state.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    /**
     * 提货的返回结果
     */
    private void handleChargeResult(d response) {
        // Nothing happens unless response.c() returns 200; no toast is shown otherwise.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" or "msg" is missing. It also
                    // turns a numeric 200 into "200", so the string comparison below works for
                    // either form.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        DelTypeBean successBean = gson.fromJson(result, DelTypeBean.class);
                        // Two checks must pass: the body code "200", then a msg of exactly
                        // "success". A 200 code with any other msg changes nothing on screen.
                        if (successBean.getMsg().equals("success")) {
                            setWindowAlpha(0.6f);
                            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                            popupWindow.update();
                            // StaySalesFragment.onMainEventBus reloads only on "fahuo", so it does
                            // not react to this "shouhuo" event.
                            EventBus.getDefault().post(new CommonBean(purchaseDetailBean.getCode(),"shouhuo"));
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理订单数据
     */
    private void handleDetailResult(d response) {
        // Same guard as handleChargeResult: only a 200 from response.c() leads to parsing.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        // Kept in the field so a later pickup reply can read its code.
                        purchaseDetailBean = gson.fromJson(result, MyOrderDetailsBean.class);

                        // 接收信息
                        Gson infoGson = new Gson();
                        // receive_info and logistic_info are handed to Gson again to get their own
                        // beans, separate from the outer parse.
                        MyOrderDetailsBean.DataBean.PurchaseInfoBean.ReceiveInfoBean receiveInfoBean = infoGson.fromJson(purchaseDetailBean.getData().getPurchase_info().getReceive_info(), MyOrderDetailsBean.DataBean.PurchaseInfoBean.ReceiveInfoBean.class);
                        // 物流信息
                        Gson infoGson2 = new Gson();
                        MyOrderDetailsBean.DataBean.PurchaseInfoBean.LogisticInfoBean logisticInfoBean = infoGson2.fromJson(purchaseDetailBean.getData().getPurchase_info().getLogistic_info(), MyOrderDetailsBean.DataBean.PurchaseInfoBean.LogisticInfoBean.class);

                        // 显示物流信息
                        if (logisticInfoBean.getTransport().equals("1")) {
                            binding.shengyu.setText(logisticInfoBean.getExpress() + ":" + logisticInfoBean.getNumber());
                        } else {
                            binding.shengyu.setText(logisticInfoBean.getContact() + " " + logisticInfoBean.getMobile());
                        }

                        // 供应商信息列表
                        adapter.setNewData(purchaseDetailBean.getData().getSupplier_info());

                        // 显示接收信息
                        binding.returnSales.setText(receiveInfoBean.getReceiver());
                        // 手机号中间四位隐藏
                        String phone = receiveInfoBean.getReceiver_mobile();
                        // Keeps the first three and everything from index 7 on, for example
                        // "13812345678" becomes "138****5678". The number must have at least 7
                        // characters.
                        String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                        binding.returnNumber.setText(maskedPhone);
                        binding.address.setText(receiveInfoBean.getAddress());

                        // 显示订单信息
                        binding.saleValues.setText("￥" + purchaseDetailBean.getData().getPurchase_info().getOriginal_price());
                        binding.numberValues.setText("￥" + purchaseDetailBean.getData().getPurchase_info().getFreight_price());
                        binding.pricee.setText("￥" + purchaseDetailBean.getData().getPurchase_info().getReduce_price());
                        binding.payTimeValues.setText("￥" + purchaseDetailBean.getData().getPurchase_info().getPay_price());
                        binding.numValues.setText("￥" + purchaseDetailBean.getData().getPurchase_info().getClosing_price());
                        binding.valueNumber.setText(purchaseDetailBean.getData().getPurchase_info().getPurchase_code());
                        binding.valueTime.setText(purchaseDetailBean.getData().getPurchase_info().getCreate_time());
                        binding.valuePeople.setText(purchaseDetailBean.getData().getPurchase_info().getStf_name());
                        // 显示供应商信息 从supplier_info中取
                        binding.svalueNumber.setText(purchaseDetailBean.getData().getSupplier_info().get(0).getSname());
                        binding.svalueTime.setText(purchaseDetailBean.getData().getSupplier_info().get(0).getSphone());
                        binding.svaluePeople.setText(purchaseDetailBean.getData().getSupplier_info().get(0).getLink_name());
                        binding.svalueTimeValus.setText(purchaseDetailBean.getData().getSupplier_info().get(0).getMobile());
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
