/*
 * Pairs a code string with a data object holding privnce and privnce_code, both supplied through
 * constructors and changeable later through setters.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

public class EventBusSelectCityBean {

    private String code;
    private DataBean data;

    /**
     * Neither argument is checked, so data may be null, and getData then returns null.
     */
    public EventBusSelectCityBean(String code, DataBean data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String privnce;
        private String privnce_code;

        /**
         * There is no no-argument constructor, so every DataBean starts with both values passed
         * in, even if they are null.
         */
        public DataBean(String privnce, String privnce_code) {
            this.privnce = privnce;
            this.privnce_code = privnce_code;
        }

        public String getPrivnce() {
            return privnce;
        }

        public void setPrivnce(String privnce) {
            this.privnce = privnce;
        }

        public String getPrivnce_code() {
            return privnce_code;
        }

        public void setPrivnce_code(String privnce_code) {
            this.privnce_code = privnce_code;
        }

    }
}
