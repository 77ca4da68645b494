/*
 * Holds one customer's profile under data: store, contact and identity fields, a list of label
 * entries, and the customer's cars. The cars reuse CustomerCarListBean's CarListBean type, so the
 * detail and the car list share one car shape. Most string fields have both a getter and a setter,
 * so code can edit the profile in place. user_store_code, avatar, label and user_cars can only be
 * read here.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CustomerDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String consume_type;
        private String store_alias;
        private String mobile;
        private String id_card;
        private String sex;
        private String birthday;
        private String user_store_code;
        private String consume_status;
        private String nation;
        private String address;
        private String avatar;
        private List<DataBean.LabelBean> label;
        /**
         * The fully qualified name is needed because a short DataBean would resolve to this
         * class's own nested DataBean rather than CustomerCarListBean's.
         */
        private List<com.garviro.plus.project.boss.bean.urlbean.CustomerCarListBean.DataBean.CarListBean> user_cars;

        public String getConsume_type() {
            return consume_type;
        }

        public void setConsume_type(String consume_type) {
            this.consume_type = consume_type;
        }

        public String getStore_alias() {
            return store_alias;
        }

        public void setStore_alias(String store_alias) {
            this.store_alias = store_alias;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * user_store_code has no setter, so it keeps whatever value was filled in from outside the
         * class.
         */
        public String getUser_store_code() {
            return user_store_code;
        }

        public String getConsume_status() {
            return consume_status;
        }

        public void setConsume_status(String consume_status) {
            this.consume_status = consume_status;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<DataBean.LabelBean> getLabel() {
            return label;
        }

        public List<com.garviro.plus.project.boss.bean.urlbean.CustomerCarListBean.DataBean.CarListBean> getUser_cars() {
            return user_cars;
        }

        /**
         * LabelBean wraps one label string per entry, so showing the labels means mapping each
         * entry through getLabel().
         */
        public static class LabelBean {
            private String label;

            public String getLabel() {
                return label;
            }
        }
    }
}
