/*
 * Stand-in for the Ping An Bank (平安银行 见证宝) payment and verification SDK, a billing service
 * that the wallet reaches through PaymentVerifier. It opens no bank page and reaches no bank: every
 * request is answered at once as unverified (a verification or check) or unpaid (a payment). Only
 * a test's own call to setVerified / setPaid makes it answer otherwise.
 */
package com.pingan.bank.paysdk;

import android.app.Activity;

import java.util.Map;

public final class PABankPaySdk {

    /** Result code of a verification or check answer. */
    public static final int RESULT_VALID = 4101;
    /** Result code of a payment answer. */
    public static final int RESULT_PAY = 4097;

    /** Hears the SDK's answer: its result code and its result JSON. */
    public interface ResultListener {
        void onResult(int resultCode, String resultJson);
    }

    private static boolean verified;
    private static boolean paid;

    private PABankPaySdk() {
    }

    /** For tests only: whether the SDK answers as verified. */
    public static void setVerified(boolean isVerified) {
        verified = isVerified;
    }

    /** For tests only: whether the SDK answers as paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Whether the SDK holds a verified session; false unless a test set it. */
    public static boolean isVerified() {
        return verified;
    }

    /** A password verification or real-name check. */
    public static void verify(Activity activity, Map<String, String> params, ResultListener listener) {
        listener.onResult(RESULT_VALID, verified
                ? "{\"status\":\"success\",\"remark\":\"验证成功\",\"sign\":\"stub-sign\"}"
                : "{\"status\":\"fail\",\"remark\":\"未验证\",\"sign\":\"\"}");
    }

    /** A payment (recharge). */
    public static void pay(Activity activity, Map<String, String> params, ResultListener listener) {
        listener.onResult(RESULT_PAY, paid
                ? "{\"status\":\"success\",\"remark\":\"支付成功\",\"sign\":\"stub-sign\"}"
                : "{\"status\":\"fail\",\"remark\":\"未支付\",\"sign\":\"\"}");
    }
}
