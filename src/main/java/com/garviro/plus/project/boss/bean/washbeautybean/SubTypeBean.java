/*
 * Holds one data object with a plain list of category strings, returned as stored and possibly
 * null.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class SubTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> category;

        public List<String> getCategory() {
            return category;
        }
    }
}
