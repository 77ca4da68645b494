/*
 * Holds a reply whose data is a flat list of options, each an id and its text, with a getter and
 * setter on every field.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean;

import java.util.List;

/** Reasons to pick from when returning parts, read with Gson. */
public class ReturnWhyBean {
    private String code;
    private String msg;
    /**
     * Null until filled; a reply carrying an empty list instead needs its own check.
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
        /**
         * Kept as text, so matching a picked option by id compares strings and needs equals, not
         * ==.
         */
        private String id;
        private String option;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }
    }
}
