/*
 * Carries one inquiry response: vehicle fields, the wanted receive time, the deadline, the invoice
 * type, a remark, the receiver as embedded JSON text, and a list of parts. ReceiveInfoBean is not
 * held by DataBean, so receive_info is parsed into it in a second step. PartsBean mixes response
 * fields with local ones. Parts read from JSON start with flag 0 and mPicList null unless those
 * keys appear, so code that edits parts must set them.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;
import java.util.List;

/** One inquiry with its parts, read with Gson; PartsBean also carries the parts being edited between screens. */
public class TakePriceDetailsBean {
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

    /** receive_info arrives as JSON text, read again into ReceiveInfoBean. */
    public static class DataBean {
        private String vin;
        private String car_type;
        private String brand_img;
        private String hope_receive_time;
        private String inquiry_dead_time;
        private String invoice_type;
        private String remark;
        /**
         * Typed as String, so Gson needs a JSON string in this place, and an object here would
         * make the whole parse fail. Gson returns null for null or empty text, so the second parse
         * can yield no receiver.
         */
        private String receive_info;
        /**
         * Stays null when the key is missing. For a JSON array, Gson builds an ArrayList.
         */
        private List<PartsBean> parts;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
        }

        public String getHope_receive_time() {
            return hope_receive_time;
        }

        public String getInquiry_dead_time() {
            return inquiry_dead_time;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReceive_info() {
            return receive_info;
        }

        public void setReceive_info(String receive_info) {
            this.receive_info = receive_info;
        }

        public List<PartsBean> getParts() {
            return parts;
        }

        public void setParts(List<PartsBean> parts) {
            this.parts = parts;
        }

        /**
         * Has getters only. Gson sets both fields from the receive_info text, and a key absent
         * there leaves its field null.
         */
        public static class ReceiveInfoBean {
            private String receive_man;
            private String receive_tel;

            public String getReceive_man() {
                return receive_man;
            }

            public String getReceive_tel() {
                return receive_tel;
            }
        }

        /** flag tells a part apart while it is edited; icon and mPicList are the pictures picked on this device. */
        public static class PartsBean {
            private String id;
            private String name;
            private String oe;
            private String remark;
            private String quality;
            /**
             * Kept as text even for numeric values. Gson stores a JSON number here as its string
             * form, so any arithmetic needs parsing first.
             */
            private String num;
            private String image;
            private String icon;
            /**
             * A primitive long, so it is 0 rather than null for parts without this key. Distinct
             * values must be assigned before parts can be told apart by it.
             */
            private long flag;
            /**
             * Null for parts read from a response without this key, so the list must be created
             * before pictures are added.
             */
            private ArrayList<LocalMedia> mPicList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOe() {
                return oe;
            }

            public void setOe(String oe) {
                this.oe = oe;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public long getFlag() {
                return flag;
            }

            public void setFlag(long flag) {
                this.flag = flag;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it show up in
             * the part.
             */
            public ArrayList<LocalMedia> getmPicList() {
                return mPicList;
            }

            public void setmPicList(ArrayList<LocalMedia> mPicList) {
                this.mPicList = mPicList;
            }
        }
    }
}
