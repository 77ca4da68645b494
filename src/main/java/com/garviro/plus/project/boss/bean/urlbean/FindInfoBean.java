/*
 * Holds one response with code, msg and data, where data wraps a single info object. The info
 * object has content, is_praise, praisenum, now_time, time, readnum, commentnum, title and author
 * strings. The status code and msg sit beside data, so callers can check code before reading data.
 * data or info may be null when nothing filled them.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class FindInfoBean {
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
        private DataBean.InfoBean info;

        public DataBean.InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String content;
            private String is_praise;
            private String praisenum;
            private String now_time;
            private String time;
            private String readnum;
            private String commentnum;
            private String title;
            private String author;

            public String getContent() {
                return content;
            }

            public String getIs_praise() {
                return is_praise;
            }

            /**
             * is_praise is the only writable field here. praisenum has no setter, so toggling
             * is_praise locally leaves the count as loaded.
             */
            public void setIs_praise(String is_praise) {
                this.is_praise = is_praise;
            }

            public String getPraisenum() {
                return praisenum;
            }

            public String getNow_time() {
                return now_time;
            }

            public String getTime() {
                return time;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getCommentnum() {
                return commentnum;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }
        }
    }
}
