/*
 * Holds a response with one data object that carries three strings: area, ssarea and province.
 * Each field has a plain getter/setter pair, and nothing is derived or checked. An unset field
 * stays null, and setData keeps the object reference it is given.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class GetSSQBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without a GetSSQBean and passed to setData.
     */
    public static class DataBean {
        private String area;
        private String ssarea;
        private String province;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSsarea() {
            return ssarea;
        }

        public void setSsarea(String ssarea) {
            this.ssarea = ssarea;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
