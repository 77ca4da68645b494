/*
 * Holds a reply with a status code, a message and a flat list of items, each with image, title,
 * unit and price strings; every field has a getter and a setter.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean;

import java.util.List;

/** Parts recommended on the workshop home page; data is the list the AccessAdapter shows. */
public class AccessBean {
    private String code;
    private String msg;
    /**
     * A list directly under data, not wrapped in an object, so getData() gives the items with no
     * further level. It is null until set.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String image;
        private String title;
        private String unit;
        /**
         * Held as text, so it is shown exactly as received; any sum over prices needs it parsed
         * first.
         */
        private String price;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
