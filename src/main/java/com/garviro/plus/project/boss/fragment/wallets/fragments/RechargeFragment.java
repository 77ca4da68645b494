/*
 * Lets the user enter a top-up amount, choose between two payment types in a bottom dialog, and
 * start an in-app payment through WXPayHelper. A submit runs two requests in a chain. The first
 * gets an order number from create_order_number. The second sends that number with the price to
 * wallet_recharge, and its payment parameters feed startWxPay. The outcome returns later as an
 * EventBus event. For the handled codes, the fragment opens RechargeOverFragment with the amount
 * and the payment label, then removes itself.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.R;
import com.garviro.plus.RechargeBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPaySuccessBean;
import com.garviro.plus.project.boss.fragment.wallets.dialog.PayBottomDialog;
import com.garviro.plus.project.boss.fragment.wallets.bean.BankCardBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.CodeBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.Rechanges;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.wxapi.WXPayHelper;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class RechargeFragment extends BaseFragment {
    private RechargeBinding binding;
    private List<BankCardBean.DataBean> bankCards = new ArrayList<>();
    private PayBottomDialog payTypeDialog;

    /**
     * Only ever 0 or 1: it starts at 0, and the dialog's confirm and cancel callbacks set it. Its
     * value is read when the success event's timer finishes, so a change made after submitting
     * still affects the label shown on the result screen.
     */
    private int payType = 0;//支付类型：0微信。1支付宝
    private String bankName = "";
    private String accountId = "";
    private String outNo = "";
    private PurseBean purseBean;
    /**
     * Set by submitRecharge and read by the success timer. The event handler relies on a submit
     * having happened first; without one, the result screen gets null as the money.
     */
    private String amount;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_yy_recharge, viewGroup, false);
        if (getArguments().containsKey("purse_data")) {
            purseBean = (PurseBean) getArguments().getSerializable("purse_data");
        }
        // The default labels match the initial payType of 0.
        initPayLabels();
        bindClicks();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(MessageEvent messageEvent) {
    }


    @Override
    public void loadData() {
    }

    private void initPayLabels() {
        binding.rechargeCardType.setText("充值方式");
        binding.rechargeCardNum.setText("微信");
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());

        RxView.clicks(binding.rechargeNewCard).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            showPayTypeDialog();
        });

        RxView.clicks(binding.rechargeNext).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {

            submitRecharge();
        });
    }

    public void submitRecharge() {
        // Only an empty result is rejected. Any other text, digits or not, is sent unchanged as
        // the price, and whitespace-only input becomes empty through trim.
        amount = binding.rechargeEdit.getText().toString().trim();
        if (amount.equals("")) {
            ToastUtil2.showToast(this.getContext(), "请输入充值金额");
        } else {
            //充值申请
            requestOrderNumber(amount);
        }
    }

    /**
     * 启动微信支付
     *
     * @param payInfo     订单接口返回的支付参数
     * @param orderNumber 支付的订单号
     */
    private void startWxPay(Rechanges.DataBean payInfo, String orderNumber) {

        // A null payInfo makes this a no-op, so no payment screen appears and no error is shown.
        if (payInfo != null) {
            // 订单接口返回的数据
            String appId = payInfo.getAppId();
            String nonceStr = payInfo.getNonceStr();
            long timeStamp = payInfo.getTimeStamp();
            // The package value is a fixed literal rather than a value from the order response.
            String packageValue = "Sign=WXPay";
            String partnerId = payInfo.getPartnerId();
            String prepayId = payInfo.getPrepayId();
            String sign = payInfo.getSign();//签名

            WXPayHelper.PayRequestBuilder builder = new WXPayHelper.PayRequestBuilder();
            builder
                    .setAppId(appId)
                    .setPartnerId(partnerId)
                    .setPrepayId(prepayId)
                    .setPackageValue(packageValue)
                    .setNonceStr(nonceStr)
                    .setTimeStamp(String.valueOf(timeStamp))
                    .setSign(sign)
                    .build(mainActivity)
                    .sendPayRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusPaySuccessBean eventBusBean) {

        // Only message codes 170 to 173 lead to the result screen; any other code in this event
        // type is ignored.
        if (eventBusBean.getMsg() == 170 || eventBusBean.getMsg() == 171 || eventBusBean.getMsg() == 172 || eventBusBean.getMsg() == 173) {
            //支付成功.
            new CountDownTimer(300, 300) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    Bundle bundle = new Bundle();
                    // Any payType other than 0 gets the type-1 label.
                    if (payType == 0) {
                        bundle.putString("bank_name", "微信");
                    } else {
                        bundle.putString("bank_name", "支付宝");
                    }
                    bundle.putString("acct_id", "");
                    bundle.putString("money", amount);
                    // The result screen is added before this fragment pops itself. The user
                    // therefore lands on the result, and going back from it skips the recharge
                    // form.
                    addFragment(new RechargeOverFragment(), bundle);
                    popBack();
                }
            }.start();

        }
    }


    public void showPayTypeDialog() {
        // The dialog receives the current payType, and its confirm and cancel callbacks both
        // overwrite it along with the two labels. onSelect is left empty, so a selection through
        // that callback changes nothing here.
        payTypeDialog = new PayBottomDialog(getContext(), new DialogActionListener() {
            @Override
            public void onConfirm() {
                payType = 1;
                binding.rechargeCardType.setText("支付方式");
                binding.rechargeCardNum.setText("支付宝");
            }

            @Override
            public void onCancel() {
                payType = 0;
                binding.rechargeCardType.setText("支付方式");
                binding.rechargeCardNum.setText("微信");
            }

            @Override
            public void onSelect(HashMap map) {
            }
        }, "select_pay", payType);
        payTypeDialog.show();
        Window dialogWindow = payTypeDialog.getWindow();
        // The window is anchored to the bottom edge and stretched to full width with content
        // height, so the dialog shows as a bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 充值启动订单
     *
     * @param price 订单金额
     * @param outNo 订单号
     */
    public void requestRecharge(String price, String outNo) {
        // Each of the two chained requests shows the loading dialog and dismisses it in both
        // callbacks. Between them, the dialog is dismissed and then shown again.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("price", price);
        params.put("out_no", outNo);

        // The request carries the price and the order number from requestOrderNumber. Callbacks
        // arrive through the two overloads of method a: the Exception overload handles a failed
        // call, and the response overload handles a reply.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("wallet-api.example")
                .b("/wallet/wallet/wallet_recharge")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c call, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtil2.showToast(getContext(), "网络错误,请重试...");
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c call, d response) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // parseResponse can return null, and the data can be null too; either way the flow
                // stops with no payment started.
                Rechanges jsonResult = CommonHelper.parseResponse(getContext(), response, Rechanges.class);
                if (jsonResult != null) {
                    if (jsonResult.getData() != null) {
                        startWxPay(jsonResult.getData(), outNo);
                    }
                }
            }
        });
    }


    /**
     * 启动申请订单
     *
     * @param price 订单金额
     */
    public void requestOrderNumber(String price) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("wallet-api.example")
                .b("/wallet/wallet/create_order_number")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c call, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtil2.showToast(getContext(), "网络错误,请重试...");
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c call, d response) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // The data of this reply is used as the out_no for the recharge request. A null
                // parse result ends the chain after the dialog is dismissed.
                CodeBean jsonResult = CommonHelper.parseResponse(getContext(), response, CodeBean.class);
                if (jsonResult != null) {
                    requestRecharge(price, jsonResult.getData());
                }
            }
        });
    }

}
