/*
 * Wraps a type_list of TypeListBean entries under data; CarInfoBean.car_list uses the same element
 * type.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class CarTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean> type_list;

        public List<com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean> getType_list() {
            return type_list;
        }
    }
}
