/*
 * Carries a reply whose data object wraps a list of entries, each with a name, a count and an
 * image.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean;

import java.util.List;

/** Parts most often asked for, read with Gson. */
public class UserBean {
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
        /**
         * Reachable only through getData().getList(), and either level may be null, so both need a
         * null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            /**
             * A string, not a number. Sorting or summing needs Integer.parseInt, which throws
             * NumberFormatException on null or non-digit text.
             */
            private String count;
            /**
             * Getter only, so this field is filled by reflection or not at all.
             */
            private String img;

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

            public String getImg() {
                return img;
            }
        }
    }
}
