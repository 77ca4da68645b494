/*
 * Groups question-and-answer items under keys: each entry in data.list pairs a key String with a
 * list of FQABean.DataBean.ListBean items, reusing the question, answer and tip shape of FQABean
 * instead of defining its own.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.io.Serializable;
import java.util.List;

public class FQABeanTow implements Serializable {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String key;
            /**
             * Because the element type is FQABean's ListBean, any change to that class changes
             * what this value holds; that class is Serializable too, so this bean stays
             * serializable as long as the list objects are.
             */
            private List<FQABean.DataBean.ListBean> value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public List<FQABean.DataBean.ListBean> getValue() {
                return value;
            }

            public void setValue(List<FQABean.DataBean.ListBean> value) {
                this.value = value;
            }

        }
    }
}
