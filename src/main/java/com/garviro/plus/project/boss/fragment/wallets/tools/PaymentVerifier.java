package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.pingan.bank.paysdk.PABankPaySdk;

import java.util.HashMap;

/**
 * The wallet's way to the bank's payment and verification SDK. It holds the current wallet
 * (purse) for the wallet pages, checks that the SDK passed its verification before a request, and
 * sends verification, check and recharge requests. The SDK's answer comes back as an activity
 * result (request code 256, the result JSON in "pay_result_data_back"), which MainActivity hands
 * to the callback of the last request.
 */
public class PaymentVerifier {

    public static final int REQUEST_CODE = 256;

    private static PurseBean purse;
    private static PayVerifyCallback currentCallback;

    private final Activity activity;
    private final PayVerifyCallback callback;

    public PaymentVerifier(Activity activity) {
        this(activity, null);
    }

    public PaymentVerifier(Activity activity, PayVerifyCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static PurseBean getPurse() {
        return purse;
    }

    public static void setPurse(PurseBean purseBean) {
        purse = purseBean;
    }

    /**
     * The callback of the last request sent, or null.
     */
    public static PayVerifyCallback getCallback() {
        return currentCallback;
    }

    /**
     * Whether the bank SDK passed its verification, so that a request may go out.
     *
     * @param showTip whether to tell the user when it has not
     */
    public boolean isPassed(boolean showTip) {
        boolean passed = PABankPaySdk.isVerified();
        if (!passed && showTip && activity != null) {
            Toast.makeText(activity, "支付验证未通过", Toast.LENGTH_SHORT).show();
        }
        return passed;
    }

    /**
     * Verifies the payment password against a sign ("orig").
     */
    public void sendVerify(HashMap<String, String> params) {
        start();
        PABankPaySdk.verify(activity, params, this::deliver);
    }

    /**
     * The real-name check.
     */
    public void sendCheck(HashMap<String, String> params) {
        start();
        PABankPaySdk.verify(activity, params, this::deliver);
    }

    /**
     * A recharge payment.
     */
    public void sendRecharge(HashMap<String, String> params) {
        start();
        PABankPaySdk.pay(activity, params, this::deliver);
    }

    private void start() {
        currentCallback = callback;
        if (callback != null) {
            callback.onStart();
        }
    }

    private void deliver(int resultCode, String resultJson) {
        Intent data = new Intent();
        data.putExtra("pay_result_data_back", resultJson);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onActivityResult(REQUEST_CODE, resultCode, data);
        }
    }
}
