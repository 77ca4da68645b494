/*
 * Holds a backend reply whose data carries a count kept as a string, so a caller that wants a
 * number must parse it and handle null, empty or non-numeric values itself.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

public class WxNumBean {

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

        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

    }
}
