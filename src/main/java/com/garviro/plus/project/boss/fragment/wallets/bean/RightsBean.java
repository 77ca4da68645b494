/*
 * Holds one result made of a head part (avatar and store_name) and two lists: right_list, whose
 * items give an img, a name, a count and a limit, and task_list, whose items give a list_id, a
 * title, an img, an is_click flag, a list of name and num pairs, and the fields app_id, path,
 * share_title, share_img and webpageUrl. The nesting is RightsBean, then DataBean, then
 * RightListBean and TaskListBean, with ContentBean inside TaskListBean, and each is static so it
 * can be made without an outer instance. Nothing is computed: every value is stored and returned
 * unchanged.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.List;

public class RightsBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String store_name;
        /**
         * Both lists are kept by reference and are null until set; an empty list and a missing one
         * are different states that readers must each handle.
         */
        private List<RightListBean> right_list;
        private List<TaskListBean> task_list;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public List<RightListBean> getRight_list() {
            return right_list;
        }

        public void setRight_list(List<RightListBean> right_list) {
            this.right_list = right_list;
        }

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<TaskListBean> task_list) {
            this.task_list = task_list;
        }

        public static class RightListBean {

            private String img;
            private String name;
            /**
             * count and limit are separate Strings, so comparing them needs parsing first, since
             * as text "9" compares greater than "10".
             */
            private String count;
            private String limit;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getLimit() {
                return limit;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }

        }

        public static class TaskListBean {

            private String list_id;
            private String title;
            private String img;
            /**
             * A String flag, not a boolean, so reading it is a text compare, and null has to be
             * handled because no default is set.
             */
            private String is_click;
            /**
             * Holds ContentBean items, each a name with a num String, and like the other lists it
             * is returned as the same object that was set.
             */
            private List<ContentBean> content;
            /**
             * app_id and path are separate from webpageUrl; this class does not choose between
             * them, it only holds all three.
             */
            private String app_id;
            private String path;
            /**
             * share_title and share_img are plain Strings stored as given; nothing here fills them
             * from title or img when they are null.
             */
            private String share_title;
            private String share_img;
            private String webpageUrl;

            public String getList_id() {
                return list_id;
            }

            public void setList_id(String list_id) {
                this.list_id = list_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIs_click() {
                return is_click;
            }

            public void setIs_click(String is_click) {
                this.is_click = is_click;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            public String getApp_id() {
                return app_id;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getWebpageUrl() {
                return webpageUrl;
            }

            public void setWebpageUrl(String webpageUrl) {
                this.webpageUrl = webpageUrl;
            }

            public static class ContentBean {

                private String name;
                /**
                 * Text only; no count is parsed or checked here.
                 */
                private String num;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

            }
        }
    }
}
