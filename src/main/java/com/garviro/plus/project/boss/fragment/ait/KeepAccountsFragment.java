/*
 * Payment-recording screen: on load it fetches the payment methods into a list, the user taps one
 * to choose it, and the confirm button submits the order code, the chosen method and the
 * reduce_fee taken from the arguments. The list request switches the state layout between loading,
 * error and content; the submit request shows the loading dialog and dismisses it in both
 * callbacks. Each reply is decoded to text and checked for code "200", with the server's msg shown
 * otherwise. payMethodBean and the adapter are filled from the same data, which the tap handler
 * relies on to turn a position into a method id.
 */
package com.garviro.plus.project.boss.fragment.ait;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentZyKeepAccoutsBinding;
import com.garviro.plus.project.boss.adapter.PayMethodAdapter;
import com.garviro.plus.project.boss.bean.urlbean.PayMethodBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description : SA-记账界面通用版
 */

public class KeepAccountsFragment extends BaseFragment {

    private FragmentZyKeepAccoutsBinding bind;
    /**
     * Id of the tapped method, sent as pay_type; it keeps its initial value until an item is
     * tapped.
     */
    private String selectedPayType = "";
    /**
     * Set only when the method list loads with code "200"; the tap handler reads it, and taps can
     * only reach it after that load because the adapter is created with no data.
     */
    private PayMethodBean payMethodBean;
    private PayMethodAdapter payMethodAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_zy_keep_accouts, container, false);
        initViews();
        return bind.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The method list is requested again on every loadData call, after the base class's own
        // loading.
        loadPayMethods();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initViews() {
        bind.tvMoney.setText("￥" + getArguments().getString("price"));
        bind.tvStoreName.setText("门店名称");
        RxView.clicks(bind.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    //退出
                    popBack();

                });
        RxView.clicks(bind.addPay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    onBackClicked();
                });
        RxView.clicks(bind.btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    onConfirmClick();
                });

        // The adapter is built with no data here; parsePayMethods supplies the list once the reply
        // arrives.
        payMethodAdapter = new PayMethodAdapter(R.layout.item_pay_method, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The tapped position indexes both the adapter and payMethodBean's data, which were filled
        // from the same getData() result, so the positions line up; the redraw moves the check
        // mark.
        payMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                payMethodAdapter.setCheckedPosition(position);
                selectedPayType = payMethodBean.getData().get(position).getId();
                payMethodAdapter.notifyDataSetChanged();
            }
        });
        bind.rcHistory.setLayoutManager(linearLayoutManager);
        bind.rcHistory.setHasFixedSize(true);
        bind.rcHistory.setAdapter(payMethodAdapter);

    }

    private void onBackClicked() {

    }

    private void onConfirmClick() {
        submitPayment();
    }

    /**
     * ApiUrl:/order/pay_method
     * ApiNot:SA-【支付方式列表】
     */
    private void loadPayMethods() {
        // Loading state first; the failure callback switches to the error state, and any response
        // switches to content before its code is checked.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(hashMap).a("gateway.carservice.example").b("/order/pay_method")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c call, d response) {
                        // Content is shown for every reply, including a non-200 code, which then
                        // only adds a toast.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parsePayMethods(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * ApiUrl:/order/pay_method
     * ApiNot:SA-【结账】
     */
    private void submitPayment() {
        // The dialog stays up until either callback dismisses it; on failure the exception is only
        // printed and no message is shown.
        loadingDialog.show();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("extra", "");
        hashMap.put("ordercode", getArguments().getString("ordercode"));//订单号
        hashMap.put("pay_type", selectedPayType);//支付方式
        // reduce_fee is passed through exactly as the arguments carry it; nothing here recomputes
        // it from the price.
        hashMap.put("reduce_fee", getArguments().getString("reduce_fee"));//优惠价格

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(hashMap).a("gateway.carservice.example").b("/order/pay_method")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c call, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseKeepAccountResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * code and msg are read with getString first, so a reply missing either key throws
     * JSONException, which is printed and changes nothing; only a "200" reply is parsed again with
     * Gson into payMethodBean and given to the adapter.
     */
    private void parsePayMethods(String response) {
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    //成功
                    payMethodBean = new Gson().fromJson(response, PayMethodBean.class);
                    payMethodAdapter.setNewData(payMethodBean.getData());
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same code and msg check as parsePayMethods; success only shows a toast and leaves the screen
     * open.
     */
    private void parseKeepAccountResult(String response) {
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    ToastUtil2.showToast(mainActivity, "记账成功!");
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
