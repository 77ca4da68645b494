package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class ChinaLanguageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String language;
        private String id;

        public String getLanguage() {
            return language;
        }

        public String getId() {
            return id;
        }
    }
}
