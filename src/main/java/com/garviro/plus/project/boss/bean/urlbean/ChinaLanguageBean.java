/*
 * Holds language entries, each a language label and an int id. It has setters at both levels, so
 * the list can be built or replaced in code.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class ChinaLanguageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * language is null until set, while id is an int and reads 0 when unset rather than null.
         */
        private String language;
        // The speech input reads it back as a number (the recognizer's pid).
        private int id;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
