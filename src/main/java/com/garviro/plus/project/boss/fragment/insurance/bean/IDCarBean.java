/*
 * Models a response with code, msg and a data object holding a list of entries, each with id_name
 * and id_type strings; every level has getters and setters.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

import java.util.List;

public class IDCarBean {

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

    public static class DataBean {

        /**
         * getList returns this exact list and setList keeps the caller's reference, so later edits
         * on either side are shared; the list is null until set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id_name;
            private String id_type;

            public String getId_name() {
                return id_name;
            }

            public void setId_name(String id_name) {
                this.id_name = id_name;
            }

            public String getId_type() {
                return id_type;
            }

            public void setId_type(String id_type) {
                this.id_type = id_type;
            }

        }
    }
}
