/*
 * Holds a reply whose data block is a single address: receiver name and mobile, province, city,
 * area and street address, an is_use value and the three region ids, all as Strings with a getter
 * and setter each. Unlike AddManagerBean's entries it has no addr_id, so the address it describes
 * is not identified inside this bean.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean;

/** One delivery address, read with Gson to fill the address editor. */
public class AddressDetailsBean {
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
     * data is null until setData runs, so reading any address field starts with a null check on
     * getData().
     */
    public static class DataBean {
        private String receiver;
        private String receiver_mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * is_use is a String, so this class sets no limit on the values it may hold.
         */
        private String is_use;
        /**
         * Each region name has its own id field, and no setter keeps the pair in step:
         * setCity("X") leaves city_id as it was.
         */
        private String province_id;
        private String city_id;
        private String area_id;

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_use() {
            return is_use;
        }

        public void setIs_use(String is_use) {
            this.is_use = is_use;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }
    }
}
