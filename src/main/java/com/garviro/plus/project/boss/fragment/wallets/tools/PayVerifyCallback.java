package com.garviro.plus.project.boss.fragment.wallets.tools;

import com.garviro.plus.project.boss.fragment.wallets.bean.PABResult;

/**
 * Hears one PaymentVerifier request: onStart when it is sent, then onSuccess or onFailure with
 * the bank SDK's result. MainActivity hands the SDK's results in through onValidResult,
 * onPayResult and onOtherResult.
 */
public abstract class PayVerifyCallback {

    public abstract void onStart();

    public abstract void onSuccess(PABResult result);

    public abstract void onFailure(PABResult result);

    /**
     * Result of a verification or check.
     */
    public void onValidResult(PABResult result) {
        dispatch(result);
    }

    /**
     * Result of a payment.
     */
    public void onPayResult(PABResult result) {
        dispatch(result);
    }

    /**
     * Any other result code, e.g. the user left the bank's page.
     */
    public void onOtherResult() {
        onFailure(null);
    }

    private void dispatch(PABResult result) {
        if (result != null && result.isSuccess()) {
            onSuccess(result);
        } else {
            onFailure(result);
        }
    }
}
