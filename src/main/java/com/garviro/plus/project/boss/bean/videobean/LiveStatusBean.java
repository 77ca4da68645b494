/*
 * Exposes a single status string nested under data; it is null until filled.
 */
package com.garviro.plus.project.boss.bean.videobean;

public class LiveStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
