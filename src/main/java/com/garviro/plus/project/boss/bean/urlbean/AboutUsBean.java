/*
 * Read-only wrapper whose data object holds an introduce text and a contact text. getData() and
 * both inner getters return null until the data is filled.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class AboutUsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String introduce;
        private String contact;

        public String getIntroduce() {
            return introduce;
        }

        public String getContact() {
            return contact;
        }
    }
}
