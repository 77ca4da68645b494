/*
 * Models a login result. DataBean holds a TokenInfoBean (token, salt), an int examine_status and a
 * StaffInfoBean with seven staff and store strings. Every field has a getter and a setter, so the
 * tree can be built by hand as well as filled from a response, and each setter keeps the reference
 * it is passed. Readers walk chains such as getData().getToken_info().getToken(), and any missing
 * level is null, so the chain throws NullPointerException.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class LoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DataBean.TokenInfoBean token_info;
        /**
         * A primitive int, so an absent status reads 0 and cannot be told apart from a real 0.
         */
        private int examine_status;
        private DataBean.StaffInfoBean staff_info;

        public DataBean.TokenInfoBean getToken_info() {
            return token_info;
        }

        public void setToken_info(DataBean.TokenInfoBean token_info) {
            this.token_info = token_info;
        }

        public int getExamine_status() {
            return examine_status;
        }

        public void setExamine_status(int examine_status) {
            this.examine_status = examine_status;
        }

        public DataBean.StaffInfoBean getStaff_info() {
            return staff_info;
        }

        public void setStaff_info(DataBean.StaffInfoBean staff_info) {
            this.staff_info = staff_info;
        }

        /**
         * token and salt sit in one object, so setToken_info swaps both at once, while setToken
         * alone leaves the existing salt in place.
         */
        public static class TokenInfoBean {
            private String token;
            private String salt;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getSalt() {
                return salt;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }
        }

        public static class StaffInfoBean {
            private String avatar;
            private String username;
            private String store_name;
            /**
             * is_admin is a String, not a boolean, so a check on it is a text comparison, and it
             * is null when unset.
             */
            private String is_admin;
            /**
             * store_id and staff_id are Strings even when they hold digits, so two ids are
             * compared with equals rather than ==.
             */
            private String store_id;
            private String staff_id;
            private String real_name;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getIs_admin() {
                return is_admin;
            }

            public void setIs_admin(String is_admin) {
                this.is_admin = is_admin;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStaff_id() {
                return staff_id;
            }

            public void setStaff_id(String staff_id) {
                this.staff_id = staff_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
        }
    }
}
