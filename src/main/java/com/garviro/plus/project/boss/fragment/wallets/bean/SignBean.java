/*
 * Holds a backend reply whose data carries a status flag and, one level deeper, a sign string, so
 * reading the sign takes getData().getData().getSign() with a null check at each step.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

public class SignBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A boolean, so status reads false both when it was set false and when it was never set.
         */
        private boolean status;
        private DataBean2 data;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public DataBean2 getData() {
            return data;
        }

        public void setData(DataBean2 data) {
            this.data = data;
        }

        public static class DataBean2 {

            private String sign;

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

        }
    }
}
