/*
 * Describes a single video under data, with its url, title, image, brief, upload time and
 * counters. Only is_praise and praisenum have setters, so those two can be rewritten in place
 * while the rest stays as received.
 */
package com.garviro.plus.project.boss.bean.videobean;

public class VideoDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String video_url;
        private String title;
        private String is_praise;
        private String video_id;
        private String praisenum;
        private String image;
        private String brief;
        private String upload_time;
        private String playnum;

        public String getVideo_url() {
            return video_url;
        }

        public String getTitle() {
            return title;
        }

        public String getIs_praise() {
            return is_praise;
        }

        /**
         * Together with setPraisenum, these are the only mutators. Neither checks its argument, so
         * null or any text is stored as given.
         */
        public void setIs_praise(String is_praise) {
            this.is_praise = is_praise;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getPraisenum() {
            return praisenum;
        }

        public void setPraisenum(String praisenum) {
            this.praisenum = praisenum;
        }

        public String getImage() {
            return image;
        }

        public String getBrief() {
            return brief;
        }

        public String getUpload_time() {
            return upload_time;
        }

        public String getPlaynum() {
            return playnum;
        }
    }
}
