/*
 * Wraps one DataBean whose only value, user_num, is a String with no setter. It is read through
 * getData().getUser_num(), which needs data to be non-null.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class LabelNumber {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_num;

        public String getUser_num() {
            return user_num;
        }
    }
}
