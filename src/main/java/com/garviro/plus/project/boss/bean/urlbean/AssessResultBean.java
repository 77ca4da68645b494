/*
 * Result of one car assessment. data holds brand, type, spec, brand image, plate_time, km, area,
 * assess_time, status and second_id, plus a nested PriceBean with three prices. All values are
 * read-only Strings that stay null until filled.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class AssessResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String car_brand;
        private String car_type;
        private String second_id;
        /**
         * price is an object rather than a String, so getPrice() can return null even when the
         * other fields are set. Check it before reading APrice, BPrice or CPrice.
         */
        private DataBean.PriceBean price;
        private String brand_img;
        private String car_spec;
        private String plate_time;
        private String km;
        private String area;
        private String assess_time;
        /**
         * status is text, so callers must compare its string value.
         */
        private String status;

        public String getCar_brand() {
            return car_brand;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getSecond_id() {
            return second_id;
        }

        public DataBean.PriceBean getPrice() {
            return price;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public String getCar_spec() {
            return car_spec;
        }

        public String getPlate_time() {
            return plate_time;
        }

        public String getKm() {
            return km;
        }

        public String getArea() {
            return area;
        }

        public String getAssess_time() {
            return assess_time;
        }

        public String getStatus() {
            return status;
        }

        /**
         * PriceBean keeps APrice, BPrice and CPrice as text, so turning them into numbers needs
         * parsing.
         */
        public static class PriceBean {
            private String APrice;
            private String BPrice;
            private String CPrice;

            public String getAPrice() {
                return APrice;
            }

            public String getBPrice() {
                return BPrice;
            }

            public String getCPrice() {
                return CPrice;
            }
        }
    }
}
