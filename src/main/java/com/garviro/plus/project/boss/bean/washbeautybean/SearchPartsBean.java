/*
 * Wraps a list of entries that each hold a single name string; the setter lets a name be edited in
 * place after the list is obtained.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class SearchPartsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
