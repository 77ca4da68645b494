/*
 * Holds one backend reply for a list of records: a code and a message beside a data object whose
 * list carries entries of title, reason, time and price. It only stores what its setters receive:
 * nothing here checks the code, parses the values or builds the list, and each getter returns null
 * until its setter runs.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.List;

public class RightsRecordBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            private String reason;
            /**
             * Time and price stay strings exactly as received, so sorting or summing needs parsing
             * by the caller, and a null or empty value passes through untouched.
             */
            private String time;
            private String price;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

        }
    }
}
