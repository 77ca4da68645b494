/*
 * Holds one supplier-list reply: a code and message, then a DataBean with page and usage counts
 * and a list of SupplierListBean rows. Every value, counts and money included, is kept as a
 * String, so a caller parses before comparing or adding. Nothing in these classes converts, checks
 * or fills defaults, and each field stays null until set.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean;

import java.util.List;

/** The shop's suppliers with their counts, read with Gson; status "1" in use, "2" stopped. */
public class SupplierUserBean {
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

    /**
     * Has only getters, so its fields can be filled only by code that writes fields directly, such
     * as reflection-based JSON parsing. all_page, in_use_count and not_use_count are separate
     * values, and nothing here ties them to supplier_list.size(), so a page with 10 rows may
     * report an in-use count of 25.
     */
    public static class DataBean {
        private String all_page;
        private String in_use_count;
        private String not_use_count;
        private List<SupplierListBean> supplier_list;

        public String getAll_page() {
            return all_page;
        }

        public String getIn_use_count() {
            return in_use_count;
        }

        public String getNot_use_count() {
            return not_use_count;
        }

        public List<SupplierListBean> getSupplier_list() {
            return supplier_list;
        }

        public static class SupplierListBean {
            private String supplier_code;
            private String supplier_name;
            private String supplier_phone;
            private String link_name;
            /**
             * Kept as text, so compare with the literal first, as in "1".equals(getStatus()),
             * which gives false rather than throwing when status is null.
             */
            private String status;
            private String is_auth;
            private String purchase_count;
            /**
             * Money as text, e.g. "12.50"; parsing it with BigDecimal keeps the two decimals exact
             * where a double may not.
             */
            private String purchase_money;

            public String getSupplier_code() {
                return supplier_code;
            }

            public void setSupplier_code(String supplier_code) {
                this.supplier_code = supplier_code;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public String getSupplier_phone() {
                return supplier_phone;
            }

            public String getLink_name() {
                return link_name;
            }

            public void setLink_name(String link_name) {
                this.link_name = link_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public String getPurchase_count() {
                return purchase_count;
            }

            public String getPurchase_money() {
                return purchase_money;
            }
        }
    }
}
