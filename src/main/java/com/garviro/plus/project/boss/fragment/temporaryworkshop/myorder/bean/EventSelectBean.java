/*
 * Carries a selection between screens: a code string, a DataBean with name, id, phone, address and
 * details, and an optional address-list entry from AddManagerBean. The constructor fills code and
 * data. listBean stays null unless setListBean is called, so readers must check it.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean;

import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.AddManagerBean;

/** EventBus message (code "14") carrying the delivery address picked in SelectAddressFragment. */
public class EventSelectBean {
    private String code;
    private DataBean data;
    private AddManagerBean.DataBean.ListBean listBean;

    /**
     * Stores data as a reference without copying it, so later changes made through its setters
     * also show in this event.
     */
    public EventSelectBean(String code, DataBean data) {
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

    public AddManagerBean.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(AddManagerBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public static class DataBean {
        private String name;
        private String addr_id;
        private String tel;
        private String address;
        private String details;

        /**
         * The only way to set addr_id, tel and details, since they have no setters; name and
         * address can be replaced later.
         */
        public DataBean(String name, String addr_id, String tel, String address, String details) {
            this.name = name;
            this.addr_id = addr_id;
            this.tel = tel;
            this.address = address;
            this.details = details;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddr_id() {
            return addr_id;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetails() {
            return details;
        }
    }
}
