package com.garviro.plus.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat Pay app payment from the order the server prepared. The result comes back to
 * the app's WXPayEntryActivity; sending it does not mean it was paid.
 */
public class WXPayHelper {

    private final IWXAPI api;
    private final PayReq req;

    private WXPayHelper(Context context, PayReq req) {
        this.req = req;
        this.api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(req.appId);
    }

    /**
     * False when WeChat is missing or refused the request.
     */
    public boolean sendPayRequest() {
        return api.sendReq(req);
    }

    public static class PayRequestBuilder {
        private final PayReq req = new PayReq();

        public PayRequestBuilder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public PayRequestBuilder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public PayRequestBuilder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public PayRequestBuilder setPackageValue(String packageValue) {
            req.packageValue = packageValue;
            return this;
        }

        public PayRequestBuilder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public PayRequestBuilder setTimeStamp(String timeStamp) {
            req.timeStamp = timeStamp;
            return this;
        }

        public PayRequestBuilder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        public WXPayHelper build(Context context) {
            return new WXPayHelper(context, req);
        }
    }
}
