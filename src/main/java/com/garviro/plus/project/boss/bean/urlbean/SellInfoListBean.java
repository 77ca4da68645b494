/*
 * Describes one page of records. The outer object wraps a DataBean, whose list holds ListBean
 * entries, and each entry nests a CarInfoBean with further vehicle fields. Reads go top-down
 * through getData, getList and getCar_info, and any level may be null, so each step needs a check
 * before the next. No setters exist, so values reach these fields only from outside the class.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class SellInfoListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * all_page is an int, so a missing count reads as 0 rather than null and cannot be told
         * apart from an explicit zero.
         */
        private int all_page;
        /**
         * The list may be null as well as empty, so check for null before iterating.
         */
        private List<DataBean.ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String register_date;
            /**
             * Vehicle detail sits in its own nested object rather than flat on the entry, so
             * car_number here and the fields inside car_info are read from separate levels.
             */
            private DataBean.ListBean.CarInfoBean car_info;
            private String car_number;
            private String use;
            /**
             * repairmile is held as text like every field here, so numeric use needs parsing and
             * must allow for null or non-numeric values.
             */
            private String repairmile;
            private String tmp_car_id;
            private String plate_color;
            private String car_id;
            private String query_status;
            private String id;
            private String date;

            public String getRegister_date() {
                return register_date;
            }

            public DataBean.ListBean.CarInfoBean getCar_info() {
                return car_info;
            }

            public String getCar_number() {
                return car_number;
            }

            public String getUse() {
                return use;
            }

            public String getRepairmile() {
                return repairmile;
            }

            public String getTmp_car_id() {
                return tmp_car_id;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public String getCar_id() {
                return car_id;
            }

            public String getQuery_status() {
                return query_status;
            }

            public String getId() {
                return id;
            }

            public String getDate() {
                return date;
            }

            /**
             * CarInfoBean is reached only through getCar_info, and like its parent it has getters
             * only.
             */
            public static class CarInfoBean {
                private String brand_img;
                private String car_brand;
                private String car_type;
                private String store_alias;
                private String engine_number;
                private String vin;
                private String user_store_id;
                private String user_store_code;
                private String spec_id;

                public String getBrand_img() {
                    return brand_img;
                }

                public String getCar_brand() {
                    return car_brand;
                }

                public String getCar_type() {
                    return car_type;
                }

                public String getStore_alias() {
                    return store_alias;
                }

                public String getEngine_number() {
                    return engine_number;
                }

                public String getVin() {
                    return vin;
                }

                public String getUser_store_id() {
                    return user_store_id;
                }

                public String getUser_store_code() {
                    return user_store_code;
                }

                public String getSpec_id() {
                    return spec_id;
                }
            }
        }
    }
}
