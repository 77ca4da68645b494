/*
 * Holds a reply whose data block has a page count and a list of purchase entries, each with a
 * return code, status, supplier name and logo, return time and a list of returned parts. Each
 * returned part carries name, brand, oe, image_info, return_price and return_num as text. The data
 * block and its entries expose mostly getters, so within this class most values can only be read
 * once filled; status and the part fields name, brand, oe and image_info are the ones with
 * setters.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean;

import java.util.List;

/** Returns of bought parts, one page of them, read with Gson. */
public class SalesReturnBean {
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
     * all_page is a String with no setter; a caller paging with it parses it, so "3" becomes 3
     * pages, while a null or non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public static class DataBean {
        private String all_page;
        private List<PurchaseListBean> purchase_list;

        public String getAll_page() {
            return all_page;
        }

        public List<PurchaseListBean> getPurchase_list() {
            return purchase_list;
        }

        public static class PurchaseListBean {
            private String returncode;
            private String status;
            private String sname;
            private String supplier_logo;
            private String return_time;
            private List<PurchasePartsReturnBean> purchase_parts_return;

            public String getReturncode() {
                return returncode;
            }

            public String getStatus() {
                return status;
            }

            /**
             * setStatus is the one setter on a purchase entry, so status is the only entry field a
             * caller can change in place after loading.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getSname() {
                return sname;
            }

            public String getSupplier_logo() {
                return supplier_logo;
            }

            public String getReturn_time() {
                return return_time;
            }

            public List<PurchasePartsReturnBean> getPurchase_parts_return() {
                return purchase_parts_return;
            }

            public static class PurchasePartsReturnBean {
                private String name;
                private String brand;
                private String oe;
                private String image_info;
                private String return_price;
                private String return_num;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getBrand() {
                    return brand;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public String getOe() {
                    return oe;
                }

                public void setOe(String oe) {
                    this.oe = oe;
                }

                public String getImage_info() {
                    return image_info;
                }

                public void setImage_info(String image_info) {
                    this.image_info = image_info;
                }

                public String getReturn_price() {
                    return return_price;
                }

                /**
                 * return_price and return_num have getters only; a caller needing their product
                 * parses both first, so "12.50" and "2" give 25.0.
                 */
                public String getReturn_num() {
                    return return_num;
                }
            }
        }
    }
}
