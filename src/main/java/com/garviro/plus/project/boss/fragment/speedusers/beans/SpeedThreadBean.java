/*
 * Models a nested result: a code, message and server time wrapped around a DataBean that describes
 * one car and its maintain, tyre and wait sections. Each level is a plain holder of private fields
 * with matching getters and setters, and the nested static classes form a tree from DataBean down
 * to two list item types. SpeedWZAdapter and SpeedXBAdapter bind rows from those two item types
 * under WaitInfoBean. No class here validates, parses or defaults anything, so every field stays
 * null, or 0 for the int, until it is set.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

import java.util.List;

/**
 * Fields have no initializers, so a freshly constructed instance has null code, msg and data and a
 * server_time of 0.
 */
public class SpeedThreadBean {

    /**
     * Kept as text, so compare it with equals rather than ==; calling equals on a null code throws
     * NullPointerException.
     */
    private String code;
    private String msg;
    private DataBean data;
    /**
     * The only int in the whole tree; every other scalar field below is a String.
     */
    private int server_time;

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

    /**
     * Returns the stored DataBean itself. It is null until setData runs, so chained calls such as
     * getData().getWait_info() need a null check at each level.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    /**
     * Car-level payload. Its six scalar fields are Strings whose names match six fields of
     * SpeedUserInfoTow, and each of its three section fields holds its own nested type.
     */
    public static class DataBean {

        /**
         * Stored as a String, as in SpeedUserInfoTow; nothing here parses or checks its content.
         */
        private String sale_count;
        private String car_number;
        private String plate_color;
        private String brand_img;
        private String car_type;
        private String cars_spec;
        /**
         * Each section may be absent independently; for example, a DataBean with wait_info set and
         * maintain_info null is a valid state for this class.
         */
        private MaintainInfoBean maintain_info;
        private TyreInfoBean tyre_info;
        private WaitInfoBean wait_info;

        public String getSale_count() {
            return sale_count;
        }

