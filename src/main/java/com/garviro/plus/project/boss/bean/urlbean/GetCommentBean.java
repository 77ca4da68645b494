/*
 * Holds comments under data.list, with a top-level code string and an int all_page. Each comment
 * entry carries username, content, praise, is_praise, avatar, to_username, original, to_user_id,
 * fid, articleid, createdate, c_id and user_id, all as strings.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class GetCommentBean {
    private DataBean data;
    private String code;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;
        /**
         * all_page is an int here, unlike the string all_page in FindBomBean and
         * CustomerCarListBean. It reads 0 when absent, so a loop such as page < getAll_page() runs
         * zero times.
         */
        private int all_page;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public int getAll_page() {
            return all_page;
        }

        /**
         * Only praise and is_praise have setters, so a local praise toggle can update both on one
         * entry. The remaining eleven fields keep their loaded values.
         */
        public static class ListBean {
            private String username;
            private String content;
            private String praise;
            private String is_praise;
            private String avatar;
            private String to_username;
            private String original;
            private String to_user_id;
            private String fid;
            private String articleid;
            private String createdate;
            private String c_id;
            private String user_id;

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public String getPraise() {
                return praise;
            }

            /**
             * praise is a string, so a numeric change means parsing, for example "3" plus 1 is
             * stored back as "4".
             */
            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(String is_praise) {
                this.is_praise = is_praise;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTo_username() {
                return to_username;
            }

            public String getOriginal() {
                return original;
            }

            public String getTo_user_id() {
                return to_user_id;
            }

            public String getFid() {
                return fid;
            }

            public String getArticleid() {
                return articleid;
            }

            public String getCreatedate() {
                return createdate;
            }

            public String getC_id() {
                return c_id;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
