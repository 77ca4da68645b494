/*
 * Holds one store record in a DataBean: ids, name, address, province, area, ssarea, examine_status
 * and not_pass_reason. Both the outer object and DataBean have setters for every field, so the
 * record can be built or edited in place as well as read.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class StoreLeftInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String store_id;
        private String store_name;
        private String address;
        private String staff_id;
        /**
         * province, area and ssarea are three separate strings, and no link between them is
         * enforced.
         */
        private String province;
        private String area;
        private String ssarea;
        /**
         * examine_status and not_pass_reason are independent fields. Nothing here clears
         * not_pass_reason when examine_status changes, so code that updates one has to update the
         * other itself.
         */
        private String examine_status;
        private String not_pass_reason;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSsarea() {
            return ssarea;
        }

        public void setSsarea(String ssarea) {
            this.ssarea = ssarea;
        }

        public String getExamine_status() {
            return examine_status;
        }

        public void setExamine_status(String examine_status) {
            this.examine_status = examine_status;
        }

        public String getNot_pass_reason() {
            return not_pass_reason;
        }

        public void setNot_pass_reason(String not_pass_reason) {
            this.not_pass_reason = not_pass_reason;
        }
    }
}
