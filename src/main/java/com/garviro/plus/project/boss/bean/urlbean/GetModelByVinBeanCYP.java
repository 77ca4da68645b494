/*
 * Holds model candidates under data.list, each with car_brand, car_type, car_spec and model_code
 * strings plus a checked flag. It resembles GetCarTypeByVinBean's entries, but it names the spec
 * field car_spec and has model_code where that class has model_name and tid.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class GetModelByVinBeanCYP {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String car_brand;
            private String car_type;
            private String car_spec;
            private String model_code;
            /**
             * checked is false on a new entry and changes only through setChecked, one entry at a
             * time.
             */
            private boolean checked;

            public String getCar_brand() {
                return car_brand;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getCar_spec() {
                return car_spec;
            }

            public String getModel_code() {
                return model_code;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
