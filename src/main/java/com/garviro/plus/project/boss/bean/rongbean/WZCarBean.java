/*
 * Read-only wrapper whose data object says whether a VIN and an engine number are shown, with a
 * tip text and a length for each.
 */
package com.garviro.plus.project.boss.bean.rongbean;

public class WZCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * is_show_vin and is_show_engine are Strings, not booleans, so their text must be
         * compared.
         */
        private String is_show_vin;
        private String is_show_engine;
        private String vin_tip;
        /**
         * Lengths are text and must be parsed before they can be used as numbers.
         */
        private String vin_length;
        private String engine_tip;
        private String engine_length;

        public String getIs_show_vin() {
            return is_show_vin;
        }

        public String getIs_show_engine() {
            return is_show_engine;
        }

        public String getVin_tip() {
            return vin_tip;
        }

        public String getVin_length() {
            return vin_length;
        }

        public String getEngine_tip() {
            return engine_tip;
        }

        public String getEngine_length() {
            return engine_length;
        }
    }
}
