/*
 * Wraps a nested data object. DataBean carries api_type, district, an int flag if_need_reg and an
 * AccountParamsBean that holds four int fields. Callers reach the account values through
 * getData().getAccount_params(); each level is a separate reference that stays null until set, so
 * that chain throws NullPointerException if either object is absent. The int fields default to 0,
 * so an unset value cannot be told apart from an explicit 0.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class GetUploadParamBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String api_type;
        private String district;
        /**
         * A primitive int, so reading it never needs a null check; when never set it reads 0.
         */
        private int if_need_reg;
        private DataBean.AccountParamsBean account_params;

        public String getApi_type() {
            return api_type;
        }

        public void setApi_type(String api_type) {
            this.api_type = api_type;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getIf_need_reg() {
            return if_need_reg;
        }

        public void setIf_need_reg(int if_need_reg) {
            this.if_need_reg = if_need_reg;
        }

        public DataBean.AccountParamsBean getAccount_params() {
            return account_params;
        }

        public void setAccount_params(DataBean.AccountParamsBean account_params) {
            this.account_params = account_params;
        }

        /**
         * Static nested class, so it can be built on its own and handed to setAccount_params
         * without first creating a DataBean.
         */
        public static class AccountParamsBean {
            private int company_code;
            private int industryid;
            /**
             * Like company_code and industryid, these are primitive ints, so any value stored here
             * must fit the int range and reads 0 when never set.
             */
            private int upload_account;
            private int upload_password;

            public int getCompany_code() {
                return company_code;
            }

            public void setCompany_code(int company_code) {
                this.company_code = company_code;
            }

            public int getIndustryid() {
                return industryid;
            }

            public void setIndustryid(int industryid) {
                this.industryid = industryid;
            }

            public int getUpload_account() {
                return upload_account;
            }

            public void setUpload_account(int upload_account) {
                this.upload_account = upload_account;
            }

            public int getUpload_password() {
                return upload_password;
            }

            public void setUpload_password(int upload_password) {
                this.upload_password = upload_password;
            }
        }
    }
}
