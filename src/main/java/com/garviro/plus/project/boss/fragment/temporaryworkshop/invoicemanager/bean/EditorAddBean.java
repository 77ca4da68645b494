/*
 * Holds a reply whose data object wraps a list of invoice entries. Each entry keeps its id, type,
 * title, code, company address, phone, bank name and bank account as strings. Only type and mobile
 * have setters, so the rest are filled only by reflective reading.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean;

import java.util.List;

/** Invoice titles of the shop, read with Gson; data.list fills the invoice lists. */
public class EditorAddBean {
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
         * Null when data carries no list. Read it through getData().getList() only after checking
         * getData() as well.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Getter only, so the id keeps whatever value reading gave it.
             */
            private String invoice_id;
            /**
             * Settable, unlike most of its neighbours, so a screen can change it in place while
             * the other fields stay as read.
             */
            private String type;
            private String invoice_title;
            private String invoice_code;
            private String company_addr;
            private String mobile;
            private String bank_name;
            /**
             * A plain string even if it holds only digits, so leading zeros survive.
             */
            private String bank_account;

            public String getInvoice_id() {
                return invoice_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getInvoice_title() {
                return invoice_title;
            }

            public String getInvoice_code() {
                return invoice_code;
            }

            public String getCompany_addr() {
                return company_addr;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_account() {
                return bank_account;
            }
        }
    }
}
