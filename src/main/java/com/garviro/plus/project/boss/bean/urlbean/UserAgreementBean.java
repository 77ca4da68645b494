/*
 * Holds a single agreement string nested under data; there is no setter, so both getters return
 * null until the object is filled from outside.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class UserAgreementBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String agreement;

        public String getAgreement() {
            return agreement;
        }
    }
}
