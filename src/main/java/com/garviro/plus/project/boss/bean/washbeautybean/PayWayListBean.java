/*
 * Wraps a list of entries, each pairing an id with a method string; both levels have setters, so
 * the list can be built or replaced in code.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class PayWayListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list reference as is, so later changes to that list are visible through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String method;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }
    }
}
