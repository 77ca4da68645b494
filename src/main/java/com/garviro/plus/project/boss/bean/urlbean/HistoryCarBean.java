/*
 * Holds a paged history. The top level has code and msg strings and a DataBean with all_page and a
 * list of InfoBean entries. Each InfoBean carries its own lists of SubListBean subjects and
 * PartsListBean lines, so reading goes data, then info, then sub_list or parts_list. Each level is
 * a separate reference that may be null, and with no setters an instance made with new keeps them
 * all null and all_page at 0.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class HistoryCarBean {
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<DataBean.InfoBean> info;
        /**
         * A primitive int, so when absent it reads 0, which a loop such as page < getAll_page()
         * treats as no pages at all.
         */
        private int all_page;

        public List<DataBean.InfoBean> getInfo() {
            return info;
        }

        public int getAll_page() {
            return all_page;
        }

        public static class InfoBean {
            private String repairtype;
            private String create_time;
            /**
             * Like create_time, this is a String, so any arithmetic needs a parse by the caller,
             * and that parse fails on null or non-numeric text.
             */
            private String repair_mileage;
            private List<DataBean.InfoBean.SubListBean> sub_list;
            private List<DataBean.InfoBean.PartsListBean> parts_list;

            public String getRepairtype() {
                return repairtype;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRepair_mileage() {
                return repair_mileage;
            }

            public List<DataBean.InfoBean.SubListBean> getSub_list() {
                return sub_list;
            }

            public List<DataBean.InfoBean.PartsListBean> getParts_list() {
                return parts_list;
            }

            public static class PartsListBean {
                private String title;
                /**
                 * fee and count are Strings as well. A line total, for example fee "12.5" times
                 * count "2" = 25.0, has to be computed by the caller after parsing both.
                 */
                private String fee;
                private String count;

                public String getTitle() {
                    return title;
                }

                public String getFee() {
                    return fee;
                }

                public String getCount() {
                    return count;
                }
            }

            public static class SubListBean {
                private String subject;

                public String getSubject() {
                    return subject;
                }
            }
        }
    }
}
