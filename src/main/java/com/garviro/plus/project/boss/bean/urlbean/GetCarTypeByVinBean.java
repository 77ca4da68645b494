/*
 * Holds car type candidates under data.type_list. Each has car_brand, car_type, cars_spec,
 * model_name and tid strings plus a boolean checked flag.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class GetCarTypeByVinBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.TypeListBean> type_list;

        public List<DataBean.TypeListBean> getType_list() {
            return type_list;
        }

        public static class TypeListBean {
            private String car_brand;
            private String car_type;
            private String cars_spec;
            private String model_name;
            private String tid;
            /**
             * checked is false on a new instance and is the only writable field. setChecked
             * changes one entry only and nothing here clears the flag on the others, so keeping a
             * single selection is up to the caller.
             */
            private boolean checked;

            public String getCar_brand() {
                return car_brand;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getCars_spec() {
                return cars_spec;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getTid() {
                return tid;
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
