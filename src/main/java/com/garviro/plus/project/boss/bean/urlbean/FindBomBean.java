/*
 * Holds a list of article entries under data.list plus an all_page string. Each entry carries
 * articleid, readnum, praisenum, title, time, image and is_praise strings.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class FindBomBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String all_page;
        private List<DataBean.ListBean> list;

        public String getAll_page() {
            return all_page;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        /**
         * Only praisenum and is_praise have setters, so the praise state of an entry can be
         * updated locally while the other fields keep their loaded values.
         */
        public static class ListBean {
            private String articleid;
            private String readnum;
            private String praisenum;
            private String title;
            private String time;
            private String image;
            private String is_praise;

            public String getArticleid() {
                return articleid;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getPraisenum() {
                return praisenum;
            }

            /**
             * praisenum is a string, so incrementing it means parsing, for example "7" becomes 8
             * and is stored back as "8".
             */
            public void setPraisenum(String praisenum) {
                this.praisenum = praisenum;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getImage() {
                return image;
            }

            public String getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(String is_praise) {
                this.is_praise = is_praise;
            }
        }
    }
}
