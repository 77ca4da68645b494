/*
 * Exposes one token string nested under data; it stays null until filled.
 */
package com.garviro.plus.project.boss.bean.videobean;

public class UserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
