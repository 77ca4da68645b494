/*
 * Holds a reply listing selectable regions: the code and msg envelope, then DataBean wrapping a
 * list of ListBean entries, each pairing a province label with a city_code.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

import java.util.List;

public class SelectCityBean {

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

    public static class DataBean {

        private List<ListBean> list;

        /**
         * Returns the held list itself, or null when the reply had no list, which is not the same
         * as an empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * province and city_code are independent strings; nothing ties one to the other or checks
         * either for null.
         */
        public static class ListBean {

            private String province;
            private String city_code;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

        }
    }
}
