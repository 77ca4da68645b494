/*
 * Carries a response as a code, a message and a list of staff entries, each with an id, a real
 * name and a mobile number. Gson matches JSON keys to field names by default, so the snake_case
 * names here must stay as they are.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

import java.util.List;

/** Staff who may place purchase orders, read with Gson. */
public class TakeBugPeoBean {
    private String code;
    private String msg;
    /**
     * Stays null when the response has no data key, while an empty JSON array gives an empty list
     * instead.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String staff_id;
        private String real_name;
        private String mobile;

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
