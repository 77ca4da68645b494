/*
 * Holds one DataBean with three parts: a list of SubBean items, a NianjianBean, and a WzBean that
 * lists WzInfoBean entries. SubBean exposes setters for fee, choose and bool, and NianjianBean for
 * is_show, so those values can be changed on loaded objects; everything else is read-only. Fees,
 * hours, dates and totals are Strings, so sums and comparisons need parsing by the caller.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class MKAnnualBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.SubBean> sub;
        private DataBean.NianjianBean nianjian;
        private DataBean.WzBean wz;

        public List<DataBean.SubBean> getSub() {
            return sub;
        }

        public DataBean.NianjianBean getNianjian() {
            return nianjian;
        }

        public DataBean.WzBean getWz() {
            return wz;
        }

        public static class SubBean {
            private String subject;
            private String fee;
            private String choose;
            /**
             * A primitive boolean that defaults to false. It is separate from the String choose,
             * so setBool and setChoose each change only their own field, and the two can differ
             * unless the caller keeps them in step.
             */
            private boolean bool;
            private String subject_id;
            private String hour;

            public String getSubject() {
                return subject;
            }

            public String getFee() {
                return fee;
            }

            /**
             * Replaces the fee text in place with no numeric check, so bad text only fails later,
             * when something parses it.
             */
            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getChoose() {
                return choose;
            }

            public void setChoose(String choose) {
                this.choose = choose;
            }

            public boolean isBool() {
                return bool;
            }

            public void setBool(boolean bool) {
                this.bool = bool;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getHour() {
                return hour;
            }
        }

        public static class WzBean {
            /**
             * These totals are plain strings stored beside wz_info. Nothing here recomputes them
             * from the entries, so entries with wz_fine "100" and "50" leave fine_total as it was.
             */
            private String fine_total;
            private String degree_total;
            private List<DataBean.WzBean.WzInfoBean> wz_info;

            public String getFine_total() {
                return fine_total;
            }

            public String getDegree_total() {
                return degree_total;
            }

            public List<DataBean.WzBean.WzInfoBean> getWz_info() {
                return wz_info;
            }

            public static class WzInfoBean {
                private String wz_location;
                private String wz_reason;
                private String wz_degree;
                private String wz_fine;
                private String wz_time;

                public String getWz_location() {
                    return wz_location;
                }

                public String getWz_reason() {
                    return wz_reason;
                }

                public String getWz_degree() {
                    return wz_degree;
                }

                public String getWz_fine() {
                    return wz_fine;
                }

                public String getWz_time() {
                    return wz_time;
                }
            }
        }

        /**
         * date and day are plain strings with no setters; is_show is the only field here that can
         * be changed after loading.
         */
        public static class NianjianBean {
            private String date;
            private String day;
            private String is_show;

            public String getDate() {
                return date;
            }

            public String getDay() {
                return day;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }
        }
    }
}
