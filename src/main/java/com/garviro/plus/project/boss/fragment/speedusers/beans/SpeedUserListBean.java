/*
 * Holds a reply whose data block has several counters, an activity's url, title and id, and a list
 * of entries, each with a name, mobile and location beside car details such as plate number and
 * colour, brand image and brand, type, spec, vin, km, in_time, is_coll and status. Every counter
 * and flag is a String, so comparing counts or testing is_coll and status is text work for the
 * caller. The outer class, the data block and each list entry all implement Serializable, so the
 * whole object graph can pass through Java serialization.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable on this class alone is not enough: writing it out also serializes data and
 * everything reachable from it, which is why DataBean and ListBean declare it too.
 */
public class SpeedUserListBean implements Serializable {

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
     * total_count, wait_quick, wait_quote, wait_in and in_count are all Strings, so a caller that
     * adds or compares them parses each first; joining "3" and "4" as text gives "34", not 7.
     */
    public static class DataBean implements Serializable {

        private String total_count;
        private String wait_quick;
        private String wait_quote;
        private String wait_in;
        private String in_count;
        private String url;
        private String title;
        private String activity_id;
        /**
         * The declared type is List, so serialization succeeds only if the list object actually
         * stored is itself serializable; ArrayList is, while a view returned by ArrayList.subList
         * is not.
         */
        private List<ListBean> list;

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getWait_quick() {
            return wait_quick;
        }

        public void setWait_quick(String wait_quick) {
            this.wait_quick = wait_quick;
        }

        public String getWait_quote() {
            return wait_quote;
        }

        public void setWait_quote(String wait_quote) {
            this.wait_quote = wait_quote;
        }

        public String getWait_in() {
            return wait_in;
        }

        public void setWait_in(String wait_in) {
            this.wait_in = wait_in;
        }

        public String getIn_count() {
            return in_count;
        }

        public void setIn_count(String in_count) {
            this.in_count = in_count;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; all fifteen fields are Strings, including km and in_time, so this
         * class fixes no unit or time format.
         */
        public static class ListBean implements Serializable {

            /**
             * Identifier of the entry as text; two ids are compared with equals, not ==, since
             * they are Strings.
             */
            private String list_id;
            private String name;
            private String mobile;
            private String location;
            private String car_number;
            private String plate_color;
            private String brand_img;
            private String car_brand;
            private String car_type;
            private String cars_spec;
            private String vin;
            private String km;
            private String in_time;
            /**
             * is_coll and status are kept as text; a test written as a constant's equals call on
             * getIs_coll() returns false instead of throwing when the field is null.
             */
            private String is_coll;
            private String status;

            public String getList_id() {
                return list_id;
            }

            public void setList_id(String list_id) {
                this.list_id = list_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public void setPlate_color(String plate_color) {
                this.plate_color = plate_color;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public void setBrand_img(String brand_img) {
                this.brand_img = brand_img;
            }

            public String getCar_brand() {
                return car_brand;
            }

            public void setCar_brand(String car_brand) {
                this.car_brand = car_brand;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getCars_spec() {
                return cars_spec;
            }

            public void setCars_spec(String cars_spec) {
                this.cars_spec = cars_spec;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getKm() {
                return km;
            }

            public void setKm(String km) {
                this.km = km;
            }

            public String getIn_time() {
                return in_time;
            }

            public void setIn_time(String in_time) {
                this.in_time = in_time;
            }

            public String getIs_coll() {
                return is_coll;
            }

            public void setIs_coll(String is_coll) {
                this.is_coll = is_coll;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

        }
    }
}
