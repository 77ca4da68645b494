/*
 * Holds a code and msg with a list of bill types under data.list, each pairing a bill_type value
 * with a name.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.List;

public class BillTypeBean {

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
         * The only field of DataBean; reaching an entry takes getData().getList(), and either step
         * returns null if it was never set.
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
             * Same field name and type as BillBean's bill_type, so a type entry can be matched to
             * bill lines by comparing the two Strings.
             */
            private String bill_type;
            private String name;

            public String getBill_type() {
                return bill_type;
            }

            public void setBill_type(String bill_type) {
                this.bill_type = bill_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
