/*
 * Describes a paged list: a data object holds is_click, msg, an all_page count and a list of
 * entries. Each entry has an activity id, title, url, status, start and end times, a user count
 * and an activity end time. Only is_click and each entry's status have setters, so those two can
 * change in place after the object is filled, and the rest are read-only.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class QuickCollectListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_click;
        private String msg;
        /**
         * all_page is text, so paging logic must parse it; a null or non-numeric value makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String all_page;
        private List<DataBean.ListBean> list;

        public String getIs_click() {
            return is_click;
        }

        /**
         * Overwrites the flag on this instance, so any other holder of the same DataBean sees the
         * new value.
         */
        public void setIs_click(String is_click) {
            this.is_click = is_click;
        }

        public String getMsg() {
            return msg;
        }

        public String getAll_page() {
            return all_page;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String activity_id;
            private String title;
            private String url;
            private String status;
            private String start_time;
            private String end_time;
            private String user_count;
            private String activity_end_time;

            public String getActivity_id() {
                return activity_id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Updates one entry's status in place; because getList returns the live list, the
             * change persists for everyone holding that list.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getUser_count() {
                return user_count;
            }

            public String getActivity_end_time() {
                return activity_end_time;
            }
        }
    }
}
