/*
 * Holds a code, a message and a DataBean with one int count.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

/** Reply of submitting purchase orders, read with Gson. */
public class OrderCountBean {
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
         * An int, so a reply with no count reads as 0 and cannot be told apart from a real 0.
         * Check getData() for null before reading it.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
