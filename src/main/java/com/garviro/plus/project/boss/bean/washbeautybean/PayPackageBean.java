/*
 * Carries one data object with the six read-only strings appid, mch_id, prepay_id, nonce_str,
 * timestamp and sign; the class has no setters or constructors.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

public class PayPackageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        /**
         * timestamp is kept as text exactly as stored, so any numeric use of it needs parsing
         * first.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
