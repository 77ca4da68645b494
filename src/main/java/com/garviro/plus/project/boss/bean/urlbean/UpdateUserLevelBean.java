/*
 * Wraps a DataBean whose only field, level, is a String read through getLevel.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class UpdateUserLevelBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String level;

        public String getLevel() {
            return level;
        }
    }
}
