/*
 * Wraps a DataBean holding an int total and a list of MsgBean messages, each with type, trade_id,
 * title, content and send_time strings, read through getters only.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class SystemMsgListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is read separately from the list, so it can differ from msg.size(), and a missing
         * value gives 0.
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
            private String trade_id;
            private String title;
            private String content;
            private String send_time;

            public String getType() {
                return type;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getSend_time() {
                return send_time;
            }
        }
    }
}
