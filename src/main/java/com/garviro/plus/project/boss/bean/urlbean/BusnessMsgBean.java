/*
 * Read-only wrapper for messages: data holds an int total and a list of messages. Each message has
 * a type, ordercode, send_time, title and content, all Strings.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class BusnessMsgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is an int that stays 0 until filled. It is held apart from msg, so nothing here
         * keeps it equal to the size of that list.
         */
        private int total;
        private List<DataBean.MsgBean> msg;

        public int getTotal() {
            return total;
        }

        public List<DataBean.MsgBean> getMsg() {
            return msg;
        }

        public static class MsgBean {
            private String type;
            private String ordercode;
            private String send_time;
            private String title;
            private String content;

            public String getType() {
                return type;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public String getSend_time() {
                return send_time;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
