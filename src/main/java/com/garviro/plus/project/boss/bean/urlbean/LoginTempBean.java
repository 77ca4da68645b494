/*
 * Read-only holder for one DataBean with status, temp_id, moblie and unionid strings. The field
 * and its getter are spelled moblie, so code calling getMobile on this class will not compile.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class LoginTempBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String temp_id;
        private String moblie;
        private String unionid;

        public String getStatus() {
            return status;
        }

        public String getTemp_id() {
            return temp_id;
        }

        public String getMoblie() {
            return moblie;
        }

        public String getUnionid() {
            return unionid;
        }
    }
}
