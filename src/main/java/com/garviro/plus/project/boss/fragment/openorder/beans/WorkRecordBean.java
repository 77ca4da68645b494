/*
 * Holds the reply code, message and a DataBean that pairs the customer's UserInfo with a list of
 * OrderBean entries. Passing it as a Serializable argument needs every nested object to serialize,
 * including the runtime UserInfo and list types.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the plate query with code "201": the car's customer and the orders still open for it.
 * Handed to WorkOrderFragment under "wordRecor".
 */
public class WorkRecordBean implements Serializable {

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

    public static class DataBean implements Serializable {
        private UserInfo user_info;
        /**
         * One OrderBean per open order; may be null, which differs from an empty list.
         */
        private List<OrderBean> order;

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }
    }
}
