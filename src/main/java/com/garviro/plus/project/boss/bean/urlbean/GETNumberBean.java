/*
 * Wraps one cycle string under data; both stay null unless filled from outside the class.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class GETNumberBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cycle;

        public String getCycle() {
            return cycle;
        }
    }
}
