/*
 * Holds one DataBean that mixes a single live entry (is_auth, live_type, live_url, live_title,
 * live_image, live_id, is_show, type) with a paged list of ListBean video items and an all_page
 * count. Every field is read-only except two ListBean fields, praisenum and is_praise. Their
 * setters let a caller update a shown item in place without replacing the list. Flags such as
 * is_auth and is_show are Strings, so tests on them compare text, not booleans.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class LiveShowBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_auth;
        private String live_type;
        private String live_url;
        private String live_title;
        private String live_image;
        private String live_id;
        private String is_show;
        private String type;
        /**
         * A primitive int, so it reads 0 when never filled; the list beside it may still be null
         * at the same time.
         */
        private int all_page;
        private List<DataBean.ListBean> list;

        public String getIs_auth() {
            return is_auth;
        }

        public String getLive_type() {
            return live_type;
        }

        public String getLive_url() {
            return live_url;
        }

        public String getLive_title() {
            return live_title;
        }

        public String getLive_image() {
            return live_image;
        }

        public String getLive_id() {
            return live_id;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getType() {
            return type;
        }

        public int getAll_page() {
            return all_page;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String video_type;
            private String video_url;
            private String video_id;
            /**
             * playnum and praisenum are counts kept as Strings. Raising praisenum by one means
             * parsing it, adding, and passing the text back to setPraisenum, for example "41" to
             * 41 + 1 to "42". The parse step fails on null or non-digit text.
             */
            private String playnum;
            private String praisenum;
            private String title;
            private String image;
            private String is_praise;

            public String getVideo_type() {
                return video_type;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_id() {
                return video_id;
            }

            public String getPlaynum() {
                return playnum;
            }

            public String getPraisenum() {
                return praisenum;
            }

            /**
             * Stores the given text as is, with no check that it is numeric.
             */
            public void setPraisenum(String praisenum) {
                this.praisenum = praisenum;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getIs_praise() {
                return is_praise;
            }

            /**
             * Independent of setPraisenum, so keeping is_praise and praisenum in step is up to the
             * caller.
             */
            public void setIs_praise(String is_praise) {
                this.is_praise = is_praise;
            }
        }
    }
}
