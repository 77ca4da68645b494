/*
 * Wraps a code string and a DataBean holding a page count and a list of entries, each pairing
 * serial_number with verify_code. There are getters only, so the fields keep Java defaults unless
 * they are set from outside.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class SerialNumberListBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to 0 when absent, never null.
         */
        private int all_page;
        private List<DataBean.ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String serial_number;
            private String verify_code;

            public String getSerial_number() {
                return serial_number;
            }

            public String getVerify_code() {
                return verify_code;
            }
        }
    }
}
