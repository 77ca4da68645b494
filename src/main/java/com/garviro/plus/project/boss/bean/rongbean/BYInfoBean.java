package com.garviro.plus.project.boss.bean.rongbean;

import java.util.List;

public class BYInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;
        private String maintain_date;
        private String maintain_mile;
        private String brand_img;
        private String car_number;
        private String car_band;
        private String car_type;
        private String cars_spec;
        private String record_id;
        private String plate_color;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getMaintain_date() {
            return maintain_date;
        }

        public String getMaintain_mile() {
            return maintain_mile;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getCar_band() {
            return car_band;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getCars_spec() {
            return cars_spec;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getPlate_color() {
            return plate_color;
        }

        public static class ListBean {
            private boolean bool;
            private String name;

            public boolean isBool() {
                return bool;
            }

            public void setBool(boolean bool) {
                this.bool = bool;
            }

            public String getName() {
                return name;
            }
        }
    }
}
