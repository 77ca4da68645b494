/*
 * Carries a response whose data holds a list of supplier entries, each with an avatar, a contact
 * name and a mobile number.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

import java.util.List;

/** Suppliers still quoting an inquiry, read with Gson. */
public class TakePriceIngBean {
    private String code;
    private String msg;
    /**
     * Null when the response has no data key, so getData().getList() needs a null check at each
     * step.
     */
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Names match the JSON keys. Gson leaves a field null when its key is absent, so an
             * entry may lack an avatar or a mobile and display code has to allow for that.
             */
            private String supplier_avatar;
            private String link_name;
            private String mobile;

            public String getSupplier_avatar() {
                return supplier_avatar;
            }

            public void setSupplier_avatar(String supplier_avatar) {
                this.supplier_avatar = supplier_avatar;
            }

            public String getLink_name() {
                return link_name;
            }

            public void setLink_name(String link_name) {
                this.link_name = link_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
