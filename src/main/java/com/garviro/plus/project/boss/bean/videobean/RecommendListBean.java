/*
 * Models a list of recommended videos under data.list. Every item field is read-only except
 * praisenum and is_praise, so a caller can update one item in place, for instance after changing
 * its praise state, without refetching the list.
 */
package com.garviro.plus.project.boss.bean.videobean;

import java.util.List;

public class RecommendListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String video_id;
            private String praisenum;
            private String image;
            private String title;
            private String teacher;
            private String playnum;
            private String is_praise;

            public String getVideo_id() {
                return video_id;
            }

            public String getPraisenum() {
                return praisenum;
            }

            /**
             * The count is a string, so adjusting it means parsing and reformatting: "12" becomes
             * 13 through Integer.parseInt, then "13" again. A null or non-numeric value makes
             * parseInt throw.
             */
            public void setPraisenum(String praisenum) {
                this.praisenum = praisenum;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacher() {
                return teacher;
            }

            public String getPlaynum() {
                return playnum;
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
