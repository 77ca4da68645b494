/*
 * Read-only holder: one DataBean with a list of MsgBean entries, each with title, date, pic and
 * url strings. With no setters the fields stay null unless filled by reflection, and getMsg
 * returns the stored list reference itself.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class OfficialBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.MsgBean> msg;

        public List<DataBean.MsgBean> getMsg() {
            return msg;
        }

        public static class MsgBean {
            private String title;
            private String date;
            /**
             * pic and url are plain strings; nothing here checks their form before they are handed
             * out.
             */
            private String pic;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
