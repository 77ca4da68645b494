package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CompanyOperationStateBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
