/*
 * Holds the quick-check reply: the code and msg envelope, a long server_time, and a DataBean with
 * num, use_limit and quick_limit as text.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * Reply of /getFastNum: the quick checks left today and the limits, with the server time in
 * seconds.
 */
public class FastNum implements Serializable {

    private String code;
    private String msg;
    /**
     * server_time is 0 when absent. Multiply by 1000 for millisecond APIs such as java.util.Date:
     * 1,000 seconds gives 1,000,000 ms.
     */
    private long server_time;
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

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * num and both limits are strings, so compare them only after Integer.parseInt, which
         * throws on null or non-numeric text. A plain text comparison would put "10" before "9".
         */
        private String num;
        private String use_limit;
        private String quick_limit;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUse_limit() {
            return use_limit;
        }

        public void setUse_limit(String use_limit) {
            this.use_limit = use_limit;
        }

        public String getQuick_limit() {
            return quick_limit;
        }

        public void setQuick_limit(String quick_limit) {
            this.quick_limit = quick_limit;
        }
    }
}
