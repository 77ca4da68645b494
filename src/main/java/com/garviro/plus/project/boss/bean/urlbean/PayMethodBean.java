/*
 * A list of DataBean entries, each with method, img and id strings and a boolean choose. choose is
 * false on each new entry and can be set but not read back within this class.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class PayMethodBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String method;
        private String img;
        private boolean choose;
        private String id;

        public String getMethod() {
            return method;
        }

        public String getImg() {
            return img;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getId() {
            return id;
        }
    }
}
