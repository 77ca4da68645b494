package com.garviro.plus.project.boss.bean.urlbean;

public class GetUploadParamBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String api_type;
        private String district;
        private int if_need_reg;
        private DataBean.AccountParamsBean account_params;

        public String getApi_type() {
            return api_type;
        }

        public String getDistrict() {
            return district;
        }

        public int getIf_need_reg() {
            return if_need_reg;
        }

        public DataBean.AccountParamsBean getAccount_params() {
            return account_params;
        }

        public static class AccountParamsBean {
            private int company_code;
            private int industryid;
            private int upload_account;
            private int upload_password;

            public int getCompany_code() {
                return company_code;
            }

            public int getIndustryid() {
                return industryid;
            }

            public int getUpload_account() {
                return upload_account;
            }

            public int getUpload_password() {
                return upload_password;
            }
        }
    }
}
