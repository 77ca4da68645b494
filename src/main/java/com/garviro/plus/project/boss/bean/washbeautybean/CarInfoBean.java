/*
 * Describes one car's registration details under data, together with a car_list of TypeListBean
 * entries and two top-level codes. The outer class and DataBean implement Serializable so the
 * whole object can be written out with Java serialization. That only succeeds if every object in
 * the graph, including the list and its elements, is serializable too. Only vin, engine_number,
 * car_list and the int codes can be changed after filling.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.io.Serializable;
import java.util.List;

public class CarInfoBean implements Serializable {
    private DataBean data;
    /**
     * Unlike the string code, this is a mutable int that defaults to 0, so it can be set locally
     * without touching the received code.
     */
    private int codes;
    private String code;

    public DataBean getData() {
        return data;
    }

    public int getCodes() {
        return codes;
    }

    public void setCodes(int codes) {
        this.codes = codes;
    }

    public String getCode() {
        return code;
    }

    public static class DataBean implements Serializable {
        private String vin;
        private String engine_number;
        /**
         * Shares its element type with CarTypeBean.type_list, so a list taken from there can be
         * stored here through setCar_list.
         */
        private List<com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean> car_list;
        private String is_quick;
        private String register_date;
        private String force_expire_date;
        private String business_expire_date;
        private String plate_color;
        private String quick_count;
        private String msg;
        private String time;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getEngine_number() {
            return engine_number;
        }

        public void setEngine_number(String engine_number) {
            this.engine_number = engine_number;
        }

        public List<com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean> getCar_list() {
            return car_list;
        }

        public void setCar_list(List<com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean> car_list) {
            this.car_list = car_list;
        }

        public String getIs_quick() {
            return is_quick;
        }

        public String getRegister_date() {
            return register_date;
        }

        public String getForce_expire_date() {
            return force_expire_date;
        }

        public String getBusiness_expire_date() {
            return business_expire_date;
        }

        public String getPlate_color() {
            return plate_color;
        }

        public String getQuick_count() {
            return quick_count;
        }

        public String getMsg() {
            return msg;
        }

        public String getTime() {
            return time;
        }
    }
}