        public void setSale_count(String sale_count) {
            this.sale_count = sale_count;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getPlate_color() {
            return plate_color;
        }

        public void setPlate_color(String plate_color) {
            this.plate_color = plate_color;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getCars_spec() {
            return cars_spec;
        }

        public void setCars_spec(String cars_spec) {
            this.cars_spec = cars_spec;
        }

        public MaintainInfoBean getMaintain_info() {
            return maintain_info;
        }

        public void setMaintain_info(MaintainInfoBean maintain_info) {
            this.maintain_info = maintain_info;
        }

        public TyreInfoBean getTyre_info() {
            return tyre_info;
        }

        public void setTyre_info(TyreInfoBean tyre_info) {
            this.tyre_info = tyre_info;
        }

        public WaitInfoBean getWait_info() {
            return wait_info;
        }

        public void setWait_info(WaitInfoBean wait_info) {
            this.wait_info = wait_info;
        }

        /**
         * Holds a has_info String and a plain list of Strings, unlike the wait sections, whose
         * lists carry item objects.
         */
        public static class MaintainInfoBean {

            private String has_info;
            private List<String> info_list;

            public String getHas_info() {
                return has_info;
            }

            public void setHas_info(String has_info) {
                this.has_info = has_info;
            }

            /**
             * Returns the list reference itself, as do the other info_list getters, so a caller
             * that adds or removes entries changes this bean's list. It returns null when no list
             * was set.
             */
            public List<String> getInfo_list() {
                return info_list;
            }

            public void setInfo_list(List<String> info_list) {
                this.info_list = info_list;
            }
        }

        /**
         * Tyre section: has_info plus a single tyre_msg String, with no list.
         */
        public static class TyreInfoBean {

            private String has_info;
            private String tyre_msg;

            public String getHas_info() {
                return has_info;
            }

            public void setHas_info(String has_info) {
                this.has_info = has_info;
            }

            public String getTyre_msg() {
                return tyre_msg;
            }

            public void setTyre_msg(String tyre_msg) {
                this.tyre_msg = tyre_msg;
            }
        }

        /**
         * Groups four sections, each with its own has_info. The outer has_info is a separate
         * field, and nothing here keeps it consistent with the inner ones.
         */
        public static class WaitInfoBean {

            /**
             * Every has_info in this tree is a String, not a boolean, so tests on it must compare
             * text and handle null separately.
             */
            private String has_info;
            private WzInfoBean wz_info;
            private InsuranceInfoBean insurance_info;
            private ValidateInfoBean validate_info;
            private QualityInfoBean quality_info;

            public String getHas_info() {
                return has_info;
            }

            public void setHas_info(String has_info) {
                this.has_info = has_info;
            }

            public WzInfoBean getWz_info() {
                return wz_info;
            }

            public void setWz_info(WzInfoBean wz_info) {
                this.wz_info = wz_info;
            }

            public InsuranceInfoBean getInsurance_info() {
                return insurance_info;
            }

            public void setInsurance_info(InsuranceInfoBean insurance_info) {
                this.insurance_info = insurance_info;
            }

            public ValidateInfoBean getValidate_info() {
                return validate_info;
            }

            public void setValidate_info(ValidateInfoBean validate_info) {
                this.validate_info = validate_info;
            }

            public QualityInfoBean getQuality_info() {
                return quality_info;
            }

            public void setQuality_info(QualityInfoBean quality_info) {
                this.quality_info = quality_info;
            }

            /**
             * The section whose items SpeedWZAdapter binds; its info_list holds InfoListBean
             * objects.
             */
            public static class WzInfoBean {

                private String has_info;
                private List<InfoListBean> info_list;

                public String getHas_info() {
                    return has_info;
                }

                public void setHas_info(String has_info) {
                    this.has_info = has_info;
                }

                public List<InfoListBean> getInfo_list() {
                    return info_list;
                }

                /**
                 * Stores the given reference without copying it, so later changes to the caller's
                 * list show through this bean.
                 */
                public void setInfo_list(List<InfoListBean> info_list) {
                    this.info_list = info_list;
                }

                /**
                 * The item bound by SpeedWZAdapter, which reads all five fields. None of them is
                 * parsed, so wz_degree and wz_fine reach the screen as the exact text stored.
                 */
                public static class InfoListBean {

                    private String wz_location;
                    private String wz_time;
                    private String wz_reason;
                    private String wz_degree;
                    private String wz_fine;

                    public String getWz_time() {
                        return wz_time;
                    }

                    public void setWz_time(String wz_time) {
                        this.wz_time = wz_time;
                    }

                    public String getWz_location() {
                        return wz_location;
                    }

                    public void setWz_location(String wz_location) {
                        this.wz_location = wz_location;
                    }

                    public String getWz_reason() {
                        return wz_reason;
                    }

                    public void setWz_reason(String wz_reason) {
                        this.wz_reason = wz_reason;
                    }

                    public String getWz_degree() {
                        return wz_degree;
                    }

                    public void setWz_degree(String wz_degree) {
                        this.wz_degree = wz_degree;
                    }

                    public String getWz_fine() {
                        return wz_fine;
                    }

                    public void setWz_fine(String wz_fine) {
                        this.wz_fine = wz_fine;
                    }
                }
            }

            /**
             * A section with a has_info flag, a section-level msg and a list of InfoListBeanX
             * items that SpeedXBAdapter binds.
             */
            public static class InsuranceInfoBean {

                private String has_info;
                /**
                 * This msg is distinct from the root SpeedThreadBean msg; the two are separate
                 * fields on different objects.
                 */
                private String msg;
                private List<InfoListBeanX> info_list;

                public String getHas_info() {
                    return has_info;
                }

                public void setHas_info(String has_info) {
                    this.has_info = has_info;
                }

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public List<InfoListBeanX> getInfo_list() {
                    return info_list;
                }

                public void setInfo_list(List<InfoListBeanX> info_list) {
                    this.info_list = info_list;
                }

                /**
                 * A different type from WzInfoBean.InfoListBean. It holds only title and tip, and
                 * SpeedXBAdapter passes both straight to text views.
                 */
                public static class InfoListBeanX {

                    private String title;
                    private String tip;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getTip() {
                        return tip;
                    }

                    public void setTip(String tip) {
                        this.tip = tip;
                    }
                }
            }

            /**
             * Validate section: has_info and a validate_date String. The date is not parsed, so
             * its format is whatever text is stored.
             */
            public static class ValidateInfoBean {

                private String has_info;
                private String validate_date;

                public String getHas_info() {
                    return has_info;
                }

                public void setHas_info(String has_info) {
                    this.has_info = has_info;
                }

                public String getValidate_date() {
                    return validate_date;
                }

                public void setValidate_date(String validate_date) {
                    this.validate_date = validate_date;
                }
            }

            /**
             * Holds has_info, three zhibao_ Strings and show_type. All five are plain text, with
             * no parsing or defaults.
             */
            public static class QualityInfoBean {
                private String has_info;
                private String zhibao_status;
                private String zhibao_day;
                private String zhibao_km;

                /**
                 * Stored as a String, so any branching on it has to compare text values and handle
                 * null.
                 */
                private String show_type;

                public String getZhibao_status() {
                    return zhibao_status;
                }

                public void setZhibao_status(String zhibao_status) {
                    this.zhibao_status = zhibao_status;
                }

                public String getZhibao_km() {
                    return zhibao_km;
                }

                public void setZhibao_km(String zhibao_km) {
                    this.zhibao_km = zhibao_km;
                }

                public String getZhibao_day() {
                    return zhibao_day;
                }

                public void setZhibao_day(String zhibao_day) {
                    this.zhibao_day = zhibao_day;
                }

                public String getHas_info() {
                    return has_info;
                }

                public void setHas_info(String has_info) {
                    this.has_info = has_info;
                }

                public String getShow_type() {
                    return show_type;
                }

                public void setShow_type(String show_type) {
                    this.show_type = show_type;
                }
            }
        }
    }
}
