/*
 * Response with a code and a msg plus a data object holding two lists, ait_list and pad_list. Each
 * entry in either list has a time and a url, and each list has a separate count. Nothing here has
 * a setter, so everything reads null until filled.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class AitOrderInfoBean {
    private DataBean data;
    private String code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<DataBean.AitListBean> ait_list;
        private List<DataBean.PadListBean> pad_list;
        /**
         * The counts are text and are held apart from the lists, so nothing here keeps ait_count
         * equal to the size of ait_list.
         */
        private String ait_count;
        private String pad_count;

        public List<DataBean.AitListBean> getAit_list() {
            return ait_list;
        }

        public List<DataBean.PadListBean> getPad_list() {
            return pad_list;
        }

        public String getAit_count() {
            return ait_count;
        }

        public String getPad_count() {
            return pad_count;
        }

        public static class AitListBean {
            private String time;
            private String url;

            public String getTime() {
                return time;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * PadListBean has the same two fields as AitListBean but is a separate type, so one cannot
         * be passed where the other is expected.
         */
        public static class PadListBean {
            private String time;
            private String url;

            public String getTime() {
                return time;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
